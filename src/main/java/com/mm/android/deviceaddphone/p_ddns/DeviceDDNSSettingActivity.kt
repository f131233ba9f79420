/*
 * Screen shown while adding a device that lets the user open DDNS setup and set UPnP before
 * leaving. onCreate creates the DDNS view model, wires the views, then reads the device and result
 * bundle from the intent, which set the button labels and choose a UPnP view model, and finally
 * subscribes to the DDNS LiveData. Tapping the DDNS entry fetches DDNS configs and, when there are
 * any, opens the DDNS config screen with request code 5050; an OK result from it reloads the
 * configs from the database. The UPnP switch only changes the upnpEnabled field, and that value is
 * sent for the device only when done or go-home is tapped.
 */
package com.mm.android.deviceaddphone.p_ddns

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.provider.ProviderLocator
import com.mm.android.DMSSHD.R
import app.trace.MethodTrace
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCloudViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel
import com.mm.android.mobilecommon.widget.CommonItemView

class DeviceDDNSSettingActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Returns the device field, which is still null if the intent had no "device" extra.
         */
        private fun DeviceDDNSSettingActivity.getDevice(): Device? {
            return this.device
        }

        /**
         * Hides the progress dialog fragment; the showLoading observer calls it when loading ends.
         */
        private fun DeviceDDNSSettingActivity.hideProgress() {
            MethodTrace.methodIn(36193)
            this.hideProgressDialogFragment()
            MethodTrace.methodOut(36193)
        }
    }

    /**
     * Set from the "device" extra in initData and null when that extra is absent.
     */
    private var device: Device? = null
    /**
     * Result bundle from the "bundle_key" extra, handed back unchanged by returnResult.
     */
    private var bundle: Bundle? = null
    private lateinit var ddnsConfigViewModel: DDNSConfigViewModel
    /**
     * Lookups by resource id, created lazily on the first getCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Starts true and is shown by the UPnP switch; it only reaches the device through
     * setUPnPStatusAsync on a done or go-home click.
     */
    private var upnpEnabled = true
    /**
     * Assigned in initData by device id, so it has to be set before any done or go-home click
     * reads it.
     */
    private lateinit var uPnPViewModel: BaseUPnPViewModel


    fun setUpnpEnabled(enabled: Boolean) {
        upnpEnabled = enabled
    }

    /**
     * Posts a device_add_over_refresh_action event, then routes to the main activity path; this
     * screen is not finished here.
     */
    private fun navigateToMain() {
        MethodTrace.methodIn(36191)
        DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent()
        val postcard = ARouter.getInstance().build("/MainModule/activity/CCTVMainActivityPath")
        postcard.navigation()
        MethodTrace.methodOut(36191)
    }

    /**
     * Sends the bundle back with RESULT_OK and finishes only when the launching intent had a
     * bundle_key extra; without it nothing happens and the screen stays open.
     */
    private fun returnResult() {
        MethodTrace.methodIn(36182)
        if (intent.hasExtra("bundle_key")) {
            val data = Intent()
            data.putExtra("bundle_key", bundle)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        MethodTrace.methodOut(36182)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTrace.methodIn(36185)
        super.onActivityResult(requestCode, resultCode, data)
        // 5050 is the request code used when this screen opens the DDNS config screen, so an OK
        // from there reloads the configs for the same device.
        if (resultCode == Activity.RESULT_OK && requestCode == 5050) {
            ddnsConfigViewModel.queryDDNSConfigFromDB(device)
        }
        MethodTrace.methodOut(36185)
    }

    /**
     * Does not call super, so back leaves the screen only through returnResult, that is, only when
     * a bundle_key extra exists.
     */
    override fun onBackPressed() {
        MethodTrace.methodIn(36183)
        returnResult()
        MethodTrace.methodOut(36183)
    }

    private fun observeViewModel() {
        MethodTrace.methodIn(36181)
        // The dialog is not cancelable (false) and stays up until showLoading emits false.
        ddnsConfigViewModel.showLoading.observe(this, Observer { isShowLoading ->
            MethodTrace.methodIn(32154)
            if (isShowLoading) {
                showProgressDialog(R.string.common_msg_wait,false)
            } else {
                hideProgress()
            }
            MethodTrace.methodOut(32154)
        })
        ddnsConfigViewModel.toastTip.observe(this, Observer {
            MethodTrace.methodIn(27914)
            showToast(it)
            MethodTrace.methodOut(27914)
        })
        // Same navigation as the tv_ddns callback: a non-empty list opens the DDNS config screen
        // for a result with code 5050, while a null or empty list does nothing.
        ddnsConfigViewModel.ddnsConfigListLiveData.observe(this, Observer { ddnsConfigList ->
            MethodTrace.methodIn(28286)
            if (null != ddnsConfigList && ddnsConfigList.size > 0) {
                val postcard = ARouter.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                postcard.withSerializable("device", getDevice())
                postcard.withSerializable("ddns_info", ddnsConfigList)
                postcard.navigation(this, 5050)
            }
            MethodTrace.methodOut(28286)
        })
        MethodTrace.methodOut(36181)
    }

    private fun initData() {
        MethodTrace.methodIn(36180)
        if (intent.hasExtra("device")) {
            device = intent.getSerializableExtra("device") as Device?
        }
        if (intent.hasExtra("bundle_key")) {
            bundle = intent.getBundleExtra("bundle_key")
        }

        // NVRs with penetration ability offer adding channels instead of finishing
        val cloudDevice = device?.cloudDevice
        // The model match ignores case, and both it and DHPenetrate must hold; otherwise go-home
        // is hidden and done keeps its step label.
        if (cloudDevice != null && cloudDevice.deviceModel.equals("NVR", true)
                && cloudDevice.hasAbility("DHPenetrate")) {
            (getCachedView(R.id.tv_go_home) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.tv_done) as TextView).setText(R.string.device_add_add_channel)
        } else {
            (getCachedView(R.id.tv_go_home) as TextView).visibility = View.GONE
            (getCachedView(R.id.tv_done) as TextView).setText(R.string.smartconfig_step3)
        }

        //  upnp
        uPnPViewModel = if (device!!.id!! >= 1000000) {
            // Ids of 1000000 or more get UPnPDCloudViewModel, smaller ids UPnPLocalViewModel;
            // device and its id must be non-null here or the !! throws.
            ViewModelProvider(this).get(UPnPDCloudViewModel::class.java)
        } else {
            ViewModelProvider(this).get(UPnPLocalViewModel::class.java)
        }

        MethodTrace.methodOut(36180)
    }

    private fun initView() {
        MethodTrace.methodIn(36179)
        (getCachedView(R.id.title_center) as TextView).setText(R.string.device_add_title)
        (getCachedView(R.id.title_left_image) as ImageView).setBackgroundResource(R.drawable.title_btn_back)
        (getCachedView(R.id.title_left_image) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MethodTrace.methodIn(36898)
                MethodTrace.trackClick(v)
                onBackPressed()
                MethodTrace.methodOut(36898)
            }
        })

        //  upnp
        (getCachedView(R.id.item_view_upnp) as CommonItemView).showSwitch(true, upnpEnabled)
        (getCachedView(R.id.item_view_upnp) as CommonItemView).setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                MethodTrace.methodIn(23434)
                (getCachedView(R.id.item_view_upnp) as CommonItemView).showSwitch(true, !isOpen)
                setUpnpEnabled(!isOpen)
                MethodTrace.methodOut(23434)
            }

            override fun onTitleRightIconClick() {
                MethodTrace.methodIn(23435)
                val dmssMainProvider = ProviderLocator.getDmssMainProvider()
                // Opens the UPnP help document through the main provider, titled with
                // remote_net_setting_upnp.
                dmssMainProvider.openSaasLink(this@DeviceDDNSSettingActivity, "https://webview.help.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf", getString(R.string.remote_net_setting_upnp))
                MethodTrace.methodOut(23435)
            }
        })

        (getCachedView(R.id.tv_ddns) as TextView).setOnClickListener(this)
        (getCachedView(R.id.iv_ddns_help) as ImageView).setOnClickListener(this)
        (getCachedView(R.id.tv_done) as TextView).setOnClickListener(this)
        (getCachedView(R.id.tv_go_home) as TextView).setOnClickListener(this)
        MethodTrace.methodOut(36179)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTrace.methodIn(36178)
        super.onCreate(savedInstanceState)
        // Order matters: the DDNS view model must exist before observeViewModel, and the views are
        // wired before initData changes their visibility and text.
        setContentView(R.layout.activity_device_ddns_setting)
        ddnsConfigViewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        initView()
        initData()
        observeViewModel()
        MethodTrace.methodOut(36178)
    }

    override fun onClick(v: View?) {
        MethodTrace.methodIn(36189)
        MethodTrace.trackClick(v)
        val id = v?.id ?: -1
        if (id == R.id.tv_ddns) {
            if (null != device) {
                // Picks the analytics event by the same 1000000 id threshold that chooses the UPnP
                // view model.
                if (device!!.id!! >= 1000000) {
                    DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.account_device_add_ddns.toString())
                } else {
                    DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.local_device_add_ddns.toString())
                }
            }

            // Shown before the request starts; only the showLoading observer hides it.
            showProgressDialog(R.string.common_msg_wait,false)

            ddnsConfigViewModel.getDDNSConfig(device) { ddnsConfigList ->
                MethodTrace.methodIn(24818)
                if (null != ddnsConfigList && !ddnsConfigList.isEmpty()) {
                    val postcard = ARouter.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                    postcard.withSerializable("device", getDevice())
                    postcard.withSerializable("ddns_info", ddnsConfigList)
                    postcard.navigation(this, 5050)
                }
                MethodTrace.methodOut(24818)
            }

        } else if (id == R.id.iv_ddns_help) {
            val dmssMainProvider = ProviderLocator.getDmssMainProvider()
            dmssMainProvider.openSaasLink(this@DeviceDDNSSettingActivity, "https://webview.help.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf", getString(R.string.remote_net_setting_third_ddns))
        } else if (id == R.id.tv_done) {
            // do/while(false) lets each case break out early: no cloudDevice or a non-NVR model
            // returns the result, an NVR with DHPenetrate asks for linked channels instead, and an
            // NVR without it returns the result.
            do {
                if (device?.cloudDevice == null) {
                    returnResult()
                    break
                }
                val cloudDevice = device!!.cloudDevice
                val deviceType = cloudDevice.deviceModel
                if (deviceType.equals("NVR", true)) {
                    if (cloudDevice.hasAbility("DHPenetrate")) {
                        ddnsConfigViewModel.getLinkedChannels(device)
                    } else {
                        returnResult()
                    }
                    break
                }
                returnResult()
            } while (false)

            // Runs after the branch above in every case, even after returnResult has called
            // finish(), and sends the current upnpEnabled for the device.
            uPnPViewModel.setUPnPStatusAsync(device, upnpEnabled)
        } else if (id == R.id.tv_go_home) {
            // Go-home also pushes the UPnP choice, right after starting navigation to the main
            // screen.
            navigateToMain()
            uPnPViewModel.setUPnPStatusAsync(device, upnpEnabled)
        }
        MethodTrace.methodOut(36189)
    }

    /**
     * Stores findViewById results by id; a null lookup is stored too but still counts as a miss,
     * so a missing view is searched for again on each call.
     */
    fun getCachedView(id: Int): View? {
        MethodTrace.methodIn(36197)
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            viewCache!![id] = cachedView
        }
        MethodTrace.methodOut(36197)
        return cachedView
    }

    /**
     * Reports each window focus change to MethodTrace after the default handling.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        MethodTrace.trackWindowFocus(this, hasFocus)
    }
}
