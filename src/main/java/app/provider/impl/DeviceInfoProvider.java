/*
 * Answers device questions from the current account's cached device and channel tables, opened on
 * every call with the app context and the type-3 username. Each lookup fetches one DeviceEntity by
 * serial and maps it to a flag, a name, a number or the entity itself. The update methods change
 * the online state of a device or of its channels. init creates the RxThread that uninit releases
 * and then clears, so uninit must follow init, and a second uninit would fail on the cleared
 * field.
 */
package app.provider.impl;

import android.content.Context;
import android.os.Handler;

import app.device.api.DeviceProvider;

import app.provider.ProviderLocator;

import app.trace.MethodTrace;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

public class DeviceInfoProvider implements DeviceProvider<UniDeviceInfo> {
    private RxThread rxThread;

    @Override
    public void syncDevice(String Sn, boolean isPrivacy, Handler handler) {
    }

    @Override
    public boolean checkLoginState() throws BusinessException {
        return false;
    }

    @Override
    public void refreshDeviceInfo(String devId, boolean checkConnection, Handler handler) {
    }

    @Override
    public boolean addDevice(UniDeviceInfo info) {
        return false;
    }

    @Override
    public boolean isDeviceOnline(String devSn) {
        MethodTrace.begin(526);
        DeviceDao deviceDao = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        DeviceEntity entity = deviceDao.getDeviceBySN(devSn);
        // The result is the cached device's shared flag: true only when isShared equals 1, and
        // false for any other value or for a device that is not cached.
        boolean shared = entity != null && entity.getIsShared() == 1;
        MethodTrace.end(526);
        return shared;
    }

    @Override
    public String getDeviceName(String uuid) {
        MethodTrace.begin(520);
        // Starts empty, so a device missing from the cache yields an empty string rather than
        // null.
        String name = "";
        DeviceDao deviceDao = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        DeviceEntity entity = deviceDao.getDeviceBySN(uuid);
        if (entity != null) {
            name = entity.getCloudFreePwd();
        }
        MethodTrace.end(520);
        return name;
    }

    @Override
    public void init(Context context) {
        MethodTrace.begin(516);
        this.rxThread = new RxThread();
        MethodTrace.end(516);
    }

    @Override
    public void uninit() {
        MethodTrace.begin(518);
        this.rxThread.uninit();
        this.rxThread = null;
        MethodTrace.end(518);
    }

    @Override
    public int getDeviceType(String DeviceSn) {
        MethodTrace.begin(523);
        DeviceDao deviceDao = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        DeviceEntity target = deviceDao.getDeviceBySN(DeviceSn);
        // Offsets the database id by 1000000, e.g. id 42 gives 1000042. A device that is not
        // cached gives -1.
        int id = target != null ? 1000000 + target.getId() : -1;
        MethodTrace.end(523);
        return id;
    }

    @Override
    public boolean hasDevice(String deviceSn) {
        MethodTrace.begin(524);
        DeviceDao deviceDao = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        DeviceEntity target = deviceDao.getDeviceBySN(deviceSn);
        // Only cached devices of types 5 and 12 count.
        if (target != null && (target.getDeviceType() == 5 || target.getDeviceType() == AppConstant.DB10_TYPE)) {
            MethodTrace.end(524);
            return true;
        }
        MethodTrace.end(524);
        return false;
    }

    @Override
    public DeviceEntity getDeviceEntity(String deviceSn) {
        MethodTrace.begin(528);
        DeviceDao deviceDao = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        DeviceEntity entity = deviceDao.getDeviceBySN(deviceSn);
        MethodTrace.end(528);
        return entity;
    }

    @Override
    public void updateDeviceAlias(String strPublicKey, String isOnline) {
        MethodTrace.begin(527);
        DeviceDao deviceDao = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        DeviceEntity device = deviceDao.getDeviceBySN(strPublicKey);
        // The online flag is stored as the given string and written back through the DAO; a
        // device that is not cached is left alone.
        if (device != null) {
            device.setIsOnline(isOnline);
            deviceDao.updateDevice(device);
        }
        MethodTrace.end(527);
    }

    @Override
    public void setDeviceName(String uuid, String isOnline) {
        MethodTrace.begin(529);
        List<ChannelEntity> list = ChannelDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(uuid);
        // Both a null list and an empty list leave nothing to change.
        if (list != null && list.size() > 0) {
            for (ChannelEntity channelEntity : list) {
                // Only the exact lowercase string true sets status 1; null, True or any other
                // value sets 0. The change is made on the entities the DAO returned.
                channelEntity.setOnlineStatus("true".equals(isOnline) ? 1 : 0);
            }
        }
        MethodTrace.end(529);
    }
}
