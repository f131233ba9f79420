/*
 * Sets the time zone and summer time for one device and leaves the logic to
 * TimeZoneSettingsPresenter. The activity serves as the presenter's view, through setters and
 * switch getters, and as the click handler for every control. onCreate reads the device and mode
 * from the intent, then setupViews builds the presenter and wires the clicks. Sub-screens start
 * with request code 158 for zone selection and 160 for summer time, and every result goes straight
 * to presenter.handleActivityResult. Mode 1 hides the default-setting section and has the
 * presenter fetch the device time at once.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.ControlPanel;
import app.cloud.timesettings.TimeZoneSettingsPresenter;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

/**
 * Time zone and summer-time settings for the device in the "deviceEntity" extra. The switch states
 * live only in the views' selected flags, which the presenter reads through isDefaultSetOn and
 * isSummerTimeOn.
 */
public class CloudDeviceTimeZoneActivity extends BaseActivity implements ControlPanel, View.OnClickListener {
	private TimeZoneSettingsPresenter presenter;
	private ImageView summerSwitch;
	private View summerSelectRow;
	private ImageView defaultSwitch;
	private TextView utcText;
	private TextView fromText;
	private TextView toText;
	private DeviceEntity deviceEntity;
	/**
	 * Read from the "type" extra, 0 when absent; it sets the presenter's request mode, and 1 also
	 * hides the default-setting section.
	 */
	private int timeZoneType;

	/**
	 * Must run after initData, because the presenter is built from deviceEntity and timeZoneType.
	 */
	private void setupViews() {
		MethodTrace.enter(962);
		((TextView) findViewById(R.id.title_center)).setText(R.string.cloud_add_devcie_config_title);

		ImageView view = (ImageView) findViewById(R.id.title_left_image);
		view.setBackgroundResource(R.drawable.title_back_btn_s);

		View timeZoneLayout = findViewById(R.id.add_device_time_zone);
		summerSwitch = (ImageView) findViewById(R.id.add_device_summer_time_switch);
		summerSelectRow = findViewById(R.id.add_device_summer_time_select);
		defaultSwitch = (ImageView) findViewById(R.id.add_device_def_switch);

		fromText = (TextView) findViewById(R.id.add_device_date_time_from);
		toText = (TextView) findViewById(R.id.add_device_date_time_to);
		utcText = (TextView) findViewById(R.id.add_device_timezone_utc);
		View previewLayout = findViewById(R.id.add_device_tiem_zone_preview);
		presenter = new TimeZoneSettingsPresenter(this, this, deviceEntity);
		presenter.setRequestMode(timeZoneType);
		// The listeners are attached only after the presenter exists, so onClick never sees a null
		// presenter.
		view.setOnClickListener(this);
		timeZoneLayout.setOnClickListener(this);
		summerSwitch.setOnClickListener(this);
		summerSelectRow.setOnClickListener(this);
		defaultSwitch.setOnClickListener(this);
		previewLayout.setOnClickListener(this);
		if (timeZoneType == 1) {
			View preViewDFLayout = findViewById(R.id.default_setting_layout);
			preViewDFLayout.setVisibility(View.GONE);
			View preViewDFTagText = findViewById(R.id.default_setting_tag);
			preViewDFTagText.setVisibility(View.GONE);
			// Only mode 1 fetches device time here; in other modes nothing is requested on open.
			presenter.fetchDeviceTime(timeZoneType);
		}
		MethodTrace.exit(962);
	}

	private void initData() {
		MethodTrace.enter(957);
		Intent intent = getIntent();
		deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
		timeZoneType = intent.getIntExtra("type", 0);
		MethodTrace.exit(957);
	}

	@Override
	public boolean isDefaultSetOn() {
		MethodTrace.enter(978);
		boolean selected = defaultSwitch.isSelected();
		MethodTrace.exit(978);
		return selected;
	}

	@Override
	public void setUtcText(String string) {
		MethodTrace.enter(972);
		utcText.setText(string);
		MethodTrace.exit(972);
	}

	@Override
	public void setSummerTimeSwitch(boolean on) {
		MethodTrace.enter(975);
		summerSwitch.setSelected(on);
		MethodTrace.exit(975);
	}

	@Override
	public boolean isSummerTimeOn() {
		MethodTrace.enter(976);
		boolean selected = summerSwitch.isSelected();
		MethodTrace.exit(976);
		return selected;
	}

	@Override
	public void setSummerTimeRowVisibility(int visibility) {
		MethodTrace.enter(974);
		summerSelectRow.setVisibility(visibility);
		MethodTrace.exit(974);
	}

	@Override
	public void setBeginTime(String msg) {
		MethodTrace.enter(969);
		fromText.setText(msg);
		MethodTrace.exit(969);
	}

	@Override
	public void setEndTime(String title) {
		MethodTrace.enter(971);
		toText.setText(title);
		MethodTrace.exit(971);
	}

	/**
	 * Passes the two strings that CloudDeviceSumTimeActivity parses as "month-day hour:minute";
	 * any other shape makes that screen fail while parsing.
	 */
	public void openSummerTime(String fd, String ed) {
		MethodTrace.enter(990);
		Intent intent = new Intent(this, CloudDeviceSumTimeActivity.class);
		intent.putExtra("from_time", fd);
		intent.putExtra("to_time", ed);
		startActivityForResult(intent, 160);
		MethodTrace.exit(990);
	}

	/**
	 * The chosen zone comes back through onActivityResult under request code 158.
	 */
	public void openTimeZoneSelect(int areaIndex) {
		MethodTrace.enter(988);
		Intent intent = new Intent();
		intent.putExtra("AreaIndex", areaIndex);
		intent.setClass(this, CloudDeviceSelectTimeZoneActivity.class);
		startActivityForResult(intent, 158);
		MethodTrace.exit(988);
	}

	@Override
	public void showWaitDialog() {
		MethodTrace.enter(982);
		// The matching call to close this dialog is hideWaitDialog.
		showProgressDialog(R.string.common_msg_wait, false);
		MethodTrace.exit(982);
	}

	@Override
	public void backToDeviceList() {
		MethodTrace.enter(992);
		Intent intent = new Intent();
		// The flag is stored as the string "true", not a boolean, so the caller must read it as a
		// string extra.
		intent.putExtra("back_device_list", "true");
		setResult(RESULT_OK, intent);
		finish();
		MethodTrace.exit(992);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MethodTrace.enter(968);
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code and result code, including cancels, is passed through unfiltered.
		presenter.handleActivityResult(requestCode, resultCode, data);
		MethodTrace.exit(968);
	}

	@Override
	public void onClick(View view) {
		MethodTrace.enter(965);
		MethodTrace.onViewClick(view);
		switch (view.getId()) {
			case R.id.title_left_image:
				presenter.showExitDialog();
				break;
			case R.id.add_device_time_zone:
				openTimeZoneSelect(deviceEntity.getAreaIndex());
				break;
			// The row is shown only while the switch is on. setSummerTimeSwitch changes only the
			// selected flag, so it leaves the row's visibility alone.
			case R.id.add_device_summer_time_switch:
				boolean selected = !view.isSelected();
				view.setSelected(selected);
				int resId = selected ? View.VISIBLE : View.GONE;
				setSummerTimeRowVisibility(resId);
				break;
			case R.id.add_device_def_switch:
				// Only the selected flag flips; isDefaultSetOn reads it later.
				view.setSelected(!view.isSelected());
				break;
			case R.id.add_device_tiem_zone_preview:
				presenter.saveTimeZone();
				break;
			case R.id.add_device_summer_time_select:
				openSummerTime(presenter.getBeginSumTime(), presenter.getEndSumTime());
				break;
			default:
				break;
		}
		MethodTrace.exit(965);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodTrace.enter(954);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_add_time_zone);
		initData();
		setupViews();
		MethodTrace.exit(954);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MethodTrace.enter(967);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			presenter.showExitDialog();
			MethodTrace.exit(967);
			// Returning true consumes back, so the default handling does not close the screen.
			return true;
		}
		// Other keys go to the base class; back only asks through the exit dialog.
		boolean onKeyDown = super.onKeyDown(keyCode, event);
		MethodTrace.exit(967);
		return onKeyDown;
	}

	@Override
	public void showToastMessage(String msg, int length) {
		MethodTrace.enter(980);
		showToast(msg, length);
		MethodTrace.exit(980);
	}

	@Override
	public void hideWaitDialog() {
		MethodTrace.enter(983);
		// Closes the dialog opened by showWaitDialog.
		hindProgressDialog();
		MethodTrace.exit(983);
	}

	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		MethodTrace.onWindowFocus(this, hasFocus);
	}
}
