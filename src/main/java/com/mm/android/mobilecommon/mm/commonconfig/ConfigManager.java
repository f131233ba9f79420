/*
 * Each setNewDevConfigAsync call starts a new Thread that gets the device's shared login from
 * LoginModule. It packs the config with INetSDK.PacketData into a char buffer and sends it with
 * INetSDK.SetNewDevConfig. The resulting code is then posted to the main looper for the one
 * registered callback. setCallback replaces any earlier listener for all pending and future calls.
 */
package com.mm.android.mobilecommon.mm.commonconfig;

import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;

/** Writes device configs ("new" JSON-style configs) off the main thread and reports to one callback. */
public class ConfigManager {

    public interface ConfigCallback {
        void OnQueryNewSystemInfoResult(int channelID, int nError, Object o);

        void onGetNewDevConfigResult(int channelID, int nError, Object o);

        void OnSetNewDevConfigResult(int nError);
    }

    /**
     * 32768 chars. Both the allocated buffer and the length passed to PacketData and
     * SetNewDevConfig use this constant, so they always agree.
     */
    private static final int BUFFER_SIZE = 1024 * 32;
    /**
     * Passed as the last argument of SetNewDevConfig.
     */
    private static final int TIMEOUT = 10000;
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because setCallback may run on any thread while the main-thread runnable reads it.
     */
    private volatile ConfigCallback callback;

    public static ConfigManager instance() {
        return INSTANCE;
    }

    public void setCallback(ConfigCallback callback) {
        this.callback = callback;
    }

    /** Packs config under the command name and sets it on the device's channel; 0 reports success. */
    public void setNewDevConfigAsync(final Device device, final int channel, final String command, final Object config) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, because the login and the SDK calls may block.
                final int error = setNewDevConfig(device, channel, command, config);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read once into a local, so a setCallback(null) between the null check
                        // and the call cannot cause a NullPointerException.
                        ConfigCallback cb = callback;
                        if (cb != null) {
                            cb.OnSetNewDevConfigResult(error);
                        }
                    }
                });
            }
        }).start();
    }

    private int setNewDevConfig(Device device, int channel, String command, Object config) {
        // Returns -1 before any SDK call is made. Every later failure returns INetSDK.GetLastError
        // instead.
        if (device == null || config == null) {
            return -1;
        }
        LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
        long handle = loginHandle == null ? 0 : loginHandle.handle;
        // A 0 handle means the login failed. For example, a wrong password gives handle 0, and the
        // SDK's last error becomes the result.
        if (handle == 0) {
            return INetSDK.GetLastError();
        }
        char[] buffer = new char[BUFFER_SIZE];
        if (!INetSDK.PacketData(command, config, buffer, BUFFER_SIZE)) {
            return INetSDK.GetLastError();
        }
        if (!INetSDK.SetNewDevConfig(handle, command, channel, buffer, BUFFER_SIZE, 0, 0, TIMEOUT)) {
            return INetSDK.GetLastError();
        }
        // 0 reaches OnSetNewDevConfigResult as the success code.
        return 0;
    }
}
