/*
 * Minimal view contract with one error-display call on top of IBaseView.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PlayErrorView extends IBaseView {
    void showErrorView();
}
