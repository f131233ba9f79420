/*
 * Drives a time-zone and summer-time settings screen for one device through a ControlPanel view.
 * The constructor fills in default summer-time dates and picks the city whose zone matches the
 * phone's current UTC offset. The device's stored values can be loaded with fetchDeviceTime, and
 * the user can change the city and dates through handleActivityResult. Both paths update device,
 * the beginSumTime and endSumTime fields, and the view together. saveTimeZone turns this state
 * into JSON, stores it as the default config unless requestMode is 1, and sends it with
 * SetDeviceTimeZoneTask. When that task reports back, the screen either returns to the device list
 * or shows a failure toast.
 */
package app.cloud.timesettings;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.contract.ControlPanel;
import app.ralbera.util.AppPrefs;

import com.cloud.buss.adddevice.SetDeviceTimeZoneTask;
import com.cloud.buss.task.GetDeviceTimeInfoTask;
import com.cloud.buss.task.GetDeviceTimeZoneTask;
import com.mm.android.DMSSHD.R;
import com.mm.android.devicemodule.devicemanager_base.helper.CityHelper;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.trace.MethodTrace;

import java.util.TimeZone;

import org.json.JSONException;

public class TimeZoneSettingsPresenter implements SetDeviceTimeZoneTask.OnSetDeviceTimeZoneListener,
        GetDeviceTimeZoneTask.GetDeviceTimeZoneListener, GetDeviceTimeInfoTask.GetDeviceTimeInfoListener
{

    private Activity activity;
    private DeviceEntity device;
    /**
     * Stays 0 until setRequestMode is called. Only the value 1 makes saveTimeZone skip storing the
     * default config; fetchDeviceTime uses its own parameter, not this field.
     */
    private int requestMode;
    /**
     * Summer-time start in the screen form, such as "03-01 00:00". toCompactDate and
     * convertSummerTimeDate convert between this form and the device form "03-01-00-00-00".
     */
    private String beginSumTime;
    private String endSumTime;

    private ControlPanel view;

    public TimeZoneSettingsPresenter(Activity activity, ControlPanel controlPanel, DeviceEntity device)
    {
        MethodTrace.enter(292);
        this.activity = activity;
        this.view = controlPanel;
        this.device = device;

        // buildTimeInfoJson resets the dates to these same defaults when summer time is off.
        beginSumTime = "03-01 00:00";
        endSumTime = "11-01 00:00";

        view.setBeginTime("03-01 00:00");
        view.setEndTime(endSumTime);

        // Runs after view and device are set, because it writes the area index to device and the
        // city label to the view.
        selectCurrentCity();
        MethodTrace.exit(292);
    }

    /**
     * Left-pads value with zeros to width characters: width 2 and value 5 give "05". A value with
     * width or more digits is appended unchanged.
     */
    private void appendPadded(StringBuilder builder, int width, int value)
    {
        MethodTrace.enter(302);
        String digits = Integer.toString(value);
        // Each pass appends one zero until width minus the digit count is reached. It then appends
        // the digits and returns, which is the loop's only exit.
        for (int i = 0;; i++)
        {
            if (i >= width - digits.length())
            {
                builder.append(digits);
                MethodTrace.exit(302);
                return;
            }
            builder.append("0");
        }
    }

    /**
     * The millisecond offset is cut to whole minutes, then split into hours and minutes. 19800000
     * gives 330 minutes and "GMT+05:30"; -18000000 gives "GMT-05:00". The flags add the "GMT"
     * prefix and the colon.
     */
    private String formatUtcOffset(boolean withGmt, boolean withColon, int offsetMillis)
    {
        MethodTrace.enter(301);
        char sign = '+';
        // Integer division truncates toward zero, so any seconds below a whole minute are dropped
        // before the sign is split off.
        int minutes = offsetMillis / 60000;
        if (minutes < 0)
        {
            sign = '-';
            minutes = -minutes;
        }
        // A capacity of 9 fits the longest output, "GMT+05:30".
        StringBuilder builder = new StringBuilder(9);
        if (withGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendPadded(builder, 2, minutes / 60);
        if (withColon) {
            builder.append(':');
        }
        appendPadded(builder, 2, minutes % 60);
        String offset = builder.toString();
        MethodTrace.exit(301);
        return offset;
    }

    /**
     * Turns the device form "03-01-00-00-00" into "03-01 00:00" using the first four
     * dash-separated parts. Any later part is dropped, and fewer than four parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private String convertSummerTimeDate(String deviceDate)
    {
        MethodTrace.enter(298);
        String[] parts = deviceDate.split("-");
        String date = parts[0] + "-" + parts[1] + " " + parts[2] + ":" + parts[3];
        MethodTrace.exit(298);
        return date;
    }

    private String getUtcOffsetString()
    {
        MethodTrace.enter(300);
        // getRawOffset leaves out daylight saving, so a zone at UTC+8 gives "GMT+08:00" in summer
        // and winter alike.
        String strUtf = formatUtcOffset(true, true, TimeZone.getDefault().getRawOffset());
        MethodTrace.exit(300);
        return strUtf;
    }

    private void selectCurrentCity()
    {
        MethodTrace.enter(296);
        for (CityHelper.City city : CityHelper.getHelper().getCityList(activity)) {
            // substring(3) drops "GMT", so text such as "+08:00" is matched against each city's
            // zone text. The first city that contains it wins. If none matches, device and the
            // label stay unchanged.
            if (city.getTimeZone().contains(getUtcOffsetString().substring(3)))
            {
                device.setAreaIndex(city.getId());
                String strCityText = StringUtility.appendStr("(", city.getTimeZone(), ")", city.getName());
                view.setUtcText(strCityText);
                break;
            }
        }
        MethodTrace.exit(296);
    }

    /**
     * Reverses convertSummerTimeDate: "03-01 00:00" becomes "03-01-00-00-00", with seconds always
     * "00". Input without a space or a colon throws ArrayIndexOutOfBoundsException.
     */
    private String toCompactDate(String shownDate)
    {
        MethodTrace.enter(297);
        String[] dateAndTime = shownDate.split(" ");
        String[] hourAndMinute = dateAndTime[1].split(":");
        String result = dateAndTime[0] + "-" + hourAndMinute[0] + "-" + hourAndMinute[1] + "-00";
        MethodTrace.exit(297);
        return result;
    }

    private String buildTimeInfoJson()
    {
        String timeInfoJson = "";
        MethodTrace.enter(299);
        try
        {
            // Stores on device the id of the first zone whose name contains the selected city's
            // zone text minus its first three characters. If no zone matches, the time zone is
            // left as it was. The areaIndex, which is set from a city id, is used here as a list
            // position.
            for (CityHelper.Zone zone : CityHelper.getHelper().getZoneList(activity))
            {
                CityHelper.City city = CityHelper.getHelper().getCityList(activity).get(device.getAreaIndex());
                if (zone.getName().contains(city.getTimeZone().substring(3)))
                {
                    LogHelper.i("blue", "zone=" + zone.getId(), null);
                    device.setTimeZone(zone.getId());
                    break;
                }
            }
            String beginTimeStr;
            String endTime;
            // When summer time is off, empty date strings are sent and the fields go back to the
            // defaults, so the check below compares the default dates.
            if (view.isSummerTimeOn())
            {
                beginTimeStr = toCompactDate(beginSumTime);
                endTime = toCompactDate(endSumTime);
            }
            else
            {
                beginSumTime = "03-01 00:00";
                endSumTime = "11-01 00:00";
                beginTimeStr = "";
                endTime = "";
            }
            long beginUnix = TimeUtils.changeDateToUnix(beginSumTime);
            // Applies the same one-hour rule as SummerTimeClickListener.isTimeRangeValid. On
            // failure it shows a toast and returns "", after device's time zone has already been
            // set.
            if (Math.abs(TimeUtils.changeDateToUnix(endSumTime) - beginUnix) <= 3600000L)
            {
                String label = activity.getResources().getString(R.string.cloud_add_device_settings_summertime_rule);
                view.showToastMessage(label, 0);
                MethodTrace.exit(299);
                return "";
            }
            device.setBeginSunTime(beginTimeStr);
            device.setEndSumTime(endTime);
            // device now carries the zone id and either the compact dates or empty strings.
            timeInfoJson = JsonUtil.makeDeviceTimeInfo(device);
        }
        catch (JSONException e)
        {
            // After a JSONException, timeInfoJson is still "", so saveTimeZone stops just as it
            // does when the range check fails.
            e.printStackTrace();
        }
        MethodTrace.exit(299);
        return timeInfoJson;
    }

    public String getBeginSumTime()
    {
        return beginSumTime;
    }

    public String getEndSumTime()
    {
        return endSumTime;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent)
    {
        MethodTrace.enter(295);
        // -1 is Activity.RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == -1)
        {
            // Request 158 returns a City in the "city" extra; request 160 returns both summer-time
            // dates as string extras.
            if (requestCode == 158)
            {
                CityHelper.City city = (CityHelper.City)intent.getSerializableExtra("city");
                device.setAreaIndex(city.getId());
                String cityLabel = StringUtility.appendStr("(", city.getTimeZone(), ")", city.getName());

                view.setUtcText(cityLabel);
            }
            else if (requestCode == 160)
            {
                // The dates are stored as given. In this class, the one-hour rule is checked only
                // at save time, in buildTimeInfoJson.
                beginSumTime = intent.getStringExtra("beginSumTime");
                endSumTime = intent.getStringExtra("endSumTime");

                view.setBeginTime(beginSumTime);
                view.setEndTime(endSumTime);
            }
        }
        MethodTrace.exit(295);
    }

    public void showExitDialog()
    {
        MethodTrace.enter(294);
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        // Not cancelable, so the dialog closes only through a button. Confirm calls backToDeviceList;
        // cancel only dismisses.
        builder.setCancelable(false);
        builder.setMessage(R.string.cloud_add_device_time_zone_exit);
        builder.setPositiveButton(R.string.common_button_confirm, new CommonAlertDialog.OnClickListener()
        {
            public void onClick(CommonAlertDialog dialog, int which)
            {
                MethodTrace.enter(270);
                view.backToDeviceList();
                MethodTrace.exit(270);
            }
        }).setNegativeButton(R.string.common_button_cancel, new CommonAlertDialog.OnClickListener()
        {
            public void onClick(CommonAlertDialog dialog, int which)
            {
                MethodTrace.enter(269);
                dialog.dismiss();
                MethodTrace.exit(269);
            }
        }).show();
        MethodTrace.exit(294);
    }

    public void fetchDeviceTime(int mode)
    {
        MethodTrace.enter(303);
        view.showWaitDialog();
        // Only mode 1 queries the device; any other value only shows the wait dialog. Platform 2 uses
        // the time-zone task and the rest use the time-info task, and both results are handled
        // alike.
        if (mode == 1)
        {
            if (device.getDevPlatform() == 2) {
                new GetDeviceTimeZoneTask(device.getSN(), this).execute(new String[] { "" });
            } else {
                new GetDeviceTimeInfoTask(device.getSN(), this).execute(new String[] { "" });
            }
        }
        MethodTrace.exit(303);
    }

    public void saveTimeZone()
    {
        MethodTrace.enter(293);
        // An empty result means the range check failed, with its toast already shown, or JSON
        // building failed. In either case no wait dialog appears.
        String json = buildTimeInfoJson();
        if ("".equals(json))
        {
            MethodTrace.exit(293);
            return;
        }
        view.showWaitDialog();
        // When requestMode isn't 1, the JSON and the default-set switch are stored as the default
        // summer config before the device request starts.
        if (requestMode != 1)
        {
            AppPrefs.setSummerDefConfig(activity, json);
            AppPrefs.setSummerDefSet(activity, view.isDefaultSetOn());
        }
        // The wait dialog shown above is hidden in onSetDeviceTimeZoneResult.
        new SetDeviceTimeZoneTask(json, device, this).execute(new String[0]);
        MethodTrace.exit(293);
    }

    public void setRequestMode(int requestMode)
    {
        this.requestMode = requestMode;
    }

    /**
     * Matches the returned areaIndex against the city ids and, on a match, updates device and the
     * label. Summer time is switched on and shown only when both returned dates are non-empty.
     * Otherwise the switch and the dates keep their current values, and with no matching city only
     * the dialog changes.
     */
    public void onGetDeviceTimeInfoResult(int resultCode, DeviceEntity entity)
    {
        MethodTrace.enter(325);
        view.hideWaitDialog();
        if (resultCode == 20000)
        {
            for (CityHelper.City city : CityHelper.getHelper().getCityList(activity)) {
                if (city.getId() == entity.getAreaIndex())
                {
                    device.setAreaIndex(city.getId());
                    String cityLabel = StringUtility.appendStr("(", city.getTimeZone(), ")", city.getName());
                    view.setUtcText(cityLabel);
                    if (!TextUtils.isEmpty(entity.getBeginSunTime()) && !TextUtils.isEmpty(entity.getEndSumTime())) {
                        beginSumTime = convertSummerTimeDate(entity.getBeginSunTime());
                        endSumTime = convertSummerTimeDate(entity.getEndSumTime());
                        view.setSummerTimeSwitch(true);
                        view.setSummerTimeRowVisibility(0);
                        view.setBeginTime(beginSumTime);
                        view.setEndTime(endSumTime);
                    }
                    break;
                }
            }
        }
        else
        {
            view.showToastMessage(activity.getString(R.string.common_msg_get_cfg_failed), 0);
        }

        MethodTrace.exit(325);
    }

    /**
     * Handles results the same way as onGetDeviceTimeInfoResult, for the time-zone task used on
     * platform 2, so keep the two methods in step.
     */
    public void onGetDeviceTimeZoneResult(int resultCode, DeviceEntity entity)
    {
        MethodTrace.enter(324);
        view.hideWaitDialog();
        if (resultCode == 20000)
        {
            for (CityHelper.City city : CityHelper.getHelper().getCityList(activity)) {
                if (city.getId() == entity.getAreaIndex())
                {
                    device.setAreaIndex(city.getId());
                    String cityLabel = StringUtility.appendStr("(", city.getTimeZone(), ")", city.getName());
                    view.setUtcText(cityLabel);
                    if (!TextUtils.isEmpty(entity.getBeginSunTime()) && !TextUtils.isEmpty(entity.getEndSumTime())) {
                        beginSumTime = convertSummerTimeDate(entity.getBeginSunTime());
                        endSumTime = convertSummerTimeDate(entity.getEndSumTime());
                        view.setSummerTimeSwitch(true);
                        view.setSummerTimeRowVisibility(0);
                        view.setBeginTime(beginSumTime);
                        view.setEndTime(endSumTime);
                    }
                    break;
                }
            }
        }
        else
        {
            view.showToastMessage(activity.getString(R.string.common_msg_get_cfg_failed), 0);
        }

        MethodTrace.exit(324);
    }

    public void onSetDeviceTimeZoneResult(int result)
    {
        MethodTrace.enter(322);
        view.hideWaitDialog();
        // On success the screen returns to the device list; on failure it stays open and shows a
        // toast.
        if (result == 20000)
        {
            view.backToDeviceList();
        }
        else
        {
            view.showToastMessage((activity.getResources().getString(R.string.common_msg_save_cfg_failed)), 0);
        }
        MethodTrace.exit(322);
    }
}
