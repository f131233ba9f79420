/*
 * Describes one found record as a mutable bean: its source kind, its event kind in two forms (an
 * enum and a free string), its time span, the device and channel it came from, its stream, file
 * name and credentials. Setters store values unchanged, so eventType and recordEventType can
 * disagree unless the caller keeps them in step.
 */
package com.mm.android.mobilecommon.entity;

/** One record file found on a device or in the cloud. */
public class RecordInfo {
    private RecordType type;
    private RecordEventType eventType;
    /**
     * String form of the event kind, held apart from eventType; nothing here converts between the
     * two.
     */
    private String recordEventType;
    private long startTime;
    private long endTime;
    private String deviceSnCode;
    /**
     * Channel index and stream type are kept as strings here, unlike the int channel and stream
     * fields in RecReqParams.
     */
    private String channelIndex;
    private String streamType;
    private String fileName;
    private String username;
    private String password;

    public RecordType getType() {
        return type;
    }

    public void setType(RecordType type) {
        this.type = type;
    }

    public RecordEventType getEventType() {
        return eventType;
    }

    public void setEventType(RecordEventType eventType) {
        this.eventType = eventType;
    }

    public String getRecordEventType() {
        return recordEventType;
    }

    public void setRecordEventType(String recordEventType) {
        this.recordEventType = recordEventType;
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

    public String getDeviceSnCode() {
        return deviceSnCode;
    }

    public void setDeviceSnCode(String deviceSnCode) {
        this.deviceSnCode = deviceSnCode;
    }

    public String getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(String channelIndex) {
        this.channelIndex = channelIndex;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Only one record type is declared, so any non-null type is DeviceLocal.
     */
    public enum RecordType {
        DeviceLocal
    }

    public enum RecordEventType {
        DeviceAll("all"),
        DeviceNormal("normal"),
        DeviceDetect("detect"),
        /**
         * SaasDeviceAll shares the description "all" with DeviceAll, so mapping a description back
         * to a constant by matching getDescription() cannot tell the two apart; scanning values()
         * in order would hit DeviceAll first.
         */
        SaasDeviceAll("all");

        private final String description;

        RecordEventType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
