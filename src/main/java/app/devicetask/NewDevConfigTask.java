/*
 * Reads the "Alarm" configuration of one channel of a device through CommonConfigServer into an
 * output object that the caller supplies. doTask wraps the channel id and the command in
 * IN_GetNewDevConfig, points OUT_GetNewDevConfig at the caller's object, and returns 0 on success
 * or the server's nErrorCode. onPostExecute passes that code and the same object to the listener.
 */
package app.devicetask;

import app.trace.MethodTrace;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.params.IN_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_GetNewDevConfig;

public class NewDevConfigTask extends BaseTask {
    private int channelId;
    private NewDevConfigListener listener;
    /**
     * The listener gets the reference passed to the constructor, not configOut.outData, so the
     * result must be written into this object rather than put in its place.
     */
    private Object outData = null;

    public NewDevConfigTask(Device device, int channelId, Object outData, NewDevConfigListener newDevConfigListener) {
        this.channelId = channelId;
        this.mLoginDevice = device;
        this.outData = outData;
        this.listener = newDevConfigListener;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        MethodTrace.enter(22932);
        IN_GetNewDevConfig configIn = new IN_GetNewDevConfig();
        configIn.nChannelID = this.channelId;
        configIn.nStrCommand = "Alarm";
        OUT_GetNewDevConfig configOut = new OUT_GetNewDevConfig();
        configOut.outData = this.outData;
        if (CommonConfigServer.instance().getNewDevConfig(loginHandle.handle, configIn, configOut)) {
            Integer result = Integer.valueOf(0);
            MethodTrace.exit(22932);
            return result;
        }
        Integer errorCode = Integer.valueOf(configOut.nErrorCode);
        MethodTrace.exit(22932);
        return errorCode;
    }

    @Override
    protected void onPostExecute(Object result) {
        MethodTrace.enter(22939);
        onPostExecute((Integer) result);
        MethodTrace.exit(22939);
    }

    protected void onPostExecute(Integer result) {
        MethodTrace.enter(22936);
        if (this.listener != null) {
            this.listener.onNewDevConfigResult(result.intValue(), this.outData);
        }
        MethodTrace.exit(22936);
    }

    public interface NewDevConfigListener {
        void onNewDevConfigResult(int result, Object outData);
    }
}
