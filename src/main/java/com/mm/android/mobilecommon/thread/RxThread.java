/*
 * Each call wraps the task in an Observable, subscribes it on the chosen scheduler, and tracks the
 * Subscription in a per-instance composite until the task completes or fails. Emitted values are
 * discarded and errors are only logged, so tasks report their own outcome.
 */
package com.mm.android.mobilecommon.thread;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs tasks off the calling thread: createThread on Rx's io scheduler, createThreadWithThreadPool
 * on a shared fixed pool. uninit cancels every task this instance started that is still pending.
 */
public class RxThread implements IThread {
    private static final String TAG = "RxThread";
    /**
     * Static, so every RxThread instance shares these four threads; further tasks wait in the
     * queue, and uninit does not stop the pool.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    private static final Scheduler POOL_SCHEDULER = Schedulers.from(POOL);

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public Subscription createThread(BaseRxOnSubscribe onSubscribe) {
        return run(onSubscribe, Schedulers.io());
    }

    public <T> Subscription createThreadWithThreadPool(Observable.OnSubscribe<T> onSubscribe) {
        return run(onSubscribe, POOL_SCHEDULER);
    }

    public void uninit() {
        // clear unsubscribes each tracked task but leaves the composite usable, so the instance
        // can still start new tasks.
        subscriptions.clear();
    }

    private <T> Subscription run(Observable.OnSubscribe<T> onSubscribe, Scheduler scheduler) {
        // The array lets the termination callback reach the Subscription, which subscribe only
        // returns afterwards.
        final Subscription[] holder = new Subscription[1];
        Subscription subscription = Observable.create(onSubscribe)
                .subscribeOn(scheduler)
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Null when the task ends before subscribe has returned; nothing is
                        // removed then.
                        if (holder[0] != null) {
                            subscriptions.remove(holder[0]);
                        }
                    }
                })
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "task failed", throwable);
                    }
                });
        holder[0] = subscription;
        // A task that has already finished is unsubscribed, so it is not added to the composite.
        if (!subscription.isUnsubscribed()) {
            subscriptions.add(subscription);
        }
        return subscription;
    }
}
