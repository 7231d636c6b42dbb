/*
 * Shows a learning activity's attendance as a percentage bar and label, plus an expandable list in
 * which each session header opens one details row. onCreateView gets the activity-scoped view
 * model, binds the navigation arguments and calls loadAttendance. loadAttendance asks the view
 * model to fetch attendance and observes its LiveData: LOADING shows a progress dialog, ERROR
 * shows an alert, and SUCCESS fills the percentage and calls setupSessionList. setupSessionList
 * rebuilds the FastAdapter from the LiveData's current value, so it relies on that value still
 * being the success result. Each nested item class needs withSession to be called before it is
 * bound.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.AttendanceDetails
import com.zaltato.lmslib.databinding.AttendanceSessionDetailsListItemBinding
import com.zaltato.lmslib.databinding.AttendanceSessionHeaderListItemBinding
import com.zaltato.lmslib.databinding.LearningActivityDetailsAttendanceFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.formatDate
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearningActivityDetailsAttendanceFragment : BaseFragment() {

    override fun getTitle(): String = getString(R.string._lms_title_attendance)

    private lateinit var binding: LearningActivityDetailsAttendanceFragmentBinding
    private lateinit var viewModel: LearningActivityDetailsViewModel
    /**
     * Assigned only in setupSessionList, so a new adapter replaces the old one on every successful
     * result.
     */
    private lateinit var fastItemAdapter: FastAdapter<SessionHeaderItem>

    fun loadAttendance() {
        // Both ids are read from the navigation arguments, and userId is -1 when the bundle has no
        // such key.
        viewModel.fetchAttendance(LearningActivityDetailsAttendanceFragmentArgs.fromBundle(requireArguments()).learningActivity.learningActivityID, LearningActivityDetailsAttendanceFragmentArgs.fromBundle(requireArguments()).userId)
        // The view model is scoped to the activity, so a value it already holds is delivered as
        // soon as this observer becomes active.
        viewModel.learningActivityAttendanceLiveData.observe(viewLifecycleOwner) {
            run {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        dismissProgressDialog()
                        val apiResponse = it.data
                        // A null data or a null result leaves the bar and label unchanged and
                        // builds no list, although the dialog is still dismissed.
                        apiResponse?.let { response ->
                            val attendance = response.result
                            attendance?.let { attendance ->
                                binding.attendanceProgressBar.setProgress(
                                    attendance.attendancePercentage
                                )
                                // An attendancePercentage of 75 shows as "75%".
                                binding.attendanceValueLabel.text =
                                    "${attendance.attendancePercentage}%"
                                setupSessionList()
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        dismissProgressDialog()
                        // A null message gives an alert with an empty body.
                        showAlertDialog(null, it.message ?: "", getString(R.string._lms_btn_ok))
                    }
                    Resource.Status.LOADING -> showProgressDialog()
                }
            }
        }
    }

    /**
     * Reads the sessions from the LiveData's current value rather than from the observer's
     * argument. The first ItemAdapter stays empty, and every row comes from sessionAdapter, which
     * is added at the end.
     */
    private fun setupSessionList() {
        val itemAdapter = ItemAdapter<SessionHeaderItem>()
        fastItemAdapter = FastAdapter.with(itemAdapter)

        // Lets several session headers stay expanded at the same time.
        fastItemAdapter.getExpandableExtension()
            .isOnlyOneExpandedItem = false

        binding.sessionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.sessionsRecyclerView.adapter = fastItemAdapter

        // Each session becomes a header item with a single details sub item
        val sessionAdapter = ItemAdapter<SessionHeaderItem>()
        // Sessions with a null sessionID are dropped. A null sessions list skips the mapping, but
        // the empty adapter is still added.
        viewModel.learningActivityAttendanceLiveData.value?.data?.result?.sessions?.filter {
            it.sessionID != null
        }?.map { session ->
            val headerItem = SessionHeaderItem().withSession(session)
            // The back link to the header lets the expandable extension find the parent of the
            // details row.
            headerItem.subItems.add(SessionDetailsItem().withSession(session).withParent(headerItem))
            sessionAdapter.add(headerItem)
        }
        fastItemAdapter.addAdapters(listOf(sessionAdapter))
    }


    /**
     * An expandable header for one session. It is selectable only while it has no sub items, and
     * every header built here has one.
     */
    class SessionHeaderItem : AbstractBindingItem<AttendanceSessionHeaderListItemBinding>(),
        IExpandable<BindingViewHolder<AttendanceSessionHeaderListItemBinding>>,
        ISubItem<BindingViewHolder<AttendanceSessionHeaderListItemBinding>>,
        IClickable<SessionHeaderItem> {
        private var mOnClickListener: ClickListener<SessionHeaderItem>? = null

        /**
         * Rotates the toggle to 180 when the item reports that it is expanded and to 0 otherwise,
         * which matches the rotation that bindView sets. When mOnClickListener is null, the
         * listener returns true.
         */
        override var onItemClickListener: ClickListener<SessionHeaderItem>? = { v, adapter, item, position ->
            // Animate the toggle to match the new expanded state
            if (item.subItems.isNotEmpty() && v != null) {
                v.findViewById<View>(R.id.img_toggle)?.let {
                    if (!item.isExpanded) {
                        ViewCompat.animate(it).rotation(0f).start()
                    } else {
                        ViewCompat.animate(it).rotation(180f).start()
                    }
                }
            }
            mOnClickListener?.invoke(v, adapter, item, position) ?: true
        }

        override var onPreItemClickListener: ClickListener<SessionHeaderItem>? = null

        override var isExpanded: Boolean = false

        override var subItems: MutableList<ISubItem<*>> = mutableListOf()

        /**
         * Auto expanding makes the expandable extension open and close the header on click,
         * without a separate toggle call.
         */
        override val isAutoExpanding = true

        /**
         * The getter ignores anything that was set and always derives the value from subItems.
         */
        override var isSelectable: Boolean
            get() = subItems.isEmpty()
            set(value) {
                super.isSelectable = value
            }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AttendanceSessionHeaderListItemBinding {
            return AttendanceSessionHeaderListItemBinding.inflate(inflater, parent, false)
        }

        override fun bindView(binding: AttendanceSessionHeaderListItemBinding, payloads: List<Any>) {
            super.bindView(binding, payloads)

            binding.root.clearAnimation()

            // The session must have been set through withSession, or this lateinit access throws.
            binding.sessionLabel.text = session.sessionTitle

            // Update toggle visibility
            if (subItems.isEmpty()) {
                // INVISIBLE still reserves the toggle's space, so titles line up whether or not a
                // header has sub items.
                binding.imgToggle.visibility = View.INVISIBLE
            } else {
                binding.imgToggle.visibility = View.VISIBLE
            }

            // Reset toggle rotation
            if (isExpanded) {
                // A recycled view may still carry another item's rotation, so the rotation is set
                // from this item's own state on every bind.
                binding.imgToggle.rotation = 180f
            } else {
                binding.imgToggle.rotation = 0F
            }
        }

        override fun unbindView(binding: AttendanceSessionHeaderListItemBinding) {
            super.unbindView(binding)

            // Clears the recycled view so that stale text can't show before the next bind.
            binding.sessionLabel.text = null
            binding.imgToggle.clearAnimation()
        }

        override var parent: IParentItem<*>?
            get() = _parent
            set(value) {
                _parent = value
            }

        private var _parent: IParentItem<*>? = null

        /**
         * Different type ids keep header and details rows in separate view pools when views are
         * recycled.
         */
        override val type: Int
            get() = R.id.list_item_attendance_session_header

        lateinit var session: AttendanceDetails.Session

        fun withSession(session: AttendanceDetails.Session): SessionHeaderItem {
            this.session = session

            return this
        }
    }

    /**
     * The child row of one session, showing its date, attendance status and excuse reason.
     */
    class SessionDetailsItem : AbstractBindingItem<AttendanceSessionDetailsListItemBinding>(),
        ISubItem<BindingViewHolder<AttendanceSessionDetailsListItemBinding>>,
        IClickable<SessionDetailsItem> {

        private var mOnClickListener: ClickListener<SessionDetailsItem>? = null

        override var onItemClickListener: ClickListener<SessionDetailsItem>? = { v, adapter, item, position ->
            mOnClickListener?.invoke(v, adapter, item, position) ?: true
        }

        override var onPreItemClickListener: ClickListener<SessionDetailsItem>? = null

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AttendanceSessionDetailsListItemBinding {
            return AttendanceSessionDetailsListItemBinding.inflate(inflater, parent, false)
        }

        override fun bindView(binding: AttendanceSessionDetailsListItemBinding, payloads: List<Any>) {
            super.bindView(binding, payloads)

            binding.dateLabel.text = session.sessionDate.formatDate()
            binding.statusLabel.text = session.sessionAttendanceStatus

            // Status id 1 gets the absent background, and every other value gets the attended
            // background.
            if (session.sessionAttendanceStatusID == 1) { //Absent
                binding.statusLabel.setBackgroundResource(R.drawable._lms_bg_attendance_status_absent)
            } else { //Attended
                binding.statusLabel.setBackgroundResource(R.drawable._lms_bg_attendance_status_attended)
            }

            binding.reasonLabel.text = session.excuseReason
        }

        override fun unbindView(binding: AttendanceSessionDetailsListItemBinding) {
            super.unbindView(binding)

            binding.dateLabel.text = null
            binding.statusLabel.text = null
            binding.reasonLabel.text = null
        }

        override var parent: IParentItem<*>?
            get() = _parent
            set(value) {
                _parent = value
            }

        private var _parent: IParentItem<*>? = null

        /**
         * Details rows are never selectable, whatever value is passed to the setter.
         */
        override var isSelectable: Boolean
            get() = false
            set(value) {
                super.isSelectable = value
            }

        override val type: Int
            get() = R.id.list_item_attendance_session_details

        lateinit var session: AttendanceDetails.Session

        fun withSession(session: AttendanceDetails.Session): SessionDetailsItem {
            this.session = session

            return this
        }

        /**
         * Sets the parent through the property so that the override's backing field receives it.
         */
        fun withParent(parent: IParentItem<*>): SessionDetailsItem {
            this.parent = parent

            return this
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        viewModel =
            ViewModelProvider(requireActivity()).get(LearningActivityDetailsViewModel::class.java)

        // The activity-scoped view model is shared with other fragments of the same activity.
        binding = LearningActivityDetailsAttendanceFragmentBinding.inflate(layoutInflater)
        // Lets data-binding expressions in the layout observe LiveData on this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        binding.fragment = this

        // Every fromBundle call parses the bundle again and throws if learningActivity is missing.
        binding.learningActivity = LearningActivityDetailsAttendanceFragmentArgs.fromBundle(requireArguments()).learningActivity
        binding.hideCourseButton = LearningActivityDetailsAttendanceFragmentArgs.fromBundle(requireArguments()).isManagerMode

        // Runs each time the view is created, which starts a new fetch.
        loadAttendance()

        return binding.root
    }
}
