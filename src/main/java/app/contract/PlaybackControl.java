package app.contract;

import android.content.Context;

/**
 * Playback contract with start, stop, a state string and a source set with an int.
 */
public interface PlaybackControl {
    void submitSummerTime();
    void finishPage();
    void showControl(Context context, int i);
    String getState();
    String getSource();
    void setSource(String str, int i);
}
