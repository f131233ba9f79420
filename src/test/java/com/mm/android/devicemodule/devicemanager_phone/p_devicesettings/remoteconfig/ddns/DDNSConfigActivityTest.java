/*
 * Drives the DDNS edit screen with one DDNS entry and checks where a save ends up. For a local
 * device, the test seeds a DDNS struct in the fake INetSDK, then logs in on its own and reads the
 * struct back after the save. For an account device, the entry list in the fake SaasCloud is
 * checked instead. setUp resets both fakes before each test.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DDNS_INFO;
import com.mm.android.DMSSHD.R;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.saasmodule.provider.SaasCloud;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DDNSConfigActivityTest {
    /**
     * Each test takes the next id, which also picks its address: id 600 gives "127.0.2." + 600 %
     * 250, that is 127.0.2.100.
     */
    private static int nextId = 600;

    @Before
    public void setUp() {
        INetSDK.reset();
        SaasCloud.reset();
    }

    /**
     * Copies the UTF-8 bytes over the start of a fixed-size struct field; a value longer than the
     * field makes arraycopy throw IndexOutOfBoundsException.
     */
    private static void put(byte[] field, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, field, 0, bytes.length);
    }

    private static Device device(int id, String address) {
        Device device = MainLooper.device(id, address);
        device.setDeviceName("admin");
        return device;
    }

    private static DDNSConfig entry(String type, String alias, String address, String domain) {
        DDNSConfig config = new DDNSConfig();
        config.setType(type);
        config.setAlias(alias);
        config.setAddress(address);
        config.setEnable(1);
        config.setDomain(domain);
        config.setUsername("user");
        config.setPassword("secret");
        config.setKeepTime(10);
        return config;
    }

    /**
     * Hands the screen the device and a one-element entry list under the "device" and "ddns_info"
     * extras.
     */
    private static DDNSConfigActivity start(Device device, DDNSConfig config) {
        ArrayList<DDNSConfig> list = new ArrayList<>();
        list.add(config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDNSConfigActivity.class)
                .putExtra("device", device)
                .putExtra("ddns_info", list);
        return Robolectric.buildActivity(DDNSConfigActivity.class, intent).setup().get();
    }

    /**
     * Fills the domain and keep-time fields, then taps the title's right text, which these tests
     * use as the save action.
     */
    private static void edit(DDNSConfigActivity activity, String domain, String keepTime) {
        ((EditText) activity.findViewById(R.id.et_ddns_domain)).setText(domain);
        ((EditText) activity.findViewById(R.id.et_ddns_keep_time)).setText(keepTime);
        activity.findViewById(R.id.title_right_text).performClick();
    }

    @Test
    public void localSaveIsWrittenToTheDeviceAndReturnsOk() {
        int id = nextId++;
        String address = "127.0.2." + id % 250;
        INetSDK.addDevice(address, 37777, "admin", "admin123", "SN" + id);
        NET_DDNS_INFO info = new NET_DDNS_INFO();
        info.stuDdnsServer[0].bEnable = true;
        put(info.stuDdnsServer[0].szServerType, "NO-IP DDNS");
        put(info.stuDdnsServer[0].szAlias, "HomeDDNS");
        put(info.stuDdnsServer[0].szDomainName, "old.example.org");
        info.stuDdnsServer[0].dwAlivePeriod = 600;
        // Seeds the device's DDNS struct under the same 1703 and -1 arguments that GetConfig reads
        // it back with below.
        INetSDK.putConfig(address, 37777, 1703, -1, info);

        DDNSConfigActivity activity = start(device(id, address), entry("NO-IP DDNS", "HomeDDNS", "", "old.example.org"));
        edit(activity, "new_home.example.org", "30");
        // The save runs in the background, so the looper is idled until the screen finishes, and
        // only then is its result code checked.
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        NET_DDNS_INFO stored = new NET_DDNS_INFO();
        long handle = INetSDK.Login(address, 37777, "admin", "admin123");
        INetSDK.GetConfig(handle, 1703, -1, stored, 1000, null);
        // The entered "new_home.example.org" is expected back without its underscore, and the keep
        // time 30 as 1800, that is 30 × 60.
        assertEquals("newhome.example.org", StringUtility.byteArray2String(stored.stuDdnsServer[0].szDomainName));
        assertEquals(1800, stored.stuDdnsServer[0].dwAlivePeriod);
    }

    @Test
    public void localSaveWithoutLoginFailsAndStays() {
        DDNSConfigActivity activity = start(device(nextId++, "127.0.9.9"), entry("NO-IP DDNS", "HomeDDNS", "", "old.example.org"));
        edit(activity, "new.example.org", "30");
        MainLooper.idleUntil(() -> activity.getString(R.string.emap_save_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyConfigListReportsTheSaveAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDNSConfigActivity.class)
                .putExtra("device", device(nextId++, "127.0.9.9"))
                .putExtra("ddns_info", new ArrayList<DDNSConfig>());
        DDNSConfigActivity activity = Robolectric.buildActivity(DDNSConfigActivity.class, intent).setup().get();
        // With no entry in the list, tapping save still shows the save-failed toast, and the back
        // image then finishes the screen.
        activity.findViewById(R.id.title_right_text).performClick();
        MainLooper.idleUntil(() -> activity.getString(R.string.emap_save_failed).equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.title_left_image).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountDeviceSaveGoesToTheCloud() {
        // The cloud starts with one entry matching the one handed to the screen, so the save is
        // expected to update it in place rather than add a second.
        SaasCloud.CloudDevice cloud = SaasCloud.addDevice("CLOUD" + nextId, null, "admin", "admin123", 1);
        cloud.ddnsConfigs.add(entry("NO-IP DDNS", "", "dynupdate.example.org", "old.example.org"));
        // The device's address is the cloud device's id and its id is offset by 1000000; the save
        // is expected to reach the cloud list, not the fake SDK.
        Device device = device(1000000 + nextId++, cloud.id);

        DDNSConfigActivity activity = start(device, entry("NO-IP DDNS", "", "dynupdate.example.org", "old.example.org"));
        edit(activity, "cloud.example.org", "20");
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, cloud.ddnsConfigs.size());
        assertEquals("cloud.example.org", cloud.ddnsConfigs.get(0).getDomain());
        assertEquals(20, cloud.ddnsConfigs.get(0).getKeepTime());
    }
}
