package com.mm.android.devicemodule.devicemanager_phone.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;

/** The dialog that asks the user to join the user improvement plan: the question and two buttons. */
public class UserImprovementPlanDialog {

    private UserImprovementPlanDialog() {
    }

    /** Shows the question; the callback, when there is one, is told the answer. */
    public static CommonAlertDialog show(Context context, final Callback callback) {
        CommonAlertDialog.OnClickListener answer = new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                if (callback != null) {
                    callback.onAnswer(which == DialogInterface.BUTTON_POSITIVE);
                }
            }
        };
        return new CommonAlertDialog.Builder(context).setMessage(R.string.main_improvement_plan_tip)
                .setPositiveButton(R.string.main_improvement_plan_join, answer)
                .setNegativeButton(R.string.common_cancel, answer).setCancelable(false).show();
    }

    /** Told what the user chose in the dialog. */
    public interface Callback {
        void onAnswer(boolean joined);
    }
}
