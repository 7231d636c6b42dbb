/*
 * Feeds learner profiles into a RecyclerView. setItems replaces the backing list and redraws every
 * row, and onBindViewHolder hands each profile to its row's data-binding layout. A click listener,
 * set once per view holder, looks the tapped profile up in that same list and passes it to
 * onLearnerClick if a handler is set.
 */
package com.zaltato.lmslib.ui.activities.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.databinding.LearnerListItemBinding

internal class LearnersListAdapter : RecyclerView.Adapter<LearnersListAdapter.ViewHolder>() {
    val learnersList: ArrayList<LearnerProfile> = ArrayList()
    var onLearnerClick: ((LearnerProfile) -> Unit)? = null


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<LearnerProfile>) {
        this.learnersList.clear()
        this.learnersList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LearnerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.learnersList[position]
        holder.bind(position, item)
    }

    override fun getItemCount(): Int {
        return this.learnersList.size
    }

    inner class ViewHolder(private val learnerListItemBinding: LearnerListItemBinding) :
        RecyclerView.ViewHolder(learnerListItemBinding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind, so a recycled
                // holder reports the row it shows now. NO_POSITION, seen while the row is being
                // removed or before layout, drops the click.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onLearnerClick?.invoke(learnersList[pos])
            }
        }

        fun bind(position: Int, item: LearnerProfile) {
            this.learnerListItemBinding.learner = item
            this.learnerListItemBinding.executePendingBindings()
        }

    }
}
