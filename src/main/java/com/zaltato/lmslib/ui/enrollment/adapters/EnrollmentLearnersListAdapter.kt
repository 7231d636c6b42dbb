/*
 * Shows learners as checkable rows. setLearnersList replaces the rows and redraws them,
 * setSelectedLearnersList decides which rows bind as checked, and a row tap reports the learner to
 * onLearnerClick and flips its checkbox. The adapter never writes to selectedLearnersList itself,
 * so the caller has to pass the current selection back in for rebound rows to keep their check
 * state.
 */
package com.zaltato.lmslib.ui.enrollment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.databinding.EnrollmentLearnerListItemBinding

class EnrollmentLearnersListAdapter : RecyclerView.Adapter<EnrollmentLearnersListAdapter.ViewHolder>() {

    var learnersList = ArrayList<LearnerProfile>()
    var selectedLearnersList = ArrayList<LearnerProfile>()
    var onLearnerClick: ((Int, LearnerProfile) -> Unit)? = null

    fun setLearnersList(itemsList: List<LearnerProfile>) {
        learnersList.clear()
        learnersList.addAll(itemsList)
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their checkbox until they are
     * rebound; calling it before setLearnersList lets that redraw use the new selection.
     */
    fun setSelectedLearnersList(selectedLearners: List<LearnerProfile>) {
        selectedLearnersList.clear()
        selectedLearnersList.addAll(selectedLearners)
    }

    override fun getItemCount(): Int {
        return learnersList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EnrollmentLearnerListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, learnersList[position])
    }

    inner class ViewHolder(private val learnerListItemBinding: EnrollmentLearnerListItemBinding) :
        RecyclerView.ViewHolder(learnerListItemBinding.root) {

        init {
            learnerListItemBinding.root.setOnClickListener {
                // Position is read at tap time, so a row that has moved since binding still
                // reports the learner it now shows.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onLearnerClick?.invoke(position, learnersList[position])
                // Flips only the view; the next bind resets the checkbox from
                // selectedLearnersList.
                learnerListItemBinding.checkbox.isChecked = !learnerListItemBinding.checkbox.isChecked
            }
        }

        fun bind(position: Int, item: LearnerProfile) {
            with(learnerListItemBinding) {
                learner = item
                // put check for selected item and set checkbox accordingly
                checkbox.isChecked = selectedLearnersList.find { it.userKey == item.userKey } != null
                executePendingBindings()
            }
        }
    }
}
