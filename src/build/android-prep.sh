#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR of the dependency tree to target/aars/<scope>/.
#
#  1. unpack each AAR into target/aar/<name>/; put its classes.jar (+ libs/*.jar) into
#     target/classes (compile/runtime scope) or target/test-classes (test scope, e.g. androidx.test:monitor)
#  2. aapt (v1, Debian): app res + all library res -> resources apk + R.java for the app package and
#     for every library package whose bytecode reads its own R class (non-namespaced R, like AGP)
#  3. com/android/tools/test_config.properties so Robolectric finds manifest + resources apk
#
# usage: android-prep.sh <basedir> <build-directory>
set -euo pipefail
BASE=${1:?basedir}; T=${2:?build dir}
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

unz() { (mkdir -p "$2" && cd "$2" && unzip -q -o "$1"); }
CLASSES=$T/classes; TESTCLASSES=$T/test-classes
mkdir -p "$CLASSES" "$TESTCLASSES" "$T/aar" "$T/aapt"

RES_ARGS=(); EXTRA_PKGS=()
for scopedir in "$T"/aars/*/; do
  scope=$(basename "$scopedir")
  for aar in "$scopedir"*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$T/aar/$name
    if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
      rm -rf "$d"; unz "$aar" "$d"
      # aapt v1 does not know the <id name=".."/> shorthand that aapt2-built AARs use
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec \
          sed -i 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
      fi
      dest=$CLASSES; [ "$scope" = test ] && dest=$TESTCLASSES
      [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$dest"
      for l in "$d"/libs/*.jar; do [ -f "$l" ] && unz "$l" "$dest"; done
      touch "$d/.stamp"
    fi
    [ "$scope" = test ] && continue
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
    # R class for the library package only if its code uses it (keeps javac fast)
    if [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      n=$(unzip -p "$d/classes.jar" | grep -caF "${pkg//.//}/R\$" || true)  # no -q: SIGPIPE + pipefail
      [ "${n:-0}" -gt 0 ] && EXTRA_PKGS+=("$pkg")
    fi
  done
done

# Framework attributes newer than Debian's framework-res.apk (API 29) that AAR resources use.
# Tiny "android" package (-x = package id 0x01) with the real public ids of API 35, added as a 2nd -I.
FWX=$T/aapt/fwx
mkdir -p "$FWX/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FWX/AndroidManifest.xml"
cat > "$FWX/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -I "$FW" -F "$FWX/fwx.apk" 2>&1 | grep -v '^ResourceType W' >&2 || true

# "Merged" manifest: AGP injects versionCode/versionName from build.gradle; ARouter.init NPEs without
# versionName. Library manifests are not merged (their providers/receivers are not wanted in tests).
MERGED=$T/aapt/AndroidManifest.xml
if grep -q 'android:versionName' "$MANIFEST"; then cp "$MANIFEST" "$MERGED"; else
  sed '0,/<manifest\b/s//<manifest android:versionCode="'"${VERSION_CODE:-1}"'" android:versionName="'"${VERSION_NAME:-1.0}"'"/' \
    "$MANIFEST" > "$MERGED"
fi

GEN=$T/generated-sources/r
R_PKG=com.mm.android.DMSSHD   # the R class the code imports (the manifest package is the app id)
rm -rf "$GEN"; mkdir -p "$GEN"
APK=$T/aapt/resources.apk
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=(); [ ${#EXTRA_PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")")
# first -S wins on conflicts: app res first; --auto-add-overlay lets library-only resources in
set +e
aapt package -f -m --auto-add-overlay --custom-package "$R_PKG" \
  -M "$MERGED" -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$FWX/fwx.apk" -J "$GEN" "${EXTRA[@]}" -F "$APK" 2> "$T/aapt/aapt.log"
rc=$?; set -e
grep -v '^ResourceType W' "$T/aapt/aapt.log" >&2 || true
[ $rc -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit $rc; }

# Robolectric (DefaultManifestFactory) reads this instead of the Android Gradle plugin's file
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$TESTCLASSES/com/android/tools"
cat > "$TESTCLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MERGED
android_resource_apk=$APK
android_custom_package=$R_PKG
EOF

# 4. native stand-ins (stubs/native/lib<name>.c -> target/native/lib<name>.so), for System.loadLibrary
mkdir -p "$T/native"
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in "$BASE"/stubs/native/*.c; do
  [ -f "$c" ] || continue
  so=$T/native/$(basename "$c" .c).so
  [ "$so" -nt "$c" ] || gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$so" "$c"
done
echo "android-prep: ${#RES_ARGS[@]} res args, R for $R_PKG ($APP_PKG) + ${#EXTRA_PKGS[@]} library packages"
