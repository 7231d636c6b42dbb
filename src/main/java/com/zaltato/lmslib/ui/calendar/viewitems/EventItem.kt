/*
 * Builds one clickable event row for a FastAdapter list, and the row can sit under a parent such
 * as an event-type header. Callers chain withEvent and withCurrentDate, and optionally withParent
 * and setOnClickListener. bindView then hands the event and the date to the row's data-binding
 * layout. Clicks arrive through onItemClickListener, which forwards them to the listener given to
 * setOnClickListener.
 */
package com.zaltato.lmslib.ui.calendar.viewitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.interfaces.Event
import com.zaltato.lmslib.databinding.EventListItemBinding
import java.time.LocalDate

open class EventItem :
    AbstractBindingItem<EventListItemBinding>(),
    ISubItem<BindingViewHolder<EventListItemBinding>>,
    IClickable<EventItem> {
    override var parent: IParentItem<*>? = null
    /**
     * The layout id doubles as the view type that the adapter uses to tell this row apart from
     * header rows.
     */
    override val type: Int = R.id.list_item_learning_activity
    override var isSelectable: Boolean = true
    /**
     * This must be set with withEvent before the item is bound, or bindView throws when it reads
     * it.
     */
    lateinit var event: Event
    private var mOnClickListener: (
        (v: View?, adapter: IAdapter<EventItem>, item: EventItem, position: Int) -> Boolean
    )? = null
    /**
     * This must be set with withCurrentDate before binding, for the same reason as event.
     */
    lateinit var currentDate: LocalDate
    override var onItemClickListener: ((
        v: View?,
        adapter: IAdapter<EventItem>,
        item: EventItem,
        position: Int,
    ) -> Boolean)? =
        { v, adapter, item, position -> handleItemClick(v, adapter, item, position) }

    /**
     * When no listener has been set, the click is reported as handled by returning true.
     */
    private fun handleItemClick(
        v: View?,
        adapter: IAdapter<EventItem>,
        item: EventItem,
        position: Int,
    ): Boolean = mOnClickListener?.invoke(v, adapter, item, position) ?: true

    /**
     * The getter always returns null and the setter ignores writes, so no pre-click hook can be
     * installed.
     */
    override var onPreItemClickListener: ((v: View?, adapter: IAdapter<EventItem>, item: EventItem, position: Int) -> Boolean)?
        get() = null
        set(_) {}

    override fun bindView(
        binding: EventListItemBinding,
        payloads: List<Any>,
    ) {
        super.bindView(binding, payloads)
        binding.event = event
        binding.date = currentDate
        // This applies the new variables at once rather than on the next frame, so a recycled row
        // does not briefly show the previous event.
        binding.executePendingBindings()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): EventListItemBinding = EventListItemBinding.inflate(inflater, parent, false)

    fun withCurrentDate(currentDate: LocalDate): EventItem {
        this.currentDate = currentDate
        return this
    }

    fun withEvent(event: Event): EventItem {
        this.event = event
        return this
    }

    fun withParent(parent: IParentItem<*>): EventItem {
        this.parent = parent
        return this
    }

    fun setOnClickListener(
        onClickListener: (
            (v: View?, adapter: IAdapter<EventItem>, item: EventItem, position: Int) -> Boolean
        )?,
    ) {
        mOnClickListener = onClickListener
    }
}
