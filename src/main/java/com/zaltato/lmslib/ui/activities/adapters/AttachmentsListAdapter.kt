/*
 * A RecyclerView adapter that shows one row per attachment, labelled with the attachment name, and
 * passes the tapped Attachment to onAttachmentClick. setItems replaces the whole list and redraws
 * every row. Each view holder attaches its click listener once at creation and looks up the item
 * by its current adapter position only when tapped, so the holder never keeps a reference to the
 * item it shows.
 */
package com.zaltato.lmslib.ui.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.data.models.Attachment
import com.zaltato.lmslib.databinding.AttachmentListItemBinding

class AttachmentsListAdapter : RecyclerView.Adapter<AttachmentsListAdapter.ViewHolder>() {
    private val attachmentsList: MutableList<Attachment> = mutableListOf()
    /**
     * When this is null, taps on rows do nothing.
     */
    var onAttachmentClick: ((Attachment)->Unit)? = null

    fun setItems(items: List<Attachment>) {
        attachmentsList.clear()
        attachmentsList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItemBinding = AttachmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(listItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, attachmentsList[position])
    }

    override fun getItemCount(): Int {
        return attachmentsList.size
    }

    inner class ViewHolder(private val attachmentListItemBinding: AttachmentListItemBinding) :RecyclerView.ViewHolder(attachmentListItemBinding.root) {
        init {
            // Set once per holder rather than in bind, because the clicked item is looked up by
            // position at tap time.
            itemView.setOnClickListener { handleClick(it)  }
        }

        private fun handleClick(view: View) {
            val clickedPosition = bindingAdapterPosition
            // The position is NO_POSITION while a row is being removed or before layout settles;
            // indexing the list with it would throw.
            if (clickedPosition == RecyclerView.NO_POSITION) return
            this@AttachmentsListAdapter.onAttachmentClick?.invoke(attachmentsList[clickedPosition])
        }

        fun bind(position: Int, item: Attachment) {
           attachmentListItemBinding.titleLabel.text = item.attachmentName
            attachmentListItemBinding.executePendingBindings()
        }
    }
}
