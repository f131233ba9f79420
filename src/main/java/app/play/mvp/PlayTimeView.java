/*
 * Time-bar contract on PlayWindowView, where progress, range and the hour, minute and second of
 * the tip are all plain ints with no range fixed here.
 */
package app.play.mvp;

import java.util.Date;

public interface PlayTimeView extends PlayWindowView {
    void setPlayDate(Date date);
    void setTimeBarProgress(int progress);
    void setTimeBarEnabled(boolean enabled);

    void showTimeTip(int hour, int minute, int second);

    void hideTimeBar();
    void hideTimeTip();

    void clearTimeBar();

    void setTimeRange(int progress, int range);

    void resetTimeBar();
}
