/*
 * Shows a learner's training credits for one year: a summary panel and a list of completed
 * learning activities. When the view is created, the fragment loads the available years. The years
 * handler picks the highest year as the selection, and each non-null selection starts the summary
 * and activity loads. Their handlers fill the summary view and the list adapter. The options menu
 * reopens the year choice through a lookup dialog that writes back into the same selected-year
 * LiveData. All three loads share one pattern: LOADING shows the shared progress dialog, SUCCESS
 * or ERROR dismisses it, and ERROR shows the resource message in an alert.
 */
package com.zaltato.lmslib.ui.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.TrainingListCreditsFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class TrainingListCreditsFragment : BaseFragment() {

    /**
     * The handlers live in the companion and take the fragment as a parameter, so each observer
     * lambda passes this@TrainingListCreditsFragment explicitly. A companion shares the class's
     * private scope, so the handlers can still reach the private fields.
     */
    companion object {
        private fun handleLearnerSummary(
            fragment: TrainingListCreditsFragment,
            resource: Resource<ApiResponse<LearnerSummary>>
        ) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    fragment.dismissProgressDialog()
                    // A success without a result body leaves the content container as it was; only
                    // a present summary makes it visible and updates the summary view.
                    resource.data?.result?.let { learnerSummary ->
                        fragment.binding.contentContainer.visibility = View.VISIBLE
                        fragment.binding.learningSummaryView.update(learnerSummary)
                    }
                }
                Resource.Status.ERROR -> {
                    fragment.dismissProgressDialog()
                    // A null message is shown as an empty alert body, with a single OK button and
                    // no title.
                    fragment.showAlertDialog(
                        null,
                        resource.message ?: "",
                        fragment.getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    fragment.showProgressDialog()
                }
            }
        }

        private fun handleLearningActivities(
            fragment: TrainingListCreditsFragment,
            resource: Resource<ApiListResponse<LearningActivity>>
        ) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    fragment.dismissProgressDialog()
                    // A success with a null result leaves the adapter untouched.
                    resource.data?.result?.let { learningActivities ->
                        fragment.learningActivityAdapter.setItems(learningActivities)
                    }
                }
                Resource.Status.ERROR -> {
                    fragment.dismissProgressDialog()
                    fragment.showAlertDialog(
                        null,
                        resource.message ?: "",
                        fragment.getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    fragment.showProgressDialog()
                }
            }
        }

        private fun handleLearningActivityYears(
            fragment: TrainingListCreditsFragment,
            resource: Resource<ApiListResponse<LearningActivityYear>>
        ) {
            when (resource.status) {
                // With a result, the progress dialog stays up here; setting the selected year starts
                // the summary and activity loads, whose handlers dismiss it.
                Resource.Status.SUCCESS -> {
                    // The result list is changed in place: an entry built from the constant 2 goes
                    // in at index 0, so the list is never empty and maxByOrNull cannot return null
                    // for the !!. The entry with the largest year becomes the selection; for years
                    // 2, 5 and 7 it picks 7. A success without a list dismisses the dialog because
                    // no selection will start further loads.
                    resource.data?.result?.let { learningActivityYears ->
                        learningActivityYears.add(0, LearningActivityYear(2))
                        fragment.viewModel.selectedLearningActivityYearLiveData.value =
                            learningActivityYears.maxByOrNull { it.year }!!
                    } ?: fragment.dismissProgressDialog()
                }
                Resource.Status.ERROR -> {
                    fragment.dismissProgressDialog()
                    fragment.showAlertDialog(
                        null,
                        resource.message ?: "",
                        fragment.getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    fragment.showProgressDialog()
                }
            }
        }

        /**
         * A null selection starts nothing; onYearLookupSelected produces one when no year matches.
         * Skipping null also keeps loadLearnerSummary from being observed before its lateinit
         * LiveData is assigned.
         */
        private fun onYearSelected(fragment: TrainingListCreditsFragment, year: LearningActivityYear?) {
            if (year != null) {
                fragment.loadLearnerSummary()
                fragment.loadLearningActivities()
            }
        }

        /**
         * Maps the dialog's Lookup back to a year by comparing its id with each year value. For
         * example, id 5 picks the entry whose year is 5, and the first match wins if years repeat.
         */
        private fun onYearLookupSelected(fragment: TrainingListCreditsFragment, years: List<LearningActivityYear>, selection: Lookup) {
            fragment.viewModel.selectedLearningActivityYearLiveData.value =
                years.find { it.year == selection.id }
        }
    }

    /**
     * Created in onCreateView before any load method runs, since every load goes through it.
     */
    private lateinit var viewModel: TrainingListCreditsViewModel
    private lateinit var binding: TrainingListCreditsFragmentBinding

    /**
     * Assigned in setupRecyclerView; the activities handler writes into it, so it must exist
     * before the first activities success arrives.
     */
    private lateinit var learningActivityAdapter: TrainingListCreditsActivitiesListAdapter

    override fun getTitle(): String = getString(R.string._lms_title_training_credit)

    /**
     * Attaches a vertical, non-reversed linear layout and a new adapter. onCreateView calls it
     * before any load, so the adapter field is set by the time results come in.
     */
    fun setupRecyclerView() {
        // setup recyclerView
        binding.learningActivitiesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )

            // specify an adapter
            learningActivityAdapter = TrainingListCreditsActivitiesListAdapter()
            adapter = learningActivityAdapter
        }
    }

    /**
     * The ViewModel call must come first because it assigns the lateinit learnerSummaryLiveData
     * that is then observed. The observer is bound to the view lifecycle, so delivery stops when
     * the view is destroyed.
     */
    private fun loadLearnerSummary() {
        viewModel.loadLearnerSummary()
        viewModel.learnerSummaryLiveData.observe(viewLifecycleOwner) { resource ->
            handleLearnerSummary(this@TrainingListCreditsFragment, resource)
        }
    }

    /**
     * Same order as loadLearnerSummary: the load assigns learningActivitiesLiveData, then the
     * handler is attached to it.
     */
    private fun loadLearningActivities() {
        viewModel.loadLearningActivities()
        viewModel.learningActivitiesLiveData.observe(viewLifecycleOwner) { resource ->
            handleLearningActivities(this@TrainingListCreditsFragment, resource)
        }
    }

    private fun loadLearningActivityYears() {
        // Stored user details must already exist here; their userKey is sent as the learner id
        // together with the learner request source.
        val userDetails = SharedPreferencesUtil.getUserDetails()!!

        viewModel.loadLearningActivityYears(
            userDetails.userKey,
            RequestSource.LEARNER.value
        )
        viewModel.learningActivityYearLiveData.observe(viewLifecycleOwner) { resource ->
            handleLearningActivityYears(this@TrainingListCreditsFragment, resource)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.training_list_credits, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The calendar action does nothing until a years result has arrived. It offers that
            // same list, including the entry the years handler inserted, and routes the chosen
            // Lookup to onYearLookupSelected.
            R.id.actionCalendar -> viewModel.learningActivityYearLiveData.value?.data?.result?.let { years ->
                LookupSelectorDialogFragment
                    .newInstance(
                        getString(R.string._lms_label_select_year),
                        years
                    )
                    .apply {
                        setOnLookupSelected { selection: Lookup ->
                                onYearLookupSelected(
                                    this@TrainingListCreditsFragment,
                                    years,
                                    selection
                                )
                            }
                    }
                    .show(
                        parentFragmentManager,
                        LookupSelectorDialogFragment.tagOf()
                    )
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewModel
        viewModel = ViewModelProvider(this).get(TrainingListCreditsViewModel::class.java)
        // Registered before the first load, so the year chosen by the years handler at once starts
        // the summary and activity loads.
        viewModel.selectedLearningActivityYearLiveData.observe(viewLifecycleOwner) { year ->
            onYearSelected(this@TrainingListCreditsFragment, year)
        }

        // Needed for onCreateOptionsMenu to be called and the calendar menu to be inflated.
        setHasOptionsMenu(true)

        // data binding
        binding = TrainingListCreditsFragmentBinding.inflate(layoutInflater)
        // The binding receives the fragment, the ViewModel and the view lifecycle owner so its
        // layout expressions can reference them and observe LiveData.
        with(binding) {
            fragment = this@TrainingListCreditsFragment
            viewModel = this@TrainingListCreditsFragment.viewModel
            lifecycleOwner = this@TrainingListCreditsFragment.viewLifecycleOwner
        }

        // setup recyclerView
        setupRecyclerView()

        // load years
        loadLearningActivityYears()

        return binding.root
    }

}
