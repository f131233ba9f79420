/*
 * Looks up recordings stored on a device through NetSDK for one channel and time window, and turns
 * them into RecordInfo entries. queryRecordFiles fills a fixed 16-slot buffer, clamps each
 * returned file to the requested window and appends the result to the caller's list. setDeviceMode
 * sets two mode values on a login handle. getInstance lazily creates one shared object, but the
 * public constructor still allows others.
 */
package com.mm.android.base.devicemain;

import app.trace.MethodTrace;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.RecordInfo.RecordEventType;
import com.mm.android.mobilecommon.entity.RecordInfo.RecordType;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class DeviceRecordQuery implements RecordQueryService {
    private static volatile DeviceRecordQuery instance;

    public DeviceRecordQuery() {
    }

    /**
     * Double-checked locking. The second null check inside the lock stops two threads from each
     * creating an instance, and the volatile field makes the fully built object visible to readers
     * that skip the lock.
     */
    public static RecordQueryService getInstance() {
        MethodTrace.enter(125);
        if(instance == null) {
            synchronized(RecordQueryService.class) {
                if(instance == null) {
                    instance = new DeviceRecordQuery();
                }
            }
        }

        DeviceRecordQuery current = instance;
        MethodTrace.exit(125);
        return current;
    }

    @Override
    public void setDeviceMode(long loginHandle, Object mode) {
        MethodTrace.enter(126);
        // Mode 8 is set to 0 before the caller's mode is passed as mode 6, on the same handle.
        INetSDK.SetDeviceMode(loginHandle, 8, 0);
        INetSDK.SetDeviceMode(loginHandle, 6, mode);
        MethodTrace.exit(126);
    }

    // Returns -1 if the query fails, 0 if the 16-entry buffer came back full, 1 otherwise.
    @Override
    public int queryRecordFiles(RecReqParams params, List<RecordInfo> list) {
        // Results are appended to the list without clearing it, so repeated calls accumulate
        // entries.
        MethodTrace.enter(128);
        // Every slot is created before the call because NetSDK fills the array in place and
        // returns at most 16 entries.
        NET_RECORDFILE_INFO[] recordInfoArray = new NET_RECORDFILE_INFO[16];

        for(int i = 0; i < 16; ++i) {
            recordInfoArray[i] = new NET_RECORDFILE_INFO();
        }

        Integer count = new Integer(0);
        Date startDate = new Date(params.getStartTime());
        Date endDate = new Date(params.getEndTime());
        NET_TIME startNetTime = TimeUtils.Date2NetTime(startDate);
        NET_TIME endNetTime = TimeUtils.Date2NetTime(endDate);
        boolean found = INetSDK.QueryRecordFile(params.getHandle(), params.getChannelNum(), 0, startNetTime, endNetTime, "", recordInfoArray, count, 30000, false);
        if(found) {
            for(int i = 0; i < count.intValue(); ++i) {
                // Clamps each file to the request window. For a request from 10:00 to 11:00, a
                // file from 09:50 to 10:20 becomes 10:00 to 10:20.
                if(TimeUtils.compareNetTime(startNetTime, recordInfoArray[i].starttime) > 0) {
                    recordInfoArray[i].starttime = startNetTime;
                }

                if(TimeUtils.compareNetTime(endNetTime, recordInfoArray[i].endtime) < 0) {
                    recordInfoArray[i].endtime = endNetTime;
                }

                // Entries whose nRecordFileType is -1 are dropped. All others become a RecordInfo.
                if(recordInfoArray[i].nRecordFileType != -1) {
                    RecordInfo recordInfo = new RecordInfo();
                    long startTime = TimeUtils.NetTimeToData(recordInfoArray[i].starttime).getTime();
                    long endTime = TimeUtils.NetTimeToData(recordInfoArray[i].endtime).getTime();
                    recordInfo.setStartTime(startTime);
                    recordInfo.setEndTime(endTime);
                    recordInfo.setType(RecordType.DeviceLocal);
                    recordInfo.setDeviceSnCode(params.getDeviceSn());
                    recordInfo.setChannelIndex("" + params.getChannelNum());
                    recordInfo.setStreamType("" + params.getStreamType());
                    RecordEventType eventtype = RecordEventType.DeviceAll;
                    // A type of 0 gives DeviceNormal and any other type gives DeviceDetect, so the
                    // DeviceAll starting value is always replaced.
                    if(recordInfoArray[i].nRecordFileType == 0) {
                        eventtype = RecordEventType.DeviceNormal;
                    } else {
                        eventtype = RecordEventType.DeviceDetect;
                    }

                    recordInfo.setEventType(eventtype);
                    // The request's type is stored separately from the event type derived from the
                    // file.
                    recordInfo.setRecordEventType(params.getType());
                    list.add(recordInfo);
                }
            }
        }

        MethodTrace.exit(128);
        if(!found) {
            return -1;
        }
        // A count of exactly 16 means the buffer was full, so more files may exist past the last
        // one returned.
        return 16 == count.intValue() ? 0 : 1;
    }
}
