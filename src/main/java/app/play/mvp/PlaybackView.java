/*
 * Playback view on IBaseView, where setPlaybackSelection pairs a window index and a day with a
 * boolean array whose length this interface does not fix.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.Date;

public interface PlaybackView extends IBaseView{
    void setPlaybackDate(Date date);
    void setPlaybackSelection(int windowIndex, int day, boolean[] data);
    void setPlaybackIndex(int index);

    void setPlaybackEnabled(boolean selected);

    void showPlaybackTip(String msg);
    void setPlaybackLoading(boolean selected);
}
