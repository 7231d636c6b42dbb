/*
 * Drives a manager dashboard through a chain of requests. loadLearningYears fetches the available
 * years, the result selects the highest year in selectedLearningActivityYearLiveData, and that
 * LiveData's observer fetches and draws the summary and charts. The search action fetches learners
 * into a list that replaces the dashboard. Tapping a learner stores them in the view model and
 * restarts the chain, and tapping the clear icon resets search and learner and restarts it too.
 * The view model holds the state the requests read (search text, selected learner, selected year),
 * so each is set before the load that depends on it.
 */
package com.zaltato.lmslib.ui.dashboard

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.DashboardDetails
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.MyLearnersDashboardFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.LearnersListAdapter
import com.zaltato.lmslib.ui.calendar.SearchTextWatcher
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.tagOf

/**
 * The manager's team dashboard: without a chosen learner it shows the team's dashboard; searching
 * lists the team's learners, and picking one shows that learner's dashboard. The year menu item
 * picks the year, as on the learner's own dashboard.
 */
class MyLearnersDashboardFragment : BaseDashboardFragment() {
    private lateinit var viewModel: MyLearnersDashboardViewModel
    private lateinit var binding: MyLearnersDashboardFragmentBinding
    private lateinit var learnersListAdapter: LearnersListAdapter

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.my_learners_dashboard, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionCalendar -> {
                // Does nothing until the years request has produced a result.
                val resource = viewModel.learningActivityYearLiveData.value
                resource?.data?.result?.let { years ->
                    val lookupDialog = LookupSelectorDialogFragment.newInstance(
                        title = getString(R.string._lms_label_select_year),
                        items = years)
                    // The chosen lookup is matched back to a year entry by its id.
                    lookupDialog.setOnLookupSelected {
                        onYearLookupSelected(years, it)
                    }
                    lookupDialog.show(
                        parentFragmentManager,
                        LookupSelectorDialogFragment.tagOf()
                    )
                }
            }
        }
        // Every item, handled or not, is passed on to the base class afterwards.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(MyLearnersDashboardViewModel::class.java)
        // Registered before loadLearningYears starts, so the year picked from its result reaches
        // onSelectedYearChanged.
        viewModel.selectedLearningActivityYearLiveData.observe(viewLifecycleOwner) {
            onSelectedYearChanged(it)
        }
        // Needed for onCreateOptionsMenu to be called and the year item to appear.
        setHasOptionsMenu(true)
        binding = MyLearnersDashboardFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@MyLearnersDashboardFragment
            viewModel = this@MyLearnersDashboardFragment.viewModel
            lifecycleOwner = this@MyLearnersDashboardFragment.viewLifecycleOwner
        }
        initViews()
        loadLearningYears()
        return binding.root
    }

    private fun initViews() {
        binding.learnersRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        learnersListAdapter = LearnersListAdapter().apply {
            onLearnerClick = { onLearnerSelected(it) }
        }
        binding.learnersRecyclerView.adapter = learnersListAdapter
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ -> onSearchEditorAction(actionId) }
        // compoundDrawablesRelative index 2 is the end drawable; it may be absent, hence
        // getOrNull.
        val clearIcon = binding.searchEditText.compoundDrawablesRelative.getOrNull(2)
        // The watcher only reacts to later edits, so the icon's visibility for the current text is
        // set here.
        clearIcon?.alpha = if (binding.searchEditText.text.isNullOrEmpty()) 0 else 255
        binding.searchEditText.addTextChangedListener(SearchTextWatcher(clearIcon))
        binding.searchEditText.setOnTouchListener { v, event -> onSearchTouch(v, event) }
    }

    /**
     * Loads the years of the chosen learner, or of the signed-in manager when none is chosen; the
     * highest year is then selected, which loads the dashboard.
     */
    private fun loadLearningYears() {
        viewModel.loadLearningActivities(RequestSource.MANAGER.value)
        // If the LiveData already holds a value, LiveData hands it to this new observer once the
        // view lifecycle is active.
        viewModel.learningActivityYearLiveData.observe(viewLifecycleOwner) {
            onLearningYearsResult(it)
        }
    }

    private fun onLearningYearsResult(resource: Resource<ApiListResponse<LearningActivityYear>>) {
        when (resource.status) {
            // When there are years, the spinner stays up, because selecting a year starts the
            // dashboard request whose result dismisses it; a missing result only dismisses it.
            Resource.Status.SUCCESS -> {
                resource.data?.result?.let { years ->
                    years.add(0, LearningActivityYear(2))
                    // The list is non-empty after the insertion above, so maxByOrNull cannot
                    // return null; it compares the year field, and setting the value triggers the
                    // observer from onCreateView.
                    viewModel.selectedLearningActivityYearLiveData.value = years.maxByOrNull { it.year }!!
                } ?: dismissProgressDialog()
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, message = resource.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> showProgressDialog()
        }
    }

    private fun onSelectedYearChanged(year: LearningActivityYear?) {
        // A null year, as from an unmatched lookup, loads nothing and leaves the current dashboard
        // shown.
        year?.let {
            viewModel.fetchDashboard()
            // Reads dashboardLiveData after fetchDashboard, so the observer attaches to what that
            // call left there; when it is null nothing is observed.
            viewModel.dashboardLiveData?.observe(viewLifecycleOwner) { onDashboardResult(it) }
        }
    }

    private fun onYearLookupSelected(list: List<LearningActivityYear>, lookup: Lookup) {
        // No year with the lookup's id gives null, which onSelectedYearChanged ignores.
        viewModel.selectedLearningActivityYearLiveData.value = list.firstOrNull { it.year == lookup.id }
    }

    private fun onDashboardResult(resource: Resource<ApiResponse<DashboardDetails>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                resource.data?.result?.let {
                    // The content is shown only when a result arrives; a null result just
                    // dismisses the spinner.
                    binding.contentContainer.visibility = View.VISIBLE
                    // Flushes pending data-binding updates now, so the bound views reflect the
                    // view model before the summary and charts are filled.
                    binding.executePendingBindings()
                    updateSummary(binding.learningSummaryView, it)
                    populatePieChart(binding.activitiesChart, it)
                    populateBarChart(binding.requestsChart, it)
                }
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, message = resource.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> showProgressDialog()
        }
    }

    private fun onSearchEditorAction(actionId: Int): Boolean {
        // Other actions return false so the editor's default handling runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        viewModel.fetchLearners()
        // Observed after fetchLearners so the observer sees the request just started; the keyboard
        // is then closed.
        viewModel.learnersLiveData.observe(viewLifecycleOwner) { onLearnersResult(it) }
        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
        return true
    }

    private fun onLearnersResult(resource: Resource<ApiListResponse<LearnerProfile>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                // A missing result leaves the layout as it is, with the spinner already dismissed.
                val learners = resource.data?.result ?: return
                learnersListAdapter.setItems(learners)
                // The list of learners takes the dashboard's place until one is picked or the
                // search is cleared.
                binding.learnersListLayout.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
                binding.noLearnersLayout.visibility = if (learners.isNotEmpty()) View.GONE else View.VISIBLE
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, message = resource.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> showProgressDialog()
        }
    }

    private fun onLearnerSelected(learnerProfile: LearnerProfile) {
        // The learner's name goes into the search text and the learner into the selection before
        // the years are reloaded for that learner.
        viewModel.searchParamLiveData.value = learnerProfile.learnerName
        viewModel.selectedLearnerLiveData.value = learnerProfile
        // The dashboard area comes back when the next dashboard result sets contentContainer
        // visible.
        binding.learnersListLayout.visibility = View.GONE
        loadLearningYears()
    }

    // A touch on the trailing clear icon resets the search and shows the team's dashboard again
    private fun onSearchTouch(v: View, event: MotionEvent): Boolean {
        val clearIcon = binding.searchEditText.compoundDrawablesRelative[2] ?: return false
        // The touch x is measured from the view's left edge against a right strip as wide as the
        // icon: with a 600 px field and a 48 px icon, x from 552 counts.
        if (event.x < binding.searchEditText.width - clearIcon.bounds.width()) {
            return false
        }
        // Every touch on the icon is consumed, and only the release clears.
        if (event.action != MotionEvent.ACTION_UP) return true
        binding.searchEditText.text?.clear()
        // The touch listener consumes the event, so performClick keeps click handling and
        // accessibility informed.
        v.performClick()
        // Search text and learner are cleared before loadLearningYears, which then loads for the
        // signed-in manager.
        viewModel.searchParamLiveData.value = ""
        viewModel.selectedLearnerLiveData.value = null
        binding.learnersListLayout.visibility = View.GONE
        loadLearningYears()
        return true
    }
}
