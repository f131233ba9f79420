package com.mm.android.usermodule.provider;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;

/**
 * Runs doTask on a worker thread as soon as it is created. A BusinessException that doTask lets
 * through is sent to the handler as message 2 with the error code in arg1.
 */
public abstract class HandlerTask {
    private final Handler handler;

    public HandlerTask(Handler handler) {
        this.handler = handler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    doTask();
                } catch (BusinessException e) {
                    if (HandlerTask.this.handler != null) {
                        HandlerTask.this.handler.obtainMessage(2, e.errorCode, 1).sendToTarget();
                    }
                }
            }
        }).start();
    }

    public abstract void doTask() throws BusinessException;
}
