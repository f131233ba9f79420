/*
 * Zoom contract extending PlayControlView, so implementers must also carry its control and window
 * view methods.
 */
package app.play.mvp;

import android.os.Bundle;

public interface PlayZoomPresenter extends PlayControlView {
    void setZoomCenter(int onUserClickX, int onUserClickY);

    void setZoomMode(int mode);
    void setZoomScale(float scale);
    void resetZoom();
    /**
     * Takes two int coordinates plus a window index, whereas setZoomCenter takes the coordinates
     * only.
     */
    void setZoomRegion(int onFishEyeWindowUserMoveBeginX, int onFishEyeWindowUserMoveBeginY, int windowIndex);

    void setZoomLevel(int zoomLevel);

    void onZoomState(boolean isEZoomOpen, Bundle bundle);

    void setZoomEnabled(boolean enabled);

    void showZoomTip(String msg, boolean enabled);

    void setZoomLocked(boolean lock);

    void hideZoom();

    void clearZoom();

    void setZoomIndex(int selectedWindow);
}
