/*
 * Starts a background task and returns a Subscription that can unsubscribe it.
 */
package com.mm.android.mobilecommon.thread;

import rx.Subscription;

/**
 * Runs background tasks.
 */
public interface IThread {
    Subscription createThread(BaseRxOnSubscribe onSubscribe);
}
