package com.mm.android.devicemodule.devicemanager_phone.dialog;

/** The dialog that asks the user to join the user improvement plan. */
public class UserImprovementPlanDialog {

    /** Told what the user chose in the dialog. */
    public interface Callback {
    }
}
