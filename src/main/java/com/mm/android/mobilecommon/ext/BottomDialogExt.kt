package com.mm.android.mobilecommon.ext

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Called with the position and text of the row picked in a bottom dialog.
 */
interface BottomDialogItemClickListener {
    fun itemClick(position: Int, content: String)
}

/**
 * Shows the items as a list at the bottom of the screen, followed by a cancel row. Picking an
 * item closes the dialog and reports it to the listener; cancel only closes it.
 */
fun showBottomDialog(context: Context, items: List<String>, listener: BottomDialogItemClickListener): Dialog {
    val dialog = Dialog(context)
    val pad = (16 * context.resources.displayMetrics.density).toInt()
    val root = LinearLayout(context)
    root.orientation = LinearLayout.VERTICAL
    items.forEachIndexed { position, content ->
        val row = TextView(context)
        row.text = content
        row.gravity = Gravity.CENTER
        row.setPadding(pad, pad, pad, pad)
        row.setOnClickListener {
            dialog.dismiss()
            listener.itemClick(position, content)
        }
        root.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    val cancel = TextView(context)
    cancel.setText(android.R.string.cancel)
    cancel.gravity = Gravity.CENTER
    cancel.setPadding(pad, pad, pad, pad)
    cancel.setOnClickListener { dialog.dismiss() }
    root.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    dialog.setContentView(root)
    dialog.window?.let {
        it.setGravity(Gravity.BOTTOM)
        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    dialog.show()
    return dialog
}
