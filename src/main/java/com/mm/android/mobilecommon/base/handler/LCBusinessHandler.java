package com.mm.android.mobilecommon.base.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler for the replies of background business tasks; every message goes to handleBusiness.
 * Without a Looper it runs on the main thread.
 */
public abstract class LCBusinessHandler extends Handler {
    protected Context mContext;

    public LCBusinessHandler() {
        super(Looper.getMainLooper());
    }

    public LCBusinessHandler(Context context) {
        super(Looper.getMainLooper());
        this.mContext = context;
    }

    public LCBusinessHandler(Context context, Looper looper) {
        super(looper);
        this.mContext = context;
    }

    @Override
    public void handleMessage(Message msg) {
        handleBusiness(msg);
    }

    public abstract void handleBusiness(Message msg);
}
