/*
 * Reads and writes app settings in Android SharedPreferences through static methods that keep no
 * state of their own. Each call opens a named private preferences file, then either reads one key
 * with a default or edits that key and writes it back. A getter and its setter are linked only by
 * sharing the same file name and key string, so changing the string in one method alone splits the
 * pair. Setters write with commit, which is synchronous on the calling thread, except
 * setSummerDefConfig, which uses apply. Every method brackets its body with MethodTrace.enter and
 * exit using one id, including on early returns.
 */
package app.ralbera.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.trace.MethodTrace;

/**
 * Access to the app's {@link SharedPreferences} files.
 */
public class AppPrefs {

    /**
     * The login flag is kept under IsLogin in its own dss_password file, not in dss_config, so
     * clearing one file leaves the other untouched.
     */
    public static void setLoginState(Context context, boolean isLoggedIn) {
        MethodTrace.enter(828);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_password", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsLogin", isLoggedIn);
        editor.commit();
        MethodTrace.exit(828);
    }

    /**
     * Returns false until setFlurryEnabled has stored a value, because false is the default for an
     * absent key.
     */
    public static boolean isFlurryEnabled(Context context) {
        MethodTrace.enter(815);
        boolean enabled = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE)
                .getBoolean("flurryEnable", false);
        MethodTrace.exit(815);
        return enabled;
    }

    public static void setFlurryEnabled(Context context, boolean enabled) {
        MethodTrace.enter(817);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("flurryEnable", enabled);
        editor.commit();
        MethodTrace.exit(817);
    }

    /**
     * Rebuilds the list written by saveAlarmConfig, which stores element i under the key
     * String.valueOf(i) in a file named alarmNumType followed by alarm_config. Reading stops at
     * the first absent index or after 100 entries, so a longer list comes back truncated and a
     * stored value of -1 reads as the end. Returns null, not an empty list, when key 0 is absent.
     * Example: after saving [3, 7], keys 0 and 1 give 3 and 7, key 2 yields -1, and the result is
     * [3, 7].
     */
    public static ArrayList<Integer> getAlarmConfig(String alarmNumType, Context context) {
        MethodTrace.enter(826);
        ArrayList<Integer> array = null;
        SharedPreferences sharedPrefs = context.getSharedPreferences(alarmNumType + "alarm_config",
                Context.MODE_PRIVATE);
        for (int i = 0; i < 100; i++) {
            int position = sharedPrefs.getInt(i + "", -1);
            if (position != -1) {
                if (array == null) {
                    array = new ArrayList<Integer>();
                }
                array.add(position);
            } else {
                break;
            }
        }
        MethodTrace.exit(826);
        return array;
    }

    public static void saveAlarmConfig(String alarmNumType, Context context, ArrayList<Integer> configArray) {
        MethodTrace.enter(825);
        // A null or empty list returns before any editor is opened, so the previously saved list
        // stays in place instead of being erased.
        if (configArray == null || configArray.size() == 0) {
            MethodTrace.exit(825);
            return;
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences(alarmNumType + "alarm_config",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Entries of a longer earlier list must not outlive it.
        editor.clear();
        // Writes indices 0 to size-1 with no gaps, the layout getAlarmConfig expects; the clear
        // and all puts go out together in the single commit below.
        for (int i = 0; i < configArray.size(); i++) {
            editor.putInt(i + "", configArray.get(i));
        }
        editor.commit();
        MethodTrace.exit(825);
    }

    /**
     * Only one position is kept: each call overwrites the Position key.
     */
    public static void setMemoryPosition(Context context, String memoryPosition) {
        MethodTrace.enter(831);
        SharedPreferences.Editor editor = context.getSharedPreferences("in_memory_position",
                Context.MODE_PRIVATE).edit();
        editor.putString("Position", memoryPosition);
        editor.commit();
        MethodTrace.exit(831);
    }

    /**
     * Returns an empty HashSet when nothing is stored for this user. The key is the username
     * followed by AlarmLoacl_Nums, giving each user a separate set inside the shared is_replace
     * file; the string must match saveAlarmLocalNums exactly.
     */
    public static HashSet<String> getAlarmLocalNums(Context context, String username) {
        MethodTrace.enter(838);
        SharedPreferences preferences = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE);
        @SuppressWarnings("unchecked")
        HashSet<String> list = (HashSet<String>) preferences.getStringSet(username + "AlarmLoacl_Nums", new HashSet<String>());
        MethodTrace.exit(838);
        return list;
    }

    public static HashSet<String> getAlarmNetNums(Context context, String username) {
        MethodTrace.enter(841);
        SharedPreferences preferences = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE);
        @SuppressWarnings("unchecked")
        HashSet<String> list = (HashSet<String>) preferences.getStringSet(username + "AlarmNet_Nums", new HashSet<String>());
        MethodTrace.exit(841);
        return list;
    }

    /**
     * Converts each Integer to its decimal string and stores them as a set, so duplicates collapse
     * and order is lost: [5, 2, 5] is read back as the set of 5 and 2. Expects a non-null list; an
     * empty list stores an empty set, replacing the previous one.
     */
    public static void saveAlarmLocalNums(Context context, String username, ArrayList<Integer> keyList) {
        MethodTrace.enter(836);
        SharedPreferences.Editor editor = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE).edit();
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < keyList.size(); i++) {
            set.add(String.valueOf(keyList.get(i)));
        }
        editor.putStringSet(username + "AlarmLoacl_Nums", set);
        editor.commit();
        MethodTrace.exit(836);
    }

    /**
     * Same conversion as saveAlarmLocalNums, stored under the username followed by AlarmNet_Nums,
     * the key getAlarmNetNums reads.
     */
    public static void saveAlarmNetNums(Context context, String username, ArrayList<Integer> keyList) {
        MethodTrace.enter(840);
        SharedPreferences.Editor editor = context.getSharedPreferences("is_replace", Context.MODE_PRIVATE).edit();
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < keyList.size(); i++) {
            set.add(String.valueOf(keyList.get(i)));
        }
        editor.putStringSet(username + "AlarmNet_Nums", set);
        editor.commit();
        MethodTrace.exit(840);
    }

    /**
     * Returns an empty string until setFirstSelectCountry has stored a country.
     */
    public static String getFirstSelectCountry(Context context) {
        MethodTrace.enter(844);
        SharedPreferences preferences = context.getSharedPreferences("is_first_select_country",
                Context.MODE_PRIVATE);
        String isFirstLogin = preferences.getString("isFirstSelectCountry", "");
        MethodTrace.exit(844);
        return isFirstLogin;
    }

    public static void setFirstSelectCountry(Context context, String countryName) {
        MethodTrace.enter(843);
        SharedPreferences.Editor editor = context.getSharedPreferences("is_first_select_country",
                Context.MODE_PRIVATE).edit();
        editor.putString("isFirstSelectCountry", countryName);
        editor.commit();
        // Runs only after commit has returned, so the new country is already written when changeTM
        // is invoked.
        LoginModule.instance().changeTM();
        MethodTrace.exit(843);
    }

    /**
     * Defaults to true, so country selection counts as forced until false has been stored.
     */
    public static boolean isForceSelectCountry(Context context) {
        MethodTrace.enter(852);
        SharedPreferences preferences = context.getSharedPreferences("is_force_select_country", Context.MODE_PRIVATE);
        boolean isForceSelectCountry = preferences.getBoolean("isForceSelectCountry", true);
        MethodTrace.exit(852);
        return isForceSelectCountry;
    }

    public static void setForceSelectCountry(Context context, boolean isForceSelectCountry) {
        MethodTrace.enter(850);
        SharedPreferences.Editor editor = context.getSharedPreferences("is_force_select_country",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("isForceSelectCountry", isForceSelectCountry);
        editor.commit();
        MethodTrace.exit(850);
    }

    /**
     * Uses apply instead of commit: the disk write happens asynchronously, while reads in this
     * process see the new value at once through the in-memory preferences.
     */
    public static void setSummerDefConfig(Context context, String configStr) {
        MethodTrace.enter(865);
        SharedPreferences.Editor editor = context.getSharedPreferences("adddeviceconfig",
                Context.MODE_PRIVATE).edit();
        editor.putString("summerDefConfig", configStr);
        editor.apply();
        MethodTrace.exit(865);
    }

    /**
     * Shares the adddeviceconfig file with setSummerDefConfig but uses its own key and a
     * synchronous commit.
     */
    public static void setSummerDefSet(Context context, boolean sameConfig) {
        MethodTrace.enter(861);
        SharedPreferences.Editor editor = context.getSharedPreferences("adddeviceconfig",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("isSummerDefSet", sameConfig);
        editor.commit();
        MethodTrace.exit(861);
    }

    /**
     * The key is splashGuideShow2, the same string isSplashGuideShown reads; a flag under any
     * other key is not seen there.
     */
    public static void setSplashGuideShown(Context context, boolean isSplashGuideShown) {
        MethodTrace.enter(916);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("splashGuideShow2", isSplashGuideShown);
        editor.commit();
        MethodTrace.exit(916);
    }

    public static boolean isSplashGuideShown(Context context) {
        MethodTrace.enter(917);
        SharedPreferences preferences = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        boolean shown = preferences.getBoolean("splashGuideShow2", false);
        MethodTrace.exit(917);
        return shown;
    }

    /**
     * Stays false until setHasCopiedFiles(true) has been committed.
     */
    public static boolean hasCopiedFiles(Context context) {
        MethodTrace.enter(919);
        SharedPreferences preferences = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        boolean copied = preferences.getBoolean("hasCopyFileFlag", false);
        MethodTrace.exit(919);
        return copied;
    }

    public static void setHasCopiedFiles(Context context, boolean hasCopied) {
        MethodTrace.enter(918);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("hasCopyFileFlag", hasCopied);
        editor.commit();
        MethodTrace.exit(918);
    }

    /**
     * Serialises the list to JSON with the shared Gsoner instance and stores the text under
     * lastLogoInfo; the full JSON is also written to the debug log under the tag blue.
     */
    public static void setLastLogoInfo(Context context, List<ShowEngineerRankBean> showEngineerRankBeanList) {
        MethodTrace.enter(920);
        String gsJson = Gsoner.getInstance().toJson(showEngineerRankBeanList);
        LogHelper.d("blue", "set lastLogoInfo = " + gsJson, null);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putString("lastLogoInfo", gsJson);
        editor.commit();
        MethodTrace.exit(920);
    }

    public static List<ShowEngineerRankBean> getLastLogoInfo(Context context) {
        MethodTrace.enter(921);
        SharedPreferences preferences = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        // When nothing has been stored, the parser below receives the empty default string.
        String gsJson = preferences.getString("lastLogoInfo", "");
        LogHelper.d("blue", "get lastLogoInfo = " + gsJson, null);
        // The anonymous TypeToken subclass keeps the element type ShowEngineerRankBean through
        // erasure, so the JSON array is parsed into beans rather than generic maps.
        List<ShowEngineerRankBean> showEngineerRankBeanList = Gsoner.getInstance().fromJson(gsJson,
                new TypeToken<List<ShowEngineerRankBean>>() {
                }.getType());
        MethodTrace.exit(921);
        return showEngineerRankBeanList;
    }

    /**
     * isPrivacySelected reads this key with a default of false.
     */
    public static void setPrivacySelected(Context context, boolean isPrivacySelected) {
        MethodTrace.enter(912);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("privacySelected", isPrivacySelected);
        editor.commit();
        MethodTrace.exit(912);
    }

    public static boolean isPrivacySelected(Context context) {
        MethodTrace.enter(913);
        SharedPreferences preferences = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        boolean isPrivacySelected = preferences.getBoolean("privacySelected", false);
        MethodTrace.exit(913);
        return isPrivacySelected;
    }

    /**
     * Only ever stores true; isPushAgreed returns false until this has run once.
     */
    public static void setPushAgreed(Context context) {
        MethodTrace.enter(887);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("push_agress_p", true);
        editor.commit();
        MethodTrace.exit(887);
    }

    public static boolean isPushAgreed(Context context) {
        MethodTrace.enter(884);
        SharedPreferences preferences = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        boolean isPushAgreed = preferences.getBoolean("push_agress_p", false);
        MethodTrace.exit(884);
        return isPushAgreed;
    }

    public static void setFavClickTip(Context context, String flag) {
        MethodTrace.enter(892);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putString("fav_click_tip", flag);
        editor.commit();
        MethodTrace.exit(892);
    }

    /**
     * Empty string when no token is stored under huawei_token.
     */
    public static String getHuaweiToken(Context context) {
        MethodTrace.enter(897);
        SharedPreferences preferences = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        String token = preferences.getString("huawei_token", "");
        MethodTrace.exit(897);
        return token;
    }

    public static void setPushWay(Context context, String pushWay) {
        MethodTrace.enter(898);
        SharedPreferences.Editor editor = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putString("push_way", pushWay);
        editor.commit();
        MethodTrace.exit(898);
    }

    /**
     * Empty string until setPushWay has stored a value.
     */
    public static String getPushWay(Context context) {
        MethodTrace.enter(900);
        SharedPreferences preferences = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        String pushWay = preferences.getString("push_way", "");
        MethodTrace.exit(900);
        return pushWay;
    }

}
