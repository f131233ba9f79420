/*
 * Declares a type with no fields or methods, carrying no data.
 */
package com.mm.android.mobilecommon.entity;

public class UpdateAndAdInfo {
}
