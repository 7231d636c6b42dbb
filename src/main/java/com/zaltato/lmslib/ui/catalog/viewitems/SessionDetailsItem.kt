/*
 * Shows one session of a catalog item as a FastAdapter sub-row: its description, date, time range
 * and instructor, plus the venue for classroom instructor-led items. The row is set up by chaining
 * withSession, withCatalogItem, the optional click handlers and withParent. session and
 * catalogItem are lateinit and must be set before bindView runs. bindView attaches the instructor
 * and venue click listeners on every bind and passes the bound session to the handlers. unbindView
 * clears the texts so recycled views show no stale data. Item clicks go to a callback installed
 * through onPreItemClickListener.
 */
package com.zaltato.lmslib.ui.catalog.viewitems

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
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.CourseType
import com.zaltato.lmslib.databinding.CourseSessionDetailsListItemBinding
import com.zaltato.lmslib.ui.common.formatDate

import java.text.SimpleDateFormat
import java.util.Locale

class SessionDetailsItem() : AbstractBindingItem<CourseSessionDetailsListItemBinding>(),
    ISubItem<BindingViewHolder<CourseSessionDetailsListItemBinding>>,
    IClickable<SessionDetailsItem> {

    override fun bindView(binding: CourseSessionDetailsListItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // A null or empty description hides the whole about section rather than showing it blank.
        if(!session.aboutSession.isNullOrEmpty()) {
            binding.aboutSessionLabel.text = session.aboutSession
            binding.aboutSessionLayout.visibility = android.view.View.VISIBLE
        } else {
            binding.aboutSessionLayout.visibility = android.view.View.GONE

        }

        binding.dateLabel.text = session.sessionDate.formatDate()

        // Stays empty unless both times are present, so a session with only a start time shows no
        // time at all.
        var timeRange : String = ""
        if(session.startTime != null && session.endTime != null) {
            // 12-hour format with an AM/PM marker; with an English locale, a start of 9:00 and an
            // end of 14:30 give "09:00 AM - 02:30 PM".
            timeRange = SimpleDateFormat(
                "hh:mm aa",
                Locale.getDefault()
            ).format(session.startTime!!) + " - " + SimpleDateFormat(
                "hh:mm aa",
                Locale.getDefault()
            ).format(session.endTime!!)
        }

        binding.timeLabel.text = timeRange
        binding.instructorLabel.text = session.instructorName
        // The listener is set again on each bind and captures the session bound at that moment; a
        // null handler makes the click do nothing.
        binding.instructorLabel.setOnClickListener {
            if(onInstructorClick != null) onInstructorClick!!.invoke(session)
        }

        // The venue appears only when both conditions hold; an instructor-led item of any other
        // course type hides the venue layout.
        if( catalogItem.catalogueTypeID == CatalogItemType.INSTRUCTOR_LED &&
            catalogItem.courseTypeId == CourseType.CLASSROOM
        ) {
            binding.venueLabel.text = session.locationName
            binding.venueLabel.setOnClickListener {
                if(onVenueClick != null) onVenueClick!!.invoke(session)
            }
            binding.venueLayout.visibility = android.view.View.VISIBLE
        } else {
            binding.venueLayout.visibility = android.view.View.GONE
        }
    }

    override val type: Int
        get() = R.id.list_item_course_session_details

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CourseSessionDetailsListItemBinding {
        val binding = CourseSessionDetailsListItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun unbindView(binding: CourseSessionDetailsListItemBinding) {
        super.unbindView(binding)
        binding.aboutSessionLabel.text = null
        binding.dateLabel.text = null
        binding.timeLabel.text = null
        binding.instructorLabel.text = null
        binding.venueLabel.text = null
    }

    /**
     * Always false for session rows, unlike FilterOptionItem, which reports true.
     */
    fun isLeaf(): Boolean {
        return false
    }

    override var parent: IParentItem<*>? = null

    /**
     * lateinit: bindView reads the catalogue and course type here to decide on the venue, so it
     * must be set through withCatalogItem first.
     */
    lateinit var catalogItem : CatalogItem
    fun withCatalogItem(catalogItem: CatalogItem) : SessionDetailsItem {
        this.catalogItem = catalogItem
        return this
    }

    private var onInstructorClick : ((CatalogItemDetails.Session) -> Unit)? = null
    fun withInstructorClickHandler(handler : ((CatalogItemDetails.Session) -> Unit)?) : SessionDetailsItem {
        this.onInstructorClick = handler
        return this
    }

    private var onVenueClick : ((CatalogItemDetails.Session) -> Unit)? = null
    fun withVenueClickHandler(handler : ((CatalogItemDetails.Session) -> Unit)?) : SessionDetailsItem {
        this.onVenueClick = handler
        return this
    }

    lateinit var session : CatalogItemDetails.Session
    fun withSession(session : CatalogItemDetails.Session) : SessionDetailsItem {
        this.session = session
        return this
    }

    fun withParent(parent : IParentItem<*>) : SessionDetailsItem {
        this.parent = parent
        return this
    }

    private var mOnClickListener: ((View?, adapter: IAdapter<SessionDetailsItem>, SessionDetailsItem, position: Int) -> Boolean)? = null
    /**
     * Delegates to the stored callback and returns true when none is installed.
     */
    override var onItemClickListener: ((View?, adapter: IAdapter<SessionDetailsItem>, SessionDetailsItem, position: Int) -> Boolean)? =
        { view, adapter, item, position ->
            mOnClickListener?.invoke(view, adapter, item, position) ?: true
        }

    /**
     * Reading gives null; assigning stores the listener in mOnClickListener, which
     * onItemClickListener then calls.
     */
    override var onPreItemClickListener: ((view: View?, adapter: IAdapter<SessionDetailsItem>, item: SessionDetailsItem, position: Int) -> Boolean)?
        get() = null
        set(onClickListener) {
            mOnClickListener = onClickListener
        }

}
