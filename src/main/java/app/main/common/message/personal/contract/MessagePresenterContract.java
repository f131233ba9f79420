package app.main.common.message.personal.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter of one personal message: reads it from the intent and accepts or refuses it.
 */
public interface MessagePresenterContract extends IBasePresenter {
    void dispatchIntentData(Intent intent);

    void onAccept();

    void onRefuse();

    void release();
}
