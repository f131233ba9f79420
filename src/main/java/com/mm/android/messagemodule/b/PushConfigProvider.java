/*
 * Satisfies the alarm provider interface with no behaviour. The four class lookups return null,
 * and every alarm, push and lifecycle call returns at once without touching its handler or
 * arguments.
 */
package com.mm.android.messagemodule.b;

import android.content.Context;
import android.os.Handler;
import app.message.api.AlarmProvider;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarm;

/** The push configuration provider at /MessageModule/provider/PushConfigProvider. */
public class PushConfigProvider implements AlarmProvider {
    /**
     * A null class means callers cannot build an Intent for an alarm screen from this provider.
     */
    @Override
    public Class getAlarmActivityClass() {
        return null;
    }

    @Override
    public Class getAlarmReceiverClass() {
        return null;
    }

    @Override
    public Class getPushReceiverClass() {
        return null;
    }

    @Override
    public Class getSettingsActivityClass() {
        return null;
    }

    /**
     * The handler receives no message, so a caller waiting on it for the alarm list gets no reply.
     */
    @Override
    public void loadAlarmList(Handler handler) {
    }

    @Override
    public void queryAlarm(int id, String deviceId, Handler handler) {
    }

    @Override
    public void saveAlarm(int id, IN_PushAlarm alarm) {
    }

    @Override
    public void cancelAlarm(int id) {
    }

    @Override
    public void dismissAlarm(int id) {
    }

    @Override
    public void removeAlarm(int id) {
    }

    @Override
    public void setAlarmEnabled(int id) {
    }

    @Override
    public void setAlarmState(int id, boolean enabled) {
    }

    @Override
    public void setPushEnabled(boolean enabled) {
    }

    @Override
    public void updateAlarm(int id, IN_PushAlarm alarm, String deviceId) {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }
}
