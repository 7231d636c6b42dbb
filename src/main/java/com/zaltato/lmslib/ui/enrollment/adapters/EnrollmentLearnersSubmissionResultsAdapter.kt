/*
 * Shows learners after an enrollment submission. Each row gets an error or warning indicator and a
 * coloured status label taken from the submission result. setLearnersWithResults stores the result
 * and the rows together and then redraws, so binding reads the result that arrived with the
 * current rows. Rows are matched to per-learner entries by comparing learnerUserID with the
 * learner's userKey, and the rows take no taps.
 */
package com.zaltato.lmslib.ui.enrollment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentResult
import com.zaltato.lmslib.databinding.EnrollmentLearnerWithSubmissionResultsListItemBinding

class EnrollmentLearnersSubmissionResultsAdapter :
    RecyclerView.Adapter<EnrollmentLearnersSubmissionResultsAdapter.ViewHolder>() {

    private val learnersList = ArrayList<LearnerProfile>()
    /**
     * Reading this before setLearnersWithResults would throw. bind never does so, because the row
     * list stays empty until that same call fills it.
     */
    lateinit var enrollmentResults: LearnersEnrollmentResult

    fun setLearnersWithResults(
        itemsList: List<LearnerProfile>,
        enrollmentResult: LearnersEnrollmentResult
    ) {
        // Assigned before notifyDataSetChanged so that any redraw sees the result that matches the
        // new rows.
        enrollmentResults = enrollmentResult
        learnersList.clear()
        learnersList.addAll(itemsList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return learnersList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EnrollmentLearnerWithSubmissionResultsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, learnersList[position])
    }

    inner class ViewHolder(private val learnerListItemBinding: EnrollmentLearnerWithSubmissionResultsListItemBinding) :
        RecyclerView.ViewHolder(learnerListItemBinding.root) {

        fun bind(position: Int, item: LearnerProfile) {
            with(learnerListItemBinding) {
                learner = item

                // put check for error (type 2) or warning (type 1) and show label accordingly
                if (enrollmentResults.learnerValidationResults.any {
                        (it.learnerUserID == item.userKey) && it.enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 2 }
                    }) {
                    // Type 2 is checked first, so a learner with both a type 1 and a type 2
                    // message shows only the error indicator.
                    errorIndicator.visibility = View.VISIBLE
                    warningIndicator.visibility = View.GONE
                } else if (enrollmentResults.learnerValidationResults.any {
                        (it.learnerUserID == item.userKey) && it.enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 1 }
                    }) {
                    errorIndicator.visibility = View.GONE
                    warningIndicator.visibility = View.VISIBLE
                } else {
                    // Both indicators are cleared explicitly, because a recycled row may still
                    // show one from its previous learner.
                    errorIndicator.visibility = View.GONE
                    warningIndicator.visibility = View.GONE
                }

                // put check for submission status and show label accordingly
                enrollmentResults.learnerValidationResults
                    .findLast { it.learnerUserID == item.userKey }?.run {
                        // With findLast, when several entries share the learner's userKey, the
                        // last one sets the text and colour through its status's labelResId and
                        // colorResId. When no entry matches, the text is blanked but the colour
                        // from the row's previous binding stays.
                        statusLabel.text =
                            root.context.getString(this.enrollmentFinalStepStatusID.labelResId)
                        statusLabel.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                this.enrollmentFinalStepStatusID.colorResId
                            )
                        )
                    } ?: run { statusLabel.text = "" }

                // Applies the learner binding immediately, so the row has its final content before
                // RecyclerView lays it out.
                executePendingBindings()
            }
        }
    }
}
