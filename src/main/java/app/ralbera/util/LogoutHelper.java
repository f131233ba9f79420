/*
 * Ends the user session in two variants and reports a session check. Both logout paths cancel
 * notifications, save a non-empty token as the last token under the account username, then clear
 * it. logoutAndClear either re-initialises the SaaS client and marks the app logged out, or routes
 * to the login activity. It then strips group channel entries and push data tied to the account's
 * devices. logoutAndReset only resets the app status and re-initialises the client. Both finish
 * with the app provider's onLogout.
 */
package app.ralbera.util;

import android.content.Context;

import app.common.base.login.constant.LoginTypes;
import app.provider.ProviderLocator;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.messagemodule.common.PushMessageManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogoutHelper 
{


    /**
     * Same as logoutAndClear with isGoRegister set to false.
     */
    public static void logout(final Context context, final String logoutMsg, final int from, final String loginStyle, boolean must_register_dcloud) {
        logoutAndClear(context, logoutMsg, from, loginStyle, must_register_dcloud, false);
    }

    public static void logoutAndClear(final Context context, final String logoutMsg, final int from, final String loginStyle, boolean must_register_dcloud, boolean isGoRegister) {
        NotificationExtKt.cancelAll(context);
        String token = ProviderLocator.getUserProvider().getToken();
        // An empty token is neither saved nor cleared.
        if (token.length() > 0) {
            RalberaStore.saveLastToken(ProviderLocator.getApiAccountCustomProvider().getUsername(3), token);
            ProviderLocator.getUserProvider().clearToken();
        }

        // When the login page is disabled, the SaaS client is re-initialised with the stored phone
        // number and the app is marked logged out instead of showing a screen.
        if (ProviderLocator.getAppProvider().isLoginPageDisabled()) {
            String phoneNumber = ProviderLocator.getAppProvider().getPhoneNumber();
            String nowVersion = AppUtils.getVersionName(context);
            ProviderLocator.getSaasProvider().initClient(phoneNumber, "phone", "", "", "", nowVersion, 1);
            ProviderLocator.getAppProvider().setLoginTypes(LoginTypes.LOGGED_OUT_TYPE, LoginTypes.LOGGED_OUT_MODE);
        } else {
            Postcard postcard = ARouter.getInstance().build("/UserModule/activity/UserLoginActivity");
            // greenChannel makes ARouter skip its interceptors for this navigation.
            postcard.greenChannel();
            postcard.withString("logoutMsg", logoutMsg);
            postcard.withString("LoginStyle", loginStyle);
            postcard.withBoolean("must_register_dcloud", must_register_dcloud);
            postcard.withBoolean("is_go_register", isGoRegister);
            postcard.withInt("from", from);
            postcard.withBoolean("logout", true);
            // The cleanup below runs after navigation is requested, on the same call.
            postcard.navigation(context);
        }

        LogHelper.d("blue", "login by other begin delete", null);
        for (Group group : GroupManager.instance().getAllGroups(context, ProviderLocator.getApiAccountCustomProvider().getUsername(3))) {
            Map<Integer, String> channelMap = group.getChannelMap();
            List<Integer> deleteList = new ArrayList<>();
            // Keys strictly greater than 1000000 are removed, so 1000005 goes and 1000000 stays.
            // They are collected first because removing from a standard Java map while iterating
            // its key set fails fast.
            for (Integer key : channelMap.keySet()) {
                if (key > 1000000)
                    deleteList.add(key);
            }
            for (Integer key : deleteList)
                channelMap.remove(key);
            group.setChannelMap(channelMap);
            // The modified map is set back on the group and persisted before moving to the next
            // group.
            GroupManager.instance().updateGroup(group);
        }

        LogHelper.i("blue", "login by other delete message", null);
        for (DeviceEntity entity : DeviceDao.getInstance(context, ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceList()) {
            // Messages are deleted by the device's own id, while push entries use that id plus
            // 1000000, so id 7 removes push entries for 1000007.
            PushMessageManager.getInstance(context).deleteDeviceMessages(entity.toDevice().getId());
            PushManager.instance().delPushByDeviceId(entity.getId() + 1000000);
        }
        ProviderLocator.getAppProvider().onLogout();
    }

    /**
     * Initialises the store on first use, then reports a session only when the token is non-empty.
     */
    public static boolean hasSession(Context context) {
        if (RalberaStore.getPrefs() == null) {
            RalberaStore.init(context);
        }
        return ProviderLocator.getUserProvider().getToken().length() > 0;
    }

    /**
     * Lighter logout with no navigation and no group or message cleanup. Status 101 is set in
     * local mode and 100 otherwise, and the SaaS client is re-initialised with the account name.
     */
    public static void logoutAndReset(final Context context) {
        NotificationExtKt.cancelAll(context);
        String token = ProviderLocator.getUserProvider().getToken();
        if (token.length() > 0) {
            RalberaStore.saveLastToken(ProviderLocator.getApiAccountCustomProvider().getUsername(3), token);
            ProviderLocator.getUserProvider().clearToken();
        }

        //需要重置APP状态机
        if (ProviderLocator.getDmssLocalDataProvider().isLocalMode()) {
            ProviderLocator.getAppProvider().setAppStatus(101);
        } else {
            ProviderLocator.getAppProvider().setAppStatus(100);
        }

        //退出登录
        ProviderLocator.getSaasProvider().initClient(ProviderLocator.getAppProvider().getAccountName(), "phone", "", "", "", UIUtils.getAppVersionName(context), 1);

        ProviderLocator.getAppProvider().onLogout();
    }
}
