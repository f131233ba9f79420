/*
 * Lets the user edit a flash light configuration for the device named by the "deviceId" extra,
 * starting from the object sent as the "flashLightInfo" extra, and saves it through ConfigManager.
 * onCreate loads data, builds views and then fills them, in that order, because refreshViews needs
 * both the config and the views. The weekday chooser (request 100) and time chooser (request 101)
 * return their picks to onActivityResult, which writes them into the config's time sections, and
 * the enable switch writes bEnable directly. A save is asynchronous and blocked from repeating by
 * the saving flag until OnSetNewDevConfigResult reports back.
 */
package com.mm.android.base.remoteconfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ralbera.util.AppUtils;
import app.ralbera.util.ErrorMessages;

import app.trace.MethodTrace;

import com.company.NetSDK.CFG_FLASH_LIGHT;
import com.company.NetSDK.CFG_TIME_SECTION;
import com.mm.android.DMSSHD.R;
import com.mm.android.base.views.DateSettingActivity;
import com.mm.android.base.views.WeekdayChooseActivity;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.commonconfig.ConfigManager;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;

public class FlashlightConfigActivity extends BaseActivity implements
		View.OnClickListener, ConfigManager.ConfigCallback {
	/**
	 * True from the moment a save is sent until its result arrives, so extra taps on save are
	 * ignored in between.
	 */
	private boolean saving = false;
	private CFG_FLASH_LIGHT flashLightConfig;
	private Device device;
	private ImageView enableButton;
	private RelativeLayout dateChooseLayout, timeChooseLayout;
	private TextView dateText, timeText;
	private String[] weekNames;
	
	/**
	 * A day counts as chosen only when slot 0 of that day has mask exactly 1; every chosen day
	 * except index 6 is followed by the comma string, so days 0 and 6 give weekNames[0], comma,
	 * weekNames[6].
	 */
	private String getUsefulDaysText() {
		MethodTrace.enter(630);
		StringBuffer tmpString = new StringBuffer();
		if (flashLightConfig == null) {
			String text = tmpString.toString();
			MethodTrace.exit(630);
			return text;
		}

		for (int i = 0; i < 7; ++i) {
			if (1 == flashLightConfig.stuTimeSection[i][0].dwRecordMask)
				if (i == 6) {
					tmpString.append(weekNames[i]);
				} else {
					tmpString.append(weekNames[i]
							+ getString(R.string.common_title_comma));
				}
		}
		String text = tmpString.toString();
		MethodTrace.exit(630);
		return text;
	}
	
	/**
	 * Applies the same mask-equals-1 rule as the label; the resulting list of indexes 0 to 6 is
	 * what the weekday chooser starts from.
	 */
	private ArrayList<Integer> getUsefulDayIndexes(CFG_TIME_SECTION[][] time) {
		MethodTrace.enter(627);
		ArrayList<Integer> usefulDays = new ArrayList<Integer>();
		for (int i = 0; i < 7; ++i) {
			if (1 == time[i][0].dwRecordMask) {
				usefulDays.add(i);
			}
		}
		MethodTrace.exit(627);
		return usefulDays;
	}

	private void initViews()
	{
		MethodTrace.enter(620);
		// 获取,设置标题
        TextView tv = (TextView) findViewById(R.id.title_center);
        tv.setText(R.string.remote_type_alarm_light);
        // 设置返回按钮
        ImageView back = (ImageView)findViewById(R.id.title_left_image);
        back.setBackgroundResource(R.drawable.title_btn_back);
        back.setOnClickListener(this);
        // 设置保存按钮
        ImageView save = (ImageView)findViewById(R.id.title_right_image);
        save.setVisibility(View.VISIBLE);
        save.setBackgroundResource(R.drawable.title_save_btn);
        save.setOnClickListener(this);
		
		enableButton = (ImageView) findViewById(R.id.enable_btn);
		findViewById(R.id.enable_layout).setOnClickListener(this);
		dateChooseLayout = (RelativeLayout) findViewById(R.id.date_choose);
		dateText = (TextView) findViewById(R.id.date_text);
		dateChooseLayout.setOnClickListener(this);

		timeChooseLayout = (RelativeLayout) findViewById(R.id.time_choose);
		timeText = (TextView) findViewById(R.id.time_text);
		timeChooseLayout.setOnClickListener(this);
		MethodTrace.exit(620);
	}

	private void refreshViews() {
		MethodTrace.enter(622);
		if (flashLightConfig == null) {
			MethodTrace.exit(622);
			return;
		}
		dateText.setText(getUsefulDaysText());
		enableButton.setSelected(flashLightConfig.bEnable);
		
		// Only day 0's first section is shown, since the time chooser writes one range into all
		// seven days.
		String tmpString = TimeUtils
				.TimeSetionToString(flashLightConfig.stuTimeSection[0][0]);
		timeText.setText(tmpString);
		MethodTrace.exit(622);
	}

	private void openWeekdayChooser() {
		MethodTrace.enter(634);
		Intent intent = new Intent();
		intent.putIntegerArrayListExtra("usefulDays",
				getUsefulDayIndexes(flashLightConfig.stuTimeSection));
		intent.putExtra("type", 2);
		intent.setClass(FlashlightConfigActivity.this,
				WeekdayChooseActivity.class);
		// Request code 100 is matched in onActivityResult, which reads the "usefulDays" list back.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.activity_right, R.anim.activity_left);
		MethodTrace.exit(634);
	}

	private void toggleEnable() {
		MethodTrace.enter(633);
		// The button's selected state, which refreshViews set from bEnable, decides the new value,
		// and both are flipped together so they stay equal.
		if (enableButton.isSelected()) {
			enableButton.setSelected(false);
			flashLightConfig.bEnable = false;
		} else {
			enableButton.setSelected(true);
			flashLightConfig.bEnable = true;
		}
		MethodTrace.exit(633);
	}
	
	private void openTimeChooser() {
		MethodTrace.enter(635);
		Intent intent = new Intent();
		// The text now shown is the chooser's starting value; it has the same begin-end form that
		// onActivityResult parses.
		intent.putExtra("time", timeText.getText().toString());
		intent.setClass(FlashlightConfigActivity.this, DateSettingActivity.class);
		startActivityForResult(intent, 101);
		overridePendingTransition(R.anim.activity_right, R.anim.activity_left);  
		MethodTrace.exit(635);
	}
	
	private void saveConfig() {
		MethodTrace.enter(638);
		if (saving) {
			MethodTrace.exit(638);
			return;
		}
		saving = true;
		showProgressDialog(R.string.common_msg_save_cfg, false);
		// Always channel 0 and config name "FlashLight"; the whole edited object is sent, and the
		// reply reaches OnSetNewDevConfigResult because initData registered this activity as the
		// ConfigManager callback.
		ConfigManager.instance().setNewDevConfigAsync(device, 0,
				"FlashLight", flashLightConfig);
		MethodTrace.exit(638);
	}

	private void initData() {
		MethodTrace.enter(619);
		ConfigManager.instance().setCallback(this);
		// Falls back to -1 when the extra is missing.
		int devID = getIntent().getIntExtra("deviceId", -1);
		device = DeviceManager.instance().getDeviceByID(devID);
		flashLightConfig = (CFG_FLASH_LIGHT) getIntent()
				.getSerializableExtra("flashLightInfo");
		weekNames = getResources().getStringArray(R.array.week_short);
		MethodTrace.exit(619);
	}

	private void closeActivity() {
		MethodTrace.enter(624);
		this.finish();
		overridePendingTransition(R.anim.activity_right_back, R.anim.activity_left_back);
		MethodTrace.exit(624);
	}

	/**
	 * 函数作用：获取新SDK接口信息回调
	 */
	@Override
	public void OnQueryNewSystemInfoResult(int channelID, int nError, Object o) {
	}

	/**
	 * 函数作用：获取配置信息回调
	 */
	@Override
	public void onGetNewDevConfigResult(int channelID, int nError, Object o) {
	}

	/**
	 * 函数作用：设置配置信息回调
	 */
	@Override
	public void OnSetNewDevConfigResult(int nError) {
		MethodTrace.enter(641);
		if (nError == 0) {
			showToast(R.string.common_msg_save_cfg_success, 20000);
		} else {
			// Any non-zero code shows the message for the fixed code 20004, not for the code
			// received.
			showToast(ErrorMessages.getErrorString(20004, this), 0);
		}
		hindProgressDialog();
		// Reset after either outcome so the user can save again.
		saving = false;
		MethodTrace.exit(641);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MethodTrace.enter(612);
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == RESULT_OK && data != null)
		{
			ArrayList<Integer> usefulDays = data.getIntegerArrayListExtra("usefulDays");
			// All seven days are rewritten: listed days get mask 1 and every other day 0, so a day
			// cleared in the chooser is switched off.
			for (int i = 0; i < 7; ++i) {
				if (usefulDays.contains(i)) {
					flashLightConfig.stuTimeSection[i][0].dwRecordMask = 1;
				} else {
					flashLightConfig.stuTimeSection[i][0].dwRecordMask = 0;
				}
			}
			dateText.setText(getUsefulDaysText());
		} else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			String time = data.getStringExtra("time");
			timeText.setText(time);
			// Expects begin and end joined by a dash, each as hours:minutes:seconds; for
			// "08:00:00-18:30:00" begin is 8, 0, 0 and end 18, 30, 0. Missing parts raise an index
			// error and non-numeric fields make Integer.valueOf throw.
			String[] split = time.split("-");
			String begin = split[0];
			String end = split[1];
			split = begin.split(":");
			String beginHour = split[0];
			String beginMin = split[1];
			String beginSec = split[2];
			split = end.split(":");
			String endHour = split[0];
			String endMin = split[1];
			String endSec = split[2];
			CFG_TIME_SECTION[][] time_section = flashLightConfig.stuTimeSection;
			// The same range goes into section 0 of every day, chosen or not, so the day mask
			// alone decides which days apply.
			for(int i = 0; i < 7; i++) {
				time_section[i][0].nBeginHour = Integer.valueOf(beginHour);
				time_section[i][0].nBeginMin = Integer.valueOf(beginMin);
				time_section[i][0].nBeginSec = Integer.valueOf(beginSec);
				time_section[i][0].nEndHour = Integer.valueOf(endHour);
				time_section[i][0].nEndMin = Integer.valueOf(endMin);
				time_section[i][0].nEndSec = Integer.valueOf(endSec);
			}
		}
		MethodTrace.exit(612);
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.traceWindowFocus(this, hasFocus);
    }

    @Override
    public void onClick(View v) {
		MethodTrace.enter(639);
		MethodTrace.traceClick(v);
		switch (v.getId()) {
		case R.id.title_left_image:
			closeActivity();
			break;
		case R.id.title_right_image:
			saveConfig();
			break;
		case R.id.enable_layout:
			toggleEnable();
			break;
		case R.id.date_choose:
			openWeekdayChooser();
			break;
		case R.id.time_choose:
			openTimeChooser();
			break;
		default:
			break;
		}
		MethodTrace.exit(639);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		MethodTrace.enter(605);
		super.onCreate(savedInstanceState);
        AppUtils.prepareStorage(this);
        setContentView(R.layout.flashlight_config);
        
		initData();
		initViews();
		refreshViews();
		MethodTrace.exit(605);
	}

	@Override
	protected void onDestroy() {
		MethodTrace.enter(615);
		super.onDestroy();
		MethodTrace.exit(615);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MethodTrace.enter(614);
		switch (keyCode) {
		// The back key takes the same path as the title back button, including the closing
		// animation, and reports the event as handled.
		case KeyEvent.KEYCODE_BACK:
			closeActivity();
			MethodTrace.exit(614);
	        return true;
	    default:
	        boolean handled = super.onKeyDown(keyCode, event);
	        MethodTrace.exit(614);
	        return handled;
		}
	}

	@Override
	protected void onPause() {
		MethodTrace.enter(616);
		super.onPause();
		MethodTrace.exit(616);
	}

	@Override
	protected void onResume() {
		MethodTrace.enter(618);
		super.onResume();
		MethodTrace.exit(618);
	}	
}
