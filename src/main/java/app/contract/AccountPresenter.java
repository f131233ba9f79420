/*
 * Presenter contract with one call that verifies an account from its password and a random value.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AccountPresenter extends IBasePresenter {
    void verifyAccount(String account, String password, String random);
}
