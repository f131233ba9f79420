/*
 * Edits one entry from a device's list of DDNS settings and hands the edited values to a view
 * model to save. onCreate registers the view-model observers, then sets up the views, then reads
 * the device and the config list from the intent and fills the form from the entry at
 * currentIndex. The type row opens a bottom picker that changes currentIndex and refills the form.
 * The save button and the back prompt both call saveDdnsConfig, and the activity closes with
 * RESULT_OK only when the save-success live data emits true.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.trace.MethodTrace
import com.mm.android.DMSSHD.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.ext.BottomDialogItemClickListener
import com.mm.android.mobilecommon.ext.showBottomDialog
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonItemView
import android.widget.ImageView
import android.widget.TextView
import java.util.regex.Pattern

class DDNSConfigActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewModel: DDNSConfigViewModel
    private var device: Device? = null
    /**
     * Stays null until initData reads the intent extra. Entries are shown, compared and saved by
     * position, and currentIndex selects the one in use.
     */
    private var ddnsConfigs: ArrayList<DDNSConfig>? = null
    /**
     * Starts at 0 and is changed only by a picker selection. Readers guard it with getOrNull or a
     * size check, so an index past the end leaves the form alone and counts as unchanged.
     */
    private var currentIndex = 0
    private val title_center by lazy { findViewById<TextView>(R.id.title_center)!! }
    private val title_left_image by lazy { findViewById<ImageView>(R.id.title_left_image)!! }
    private val title_right_image by lazy { findViewById<ImageView>(R.id.title_right_image)!! }
    private val title_right_text by lazy { findViewById<TextView>(R.id.title_right_text)!! }
    private val item_view_type by lazy { findViewById<CommonItemView>(R.id.item_view_type)!! }
    private val item_view_ddns_switch by lazy { findViewById<CommonItemView>(R.id.item_view_ddns_switch)!! }
    private val tv_ddns_address by lazy { findViewById<TextView>(R.id.tv_ddns_address)!! }
    private val et_ddns_domain by lazy { findViewById<ClearPasswordEditText>(R.id.et_ddns_domain)!! }
    private val et_ddns_keep_time by lazy { findViewById<ClearPasswordEditText>(R.id.et_ddns_keep_time)!! }
    private val et_ddns_pwd by lazy { findViewById<ClearPasswordEditText>(R.id.et_ddns_pwd)!! }
    private val et_ddns_username by lazy { findViewById<EditText>(R.id.et_ddns_username)!! }

    /**
     * A single listener serves both the domain and keep-time fields and branches on the view id.
     * Only afterChanged does any work; the other two callbacks just open and close the trace.
     */
    private val textChangeListener = object : ClearPasswordEditText.ITextChangeListener {
        override fun beforeChanged(
            textView: EditText,
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            MethodTrace.begin(109321)
            MethodTrace.end(109321)
        }

        override fun onTextChanged(
            textView: EditText,
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            MethodTrace.begin(109322)
            MethodTrace.end(109322)
        }

        override fun afterChanged(textView: EditText, s: Editable) {
            MethodTrace.begin(109320)

            var text: String
            var newText: String
            when (textView.id) {
                //域名输入框过滤英文字母、数字、减号和点这四个特殊字符之外的所有字符
                R.id.et_ddns_domain -> {
                    text = et_ddns_domain.text.toString()
                    // Every character outside letters, digits, '.' and '-' is removed. For
                    // example, "my_host.com" becomes "myhost.com".
                    newText = Pattern.compile("[^a-zA-Z0-9.-]").matcher(text).replaceAll("").trim()
                    // The field is rewritten, and the cursor moved to the end, only when something
                    // was removed. Clean text keeps the user's cursor position.
                    if (text != newText) {
                        et_ddns_domain.setText(newText)
                        et_ddns_domain.setSelection(newText.length)
                    }
                }

                //有效时间，取值范围：0 ~ 2880, 超过2880删除末尾的数字
                R.id.et_ddns_keep_time -> {
                    text = et_ddns_keep_time.text.toString().trim()
                    try {
                        // Empty text counts as 0 and is left alone. "2881" parses above 2880, so
                        // its last digit is dropped and it becomes "288".
                        if ((if (text.isEmpty()) 0 else Integer.parseInt(text)) > 2880) {
                            newText = text.substring(0, text.length - 1)
                            et_ddns_keep_time.setText(newText)
                            et_ddns_keep_time.setSelection(newText.length)
                        }
                    } catch (exception: Exception) {

                    }
                }

            }
            MethodTrace.end(109320)
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        MethodTrace.begin(109922)
        val domain = et_ddns_domain.text.toString().trim()
        val pwd = et_ddns_pwd.text.toString().trim()
        val username = et_ddns_username.text.toString().trim()
        val keepTime = et_ddns_keep_time.text.toString().trim()

        // Compares the trimmed field text with the entry at currentIndex. Keep time is compared as
        // text, so "060" against a stored 60 counts as a change. A null or empty list means no
        // changes.
        ddnsConfigs?.apply {
            val config = getOrNull(currentIndex) ?: return@apply
            // The password is trimmed before comparison, so a stored password with leading or
            // trailing spaces always reads as changed.
            if (domain != config.domain
                || username != config.username
                || pwd != config.password
                || keepTime != config.keepTime.toString()
            ) {
                MethodTrace.end(109922)
                return true
            }

            // Only enable == 1 counts as on. Any other stored value is treated as off when matched
            // against the switch.
            if (item_view_ddns_switch.switchOpen != (config.enable == 1)) {
                MethodTrace.end(109922)
                return true
            }
        }
        MethodTrace.end(109922)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTrace.begin(109914)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ddns_config)
        // The view model is scoped to this activity. saveDdnsConfig and the observers below all
        // use this same instance.
        viewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        // Observers are attached before any data loads, so loading, toast and success events from
        // the save are never missed.
        observeViewModel()
        initView()
        initData()
        MethodTrace.end(109914)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        MethodTrace.trackWindowFocus(this, hasFocus)
    }

    private fun initView() {
        MethodTrace.begin(109915)
        title_center.text = resources.getString(
            R.string.remote_net_setting_third_ddns
        )
        title_left_image.also {
            it.setBackgroundResource(R.drawable.title_manage_back_btn)
            it.setOnClickListener(this@DDNSConfigActivity)
        }
        title_right_image.visibility = View.INVISIBLE

        title_right_text.also {
            it.text = it.resources.getString(R.string.common_save)
            it.visibility = View.VISIBLE
            it.setOnClickListener(this@DDNSConfigActivity)
        }

        item_view_type.setOnClickListener(this)

        item_view_ddns_switch.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                MethodTrace.begin(113093)
                // The click reports the switch's state before the tap, so showing !isOpen flips
                // it. The switchOpen value read at save and on back reflects this flip.
                item_view_ddns_switch.showSwitch(true, !isOpen)
                MethodTrace.end(113093)
            }

        })

        et_ddns_pwd.setNeedEye(true)
        et_ddns_keep_time.apply {
            // A numeric input type limits typing to digits. The text listener then only needs to
            // enforce the 2880 cap.
            this.inputType = InputType.TYPE_CLASS_NUMBER
            this.setTextChangeListener(textChangeListener)
        }
        et_ddns_domain.setTextChangeListener(textChangeListener)
        MethodTrace.end(109915)
    }

    private fun initData() {
        MethodTrace.begin(109916)
        // Either extra may be missing, and each then reads as null. With no list, showConfig
        // returns early and the form stays empty. With no device, save still runs but no event is
        // reported.
        device = intent.getSerializableExtra("device") as Device?
        ddnsConfigs = intent.getSerializableExtra("ddns_info") as ArrayList<DDNSConfig>?
        showConfig(currentIndex)
        MethodTrace.end(109916)
    }

    private fun saveDdnsConfig() {
        MethodTrace.begin(109921)
        // The type sent is the displayed label, which is the alias when one is set. The entry's
        // own type goes separately as the last argument and is null when there is no entry at
        // currentIndex.
        val type = item_view_type.rightContent.toString().trim()
        val address = tv_ddns_address.text.toString().trim()
        val domain = et_ddns_domain.text.toString().trim()
        val username = et_ddns_username.text.toString().trim()
        val pwd = et_ddns_pwd.text.toString().trim()
        val keepTime = et_ddns_keep_time.text.toString().trim()
        viewModel.setDDNSConfig(
            device, type,
            address,
            item_view_ddns_switch.switchOpen,
            domain, username,
            pwd, keepTime, ddnsConfigs?.getOrNull(currentIndex)?.type
        )
        MethodTrace.end(109921)
    }

    private fun showConfig(index: Int) {
        MethodTrace.begin(109917)

        ddnsConfigs?.apply {
            // An empty list or an out-of-range index returns without touching the views, so the
            // fields keep whatever they already showed.
            if (this.isNullOrEmpty() || this.size <= index) return@apply
            val config = this[index]
            item_view_type.showRightContent(
                if (TextUtils.isEmpty(config.alias)) {
                    config.type
                } else {
                    config.alias
                }
            )
            item_view_ddns_switch.also {
                it.showTitle(
                    if (TextUtils.isEmpty(config.alias)) config.type else config.alias
                )
                it.showSwitch(true, config.enable == 1)
            }

            tv_ddns_address.text = config.address
            et_ddns_domain.setText(config.domain)
            et_ddns_username.setText(config.username)
            et_ddns_pwd.setText(config.password)
            // The fields are filled with the same string forms that hasUnsavedChanges compares.
            // Right after a fresh display, back usually finds no change.
            et_ddns_keep_time.setText(config.keepTime.toString())
        }
        MethodTrace.end(109917)
    }

    private fun setProgressVisible(show: Boolean) {
        MethodTrace.begin(109919)
        if (show) {
            // The wait dialog is passed false, so the user cannot cancel it while the save is in
            // progress.
            showProgressDialog(R.string.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
        MethodTrace.end(109919)
    }

    private fun showConfigPicker(index: Int) {
        MethodTrace.begin(109924)

        val strings = mutableListOf<String>()
        ddnsConfigs?.apply {
            // Every entry with an empty alias is given its type as its alias. This changes the
            // list in place, so showConfig and later pickers show that alias from then on.
            for (ddnsConfig in this) {
                if (TextUtils.isEmpty(ddnsConfig.alias)) {
                    ddnsConfig.alias = ddnsConfig.type
                }
                strings.add(ddnsConfig.alias)
            }
        }
        // With no entries there is nothing to pick, so no dialog opens.
        if (strings.isEmpty()) {
            MethodTrace.end(109924)
            return
        }
        showBottomDialog(this, strings, object : BottomDialogItemClickListener {
            override fun itemClick(position: Int, content: String) {
                MethodTrace.begin(114369)
                // Labels are added one per entry in list order, so position maps straight to the
                // index in ddnsConfigs. An empty label is ignored.
                if (content.isEmpty()) {
                    MethodTrace.end(114369)
                    return
                }
                // Switching entries refills the form without a prompt, so unsaved edits to the
                // previous entry are lost.
                currentIndex = position
                showConfig(currentIndex)
                MethodTrace.end(114369)
            }

        })
        MethodTrace.end(109924)
    }

    private fun observeViewModel() {
        MethodTrace.begin(109918)
        viewModel.showLoading.observe(this, Observer {
            MethodTrace.begin(112000)
            MethodTrace.begin(112001)
            setProgressVisible(it)
            MethodTrace.end(112001)
            MethodTrace.end(112000)
        })
        viewModel.toastTip.observe(this, Observer {
            MethodTrace.begin(89782)
            MethodTrace.begin(89783)
            showToast(it)
            MethodTrace.end(89783)
            MethodTrace.end(89782)
        })
        viewModel.saveDDNSConfigSuccessLiveData.observe(this, Observer {
            MethodTrace.begin(61828)
            MethodTrace.begin(61829)
            // A false value is ignored and the activity stays open for another attempt.
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            MethodTrace.end(61829)
            MethodTrace.end(61828)
        })
        MethodTrace.end(109918)
    }

    override fun onBackPressed() {
        MethodTrace.begin(109923)

        if (hasUnsavedChanges()) {
            // Choosing Save only starts the save; the screen closes later through the success
            // observer. Choosing Cancel leaves without saving.
            CommonAlertDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setMessage(R.string.device_ddns_save_change_tip)
                .setPositiveButton(
                    R.string.common_save,
                    object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: CommonAlertDialog, which: Int) {
                            MethodTrace.begin(113967)
                            dialog.dismiss()
                            saveDdnsConfig()
                            MethodTrace.end(113967)
                        }
                    }
                )
                .setNegativeButton(
                    R.string.common_cancel,
                    object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: CommonAlertDialog, which: Int) {
                            MethodTrace.begin(65382)
                            dialog.dismiss()
                            // Calling the superclass skips this override, so the unsaved-changes
                            // check does not run again and the dialog does not reopen.
                            super@DDNSConfigActivity.onBackPressed()
                            MethodTrace.end(65382)
                        }
                    }
                )
                .show()
        } else {
            super.onBackPressed()
        }

        MethodTrace.end(109923)
    }

    override fun onClick(v: View?) {
        MethodTrace.begin(109920)
        MethodTrace.trackClick(v)

        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            R.id.title_left_image -> onBackPressed()
            R.id.title_right_text -> {
                device?.apply {
                    // The device id is checked against the 1000000 threshold to choose which of
                    // the two events is reported. The save itself runs the same way either way.
                    if (id >= 1000000) {
                        DHPerformanceEngine.uploadEventReport(
                            this@DDNSConfigActivity,
                            DHPerformanceEngine.EventID.account_device_add_ddns_save.toString()
                        )
                    } else {
                        DHPerformanceEngine.uploadEventReport(
                            this@DDNSConfigActivity,
                            DHPerformanceEngine.EventID.local_device_add_ddns_save.toString()
                        )
                    }
                }
                saveDdnsConfig()
            }

            R.id.item_view_type -> {
                // The picker rebuilds its labels from the whole list every time it opens. Its
                // selection replaces currentIndex.
                showConfigPicker(currentIndex)
            }
        }
        MethodTrace.end(109920)
    }

}
