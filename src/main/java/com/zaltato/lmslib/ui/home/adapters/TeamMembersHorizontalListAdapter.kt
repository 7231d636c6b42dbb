/*
 * Shows learner profiles as fixed-width cells in a horizontal RecyclerView and reports taps back
 * through a callback. Callers push data with replaceLearners, which swaps the contents of
 * learnersList and redraws every row. onBindViewHolder hands each LearnerProfile to the data-bound
 * item layout. The ViewHolder's click listener looks up the tapped profile in the same list, so
 * the list, the bindings and the clicks always agree on positions.
 */
package com.zaltato.lmslib.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.databinding.TeamMemberHorizontalListItemBinding

class TeamMembersHorizontalListAdapter : RecyclerView.Adapter<TeamMembersHorizontalListAdapter.ViewHolder>() {

    val learnersList = arrayListOf<LearnerProfile>()

    var onLearnerClick: ((LearnerProfile) -> Unit)? = null

    fun replaceLearners(items: List<LearnerProfile>) {
        this.learnersList.clear()
        this.learnersList.addAll(items)
        // notifyDataSetChanged rebinds every visible cell, because the whole list content was
        // swapped rather than edited item by item.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, learnersList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cell width is fixed from the parent's width when the holder is created. For example,
        // a parent 1080 px wide gives (1080 * 0.2).toInt() = 216 px cells, and the height fills
        // the parent.
        val binding = TeamMemberHorizontalListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // each item takes a fifth of the parent's width
        binding.root.layoutParams = ViewGroup.LayoutParams((parent.width * 0.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return learnersList.size
    }

    inner class ViewHolder(private val teamMemberHorizontalListItemBinding: TeamMemberHorizontalListItemBinding) :
        RecyclerView.ViewHolder(teamMemberHorizontalListItemBinding.root) {

        init {
            // The listener is set once per holder and reads adapterPosition at tap time, so a
            // recycled holder reports the learner it currently shows. NO_POSITION, such as a
            // holder whose item was just removed, is skipped.
            itemView.setOnClickListener { v: View? ->
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onLearnerClick?.invoke(learnersList[position])
                }
            }
        }

        fun bind(position: Int, item: LearnerProfile) {
            teamMemberHorizontalListItemBinding.teamMember = item
            // executePendingBindings applies the new teamMember at once, so the cell is drawn with
            // it instead of on a later frame.
            teamMemberHorizontalListItemBinding.executePendingBindings()
        }
    }
}
