/*
 * Presenter contract for a multi-window player in which each window is addressed by an int index,
 * bound to a PlayWindow, and then started, paused, recorded or closed through that index. Window,
 * screen and play modes are exposed through PlayHelper enums. WindowInfo values link the calls:
 * getWindowInfo returns one for a window index, and updateWindowInfo and startPlayByWindowInfo
 * each take one.
 */
package app.play.mvp;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.PlayListener;
import com.mm.android.playmodule.helper.WindowInfo;

public interface PlayPresenter extends IBasePresenter {
    /**
     * Takes an int while getWindowMode returns a PlayHelper.WindowMode, so a caller cannot pass
     * the getter's result straight back in.
     */
    void setWindowMode(int windowMode);

    void stopAllPlay();

    void bindWindow(int index, int streamType, PlayWindow window);

    PlayHelper.WindowMode getWindowMode();

    void pausePlay();

    void setPlayListener(int windowIndex, PlayListener listener);

    void updateWindowInfo(WindowInfo windowInfo, String caption);

    int getWindowCount();

    void stopRecord();

    void setWindowRecord(int index, int time, boolean isDevice);

    void closeWindow(int index);

    void stopAudio();

    void selectWindow(int index);

    boolean isRecording();

    void setWindowCount(int windowCount);

    int appendRecFile(int window, String path);

    void saveRecord(String path);

    int getStreamCount();

    void setStreamMode(int mode);

    PlayHelper.ScreenMode getScreenMode();

    boolean isPlayingWindow(int window);

    /**
     * startPlayWindow, startPlayByUrl and startPlayByWindowInfo share the trailing String path and
     * boolean back parameters and differ only in how the target window is given.
     */
    void startPlayWindow(int window, String path, boolean back);

    void closeAllWindows(int windowIndex);

    void startPlayByWindowInfo(WindowInfo windowInfo, String path, boolean back);

    float getScale(int window);

    void setWindowIndexSelected(int window);

    boolean isPlaying();

    boolean isStreamPlayed(int streamType);

    void startPlayByUrl(int window, String path, boolean back);

    boolean isWindowPlayed(int window);

    void resumePlay();

    void play(int window);

    void swapWindows(int fromIndex, int toIndex);

    PlayHelper.PlayMode getPlayMode();

    void setScreenMode(PlayHelper.ScreenMode mode);

    void setFreezeMode(boolean freeze);

    BaseCustomView getWindowView(int window);

    void uninit();

    int getWindowIndex();

    void setFullWindow(int window);

    WindowInfo getWindowInfo(int window);



    void setPlayRate(int rate);

}
