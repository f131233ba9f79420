/*
 * Lists the wireless peripherals attached to a device by paging through the network SDK's
 * QueryDevState, then reports them with the device's id to a listener. queryWirelessDevices
 * gathers the pages, doTask turns a null list into the SDK's last error and returns 0 otherwise,
 * and onPostExecute passes the code, mLoginDevice's id and the list on.
 */
package app.devicetask;

import app.trace.MethodTrace;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_GET_WIRELESS_DEVICE_STATE;
import com.company.NetSDK.NET_WIRELESS_DEVICE_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class WirelessDeviceStateTask extends BaseTask {
    private List<NET_WIRELESS_DEVICE_INFO> deviceList;
    private WirelessDeviceStateListener listener;

    public WirelessDeviceStateTask(Device device, WirelessDeviceStateListener wirelessDeviceStateListener) {
        this.mLoginDevice = device;
        this.listener = wirelessDeviceStateListener;
    }

    /**
     * Returns null only when the very first query fails; a failure on a later page ends the loop
     * and returns the entries gathered so far.
     */
    private List<NET_WIRELESS_DEVICE_INFO> queryWirelessDevices(LoginHandle loginHandle, int maxCount) {
        MethodTrace.enter(14726);
        NET_GET_WIRELESS_DEVICE_STATE state = new NET_GET_WIRELESS_DEVICE_STATE(40);
        state.nStartIndex = 0;
        List<NET_WIRELESS_DEVICE_INFO> list = null;
        while (INetSDK.QueryDevState(loginHandle.handle, 5497, state, 10000)) {
            if (list == null) {
                list = new ArrayList<>();
            }
            for (int i = 0; i < state.nRetQueryNum; i++) {
                list.add(state.pstuDeviceInfo[i]);
            }
            // Moves forward by the nQueryNum that the state holds; if each call reports 20, the
            // start index goes 0, 20, 40, and the loop stops after two pages because 40 reaches
            // the limit of 40.
            int nextIndex = state.nStartIndex + state.nQueryNum;
            state.nStartIndex = nextIndex;
            if (nextIndex >= 40) {
                break;
            }
        }
        MethodTrace.exit(14726);
        return list;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        MethodTrace.enter(14718);
        LogHelper.i("info", "login ok", null);
        this.deviceList = queryWirelessDevices(loginHandle, 20);
        // An empty list still counts as success and gives 0.
        if (this.deviceList == null) {
            Integer errorCode = Integer.valueOf(INetSDK.GetLastError());
            MethodTrace.exit(14718);
            return errorCode;
        }
        Integer result = Integer.valueOf(0);
        MethodTrace.exit(14718);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        MethodTrace.enter(14729);
        onPostExecute((Integer) result);
        MethodTrace.exit(14729);
    }

    protected void onPostExecute(Integer result) {
        MethodTrace.enter(14721);
        if (this.listener != null) {
            this.listener.onWirelessStateResult(result.intValue(), this.mLoginDevice.getId(), this.deviceList);
        }
        MethodTrace.exit(14721);
    }

    public interface WirelessDeviceStateListener {
        void onWirelessStateResult(int result, int deviceId, List<NET_WIRELESS_DEVICE_INFO> deviceList);
    }
}
