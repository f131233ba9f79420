/*
 * Binds a list of file items to cells, and uses each item's type as its view type. A picture cell
 * loads its thumbnail from its path, while the other types show a caption over the default
 * background. Taps start screens through the hosting fragment. A picture opens the viewer with the
 * whole picture path list and its own index in it. Any other cell opens the provider's device
 * activity with page type 6. setImagePathList changes only the path list that later taps send. The
 * items are fixed when the adapter is built.
 */
package com.mm.android.phone.kotlin.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.provider.ProviderLocator
import com.mm.android.DMSSHD.R
import com.mm.android.base.devicemain.ImageLoaderHelper
import com.mm.android.messagemodule.phone.image.ImageActivity
import com.mm.android.phone.kotlin.bean.FileItem
import java.util.ArrayList

/**
 * The "my files" strip of the settings page. A picture opens the picture viewer over all local
 * pictures; a video, "more" and "no files" open the files page of the main screen.
 */
class MyVideoAndImageFileAdapter(
        private val fileItems: List<FileItem>,
        private val context: Context,
        private val fragment: Fragment,
        private var imagePathList: ArrayList<String>
) : RecyclerView.Adapter<MyVideoAndImageFileAdapter.FileHolder>() {

    class FileHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks either id fail when the holder is created, not later
         * during binding.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.file_item_iv)!!
        val text: TextView = view.findViewById<TextView>(R.id.file_item_tv)!!
    }

    fun setImagePathList(imagePathList: ArrayList<String>) {
        // Nothing is redrawn. The click lambda reads this property when the tap happens, so the
        // next picture tap sends the new list.
        this.imagePathList = imagePathList
    }

    override fun getItemCount(): Int = fileItems.size

    override fun getItemViewType(position: Int): Int = fileItems[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder =
            FileHolder(LayoutInflater.from(context).inflate(R.layout.uni_setting_file_item, parent, false))

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        val item = fileItems[position]
        // Reset first because holders are recycled. Without it, a cell that showed a picture would
        // keep that picture when it is rebound to a video or "more" entry.
        holder.image.setImageResource(R.drawable.uni_setting_file_bg)
        when (item.type) {
            FileItem.TYPE_IMAGE -> {
                // Clears any caption left from a recycled cell, so that no text shows over the
                // picture.
                holder.text.text = ""
                ImageLoaderHelper.displayImage(holder.image, item.path, null)
            }
            FileItem.TYPE_VIDEO -> holder.text.setText(R.string.uni_setting_file_video)
            // 3 is the "more" entry. Any type not matched above, such as 4, gets the "no files"
            // caption.
            3 -> holder.text.setText(R.string.uni_setting_file_more)
            else -> holder.text.setText(R.string.uni_setting_file_empty)
        }
        holder.itemView.setOnClickListener {
            if (item.type == FileItem.TYPE_IMAGE) {
                val intent = Intent(context, ImageActivity::class.java)
                intent.putStringArrayListExtra("paths", imagePathList)
                // Gives -1 if the current path list does not contain this picture's path.
                intent.putExtra("index", imagePathList.indexOf(item.path))
                fragment.startActivity(intent)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("from_home_page", false)
                val intent = Intent(context, ProviderLocator.getDmssCompatibleProvider().deviceClass)
                // The bundle goes along as the page's parameters.
                intent.putExtra("index_type", 6)
                intent.putExtra("index_params", bundle)
                fragment.startActivity(intent)
            }
        }
    }
}
