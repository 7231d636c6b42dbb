/*
 * A RecyclerView adapter that lists attachments as certificate rows, each showing the attachment
 * name and a download button. Only the button passes the Attachment to onAttachmentClick; the
 * row's own listener has an empty body. setItems replaces the whole list and redraws every row,
 * and the button handler resolves the item from the holder's current adapter position at tap time.
 */
package com.zaltato.lmslib.ui.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.data.models.Attachment
import com.zaltato.lmslib.databinding.ExternalCertificateListItemBinding

class ExternalCertificatesListAdapter : RecyclerView.Adapter<ExternalCertificatesListAdapter.ViewHolder>() {
    private val attachmentsList: MutableList<Attachment> = mutableListOf()
    /**
     * When this is null, download taps do nothing.
     */
    var onAttachmentClick: ((Attachment)->Unit)? = null

    fun setItems(items: List<Attachment>) {
        attachmentsList.clear()
        attachmentsList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItemBinding = ExternalCertificateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(listItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, attachmentsList[position])
    }

    override fun getItemCount(): Int {
        return attachmentsList.size
    }

    inner class ViewHolder(private val externalCertificateListItemBinding: ExternalCertificateListItemBinding) :RecyclerView.ViewHolder(externalCertificateListItemBinding.root) {
        init {
            // Clicks on the row itself do nothing; only the download button reports a click
            itemView.setOnClickListener { ignoreClick(it)  }
        }

        /**
         * Setting any click listener makes the row clickable, so taps on the row itself are taken
         * here and go nowhere.
         */
        private fun ignoreClick(view: View) {
        }

        fun bind(position: Int, item: Attachment) {
            externalCertificateListItemBinding.certificateGeneratedOnLabel.text = item.attachmentName
            // The listener is set again on every bind; this is harmless because the handler reads
            // the position when tapped rather than capturing this item.
            externalCertificateListItemBinding.certificateDownloadButton.setOnClickListener { handleDownloadClick(it) }
            externalCertificateListItemBinding.executePendingBindings()
        }

        private fun handleDownloadClick(view: View) {
            // Ignores taps on a row that has no adapter position, since indexing with NO_POSITION
            // would throw.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            this@ExternalCertificatesListAdapter.onAttachmentClick?.invoke(attachmentsList[bindingAdapterPosition])
        }

    }
}
