package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Sets and reads the chosen auth mode.
 */
public interface AuthModeContract extends IBasePresenter {
    void setAuthMode(int code);

    int getAuthMode();
}
