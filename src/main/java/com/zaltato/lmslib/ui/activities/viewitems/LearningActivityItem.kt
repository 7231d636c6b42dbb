/*
 * Binds one learning activity row in a grouped FastAdapter list: an icon, a progress bar with a
 * colour and a percentage label, and a course button whose text and visibility follow the
 * catalogue type and status. The fluent with methods build the item. bindView reads both the
 * activity and the parent, so both must be set first. Row clicks pass from onItemClickListener
 * through the companion's dispatchActivityClick to the listener from setClickListener. The button
 * hands the bound activity to the setOnStartCourseClick callback.
 */
package com.zaltato.lmslib.ui.activities.viewitems

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import com.zaltato.lmslib.databinding.LearningActivityItemBinding

open class LearningActivityItem : AbstractBindingItem<LearningActivityItemBinding>(), ISubItem<BindingViewHolder<LearningActivityItemBinding>>, IClickable<LearningActivityItem> {

    /**
     * When true, the course button stays hidden even for statuses that would show it.
     */
    private var hideStartButton = false
    /**
     * Must be set through withLearningActivity before bindView reads it, otherwise the lateinit
     * access throws.
     */
    lateinit var learningActivity: LearningActivity
    private var mOnClickListener: ((View?, IAdapter<LearningActivityItem>, LearningActivityItem, Int) -> Boolean)? = null
    private var onStartCourseClick: ((learningActivity: LearningActivity) -> Unit)? = null
    override var onItemClickListener: ((View?, IAdapter<LearningActivityItem>, LearningActivityItem, Int) -> Boolean)? =
        { v, adapter, activity, position -> dispatchActivityClick(this, v, adapter, activity, position) }
    override var parent: IParentItem<*>? = null

    override fun bindView(binding: LearningActivityItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        val activity = learningActivity

        binding.learningActivity = activity

        binding.iconImage.setImageResource(activity.iconResId)

        // The same integer value drives the bar, the colour and the label. For example, 42 gives
        // an incomplete-coloured bar labelled "42%", while 100 or more picks the complete colour.
        binding.activityProgressBar.progress = activity.learningObjectProgressBar.toInt()
        val colorResId = if (activity.learningObjectProgressBar.toInt() < 100) R.color._lms_course_progress_incomplete
                         else R.color._lms_course_progress_complete

        binding.activityProgressBar.setIndicatorColor(ContextCompat.getColor(binding.rootContainer.context, colorResId))

        val displayedProgress = activity.learningObjectProgressBar.toInt().toString() + "%"

        binding.activityProgressValueLabel.text = displayedProgress

        // Only self-paced catalogue items can show the course button; every other type hides it.
        if(activity.catalogueTypeId === CatalogItemType.SELF_PACED) {
            when (activity.status) {
                LearningActivityStatus.IN_PROGRESS -> {
                    // An in-progress activity with progress 0 reads as start course, and any
                    // progress above 0 reads as continue course; completed activities read as view
                    // course.
                    val buttonTextResId = if (activity.learningObjectProgressBar > 0) R.string._lms_btn_continue_course else R.string._lms_btn_start_course

                    binding.continueCourseButton.text = binding.root.context.getString(buttonTextResId)

                    binding.continueCourseButton.visibility = if (!hideStartButton) View.VISIBLE else View.GONE
                }
                LearningActivityStatus.COMPLETED -> {
                    binding.continueCourseButton.text = binding.root.context.getString(R.string._lms_btn_view_course)

                    binding.continueCourseButton.visibility = if (!hideStartButton) View.VISIBLE else View.GONE
                }
                else -> binding.continueCourseButton.visibility = View.GONE
            }
        } else {
            binding.continueCourseButton.visibility = View.GONE
        }

        // Set on every bind, so a recycled view's button always reports the activity that is bound
        // now. It reaches the onStartCourseClick callback only when one is set.
        binding.continueCourseButton.setOnClickListener({ onStartCourseButtonClick(activity) })

        // Needs a parent from withParent whose last sub item is a LearningActivityItem, otherwise
        // the cast fails. The match uses LearningActivity equality.
        val isLastItem = (this.parent?.subItems?.last() as LearningActivityItem).learningActivity == activity

        // The 16dp margin is converted with the system display density. For example, density 2.0
        // gives 32 px on the last row and 0 on the others.
        val layoutParams = binding.rootContainer.layoutParams as RecyclerView.LayoutParams

        // the last item of a group gets a 16dp bottom margin
        layoutParams.bottomMargin =
            if (isLastItem) (16 * Resources.getSystem().displayMetrics.density).toInt()
            else 0

        // Reassigning the params requests a new layout, so the changed margin takes effect.
        binding.rootContainer.layoutParams = layoutParams

        // Applies the data-binding variable set above at once instead of on the next frame, so the
        // row does not briefly show the previous activity.
        binding.executePendingBindings()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LearningActivityItemBinding {
        return LearningActivityItemBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.list_item_learning_activity

    override var isSelectable: Boolean
        get() = true
        set(value) {}

    /**
     * Its return value becomes the result of dispatchActivityClick.
     */
    open fun setClickListener(onClickListener: ((View?, IAdapter<LearningActivityItem>, LearningActivityItem, Int) -> Boolean)?) {
        mOnClickListener = onClickListener;
    }

    fun setOnStartCourseClick(onStartCourseClick: ((learningActivity: LearningActivity) -> Unit)?) {
        this.onStartCourseClick = onStartCourseClick;
    }

    fun withHideStartButton(hide: Boolean): LearningActivityItem {
        this.hideStartButton = hide

        return this
    }

    fun withLearningActivity(learningActivity: LearningActivity): LearningActivityItem {
        this.learningActivity = learningActivity;

        return this
    }

    fun withParent(parent: IParentItem<*>): LearningActivityItem {
        this.parent = parent

        return this
    }

    override var onPreItemClickListener: ((View?, IAdapter<LearningActivityItem>, LearningActivityItem, Int) -> Boolean)?
        get() = null
        set(value) {}

    private fun onStartCourseButtonClick(learningActivity: LearningActivity) {
        onStartCourseClick?.invoke(learningActivity);
    }

    companion object {

        /**
         * Handles the click on the item by passing it on to the click listener.
         *
         * @param item     the item owning this listener
         * @param v        the view which was clicked
         * @param adapter  the adapter which contains this item
         * @param activity the activity item within the adapter which was clicked
         * @param position the global position of the item inside the adapter
         * @return the listener's result, or true if no listener is set
         */
        fun dispatchActivityClick(
            item: LearningActivityItem,
            v: View?,
            adapter: IAdapter<LearningActivityItem>,
            activity: LearningActivityItem,
            position: Int
        ): Boolean {
            return item.mOnClickListener?.invoke(v, adapter, activity, position) ?: true
        }
    }

}
