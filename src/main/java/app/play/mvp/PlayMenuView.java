/*
 * Menu view contract built on PlayControlView, adding enable and visibility setters for the menu,
 * toolbar, recording, sound and snapshot state.
 */
package app.play.mvp;

public interface PlayMenuView extends PlayControlView {
    void clearScreen();

    void resetView();

    void setPtzEnabled(boolean enabled);

    void setControlsEnabled(boolean enable);

    void setRecordState(boolean recording, boolean full);

    void refreshPlay();

    void showLoading();

    void setProgress(int percent);

    void hideMenu();

    void hideToolbar();

    /**
     * speed is a plain int paired with the fore flag, and this interface fixes no range for it.
     */
    void setSpeed(int speed, boolean fore);

    void stopAllWindows();

    void showTip(String tip, boolean showRecordBtn);

    void setStreamType(int type);

    void setLockState(boolean lock);

    void setSoundState(boolean enable);

    void setSnapshotEnabled(boolean enable);
}
