/*
 * Shows one learner's profile, learning summary and team members for the userId in the navigation
 * arguments, using LearnersViewModel LiveData. onCreateView first observes the selected learning
 * year and then starts the profile and year loads. When the years arrive, the largest year is
 * selected, and that selection change triggers the summary load. Picking a year in
 * showYearSelector triggers the same summary load. The navigation methods forward the same userId
 * to related screens.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.databinding.LearnerDetailsFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.home.adapters.TeamMembersHorizontalListAdapter
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class LearnerDetailsFragment : BaseFragment() {
    companion object {}

    override fun getTitle(): String = getString(R.string._lms_title_learner_details)

    private lateinit var binding: LearnerDetailsFragmentBinding

    private lateinit var teamMembersListAdapter: TeamMembersHorizontalListAdapter
    private lateinit var viewModel: LearnersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(LearnersViewModel::class.java)

        // This is registered before loadLearningYears runs, so the selection made when the years
        // arrive reaches this observer. Each non-null selection reloads the summary.
        viewModel.selectedLearningActivityYearLiveData.observe(viewLifecycleOwner) { learningActivityYear ->
            if (learningActivityYear != null) {
                loadLearnerSummary()
            }
        }

        setHasOptionsMenu(true)
        binding = LearnerDetailsFragmentBinding.inflate(layoutInflater)
        // Exposes this fragment to the layout's data-binding expressions alongside the view model.
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // These calls must run after the binding is assigned, because their observers write into
        // binding views.
        loadLearnerDetails()
        loadLearningYears()
        setupTeamMembersList()

        return binding.root
    }

    fun loadLearnerDetails() {
        val args = LearnerDetailsFragmentArgs.fromBundle(requireArguments())

        viewModel.loadLearnerDetails(userId = args.userId)
        // The observer is attached after the load call starts, and LiveData still delivers its
        // latest value. ERROR shows the message, or an empty string when the message is null.
        viewModel.learnerDetailsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val profileDetails = it.data?.result
                    profileDetails?.let { details ->
                        binding.learnerProfileDetails = details
                        binding.executePendingBindings()
                    }
                }
                Resource.Status.ERROR -> {
                    showAlertDialog(
                        null,
                        it.message ?: "",
                        getString(R.string._lms_btn_ok)
                    )
                }
                else -> {}
            }
        }
    }

    fun loadLearnerSummary() {
        val args = LearnerDetailsFragmentArgs.fromBundle(requireArguments())

        viewModel.loadLearnerSummary(args.userId)
        // The safe call means nothing is observed if the view model leaves this LiveData null.
        viewModel.learnerSummaryLiveData?.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()

                    it.data?.result?.let { learnerSummary ->
                        binding.learningSummaryView.update(learnerSummary)
                        binding.trainingSummaryLayout.visibility = View.VISIBLE
                    }

                    // The showTrackLearning argument makes the two layouts mutually exclusive:
                    // when it is true, track-learning is shown and manager actions are hidden.
                    // When it is false, the reverse holds.
                    if (
                        LearnerDetailsFragmentArgs.fromBundle(requireArguments()).showTrackLearning
                    ) {
                        binding.trackLearningLayout.visibility = View.VISIBLE
                        binding.managerActionsLayout.visibility = View.GONE
                    } else {
                        binding.trackLearningLayout.visibility = View.GONE
                        binding.managerActionsLayout.visibility = View.VISIBLE
                    }

                    // A null managerLearners list leaves the team section as it was. An empty list
                    // hides the section, but the adapter is still cleared through replaceLearners.
                    it.data?.result?.let { learnerSummary ->
                        learnerSummary.managerLearners?.let { teamMembers ->
                            binding.teamLayout.visibility =
                                if (teamMembers.isEmpty()) View.GONE else View.VISIBLE
                            teamMembersListAdapter.replaceLearners(teamMembers)
                            binding.executePendingBindings()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()

                    showAlertDialog(
                        null,
                        it.message ?: "",
                        getString(R.string._lms_btn_ok)
                    )
                }
            }
        }
    }

    fun loadLearningYears() {
        // Years are requested for the stored user's userKey, not the viewed userId, and the
        // LEARNER request source is sent with them.
        viewModel.loadLearningActivityYears(
            SharedPreferencesUtil.getUserDetails()!!.userKey,
            RequestSource.LEARNER.value
        )
        viewModel.learningActivityYearLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    val result = it.data?.result
                    // This prepends an entry to the same list object the LiveData holds. As a
                    // result, showYearSelector, which reads that list, also offers the prepended
                    // entry.
                    result?.add(0, LearningActivityYear(2))
                    // The list holds at least the prepended entry, so maxByOrNull cannot return
                    // null and the !! holds. For example, with years 5 and 7 present, the entry
                    // for 7 is selected.
                    if (result != null) viewModel.selectedLearningActivityYearLiveData.value =
                        result.maxByOrNull { it.year }!!
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()

                    showAlertDialog(
                        null,
                        it.message ?: "",
                        getString(R.string._lms_btn_ok)
                    )
                }
            }
        }
    }

    private fun setupTeamMembersList() {
        binding.teamMembersRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // Tapping a team member opens another learner-details screen for that member's userKey
        // through the global action, stacking it on top of this one.
        teamMembersListAdapter = TeamMembersHorizontalListAdapter().apply {
            onLearnerClick = { learner ->
                findNavController().navigate(
                    NavMainDirections.actionGlobalLearnerDetailsFragment(
                        learner.userKey
                    )
                )
            }
        }

        // The adapter is attached here, but it only gets data when a summary with managerLearners
        // arrives.
        binding.teamMembersRecyclerView.adapter = teamMembersListAdapter
    }

    fun navigateToTracking() {
        val args = LearnerDetailsFragmentArgs.fromBundle(requireArguments())
        // Opens my-learning for this learner with the flag set to true.
        findNavController().navigate(
            LearnerDetailsFragmentDirections.actionLearnerDetailsToMyLearning(args.userId, true)
        )
    }

    fun navigateToManagerActions() {
        val args = LearnerDetailsFragmentArgs.fromBundle(requireArguments())
        // Opens learning activities for this learner with the flag set to true.
        findNavController().navigate(
            LearnerDetailsFragmentDirections.actionLearnerDetailsToLearningActivities(
                args.userId,
                true
            )
        )
    }

    fun navigateToLearnerSummary() {
        val args = LearnerDetailsFragmentArgs.fromBundle(requireArguments())
        // Opens my-learning-activities for this learner with the flag set to true.
        findNavController().navigate(
            LearnerDetailsFragmentDirections
                .actionLearnerDetailsToMyLearningActivitiesFragment(args.userId, true)
        )
    }

    fun navigateToEdit() {
        val args = LearnerDetailsFragmentArgs.fromBundle(requireArguments())
        // Navigates with the learner-summary action, passing only the userId.
        findNavController().navigate(
            LearnerDetailsFragmentDirections.actionLearnerDetailsToLearnerSummary(args.userId)
        )
    }


    fun showYearSelector() {
        // Returns without showing anything until the years have loaded.
        val learningActivityYears =
            viewModel.learningActivityYearLiveData.value?.data?.result ?: return

        val dlg = LookupSelectorDialogFragment.newInstance(
            title = getString(R.string._lms_label_select_year),
            items = learningActivityYears
        )

        dlg.setOnLookupSelected {
            // The chosen lookup id is matched against each entry's year field. If there is no
            // match, the selection becomes null and the observer ignores it.
            viewModel.selectedLearningActivityYearLiveData.value =
                learningActivityYears.firstOrNull { year -> year.year == it.id }
        }
        // The dialog is shown through childFragmentManager, so its lifetime is tied to this
        // fragment.
        dlg.show(childFragmentManager, LookupSelectorDialogFragment.tagOf())
    }
}
