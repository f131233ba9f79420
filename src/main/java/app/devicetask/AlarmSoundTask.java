/*
 * Reads a device's alarm-sound configuration through the network SDK as a BaseTask. doTask fills a
 * NET_ALARM_SOUND_INFO through the login handle and keeps its emSoundEffect, then onPostExecute
 * hands the result code and that value to the listener. A result of 0 means the read succeeded,
 * and any other value is the SDK's last error.
 */
package app.devicetask;

import app.trace.MethodTrace;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_ALARM_SOUND_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

public class AlarmSoundTask extends BaseTask {
    private AlarmSoundListener listener;
    /**
     * Stays 0 until a read succeeds, so after a failed first read the listener gets the error code
     * together with 0.
     */
    private int soundEffect;

    public AlarmSoundTask(Device device, AlarmSoundListener alarmSoundListener) {
        this.mLoginDevice = device;
        this.listener = alarmSoundListener;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        MethodTrace.enter(22781);
        NET_ALARM_SOUND_INFO soundInfo = new NET_ALARM_SOUND_INFO();
        if (!INetSDK.GetConfig(loginHandle.handle, 1500, -1, soundInfo, 5000, null)) {
            Integer errorCode = Integer.valueOf(INetSDK.GetLastError());
            MethodTrace.exit(22781);
            return errorCode;
        }
        this.soundEffect = soundInfo.emSoundEffect;
        Integer result = Integer.valueOf(0);
        MethodTrace.exit(22781);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        MethodTrace.enter(22784);
        onPostExecute((Integer) result);
        MethodTrace.exit(22784);
    }

    protected void onPostExecute(Integer result) {
        MethodTrace.enter(22783);
        if (this.listener != null) {
            this.listener.onAlarmSoundResult(result.intValue(), this.soundEffect);
        }
        MethodTrace.exit(22783);
    }

    public interface AlarmSoundListener {
        void onAlarmSoundResult(int result, int soundEffect);
    }
}
