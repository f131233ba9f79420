/*
 * Seeds shared preferences or the signed-in user's database through small helpers, then asks
 * ProviderLocator for a provider and checks what it returns. signIn writes the user_id and token
 * that UserProvider reads, and the database helpers write into the database of the user string
 * they are given, so seeded rows are seen only when that string matches the one passed to signIn.
 * Replies that arrive on a Handler are collected on the main looper, which MainLooper.idleUntil
 * runs until a condition holds.
 */
package app.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mm.android.DMSSHD.R;
import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.saasmodule.provider.DCloudProvider;
import com.mm.android.saasmodule.provider.SaasCloud;
import com.mm.android.saasmodule.provider.SaasProvider;
import com.nostra13.universalimageloader.core.decode.FileImageDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.account.api.AccountCustomProvider;
import app.device.api.DeviceProvider;
import app.provider.channel.ChannelCacheProvider;
import app.provider.common.P2PProvider;

/** The providers' jobs, each reached through ProviderLocator after the app's own route registration. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private Application app;

    @Before
    public void setUp() {
        // Every helper and assertion writes to and reads from this application's preferences and
        // databases.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * commit writes synchronously, so a provider called on the next line already sees the new user
     * id and token.
     */
    private void signIn(String userId, String token) {
        app.getSharedPreferences("user_provider", Context.MODE_PRIVATE).edit()
                .putString("user_id", userId).putString("token", token).commit();
    }

    /**
     * getCountry reads this key, and the legal-page tests choose the region through it.
     */
    private void selectCountry(String code) {
        app.getSharedPreferences("is_first_select_country", Context.MODE_PRIVATE).edit()
                .putString("isFirstSelectCountry", code).commit();
    }

    /**
     * Builds only the fields that lookups need: serial, id, and type (11 is a hub and 12 is a
     * device counted by hasDevice, as the tests below expect).
     */
    private static DeviceEntity device(String sn, int id, int type) {
        DeviceEntity device = new DeviceEntity();
        device.setSN(sn);
        device.setId(id);
        device.setDeviceType(type);
        return device;
    }

    /**
     * Writes a cloud_channel row whose device_sn and num columns are used for lookups, with the
     * whole entity stored as JSON in data; ability may be null.
     */
    private void putChannel(String user, String sn, int num, String name, String ability) {
        ChannelEntity channel = new ChannelEntity();
        channel.setDeviceSN(sn);
        channel.setNum(num);
        channel.setName(name);
        channel.setAbility(ability);
        ContentValues values = new ContentValues();
        values.put("device_sn", sn);
        values.put("num", num);
        values.put("data", new Gson().toJson(channel));
        DatabaseHelper.getHelper(app, user).getWritableDatabase().insertOrThrow("cloud_channel", null, values);
    }

    /**
     * Writes an alarm_part row of the kind DbHelper.getAlarmPartList reads back; only shortAddr is
     * set.
     */
    private void putAlarmPart(String user, String sn, int shortAddr) {
        AlarmPartEntity part = new AlarmPartEntity();
        part.setShortAddr(shortAddr);
        ContentValues values = new ContentValues();
        values.put("device_sn", sn);
        values.put("data", new Gson().toJson(part));
        DatabaseHelper.getHelper(app, user).getWritableDatabase().insertOrThrow("alarm_part", null, values);
    }

    // ---- AccountInfoProvider (J2-J4) ----

    @Test
    public void usernameByTypeFollowsTheSignedInUser() {
        signIn("alice", "t");
        AccountCustomProvider api = ProviderLocator.getApiAccountCustomProvider();
        AccountCustomProvider logic = ProviderLocator.getLogicAccountCustomProvider();

        // Type 3 gives the raw user id, type 4 adds the "uuid\" prefix (the Java literal holds one
        // backslash), and type 7 gives "".
        assertEquals("alice", api.getUsername(3));
        assertEquals("uuid\\alice", api.getUsername(4));
        assertEquals("", api.getUsername(7));
        // The logic provider gives the same type-4 name as the API provider.
        assertEquals("uuid\\alice", logic.getUsername(4));

        // Signing in again changes the answer, which shows the name is read on each call and not
        // cached.
        signIn("bob", "t");
        assertEquals("bob", api.getUsername(3));
    }

    @Test
    public void countryIsTheFirstSelectedOne() {
        AccountCustomProvider provider = ProviderLocator.getApiAccountCustomProvider();
        // With no country selected, getCountry returns "".
        assertEquals("", provider.getCountry(app));
        selectCountry("DE");
        assertEquals("DE", provider.getCountry(app));
    }

    /**
     * page 0 opens the privacy policy, 1 the user terms, and any other value the CCPA notice.
     */
    private Intent open(String country, int page) {
        selectCountry(country);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountCustomProvider provider = ProviderLocator.getApiAccountCustomProvider();
        if (page == 0) {
            provider.goPrivacyPolicy(activity);
        } else if (page == 1) {
            provider.goUserPolicy(activity);
        } else {
            provider.goCCPAPrivacyNotice(activity);
        }
        // Robolectric records the started intent without launching it, so the URL and title extras
        // can be read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void legalPagesOpenTheCountrysUrl() {
        app.getSharedPreferences("Ralbera", Context.MODE_PRIVATE).edit()
                .putString("ViewWeb_Addr", "web.test:8443").commit();
        String base = "https://web.test:8443/Base_newdmssbaseapp_viewWeb/";
        String client = ".html?client-id=" + OEMMoudle.instance().getClientId();

        // HK is mapped to the enCN page and uses the user_register_privacy_policy title.
        Intent cn = open("HK", 0);
        assertEquals(base + "privacy_policy_dmss_enCN" + client, cn.getStringExtra("URL"));
        assertEquals(R.string.user_register_privacy_policy, cn.getIntExtra("title_center", 0));

        // CA is mapped to enUSA and DE to enEU.
        assertEquals(base + "privacy_policy_dmss_enUSA" + client, open("CA", 0).getStringExtra("URL"));
        assertEquals(base + "privacy_policy_dmss_enEU" + client, open("DE", 0).getStringExtra("URL"));

        // For the terms page the title also depends on region: US gets terms_Conditions, while CN
        // gets user_register_service_policy.
        Intent usTerms = open("US", 1);
        assertEquals(base + "register_privacy_dmss_enUSA" + client, usTerms.getStringExtra("URL"));
        assertEquals(R.string.terms_Conditions, usTerms.getIntExtra("title_center", 0));
        Intent cnTerms = open("CN", 1);
        assertEquals(base + "register_privacy_dmss_enCN" + client, cnTerms.getStringExtra("URL"));
        assertEquals(R.string.user_register_service_policy, cnTerms.getIntExtra("title_center", 0));
        assertEquals(base + "register_privacy_dmss_enEU" + client, open("FR", 1).getStringExtra("URL"));

        // The CCPA page is always the enUSA one, even with CN selected.
        assertEquals(base + "ccpa_privacy_dmss_enUSA" + client, open("CN", 2).getStringExtra("URL"));
    }

    @Test
    public void legalPagesFallBackToTheDefaultHostWithoutAViewWebAddress() {
        // With no ViewWeb_Addr stored, the URL falls back to the default host on port 443.
        Intent intent = open("US", 0);
        assertEquals("https://app.cloudservice.example:443/Base_newdmssbaseapp_viewWeb/privacy_policy_dmss_enUSA.html?client-id="
                + OEMMoudle.instance().getClientId(), intent.getStringExtra("URL"));
    }

    // ---- ChannelInfoProvider (J5) ----

    @Test
    public void channelInfoComesFromTheSignedInUsersDatabase() throws Exception {
        String user = "chan-user";
        signIn(user, "t");
        DeviceEntity nvr = device("NVR1", 3, 1);
        nvr.setDeviceName("Yard");
        nvr.setChannelCount(2);
        nvr.setAbility("WLAN,HSEncrypt");
        // The device has two channels and the abilities WLAN and HSEncrypt, and is stored in the
        // database of the signed-in user.
        DeviceDao.getInstance(app, user).updateDevice(nvr);
        putChannel(user, "NVR1", 0, "Gate", "AudioTalk");
        putChannel(user, "NVR1", 1, "Door", "AudioTalk");
        // The same serial under another user is not seen.
        DeviceDao.getInstance(app, "someone-else").updateDevice(device("OTHER", 1, 1));

        ChannelCacheProvider provider = ProviderLocator.getChannelCacheProvider();
        // The channel index is passed as a string; "1" picks the channel stored with num 1.
        UniChannelInfo info = (UniChannelInfo) provider.queryChannelCache("NVR1", "1");
        // The name joins the device name and the channel name with a hyphen: "Yard" and "Door"
        // give "Yard-Door".
        assertEquals("Yard-Door", info.getName());
        assertEquals(1, info.getIndex());
        assertEquals("NVR1", info.getDeviceSnCode());
        // The merged abilities come from both the channel and the device and have no fixed order,
        // so they are compared as a set.
        Set<String> abilities = new HashSet<>(Arrays.asList(info.getAbility().split(",")));
        assertTrue(abilities.toString(), abilities.containsAll(Arrays.asList("AudioTalk", "WLAN", "HSEncrypt")));
        // With HSEncrypt among the device's abilities, encrypt is expected to be 1.
        assertEquals(1, info.getEncrypt());

        // Index "-1" stands for the device itself and carries only the device name.
        UniChannelInfo self = (UniChannelInfo) provider.queryChannelCache("NVR1", "-1");
        assertEquals("Yard", self.getName());
        // Index 5 has no stored channel and gives null.
        assertNull(provider.queryChannelCache("NVR1", "5"));
        // OTHER exists only in the other user's database, so the signed-in user's lookup finds
        // nothing.
        assertNull(provider.queryChannelCache("OTHER", "-1"));
    }

    @Test
    public void cloudRecordSearchOpensASessionAndKeepsToItsWindow() {
        signIn("rec-user", "t");
        DeviceEntity camera = device("SMD1", 4, 1);
        // The test device is marked with platform 2 and given credentials that the fake cloud
        // checks before it opens a session.
        camera.setDevPlatform(2);
        camera.setUserName("admin");
        camera.setRealPwd("pw");
        DeviceDao.getInstance(app, "rec-user").updateDevice(camera);
        // Resets the fake cloud so devices and records from other tests cannot change the result.
        SaasCloud.reset();
        // Registers the device with the same user name and password as the cached entry, which
        // lets the session open.
        SaasCloud.addDevice("SMD1", "rec-user", "admin", "pw", 1);
        // Each record covers start to start + 600: 1000-1600, 5000-5600 and 9000-9600.
        for (long start : new long[]{1000, 5000, 9000}) {
            RecordInfo record = new RecordInfo();
            record.setStartTime(start);
            SaasCloud.addRecord("SMD1", "0", record, start, start + 600, "");
        }
        List<Message> replies = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The copy is needed because the looper recycles the message once handleMessage
                // returns.
                replies.add(Message.obtain(msg));
            }
        };
        RecReqParams params = new RecReqParams();
        params.setDeviceSn("SMD1");
        params.setChannelNum(0);
        // Of the three records, only the one at 5000-5600 lies inside the window 4000-8000, so
        // exactly one is expected.
        params.setStartTime(4000);
        params.setEndTime(8000);

        ProviderLocator.getRecordProvider().queryRecords(params, 16, handler);
        MainLooper.idleUntil(() -> !replies.isEmpty());
        // A reply of 3 carries the found records as a list in obj.
        assertEquals(3, replies.get(0).what);
        List<?> records = (List<?>) replies.get(0).obj;
        assertEquals(1, records.size());
        assertEquals(5000, ((RecordInfo) records.get(0)).getStartTime());
        // Each returned record is tagged with the serial that was searched.
        assertEquals("SMD1", ((RecordInfo) records.get(0)).getDeviceSnCode());

        // With the device's password wrong, no session is opened and the search fails.
        SaasCloud.getDevice("SMD1").password = "changed";
        ProviderLocator.getRecordProvider().queryRecords(params, 16, handler);
        MainLooper.idleUntil(() -> replies.size() == 2);
        // A reply of 2 reports the failed search when the credentials no longer match.
        assertEquals(2, replies.get(1).what);
    }

    @Test
    public void latestMessageParamsListEveryChannelTheDeviceAndItsAlarmParts() {
        String user = "hub-user";
        signIn(user, "t");
        // Type 11 marks HUB1 as a hub, the only kind whose alarm parts are listed.
        DeviceDao.getInstance(app, user).updateDevice(device("HUB1", 4, 11));
        // Channels are inserted out of order (1 before 0) to show that the result is sorted by
        // channel number.
        putChannel(user, "HUB1", 1, "a", null);
        putChannel(user, "HUB1", 0, "b", null);
        // Parts with shortAddr 5 and then 1 are stored in that insertion order.
        putAlarmPart(user, "HUB1", 5);
        putAlarmPart(user, "HUB1", 1);
        DeviceDao.getInstance(app, user).updateDevice(device("CAM1", 5, 1));
        putChannel(user, "CAM1", 0, "c", null);
        putAlarmPart(user, "CAM1", 3);

        ChannelCacheProvider provider = ProviderLocator.getChannelCacheProvider();
        UniChannelLatestMessageParams hub = provider.getLatestChannelMessageParams("HUB1", true);
        assertEquals("HUB1", hub.getDeviceId());
        // Expected: channels "0" and "1", then "-1" for the device, then each part as shortAddr
        // minus one in insertion order, so 5 gives "4" and 1 gives "0".
        assertEquals(Arrays.asList("0", "1", "-1", "4", "0"), hub.getChannelIds());

        // Alarm parts count only for hubs (type 11).
        assertEquals(Arrays.asList("0", "-1"), provider.getLatestChannelMessageParams("CAM1", false).getChannelIds());
    }

    // ---- DeviceInfoProvider (J6) ----

    @Test
    public void deviceFactsComeFromTheDatabase() {
        String user = "dev-user";
        signIn(user, "t");
        DeviceDao dao = DeviceDao.getInstance(app, user);
        // DOOR1 has id 42, type 12, is shared, has a free password and has isOnline set to
        // "false".
        DeviceEntity door = device("DOOR1", 42, 12);
        door.setIsShared(1);
        door.setCloudFreePwd("free");
        door.setIsOnline("false");
        dao.updateDevice(door);
        dao.updateDevice(device("CAM2", 7, 1));

        DeviceProvider provider = ProviderLocator.getDeviceProvider();
        // The test expects DOOR1 online despite its isOnline value of "false", while CAM2 and an
        // unknown serial are expected offline.
        assertTrue(provider.isDeviceOnline("DOOR1"));
        assertFalse(provider.isDeviceOnline("CAM2"));
        assertFalse(provider.isDeviceOnline("NONE"));
        // The name comes from the cloudFreePwd field ("free"), and an unknown serial gives "".
        assertEquals("free", provider.getDeviceName("DOOR1"));
        assertEquals("", provider.getDeviceName("NONE"));
        // For the device with id 42 the type is expected to be 1000042.
        assertEquals(1000042, provider.getDeviceType("DOOR1"));
        assertTrue(provider.hasDevice("DOOR1"));
        // CAM2 has type 1, so hasDevice is false even though it is stored.
        assertFalse(provider.hasDevice("CAM2"));
        assertEquals(7, ((DeviceEntity) provider.getDeviceEntity("CAM2")).getId());

        // The second argument is written into the device's isOnline field, as the read-back on the
        // next line shows.
        provider.updateDeviceAlias("DOOR1", "true");
        assertEquals("true", dao.getDeviceBySN("DOOR1").getIsOnline());

        // A serial that is not cached is no device of these kinds, has no id and gets no row.
        assertFalse(provider.hasDevice("NONE"));
        // -1 is the type reported for a serial that is not stored.
        assertEquals(-1, provider.getDeviceType("NONE"));
        provider.updateDeviceAlias("NONE", "true");
        // An update for an unknown serial does not create a row.
        assertNull(dao.getDeviceBySN("NONE"));
    }

    // ---- ImageDecoderProvider with DhFileImageDecoder (J7) ----

    private static byte[] aesKey(String serial) throws Exception {
        // %032x keeps leading zeros, so the MD5 is always 32 lowercase hex characters; the SHA-256
        // of that text is a 32-byte AES-256 key.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(serial.getBytes("UTF-8"))));
        return MessageDigest.getInstance("SHA-256").digest(md5.getBytes("UTF-8"));
    }

    @Test
    public void decodesAnEncryptedSnapshotWithTheDevicesKey() throws Exception {
        String user = "img-user";
        signIn(user, "t");
        DeviceDao.getInstance(app, user).updateDevice(device("SNAP1", 9, 1));

        // The file starts with the "DHAV" header and is encrypted as a whole with the key derived
        // from the device serial: its first block is chosen to encrypt to the header.
        SecretKeySpec key = new SecretKeySpec(aesKey("SNAP1"), "AES");
        // "DHAV" followed by 12 zero bytes, one full AES block.
        byte[] headerBlock = new byte[16];
        System.arraycopy("DHAV".getBytes("US-ASCII"), 0, headerBlock, 0, 4);
        Cipher raw = Cipher.getInstance("AES/ECB/NoPadding");
        raw.init(Cipher.DECRYPT_MODE, key);
        // ECB encrypts each block on its own, so encrypting this decrypted block gives back
        // exactly the header block as the first ciphertext block.
        byte[] firstPlain = raw.doFinal(headerBlock);
        byte[] picture = "jpeg picture bytes".getBytes("UTF-8");
        byte[] plain = new byte[firstPlain.length + picture.length];
        System.arraycopy(firstPlain, 0, plain, 0, firstPlain.length);
        System.arraycopy(picture, 0, plain, firstPlain.length, picture.length);
        // PKCS5 padding rounds 16 + 18 = 34 plaintext bytes up to 48 bytes of ciphertext.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(plain);
        assertArrayEquals(headerBlock, Arrays.copyOf(encrypted, 16));

        File source = new File(app.getCacheDir(), "snap.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(encrypted);
        }

        // The same serial is passed as both arguments, so its key is the one aesKey derives.
        FileImageDecoder decoder = ProviderLocator.getDecodeProvider().decodeImageFile("SNAP1", "SNAP1");
        File decoded = decoder.fileImageDecode(source);

        // The decoded picture is written next to the source, with ".dh" appended to the source
        // path.
        assertEquals(source.getAbsolutePath() + ".dh", decoded.getAbsolutePath());
        byte[] out = Files.readAllBytes(decoded.toPath());
        // Only the first plain.length bytes are compared, so any bytes after them are not checked.
        assertArrayEquals(plain, Arrays.copyOf(out, plain.length));
        // A successful decode deletes the encrypted source file.
        assertFalse(source.exists());

        // A plain picture (no header) is handed back as it is.
        File plainFile = new File(app.getCacheDir(), "plain.jpg");
        Files.write(plainFile.toPath(), picture);
        // A file without the header gives back the same File object, with no new file written.
        assertEquals(plainFile, ProviderLocator.getDecodeProvider().decodeImageFile("SNAP1", "SNAP1").fileImageDecode(plainFile));
    }

    // ---- ServerConfigRepository (J8) ----

    @Test
    public void serverListDefaultsToTheOemServersAndIsSaved() {
        P2PProvider provider = ProviderLocator.getP2PProvider();
        OEMMoudle oem = OEMMoudle.instance();

        List<ServerInfo> list = provider.getServerList();
        // With nothing stored, four OEM defaults come back in order: p2p, pss, p2p-ios-alarm,
        // p2p-android-alarm.
        assertEquals(4, list.size());
        assertEquals("p2p", list.get(0).getType());
        assertEquals(oem.getP2pInfo().getP2PServer(), list.get(0).getIp());
        assertEquals(oem.getP2pInfo().getPort(), list.get(0).getPort());
        assertEquals("pss", list.get(1).getType());
        // The pss default has an empty address.
        assertEquals("", list.get(1).getIp());
        assertEquals("p2p-ios-alarm", list.get(2).getType());
        // The OEM push ports are strings and are parsed into ints for the comparison.
        assertEquals(Integer.parseInt(oem.getIOSPushPort()), list.get(2).getPort());
        assertEquals("p2p-android-alarm", list.get(3).getType());
        assertEquals(oem.getAndroidPushServer(), list.get(3).getIp());
        assertEquals(Integer.parseInt(oem.getAndroidPushPort()), list.get(3).getPort());

        // Reading the defaults also saves them under ServerConfig, so the next read finds a stored
        // list.
        assertNotNull(app.getSharedPreferences("preferences_helper", Context.MODE_PRIVATE).getString("ServerConfig", null));
    }

    private static ServerInfo server(String type, String ip, int port) {
        ServerInfo info = new ServerInfo();
        info.setType(type);
        info.setIp(ip);
        info.setPort(port);
        return info;
    }

    @Test
    public void storedServerListAndLogReportBackupsWithOemDefaults() {
        P2PProvider provider = ProviderLocator.getP2PProvider();
        List<ServerInfo> stored = new ArrayList<>();
        stored.add(server("p2p", "127.0.0.1", 9000));
        stored.add(server("logreport", "127.0.0.2", 9100));
        // The stored list replaces the defaults completely.
        provider.setServerList(stored);

        List<ServerInfo> list = provider.getServerList();
        // Exactly the two stored entries come back, with no OEM defaults added to them.
        assertEquals(2, list.size());
        assertEquals("127.0.0.1", list.get(0).getIp());
        assertEquals(9000, list.get(0).getPort());

        // The backup list takes the logreport entry from the stored list and adds a tracelogreport
        // entry built from OEM defaults.
        List<ServerInfo> backup = provider.getBackupServerList();
        assertEquals(2, backup.size());
        assertEquals("logreport", backup.get(0).getType());
        assertEquals("127.0.0.2", backup.get(0).getIp());
        assertEquals("tracelogreport", backup.get(1).getType());
        assertEquals(OEMMoudle.instance().getTraceReportServerAddr(), backup.get(1).getIp());
        assertEquals(OEMMoudle.instance().getTraceReportServerPort(), backup.get(1).getPort());
    }

    // ---- SaaS route by app state, and paths with no route ----

    @Test
    public void appStateChoosesBetweenSaasAndDCloud() {
        // At the default app status the route gives the plain SaasProvider.
        assertFalse(ProviderLocator.getSaasProvider() instanceof DCloudProvider);
        assertTrue(ProviderLocator.getSaasProvider() instanceof SaasProvider);

        // Status 101 switches the route to DCloudProvider.
        ProviderLocator.getAppProvider().setAppStatus(101);
        assertTrue(ProviderLocator.getSaasProvider() instanceof DCloudProvider);

        // Status 100 switches it back, and repeated lookups then return the same instance.
        ProviderLocator.getAppProvider().setAppStatus(100);
        Object saas = ProviderLocator.getSaasProvider();
        assertFalse(saas instanceof DCloudProvider);
        assertTrue(saas instanceof SaasProvider);
        assertSame(saas, ProviderLocator.getSaasProvider());
    }

    @Test
    public void aPathWithNoRouteGivesNull() {
        // A path in an unknown group is not routed, and navigation returns null instead of
        // throwing.
        assertNull(ARouter.getInstance().build("/nope/provider/X").navigation());
        // The group exists, but holds no entry for this path.
        assertNull(ProviderLocator.getCloudRecordDownloadProvider());
        // The decode provider resolves, which shows that the null above comes from the path and
        // not from routing as a whole.
        assertNotNull(ProviderLocator.getDecodeProvider());
    }
}
