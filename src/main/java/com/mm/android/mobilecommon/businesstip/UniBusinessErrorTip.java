package com.mm.android.mobilecommon.businesstip;

import android.content.Context;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.exception.BusinessException;

/**
 * Turns the error code of a failed business call into the text shown to the user.
 */
public class UniBusinessErrorTip {
    /** Code of a refused user name or password. */
    public static final int ERROR_PASSWORD = 3;

    public static int getErrorTipInt(int code) {
        if (code == ERROR_PASSWORD) {
            return R.string.business_error_tip_password;
        }
        return R.string.business_error_tip_failed;
    }

    public static String getErrorTip(BusinessException e, Context context) {
        int code = e == null ? 0 : e.errorCode;
        return context.getString(getErrorTipInt(code));
    }
}
