/*
 * Broad view contract for device operation screens. A presenter pushes results through it as
 * booleans, ints, Strings and NetSDK and mobilecommon beans, and can reach the hosting
 * BaseActivity. Many setters come in numbered variants with identical parameter types, so only the
 * name picks the right one. Only getOperationActivity and getOperationActivity's neighbour
 * getOperationState return values; every other method is void.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Intent;

import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.alarmbox.AllAlarmOutInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceOperationView extends IBaseView {
    /**
     * setOperationPair, setOperationPair2, setOperationPair3 and setOperationPair4 all take two
     * booleans, so a call routed to the wrong variant still compiles.
     */
    void setOperationPair(boolean status, boolean flag);
    void dismissOperation();
    void showOperationError(String err);
    void setOperationName(String sn);
    void setOperationEnabled(boolean on);
    void setOperationFlag(boolean flag);
    void showOperationEmpty();
    void setOperationAlarm(boolean sw);
    void showOperationToast(String msg, boolean flag);
    void setOperationVisible(boolean v);
    /**
     * Same single-boolean signature as setOperationEnabled; the suffix is the only difference.
     */
    void setOperationEnabled2(boolean flag);

    /**
     * Returns the hosting BaseActivity, giving a presenter access to Activity-bound Android APIs.
     */
    BaseActivity getOperationActivity();
    void showOperationIds(List<Long> ids);
    void finishOperation();
    void showOperationRetry();
    void setOperationStep(int nt);
    void setOperationProgress(int nt);
    /**
     * type and clazz are both Strings, so swapping them is not caught at compile time; total is a
     * separate int.
     */
    void showOperationResult(String type, String clazz, int total);
    void showOperationWarning(String msg);
    void showOperationMessage(String msg);
    void setOperationCount(int line);
    /**
     * setOperationText, setOperationMessage and setOperationNotice share the boolean-then-String
     * shape.
     */
    void setOperationText(boolean visible,String info);
    void setOperationPair4(boolean status, boolean flag);
    void setOperationMode(int mode);
    void setOperationStatus(boolean y, boolean x);
    void setOperationMessage(boolean result, String message);
    /**
     * setOperationRange and setOperationRange2 both take min and max ints, and nothing in the
     * signature forces min to be at most max.
     */
    void setOperationRange(int min, int max);
    void setOperationIndex(int index);
    void setOperationOptions(boolean option,boolean flag);
    void setOperationRange2(int min, int max);
    void setOperationSwitch(boolean on);
    void setOperationLevel(boolean b, int i);
    void setOperationLevel2(int l);
    void showFillLightConfig(FillLightLightConfigModel config);
    /**
     * Carries an Intent, an int request code and a Class; it differs from startOperationActivity
     * only by the code.
     */
    void startOperationForResult(Intent intent, int code, Class clazz);
    void setOperationTarget(int target);
    void setOperationPair2(boolean status, boolean flag);
    void setOperationPair3(boolean on, boolean flag);
    void showOperationTitle(String title);
    void showOperationProgress();
    void hideOperationProgress();
    /**
     * Receives a disk index with a NetSDK SDK_HARDDISK_STATE, so the view depends directly on that
     * SDK type.
     */
    void showDiskState(int index, SDK_HARDDISK_STATE info);
    void showAlarmOut(AllAlarmOutInfo info);
    void setOperationNotice(boolean b, String c);
    /**
     * The boolean comes with a NetSDK NET_OUT_CHECK_CLOUD_UPGRADER result.
     */
    void showUpgradeCheck(boolean b, NET_OUT_CHECK_CLOUD_UPGRADER c);
    /**
     * setOperationTriple takes three booleans and setOperationTriple2 one boolean and two ints, so
     * the two are not interchangeable.
     */
    void setOperationTriple(boolean b, boolean sw, boolean v);
    void setOperationTriple2(boolean w, int b, int v);
    void setOperationPosition(int x, int y);
    void startOperationActivity(Intent intent, Class clazz);
    /**
     * Delivers a status flag, two Strings and a DeviceVersion bean in one call.
     */
    void showVersionInfo(boolean status, String id, String msg, DeviceVersion version);
    /**
     * The two leading booleans share a type, so their order must match what the implementation
     * expects before the SolarWorkMode bean.
     */
    void setSolarMode(boolean save, boolean sleepenabled, SolarWorkMode solarWorkModeBean);
    void showAddResult(boolean status, DeviceAddInfo add);
    void showOperationCode(int msg);
    void showOperationDone();
    void showOperationInfo(String msg);
    /**
     * One of the two methods here that return a value; the int state it yields is defined by the
     * implementation.
     */
    int getOperationState();
    void refreshOperation();
    void resetOperation();
}
