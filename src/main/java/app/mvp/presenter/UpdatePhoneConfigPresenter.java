/*
 * Saves a phone-related configuration to the cloud on a background task and tells the view when it
 * finishes. savePhoneConfig shows a wait dialog and serializes the config to JSON for the SaaS
 * provider call. On success it posts code 1 to a handler that hides the dialog and passes the same
 * config and phone back to the view. The phone number is not sent to the provider; it only travels
 * back to the view. Trace begin and end numbers are paired on every path.
 */
package app.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.contract.UpdatePhonePresenter;
import app.contract.UpdatePhoneView;

import app.provider.ProviderLocator;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.JsonUtil;

public class UpdatePhoneConfigPresenter<T extends UpdatePhoneView> extends BasePresenter<T> implements UpdatePhonePresenter {
    private Context context;

    public UpdatePhoneConfigPresenter(Context context, T t) {
        super(t);
        this.context = context;
    }

    @Override
    public void savePhoneConfig(final UpdatePhoneConfig config, final String phone) {
        MethodTrace.begin(492);
        // With no live view the call does nothing: no dialog is shown and no request is made.
        if (this.mView != null && this.mView.get() != null) {
            this.mView.get().showProgressDialog(R.string.common_msg_wait, false);
            Handler handler = new LCBusinessHandler(this.context) {
                @Override
                public void handleBusiness(Message msg) {
                    MethodTrace.begin(503);
                    UpdatePhoneConfigPresenter.this.mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        UpdatePhoneConfigPresenter.this.mView.get().showPhoneConfig(config, phone);
                    } else {
                        UpdatePhoneConfigPresenter.this.mView.get().onPhoneUpdateDone();
                    }
                    MethodTrace.end(503);
                }
            };
            BaseRxOnSubscribe baseTask = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    MethodTrace.begin(495);
                    if (handler == null) {
                        MethodTrace.end(495);
                        return;
                    }
                    // If this call throws, code 1 is never posted, so showPhoneConfig is reached
                    // only after the update returns normally.
                    ProviderLocator.getSaasProvider().updatePhoneConfig(JsonUtil.toJson(config), 15000);
                    handler.obtainMessage(1).sendToTarget();
                    MethodTrace.end(495);
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseTask);
        }
        MethodTrace.end(492);
    }
}
