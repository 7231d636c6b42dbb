package com.zaltato.lmslib.ui.activities.viewitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.select.getSelectExtension
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.databinding.LearningActivityFilterOptionItemBinding

/**
 * One checkable option inside a filter group, backed by a LookupEntity.
 */
open class LearningActivityFilterOptionItem : AbstractBindingItem<LearningActivityFilterOptionItemBinding>(), ISubItem<BindingViewHolder<LearningActivityFilterOptionItemBinding>>, IClickable<LearningActivityFilterOptionItem> {

    /**
     * Must be set through withOption before the first bindView, which reads it.
     */
    lateinit var filterOption: LookupEntity;

    /**
     * The default click handler routes through dispatchOptionClick, with this item passed as
     * owner.
     */
    override var onItemClickListener: ((View?, IAdapter<LearningActivityFilterOptionItem>, LearningActivityFilterOptionItem, Int) -> Boolean)? =
        { v, adapter, option, position -> dispatchOptionClick(this, v, adapter, option, position) }
    private var mOnClickListener: ((View?, IAdapter<LearningActivityFilterOptionItem>, LearningActivityFilterOptionItem, Int) -> Boolean)? = null
    override var parent: IParentItem<*>? = null

    open fun setClickListener(onClickListener: ((View?, IAdapter<LearningActivityFilterOptionItem>, LearningActivityFilterOptionItem, Int) -> Boolean)?) {
        mOnClickListener = onClickListener;
    }

    fun withOption(option: LookupEntity): LearningActivityFilterOptionItem{
        this.filterOption = option

        return this
    }

    /**
     * Needed for the sibling step in dispatchOptionClick. Without a parent, that step is skipped.
     */
    fun withParent(parent: IParentItem<*>): LearningActivityFilterOptionItem {
        this.parent = parent

        return this
    }

    override fun bindView(binding: LearningActivityFilterOptionItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        //bind your data to the view items
        binding.optionCheckbox.text = filterOption.getDisplayName(binding.root.context)

        // The checkbox mirrors the item's selection, so a rebind is needed for a selection change
        // to show.
        binding.optionCheckbox.isChecked = isSelected
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LearningActivityFilterOptionItemBinding {
        return LearningActivityFilterOptionItemBinding.inflate(inflater, parent, false)
    }

    override fun unbindView(binding: LearningActivityFilterOptionItemBinding) {
        super.unbindView(binding)
        //Clear resources
        binding.optionCheckbox.text = null
        // Resets the checkbox so a recycled view does not carry this item's checked state to
        // another option.
        binding.optionCheckbox.isChecked = false
    }

    //The unique ID for this type of item
    override val type: Int
        get() = R.id.list_item_learning_activity_filter_option

    /**
     * Options are always selectable. Writes are ignored.
     */
    override var isSelectable: Boolean
        get() = true
        set(value) {}

    override var onPreItemClickListener: ((View?, IAdapter<LearningActivityFilterOptionItem>, LearningActivityFilterOptionItem, Int) -> Boolean)?
        get() = null
        set(value) {}

    companion object {
        /**
         * Handles the click on the item. The other options of the same parent are passed to the
         * select extension, then the clicked position, then the click listener is notified.
         *
         * @param item     the item owning this listener
         * @param v        the view which was clicked
         * @param adapter  the adapter which contains this item
         * @param option   the option within the adapter which was clicked
         * @param position the global position of the item inside the adapter
         * @return always true, the event is consumed
         */
        fun dispatchOptionClick(
            item: LearningActivityFilterOptionItem,
            v: View?,
            adapter: IAdapter<LearningActivityFilterOptionItem>,
            option: LearningActivityFilterOptionItem,
            position: Int
        ): Boolean {
            // Only other option items under the same parent are taken, and the clicked item is
            // filtered out. If the parent is null, nothing is passed on.
            item.parent?.subItems?.filterIsInstance<LearningActivityFilterOptionItem>()?.filter { it != item }?.toSet()
                ?.let {
                    adapter.fastAdapter
                        ?.getSelectExtension()?.deselectByItems(it);
                };

            // Runs after the sibling step and before the listener, in that order.
            adapter.fastAdapter?.getSelectExtension()?.toggleSelection(position);
            // The listener's return value is dropped, so the dispatcher's result never depends on
            // it.
            item.mOnClickListener?.invoke(v, adapter, option, position)
            return true
        }
    }

}
