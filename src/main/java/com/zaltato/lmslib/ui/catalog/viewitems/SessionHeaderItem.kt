/*
 * Shows one course session as an expandable header row in a FastAdapter list, with the session
 * title and a toggle arrow whose visibility and rotation follow the sub-item list and isExpanded.
 * withSession must run before the item is bound, because bindView reads the lateinit session. A
 * click goes from onItemClickListener to the companion handleItemClick, which animates the arrow
 * in the clicked row and then passes the event to mOnClickListener. Sub-items and the parent link
 * are plain mutable fields that the adapter's expandable support reads and writes.
 */
package com.zaltato.lmslib.ui.catalog.viewitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.databinding.CourseSessionHeaderListItemBinding

class SessionHeaderItem : AbstractBindingItem<CourseSessionHeaderListItemBinding>(),
    IExpandable<BindingViewHolder<CourseSessionHeaderListItemBinding>>,
    ISubItem<BindingViewHolder<CourseSessionHeaderListItemBinding>>,
    IClickable<SessionHeaderItem> {

    override var isExpanded: Boolean = false

    /**
     * True lets FastAdapter's expandable support toggle this header when it is clicked.
     */
    override val isAutoExpanding: Boolean = true

    override var onPreItemClickListener: ClickListener<SessionHeaderItem>? = null

    private var mOnClickListener: ClickListener<SessionHeaderItem>? = null

    override var subItems: MutableList<ISubItem<*>> = mutableListOf()

    override var parent: IParentItem<*>? = null

    lateinit var session: CatalogItemDetails.Session

    /**
     * View type id the adapter uses to tell these rows apart from other item kinds, so it must
     * stay unique among the list's item types.
     */
    override val type: Int
        get() = R.id.list_item_course_session_header

    /**
     * In this initializer, this is the header that owns the listener and is passed as item, while
     * the adapter supplies the clicked row as selectedItem.
     */
    override var onItemClickListener: ClickListener<SessionHeaderItem>? =
        { view: View?, adapter: IAdapter<SessionHeaderItem>, item: SessionHeaderItem, position: Int ->
            handleItemClick(this, view, adapter, item, position)
        }

    fun isEmpty(): Boolean {
        return subItems.isEmpty()
    }

    override fun bindView(binding: CourseSessionHeaderListItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Stops any animation still running on a recycled view before its state is set again.
        binding.root.clearAnimation()

        binding.sessionLabel.text = session.title

        // INVISIBLE rather than GONE keeps the arrow's space, so titles stay aligned whether or
        // not a session has sub-items.
        if (this.subItems.isEmpty())
            binding.imgToggle.visibility = View.INVISIBLE
        else
            binding.imgToggle.visibility = View.VISIBLE

        // Sets the rotation directly, so a rebound or recycled row shows the right arrow without
        // animating; 180 degrees marks an expanded header.
        if (isExpanded)
            binding.imgToggle.rotation = 180.0f
        else
            binding.imgToggle.rotation = 0.0f
    }

    fun withSession(session: CatalogItemDetails.Session): SessionHeaderItem {
        this.session = session
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CourseSessionHeaderListItemBinding {

        return CourseSessionHeaderListItemBinding.inflate(inflater, parent, false)
    }

    override fun unbindView(binding: CourseSessionHeaderListItemBinding) {
        super.unbindView(binding)
        binding.sessionLabel.text = null
        binding.imgToggle.clearAnimation()
    }

    companion object {

        fun handleItemClick(
            item: SessionHeaderItem,
            view: View?,
            adapter: IAdapter<SessionHeaderItem>,
            selectedItem: SessionHeaderItem,
            position: Int
        ): Boolean {

            // Animate the toggle arrow to match the expanded state
            if (selectedItem.subItems.isNotEmpty() && view != null) {
                view.findViewById<View>(R.id.img_toggle)?.let {

                    // Rotates to match the current isExpanded value, so a collapsed header ends at
                    // 0 degrees and an expanded one ends at 180.
                    if (!selectedItem.isExpanded) {
                        ViewCompat.animate(it).rotation(0.0f).start()
                    } else {
                        ViewCompat.animate(it).rotation(180.0f).start()
                    }
                }
            }

            // Returns the delegate's answer, or true (click handled) when no delegate is set.
            return item.mOnClickListener?.invoke(view, adapter, selectedItem, position) ?: true
        }
    }
}
