/*
 * An empty public class with no fields or methods.
 */
package com.mm.android.mobilecommon.mm.db;

public class FaceDBCloudInfo {
}
