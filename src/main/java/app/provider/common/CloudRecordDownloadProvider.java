/*
 * Contract that turns a list of RecordInfo entries into a list of DownloadTask objects in one
 * call.
 */
package app.provider.common;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.download.DownloadTask;

import java.util.List;

public interface CloudRecordDownloadProvider extends IBaseProvider {

    List<DownloadTask> createDownloadTasks(List<RecordInfo> records);
}
