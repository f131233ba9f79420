/*
 * Holds login-related values in the SharedPreferences file "dss_password" through one shared
 * instance. The values are a password string, an auth mode, an AES flag, an open flag, two device
 * strings and per-suffix update-date and tip strings. getInstance binds that instance to the file
 * and must run first; until then getters return null, 0, false or "" and setters return without
 * writing. Two getter/setter pairs build their key by appending a caller-supplied suffix to a
 * fixed prefix, which gives one entry per suffix. Setters mix synchronous commit with asynchronous
 * apply.
 */
package app.provider.impl;

import android.content.Context;
import android.content.SharedPreferences;

import app.trace.MethodTrace;

public class PasswordConfig {
    /**
     * Shared by all callers through Holder and rebound by each getInstance call; null until the
     * first one.
     */
    private SharedPreferences preferences;

    private PasswordConfig() {
    }

    public static PasswordConfig getInstance(Context context) {
        MethodTrace.begin(534);
        PasswordConfig config = Holder.instance;
        // Mode 0 is Context.MODE_PRIVATE.
        config.preferences = context.getSharedPreferences("dss_password", 0);
        MethodTrace.end(534);
        return config;
    }

    public int getAuthMode() {
        MethodTrace.begin(551);
        // Same null guard as the other getters, written as a conditional expression; both an
        // unbound instance and a missing key give 0.
        int authMode = this.preferences != null ? this.preferences.getInt("authMode", 0) : 0;
        MethodTrace.end(551);
        return authMode;
    }

    public String getAccessDevice() {
        MethodTrace.begin(537);
        if (this.preferences == null) {
            MethodTrace.end(537);
            return null;
        } else {
            // A missing key and an unbound file both give null, so callers cannot tell them apart.
            String accessDevice = this.preferences.getString("accessdevice", null);
            MethodTrace.end(537);
            return accessDevice;
        }
    }

    public String getAlarmBoxDevice() {
        MethodTrace.begin(539);
        if (this.preferences == null) {
            MethodTrace.end(539);
            return null;
        } else {
            String alarmBoxDevice = this.preferences.getString("alarmboxdevice", null);
            MethodTrace.end(539);
            return alarmBoxDevice;
        }
    }

    public String getLocalUpdatePlatformDate(String keySuffix) {
        MethodTrace.begin(562);
        if (this.preferences == null) {
            MethodTrace.end(562);
            return "";
        } else {
            // Example: suffix "_42" reads key "LocalUpdatePlatformDate_42"; a null suffix
            // concatenates as the text "null". A missing value returns "" like the unbound case.
            String updateDate = this.preferences.getString("LocalUpdatePlatformDate" + keySuffix, "");
            MethodTrace.end(562);
            return updateDate;
        }
    }

    public String getPassword() {
        MethodTrace.begin(535);
        if (this.preferences == null) {
            MethodTrace.end(535);
            return null;
        } else {
            String password = this.preferences.getString("password", null);
            MethodTrace.end(535);
            return password;
        }
    }

    public int getOpen() {
        MethodTrace.begin(542);
        if (this.preferences == null) {
            MethodTrace.end(542);
            return 0;
        } else {
            int open = this.preferences.getInt("isOpen", 0);
            MethodTrace.end(542);
            return open;
        }
    }

    public String getShowAccountUpgradeLightTips(String keySuffix) {
        MethodTrace.begin(570);
        if (this.preferences == null) {
            MethodTrace.end(570);
            return "";
        } else {
            // Keyed the same way as the update date, with a different prefix; a missing entry
            // gives "".
            String tips = this.preferences.getString("ShowAccountUpgradeLightTips" + keySuffix, "");
            MethodTrace.end(570);
            return tips;
        }
    }

    public boolean isAes() {
        MethodTrace.begin(547);
        if (this.preferences == null) {
            MethodTrace.end(547);
            return false;
        } else {
            // A missing key reads as false.
            boolean aes = this.preferences.getBoolean("isAes", false);
            MethodTrace.end(547);
            return aes;
        }
    }

    public void setAuthMode(int authMode) {
        MethodTrace.begin(553);
        if (this.preferences == null) {
            MethodTrace.end(553);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("authMode", authMode);
            // commit writes synchronously; its boolean result is not checked.
            edit.commit();
            MethodTrace.end(553);
        }
    }

    public void setAes(boolean aes) {
        MethodTrace.begin(549);
        if (this.preferences == null) {
            MethodTrace.end(549);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("isAes", aes);
            // apply makes the value visible to isAes immediately and writes to disk in the
            // background.
            edit.apply();
            MethodTrace.end(549);
        }
    }

    public void setAccessDevice(String value) {
        MethodTrace.begin(538);
        if (this.preferences == null) {
            MethodTrace.end(538);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString("accessdevice", value);
            edit.apply();
            MethodTrace.end(538);
        }
    }

    public void setAlarmBoxDevice(String value) {
        MethodTrace.begin(541);
        if (this.preferences == null) {
            MethodTrace.end(541);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString("alarmboxdevice", value);
            edit.apply();
            MethodTrace.end(541);
        }
    }

    public void setLocalUpdatePlatformDate(String keySuffix, String value) {
        MethodTrace.begin(565);
        if (this.preferences == null) {
            MethodTrace.end(565);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            // Builds the same prefix-plus-suffix key as getLocalUpdatePlatformDate, so a value
            // round-trips only when both calls pass an identical suffix.
            edit.putString("LocalUpdatePlatformDate" + keySuffix, value);
            edit.commit();
            MethodTrace.end(565);
        }
    }

    public void setPassword(String value) {
        MethodTrace.begin(536);
        if (this.preferences == null) {
            MethodTrace.end(536);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            // Passing null to putString removes the key, after which getPassword returns null.
            edit.putString("password", value);
            edit.apply();
            MethodTrace.end(536);
        }
    }

    public void setOpen(int open) {
        MethodTrace.begin(545);
        if (this.preferences == null) {
            MethodTrace.end(545);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("isOpen", open);
            edit.apply();
            MethodTrace.end(545);
        }
    }

    public void setShowAccountUpgradeLightTips(String keySuffix, String value) {
        MethodTrace.begin(568);
        if (this.preferences == null) {
            MethodTrace.end(568);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            // Must use the same suffix as getShowAccountUpgradeLightTips to be read back.
            edit.putString("ShowAccountUpgradeLightTips" + keySuffix, value);
            edit.commit();
            MethodTrace.end(568);
        }
    }

    // Lazily created singleton holder.
    private static class Holder {
        /**
         * Created once in the static block below, when Holder is first touched from getInstance.
         */
        private static final PasswordConfig instance;

        static {
            MethodTrace.begin(533);
            instance = new PasswordConfig();
            MethodTrace.end(533);
        }

        private Holder() {
        }
    }
}
