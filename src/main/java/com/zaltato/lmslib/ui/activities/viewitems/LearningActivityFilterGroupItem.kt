/*
 * Renders an expandable filter group header with a title and a list of sub items for FastAdapter's
 * expandable support. withTitle sets the title before binding. bindView copies it to the label and
 * unbindView clears it. Clicks go from onItemClickListener through the companion's
 * dispatchGroupClick to the item's private listener. A group can be selected only while it has no
 * sub items.
 */
package com.zaltato.lmslib.ui.activities.viewitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.LearningActivityFilterGroupItemBinding

open class LearningActivityFilterGroupItem : AbstractBindingItem<LearningActivityFilterGroupItemBinding>(), IExpandable<BindingViewHolder<LearningActivityFilterGroupItemBinding>>, ISubItem<BindingViewHolder<LearningActivityFilterGroupItemBinding>>, IClickable<LearningActivityFilterGroupItem> {

    override var isExpanded = false
    private var title: String? = null

    /**
     * Left false, so FastAdapter's expandable support does not toggle this group by itself on
     * click; the group starts collapsed in isExpanded.
     */
    override var isAutoExpanding = false
    private var mOnClickListener: ((View?, IAdapter<LearningActivityFilterGroupItem>, LearningActivityFilterGroupItem, Int) -> Boolean)? = null
    /**
     * The default handler is a lambda that captures this item, so each click goes through the
     * companion's dispatcher to this item's own private listener.
     */
    override var onItemClickListener: ((View?, IAdapter<LearningActivityFilterGroupItem>, LearningActivityFilterGroupItem, Int) -> Boolean)? =
        { v, adapter, option, position -> dispatchGroupClick(this, v, adapter, option, position) }

    override var subItems: MutableList<ISubItem<*>> = mutableListOf()
    override var parent: IParentItem<*>? = null

    override fun bindView(binding: LearningActivityFilterGroupItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        //bind your data to the view items
        binding.titleLabel.text = title
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LearningActivityFilterGroupItemBinding {
        return LearningActivityFilterGroupItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Clearing the title keeps a recycled view from showing the previous group's text.
     */
    override fun unbindView(binding: LearningActivityFilterGroupItemBinding) {
        super.unbindView(binding)
        //Clear resources
        binding.titleLabel.text = null
    }

    //The unique ID for this type of item
    override val type: Int
        get() = R.id.list_item_learning_activity_filter_group

    fun withTitle(title: String): LearningActivityFilterGroupItem{
        this.title = title

        return this
    }

    /**
     * Computed from the sub items, and the setter discards assignments. A group with 0 sub items
     * is selectable; a group with any sub item is not.
     */
    override var isSelectable: Boolean
        get() = subItems.isEmpty()
        set(value) {}

    override var onPreItemClickListener: ((View?, IAdapter<LearningActivityFilterGroupItem>, LearningActivityFilterGroupItem, Int) -> Boolean)?
        get() = null
        set(value) {}

    companion object {

        fun dispatchGroupClick(
            item: LearningActivityFilterGroupItem,
            v: View?,
            adapter: IAdapter<LearningActivityFilterGroupItem>,
            option: LearningActivityFilterGroupItem,
            position: Int
        ): Boolean{
            // Returns the listener's result, or true when no listener is set, which marks the
            // click as handled.
            return item.mOnClickListener?.invoke(v, adapter, option, position) ?: true
        }
    }

}
