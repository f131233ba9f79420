/*
 * Holds an authentication mode code for a view and passes each change to a ChangeAuthModeModel
 * built from the view's context in the constructor. The code is first read from the intent's
 * "auth_mode" extra, which gives 0 when absent. setAuthMode then stores a new value locally and
 * passes it to the model. getAuthMode answers from the local field without asking the model, and
 * bundle data is ignored.
 */
package app.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import app.contract.AuthModeContract;
import app.contract.AuthModeView;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.ChangeAuthModeContract;
import com.mm.android.base.mvp.model.ChangeAuthModeModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

public class AuthModePresenter<T extends AuthModeView, F extends ChangeAuthModeContract>
        extends BasePresenter<T> implements AuthModeContract {
    protected F model;
    private int authMode;

    public AuthModePresenter(T mView) {
        super(mView);
        MethodTrace.begin(395);
        createModel();
        MethodTrace.end(395);
    }

    @Override
    public void setAuthMode(int code) {
        MethodTrace.begin(401);
        // Stored before the model call, so getAuthMode already returns the new code even if
        // changeAuthMode throws.
        authMode = code;
        model.changeAuthMode(code);
        MethodTrace.end(401);
    }

    @Override
    public int getAuthMode() {
        return authMode;
    }

    protected void createModel() {
        MethodTrace.begin(398);
        // Runs from the constructor after super has set mView, so an override runs before a
        // subclass's own field initializers.
        model = (F) new ChangeAuthModeModel(mView.get().getContextInfo());
        MethodTrace.end(398);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        MethodTrace.begin(399);
        authMode = intent.getIntExtra("auth_mode", 0);
        MethodTrace.end(399);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
    }
}
