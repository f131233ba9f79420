package com.mm.android.phone.kotlin.contract

import com.mm.android.mobilecommon.mvp.IBasePresenter

/**
 * Presenter of the settings page.
 */
interface IUniSettingPresenter : IBasePresenter {
    /** Lists the local pictures and videos; the view gets at most [count] of them as file items. */
    fun loadLocalFiles(count: Int)
}
