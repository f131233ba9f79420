/*
 * Declares device lookups and updates keyed by a String device id: whether a device exists,
 * whether it is online, its name, type and entity, plus refresh and sync calls that take a force
 * flag and an android Handler.
 */
package app.device.api;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

public abstract interface DeviceProvider<T extends UniDeviceInfo> extends IBaseProvider {
    public abstract boolean addDevice(UniDeviceInfo deviceInfo);

    /**
     * checkLoginState is the only method here that declares the checked BusinessException.
     */
    public abstract boolean checkLoginState() throws BusinessException;

    public abstract DeviceEntity getDeviceEntity(String deviceId);

    public abstract String getDeviceName(String deviceId);

    public abstract int getDeviceType(String deviceId);

    public abstract boolean hasDevice(String deviceId);

    public abstract boolean isDeviceOnline(String deviceId);

    public abstract void refreshDeviceInfo(String deviceId, boolean force, Handler handler);

    public abstract void setDeviceName(String deviceId, String name);

    public abstract void syncDevice(String deviceId, boolean force, Handler handler);

    public abstract void updateDeviceAlias(String deviceId, String alias);
}
