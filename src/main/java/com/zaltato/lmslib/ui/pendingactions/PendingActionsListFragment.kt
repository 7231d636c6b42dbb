/*
 * Lists a learner's pending actions and routes each one either to its own screen or to an
 * attendance request. onCreateView creates the view model and binding, then setupRecyclerView
 * fills the adapter from the navigation arguments and assigns pendingActionsListAdapter, which
 * loadSummary and requestAttendance depend on. When a COMPLETED result is present, or after an
 * attendance request succeeds, loadSummary clears the list and refills it from the learner summary
 * fetched for the argument year. Both network flows report through view-model LiveData observed
 * with viewLifecycleOwner and show an alert on ERROR.
 */
package com.zaltato.lmslib.ui.pendingactions

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.PendingAction
import com.zaltato.lmslib.data.models.enums.PendingActionType
import com.zaltato.lmslib.data.models.requests.AttendanceActionRequest
import com.zaltato.lmslib.databinding.PendingActionsListFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.VerticalSpaceItemDecoration
import com.zaltato.lmslib.ui.common.removeResult
import com.zaltato.lmslib.ui.common.getResult
import com.zaltato.lmslib.ui.common.showAlertDialog

class PendingActionsListFragment : BaseFragment() {

    private lateinit var viewModel: PendingActionsListViewModel

    companion object {}

    private lateinit var binding: PendingActionsListFragmentBinding

    private lateinit var pendingActionsListAdapter: PendingActionsListAdapter

    /**
     * Clears the list first so old items disappear while the summary loads. It requires
     * setupRecyclerView to have run, because pendingActionsListAdapter is lateinit.
     */
    private fun loadSummary() {
        pendingActionsListAdapter.replaceItems(emptyList())
        viewModel.loadLearnerSummary(PendingActionsListFragmentArgs.fromBundle(requireArguments()).year)
        viewModel.learnerSummaryLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let {
                        it.result?.let {
                            // Only a SUCCESS carrying non-null data, result and pendingActions
                            // updates the list. Any other SUCCESS leaves it empty after the clear
                            // above.
                            if (it.pendingActions != null) {
                                pendingActionsListAdapter.replaceItems(it.pendingActions)
                            }
                        }
                    }
                }

                // A missing message becomes an empty string, so the dialog still opens with just
                // the OK button.
                Resource.Status.ERROR -> {
                    // Show error message
                    showAlertDialog(
                        title = null,
                        message = it.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }

                // No indicator is shown while loading; the list stays empty until data arrives.
                Resource.Status.LOADING -> {

                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewModel = ViewModelProvider(this).get(PendingActionsListViewModel::class.java)
        setHasOptionsMenu(true)
        binding = PendingActionsListFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = this

        // This must come before the COMPLETED check, because loadSummary writes to the adapter
        // that setupRecyclerView creates.
        setupRecyclerView()

        // The summary is reloaded only when a Boolean true is stored under COMPLETED, after which
        // removeResult is called for that key. Otherwise the list shows the actions passed in the
        // arguments.
        if (getResult<Boolean>("COMPLETED") == true) {
            loadSummary()
            removeResult("COMPLETED")
        }


        return binding.root
    }

    private fun setupRecyclerView() {


        binding.pendingActionsRecyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Converts 16 dp to pixels with the system display density. For example, density 2.75
            // gives (16 * 2.75).toInt() = 44 px between rows.
            it.addItemDecoration(VerticalSpaceItemDecoration((16 * Resources.getSystem().displayMetrics.density).toInt()))
            val adapter = PendingActionsListAdapter()
            // The first contents come from the navigation arguments, converted from the array to a
            // list.
            adapter.replaceItems(PendingActionsListFragmentArgs.fromBundle(requireArguments()).pendingActions.toList())
            adapter.onPendingActionClick = { pendingAction ->
                when (pendingAction.type) {
                    PendingActionType.ATTENDANCE -> {
                        requestAttendance(pendingAction)
                    }
                    PendingActionType.EXAM, PendingActionType.PRE_EXAM, PendingActionType.POST_EXAM -> {
                        findNavController().navigate(PendingActionsListFragmentDirections.toExamDirections(examId = pendingAction.examId, learningActivityId = pendingAction.learningActivityId))
                    }
                    PendingActionType.SATISFACTION_SURVEY, PendingActionType.BEHAVIOR_SURVEY -> {
                        findNavController().navigate(NavMainDirections.actionGlobalLearningActivityDetailsSurveyPrimingFragment(pendingAction.surveyId, pendingAction.learningActivityId, null))
                    }
                    PendingActionType.SELF_PACED_COURSE -> {
                        findNavController().navigate(PendingActionsListFragmentDirections.toCourseDirections(learningActivityId = pendingAction.learningActivityId))
                    }
                    else -> {}
                }
            }
            // Keeping the adapter in a field lets loadSummary replace its items later.
            pendingActionsListAdapter = adapter
            it.adapter = adapter
        }
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_pending_actions)
    }

    /**
     * Requires attendanceTypeID and attendanceAction to be non-null, or the !! operators throw
     * NullPointerException. A missing sessionId is sent as 0.
     */
    fun requestAttendance(pendingAction: PendingAction) {
        val sessionId = pendingAction.sessionId ?: 0
        viewModel.registerAttendanceAction(AttendanceActionRequest(attendanceTypeId = pendingAction.attendanceTypeID!!.id, learningActivityID = pendingAction.learningActivityId, attendanceActionId = pendingAction.attendanceAction!!.id, sessionID = sessionId))
        // The progress dialog shows on LOADING and is dismissed on both SUCCESS and ERROR. On
        // success, loadSummary rebuilds the list from the learner summary.
        viewModel.registerAttendanceActionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    loadSummary()
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // Show error message
                    showAlertDialog(
                        title = null,
                        message = it.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }

                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }


    }
}
