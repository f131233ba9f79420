package app.device.api;

import com.mm.android.mobilecommon.base.IBaseProvider;

/** The device cache at /LogicModule/provider/DeviceCacheProvider. */
public interface DeviceCacheProvider extends IBaseProvider {
}
