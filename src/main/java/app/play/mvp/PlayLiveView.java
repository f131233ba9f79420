/*
 * Live-view contract adding full-screen, audio, recording, talk and channel display setters to
 * PlayControlView.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.entity.db.Device;

public interface PlayLiveView extends PlayControlView {
    void setFullScreen(boolean fullScreen);

    void setAudioMuted(boolean muted);

    void showPlayState(int state);

    void setRecording(boolean recording);

    /**
     * The channel and stream index are plain ints passed next to the Device they are shown with.
     */
    void showDeviceChannel(Device device, int channel, int streamIndex);

    void setTalking(boolean talking);

    void showMessage(String msg);

    void setWindowIndex(int windowIndex);
}
