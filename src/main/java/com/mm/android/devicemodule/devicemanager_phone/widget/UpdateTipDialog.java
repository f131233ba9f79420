package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mm.android.DMSSHD.R;

/**
 * Tells the user that the app must be updated before the function can be used.
 */
public class UpdateTipDialog extends DialogFragment {
    private final Activity activity;

    public UpdateTipDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.uni_setting_update_tip)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
