/*
 * Base presenter that holds its view through a weak reference and collects the Rx subscriptions it
 * starts. The intent and bundle hooks do nothing unless overridden.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds its view weakly and keeps the background subscriptions it starts.
 */
public class BasePresenter<T extends IBaseView> implements IBasePresenter {
    /**
     * Weak, so mView.get() returns null once the view is gone; check it before each use.
     */
    protected WeakReference<T> mView;
    private final CompositeSubscription rxSubscriptions = new CompositeSubscription();

    public BasePresenter(T view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
    }

    public void addRxSubscription(Subscription subscription) {
        // Null subscriptions are skipped.
        if (subscription != null) {
            rxSubscriptions.add(subscription);
        }
    }
}
