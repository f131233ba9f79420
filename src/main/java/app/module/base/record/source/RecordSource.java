/*
 * Record queries run against one device; each method takes request parameters and an output list,
 * and may throw on failure.
 */
package app.module.base.record.source;

import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;

import java.util.List;

/**
 * Record lookup for one device. Each call fills and returns the given list.
 */
public interface RecordSource {
    List<RecordInfo> findRecordsByDevice(RecReqParams recReqParams, List<RecordInfo> list, int deviceType) throws Exception;

    /**
     * The three methods that take start begin their query at that position, which lets callers
     * page through results.
     */
    List<RecordInfo> findRecords(RecReqParams recReqParams, List<RecordInfo> list, int start, int deviceType) throws Exception;

    List<RecordInfo> findRecordsPaged(RecReqParams recReqParams, List<RecordInfo> list, int start, int type) throws Exception;

    List<RecordInfo> findSmdRecords(RecReqParams recReqParams, List<RecordInfo> list, int start, int type) throws Exception;
}
