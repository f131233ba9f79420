package com.mm.android.mobilecommon.base.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler tied to a view held weakly: messages that arrive after the view is gone are
 * dropped, the others go to handleBusiness.
 */
public abstract class DHBaseHandler extends Handler {
    private final WeakReference<?> viewRef;

    public DHBaseHandler(WeakReference<?> viewRef) {
        super(Looper.getMainLooper());
        this.viewRef = viewRef;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        handleBusiness(msg);
    }

    protected abstract void handleBusiness(Message msg);
}
