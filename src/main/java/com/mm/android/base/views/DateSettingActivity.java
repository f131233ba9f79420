/*
 * Edits one start-to-end time-of-day range with two 24-hour TimePickers. The pickers are seeded
 * from a "time" extra shaped like "08:30:00-17:45:59". Only hours and minutes are parsed, and the
 * seconds are ignored. On OK, the end must be strictly after the start; the activity then returns
 * the unchanged "index" extra and the range, rewritten with seconds :00 and :59, as a RESULT_OK
 * result. The back button only finishes without setting a result. onCreate must create the views
 * before initData fills the pickers.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import app.ralbera.util.AppUtils;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.BaseActivity;

import java.util.Locale;

public class DateSettingActivity extends BaseActivity {

	private int startHour;
	private int startMinute;
	private int endHour;
	private int endMinute;
	private TimePicker startTimePicker;
	private TimePicker endTimePicker;
	/**
	 * Passed through unchanged so the caller can tell which entry the returned range belongs to.
	 */
	private int index;
	
	/**
	 * Strictly later only: 09:30 to 09:30 gives hourDiff 0 and minuteDiff 0, so the range is
	 * rejected. 09:50 to 10:10 gives hourDiff 1, so it is accepted even though minuteDiff is -40.
	 */
	private boolean isTimeRangeValid() {
		int hourDiff = endHour - startHour;
		int minuteDiff = endMinute - startMinute;
		
		if (hourDiff > 0 || (hourDiff == 0 && minuteDiff > 0)) {
			return true;
		}
		return false;
	}
	private void initData() {
		MethodTrace.enter(1025);
		// A missing extra, a part without "-" or ":", or a non-numeric field throws and is only
		// printed. The pickers then keep their default time.
		try {
			index = getIntent().getIntExtra("index", 0);
			String time = getIntent().getStringExtra("time");
			// Example: "08:30:00-17:45:59" yields start 8:30 and end 17:45.
			String[] times = time.split("-");
			String[] startTimes = times[0].split(":");
			String[] endTimes = times[1].split(":");
			startHour = Integer.valueOf(startTimes[0]);
			startMinute = Integer.valueOf(startTimes[1]);
			endHour = Integer.valueOf(endTimes[0]);
			endMinute = Integer.valueOf(endTimes[1]);
			// The pickers exist here only because onCreate calls initViews before initData.
			startTimePicker.setCurrentHour(startHour);
			startTimePicker.setCurrentMinute(startMinute);
			endTimePicker.setCurrentHour(endHour);
			endTimePicker.setCurrentMinute(endMinute);
		} catch (Exception e) {
			e.printStackTrace();
		}

		MethodTrace.exit(1025);
	}
	
	private void closeActivity() {
        MethodTrace.enter(1015);
        this.finish();
        MethodTrace.exit(1015);
    }
	
	private void initViews() {
		MethodTrace.enter(1023);
		((TextView) findViewById(R.id.title_center)).setText(R.string.remote_detect_time);
		ImageView leftImg = (ImageView) findViewById(R.id.title_left_image);
		leftImg.setBackgroundResource(R.drawable.title_btn_back);
		leftImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MethodTrace.enter(986);
				MethodTrace.traceClick(v);
				closeActivity();
				MethodTrace.exit(986);
			}
		});
		startTimePicker = (TimePicker) findViewById(R.id.timePicker);
		startTimePicker.setIs24HourView(true);
		endTimePicker = (TimePicker) findViewById(R.id.timePicker2);
		endTimePicker.setIs24HourView(true);
		
		Button setDateBtn = (Button) findViewById(R.id.date_ok);
		setDateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodTrace.enter(1009);
				MethodTrace.traceClick(v);
				// Focus is cleared from both pickers before their values are read.
				startTimePicker.clearFocus();
				endTimePicker.clearFocus();
				
				startTimePicker.invalidate();
				endTimePicker.invalidate();
				
				startHour = startTimePicker.getCurrentHour();
				startMinute = startTimePicker.getCurrentMinute();
				endHour = endTimePicker.getCurrentHour();
				endMinute = endTimePicker.getCurrentMinute();

				// An invalid range shows a toast and keeps the activity open, with no result set.
				if (!isTimeRangeValid()) {
					showToast(R.string.pb_time_restrict, 0);// 检测时间段开始时间晚于结束时间
					MethodTrace.exit(1009);
					return;
				}
				
				Intent intent = new Intent();
				// Example: 8:05 to 17:30 gives "08:05:00-17:30:59". Locale.US keeps the digits in
				// ASCII whatever the default locale is.
				String time = String.format(Locale.US, "%02d:%02d:00-%02d:%02d:59", 
						startHour, startMinute, endHour, endMinute);
				
				intent.putExtra("index", index);
				intent.putExtra("time", time);
				setResult(RESULT_OK, intent);
				closeActivity();
				MethodTrace.exit(1009);
			}
		});

		MethodTrace.exit(1023);
	}
	
	private void initStatusBar() {
		MethodTrace.enter(1018);
		AppUtils.prepareStorage(this);
		MethodTrace.exit(1018);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodTrace.enter(1011);
		// initStatusBar runs before super.onCreate.
		initStatusBar();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date_setting);
		initViews();
		initData();
		MethodTrace.exit(1011);
	}

	@Override
	protected void onDestroy() {
		MethodTrace.enter(1014);
		super.onDestroy();
		MethodTrace.exit(1014);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		MethodTrace.traceWindowFocus(this, hasFocus);
	}
}
