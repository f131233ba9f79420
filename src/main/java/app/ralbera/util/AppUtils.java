/*
 * Static helpers for start-up storage, package info, menu loading and view behaviour, several of
 * which share static state. prepareStorage creates the snapshot video folder through the recursive
 * createDirectories and then sets fixed OEM flags through configureOem. loadMenuItems parses the
 * provider's raw XML with android.sax listeners that fill one shared map per item, and keeps only
 * items whose ids getModuleIds returns. The static fields hold the last module list, the username
 * query prefix, the flavor, and the two timestamps behind the click throttles, which every caller
 * shares. Every method other than getUsernameParam brackets its body with MethodTrace.enter and
 * exit using one id.
 */
package app.ralbera.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.trace.MethodTrace;
import app.provider.ProviderLocator;

/**
 * Utility class for common application functions.
 */
public class AppUtils {

    /**
     * Overwritten on every getModuleIds call, and callers receive this same array rather than a
     * copy.
     */
    private static String[] enabledModules;

    /**
     * Public and mutable; getUsernameParam returns its current value, which WebPageLauncher puts
     * directly before the username in its query strings.
     */
    public static String prefixUsername = "username=";
    private static String flavor;
    /**
     * Time of the last tap isDoubleClick did not count as a repeat; it starts at 0, so a first
     * call returns false.
     */
    private static long lastTapTime;
    private static long lastFastClickTime;

    /**
     * Creates the snapshot video folder on the SD card and applies the OEM defaults.
     */
    public static void prepareStorage(Context context) {
        MethodTrace.enter(847);
        createDirectories(null, SDCardUtil.getAppSDCardPath()
                + "/snapshot/video/");
        configureOem(context);
        MethodTrace.exit(847);
    }

    /**
     * Creates each '/'-terminated segment of dirs, one level per recursive call. A leading '/' is
     * dropped; the first segment becomes a path of its own when fileRoot is null, or is appended
     * to fileRoot's path otherwise. A segment with no '/' after it is never created, and a string
     * with no '/' returns false at once. Example: for a/b/, the first call makes a, then recurses
     * with (a, b/), which makes a/b and stops because its '/' is the last character.
     */
    public static boolean createDirectories(File fileRoot, String dirs) {
        MethodTrace.enter(842);
        int index = dirs.indexOf("/");
        if (index == -1) {
            MethodTrace.exit(842);
            return false;
        }
        if (index == 0) {// beginning of the string is '/', remove it
            dirs = dirs.substring(index + 1, dirs.length());
            index = dirs.indexOf("/");
        }

        String rootName = dirs.substring(0, index);
        File file;

        if (fileRoot == null) {
            file = new File(rootName);
        } else {
            file = new File(fileRoot.getPath() + "/" + rootName);
        }
        if (!file.exists()) {
            // A failed mkdir returns false before any deeper segment is attempted.
            if (!file.mkdir()) {
                MethodTrace.exit(842);
                return false;
            }
        }
        // Recurses only when characters follow the '/', so a trailing '/' ends the walk; the
        // recursive call's result is not used, so this call returns true once its own level
        // exists.
        if (index < dirs.length() - 1) {
            createDirectories(file, dirs.substring(index + 1, dirs.length()));
        }
        MethodTrace.exit(842);
        return true;
    }

    /**
     * convert from dp to px
     */
    public static int dpToPx(Context context, float dpValue) {
        MethodTrace.enter(827);
        if (null == context) {
            MethodTrace.exit(827);
            return 0;
        }
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, which truncates to 21.
        final float scale = context.getResources().getDisplayMetrics().density;
        int mValue = (int)(dpValue * scale + 0.5f);
        MethodTrace.exit(827);
        return mValue;
    }



    public static String getAppName(Context context) {
        MethodTrace.enter(880);
        ApplicationInfo info;
        try {
            // Reads app_name from the manifest meta-data of this package; if the lookup throws
            // NameNotFoundException, the method returns an empty string.
            info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String appName = info.metaData.getString("app_name");
            MethodTrace.exit(880);
            return appName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            MethodTrace.exit(880);
            return "";
        }
    }

    public static int getAppNameResId(Context context) {
        MethodTrace.enter(832);
        MethodTrace.exit(832);
        return R.string.gDMSSHD;
    }


    public static String getVersionName(Context context) {
        MethodTrace.enter(891);
        // This hard-coded value is returned only if the package-info lookup throws.
        String versionName = "2.60";
        try{
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        MethodTrace.exit(891);
        return versionName;
    }


    /**
     * Returns the IDs of the enabled menu modules.
     *
     * @return String[] Array of enabled moduleIds
     */

    public static String[] getModuleIds(Context context) {
        MethodTrace.enter(835);
        // The two arrays differ only in module 10, which is left out when the OEM door-alarm
        // option is enabled.
        if (OEMMoudle.instance().isEnableDoorAlarm()) {
            enabledModules = new String[]{"1", "2", "3", "4", "5", "6", "7", "8",
                    "9", "101", "102", "103"};
        } else {
            enabledModules = new String[]{"1", "2", "3", "4", "5", "6", "7", "8",
                    "9", "10", "101", "102", "103"};
        }

        MethodTrace.exit(835);
        return enabledModules;
    }

    /**
     * Returns the list of supported features.
     *
     * @return String CSV of the features.
     */

    public static String getFeatureList() {
        MethodTrace.enter(837);
        StringBuilder builder = new StringBuilder();

        builder.append("SmartTrack,").append("PTZ,").append("Zoom,")
                .append("Focus,").append("Rotate,").append("Playback,")
                .append("FishEye,").append("ColorSetting,").append("AlarmOut,")
                .append("NetAdapt,").append("Wiper,").append("LightSound");

        String featureList = builder.toString();

        MethodTrace.exit(837);
        return featureList;
    }

    /**
     * Loads the menu items from the provider's raw XML resource.
     *
     * @return List<Map> with fields: title, image, id, selectedimg (if
     * applicable). Only items whose id is among the enabled modules are
     * returned.
     */

    public static List<Map<String, Object>> loadMenuItems(final Context context) {
        MethodTrace.enter(886);
        final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        // One map is reused for every item element: the child listeners write its keys and the end
        // listener copies it into the list, so adding item itself would leave every entry pointing
        // at the last item's values.
        final Map<String, Object> item = new HashMap<String, Object>();

        final String[] moduleIds = AppUtils.getModuleIds(context
                .getApplicationContext()); // IDs of enabled modules

        RootElement element = new RootElement("items");
        Element itemElement = element.getChild("item");

        itemElement.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                MethodTrace.enter(682);
                if (moduleIds != null) {
                    boolean enabled = false;
                    for (int i = 0; i < moduleIds.length; i++) {
                        // Ids are stored as Integer by the id listener and compared through
                        // toString, so an id element 07 is parsed to 7 and matches module 7.
                        if (moduleIds[i].equals(item.get("id").toString())) {
                            enabled = true;
                            break;
                        }
                    }
                    if (!enabled) {
                        MethodTrace.exit(682);
                        return;
                    }
                }
                items.add(new HashMap<String, Object>(item));
                MethodTrace.exit(682);
            }

        });

        itemElement.getChild("image").setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String imagePathName) {
                        MethodTrace.enter(711);
                        // getIdentifier gets a null type, so the XML text must include the type,
                        // as in drawable/name; an unknown name yields 0.
                        int resourceID = context
                                .getResources()
                                .getIdentifier(imagePathName, null,
                                        context.getPackageName());
                        item.put("image", resourceID);
                        MethodTrace.exit(711);
                    }

                });

        itemElement.getChild("title").setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String stringName) {
                        MethodTrace.enter(752);
                        int resourceID = context
                                .getResources()
                                .getIdentifier(stringName, null,
                                        context.getPackageName());
                        // An unresolvable title name gives resource id 0, which makes getString
                        // throw; the catch below rethrows that as a RuntimeException.
                        String title = context.getString(resourceID);
                        item.put("title", title);
                        MethodTrace.exit(752);
                    }

                });

        itemElement.getChild("id").setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String id) {
                        MethodTrace.enter(746);
                        item.put("id", Integer.parseInt(id));
                        MethodTrace.exit(746);
                    }

                });

        try {
            final int moduleListID = ProviderLocator.getDmssCompatibleProvider()
                    .getModuleListRawResId();
            // The selectedimg listener must be attached before parsing starts, and it is attached
            // only when the provider enables it; otherwise no selectedimg key is written.
            if (ProviderLocator.getDmssCompatibleProvider().isSelectedImageEnabled()) { // selected image is
                // only parsed when
                // the provider
                // enables it
                itemElement.getChild("selectedimg").setEndTextElementListener(
                        new EndTextElementListener() {

                            @Override
                            public void end(String selectedImgIdName) {
                                MethodTrace.enter(751);
                                int resourceID = context
                                        .getResources()
                                        .getIdentifier(selectedImgIdName, null,
                                                context.getPackageName());
                                item.put("selectedimg", resourceID);
                                MethodTrace.exit(751);
                            }

                        });
            }

            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(element.getContentHandler());
            // Parsing runs synchronously, so every listener above has fired by the time parse
            // returns and items is complete.
            reader.parse(new InputSource(context.getResources().openRawResource(moduleListID)));

        } catch (Exception e) {
            MethodTrace.exit(886);
            // Any failure, whether in parser setup, resource lookup or XML content, is wrapped in
            // an unchecked RuntimeException after the trace exit, so callers never receive a
            // partial list.
            throw new RuntimeException(e);
        }
        MethodTrace.exit(886);
        return items;
    }


    public static String getUsernameParam() {
        return prefixUsername;
    }

    public static Animation createFadeAnimation() {
        MethodTrace.enter(864);
        // Fades from full opacity to half over 100 ms; fill-after keeps the view at half opacity
        // once the animation ends.
        Animation animation = new AlphaAnimation(1f, 0.5f);
        animation.setDuration(100);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        MethodTrace.exit(864);
        return animation;
    }

    public static View getContentView(Activity activity) {
        MethodTrace.enter(876);
        ViewGroup content = (ViewGroup) activity
                .findViewById(android.R.id.content);
        // First child of the android.R.id.content frame, which is the root view set with
        // setContentView; null when no content has been set.
        View contentView = content.getChildAt(0);
        MethodTrace.exit(876);
        return contentView;
    }

    /**
     * Returns the specific flavor of APK.
     */

    public static String getFlavor(Context context) {
        MethodTrace.enter(829);
        flavor = "plus";
        MethodTrace.exit(829);
        return flavor;

    }

    public static boolean isDoubleClick() {
        MethodTrace.enter(824);
        long tapTime = System.currentTimeMillis();
        // A tap under 500 ms after the last recorded tap counts as a double click and is not
        // recorded, so the window runs from the last tap that returned false. Example: taps at T,
        // T+300 and T+600 return false, true, false. A negative gap, from the clock moving back,
        // is treated as a fresh tap.
        if (tapTime - lastTapTime < 500
                && tapTime - lastTapTime >= 0) {
            MethodTrace.exit(824);
            return true;
        } else {
            lastTapTime = tapTime;
            MethodTrace.exit(824);
            return false;
        }
    }

    public static boolean isFastClick() {
        MethodTrace.enter(873);
        long time = System.currentTimeMillis();
        // Unlike isDoubleClick, both branches update the timestamp, so taps 400 ms apart keep
        // returning true for as long as they continue.
        if (time - lastFastClickTime < 500) {
            lastFastClickTime = time;
            LogHelper.d("fast", "快速点击", null);
            MethodTrace.exit(873);
            return true;
        } else {
            LogHelper.d("fast", "正常点击", null);
            lastFastClickTime = time;
            MethodTrace.exit(873);
            return false;
        }
    }

    public static void configureOem(Context context) {
        MethodTrace.enter(860);
        // The OS-version flag is passed as the string false, not as a boolean.
        OEMMoudle.instance().setIsOSVersion("false");
        OEMMoudle.instance().setNeedCloudAccount(true);
        OEMMoudle.instance().setNeedCloudStorage(false);
        MethodTrace.exit(860);
    }

    public static void setEnabledWithFade(View view, boolean enabled) {
        MethodTrace.enter(866);
        // Enabling clears the fade, which restores full opacity. Disabling starts a zero-duration
        // alpha animation with fill-after, which dims the view to half opacity at once and keeps
        // it dimmed until clearAnimation runs.
        if (enabled) {
            view.setEnabled(enabled);
            view.clearAnimation();
        } else {
            Animation animation = new AlphaAnimation(1f, 0.5f);
            animation.setDuration(0);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            view.setEnabled(enabled);
        }
        MethodTrace.exit(866);
    }

    public static boolean hasNoSpecialChars(String param) {
        MethodTrace.enter(845);
        // The class lists ASCII punctuation and full-width CJK punctuation; letters, digits,
        // spaces, underscores, hyphens, dots and ASCII parentheses are not in it. Because find
        // matches any single listed character anywhere, a_b-c.d returns true and a@b returns
        // false.
        String regEx = "[`~!@#$%^&*+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(param);
        if (m.find()) {
            MethodTrace.exit(845);
            return false;
        } else {
            MethodTrace.exit(845);
            return true;
        }
    }
}
