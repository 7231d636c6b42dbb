/*
 * Shows a month calendar of a user's course enrollments, exams and surveys, and lists the events
 * of a selected day as expandable groups. When the view is created it asks the view model for
 * calendar data and observes it. Each successful load with a result redraws every day cell so
 * indicators appear, then rebuilds the event list for the selected date. Tapping a day of the
 * shown month moves selectedDate, redraws the old and new cells and rebuilds the list. Tapping an
 * event opens a learning activity, exam or survey screen, but in manager mode taps open nothing.
 */
package com.zaltato.lmslib.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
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
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CalendarDetails
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.EventType
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.databinding.LmsViewCalendarDayBinding
import com.zaltato.lmslib.databinding.LmsViewCalendarHeaderBinding
import com.zaltato.lmslib.databinding.MyCalendarFragmentBinding
import com.zaltato.lmslib.ui.calendar.viewitems.EventItem
import com.zaltato.lmslib.ui.calendar.viewitems.EventTypeItem
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.toLocalDate
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

class MyCalendarFragment : BaseFragment() {

    /**
     * Set in onCreateView; DayViewContainer also reaches the calendar view through this field on
     * its fragment reference.
     */
    private lateinit var binding: MyCalendarFragmentBinding

    private lateinit var viewModel: MyCalendarViewModel
    /**
     * Starts as today and changes only when a day of the shown month is tapped; the day binder
     * compares each cell's date with it to draw the highlight.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Replaced with a fresh adapter on every call to showEventsForSelectedDate.
     */
    private var itemAdapter: ItemAdapter<EventTypeItem>? = null

    /**
     * Assigned only inside showEventsForSelectedDate, which runs once calendar data has a result,
     * so reading it earlier throws.
     */
    private lateinit var fastItemAdapter: FastAdapter<EventTypeItem>

    override fun getTitle(): String {
        return getString(R.string._lms_title_calendar)
    }

    /**
     * The user comes from the navigation arguments and falls back to the stored user's key when
     * that path yields null, as when the fragment has no arguments; if both are null the !!
     * throws. Manager mode picks the MANAGER request source, otherwise LEARNER.
     */
    fun fetchCalendarDetails() {
        val userId = arguments?.let { MyCalendarFragmentArgs.fromBundle(it) }?.userId
            ?: SharedPreferencesUtil.getUserDetails()?.userKey
        val managerMode = arguments?.let { MyCalendarFragmentArgs.fromBundle(it) }?.isManagerMode ?: false
        viewModel.loadCalendar(userId!!, if(managerMode) RequestSource.MANAGER.value else RequestSource.LEARNER.value)
        // calendarLiveData is nullable, so the observer attaches only if loadCalendar has left it
        // non-null; results arrive through onCalendarDetailsChanged.
        viewModel.calendarLiveData?.observe(viewLifecycleOwner, { onCalendarDetailsChanged(it) })
    }

    /**
     * Used by course event taps; the id is passed on to onLearningActivityLoaded because the
     * navigation action needs it alongside the loaded details.
     */
    fun loadLearningActivity(learningActivityId: Int) {
        viewModel.loadLearningActivity(learningActivityId)
        viewModel.learningActivityLiveData.observe(viewLifecycleOwner, { onLearningActivityLoaded(learningActivityId, it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model must exist before fetchCalendarDetails runs below, and the binding before
        // setupCalendar, which configures its calendar view.
        viewModel = ViewModelProvider(this).get(MyCalendarViewModel::class.java)
        binding = MyCalendarFragmentBinding.inflate(layoutInflater)
        // Lets the data-bound layout observe live data against the fragment's lifecycle.
        binding.lifecycleOwner = this
        fetchCalendarDetails()
        setupCalendar()

        return binding.root
    }

    private fun setupCalendar() {
        val currentMonth = YearMonth.now()
        // The calendar can scroll from five years before the current month to one year after it.
        val start = currentMonth.minusMonths(60)
        val end = currentMonth.plusMonths(12)
        val firstDayOfWeek = DayOfWeek.SUNDAY
        binding.calendarView.setup(start, end, firstDayOfWeek)
        binding.calendarView.scrollToMonth(currentMonth)

        // Each cell reads the view model's current calendar value while binding, so cells bound
        // before data arrives stay without indicators until notifyCalendarChanged rebinds them.
        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {

            override fun create(view: View) = DayViewContainer(this@MyCalendarFragment, view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Stored so the container's click listener knows which day this recycled cell now
                // shows.
                container.day = day

                val calendarDayLabel = container.binding.calendarDayLabel
                val indicatorsLayout = container.binding.indicatorsLayout
                val courseEventIndicator = container.binding.courseEventIndicator
                val examEventIndicator = container.binding.examEventIndicator
                val surveyEventIndicator = container.binding.surveyEventIndicator

                calendarDayLabel.text = day.date.dayOfMonth.toString()
                // Only days of the displayed month get a highlight and indicators; leading and
                // trailing days from other months are faded and their indicators hidden.
                if (day.owner == DayOwner.THIS_MONTH)
                {
                    calendarDayLabel.alpha = 1F
                    if (selectedDate == day.date)
                    {
                        calendarDayLabel.setBackgroundResource(R.drawable._lms_bg_day_selected)
                        calendarDayLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color._lms_txt_white))
                    }else
                    {
                        // Resource 0 removes the background, so a recycled cell that once held the
                        // selected date loses its highlight.
                        calendarDayLabel.setBackgroundResource(0)
                        calendarDayLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color._lms_txt_primary))
                    }

                    indicatorsLayout.visibility = View.VISIBLE
                    // When there is no result yet, the indicator layout is shown but each
                    // indicator keeps whatever visibility the recycled cell last had.
                    val calendarDetails = viewModel.calendarLiveData?.value?.data?.result
                    if(calendarDetails != null)
                    {
                        val enrollmentCalendarDetails = calendarDetails.enrollmentCalendarDetails
                        // A day matches when it lies in the inclusive range from startDate to
                        // endDate: not before the start and not after the end. A range from the
                        // 3rd to the 5th marks the 3rd, 4th and 5th.
                        val hasCourse = enrollmentCalendarDetails.any { itDetail ->
                            (day.date.isBefore(itDetail.startDate.toLocalDate()) || day.date.isAfter(itDetail.endDate.toLocalDate())) == false
                        }
                        if(hasCourse)
                        {
                            courseEventIndicator.visibility = View.VISIBLE
                        }else
                        {
                            courseEventIndicator.visibility = View.GONE
                        }
                        val examCalendarDetails = calendarDetails.examCalendarDetails
                        // Exams and surveys end their range at eventEndDate, while enrollments use
                        // endDate. These tests match the filters in showEventsForSelectedDate, so
                        // a marked day lists the matching events.
                        val hasExam = examCalendarDetails.any { itDetail ->
                            (day.date.isBefore(itDetail.startDate.toLocalDate()) || day.date.isAfter(itDetail.eventEndDate.toLocalDate())) == false
                        }
                        if(hasExam)
                        {
                            examEventIndicator.visibility = View.VISIBLE
                        }else
                        {
                            examEventIndicator.visibility = View.GONE
                        }
                        val surveyCalendarDetails = calendarDetails.surveyCalendarDetails
                        val hasSurvey = surveyCalendarDetails.any { itDetail ->
                            (day.date.isBefore(itDetail.startDate.toLocalDate()) || day.date.isAfter(itDetail.eventEndDate.toLocalDate())) == false
                        }
                        if(hasSurvey)
                        {
                            surveyEventIndicator.visibility = View.VISIBLE
                        }else
                        {
                            surveyEventIndicator.visibility = View.GONE
                        }
                    }
                } else {
                    calendarDayLabel.alpha = 0.2F
                    indicatorsLayout.visibility = View.GONE
                }
            }
        }

        // Each header shows its own month with the year, plus the names of the neighbouring months
        // as tappable labels that scroll there.
        binding.calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)

                override fun bind(container: MonthViewContainer, month: CalendarMonth) {

                    val monthLabel = container.binding.headerLabel
                    // The enum name is lowercased and then capitalized, so MARCH becomes "March",
                    // followed by a space and the year.
                    monthLabel.text =
                        month.yearMonth.month.name.lowercase(Locale.ROOT).capitalize() + " " + month.year

                    val previousMonthLabel = container.binding.headerPreviousMonthLabel
                    // YearMonth arithmetic crosses years, so January's previous label reads
                    // "December".
                    previousMonthLabel.text =
                        month.yearMonth.minusMonths(1).month.name.lowercase(Locale.ROOT)
                            .capitalize()
                    container.binding.headerPreviousMonthLabel.setOnClickListener {
                        binding.calendarView.smoothScrollToMonth(
                            month.yearMonth.minusMonths(1)
                        )
                    }

                    val nextMonthLabel = container.binding.headerNextMonthLabel
                    nextMonthLabel.text =
                        month.yearMonth.plusMonths(1).month.name.lowercase(Locale.ROOT)
                            .capitalize()
                    container.binding.headerNextMonthLabel.setOnClickListener {
                        binding.calendarView.smoothScrollToMonth(
                            month.yearMonth.plusMonths(1)
                        )
                    }
                }
            }
    }

    /**
     * Drives the loading dialog and, on success with a result, refreshes both the calendar cells
     * and the event list.
     */
    private fun onCalendarDetailsChanged(resource: Resource<ApiResponse<CalendarDetails>?>) {
        when (resource.status) {

            Resource.Status.LOADING -> showProgressDialog()

            Resource.Status.SUCCESS -> {

                dismissProgressDialog()

                val apiResponse = resource.data
                if (apiResponse != null) {
                    val calendarDetails = apiResponse.result
                    if (calendarDetails != null) {
                        // Rebinding every cell is needed because the day binder reads the data
                        // only while binding; the list then follows for the current selectedDate.
                        binding.calendarView.notifyCalendarChanged()
                        showEventsForSelectedDate()
                    }
                }
            }

            Resource.Status.ERROR -> {

                dismissProgressDialog()

                // The message from the failed resource is shown in a dialog with a single OK
                // button.
                showAlertDialog(
                    title = null,
                    message = resource.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok)
                )
            }
        }
    }

    /**
     * On success with a result, opens the learning activity details screen with the tapped id, the
     * stored user key (0 if none), the loaded details and false.
     */
    private fun onLearningActivityLoaded(learningActivityId: Int, resource: Resource<ApiResponse<LearningActivity>?>)
    {
        when (resource.status) {

            Resource.Status.LOADING -> showProgressDialog()

            Resource.Status.SUCCESS -> {

                dismissProgressDialog()

                val apiResponse = resource.data
                if (apiResponse != null) {
                    val courseDetails = apiResponse.result
                    if (courseDetails != null) {
                        val navigateToLearningActivityDetailsFragment =
                            NavMainDirections.actionGlobalLearningActivityDetailsFragment(
                                learningActivityId,
                                SharedPreferencesUtil.getUserDetails()?.userKey ?: 0,
                                courseDetails,
                                false
                            )
                        findNavController().navigate(navigateToLearningActivityDetailsFragment)
                    }
                }
            }

            Resource.Status.ERROR -> {

                dismissProgressDialog()

                showAlertDialog(
                    title = null,
                    message = resource.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok)
                )
            }
        }
    }

    /**
     * Does nothing until the calendar data has a result. Each call builds a new FastAdapter,
     * attaches it to the list, and fills up to three groups (course, exam, survey) with the events
     * whose ranges include selectedDate. A group is added only if it has events, so a day with
     * nothing due shows an empty list.
     */
    fun showEventsForSelectedDate() {
        (viewModel.calendarLiveData?.value as? Resource<ApiResponse<CalendarDetails>?>)?.data?.result?.let { calendarDetails ->

            itemAdapter = ItemAdapter()

            // itemAdapter itself stays empty; the groups are added through footerAdapter, attached
            // as a second adapter at the end.
            fastItemAdapter = FastAdapter.with(itemAdapter!!)

            // Lets several groups stay expanded at once instead of collapsing one when another
            // opens.
            fastItemAdapter.getExpandableExtension().isOnlyOneExpandedItem = false

            binding.eventsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.eventsRecyclerView.adapter = fastItemAdapter

            val footerAdapter = ItemAdapter<EventTypeItem>()

            // Course events use the inclusive startDate to endDate range, the same test the day
            // binder uses for the course indicator.
            val courseItem = EventTypeItem().withEventType(EventType.COURSE)
            courseItem.subItems += calendarDetails.enrollmentCalendarDetails.filter { itDetail ->
                (selectedDate.isBefore(itDetail.startDate.toLocalDate()) || selectedDate.isAfter(itDetail.endDate.toLocalDate())) == false
            }.map { enrollmentCalendarDetail ->
                EventItem().withEvent(enrollmentCalendarDetail).withParent(courseItem).withCurrentDate(selectedDate).apply {
                    // Outside manager mode a tap loads the learning activity before navigating;
                    // the listener returns true either way, so the tap is consumed.
                    setOnClickListener { view, iAdapter, item, position ->
                        if(arguments?.let { MyCalendarFragmentArgs.fromBundle(it) }?.isManagerMode != true)
                            loadLearningActivity(item.event.eventLearningActivityId)
                        true
                    }
                }
            }

            if (courseItem.subItems.isNotEmpty()) footerAdapter.add(courseItem)

            val examItem = EventTypeItem().withEventType(EventType.EXAM)
            examItem.subItems += calendarDetails.examCalendarDetails.filter { itDetail ->
                (selectedDate.isBefore(itDetail.startDate.toLocalDate()) || selectedDate.isAfter(itDetail.eventEndDate.toLocalDate())) == false
            }.map { examCalendarDetail ->
                EventItem().withEvent(examCalendarDetail).withParent(examItem).withCurrentDate(selectedDate).apply {
                    // An exam opens only outside manager mode and only once its start date is
                    // today or earlier; an exam starting tomorrow does nothing when tapped.
                    setOnClickListener { view, iAdapter, item, position ->
                        if(arguments?.let { MyCalendarFragmentArgs.fromBundle(it) }?.isManagerMode != true
                            && item.event.startDate.toLocalDate().isAfter(LocalDate.now()) == false)
                        {
                            val navigateToExamPrimingFragment =
                                NavMainDirections.actionGlobalExamPrimingFragment(
                                    SharedPreferencesUtil.getUserDetails()?.userKey ?: 0,
                                    item.event.eventExamId,
                                    null,
                                    item.event.eventLearningActivityId
                                )
                            findNavController().navigate(navigateToExamPrimingFragment)
                        }
                        true
                    }
                }
            }

            if (examItem.subItems.isNotEmpty()) footerAdapter.add(examItem)

            val surveyItem = EventTypeItem().withEventType(EventType.SURVEY)
            surveyItem.subItems += calendarDetails.surveyCalendarDetails.filter { itDetail ->
                (selectedDate.isBefore(itDetail.startDate.toLocalDate()) || selectedDate.isAfter(itDetail.eventEndDate.toLocalDate())) == false
            }.map { surveyCalendarDetail ->
                EventItem().withEvent(surveyCalendarDetail).withParent(surveyItem).withCurrentDate(selectedDate).apply {
                    // A survey follows the same manager and start-date rules as an exam, and
                    // passes its completion flag so the next screen knows whether it was done.
                    setOnClickListener { view, iAdapter, item, position ->
                        if(arguments?.let { MyCalendarFragmentArgs.fromBundle(it) }?.isManagerMode != true) {
                            if(item.event.startDate.toLocalDate().isAfter(LocalDate.now()) == false)
                            {
                                val navigateToSurveyPrimingFragment =
                                    NavMainDirections.actionGlobalLearningActivityDetailsSurveyPrimingFragment(
                                        surveyId = item.event.eventSurveyId,
                                        learningActivityId = item.event.eventLearningActivityId,
                                        learningActivity = null,
                                        completed = item.event.isCompleted
                                    )
                                findNavController().navigate(navigateToSurveyPrimingFragment)
                            }
                        }
                        true
                    }
                }
            }

            if (surveyItem.subItems.isNotEmpty()) footerAdapter.add(surveyItem)

            // Added as a second adapter after itemAdapter, so the groups appear in course, exam,
            // survey order.
            fastItemAdapter.addAdapters(listOf(footerAdapter))
        }
    }

    /**
     * Holds the fragment so a tap can change its selectedDate and refresh the calendar and the
     * list.
     */
    class DayViewContainer(fragment: MyCalendarFragment, view: View) : ViewContainer(view) {

        val binding = LmsViewCalendarDayBinding.bind(view)

        lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                // Taps on days from a neighbouring month, or on the day already selected, are
                // ignored.
                if (day.owner == DayOwner.THIS_MONTH && fragment.selectedDate != day.date) {
                    val oldDate = fragment.selectedDate
                    fragment.selectedDate = day.date
                    // Both the new and the old date are rebound so the highlight moves from one
                    // cell to the other without redrawing the whole month.
                    fragment.binding.calendarView.notifyDateChanged(day.date)
                    oldDate?.let { fragment.binding.calendarView.notifyDateChanged(it) }
                    fragment.showEventsForSelectedDate()
                }
            }
        }
    }

    /**
     * Wraps the month header layout so the header binder can reach the month label and the
     * neighbouring month labels.
     */
    class MonthViewContainer(view: View) : ViewContainer(view) {
        val binding = LmsViewCalendarHeaderBinding.bind(view)
    }
}
