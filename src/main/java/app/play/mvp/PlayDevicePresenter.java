/*
 * Extends PlayControlView, so an implementer must provide the whole control and window view
 * contract as well as these device setters and commands.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public interface PlayDevicePresenter extends PlayControlView{
    /**
     * fromStart is a separate flag passed alongside the DeviceEntity, so each caller decides it on
     * every update.
     */
    void updateDevice(DeviceEntity device, boolean fromStart);

    void setDeviceIndex(int selectedWindow);

    void setDeviceSound(boolean enabled);

    void setDeviceChannel(int currentChannel);

    void setDeviceMode(int type);

    void setDeviceLive(boolean isLive);

    void hideDeviceLoading();
    void showDeviceError(String msg, boolean showRecordBtn);
    void setDeviceState(boolean isSupport, boolean showRecordBtn);

    void setDeviceMuted(boolean muted);

    void setDeviceStreamType(int type);

    void setDevicePosition(int typeZero);

    void setDeviceSelected(boolean selected);

    void refreshDevice();

    void closeDevice();

}
