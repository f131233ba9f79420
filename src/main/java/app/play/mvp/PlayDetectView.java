/*
 * View contract for detection drawing, built on the window callbacks of PlayWindowView.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.Point;

import java.util.List;

public interface PlayDetectView extends PlayWindowView {

    void setDetectEnabled(boolean enabled);

    void setDetectVisible(boolean flag);

    void setDetectMode(boolean visible);

    /**
     * Takes the same byte[][] type that getDetectFrames returns, so frames read from the view can
     * be handed straight back to it.
     */
    void drawDetectResult(byte[][] frames, boolean show);

    void onDetectStart();

    void showDetectRegion(String name, DetectRegion region);

    byte[][] getDetectFrames();

    List<List<Point>> getDetectRegions();

}
