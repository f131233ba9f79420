/*
 * Tests the done action of the DDNS setting screen for a local device registered with INetSDK and
 * for a cloud NVR held by SaasCloud. For a local device, done writes the UPnP switch to the device
 * and returns the "bundle_key" bundle the screen was started with; the tests read UPnP back
 * through a login of their own. For the cloud NVR, done opens the device manager list with linked
 * and unlinked channels split apart and turns UPnP on in the cloud record. Both SDK and cloud
 * state are reset before each test.
 */
package com.mm.android.deviceaddphone.p_ddns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.company.NetSDK.CFG_UPNP_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.android.DMSSHD.R;
import com.mm.android.devicemodule.devicemanager_phone.p_devicemanager.DeviceManagerListActivity;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.saasmodule.provider.SaasCloud;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceDDNSSettingActivityTest {
    /**
     * Shared by the tests in this class so each gets its own id and address under 127.0.3.x.
     */
    private static int nextId = 700;

    @Before
    public void setUp() {
        INetSDK.reset();
        SaasCloud.reset();
    }

    private static Device device(int id, String address) {
        Device device = MainLooper.device(id, address);
        device.setDeviceName("admin");
        return device;
    }

    private static DeviceDDNSSettingActivity start(Device device, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDDNSSettingActivity.class)
                .putExtra("device", device);
        // The bundle is only added when given; the null case checks done without it.
        if (bundle != null) {
            intent.putExtra("bundle_key", bundle);
        }
        return Robolectric.buildActivity(DeviceDDNSSettingActivity.class, intent).setup().get();
    }

    /** The UPnP switch the device holds, read with a login of the test's own. */
    private static CFG_UPNP_INFO deviceUPnP(String address) {
        long handle = INetSDK.Login(address, 37777, "admin", "admin123");
        char[] buffer = new char[4096];
        CFG_UPNP_INFO info = new CFG_UPNP_INFO(16);
        // Both the fetch and the parse must succeed, so calling this for a device with no UPnP
        // config fails the test.
        assertTrue(INetSDK.GetNewDevConfig(handle, "UPnP", -1, buffer, buffer.length, 0, 1000));
        assertTrue(INetSDK.ParseData("UPnP", buffer, info, null));
        return info;
    }

    @Test
    public void localDoneWritesTheUPnPSwitchAndReturnsTheBundle() {
        int id = nextId++;
        String address = "127.0.3." + id % 250;
        INetSDK.addDevice(address, 37777, "admin", "admin123", "SN" + id);
        CFG_UPNP_INFO upnp = new CFG_UPNP_INFO(2);
        upnp.bEnable = true;
        // One enabled map entry for port 37777 is stored; the final check shows the screen's write
        // kept it while turning the switch off.
        upnp.pstuMapTable[0].emServiceType = 1;
        upnp.pstuMapTable[0].nInnerPort = 37777;
        upnp.pstuMapTable[0].bEnable = true;
        INetSDK.putNewDevConfig(address, 37777, "UPnP", -1, upnp);
        Bundle bundle = new Bundle();
        bundle.putString("step", "ddns");

        DeviceDDNSSettingActivity activity = start(device(id, address), bundle);
        CommonItemView item = activity.findViewById(R.id.item_view_upnp);
        // The switch is the item's last child; clicking it turns UPnP off.
        item.getChildAt(item.getChildCount() - 1).performClick();
        assertFalse(item.getSwitchOpen());
        activity.findViewById(R.id.tv_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ddns", shadowOf(activity).getResultIntent().getBundleExtra("bundle_key").getString("step"));
        // The device write finishes after the screen closes, so the device is polled until bEnable
        // reads false.
        MainLooper.idleUntil(() -> !deviceUPnP(address).bEnable);
        assertEquals(37777, deviceUPnP(address).pstuMapTable[0].nInnerPort);
    }

    @Test
    public void localDoneWithoutAReadableUPnPConfigSendsNone() throws InterruptedException {
        int id = nextId++;
        String address = "127.0.3." + id % 250;
        // No UPnP config is stored for this device.
        INetSDK.addDevice(address, 37777, "admin", "admin123", "SN" + id);

        start(device(id, address), null).findViewById(R.id.tv_done).performClick();
        // The write runs in the background and nothing reports its end; it is given half a second.
        Thread.sleep(500);
        char[] buffer = new char[4096];
        // The fetch still fails, so the screen wrote no UPnP config when it could read none.
        assertFalse(INetSDK.GetNewDevConfig(INetSDK.Login(address, 37777, "admin", "admin123"), "UPnP", -1, buffer, buffer.length, 0, 1000));
    }

    @Test
    public void cloudNvrDoneOpensTheLinkedChannelsAndSwitchesUPnPInTheCloud() {
        // nextId is read here and bumped below, so serial and device id share a number, e.g.
        // NVR702 and 1000702.
        String sn = "NVR" + nextId;
        SaasCloud.CloudDevice cloud = SaasCloud.addDevice(sn, null, "admin", "admin123", 2);
        LinkedChanelBeans linked = new LinkedChanelBeans();
        linked.DeviceInfo = new LinkedChanelBeans.DeviceInfo();
        linked.DeviceInfo.Enable = true;
        LinkedChanelBeans unlinked = new LinkedChanelBeans();
        unlinked.DeviceInfo = new LinkedChanelBeans.DeviceInfo();
        cloud.linkedChannels.add(linked);
        // One channel has Enable set and one has defaults; the started list expects one of each.
        cloud.linkedChannels.add(unlinked);
        DeviceEntity entity = new DeviceEntity();
        entity.setSN(sn);
        entity.setDeviceModel("NVR");
        // With this model and ability, the done button is expected to read device_add_add_channel.
        entity.setAbility("DHPenetrate");
        entity.setUserName("admin");
        entity.setPassWord("admin123");
        Device device = device(1000000 + nextId++, sn);
        device.setCloudDevice(entity);

        DeviceDDNSSettingActivity activity = start(device, null);
        assertEquals(activity.getString(R.string.device_add_add_channel),
                ((android.widget.TextView) activity.findViewById(R.id.tv_done)).getText().toString());
        activity.findViewById(R.id.tv_done).performClick();

        Application app = RuntimeEnvironment.getApplication();
        // The list screen is looked for on the application's shadow and waited for, since it
        // starts later.
        MainLooper.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceManagerListActivity.class.getName(), started.getComponent().getClassName());
        // "data" holds the linked channel and "unLinked" the other.
        assertEquals(1, ((List<?>) started.getSerializableExtra("data")).size());
        assertEquals(1, ((List<?>) started.getSerializableExtra("unLinked")).size());
        assertNotNull(started.getSerializableExtra("device"));
        // Waits until the cloud record shows UPnP turned on.
        MainLooper.idleUntil(() -> cloud.upnpEnabled);
    }
}
