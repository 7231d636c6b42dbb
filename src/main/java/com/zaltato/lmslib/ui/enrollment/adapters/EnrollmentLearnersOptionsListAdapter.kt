/*
 * Shows learners as rows that carry a mandatory switch and a priority label, each wired to its own
 * callback, plus a whole-row tap callback. setLearnersList replaces the rows and redraws them. On
 * each bind, the learner's isMandatory is copied into the switch and the priority and switch
 * listeners are pointed at the learner now shown. The adapter changes no learner data itself, so a
 * changed mandatory value appears only after the learner data changes and the row is rebound, for
 * example through setLearnersList.
 */
package com.zaltato.lmslib.ui.enrollment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.databinding.EnrollmentLearnerWithOptionsListItemBinding

class EnrollmentLearnersOptionsListAdapter :
    RecyclerView.Adapter<EnrollmentLearnersOptionsListAdapter.ViewHolder>() {

    var learnersList = ArrayList<LearnerProfile>()
    private var selectedLearnersList = ArrayList<LearnerProfile>()
    var onLearnerClick: ((Int, LearnerProfile) -> Unit)? = null
    var onLearnerPriorityClick: ((Int, LearnerProfile) -> Unit)? = null
    var onLearnerMandatoryClick: ((Int, LearnerProfile) -> Unit)? = null

    fun setLearnersList(itemsList: List<LearnerProfile>) {
        learnersList.clear()
        learnersList.addAll(itemsList)
        notifyDataSetChanged()
    }

    fun setSelectedLearnersList(selectedLearners: List<LearnerProfile>) {
        selectedLearnersList.clear()
        selectedLearnersList.addAll(selectedLearners)
    }

    override fun getItemCount(): Int {
        return learnersList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EnrollmentLearnerWithOptionsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, learnersList[position])
    }

    inner class ViewHolder(private val learnerListItemBinding: EnrollmentLearnerWithOptionsListItemBinding) :
        RecyclerView.ViewHolder(learnerListItemBinding.root) {

        init {
            learnerListItemBinding.root.setOnClickListener {
                // Reads adapterPosition at tap time and ignores taps while the row has no
                // position, such as during removal.
                if (adapterPosition != RecyclerView.NO_POSITION) onLearnerClick?.invoke(adapterPosition, learnersList[adapterPosition])
            }
        }

        fun bind(position: Int, item: LearnerProfile) {
            with(learnerListItemBinding) {
                learner = item
                // Set on every bind, because a recycled holder would otherwise keep the switch
                // state of the learner it showed before.
                mandatorySwitch.isChecked = item.isMandatory
                // Replaced on each bind, so a recycled row never reports its old learner. Unlike
                // the row tap, it captures the bind-time position and item, so the reported
                // position can differ from the current one if rows move without a rebind.
                priorityLabel.setOnClickListener {
                    onLearnerPriorityClick?.invoke(
                        position,
                        item
                    )
                }
                // The tap toggles the switch on screen before the callback runs; that state lasts
                // only until the next bind resets it from isMandatory.
                mandatorySwitch.setOnClickListener {
                    onLearnerMandatoryClick?.invoke(
                        position,
                        item
                    )
                }
                executePendingBindings()
            }
        }
    }
}
