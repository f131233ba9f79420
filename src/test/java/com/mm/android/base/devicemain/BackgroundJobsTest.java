/*
 * Exercises the app's background work under Robolectric: reactions to status codes sent through
 * RalbeRaComponentApi, alarm rescheduling, cloud and SDK login setup, video key delivery and
 * record file queries. setUp resets INetSDK, logs out, and seeds a session (token and user id in
 * the "user_provider" preferences) before each test. Each test then triggers the code and checks
 * preferences, started intents, SaasCloud client info or posted events. EventBus events land in
 * one shared blocking queue, so tests whose work ends on another thread wait on it with a timeout
 * rather than sleeping.
 */
package com.mm.android.base.devicemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_MEDIA_ENCRYPT_INFO;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.VKEvent;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.saasmodule.provider.SaasCloud;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.provider.ProviderLocator;
import app.ralbera.util.RalberaStore;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private static final String USER_ID = "user1";
    private static final String TOKEN = "token-1";

    private Application app;
    /**
     * Both subscriber methods feed this queue from whatever thread posts. A timed poll lets a test
     * wait for asynchronous work, and it returns null if nothing arrives.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        INetSDK.reset();
        LoginModule.instance().logOutAll();
        app.getSharedPreferences("user_provider", Context.MODE_PRIVATE).edit()
                .putString("token", TOKEN).putString("user_id", USER_ID).commit();
        // Registration comes last in setUp, so only events posted during the test body reach the
        // queue.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus keeps a reference to every registered subscriber; without this, instances from
        // earlier tests would stay reachable and keep collecting events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAuthError(AuthErrorEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onVk(VKEvent event) {
        events.add(event);
    }

    @Test
    public void tokenInvalidStatusLogsOutAndOpensLogin() throws Exception {
        // Channel 3 is labelled "local" and 1000005 "cloud"; after the logout, the stored group is
        // expected to keep only channel 3.
        Map<Integer, String> channels = new HashMap<>();
        channels.put(3, "local");
        channels.put(1000005, "cloud");
        Group group = new Group();
        group.setChannelMap(channels);
        GroupManager.instance().addGroup(group);
        app.getSharedPreferences("in_memory_position", 0).edit().putString("Position", "DOOR").commit();
        // The service is created before any status is sent, so its onCreate has run when the
        // notifications arrive.
        Robolectric.buildService(MultiLoginListenerService.class).create();

        // Status 40003 must leave the token in place, while 40004 below clears it, posts an
        // AuthErrorEvent and opens the login screen.
        RalbeRaComponentApi.instance().notifyStatus(40003);
        assertEquals(TOKEN, ProviderLocator.getUserProvider().getToken());

        RalbeRaComponentApi.instance().notifyStatus(40004);

        assertEquals("", ProviderLocator.getUserProvider().getToken());
        assertTrue(events.poll(5, TimeUnit.SECONDS) instanceof AuthErrorEvent);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mm.android.usermodule.login.UserLoginActivity", login.getComponent().getClassName());
        // A default of -9 makes this check fail if the extra is absent, instead of matching by
        // accident.
        assertEquals(1, login.getIntExtra("from", -9));
        assertTrue(login.getBooleanExtra("logout", false));
        Group stored = GroupManager.instance().getAllGroups(app, USER_ID).get(0);
        assertEquals(1, stored.getChannelMap().size());
        assertTrue(stored.getChannelMap().containsKey(3));
    }

    @Test
    public void alarmSchedulesTheNextOneTenSecondsLater() {
        long before = System.currentTimeMillis();
        new AlarmReceiver().onReceive(app, new Intent("push_alarm").putExtra("msg", "alarm"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The trigger time is bounded by clocks read before and after onReceive. For example, with
        // before = 1000 and the call ending at 1005, any trigger from 11000 to 11005 passes.
        assertTrue(alarm.getTriggerAtMs() >= before + 10000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 10000);
        // The PendingIntent's saved intent shows the next alarm targets AlarmReceiver explicitly
        // with the same action, so the receiver would run again.
        Intent next = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("push_alarm", next.getAction());
        assertEquals(AlarmReceiver.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginSetsTheServiceAddressesAndToken() {
        ServiceAddressInfo info = new ServiceAddressInfo();
        info.setCFS_Addr("cfs.example:8001");
        info.setAS_Addr("as.example:8002");
        // CS is empty and VQS has a host with no port; only the CFS, AS, DUS and USV entries are
        // asserted below.
        info.setCS_Addr("");
        info.setFAQ_Addr("faq.example");
        info.setVQS_Addr("vqs.example:");
        info.setUAD_Addr("uad.example:8006");
        info.setShareWeb_Addr("web.example:8007");
        info.setDUS_Addr("dus.example:8008");
        info.setMSSLB_Addr("mss.example:8009");
        info.setUSV_Addr("usv.example:8010");
        RalberaStore.saveServiceAddress(info);

        DeviceInitializer.getInstance().login(app, true);

        // Each address is expected unchanged, host and port together, under its SaasCloud key; AS
        // is stored as "svr.aps".
        assertEquals("cfs.example:8001", SaasCloud.getClientInfo("svr.cfs"));
        assertEquals("as.example:8002", SaasCloud.getClientInfo("svr.aps"));
        assertEquals("dus.example:8008", SaasCloud.getClientInfo("svr.dus"));
        assertEquals("usv.example:8010", SaasCloud.getClientInfo("svr.usv"));
        assertEquals(TOKEN, SaasCloud.getClientInfo("sdk.token"));
        assertEquals(TOKEN, SaasCloud.getClientInfo("rest.token"));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MultiLoginListenerService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void startWithASavedSessionBindsTheSdks() {
        // Clearing SaasCloud first means the token checked below can only have been set by
        // onCreate.
        SaasCloud.reset();
        // Re-runs application startup with the session already in preferences, as on a launch
        // after an earlier login.
        app.onCreate();
        assertEquals(TOKEN, SaasCloud.getClientInfo("sdk.token"));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MultiLoginListenerService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void videoKeyTaskPostsTheKey() throws Exception {
        DeviceEntity entity = cloudDevice(1000001, "SNVK");
        // The password is stored encrypted with the user's token, so the key task has to decrypt
        // it to "pw" to match the SDK device added next.
        entity.setPassWord(encrypt(TOKEN, "pw"));
        DeviceDao.getInstance(app, USER_ID).updateDevice(entity);
        INetSDK.addDevice("SNVK", 0, "admin", "pw", "SNVK");
        NET_MEDIA_ENCRYPT_INFO encrypt = new NET_MEDIA_ENCRYPT_INFO();
        encrypt.bKeyFrameEncryptEnable = true;
        INetSDK.putConfig("SNVK", 0, 9, -1, encrypt);
        INetSDK.setVideoKey("SNVK", 0, 0, "7", "ab");

        // The task takes the device id as a string, and its result arrives asynchronously as a
        // VKEvent on the shared queue.
        VKManager.getInstance().addTask("1000001");

        VKEvent event = (VKEvent) events.poll(5, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals(1000001, event.getChannelId());
        // The expected value is the key id "7", a colon, then the hex of the bytes of "ab" (0x61,
        // 0x62).
        assertEquals("7:6162", event.getVk());
    }

    @Test
    public void recordQueryReturnsTheDeviceFilesInTheWindowOnly() throws Exception {
        DeviceEntity entity = cloudDevice(5, "SNREC");
        entity.setPassWord("pw");
        DeviceDao.getInstance(app, USER_ID).updateDevice(entity);
        INetSDK.addDevice("SNREC", 0, "admin", "pw", "SNREC");
        long hour = 3600_000L;
        // Rounds an epoch time down to a whole UTC day: 1_700_000_000_000 / 86_400_000 = 19675,
        // and 19675 * 86_400_000 = 1_699_920_000_000. Because hour is a long, 24 * hour cannot
        // overflow int.
        long day = 1_700_000_000_000L / (24 * hour) * (24 * hour);
        // Adds two ten-minute files on channel 2, at 10:00 and 11:00 of that day, that differ only
        // in the fourth argument. The 09:00 to 12:00 window below holds both.
        INetSDK.addRecordFile("SNREC", 0, 2, 0, netTime(day + 10 * hour), netTime(day + 10 * hour + 600_000));
        INetSDK.addRecordFile("SNREC", 0, 2, 1, netTime(day + 11 * hour), netTime(day + 11 * hour + 600_000));

        List<RecordInfo> found = query("SNREC", 2, day + 9 * hour, day + 12 * hour);
        assertEquals(2, found.size());
        assertEquals(day + 10 * hour, found.get(0).getStartTime());
        assertEquals(RecordInfo.RecordEventType.DeviceNormal, found.get(0).getEventType());
        assertEquals(RecordInfo.RecordEventType.DeviceDetect, found.get(1).getEventType());
        assertEquals("SNREC", found.get(1).getDeviceSnCode());
        assertEquals("2", found.get(1).getChannelIndex());

        // A window from 13:00 to 14:00 overlaps neither file, so the list is expected to be empty
        // rather than null.
        assertTrue(query("SNREC", 2, day + 13 * hour, day + 14 * hour).isEmpty());

        // Another device's search starts at the first page, which sets that device's playback mode.
        DeviceEntity other = cloudDevice(6, "SNREC2");
        other.setPassWord("pw");
        DeviceDao.getInstance(app, USER_ID).updateDevice(other);
        INetSDK.addDevice("SNREC2", 0, "admin", "pw", "SNREC2");
        // Only the side effect on SNREC2's mode is checked; the returned list is ignored.
        query("SNREC2", 1, day, day + hour);
        assertNotNull(INetSDK.getDeviceMode("SNREC2", 0, 6));
    }

    private static DeviceEntity cloudDevice(int id, String sn) {
        DeviceEntity entity = new DeviceEntity();
        entity.setId(id);
        entity.setSN(sn);
        entity.setUserName("admin");
        entity.setDevPlatform(1);
        return entity;
    }

    /**
     * Runs one record query and blocks up to ten seconds for the first reply, which goes to a
     * private HandlerThread. This lets the provider reply from any thread without the test idling
     * the main looper, and the reply must have what 3.
     */
    private static List<RecordInfo> query(String sn, int channel, long start, long end) throws Exception {
        final BlockingQueue<Message> replies = new LinkedBlockingQueue<>();
        HandlerThread thread = new HandlerThread("records");
        thread.start();
        Handler handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles a Message once handleMessage returns, so a copy is queued to
                // keep what and obj intact.
                replies.add(Message.obtain(msg));
            }
        };
        RecReqParams params = new RecReqParams();
        params.setDeviceSn(sn);
        params.setChannelNum(channel);
        params.setStartTime(start);
        params.setEndTime(end);
        ProviderLocator.getRecordProvider().queryRecordFiles(params, 0, handler);
        Message reply = replies.poll(10, TimeUnit.SECONDS);
        thread.quit();
        assertNotNull(reply);
        assertEquals(3, reply.what);
        @SuppressWarnings("unchecked")
        List<RecordInfo> list = new ArrayList<>((List<RecordInfo>) reply.obj);
        return list;
    }

    private static com.company.NetSDK.NET_TIME netTime(long millis) {
        return TimeUtils.Date2NetTime(new java.util.Date(millis));
    }

    /** A cloud device password as the cloud stores it: AES with the SHA-256 of the user token. */
    private static String encrypt(String key, String text) throws Exception {
        // SHA-256 yields 32 bytes, so the cipher runs as AES-256 with the token's digest as its
        // key.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        // ECB with PKCS5 padding; a two-byte text like "pw" pads to one 16-byte block.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
