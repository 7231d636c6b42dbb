/*
 * Drives a home screen that loads a learner's activity years and summary, shows pending actions as
 * paged cards, lists team members for managers, and routes to other screens. Control runs from
 * onCreateView either to a stored notification payload, which navigates elsewhere and is then
 * cleared, or to the year request. From the loaded years, the entry with the largest year becomes
 * the selected year. Its observer then starts the summary request, whose result fills the
 * pending-action pager, the team list and the summary view. HomeFragment, its card fragments and
 * the pager adapter share one HomeViewModel scoped to HomeFragment, so cards and adapter read the
 * same summary LiveData the fragment observes. Each nested PendingActionCardFragment acts on one
 * pending action and, after a successful attendance submission, asks its parent to reload the
 * summary.
 */
package com.zaltato.lmslib.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.NotificationPayload
import com.zaltato.lmslib.data.models.PendingAction
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.data.models.enums.NotificationType
import com.zaltato.lmslib.data.models.enums.PendingActionType
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.enums.RequestType
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.databinding.HomeFragmentBinding
import com.zaltato.lmslib.databinding.PendingActionCardFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.home.adapters.TeamMembersHorizontalListAdapter
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.util.Date

class HomeFragment : BaseFragment() {

    companion object

    /**
     * Created with this fragment as owner in onCreateView. PendingActionCardFragment reaches the
     * same instance through requireParentFragment, and the pager adapter reads its summary
     * LiveData directly.
     */
    private lateinit var viewModel: HomeViewModel

    private lateinit var binding: HomeFragmentBinding

    /**
     * Assigned in setupViews. handleSummaryResource uses it when manager learners arrive, so
     * setupViews must have run before any summary result is handled.
     */
    private lateinit var teamMembersListAdapter: TeamMembersHorizontalListAdapter

    override fun getTitle() = getString(R.string._lms_title_home)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before any loading so that setting the selected year, in handleYearsResource
        // or onYearSelected, reaches onYearChanged and starts the summary load.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        viewModel.selectedLearningActivityYearLiveData.observe(
            this.viewLifecycleOwner
        ) { onYearChanged(it) }

        binding = HomeFragmentBinding.inflate(layoutInflater)
        // Gives the layout's binding expressions access to this fragment and the view model; the
        // lifecycle owner ties LiveData-backed bindings to the view's lifecycle.
        binding.fragment = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner

        // A stored payload takes priority; it is handled once and then cleared, so a later view
        // creation goes to loadActivityYears instead. While a payload is handled here, the years
        // are not requested, so no year is selected and no summary is loaded for this view.
        if (LMSLib.lmsConfigurations.payload?.isNotEmpty() == true) {
            // A pending notification payload is handled instead of loading the years
            handleNotificationPayload(LMSLib.lmsConfigurations.payload ?: "")
            LMSLib.lmsConfigurations.payload = null
        } else {
            loadActivityYears()
        }
        setupViews()

        return binding.root
    }

    /**
     * Parses a JSON notification payload with Gson and navigates by its type. Malformed JSON
     * yields null and nothing happens; types without a branch are ignored. COURSE, CERTIFICATES
     * and SESSIONS first fetch the activity through loadActivity and navigate only once it loads,
     * while the other types navigate at once using ids copied from the payload.
     */
    fun handleNotificationPayload(payloadString: String) {
        val gson = Gson()
        val payload = try {
            gson.fromJson(payloadString, NotificationPayload::class.java)
        } catch (e: Exception) {
            null
        }

        if (payload != null) {
            when (payload.type) {
                NotificationType.COURSE, NotificationType.CERTIFICATES, NotificationType.SESSIONS -> loadActivity(
                    payload.learningActivityId
                )
                NotificationType.SURVEY -> {
                    findNavController().navigate(
                        NavMainDirections.actionGlobalLearningActivityDetailsSurveyPrimingFragment(
                            payload.surveyId,
                            payload.learningActivityId,
                            null
                        )
                    )
                }
                NotificationType.EXAM -> {
                    findNavController().navigate(
                        NavMainDirections.actionGlobalExamPrimingFragment(
                            0,
                            payload.examId,
                            null,
                            payload.learningActivityId
                        )
                    )
                }
                NotificationType.REQUEST_APPROVALS -> {
                    //Open Approvals List
                    findNavController().navigate(
                        HomeFragmentDirections.actionToRequestApprovalsList()
                    )
                }
                NotificationType.REQUEST_DETAILS_HISTORY -> {
                    // Only the request id and type come from the payload; the other Request fields
                    // are filled with empty strings and the current time.
                    findNavController().navigate(
                        NavMainDirections.actionGlobalRequestDetailsFragment(
                            Request(
                                "",
                                "",
                                payload.requestId,
                                RequestType.fromId(payload.requestTypeId),
                                "",
                                Date()
                            ),
                            true
                        )
                    )
                }
                NotificationType.REQUEST_APPROVAL_DETAILS_HISTORY -> {
                    // As in the request details branch, only requestId and requestTypeId carry
                    // payload data; the other RequestApproval fields are blanks, zeros, the
                    // current time and RequestSource.LEARNER.
                    findNavController().navigate(
                        NavMainDirections.actionGlobalRequestApprovalDetailsFragment(
                            RequestApproval(
                                "", "", "", "", "", "", 0, "", 0, "",
                                payload.requestId,
                                RequestType.fromId(payload.requestTypeId),
                                "", "",
                                RequestSource.LEARNER,
                                "",
                                Date(),
                                "", 0
                            ),
                            true
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Starts the summary request and observes its LiveData. It runs whenever a non-null year is
     * selected and after a successful attendance submission from a card. If the view model's
     * summary LiveData is null, no observer is added.
     */
    private fun loadSummary() {
        viewModel.loadLearnerSummary()
        viewModel.learnerSummaryLiveData?.observe(
            this.viewLifecycleOwner
        ) {
            handleSummaryResource(it)
        }
    }

    /**
     * LOADING shows the progress dialog and the other states dismiss it. On success, three
     * independent parts of the result are applied, each skipped when its field is null.
     */
    private fun handleSummaryResource(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
            }
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                //Pending actions
                @Suppress("UNCHECKED_CAST")
                (resource.data as ApiResponse<LearnerSummary>?)?.result?.pendingActions?.let {
                    // An empty list hides the pending actions area, while a null list leaves its
                    // visibility unchanged. A new adapter is created on each success, so the pager
                    // reads the current pending actions from the view model.
                    if (it.isEmpty()) {
                        binding.pendingActionsLayout.visibility = View.GONE
                    } else {
                        binding.pendingActionsLayout.visibility = View.VISIBLE
                        binding.pendingActionsViewPager.adapter =
                            PendingActionsPagerAdapter(this)
                        // The mediator links tabs to pages one-to-one. Its configuration block
                        // sets nothing on the tabs, so they carry no text or icon.
                        TabLayoutMediator(
                            binding.pendingActionsTabLayout,
                            binding.pendingActionsViewPager
                        ) { tab: TabLayout.Tab, position: Int ->
                        }.attach()
                    }
                }
                //Manager Learners List
                resource.data?.result?.managerLearners?.let {
                    // The content container becomes visible only when managerLearners is present.
                    // The team section also requires the stored user details to mark the user as a
                    // manager.
                    teamMembersListAdapter.replaceLearners(it)
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.myTeamLayout.visibility =
                        if (SharedPreferencesUtil.getUserDetails()?.isManager == true) View.VISIBLE else View.GONE
                    // Applies pending binding changes immediately rather than waiting for the next
                    // frame.
                    binding.executePendingBindings()
                }

                //Summary
                resource.data?.result?.let {
                    binding.learningSummaryView.update(it)
                }
            }
        }
    }

    /**
     * Requests one learning activity and navigates to its details when it loads; used by the
     * course, certificate and session notification branches.
     */
    private fun loadActivity(id: Int) {
        viewModel.loadLearningActivity(id)
        viewModel.learningActivityLiveData.observe(
            this.viewLifecycleOwner
        ) {
            handleActivityResource(id, it)
        }
    }

    private fun handleActivityResource(
        id: Int,
        resource: Resource<*>
    ) {
        when (resource.status) {
            // Unlike the summary and year handlers, no progress dialog is shown while the activity
            // loads.
            Resource.Status.LOADING -> {}
            Resource.Status.ERROR -> {
                showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
            }
            Resource.Status.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                (resource.data as ApiResponse<LearningActivity>?)?.result?.let {
                    // Navigation happens only when the result carries an activity; the requested
                    // id is passed alongside the loaded object.
                    findNavController().navigate(
                        NavMainDirections.actionGlobalLearningActivityDetailsFragment(id, 0, it)
                    )
                }
            }
        }
    }

    /**
     * Requires stored user details, since the !! throws if none are saved. Years are requested
     * with the learner request source value.
     */
    private fun loadActivityYears() {
        viewModel.loadLearningActivityYears(
            learnerUserId = SharedPreferencesUtil.getUserDetails()!!.userKey,
            requestSource = RequestSource.LEARNER.value
        )
        viewModel.learningActivityYearLiveData.observe(
            this.viewLifecycleOwner
        ) {
            handleYearsResource(it)
        }
    }

    private fun handleYearsResource(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
            }
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                @Suppress("UNCHECKED_CAST")
                (resource.data as ApiListResponse<LearningActivityYear>?)?.result?.also { list ->
                    list.add(0, LearningActivityYear(2))
                    // The list holds at least the inserted entry, so maxByOrNull cannot return
                    // null here. Setting this value fires the observer from onCreateView, which
                    // calls onYearChanged and loads the summary.
                    viewModel.selectedLearningActivityYearLiveData.value =
                        list.maxByOrNull { it.year }!!
                }
            }
        }
    }

    /**
     * Sets up the horizontal team list and shows either the manager or the non-manager action
     * layout, based on the stored user details. Missing details count as non-manager.
     */
    private fun setupViews() {
        binding.teamMembersRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            teamMembersListAdapter = TeamMembersHorizontalListAdapter().apply {
                onLearnerClick = { learner ->
                    openLearner(learner)
                }
            }
            adapter = teamMembersListAdapter
        }
        // getItemCount caps the pager at five pages, so with this limit every page stays created.
        // With pages at positions 0 to 4, each lies within four of the current one.
        binding.pendingActionsViewPager.offscreenPageLimit = 5

        if (SharedPreferencesUtil.getUserDetails()?.isManager == true) {
            binding.managerActionsLayout.visibility = View.VISIBLE
            binding.nonManagerActionsLayout.visibility = View.GONE
        } else {
            binding.managerActionsLayout.visibility = View.GONE
            binding.nonManagerActionsLayout.visibility = View.VISIBLE
        }
    }

    fun openRequestHistory() {
        findNavController().navigate(
            HomeFragmentDirections.actionToRequestsHome()
        )
    }

    /**
     * Passes the last summary's pending actions as an array together with the selected year. Does
     * nothing when there is no summary result or pending action list. The !! relies on a year
     * being selected, which is what starts the summary load.
     */
    fun openPendingActions() {
        val actions =
            viewModel.learnerSummaryLiveData?.value?.data?.result?.pendingActions?.toTypedArray()
        actions?.let {
            findNavController().navigate(
                HomeFragmentDirections.actionToPendingActionsList(
                    pendingActions = actions,
                    year = viewModel.selectedLearningActivityYearLiveData.value!!
                )
            )
        }
    }

    fun openApprovals() {
        findNavController().navigate(
            HomeFragmentDirections.actionToTrainingListCredits()
        )
    }

    fun openLeaveRequests() {
        findNavController().navigate(
            HomeFragmentDirections.actionToCalendarHome()
        )
    }

    fun openCourses() {
        findNavController().navigate(
            HomeFragmentDirections.actionToCatalog()
        )
    }

    fun openSessions() {
        findNavController().navigate(
            HomeFragmentDirections.actionToLearningActivitiesHome()
        )
    }

    /**
     * Opens the request approvals list, the same destination as the REQUEST_APPROVALS
     * notification.
     */
    fun openSurveys() {
        findNavController().navigate(
            HomeFragmentDirections.actionToRequestApprovalsList()
        )
    }

    fun openCertificates() {
        findNavController().navigate(
            HomeFragmentDirections.actionToDashboardHome()
        )
    }

    fun openActivityList() {
        findNavController().navigate(
            HomeFragmentDirections.actionToMyLearnersList()
        )
    }

    private fun openLearner(learner: LearnerProfile) {
        findNavController().navigate(
            NavMainDirections.actionGlobalLearnerDetailsFragment(userId = learner.userKey)
        )
    }

    /**
     * Does nothing until the years have loaded. The offered items are the same list
     * handleYearsResource changed, including the inserted entry, and the choice is routed to
     * onYearSelected.
     */
    fun showYearSelector() {
        viewModel.learningActivityYearLiveData.value?.data?.result?.also { list ->
            LookupSelectorDialogFragment.newInstance(
                title = getString(R.string._lms_label_select_year),
                items = list
            ).apply {
                setOnLookupSelected {
                    onYearSelected(list, it)
                }
            }.show(childFragmentManager, "")
        }
    }

    /**
     * Matches the chosen lookup's id against each entry's year. With no match, the selected year
     * becomes null, which onYearChanged ignores, so the summary is not reloaded.
     */
    private fun onYearSelected(
        list: List<LearningActivityYear>,
        it: Lookup
    ) {
        viewModel.selectedLearningActivityYearLiveData.value =
            list.firstOrNull { yearItem -> yearItem.year == it.id }
    }

    /**
     * Only a non-null year starts a summary load; the year value itself is not passed on.
     */
    private fun onYearChanged(year: LearningActivityYear?) {
        year?.let {
            loadSummary()
        }
    }

    /**
     * One page of the pending actions pager, built from a single PendingAction passed in its
     * arguments bundle.
     */
    class PendingActionCardFragment : BaseFragment() {

        private lateinit var viewModel: HomeViewModel

        private lateinit var binding: PendingActionCardFragmentBinding

        companion object {
            private const val ARG_PENDING_ACTION = "ARG_PENDING_ACTION"
            /**
             * Stores the action in the arguments bundle, which the fragment keeps across
             * recreation, so onCreateView and submitAttendance can read it back.
             */
            fun newInstance(pendingAction: PendingAction) =
                PendingActionCardFragment().apply {
                    arguments = bundleOf(
                        ARG_PENDING_ACTION to pendingAction
                    )
                }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Scoped to the parent fragment, so the card shares HomeFragment's view model. This
            // requires the card to be hosted as HomeFragment's child, which
            // PendingActionsPagerAdapter arranges by being built with HomeFragment.
            viewModel = ViewModelProvider(this.requireParentFragment()).get(HomeViewModel::class.java)
            val pendingAction = arguments?.getParcelable<PendingAction>(ARG_PENDING_ACTION)

            binding = PendingActionCardFragmentBinding.inflate(inflater, container, false)
            binding.fragment = this
            binding.pendingAction = pendingAction
            binding.pendingActionButton.setOnClickListener {
                // A null action or a type with no branch makes the button do nothing. Exam types
                // open the exam destination with the action's exam and activity ids, survey types
                // open survey priming, and self-paced courses open the activity.
                when (pendingAction?.type) {
                    PendingActionType.ATTENDANCE -> submitAttendance()
                    PendingActionType.EXAM, PendingActionType.PRE_EXAM, PendingActionType.POST_EXAM -> {
                        findNavController().navigate(
                            HomeFragmentDirections.actionToLearningActivityWithExam(
                                0,
                                pendingAction.examId,
                                null,
                                pendingAction.learningActivityId
                            )
                        )
                    }
                    PendingActionType.SATISFACTION_SURVEY, PendingActionType.BEHAVIOR_SURVEY -> {
                        findNavController().navigate(
                            NavMainDirections.actionGlobalLearningActivityDetailsSurveyPrimingFragment(
                                pendingAction.surveyId,
                                pendingAction.learningActivityId,
                                null
                            )
                        )
                    }
                    PendingActionType.SELF_PACED_COURSE -> findNavController().navigate(
                        HomeFragmentDirections.actionToLearningActivity(
                            null,
                            pendingAction.learningActivityId
                        )
                    )
                    else -> {}
                }
            }
            return binding.root
        }

        /**
         * Requires the argument and its attendanceAction and attendanceTypeID to be non-null,
         * otherwise !! throws. A null sessionId is sent as 0.
         */
        fun submitAttendance() {
            val pendingAction = arguments?.getParcelable<PendingAction>(ARG_PENDING_ACTION)!!
            viewModel.registerAttendanceAction(
                AttendanceActionRequest(
                    sessionID = pendingAction.sessionId ?: 0,
                    learningActivityID = pendingAction.learningActivityId,
                    attendanceActionId = pendingAction.attendanceAction!!.id,
                    attendanceTypeId = pendingAction.attendanceTypeID!!.id,
                )
            )
            viewModel.registerAttendanceActionLiveData.observe(
                this.viewLifecycleOwner
            ) {
                handleAttendanceResource(it)
            }
        }

        private fun handleAttendanceResource(resource: Resource<*>) {
            when (resource.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
                }
                Resource.Status.SUCCESS -> {
                    // On success, the parent reloads the summary, which rebuilds the pager adapter
                    // with the updated pending actions. The cast assumes the parent is
                    // HomeFragment.
                    dismissProgressDialog()
                    (requireParentFragment() as HomeFragment).loadSummary()
                }
            }
        }
    }

    /**
     * Inner so it can read the enclosing fragment's view model. Pages come straight from the
     * current summary LiveData value each time they are requested.
     */
    inner class PendingActionsPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // A missing summary or list yields a blank Fragment instead of a card.
            return viewModel.learnerSummaryLiveData?.value?.data?.result?.pendingActions?.get(
                position
            )?.let { PendingActionCardFragment.newInstance(it) } ?: Fragment()
        }

        override fun getItemCount(): Int {
            // At most five pages are shown. For example, eight pending actions give 5, three give
            // 3, and a missing list gives 0.
            return viewModel.learnerSummaryLiveData?.value?.data?.result?.pendingActions?.size?.coerceAtMost(
                5
            ) ?: 0
        }
    }
}
