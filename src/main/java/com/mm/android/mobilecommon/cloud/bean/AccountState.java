/*
 * Empty type with no fields or methods of its own.
 */
package com.mm.android.mobilecommon.cloud.bean;

public class AccountState {
}
