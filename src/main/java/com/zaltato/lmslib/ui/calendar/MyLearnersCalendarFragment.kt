/*
 * Shows a month calendar of one learner's course, exam and survey events, with a search field for
 * picking the learner. Picking a learner, or clearing the field, sets selectedLearnerLiveData. Its
 * observer asks the view model to fetch the calendar, and on success the day cells are redrawn and
 * the event list below is rebuilt from calendarLiveData. A day cell marks each event type whose
 * inclusive date range covers it, and tapping a day of the shown month moves selectedDate, which
 * both the cells and the list read. A search replaces the calendar and event list with the
 * learners list until a learner is chosen or the field is cleared.
 */
package com.zaltato.lmslib.ui.calendar

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CalendarDetails
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.enums.EventType
import com.zaltato.lmslib.databinding.LmsViewCalendarDayBinding
import com.zaltato.lmslib.databinding.LmsViewCalendarHeaderBinding
import com.zaltato.lmslib.databinding.MyLearnersCalendarFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.LearnersListAdapter
import com.zaltato.lmslib.ui.calendar.viewitems.EventItem
import com.zaltato.lmslib.ui.calendar.viewitems.EventTypeItem
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.toLocalDate
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date
import java.util.Locale

@RequiresApi
class MyLearnersCalendarFragment : BaseFragment() {

    private lateinit var binding: MyLearnersCalendarFragmentBinding
    /**
     * Day whose cell is highlighted and whose events fill the list. It starts as today and changes
     * only when a different day of the shown month is tapped.
     */
    private var selectedDate = LocalDate.now()
    /**
     * Both adapters are recreated by updateEvents on every refresh, so they belong to the latest
     * event list.
     */
    private lateinit var itemAdapter: ItemAdapter<EventTypeItem>
    private lateinit var fastItemAdapter: FastAdapter<EventTypeItem>
    override fun getTitle(): String {
        return getString(R.string._lms_title_calendar)
    }

    private lateinit var viewModel: MyLearnersCalendarViewModel
    private lateinit var learnersListAdapter: LearnersListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is attached before the binding exists. LiveData delivers only once the view
        // lifecycle is started, and by then binding, the adapters and the calendar binders have
        // all been set up below.
        viewModel = ViewModelProvider(this).get(MyLearnersCalendarViewModel::class.java)
        viewModel.selectedLearnerLiveData.observe(
            viewLifecycleOwner,
            Observer { onLearnerChanged(it) })

        binding = MyLearnersCalendarFragmentBinding.inflate(layoutInflater)
        // The lifecycle owner and view model are handed to the layout so its data binding
        // expressions can read the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        observeCalendarDetails()
        initViews()
        return binding.root
    }

    private fun observeCalendarDetails() {
        viewModel.fetchCalendar(Date())
        viewModel.calendarLiveData?.observe(viewLifecycleOwner, Observer {
            handleCalendarDetailsResult(it)
        })
    }

    /**
     * Maps the resource status to the progress dialog, an alert or a redraw. On success the
     * payload is only checked here: the day binder and updateEvents read it back from
     * calendarLiveData.value, so both see the same data. A success with no result dismisses the
     * dialog and leaves the calendar and list as they were.
     */
    private fun handleCalendarDetailsResult(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                val data = result.data as ApiResponse<CalendarDetails>?
                if (data != null && data.result != null) {
                    // Every day cell is rebound so its indicators follow the new events, not just
                    // the visible or selected cell.
                    binding.calendarView.notifyCalendarChanged()
                    updateEvents()
                }
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                // A missing message still shows the alert, with empty text.
                showAlertDialog(
                    null,
                    result.message ?: "",
                    getString(R.string._lms_btn_ok)
                )
            }
            Resource.Status.LOADING -> showProgressDialog()
        }
    }

    /**
     * The reference is read after searchLearners returns and kept, so the observer can tell
     * whether a later search has since replaced learnersLiveData.
     */
    private fun searchLearners() {
        viewModel.searchLearners()
        val search = viewModel.learnersLiveData
        search.observe(viewLifecycleOwner, Observer {
            // A search that a later one replaced may answer last: its rows are dropped.
            if (search === viewModel.learnersLiveData) handleLearnersResult(it)
        })
    }

    /**
     * On success, fills the learners list and shows it in place of the calendar and event list.
     * The empty-state layout appears only when the list has no learners. A success whose result is
     * null only dismisses the dialog and changes no views.
     */
    private fun handleLearnersResult(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                val learners =
                    (result.data as ApiListResponse<LearnerProfile>?)?.result ?: return
                learnersListAdapter.setItems(learners)
                binding.learnersListLayout.visibility = View.VISIBLE
                binding.calendarView.visibility = View.GONE
                binding.eventsRecyclerView.visibility = View.GONE
                binding.noLearnersLayout.visibility = if (learners.isNotEmpty()) View.GONE else View.VISIBLE
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(
                    null,
                    result.message ?: "",
                    getString(R.string._lms_btn_ok)
                )
            }
            Resource.Status.LOADING -> showProgressDialog()
        }
    }

    /**
     * Sets up the learners list, the search field and the calendar view with its day and
     * month-header binders. It must run after binding is inflated, because the result handlers use
     * learnersListAdapter and the calendar binders.
     */
    private fun initViews() {
        binding.learnersRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        learnersListAdapter = LearnersListAdapter().apply {
            // Tapping a learner row runs onLearnerSelected, which loads that learner's calendar.
            onLearnerClick = { onLearnerSelected(it) }
        }
        binding.learnersRecyclerView.adapter = learnersListAdapter
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener onSearchEditorAction(
                v,
                actionId,
                event
            )
        }
        // If an end drawable is set, it starts fully transparent (alpha 0) when the field is empty
        // and opaque (255) otherwise. The same drawable is also handed to SearchTextWatcher.
        binding.searchEditText.compoundDrawablesRelative.getOrNull(2)?.let {
            val drawableAlpha = if (binding.searchEditText.text!!.isEmpty()) 0 else 255
            it.alpha = drawableAlpha
        }
        binding.searchEditText.addTextChangedListener(SearchTextWatcher(binding.searchEditText.compoundDrawablesRelative.getOrNull(2)))
        binding.searchEditText.setOnTouchListener { v, event -> onSearchTouch(v, event) }

        // Taking the current month as month 0, the calendar spans months -60 to +12, 73 months in
        // all, with weeks starting on Sunday.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusMonths(60)
        val lastMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = DayOfWeek.SUNDAY

        binding.calendarView.setup(
            startMonth = firstMonth,
            endMonth = lastMonth,
            firstDayOfWeek = firstDayOfWeek
        )
        // The view opens on the current month rather than on the first month of the range.
        binding.calendarView.scrollToMonth(currentMonth)
        // Redraws one day cell. container.bind must come first so that the cell's click handler
        // and the indicator checks below read this day.
        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.bind(data)
                val textView = container.binding.calendarDayLabel
                val indicatorsLayout = container.binding.indicatorsLayout
                val courseEventIndicator = container.binding.courseEventIndicator
                val examEventIndicator = container.binding.examEventIndicator
                val surveyEventIndicator = container.binding.surveyEventIndicator
                textView.text = data.date.dayOfMonth.toString()
                // Only days of the shown month get the selection style and event indicators.
                // Leading and trailing days from neighbouring months are dimmed to 0.2 alpha and
                // show no indicators.
                if (data.owner == DayOwner.THIS_MONTH) {
                    textView.alpha = 1f
                    if (selectedDate == data.date) {
                        textView.setBackgroundResource(R.drawable._lms_bg_day_selected)
                        textView?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color._lms_txt_white
                            )
                        )
                    } else {
                        // Resource 0 clears the background. This matters because cells are reused
                        // and may still carry the selected drawable.
                        textView.setBackgroundResource(0)
                        textView?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color._lms_txt_primary
                            )
                        )
                    }
                    indicatorsLayout.visibility = View.VISIBLE
                    val calendarDetails =
                        viewModel.calendarLiveData?.value?.data
                    // Each indicator shows if any event of its type covers the date, with both
                    // ends inclusive. For a course running from the 3rd to the 5th, the 5th is
                    // neither before the start nor after the end, so the indicator shows; the 6th
                    // is after the end, so it hides.
                    calendarDetails?.result?.let { events ->
                        val date = container.day.date
                        courseEventIndicator.visibility =
                            if (events.enrollmentCalendarDetails.any {
                                    !(date.isBefore(it.startDate.toLocalDate()) || date.isAfter(
                                        it.endDate.toLocalDate()
                                    ))
                                }) View.VISIBLE else View.GONE
                        examEventIndicator.visibility =
                            if (events.examCalendarDetails.any {
                                    // Exams use the same inclusive check, with eventEndDate as the
                                    // upper bound.
                                    !(date.isBefore(it.startDate.toLocalDate()) || date.isAfter(
                                        it.eventEndDate.toLocalDate()
                                    ))
                                }) View.VISIBLE else View.GONE
                        surveyEventIndicator.visibility =
                            if (events.surveyCalendarDetails.any {
                                    // Surveys use the same inclusive check, with eventEndDate as the
                                    // upper bound.
                                    !(date.isBefore(it.startDate.toLocalDate()) || date.isAfter(
                                        it.eventEndDate.toLocalDate()
                                    ))
                                }) View.VISIBLE else View.GONE
                    }
                } else {
                    textView.alpha = 0.2f
                    indicatorsLayout.visibility = View.GONE
                }
            }

            override fun create(view: View) = DayViewContainer(view)
        }
        binding.calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                // The month name is lowercased and its first letter titlecased, so MARCH becomes
                // March. The header string then combines that name with the year.
                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    container.binding.headerLabel.text = getString(
                        R.string.calendar_header_label,
                        data.yearMonth.month.name.lowercase(Locale.ROOT)
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                        data.year
                    )

                    // The neighbouring month labels name the months before and after the shown
                    // one, and tapping either scrolls the calendar to that month.
                    container.binding.headerPreviousMonthLabel.text =
                        data.yearMonth.minusMonths(1).month.name.lowercase(Locale.ROOT)
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    container.binding.headerPreviousMonthLabel.setOnClickListener {
                        binding.calendarView.smoothScrollToMonth(data.yearMonth.minusMonths(1))
                    }

                    container.binding.headerNextMonthLabel.text =
                        data.yearMonth.plusMonths(1).month.name.lowercase(Locale.ROOT)
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    container.binding.headerNextMonthLabel.setOnClickListener {
                        binding.calendarView.smoothScrollToMonth(data.yearMonth.plusMonths(1))
                    }
                }

                override fun create(view: View) = MonthViewContainer(view)
            }
    }

    /**
     * Puts the learner's name into the search parameter and sets the selected learner, whose
     * observer fetches the calendar again. Then it hides the learners list and shows the calendar
     * and events.
     */
    private fun onLearnerSelected(learnerProfile: LearnerProfile) {
        viewModel.searchParamLiveData.value = learnerProfile.learnerName
        viewModel.selectedLearnerLiveData.value = learnerProfile
        binding.learnersListLayout.visibility = View.GONE
        binding.calendarView.visibility = View.VISIBLE
        binding.eventsRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Only the IME search action starts a learner search and hides the keyboard, and returning
     * true consumes it. Any other action returns false, so the field handles it itself.
     */
    private fun onSearchEditorAction(
        textView: View,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                searchLearners()
                val inputMethodManager = ContextCompat.getSystemService(
                    requireContext(),
                    InputMethodManager::class.java
                )
                inputMethodManager?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                true
            }
            else -> false
        }
    }

    // A touch on the trailing clear icon resets the search and shows the calendar again
    private fun onSearchTouch(v: View, event: MotionEvent): Boolean {
        // Index 2 of compoundDrawablesRelative is the end drawable, and this line expects one to
        // be set. A touch is on it when its x within the field is at or past the field width minus
        // the icon width. For example, with width 1000 and a 48 px icon, x must be at least 952.
        // Every touch there is consumed, and only the release clears.
        if (event.x >= (binding.searchEditText.width - binding.searchEditText.compoundDrawablesRelative[2].bounds.width())) {
            // Down and move events in the icon area are consumed as well, so they never reach the
            // field's own touch handling.
            if (event.action != MotionEvent.ACTION_UP) return true
            binding.searchEditText.text!!.clear()
            // performClick keeps accessibility click handling working for a view that handles its
            // own touches.
            v.performClick()
            viewModel.searchParamLiveData.value = ""
            // Clearing the selected learner fires onLearnerChanged, so the calendar is fetched
            // again with no learner set.
            viewModel.selectedLearnerLiveData.value = null
            binding.learnersListLayout.visibility = View.GONE
            binding.calendarView.visibility = View.VISIBLE
            binding.eventsRecyclerView.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * The parameter is not read. This only restarts the fetch through observeCalendarDetails, and
     * the selection itself stays in the view model's selectedLearnerLiveData.
     */
    private fun onLearnerChanged(it: LearnerProfile?) {
        observeCalendarDetails()
    }

    /**
     * Rebuilds the event list for selectedDate from the current calendar result, and does nothing
     * when there is none. Each call makes fresh adapters that allow several groups to be open at
     * once. It fills a nested ItemAdapter with up to three group rows, in the order course, exam,
     * survey.
     */
    private fun updateEvents() {
        val calendarEvents =
            viewModel.calendarLiveData?.value?.data?.result
                ?: return

        itemAdapter = ItemAdapter()
        fastItemAdapter = FastAdapter.with(itemAdapter)
        val expandableExtension = fastItemAdapter.getExpandableExtension()
        expandableExtension.isOnlyOneExpandedItem = false
        binding.eventsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.eventsRecyclerView.adapter = fastItemAdapter
        fastItemAdapter.addAdapters(
            listOf(
                ItemAdapter<EventTypeItem>().add(*ArrayList<EventTypeItem>().apply {

                    (EventTypeItem().withEventType(EventType.COURSE)).let { parent ->
                        parent.subItems.addAll(
                            calendarEvents.enrollmentCalendarDetails.filter {
                                // Only courses whose inclusive startDate to endDate range covers
                                // selectedDate go into the list.
                                !(selectedDate.isBefore(it.startDate.toLocalDate()) || selectedDate.isAfter(
                                    it.endDate.toLocalDate()
                                ))
                            }.map {
                                // Each child keeps its group as parent and records the selected
                                // date it was listed for.
                                EventItem().withEvent(it).withParent(parent)
                                    .withCurrentDate(selectedDate)
                            })
                        // A type with no event on selectedDate gets no group row, so a day without
                        // events yields an empty list.
                        if (parent.subItems.isNotEmpty()) {
                            add(parent)
                        }
                    }
                    (EventTypeItem().withEventType(EventType.EXAM)).let { parent ->
                        parent.subItems.addAll(
                            calendarEvents.examCalendarDetails.filter {
                                // Only exams whose inclusive startDate to eventEndDate range covers
                                // selectedDate go into the list.
                                !(selectedDate.isBefore(it.startDate.toLocalDate()) || selectedDate.isAfter(
                                    it.eventEndDate.toLocalDate()
                                ))
                            }.map {
                                EventItem().withEvent(it).withParent(parent)
                                    .withCurrentDate(selectedDate)
                            })
                        if (parent.subItems.isNotEmpty()) {
                            add(parent)
                        }
                    }

                    (EventTypeItem().withEventType(EventType.SURVEY)).let { parent ->
                        parent.subItems.addAll(
                            calendarEvents.surveyCalendarDetails.filter {
                                // Only surveys whose inclusive startDate to eventEndDate range
                                // covers selectedDate go into the list.
                                !(selectedDate.isBefore(it.startDate.toLocalDate()) || selectedDate.isAfter(
                                    it.eventEndDate.toLocalDate()
                                ))
                            }.map {
                                EventItem().withEvent(it).withParent(parent)
                                    .withCurrentDate(selectedDate)
                            })
                        if (parent.subItems.isNotEmpty()) {
                            add(parent)
                        }
                    }

                }.toTypedArray())
            )
        )
    }

    /**
     * bind sets day before the cell is shown, so the click handler can read it. Like the learner's
     * own calendar, tapping a day of the shown month selects it and lists its events.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {

        /**
         * Views of one day cell: the label, the indicator row and the three event-type indicators.
         */
        val binding = LmsViewCalendarDayBinding.bind(view)

        lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                // Days of neighbouring months and the day already selected are ignored.
                // selectedDate changes before the two cells are notified, because the day binder
                // reads it to style each cell. The new cell gains the highlight and the old one
                // loses it.
                if (day.owner == DayOwner.THIS_MONTH && selectedDate != day.date) {
                    val oldDate = selectedDate
                    selectedDate = day.date
                    this@MyLearnersCalendarFragment.binding.calendarView.notifyDateChanged(day.date)
                    this@MyLearnersCalendarFragment.binding.calendarView.notifyDateChanged(oldDate)
                    updateEvents()
                }
            }
        }

        fun bind(day: CalendarDay) {
            this.day = day
        }
    }

    /**
     * Holds the header views of one month: the title and the two neighbouring month labels.
     */
    class MonthViewContainer(view: View) : ViewContainer(view) {
        val binding = LmsViewCalendarHeaderBinding.bind(view)
    }
}
