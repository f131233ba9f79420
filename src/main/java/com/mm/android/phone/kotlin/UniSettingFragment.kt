/*
 * Drives the personal settings tab, which shows a signed-in header (name and round avatar) or a
 * sign-in prompt, a strip of recent local pictures, videos and files, and entries that open other
 * screens. Sign-in and upgrade state is read from the ProviderLocator providers, and
 * refreshLoginState re-reads it on every onResume and on logout; other bus events in
 * onMessageEvent update single parts. onActivityCreated runs initData before initListeners,
 * because initData assigns mTitleVg and the listeners use it. The presenter's loadLocalFiles(9)
 * answers through updateFileList. The avatar comes from the on-disk cache in loadHeadImage or from
 * ThumbnailLoader through onThumbnailLoaded, and both paths pass it through toCircleBitmap.
 */
package com.mm.android.phone.kotlin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.login.constant.LoginTypes
import app.provider.impl.PadDeviceLauncher
import app.cache.thumb.ThumbnailLoader
import app.ralbera.util.AppUtils
import app.provider.ProviderLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.DMSSHD.R
import com.mm.android.devicemodule.devicemanager_phone.p_home.GenerateDevicecardActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceShareActivity
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog
import com.mm.android.messagemodule.phone.PersonMessageActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.BitmapHelper
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.widget.MyIconTitleViewGroup
import com.mm.android.phone.account.QRCodeActivity
import com.mm.android.phone.account.UserAccountInfoActivity
import com.mm.android.phone.kotlin.adapter.MyVideoAndImageFileAdapter
import com.mm.android.phone.kotlin.bean.FileItem
import com.mm.android.phone.kotlin.contract.IUniSettingPresenter
import com.mm.android.phone.kotlin.contract.IUniSettingView
import com.mm.android.phone.kotlin.presenter.UniSettingFragmentPresenter
import com.mm.android.phone.main.CCTVMainActivity
import com.mm.android.phone.me.checkTool.CheckToolActivity
import com.mm.android.phone.more.PasswordSettingActivity
import com.mm.buss.commonmodule.device.callback.LaunchResultHandler
import com.nostra13.universalimageloader.core.download.ImageDownloader
import java.io.File
import java.util.ArrayList
import me.weyye.hipermission.HiPermission

/**
 * Implements ThumbnailLoader.ThumbnailCallback so loadHeadImage can hand itself to
 * ThumbnailLoader, and IUniSettingView so the presenter built in initPresenter can call
 * updateFileList back.
 */
class UniSettingFragment : BaseMvpFragment<IUniSettingPresenter>(), ThumbnailLoader.ThumbnailCallback, IUniSettingView {
    /**
     * Request code for UserAccountInfoActivity when it is opened from the avatar or the name.
     * onActivityResult schedules gotoLogin only when that screen returns RESULT_OK with this code.
     */
    private val requestCode = 20000
    /**
     * Starts from the "needShowUpgrade" argument, is overwritten by CHECKUPGRADERESULT_ACTION
     * events and is cleared on logout. It gates the about red dot and is passed to the about
     * screen.
     */
    private var needShowUpgrade = false
    /**
     * Set only by CHECKUPGRADERESULT_ACTION2 events from their "isImouLC" extra. The share and
     * deposit click handlers read it through isNeedUpdateTip.
     */
    private var needUpdateTip = false
    /**
     * Bound to the main looper, so the delayed gotoLogin posted from onActivityResult runs on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned from title_vg in initData. initListeners reads it, so calling initListeners before
     * initData makes the lateinit access throw.
     */
    lateinit var mTitleVg: MyIconTitleViewGroup

    /******视频-图片-文件******/
    private var fileAdapter: MyVideoAndImageFileAdapter? = null
    /**
     * Backing list of the file strip. updateFileList clears and refills this same object, and this
     * object is the one handed to the adapter when the adapter is first built.
     */
    private var fileItems = ArrayList<FileItem>()

    /**
     * Each lazy view below is looked up once, on first access, and then cached for the life of
     * this fragment object. Reading one before a view exists makes view!! throw, and a missing id
     * makes the trailing !! throw.
     */
    private val title by lazy { view!!.findViewById<View>(R.id.title)!! }
    private val title_left_image by lazy { view!!.findViewById<View>(R.id.title_left_image)!! }
    private val title_center by lazy { view!!.findViewById<TextView>(R.id.title_center)!! }
    private val login_area by lazy { view!!.findViewById<View>(R.id.login_area)!! }
    private val title_vg by lazy { view!!.findViewById<MyIconTitleViewGroup>(R.id.title_vg)!! }
    private val logined_layout by lazy { view!!.findViewById<View>(R.id.logined_layout)!! }
    private val logining_layout by lazy { view!!.findViewById<View>(R.id.logining_layout)!! }
    private val logined_icon by lazy { view!!.findViewById<ImageView>(R.id.logined_icon)!! }
    private val logined_name by lazy { view!!.findViewById<TextView>(R.id.logined_name)!! }
    private val arrorw_next_iv by lazy { view!!.findViewById<View>(R.id.arrorw_next_iv)!! }
    private val logining_btn by lazy { view!!.findViewById<View>(R.id.logining_btn)!! }
    private val my_part2_ll by lazy { view!!.findViewById<View>(R.id.my_part2_ll)!! }
    private val my_scrollview by lazy { view!!.findViewById<ScrollView>(R.id.my_scrollview)!! }
    private val user_card by lazy { view!!.findViewById<View>(R.id.user_card)!! }
    private val my_file_tv by lazy { view!!.findViewById<View>(R.id.my_file_tv)!! }
    private val my_file_arrow by lazy { view!!.findViewById<View>(R.id.my_file_arrow)!! }
    private val my_file_content by lazy { view!!.findViewById<TextView>(R.id.my_file_content)!! }
    private val my_file_content_rv by lazy { view!!.findViewById<RecyclerView>(R.id.my_file_content_rv)!! }
    private val favorite_ll by lazy { view!!.findViewById<View>(R.id.favorite_ll)!! }
    private val local_config by lazy { view!!.findViewById<View>(R.id.local_config)!! }
    private val general_setting by lazy { view!!.findViewById<View>(R.id.general_setting)!! }
    private val sys_msg by lazy { view!!.findViewById<View>(R.id.sys_msg)!! }
    private val pwd_protect by lazy { view!!.findViewById<View>(R.id.pwd_protect)!! }
    private val ll_maintain_service by lazy { view!!.findViewById<View>(R.id.ll_maintain_service)!! }
    private val line by lazy { view!!.findViewById<View>(R.id.line)!! }
    private val help by lazy { view!!.findViewById<View>(R.id.help)!! }
    private val help_des by lazy { view!!.findViewById<TextView>(R.id.help_des)!! }
    private val suggestion_feedback by lazy { view!!.findViewById<View>(R.id.suggestion_feedback)!! }
    private val mine_setting_privacy by lazy { view!!.findViewById<View>(R.id.mine_setting_privacy)!! }
    private val about by lazy { view!!.findViewById<View>(R.id.about)!! }
    private val about_red_img by lazy { view!!.findViewById<View>(R.id.about_red_img)!! }
    private val more_func by lazy { view!!.findViewById<View>(R.id.more_func)!! }
    private val check_tool by lazy { view!!.findViewById<View>(R.id.check_tool)!! }
    private val device_share_ll by lazy { view!!.findViewById<View>(R.id.device_share_ll)!! }
    private val device_multi_deposit_ll by lazy { view!!.findViewById<View>(R.id.device_multi_deposit_ll)!! }
    private val create_device_card_ll by lazy { view!!.findViewById<View>(R.id.create_device_card_ll)!! }

    /**
     * 更新是否显示设备维保
     */
    private fun updateMaintainVisibility() {
        // The maintenance entry and its divider are shown together, and only when the app is
        // online and appVersionCode equals 101.
        val isVisibile = (ProviderLocator.getAppProvider().isOnline && ProviderLocator.getAppProvider().appVersionCode == 101)
        ll_maintain_service.visibility = if (isVisibile) View.VISIBLE else View.GONE
        line.visibility = if (isVisibile) View.VISIBLE else View.GONE
    }

    //设置头像
    private fun loadHeadImage() {
        // Skipped when no user is signed in, so the default icon that refreshLoginState sets for
        // that state is kept.
        if (!TextUtils.isEmpty(ProviderLocator.getUserProvider().userId)) {
            // Runs on a worker thread because reading the file and decoding the bitmap block.
            // Every view change is posted back through runOnUiThread.
            Thread(Runnable {
                // The cached file is read only when storage write permission is held. Without it,
                // the code goes straight to the remote check below.
                if (HiPermission.b(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val thumbDir = SDCardUtil.getThumbPath()
                    // The cache file name is the lowercased userId text plus ".0".
                    val mPhotoFile = File(thumbDir, "${ProviderLocator.getUserProvider().userId.toString().lowercase()}.0")
                    if (mPhotoFile.exists()) {
                        LogHelper.d("blue", "mPhotoFile exist", null)
                        val imagePath = ImageDownloader.Scheme.FILE.wrap(mPhotoFile.path)
                        if (!TextUtils.isEmpty(imagePath)) {
                            val bitmap = BitmapHelper.getImage(mPhotoFile.path)
                            // Decoding can yield null; then both image views keep whatever they
                            // showed before.
                            if (bitmap != null) {
                                val circleBitmap = toCircleBitmap(bitmap)
                                activity?.runOnUiThread {
                                    logined_icon?.setImageBitmap(circleBitmap)
                                    title_vg.mIconIv.setImageBitmap(circleBitmap)
                                }
                            }
                        }
                    } else {
                        ProviderLocator.getUserProvider().checkAccount("")
                        LogHelper.d("blue", "mPhotoFile not exist", null)
                    }
                }
                // This remote step runs whether or not the cached file was found, so a cached
                // image shown first can later be replaced by the one delivered to
                // onThumbnailLoaded. It needs CommonHelper.isLoadPhoto() to be true and a URL
                // starting with "http", a prefix that "https" also matches.
                val mUserInfo = ProviderLocator.getUserProvider().userInfo
                val remoteImg = mUserInfo.headIconUrl
                LogHelper.d("blue", "handleHeadImg = $remoteImg", null)
                if (CommonHelper.isLoadPhoto()) {
                    if (remoteImg.startsWith("http")) {
                        LogHelper.d("blue", "handleHeadImg reload", null)
                        ThumbnailLoader.loadThumbnail(this@UniSettingFragment, remoteImg)
                    }
                }
            }).start()
        }
    }

    private fun updateAboutRedDot() {
        // The red dot needs all four conditions: an upgrade flagged, local data loaded,
        // appVersionCode 100 and a non-empty userId. For example, needShowUpgrade true with no
        // user signed in keeps it hidden.
        val isVisibile = (needShowUpgrade && ProviderLocator.getDmssLocalDataProvider().isDataLoaded
                && ProviderLocator.getAppProvider().appVersionCode == 100
                && !TextUtils.isEmpty(ProviderLocator.getUserProvider().userId))
        about_red_img.visibility = if (isVisibile) View.VISIBLE else View.GONE
    }

    /**
     * 获取设备列表
     */
    private val deviceList: List<Device>
        get() = if (mActivity is CCTVMainActivity<*>) {
            (mActivity as CCTVMainActivity<*>).devices
        } else {
            // Any host other than CCTVMainActivity gives an empty list, so the deposit and export
            // screens then receive no devices.
            ArrayList()
        }

    /**
     * Used by the title group's name, icon and arrow. Unlike the avatar and name listeners, it
     * opens account info without requestCode, so a result from that screen never triggers
     * gotoLogin.
     */
    private fun onUserInfoClick() {
        if (TextUtils.isEmpty(ProviderLocator.getUserProvider().userId)) {
            gotoLogin()
        } else {
            goToActivity(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"))
        }
    }

    private fun gotoLogin() {
        // Reports the event, sets the app status, initialises the SaaS client, stores the
        // login-type preference and then navigates, in that order.
        DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_login.toString())
        // The status becomes 101 when local data is already loaded and 100 otherwise.
        if (ProviderLocator.getDmssLocalDataProvider().isDataLoaded) {
            ProviderLocator.getAppProvider().setAppStatus(101)
        } else {
            ProviderLocator.getAppProvider().setAppStatus(100)
        }
        ProviderLocator.getSaasProvider().initClient(ProviderLocator.getAppProvider().deviceId, "phone", "", "", "", AppUtils.getVersionName(activity), 1)
        ProviderLocator.getAppProvider().setPreference(LoginTypes.KEY, LoginTypes.VALUE)
        // greenChannel makes ARouter skip its interceptors for this jump. The "from" value 0 and
        // the slide animations travel with it.
        ARouter.getInstance().build("/UserModule/activity/UserLoginActivity").withTransition(R.anim.activity_right, R.anim.activity_left).withInt("from", 0).greenChannel().navigation(activity)
    }

    /**
     * Function Description
     * 登录界面刷新
     */
    private fun refreshLoginState() {
        // Rebuilds the whole header and list state from the providers; onResume and the logout
        // event call it.
        updateMaintainVisibility()
        // A blank userId counts as signed out. logined_layout and logining_layout always get
        // opposite visibility here.
        val isLostLogin = TextUtils.isEmpty(ProviderLocator.getUserProvider().userId)
        logined_layout.visibility = if (isLostLogin) {
            View.GONE
        } else {
            View.VISIBLE
        }
        logining_layout.visibility = if (isLostLogin) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val userInfo = ProviderLocator.getUserProvider().userInfo
        // The nickname falls back to the email when it is empty; when signed out, the label is
        // blanked whatever the name is.
        var name: String = userInfo.nickName
        if (TextUtils.isEmpty(name)) {
            name = userInfo.email
        }
        logined_name.text = if (isLostLogin) {
            ""
        } else {
            name
        }
        // my_part2_ll is anchored below whichever header is visible. Each branch sets the BELOW
        // rule again, which replaces the earlier anchor for that verb.
        if (isLostLogin) {
            (my_part2_ll.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.logining_layout)
            title_vg.setLoginName(mContext.getString(R.string.my_module_not_login))
            title_vg.mIconIv.setImageResource(R.drawable.me_body_account)
        } else {
            (my_part2_ll.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.logined_layout)
            title_vg.setLoginName(name)
        }

        // When the OEM build needs no cloud account, both headers are hidden, overriding the
        // visibility set above.
        if (!OEMMoudle.instance().isNeedCloudAccount) {
            logined_layout.visibility = View.GONE
            logining_layout.visibility = View.GONE
        }
        // When this condition holds, a plain title bar with the settings caption replaces the
        // login area. Otherwise the title bar is hidden and the login area is shown.
        if ("Pad" == "EasyViewerLite" || "Pad" == "Lite" || ProviderLocator.getDmssLocalDataProvider().isActive) {
            title.visibility = View.VISIBLE
            title_left_image.visibility = View.GONE
            title_center.setText(R.string.common_setting)
            login_area.visibility = View.GONE
            local_config.setBackgroundResource(R.drawable.cameralist_list_bg_selector)
        } else {
            title.visibility = View.GONE
            login_area.visibility = View.VISIBLE
            local_config.setBackgroundResource(R.drawable.cameralist_list_bg_selector)
        }
        if (OEMMoudle.instance().isCustomVersion) {
            help_des.text = getString(R.string.fun_help)
        }

        // Every refresh reloads the avatar, recomputes the red dot and asks again for local files.
        // The limit 9 matches the nine entries that updateFileList keeps.
        loadHeadImage()
        updateAboutRedDot()
        mPresenter.loadLocalFiles(9)

        // Deposit visibility comes from a stored flag whose default is true, so the entry is shown
        // until a false value has been saved.
        device_multi_deposit_ll.visibility = if (SPUtils.get("select_country_support_deposit", "is_support_deposit", true) as Boolean) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Called by ThumbnailLoader after loadHeadImage requests the remote avatar. A null bitmap
     * makes bitmap!! throw. The circle conversion runs on the calling thread, and only
     * setImageBitmap is posted to the UI thread.
     */
    override fun onThumbnailLoaded(bitmap: Bitmap?) {
        val bitmapResult = toCircleBitmap(bitmap!!)
        activity?.runOnUiThread {
            logined_icon?.setImageBitmap(bitmapResult)
            title_vg.mIconIv.setImageBitmap(bitmapResult)
        }
    }

    /**
     * Read by the share and deposit click handlers to choose their branch.
     */
    fun isNeedUpdateTip(): Boolean = needUpdateTip

    override fun initData() {
        if (arguments != null) {
            // Bundle.getBoolean returns false for an absent key, so missing arguments leave the
            // flag false.
            needShowUpgrade = arguments?.getBoolean("needShowUpgrade") as Boolean
        }
        mTitleVg = title_vg
        // First file request; refreshLoginState requests the files again on each onResume.
        mPresenter.loadLocalFiles(9)
    }

    override fun initPresenter() {
        // The presenter gets this fragment as its view and calls updateFileList on it.
        mPresenter = UniSettingFragmentPresenter(this, mContext)
    }

    override fun initView(view: View) {
        // Same stored-flag check as in refreshLoginState, so the deposit entry is already correct
        // before the first onResume.
        device_multi_deposit_ll.visibility = if (SPUtils.get("select_country_support_deposit", "is_support_deposit", true) as Boolean) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Needs API 23 because initListeners uses View.setOnScrollChangeListener, which was added in
     * that level.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initData must come first because it assigns mTitleVg, which initListeners uses.
        initData()
        initListeners()
    }

    override fun onActivityResult(reqCode: Int, resultCodes: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCodes, data)
        // Request code 124 with data runs handleResetResult on its "result" extra. The two checks
        // are independent, so each result is tested against both.
        if (reqCode == 124 && data != null) {
            handleResetResult(data)
        }
        if (resultCodes == Activity.RESULT_OK && reqCode == requestCode) {
            // gotoLogin runs 100 ms later on the main handler rather than inside this callback.
            handler.postDelayed({ gotoLogin() }, 100)
        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar to this tab's top color; onHiddenChanged swaps it when the tab is
        // hidden or shown again.
        StatusBarUtils.setStatusBarColor(activity,resources.getColor(R.color.color_me_top_bg_n))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root element's layout attributes are not applied
        // against any container.
        return inflater.inflate(R.layout.uni_setting_layout_new, null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden){
            // Hiding restores the common list background color, and showing again restores the
            // same top color set in onCreate.
            StatusBarUtils.setStatusBarColor(activity, resources.getColor(R.color.color_common_all_page_list_bg))
        }else{
            StatusBarUtils.setStatusBarColor(activity,resources.getColor(R.color.color_me_top_bg_n))
        }
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)

        // This check comes first for every event type and ignores case. A null event makes event!!
        // throw.
        if ("device_list_smooth_scroll_top".equals(event!!.code, ignoreCase = true)) {
            my_scrollview.smoothScrollTo(0, 0)
        } else if (event is DMSSCommonEvent) {
            //设置头像
            if (DMSSCommonEvent.USER_HEAD_IMG_UPDATE == event.code) {
                loadHeadImage()
            } else if (DMSSCommonEvent.UPDATE_PLATFORM_ACTION == event.code) {
                updateAboutRedDot()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION == event.code) {
                // A missing bundle keeps the previous flag, but the red dot is recomputed anyway.
                if (event.bundle != null) {
                    needShowUpgrade = event.bundle.getBoolean("bool_param")
                }
                updateAboutRedDot()
            } else if (DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2.equals(event.code, ignoreCase = true)) {
                // An absent "isImouLC" key yields false, which clears the tip flag.
                needUpdateTip = event.bundle.getBoolean("isImouLC", false)
            } else if (DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE == event.code) {
                //删除本地录像或者图片后刷新对应文件
                mPresenter.loadLocalFiles(9)
            }
        } else if (event is LogoutSuccessEvent) {
            // On logout, the view is refreshed first; then the upgrade flag and red dot are forced
            // off, overriding what updateAboutRedDot set inside refreshLoginState.
            refreshLoginState()
            needShowUpgrade = false
            about_red_img.visibility = View.GONE
        }else if(event is DeviceManagerCommonEvent){
            // For DeviceManagerCommonEvent, only the displayed name is refreshed, with the same
            // nickname-then-email fallback as refreshLoginState.
            val verified = ProviderLocator.getUserProvider().userInfo
            val nickName = verified.nickName
            if (TextUtils.isEmpty(nickName)) {
                logined_name.text = verified.email
            }else{
                logined_name.text = nickName
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A full refresh runs on every resume; after it, the QR user card is hidden for
        // third-party accounts and shown otherwise.
        refreshLoginState()
        if (isThirdAccount()){
            user_card.visibility = View.GONE
        }else{
            user_card.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleResetResult(intent: Intent) {
        // The progress dialog stays up until launchPadTask calls onResult, and it is dismissed
        // there on both outcomes.
        showProgressDialog(R.layout.common_progressdialog_layout)
        PadDeviceLauncher.launchPadTask(object : LaunchResultHandler {
            override fun onResult(resultCode: Int, failCode: String?) {
                dismissProgressDialog()
                // resultCode 1 means success. Any other code shows the failure text with failCode
                // in parentheses; a null failCode prints as "(null)" through string concatenation.
                if (resultCode == 1) {
                    toast(R.string.more_reset_request_success, 20000)
                } else {
                    toast(getString(R.string.more_reset_request_failed) + "(" + failCode + ")", 0)
                }
            }
        }, intent.getStringExtra("result"), "Pad")
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initListeners() {
        // The listeners are bound once per onActivityCreated.
        logining_btn.setOnClickListener {
            gotoLogin()
        }
        logined_icon.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            // Only these two launches use requestCode, so only a RESULT_OK from here leads to the
            // delayed gotoLogin.
            goToActivityForResult(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"), requestCode)
        }
        logined_name.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            goToActivityForResult(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"), requestCode)
        }
        user_card.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_qr_code.toString())
            goToActivity(Intent(context, QRCodeActivity::class.java))
        }
        local_config.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_setting.toString())

            goToActivity(Intent(context, UniLocalSettingActivity::class.java))
        }
        general_setting.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_general_setting.toString())
            goToActivity(Intent(context, UniGeneralSettingActivity::class.java))
        }
        sys_msg.setOnClickListener {
            goToActivity(Intent(context, PersonMessageActivity::class.java))
        }
        pwd_protect.setOnClickListener {
            // Started with request code 1, which onActivityResult does not act on.
            goToActivityForResult( Intent(context, PasswordSettingActivity::class.java), 1)
        }
        ll_maintain_service.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_maintain_service.toString())
            goToActivity(MaintainServiceActivity::class.java)
        }
        help.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_help.toString())
            goToActivity(Intent(context, UniNewHelperActivity::class.java))
        }
        suggestion_feedback.setOnClickListener {
            goToActivity(Intent(context, UniFeedbackActivity::class.java))
        }
        mine_setting_privacy.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_privacy.toString())
            goToActivity(Intent(context, UniPrivacyActivity::class.java))
        }
        about.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_about.toString())
            val intent = Intent(context, UniAboutActivity::class.java)
            // Passes the current upgrade flag so the about screen can show the same state as the
            // red dot.
            intent.putExtra("needShowUpgrade", isNeedShowUpgrade())
            goToActivity(intent)
        }
        more_func.setOnClickListener {
            goToActivity(Intent(context, UniMoreFuncActivity::class.java))
        }
        check_tool.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_tool_housekeeper.toString())
            goToActivity(Intent(context, CheckToolActivity::class.java))
        }
        // Launch arguments: general_goto equal to 1 opens general settings at once, and sys_push
        // is checked 300 ms later to open messages, so with both set the message screen opens
        // last.
        if (arguments != null) {
            if (arguments!!.getInt("general_goto", -1) == 1) {
                goToActivity(Intent(context, UniGeneralSettingActivity::class.java))
            }
            Handler().postDelayed({
                if (arguments!!.getBoolean("sys_push")) {
                    goToActivity(Intent(context, PersonMessageActivity::class.java))
                }
            }, 300)
        }
        // The title group's name, icon and arrow all route through onUserInfoClick, which decides
        // between sign-in and account info.
        mTitleVg.mUserNameTv.setOnClickListener { onUserInfoClick() }
        mTitleVg.mIconIv.setOnClickListener { onUserInfoClick() }
        mTitleVg.mArrowIv.setOnClickListener { onUserInfoClick() }
        device_share_ll.setOnClickListener {
            // Unverified users are sent to sign-in first. When verified, appVersionCode 100 with
            // no update tip and loaded data opens loginClass. Every other case, for example code
            // 100 with data not loaded, falls through to HomeDeviceShareActivity.
            if (!ProviderLocator.getUserProvider().isVerified) {
                gotoLogin()
                return@setOnClickListener
            }

            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_device_share.toString())
            if (ProviderLocator.getAppProvider().appVersionCode == 100 && !isNeedUpdateTip()) {
                if (ProviderLocator.getDmssLocalDataProvider().isDataLoaded) {
                    goToActivity(ProviderLocator.getDmssCompatibleProvider().loginClass)
                    return@setOnClickListener
                }
            }
            val intent = Intent(context, HomeDeviceShareActivity::class.java)
            goToActivity(intent)
        }
        device_multi_deposit_ll.setOnClickListener {
            if (!ProviderLocator.getUserProvider().isVerified) {
                gotoLogin()
                return@setOnClickListener
            }

            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_batch_managed.toString())
            // With appVersionCode 100 and data not loaded, a toast is shown whatever the tip flag.
            // With data loaded, the tip flag chooses between a non-cancelable UpdateTipDialog and
            // loginClass. Any other code opens MultiDepositActivity with the devices.
            if (ProviderLocator.getAppProvider().appVersionCode == 100) {
                if (isNeedUpdateTip()) {
                    if (!ProviderLocator.getDmssLocalDataProvider().isDataLoaded) {
                        Toast.makeText(mContext, getString(R.string.verify_pwd_not_support), Toast.LENGTH_LONG).show()
                    } else {
                        val tipDialog = UpdateTipDialog(activity)
                        tipDialog.isCancelable = false
                        tipDialog.show(activity!!.supportFragmentManager, "UpdateTipDialog")
                    }
                } else {
                    if (!ProviderLocator.getDmssLocalDataProvider().isDataLoaded) {
                        Toast.makeText(mContext, getString(R.string.verify_pwd_not_support), Toast.LENGTH_LONG).show()
                    } else {
                        goToActivity(ProviderLocator.getDmssCompatibleProvider().loginClass)
                    }
                }
            } else {
                val intent = Intent(context, MultiDepositActivity::class.java)
                // Casting to ArrayList selects the putExtra(String, Serializable) overload for the
                // device list.
                intent.putExtra("devices", deviceList as ArrayList<Device>)
                goToActivity(intent)
            }
        }
        //设备导出
        create_device_card_ll.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_device_export.toString())
            val intent = Intent(context, GenerateDevicecardActivity::class.java)
            // Export receives the same device list as deposit, through the same cast.
            intent.putExtra("devices", deviceList as ArrayList<Device>)
            goToActivity(intent)
        }

        //我的文件
        my_file_tv.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_files.toString())
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            val intent = Intent(mContext, ProviderLocator.getDmssCompatibleProvider().deviceClass)
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        //推进我的文件
        my_file_arrow.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_files.toString())
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            val intent = Intent(mContext, ProviderLocator.getDmssCompatibleProvider().deviceClass)
            intent.putExtra("index_type", 6)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        // Every scroll change forwards the vertical offset to the title group.
        my_scrollview.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mTitleVg.setTitleScrollY(scrollY)
        })

        // Same target class as the file entries, but with index_type 8.
        favorite_ll.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.home_menu_favorite.toString())
            val intent = Intent(mContext, ProviderLocator.getDmssCompatibleProvider().deviceClass)
            intent.putExtra("index_type", 8)
            val bundle = Bundle()
            bundle.putBoolean("from_home_page", false)
            intent.putExtra("index_params", bundle)
            goToActivity(intent)
        }
        // 箭头跳转到个人信息界面
        arrorw_next_iv.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(context, DHPerformanceEngine.EventID.mine_account_manager.toString())
            goToActivity(Intent(context, UserAccountInfoActivity::class.java).putExtra("from", "0"))
        }

    }

    /**
     * Keeps at most nine file entries plus one trailing marker. An empty list gives just
     * FileItem(4, null). Five files give those five plus FileItem(3, null), six entries in all.
     * Twelve files give indices 0 to 8 plus FileItem(3, null), ten entries in all.
     */
    override fun updateFileList(imagePathList: ArrayList<String>, videoPathList: ArrayList<String>, filePathList: ArrayList<FileItem>) {
        // The caption counts all image and video paths received, not the capped strip.
        my_file_content.text = String.format(getString(R.string.my_module_picture_and_video), imagePathList.size, videoPathList.size)
        fileItems.clear()
        if(filePathList.isEmpty()){
            filePathList.let { fileItems.addAll(it) }
            fileItems.add(FileItem(4, null))
        }else if (filePathList.size <= 9) {
            filePathList.let {
                fileItems.addAll(it)
                fileItems.add(FileItem(3, null))
            }
        } else {
            for (i in 0..8) {
                fileItems.add(filePathList.get(i))
            }
            fileItems.add(FileItem(3, null))
        }
        // The adapter and its horizontal layout manager are built once. Later calls only pass the
        // new image paths and notifyDataSetChanged after fileItems has been refilled.
        if (fileAdapter == null) {
            fileAdapter = MyVideoAndImageFileAdapter(fileItems, mContext, this, imagePathList)
            val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // Views are returned to the recycled pool when the RecyclerView detaches from its
            // window.
            layoutManager.setRecycleChildrenOnDetach(true)
            my_file_content_rv.layoutManager = layoutManager
            my_file_content_rv.adapter = fileAdapter
        } else {
            fileAdapter!!.setImagePathList(imagePathList)
            fileAdapter!!.notifyDataSetChanged()
        }
    }

    fun isNeedShowUpgrade(): Boolean = needShowUpgrade

    /**
     * The output is always 400 by 400, whatever the input shape, so non-square input is stretched;
     * for example, an 800 by 600 bitmap is squeezed to 400 by 400 before masking.
     */
    fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        val width = 400
        val height = 400
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        val target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Draws an opaque circle of radius 200 at (200, 200) on the transparent target; this
        // circle becomes the mask.
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (Math.min(width, height) / 2).toFloat(), paint)

        // reset drops the anti-alias flag and any earlier mode before the bitmap is drawn.
        paint.reset()
        // SRC_IN keeps the scaled picture only where the circle was drawn, so the corners outside
        // it stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(scaledBitmap, 0.toFloat(), 0.toFloat(), paint)
        return target
    }
}
