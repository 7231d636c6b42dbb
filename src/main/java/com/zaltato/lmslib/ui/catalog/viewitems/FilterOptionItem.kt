/*
 * Renders one option inside a catalog filter group and handles choosing it. bindView picks a
 * layout from the option's input type. SELECT options show a plain label, extended with the chosen
 * value's name once one is picked. CHECKBOX options show a checkbox tied to the adapter's
 * selection state, plus a count. Clicking a SELECT option opens a lookup dialog through
 * fragmentManager, and clicking a CHECKBOX toggles selection through the select extension. Both
 * then forward to a callback installed by assigning onPreItemClickListener. filterOption, and
 * fragmentManager for SELECT options, must be set before binding or clicking.
 */
package com.zaltato.lmslib.ui.catalog.viewitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.select.getSelectExtension
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogFilter
import com.zaltato.lmslib.databinding.FilterOptionItemBinding
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment

class FilterOptionItem : AbstractBindingItem<FilterOptionItemBinding>(),
    ISubItem<BindingViewHolder<FilterOptionItemBinding>>,
    IClickable<FilterOptionItem> {

    override fun bindView(binding: FilterOptionItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Example: an option labelled Language with a picked value named English renders as
        // "Language: English", with the count and the checkbox hidden.
        if(filterOption.inputType == CatalogFilter.InputType.SELECT && selectedFilterOptionValue != null) {
            binding.optionLabel.text =
                    filterOption.getLabel(binding.root.context) +
                        ": " +
                        selectedFilterOptionValue!!.name
            binding.countLabel.visibility = View.GONE
            binding.optionCheckbox.visibility = View.GONE
            binding.optionLabel.visibility = View.VISIBLE
        } else if(filterOption.inputType == CatalogFilter.InputType.SELECT) {
            binding.optionLabel.text =
                filterOption.getLabel(binding.root.context)
            binding.countLabel.visibility = View.GONE
            binding.optionCheckbox.visibility = View.GONE
            binding.optionLabel.visibility = View.VISIBLE
        } else if(filterOption.inputType == CatalogFilter.InputType.CHECKBOX) {
            binding.optionCheckbox.text =
                filterOption.getLabel(binding.root.context)
            // isSelected is the FastAdapter selection flag that toggleSelection flips on click, so
            // the checkbox mirrors the adapter's state when the row is bound again.
            binding.optionCheckbox.isChecked = isSelected
            binding.optionCheckbox.visibility = View.VISIBLE
            binding.optionLabel.visibility = View.GONE
            binding.countLabel.text = filterOption.count.toString()
            binding.countLabel.visibility = View.VISIBLE
        }

    }

    override val type: Int
        get() = R.id.list_item_filter_option

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FilterOptionItemBinding {
        val binding = FilterOptionItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun unbindView(binding: FilterOptionItemBinding) {
        super.unbindView(binding)
        binding.optionCheckbox.text = null
        binding.countLabel.text = null
        binding.optionCheckbox.isChecked = false
    }

    fun isLeaf(): Boolean {
        return true
    }

    /**
     * lateinit: bindView and the click listener both read this, so an item used before
     * withFilterOption throws UninitializedPropertyAccessException.
     */
    lateinit internal var filterOption : CatalogFilter.GroupData
    fun withFilterOption(options : CatalogFilter.GroupData) : FilterOptionItem {
        this.filterOption = options
        return this
    }

    lateinit var fragmentManager : FragmentManager
    /**
     * Holds the value chosen in the lookup dialog; it is null until the user picks one, and a
     * non-null value selects the first bindView branch.
     */
    var selectedFilterOptionValue : CatalogFilter.GroupData.Data? = null

    private var mOnClickListener: ((v: View?, adapter: IAdapter<FilterOptionItem>, item: FilterOptionItem, position: Int) -> Boolean)? = null
    override var parent: IParentItem<*>? = null
    fun withParent(parent : IParentItem<*>) : FilterOptionItem {
        this.parent = parent
        return this
    }

    // SELECT options open a lookup dialog, CHECKBOX options toggle their selection
    override var onItemClickListener: ((v: View?, adapter: IAdapter<FilterOptionItem>, item: FilterOptionItem, position: Int) -> Boolean)? = { view, adapter, item, position ->
        if(filterOption.inputType == CatalogFilter.InputType.SELECT) {
            // The dialog receives this option's list of values; its result is stored here and then
            // passed on to the forwarded callback.
            val f : LookupSelectorDialogFragment = LookupSelectorDialogFragment.newInstance("", filterOption.options)
            f.setOnLookupSelected {
                        selectedLookup ->
                        selectedFilterOptionValue = selectedLookup as CatalogFilter.GroupData.Data?
                        mOnClickListener?.invoke(view, adapter, item, position) ?: true
                }
            // Throws if fragmentManager was never assigned.
            f.show(fragmentManager, "")
        } else if (filterOption.inputType == CatalogFilter.InputType.CHECKBOX) {
            // Selection is changed through the adapter's select extension rather than on this
            // object directly; if the adapter has no such extension, the chain yields null and
            // selection stays as it was.
            adapter.fastAdapter?.getSelectExtension()?.toggleSelection(position)
            mOnClickListener?.invoke(view, adapter, item, position) ?: true
        }

        true
    }

    /**
     * Reading gives null, but an assigned listener is stored in mOnClickListener and called only
     * after the dialog returns a value or the checkbox toggles; the click listener itself returns
     * true whatever that callback returns.
     */
    override var onPreItemClickListener: ((view: View?, adapter: IAdapter<FilterOptionItem>, item: FilterOptionItem, position: Int) -> Boolean)?
        get() = null
        set(onClickListener) {
            mOnClickListener = onClickListener
        }

}
