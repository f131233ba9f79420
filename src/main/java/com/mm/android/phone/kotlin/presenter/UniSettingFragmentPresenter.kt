/*
 * Walks the snapshot and record folders under the app's storage path, including subfolders. It
 * sorts the visible files newest first and splits them by extension into picture and video path
 * lists. Any file without a picture extension counts as a video. The path lists hold every file
 * found; only the items are capped.
 */
package com.mm.android.phone.kotlin.presenter

import android.content.Context
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.phone.kotlin.bean.FileItem
import com.mm.android.phone.kotlin.contract.IUniSettingPresenter
import com.mm.android.phone.kotlin.contract.IUniSettingView
import java.io.File
import java.util.ArrayList

/**
 * Lists the pictures and videos under the app's snapshot and record folders, newest first.
 */
class UniSettingFragmentPresenter(view: IUniSettingView, context: Context) :
        BasePresenter<IUniSettingView>(view), IUniSettingPresenter {

    override fun loadLocalFiles(count: Int) {
        val files = ArrayList<File>()
        collect(File(SDCardUtil.getAppSDCardPath(), "snapshot"), files)
        collect(File(SDCardUtil.getAppSDCardPath(), "record"), files)
        files.sortByDescending { it.lastModified() }
        val imagePathList = ArrayList<String>()
        val videoPathList = ArrayList<String>()
        val fileItems = ArrayList<FileItem>()
        for (file in files) {
            val type = if (isImage(file)) FileItem.TYPE_IMAGE else FileItem.TYPE_VIDEO
            if (type == FileItem.TYPE_IMAGE) imagePathList.add(file.path) else videoPathList.add(file.path)
            // With count 3 and five files, all five go into the path lists but only the three
            // newest become items. A count of 0 or less gives no items.
            if (fileItems.size < count) {
                fileItems.add(FileItem(type, file.path))
            }
        }
        // If the view reference is empty, the result is dropped.
        mView.get()?.updateFileList(imagePathList, videoPathList, fileItems)
    }

    private fun collect(dir: File, out: MutableList<File>) {
        // listFiles gives null for a missing folder or a read error, and that folder simply adds
        // nothing.
        val children = dir.listFiles() ?: return
        for (child in children) {
            // Hidden files are skipped, but hidden subfolders are still walked.
            if (child.isDirectory) collect(child, out) else if (!child.isHidden) out.add(child)
        }
    }

    private fun isImage(file: File): Boolean {
        // Lower-cased so that IMG.JPG matches as well.
        val name = file.name.lowercase()
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".bmp")
    }
}
