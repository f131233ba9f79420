/*
 * Verifies account credentials against a cloud query on a background task and reports the result
 * to a status view. verifyAccount shows a wait dialog and builds a handler that hides the dialog
 * and picks a view callback from the message code. It then runs a task through RxThread that
 * queries the server and posts that code back to the handler. The context is kept only to build
 * the handler. Each MethodTrace.begin is matched by an end with the same number on every return
 * path, so any new exit must close it too.
 */
package app.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.contract.AccountPresenter;
import app.contract.StatusView;

import app.provider.ProviderLocator;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.Base64Decoder;
import com.mm.android.mobilecommon.utils.StringUtils;

public class CloudInfoPresenter<T extends StatusView> extends BasePresenter<T> implements AccountPresenter {
    private Context context;

    public CloudInfoPresenter(Context context, T t) {
        super(t);
        this.context = context;
    }

    @Override
    public void verifyAccount(final String account, final String password, final String random) {
        MethodTrace.begin(525);
        // When the view reference is absent or cleared, nothing is shown or started, so a call
        // made after the view is gone does nothing.
        if (this.mView != null && this.mView.get() != null) {
            this.mView.get().showProgressDialog(R.string.common_msg_wait, false);
            final Handler handler = new LCBusinessHandler(this.context) {
                @Override
                public void handleBusiness(Message msg) {
                    MethodTrace.begin(493);
                    CloudInfoPresenter.this.mView.get().hideProgressDialog();
                    // Code 1 carries the decoded response text for display. Any other code, such
                    // as the 2 posted for an empty reply, only signals that the request has
                    // finished.
                    switch (msg.what) {
                        case 1:
                            CloudInfoPresenter.this.mView.get().showStatusMessage((String) msg.obj);
                            break;
                        default:
                            CloudInfoPresenter.this.mView.get().onStatusShown();
                            break;
                    }
                    MethodTrace.end(493);
                }
            };
            BaseRxOnSubscribe baseTask = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    MethodTrace.begin(1200);
                    if (handler == null) {
                        MethodTrace.end(1200);
                        return;
                    }
                    String ip = ProviderLocator.getAppProvider().getServerIp();
                    String responResult = ProviderLocator.getSaasProvider().queryCloudInfo(ip, account, password, random, 15000);
                    // The reply is Base64-decoded before display. A null or empty reply skips
                    // decoding and posts code 2 instead.
                    if (StringUtils.notNullNorEmpty(responResult)) {
                        String msg = Base64Decoder.decode(responResult);
                        handler.obtainMessage(1, msg).sendToTarget();
                        MethodTrace.end(1200);
                        return;
                    }
                    handler.obtainMessage(2).sendToTarget();
                    MethodTrace.end(1200);
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseTask);
        }
        MethodTrace.end(525);
    }
}
