/*
 * Backs naming dialogs for groups and channels. Validation, stripping of special characters,
 * uniqueness checks, adding and renaming all pass straight through to a DialogModel built from the
 * view's context, and each result comes back unchanged. The constructor creates the model first
 * and then a DHBaseHandler bound to the view reference, whose business callback does nothing. That
 * handler is used only to post view callbacks 200 ms later: onResumeView, onPauseView and
 * handleIntent each schedule one such call.
 */
package app.mvp.presenter;

import android.content.Intent;
import android.os.Message;

import app.contract.ActivityPresenter;
import app.contract.ActivityView;
import app.trace.MethodTrace;
import com.mm.android.base.mvp.model.DialogContract;
import com.mm.android.base.mvp.model.DialogModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.mvp.BasePresenter;

public class DialogPresenter<T extends ActivityView, F extends DialogContract> extends BasePresenter<T> implements ActivityPresenter {
    protected F model;
    /**
     * Posts the delayed lifecycle runnables; handleBusiness is empty here, so messages sent to it
     * have no effect unless createHandler is overridden.
     */
    protected DHBaseHandler handler;

    public DialogPresenter(T mView) {
        super(mView);
        MethodTrace.begin(421);
        createModel();
        createHandler();
        MethodTrace.end(421);
    }

    protected void createHandler() {
        MethodTrace.begin(424);
        // Given mView, the reference wrapper held by BasePresenter, rather than the view object
        // itself.
        handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
            }
        };
        MethodTrace.end(424);
    }

    protected void createModel() {
        MethodTrace.begin(423);
        model = (F) new DialogModel(mView.get().getContextInfo());
        MethodTrace.end(423);
    }

    @Override
    public boolean validateName(String name) {
        MethodTrace.begin(426);
        boolean validateName = model.validateName(name);
        MethodTrace.end(426);
        return validateName;
    }

    @Override
    public String removeSpecialChars(String inputValue) {
        MethodTrace.begin(425);
        String removeSpecialChars = model.removeSpecialChars(inputValue);
        MethodTrace.end(425);
        return removeSpecialChars;
    }

    @Override
    public boolean isNameUnused(String name) {
        MethodTrace.begin(428);
        boolean isNameUnused = model.isNameUnused(name);
        MethodTrace.end(428);
        return isNameUnused;
    }

    @Override
    public boolean isGroupNameValid(String groupName) {
        MethodTrace.begin(427);
        boolean enabled = model.isGroupNameValid(groupName);
        MethodTrace.end(427);
        return enabled;
    }

    @Override
    public void addGroup(String groupName, int devId, int devType) {
        MethodTrace.begin(429);
        model.addGroup(groupName, devId, devType);
        MethodTrace.end(429);
    }

    @Override
    public void renameGroup(String groupName, String newName) {
        MethodTrace.begin(430);
        model.renameGroup(groupName, newName);
        MethodTrace.end(430);
    }

    @Override
    public boolean isChannelNameExist(int channelId, String channelName) {
        MethodTrace.begin(431);
        boolean channelNameExist = model.isChannelNameExist(channelId, channelName);
        MethodTrace.end(431);
        return channelNameExist;
    }

    @Override
    public void renameChannel(String channelName, int channelId, int channelType) {
        MethodTrace.begin(432);
        model.renameChannel(channelName, channelId, channelType);
        MethodTrace.end(432);
    }

    @Override
    public void onResumeView() {
        MethodTrace.begin(435);
        // The view is fetched through mView.get() when the runnable fires, 200 ms later, not when
        // it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTrace.begin(611);
                DialogPresenter.this.mView.get().onLoadStart();
                MethodTrace.end(611);
            }
        }, 200);
        MethodTrace.end(435);
    }

    @Override
    public void onPauseView() {
        MethodTrace.begin(434);
        // Both lifecycle posts use the same 200 ms delay, so they run in calling order: a pause at
        // t=0 and a resume at t=50 give onLoadEnd at 200 and onLoadStart at 250.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTrace.begin(422);
                DialogPresenter.this.mView.get().onLoadEnd();
                MethodTrace.end(422);
            }
        }, 200);
        MethodTrace.end(434);
    }

    @Override
    public void handleIntent(final Intent intent) {
        MethodTrace.begin(436);
        // The intent is captured as final for the runnable and reaches showIntent unchanged after
        // the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTrace.begin(1407);
                DialogPresenter.this.mView.get().showIntent(intent);
                MethodTrace.end(1407);
            }
        }, 200);
        MethodTrace.end(436);
    }
}
