package app.contract;

/**
 * Panel contract for visibility, text fields, progress and a target set from a string and an int.
 */
public interface ControlPanel {
    boolean isEnabled();
    boolean isShowing();
    void hidePanel();
    void resetPanel();
    void setLabel(String str);
    void setMessage(String str);
    void setSummerTimeRowVisibility(int i);
    void showToastMessage(String str, int i);
    void setTitle(String str);
    void setSummerTimeSwitch(boolean z);
    void showPanel();
}
