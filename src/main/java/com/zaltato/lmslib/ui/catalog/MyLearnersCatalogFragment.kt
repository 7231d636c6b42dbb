/*
 * Shows the catalog that a manager browses for their learners. A training provider chooses the
 * category tree, and a category, the search key and the filter panel reload the listed catalog
 * items. Loading runs as a chain: onCreateView loads the providers, their success picks a default
 * provider and loads categories, and that success picks a default category and loads the items.
 * All selections and filters are kept in CatalogViewModel LiveData. Once the first item load
 * succeeds, isSearchParametersInitialized becomes true, and from then on the observers set in
 * onViewCreated rerun the chain when the user changes the provider or the category.
 */
package com.zaltato.lmslib.ui.catalog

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
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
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
import com.zaltato.lmslib.data.models.CatalogRefiner
import com.zaltato.lmslib.data.models.Category
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.databinding.CategoryListItemBinding
import com.zaltato.lmslib.databinding.MyLearnersCatalogFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog

class MyLearnersCatalogFragment : BaseFragment() {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so onCreateView and onViewCreated get
     * the same instance, and the selections held in its LiveData survive view rebuilds within it.
     */
    private lateinit var viewModel: CatalogViewModel

    private lateinit var trainingProvidersListAdapter: TrainingProvidersListAdapter
    private lateinit var catalogItemsListAdapter: CatalogItemsListAdapter
    /**
     * The category tree: itemAdapter holds the top-level CategoryItem rows, and fastItemAdapter
     * wraps it with the expandable extension that shows sub items. CategoryItem uses
     * fastItemAdapter to find its own position.
     */
    private lateinit var fastItemAdapter: FastAdapter<CategoryItem>
    private lateinit var itemAdapter: ItemAdapter<CategoryItem>

    private lateinit var binding: MyLearnersCatalogFragmentBinding

    /**
     * Runs again on each invalidateOptionsMenu call, so the filter icon follows the stored
     * refiners. The selected icon shows when at least one refiner is stored, and a null list
     * counts as empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.my_learners_catalog, menu)
        val actionFilter = menu.findItem(R.id.actionFilter)
        actionFilter.setIcon(
            if ((viewModel.filtersLiveData.value ?: arrayListOf()).size > 0) R.drawable._lms_ic_action_filter_selected
            else R.drawable._lms_ic_action_filter
        )
        // Filtering is offered only when hasCatalogItems reports items. loadCatalogItems
        // invalidates the menu after each successful load to refresh this state.
        menu.findItem(R.id.actionFilter).isEnabled = viewModel.hasCatalogItems()
    }

    /**
     * The filter action only shows or hides the filter panel. The super result is returned, so the
     * item is not reported as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionFilter -> {
                toggleFilters()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CatalogViewModel::class.java]

        // A provider change resets the filters and the category and then reloads categories.
        // Before isSearchParametersInitialized is true, the default picked in getTrainingProviders
        // is ignored here, because that path loads categories itself.
        viewModel.selectedTrainingProviderLiveData.observe(viewLifecycleOwner) { trainingProvider ->
            if (viewModel.isSearchParametersInitialized.value == true && trainingProvider != null) {
                viewModel.filtersLiveData.setValue(ArrayList())
                requireActivity().invalidateOptionsMenu()
                // Clearing the category lets loadCategories pick the first category of the new
                // provider.
                viewModel.selectedCategoryLiveData.setValue(null)
                loadCategories()
            }
        }

        // Reloads items for a picked category, but only after the first load has completed. A null
        // category, as set on a provider change, loads nothing.
        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) { category ->
            if (viewModel.isSearchParametersInitialized.value == true && category != null) {
                loadCatalogItems()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this)[CatalogViewModel::class.java]
        // Reset before any load so that the onViewCreated observers ignore the default selections
        // made by the first load chain.
        viewModel.isSearchParametersInitialized.setValue(false)

        setHasOptionsMenu(true)

        binding = MyLearnersCatalogFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // initViews runs right after this call. Observers tied to viewLifecycleOwner are not
        // called before the view is started, so the adapters exist by the time results arrive.
        getTrainingProviders()
        initViews()

        return binding.root
    }

    /**
     * Requests the providers for the manager source. On success it shows them sorted by name,
     * picks a default and loads categories. On error it closes the progress dialog and shows the
     * message in an alert, or an empty message if there is none.
     */
    private fun getTrainingProviders() {
        viewModel.loadTrainingProviders(RequestSource.MANAGER.value)
        viewModel.trainingProvidersLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val trainingProviderResponse =
                        it.data?.result

                    trainingProvidersListAdapter.updateTrainingProviders(
                        trainingProviderResponse!!.providers.sortedBy { trainingProvider -> trainingProvider.name }
                    )

                    // A default is picked only when nothing is selected, so a user's choice
                    // survives a reload. If no provider has a course count above zero, none is
                    // selected.
                    if (viewModel.selectedTrainingProviderLiveData.value == null) {
                        // The default comes from the response order, not from the sorted list. For
                        // providers C (5 courses), A (0), B (2) in that order, C is chosen,
                        // although A is listed first.
                        trainingProviderResponse.providers.firstOrNull { trainingProvider -> trainingProvider.courseCount > 0 }
                            ?.let { trainingProvider -> viewModel.selectedTrainingProviderLiveData.setValue(trainingProvider) }
                    }

                    // Categories load even when no provider could be selected.
                    loadCategories()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }
                Resource.Status.LOADING -> showProgressDialog()
            }
        }
    }

    private fun initViews() {
        binding.trainingProvidersRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            trainingProvidersListAdapter = TrainingProvidersListAdapter().apply {
                // Selecting a provider also closes the provider list. The reload comes from the
                // selectedTrainingProviderLiveData observer.
                onTrainingProviderClick = { trainingProvider ->
                    viewModel.selectedTrainingProviderLiveData.setValue(trainingProvider)
                    toggleTrainingProviders()
                }
            }
            adapter = trainingProvidersListAdapter
        }

        binding.catalogItemsRecyclerView.apply recyclerView@{
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            catalogItemsListAdapter = CatalogItemsListAdapter().apply {
                // Opens the item details with isManagerView set to true.
                onCatalogItemClick = { catalogItem ->
                    this@recyclerView.findNavController()
                        .navigate(CatalogHomeFragmentDirections
                            .actionCatalogFragmentToCatalogItemDetailsFragment(catalogItem = catalogItem, isManagerView = true))
                }
            }
            adapter = catalogItemsListAdapter
        }

        binding.categoriesRecyclerView.apply {
            itemAdapter = ItemAdapter()
            fastItemAdapter = FastAdapter.with(itemAdapter)
            // Lets several branches of the tree be open at the same time.
            fastItemAdapter.getExpandableExtension().isOnlyOneExpandedItem = false
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastItemAdapter
        }

        binding.filtersView.apply {
            // Applying stores the refiners, closes the panel, reloads the items and refreshes the
            // menu icon.
            onFilterApplied = { refiners ->
                viewModel.filtersLiveData.setValue(refiners)
                toggleFilters()
                loadCatalogItems()

                requireActivity().invalidateOptionsMenu()
            }
            // Resetting or changing a refiner only fetches the filter options that match those
            // refiners. The item list reloads only when the filters are applied.
            onFiltersReset = { refreshFilteredItems(arrayListOf()) }
            onFilterUpdated = { refreshFilteredItems(it) }
        }

        binding.searchEditText.apply {
            // The search key reloads the items and hides the keyboard. Returning true marks the
            // action as handled, and any other action falls through to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadCatalogItems()

                    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)

                    true
                } else {
                    false
                }
            }

            // Clear icon at the end of the search field, only visible while there is text
            val clearDrawable = compoundDrawablesRelative[2]
            // Alpha 0 hides the icon but keeps its space, so the text width does not jump when the
            // icon appears. The starting state follows any text already in the field.
            clearDrawable?.alpha = if (text!!.isNotEmpty()) 0xFF else 0
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Shows the icon only while the field has text.
                    clearDrawable?.alpha = if (s.isNullOrEmpty()) 0 else 0xFF
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })

            // A touch on the clear icon empties the search and reloads the items
            setOnTouchListener { view: View, motionEvent: MotionEvent ->
                if (binding.searchEditText.text!!.isNotEmpty() &&
                    motionEvent.x >= binding.searchEditText.width - binding.searchEditText.totalPaddingEnd
                ) {
                    // Only the release clears.
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        // performClick is called because this listener consumes the touch, so
                        // click handling stays consistent for accessibility services.
                        binding.searchEditText.text!!.clear()
                        view.performClick()

                        loadCatalogItems()
                    }
                    // While there is text, every event in the icon area is consumed, so it never
                    // reaches the field's own touch handling. The area starts totalPaddingEnd from
                    // the right edge: with a width of 400 and a padding of 60, it covers x of 340
                    // or more.
                    true
                } else {
                    // Touches elsewhere, and any touch while the field is empty, go on to the
                    // field as usual.
                    false
                }
            }
        }

        binding.searchTrainingProvidersEditText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Narrows the provider list to the typed text through the adapter's Filter,
                    // filtering again on each edit.
                    trainingProvidersListAdapter.filter.filter(s)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
        }
    }

    /**
     * Loads the categories and shows them as a tree. On success the first top-level category
     * becomes the default when none is selected, and then the items load. A response without a
     * result leaves both the list and the selection unchanged.
     */
    fun loadCategories() {
        viewModel.loadCategories()
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val apiResponse = it.data

                    apiResponse?.result?.let { categories ->
                        itemAdapter.setNewList(buildCategoryItems(categories))

                        if (viewModel.selectedCategoryLiveData.value == null) {
                            // With an empty category list this stores null, which the category
                            // observer ignores.
                            viewModel.selectedCategoryLiveData.setValue(categories.firstOrNull())
                        }

                        loadCatalogItems()
                    }
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }
                Resource.Status.LOADING -> showProgressDialog()
            }
        }
    }

    /**
     * Returns whether the panel was open and has now been hidden, so a caller can tell whether
     * there was anything to close.
     */
    fun hideFilters(): Boolean {
        if (binding.filtersView.visibility == View.VISIBLE) {
            binding.filtersView.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * Switches between VISIBLE and GONE. A panel that is INVISIBLE becomes GONE.
     */
    private fun toggleFilters() {
        binding.filtersView.visibility =
            if (binding.filtersView.visibility == View.GONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Fetches the filter options for the given refiners, using the same refiner type 6 as the item
     * load, and hands them to the filter panel. A missing result shows no options. No progress
     * dialog is shown while this loads.
     */
    private fun refreshFilteredItems(refiners: ArrayList<CatalogRefiner>) {
        viewModel.loadCatalogFilters(6, refiners)
        viewModel.catalogFiltersLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val apiResponse = resource.data
                    val catalogPageResponse = apiResponse?.result

                    binding.filtersView.update(catalogFilters = catalogPageResponse?.filters ?: listOf())
                }
                Resource.Status.ERROR ->
                    showAlertDialog(null, message = resource.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                Resource.Status.LOADING -> Unit
            }
        }
    }

    /**
     * Toggles the provider list and its search field together. Each one flips on its own state, so
     * they stay in step only while both start out alike.
     */
    fun toggleTrainingProviders() {
        binding.trainingProvidersRecyclerView.visibility =
            if (binding.trainingProvidersRecyclerView.visibility == View.GONE) View.VISIBLE
            else View.GONE

        binding.searchTrainingProvidersEditText.visibility =
            if (binding.searchTrainingProvidersEditText.visibility != View.GONE) View.GONE
            else View.VISIBLE
    }

    // region categories
    fun toggleCategories() {
        // Shows or hides the category tree. A click on any category hides it again.
        binding.categoriesRecyclerView.visibility =
            if (binding.categoriesRecyclerView.visibility == View.GONE) View.VISIBLE
            else View.GONE
    }

    /**
     * A row of the category tree that holds its sub items directly; the expandable extension opens
     * and closes these rows. It is an inner class so that its toggle can reach fastItemAdapter.
     */
    inner class CategoryItem: AbstractBindingItem<CategoryListItemBinding>(), ISubItem<BindingViewHolder<CategoryListItemBinding>>, IExpandable<BindingViewHolder<CategoryListItemBinding>>, IClickable<CategoryItem> {

        var category: Category? = null

        override var parent: IParentItem<*>? = null
        /**
         * A click on the row does not expand it. Only the toggle icon opens or closes the branch,
         * while a click on the row selects the category.
         */
        override var isAutoExpanding = false
        override var isExpanded = false

        override var subItems = mutableListOf<ISubItem<*>>()

        override var onPreItemClickListener: ((v: View?, adapter: IAdapter<CategoryItem>, item: CategoryItem, position: Int) -> Boolean)? = null

        /**
         * Rotates the toggle of an item with sub items, then passes the click on to the listener set by
         * [setOnClickListener]; without one the click counts as consumed.
         */
        override var onItemClickListener: ((v: View?, adapter: IAdapter<CategoryItem>, item: CategoryItem, position: Int) -> Boolean)? =
            { view, adapter, item, position ->
                if (item.subItems.isNotEmpty() && view != null) {
                    // With auto expanding off, a click on the row leaves isExpanded unchanged, so
                    // this only turns the toggle to match the state: 0 degrees when closed, 180
                    // when open.
                    val toggle = view.findViewById<View?>(R.id.img_toggle)
                    if (toggle != null) {
                        if (!item.isExpanded) {
                            ViewCompat.animate(toggle).rotation(0F).start()
                        } else {
                            ViewCompat.animate(toggle).rotation(180F).start()
                        }
                    }
                }

                mOnClickListener?.invoke(view, adapter, item, position) ?: true
            }

        /**
         * Set for each row by buildCategoryItems. When it is null, onItemClickListener reports the
         * click as handled.
         */
        private var mOnClickListener: ((view: View?, adapter: IAdapter<CategoryItem>, item: CategoryItem, position: Int) -> Boolean)? = null

        /**
         * Used as the view type, so all category rows share one holder type.
         */
        override val type: Int
            get() = R.id.list_item_category

        /**
         * Binds the data to this item
         *
         * @param binding the binding for this item
         * @param payloads
         */
        override fun bindView(binding: CategoryListItemBinding, payloads: List<Any>) {
            super.bindView(binding, payloads)

            // Stops any animation left over from a recycled row.
            binding.root.clearAnimation()

            binding.sectionLabel.text = category?.name ?: ""

            binding.imgToggle.apply {
                // INVISIBLE rather than GONE, so the toggle keeps its layout space on rows without
                // sub items.
                if (subItems.isEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                }

                // Looks up this row's current adapter position from the identifier set in
                // withCategory and toggles it. After the toggle, isExpanded holds the new state,
                // so the icon turns to 180 degrees when the row opens and back to 0 when it
                // closes.
                setOnClickListener { view ->
                    fastItemAdapter.getExpandableExtension().toggleExpandable(fastItemAdapter.getPosition(identifier))

                    if (!isExpanded) {
                        ViewCompat.animate(view).rotation(0F).start()
                    } else {
                        ViewCompat.animate(view).rotation(180F).start()
                    }
                }
            }

            // Sets the angle without animation, so a row that is bound again matches its state.
            if (isExpanded) {
                binding.imgToggle.rotation = 180F
            } else {
                binding.imgToggle.rotation = 0F
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
        ): CategoryListItemBinding {
            return CategoryListItemBinding.inflate(inflater, parent, false)
        }

        override fun unbindView(binding: CategoryListItemBinding) {
            super.unbindView(binding)

            // Clears the label and any running toggle animation before the holder is reused.
            binding.sectionLabel.text = null
            binding.imgToggle.clearAnimation()
        }

        fun withCategory(category: Category): CategoryItem {
            this.category = category
            // The position lookup in bindView relies on this identifier, so category ids need to
            // be distinct for the right row to be toggled.
            identifier = category.id.toLong()

            return this
        }

        fun setOnClickListener(listener: ((view: View?, adapter: IAdapter<CategoryItem>, item: CategoryItem, position: Int) -> Boolean)?) {
            mOnClickListener = listener
        }
    }

    /**
     * Turns a category tree into CategoryItem rows recursively, linking each child to its parent
     * item. For A with children A1 and A2, plus B, two top-level items are returned, and A's item
     * holds two sub items whose parent is A's item. Every item at any depth selects its category
     * and closes the tree when clicked.
     */
    fun buildCategoryItems(
        categories: List<Category>,
        parentItem: CategoryItem? = null
    ): List<CategoryItem> {
        if (categories.isEmpty()) return emptyList()

        return categories.map { category ->
            CategoryItem()
                .withCategory(category)
                .also { catItem ->
                    catItem.parent = parentItem
                    // Children are built after this item exists, so they can point to it as their
                    // parent.
                    catItem.subItems.addAll(buildCategoryItems(category.subItems, catItem))
                    catItem.setOnClickListener { _, _, item, _ ->
                        viewModel.selectedCategoryLiveData.setValue(item.category)
                        toggleCategories()

                        // Returning true marks the click as handled.
                        true
                    }
                }
        }
    }
    // endregion

    private fun loadCatalogItems() {
        // Hides the empty-state message while loading, so an old one does not stay visible during
        // the request.
        binding.noCoursesLayout.visibility = View.GONE

        // Uses refiner type 6, the same type that refreshFilteredItems uses.
        viewModel.loadCatalogItems(refinerType = 6)

        viewModel.catalogItemsLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()

                    val catalogPageResponse = response.data?.result

                    catalogItemsListAdapter.setItems(catalogPageResponse!!.items)

                    // The empty-state message shows only when the response has no items. The list
                    // is replaced as a whole in either case.
                    binding.noCoursesLayout.visibility =
                        if (catalogPageResponse.items.isEmpty()) View.VISIBLE else View.GONE

                    // The panel gets the returned filter options and a copy of the stored
                    // refiners, so it can mark the chosen ones.
                    binding.filtersView.update(catalogFilters = catalogPageResponse.filters, selectedRefiners = viewModel.filtersLiveData.value?.toList() ?: listOf())

                    // From this point on, the provider and category observers reload the catalog
                    // when the user changes a selection.
                    viewModel.isSearchParametersInitialized.setValue(true)

                    // Rebuilds the menu so that the filter action is enabled once items exist.
                    requireActivity().invalidateOptionsMenu()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, message = response.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }
                Resource.Status.LOADING -> showProgressDialog()
            }
        }
    }

    companion object
}
