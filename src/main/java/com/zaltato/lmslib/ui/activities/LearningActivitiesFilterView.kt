/*
 * Shows a filter panel with three expandable groups, for type, priority and status, each listing
 * LookupEntity options through FastAdapter. update must run before the reset button is used,
 * because it fills the lateinit option lists and rebuilds every group. Option clicks record one
 * choice per group, and Apply hands the three current choices, each possibly null, to
 * onFilterApplied. Reset clears the choices, rebuilds the groups through update, then calls
 * onFiltersReset.
 */
package com.zaltato.lmslib.ui.activities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.databinding.LearningActivitiesFilterViewBinding
import com.zaltato.lmslib.ui.activities.viewitems.LearningActivityFilterGroupItem
import com.zaltato.lmslib.ui.activities.viewitems.LearningActivityFilterOptionItem

class LearningActivitiesFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout attached to this LinearLayout, so the view has its children as soon as
     * it is constructed.
     */
    private val binding: LearningActivitiesFilterViewBinding =
        LearningActivitiesFilterViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * itemAdapter holds the group list. fastItemAdapter wraps it and is the adapter attached to
     * the RecyclerView.
     */
    private lateinit var itemAdapter: ItemAdapter<LearningActivityFilterGroupItem>
    private lateinit var fastItemAdapter: FastAdapter<LearningActivityFilterGroupItem>

    /**
     * These hold the last lists passed to update so that reset can rebuild the groups on its own.
     * Reading them before any update throws UninitializedPropertyAccessException.
     */
    private lateinit var learningActivityTypes : List<LookupEntity>
    private lateinit var coursePriorities: List<LookupEntity>
    private lateinit var enrollmentTrackingStatuses: List<LookupEntity>

    /**
     * These hold the current choice for each group. Null means no filter on that group.
     */
    private var selectedLearningActivityType: LookupEntity? = null
    private var selectedCoursePriority: LookupEntity? =  null
    private var selectedEnrollmentStatus: LookupEntity? = null

    /**
     * Receives type, priority and status, in that order.
     */
    var onFilterApplied: ((LookupEntity?, LookupEntity?, LookupEntity?) -> Unit)? = null
    var onFiltersReset: (() -> Unit)? = null

    init {
        binding.filtersRecyclerView.apply {
            itemAdapter = ItemAdapter()
            fastItemAdapter = FastAdapter.with(itemAdapter)
            // Lets several groups stay open at once. Together with the expand() call at the end of
            // update, this keeps all three groups' options visible.
            fastItemAdapter.getExpandableExtension().isOnlyOneExpandedItem = false
            layoutManager = LinearLayoutManager(context)
            adapter = fastItemAdapter
        }

        binding.applyButton.setOnClickListener {
            // Passes the current choices as they stand. Nothing is cleared or rebuilt here.
            onFilterApplied?.invoke(selectedLearningActivityType, selectedCoursePriority, selectedEnrollmentStatus)
        }

        binding.resetButton.setOnClickListener {
            selectedLearningActivityType = null
            selectedCoursePriority = null
            selectedEnrollmentStatus = null
            // Rebuilding with null choices leaves every option unselected.
            update(learningActivityTypes, selectedLearningActivityType,
                coursePriorities, selectedCoursePriority,
                enrollmentTrackingStatuses, selectedEnrollmentStatus)
            // Fires after the list is rebuilt, so the listener sees the cleared view.
            onFiltersReset?.invoke()
        }
    }

    fun update(
        learningActivityTypes: List<LookupEntity>,
        selectedLearningActivityType: LookupEntity?,
        coursePriorities: List<LookupEntity>,
        selectedCoursePriority: LookupEntity?,
        enrollmentTrackingStatuses: List<LookupEntity>,
        selectedEnrollmentStatus: LookupEntity?
    ) {
        // The lists and choices are stored first so the reset button can later rebuild from the
        // same data.
        this.learningActivityTypes = learningActivityTypes
        this.selectedLearningActivityType = selectedLearningActivityType
        this.coursePriorities = coursePriorities
        this.selectedCoursePriority = selectedCoursePriority
        this.enrollmentTrackingStatuses = enrollmentTrackingStatuses
        this.selectedEnrollmentStatus = selectedEnrollmentStatus

        // Always three groups, in this order. If an option list is empty, its group has a title
        // and no options.
        val items = mutableListOf<LearningActivityFilterGroupItem>()


        items.add(LearningActivityFilterGroupItem()
            .withTitle(context.getString(R.string._lms_label_type))
            .apply {
                // Each option names this group as its parent so the expandable extension can nest
                // it under the group.
                subItems.addAll(learningActivityTypes.map { opt ->
                    LearningActivityFilterOptionItem()
                        .withOption(opt)
                        .withParent(this)
                        .apply {
                            // Matching is by equal key, not by identity. For example, a selected
                            // entity with key 3 marks the option whose key is 3 even when it is a
                            // different object.
                            isSelected = selectedLearningActivityType != null &&
                                    selectedLearningActivityType!!.key == opt.key
                            // Sets the type choice from the item's isSelected state when the
                            // listener runs: a selected item stores its option, otherwise the
                            // choice becomes null. Returning true reports the click as handled.
                            setClickListener { v, adapter, item, p ->
                                this@LearningActivitiesFilterView.selectedLearningActivityType = when (item.isSelected) {
                                    true -> item.filterOption
                                    else -> null
                                }
                                true
                            }
                        }
                })
            })

        items.add(LearningActivityFilterGroupItem()
            .withTitle(context.getString(R.string._lms_label_priority))
            .apply {
                subItems.addAll(coursePriorities.map { opt ->
                    LearningActivityFilterOptionItem()
                        .withOption(opt)
                        .withParent(this)
                        .apply {
                            // Uses the same key match as the type group.
                            isSelected = selectedCoursePriority != null &&
                                    selectedCoursePriority!!.key == opt.key
                            // Uses the same rule for priority. Only this group's choice changes,
                            // so the choices in the other groups are kept.
                            setClickListener { v, adapter, item, p ->
                                this@LearningActivitiesFilterView.selectedCoursePriority = when (item.isSelected) {
                                    true -> item.filterOption
                                    else -> null
                                }
                                true                            }
                        }
                })
            })

        items.add(LearningActivityFilterGroupItem()
            .withTitle(context.getString(R.string._lms_label_status))
            .apply {
                subItems.addAll(enrollmentTrackingStatuses.map { opt ->
                    LearningActivityFilterOptionItem()
                        .withOption(opt)
                        .withParent(this)
                        .apply {
                            // Uses the same key match as the type group.
                            isSelected = selectedEnrollmentStatus != null &&
                                    selectedEnrollmentStatus!!.key == opt.key
                            // Uses the same rule for status. Only the status choice is affected.
                            setClickListener { v, adapter, item, p ->
                                this@LearningActivitiesFilterView.selectedEnrollmentStatus = when (item.isSelected) {
                                    true -> item.filterOption
                                    else -> null
                                }
                                true                            }
                        }
                })
            })

        // Replaces the whole list, so earlier items and their click listeners are dropped.
        itemAdapter.setNewList(items)
        // Expands every group after the list is set, so options show without tapping the group
        // titles.
        fastItemAdapter.getExpandableExtension().expand()
    }
}
