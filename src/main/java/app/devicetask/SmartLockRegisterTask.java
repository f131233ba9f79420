/*
 * Queries a device, through the network SDK, for the smart-lock registration records that match a
 * serial number, logs their names and types, and hands the output structure to a listener. It
 * returns 1 on success and -1 on failure, not 0 and an SDK error code as the other tasks here do,
 * so its listener must test for 1. registerInfo is written by doTask and read by onPostExecute.
 */
package app.devicetask;

import app.trace.MethodTrace;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_GET_SMART_LOCK_REGISTER_INFO;
import com.company.NetSDK.NET_OUT_GET_SMART_LOCK_REGISTER_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.io.UnsupportedEncodingException;

public class SmartLockRegisterTask extends BaseTask {
    private SmartLockRegisterListener listener;
    private NET_OUT_GET_SMART_LOCK_REGISTER_INFO registerInfo;
    private String serialNumber;

    public SmartLockRegisterTask(Device device, SmartLockRegisterListener smartLockRegisterListener, String serialNumber) {
        this.mLoginDevice = device;
        this.listener = smartLockRegisterListener;
        this.serialNumber = serialNumber;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        MethodTrace.enter(24910);
        NET_IN_GET_SMART_LOCK_REGISTER_INFO request = new NET_IN_GET_SMART_LOCK_REGISTER_INFO();
        // Starts at offset 0 and makes a single call; nReturnCount and nTotalCount are logged, so
        // any gap between them shows in the log.
        request.nOffset = 0;
        try {
            // Copies the full UTF-8 encoding of the serial, which must fit in szSerialNumber or
            // arraycopy throws.
            System.arraycopy(this.serialNumber.getBytes("UTF-8"), 0, request.szSerialNumber, 0, this.serialNumber.getBytes("UTF-8").length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.registerInfo = new NET_OUT_GET_SMART_LOCK_REGISTER_INFO();
        if (INetSDK.GetSmartLockRegisterInfo(loginHandle.handle, request, this.registerInfo, 5000)) {
            LogHelper.i("nxw_smart_lock1", "GetSmartLockRegisterInfo returnCount:" + this.registerInfo.nReturnCount + ";totalCount:" + this.registerInfo.nTotalCount, null);
            StringBuilder names = new StringBuilder();
            // Walks the whole stuRegisterInfo array rather than nReturnCount entries, so the log
            // covers every slot, filled or not.
            for (int i = 0; i < this.registerInfo.stuRegisterInfo.length; i++) {
                try {
                    names.append(new String(this.registerInfo.stuRegisterInfo[i].szName, "UTF-8") + "  ;");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            LogHelper.i("nxw_smart_lock2", names.toString(), null);
            StringBuilder types = new StringBuilder();
            for (int i = 0; i < this.registerInfo.stuRegisterInfo.length; i++) {
                types.append(this.registerInfo.stuRegisterInfo[i].emType + "  ;");
            }
            LogHelper.i("nxw_smart_lock22", types.toString(), null);
            Integer result = Integer.valueOf(1);
            MethodTrace.exit(24910);
            return result;
        }
        // Masking with Integer.MAX_VALUE clears the sign bit before logging, so 0x80000007 is
        // logged as 7; the returned value is -1 either way.
        LogHelper.i("nxw_smart_lock3", "GetSmartLockRegisterInfo failed:" + (INetSDK.GetLastError() & Integer.MAX_VALUE), null);
        Integer failure = Integer.valueOf(-1);
        MethodTrace.exit(24910);
        return failure;
    }

    @Override
    protected void onPostExecute(Object result) {
        MethodTrace.enter(24915);
        onPostExecute((Integer) result);
        MethodTrace.exit(24915);
    }

    protected void onPostExecute(Integer result) {
        MethodTrace.enter(24912);
        if (this.listener != null) {
            this.listener.onSmartLockResult(result.intValue(), this.registerInfo);
        }
        MethodTrace.exit(24912);
    }

    public interface SmartLockRegisterListener {
        void onSmartLockResult(int result, NET_OUT_GET_SMART_LOCK_REGISTER_INFO registerInfo);
    }
}
