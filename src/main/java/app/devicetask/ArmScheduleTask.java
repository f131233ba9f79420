/*
 * Fetches a device's arm-schedule configuration through the network SDK and reports it to a
 * listener. doTask fills a new NET_CFG_ARMSCHEDULE_INFO, logs its enable flag and every time
 * section, and returns 0 or the SDK's last error. onPostExecute then passes that code and the
 * schedule object to the listener.
 */
package app.devicetask;

import app.trace.MethodTrace;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_CFG_ARMSCHEDULE_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;
import com.mm.android.mobilecommon.utils.LogHelper;

public class ArmScheduleTask extends BaseTask {
    private NET_CFG_ARMSCHEDULE_INFO armSchedule;
    private ArmScheduleListener listener;

    public ArmScheduleTask(Device device, ArmScheduleListener armScheduleListener) {
        this.mLoginDevice = device;
        this.listener = armScheduleListener;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        MethodTrace.enter(13158);
        // Created before the SDK call, so the listener gets a non-null object even when the read
        // fails and must check the result code before it trusts the fields.
        this.armSchedule = new NET_CFG_ARMSCHEDULE_INFO();
        if (INetSDK.GetConfig(loginHandle.handle, 2600, -1, this.armSchedule, 5000, null)) {
            LogHelper.i("nxw", "bEnable ：" + this.armSchedule.bEnable, null);
            // The nested loops read an 8 by 6 grid of sections, so stuTimeSection must have at
            // least 8 rows of 6 entries or the indexing throws.
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 6; j++) {
                    LogHelper.i("nxw", this.armSchedule.stuTimeSection[i][j].iBeginHour + ":" + this.armSchedule.stuTimeSection[i][j].iBeginMin + ":" + this.armSchedule.stuTimeSection[i][j].iBeginSec + "-" + this.armSchedule.stuTimeSection[i][j].iEndHour + ":" + this.armSchedule.stuTimeSection[i][j].iEndMin + ":" + this.armSchedule.stuTimeSection[i][j].iEndSec + " bEnable:" + this.armSchedule.stuTimeSection[i][j].bEnable, null);
                }
            }
            Integer result = Integer.valueOf(0);
            MethodTrace.exit(13158);
            return result;
        }
        LogHelper.i("nxw", "Get Faile" + INetSDK.GetLastError(), null);
        Integer errorCode = Integer.valueOf(INetSDK.GetLastError());
        MethodTrace.exit(13158);
        return errorCode;
    }

    @Override
    protected void onPostExecute(Object result) {
        MethodTrace.enter(13164);
        onPostExecute((Integer) result);
        MethodTrace.exit(13164);
    }

    protected void onPostExecute(Integer result) {
        MethodTrace.enter(13161);
        if (this.listener != null) {
            this.listener.onArmScheduleResult(result.intValue(), this.armSchedule);
        }
        MethodTrace.exit(13161);
    }

    public interface ArmScheduleListener {
        void onArmScheduleResult(int result, NET_CFG_ARMSCHEDULE_INFO armSchedule);
    }
}
