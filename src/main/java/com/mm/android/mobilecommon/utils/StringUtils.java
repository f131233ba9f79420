package com.mm.android.mobilecommon.utils;

/** String checks and the account password form sent to the cloud. */
public class StringUtils {

    public static boolean notNullNorEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** The account password as the cloud expects it: its lower-case MD5. */
    public static String getAccountPasswd(String password) {
        return MD5Helper.encodeToLowerCase(password == null ? "" : password);
    }
}
