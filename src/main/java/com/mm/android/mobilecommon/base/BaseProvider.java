package com.mm.android.mobilecommon.base;

/**
 * Common root of the module providers; its class object also serves as a shared lock.
 */
public class BaseProvider {
}
