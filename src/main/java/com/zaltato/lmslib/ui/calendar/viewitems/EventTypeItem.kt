/*
 * Builds the header row for one event type in a FastAdapter list, and the row can expand to show
 * its sub-items. withEventType sets the type, and bindView reads that type's string and colour
 * resources for the label and the background. The subItems list decides whether the row shows a
 * toggle arrow and whether it can be selected. On click, handleItemClick turns the arrow to match
 * the expanded state before returning the click result.
 */
package com.zaltato.lmslib.ui.calendar.viewitems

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
import com.zaltato.lmslib.data.models.enums.EventType
import com.zaltato.lmslib.databinding.EventTypeListItemBinding

open class EventTypeItem :
    AbstractBindingItem<EventTypeListItemBinding>(),
    IExpandable<BindingViewHolder<EventTypeListItemBinding>>,
    ISubItem<BindingViewHolder<EventTypeListItemBinding>>,
    IClickable<EventTypeItem> {
    override var parent: IParentItem<*>? = null
    override val type: Int = R.id.list_item_event_type
    /**
     * Only a header with no sub-items can be selected, and writes to this property are ignored.
     */
    override var isSelectable: Boolean
        get() = subItems.isEmpty()
        set(_) {}
    override var isExpanded: Boolean = false
    override var subItems: MutableList<ISubItem<*>> = mutableListOf()
    /**
     * This tells FastAdapter's expandable support to expand or collapse the item itself when the
     * item is clicked.
     */
    override val isAutoExpanding: Boolean = true
    private var mOnClickListener: (
        (v: View?, adapter: IAdapter<EventTypeItem>, item: EventTypeItem, position: Int) -> Boolean
    )? = null
    /**
     * This must be set with withEventType before binding, or bindView throws when it reads the
     * string and colour resources.
     */
    private lateinit var eventType: EventType
    override var onItemClickListener: (
        (v: View?, adapter: IAdapter<EventTypeItem>, item: EventTypeItem, position: Int) -> Boolean
    )? =
        { v, adapter, item, position -> handleItemClick(v, adapter, item, position) }

    private fun handleItemClick(
        v: View?,
        adapter: IAdapter<EventTypeItem>,
        item: EventTypeItem,
        position: Int,
    ): Boolean {
        // Rotate the toggle arrow to match the item's expanded state
        if (item.subItems.isNotEmpty()) {
            val toggleImage = v?.findViewById<View?>(R.id.toggleImage)

            if (toggleImage != null) {
                // An expanded header shows the arrow at 180 degrees and a collapsed one at 0
                // degrees, the same angles that bindView sets.
                if (!item.isExpanded) {
                    ViewCompat.animate(toggleImage).rotation(0f).start()
                } else {
                    ViewCompat.animate(toggleImage).rotation(180f).start()
                }
            }
        }
        // When no listener is present, the click is reported as handled by returning true.
        return mOnClickListener?.invoke(v, adapter, item, position) ?: true
    }

    /**
     * The getter always returns null and the setter ignores writes, so no pre-click hook can be
     * installed.
     */
    override var onPreItemClickListener: (
        (v: View?, adapter: IAdapter<EventTypeItem>, item: EventTypeItem, position: Int) -> Boolean
    )?
        get() = null
        set(_) {}

    override fun bindView(
        binding: EventTypeListItemBinding,
        payloads: List<Any>,
    ) {
        super.bindView(binding, payloads)
        binding.typeLabel.text = binding.root.context.getString(eventType.stringRes)
        binding.contentContainer.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, eventType.colorRes),
        )

        if (subItems.isEmpty()) {
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE, so headers with and
            // without children line up the same way.
            binding.toggleImage.visibility = View.INVISIBLE
        } else {
            binding.toggleImage.visibility = View.VISIBLE
        }

        // The angle is set directly so that a recycled view starts at the correct rotation and not
        // at one left over from another item.
        if (isExpanded) {
            binding.toggleImage.rotation = 180f
        } else {
            binding.toggleImage.rotation = 0f
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): EventTypeListItemBinding = EventTypeListItemBinding.inflate(inflater, parent, false)

    override fun unbindView(binding: EventTypeListItemBinding) {
        super.unbindView(binding)
        // Clears the label so a recycled holder shows no stale type name before it is bound again.
        binding.typeLabel.text = null
    }

    fun withEventType(eventType: EventType): EventTypeItem {
        this.eventType = eventType
        return this
    }
}
