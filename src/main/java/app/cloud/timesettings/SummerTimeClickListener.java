package app.cloud.timesettings;

import android.app.Activity;
import android.view.View;

import app.contract.PlaybackControl;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.utils.TimeUtils;

public class SummerTimeClickListener implements View.OnClickListener {

	private PlaybackControl timeView;
    private Activity activity;

    public SummerTimeClickListener(Activity activity, PlaybackControl timeView) {
		super();
        this.activity = activity;
		this.timeView = timeView;
	}
	
	/**
	 * Returns false, and hands the summer-time rule text to showToastMessage, when getBeginTime and getEndTime
	 * lie one hour or less apart. This one-hour limit matches the check in
	 * TimeZoneSettingsPresenter.buildTimeInfoJson, so keep the two in step.
	 */
	private boolean isTimeRangeValid(){
		MethodTrace.enter(593);
		long endTime = TimeUtils.changeDateToUnix(timeView.getEndTime());
		long beginTime = TimeUtils.changeDateToUnix(timeView.getBeginTime());
		// the two summer time dates must lie more than one hour apart
		boolean canStart = Math.abs(beginTime - endTime) > 60 * 60 * 1000;
		if (!canStart) {
            timeView.showToastMessage(activity.getResources().getString(R.string.cloud_add_device_settings_summertime_rule), 0);
		}
		
		MethodTrace.exit(593);
		return canStart;
	}

    public void onClick(View v) {
        MethodTrace.enter(591);
        MethodTrace.trackClick(v);
        switch (v.getId()) {
            case R.id.summer_time_from_layout:
                timeView.toggleTimePanel(activity,0);
                break;

            case R.id.summer_time_to_layout:
                timeView.toggleTimePanel(activity,1);
                break;

            case R.id.title_left_image:
                timeView.finishPage();
                break;

            case R.id.title_right_image:
                // The right title button starts only after the range check passes. The left one
                // stops with no check.
                boolean canStart = isTimeRangeValid();
                if (canStart) {
                    timeView.submitSummerTime();
                }
                break;

            default:
                break;
        }
        MethodTrace.exit(591);
    }
}
