/*
 * Ringtone controls layered on PlayDevicePresenter, so implementers also carry its device, control
 * and window view methods, and settings come either as one RingstoneConfig or through separate
 * setters.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

public interface PlayRingtonePresenter extends PlayDevicePresenter {

    void playRingtone();
    void stopRingtone();

    void resetRingtone();
    void clearRingtone();
    void applyRingtoneConfig(RingstoneConfig config);
    void setRingtoneVolume(int volume);
    void setRingtoneLoop(boolean loop);
    void showRingtoneDialog();
    void hideRingtoneDialog();
    void setRingtoneEnabled(boolean enabled);


}
