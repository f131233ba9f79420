/*
 * View contract that shows a status message and is told when a status was shown.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface StatusView extends IBaseView {
    void onStatusShown();

    void showStatusMessage(String message);
}
