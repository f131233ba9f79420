/*
 * Declares the alarm side of the provider layer: four getters return Class objects for the alarm
 * and settings screens and receivers, loadAlarmList and queryAlarm take an android Handler, and
 * the remaining calls save, update, cancel, dismiss, remove or toggle alarms addressed by an int
 * id.
 */
package app.message.api;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarm;

public abstract interface AlarmProvider extends IBaseProvider {
    public abstract Class getAlarmActivityClass();

    public abstract Class getAlarmReceiverClass();

    public abstract Class getPushReceiverClass();

    public abstract Class getSettingsActivityClass();

    public abstract void loadAlarmList(Handler handler);

    public abstract void queryAlarm(int id, String deviceId, Handler handler);

    public abstract void saveAlarm(int id, IN_PushAlarm alarm);

    public abstract void cancelAlarm(int id);

    public abstract void dismissAlarm(int id);

    public abstract void removeAlarm(int id);

    public abstract void setAlarmEnabled(int id);

    public abstract void setAlarmState(int id, boolean enabled);

    public abstract void setPushEnabled(boolean enabled);

    public abstract void updateAlarm(int id, IN_PushAlarm alarm, String deviceId);
}
