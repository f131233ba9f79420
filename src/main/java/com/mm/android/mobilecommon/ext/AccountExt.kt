package com.mm.android.mobilecommon.ext

import android.text.TextUtils
import app.provider.ProviderLocator

/**
 * True when the signed-in account came from a third-party sign-in, i.e. it has neither an email
 * address nor a phone number of its own.
 */
fun isThirdAccount(): Boolean {
    val provider = ProviderLocator.getUserProvider() ?: return false
    if (!provider.isLoggedIn) return false
    val info = provider.userInfo ?: return false
    return TextUtils.isEmpty(info.email) && TextUtils.isEmpty(info.phone)
}
