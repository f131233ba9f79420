/*
 * Presenter contract that updates a phone from an UpdatePhoneConfig plus one extra string
 * argument.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface UpdatePhonePresenter extends IBasePresenter {
    void updatePhone(UpdatePhoneConfig updatePhoneConfig, String str);
}
