/*
 * Base view contract for the player's window grid, extended by the control, detect and time view
 * interfaces. Most members are callbacks keyed by an int window number, covering selection,
 * moving, touch, fling, clicks, paging and fish-eye gestures. Setters for layout, ratio, names and
 * drawing sit alongside them, and postTask accepts a Runnable.
 */
package app.play.mvp;

import android.os.Bundle;
import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;

import java.util.List;

public interface PlayWindowView extends IBaseView {
    void setWindowIndexSelected(int index);

    void clearWindows();

    void setWindowLayout(int rows, int column);

    /**
     * setPlayTime takes a percent and the current time, while onPlayProgress and onFileTime also
     * take a duration, and every time value is a long.
     */
    void setPlayTime(int percent, long current);

    void onPlayProgress(int percent, long duration, long current);

    void onFileTime(int percent, long duration, long current);

    void onResolutionChanged(int width, int height, int percent);

    void onSelectWinIndexChange(int num, int dualWindows);

    void onMovingWindow(int index, float x, float y);

    void onMoveWindowBegin(int index);

    /**
     * Of the three move callbacks only this one returns a value, a boolean, when a drag ends,
     * while onMoveWindowBegin and onMovingWindow return nothing.
     */
    boolean onMoveWindowEnd(int index, float x, float y);

    void bindCellWindow(CellWindow cellWindow, String cameraName, boolean renderOnly);

    void onPageChange(int oldPosition, int newPosition, int index);

    void onWindowClickType(int num, WindowOperationDispatcher.WinClickType clickType);

    void onWindowFling(int num, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onWindowExtra(int num, int page, Bundle extras);

    void showWindowMessage(int num, int dualWindows, String message);

    void showBlankView();

    void setWindowRatio(int ratio);

    void setTouchEnabled(boolean enabled);

    void showToast(String message);

    void hideLoading();

    void clearSelection();

    void refreshWindows();

    void setDrawEnabled(boolean enabled);

    void onTouch(int index, MotionEvent event);

    void onSplitNumber(int xPercent, int yPercent, int num, int rows);

    void setWindowName(int number, String name);

    void updateWindowList(List<Integer> listData, String cameraName);

    void hideWindowTip();

    long getCurrentOnPlayTime();

    void resetWindowState();

    void onWindowDBClick(int num, int dangerIndex);

    /**
     * The fish-eye click and move callbacks pass float x and y positions, while zooming passes
     * only a window number at the start and a float scale during the zoom.
     */
    void onFishEyeWindowUserClick(int num, float x, float y);

    void onFishEyeWindowUserMoveBegin(int num, float x, float y);

    void onFishEyeWindowUserMoveEnd(int num, float x, float y);

    void onFishEyeWindowUserMoving(int num, float x, float y);

    void onFishEyeZoomBegin(int num );

    void onFishEyeZooming(int num, float scale);

    void setFishEyePanoramic(boolean isFishEyePanoramicD);

    void onWindowSelected(int num);

    void postTask(Runnable task);

}
