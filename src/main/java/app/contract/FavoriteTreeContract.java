package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter contract of the add-to-favourites tree: the tree is loaded on each intent dispatch.
 */
public interface FavoriteTreeContract extends IBasePresenter {
}
