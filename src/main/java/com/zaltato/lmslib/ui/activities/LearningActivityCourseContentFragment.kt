/*
 * Shows a learning activity's course content as an expandable list of sections with their units,
 * and opens a tapped unit in a screen chosen by its media type. onCreateView reads the fragment
 * arguments, starts loading both the learning activity and its course content through the view
 * model, and observes both live data streams. A successful content load rebuilds the list from the
 * view model's current value, wrapping each section in a SectionItem whose sub items are
 * UnitItems. Each unit's click listener goes through onUnitClicked, which opens a unit only when
 * it is first in order or the unit before it is completed. A rebuild records which section
 * positions were expanded and expands the same positions again shortly afterwards on the UI
 * thread.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CourseContent
import com.zaltato.lmslib.data.models.CourseContent.Section
import com.zaltato.lmslib.data.models.CourseContent.Section.Unit
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.enums.ContentMediaType
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.databinding.CourseSectionListItemBinding
import com.zaltato.lmslib.databinding.CourseSectionUnitListItemBinding
import com.zaltato.lmslib.databinding.LearningActivityCourseContentFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import java.util.Timer
import java.util.TimerTask

class LearningActivityCourseContentFragment : BaseFragment() {
    /**
     * A list row for one course section. Its sub items are the section's units, so the FastAdapter
     * expandable extension can show or hide them under it.
     */
    open class SectionItem :
        AbstractBindingItem<CourseSectionListItemBinding>(),
        IExpandable<BindingViewHolder<CourseSectionListItemBinding>>,
        ISubItem<BindingViewHolder<CourseSectionListItemBinding>>,
        IClickable<SectionItem> {

        companion object {
            @JvmStatic
            fun onSectionClicked(
                self: SectionItem,
                v: View?,
                adapter: IAdapter<SectionItem>,
                item: SectionItem,
                position: Int
            ): Boolean {
                // The chevron is only animated for sections that have units, since rows without
                // units hide it in bindView.
                if (item.subItems.isNotEmpty()) {
                    if (v != null) {
                        val chevronImgView = v.findViewById<View>(R.id.img_toggle)
                        if (chevronImgView != null) {
                            // The rotation follows item.isExpanded as read at this moment: 180
                            // degrees when expanded and 0 when collapsed, the same mapping
                            // bindView uses.
                            if (!item.isExpanded) {
                                ViewCompat.animate(chevronImgView).rotation(0f).start()
                            } else {
                                ViewCompat.animate(chevronImgView).rotation(180f).start()
                            }
                        }
                    }
                }
                // Hands the click to the stored listener when one is set; with none, the click is
                // reported as handled by returning true.
                return self.mOnClickListener?.invoke(v, adapter, item, position) ?: true
            }
        }

        /** the section  object this item represents  */
        private var section: Section? = null
        override var parent: IParentItem<*>? = null
        override var subItems: MutableList<ISubItem<*>> = mutableListOf()
        /**
         * Lets the expandable extension expand or collapse this section when its row is clicked.
         */
        override val isAutoExpanding: Boolean = true
        override var isExpanded: Boolean = false
        private var mOnClickListener: ((v: View?, adapter: IAdapter<SectionItem>, item: SectionItem, position: Int) -> Boolean)? =
            null
        /**
         * The default listener passes this item as self, so onSectionClicked can reach the private
         * mOnClickListener.
         */
        override var onItemClickListener: ((v: View?, adapter: IAdapter<SectionItem>, item: SectionItem, position: Int) -> Boolean)? =
            { v: View?, adapter: IAdapter<SectionItem>, item: SectionItem, position: Int ->
                onSectionClicked(this, v, adapter, item, position)
            }

        /**
         * defines the type defining this item. must be unique. preferably an id
         * @return the type
         */
        override val type: Int
            get() = R.id.list_item_course_section_id

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): CourseSectionListItemBinding {
            // Inflated without attaching to the parent; the RecyclerView attaches the row itself.
            return CourseSectionListItemBinding.inflate(inflater, parent, false)
        }

        override fun bindView(
            binding: CourseSectionListItemBinding,
            payloads: List<Any>
        ) {
            super.bindView(binding, payloads)

            // Views are recycled, so an animation left over from another row is cleared before
            // binding.
            binding.root.clearAnimation()
            // A SectionItem that never received withSection shows an empty title.
            binding.sectionLabel.text = section?.title ?: ""

            // configure visibility
            if (subItems.isEmpty()) {
                // INVISIBLE rather than GONE keeps the chevron's space, so section titles line up
                // whether or not the section has units.
                binding.imgToggle.visibility = View.INVISIBLE
            } else {
                binding.imgToggle.visibility = View.VISIBLE
            }

            // The rotation is set directly, without animating, so a recycled row shows the right
            // chevron state straight away.
            if (isExpanded) {
                binding.imgToggle.rotation = 180f
            } else {
                binding.imgToggle.rotation = 0f
            }
        }

        override fun unbindView(binding: CourseSectionListItemBinding) {
            super.unbindView(binding)
            binding.sectionLabel.text = null
            // Clears the text and any running chevron animation so nothing stale carries over when
            // the row is reused.
            binding.imgToggle.clearAnimation()
        }

        /**
         * Always null, and assignments are ignored.
         */
        override var onPreItemClickListener: ((v: View?, adapter: IAdapter<SectionItem>, item: SectionItem, position: Int) -> Boolean)?
            get() = null
            set(_) {}

        // only sections without units are selectable
        override var isSelectable: Boolean
            get() = subItems.isEmpty()
            set(_) {}

        /**
         * Builder style: stores the section and returns the same item so calls can be chained.
         */
        fun withSection(courseSection: CourseContent.Section): SectionItem {
            section = courseSection
            return this
        }
    }

    /**
     * A list row for one unit inside a section. It is a leaf sub item with no children of its own.
     */
    open class UnitItem :
        AbstractBindingItem<CourseSectionUnitListItemBinding>(),
        ISubItem<BindingViewHolder<CourseSectionUnitListItemBinding>>,
        IClickable<UnitItem> {

        companion object {
            @JvmStatic
            fun onUnitItemClicked(
                self: UnitItem,
                v: View?,
                adapter: IAdapter<UnitItem>,
                item: UnitItem,
                position: Int
            ): Boolean {
                // Runs the listener set through setOnClickListener; with none, returns true so the
                // click counts as handled.
                return self.mOnClickListener?.invoke(v, adapter, item, position) ?: true
            }
        }

        override var parent: IParentItem<*>? = null
        private var mOnClickListener: ((v: View?, adapter: IAdapter<UnitItem>, item: UnitItem, position: Int) -> Boolean)? =
            null
        override var onItemClickListener: ((v: View?, adapter: IAdapter<UnitItem>, item: UnitItem, position: Int) -> Boolean)? =
            { v: View?, adapter: IAdapter<UnitItem>, item: UnitItem, position: Int ->
                onUnitItemClicked(this, v, adapter, item, position)
            }
        /**
         * Must be set through withUnit before bindView or onUnitClicked read it, otherwise Kotlin
         * throws UninitializedPropertyAccessException.
         */
        lateinit var sectionUnit: Unit

        /** Defines the type defining this item. must be unique. preferably an id
         * @return the type
         */
        override val type: Int
            get() = R.id.list_item_course_section_unit_id

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): CourseSectionUnitListItemBinding {
            return CourseSectionUnitListItemBinding.inflate(inflater, parent, false)
        }

        override fun bindView(
            binding: CourseSectionUnitListItemBinding,
            payloads: List<Any>
        ) {
            super.bindView(binding, payloads)
            binding.unitTitleLabel.text = sectionUnit.title
            // The completed icon shows only for COMPLETED progress; INVISIBLE keeps its space so
            // rows stay aligned.
            binding.completedIcon.visibility =
                if (sectionUnit.progressCompletionStatus == ProgressCompletionStatus.COMPLETED) View.VISIBLE else View.INVISIBLE

            // obtain content media type
            val mediaType: ContentMediaType = sectionUnit.mediaTypeID

            // build the type/contentTitle label
            binding.unitTypeLabel.text =
                if (sectionUnit.contentTimeInMinutes > 0) "${
                    binding.root.context.getString(
                        mediaType.titleResId
                    )
                } - ${
                    binding.root.rootView.context.getString(
                        R.string._lms_label_x_minutes_short,
                        sectionUnit.contentTimeInMinutes
                    )
                }"
                else "${binding.root.context.getString(mediaType.titleResId)}"

            // The row icon comes from the media type's own drawable resource.
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    mediaType.iconResId
                )
            )
        }

        override fun unbindView(binding: CourseSectionUnitListItemBinding) {
            super.unbindView(binding)
            // Text is cleared so a recycled row never briefly shows another unit's title or type.
            binding.unitTitleLabel.text = null
            binding.unitTypeLabel.text = null
        }

        // units are never selectable
        override var isSelectable: Boolean
            get() = false
            set(_) {}

        override var onPreItemClickListener: ((v: View?, adapter: IAdapter<UnitItem>, item: UnitItem, position: Int) -> Boolean)?
            get() = null
            set(_) {}

        /**
         * Links the unit back to the section item that holds it in subItems; returns this for
         * chaining.
         */
        fun withParent(parent: IParentItem<*>): UnitItem {
            this.parent = parent
            return this
        }

        fun withUnit(courseContentUnit: Unit): UnitItem {
            this.sectionUnit = courseContentUnit
            return this
        }

        /**
         * Stores the listener that onUnitItemClicked calls; buildCourseContentList sets one on
         * every unit.
         */
        open fun setOnClickListener(onClickListener: ((v: View?, adapter: IAdapter<UnitItem>, item: UnitItem, position: Int) -> Boolean)?) {
            this.mOnClickListener = onClickListener
        }
    }

    /**
     * Assigned in onCreateView and used by the handlers and navigateToUnit afterwards.
     */
    private lateinit var binding: LearningActivityCourseContentFragmentBinding
    /**
     * Reassigned on every rebuild, and only assigned for the first time by buildCourseContentList;
     * that is why the rebuild checks isInitialized before reading it.
     */
    private lateinit var fastItemAdapter: FastAdapter<SectionItem>
    private lateinit var viewModel: LearningActivityCourseContentViewModel

    companion object {
        @JvmStatic
        fun handleLearningActivityResource(
            self: LearningActivityCourseContentFragment,
            resource: Resource<*>?
        ) {
            // A null resource makes the !! throw a NullPointerException. LOADING does nothing here
            // because the progress dialog is driven by the course content stream.
            when (resource!!.status) {
                Resource.Status.LOADING -> {}
                // The result is unwrapped with safe casts; if data is not an ApiResponse or its
                // result is not a LearningActivity, the bound activity is left as it was.
                Resource.Status.SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    val learningActivity =
                        (resource.data as? ApiResponse<LearningActivity>)?.result as? LearningActivity
                    if (learningActivity != null) {
                        self.binding.learningActivity = learningActivity
                    }
                }
                // Errors are shown in an alert, with an empty message when the resource carries
                // none.
                Resource.Status.ERROR -> self.showAlertDialog(
                    null,
                    resource.message ?: "",
                    self.getString(R.string._lms_btn_ok)
                )
            }
        }

        @JvmStatic
        fun handleCourseContentResource(
            self: LearningActivityCourseContentFragment,
            resource: Resource<*>?
        ) {
            // A null resource throws here too. LOADING shows the progress dialog, and both SUCCESS
            // and ERROR dismiss it.
            when (resource!!.status) {
                Resource.Status.LOADING -> {
                    self.showProgressDialog()
                }
                Resource.Status.SUCCESS -> {
                    self.dismissProgressDialog()
                    @Suppress("UNCHECKED_CAST")
                    val courseContent =
                        (resource.data as? ApiResponse<CourseContent>)?.result as? CourseContent
                    // The unwrapped content only acts as a check: buildCourseContentList reads the
                    // view model's live data value again instead of taking it from this resource.
                    if (courseContent != null) {
                        self.buildCourseContentList()
                    }
                }
                Resource.Status.ERROR -> {
                    self.dismissProgressDialog()
                    self.showAlertDialog(
                        null,
                        resource.message ?: "",
                        self.getString(R.string._lms_btn_ok)
                    )
                }
            }
        }

        /**
         * Gates unit access: a unit opens only when its unitOrder is 1 or the unit with the next
         * lower order is completed. Returns true either way, so the click is always consumed.
         */
        @JvmStatic
        fun onUnitClicked(
            sections: List<Section>,
            self: LearningActivityCourseContentFragment,
            v: View?,
            adapter: IAdapter<*>,
            item: UnitItem,
            position: Int
        ): Boolean {
            val selectedUnit = item.sectionUnit

            // build the list of all units.
            val overallUnits = mutableListOf<Unit>()
            // Units from every section are flattened into one list, so unitOrder is compared
            // across sections rather than within one section.
            sections.forEach {
                overallUnits.addAll(it.units)
            }

            // make sure the selected unit is not the 1st
            if (!(selectedUnit.unitOrder == 1)) {
                // what unit precedes the selected unit
                val precedingUnit =
                    overallUnits.firstOrNull { unit ->
                        unit.unitOrder == selectedUnit.unitOrder - 1
                    }

                // the preceding unit has to be completed first
                if (precedingUnit == null || precedingUnit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED) {
                    return true
                }
            }
            self.navigateToUnit(selectedUnit)
            return true
        }
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_content)
    }

    /**
     * Starts the load first and then observes, tied to the view lifecycle so updates stop when the
     * view is destroyed.
     */
    fun observeLearningActivity(learningActivityId: Int) {
        viewModel.loadLearningActivity(learningActivityId)
        viewModel.learningActivityLiveData.observe(
            viewLifecycleOwner,
            Observer { resource -> handleLearningActivityResource(this, resource) })
    }

    /**
     * Same pattern as the activity stream; each emission goes to handleCourseContentResource.
     */
    fun observeCourseContent(learningActivityId: Int) {
        viewModel.loadCourseContent(learningActivityId)
        viewModel.courseContentLiveData.observe(
            viewLifecycleOwner,
            Observer { resource -> handleCourseContentResource(this, resource) })
    }

    /**
     * Picks a destination by the unit's media type. VIDEO and AUDIO share the video screen, and
     * media types without a branch do nothing.
     */
    fun navigateToUnit(selectedUnit: Unit) {

        when (selectedUnit.mediaTypeID) {
            ContentMediaType.IMAGE -> {
                val action =
                    LearningActivityCourseContentFragmentDirections.toLearningActivityCourseContentImageFragment(
                        selectedUnit
                    )
                findNavController().navigate(action)
            }
            ContentMediaType.SCORM -> {
                // SCORM also needs the activity ID: it comes from the bound learning activity when
                // there is one, otherwise from the learningActivityId argument.
                val action =
                    LearningActivityCourseContentFragmentDirections.toLearningActivityCourseContentSCORMFragment(
                        binding.learningActivity?.learningActivityID
                            ?: LearningActivityCourseContentFragmentArgs.fromBundle(requireArguments()).learningActivityId,
                        selectedUnit
                    )
                findNavController().navigate(action)
            }
            ContentMediaType.VIDEO,
            ContentMediaType.AUDIO -> {
                val action =
                    LearningActivityCourseContentFragmentDirections.toLearningActivityCourseContentVideoFragment(
                        selectedUnit
                    )
                findNavController().navigate(action)
            }
            ContentMediaType.DOCUMENT -> {
                val action =
                    LearningActivityCourseContentFragmentDirections.toLearningActivityCourseContentDocumentFragment(
                        selectedUnit
                    )
                findNavController().navigate(action)
            }
            ContentMediaType.TEXT -> {
                val action =
                    LearningActivityCourseContentFragmentDirections.toLearningActivityCourseContentTextFragment(
                        selectedUnit
                    )
                findNavController().navigate(action)
            }
            ContentMediaType.EXAM -> {
                // The exam screen receives -1 as its first argument, the unit's examId, and the
                // bound learning activity, which may still be null.
                val contentId = selectedUnit.examId
                val activity = binding.learningActivity

                val action = LearningActivityCourseContentFragmentDirections.toExamPrimingFragment(
                    -1,
                    contentId,
                    activity,
                )
                findNavController().navigate(action)
            }

            else -> {
            }
        }
    }

    /**
     * Rebuilds the whole list from scratch on each successful content load, replacing the adapter
     * and layout manager on the RecyclerView.
     */
    private fun buildCourseContentList() {
        // build up the list
        val previouslyExpanded = if (this::fastItemAdapter.isInitialized) {
            fastItemAdapter.getExpandableExtension().expandedItems
        } else {
            intArrayOf()
        }

        // The FastAdapter is created around this empty ItemAdapter; the sections go into
        // sectionsAdapter, which is added at the end.
        val listItemAdapter = ItemAdapter<SectionItem>()

        // setup our FastAdapter for the sections list
        fastItemAdapter = FastAdapter.with(listItemAdapter)
        // allow several sections to be expanded at the same time
        val expandableExtension = fastItemAdapter.getExpandableExtension()
        // Turning this off lets expanding one section leave the others open.
        expandableExtension.isOnlyOneExpandedItem = false
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.contentRecyclerView.adapter = fastItemAdapter

        //construct 'AdapterItem' modelAdapters for sections and units.
        val sectionsAdapter = ItemAdapter<SectionItem>()

        //once the listener adapter has been added. we can add the items to it.
        val courseContent = viewModel
            .courseContentLiveData.value?.data
            ?.result
        // prepare each section
        courseContent?.sections?.let { sections ->
            // prepare the list of section items
            val sectionsToAdd = sections.map { section ->
                val sectionAdapterItem = SectionItem().withSection(section)
                // This is the section's own subItems list, so adding to it attaches the units to
                // the section.
                val sectionSubListForAdapterItem = sectionAdapterItem.subItems

                //for each section prepare the list of units
                val subList = section.units.map { unit ->
                    val unitAdapterItem = UnitItem().withUnit(unit).withParent(sectionAdapterItem)
                    // The listener captures the full sections list, so the order check in
                    // onUnitClicked can see units from every section.
                    unitAdapterItem.setOnClickListener { v, adapter, item, position ->
                        onUnitClicked(sections, this, v, adapter, item, position)
                    }

                    // return the UnitAdapter items in the list
                    unitAdapterItem
                }
                sectionSubListForAdapterItem.addAll(subList)

                //  return the sectionAdapter item to the list
                sectionAdapterItem
            }
            // Section items are only set after all units have been attached, so each section
            // already has its sub items.
            sectionsAdapter.set(sectionsToAdd)

            // re-expand the previously expanded sections shortly after the list has been set up
            val expandTimer = Timer()
            expandTimer.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        for (expandedItem in previouslyExpanded) {
                            expandableExtension.expand(expandedItem)
                        }
                    }
                    // The timer is cancelled after its single run so its background thread ends.
                    expandTimer.cancel()
                }
            }, 50)
        }

        // add the sections adapter to the FastAdapter
        fastItemAdapter.addAdapters(listOf(sectionsAdapter))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with its live data.
        viewModel =
            ViewModelProvider(this).get(LearningActivityCourseContentViewModel::class.java)
        binding = LearningActivityCourseContentFragmentBinding.inflate(layoutInflater)
        // Data binding variables are set before any observer runs, because the handlers write to
        // binding.learningActivity.
        binding.fragment = this
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // obtain our learning activity
        val learningActivity =
            LearningActivityCourseContentFragmentArgs.fromBundle(requireArguments()).learningActivity
        // If a learning activity object was passed in, it is shown at once and its ID is used for
        // loading; otherwise the learningActivityId argument is used for both loads.
        if (learningActivity != null) {
            binding.learningActivity = learningActivity
            observeLearningActivity(learningActivity.learningActivityID)
            observeCourseContent(learningActivity.learningActivityID)
        } else {
            observeLearningActivity(
                LearningActivityCourseContentFragmentArgs.fromBundle(
                    requireArguments()
                ).learningActivityId
            )
            observeCourseContent(
                LearningActivityCourseContentFragmentArgs.fromBundle(
                    requireArguments()
                ).learningActivityId
            )
        }
        return binding.root
    }
}
