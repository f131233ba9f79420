package com.mm.android.mobilecommon.exception;

/**
 * Failure of a business call (cloud, device or local), carrying the error code the callee reported.
 */
public class BusinessException extends Exception {
    public int errorCode;

    public BusinessException() {
        super();
    }

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(int errorCode) {
        super("business error " + errorCode);
        this.errorCode = errorCode;
    }

    public BusinessException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }


    public int getErrorCode() {
        return errorCode;
    }
}
