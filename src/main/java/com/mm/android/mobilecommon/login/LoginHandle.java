package com.mm.android.mobilecommon.login;

/**
 * A device login: the SDK handle (0 when the login failed) and the SDK error of a failed login.
 */
public class LoginHandle {
    public long handle;
    public int errorCode;
}
