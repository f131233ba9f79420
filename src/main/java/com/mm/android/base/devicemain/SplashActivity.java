/*
 * Runs the launch flow. On a fresh start it asks the presenter for every device, and once the
 * device lists arrive it checks the app signature. It then goes through an optional password
 * dialog, a one-time guide and an optional country picker before opening the main screen. The
 * steps are chained through a Handler message, activity results keyed by request code, and event
 * bus events; each branch either starts the next screen or finishes. The device lists are held in
 * fields until openMainActivity hands them over through WeakDataHolder, while a separate thread
 * copies snapshot files once a country is known.
 */
package com.mm.android.base.devicemain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import app.trace.MethodTrace;
import app.event.IntentEvent;
import app.ralbera.util.AppPrefs;
import app.ralbera.util.AppUtils;
import app.ralbera.util.ScreenMetrics;
import app.provider.ProviderLocator;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.devicemain.contract.DeviceListView;
import com.mm.android.base.devicemain.contract.DeviceTypePresenter;
import com.mm.android.base.devicemain.navigation.DeviceListPresenter;
import com.mm.android.base.views.PwdDialogActivity;
import com.mm.android.base.views.SplashCountrySelectActivity;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventCollection.EventCollectionType;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.unifiedapimodule.evnetstatistics.aop.EventCollect;
import com.mm.logic.utility.SignCheck;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity also acts as the DeviceListView, and T is bound to the presenter type through an
 * unchecked cast in initPresenter.
 */
public class SplashActivity<T extends DeviceTypePresenter> extends BaseMvpActivity<T> implements DeviceListView {
    public static final String className;

    /**
     * Stored by setDevices and read only when the main screen is opened; these stay null until
     * showDeviceList has been called.
     */
    private List<Device> topDevices;
    private List<Device> originalDevices;
    /**
     * Message 1 runs the password check, and message 2 handles the storage permission prompt
     * before posting message 1 itself.
     */
    private Handler handler;

    static {
        MethodTrace.enter(212);
        className = SplashActivity.class.getName();
        MethodTrace.exit(212);
    }

    public SplashActivity() {
        MethodTrace.enter(188);
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so messages run there in the order they were posted.
        this.handler = new Handler() {
            public void handleMessage(Message msg) {
                MethodTrace.enter(250);
                switch (msg.what) {
                    case 1:
                        checkPasswordProtection();
                        break;
                    case 2:
                        // However the storage request ends (granted, denied or closed), message 1
                        // is posted, so the launch flow never stalls on this permission.
                        if (!HiPermission.b(SplashActivity.this,
                        		"android.permission.WRITE_EXTERNAL_STORAGE")) {
                    	    String permissionContent = String.format(
                                getString(R.string.permission_storage_tips),
                                AppUtils.getAppName(SplashActivity.this));
                            new CommonAlertDialog.Builder(SplashActivity.this).setMessage(permissionContent)
                                    .setPositiveButton(R.string.smartconfig_next,
                                        new CommonAlertDialog.OnClickListener() {
                            	public void onClick(CommonAlertDialog dialog, int which) {
                            		MethodTrace.enter(194);
                            	    HiPermission.d(SplashActivity.this).c(
                                        "android.permission.WRITE_EXTERNAL_STORAGE",new PermissionCallback() {
                                            public void onClose() {
                                                MethodTrace.enter(179);
                                                SplashActivity.this.handler.sendEmptyMessage(1);
                                                MethodTrace.exit(179);
                                            }

                                            public void onFinish() {
                                                MethodTrace.enter(180);
                                                SplashActivity.this.handler.sendEmptyMessage(1);
                                                MethodTrace.exit(180);
                                            }

                                            public void onDeny(String permission, int position) {
                                                MethodTrace.enter(181);
                                                // A denial only shows a toast, and the flow still
                                                // continues with message 1.
                                                Toast.makeText(SplashActivity.this,
                                            	        R.string.permission_refused_tips, Toast.LENGTH_LONG).show();
                                                SplashActivity.this.handler.sendEmptyMessage(1);
                                                MethodTrace.exit(181);
                                            }

                                            public void onGuarantee(String permission, int position) {
                                                MethodTrace.enter(182);
                                                SplashActivity.this.handler.sendEmptyMessage(1);
                                                MethodTrace.exit(182);
                                            }
                                        });
                                        MethodTrace.exit(194);
                            	    }
                            	}).show();
                        } else {
                            SplashActivity.this.handler.sendEmptyMessage(1);
                        }
                        break;
                }
                MethodTrace.exit(250);
            }
        };
        MethodTrace.exit(188);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        MethodTrace.enter(189);
        if (event instanceof IntentEvent) {
            // The "right" code goes straight to navigateNext, skipping the first-launch guide
            // check that a RESULT_OK for request 1 performs, while "cancel" closes the splash.
            // Other events and codes are ignored.
            if ("pwd_protection_right".equals(event.getCode())) {
                navigateNext();
            } else if ("pwd_protection_cancel".equals(event.getCode())) {
            	LogHelper.d("blue", "finish5", null);
                finish();
            }
        }
        MethodTrace.exit(189);
    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initPresenter() {
        MethodTrace.enter(191);
        // Because the cast is unchecked, T is bound to this presenter type whatever the class is
        // parameterized with.
        this.mPresenter = (T) new DeviceListPresenter(this);
        MethodTrace.exit(191);
    }

    @Override
    protected void initData() {
        MethodTrace.enter(192);
        // The copy runs on its own thread, so this call returns at once and file I/O stays off the
        // caller's thread.
        copyFilesInBackground();
        MethodTrace.exit(192);
    }

    @Override
    @EventCollect(type = EventCollectionType.EventType.dm_config_firstActiveAPP)
    protected void onCreate(Bundle savedInstanceState) {
        MethodTrace.enter(193);
        super.onCreate(savedInstanceState);
        // When the app's task is only being brought forward, the splash closes instead of running
        // its flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
        	LogHelper.d("blue", "finish1", null);
            finish();
        } else {
            setContentView(R.layout.splash);
            // Loading starts only on this branch, so a splash closed for BROUGHT_TO_FRONT never
            // reaches the password or main-screen steps.
            this.mPresenter.loadDevicesByType(DeviceConstantHelper.DeviceType.all);
            ImageView splash_width_bottom = (ImageView) findViewById(R.id.splash_width_bottom);
            ImageView splash_width = (ImageView) findViewById(R.id.splash_width);
            splash_width_bottom.setBackgroundResource(R.drawable.splash_horizontal_width_bottom);
            splash_width.setBackgroundResource(R.drawable.splash_horizontal_width);
            ScreenMetrics.initScreenMetrics(this);
        }
        MethodTrace.exit(193);
    }

    private void checkPasswordProtection() {
        MethodTrace.enter(197);
        // Protection is on only when isOpen is exactly 1. The stored password and its isAes flag
        // are passed to the dialog, whose result comes back under request code 1.
        SharedPreferences shared = getSharedPreferences("dss_password", Context.MODE_PRIVATE);
        String password = shared.getString("password", null);
        boolean isAes = shared.getBoolean("isAes", false);
        if (shared.getInt("isOpen", 0) == 1) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("password", password);
            intent.putExtra("isAes", isAes);
            intent.setClass(getApplicationContext(), PwdDialogActivity.class);
            startActivityForResult(intent, 1);
        } else {
            checkFirstLaunchGuide();
        }
        MethodTrace.exit(197);
    }

    private void checkFirstLaunchGuide() {
        MethodTrace.enter(198);
        // The guide is shown only when all three checks pass: not yet shown, not disabled and not
        // hidden by the local data provider. Any failing check goes straight to navigateNext.
        if (!AppPrefs.isSplashGuideShown(this)){
            if (!ProviderLocator.getDmssLocalDataProvider().isGuideDisabled()){
                if (!ProviderLocator.getDmssLocalDataProvider().isGuideHidden()){
                    // The shown flag is set before the guide starts, so leaving the guide early
                    // still keeps it from appearing on the next launch.
                    AppPrefs.setSplashGuideShown(this,true);
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(),NewSplashGuideActivity.class);
                    this.startActivityForResult(intent,10);
                    MethodTrace.exit(198);
                    // exit is called before this early return so the enter/exit pair numbered 198
                    // stays matched.
                    return;
                }
            }
        }
        navigateNext();
        MethodTrace.exit(198);
    }

    private void navigateNext() {
        MethodTrace.enter(199);
        // An empty stored country means none has been chosen yet, so the picker opens with request
        // 3 and the force flag is cleared. A null value is not equal to "" and falls to the else
        // branch.
        if ("".equals(AppPrefs.getFirstSelectCountry(this))) {
            AppPrefs.setForceSelectCountry(this, false);
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), SplashCountrySelectActivity.class);
            startActivityForResult(intent, 3);
        } else {
            // When a country is already set, the force flag reopens the picker once. If the app
            // provider asks for the main screen first, enterMainScreen runs before the picker is
            // started.
            if (AppPrefs.isForceSelectCountry(this)) {
                AppPrefs.setForceSelectCountry(this, false);
                if (ProviderLocator.getAppProvider().shouldEnterMainFirst()) {
                    enterMainScreen();
                }
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), SplashCountrySelectActivity.class);
                startActivityForResult(intent, 3);
            } else {
                enterMainScreen();
            }
        }
        MethodTrace.exit(199);
    }

    private void copyFilesInBackground() {
        MethodTrace.enter(208);
        // No reference to the thread is kept; it runs to completion on its own, and the flag it
        // writes is its only result.
        Thread copyThread = new Thread(() -> copySnapshotFiles());
        copyThread.start();
        MethodTrace.exit(208);
    }

    private boolean verifySignature() {
        MethodTrace.enter(196);
        // A failed check finishes the activity here, and the false result stops callers from going
        // further.
        SignCheck signCheck = new SignCheck(this);
        boolean isValid = signCheck.check();
        if (!isValid) {
        	LogHelper.d("blue", "signature verify fail", null);
            finish();
        }
        MethodTrace.exit(196);
        return isValid;
    }

    private void proceedWithDevices(List<Device> topDevices, List<Device> originalDevices) {
        MethodTrace.enter(204);
        boolean isValid = verifySignature();
        if (isValid) {
            // The lists are stored and the launch chain started only after the signature check
            // passes.
            setDevices(topDevices, originalDevices);
        }
        MethodTrace.exit(204);
    }

    private void enterMainScreen() {
        MethodTrace.enter(200);
        // The login state is set before the main activity starts, and the saved position defaults
        // to "-1" when none was stored.
        AppPrefs.setLoginState(getApplicationContext(), true);
        SharedPreferences shared = getSharedPreferences("in_memory_position", Context.MODE_PRIVATE);
        String position = shared.getString("Position", "-1");
        openMainActivity(position);
        MethodTrace.exit(200);
    }

    private void openMainActivity(String position) {
        MethodTrace.enter(201);
        Bundle arguments = new Bundle();
        Bundle mainPageData = new Bundle();
        // The main activity receives {"mainPageData": {"position": position}}, and the device
        // lists travel separately.
        mainPageData.putString("position", position);
        arguments.putBundle("mainPageData", mainPageData);
        // The raw casts need ArrayList instances or null; any other List type would throw
        // ClassCastException.
        WeakDataHolder.getInstance().saveData("topDevices", (ArrayList) topDevices);
        WeakDataHolder.getInstance().saveData("originalDevices", (ArrayList) originalDevices);
        ProviderLocator.getAppProvider().startMainActivity(this, arguments);
        LogHelper.d("blue", "finish3", null);
        finish();
        MethodTrace.exit(201);
    }

    private void setDevices(List<Device> topDevices, List<Device> originalDevices) {
        MethodTrace.enter(206);
        this.topDevices = topDevices;
        this.originalDevices = originalDevices;
        // The check is posted rather than called directly, so it runs on the handler's looper
        // after the current callback returns.
        this.handler.sendEmptyMessage(1);
        MethodTrace.exit(206);
    }

    @Override
    public void showDeviceList(List<Device> topDevices, List<Device> originalDevices) {
        MethodTrace.enter(203);
        proceedWithDevices(topDevices, originalDevices);
        MethodTrace.exit(203);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTrace.enter(202);
        // Request 1 is the password dialog, 3 the country picker and 10 the new guide; 2 repeats
        // the password check and 4 continues with navigateNext. The picker's result code is not
        // checked, so any return from it enters the main screen.
        if (requestCode == 1) {
        	LogHelper.d("blue", "requestCode = 1", null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Any other result from the password dialog closes the splash.
                if (resultCode == RESULT_OK) {
                    checkFirstLaunchGuide();
                } else {
                	LogHelper.d("blue", "finish4", null);
                	finish();
                }
            }
        } else if (requestCode == 2) {
            checkPasswordProtection();
        } else if (requestCode == 3) {
            enterMainScreen();
        } else if (requestCode == 4) {
            navigateNext();
        }else if(requestCode==10){
            navigateNext();
        }
        super.onActivityResult(requestCode, resultCode, data);
        MethodTrace.exit(202);
    }


    @Override
    protected void onDestroy() {
        MethodTrace.enter(195);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodTrace.exit(195);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTrace.enter(207);
        // Back is consumed so the user cannot leave the splash midway, while other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MethodTrace.exit(207);
            return true;
        }
        boolean result = super.onKeyDown(keyCode, event);
        MethodTrace.exit(207);
        return result;
    }

    private void copySnapshotFiles() {
        MethodTrace.enter(209);
        // TextUtils.isEmpty treats null and "" alike, so when no country has been chosen nothing
        // is copied but the copied flag is still set.
        String country = AppPrefs.getFirstSelectCountry(this);

        if (!TextUtils.isEmpty(country)) {
            boolean snapshotCopied = AppPrefs.hasCopiedFiles(this);

            if (!snapshotCopied) {
                try {
                    LogHelper.d("blue", "copy file start", null);
                    // Copies the snapshot folder from shared external storage into the app's own
                    // storage path, with both paths ending in "/snapshot/".
                    FileUtils.copyFolder(Environment.getExternalStorageDirectory().getPath() + "/snapshot/",
                            SDCardUtil.getAppSDCardPath() + "/snapshot/");
                    LogHelper.d("blue", "copy file over", null);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Because the flag is set in finally, it is written whether the copy completes
                    // or throws, and a failed copy is only printed as a stack trace.
                    AppPrefs.setHasCopiedFiles(this, true);
                }
            }
        } else {
            AppPrefs.setHasCopiedFiles(this, true);
        }
        MethodTrace.exit(209);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.traceWindowFocus(this, hasFocus);
    }
}
