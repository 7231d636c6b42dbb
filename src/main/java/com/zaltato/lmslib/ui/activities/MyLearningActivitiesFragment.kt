/*
 * Shows the learning activities for one user, grouped under expandable status headers, and lets
 * the user narrow them by catalog, year, search text and type, priority or status filters. Loading
 * is a fixed chain of view-model fetches: initialization data first, then the year list, then the
 * refiner summary, then the activities themselves. Each step starts the next one only when it
 * succeeds. The refiners decide which status groups exist, and the activities fill them. Once the
 * first list is built, the view model's isSearchParametersInitialized flag is set, and from then
 * on catalog, year and mandatory-parameter changes reload the list.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.databinding.MyLearningActivitiesFragmentBinding
import com.zaltato.lmslib.ui.activities.viewitems.LearningActivityItem
import com.zaltato.lmslib.ui.activities.viewitems.LearningActivityStatusItem
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.util.Timer
import java.util.TimerTask

class MyLearningActivitiesFragment : BaseFragment() {
    private lateinit var binding:MyLearningActivitiesFragmentBinding
    private lateinit var viewModel: LearningActivitiesViewModel

    /**
     * Both adapters are replaced with new instances on every successful activities load, so they
     * are only valid after the first one.
     */
    private lateinit var itemAdapter: ItemAdapter<LearningActivityStatusItem>
    private lateinit var fastItemAdapter: FastAdapter<LearningActivityStatusItem>

    override fun getTitle(): String {
        return getString(R.string._lms_title_learning_activities)
    }
    /**
     * Fetches activities for the target user and rebuilds the grouped list when the result
     * arrives. It is called at the end of the load chain and again after any search, filter or
     * selection change.
     */
    fun getLearningActivities(){
        binding.noCoursesLayout.visibility = View.GONE
        // With navigation arguments the user id comes from them; otherwise it falls back to the
        // stored user details, whose key is asserted non-null.
        val userId:Int = if (arguments!= null){

            MyLearningActivitiesFragmentArgs.fromBundle(requireArguments()).userId
        } else SharedPreferencesUtil.getUserDetails()?.userKey!!
        // Manager mode is only ever on when it comes in through navigation arguments. It hides
        // each item's start button and is passed on to the details screen.
        val isManagerMode = if (arguments!= null){

            MyLearningActivitiesFragmentArgs.fromBundle(requireArguments()).isManagerMode
        } else false

        viewModel.fetchLearningActivities(userId)

        viewModel.learningActivitiesLiveData.observe(viewLifecycleOwner){resource->
            when(resource.status!!){
                Resource.Status.LOADING->showProgressDialog()
                Resource.Status.SUCCESS->{
                    dismissProgressDialog()
                    resource.data?.let { response->
                        response.result?.let {learningActivities->

                            binding.noCoursesLayout.visibility = if (learningActivities.isEmpty()) View.VISIBLE else View.GONE
                            // A fresh FastAdapter with the expandable extension is attached each
                            // time, so the new groups replace the old ones instead of being
                            // appended to them.
                            itemAdapter = ItemAdapter()
                            fastItemAdapter = FastAdapter.with(itemAdapter)
                            val expandableExtension = fastItemAdapter.getExpandableExtension()
                            // Turning off the single-expansion rule lets every status group stay
                            // open at once, which the delayed expand below relies on.
                            expandableExtension.isOnlyOneExpandedItem = false
                            binding.learningActivitiesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                            binding.learningActivitiesRecyclerView.adapter = fastItemAdapter

                            val activityStatusItemAdapter:ItemAdapter<LearningActivityStatusItem> = ItemAdapter()
                            // Groups come from the refiner summary loaded earlier, not from the
                            // activities, so a status with no refiner entry never gets a header.
                            // If the summary has no result, the list stays empty.
                            viewModel.learningActivityRefinersLiveData.value?.data?.result?.let {learningActivitySummary ->
                                learningActivitySummary.refiners?.let {summaryRefiners ->
                                    val activityStatusItems = summaryRefiners.map {
                                        // Each refiner type becomes one header, and its children
                                        // are the activities whose status equals that type. For
                                        // example, refiners A and B with three activities of
                                        // status A give header A with three children and an empty
                                        // header B.
                                        val statusItem = LearningActivityStatusItem().withStatus(it.type)
                                        val subItems = statusItem.subItems
                                        learningActivities.filter { la -> la.status == it.type }.map {learningActivity ->
                                            val item:LearningActivityItem = LearningActivityItem()
                                                .withLearningActivity(learningActivity)
                                                .withParent(statusItem)
                                                .withHideStartButton(isManagerMode)
                                            // A tap opens the details screen with the activity id,
                                            // the user id, the activity itself and the manager
                                            // flag. Returning true marks the click as handled.
                                            item.setClickListener { _, _, clickedItem, _ ->
                                                findNavController().navigate(NavMainDirections.actionGlobalLearningActivityDetailsFragment(clickedItem.learningActivity.learningActivityID,
                                                    userId,clickedItem.learningActivity,isManagerMode))
                                                true
                                            }
                                            // The start action goes straight to the course content
                                            // screen for that activity.
                                            item.setOnStartCourseClick { learningActivity ->
                                                findNavController().navigate(NavMainDirections.actionGlobalLearningActivityCourseContentFragment(learningActivity))
                                            }
                                            item
                                        }.also { subItems.addAll(it) }
                                        statusItem
                                    }.filter { it?.subItems?.isNotEmpty() == true }

                                    activityStatusItemAdapter.setNewList(activityStatusItems)
                                    // Expand the status groups shortly after the list is shown
                                    val expandTimer = Timer()
                                    // The expand runs 50 ms after the list is set, on the UI
                                    // thread through the hosting activity. If the fragment is
                                    // detached by then, activity is null and nothing expands. The
                                    // timer cancels itself after its single run.
                                    expandTimer.schedule(object : TimerTask() {
                                        override fun run() {
                                            activity?.runOnUiThread { expandableExtension.expand() }
                                            expandTimer.cancel()
                                        }
                                    },50)
                                }
                            }
                            // The group adapter is added even when no refiners were present,
                            // leaving an empty list.
                            fastItemAdapter.addAdapters(listOf(activityStatusItemAdapter))
                            // Setting this flag only after the first build keeps the selection
                            // observers in onViewCreated from reloading while the defaults are
                            // still being filled in during setup.
                            viewModel.isSearchParametersInitialized.value = true
                        }
                    }

                }
                // Errors at each stage close the progress dialog and show the message, or an empty
                // text if there is none. The chain then stops at that stage.
                Resource.Status.ERROR->{
                    dismissProgressDialog()
                    showAlertDialog(title = null, message = resource.message?:"",positiveButtonText = getString(R.string._lms_btn_ok))
                }
            }
        }
    }
    /**
     * The filter icon switches to its selected variant while any filter is active. The filter
     * callback in initViews invalidates the menu so this is re-run.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.my_learning_activities, menu)
        val item = menu.findItem(R.id.actionFilter)
        item.setIcon(
            if (viewModel.hasActiveFilters()) R.drawable._lms_ic_action_filter_selected else R.drawable._lms_ic_action_filter
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The flag is reset on every view creation, so reloads triggered by selections wait until
        // the chain has finished again.
        viewModel = ViewModelProvider(this).get(LearningActivitiesViewModel::class.java)
        viewModel?.isSearchParametersInitialized?.value = false
        setHasOptionsMenu(true)

        binding = MyLearningActivitiesFragmentBinding.inflate(layoutInflater)
        binding?.fragment = this
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        loadInitializationData()
        initViews()
        return binding.root
    }
    /**
     * First link of the load chain. On success it fills the catalog picker and the filter options,
     * then starts the year load, even if the response had no result.
     */
    fun loadInitializationData() {
        viewModel?.fetchInitializationData()
        viewModel?.learningActivitiesInitializationLiveData?.observe(viewLifecycleOwner){resource->
            when(resource.status!!){
                Resource.Status.LOADING->showProgressDialog()
                Resource.Status.SUCCESS->{
                    resource.data?.let { response->
                        response.result?.let {initializationData->
                            MutableList(initializationData.catalogs.size + 1){i->
                                if (i == 0) LookupEntity(-1,getString(R.string._lms_label_all_catalogs)) else initializationData.catalogs[i-1]
                            }.also {
                                binding.catalogPicker.update(it,viewModel?.selectedCatalogLiveData!!)
                                // A catalog already chosen survives recreation; otherwise the
                                // all-catalogs entry is picked. Because postValue is asynchronous,
                                // the selection lands later on the main thread.
                                if (viewModel.selectedCatalogLiveData.value == null) viewModel.selectedCatalogLiveData.postValue(it.firstOrNull())
                            }


                            // The filter view starts with no preselected type, priority or status.
                            // toggleFiltersView supplies the current selections when it is opened.
                            binding.filtersView.update(initializationData.learningActivityTypes,null,initializationData.coursePriorities,null,initializationData.enrollmentTrackingStatuses,null)


                        }
                    }
                    loadAndObserveYears()

                }
                Resource.Status.ERROR->{
                    dismissProgressDialog()
                    showAlertDialog(title = null, message = resource.message?:"",positiveButtonText = getString(R.string._lms_btn_ok))
                }
            }
        }


    }
    /**
     * Second link of the chain: it loads the years, picks a default year, then moves on to the
     * summary.
     */
    private fun loadAndObserveYears() {
        viewModel.fetchLearningActivityYears()
        viewModel?.learningActivityYearsLiveData?.observe(viewLifecycleOwner){resource->
            when(resource.status!!){
                Resource.Status.LOADING->showProgressDialog()
                Resource.Status.SUCCESS->{
                    resource.data?.let { response ->
                        response.result?.let { years->
                            // Prepend an extra entry to the year list
                            years.add(0,LearningActivityYear(2))
                            // When no year is selected yet, the default is the entry with the
                            // largest year across the whole list, including the prepended entry.
                            // An empty list cannot occur here because of that entry, so the
                            // assertion holds.
                            if (viewModel.selectedLearningActivityYearLiveData.value == null) {
                                viewModel.selectedLearningActivityYearLiveData.value =  years.maxByOrNull { it.year  }!!
                            }
                        }
                    }

                    loadSummary()
                }
                Resource.Status.ERROR->{
                    dismissProgressDialog()
                    showAlertDialog(title = null, message = resource.message?:"",positiveButtonText = getString(R.string._lms_btn_ok))
                }
            }
        }
    }
    /**
     * Third link of the chain: once the refiner summary succeeds, getLearningActivities builds the
     * list from it.
     */
    fun loadSummary() {
        viewModel?.fetchActivitySummary()
        viewModel?.learningActivityRefinersLiveData?.observe(viewLifecycleOwner){resource->
            when(resource.status!!){
                Resource.Status.LOADING-> showProgressDialog()
                Resource.Status.SUCCESS->{
                    getLearningActivities()
                }
                Resource.Status.ERROR->{
                    dismissProgressDialog()
                    showAlertDialog(title = null, message = resource.message?:"",positiveButtonText = getString(R.string._lms_btn_ok))
                }
            }

        }

    }



    /**
     * The calendar item only responds once years are loaded. The chosen lookup's id is matched
     * against the year values, and an unmatched id sets the selection to null. Either way the year
     * observer fires, and it reloads only after initialization.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.actionCalendar -> viewModel.learningActivityYearsLiveData.value?.data?.result?.let { years->
                LookupSelectorDialogFragment.newInstance(getString(R.string._lms_label_select_year),years).also {dialogFragment->
                    dialogFragment.setOnLookupSelected { lookup ->
                        viewModel.selectedLearningActivityYearLiveData.value = years.firstOrNull { y-> y.year == lookup.id }
                    }
                    dialogFragment.show(parentFragmentManager,LookupSelectorDialogFragment.tagOf())
                }
            }
            R.id.actionFilter -> {toggleFiltersView()}
        }
        // The super result is returned for every item, including the two handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opening the panel refreshes it with the current option lists and selections, falling back to
     * empty lists when initialization data is absent. Closing just hides it.
     */
    fun toggleFiltersView() {
        binding.filtersView.apply {
            if (visibility == View.GONE) {
                val initializationData = viewModel.learningActivitiesInitializationLiveData.value?.data?.result
                val learningActivityTypes = initializationData?.learningActivityTypes?: listOf()
                val selectedLearningActivityType = viewModel.selectedLearningActivityTypeLiveData.value
                val coursePriorities = initializationData?.coursePriorities?: listOf()
                val selectedCoursePriority = viewModel.selectedLearningActivityPriorityLiveData.value
                val enrollmentTrackingStatuses = initializationData?.enrollmentTrackingStatuses ?: listOf()
                val selectedEnrollmentTrackingStatus = viewModel.selectedLearningActivityStatusLiveData.value
                update(learningActivityTypes, selectedLearningActivityType, coursePriorities, selectedCoursePriority,enrollmentTrackingStatuses,selectedEnrollmentTrackingStatus)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }


    }

    /**
     * These observers reload the list whenever the catalog, year or mandatory parameter changes,
     * but only once the initial load has set the flag.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedCatalogLiveData.observe(viewLifecycleOwner){
            if (viewModel.isSearchParametersInitialized.value == true) getLearningActivities()
        }
        viewModel.selectedLearningActivityYearLiveData.observe(viewLifecycleOwner){
            if (viewModel.isSearchParametersInitialized.value == true) getLearningActivities()
        }
        viewModel.mandatoryParamLiveData.observe(viewLifecycleOwner){
            if (viewModel.isSearchParametersInitialized.value == true) getLearningActivities()
        }
    }
    private fun initViews() {
        // The keyboard search action reloads the list and hides the soft keyboard. Other editor
        // actions are left unhandled.
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    getLearningActivities()
                    val imm = ContextCompat.getSystemService(requireContext(),
                        InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)

                    true
                }else -> false
            }
        }
        // Index 2 of the relative compound drawables is the end drawable. It is shown at full
        // alpha only while the field has text, and the watcher below keeps that in sync.
        val searchImage = binding.searchEditText.compoundDrawablesRelative[2]
        if (searchImage != null) {
            searchImage.alpha = if (binding.searchEditText.text!!.isNotEmpty()) 0xFF else 0x0
        }
        binding.searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    searchImage?.alpha = if (s.isNotEmpty()) 0xFF else 0x0
                }
            })
        // Any touch whose x lies within the icon's width from the right edge is consumed. Only the
        // release clears the text, fires a click for accessibility and reloads with an empty
        // search.
        binding.searchEditText.setOnTouchListener { v, event ->
            val clearIcon = binding.searchEditText.compoundDrawablesRelative[2]
            if (clearIcon != null && event.x >= (v.width - clearIcon.bounds.width())) {
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.searchEditText.text!!.clear()
                    v.performClick()
                    getLearningActivities()
                }
                return@setOnTouchListener true
            }
            false
        }
        // Applying filters stores the three selections, closes the panel, reloads the list and
        // refreshes the menu so the filter icon reflects the new state.
        binding.filtersView.onFilterApplied = { type: LookupEntity?, priority: LookupEntity?, status: LookupEntity? ->
            viewModel.selectedLearningActivityTypeLiveData.value = type
            viewModel.selectedLearningActivityPriorityLiveData.value = priority
            viewModel.selectedLearningActivityStatusLiveData.value = status
            toggleFiltersView()
            getLearningActivities()
            requireActivity().invalidateOptionsMenu()
        }
    }

    companion object
}
