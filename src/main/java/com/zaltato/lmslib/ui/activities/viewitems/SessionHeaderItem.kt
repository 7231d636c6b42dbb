/*
 * An expandable FastAdapter header row that shows a session's title and a toggle arrow, with its
 * child rows kept in subItems. The arrow is hidden when there are no children. When there are
 * children, its rotation follows isExpanded: bindView sets it directly, and a row click animates
 * it. Because isAutoExpanding is true, the adapter expands the header on click. withSession must
 * be called before the row is bound.
 */
package com.zaltato.lmslib.ui.activities.viewitems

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
import com.zaltato.lmslib.data.models.CatalogItemDetails.Session
import com.zaltato.lmslib.databinding.LearningActivitySessionHeaderListItemBinding

class SessionHeaderItem : AbstractBindingItem<LearningActivitySessionHeaderListItemBinding>(), IExpandable<BindingViewHolder<LearningActivitySessionHeaderListItemBinding>>, ISubItem<BindingViewHolder<LearningActivitySessionHeaderListItemBinding>>, IClickable<SessionHeaderItem> {

    /**
     * Read by bindView and the click listener to choose the arrow angle: 180° when expanded, 0°
     * when collapsed.
     */
    override var isExpanded: Boolean = false
    private var mOnClickListener: ((v: View?, adapter: IAdapter<SessionHeaderItem>, item: SessionHeaderItem, position: Int) -> Boolean)? = null

    /**
     * Only its title is shown; must be set via withSession before bindView.
     */
    lateinit var session: Session

    override fun bindView(binding: LearningActivitySessionHeaderListItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Drops any view Animation left on a recycled root before the new content is applied.
        binding.root.clearAnimation()
        binding.sessionLabel.text = session.title
        // INVISIBLE rather than GONE keeps the title aligned whether or not the arrow shows.
        if (subItems.isEmpty()) {
            binding.imgToggle.visibility = View.INVISIBLE
        } else {
            binding.imgToggle.visibility = View.VISIBLE
        }

        if (isExpanded) {
            binding.imgToggle.rotation = 180F
        } else {
            binding.imgToggle.rotation = 0F
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LearningActivitySessionHeaderListItemBinding =
        LearningActivitySessionHeaderListItemBinding.inflate(inflater, parent, false)

    /**
     * Clears any Animation on the arrow so a recycled view does not continue an old one.
     */
    override fun unbindView(binding: LearningActivitySessionHeaderListItemBinding) {
        super.unbindView(binding)
        binding.sessionLabel.text = null
        binding.imgToggle.clearAnimation()
    }

    override val type: Int
        get() = R.id.list_item_course_session_header

    // Selectable only when there are no sub-items; assigned values are ignored.
    override var isSelectable: Boolean
        get() = subItems.isEmpty()
        set(value) {}

    override val isAutoExpanding: Boolean
        get() = true

    /**
     * Starts empty. Its contents decide the arrow's visibility, whether the row is selectable, and
     * whether clicks animate the arrow.
     */
    override var subItems: MutableList<ISubItem<*>> = ArrayList()

    override var onPreItemClickListener: ((v: View?, adapter: IAdapter<SessionHeaderItem>, item: SessionHeaderItem, position: Int) -> Boolean)?
        get() = null
        set(value) {}

    override var parent: IParentItem<*>? = null

    /**
     * v is the clicked row view. The arrow is located by R.id.img_toggle and skipped if it is
     * absent. The angle follows the isExpanded value seen at click time.
     */
    override var onItemClickListener: ((v: View?, adapter: IAdapter<SessionHeaderItem>, item: SessionHeaderItem, position: Int) -> Boolean)? = { v, adapter, item, position ->

        // Check if we have sub-items. If yes, update expansion icon.
        if (item.subItems.isNotEmpty() && v != null) {
            val imgToggle = v.findViewById<View>(R.id.img_toggle)
            if (imgToggle != null) {
                if (!item.isExpanded) {
                    ViewCompat.animate(imgToggle).rotation(0F).start()
                } else {
                    ViewCompat.animate(imgToggle).rotation(180F).start()
                }
            }
        }

        mOnClickListener?.invoke(v, adapter, item, position) ?: true
    }

    /**
     * Builder-style setter returning this; required before the row is bound.
     */
    fun withSession(session: Session): SessionHeaderItem {
        this.session = session
        return this
    }
}
