/*
 * Serializable record of one message: a long id, a type string, a content string and a long time,
 * all changed through plain setters.
 */
package com.mm.android.mobilecommon.entity.message;

/** A personal (account) push message; content is JSON. */
public class UniUserPushMessageInfo implements java.io.Serializable {
    private long id;
    private String type;
    private String content;
    /**
     * Reads 0 when unset and is stored as a raw long with no conversion.
     */
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
