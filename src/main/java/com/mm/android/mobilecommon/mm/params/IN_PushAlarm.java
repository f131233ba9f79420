/*
 * An empty public class with no fields or methods.
 */
package com.mm.android.mobilecommon.mm.params;

public class IN_PushAlarm {
}
