/*
 * Backs the main navigation screen. It keeps the ordered side-menu list, maps menu ids and
 * positions to FunctionMode values, and turns incoming intents into calls to the view's
 * navigateTo. These intents include page jumps, VIP channel preview, door calls, alarm box, push
 * messages and system notices. Network and account work (grey release, feature flag, platform and
 * app updates, unified-account login, engineer rank) is handed to the model with Handler
 * callbacks, and most of these re-check the weakly held view before using it. menuItems is shared
 * state: loadMenuItems fills it during construction, moveMenuItem reorders it in memory,
 * saveMenuItemOrder persists it, and the position lookups read it.
 */
package com.mm.android.base.devicemain.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.event.SimpleEvent;
import app.ralbera.util.AppPrefs;
import app.ralbera.util.AppUtils;
import app.ralbera.util.LogoutHelper;
import app.common.base.login.constant.LoginTypes;
import app.provider.ProviderLocator;
import app.trace.MethodTrace;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cloud.buss.task.DeviceListTask;
import com.cloud.buss.task.SendPushIdTask;
import com.cloud.saas.saassdk.LCSDK_RestApi;
import com.lechange.opensdk.LCOpenSDK_Api;
import com.mm.android.DMSSHD.R;
import com.mm.android.base.devicemain.MainNativationHelper;
import com.mm.android.base.devicemain.contract.DeviceMainPresenter;
import com.mm.android.base.devicemain.contract.DeviceMainView;
import com.mm.android.base.devicemain.model.DeviceMainDataSource;
import com.mm.android.base.devicemain.model.DeviceMainModel;
import com.mm.android.messagemodule.common.PushMessageManager;
import com.mm.android.messagemodule.common.PushTokenManager;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.MenuItem;
import com.mm.android.mobilecommon.entity.UpdateAndAdInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Helper;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the view type and F the data-source type. The model is always built as DeviceMainModel and
 * cast to F unchecked, so at runtime the cast is only checked against DeviceMainDataSource.
 */
public class MainNavigationPresenter<T extends DeviceMainView, F extends DeviceMainDataSource> extends BasePresenter<T> implements DeviceMainPresenter {

    /**
     * Every fetch method delegates to this model, and results come back as Message objects on the
     * Handler passed in.
     */
    private F model;
    /**
     * Application context from the provider. It is used where no view context is needed, such as
     * preference reads in loadMenuItems and the tasks started after login.
     */
    private Context context;

    /**
     * The menu in display order. The same instance is handed to showMenuItems, so positions used
     * by menuIdAt, menuPositionToMode and moveMenuItem match what the view shows.
     */
    private List<MenuItem> menuItems;

    /**
     * context and model are set before loadMenuItems because it reads context. The view passed to
     * super must already be reachable through mView, because loadMenuItems ends by calling
     * showMenuItems on it.
     */
    public MainNavigationPresenter(T rootView) {
        super(rootView);
        MethodTrace.enter(141);
        this.context = ProviderLocator.getAppProvider().getAppContext();
        model = (F) new DeviceMainModel();
        loadMenuItems();
        MethodTrace.exit(141);
    }

    /**
     * Packs the push payload into a Bundle flagged as a push event and opens the message tab.
     * isGoToPushTab tells the target whether to switch to its push tab.
     */
    private void showPushMessage(boolean isGoToPushTab, String msg, int pushType) {
        MethodTrace.enter(150);
        Bundle data = new Bundle();
        data.putBoolean("isPushEvent", true);
        data.putBoolean("isGoToPushTab", isGoToPushTab);
        data.putString("msg", msg);
        data.putInt("pushType", pushType);
        AppPrefs.getFirstSelectCountry(this.mView.get().getContextInfo());
        // The extra "usca" flag is added only when the OEM configuration does not need a cloud
        // account.
        if (!OEMMoudle.instance().isNeedCloudAccount()) {
            data.putBoolean("usca", true);
        }
        this.mView.get().navigateTo(MainNativationHelper.FunctionMode.message, data);
        MethodTrace.exit(150);
    }

    /**
     * The "first_login" preference decides isFirstLogin. If it reads false, it is set to true and
     * this login counts as first. Any later call finds it true and passes false. The two events
     * are posted in this order, with the service entry URL from uniUserInfo carried in the second.
     */
    private void onLoginSuccess(UniUserInfo uniUserInfo) {
        MethodTrace.enter(162);
        boolean mIsFrLogin = true;
        if (!PreferencesHelper.getInstance(context).getBoolean("first_login")) {
            PreferencesHelper.getInstance(context).set("first_login", true);
        } else {
            mIsFrLogin = false;
        }
        Bundle args = new Bundle();
        args.putBoolean("isFirstLogin", mIsFrLogin);
        args.putString("serviceAddressInfo", uniUserInfo.getEntryUrl());
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        EventBus.getDefault().post(new GoLoginSuccessEvent(args));
        MethodTrace.exit(162);
    }

    /**
     * Opens the message tab flagged only as a push event, with no msg or pushType, unlike
     * showPushMessage.
     */
    private void openMessagePage(int channelID, String ip) {
        MethodTrace.enter(148);
        Bundle data = new Bundle();
        data.putBoolean("isPushEvent", true);
        this.mView.get().navigateTo(MainNativationHelper.FunctionMode.message, data);
        MethodTrace.exit(148);
    }

    /**
     * pushType 0 is the only type that checks storage. If the SD card check fails, a toast is
     * shown and isGoToPushTab becomes false, but the message page is still opened.
     */
    private void checkStorageAndPush(String msg, int pushType) {
        MethodTrace.enter(149);
        boolean isGoToPushTab = true;
        if (pushType == 0 && !SDCardUtil.checkSDCard()) {
            isGoToPushTab = false;
            this.mView.get().showToastInfo(R.string.common_msg_sdcard_full, 0);
        }
        showPushMessage(isGoToPushTab, msg, pushType);
        MethodTrace.exit(149);
    }

    /**
     * msg is a "::"-separated record. Field 1 is parsed as an int, field 3 is the message type,
     * field 7 is the device id, and the second-to-last field is overwritten. A record with fewer
     * than 8 fields, a null msg or a non-numeric field 1 throws inside the try. The exception is
     * printed and control falls through to checkStorageAndPush with the untouched msg.
     */
    private void savePushAndDispatch(String msg, int pushType) {
        MethodTrace.enter(147);
        try {
            SharedPreferences pushMessagePreferences = this.mView.get().getContextInfo().getSharedPreferences("pushMessage", Context.MODE_PRIVATE);
            String[] dataItems = msg.split("::");
            String deviceID = dataItems[7];
            // Only the stored copy has its second-to-last field set to "1"; the msg passed on
            // keeps its value.
            dataItems[dataItems.length - 2] = "1";
            StringBuilder dataBuilder = new StringBuilder();
            for (int m = 0; m < dataItems.length; m++) {
                dataBuilder.append(dataItems[m]);
                dataBuilder.append("::");
            }
            // The loop appends "::" after every field, including the last. Deleting the final two
            // characters removes that trailing separator, so "a::b::" becomes "a::b".
            dataBuilder.delete(dataBuilder.length() - 2, dataBuilder.length());
            String savedMsg = dataBuilder.toString();
            SharedPreferences.Editor edit = pushMessagePreferences.edit();
            // The very first save has no "first" counter. It is stored under key "0", with first
            // set to 0 and last set to 1. Later saves are stored under the device id, so a newer
            // record for the same device replaces the older one.
            if (pushMessagePreferences.getInt("first", -1) == -1) {
                edit.putString(String.valueOf(0), savedMsg);
                edit.putInt("first", 0);
                edit.putInt("last", 1);
            } else if (pushMessagePreferences.getString(deviceID, null) == null) {
                edit.putString(deviceID, savedMsg);
            } else {
                edit.putString(deviceID, savedMsg);
            }
            // Edits are committed only when field 1 is below 1000000. For example, 5 is saved and
            // 1000005 is not. In the second case the editor is simply dropped.
            if (Integer.parseInt(dataItems[1]) < 1000000) {
                edit.commit();
            }
            String messageType = dataItems[3];
            // These five types open the message page directly and skip both the storage check and
            // the push payload. Every other type falls through to checkStorageAndPush.
            if (messageType.equals("BatteryLowPower") || messageType.equals("AlarmBoxAlarm") || messageType.equals("StorageNotExist") || messageType.equals("StorageLowSpace") || messageType.equals("StorageFailure")) {
                openMessagePage(Integer.parseInt(dataItems[1]), dataItems[0]);
                MethodTrace.exit(147);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkStorageAndPush(msg, pushType);
        MethodTrace.exit(147);
    }

    /**
     * Linear search by menu id that returns the first matching position, or -1 when the id is
     * absent. Id 9 is absent, for example, when the cloud-storage item was filtered out in
     * loadMenuItems.
     */
    private int indexOfMenuId(int menuId) {
        MethodTrace.enter(167);
        for (int m = 0; m < this.menuItems.size(); m++) {
            if (this.menuItems.get(m).getId() == menuId) {
                MethodTrace.exit(167);
                return m;
            }
        }
        MethodTrace.exit(167);
        return -1;
    }

    /**
     * Inverse of the id switch in menuPositionToMode. Any mode without a case, such as user, gives
     * -1, which indexOfMenuId cannot match, so indexOfMode returns -1.
     */
    private int menuIdOfMode(MainNativationHelper.FunctionMode mode) {
        int id;
        MethodTrace.enter(168);
        switch (mode) {
            case preivew:
                id = 1;
                break;
            case playback:
                id = 2;
                break;
            case message:
                id = 7;
                break;
            case cloud:
                id = 9;
                break;
            case devicemanager:
                id = 3;
                break;
            case localfile:
                id = 4;
                break;
            case favorite:
                id = 6;
                break;
            case door:
                id = 101;
                break;
            case alarmbox:
                id = 102;
                break;
            default:
                id = -1;
                break;
        }
        MethodTrace.exit(168);
        return id;
    }

    /**
     * The Handler is built with the no-argument constructor, so it binds to the calling thread's
     * Looper and the call must come from a thread that has one. On what == 1, two specific values
     * show loading or dismiss the dialog first, and every what == 1 result then shows the
     * improvement-plan dialog after 200 ms. Any other what shows that dialog at once.
     */
    @Override
    public void queryGreyRelease(String productType, String disStyle) {
        MethodTrace.enter(159);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                MethodTrace.enter(171);
                if (MainNavigationPresenter.this.mView == null || MainNavigationPresenter.this.mView.get() == null) {
                    MethodTrace.exit(171);
                    return;
                }
                if (msg.what == 1) {
                    String value = (String) msg.obj;
                    if ("202111032TG".equalsIgnoreCase(value)) {
                        MainNavigationPresenter.this.mView.get().showLoading();
                    } else if ("202111031QD".equalsIgnoreCase(value)) {
                        MainNavigationPresenter.this.mView.get().dismissDialog();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MethodTrace.enter(155);
                            // The view may be gone by the time the 200 ms have passed.
                            if (MainNavigationPresenter.this.mView.get() != null) {
                                MainNavigationPresenter.this.mView.get().showImprovementPlanDialog(null);
                            }
                            MethodTrace.exit(155);
                        }
                    }, 200);
                } else {
                    MainNavigationPresenter.this.mView.get().showImprovementPlanDialog(null);
                }
                MethodTrace.exit(171);
            }
        };
        this.model.fetchGreyRelease(productType, disStyle, handler);
        MethodTrace.exit(159);
    }

    /**
     * Moves one item by swapping neighbours, which equals removing it and reinserting it at
     * targetPosition. Moving 0 to 2 in [A,B,C,D] gives [B,A,C,D], then [B,C,A,D]. Equal positions
     * change nothing. The new order is not stored until saveMenuItemOrder runs.
     */
    public void moveMenuItem(int sourcePosition, int targetPosition) {
        MethodTrace.enter(153);
        if (sourcePosition < targetPosition) {
            for (int i = sourcePosition; i < targetPosition; i++) {
                Collections.swap(this.menuItems, i, i + 1);
            }
        } else {
            for (int i = sourcePosition; i > targetPosition; i--) {
                Collections.swap(this.menuItems, i, i - 1);
            }
        }
        MethodTrace.exit(153);
    }

    /**
     * Writes the in-memory order to preferences; loadMenuItems reads it back on the next
     * construction.
     */
    public void saveMenuItemOrder() {
        MethodTrace.enter(154);
        DssConfigPreferencesUtils.getInstance(this.mView.get().getContextInfo()).setMenuItemList(this.menuItems);
        MethodTrace.exit(154);
    }

    /**
     * REST API setup happens only when a user token exists; with an empty token the call does
     * nothing. The user name is sent with a "uuid" prefix followed by a single backslash, because
     * "\\" in the literal is one character.
     */
    @Override
    public void initRestApi(Context appContext) {
        MethodTrace.enter(145);
        String token = ProviderLocator.getUserProvider().getToken();
        if (!TextUtils.isEmpty(token)) {
            String version = AppUtils.getVersionName(appContext);
            String userName = ProviderLocator.getApiAccountCustomProvider().getUsername(3);
            LCSDK_RestApi.getInstance().init(ProviderLocator.getAppProvider().getServerAddress(), 1, "uuid\\" + userName, token);
            LCSDK_RestApi.getInstance().setClientUaInfo("phone", version, Build.VERSION.CODENAME, Build.BRAND, "");
        }
        MethodTrace.exit(145);
    }

    /**
     * Only what == 1 reaches the view, and its obj must be a Boolean. Other results are dropped
     * silently.
     */
    @Override
    public void checkFeatureEnabled(String productType, String disStyle) {
        MethodTrace.enter(158);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                MethodTrace.enter(173);
                if (MainNavigationPresenter.this.mView == null || MainNavigationPresenter.this.mView.get() == null) {
                    MethodTrace.exit(173);
                    return;
                }
                if (msg.what == 1) {
                    MainNavigationPresenter.this.mView.get().showFeatureEnabled((Boolean) msg.obj);
                }
                MethodTrace.exit(173);
            }
        };
        this.model.checkFeatureEnabled(productType, disStyle, handler);
        MethodTrace.exit(158);
    }

    /**
     * Returns early when update checks are disabled. With local updates, only the loading
     * indicator is hidden. Otherwise the model's fetch is registered through addRxSubscription.
     * Its handler shows the UpdateAndAdInfo on success and passes null for any other result.
     */
    @Override
    public void checkAppUpdate() {
        MethodTrace.enter(143);
        if (ProviderLocator.getAppProvider().isUpdateCheckDisabled()) {
            MethodTrace.exit(143);
            return;
        }
        if (ProviderLocator.getAppProvider().useLocalUpdate()) {
            this.mView.get().hideLoading();
        } else {
            addRxSubscription(this.model.fetchAppUpdate(new DHBaseHandler(this.mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    MethodTrace.enter(133);
                    if (msg.what == 1) {
                        UpdateAndAdInfo info = (UpdateAndAdInfo) msg.obj;
                        MainNavigationPresenter.this.mView.get().showUpdateAndAdInfo(info);
                    } else {
                        MainNavigationPresenter.this.mView.get().showUpdateAndAdInfo(null);
                    }
                    MethodTrace.exit(133);
                }
            }));
        }
        MethodTrace.exit(143);
    }

    /**
     * Runs on a new background thread and returns at once. The device list is read before
     * logoutAndReset and clearHelper, so message and push cleanup uses the account's data before
     * it is reset.
     */
    @Override
    public void handleLogout(final Context appContext) {
        MethodTrace.enter(144);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodTrace.enter(172);
                LogHelper.i("blue", "onHandleLogout delete group", null);
                LogHelper.i("blue", "onHandleLogout delete message", null);
                DeviceDao db = DeviceDao.getInstance(appContext, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
                List<DeviceEntity> dList = db.getDeviceList();
                for (DeviceEntity device : dList) {
                    PushMessageManager.getInstance(appContext).deleteDeviceMessages(device.toDevice().getId());
                    // Push records are keyed by the device id plus 1000000, so device 5 is removed
                    // as 1000005.
                    PushManager.instance().delPushByDeviceId(device.getId() + 1000000);
                }
                LogHelper.i("blue", "onHandleLogout logout", null);
                LogoutHelper.logoutAndReset(appContext);
                DatabaseHelper.clearHelper();
                MethodTrace.exit(172);
            }
        }).start();
        MethodTrace.exit(144);
    }

    /**
     * Picks one target, checked in this order: a "mainPageData" bundle, the VIP flag, source 9, 8,
     * 11 or 10, the "type" push flag, "sys_push", and otherwise preview. A null intent does
     * nothing beyond the super call.
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        MethodTrace.enter(146);
        super.dispatchIntentData(intent);
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("mainPageData");
            int index = 0;
            if (bundle != null) {
                // A missing position defaults to "0". An unparsable one keeps index 0, which
                // functionModeAt maps to the enum's first constant. Exactly -1 means stay put,
                // with no navigation.
                String str = bundle.getString("position", "0");
                if (!TextUtils.isEmpty(str)) {
                    try {
                        index = Integer.parseInt(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (index == -1) {
                    MethodTrace.exit(146);
                    return;
                }
                this.mView.get().navigateTo(functionModeAt(index), bundle);
            } else if (intent.getBooleanExtra("VIP", false)) {
                int channelId = intent.getIntExtra("channelId", -1);
                int channelNum = intent.getIntExtra("channelNum", 0);
                // String concatenation turns an absent deviceName or channelName into the text
                // "null", as in "null - Cam1".
                String title = intent.getStringExtra("deviceName") + " - " + intent.getStringExtra("channelName");
                Bundle args = new Bundle();
                args.putInt("channelId", channelId);
                args.putInt("channelNum", channelNum);
                args.putString("textName", title);
                args.putBoolean("VIP", true);
                this.mView.get().navigateTo(MainNativationHelper.FunctionMode.preivew, args);
            } else {
                int source = intent.getIntExtra("source", 0);
                if (source == 9) {
                    // An absent NoAnswerCall counts as true. args is read first, so the door page
                    // sees the value from before it was cleared; later reads of this intent see
                    // false.
                    boolean isNoAnswerCall = intent.getBooleanExtra("NoAnswerCall", true);
                    // args is read before NoAnswerCall is cleared on the intent.
                    Bundle args = intent.getExtras();
                    if (isNoAnswerCall) {
                        intent.putExtra("NoAnswerCall", false);
                    }
                    this.mView.get().navigateTo(MainNativationHelper.FunctionMode.door, args);
                } else if (source == 8) {
                    boolean isNoAnswerCall = intent.getBooleanExtra("NoAnswerCall", true);
                    Bundle args = intent.getExtras();
                    if (isNoAnswerCall) {
                        // A missing time gives -1, which is treated like a stale call. A call
                        // notified 10 s ago opens DoorCallingActivity through ARouter, while one
                        // notified 45 s ago, or with no time, opens the door tab.
                        long msgNotifyTime = intent.getLongExtra("msg_notify_time", -1);
                        // a call notified within the last 30 seconds is still ringing
                        if (msgNotifyTime == -1 || System.currentTimeMillis() - msgNotifyTime > 30000) {
                            this.mView.get().navigateTo(MainNativationHelper.FunctionMode.door, args);
                        } else {
                            String currentFlowId = intent.getStringExtra("msg");
                            Postcard postcard = ARouter.getInstance().build("/DMSSPlayModule/activity/DoorCallingActivity");
                            // FLAG_ACTIVITY_NEW_TASK lets the calling activity start as its own
                            // task. The flow id from "msg" and source 8 are forwarded with
                            // NoAnswerCall set to true.
                            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            postcard.withInt("source", 8);
                            postcard.withBoolean("type", true);
                            postcard.withString("msg", currentFlowId);
                            postcard.withBoolean("NoAnswerCall", true);
                            postcard.navigation();
                        }
                    } else {
                        this.mView.get().navigateTo(MainNativationHelper.FunctionMode.message, args);
                    }
                } else if (source == 11) {
                    // A missing box_id is looked up as -1, and whatever the lookup returns is
                    // passed on as "alarmBoxInfo".
                    Device box = DeviceManager.instance().getDeviceByID(intent.getIntExtra("box_id", -1));
                    Bundle data = new Bundle();
                    data.putSerializable("alarmBoxInfo", box);
                    this.mView.get().navigateTo(MainNativationHelper.FunctionMode.alarmbox, data);
                } else if (source == 10) {
                    this.mView.get().navigateTo(MainNativationHelper.FunctionMode.message, intent.getExtras());
                } else if (intent.getBooleanExtra("type", false)) {
                    // Clears the notification whose id is the app-name resource id before handling
                    // the push.
                    NotificationExtKt.cancelNotificationById(this.mView.get().getContextInfo(), AppUtils.getAppNameResId(this.mView.get().getContextInfo()));
                    String msg = intent.getStringExtra("msg");
                    boolean noAnswerCall = intent.getBooleanExtra("NoAnswerCall", false);
                    // pushType defaults to 2, and an unanswered call forces it to 3, so
                    // checkStorageAndPush runs its SD card check only when the sender passed 0.
                    int pushType = intent.getIntExtra("pushType", 2);
                    if (noAnswerCall) {
                        pushType = 3;
                    }
                    savePushAndDispatch(msg, pushType);
                } else if (intent.getBooleanExtra("sys_push", false)) {
                    this.mView.get().navigateTo(MainNativationHelper.FunctionMode.user, null);
                    // The user tab opens first, and the config event fires 300 ms later, after
                    // that page has had time to appear. Removing "sys_push" keeps a second
                    // dispatch of this intent from repeating it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MethodTrace.enter(134);
                            new SimpleEvent("display_sysnotify_config").notifyEvent();
                            MethodTrace.exit(134);
                        }
                    }, 300);
                    intent.removeExtra("sys_push");
                } else {
                    this.mView.get().navigateTo(MainNativationHelper.FunctionMode.preivew, null);
                }
                // Runs after every source branch in this block, so a later dispatch of the same
                // intent no longer takes the push path.
                intent.removeExtra("type");
            }
        }
        MethodTrace.exit(146);
    }

    /**
     * Matches index against enum ordinals, so the result depends on declaration order in
     * FunctionMode. Any index outside the enum, such as 99, falls back to preivew.
     */
    public MainNativationHelper.FunctionMode functionModeAt(int index) {
        MethodTrace.enter(169);
        for (MainNativationHelper.FunctionMode mode : MainNativationHelper.FunctionMode.values()) {
            if (mode.ordinal() == index) {
                MethodTrace.exit(169);
                return mode;
            }
        }
        MainNativationHelper.FunctionMode functionMode = MainNativationHelper.FunctionMode.preivew;
        MethodTrace.exit(169);
        return functionMode;
    }

    /**
     * Only what == 1 reaches the view, with obj cast to UpdatePlatformInfo; other results are
     * ignored.
     */
    @Override
    public void queryPlatformUpdate(String productType, String disStyle) {
        MethodTrace.enter(157);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                MethodTrace.enter(164);
                if (MainNavigationPresenter.this.mView == null || MainNavigationPresenter.this.mView.get() == null) {
                    MethodTrace.exit(164);
                    return;
                }
                if (msg.what == 1) {
                    MainNavigationPresenter.this.mView.get().showPlatformUpdateInfo((UpdatePlatformInfo) msg.obj);
                }
                MethodTrace.exit(164);
            }
        };
        this.model.fetchPlatformUpdate(productType, disStyle, handler);
        MethodTrace.exit(157);
    }

    /**
     * position must be a valid index into menuItems, or get throws. An id with no case here,
     * including any id not listed, leaves the default preivew.
     */
    public MainNativationHelper.FunctionMode menuPositionToMode(int position) {
        MethodTrace.enter(152);
        MainNativationHelper.FunctionMode functionMode = MainNativationHelper.FunctionMode.preivew;
        switch (this.menuItems.get(position).getId()) {
            case 1:
                functionMode = MainNativationHelper.FunctionMode.preivew;
                break;
            case 2:
                functionMode = MainNativationHelper.FunctionMode.playback;
                break;
            case 3:
                functionMode = MainNativationHelper.FunctionMode.devicemanager;
                break;
            case 4:
                functionMode = MainNativationHelper.FunctionMode.localfile;
                break;
            case 6:
                functionMode = MainNativationHelper.FunctionMode.favorite;
                break;
            case 7:
                functionMode = MainNativationHelper.FunctionMode.message;
                break;
            case 9:
                functionMode = MainNativationHelper.FunctionMode.cloud;
                break;
            case 101:
                functionMode = MainNativationHelper.FunctionMode.door;
                break;
            case 102:
                functionMode = MainNativationHelper.FunctionMode.alarmbox;
                break;
        }
        MethodTrace.exit(152);
        return functionMode;
    }

    /**
     * Chains the mode-to-id and id-to-position lookups. message maps to id 7 and then to wherever
     * id 7 sits now. cloud gives -1 when item 9 was filtered out.
     */
    public int indexOfMode(MainNativationHelper.FunctionMode modeWanted) {
        MethodTrace.enter(165);
        int indexWanted = indexOfMenuId(menuIdOfMode(modeWanted));
        MethodTrace.exit(165);
        return indexWanted;
    }

    /**
     * Delegates with the application context, and no result reaches the view from this call.
     */
    @Override
    public void loadEngineerRank() {
        MethodTrace.enter(160);
        this.model.fetchEngineerRank(this.context);
        MethodTrace.exit(160);
    }

    /**
     * Same bounds rule as menuPositionToMode: an out-of-range position throws.
     */
    public int menuIdAt(int position) {
        MethodTrace.enter(163);
        int id = this.menuItems.get(position).getId();
        MethodTrace.exit(163);
        return id;
    }

    /**
     * The click position is turned into a mode through the current menu order, with no extra data
     * bundle.
     */
    public void openMenuItem(int position) {
        MethodTrace.enter(151);
        this.mView.get().navigateTo(menuPositionToMode(position), null);
        MethodTrace.exit(151);
    }

    /**
     * Returns without any request when the view is gone. The signature is HMAC-SHA256 in Base64,
     * computed over the lower-case MD5 of the password and keyed with the prefix plus the
     * lower-case MD5 of the user name. If UTF-8 is unavailable, the signature stays empty.
     */
    @Override
    public void loginUniUser(final String user, final String password, final String region) {
        MethodTrace.enter(156);
        if (this.mView == null || this.mView.get() == null) {
            MethodTrace.exit(156);
            return;
        }
        String signature = "";
        try {
            // A Base64 encoding of the 32-byte SHA-256 output is ceil(32/3)*4 = 44 characters,
            // which sets the buffer size; all 44 bytes are turned into the string.
            byte[] base64keybytes = new byte[44];
            int[] retsize = new int[1];
            // HMAC-SHA256 of the hashed password, keyed with the prefixed hashed user name
            LCOpenSDK_Api.hmacSha256Base64Encrypt(("YOUR_KEY_PREFIX" + MD5Helper.encode(user).toLowerCase()).getBytes("UTF-8"), MD5Helper.encode(password).toLowerCase().getBytes("UTF-8"), base64keybytes, retsize);
            signature = new String(base64keybytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String finalPassWordEncrpted = StringUtils.getAccountPasswd(password);
        LogUtil.d("updatePlatformToDcloud", "user:" + user);
        // App status, SaaS client and the default account are switched before the request. The
        // failure branch restores status 100, the client and the stored account and token, so
        // nothing is left half-switched.
        ProviderLocator.getAppProvider().setAppStatus(101);
        ProviderLocator.getSaasProvider().initClient(ProviderLocator.getAppProvider().getServerAddress(), "phone", "", "", "", AppUtils.getVersionName(this.context), 1);
        ProviderLocator.getAppProvider().setAccountInfo(LoginTypes.DEFAULT_ACCOUNT, LoginTypes.DEFAULT_TOKEN);
        this.mView.get().showProgressDialog(R.string.upgrade_progress_tip, false);
        DHBaseHandler handler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                MethodTrace.enter(174);
                // The progress dialog shown before the request is hidden first, whatever the
                // result.
                MainNavigationPresenter.this.mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    String pushToken = PushTokenManager.getInstance().getPushToken(MainNavigationPresenter.this.context);
                    // On success the push id is registered, a toast is shown, the update event is
                    // posted, and onLoginSuccess runs. The device list is fetched last, with the
                    // token read at that moment.
                    new SendPushIdTask(OEMMoudle.instance().getSenderID(), pushToken, ProviderLocator.getAppProvider().getClientId(), TimeUtils.getTimeOffset(), null).execute("");
                    MainNavigationPresenter.this.mView.get().showToastInfo(R.string.upgrade_success);
                    EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.UPDATE_PLATFORM_ACTION));
                    onLoginSuccess((UniUserInfo) msg.obj);
                    new DeviceListTask(MainNavigationPresenter.this.context.getApplicationContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3), ProviderLocator.getUserProvider().getToken(), null).execute("");
                } else {
                    BusinessException ex = (BusinessException) msg.obj;
                    ProviderLocator.getAppProvider().setAppStatus(100);
                    ProviderLocator.getSaasProvider().initClient(ProviderLocator.getAppProvider().getServerAddress(), "phone", "", "", "", AppUtils.getVersionName(MainNavigationPresenter.this.context), 1);
                    ProviderLocator.getAppProvider().setAccountInfo(ProviderLocator.getUserProvider().getAccount(), ProviderLocator.getUserProvider().getToken());
                    // Error code 3 redisplays the user info with a password-error message. Any
                    // other error, or a null exception, shows the platform-update prompt again
                    // with the entered credentials.
                    if (ex == null || ex.errorCode != 3) {
                        MainNavigationPresenter.this.mView.get().showPlatformUpdate(user, password, region);
                    } else {
                        MainNavigationPresenter.this.mView.get().showUniUserInfo(user, region, MainNavigationPresenter.this.context.getResources().getString(R.string.login_psw_error));
                    }
                }
                MethodTrace.exit(174);
            }
        };
        this.model.fetchUniUserInfo(user, signature, finalPassWordEncrpted, region, handler);
        MethodTrace.exit(156);
    }

    /**
     * Each map needs Integer "id" and "image" entries and a non-null "title", or a cast or null
     * error is thrown. "selectedimg" is optional.
     */
    public void loadMenuItems() {
        MethodTrace.enter(142);
        List<Map<String, Object>> items = AppUtils.loadMenuItems(this.context);
        this.menuItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = new MenuItem();
            item.id = (Integer) items.get(i).get("id");
            item.imageID = (Integer) items.get(i).get("image");
            item.title = items.get(i).get("title").toString();
            Object tempImage = items.get(i).get("selectedimg");
            if (tempImage != null) {
                item.selectedImageId = ((Integer) tempImage).intValue();
            }
            // The item with id 9 is kept only when the OEM setup needs cloud storage; all others
            // are always kept.
            if (OEMMoudle.instance().isNeedCloudStorage() || item.id != 9) {
                this.menuItems.add(item);
            }
        }
        // The stored order is applied to the defaults built above. The result is copied back into
        // the same list instance, so earlier references to menuItems stay valid.
        List<MenuItem> menuItemsTemp = DssConfigPreferencesUtils.getInstance(this.context).getMenuItemList(this.menuItems);
        this.menuItems.clear();
        this.menuItems.addAll(menuItemsTemp);
        // The view gets this very list, so later reordering is visible to it without another call.
        this.mView.get().showMenuItems(this.menuItems);
        MethodTrace.exit(142);
    }
}
