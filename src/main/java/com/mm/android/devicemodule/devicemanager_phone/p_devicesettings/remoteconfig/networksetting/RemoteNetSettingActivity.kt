/*
 * Shows a device's remote network settings as a UPnP switch and a DDNS item, for the device passed
 * in the "device" intent extra. onCreate gets two view models, subscribes to their LiveData, wires
 * the views and then starts the loads, so every result reaches the screen through an observer
 * rather than a return value. Toggling UPnP sends back the last status the observer received.
 * Tapping DDNS fetches the configs and opens the DDNS config screen with request code 5050, and an
 * OK result from it reloads the DDNS alias from the database.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.networksetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.trace.MethodTrace
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.DMSSHD.R
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPConfigViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPStatus
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.widget.CommonItemView
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList

class RemoteNetSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from the intent in initData and null when the extra is absent. A null device skips the
     * UPnP fetch and the click reports, but it is still passed to the DDNS calls.
     */
    private var device: Device? = null
    /**
     * Filled only by the first DDNS fetch in initData when its result is non-null. Nothing clears
     * it, so every run of that callback appends.
     */
    private var ddnsConfigs: ArrayList<DDNSConfig> = arrayListOf()
    private lateinit var mDDNSConfigViewModel: DDNSConfigViewModel
    private lateinit var mUPnPVM: UPnPConfigViewModel
    /**
     * Assigned only by the status observer. It is the same object that onSwitchClick changes and
     * sends back.
     */
    lateinit var upnpStatus: UPnPStatus
    /**
     * Each view is found on first use, so these are safe only after setContentView in onCreate. A
     * missing id fails at once through the non-null assertion.
     */
    private val title_left_image by lazy { findViewById<ImageView>(R.id.title_left_image)!! }
    private val title_right_image by lazy { findViewById<ImageView>(R.id.title_right_image)!! }
    private val title_right_text by lazy { findViewById<TextView>(R.id.title_right_text)!! }
    private val title_center by lazy { findViewById<TextView>(R.id.title_center)!! }
    private val item_view_upnp by lazy { findViewById<CommonItemView>(R.id.item_view_upnp)!! }
    private val item_view_ddns by lazy { findViewById<CommonItemView>(R.id.item_view_ddns)!! }

    init {
        MethodTrace.enter(110846)
        MethodTrace.exit(110846)
    }


    /**
     * Both items show a loading state before their requests start. The UPnP result arrives through
     * the status observer, and the DDNS alias arrives through queryDDNSConfigLiveData.
     */
    private fun initData() {
        MethodTrace.enter(110841)
        device = intent.getSerializableExtra("device") as Device?
        item_view_upnp.showLoading(true)
        device?.apply {
            mUPnPVM.getUPnPStatus(this)
        }
        item_view_ddns.showLoading(true)
        mDDNSConfigViewModel.getDDNSConfig(device) {
            MethodTrace.enter(112624)
            if (it != null) {
                ddnsConfigs.addAll(it)
            }
            // The DB query runs inside the callback, so the displayed alias is read only after the
            // fetch has finished.
            mDDNSConfigViewModel.queryDDNSConfigFromDB(device)
            MethodTrace.exit(112624)
        }
        MethodTrace.exit(110841)
    }

    private fun initView() {
        MethodTrace.enter(110840)
        title_left_image.apply {
            setBackgroundResource(R.drawable.title_manage_back_btn)
            setOnClickListener(this@RemoteNetSettingActivity)
        }

        title_right_image.apply {
            visibility = View.INVISIBLE
        }
        title_right_text.apply {
            text = resources.getString(R.string.common_save)
            visibility = View.GONE
        }

        title_center.apply {
            text = this@RemoteNetSettingActivity.resources.getString(R.string.text_network_setting)
        }

        item_view_upnp.apply {
            // The switch is drawn off until the first UPnP status arrives and redraws it.
            showSwitch(true, false)
            setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
                override fun onSwitchClick(enabled: Boolean) {
                    MethodTrace.enter(112791)
                    device?.let {
                        // Ids from 1000000 up belong to account devices, lower ones to local devices
                        if (it.id >= 1000000) {
                            DHPerformanceEngine.uploadEventReport(
                                this@RemoteNetSettingActivity,
                                DHPerformanceEngine.EventID.account_device_add_upnp.toString()
                            )
                        } else {
                            DHPerformanceEngine.uploadEventReport(
                                this@RemoteNetSettingActivity,
                                DHPerformanceEngine.EventID.local_device_add_upnp.toString()
                            )
                        }
                    }
                    // upnpStatus is assigned only by the status observer, so a toggle before any
                    // status has arrived is ignored and the switch stays as drawn. The value
                    // stored is the inverse of the flag passed in, and that whole status object is
                    // sent back.
                    if (!::upnpStatus.isInitialized) return MethodTrace.exit(112791)
                    upnpStatus.enabled = !enabled
                    device?.let {
                        mUPnPVM.setUPnPStatus(it, upnpStatus)
                    }
                    MethodTrace.exit(112791)
                }
            })
        }
        item_view_ddns.setOnClickListener(this@RemoteNetSettingActivity)
        MethodTrace.exit(110840)
    }

    /**
     * Called by both view models' showLoading observers and by the DDNS click. A later false from
     * either source hides the dialog, even if the other source raised it.
     */
    private fun showLoadingDialog(showLoading: Boolean) {
        MethodTrace.enter(110843)
        if (showLoading) {
            showProgressDialog(R.string.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
        MethodTrace.exit(110843)
    }

    /**
     * Every observer is bound to this activity's lifecycle. They are registered before initData
     * starts any load, so each result has a receiver.
     */
    private fun observeViewModels() {
        MethodTrace.enter(110842)
        mDDNSConfigViewModel.showLoading.observe(this,
            Observer {
                MethodTrace.enter(113211)
                showLoadingDialog(it)
                MethodTrace.exit(113211)
            })
        mDDNSConfigViewModel.toastTip.observe(this, Observer {
            MethodTrace.enter(110613)
            showToast(it)
            MethodTrace.exit(110613)
        })
        // A non-empty list opens the DDNS config screen with request code 5050, the same route and
        // code as the DDNS click. A null or empty list does nothing.
        mDDNSConfigViewModel.ddnsConfigListLiveData.observe(this,
            Observer {
                MethodTrace.enter(113707)
                if (it != null && it.size > 0) {
                    ARouter.getInstance()
                        .build("/DeviceModule/activity/DDNSConfigActivity")
                        .withSerializable("device", device)
                        .withSerializable("ddns_info", it)
                        .navigation(this, 5050)
                }
                MethodTrace.exit(113707)
            })
        mDDNSConfigViewModel.queryDDNSConfigLiveData.observe(this,
            Observer {
                MethodTrace.enter(108222)
                // A null result means no DDNS config is stored, so a tip text is shown in place of
                // an alias.
                if (it != null) {
                    item_view_ddns.showRightContent(it.alias)
                } else {
                    item_view_ddns.showRightContent(getString(R.string.remote_config_third_ddns_tip))
                }
                MethodTrace.exit(108222)
            })
        mUPnPVM.showLoading.observe(this,
            Observer {
                MethodTrace.enter(114760)
                showLoadingDialog(it)
                MethodTrace.exit(114760)
            })
        mUPnPVM.toastTip.observe(this, Observer {
            MethodTrace.enter(91142)
            showToast(it)
            MethodTrace.exit(91142)
        })
        mUPnPVM.status.observe(this, Observer {
            MethodTrace.enter(110455)
            // The switch is redrawn before the status is stored, so the next toggle changes and
            // sends this latest object.
            item_view_upnp.showSwitch(true,it.enabled)
            upnpStatus = it
            MethodTrace.exit(110455)
        })
        MethodTrace.exit(110842)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTrace.enter(110839)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_net_setting)
        // Both view models must exist before observeViewModels and initData, because those methods
        // use them through lateinit fields.
        mDDNSConfigViewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        mUPnPVM = ViewModelProvider(this).get(UPnPConfigViewModel::class.java)
        observeViewModels()
        initView()
        initData()
        MethodTrace.exit(110839)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        MethodTrace.windowFocusChanged(this, hasFocus)
    }

    override fun onClick(v: View?) {
        MethodTrace.enter(110845)
        MethodTrace.trackClick(v)
        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            R.id.title_left_image -> {
                finish()
            }

            R.id.item_view_ddns -> {
                device?.let {
                    // Ids from 1000000 up belong to account devices, lower ones to local devices
                    if (it.id >= 1000000) {
                        DHPerformanceEngine.uploadEventReport(
                            this@RemoteNetSettingActivity,
                            DHPerformanceEngine.EventID.account_device_add_ddns.toString()
                        )
                    } else {
                        DHPerformanceEngine.uploadEventReport(
                            this@RemoteNetSettingActivity,
                            DHPerformanceEngine.EventID.local_device_add_ddns.toString()
                        )
                    }
                }
                // The dialog is opened here directly. In this class it is closed only through
                // showLoadingDialog(false), which comes from the view models' showLoading
                // observers.
                showLoadingDialog(true)
                mDDNSConfigViewModel.getDDNSConfig(device) {
                    MethodTrace.enter(111238)
                    // Only a non-empty result opens the config screen. Null or empty leaves the
                    // user on this screen.
                    if (it != null && !it.isEmpty()) {
                        ARouter.getInstance()
                            .build("/DeviceModule/activity/DDNSConfigActivity")
                            .withSerializable("device", device)
                            .withSerializable("ddns_info", it)
                            .navigation(this, 5050)
                    }
                    MethodTrace.exit(111238)
                }
            }
        }
        MethodTrace.exit(110845)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTrace.enter(110844)
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 5050 reloads the alias. A cancelled or other result leaves
        // the displayed alias unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    5050 -> {
                        mDDNSConfigViewModel.queryDDNSConfigFromDB(device)
                    }
                }
            }
        }
        MethodTrace.exit(110844)
    }
}
