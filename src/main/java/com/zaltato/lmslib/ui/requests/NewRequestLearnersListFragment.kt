/*
 * Shows the learners chosen for a new request and lets the user deselect them. It also lets the
 * user set each learner's priority and mandatory flag, and submit the request. A
 * NewRequestViewModel scoped to the parent fragment holds the selection in
 * selectedLearnersLiveData, and the adapter both displays and edits that list. Click callbacks go
 * to companion helpers that change the shared list, or the LearnerProfile objects, in place.
 * startObserving submits the request and then follows addRequestLiveData through loading, success
 * and error. On success, dismissing the confirmation dialog returns to the requests list.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.enums.Priority
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.NewRequestLearnersListFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.enrollment.adapters.EnrollmentLearnersOptionsListAdapter

public class NewRequestLearnersListFragment : BaseFragment() {
  private lateinit var binding: NewRequestLearnersListFragmentBinding

  private lateinit var viewModel: NewRequestViewModel

  /**
   * Nullable because it is only assigned in setupLearnersList, once the view is being created.
   */
  private var learnersListAdapter: EnrollmentLearnersOptionsListAdapter? = null

  public override fun getTitle(): String = getString(R.string._lms_title_add_learners)

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Scoping to requireParentFragment, not this fragment, lets sibling screens under the same
    // parent share this selection and request state.
    viewModel = ViewModelProvider(requireParentFragment()).get(NewRequestViewModel::class.java)
    setHasOptionsMenu(true)
    binding = NewRequestLearnersListFragmentBinding.inflate(layoutInflater)
    binding.fragment = this
    // lifecycleOwner lets LiveData bindings in the layout update while this fragment is active.
    binding.lifecycleOwner = this
    binding.viewModel = viewModel

    setupLearnersList()

    return binding.root
  }

  private fun setupLearnersList() {
    binding.learnersRecyclerView.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    val learnersListAdapter = EnrollmentLearnersOptionsListAdapter()
    // The current selection is given to the adapter both as the full list and as the selected
    // list, so at start each listed learner is also in the selected set. A null LiveData value
    // falls back to an empty list.
    learnersListAdapter.setLearnersList(viewModel.selectedLearnersLiveData.value ?: emptyList<LearnerProfile>())
    learnersListAdapter.setSelectedLearnersList(viewModel.selectedLearnersLiveData.value ?: emptyList<LearnerProfile>())
    learnersListAdapter.onLearnerClick = { clickedIndex, clickedLearnerProfile ->
      addOrUpdateLearner(this,learnersListAdapter, clickedIndex, clickedLearnerProfile)
    }

    learnersListAdapter.onLearnerPriorityClick = { clickedIndex, clickedLearnerProfile ->
      showPrioritySelector(this,learnersListAdapter, clickedIndex, clickedLearnerProfile)
    }

    // Flips isMandatory directly on the clicked profile object.
    learnersListAdapter.onLearnerMandatoryClick = { clickedIndex, clickedLearnerProfile ->
      toggleSelected(clickedIndex, clickedLearnerProfile)
    }

    this.learnersListAdapter = learnersListAdapter

    binding.learnersRecyclerView.adapter = learnersListAdapter

    // Shows the selection size at setup, for example 3 for three chosen learners, or 0 when the
    // LiveData holds null.
    binding.totalLearnersCountLabel.text = (viewModel.selectedLearnersLiveData.value?.size
        ?: 0).toString()
  }

  public fun showCancelConfirmation() {
    showConfirmDialog(message = getString(R.string._lms_msg_cancel_request),
        positiveButtonText = getString(R.string._lms_btn_yes),
        positiveButtonCallback = ::onCancelConfirmed, negativeButtonText =
    getString(R.string._lms_btn_no),
        negativeButtonCallback = ::onCancelDismissed)
  }

  private fun onCancelConfirmed(dialog: MaterialDialog) {
    dialog.dismiss()
    // Popping with inclusive=false removes every screen above requestsListFragment, which leaves
    // the whole new-request flow and puts the list on top.
    findNavController().popBackStack(R.id.requestsListFragment, false)
  }

  private fun onCancelDismissed(dialog: MaterialDialog) {
    dialog.dismiss()
  }

  public fun startObserving() {
    observeRequestState()
  }

  private fun observeRequestState() {
    // Submits with the MANAGER request source before observing. The observer is tied to the view
    // lifecycle, so it is removed when the view is destroyed.
    viewModel.submitNewRequest(RequestSource.MANAGER.value)

    viewModel.addRequestLiveData.observe(viewLifecycleOwner, Observer { state ->
      when (state.status) {
        Resource.Status.LOADING -> {
          showProgressDialog()
        }
        Resource.Status.SUCCESS -> {
          dismissProgressDialog()

          // The dismiss listener pops back to the requests list, so the flow is left only after
          // the user closes this success dialog.
          ConfirmationDialogFragment.newInstance(
              title = getString(R.string._lms_msg_success),
              message = getString(R.string._lms_msg_request_submitted_successfully)
          ).apply {
            setOnDismissListener()
            show(this@NewRequestLearnersListFragment.parentFragmentManager,
                ConfirmationDialogFragment.tagOf())
          }

        }

        Resource.Status.ERROR -> {
          dismissProgressDialog()
          showAlertDialog(
              message = state.message ?: "",
              positiveButtonText = getString(R.string._lms_btn_ok)
          )
        }
      }
    })
  }

  /**
   * The helpers take the fragment and adapter as parameters, so the click lambdas pass this
   * explicitly.
   */
  companion object {
    private fun addOrUpdateLearner(
      fragment: NewRequestLearnersListFragment,
      adapter: EnrollmentLearnersOptionsListAdapter,
      learnerIndex: Int,
      clickedLearner: LearnerProfile
    ) {
      // Learners are matched by userKey, not object identity. If a learner with that key is
      // already selected, every entry with that key is removed; otherwise the clicked profile is
      // appended. For example, with keys A and B selected, clicking B leaves only A, and clicking
      // B again appends it. A null LiveData value changes nothing.
      val itemToUpdate =
          fragment.viewModel.selectedLearnersLiveData.value?.find { it.userKey == clickedLearner.userKey }
      if (itemToUpdate == null) {
        fragment.viewModel.selectedLearnersLiveData.value?.add(clickedLearner)
      } else {
        fragment.viewModel.selectedLearnersLiveData.value?.removeAll { isSameLearner(clickedLearner,it) }
      }
      // The list is changed in place without setting the LiveData value, so observers of
      // selectedLearnersLiveData are not notified; the adapter is updated directly instead.
      adapter.setSelectedLearnersList(fragment.viewModel.selectedLearnersLiveData.value ?: emptyList<LearnerProfile>())
    }

    private fun isSameLearner(learner1: LearnerProfile, learner2: LearnerProfile) =
        learner1.userKey == learner2.userKey

    private fun showPrioritySelector(
      fragment: NewRequestLearnersListFragment,
      adapter: EnrollmentLearnersOptionsListAdapter,
      learnerIndex: Int,
      clickedLearner: LearnerProfile
    ) {
      // Offers the five Priority levels from LOW to URGENT. Each lookup id is the enum's id, so
      // applyPriority can map the choice back.
      LookupSelectorDialogFragment.newInstance(
              title = fragment.getString(R.string._lms_label_select),
              items = listOf(
                  LookupEntity(Priority.LOW.id, fragment.getString(Priority.LOW.labelResId)),
                  LookupEntity(Priority.MEDIUM.id, fragment.getString(Priority.MEDIUM.labelResId)),
                  LookupEntity(Priority.HIGH.id, fragment.getString(Priority.HIGH.labelResId)),
                  LookupEntity(Priority.VERY_HIGH.id, fragment.getString(Priority.VERY_HIGH.labelResId)),
                  LookupEntity(Priority.URGENT.id, fragment.getString(Priority.URGENT.labelResId)),
                  )
          ).apply { setOnLookupSelected { lookup -> applyPriority(clickedLearner, adapter, learnerIndex, lookup) } }
          .show(fragment.parentFragmentManager, "")
    }

    private fun applyPriority(
      clickedLearner: LearnerProfile,
      adapter: EnrollmentLearnersOptionsListAdapter,
      learnerIndex: Int,
      lookup: Lookup
    ) {
      // The !! relies on the lookup coming from the list built in showPrioritySelector, where
      // every id matches a Priority value.
      val selectedPriority =
          Priority.values().find { it.id == lookup.id }!!
      // The priority is set on the profile object itself, and only the row at learnerIndex is
      // rebound.
      clickedLearner.priority = selectedPriority
      adapter.notifyItemChanged(learnerIndex)
    }

    private fun toggleSelected(
      clickedIndex: Int,
      selectedLearnerProfile: LearnerProfile
    ) {
      selectedLearnerProfile.isMandatory = !selectedLearnerProfile.isMandatory
    }

    /**
     * The inner call passes a lambda, so it resolves to the dialog's one-argument
     * setOnDismissListener and not to this no-argument extension.
     */
    private fun ConfirmationDialogFragment.setOnDismissListener() {
      setOnDismissListener {
        navigateToRequestsList(this)
      }
    }

    private fun navigateToRequestsList(confirmationDialog: ConfirmationDialogFragment) {
      // Navigates through the dialog's NavController, so the dismiss callback needs no reference
      // to the list fragment.
      confirmationDialog.findNavController().popBackStack(R.id.requestsListFragment, false)
    }
  }
}
