/*
 * A vertical panel that shows catalog filters as expandable groups of checkbox or select options
 * and reports the user's choices as lists of CatalogRefiner. update rebuilds the groups from a
 * CatalogFilter list. It keeps only checkbox and select groups that have at least one usable
 * option, and restores earlier choices from the refiners it is given. getSelectedRefiners reads
 * the option items back out of the adapter and turns ticked checkboxes and chosen select values
 * into refiners. The three callbacks hand that list out on option click, on Apply and on Reset.
 * The progress overlay is shown on each option click and stays visible until the next update call
 * hides it.
 */
package com.zaltato.lmslib.ui.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.data.models.CatalogFilter
import com.zaltato.lmslib.data.models.CatalogRefiner
import com.zaltato.lmslib.databinding.CatalogFilterViewBinding
import com.zaltato.lmslib.ui.catalog.viewitems.FilterGroupItem
import com.zaltato.lmslib.ui.catalog.viewitems.FilterOptionItem

class CatalogFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CatalogFilterViewBinding =
        CatalogFilterViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var catalogFilters: List<CatalogFilter>? = null

    /**
     * Holds the top-level group rows; the FastAdapter below wraps it and is the adapter the
     * RecyclerView actually uses.
     */
    private var itemAdapter = ItemAdapter<FilterGroupItem>()
    private var fastItemAdapter = FastAdapter.with(itemAdapter)

    init {
        // Several groups may be open at once, which update relies on when it expands every group.
        fastItemAdapter.getExpandableExtension().isOnlyOneExpandedItem = false

        val filtersRecyclerView = binding.filtersRecyclerView
        filtersRecyclerView.layoutManager = LinearLayoutManager(context)
        filtersRecyclerView.adapter = fastItemAdapter

        // Apply sends whatever is selected at the moment of the click; nothing is cached between
        // clicks.
        binding.applyButton.setOnClickListener {
            this.onFilterApplied?.invoke(getSelectedRefiners())
        }

        // Reset clears both kinds of selection on every option item, the checkbox flag and the
        // chosen select value, then fires onFiltersReset without sending any refiners.
        binding.resetButton.setOnClickListener {
            itemAdapter.adapterItems
                .filterIsInstance<FilterOptionItem>()
                .forEach {
                    it.isSelected = false
                    it.selectedFilterOptionValue = null
                    fastItemAdapter.notifyAdapterDataSetChanged()
                }
            onFiltersReset?.invoke()
        }
    }

    /**
     * All checkbox refiners come first in the result, followed by the select refiners, each group
     * in adapter order. For example, a ticked option with group "level", value "2" and text
     * "Advanced" yields CatalogRefiner("level", "2", "Advanced").
     */
    private fun getSelectedRefiners(): ArrayList<CatalogRefiner> {
        val selectedRefiners = arrayListOf<CatalogRefiner>()

        val filteredOptions = itemAdapter.adapterItems
            .filterIsInstance<FilterOptionItem>()

        // Checked checkbox options
        filteredOptions
            .filter { it.isSelected }
            .forEach {
                // Group, value and text all come from the option's own filterOption.
                with(it.filterOption) {
                    selectedRefiners.add(CatalogRefiner(group, value, text))
                }
            }

        // Options with a chosen select value
        filteredOptions
            .filter { it.selectedFilterOptionValue != null }
            .forEach {
                // Inside with, it still refers to the FilterOptionItem, so the value comes from
                // the chosen select entry while group and text come from the option.
                with(it.filterOption) {
                    selectedRefiners.add(
                        CatalogRefiner(
                            group,
                            it.selectedFilterOptionValue?.value.toString(),
                            text
                        )
                    )
                }
            }

        return selectedRefiners
    }

    /**
     * Fired on every option click with the selection read at that moment.
     */
    var onFilterUpdated: ((selectedRefiners: ArrayList<CatalogRefiner>) -> Unit)? = null
    var onFilterApplied: ((selectedRefiners: ArrayList<CatalogRefiner>) -> Unit)? = null
    var onFiltersReset: (() -> Unit)? = null

    /**
     * The current selection is read before the rebuild replaces the items, so choices carry over
     * to the new filter list.
     */
    fun update(catalogFilters: List<CatalogFilter>) {

        update(
            catalogFilters,
            getSelectedRefiners()
        )
    }

    fun update(
        catalogFilters: List<CatalogFilter>,
        selectedRefiners: List<CatalogRefiner>
    ) {

        this.catalogFilters = catalogFilters

        // Replaces all rows; every option item is created fresh and takes its state only from
        // selectedRefiners.
        itemAdapter.setNewList(
            catalogFilters
                .filter {
                    // Groups with any other input type are dropped entirely.
                    listOf(
                        CatalogFilter.InputType.CHECKBOX,
                        CatalogFilter.InputType.SELECT
                    ).contains(it.inputType)
                }
                .filter {
                    // A group survives only if it has a checkbox entry with count above 0 or any
                    // select entry, so a group whose checkboxes all have count 0 disappears.
                    it
                        .data
                        .any {
                            (it.inputType == CatalogFilter.InputType.CHECKBOX && it.count > 0) ||
                                it.inputType == CatalogFilter.InputType.SELECT
                        }
                }
                .map { filterGroup ->
                    FilterGroupItem()
                        .withFilterGroup(filterGroup)
                        .apply {
                            // The same rule as the group filter, now applied per option, so
                            // zero-count checkboxes never become rows.
                            this.subItems.addAll(
                                    filterGroup
                                        .data
                                        .filter {
                                            (it.inputType == CatalogFilter.InputType.CHECKBOX && it.count > 0) ||
                                                    it.inputType == CatalogFilter.InputType.SELECT
                                        }
                                        .map {
                                            FilterOptionItem()
                                                .withFilterOption(it)
                                                .withParent(this)
                                                .apply {
                                                    // The view's context must be an AppCompatActivity;
                                                    // otherwise this cast throws.
                                                    fragmentManager = (context as AppCompatActivity).supportFragmentManager

                                                    // The branch follows the group's input type, not the
                                                    // option's. For a select, the last refiner with
                                                    // matching group and text supplies a value. The
                                                    // first option whose value string equals it is
                                                    // chosen, so a refiner ("lang", "fr", "Language")
                                                    // picks the option with value "fr". If nothing
                                                    // matches, the value stays null.
                                                    if (filterGroup.inputType != CatalogFilter.InputType.CHECKBOX) {
                                                        selectedFilterOptionValue = (
                                                            it
                                                                .options
                                                                .firstOrNull { option ->
                                                                    option.value.toString() ==
                                                                        selectedRefiners
                                                                            .lastOrNull { r ->
                                                                                r.group == it.group &&
                                                                                    r.text == it.text
                                                                            }
                                                                            ?.value
                                                                }
                                                        )
                                                    } else {
                                                        // A checkbox is ticked only when some refiner
                                                        // matches its group, value and text exactly.
                                                        isSelected =
                                                            selectedRefiners
                                                                .any { r ->
                                                                    r.group == it.group &&
                                                                        r.value == it.value &&
                                                                        r.text == it.text
                                                                }
                                                    }

                                                    // Reports the selection, then shows the progress
                                                    // overlay until update runs again; returning true
                                                    // tells FastAdapter the click was consumed.
                                                    onPreItemClickListener = { v, item, pos, id ->
                                                        onFilterUpdated?.invoke(getSelectedRefiners())

                                                        binding.progressBarLayout.visibility = View.VISIBLE

                                                        true
                                                    }
                                                }
                                        }
                                )
                        }
                }
        )

        // Opens every group so all option rows are visible after each rebuild.
        fastItemAdapter.getExpandableExtension().expand()

        binding.progressBarLayout.visibility = View.GONE
    }
}
