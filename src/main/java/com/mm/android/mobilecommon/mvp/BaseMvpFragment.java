/*
 * Base fragment for the MVP screens. It caches its context and host activity on attach, and
 * implements IBaseView itself with Toasts and a single Dialog field that both progress-dialog
 * methods share. At most one dialog is tracked at a time, because each show first dismisses the
 * previous one, and onDestroy dismisses whatever is still showing.
 */
package com.mm.android.mobilecommon.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP fragment base. onCreate subscribes the fragment to the EventBus (until onDestroy) and runs
 * initPresenter; onViewCreated runs initView with the fragment's view. initData is left to the
 * subclass.
 */
public abstract class BaseMvpFragment<T> extends Fragment implements IBaseView {
    protected T mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    private Dialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext and mActivity stay null until attach, so toast, goToActivity(Class) and the
        // dialogs need an attached fragment.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus's error on a second register; onMessageEvent
        // provides the @Subscribe method that registering requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initPresenter runs in onCreate, before onViewCreated, so initView can already use
        // mPresenter.
        initPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a dialog from staying up after the fragment is destroyed.
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Never called by this class; subclasses decide when to run it.
     */
    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract void initPresenter();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    public void goToActivity(Intent intent) {
        startActivity(intent);
    }

    public void goToActivity(Class<?> activityClass) {
        startActivity(new Intent(mContext, activityClass));
    }

    public void goToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows a non-cancelable dialog whose content is the given layout.
     */
    public void showProgressDialog(int layoutRes) {
        // Closes any earlier dialog first, so the field never loses track of one that is still
        // showing.
        dismissProgressDialog();
        progressDialog = new Dialog(mContext);
        progressDialog.setContentView(layoutRes);
        // Not cancelable: the back key does not close it, only dismissProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even when the dialog is not showing, so a second call does nothing.
            progressDialog = null;
        }
    }

    public void toast(int resId, int duration) {
        Toast.makeText(mContext, resId, duration).show();
    }

    public void toast(String message, int duration) {
        Toast.makeText(mContext, message, duration).show();
    }

    @Override
    public Context getContextInfo() {
        return mContext;
    }

    @Override
    public void showToastInfo(int resId) {
        // Uses a short toast when no duration is given.
        toast(resId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastInfo(int resId, int duration) {
        toast(resId, duration);
    }

    @Override
    public void showToastInfo(String message, int duration) {
        toast(message, duration);
    }

    @Override
    public void showProgressDialog(int resId, boolean cancelable) {
        dismissProgressDialog();
        // A ProgressDialog is a Dialog, so this method and the layout version share one field and
        // one dismiss path.
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(mContext);
        dialog.setMessage(mContext.getString(resId));
        dialog.setCancelable(cancelable);
        dialog.show();
        progressDialog = dialog;
    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }
}
