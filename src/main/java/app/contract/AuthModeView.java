package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View that chooses the auth mode.
 */
public interface AuthModeView extends IBaseView {
}
