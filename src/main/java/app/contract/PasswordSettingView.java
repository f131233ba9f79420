package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View of the password-protection screen.
 */
public interface PasswordSettingView extends IBaseView {
}
