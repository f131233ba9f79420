/*
 * Declares only a nested enum UploadType, which has no constants.
 */
package com.mm.android.mobilecommon.entity;

public class UploadInfo {
    public enum UploadType {
    }
}
