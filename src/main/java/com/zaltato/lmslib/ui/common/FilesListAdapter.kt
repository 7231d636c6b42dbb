/*
 * RecyclerView adapter that lists chosen files, showing each file's type name and file name.
 * Removal is left to the owner through onFileRemove. The owner updates the rows by passing a
 * complete new list to setFiles.
 */
package com.zaltato.lmslib.ui.common

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.FileDetails
import com.zaltato.lmslib.databinding.FilesListItemBinding

class FilesListAdapter : RecyclerView.Adapter<FilesListAdapter.ViewHolder>() {

    var onFileRemove: ((FileDetails) -> Unit)? = null

    /**
     * Holds its own copy, so later changes to the list passed to setFiles do not affect the rows
     * until setFiles is called again.
     */
    private val filesList = ArrayList<FileDetails>()

    fun setFiles(items: List<FileDetails>) {
        filesList.clear()
        filesList.addAll(items)
        // Every row is rebound, because the new list may share nothing with the old one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FilesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = filesList.size

    inner class ViewHolder(private val filesListItemBinding: FilesListItemBinding): RecyclerView.ViewHolder(filesListItemBinding.root) {

        init {
            // A tap anywhere on the row also requests removal of the item at the current adapter
            // position. NO_POSITION is skipped for rows that are being removed or animated.
            filesListItemBinding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onFileRemove?.invoke(filesList[position])
            }
        }

        fun bind(item: FileDetails) {
            filesListItemBinding.apply {
                fileTypeLabel.text = item.type.getDisplayName(root.context)
                // The cast requires the RecyclerView to be inflated with an Activity context,
                // since getFileName takes an Activity.
                filenameLabel.text = getFileName(item.uri, root.context as Activity)
                // The remove button captures the item bound at that moment rather than looking up
                // the position later.
                removeFileButton.setOnClickListener { onFileRemove?.invoke(item) }
                executePendingBindings()
            }
        }

    }

}
