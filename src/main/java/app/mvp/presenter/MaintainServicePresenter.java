/*
 * Loads maintenance service records in the background and hands them to a view whose context,
 * taken at construction, backs the result handler. refresh builds that handler and a task that
 * asks the SaaS provider for services with 15000. The task sends message 1 with a non-null list or
 * message 2 when the list is null. The handler hides the progress dialog, then shows the list for
 * 1 or calls onMaintainStart otherwise. The task's subscription is added to the base presenter.
 */
package app.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.contract.MaintainView;
import app.contract.RefreshPresenter;
import app.provider.ProviderLocator;
import app.trace.MethodTrace;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

public class MaintainServicePresenter<T extends MaintainView> extends BasePresenter<T> implements RefreshPresenter {
    private Context context;

    public MaintainServicePresenter(T mView) {
        super(mView);
        MethodTrace.begin(483);
        this.context = mView.getContextInfo();
        MethodTrace.end(483);
    }

    @Override
    public void refresh() {
        MethodTrace.begin(484);
        // Without a live view nothing is scheduled; the trace is ended before the early return.
        if (this.mView == null || this.mView.get() == null) {
            MethodTrace.end(484);
            return;
        }
        final Handler resultHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                MethodTrace.begin(468);
                MaintainServicePresenter.this.mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    MaintainServicePresenter.this.mView.get().showMaintainServices((List) msg.obj);
                } else {
                    MaintainServicePresenter.this.mView.get().onMaintainStart();
                }
                MethodTrace.end(468);
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.begin(486);
                List<MaintainServiceInfo> infos = ProviderLocator.getSaasProvider().getMaintainServices(15000);
                // Only null leads to message 2; an empty list still goes out as message 1 and
                // reaches showMaintainServices.
                if (infos != null) {
                    resultHandler.obtainMessage(1, infos).sendToTarget();
                } else {
                    resultHandler.obtainMessage(2).sendToTarget();
                }
                MethodTrace.end(486);
            }
        };
        addRxSubscription(new RxThread().createThread(task));
        MethodTrace.end(484);
    }
}
