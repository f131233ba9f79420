/*
 * Keeps a per-user SharedPreferences file, named after the current user id, that records whether
 * the phone id has been sent. initPrefs must run first. It renames an older file named after the
 * user name and carries over that user's token in RalberaStore before opening the file. Until then
 * the flag reads false and writes are dropped.
 */
package app.ralbera.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.provider.ProviderLocator;
import app.trace.MethodTrace;
import com.mm.android.mobilecommon.utils.FileUtils;

import java.io.File;

/**
 * 参数初始化
 */
public class RalberaPrefs {
    private static String prefsName = "Ralbera";
    private static SharedPreferences prefs;

    public static void initPrefs(String userName, Context ctx) {
        MethodTrace.enter(676);
        // The user id replaces the default name, so the file opened below belongs to one user.
        prefsName = String.valueOf(ProviderLocator.getUserProvider().getUserId());
        // 历史遗留的shareprefs文件可能已按user name命名，为此作兼容性设计
        migratePrefs(ctx, userName, prefsName);
        // The file is opened only after the rename, so the migrated contents are what get loaded.
        prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        MethodTrace.exit(676);
    }

    public static boolean isPhoneIdSent() {
        MethodTrace.enter(749);
        if(prefs != null) {
            boolean value = prefs.getBoolean("isPhoneIDSend", false);
            MethodTrace.exit(749);
            return value;
        }
        MethodTrace.exit(749);
        return false;
    }

    private static void migratePrefs(Context context, String oldPrefsName, String newPrefsName) {
        MethodTrace.enter(678);
        // Prefs files live in shared_prefs under the app data directory, which is found here as
        // the parent of the cache directory.
        String rootDir = context.getCacheDir().getParentFile().getPath();
        String oldFile = rootDir + File.separator + "shared_prefs" + File.separator + oldPrefsName + ".xml";
        String newFile = context.getCacheDir().getParentFile().getPath() + File.separator + "shared_prefs" +
                File.separator + newPrefsName + ".xml";

        // 对文件进行重命名
        File oldFileObject = new File(oldFile);
        File newFileObject = new File(newFile);
        FileUtils.renameFile(oldFileObject, newFileObject);
        // 历史遗留的shareprefs文件可能已快速登录token按user name命名，为此作兼容性设计
        RalberaStore.saveLastToken(newPrefsName, RalberaStore.getLastToken(oldPrefsName));
        MethodTrace.exit(678);
    }

    public static void setPhoneIdSent(boolean isSent) {
        MethodTrace.enter(750);
        if (prefs == null) {
            MethodTrace.exit(750);
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isPhoneIDSend", isSent);
        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
        MethodTrace.exit(750);
    }
}
