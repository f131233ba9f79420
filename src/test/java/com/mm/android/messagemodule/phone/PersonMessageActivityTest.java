/*
 * Exercises the personal message screen against the fake SaasCloud and the default EventBus. Each
 * test registers itself as a subscriber, so every UniMessageEvent the screen posts is appended to
 * events. It unregisters afterwards, since the default bus is a singleton that outlives the test.
 * A message is handed in through the "detail" extra, and accept or refuse is expected to write an
 * answer into the cloud under the message id and post one event.
 */
package com.mm.android.messagemodule.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.dmssdevicemodule.SelectDeviceActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.saasmodule.provider.SaasCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonMessageActivityTest {
    private final List<UniMessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Clearing the cloud first means accounts, devices and answers from an earlier test cannot
        // leak into this one.
        SaasCloud.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UniMessageEvent event) {
        events.add(event);
    }

    /**
     * Builds a message with time 0 and opens the screen on it through the "detail" extra, with no
     * looper idling.
     */
    private static PersonMessageActivity open(long id, String type, String content) {
        UniUserPushMessageInfo message = new UniUserPushMessageInfo();
        message.setId(id);
        message.setType(type);
        message.setContent(content);
        message.setTime(0);
        Intent intent = new Intent().putExtra("detail", message);
        return Robolectric.buildActivity(PersonMessageActivity.class, intent).setup().get();
    }

    /**
     * With remainHours "-1" the title is expected to be the hours-forever string, filled with the
     * company name Acme and the device name Gate.
     */
    private static String permissionRequest(String deviceId) {
        return "{\"companyId\":\"77\",\"companyName\":\"Acme\",\"deviceId\":\"" + deviceId + "\",\"deviceName\":\"Gate\","
                + "\"ownerId\":\"owner1\",\"authType\":\"view\",\"remainHours\":\"-1\",\"messageStatus\":\"00\"}";
    }

    @Test
    public void listsTheSignedInAccountsMessagesOrTheEmptyState() throws Exception {
        SaasCloud.addAccount("me", "pw");
        SaasCloud.addAccount("other", "pw");
        // Message 5 goes to "me" and message 6 to "other", so after signing in as "me" the list
        // must hold exactly one row.
        for (int id = 5; id <= 6; id++) {
            UniUserPushMessageInfo message = new UniUserPushMessageInfo();
            message.setId(id);
            message.setType("shareDevice");
            SaasCloud.addUserPushMessage(id == 5 ? "me" : "other", message);
        }
        // Opened before anyone signs in, the screen is expected to show the empty view.
        final PersonMessageActivity none = Robolectric.buildActivity(PersonMessageActivity.class).setup().get();
        final View empty = none.findViewById(R.id.msg_empty);
        MainLooper.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());

        SaasCloud.signIn("me", "pw");
        PersonMessageActivity screen = Robolectric.buildActivity(PersonMessageActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.msg_list);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.msg_empty).getVisibility());
    }

    @Test
    public void acceptingAPermissionRequestAnswersTheCloudAndPostsTheResult() throws InterruptedException {
        SaasCloud.addDevice("DEV1", "user", "admin", "pw", 1);
        final PersonMessageActivity screen = open(41, "applyPermission", permissionRequest("DEV1"));
        assertEquals(screen.getString(R.string.apply_permission_hours_forever, "Acme", "Gate"),
                ((TextView) screen.findViewById(R.id.msg_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.msg_operate).getVisibility());

        screen.findViewById(R.id.msg_accept).performClick();
        // The answer is sent in the background, so the looper is idled until the screen's event
        // arrives, and only then is the cloud answer checked.
        MainLooper.idleUntil(() -> !events.isEmpty());

        // Answers are kept under the message id as a string, here "41".
        Map<String, Object> answer = SaasCloud.getMessageAnswer("41");
        assertNotNull(answer);
        assertEquals(true, answer.get("shareStatus"));
        assertEquals("event_message_personal_apply_permission", events.get(0).getCode());
        assertTrue(events.get(0).getBundle().getBoolean("applyPermissionStatus"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusingADeviceShareAnswersTheCloudWithRefusal() throws InterruptedException {
        SaasCloud.addDevice("DEV2", "user", "admin", "pw", 1);
        PersonMessageActivity screen = open(42, "browToClientDeviceShare",
                "{\"companyName\":\"Acme\",\"deviceId\":\"DEV2\",\"deviceName\":\"Yard\",\"messageStatus\":\"00\"}");

        screen.findViewById(R.id.msg_refuse).performClick();
        MainLooper.idleUntil(() -> !events.isEmpty());

        assertEquals(false, SaasCloud.getMessageAnswer("42").get("shareStatus"));
        assertEquals("event_message_personal_b2c", events.get(0).getCode());
        assertFalse(events.get(0).getBundle().getBoolean("b2cStatus"));
    }

    @Test
    public void acceptingForAnUnknownDeviceShowsTheErrorAndPostsNothing() throws InterruptedException {
        // "GONE" is never added to the cloud, so accepting is expected to end in a toast with no
        // answer, no event and the screen still open.
        final PersonMessageActivity screen = open(43, "applyPermission", permissionRequest("GONE"));
        screen.findViewById(R.id.msg_accept).performClick();
        // Any toast ends the wait; its text is not checked.
        MainLooper.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertNull(SaasCloud.getMessageAnswer("43"));
        assertTrue(events.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void acceptingAReverseShareOpensTheChoiceOfTheAccountsDevices() {
        Context app = RuntimeEnvironment.getApplication();
        // The stored user id "ann" matches the DeviceDao that the Gate device is written to, and
        // the choice screen's list is expected to come from there.
        app.getSharedPreferences("user_provider", Context.MODE_PRIVATE).edit().putString("user_id", "ann").commit();
        DeviceEntity gate = new DeviceEntity();
        gate.setSN("SN9");
        gate.setId(9);
        gate.setDeviceName("Gate");
        DeviceDao.getInstance(app, "ann").updateDevice(gate);
        // deviceList is itself a JSON string inside the JSON, holding one deviceCode, SN9, that
        // matches the stored entity's SN.
        PersonMessageActivity screen = open(44, "reverseShareDevice", "{\"companyName\":\"Acme\",\"power\":\"view\","
                + "\"deviceList\":\"[{\\\"deviceCode\\\":\\\"SN9\\\"}]\",\"messageStatus\":\"00\"}");

        screen.findViewById(R.id.msg_accept).performClick();

        // No looper idling comes first: the choice screen is expected to be started by the tap
        // itself.
        Intent choice = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectDeviceActivity.class.getName(), choice.getComponent().getClassName());
        ArrayList<?> devices = (ArrayList<?>) choice.getSerializableExtra("devices");
        assertEquals("Gate", ((Device) devices.get(0)).getDeviceName());
    }
}
