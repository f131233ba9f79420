/*
 * Runs a helper search off the main thread and reports the outcome to the view. searchHelpers
 * shows a wait dialog and builds a handler for the result, then schedules a task. That task gets a
 * search parameter from the app provider, queries the SaaS provider with it, the keywords, the
 * category id and 15000, and sends the list back as message 1. The handler hides the dialog, then
 * shows the results for message 1 or the empty state for any other code. The task's subscription
 * is registered with the base presenter.
 */
package app.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.contract.HelperSearchContract;
import app.contract.HelperSearchView;
import app.provider.ProviderLocator;
import app.trace.MethodTrace;
import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

public class HelperSearchPresenter<T extends HelperSearchView> extends BasePresenter<T> implements HelperSearchContract {
    private Context context;

    public HelperSearchPresenter(Context context, T view) {
        super(view);
        this.context = context;
    }

    @Override
    public void searchHelpers(final String keywords, final String cateId) {
        MethodTrace.begin(491);
        // With no live view, no dialog is shown and no search starts; the trace is ended before
        // returning.
        if (this.mView == null || this.mView.get() == null) {
            MethodTrace.end(491);
            return;
        }
        this.mView.get().showProgressDialog(R.string.common_msg_wait, false);
        final Handler resultHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                MethodTrace.begin(489);
                HelperSearchPresenter.this.mView.get().hideProgressDialog();
                // Any code other than 1 counts as no results; doTask itself only sends 1, so a
                // null or empty list still reaches showSearchResults.
                if (msg.what == 1) {
                    HelperSearchPresenter.this.mView.get().showSearchResults((List) msg.obj);
                } else {
                    HelperSearchPresenter.this.mView.get().onSearchEmpty();
                }
                MethodTrace.end(489);
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.begin(490);
                if (resultHandler == null) {
                    MethodTrace.end(490);
                    return;
                }
                String searchParam = ProviderLocator.getAppProvider().getSearchParam();
                List<HelperSearchResultWrap> results = ProviderLocator.getSaasProvider().searchHelperInfo(searchParam, keywords, cateId, 15000);
                resultHandler.obtainMessage(1, results).sendToTarget();
                MethodTrace.end(490);
            }
        };
        // Registered through addRxSubscription so the background work is tracked by BasePresenter.
        addRxSubscription(new RxThread().createThread(task));
        MethodTrace.end(491);
    }
}
