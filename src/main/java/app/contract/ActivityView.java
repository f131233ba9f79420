/*
 * View contract that is told when a load starts and ends, and that shows an Intent.
 */
package app.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ActivityView extends IBaseView {
    void onLoadEnd();
    void onLoadStart();
    void showIntent(Intent intent);
}
