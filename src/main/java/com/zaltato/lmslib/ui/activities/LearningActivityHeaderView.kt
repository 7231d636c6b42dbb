/*
 * A LinearLayout that shows a collapsible header for one learning activity: its icon, progress bar
 * and percentage, labels, dates and a start/continue/view course button. Callers bind it with
 * update(), which stores the activity and the button flag, pushes them into the data binding and
 * runs updateUI(). onToggle() flips the shared expanded flag, re-runs updateUI() and rotates the
 * disclosure arrow. onViewCourse() navigates to the activity's course content. updateUI() reads
 * the lateinit activity, so update() must receive a non-null activity before either toggling or
 * refreshing.
 */
package com.zaltato.lmslib.ui.activities

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.findNavController
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import com.zaltato.lmslib.databinding.LearningActivityHeaderViewBinding

class LearningActivityHeaderView : LinearLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        // Inflating with attachToParent true makes the layout a child of this view; the binding
        // field is a val, so it is set only here.
        binding = LearningActivityHeaderViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * Derives every visible state from activity, expanded and hideCourseButton, so it can be
     * re-run at any time after update() has set activity.
     */
    private fun updateUI() {
        binding.iconImage.setImageResource(activity.iconResId)

        // toInt() drops any fractional part, so a value of 99.7 would show 99% and keep the
        // incomplete colour.
        binding.activityProgressBar.progress = activity.learningObjectProgressBar.toInt()
        binding.activityProgressBar.setIndicatorColor(
            ContextCompat.getColor(
                context,
                if (activity.learningObjectProgressBar.toInt() < 100) R.color._lms_course_progress_incomplete else R.color._lms_course_progress_complete
            )
        )
        binding.activityProgressValueLabel.text = "${activity.learningObjectProgressBar.toInt()}%"

        // The button appears only for self-paced items, and only when the caller has not asked to
        // hide it.
        if (activity.catalogueTypeId != CatalogItemType.SELF_PACED || hideCourseButton) {
            binding.continueCourseButton.visibility = View.GONE
        } else {
            when (activity.status) {
                LearningActivityStatus.IN_PROGRESS -> {
                    // Zero progress labels the button "start"; any progress above 0 labels it
                    // "continue".
                    binding.continueCourseButton.text =
                        binding.root.context.getString(if (activity.learningObjectProgressBar > 0) R.string._lms_btn_continue_course else R.string._lms_btn_start_course)
                    // Even for a valid status, the button shows only while the header is expanded.
                    binding.continueCourseButton.visibility =
                        if (expanded) View.VISIBLE else View.GONE
                }
                LearningActivityStatus.COMPLETED -> {
                    binding.continueCourseButton.text =
                        binding.root.context.getString(R.string._lms_btn_view_course)
                    binding.continueCourseButton.visibility =
                        if (expanded) View.VISIBLE else View.GONE
                }
                else -> binding.continueCourseButton.visibility = View.GONE
            }
        }

        // When expanded, the mandatory label depends on isMandatory and the dates depend on
        // non-empty schedule text; collapsed hides all detail rows.
        if (expanded) {
            binding.priorityLabel.visibility = View.VISIBLE
            binding.mandatoryLabel.visibility =
                if (activity.isMandatory) View.VISIBLE else View.GONE
            binding.activityProgressBar.visibility = View.VISIBLE
            binding.activityProgressValueLabel.visibility = View.VISIBLE
            binding.typeAndLevelLabel.visibility = View.VISIBLE
            binding.startAndEndDates.visibility =
                if (!TextUtils.isEmpty(activity.getScheduleText(context))) View.VISIBLE else View.GONE
        } else {
            binding.priorityLabel.visibility = View.GONE
            binding.mandatoryLabel.visibility = View.GONE
            binding.activityProgressBar.visibility = View.GONE
            binding.activityProgressValueLabel.visibility = View.GONE
            binding.typeAndLevelLabel.visibility = View.GONE
            binding.startAndEndDates.visibility = View.GONE
        }

        // Flushes pending binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Rotates the arrow to an absolute angle (180 when open, 0 when closed), so repeated toggles
     * never accumulate rotation.
     */
    fun onToggle() {
        expanded = !expanded
        updateUI()

        binding.root.clearAnimation()
        if (expanded) {
            ViewCompat.animate(binding.disclosureIndicatorImage).rotation(180f).start()
        } else {
            ViewCompat.animate(binding.disclosureIndicatorImage).rotation(0f).start()
        }
    }

    /**
     * Callback for the course content button.
     */
    fun onViewCourse() {
        // The button can be tapped before update() has bound an activity; in that case nothing
        // happens.
        if (!this::activity.isInitialized)
            return

        val action =
            NavMainDirections.actionGlobalLearningActivityCourseContentFragment(
                activity
            )
        // The view-based lookup throws IllegalStateException if no NavController is found in the
        // view hierarchy.
        findNavController()
            .navigate(action)
    }

    /**
     * A null activity keeps the previously stored activity and flags and only hides the header; a
     * null hideCourseButton counts as false.
     */
    fun update(
        learningActivity: LearningActivity?,
        hideCourseButton: Boolean? = false
    ) {
        if (learningActivity == null) {
            // INVISIBLE rather than GONE keeps the header's space in the layout.
            this.visibility = View.INVISIBLE
            binding.priorityLabel.visibility = View.GONE
            binding.mandatoryLabel.visibility = View.GONE
            binding.activityProgressBar.visibility = View.GONE
            binding.activityProgressValueLabel.visibility = View.GONE
            binding.typeAndLevelLabel.visibility = View.GONE
            binding.startAndEndDates.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            activity = learningActivity
            this.hideCourseButton = hideCourseButton == true

            // Giving the binding both the activity and this view lets layout expressions read the
            // data and call this view's methods.
            binding.learningActivity = learningActivity
            binding.view = this
            binding.executePendingBindings()
            // Runs after the binding flush, so the visibility choices made in code are applied
            // last.
            updateUI()
        }
    }

    /**
     * Starts false, so a new header is collapsed; the flag is kept across later update() calls.
     */
    private var expanded = false
    private var hideCourseButton = false
    private lateinit var activity: LearningActivity
    private val binding: LearningActivityHeaderViewBinding
}
