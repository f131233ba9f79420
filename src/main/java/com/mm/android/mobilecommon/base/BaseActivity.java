/*
 * Keeps at most one progress dialog per activity and offers short toast helpers.
 * showProgressDialog always dismisses and drops the current dialog through hindProgressDialog
 * before building a new one, and onDestroy does the same, so no shown dialog outlives the
 * activity.
 */
package com.mm.android.mobilecommon.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: a blocking progress dialog and toasts.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    /**
     * Shows the progress dialog with the message resId, replacing any one already shown.
     */
    public void showProgressDialog(int resId, boolean cancelable) {
        // Nothing is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        hindProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(resId));
        progressDialog.setCancelable(cancelable);
        // A touch outside never closes it, even when cancelable is true.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void hindProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The field is cleared even if the dialog was already hidden, so the next call starts
            // fresh.
            progressDialog = null;
        }
    }

    /**
     * Same as hindProgressDialog; no fragment is involved.
     */
    public void hideProgressDialogFragment() {
        hindProgressDialog();
    }

    public void showToast(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    public void showToast(int resId, int duration) {
        Toast.makeText(this, resId, duration).show();
    }

    public void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialog is gone before the activity is torn down.
        hindProgressDialog();
        super.onDestroy();
    }
}
