/*
 * Shows a user's learning dashboard for one selected year as a summary view plus pie and bar
 * charts. On view creation it asks MyDashboardViewModel for the available learning activity years.
 * A successful result selects the highest year, and that change of selected year starts a
 * dashboard request whose result fills the charts. The calendar menu action lets the user pick
 * another year from the loaded list, which follows the same path from selection to reload. The
 * user id comes from the navigation arguments when the fragment has any, otherwise from the stored
 * user details.
 */
package com.zaltato.lmslib.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.DashboardDetails
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.MyDashboardFragmentBinding
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class MyDashboardFragment : BaseDashboardFragment() {
    /**
     * Created in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var viewModel: MyDashboardViewModel
    private lateinit var binding: MyDashboardFragmentBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.my_dashboard, menu)
    }

    /**
     * Only the calendar item is handled, and it does nothing until the years request has produced
     * a result list. The dialog and onYearLookupSelected get the same list, so the chosen lookup
     * can be mapped back to a year by id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionCalendar -> {
                val resource = viewModel.learningActivityYearLiveData.value
                resource?.data?.result?.let { years ->
                    val lookupDialog = LookupSelectorDialogFragment.newInstance(
                        title = getString(R.string._lms_label_select_year),
                        items = years)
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
        // The return value is left to the base class for every item, the calendar one included.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loading shows the progress dialog. Success hides it, and only when a result body exists does
     * it reveal the content and redraw the charts. Error hides it and shows the message in an
     * alert.
     */
    private fun onDashboardResult(resource: Resource<ApiResponse<DashboardDetails>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                resource.data?.result?.let {
                    binding.contentContainer.visibility = View.VISIBLE
                    // Flushes pending bindings so the visibility change is applied before the
                    // charts are filled.
                    binding.executePendingBindings()
                    bindDashboardDetails()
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

    private fun observeLearningYears() {
        // When arguments exist, fromBundle returns -1 for a missing userId rather than null, so
        // the stored user key is used only when the fragment has no arguments at all.
        val userId = arguments?.let {
            MyDashboardFragmentArgs.fromBundle(it).userId
        } ?: SharedPreferencesUtil.getUserDetails()?.userKey!!

        val isManagerMode = arguments?.let {
            MyDashboardFragmentArgs.fromBundle(it).isManagerMode
        } ?: false
        // With no arguments, isManagerMode is false, so the LEARNER value is sent.
        val requestSource = if (isManagerMode) RequestSource.MANAGER.value else RequestSource.LEARNER.value

        // The load must come before observe, because learningActivityYearLiveData is lateinit and
        // only this call assigns it.
        viewModel.loadLearningActivityYears(userId, requestSource)
        viewModel.learningActivityYearLiveData.observe(viewLifecycleOwner) {
            onLearningYearsResult(it)
        }
    }

    private fun onLearningYearsResult(learningYearResource: Resource<ApiListResponse<LearningActivityYear>>) {
        when (learningYearResource.status) {
            Resource.Status.SUCCESS -> {
                // The returned list is changed in place: an entry built with 2 is inserted at
                // index 0, so the calendar dialog lists it too. maxByOrNull cannot yield null
                // here, because the list holds at least that entry. Setting the selection triggers
                // loadDashboard through the observer registered in onCreateView. The progress
                // dialog stays open for the dashboard request and is closed here only when no
                // result list came back.
                learningYearResource.data?.result?.let { years ->
                    years.add(0, LearningActivityYear(2))
                    // Select the entry with the highest year
                    viewModel.selectedLearningActivityYearLiveData.value = years.maxByOrNull {
                        it.year
                    }!!
                } ?: dismissProgressDialog()
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, message = learningYearResource.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> showProgressDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The selected-year observer is registered before the years load starts, so the selection
        // made when the years arrive reaches onSelectedYearChanged.
        viewModel = ViewModelProvider(this).get(MyDashboardViewModel::class.java)
        viewModel.selectedLearningActivityYearLiveData.observe(viewLifecycleOwner) {
            onSelectedYearChanged(it)
        }
        setHasOptionsMenu(true)
        // Binding expressions get the fragment, the view model and a lifecycle owner, so they can
        // refer to them and follow LiveData changes.
        binding = MyDashboardFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@MyDashboardFragment
            viewModel = this@MyDashboardFragment.viewModel
            lifecycleOwner = this@MyDashboardFragment.viewLifecycleOwner
        }
        observeLearningYears()
        // Draws the charts at once if the view model still holds a dashboard result, for example
        // when the view is recreated while the same view model is kept.
        bindDashboardDetails()
        return binding.root
    }

    /**
     * Does nothing until a dashboard response with a non-null result exists. The same details feed
     * the summary, the pie chart and the bar chart.
     */
    private fun bindDashboardDetails() {
        viewModel.dashboardLiveData?.value?.data?.result?.let {
            this@MyDashboardFragment.updateSummary(binding.learningSummaryView, it)
            this@MyDashboardFragment.populatePieChart(binding.activitiesChart, it)
            this@MyDashboardFragment.populateBarChart(binding.requestsChart, it)
        }
    }

    /**
     * A null selection, such as one from a lookup whose id matches no year, loads nothing.
     */
    private fun onSelectedYearChanged(year: LearningActivityYear?) {
        year?.let {
            loadDashboard()
        }
    }

    /**
     * Matches the lookup id against the year value. With no match the selection becomes null, and
     * the dashboard is not reloaded.
     */
    private fun onYearLookupSelected(list: List<LearningActivityYear>, lookup: Lookup) {
        viewModel.selectedLearningActivityYearLiveData.value =
            list.firstOrNull { it.year == lookup.id }
    }

    /**
     * Each call replaces dashboardLiveData with a new request for the current selected year and
     * observes that new instance.
     */
    fun loadDashboard() {
        val userId = arguments?.let {
            MyDashboardFragmentArgs.fromBundle(it).userId
        } ?: SharedPreferencesUtil.getUserDetails()?.userKey!!

        viewModel.requestDashboard(userId)
        viewModel.dashboardLiveData?.observe(viewLifecycleOwner) {
            onDashboardResult(it)
        }
    }

    companion object
}
