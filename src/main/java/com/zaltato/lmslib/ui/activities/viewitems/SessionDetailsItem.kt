package com.zaltato.lmslib.ui.activities.viewitems

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogItemDetails.Session
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.CourseType
import com.zaltato.lmslib.databinding.LearningActivitySessionDetailsListItemBinding
import com.zaltato.lmslib.ui.common.formatDate
import com.zaltato.lmslib.ui.common.showAlertDialog
import java.text.SimpleDateFormat
import java.util.Locale

class SessionDetailsItem : AbstractBindingItem<LearningActivitySessionDetailsListItemBinding>(), ISubItem<BindingViewHolder<LearningActivitySessionDetailsListItemBinding>>, IClickable<SessionDetailsItem> {

    /**
     * Row-level click handler consulted by onItemClickListener; while it is null, row clicks
     * report true.
     */
    private var mOnClickListener: ((v: View?, adapter: IAdapter<SessionDetailsItem>, item: SessionDetailsItem, position: Int) -> Boolean)? = null
    /**
     * Optional callback; when null, tapping the instructor label does nothing.
     */
    private var onInstructorClick: ((session: Session) -> Unit)? = null
    /**
     * Optional callback used only for classroom courses; when null, tapping the venue does
     * nothing.
     */
    private var onVenueClick: ((session: Session) -> Unit)? = null

    /**
     * Must be assigned through withSession before bindView, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: Session
    /**
     * Only its courseTypeId is read, to choose between the venue layout and the link layout.
     */
    lateinit var learningActivity: LearningActivity

    override fun bindView(binding: LearningActivitySessionDetailsListItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Show the "About Session" label/layout only if text exists. Otherwise, hide it.
        if (session.aboutSession.isNullOrEmpty()) {
            binding.aboutSessionLayout.visibility = View.GONE
        } else {
            binding.aboutSessionLabel.text = session.aboutSession
            binding.aboutSessionLayout.visibility = View.VISIBLE
        }

        binding.dateLabel.text = session.sessionDate.formatDate()

        // Both times are required; if either is null the label is blank. Otherwise "hh:mm aa"
        // gives a 12-hour range, e.g. 09:30 to 14:00 in an English locale reads "09:30 AM - 02:00
        // PM".
        val sessionDateStartTimeText: String = if (session.startTime == null || session.endTime == null) "" else (
                SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(session.startTime!!) + " - " +
                        SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(session.endTime!!)
                )
        binding.timeLabel.text = sessionDateStartTimeText

        binding.instructorLabel.text = session.instructorName
        // The listener is set again on every bind, so a recycled view reports the session it
        // currently shows.
        binding.instructorLabel.setOnClickListener {
            onInstructorClick?.invoke(session)
        }

        // Show and update the venue or link depending upon the course type.
        when (learningActivity.courseTypeId) {
            CourseType.CLASSROOM -> {
                binding.venueLabel.text = session.locationName
                binding.venueLabel.setOnClickListener {
                    onVenueClick?.invoke(session)
                }
                binding.venueLayout.visibility = View.VISIBLE
                binding.linkLayout.visibility = View.GONE
            }
            CourseType.WEBINAR -> {
                // INVISIBLE keeps the link label's space, while the link layout itself stays
                // visible.
                binding.linkLabel.visibility = if (session.webinarLink.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                binding.linkLabel.setOnClickListener {
                    // Catches failures such as no app being able to open the URI. The dialog is
                    // then shown through the fragment that hosts this row's view.
                    try {
                        if (!session.webinarLink.isNullOrEmpty()) {
                            val viewIntent = Intent(Intent.ACTION_VIEW)
                            viewIntent.data = Uri.parse(session.webinarLink)
                            ContextCompat.startActivity(binding.root.context, viewIntent, null)
                        }
                    } catch (ex: Exception) {
                        binding.root.findFragment<Fragment>().showAlertDialog(
                            null,
                            binding.root.context.getString(R.string._lms_error_invalid_link),
                            binding.root.context.getString(R.string._lms_btn_ok)
                        )
                    }
                }
                binding.venueLayout.visibility = View.GONE
                binding.linkLayout.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LearningActivitySessionDetailsListItemBinding =
        LearningActivitySessionDetailsListItemBinding.inflate(inflater, parent, false)

    /**
     * Clears the texts only; listeners and visibilities are overwritten on the next bindView.
     */
    override fun unbindView(binding: LearningActivitySessionDetailsListItemBinding) {
        super.unbindView(binding)
        binding.aboutSessionLabel.text = null
        binding.dateLabel.text = null
        binding.timeLabel.text = null
        binding.instructorLabel.text = null
        binding.venueLabel.text = null
    }

    /**
     * View-type id the adapter uses to pick this row's layout.
     */
    override val type: Int
        get() = R.id.list_item_course_session_details

    // Never selectable; assigned values are ignored.
    override var isSelectable: Boolean
        get() = false
        set(value) {}

    /**
     * Always null; assignments are discarded.
     */
    override var onPreItemClickListener: ((v: View?, adapter: IAdapter<SessionDetailsItem>, item: SessionDetailsItem, position: Int) -> Boolean)?
        get() = null
        set(value) {}

    override var parent: IParentItem<*>? = null

    /**
     * Returns mOnClickListener's result, or true when no handler is set.
     */
    override var onItemClickListener: ((v: View?, adapter: IAdapter<SessionDetailsItem>, item: SessionDetailsItem, position: Int) -> Boolean)? = { v, adapter, item, position ->
        mOnClickListener?.invoke(v, adapter, item, position) ?: true
    }

    /**
     * Builder-style setter returning this for chaining; required before binding.
     */
    fun withLearningActivity(learningActivity: LearningActivity): SessionDetailsItem {
        this.learningActivity = learningActivity
        return this
    }

    fun withSession(session: Session): SessionDetailsItem {
        this.session = session
        return this
    }

    fun withParent(parent: IParentItem<*>): SessionDetailsItem {
        this.parent = parent
        return this
    }

    /**
     * Replaces any earlier instructor callback; null clears it.
     */
    fun setOnInstructorClick(onInstructorClick: ((session: Session) -> Unit)?): SessionDetailsItem {
        this.onInstructorClick = onInstructorClick
        return this
    }

    fun setOnVenueClick(onVenueClick: ((session: Session) -> Unit)?): SessionDetailsItem {
        this.onVenueClick = onVenueClick
        return this
    }
}
