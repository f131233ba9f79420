package com.mm.android.mobilecommon.mvp;

import android.content.Context;

/**
 * What every MVP view offers its presenter: a context, toasts and a blocking progress dialog.
 */
public interface IBaseView {
    Context getContextInfo();

    void showToastInfo(int resId);

    void showToastInfo(int resId, int duration);

    void showToastInfo(String message, int duration);

    void showProgressDialog(int resId, boolean cancelable);

    void hideProgressDialog();
}
