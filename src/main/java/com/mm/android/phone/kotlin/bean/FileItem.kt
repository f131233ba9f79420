package com.mm.android.phone.kotlin.bean

/**
 * One entry of the "my files" strip: a local picture (TYPE_IMAGE) or video (TYPE_VIDEO) with its
 * path, or the trailing "more" (3) or "no files" (4) entry, which have no path.
 */
class FileItem(val type: Int, val path: String?) {
    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
    }
}
