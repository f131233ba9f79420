/*
 * Tests the cloud device time zone screen and its two child screens, the zone list and the summer
 * time editor, against SaasCloud device records. The screen reads a record's area index and summer
 * time strings into its labels; changes come back as child screen results, and saving writes JSON
 * into the record's timeInfoJson or, in the add-device flow opened with type 0, into the
 * "adddeviceconfig" shared preferences. Helpers find a city id by name prefix, run a started child
 * screen and return its result to the caller, and search a dialog's views for a button by label.
 * The default time zone is saved and restored around each test because one test changes it.
 */
package com.mm.android.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.robolectric.RuntimeEnvironment;

import com.mm.android.DMSSHD.R;
import com.mm.android.devicemodule.devicemanager_base.helper.CityHelper;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.saasmodule.provider.SaasCloud;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CloudDeviceTimeZoneTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The default zone seen at setUp, put back in tearDown since one test sets Asia/Kolkata as the
     * default.
     */
    private TimeZone phoneZone;

    @Before
    public void setUp() {
        // Clears SaasCloud's devices so records added by one test are not seen by another.
        SaasCloud.reset();
        phoneZone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(phoneZone);
    }

    /**
     * Returns the id of the first city, in CityHelper's list order, whose name starts with the
     * prefix; a prefix that matches none fails the test with the prefix as its message.
     */
    private int cityId(String name) {
        for (CityHelper.City city : CityHelper.getHelper().getCityList(context)) {
            if (city.getName().startsWith(name)) {
                return city.getId();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The same serial is opened with platform 2 and later with 1, so the read-back does not depend
     * on this value.
     */
    private static DeviceEntity device(String sn, int platform) {
        DeviceEntity device = new DeviceEntity();
        device.setSN(sn);
        device.setDevPlatform(platform);
        return device;
    }

    private CloudDeviceTimeZoneActivity open(DeviceEntity device, int type) {
        Intent intent = new Intent(context, CloudDeviceTimeZoneActivity.class)
                .putExtra("deviceEntity", device).putExtra("type", type);
        return Robolectric.buildActivity(CloudDeviceTimeZoneActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the screen started for a result and hands its result back to the caller. */
    private static <T extends Activity> void runChild(Activity caller, Class<T> screen, ChildStep<T> step) {
        // Takes the intent the caller last started and checks it targets the expected screen
        // before building that screen from it.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T child = Robolectric.buildActivity(screen, started).setup().get();
        step.run(child);
        // The step must end the child; a child still open means it refused the input.
        assertTrue(child.isFinishing());
        // The child's result code and intent are delivered by hand, since the shadow does not pass
        // them to the caller.
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Lets a lambda act on the typed child screen inside runChild.
     */
    private interface ChildStep<T> {
        void run(T child);
    }

    /**
     * Depth-first search for the first Button whose text equals the label exactly; returns null
     * when none matches, so the caller asserts non-null.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void readChangeSaveAndReadBack() throws Exception {
        SaasCloud.CloudDevice cloud = SaasCloud.addDevice("SN-TZ1", null, "admin", "pw", 1);
        // The record starts in Brussels with summer time from 03-29 02:00 to 10-25 03:00; the
        // cloud form adds seconds and joins all fields with dashes, while the labels show
        // month-day hour:minute.
        cloud.areaIndex = cityId("Brussels");
        cloud.beginSumTime = "03-29-02-00-00";
        cloud.endSumTime = "10-25-03-00-00";

        final CloudDeviceTimeZoneActivity screen = open(device("SN-TZ1", 2), 1);
        // The cloud read completes later, so the test waits until the zone label shows the
        // record's city.
        MainLooper.idleUntil(() -> text(screen, R.id.add_device_timezone_utc).startsWith("(GMT+01:00)Brussels"));
        assertTrue(screen.findViewById(R.id.add_device_summer_time_switch).isSelected());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_device_summer_time_select).getVisibility());
        assertEquals("03-29 02:00", text(screen, R.id.add_device_date_time_from));
        assertEquals("10-25 03:00", text(screen, R.id.add_device_date_time_to));
        // Type 1 hides the default setting block, which the add-device flow with type 0 shows.
        assertEquals(View.GONE, screen.findViewById(R.id.default_setting_layout).getVisibility());

        // The city id doubles as the list position and row id below, so the list is expected in id
        // order.
        final int tokyo = cityId("Osaka");
        screen.findViewById(R.id.add_device_time_zone).performClick();
        runChild(screen, CloudDeviceSelectTimeZoneActivity.class, select -> {
            ListView list = select.findViewById(R.id.time_zone_list);
            // The row is built by the list's own adapter and clicked at the position equal to the
            // city id.
            list.performItemClick(list.getAdapter().getView(tokyo, null, list), tokyo, tokyo);
        });
        assertEquals("(GMT+09:00)Osaka, Sapporo, Tokyo", text(screen, R.id.add_device_timezone_utc));

        screen.findViewById(R.id.add_device_summer_time_select).performClick();
        runChild(screen, CloudDeviceSumTimeActivity.class, sum -> {
            assertEquals("03-29 02:00", text(sum, R.id.summer_time_from_date));
            // Opening the start field shows its time picker; setting the hour to 4 keeps date and
            // minutes, giving 03-29 04:00.
            sum.findViewById(R.id.summer_time_from_layout).performClick();
            ((TimePicker) sum.findViewById(R.id.from_time_picker)).setHour(4);
            sum.findViewById(R.id.title_right_image).performClick();
        });
        assertEquals("03-29 04:00", text(screen, R.id.add_device_date_time_from));

        // Saving sends the settings to the cloud and then finishes the screen, which the test
        // waits for.
        screen.findViewById(R.id.add_device_tiem_zone_preview).performClick();
        MainLooper.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The flag comes back as the string "true", not a boolean extra.
        assertEquals("true", shadowOf(screen).getResultIntent().getStringExtra("back_device_list"));
        JSONObject sent = new JSONObject(cloud.timeInfoJson);
        // The JSON carries the screen's zone number for the new city, 14, and the edited start in
        // cloud form, 03-29-04-00-00.
        assertEquals(14, sent.getInt("timeZone"));
        assertEquals("03-29-04-00-00", sent.getString("beginSunTime"));

        // A fresh screen on the same serial must read the saved city and times back from the
        // record.
        final CloudDeviceTimeZoneActivity again = open(device("SN-TZ1", 1), 1);
        MainLooper.idleUntil(() -> text(again, R.id.add_device_timezone_utc).startsWith("(GMT+09:00)Osaka"));
        assertEquals("03-29 04:00", text(again, R.id.add_device_date_time_from));
        assertEquals("10-25 03:00", text(again, R.id.add_device_date_time_to));
        assertTrue(again.findViewById(R.id.add_device_summer_time_switch).isSelected());
    }

    @Test
    public void summerTimeOfOneHourOrLessIsRefused() {
        // 02:00 to 03:00 on the same day is exactly one hour, which the editor refuses with the
        // rule toast while staying open.
        Intent intent = new Intent(context, CloudDeviceSumTimeActivity.class)
                .putExtra("from_time", "03-01 02:00").putExtra("to_time", "03-01 03:00");
        CloudDeviceSumTimeActivity sum = Robolectric.buildActivity(CloudDeviceSumTimeActivity.class, intent).setup().get();
        sum.findViewById(R.id.title_right_image).performClick();
        assertFalse(sum.isFinishing());
        assertEquals(context.getString(R.string.cloud_add_device_settings_summertime_rule), ShadowToast.getTextOfLatestToast());

        SaasCloud.CloudDevice cloud = SaasCloud.addDevice("SN-TZ2", null, "admin", "pw", 1);
        CloudDeviceTimeZoneActivity screen = open(device("SN-TZ2", 2), 1);
        // A filled zone label means the cloud read has come back, so clicks below act on loaded
        // settings.
        MainLooper.idleUntil(() -> !text(screen, R.id.add_device_timezone_utc).isEmpty());
        // Switches summer time on so the range injected below is checked at save.
        screen.findViewById(R.id.add_device_summer_time_switch).performClick();
        screen.findViewById(R.id.add_device_summer_time_select).performClick();
        // The editor is skipped and a 30 minute range, 10:00 to 10:30, is injected, one the editor
        // itself would refuse.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("beginSumTime", "06-01 10:00").putExtra("endSumTime", "06-01 10:30"));
        // Clears earlier toasts so the check below sees only the one from this save.
        ShadowToast.reset();
        screen.findViewById(R.id.add_device_tiem_zone_preview).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(context.getString(R.string.cloud_add_device_settings_summertime_rule), ShadowToast.getTextOfLatestToast());
        // timeInfoJson is still empty, so nothing was sent to the cloud.
        assertEquals("", cloud.timeInfoJson);
    }

    @Test
    public void addDeviceFlowStoresTheSettingsAsDefaults() throws Exception {
        // With Asia/Kolkata as default, the add flow preselects the city entry at GMT+05:30.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        SaasCloud.addDevice("SN-TZ3", null, "admin", "pw", 1);
        final CloudDeviceTimeZoneActivity screen = open(device("SN-TZ3", 2), 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.default_setting_layout).getVisibility());
        assertEquals("(GMT+05:30)Chennai, Kolkata, Mumbai, New Delhi", text(screen, R.id.add_device_timezone_utc));

        // Turns on saving as default and summer time; with no range picked, the stored range is
        // 03-01 to 11-01 at midnight.
        screen.findViewById(R.id.add_device_def_switch).performClick();
        screen.findViewById(R.id.add_device_summer_time_switch).performClick();
        screen.findViewById(R.id.add_device_tiem_zone_preview).performClick();
        MainLooper.idleUntil(screen::isFinishing);

        SharedPreferences prefs = context.getSharedPreferences("adddeviceconfig", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isSummerDefSet", false));
        JSONObject stored = new JSONObject(prefs.getString("summerDefConfig", "{}"));
        assertEquals("SN-TZ3", stored.getString("deviceId"));
        assertEquals(cityId("Chennai"), stored.getInt("areaIndex"));
        assertEquals(8, stored.getInt("timeZone"));
        assertEquals("03-01-00-00-00", stored.getString("beginSunTime"));
        assertEquals("11-01-00-00-00", stored.getString("endSunTime"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        CloudDeviceTimeZoneActivity screen = open(device("SN-NONE", 2), 0);
        // Both key down and key up are sent so back handling on either is reached.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back does not leave at once; it must first show a confirm dialog.
        assertFalse(screen.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirm button is found by its label among the dialog window's views.
        Button confirm = button(dialog.getWindow().getDecorView(), context.getString(R.string.common_button_confirm));
        assertNotNull(confirm);
        confirm.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
