/*
 * Declares the recording operations of the provider layer: querying record files by parameters,
 * channel, event type or time range, counting them, merging and filtering lists, and starting
 * playback, download or backup. Every call except getRecordCount and mergeRecords takes an android
 * Handler and returns void.
 */
package app.main.core.provider.record;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import java.util.List;

public abstract interface RecordProvider<T> extends IBaseProvider {
    public abstract void backupRecord(RecReqParams params, Handler handler);

    /**
     * downloadByTime takes its window as int start and end, while queryRecordsByEvent uses long
     * times; the units are left to the implementation.
     */
    public abstract void downloadByTime(RecReqParams params, int start, int end, Handler handler);

    public abstract void downloadRecord(RecReqParams params, Handler handler);

    public abstract void filterRecords(List<RecordInfo> records, String deviceId, String channelId, RecordInfo.RecordEventType eventType, Handler handler);

    public abstract int getRecordCount();

    public abstract List<RecordInfo> mergeRecords(List<RecordInfo> records);

    public abstract void playRecord(RecReqParams params, Handler handler);

    public abstract void queryRecordByChannel(String deviceId, String channelId, int start, int count, Handler handler);

    public abstract void queryRecordCount(String deviceId, int start, int end, Handler handler);

    public abstract void queryRecordFiles(RecReqParams params, int count, Handler handler);

    public abstract void queryRecords(RecReqParams params, int count, Handler handler);

    public abstract void queryRecordsByEvent(String deviceId, String channelId, RecordInfo.RecordEventType eventType, long startTime, long endTime, Handler handler);

    public abstract void queryRecordsByRange(String deviceId, String channelId, int start, int count, RecordInfo.RecordEventType eventType, Handler handler);
}
