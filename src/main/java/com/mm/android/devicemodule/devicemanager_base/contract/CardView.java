/*
 * Card-screen view contract: showCardInfo receives an ArcCardBean, and the other five calls take
 * no arguments and signal refresh, loading, empty, error or dialog dismissal.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface CardView extends IBaseView {

    void refreshCard();

    void showCardInfo(ArcCardBean mBean);

    void showCardLoading();

    void hideCardDialog();

    void showCardEmpty();

    void showCardError();
}
