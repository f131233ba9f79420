/*
 * Declares only an empty nested static class UserInfo, carrying no data.
 */
package com.mm.android.mobilecommon.entity.arc;

public class ArcCardBean {
    public static class UserInfo {
    }
}
