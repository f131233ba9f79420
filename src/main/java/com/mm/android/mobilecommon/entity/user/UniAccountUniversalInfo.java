/*
 * Holds only a nested ThirdAccountType enum, which declares no constants.
 */
package com.mm.android.mobilecommon.entity.user;

public class UniAccountUniversalInfo {
    public enum ThirdAccountType {
    }
}
