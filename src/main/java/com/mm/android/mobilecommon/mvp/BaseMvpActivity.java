/*
 * Base activity for the MVP screens. It drives set-up through abstract hooks, holds an EventBus
 * subscription for its whole lifetime, and meets IBaseView by forwarding to BaseActivity's toast
 * and dialog helpers.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.os.Bundle;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP activity base. onCreate runs initLayout, initView, initPresenter, initData and bindEvent in
 * that order, then subscribes the activity to the EventBus until onDestroy; events arrive in
 * onMessageEvent on the main thread.
 */
public abstract class BaseMvpActivity<T> extends BaseActivity implements IBaseView {
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initView();
        initPresenter();
        initData();
        bindEvent();
        // The isRegistered check avoids EventBus's error on a second register. Registering needs
        // at least one @Subscribe method, which onMessageEvent supplies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract void initLayout();

    protected abstract void initView();

    protected abstract void initPresenter();

    protected abstract void initData();

    /**
     * Optional hook, empty by default, for wiring listeners after the data is loaded.
     */
    protected void bindEvent() {
    }

    /**
     * Empty by default; subclasses override it to handle BaseEvent posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches an activity that is being torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public Context getContextInfo() {
        return this;
    }

    @Override
    public void showToastInfo(int resId) {
        showToast(resId);
    }

    @Override
    public void showToastInfo(int resId, int duration) {
        showToast(resId, duration);
    }

    @Override
    public void showToastInfo(String message, int duration) {
        showToast(message, duration);
    }

    @Override
    public void hideProgressDialog() {
        hindProgressDialog();
    }
}
