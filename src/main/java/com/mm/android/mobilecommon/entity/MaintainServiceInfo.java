package com.mm.android.mobilecommon.entity;

/** A maintenance service of the cloud, listed by its name. */
public class MaintainServiceInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
