/*
 * Defines an expandable FastAdapter row for a catalog filter group. bindView shows the label
 * resource of the CatalogFilter set through withFilterGroup, and unbindView clears it when the row
 * is recycled. The item keeps its child rows in subItems and reports itself a leaf when that list
 * is empty. A click rotates the toggle icon to match the expanded state. Expansion is never
 * automatic because isAutoExpanding is false.
 */
package com.zaltato.lmslib.ui.catalog.viewitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogFilter
import com.zaltato.lmslib.databinding.FilterGroupItemBinding

class FilterGroupItem: AbstractBindingItem<FilterGroupItemBinding>(),
    IExpandable<BindingViewHolder<FilterGroupItemBinding>>,
    ISubItem<BindingViewHolder<FilterGroupItemBinding>>,
    IClickable<FilterGroupItem> {

    override var subItems: MutableList<ISubItem<*>> = ArrayList()
    private var filterGroup: CatalogFilter? = null

    override fun bindView(binding: FilterGroupItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // Nothing is written when no filter group, or no group inside it, is set, so the label
        // stays as unbindView left it.
        if(filterGroup != null && filterGroup!!.group != null) {
                binding.groupLabel.text = binding.root.context.getString(filterGroup!!.group!!.labelResId)
        }
    }

    /**
     * A resource id serves as the view type, which keeps group rows apart from other item types in
     * the same adapter.
     */
    override val type: Int
        get() = R.id.list_item_filter_group

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FilterGroupItemBinding {
        val binding = FilterGroupItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun unbindView(binding: FilterGroupItemBinding) {
        super.unbindView(binding)
        binding.groupLabel.text = null
    }

    fun isLeaf(): Boolean {
        return subItems.isEmpty()
    }

    override var isExpanded: Boolean = false

    override val isAutoExpanding: Boolean = false

    /**
     * Builder-style setter that returns this so it can be chained while the row is built; bindView
     * reads the stored group.
     */
    fun withFilterGroup(filterGroup : CatalogFilter) : FilterGroupItem {
        this.filterGroup = filterGroup
        return this
    }

    private var mOnClickListener: ((v: View?, adapter: IAdapter<FilterGroupItem>, item: FilterGroupItem, position: Int) -> Boolean)? =
        null

    // Rotates the toggle icon according to the clicked item's expanded state
    override var onItemClickListener: ((v: View?, adapter: IAdapter<FilterGroupItem>, item: FilterGroupItem, position: Int) -> Boolean)? =
        { view, adapter, item, position ->
            if (item.subItems.isNotEmpty()) {
                val icon = view?.findViewById<View?>(R.id.img_toggle)
                if(null != icon) {
                    // A collapsed item turns the icon back to 0 degrees and an expanded one turns
                    // it to 180, based on isExpanded as it stands when this listener runs.
                    if (!item.isExpanded) {
                        ViewCompat.animate(icon).rotation(0f).start()
                    } else {
                        ViewCompat.animate(icon).rotation(180f).start()
                    }
                }
            }
            mOnClickListener?.invoke(view, adapter, item, position) ?: true
        }

    /**
     * Reading always yields null and any assigned value is discarded, so group rows have no
     * pre-click handling.
     */
    override var onPreItemClickListener: ((view: View?, adapter: IAdapter<FilterGroupItem>, item: FilterGroupItem, position: Int) -> Boolean)?
        get() = null
        set(value) {}

    override var parent: IParentItem<*>? = null


}
