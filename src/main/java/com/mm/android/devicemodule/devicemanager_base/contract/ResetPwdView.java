/*
 * Reset-flow view contract: a prompt with the device bean and a notice String, plus success,
 * failure and error-message callbacks.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ResetPwdView extends IBaseView {

    void showResetPrompt(NetSDKResetDevicePwdBean dev, String notice);

    void showResetFailure();

    void showResetSuccess();

    void showResetError(String msg);
}
