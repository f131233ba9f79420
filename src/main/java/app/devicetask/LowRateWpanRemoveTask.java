/*
 * Asks a logged-in device, through the network SDK's ControlDevice call, to remove a low-rate
 * wireless peripheral named by its serial number, then reports the outcome to a listener. doTask
 * returns 0 on success or the SDK's last error, and onPostExecute forwards that code.
 */
package app.devicetask;

import app.trace.MethodTrace;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_CTRL_LOWRATEWPAN_REMOVE;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

import java.io.UnsupportedEncodingException;

public class LowRateWpanRemoveTask extends BaseTask {
    private RemoveResultListener listener;
    private String serialNumber;

    public LowRateWpanRemoveTask(Device device, String serialNumber, RemoveResultListener removeResultListener) {
        this.mLoginDevice = device;
        this.serialNumber = serialNumber;
        this.listener = removeResultListener;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        MethodTrace.enter(11816);
        NET_CTRL_LOWRATEWPAN_REMOVE removeParam = new NET_CTRL_LOWRATEWPAN_REMOVE();
        try {
            // Copies as many UTF-8 bytes as the string has characters into the fixed
            // szSerialNumber buffer; for an ASCII serial of 12 characters that is all 12 bytes,
            // and a serial longer than the buffer makes arraycopy throw.
            System.arraycopy(this.serialNumber.getBytes("UTF-8"), 0, removeParam.szSerialNumber, 0, this.serialNumber.length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!INetSDK.ControlDevice(loginHandle.handle, 420, removeParam, 10000)) {
            Integer errorCode = Integer.valueOf(INetSDK.GetLastError());
            MethodTrace.exit(11816);
            return errorCode;
        }
        Integer result = Integer.valueOf(0);
        MethodTrace.exit(11816);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        MethodTrace.enter(11817);
        onPostExecute((Integer) result);
        MethodTrace.exit(11817);
    }

    protected void onPostExecute(Integer result) {
        MethodTrace.enter(11814);
        if (this.listener != null) {
            this.listener.onRemoveResult(result.intValue());
        }
        MethodTrace.exit(11814);
    }

    public interface RemoveResultListener {
        void onRemoveResult(int result);
    }
}
