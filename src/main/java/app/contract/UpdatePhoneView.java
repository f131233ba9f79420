/*
 * View contract that shows an UpdatePhoneConfig with a phone string and is told when the phone
 * update is done.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface UpdatePhoneView extends IBaseView {
    void onPhoneUpdateDone();
    void showPhoneConfig(UpdatePhoneConfig updatePhoneConfig, String phone);
}
