/*
 * Shows the catalog items of a chosen training provider, with a search field, a refiner filter
 * panel, a wishlist toggle in the options menu, and per-item wishlist, share and details actions.
 * onCreateView gets the view model, clears isSearchParametersInitialized and requests the
 * providers. When they arrive, a default provider is picked and items are loaded. A successful
 * item load fills the adapter and filter panel and sets the flag, so later provider changes clear
 * the refiners and reload. Each loader starts a view model request and observes its LiveData on
 * viewLifecycleOwner, and every invalidateOptionsMenu call rebuilds the menu from the view model's
 * state.
 */
package com.zaltato.lmslib.ui.catalog

import android.content.Intent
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
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.data.models.CatalogRefiner
import com.zaltato.lmslib.data.models.TrainingProvider
import com.zaltato.lmslib.data.models.enums.MenuOption
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.responses.CatalogItemsResponse
import com.zaltato.lmslib.databinding.MyCatalogFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.OptionSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class MyCatalogFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before setHasOptionsMenu, so the menu callbacks can read it;
     * ViewModelProvider(this) returns the same instance for this fragment, so the reassignment in
     * onViewCreated keeps the same state.
     */
    private lateinit var viewModel: CatalogViewModel
    private lateinit var catalogItemsListAdapter: CatalogItemsListAdapter
    private lateinit var trainingProvidersListAdapter: TrainingProvidersListAdapter
    private lateinit var binding: MyCatalogFragmentBinding

    /**
     * menu.clear() makes repeated invalidateOptionsMenu calls rebuild the menu instead of adding
     * items twice. The filter icon shows as selected when the refiner list is non-empty, e.g.
     * [InMyWishlist] turns both icons on. Both actions stay enabled while the wishlist refiner is
     * active even with no items, so an empty wishlist result can still be switched off.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.my_catalog, menu)
        menu.findItem(R.id.actionFavorite).apply {
            setIcon(if (viewModel.hasInMyWishlistFilter()) R.drawable._lms_ic_action_fav_on else R.drawable._lms_ic_action_fav_off)
        }
        menu.findItem(R.id.actionCatalogFilter).apply {
            setIcon(if ((viewModel.filtersLiveData.value?.size ?: 0) > 0) R.drawable._lms_ic_action_filter_selected else R.drawable._lms_ic_action_filter)
        }
        menu.findItem(R.id.actionCatalogFilter).apply {
            isEnabled = viewModel.hasCatalogItems() || viewModel.hasInMyWishlistFilter()
        }
        menu.findItem(R.id.actionFavorite).apply {
            isEnabled = viewModel.hasCatalogItems() || viewModel.hasInMyWishlistFilter()
        }
    }

    /**
     * The wishlist refiner is added to or removed from the current list in place, without setting
     * a new value, so filtersLiveData observers are not notified. If the list is null, nothing
     * changes. Removal matches group, value and text, so every duplicate goes. The icon is then
     * set to the _enabled variant and the items reload.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionFavorite) {
            if (!viewModel.hasInMyWishlistFilter()) {
                viewModel.filtersLiveData.value?.add(CatalogRefiner("OtherRefiners", "-2", "InMyWishlist"))
            } else {
                viewModel.filtersLiveData.value?.removeAll {
                    it.group == "OtherRefiners" && it.value == "-2" && it.text == "InMyWishlist"
                }
            }
            item.setIcon(if (viewModel.hasInMyWishlistFilter()) R.drawable._lms_ic_action_fav_on_enabled else R.drawable._lms_ic_action_fav_off_enabled)
            loadCatalogItems()
        } else if (item.itemId == R.id.actionCatalogFilter) {
            toggleFiltersVisibility()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[CatalogViewModel::class.java]
        // While false, onProviderChanged ignores provider values, including the one LiveData
        // delivers when the observer attaches, so filters are not cleared before the first item
        // load.
        viewModel.isSearchParametersInitialized.value = false
        setHasOptionsMenu(true)
        binding = MyCatalogFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        getTrainingProviders()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CatalogViewModel::class.java]
        viewModel.selectedTrainingProviderLiveData.observe(viewLifecycleOwner) {
            onProviderChanged(it)
        }
    }

    private fun initViews() {
        binding.trainingProvidersRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            trainingProvidersListAdapter = TrainingProvidersListAdapter().apply {
                onTrainingProviderClick = ::onTrainingProviderSelected
            }
            adapter = trainingProvidersListAdapter
        }

        binding.catalogItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            catalogItemsListAdapter = CatalogItemsListAdapter()
            catalogItemsListAdapter.onCatalogItemClick = { navigateToCourseDetails(it) }
            catalogItemsListAdapter.onCatalogItemFavoriteClick = { toggleWishlist(it) }
            catalogItemsListAdapter.onCatalogItemOptionsClick = { showItemOptions(it) }
            adapter = catalogItemsListAdapter
        }

        // Applying replaces the refiner list, closes the panel, reloads the items and refreshes
        // the menu icons. Reset and update only re-query the available filter options through
        // applyRefiners and leave the item list unchanged.
        binding.filtersView.apply {
            onFilterApplied = { refiners ->
                this@MyCatalogFragment.viewModel.filtersLiveData.value = refiners
                toggleFiltersVisibility()
                loadCatalogItems()
                requireActivity().invalidateOptionsMenu()
            }
            onFiltersReset = { applyRefiners(ArrayList()) }
            onFilterUpdated = { refiners -> applyRefiners(refiners) }
        }

        // Only the search IME action reloads and hides the keyboard. Returning false for other
        // actions leaves them to the default handling.
        binding.searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadCatalogItems()
                val inputMethodManager = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                true
            } else {
                false
            }
        }

        // The clear icon is only shown while the search field has text
        val drawable = binding.searchEditText.compoundDrawablesRelative[2]
        drawable?.alpha = if (binding.searchEditText.text!!.isNotEmpty()) 255 else 0
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                drawable?.alpha = if (s.isNullOrEmpty()) 0 else 255
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A release at or past the left edge of the end drawable clears the text and reloads.
        // Returning true consumes every touch there, so the field does not handle it.
        binding.searchEditText.setOnTouchListener { view, event ->
            val drawableX = binding.searchEditText.width - binding.searchEditText.compoundDrawablesRelative[2].bounds.width()
            // The hit area starts one drawable width from the right edge. For example, with a
            // 400px-wide field and a 48px icon, touches at x >= 352 count.
            if (event.x >= drawableX) {
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.searchEditText.text!!.clear()
                    view.performClick()
                    loadCatalogItems()
                }
                true
            } else {
                false
            }
        }

        // Every text change reruns the provider adapter's Filter, narrowing the visible provider
        // list as the user types.
        binding.searchTrainingProvidersEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                trainingProvidersListAdapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The onViewCreated observer sees the new value and calls onProviderChanged. The provider list
     * and its search box are then collapsed.
     */
    private fun onTrainingProviderSelected(trainingProvider: TrainingProvider) {
        viewModel.selectedTrainingProviderLiveData.value = trainingProvider
        toggleTrainingProvidersVisibility()
    }

    /**
     * Null providers are ignored. Before the first successful item load, getTrainingProviders
     * loads the items itself, so nothing happens here. Afterwards a new provider drops all
     * refiners, since they belong to the previous provider's results.
     */
    private fun onProviderChanged(trainingProvider: TrainingProvider?) {
        if (viewModel.isSearchParametersInitialized.value == true && trainingProvider != null) {
            viewModel.filtersLiveData.value = ArrayList()
            requireActivity().invalidateOptionsMenu()
            loadCatalogItems()
        }
    }

    /**
     * Each view flips its own visibility, so the list and its search box stay in step only if they
     * start with the same visibility.
     */
    fun toggleTrainingProvidersVisibility() {
        binding.trainingProvidersRecyclerView.apply {
            visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
        }
        binding.searchTrainingProvidersEditText.apply {
            visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    private fun toggleFiltersVisibility() {
        binding.filtersView.apply {
            visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    /**
     * LOADING shows the progress dialog, but SUCCESS does not dismiss it. The catalog load started
     * at the end of SUCCESS dismisses it when it succeeds or fails.
     */
    fun getTrainingProviders() {
        viewModel.loadTrainingProviders(RequestSource.LEARNER.value)
        viewModel.trainingProvidersLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
                Resource.Status.SUCCESS -> {
                    val data = it.data as ApiResponse
                    val activeProvidersResponse = data.result
                    // The adapter gets the providers sorted ascending by courseCount. For example,
                    // counts [5, 0, 2] display as 0, 2, 5, while the default chosen below is the
                    // provider with 5.
                    trainingProvidersListAdapter.updateTrainingProviders(activeProvidersResponse.providers.sortedBy { t -> t.courseCount })
                    if (viewModel.selectedTrainingProviderLiveData.value == null) {
                        // The default is the first provider in response order, not sorted order,
                        // with courseCount above 0. If no provider has courses, none is
                        // selected.
                        activeProvidersResponse.providers.firstOrNull { t -> t.courseCount > 0 }
                            ?.let { p -> viewModel.selectedTrainingProviderLiveData.value = p }
                    }
                    // Items are requested even when no provider could be selected.
                    loadCatalogItems()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, it.message.orEmpty(), getString(R.string._lms_btn_ok))
                }
            }
        }
    }

    /**
     * The empty-state layout is hidden before the request, so it stays hidden while loading and is
     * shown again only by a successful, empty result.
     */
    fun loadCatalogItems() {
        binding.noCoursesLayout.visibility = View.GONE
        viewModel.loadCatalogItems(7)
        viewModel.catalogItemsLiveData.observe(viewLifecycleOwner) {
            onCatalogItemsLoaded(it)
        }
    }
    /**
     * SUCCESS assumes non-null data whose result is a CatalogItemsResponse; otherwise the !! or
     * the cast throws. An empty item list shows the no-courses layout. Setting
     * isSearchParametersInitialized here enables provider-change handling, and
     * invalidateOptionsMenu refreshes the icons and enabled states for the new items.
     */
    private fun onCatalogItemsLoaded(resource: Resource<out ApiResponse<*>>) {
        when (resource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                val responseData = resource.data!!.result as CatalogItemsResponse
                catalogItemsListAdapter.setItems(responseData.items)

                binding.noCoursesLayout.visibility = if (responseData.items.isEmpty()) View.VISIBLE else View.GONE

                // toList() gives the filter view a copy of the selected refiners, not the view
                // model's mutable list. A null list becomes empty.
                val selectedFilters = viewModel.filtersLiveData.value?.toList().orEmpty()
                binding.filtersView.update(responseData.filters, selectedFilters)
                viewModel.isSearchParametersInitialized.value = true

                requireActivity().invalidateOptionsMenu()
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, resource.message.orEmpty(), getString(R.string._lms_btn_ok))
            }
        }
    }



    /**
     * The directions class of the catalog home fragment builds the action, and the nav controller
     * is found from the recycler view.
     */
    private fun navigateToCourseDetails(catalogItem: CatalogItem) {
        val action = CatalogHomeFragmentDirections.actionCatalogFragmentToCatalogItemDetailsFragment(catalogItem)
        binding.catalogItemsRecyclerView.findNavController().navigate(action)
    }

    /**
     * The current isWishListed flag on the item decides which request is sent.
     */
    private fun toggleWishlist(catalogItem: CatalogItem) {
        if (catalogItem.isWishListed) {
            removeFromWishlist(catalogItem.id)
        } else {
            addToWishlist(catalogItem.id)
        }
    }


    /**
     * On success, only the local item's flag is set and the whole list is redrawn; the catalog is
     * not fetched again. find updates only the first item with that id.
     */
    private fun addToWishlist(itemId: Long) {
        viewModel.addToFavorite(itemId)
        viewModel.addToFavoriteLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    catalogItemsListAdapter.catalogItemsList.find { catalogItem -> catalogItem.id == itemId }?.isWishListed = true
                    catalogItemsListAdapter.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, it.message.orEmpty(), getString(R.string._lms_btn_ok))
                }
            }
        }
    }

    /**
     * Mirrors addToWishlist: on success the first matching item's flag is cleared locally and the
     * list redrawn.
     */
    private fun removeFromWishlist(itemId: Long) {
        viewModel.removeFromFavorite(itemId)
        viewModel.removeFromFavoriteLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    catalogItemsListAdapter.catalogItemsList.find { catalogItem -> catalogItem.id == itemId }?.isWishListed = false
                    catalogItemsListAdapter.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, it.message.orEmpty(), getString(R.string._lms_btn_ok))
                }
            }
        }
    }

    /**
     * The first option follows the item's current wishlist state, followed by SHARE and DETAILS in
     * that order. The chosen option is routed to handleItemOption together with the dialog, which
     * it uses for its context.
     */
    private fun showItemOptions(catalogItem: CatalogItem) {
        buildList {
            add(if (catalogItem.isWishListed) MenuOption.REMOVE_FROM_WISHLIST else MenuOption.ADD_TO_WISHLIST)
            add(MenuOption.SHARE)
            add(MenuOption.DETAILS)
        }.also {
            val fragment = OptionSelectorDialogFragment.newInstance("", it)
            fragment.setOnOptionSelected { option -> handleItemOption(option, catalogItem, fragment) }
            fragment.show(parentFragmentManager, OptionSelectorDialogFragment.tagOf())
        }
    }

    /**
     * SHARE does nothing when no user details are stored. The message uses the user's full name
     * and the selected provider's name, or an empty name if none is selected, and is sent through
     * a chooser started from the dialog. DETAILS reuses the item click callback, so it navigates
     * the same way as a tap. Other options are ignored.
     */
    private fun handleItemOption(option: MenuOption, catalogItem: CatalogItem, dialog: OptionSelectorDialogFragment) {
        when (option) {
            MenuOption.ADD_TO_WISHLIST -> {
                addToWishlist(catalogItem.id)
            }
            MenuOption.REMOVE_FROM_WISHLIST -> {
                removeFromWishlist(catalogItem.id)
            }
            MenuOption.SHARE -> {
                val user = SharedPreferencesUtil.getUserDetails()
                if (user != null) {
                    val shareMessage = catalogItem.buildShareMessage(dialog.requireContext(), user.employeeInfo.fullName, viewModel.selectedTrainingProviderLiveData.value?.name.orEmpty())
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                        type = "text/plain"
                    }
                    dialog.startActivity(Intent.createChooser(sendIntent, dialog.getString(R.string._lms_msg_share_using)))
                }
            }
            MenuOption.DETAILS -> {
                catalogItemsListAdapter.onCatalogItemClick?.invoke(catalogItem)
            }
            else -> {}
        }
    }

    /**
     * Only the filter panel's options are refreshed from the response; the item list reloads only
     * when onFilterApplied fires.
     */
    fun applyRefiners(refiners: ArrayList<CatalogRefiner>) {
        viewModel.loadCatalogFilters(7, refiners)
        viewModel.catalogFiltersLiveData.observe(viewLifecycleOwner) {
            onRefinersLoaded(it)
        }
    }

    /**
     * LOADING shows no progress dialog. A null response or a null result gives the panel an empty
     * filter list through the nullable cast.
     */
    private fun onRefinersLoaded(it: Resource<out ApiResponse<*>>) {
        when (it.status) {
            Resource.Status.LOADING -> {
            }
            Resource.Status.SUCCESS -> {
                val responseData = it.data?.result as CatalogItemsResponse?
                binding.filtersView.update(responseData?.filters ?: emptyList())
            }
            Resource.Status.ERROR -> {
                showAlertDialog(null, it.message.orEmpty(), getString(R.string._lms_btn_ok))
            }
        }
    }

    /**
     * Returns true only when the panel was visible and has now been set to GONE; if it was already
     * hidden, nothing changes and false is returned.
     */
    fun hideFiltersIfVisible(): Boolean {
        if (binding.filtersView.visibility == View.VISIBLE) {
            binding.filtersView.visibility = View.GONE
            return true
        }
        return false
    }

    companion object
}
