/*
 * View contract for play controls, layered on PlayWindowView and IBaseView, so an implementer must
 * supply every window callback along with these control setters.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.helper.PlayHelper;

public interface PlayControlView extends PlayWindowView {

    void setControlLayout(int rows, int columns);
    void setControlsVisible(boolean visible);
    void setStreamSelected(int streamType, boolean selected);
    void setTalkState(boolean active, boolean available, PlayHelper.TalkMode mode);
    void showDeviceInfo(Device device, int connectionState);
    void setControlMode(int talkMode);
    void setDeviceLocked(boolean locked);
    void setTitleIndex(int index);
    void showControls();

    /**
     * Redeclares showToast(String) with the same signature already inherited from PlayWindowView,
     * so one implementation satisfies both.
     */
    @Override
    void showToast(String msg);
}
