/*
 * Presenter contract built around record searching. searchRecords takes a Date and a PBRecordType,
 * and the records are exposed as a NET_RECORDFILE_INFO list, a count, emptiness checks and a
 * Bundle of extras. It extends IBasePresenter directly rather than PlayPresenter, yet it declares
 * its own uninit.
 */
package app.play.mvp;

import android.os.Bundle;

import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.base.PBRecordType;

import java.util.Date;
import java.util.List;

public interface PlayRecordPresenter extends IBasePresenter{
    Bundle getRecordExtras();

    List<NET_RECORDFILE_INFO> getRecordFiles();

    PBExtandInfo getRecordInfo();

    boolean isRecordEmpty();

    boolean isRecordingEnabled();

    void cancelSearch();


    void searchRecords(Date date, PBRecordType recordTypes);

    void stopRecordSearch();


    boolean isSearching();

    void uninit();


    boolean hasRecords();

    int getRecordCount();

    Device getRecordDevice();

}
