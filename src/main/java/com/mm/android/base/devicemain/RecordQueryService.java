package com.mm.android.base.devicemain;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import java.util.List;

/**
 * Lists a channel's record files on a logged-in device.
 */
public interface RecordQueryService {

    void setDeviceMode(long loginHandle, Object mode);

    int queryRecordFiles(RecReqParams params, List<RecordInfo> list);
}
