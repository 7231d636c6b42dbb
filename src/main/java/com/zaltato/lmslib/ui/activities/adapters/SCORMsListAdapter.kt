/*
 * Lists SCORM entries in a RecyclerView. setItems swaps the backing list and redraws all rows.
 * Each view holder registers one click listener that resolves the tapped entry from scormsList and
 * hands it to onSCORMClick. Rows are labelled by their number rather than by entry data.
 */
package com.zaltato.lmslib.ui.activities.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.SCORMDetails
import com.zaltato.lmslib.databinding.SCORMListItemBinding

internal class SCORMsListAdapter : RecyclerView.Adapter<SCORMsListAdapter.ViewHolder>() {
    val scormsList: ArrayList<SCORMDetails> = ArrayList()
    var onSCORMClick: ((SCORMDetails) -> Unit)? = null


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SCORMDetails>) {
        this.scormsList.clear()
        this.scormsList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SCORMListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.scormsList[position]
        holder.bind(position, item)
    }

    override fun getItemCount(): Int {
        return this.scormsList.size
    }

    inner class ViewHolder(private val scormListItemBinding: SCORMListItemBinding) :
        RecyclerView.ViewHolder(scormListItemBinding.root) {

        init {
            itemView.setOnClickListener {
                // Read when tapped so the entry matches the holder's current row; NO_POSITION
                // means the row has no current place in the adapter, so nothing is invoked.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onSCORMClick?.invoke(scormsList[pos])
            }
        }

        fun bind(position: Int, item: SCORMDetails) {
            // The label ignores item and formats the string resource with absoluteAdapterPosition
            // + 1, so index 0 shows 1 and index 4 shows 5.
            scormListItemBinding.titleLabel.text = itemView.context.getString(R.string._lms_label_scorm_n,absoluteAdapterPosition+1)
            scormListItemBinding.executePendingBindings()
        }

    }
}
