/*
 * Lets the user pick a training provider and enter course text, searches the catalog, and then
 * opens either a catalog item's details or the new-request form. All selections live in a
 * NewRequestViewModel scoped to the parent fragment, so other screens under that parent read the
 * same values. The order of setup is onCreate (clears the request fields), then onCreateView
 * (reads the manager-mode argument, binds the layout, starts loading the provider list). A search
 * starts from the keyboard's search action or onProceedClicked. Its results fill the second list
 * and reveal the proceed button.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.NewRequestCatalogSearchFragmentBinding
import com.zaltato.lmslib.ui.catalog.CatalogItemsListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.LookupEntitiesListAdapter
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar

class NewRequestCatalogSearchFragment : BaseFragment() {

    companion object

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: NewRequestCatalogSearchFragmentBinding

    private lateinit var trainingProvidersListAdapter: LookupEntitiesListAdapter
    private lateinit var catalogItemsListAdapter: CatalogItemsListAdapter

    private lateinit var viewModel: NewRequestViewModel

    override fun getTitle(): String {
        return getString(R.string._lms_title_new_request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel comes from the parent fragment, so it outlives this fragment; resetting
        // every field here makes each new visit start a blank request. Several fields get fresh
        // MutableLiveData objects rather than new values, which works because the binding that
        // reads them is only created later, in onCreateView.
        viewModel = ViewModelProvider(requireParentFragment()).get(NewRequestViewModel::class.java).apply {
            selectedTrainingProviderLiveData.value = null
            selectedReasonCategoryLiveData.value = null
            selectedPriorityLiveData.value = null
            selectedLanguageLiveData.value = null
            selectedExpectedDate.value = null
            selectedTimeLiveData.value = null
            selectedLocationLiveData.value = null
            selectedExternalLearningProviderLiveData.value = null
            searchParamLiveData = MutableLiveData("")
            selectedLearnersLiveData.value = arrayListOf()
            learnerSearchParamLiveData = MutableLiveData("")
            reasonLiveData = MutableLiveData("")
            remarksLiveData = MutableLiveData("")
            selectedFiles.value = arrayListOf()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = run {
        // A missing isManagerMode argument becomes false through fromBundle.
        viewModel = ViewModelProvider(requireParentFragment()).get(NewRequestViewModel::class.java).apply {
            isManagerModeLiveData.value = NewRequestCatalogSearchFragmentArgs.fromBundle(requireArguments()).isManagerMode
        }

        setHasOptionsMenu(true)
        // The layout receives this fragment and the ViewModel as binding variables, so layout
        // expressions can call public methods such as onProceedClicked. Using viewLifecycleOwner
        // makes bound LiveData stop updating when the view is destroyed.
        binding = NewRequestCatalogSearchFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@NewRequestCatalogSearchFragment
            lifecycleOwner = this@NewRequestCatalogSearchFragment.viewLifecycleOwner
            viewModel = this@NewRequestCatalogSearchFragment.viewModel
        }
        // LiveData observers on the view lifecycle only deliver once it is started, which happens
        // after setupLists has assigned the adapters these callbacks use.
        observeInitializationData()
        setupLists()

        binding.root
    }

    fun observeInitializationData() {
        // The load is started before observing; each state arrives as a Resource whose status
        // selects the branch below.
        viewModel.loadNewRequestInitialization()
        viewModel.newRequestInitializationLiveData.observe(viewLifecycleOwner) { resource ->

            when (resource.status) {
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // The alert has no title, and a null error message shows as an empty string.
                    showAlertDialog(
                        null,
                        message = resource.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Providers are sorted by lowercased name, so "beta" and "Alpha" come out as
                    // Alpha, beta, regardless of letter case.
                    resource.data?.result?.let { newRequestInitData ->
                        trainingProvidersListAdapter.setItems(newRequestInitData.catalogue
                            .sortedBy { it.name.lowercase() })
                    }
                }
            }
        }
    }

    /**
     * Runs a catalog search with the ViewModel's current provider and search text, then shows the
     * count and matching items.
     */
    private fun observeSearchResults() {
        viewModel.loadCatalogItems()
        viewModel.catalogItemsLiveData.observe(viewLifecycleOwner) { resource ->

            when (resource.status) {
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(
                        null,
                        message = resource.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    val result = resource.data?.result
                    binding.similarCoursesCountLabel.text = result?.size.toString()
                    // The proceed button only appears after a search succeeds.
                    binding.proceedButton.visibility = View.VISIBLE

                    result?.let { items ->
                        catalogItemsListAdapter.setItems(items)
                        // With zero matches the count label reads "0", but the header is hidden.
                        binding.similarCoursesHeaderLabel.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setupLists() {

        binding.trainingProvidersRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        trainingProvidersListAdapter = LookupEntitiesListAdapter().apply {
            // Picking a provider stores it and toggles the list; since the list must be visible to
            // be tapped, this collapses it.
            onLookupClick = { lookup ->
                viewModel.selectedTrainingProviderLiveData.value = lookup
                toggleTrainingProvidersVisibility()
            }
        }
        binding.trainingProvidersRecyclerView.adapter = trainingProvidersListAdapter

        binding.catalogItemsRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        catalogItemsListAdapter = CatalogItemsListAdapter().apply {
            // A null manager-mode value is passed on as false.
            onCatalogItemClick = { catalogItem ->
                val action = NewRequestCatalogSearchFragmentDirections.actionToCatalogItemDetails(
                    catalogItem = catalogItem,
                    isManagerView = viewModel.isManagerModeLiveData.value == true
                )
                findNavController().navigate(action)
            }
        }
        binding.catalogItemsRecyclerView.adapter = catalogItemsListAdapter

        // Only the keyboard's search action is consumed (returning true). Any other action returns
        // false, so the editor's default handling still runs.
        binding.searchEditText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                observeSearchResults()

                val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                // The keyboard is hidden through the search field's window token; flags of 0
                // request no special hide behaviour.
                imm?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun validateAndNavigate() {
        // Checks run in order, so a missing provider is reported before missing search text. Zero
        // is used as "no error" because Android resource IDs are never 0.
        val errorMessageRes = when {
            viewModel.selectedTrainingProviderLiveData.value == null -> {
                R.string._lms_validation_missing_catalog
            }
            viewModel.searchParamLiveData.value.isNullOrEmpty() -> {
                R.string._lms_validation_missing_course
            }
            else -> {
                0
            }
        }

        if (errorMessageRes != 0) {
            // Only the first failing check is shown.
            showSnackbar(binding.root, errorMessageRes)
        } else {
            val action = NewRequestCatalogSearchFragmentDirections.actionToNewRequestForm()
            findNavController().navigate(action)
        }
    }

    fun onProceedClicked() {
        // Applies the same two checks as validateAndNavigate, but on success it runs the search
        // instead of leaving this screen.
        val errorMessageRes = when {
            viewModel.selectedTrainingProviderLiveData.value == null -> {
                R.string._lms_validation_missing_catalog
            }
            viewModel.searchParamLiveData.value.isNullOrEmpty() -> {
                R.string._lms_validation_missing_course
            }
            else -> {
                0
            }
        }

        if (errorMessageRes != 0) {
            showSnackbar(binding.root, errorMessageRes)
        } else {
            observeSearchResults()
            val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
        }
    }

    /**
     * Flips the provider list between GONE and VISIBLE; INVISIBLE is treated like VISIBLE and
     * becomes GONE.
     */
    fun toggleTrainingProvidersVisibility() {
        binding.trainingProvidersRecyclerView.let {
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

}
