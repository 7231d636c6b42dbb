/*
 * Shows one catalog item (a course or a program) as a tabbed details screen. From here a learner
 * can enroll, add or remove a favorite, or share the item, and a manager can go on to enroll
 * learners. The host fragment creates a CatalogViewModel scoped to itself, seeds it with the item
 * from the navigation arguments, starts the details load and builds a ViewPager2 whose set of tabs
 * depends on the item's catalogue type. Each nested tab fragment gets that same ViewModel through
 * requireParentFragment, reads catalogItemDetailsLiveData, and rebuilds its view every time the
 * value is emitted again. Network results share one status pattern: LOADING shows the progress
 * dialog, SUCCESS and ERROR dismiss it, and ERROR also shows an alert.
 */
package com.zaltato.lmslib.ui.catalog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.devs.readmoreoption.ReadMoreOption
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.CourseAction
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseContentFragmentBinding
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseDetailsFragmentBinding
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseInformationFragmentBinding
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseSessionsFragmentBinding
import com.zaltato.lmslib.databinding.CatalogItemDetailsFragmentBinding
import com.zaltato.lmslib.databinding.CatalogItemDetailsProgramCoursesFragmentBinding
import com.zaltato.lmslib.databinding.CatalogItemDetailsSimilarCoursesFragmentBinding
import com.zaltato.lmslib.databinding.CourseSectionListItemBinding
import com.zaltato.lmslib.databinding.CourseSectionUnitListItemBinding
import com.zaltato.lmslib.ui.catalog.viewitems.SessionDetailsItem
import com.zaltato.lmslib.ui.catalog.viewitems.SessionHeaderItem
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.InstructorDetailsDialogFragment
import com.zaltato.lmslib.ui.common.PromptDialogFragment
import com.zaltato.lmslib.ui.common.VenueDetailsDialogFragment
import com.zaltato.lmslib.ui.common.formatDate
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.utils.SharedPreferencesUtil

/**
 * The binding, pagerAdapter and viewModel fields are lateinit and are first assigned in
 * onCreateView. pagerAdapter is assigned indirectly, through updateEnrollButton and then
 * setupViewPager, so no member that uses these fields may run before onCreateView.
 */
class CatalogItemDetailsFragment : BaseFragment() {
    private lateinit var binding: CatalogItemDetailsFragmentBinding
    private lateinit var pagerAdapter: CatalogItemDetailsPagerAdapter
    private lateinit var viewModel: CatalogViewModel

    companion object {}

    /**
     * Picks the title from the catalogue type in the navigation arguments, so it does not wait for
     * the details load. PROGRAM gives the program-details title and every other type gives the
     * course-details title.
     */
    override fun getTitle(): String =
        if (CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).catalogItem.catalogueTypeID == CatalogItemType.PROGRAM) getString(R.string._lms_title_program_details) else getString(
            R.string._lms_title_course_details
        )

    /**
     * Sets the button label for learner or manager view and hides the actions row in manager view.
     * It then builds the pager, which makes this the call that creates pagerAdapter before
     * onDetailsLoaded can use it.
     */
    private fun updateEnrollButton() {
        val catalogItem = CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).catalogItem
        val isManagerView = CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).isManagerView
        binding.enrollButton.text = if (isManagerView) getString(R.string._lms_btn_enroll_learners) else getString(R.string._lms_btn_enroll)
        binding.actionsLayout.isGone = isManagerView
        setupViewPager()
    }

    /**
     * Starts the request and then observes the result. LiveData hands its latest value to a newly
     * added observer, so the result still reaches onFavoriteAdded even if it arrives before the
     * observe call.
     */
    fun addFavorite(courseId: Long) {
        viewModel.addToFavorite(courseId)
        observeAddToFavorite()
    }

    /**
     * Handles the add-favorite result. On success it flips the flag on the item already held by
     * the view model instead of reloading the details.
     */
    private fun onFavoriteAdded(result: Resource<*>) {
        when (result.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }

            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                // Changes the flag on the current item in place rather than posting a new value,
                // so the binding is told to rebind (the in-place change marks nothing dirty).
                viewModel.selectedCatalogItemLiveData.value?.isWishListed = true
                binding.invalidateAll()
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                // A null error message becomes an empty string, so the alert still appears,
                // showing only its OK button.
                showAlertDialog(null, result.message ?: "", getString(R.string._lms_btn_ok))
            }
        }
    }

    private fun observeAddToFavorite() {
        viewModel.addToFavoriteLiveData.observe(viewLifecycleOwner, { onFavoriteAdded(it) })
    }

    /**
     * Chooses the request source from the manager-view argument (true gives MANAGER, false gives
     * LEARNER) before starting the load. It then routes every emitted status into onDetailsLoaded.
     */
    fun observeCourseDetails() {
        val catalogItem = CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).catalogItem
        val isManagerView = CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).isManagerView
        viewModel.loadCatalogItemDetails(
            catalogItem.courseID, catalogItem.catalogueTypeID, if (isManagerView) {
                RequestSource.MANAGER
            } else {
                RequestSource.LEARNER
            }
        )
        viewModel.catalogItemDetailsLiveData.observe(viewLifecycleOwner, { onDetailsLoaded(it) })
    }

    /**
     * Sets the enroll button and the single message label from the allowedActions list in the
     * loaded details. The checks run in a fixed order and each one overwrites the label text, so
     * the last matching action wins. For example, actions containing FULL and ENROLLMENT_ENDS_ON
     * show the ended-on text, and ALREADY_STARTED beats every other action.
     */
    private fun onDetailsLoaded(result: Resource<*>) {
        when (result.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }

            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                // This runs before the type check below, so the tab pages are refreshed even when
                // the result turns out not to be CatalogItemDetails and the method returns early.
                pagerAdapter.notifyDataSetChanged()

                val response = result.data as? ApiResponse<*>
                // If the payload is not CatalogItemDetails, the method returns before touching the
                // button and label, and they keep whatever state they already had.
                val courseDetails = (response?.result as? CatalogItemDetails) ?: return
                // Both views are hidden first, so only the actions in this result can show them
                // again.
                binding.enrollButton.visibility = View.GONE
                binding.enrollMessageLabel.visibility = View.GONE

                val actions = courseDetails.catalogItemDetails.allowedActions
                if (actions.contains(CourseAction.FULL)) {
                    binding.enrollMessageLabel.text = getString(R.string._lms_msg_course_full)
                    binding.enrollMessageLabel.visibility = View.VISIBLE
                }

                // Having the course and being enrolled by a learner both lead to the same
                // already-have-it text here. LEARNER_ENROLLED is checked again further down and
                // replaces that text.
                if (actions.contains(CourseAction.ALREADY_HAVE_COURSE) || actions.contains(
                        CourseAction.LEARNER_ENROLLED
                    )
                ) {
                    binding.enrollMessageLabel.text =
                        getString(R.string._lms_msg_course_already_have_it)
                    binding.enrollMessageLabel.visibility = View.VISIBLE
                }

                if (actions.contains(CourseAction.ENROLLMENT_SUBMITTED)) {
                    binding.enrollMessageLabel.text =
                        getString(R.string._lms_msg_course_enrollment_submitted)
                    binding.enrollMessageLabel.visibility = View.VISIBLE
                }

                // The start date is formatted with formatDate and inserted into the localized
                // message.
                if (actions.contains(CourseAction.ENROLLMENT_STARTS_ON)) {
                    val startDate =
                        courseDetails.catalogItemDetails.enrollmentStartDate.formatDate()
                    binding.enrollMessageLabel.text =
                        getString(R.string._lms_msg_course_enrollment_starts_on, startDate)
                    binding.enrollMessageLabel.visibility = View.VISIBLE
                }

                if (actions.contains(CourseAction.ENROLLMENT_ENDS_ON)) {
                    val endDate = courseDetails.catalogItemDetails.enrollmentEndDate.formatDate()
                    binding.enrollMessageLabel.text =
                        getString(R.string._lms_msg_course_enrollment_ended_on, endDate)
                    binding.enrollMessageLabel.visibility = View.VISIBLE
                }

                // The button is controlled apart from the label, so the enroll button and a
                // message can be visible together. ENROLL covers learners and ENROLL_LEARNERS
                // covers managers.
                if (actions.contains(CourseAction.ENROLL) || actions.contains(
                        CourseAction.ENROLL_LEARNERS
                    )
                ) {
                    binding.enrollButton.visibility = View.VISIBLE
                }

                // Replaces the already-have-it text set above with the enrolled-learner count,
                // unless ALREADY_STARTED also appears and overwrites it in turn.
                if (actions.contains(CourseAction.LEARNER_ENROLLED)) {
                    binding.enrollMessageLabel.text = getString(
                        R.string._lms_msg_course_n_learners_enrolled,
                        courseDetails.catalogItemDetails.enrolledLearnersCount
                    )
                    binding.enrollMessageLabel.visibility = View.VISIBLE
                }

                // This is the last check, so its text takes precedence over every other action.
                if (actions.contains(CourseAction.ALREADY_STARTED)) {
                    binding.enrollMessageLabel.text =
                        getString(R.string._lms_msg_course_already_started)
                    binding.enrollMessageLabel.visibility = View.VISIBLE
                }
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, result.message ?: "", getString(R.string._lms_btn_ok))
            }
        }
    }

    /**
     * Reads the details already cached in the view model. In manager view it navigates to the
     * learners-enrollment screen with the learning activity id, using 0 when the details have not
     * loaded. In learner view it starts validation.
     */
    fun onEnrollClick() {
        val result = viewModel.catalogItemDetailsLiveData.value
        val response = result?.data as? ApiResponse<*>
        val courseDetails = (response?.result as? CatalogItemDetails)

        if (CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).isManagerView) {
            val action =
                CatalogItemDetailsFragmentDirections.toLearnersEnrollmentReasonFragment(courseDetails?.catalogItemDetails?.learningActivityId
                    ?: 0)
            findNavController().navigate(action)
        } else {
            validateEnrollment()
        }
    }

    /**
     * Keeps courseDetails in the observer's closure, so a successful validation navigates with the
     * same details that were validated.
     */
    private fun observeEnrollmentValidation(courseDetails: CatalogItemDetails) {
        viewModel.validateSelfEnrollmentLiveData.observe(viewLifecycleOwner, {
            onEnrollmentValidated(courseDetails, it)
        })
    }

    /**
     * Turns the validation result into one of these outcomes: an information dialog, an attention
     * dialog, a prompt with a continue option, or direct navigation to self enrollment.
     */
    private fun onEnrollmentValidated(courseDetails: CatalogItemDetails, result: Resource<*>) {
        when (result.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }

            Resource.Status.SUCCESS -> {
                dismissProgressDialog()

                val response = result.data as? ApiResponse<*>
                val validationResult = (response?.result as? EnrollmentValidationResult) ?: return
                // A learner from a different business group only gets the
                // contact-training-department dialog, and nothing further happens.
                if(!validationResult.isLearnerFromSameBusinessGroup) {
                    ConfirmationDialogFragment.newInstanceWithIcon(
                        R.drawable._lms_ic_info,
                        "",
                        message = getString(R.string._lms_msg_contact_training_dept)
                    ).show(childFragmentManager, ConfirmationDialogFragment.tagOf())
                    return
                }
                // Adds the three counts together. For example, 1 warning, 0 errors and 0 conflicts
                // give 1, so navigation is skipped and the message checks below run.
                val totalMessages =
                    validationResult.totalWarningCount + validationResult.totalErrorCount + validationResult.totalConflictsCount

                // The branches are tried in order. A zero total navigates at once. Otherwise a
                // message with type ID 2 is shown in a confirmation dialog with no way to go on,
                // and failing that, a message with type ID 1 is shown in a prompt. If neither ID
                // is present, no branch matches and nothing is shown.
                when {
                    totalMessages == 0 -> {
                        navigateToEnroll(courseDetails, this)
                    }
                    // Only the first entry of learnerValidationResults is checked, and the text
                    // shown is that of the first message with the matching ID.
                    validationResult.learnerValidationResults[0].enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 2 } -> {
                        ConfirmationDialogFragment.newInstanceWithIcon(
                            R.drawable._lms_ic_info,
                            getString(R.string._lms_msg_attention),
                            message = validationResult.learnerValidationResults[0]
                                .enrollmentValidationMessages.first {
                                    it.enrollmentValidationMessageTypeID == 2
                                }.textWithNewlines
                        ).show(childFragmentManager, ConfirmationDialogFragment.tagOf())
                    }
                    validationResult.learnerValidationResults[0].enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 1 } -> {
                        val prompt = PromptDialogFragment.newInstance(
                            iconResId = R.drawable._lms_ic_info,
                            title = getString(R.string._lms_msg_attention),
                            message = validationResult.learnerValidationResults[0].enrollmentValidationMessages.first {
                                it.enrollmentValidationMessageTypeID == 1
                            }.textWithNewlines
                        )
                        // Navigation waits for the user to choose continue. Dismissing the prompt
                        // leaves the user on this screen.
                        prompt.setOnContinue {
                            navigateToEnroll(courseDetails, this)
                        }
                        prompt.show(childFragmentManager, PromptDialogFragment.tagOf())
                    }
                }
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, result.message ?: "", getString(R.string._lms_btn_ok))
            }
        }
    }

    /**
     * Passes the whole CatalogItemDetails object as the navigation argument and navigates with the
     * NavController of the given fragment.
     */
    private fun navigateToEnroll(courseDetails: CatalogItemDetails, fragment: CatalogItemDetailsFragment) {
        val action = CatalogItemDetailsFragmentDirections.toSelfEnrollmentFragment(courseDetails)
        fragment.findNavController().navigate(action)
    }

    /**
     * Returns silently if the details have not loaded yet, so an early enroll click does nothing.
     * Otherwise it validates the details' learning activity and then observes the result.
     */
    fun validateEnrollment() {
        val result = viewModel.catalogItemDetailsLiveData.value
        val response = result?.data as? ApiResponse<*>
        val courseDetails = (response?.result as? CatalogItemDetails) ?: return
        viewModel.validateSelfEnrollment(courseDetails.catalogItemDetails.learningActivityId)
        observeEnrollmentValidation(courseDetails)
    }

    /**
     * Mirrors onFavoriteAdded: on success it clears the wish-list flag on the held item and forces
     * the binding to rebind.
     */
    private fun onFavoriteRemoved(result: Resource<*>) {
        when (result.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }

            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                viewModel.selectedCatalogItemLiveData.value?.isWishListed = false
                binding.invalidateAll()
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, result.message ?: "", getString(R.string._lms_btn_ok))
            }
        }
    }

    /**
     * Registers the observer each time a removal starts, in the same way that addFavorite does for
     * additions.
     */
    private fun observeRemoveFromFavorite() {
        viewModel.removeFromFavoriteLiveData.observe(viewLifecycleOwner, { onFavoriteRemoved(it) })
    }

    fun removeFavorite(courseId: Long) {
        viewModel.removeFromFavorite(courseId)
        observeRemoveFromFavorite()
    }

    /**
     * Toggles from the item's current flag: a wish-listed item is removed, any other item is
     * added. With no selected item nothing happens.
     */
    fun onFavoriteClick() {
        val catalogItem = viewModel.selectedCatalogItemLiveData.value

        if (catalogItem != null) {
            if (catalogItem.isWishListed) {
                removeFavorite(catalogItem.id)
            } else {
                addFavorite(catalogItem.id)
            }
        }
    }

    /**
     * Needs stored user details and a selected item, and returns silently when either is missing.
     * The catalog name comes from the loaded details and becomes an empty string if they have not
     * loaded.
     */
    fun shareCourse() {
        val userDetails = SharedPreferencesUtil.getUserDetails() ?: return
        val catalogItem = viewModel.selectedCatalogItemLiveData.value ?: return
        val result = viewModel.catalogItemDetailsLiveData.value
        val response = result?.data as? ApiResponse<*>
        val courseDetails = (response?.result as? CatalogItemDetails)
        val shareText = catalogItem.buildShareMessage(
            requireContext(),
            userDetails.employeeInfo.fullName,
            courseDetails?.catalogItemDetails?.catalogName ?: ""
        )
        // Builds a plain-text ACTION_SEND intent and wraps it in the system chooser, so the user
        // picks the app to share with.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string._lms_msg_share_using))
        startActivity(shareIntent)
    }

    /**
     * Order matters here. The ViewModel is scoped to this fragment, so each tab that asks
     * requireParentFragment gets the same instance. The selected item is seeded before binding so
     * the layout sees it at once. updateEnrollButton creates the pager before observeCourseDetails
     * can deliver a result that calls pagerAdapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[CatalogViewModel::class.java]
        viewModel.selectedCatalogItemLiveData.value =
            CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).catalogItem

        setHasOptionsMenu(true)
        binding = CatalogItemDetailsFragmentBinding.inflate(layoutInflater)
        // Exposes this fragment to the layout's binding expressions.
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        updateEnrollButton()
        observeCourseDetails()
        return binding.root
    }

    /**
     * Builds a new adapter and attaches a TabLayoutMediator each time it is called. Tab titles are
     * decided per position here, and that mapping must match the pages in createFragment and the
     * count in getItemCount.
     */
    fun setupViewPager() {
        val catalogItem = CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).catalogItem
        binding.apply {
            pagerAdapter = CatalogItemDetailsPagerAdapter(this@CatalogItemDetailsFragment)
            // A limit of 5 covers every page of the largest tab set, which has 4 pages, so
            // switching tabs does not destroy the tab fragments.
            viewPager.offscreenPageLimit = 5
            // With swiping disabled, pages change only when a tab is tapped.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = pagerAdapter
            // The when on the type has no else branch, so it compiles only while CatalogItemType
            // has exactly these three values. A new type needs a branch here, in createFragment
            // and in getItemCount.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val tabNameResId = when (catalogItem.catalogueTypeID) {
                    CatalogItemType.SELF_PACED -> when (position) {
                        0 -> R.string._lms_btn_information
                        1 -> R.string._lms_btn_details
                        2 -> R.string._lms_btn_similar_courses
                        3 -> R.string._lms_btn_content
                        else -> throw IllegalStateException("Invalid position ($position)")
                    }

                    CatalogItemType.INSTRUCTOR_LED -> when (position) {
                        0 -> R.string._lms_btn_information
                        1 -> R.string._lms_btn_details
                        2 -> R.string._lms_btn_similar_courses
                        3 -> R.string._lms_btn_sessions
                        else -> throw IllegalStateException("Invalid position ($position)")
                    }

                    CatalogItemType.PROGRAM -> when (position) {
                        0 -> R.string._lms_btn_information
                        1 -> R.string._lms_btn_details
                        2 -> R.string._lms_btn_courses
                        else -> throw IllegalStateException("Invalid position ($position)")
                    }
                }
                tab.text = getString(tabNameResId)
            }.attach()
        }
    }

    /**
     * It is an inner class so it can read the host fragment's arguments. Each position maps to a
     * tab fragment for the item's type. For example, INSTRUCTOR_LED at position 3 gives
     * SessionsFragment, and PROGRAM has only positions 0 to 2.
     */
    inner class CatalogItemDetailsPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return when (CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).catalogItem.catalogueTypeID) {
                CatalogItemType.SELF_PACED -> when (position) {
                    0 -> InformationFragment()
                    1 -> DetailsFragment()
                    2 -> SimilarCoursesFragment()
                    3 -> ContentFragment()
                    else -> throw IllegalStateException("Invalid position ($position)")
                }

                CatalogItemType.INSTRUCTOR_LED -> when (position) {
                    0 -> InformationFragment()
                    1 -> DetailsFragment()
                    2 -> SimilarCoursesFragment()
                    3 -> SessionsFragment()
                    else -> throw IllegalStateException("Invalid position ($position)")
                }

                CatalogItemType.PROGRAM -> when (position) {
                    0 -> InformationFragment()
                    1 -> DetailsFragment()
                    2 -> ProgramCoursesFragment()
                    else -> throw IllegalStateException("Invalid position ($position)")
                }
            }
        }

        /**
         * Must return the number of positions that createFragment accepts. Any larger count would
         * reach its IllegalStateException branch.
         */
        override fun getItemCount(): Int {
            return when (CatalogItemDetailsFragmentArgs.fromBundle(requireArguments()).catalogItem.catalogueTypeID) {
                CatalogItemType.SELF_PACED -> 4
                CatalogItemType.INSTRUCTOR_LED -> 4
                CatalogItemType.PROGRAM -> 3
            }
        }
    }

    /**
     * Lists the similar courses from the shared details. A click on a course opens that course's
     * details screen in the same mode.
     */
    class SimilarCoursesFragment : Fragment() {
        private lateinit var binding: CatalogItemDetailsSimilarCoursesFragmentBinding
        private lateinit var viewModel: CatalogViewModel
        private var catalogItemsListAdapter: CatalogItemsListAdapter? = null

        companion object

        /**
         * The emitted value is ignored, and loadSimilarCourses reads the view model's current
         * value instead.
         */
        private fun onSimilarChanged(result: Resource<*>) {
            loadSimilarCourses()
        }

        /**
         * Reads isManagerView from the parent's arguments so the new screen keeps the learner or
         * manager mode. The global action puts a new details screen on top of this one.
         */
        fun openCatalogItem(catalogItem: CatalogItem) {
            val isManagerView = CatalogItemDetailsFragmentArgs.fromBundle(
                requireParentFragment().requireArguments()
            ).isManagerView
            findNavController().navigate(
                NavMainDirections.actionGlobalCatalogItemDetailsFragment(
                    catalogItem, isManagerView
                )
            )
        }

        /**
         * Creates a new CatalogItemsListAdapter on every call. It returns early when the details
         * are missing or of another type, and it leaves the current adapter in place when
         * similarCourses is null.
         */
        private fun loadSimilarCourses() {
            binding.apply {
                catalogItemsRecyclerView.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                // The viewModel reference is qualified because, inside binding.apply, a bare
                // viewModel would resolve to the binding's own property.
                if (this@SimilarCoursesFragment.viewModel.hasCatalogItemDetails()) {
                    val result = this@SimilarCoursesFragment.viewModel.catalogItemDetailsLiveData.value
                    val response = result?.data as? ApiResponse<*>
                    val courseDetails = (response?.result as? CatalogItemDetails) ?: return
                    val data = courseDetails.similarCourses
                    if (data != null) {
                        catalogItemsListAdapter = CatalogItemsListAdapter().apply {
                            setItems(data)
                            onCatalogItemClick = {
                                openCatalogItem(it)
                            }
                        }

                        catalogItemsRecyclerView.adapter = catalogItemsListAdapter
                    }
                }
            }
        }

        /**
         * Fills the list once with any value already present, then observes so that each later
         * emission rebuilds the list.
         */
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            viewModel =
                ViewModelProvider(requireParentFragment())[CatalogViewModel::class.java]

            binding = CatalogItemDetailsSimilarCoursesFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
            loadSimilarCourses()

            viewModel.catalogItemDetailsLiveData.observe(viewLifecycleOwner, { onSimilarChanged(it) })

            return binding.root
        }
    }

    /**
     * Lists the course sessions as expandable headers, each with one details row. The instructor
     * and venue links on a row open dialogs.
     */
    class SessionsFragment : Fragment() {
        private lateinit var binding: CatalogItemDetailsCourseSessionsFragmentBinding
        private lateinit var viewModel: CatalogViewModel
        private lateinit var fastItemAdapter: FastAdapter<SessionHeaderItem>

        private fun onSessionsChanged(result: Resource<*>) {
            loadSessions()
        }

        /**
         * Creates a new FastAdapter each time with an empty root ItemAdapter, then appends a
         * second ItemAdapter holding the sessions. Setting isOnlyOneExpandedItem to false lets
         * several headers stay open at once.
         */
        private fun loadSessions() {
            fastItemAdapter = FastAdapter.with(ItemAdapter<SessionHeaderItem>())
            fastItemAdapter.getExpandableExtension().isOnlyOneExpandedItem = false
            binding.sessionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.sessionsRecyclerView.adapter = fastItemAdapter
            // The catalog item comes from the parent fragment's arguments, because this child
            // fragment has no navigation arguments of its own.
            val catalogItem =
                CatalogItemDetailsFragmentArgs.fromBundle(requireParentFragment().requireArguments()).catalogItem
            val result = viewModel.catalogItemDetailsLiveData.value
            val response = result?.data as? ApiResponse<*>
            val courseDetails = (response?.result as? CatalogItemDetails)

            fastItemAdapter.addAdapters(listOf(ItemAdapter<SessionHeaderItem>().apply {
                val data = courseDetails?.sessions
                if (data != null) {
                    for (session in data) {
                        this.add(
                            SessionHeaderItem()
                                .withSession(session)
                                .apply {
                                    // Each header gets exactly one SessionDetailsItem child whose
                                    // parent is that header. The child's instructor and venue
                                    // clicks call back into this fragment.
                                    subItems.add(
                                        SessionDetailsItem().withSession(session)
                                            .withCatalogItem(catalogItem)
                                            .withParent(this)
                                            .withInstructorClickHandler {
                                                showInstructorDetails(it)
                                            }
                                            .withVenueClickHandler {
                                                showVenueDetails(it)
                                            })
                                }
                        )
                    }
                }
            }))
        }

        /**
         * Both dialogs are shown on childFragmentManager, which ties them to this tab fragment.
         */
        private fun showVenueDetails(session: CatalogItemDetails.Session) {
            VenueDetailsDialogFragment.newInstance(session)
                .show(childFragmentManager, VenueDetailsDialogFragment.tagOf())
        }

        private fun showInstructorDetails(session: CatalogItemDetails.Session) {
            InstructorDetailsDialogFragment.newInstance(session)
                .show(childFragmentManager, InstructorDetailsDialogFragment.tagOf())
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            viewModel =
                ViewModelProvider(requireParentFragment())[CatalogViewModel::class.java]

            binding = CatalogItemDetailsCourseSessionsFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel

            loadSessions()

            viewModel.catalogItemDetailsLiveData.observe(viewLifecycleOwner, { onSessionsChanged(it) })

            return binding.root
        }
    }

    /**
     * Shows the long text sections of the details, each collapsed behind a read-more link.
     */
    class DetailsFragment : Fragment() {
        private lateinit var binding: CatalogItemDetailsCourseDetailsFragmentBinding
        private lateinit var viewModel: CatalogViewModel
        private lateinit var readMoreOption: ReadMoreOption

        /**
         * Posts applyReadMore to run after 500 ms on the current thread's looper. Labels that have
         * not been laid out by then are skipped by the layout checks in applyReadMore.
         */
        private fun onDetailsChanged(result: Resource<*>) {
            Handler().postDelayed({
                try {
                    applyReadMore()
                } catch (e: Exception) {
                    // ignored
                }
            }, 500)
        }

        /**
         * Adds the read-more behavior to each of the five text labels, using the text it holds at
         * that moment. A label whose layout is still null has not been measured, so it is skipped.
         */
        private fun applyReadMore() {
            readMoreOption.apply {
                if (binding.aboutCourseLabel.layout != null) {
                    addReadMoreTo(binding.aboutCourseLabel, binding.aboutCourseLabel.text)
                }

                if (binding.intendedAudienceLabel.layout != null) {
                    addReadMoreTo(
                        binding.intendedAudienceLabel, binding.intendedAudienceLabel.text
                    )
                }

                if (binding.whatYouWillLearnLabel.layout != null) {
                    addReadMoreTo(
                        binding.whatYouWillLearnLabel, binding.whatYouWillLearnLabel.text
                    )
                }

                if (binding.prerequisitesLabel.layout != null) {
                    addReadMoreTo(binding.prerequisitesLabel, binding.prerequisitesLabel.text)
                }

                if (binding.competenciesLabel.layout != null) {
                    addReadMoreTo(binding.competenciesLabel, binding.competenciesLabel.text)
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            viewModel =
                ViewModelProvider(requireParentFragment())[CatalogViewModel::class.java]

            binding = CatalogItemDetailsCourseDetailsFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel

            // The labels are cut to 3 lines, with underlined blue more and less links and an
            // animated expand.
            readMoreOption = ReadMoreOption.Builder(requireContext())
                .textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel(getString(R.string._lms_btn_expandable_tv_more))
                .lessLabel(getString(R.string._lms_btn_expandable_tv_less))
                .moreLabelColor(Color.BLUE)
                .lessLabelColor(Color.BLUE)
                .labelUnderLine(true)
                .expandAnimation(true)
                .build()

            return binding.root
        }

        /**
         * The observer is added in onViewCreated, after readMoreOption has been built in
         * onCreateView, so onDetailsChanged never runs before it exists.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.catalogItemDetailsLiveData.observe(viewLifecycleOwner, { onDetailsChanged(it) })
        }
    }

    /**
     * Shows the course content as expandable sections whose children are the section's units.
     */
    class ContentFragment : Fragment() {
        private lateinit var binding: CatalogItemDetailsCourseContentFragmentBinding
        private lateinit var viewModel: CatalogViewModel
        private lateinit var fastItemAdapter: FastAdapter<SectionItem>

        private fun onContentChanged(result: Resource<*>) {
            loadContentList()
        }

        /**
         * Rebuilds the adapter and recycler setup from scratch each time, then fills a new
         * ItemAdapter and appends it. Missing details or a null courseContent add an empty
         * adapter, which leaves the list blank.
         */
        private fun loadContentList() {
            fastItemAdapter = FastAdapter.with(ItemAdapter<SectionItem>())
            fastItemAdapter.getExpandableExtension().isOnlyOneExpandedItem = false
            binding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.contentRecyclerView.adapter = fastItemAdapter
            val list = mutableListOf<SectionItem>()
            with(fastItemAdapter) {
                ItemAdapter<SectionItem>().apply {
                    val result = viewModel.catalogItemDetailsLiveData.value
                    val response = result?.data as? ApiResponse<*>
                    val courseDetails = (response?.result as? CatalogItemDetails)
                    if (courseDetails != null) {
                        val section = courseDetails.courseContent
                        if (section != null) {
                            // Maps each section to a SectionItem and each of its units to a
                            // UnitItem whose parent is that section. A section with no units gets
                            // an empty subItems list.
                            this.set(section.map {
                                SectionItem().withSectionContent(it).apply {
                                    subItems.addAll(it.unit.map {
                                        UnitItem().withContentUnit(it)
                                            .withParent(this@apply)
                                    })
                                }
                            })
                        }
                    }
                }.also {
                    addAdapters(listOf(it))
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            viewModel =
                ViewModelProvider(requireParentFragment())[CatalogViewModel::class.java]

            binding = CatalogItemDetailsCourseContentFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel

            loadContentList()

            viewModel.catalogItemDetailsLiveData.observe(viewLifecycleOwner, { onContentChanged(it) })

            return binding.root
        }

        /**
         * A row for one content unit, which can never be selected.
         */
        open class UnitItem : AbstractBindingItem<CourseSectionUnitListItemBinding>(),
            ISubItem<BindingViewHolder<CourseSectionUnitListItemBinding>>,
            IClickable<UnitItem> {
            lateinit var sectionContentUnit: CatalogItemDetails.CourseContent.Unit
            override var parent: IParentItem<*>? = null
            override val type: Int
                get() = R.id.list_item_course_section_unit_id
            override var isSelectable: Boolean
                get() = false
                set(_) {}

            override fun bindView(
                binding: CourseSectionUnitListItemBinding, payloads: List<Any>
            ) {
                super.bindView(binding, payloads)
                binding.unitTitleLabel.text = sectionContentUnit?.pageTitle
                val type = sectionContentUnit?.contentMediaType
                if (type != null) {
                    // Shows the media type's title, followed by the duration when it is above
                    // zero, with null counted as 0. For example, 15 minutes gives the type title,
                    // a dash, and the short minutes text for 15, while 0 or null gives the title
                    // alone. The icon comes from the same media type.
                    binding.unitTypeLabel.text =
                        if ((sectionContentUnit.contentTimeInMinutes
                                ?: 0) > 0
                        ) "${binding.root.context.getString(type.titleResId)} - ${
                            binding.root.rootView.context.getString(
                                R.string._lms_label_x_minutes_short,
                                sectionContentUnit.contentTimeInMinutes
                            )
                        }"
                        else binding.root.context.getString(type.titleResId)
                    binding.iconImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context, type.iconResId
                        )
                    )
                }
            }

            override fun createBinding(
                inflater: LayoutInflater, parent: ViewGroup?
            ): CourseSectionUnitListItemBinding {
                return CourseSectionUnitListItemBinding.inflate(inflater, parent, false)
            }

            /**
             * Clears both labels so a recycled row does not briefly show the previous unit's text.
             */
            override fun unbindView(binding: CourseSectionUnitListItemBinding) {
                super.unbindView(binding)
                binding.unitTitleLabel.text = null
                binding.unitTypeLabel.text = null
            }

            fun withParent(parent: IParentItem<*>): UnitItem {
                this.parent = parent
                return this
            }

            fun withContentUnit(unit: CatalogItemDetails.CourseContent.Unit): UnitItem {
                this.sectionContentUnit = unit
                // The unit's sort value becomes the item identifier, so units that share a sort
                // value also share an identifier.
                this.identifier = unit.sort.toLong()
                return this
            }

            override var onPreItemClickListener: ClickListener<UnitItem>?
                get() = null
                set(_) {}

            /**
             * Passes the click on to mOnClickListener, and returns true when no listener has been
             * set.
             */
            override var onItemClickListener: ClickListener<UnitItem>? = { v, a, u, p ->
                // events on click
                mOnClickListener?.invoke(v, a, u, p) ?: true
            }

            private var mOnClickListener: ClickListener<UnitItem>? = null
        }

        /**
         * An expandable section row whose units are its children. It expands automatically on
         * click, and it counts as selectable only when it has no units.
         */
        open class SectionItem : AbstractBindingItem<CourseSectionListItemBinding>(),
            IExpandable<BindingViewHolder<CourseSectionListItemBinding>>,
            ISubItem<BindingViewHolder<CourseSectionListItemBinding>>,
            IClickable<SectionItem> {
            override var isExpanded: Boolean = false
            override val isAutoExpanding: Boolean = true
            private var sectionContent: CatalogItemDetails.CourseContent? = null
            override val type: Int
                get() = R.id.list_item_course_section_id

            override fun bindView(
                binding: CourseSectionListItemBinding, payloads: List<Any>
            ) {
                super.bindView(binding, payloads)

                // Stops any view animation still running on a recycled row before the rotation is
                // set.
                binding.root.clearAnimation()
                binding.sectionLabel.text = sectionContent?.pageTitle ?: ""

                // INVISIBLE keeps the toggle's space in the layout, so titles line up whether or
                // not the section has units.
                if (subItems.isEmpty())
                    binding.imgToggle.visibility = View.INVISIBLE
                else
                    binding.imgToggle.visibility = View.VISIBLE

                // The static rotation matches the click animation's targets: 180 degrees when
                // expanded and 0 when collapsed.
                if (isExpanded) {
                    binding.imgToggle.rotation = 180f
                } else {
                    binding.imgToggle.rotation = 0f
                }
            }

            override fun createBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?
            ): CourseSectionListItemBinding {
                return CourseSectionListItemBinding.inflate(inflater, parent, false)
            }

            override fun unbindView(binding: CourseSectionListItemBinding) {
                super.unbindView(binding)
                binding.sectionLabel.text = null
                binding.imgToggle.clearAnimation()
            }

            override var parent: IParentItem<*>? = null
            override var subItems: MutableList<ISubItem<*>> = mutableListOf()
            override var isSelectable: Boolean
                get() = subItems.isEmpty()
                set(_) {}

            override var onPreItemClickListener: ClickListener<SectionItem>?
                get() = null
                set(_) {}

            fun withSectionContent(sectionContent: CatalogItemDetails.CourseContent): SectionItem {
                this.sectionContent = sectionContent
                return this
            }

            /**
             * The rotation target is taken from isExpanded as it reads when this listener runs.
             * Sections without units skip the animation, but the call still goes on to the
             * optional listener.
             */
            override var onItemClickListener: ClickListener<SectionItem>? = { v, a, item, p ->
                // animate the toggle icon of sections that have units
                if (item.subItems.isNotEmpty()) {
                    v?.findViewById<View>(R.id.img_toggle)?.apply {
                        if (!item.isExpanded) {
                            ViewCompat.animate(this)
                                .rotation(0f)
                                .start()
                        } else {
                            ViewCompat.animate(this)
                                .rotation(180f)
                                .start()
                        }
                    }
                }

                mOnClickListener?.invoke(v, a, item, p) ?: true
            }

            private var mOnClickListener: ClickListener<SectionItem>? = null
        }
    }

    /**
     * Lists the courses inside a program from coursesJson. It has no click handling, and unlike
     * the other tabs it does not set a fragment variable on its binding.
     */
    class ProgramCoursesFragment : Fragment() {
        private lateinit var binding: CatalogItemDetailsProgramCoursesFragmentBinding
        private lateinit var viewModel: CatalogViewModel
        private var catalogItemsListAdapter: ProgramCoursesListAdapter? = null

        private fun onCoursesChanged(result: Resource<*>) {
            loadCourses()
        }

        private fun loadCourses() {
            binding.apply {
                catalogItemsRecyclerView.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                // Qualified for the same reason as in SimilarCoursesFragment: binding.apply would
                // otherwise resolve viewModel to the binding's own property.
                if (this@ProgramCoursesFragment.viewModel.hasCatalogItemDetails()) {
                    val result = this@ProgramCoursesFragment.viewModel.catalogItemDetailsLiveData.value
                    val response = result?.data as? ApiResponse<*>
                    val courseDetails = (response?.result as? CatalogItemDetails) ?: return
                    val data = courseDetails.coursesJson
                    if (data != null) {
                        catalogItemsListAdapter = ProgramCoursesListAdapter().apply {
                            updateProgramCourses(data)
                        }

                        catalogItemsRecyclerView.adapter = catalogItemsListAdapter
                    }
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            viewModel =
                ViewModelProvider(requireParentFragment())[CatalogViewModel::class.java]

            binding = CatalogItemDetailsProgramCoursesFragmentBinding.inflate(layoutInflater)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
            loadCourses()

            viewModel.catalogItemDetailsLiveData.observe(viewLifecycleOwner, { onCoursesChanged(it) })

            return binding.root
        }
    }

    /**
     * Binds the shared view model to its layout. Whatever it shows comes from the layout's binding
     * expressions rather than from code here.
     */
    class InformationFragment : Fragment() {
        private lateinit var binding: CatalogItemDetailsCourseInformationFragmentBinding
        private lateinit var viewModel: CatalogViewModel

        private fun setupInformation() {

        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            viewModel =
                ViewModelProvider(requireParentFragment())[CatalogViewModel::class.java]

            binding = CatalogItemDetailsCourseInformationFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
            setupInformation()
            return binding.root
        }
    }
}
