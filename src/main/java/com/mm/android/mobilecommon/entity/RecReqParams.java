/*
 * Collects every parameter of one record query in a mutable bean that callers fill through setters
 * before passing it on. Each getter returns its field unchanged, so an unset number reads 0 and an
 * unset string reads null. Nothing checks that startTime comes before endTime or that limit is
 * positive.
 */
package com.mm.android.mobilecommon.entity;

/** A record query: device, channel, time window (epoch ms) and paging. */
public class RecReqParams {
    private String deviceSn;
    private int channelNum;
    private int streamType;
    private String type;
    /**
     * startTime and endTime are longs, so millisecond epoch values fit without overflow; keeping
     * the window in order is left to the caller.
     */
    private long startTime;
    private long endTime;
    /**
     * Reads 0 until setHandle is called; this class only stores it.
     */
    private long handle;
    /**
     * The device credentials travel with the query as plain fields and are returned exactly as
     * stored.
     */
    private String devUser;
    private String devPassword;
    private int platform;
    private int playbackType;
    /**
     * count and limit are independent ints that both default to 0, and no method relates them.
     */
    private int count;
    private int limit;
    /**
     * An untyped slot: a reader must cast it to whatever type was stored, and a wrong cast fails
     * with ClassCastException in the caller.
     */
    private Object object;
    private String session;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getHandle() {
        return handle;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public String getDevUser() {
        return devUser;
    }

    public void setDevUser(String devUser) {
        this.devUser = devUser;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public void setDevPassword(String devPassword) {
        this.devPassword = devPassword;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlaybackType() {
        return playbackType;
    }

    public void setPlaybackType(int playbackType) {
        this.playbackType = playbackType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
