package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.networksetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.company.NetSDK.CFG_UPNP_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DDNS_INFO;
import com.google.gson.JsonParser;
import com.mm.android.DMSSHD.R;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns.DDNSConfigActivity;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteNetSettingActivityTest {
    private static int nextId = 500;
    private Device device;
    private String address;

    @Before
    public void setUp() {
        INetSDK.reset();
        int id = nextId++;
        address = "127.0.1." + id % 250;
        device = MainLooper.device(id, address);
        INetSDK.addDevice(address, 37777, "admin", "admin123", "SN" + id);
        INetSDK.putWebConfig(address, 37777, "UPnP", "{\"Enable\":true,\"Mode\":\"Auto\"}");
        NET_DDNS_INFO ddns = new NET_DDNS_INFO();
        ddns.stuDdnsServer[0].bEnable = true;
        put(ddns.stuDdnsServer[0].szServerType, "NO-IP DDNS");
        put(ddns.stuDdnsServer[0].szAlias, "HomeDDNS");
        put(ddns.stuDdnsServer[0].szServerIp, "dynupdate.example.org");
        INetSDK.putConfig(address, 37777, 1703, -1, ddns);
    }

    private static void put(byte[] field, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, field, 0, bytes.length);
    }

    private RemoteNetSettingActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteNetSettingActivity.class)
                .putExtra("device", device);
        return Robolectric.buildActivity(RemoteNetSettingActivity.class, intent).setup().get();
    }

    private static void tapSwitch(CommonItemView item) {
        item.getChildAt(item.getChildCount() - 1).performClick();
    }

    /** The UPnP Enable the device holds, read with a login of the test's own. */
    private boolean deviceUPnPEnabled() {
        long handle = INetSDK.Login(address, 37777, "admin", "admin123");
        byte[] reply = new byte[10240];
        byte[] request = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"UPnP\"}}".getBytes(StandardCharsets.UTF_8);
        assertTrue(INetSDK.TransmitInfoForWeb(handle, request, reply, 1000));
        String json = new String(reply, StandardCharsets.UTF_8).trim().replace("\u0000", "");
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("params")
                .getAsJsonObject("table").get("Enable").getAsBoolean();
    }

    @Test
    public void upnpToggleIsWrittenToTheDeviceAndDdnsRowShowsTheAlias() {
        RemoteNetSettingActivity activity = start();
        CommonItemView upnp = activity.findViewById(R.id.item_view_upnp);
        CommonItemView ddns = activity.findViewById(R.id.item_view_ddns);
        MainLooper.idleUntil(() -> "HomeDDNS".contentEquals(ddns.getRightContent()));
        MainLooper.idleUntil(upnp::getSwitchOpen);

        tapSwitch(upnp);
        MainLooper.idleUntil(() -> !upnp.getSwitchOpen());
        assertFalse(deviceUPnPEnabled());
    }

    @Test
    public void failedUpnpWriteRevertsTheSwitchWithToast() {
        RemoteNetSettingActivity activity = start();
        CommonItemView upnp = activity.findViewById(R.id.item_view_upnp);
        MainLooper.idleUntil(upnp::getSwitchOpen);
        INetSDK.reset();

        tapSwitch(upnp);
        MainLooper.idleUntil(() -> activity.getString(R.string.device_function_control_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(upnp.getSwitchOpen());
    }

    @Test
    public void upnpToggleBeforeAnyStatusIsIgnored() {
        device = MainLooper.device(nextId++, "127.0.9.9");
        CommonItemView upnp = start().findViewById(R.id.item_view_upnp);
        tapSwitch(upnp);
        assertFalse(upnp.getSwitchOpen());
    }

    @Test
    public void upnpToggleWithoutLoginHidesTheLoadingWithToast() {
        RemoteNetSettingActivity activity = start();
        CommonItemView upnp = activity.findViewById(R.id.item_view_upnp);
        MainLooper.idleUntil(upnp::getSwitchOpen);
        LoginModule.instance().logOutAll();
        INetSDK.reset();

        tapSwitch(upnp);
        MainLooper.idleUntil(() -> activity.getString(R.string.device_function_control_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The loading may never have been drawn, as both of its values can arrive in one pass.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void localUPnPSetWithNothingCachedReadsAndWritesTheDevice() {
        CFG_UPNP_INFO upnp = new CFG_UPNP_INFO(2);
        upnp.bEnable = true;
        INetSDK.putNewDevConfig(address, 37777, "UPnP", -1, upnp);
        UPnPLocalViewModel viewModel = new UPnPLocalViewModel();
        viewModel.setUPnPStatus(device, false);
        MainLooper.idleUntil(() -> Boolean.FALSE.equals(viewModel.mUPnPStatusResult.getValue()));
        char[] buffer = new char[4096];
        CFG_UPNP_INFO stored = new CFG_UPNP_INFO(2);
        INetSDK.GetNewDevConfig(INetSDK.Login(address, 37777, "admin", "admin123"), "UPnP", -1, buffer, buffer.length, 0, 1000);
        assertTrue(INetSDK.ParseData("UPnP", buffer, stored, null) && !stored.bEnable);
    }

    @Test
    public void ddnsRowOpensTheDdnsScreenThroughItsRoute() {
        RemoteNetSettingActivity activity = start();
        activity.findViewById(R.id.item_view_ddns).performClick();
        ShadowActivity shadow = shadowOf(activity);
        MainLooper.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(5050, started.requestCode);
        assertEquals(DDNSConfigActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, ((java.util.List<?>) started.intent.getSerializableExtra("ddns_info")).size());
    }
}
