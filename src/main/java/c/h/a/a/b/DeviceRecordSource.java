/*
 * Fetches recording lists for one device by one of two routes fixed in the constructor: an SMD
 * route through the SaaS provider, or a direct route through a login handle and the
 * DeviceRecordQuery singleton. On the SMD route the returned records are stamped with the
 * request's device serial and channel number. On the direct route the query is repeated once with
 * the other playback type when it returns code 1 with no records on a request whose start (or
 * deviceType) is 0, and the records then get the stored user name and the decrypted device
 * password. The caller's RecReqParams is mutated along the way: handle, object and session are
 * written into it.
 */
package c.h.a.a.b;

import com.mm.android.base.devicemain.DeviceRecordQuery;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StreamTypeUtils;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.util.List;

import app.trace.MethodTrace;
import app.provider.ProviderLocator;
import app.module.base.record.source.RecordSource;

public class DeviceRecordSource implements RecordSource {
    /**
     * True only when the constructor got a non-null entity on platform 2; every find method
     * branches on it first.
     */
    boolean isSmd;
    /**
     * Stays null when the constructor got null; the direct route then logs and returns null.
     */
    DeviceEntity device;

    public DeviceRecordSource(DeviceEntity deviceEntity) {
        MethodTrace.B(242);
        this.isSmd = false;
        // A null entity leaves isSmd false and device null, so the direct-route finders return
        // null and findSmdRecords returns the list it was given.
        if (deviceEntity == null) {
            MethodTrace.F(242);
            return;
        }
        // Devices on platform 2 are queried through the SMD service
        this.isSmd = deviceEntity.getDevPlatform() == 2;
        this.device = deviceEntity;
        MethodTrace.F(242);
    }

    /**
     * Non-paged lookup where deviceType, not a start index, decides whether the device mode is set
     * and whether the playback-type retry may happen.
     */
    @Override
    public List<RecordInfo> findRecordsByDevice(RecReqParams recReqParams, List<RecordInfo> list, int deviceType) throws Exception {
        MethodTrace.B(243);
        if (this.isSmd) {
            // On the SMD route the caller's list is discarded; the provider's result is what gets
            // stamped and returned.
            list = ProviderLocator.getSaasProvider().queryRecordsByDevice(recReqParams, 30000);
            // Each record gets the request's serial and its channel number as a String, e.g.
            // channel 3 becomes "3" through concatenation with an empty string.
            for (RecordInfo recordInfo : list) {
                recordInfo.setDeviceSnCode(recReqParams.getDeviceSn());
                recordInfo.setChannelIndex("" + recReqParams.getChannelNum());
            }
        } else {
            if (this.device == null) {
                LogUtil.d("device ", "device == null");
                list = null;
            } else {
                // The login handle is written into recReqParams so the query calls below use it.
                long loginHandle = LoginModule.instance().getLoginHandle(this.device.toDevice()).handle;
                recReqParams.setHandle(loginHandle);
                // A handle of 0 ends the lookup with null rather than an empty list.
                if (recReqParams.getHandle() == 0) {
                    list = null;
                } else {
                    // DB10 devices get a wake-up call by serial before being queried.
                    if (this.device.getDeviceType() == AppConstant.DB10_TYPE) {
                        RalbeRaComponentApi.instance().DeviceWakeUp(this.device.getSN(), "");
                    }
                    // Only a deviceType of 0 sets the mode to the device's playback type; other
                    // values leave the mode untouched here.
                    if (deviceType == 0) {
                        DeviceRecordQuery.getInstance().setDeviceMode(recReqParams.getHandle(), this.device.getPlaybackType());
                    }
                    // queryRecordFiles fills the passed list in place; its return code is only
                    // compared with 1 below.
                    int queryRecordFiles = DeviceRecordQuery.getInstance().queryRecordFiles(recReqParams, list);
                    // Retry rule, e.g. code 1, zero records and deviceType 0 switches to the other
                    // playback type and queries the same list again with its code ignored, while
                    // the same result with deviceType 2 returns the empty list.
                    if (queryRecordFiles == 1 && list.size() == 0 && deviceType == 0) {
                        int anotherPlaybackType = StreamTypeUtils.getAnotherPlaybackType(this.device.getPlaybackType());
                        DeviceRecordQuery.getInstance().setDeviceMode(recReqParams.getHandle(), anotherPlaybackType);
                        DeviceRecordQuery.getInstance().queryRecordFiles(recReqParams, list);
                    }
                    // Credentials come from the stored device matching the first record's serial
                    // and are applied to every record; with no match the user name is empty and an
                    // empty string is handed to decryption.
                    if (list != null && list.size() != 0) {
                        Device deviceBySN = DeviceManager.instance().getDeviceBySN(list.get(0).getDeviceSnCode());
                        String decryptedPassword = RalbeRaComponentApi.instance().AesDecrypt256(ProviderLocator.getUserProvider().getAesKey(), deviceBySN != null ? deviceBySN.getPassWord() : "");
                        for (RecordInfo recordInfo : list) {
                            recordInfo.setUsername(deviceBySN != null ? deviceBySN.getUserName() : "");
                            recordInfo.setPassword(decryptedPassword);
                        }
                    }
                }
            }
        }
        MethodTrace.F(243);
        return list;
    }

    /**
     * Same two routes as findRecordsByDevice, but the SMD route first opens a session with initSmd
     * from the request's serial, user and password, and the direct route keys the mode setting and
     * retry off start.
     */
    @Override
    public List<RecordInfo> findRecords(RecReqParams recReqParams, List<RecordInfo> list, int start, int deviceType) throws Exception {
        MethodTrace.B(245);
        if (this.isSmd) {
            // initSmd's result and session are copied into recReqParams before queryRecords; if
            // initSmd returns null the query is skipped and the passed list is stamped and
            // returned as is.
            InitSmdResponse smdResponse = ProviderLocator.getSaasProvider().initSmd(recReqParams.getDeviceSn(), recReqParams.getDevUser(), recReqParams.getDevPassword(), 30000);
            if (smdResponse != null) {
                recReqParams.setObject(smdResponse.getResult());
                recReqParams.setSession(smdResponse.getSession());
                list = ProviderLocator.getSaasProvider().queryRecords(recReqParams, deviceType, 30000);
            }
            for (RecordInfo recordInfo : list) {
                recordInfo.setDeviceSnCode(recReqParams.getDeviceSn());
                recordInfo.setChannelIndex("" + recReqParams.getChannelNum());
            }
            MethodTrace.F(245);
            return list;
        }
        // Without a device the direct route cannot look up a login handle, so it returns null.
        if (this.device == null) {
            LogUtil.d("device ", "device == null");
            MethodTrace.F(245);
            return null;
        }
        long loginHandle = LoginModule.instance().getLoginHandle(this.device.toDevice()).handle;
        recReqParams.setHandle(loginHandle);
        if (recReqParams.getHandle() == 0) {
            MethodTrace.F(245);
            return null;
        }
        if (this.device.getDeviceType() == AppConstant.DB10_TYPE) {
            RalbeRaComponentApi.instance().DeviceWakeUp(this.device.getSN(), "");
        }
        // Only start 0 sets the mode and allows the retry, e.g. start 0 with code 1 and no records
        // requeries with the other playback type, while any other start does neither.
        if (start == 0) {
            DeviceRecordQuery.getInstance().setDeviceMode(recReqParams.getHandle(), this.device.getPlaybackType());
        }
        int queryRecordFiles = DeviceRecordQuery.getInstance().queryRecordFiles(recReqParams, list);
        if (queryRecordFiles == 1 && list.size() == 0 && start == 0) {
            int anotherPlaybackType = StreamTypeUtils.getAnotherPlaybackType(this.device.getPlaybackType());
            DeviceRecordQuery.getInstance().setDeviceMode(recReqParams.getHandle(), anotherPlaybackType);
            DeviceRecordQuery.getInstance().queryRecordFiles(recReqParams, list);
        }
        // Same credential step as findRecordsByDevice: one lookup by the first record's serial,
        // applied to all records.
        if (list != null && list.size() != 0) {
            Device deviceBySN = DeviceManager.instance().getDeviceBySN(list.get(0).getDeviceSnCode());
            String decryptedPassword = RalbeRaComponentApi.instance().AesDecrypt256(ProviderLocator.getUserProvider().getAesKey(), deviceBySN != null ? deviceBySN.getPassWord() : "");
            for (RecordInfo recordInfo : list) {
                recordInfo.setUsername(deviceBySN != null ? deviceBySN.getUserName() : "");
                recordInfo.setPassword(decryptedPassword);
            }
        }
        MethodTrace.F(245);
        return list;
    }

    /**
     * Paged variant whose SMD route passes 15000 to the provider calls where the non-paged methods
     * pass 30000.
     */
    @Override
    public List<RecordInfo> findRecordsPaged(RecReqParams recReqParams, List<RecordInfo> list, int start, int type) throws Exception {
        MethodTrace.B(247);
        if (this.isSmd) {
            // Only type 0 opens a new initSmd session; any other type queries the next page with
            // whatever object and session recReqParams already holds, so a type 0 call has to come
            // first.
            if (type == 0) {
                InitSmdResponse smdResponse = ProviderLocator.getSaasProvider().initSmd(recReqParams.getDeviceSn(), recReqParams.getDevUser(), recReqParams.getDevPassword(), 15000);
                // If initSmd returns null the passed list is stamped and returned without a query.
                if (smdResponse != null) {
                    recReqParams.setObject(smdResponse.getResult());
                    recReqParams.setSession(smdResponse.getSession());
                    list = ProviderLocator.getSaasProvider().queryRecordsPaged(recReqParams, type, 15000);
                }
            } else {
                list = ProviderLocator.getSaasProvider().queryRecordsPaged(recReqParams, type, 15000);
            }
            for (RecordInfo recordInfo : list) {
                recordInfo.setDeviceSnCode(recReqParams.getDeviceSn());
                recordInfo.setChannelIndex("" + recReqParams.getChannelNum());
            }
            MethodTrace.F(247);
            return list;
        }
        // The direct route below matches findRecords: login handle, DB10 wake-up, mode and retry
        // on start 0, then credentials.
        if (this.device == null) {
            LogUtil.d("device ", "device == null");
            MethodTrace.F(247);
            return null;
        }
        long loginHandle = LoginModule.instance().getLoginHandle(this.device.toDevice()).handle;
        recReqParams.setHandle(loginHandle);
        if (recReqParams.getHandle() == 0) {
            MethodTrace.F(247);
            return null;
        }
        if (this.device.getDeviceType() == AppConstant.DB10_TYPE) {
            RalbeRaComponentApi.instance().DeviceWakeUp(this.device.getSN(), "");
        }
        if (start == 0) {
            DeviceRecordQuery.getInstance().setDeviceMode(recReqParams.getHandle(), this.device.getPlaybackType());
        }
        int queryRecordFiles = DeviceRecordQuery.getInstance().queryRecordFiles(recReqParams, list);
        if (queryRecordFiles == 1 && list.size() == 0 && start == 0) {
            int anotherPlaybackType = StreamTypeUtils.getAnotherPlaybackType(this.device.getPlaybackType());
            DeviceRecordQuery.getInstance().setDeviceMode(recReqParams.getHandle(), anotherPlaybackType);
            DeviceRecordQuery.getInstance().queryRecordFiles(recReqParams, list);
        }
        if (list != null && list.size() != 0) {
            Device deviceBySN = DeviceManager.instance().getDeviceBySN(list.get(0).getDeviceSnCode());
            String decryptedPassword = RalbeRaComponentApi.instance().AesDecrypt256(ProviderLocator.getUserProvider().getAesKey(), deviceBySN != null ? deviceBySN.getPassWord() : "");
            for (RecordInfo recordInfo : list) {
                recordInfo.setUsername(deviceBySN != null ? deviceBySN.getUserName() : "");
                recordInfo.setPassword(decryptedPassword);
            }
        }
        MethodTrace.F(247);
        return list;
    }

    /**
     * SMD-only lookup that declares BusinessException rather than Exception; with isSmd false it
     * skips every call and returns the list it was given.
     */
    @Override
    public List<RecordInfo> findSmdRecords(RecReqParams recReqParams, List<RecordInfo> list, int start, int type) throws BusinessException {
        MethodTrace.B(248);
        if (this.isSmd) {
            // Opens a fresh session every call, whatever type is; if initSmd returns null the
            // passed list is stamped and returned instead of querySmdRecords' result.
            InitSmdResponse smdResponse = ProviderLocator.getSaasProvider().initSmd(recReqParams.getDeviceSn(), recReqParams.getDevUser(), recReqParams.getDevPassword(), 15000);
            if (smdResponse != null) {
                recReqParams.setObject(smdResponse.getResult());
                recReqParams.setSession(smdResponse.getSession());
                list = ProviderLocator.getSaasProvider().querySmdRecords(recReqParams, type, 15000);
            }
            for (RecordInfo recordInfo : list) {
                recordInfo.setDeviceSnCode(recReqParams.getDeviceSn());
                recordInfo.setChannelIndex("" + recReqParams.getChannelNum());
            }
        }
        MethodTrace.F(248);
        return list;
    }
}
