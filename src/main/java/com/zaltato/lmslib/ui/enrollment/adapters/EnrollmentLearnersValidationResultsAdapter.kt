/*
 * Shows learners after enrollment validation. Each row combines an error or warning indicator from
 * the validation result with the mandatory switch and priority label used to adjust that learner.
 * setLearnersWithValidation stores the result and the rows together and redraws them, and bind
 * matches a learner to its entries by comparing learnerUserID with userKey. Row, priority and
 * switch taps go to three separate nullable callbacks, and an unset callback does nothing. The
 * adapter does not modify learners, so a changed isMandatory shows only after the caller supplies
 * updated data and the row is rebound.
 */
package com.zaltato.lmslib.ui.enrollment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.databinding.EnrollmentLearnerWithResultsListItemBinding

class EnrollmentLearnersValidationResultsAdapter :
    RecyclerView.Adapter<EnrollmentLearnersValidationResultsAdapter.ViewHolder>() {

    var learnersList = ArrayList<LearnerProfile>()
    private val selectedLearnersList = ArrayList<LearnerProfile>()
    /**
     * Must be set before any bind. setLearnersWithValidation sets it in the same call that first
     * fills the rows, so an empty adapter never reads it.
     */
    lateinit var validationResults: EnrollmentValidationResult
    var onLearnerClick: ((Int, LearnerProfile) -> Unit)? = null
    var onLearnerPriorityClick: ((Int, LearnerProfile) -> Unit)? = null
    var onLearnerMandatoryClick: ((Int, LearnerProfile) -> Unit)? = null

    fun setLearnersWithValidation(
        itemsList: List<LearnerProfile>,
        validationResult: EnrollmentValidationResult
    ) {
        validationResults = validationResult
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
        val binding = EnrollmentLearnerWithResultsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, learnersList[position])
    }

    inner class ViewHolder(private val learnerListItemBinding: EnrollmentLearnerWithResultsListItemBinding) :
        RecyclerView.ViewHolder(learnerListItemBinding.root) {

        init {
            learnerListItemBinding.root.setOnClickListener {
                // Read at tap time, so a row that has shifted since binding reports its current
                // learner; taps while the row has no position are ignored.
                val clickedPosition = adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onLearnerClick?.invoke(clickedPosition, learnersList[clickedPosition])
            }
        }

        fun bind(position: Int, item: LearnerProfile) {
            with(learnerListItemBinding) {
                learner = item
                // Reset on every bind, because a recycled holder would otherwise keep the previous
                // learner's switch state.
                mandatorySwitch.isChecked = item.isMandatory

                // put check for error (type 2) or warning (type 1) and show label accordingly
                if (validationResults.learnerValidationResults.any {
                        (it.learnerUserID == item.userKey) && it.enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 2 }
                    }) {
                    // The type 2 check runs first, so a learner with messages of types 1 and 2
                    // shows only the error indicator. A learner with no matching entry, or only
                    // other types, falls through to hide both indicators.
                    errorIndicator.visibility = View.VISIBLE
                    warningIndicator.visibility = View.GONE
                } else if (validationResults.learnerValidationResults.any {
                        (it.learnerUserID == item.userKey) && it.enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 1 }
                    }) {
                    errorIndicator.visibility = View.GONE
                    warningIndicator.visibility = View.VISIBLE
                } else {
                    errorIndicator.visibility = View.GONE
                    warningIndicator.visibility = View.GONE
                }

                // Replaced on every bind and captures the bind-time position and item. If rows
                // move without a rebind, the reported position may differ from the row's current
                // adapterPosition.
                priorityLabel.setOnClickListener {
                    onLearnerPriorityClick?.invoke(
                        position,
                        item
                    )
                }
                // The tap flips the switch on screen first, and the next bind restores it from
                // isMandatory.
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
