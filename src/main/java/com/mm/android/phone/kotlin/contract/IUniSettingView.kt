/*
 * Lets the settings presenter hand over the picture paths, the video paths and the capped file
 * items in one call.
 */
package com.mm.android.phone.kotlin.contract

import com.mm.android.mobilecommon.mvp.IBaseView
import com.mm.android.phone.kotlin.bean.FileItem
import java.util.ArrayList

/**
 * View of the settings page.
 */
interface IUniSettingView : IBaseView {
    fun updateFileList(imagePathList: ArrayList<String>, videoPathList: ArrayList<String>, filePathList: ArrayList<FileItem>)
}
