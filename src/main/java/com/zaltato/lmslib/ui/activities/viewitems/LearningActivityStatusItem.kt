package com.zaltato.lmslib.ui.activities.viewitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.enums.LearningActivityStatus
import com.zaltato.lmslib.databinding.LearningActivityStatusItemBinding

/**
 * Expandable header for one status, holding that status's activities as sub items.
 */
open class LearningActivityStatusItem : AbstractBindingItem<LearningActivityStatusItemBinding>(), IExpandable<BindingViewHolder<LearningActivityStatusItemBinding>>, ISubItem<BindingViewHolder<LearningActivityStatusItemBinding>>, IClickable<LearningActivityStatusItem> {

    override var isExpanded = false
    /**
     * Must be set through withStatus before the first bindView.
     */
    private lateinit var status: LearningActivityStatus

    /**
     * Fixed to true. Unlike the filter group, it cannot be changed.
     */
    override val isAutoExpanding = true
    private var mOnClickListener: ((View?, IAdapter<LearningActivityStatusItem>, LearningActivityStatusItem, Int) -> Boolean)? = null
    override var onItemClickListener: ((View?, IAdapter<LearningActivityStatusItem>, LearningActivityStatusItem, Int) -> Boolean)? =
        { v, adapter, option, position -> dispatchStatusClick(this, v, adapter, option, position) }

    override var subItems: MutableList<ISubItem<*>> = mutableListOf()
    override var parent: IParentItem<*>? = null

    /**
     * The label is followed by the sub item count in brackets. For example, 3 activities gives
     * "<label> (3)".
     */
    override fun bindView(binding: LearningActivityStatusItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        //bind your data to the view items

        binding.statusLabel.text =
            "${binding.root.context.getString(this.status.labelResId)} (${subItems.size})"

        binding.contentContainer.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                status.colorResId
            )
        )

        // INVISIBLE rather than GONE keeps the image's space, so an empty header's layout does not
        // shift.
        if (this.subItems.isEmpty()) {
            binding.toggleImage.visibility = View.INVISIBLE
        } else {
            binding.toggleImage.visibility = View.VISIBLE
        }

        // Set on every bind, so a recycled view shows this item's own state. 180 means expanded, 0
        // collapsed.
        if (this.isExpanded) {
            binding.toggleImage.rotation = 180f
        } else {
            binding.toggleImage.rotation = 0f
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LearningActivityStatusItemBinding {
        return LearningActivityStatusItemBinding.inflate(inflater, parent, false)
    }

    override fun unbindView(binding: LearningActivityStatusItemBinding) {
        super.unbindView(binding)
        //Clear resources
        binding.statusLabel.text = null
    }

    //The unique ID for this type of item
    override val type: Int
        get() = R.id.list_item_learning_activity_status

    fun withStatus(status: LearningActivityStatus): LearningActivityStatusItem {
        this.status = status

        return this
    }

    /**
     * Only a status with no activities can be selected. Writes are ignored.
     */
    override var isSelectable: Boolean
        get() = subItems.isEmpty()
        set(value) {}

    override var onPreItemClickListener: ((View?, IAdapter<LearningActivityStatusItem>, LearningActivityStatusItem, Int) -> Boolean)?
        get() = null
        set(value) {}

    companion object {

        /**
         * Handles the click on the item: turns the toggle image of an item with sub items,
         * then passes the click on to the click listener.
         *
         * @param item     the item owning this listener
         * @param v        the view which was clicked
         * @param adapter  the adapter which contains this item
         * @param option   the item within the adapter which was clicked
         * @param position the global position of the item inside the adapter
         * @return the listener's result, or true if no listener is set
         */
        fun dispatchStatusClick(
            item: LearningActivityStatusItem,
            v: View?,
            adapter: IAdapter<LearningActivityStatusItem>,
            option: LearningActivityStatusItem,
            position: Int
        ): Boolean {

            // The image turns only for headers with sub items and a clicked view. The target angle
            // comes from isExpanded as it stands when the click arrives.
            if (option.subItems.isNotEmpty() && v != null) {
                v.findViewById<View>(R.id.toggleImage)?.let {
                    val posVal = if (option.isExpanded) 180f else 0f
                    ViewCompat.animate(it).rotation(posVal).start()
                }
            }

            // With no listener set, the click counts as consumed.
            return item.mOnClickListener?.invoke(v, adapter, option, position) ?: true
        }
    }

}
