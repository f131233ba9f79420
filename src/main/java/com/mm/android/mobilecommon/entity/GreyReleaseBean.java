package com.mm.android.mobilecommon.entity;

/** Whether a grey (staged) release of a theme applies to this client. */
public class GreyReleaseBean {
    private String code;
    private boolean grey;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isGrey() {
        return grey;
    }

    public void setGrey(boolean grey) {
        this.grey = grey;
    }
}
