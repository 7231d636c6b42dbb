/*
 * Shows the details screen for one learning activity: it starts five fetches (overview, exams,
 * surveys, SCORMs, certificate) through a fragment-scoped view model, and it shows a link to each
 * section only when the loaded data and the activity's catalogue type call for it. onCreateView
 * creates the view model once and starts the loads. Each load registers an observer whose success
 * branch reruns updateLinkVisibility, which changes nothing until viewModel.isDataLoaded() reports
 * true. The public navigate methods read the safe-args bundle again and pass the activity, user id
 * and manager flag on to the destination.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.enums.CatalogItemType
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.databinding.LearningActivityDetailsFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearningActivityDetailsFragment : BaseFragment() {
    /**
     * PROGRAM gets the program title; every other catalogue type, for example INSTRUCTOR_LED or
     * SELF_PACED, gets the course-details title.
     */
    override fun getTitle(): String {
        val args = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        return getString(
            if (args.learningActivity.catalogueTypeId == CatalogItemType.PROGRAM)
                R.string._lms_title_program_details
            else
                R.string._lms_title_course_details
        )
    }

    /**
     * A new binding is assigned on every onCreateView, so visibility updates always reach the view
     * that is currently inflated.
     */
    private lateinit var binding: LearningActivityDetailsFragmentBinding

    /**
     * Created with ViewModelProvider(this), so it is scoped to this fragment and kept across view
     * recreation; the isInitialized check below depends on that.
     */
    private lateinit var viewModel: LearningActivityDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Load the data only once; the view model outlives recreated views
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this).get(LearningActivityDetailsViewModel::class.java)
            // The loads must run after the assignment above because each one calls viewModel.
            // Their observers use the fragment itself as lifecycle owner, not the view's, so
            // running them once here registers each observer a single time.
            loadOverview()
            loadExams()
            loadSurveys()
            loadScorms()
            loadCertificate()
        }
        setHasOptionsMenu(true)

        binding = LearningActivityDetailsFragmentBinding.inflate(layoutInflater)
        // Exposes this fragment to the layout's binding expressions, and the lifecycle owner lets
        // LiveData-backed expressions refresh.
        binding.fragment = this
        binding.lifecycleOwner = this

        // Safe args
        val args = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())
        binding.learningActivity = args.learningActivity

        val isManagerMode = args.isManagerMode
        // In manager mode the course button is hidden; the same flag also keeps the withdraw
        // button hidden in updateLinkVisibility.
        binding.hideCourseButton = isManagerMode

        // On a recreated view the data may already be loaded while no observer fires again, so
        // this call applies the existing results to the new binding. On the first creation it
        // usually does nothing because the fetches have not finished.
        updateLinkVisibility()
        return binding.root
    }

    /**
     * Reads the current result of each LiveData, which is null while a fetch is pending or has
     * failed, and gives each link a VISIBLE or GONE state. When isDataLoaded is false, the
     * layout's own defaults stay in place.
     */
    private fun updateLinkVisibility() {
        if (viewModel.isDataLoaded()) {
            val args = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())
            val isManagerMode = args.isManagerMode
            val learningActivity = args.learningActivity
            val overview = viewModel.learningActivityOverviewLiveData.value?.data?.result
            val exams = viewModel.learningActivityExamsLiveData.value?.data?.result
            val surveys = viewModel.learningActivitySurveysLiveData.value?.data?.result
            val scorms = viewModel.learningActivitySCORMsLiveData.value?.data?.result
            val certificate = viewModel.learningActivityCertificateLiveData.value?.data?.result

            val catalogueItemType = learningActivity.catalogueTypeId

            binding.apply {
                // Visible only when the overview explicitly reports isWithdrawable == true and the
                // screen is not in manager mode; a null overview counts as not withdrawable.
                withdrawButton.visibility = if (overview?.isWithdrawable == true && !isManagerMode) View.VISIBLE else View.GONE
                overviewLinkLayout.visibility = if (overview != null) View.VISIBLE else View.GONE
                // Sessions need both INSTRUCTOR_LED and a non-empty sessions list. An
                // instructor-led activity with no sessions hides this link but still shows
                // attendance on the next line, which needs only a loaded overview.
                sessionsLinkLayout.visibility = if (catalogueItemType == CatalogItemType.INSTRUCTOR_LED && overview != null && overview.sessions.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                attendanceLinkLayout.visibility = if (learningActivity.catalogueTypeId == CatalogItemType.INSTRUCTOR_LED && overview != null) View.VISIBLE else View.GONE
                coursesLinkLayout.visibility = if (learningActivity.catalogueTypeId == CatalogItemType.PROGRAM && overview != null && overview.programCourses.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                // Exams and surveys are offered only for instructor-led and self-paced activities,
                // so a program hides them even if the lists are non-empty.
                examsLinkLayout.visibility = if ((catalogueItemType == CatalogItemType.INSTRUCTOR_LED || catalogueItemType == CatalogItemType.SELF_PACED) && exams.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                surveysLinkLayout.visibility = if ((catalogueItemType == CatalogItemType.INSTRUCTOR_LED || catalogueItemType == CatalogItemType.SELF_PACED) && surveys.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                // SCORM content is linked only for SELF_PACED activities.
                scormsLinkLayout.visibility = if (catalogueItemType == CatalogItemType.SELF_PACED && scorms.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                // Does not depend on catalogue type: any one of the three certificate flags is
                // enough to show the link.
                certificatesLinkLayout.visibility = if (certificate != null && (certificate.isCompletionCertificateGenerated || certificate.isAttendanceCertificateGenerated || certificate.hasExternalCertificate)) View.VISIBLE else View.GONE
            }
        }
    }

    fun navigateToOverview() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

       // Requires the overview to be loaded. The overview link is shown only when that result is
       // non-null, which is what lets the non-null assertion hold on that path.
       val args = LearningActivityDetailsFragmentDirections.actionToOverviewFragment(
                learningActivity = currentArgs.learningActivity,
                learningActivityOverview = viewModel.learningActivityOverviewLiveData.value?.data?.result!!,
               currentArgs.userId,
                currentArgs.isManagerMode
        )
        findNavController().navigate(args)
    }

    fun navigateToCourses() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        // Same overview requirement as navigateToOverview; the courses link additionally requires
        // a PROGRAM with non-empty programCourses.
        val args = LearningActivityDetailsFragmentDirections.actionToCoursesFragment(
            learningActivity = currentArgs.learningActivity,
            learningActivityOverview = viewModel.learningActivityOverviewLiveData.value?.data?.result!!,
            currentArgs.userId,
            currentArgs.isManagerMode
        )
        findNavController().navigate(args)
    }

    fun navigateToSessions() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        // Forwards the overview, which carries the sessions list that made the sessions link
        // visible.
        val args = LearningActivityDetailsFragmentDirections.actionToSessionsFragment(
                learningActivity = currentArgs.learningActivity,
                learningActivityOverview = viewModel.learningActivityOverviewLiveData.value?.data?.result!!,
                currentArgs.userId,
                currentArgs.isManagerMode
        )
        findNavController().navigate(args)
    }

    fun navigateToActivityDetails() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        // Passes no overview, so this route does not rely on the loaded overview result.
        val args = LearningActivityDetailsFragmentDirections.actionToAttendanceFragment(
                learningActivity = currentArgs.learningActivity,
                currentArgs.userId,
                currentArgs.isManagerMode
        )
        findNavController().navigate(args)
    }

    fun navigateToCertificate() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        // The certificate route receives learningActivityId from the arguments as well as the
        // activity object, as do the exams and surveys routes.
        val args = LearningActivityDetailsFragmentDirections.actionToCertificatesFragment(
                learningActivityId = currentArgs.learningActivityId,
                learningActivity = currentArgs.learningActivity,
                currentArgs.userId,
                currentArgs.isManagerMode

        )
        findNavController().navigate(args)
    }

    fun navigateToScorms() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        val args = LearningActivityDetailsFragmentDirections.actionToSCORMsFragment(
                learningActivity = currentArgs.learningActivity,
                currentArgs.userId,
                currentArgs.isManagerMode
        )
        findNavController().navigate(args)
    }

    fun navigateToExams() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        val args = LearningActivityDetailsFragmentDirections.actionToExamsFragment(
                learningActivityId = currentArgs.learningActivityId,
                learningActivity = currentArgs.learningActivity,
                currentArgs.userId,
                currentArgs.isManagerMode
        )
        findNavController().navigate(args)
    }

    fun navigateToSurveys() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

        val args = LearningActivityDetailsFragmentDirections.actionToSurveysFragment(
                learningActivityId = currentArgs.learningActivityId,
                learningActivity = currentArgs.learningActivity,
                currentArgs.userId,
                currentArgs.isManagerMode
        )
        findNavController().navigate(args)
    }

    /**
     * Only "yes" opens the withdraw form, and it passes just the activity's learningActivityID.
     * Both buttons dismiss the dialog first, so it is closed before navigation happens.
     */
    fun showWithdrawDialog() {
        showConfirmDialog(
            null,
            message = getString(R.string._lms_msg_withdraw_prompt),
            positiveButtonText = getString(R.string._lms_btn_yes),
            positiveButtonCallback = {
                it.dismiss()
                // Navigate to Withdraw screen
                val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())

                val args = LearningActivityDetailsFragmentDirections.actionToWithdrawFormFragment(
                    currentArgs.learningActivity.learningActivityID
                )
                findNavController().navigate(args)

            },
            negativeButtonText = getString(R.string._lms_btn_no),
            negativeButtonCallback = {
                it.dismiss()

            }
        )
    }

    fun loadOverview() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())
        // Only the overview fetch sends a request source: MANAGER in manager mode, otherwise
        // LEARNER.
        viewModel.fetchOverview(
            learningActivityId = currentArgs.learningActivity.learningActivityID,
            source = (if (currentArgs.isManagerMode) RequestSource.MANAGER else RequestSource.LEARNER).value,
            userId = currentArgs.userId
        )
        viewModel.learningActivityOverviewLiveData.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> updateLinkVisibility()
                // When the error carries no message, the alert is shown with an empty one. Each of
                // the five observers shows its own alert, so several failed fetches produce
                // several dialogs.
                Resource.Status.ERROR -> showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                // Loading states are ignored; the links simply stay as they were until a result
                // arrives.
                Resource.Status.LOADING -> {}
            }
        }
    }

    private fun loadExams() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())
        // The exam, survey, SCORM and certificate fetches are keyed by the activity's
        // learningActivityID and the user id, with no request source.
        viewModel.fetchExamList(
            learningActivityId = currentArgs.learningActivity.learningActivityID,
            userId = currentArgs.userId
        )
        // On success, the visibility pass still waits for isDataLoaded, so an exam result can
        // arrive first without showing anything yet.
        viewModel.learningActivityExamsLiveData.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> updateLinkVisibility()
                Resource.Status.ERROR -> showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                Resource.Status.LOADING -> {}
            }
        }
    }

    fun loadSurveys() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())
        viewModel.fetchSurveys(
            learningActivityId = currentArgs.learningActivity.learningActivityID,
            userId = currentArgs.userId
        )
        // The survey link also depends on the catalogue type checked in updateLinkVisibility, not
        // just on this list being non-empty.
        viewModel.learningActivitySurveysLiveData.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> updateLinkVisibility()
                Resource.Status.ERROR -> showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                Resource.Status.LOADING -> {}
            }
        }

    }

    fun loadScorms() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())
        viewModel.fetchSCORMs(
            learningActivityId = currentArgs.learningActivity.learningActivityID,
            userId = currentArgs.userId
        )
        // A non-empty SCORM list for a non-self-paced activity still leaves the SCORM link hidden.
        viewModel.learningActivitySCORMsLiveData.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> updateLinkVisibility()
                Resource.Status.ERROR -> showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                Resource.Status.LOADING -> {}
            }
        }
    }

    private fun loadCertificate() {
        val currentArgs = LearningActivityDetailsFragmentArgs.fromBundle(requireArguments())
        viewModel.fetchCertificate(
                learningActivityId = currentArgs.learningActivity.learningActivityID,
                userId = currentArgs.userId
        )
        // The certificate result is read for its three generated or external flags; if it is null,
        // the certificates link stays hidden.
        viewModel.learningActivityCertificateLiveData.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> updateLinkVisibility()
                Resource.Status.ERROR -> showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                Resource.Status.LOADING -> {}
            }
        }
    }
}
