package com.mm.android.mobilecommon.thread;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;

import rx.Observable;
import rx.Subscriber;

/**
 * A background task run by {@link RxThread}. doTask reports its own results to the Handler; a
 * BusinessException it throws reaches the Handler as message what 2, arg1 = error code,
 * obj = the exception.
 */
public abstract class BaseRxOnSubscribe implements Observable.OnSubscribe<String> {
    public static final int MSG_FAILED = 2;

    private final Handler handler;

    public BaseRxOnSubscribe(Handler handler) {
        this.handler = handler;
    }

    public abstract void doTask() throws BusinessException;

    public Handler getHander() {
        return handler;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            doTask();
        } catch (BusinessException e) {
            Handler target = getHander();
            if (target != null) {
                target.obtainMessage(MSG_FAILED, e.errorCode, 0, e).sendToTarget();
            }
        }
        subscriber.onCompleted();
    }
}
