/*
 * Shows a list of learners and marks each row with an error indicator, a warning indicator or
 * neither, based on validation results matched to the learner's user key. Call updateLearners
 * before any row is bound, because bind reads the lateinit validationResults. updateLearners
 * replaces the list contents and redraws every row. A tap on a row reports the adapter position
 * and the learner at that position through onLearnerClick.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults
import com.zaltato.lmslib.databinding.EnrollmentLearnerWithResultsListItemBinding

class LearnersEnrollmentFinalApprovalValidationResultsAdapter(
) : RecyclerView.Adapter<LearnersEnrollmentFinalApprovalValidationResultsAdapter.ViewHolder>() {

    /**
     * These callbacks are nullable and stay null until the owner assigns them; while
     * onLearnerClick is null, row taps do nothing.
     */
    var onLearnerClick: ((position: Int, learnerProfile: LearnerProfile) -> Unit)? = null
    var onLearnerPriorityClick: ((position: Int, learnerProfile: LearnerProfile) -> Unit)? = null
    var onLearnerMandatoryClick: ((position: Int, learnerProfile: LearnerProfile) -> Unit)? = null

    val learnersList = arrayListOf<LearnerProfile>()
    /**
     * This must be set through updateLearners before the first bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var validationResults: LearnersEnrollmentForFinalApprovalValidationResults

    fun updateLearners(
        items: List<LearnerProfile>,
        validationResult: LearnersEnrollmentForFinalApprovalValidationResults
    ) {
        // The results are stored before notifyDataSetChanged so that rows rebound by the refresh
        // read the new results, not the old ones.
        this.validationResults = validationResult
        learnersList.clear()
        learnersList.addAll(items)
        // This is a full refresh: every visible row is rebound, and there are no per-item change
        // animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EnrollmentLearnerWithResultsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = learnersList[position]
        holder.bind(position, item)
    }

    override fun getItemCount(): Int {
        return learnersList.size
    }

    inner class ViewHolder(
        private val learnerListItemBinding: EnrollmentLearnerWithResultsListItemBinding
    ) : RecyclerView.ViewHolder(learnerListItemBinding.root) {

        init {
            // The listener is attached once per holder, not in bind, and reads the position at
            // click time so it matches the current adapter position.
            this.itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION occurs while the item is being removed or the adapter is updating;
                // the tap is ignored in that case.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                this@LearnersEnrollmentFinalApprovalValidationResultsAdapter.onLearnerClick?.invoke(
                    position, this@LearnersEnrollmentFinalApprovalValidationResultsAdapter.learnersList[position]
                )
            }
        }

        fun bind(position: Int, item: LearnerProfile) {
            learnerListItemBinding.learner = item
            learnerListItemBinding.mandatorySwitch.isChecked = item.isMandatory

            // hasError is true when some result has a learnerUserID equal to item.userKey and at
            // least one message with type ID 2; hasWarning applies the same test for type ID 1. A
            // learner with messages of both types gets both flags set to true.
            val hasError = this@LearnersEnrollmentFinalApprovalValidationResultsAdapter.validationResults.validateLearnersReponse.learnerValidationResults.find { result ->
                result.learnerUserID == item.userKey && result.enrollmentValidationMessages.find {
                    it.enrollmentValidationMessageTypeID == 2
                } != null
            } != null
            val hasWarning = this@LearnersEnrollmentFinalApprovalValidationResultsAdapter.validationResults.validateLearnersReponse.learnerValidationResults.find { result ->
                result.learnerUserID == item.userKey && result.enrollmentValidationMessages.find {
                    it.enrollmentValidationMessageTypeID == 1
                } != null
            } != null
            // The error check comes first, so a learner with both flags shows only the error
            // indicator. Every branch sets both visibilities because recycled rows would otherwise
            // keep the previous learner's indicators.
            if (hasError) {
                learnerListItemBinding.errorIndicator.visibility = View.VISIBLE
                learnerListItemBinding.warningIndicator.visibility = View.GONE
            } else if (hasWarning) {
                learnerListItemBinding.errorIndicator.visibility = View.GONE
                learnerListItemBinding.warningIndicator.visibility = View.VISIBLE
            } else {
                learnerListItemBinding.errorIndicator.visibility = View.GONE
                learnerListItemBinding.warningIndicator.visibility = View.GONE
            }

            learnerListItemBinding.priorityLabel.setOnClickListener(::onPriorityLabelClick)

            learnerListItemBinding.mandatorySwitch.setOnClickListener(::onMandatorySwitchClick)
            // The switch reflects item.isMandatory but is disabled, so the user cannot toggle it
            // from this list.
            learnerListItemBinding.mandatorySwitch.isEnabled = false

            // This applies the learner binding immediately, so a recycled row does not show the
            // previous learner for a frame.
            learnerListItemBinding.executePendingBindings()
        }

        @Suppress("UNUSED_PARAMETER")
        fun onPriorityLabelClick(v: View) {

        }

        @Suppress("UNUSED_PARAMETER")
        private fun onMandatorySwitchClick(v: View) {

        }
    }
}
