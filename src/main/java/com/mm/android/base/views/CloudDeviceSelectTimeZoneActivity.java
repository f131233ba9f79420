/*
 * Lists cities from CityHelper in a CityAdapter, highlights the index passed as "AreaIndex" and
 * scrolls to it. The tapped entry's city is returned as the "city" extra with RESULT_OK. The order
 * in onCreate matters: initData creates the adapter before initTitleBar attaches it to the list,
 * and scrollToSelected needs both.
 */
package com.mm.android.base.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.adapter.CityAdapter;
import com.mm.android.devicemodule.devicemanager_base.helper.CityHelper;
import com.mm.android.mobilecommon.base.BaseActivity;

public class CloudDeviceSelectTimeZoneActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView timeZoneList;
	private CityAdapter timeZoneAdapter;
	/**
	 * Index of the preselected city; 0 when the extra is missing.
	 */
	private int areaIndex;

	private void initTitleBar() {
		MethodTrace.enter(895);
		((TextView) findViewById(R.id.title_center)).setText(R.string.cloud_add_device_time_zone);

		ImageView left = (ImageView) findViewById(R.id.title_left_image);
		left.setBackgroundResource(R.drawable.title_back_btn_s);
		left.setOnClickListener(this);

		timeZoneList = (ListView) findViewById(R.id.time_zone_list);
		timeZoneList.setAdapter(timeZoneAdapter);
		timeZoneList.setOnItemClickListener(this);
		MethodTrace.exit(895);
	}

	/**
	 * Marks the row in the adapter and scrolls the list so that row is shown.
	 */
	private void scrollToSelected() {
		MethodTrace.enter(896);
		timeZoneAdapter.setSelectedIndex(areaIndex);
		timeZoneList.setSelection(areaIndex);
		MethodTrace.exit(896);
	}

	private void initData() {
		MethodTrace.enter(893);
		timeZoneAdapter = new CityAdapter(this, CityHelper.getHelper().getCityList(this));
		this.areaIndex = getIntent().getIntExtra("AreaIndex", 0);
		MethodTrace.exit(893);
	}

	@Override
	public void onClick(View v) {
		MethodTrace.enter(899);
		MethodTrace.traceClick(v);
		if (v.getId() == R.id.title_left_image) {
			// Finishing without setResult leaves the caller with RESULT_CANCELED.
			finish();
		}
		MethodTrace.exit(899);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodTrace.enter(888);
		setContentView(R.layout.device_settings_choose_timezone);
		super.onCreate(savedInstanceState);
		initData();
		initTitleBar();
		scrollToSelected();
		MethodTrace.exit(888);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MethodTrace.enter(903);
		// getSelectedCity reads the index set here, so the selection must be stored before the
		// result is built.
		timeZoneAdapter.setSelectedIndex(position);
		timeZoneAdapter.notifyDataSetChanged();
		Intent data = new Intent();
		data.putExtra("city", timeZoneAdapter.getSelectedCity());
		setResult(RESULT_OK, data);
		finish();
		MethodTrace.exit(903);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		MethodTrace.traceWindowFocus(this, hasFocus);
	}

}
