/*
 * Reads a device's alarm capabilities on a background thread and reports them once to a listener.
 * doInBackground calls queryAlarmCaps, which obtains a login handle for the device and then runs
 * several SDK queries in turn: IO count, extended alarm channel counts, per-box input and output
 * indices, and the flash light flag. The results are written into instance fields. onPostExecute
 * then runs notifyResult on the main thread, which releases the device login and passes those
 * fields to the listener.
 */
package app.cache.thumb;

import android.os.AsyncTask;

import com.company.NetSDK.CFG_CAP_ALARM_INFO;
import com.company.NetSDK.CFG_CAP_EXALARMBOX_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_EXALARMCHANNELS;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginManager;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.params.IN_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_QueryIOControl;

import java.util.ArrayList;

public class AlarmCapsLoader extends AsyncTask<String, Integer, Integer> {
    /**
     * Receives the status and all collected values together; the two lists hold channel indices
     * built from box number and position, as computed in queryAlarmCaps.
     */
    public interface AlarmCapsListener {
        void onAlarmCapsLoaded(int result, int ioCount, boolean hasFlashLight,
                               int exAlarmInCount, int exAlarmOutCount,
                               ArrayList<Integer> alarmInputs,
                               ArrayList<Integer> alarmOutputs);
    }

    /**
     * Used both to obtain the login handle and, through its id, to release that login afterwards.
     */
    private Device device;
    private AlarmCapsListener listener;
    private int ioCount = 0;
    private int exAlarmInCount = 0;
    private int exAlarmOutCount = 0;
    private ArrayList<Integer> alarmInputs = new ArrayList<>();
    private ArrayList<Integer> alarmOutputs = new ArrayList<>();
    private boolean hasFlashLight = false;

    public AlarmCapsLoader(Device device, AlarmCapsListener listener) {
        this.device = device;
        this.listener = listener;
    }

    /**
     * Returns the login error code when no handle could be obtained, otherwise 0. A failed
     * sub-query does not change the return value; it only leaves its own field at the default.
     */
    protected Integer queryAlarmCaps(String... params) {
        LoginHandle handle = LoginModule.instance().getLoginHandle(device);
        boolean result;
        // A handle of 0 means login failed. Every field keeps its initial value, and the listener
        // still receives them along with the error code.
        if (handle.handle == 0) {
            return handle.errorCode;
        }

        OUT_QueryIOControl outQueryIOControl = new OUT_QueryIOControl();
        result = CommonConfigServer.instance().queryIOStatus(handle.handle, 1, outQueryIOControl);
        if (result) {
            ioCount = outQueryIOControl.nIOCount;
        } else {
            ioCount = 0;
        }

        // The structure is created with room for 64 inputs and 24 outputs. Reported counts are
        // clamped to those sizes, so a device reporting 70 inputs yields 64. If the query fails,
        // both counts stay 0.
        NET_EXALARMCHANNELS net_excahnnels = new NET_EXALARMCHANNELS(64, 24);
        boolean flags = INetSDK.QueryDevState(handle.handle, 341, net_excahnnels, 5000);
        if (flags) {
            exAlarmInCount = net_excahnnels.nRetExAlarmInCount > 64
                    ? 64 : net_excahnnels.nRetExAlarmInCount;
            exAlarmOutCount = net_excahnnels.nRetExAlarmOutCount > 24
                    ? 24 : net_excahnnels.nRetExAlarmOutCount;
        }

        // Up to four expansion boxes are queried by index. Each box owns a block of 16 input
        // indices and 6 output indices. For example, box 2 with 3 inputs adds 32, 33 and 34, and
        // with 2 outputs adds 12 and 13. A box whose query or parse fails contributes nothing.
        for (int i = 0; i < 4; i++) {
            CFG_CAP_EXALARMBOX_INFO cfg_cap_exalarmbox_info = new CFG_CAP_EXALARMBOX_INFO();
            char[] strOutput = new char[1024];
            Integer nerror = new Integer(0);
            if (INetSDK.QueryNewSystemInfo(handle.handle, "alarm.getExAlarmBoxCaps", i, strOutput, nerror, 5000)
                    && INetSDK.ParseData("alarm.getExAlarmBoxCaps", strOutput, cfg_cap_exalarmbox_info, null)) {
                for (int j = 0; j < cfg_cap_exalarmbox_info.nAlarmInCount; j++) {
                    alarmInputs.add(i * 16 + j);
                }
                for (int j = 0; j < cfg_cap_exalarmbox_info.nAlarmOutCount; j++) {
                    alarmOutputs.add(i * 6 + j);
                }
            }
        }

        // Alarm capabilities are read for channel 0. hasFlashLight stays false unless this query
        // succeeds.
        IN_GetNewDevConfig inData = new IN_GetNewDevConfig();
        inData.nChannelID = 0;
        inData.nStrCommand = "alarm.getAlarmCaps";
        OUT_GetNewDevConfig outData = new OUT_GetNewDevConfig();
        CFG_CAP_ALARM_INFO cfg_cap_alarm_info = new CFG_CAP_ALARM_INFO();
        outData.outData = cfg_cap_alarm_info;
        result = CommonConfigServer.instance().queryNewSystemInfo(handle.handle, inData, outData);
        if (result) {
            hasFlashLight = ((CFG_CAP_ALARM_INFO) outData.outData).bFlashLight;
        }

        return 0;
    }

    /**
     * Runs on the main thread after the background query finishes. The login keyed by the device
     * id string is released before the listener is called, and the listener is skipped when null.
     */
    protected void notifyResult(Integer result) {
        LoginManager.instance().release(String.valueOf(device.getId()));
        if (listener != null) {
            listener.onAlarmCapsLoaded(result, ioCount, hasFlashLight,
                    exAlarmInCount, exAlarmOutCount, alarmInputs, alarmOutputs);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        notifyResult(result);
    }

    @Override
    protected Integer doInBackground(String... params) {
        return queryAlarmCaps(params);
    }
}
