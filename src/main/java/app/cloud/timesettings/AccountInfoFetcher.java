/*
 * Runs two account requests through the SaaS provider on a background RxThread and posts each
 * outcome to the caller's Handler. fetchAccountInfo posts the provider's string result and
 * verifyAccount posts its boolean, both as message code 1. A handler shared by both calls cannot
 * tell the two results apart by message code alone.
 */
package app.cloud.timesettings;

import android.content.Context;
import android.os.Handler;

import app.contract.RequestView;

import app.provider.ProviderLocator;

import app.trace.MethodTrace;

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

public class AccountInfoFetcher {

    private RequestView view;
    private int counter = 0;
    private RxThread thread;

    public AccountInfoFetcher(final Context context, RequestView requestView)
    {
        MethodTrace.enter(282);
        this.thread = new RxThread();
        this.view = requestView;
        MethodTrace.exit(282);
    }
    public void fetchAccountInfo(final UniAccountUniversalInfo info, final Handler handler) {
        MethodTrace.enter(291);

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {

            public void doTask() throws BusinessException {
                MethodTrace.enter(505);
                // Runs on the RxThread worker, not on the caller's thread. If a BusinessException
                // is thrown here, doTask exits before any message is sent.
                String resultCode = ProviderLocator.getSaasProvider().requestUniversalInfo(info, 10000);
                // With a null handler the request still runs, but its result is dropped.
                if (handler != null) {
                      handler.obtainMessage(1, resultCode).sendToTarget();
                }
                MethodTrace.exit(505);
            }
        };
        // The result reaches the caller only through the handler, never as a return value.
        this.thread.createThread(task);
        MethodTrace.exit(291);
    }
    public void verifyAccount(final UniAccountUniversalInfo info, final Handler handler) {
        MethodTrace.enter(290);

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {

            public void doTask() throws BusinessException {
                MethodTrace.enter(281);
                boolean result = ProviderLocator.getSaasProvider().checkUniversalInfo(info, 10000);
                if (handler != null) handler.obtainMessage(1, result).sendToTarget();
                MethodTrace.exit(281);
            }
        };
        this.thread.createThread(task);

        MethodTrace.exit(290);
    }
}
