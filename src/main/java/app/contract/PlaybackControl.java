package app.contract;

import android.content.Context;

/**
 * View contract of the summer time screen: its begin and end time texts and panels, toasts, and
 * finishing with or without the chosen times.
 */
public interface PlaybackControl {
    void submitSummerTime();
    void finishPage();
    void toggleTimePanel(Context context, int type);
    String getBeginTime();
    String getEndTime();
    void showToastMessage(String msg, int length);
}
