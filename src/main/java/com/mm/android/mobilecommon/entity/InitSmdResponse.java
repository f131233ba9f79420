/*
 * Plain holder of two strings, result and session, read and written through getters and setters
 * with no checks.
 */
package com.mm.android.mobilecommon.entity;

public class InitSmdResponse {
    private String result;
    private String session;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
