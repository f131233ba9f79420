/*
 * Drives the flashlight configuration screen under Robolectric against devices registered with
 * INetSDK, then reads the saved config back through the SDK to check what reached the device. Each
 * test takes a fresh id from the shared counter, stores a matching row in the phone's local device
 * table so the screen can find the device by id, and starts the screen with an empty
 * CFG_FLASH_LIGHT. The first test walks the weekday picker, a time range result and the enable
 * switch before saving. The second saves against an address never added to INetSDK and waits for
 * the error toast.
 */
package com.mm.android.base.remoteconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.ralbera.util.ErrorMessages;

import com.company.NetSDK.CFG_FLASH_LIGHT;
import com.company.NetSDK.INetSDK;
import com.google.gson.Gson;
import com.mm.android.DMSSHD.R;
import com.mm.android.base.views.DateSettingActivity;
import com.mm.android.base.views.WeekdayChooseActivity;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.db.Device;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashlightConfigActivityTest {
    /**
     * Static and shared by the tests in this class, so each test gets its own id, and with it its
     * own local row and address.
     */
    private static int nextId = 800;

    @Before
    public void setUp() {
        // Clears the SDK's registered state before each test so nothing from an earlier test
        // carries over.
        INetSDK.reset();
    }

    /** Adds the device to the phone's local device list, where the screen looks it up by id. */
    private static Device addLocalDevice(int id, String address) throws Exception {
        Device device = MainLooper.device(id, address);
        // The helper is reached by reflection, and setAccessible lets the call through even if the
        // method is not public; it is static, so invoke gets a null receiver.
        Method local = DatabaseHelper.class.getDeclaredMethod("getLocalHelper", Context.class);
        local.setAccessible(true);
        SQLiteDatabase db = ((SQLiteOpenHelper) local.invoke(null, (Context) RuntimeEnvironment.getApplication()))
                .getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("type", 0);
        values.put("data", new Gson().toJson(device));
        // CONFLICT_REPLACE overwrites a row that already has this id instead of failing on it.
        db.insertWithOnConflict("local_device", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return device;
    }

    private static FlashlightConfigActivity start(int id) {
        // The screen gets an empty CFG_FLASH_LIGHT as its starting info, so every value checked
        // after saving comes from the steps the test takes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashlightConfigActivity.class)
                .putExtra("deviceId", id)
                .putExtra("flashLightInfo", new CFG_FLASH_LIGHT());
        return Robolectric.buildActivity(FlashlightConfigActivity.class, intent).setup().get();
    }

    @Test
    public void chosenDaysAndTimeAreSavedOnTheDevice() throws Exception {
        int id = nextId++;
        // id % 250 keeps the last octet in 0..249; for id 800 the address is 127.0.4.50.
        String address = "127.0.4." + id % 250;
        INetSDK.addDevice(address, 37777, "admin", "admin123", "SN" + id);
        addLocalDevice(id, address);
        FlashlightConfigActivity activity = start(id);

        activity.findViewById(R.id.date_choose).performClick();
        Intent dayRequest = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeekdayChooseActivity.class.getName(), dayRequest.getComponent().getClassName());
        WeekdayChooseActivity days = Robolectric.buildActivity(WeekdayChooseActivity.class, dayRequest).setup().get();
        ListView list = days.findViewById(R.id.f1213_list);
        // Rows 1 and 3 are checked; the date label and the stored masks below both expect exactly
        // these two days.
        list.setItemChecked(1, true);
        list.setItemChecked(3, true);
        days.findViewById(R.id.title_right_image).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(days).getResultCode());
        // The picker's result is handed back by hand, since the shadow does not pass a child's
        // result to its caller.
        shadowOf(activity).receiveResult(dayRequest, Activity.RESULT_OK, shadowOf(days).getResultIntent());
        String[] week = activity.getResources().getStringArray(R.array.week_short);
        // The expected label is each chosen short day name followed by the comma string, in row
        // order and with a trailing comma: week[1], comma, week[3], comma.
        assertEquals(week[1] + activity.getString(R.string.common_title_comma) + week[3]
                        + activity.getString(R.string.common_title_comma),
                ((TextView) activity.findViewById(R.id.date_text)).getText().toString());

        activity.findViewById(R.id.time_choose).performClick();
        Intent timeRequest = shadowOf(activity).getNextStartedActivity();
        assertEquals(DateSettingActivity.class.getName(), timeRequest.getComponent().getClassName());
        // The time screen is not run; a result in its start-end form is injected, giving 08:00 to
        // 18:30.
        shadowOf(activity).receiveResult(timeRequest, Activity.RESULT_OK, new Intent().putExtra("time", "08:00:00-18:30:00"));

        // Toggles the enable switch from the empty config's state, which the bEnable check below
        // expects to be true.
        activity.findViewById(R.id.enable_layout).performClick();
        activity.findViewById(R.id.title_right_image).performClick();
        // The save finishes later, so the looper is run until the success toast shows.
        MainLooper.idleUntil(() -> activity.getString(R.string.common_msg_save_cfg_success).equals(ShadowToast.getTextOfLatestToast()));

        // A login of the test's own reads what the device now holds, apart from the screen's
        // session.
        long handle = INetSDK.Login(address, 37777, "admin", "admin123");
        char[] buffer = new char[32 * 1024];
        CFG_FLASH_LIGHT stored = new CFG_FLASH_LIGHT();
        assertTrue(INetSDK.GetNewDevConfig(handle, "FlashLight", 0, buffer, buffer.length, 0, 1000));
        assertTrue(INetSDK.ParseData("FlashLight", buffer, stored, null));
        assertTrue(stored.bEnable);
        int[] masks = new int[7];
        for (int i = 0; i < 7; i++) {
            // Only section 0 of each day is checked; every day must carry the same 08:00-18:30
            // range, while the mask marks whether that day was chosen.
            masks[i] = stored.stuTimeSection[i][0].dwRecordMask;
            assertEquals(8, stored.stuTimeSection[i][0].nBeginHour);
            assertEquals(18, stored.stuTimeSection[i][0].nEndHour);
            assertEquals(30, stored.stuTimeSection[i][0].nEndMin);
        }
        // Days 1 and 3 carry mask 1, matching the picked rows; the other five stay 0.
        assertArrayEquals(new int[]{0, 1, 0, 1, 0, 0, 0}, masks);
    }

    @Test
    public void unreachableDeviceShowsTheSaveError() throws Exception {
        int id = nextId++;
        // This address is never added to INetSDK, so the save cannot reach a device.
        addLocalDevice(id, "127.0.5.5");
        FlashlightConfigActivity activity = start(id);

        activity.findViewById(R.id.title_right_image).performClick();
        // The toast must show exactly the text ErrorMessages gives for code 20004.
        String error = ErrorMessages.getErrorString(20004, activity);
        MainLooper.idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }
}
