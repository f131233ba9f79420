/*
 * Presenter contract for a device detail screen. It keeps a current Device through a set and get
 * pair and an int index through another pair. It also has many boolean setters and getters,
 * argument-free lifecycle-style hooks, and fill-light and option helpers that take parallel
 * collections. Android types appear in the signatures: Context to start or show screens, Bundle
 * for arguments and View for binding. Any implementation is therefore tied to the Android UI
 * layer.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface DeviceDetailPresenter extends IBasePresenter {

    void showDetailError();

    /**
     * Read side of setDetailDevice; both exchange the same Device type.
     */
    Device getDetailDevice();

    void refreshDetailList();

    void showDetailSuccess();

    void showDetailWarning();

    void selectDetailItem(String bean);

    void bindDetailView(View detailview);

    void showDetailProgress();

    /**
     * The index is a plain int with no range stated, so bounds checks fall to the implementation,
     * and getDetailIndex reads it back.
     */
    void setDetailIndex(int index);

    int getDetailIndex();

    void hideDetailDialog();

    void clearDetail();

    /**
     * enable is typed int rather than boolean, so its accepted values are set by the
     * implementation, not by this signature.
     */
    void startDetailActivity(Context context, int index, int enable);

    void openDetailSetting();

    void queryDetail();

    void setDetailVisible(boolean visible);

    void showDetailDialog();

    void showDetailHint();

    void openDetailPage();

    boolean isDetailOnline();

    void setDetailLock(boolean locked);

    boolean isDetailLocked();

    void setDetailOption(boolean option);

    void startDetailTask();

    void setDetailFlag(boolean flag);

    boolean isDetailChanged();

    void loadDetailInfo();

    void resetDetail();

    void hideDetailHint();

    /**
     * Returns an int and takes the model, an ArrayList of config Strings and a String array; the
     * meaning of the returned int lives in the implementation.
     */
    int applyFillLightConfig(FillLightLightConfigModel model, ArrayList<String> configs, String[] modes);

    /**
     * Config strings, Integer options and modes come as three separate collections, so any pairing
     * of their entries is a convention caller and implementation must share.
     */
    void applyDetailOptions(ArrayList<String> configs, List<Integer> options, String[] modes);

    /**
     * Same String plus String[] to int shape as queryDetailOption, so calling the wrong one still
     * compiles.
     */
    int queryDetailStatus(String code, String[] status);

    void closeDetailPage();

    void setDetailAlarm(boolean alarm);

    /**
     * Takes the same FillLightLightConfigModel type as applyFillLightConfig.
     */
    boolean isFillLightSupported(FillLightLightConfigModel model);

    void setDetailSwitch(boolean option);

    void setDetailMode(int mode);

    int queryDetailOption(String code, String[] status);

    void openDetailContext(Context context);

    void finishDetailPage();

    void showDetailResult();

    void resumeDetail();

    void showDetailContext(Context context);

    /**
     * Bundle is Android's key-value container; which keys are read is left to the implementation.
     */
    void handleDetailArgs(String option, Bundle bundle);

    void stopDetailTask();

    void setDetailHidden(boolean hide);

    void showDetailEmpty();

    void setDetailEnabled(boolean enabled);

    void setDetailDevice(Device device);

    /**
     * Returns a CurWifiInfo, the type WifiListView and WifiPwdView also take to show the current
     * Wi-Fi.
     */
    CurWifiInfo getDetailWifi();

    void pauseDetail();

    void showDetailLoading();

    void updateDetailView();

    void cancelDetailTask();

    void saveDetail();

    void releaseDetail();

}
