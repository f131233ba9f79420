/*
 * Timeline contract extending PlayTimeView, so implementers must also provide its time-bar methods
 * and the window callbacks beneath them.
 */
package app.play.mvp;

import java.util.Date;
import java.util.List;

public interface PlayTimelineView extends PlayTimeView {

    void clearTimeline();
    void setTimelineVisible(boolean visible);
    void refreshTimeline();

    void showTimeline(String date, int index);

    void hideTimeline();

    void setTimelineSelection(boolean vertical, List<Integer> windowIndex);

    void setTimelineEnabled(boolean enabled);

    void setTimelineZoom(float scale);

    void setTimelineScale(int scale);

    void setTimelineIndex(int selius);

    /**
     * Positions are floats throughout, so this value has the type that setTimelineProgress and
     * getTimeAtPosition take, and a caller can map the current position to a Date.
     */
    float getTimelinePosition();

    void setTimelineProgress(float position);

    void setTimelineTitle(String title, int type);

    void showTimelineTip(String file, String progress);

    void showTimelineInfo(String name, String info, int type);


    Date getTimeAtPosition(float position);

}
