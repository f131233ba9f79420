/*
 * Declares a type with no fields or methods, carrying no data.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

public class LinkWarnBean {
}
