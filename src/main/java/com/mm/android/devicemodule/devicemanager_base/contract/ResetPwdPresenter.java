/*
 * Presenter contract for resetting a device password: two reset paths take a
 * NetSDKResetDevicePwdBean plus Strings, and a check call takes three Strings.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ResetPwdPresenter extends IBasePresenter {
    void resetPassword(NetSDKResetDevicePwdBean dev, String code);

    void resetPasswordWithAnswer(NetSDKResetDevicePwdBean dev, String account, String pwd);

    /**
     * account, confirm and email are all Strings, so only their order keeps them apart.
     */
    void checkPassword(String account, String confirm, String email);
}
