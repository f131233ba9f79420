package app.contract;

/**
 * View contract of the time zone screen: its UTC, begin and end time texts, the summer time and
 * default switches, the wait dialog and toasts.
 */
public interface ControlPanel {
    boolean isSummerTimeOn();
    boolean isDefaultSetOn();
    void showWaitDialog();
    void hideWaitDialog();
    void setUtcText(String text);
    void setBeginTime(String time);
    void setSummerTimeRowVisibility(int visibility);
    void showToastMessage(String msg, int length);
    void setEndTime(String time);
    void setSummerTimeSwitch(boolean on);
    void backToDeviceList();
}
