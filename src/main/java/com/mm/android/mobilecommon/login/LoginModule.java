package com.mm.android.mobilecommon.login;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in to devices through the device SDK and keeps one login per device id, so every caller
 * of a device shares its handle until logOutAll or changeTM.
 */
public class LoginModule {
    /** Relay info key of the P2P strategy in NameSolution. */
    public static final String P2P_STRATEGY = "P2PStrategy";

    private static LoginModule instance;

    private final Map<String, LoginHandle> logins = new HashMap<>();

    public static synchronized LoginModule instance() {
        if (instance == null) {
            instance = new LoginModule();
        }
        return instance;
    }

    /**
     * Returns the device's login, logging in when there is none yet. A failed login is not kept,
     * so the next call tries again; its handle is 0.
     */
    public synchronized LoginHandle getLoginHandle(Device device) {
        LoginHandle login = logins.get(String.valueOf(device.getId()));
        if (login != null) {
            return login;
        }
        login = new LoginHandle();
        login.handle = INetSDK.Login(device.getIp(), device.getPort(), device.getUserName(), device.getPassWord());
        if (login.handle == 0L) {
            login.errorCode = INetSDK.GetLastError();
            return login;
        }
        logins.put(String.valueOf(device.getId()), login);
        return login;
    }

    /** Logs out of every device. */
    public synchronized void logOutAll() {
        for (LoginHandle login : logins.values()) {
            INetSDK.Logout(login.handle);
        }
        logins.clear();
    }

    /**
     * The transfer mode changed (a new country means new relay servers), so open logins are closed
     * and the next use logs in again.
     */
    public void changeTM() {
        logOutAll();
    }
}
