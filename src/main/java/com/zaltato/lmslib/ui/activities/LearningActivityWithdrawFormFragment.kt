/*
 * Collects a withdrawal reason for a learning activity and submits it. The fragment binds itself
 * and a fragment-scoped view model to the layout. validateAndWithdraw() rejects an empty reason,
 * then submitWithdrawal() reads the activity id from the navigation arguments and starts the
 * request. It observes the result: it shows a progress dialog while loading. On success it shows a
 * confirmation dialog that returns past the details screen; on error it shows an alert.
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
import com.zaltato.lmslib.databinding.LearningActivityWithdrawFormFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.common.tagOf

class LearningActivityWithdrawFormFragment : BaseFragment() {

    private lateinit var binding: LearningActivityWithdrawFormFragmentBinding
    private lateinit var viewModel: LearningActivityWithdrawFormViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping to this fragment keeps the typed reason across configuration changes while the
        // fragment lives.
        viewModel = ViewModelProvider(this)[LearningActivityWithdrawFormViewModel::class.java]

        binding = LearningActivityWithdrawFormFragmentBinding.inflate(layoutInflater)
        // Lets LiveData used in the layout expressions update the views for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this@LearningActivityWithdrawFormFragment
        binding.viewModel = viewModel

        return binding.root
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    fun validateAndWithdraw() {
        // The only check is null or empty, so a reason of only spaces passes; 0 means no error.
        val validationMessageResId = when {
            viewModel.withdrawalReasonLiveData.value.isNullOrEmpty() -> R.string._lms_validation_missing_withdrawal_reason
            else -> 0
        }

        if (validationMessageResId != 0) {
            showSnackbar(binding.root, validationMessageResId)
        } else {
            submitWithdrawal()
        }
    }

    /**
     * Inclusive pop removes the details fragment and everything above it, including this form.
     */
    private fun returnToHome(dialog: ConfirmationDialogFragment) {
        dialog.findNavController()
            .popBackStack(R.id.learningActivityDetailsFragment, true)
    }

    fun submitWithdrawal() {
        // fromBundle throws IllegalArgumentException if the id argument is absent.
        val args = LearningActivityWithdrawFormFragmentArgs.fromBundle(requireArguments())
        val learningActivityId = args.learningActivityId

        // withdraw() replaces withdrawLiveData, so it must be called before observing it on the
        // next line.
        viewModel.withdraw(learningActivityId.toString())
        viewModel.withdrawLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                // LOADING opens the progress dialog; both SUCCESS and ERROR close it.
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()

                    // An unrecognised result gives an empty message, but the dialog still shows
                    // and still leaves the form.
                    val messageResId =
                        when (resource.data?.result ?: "") {
                            "WITHDRAWAL_REQUEST_SUBMITTED_SUCCESSFULLY" -> {
                                R.string._lms_msg_withdraw_success_pending_approval
                            }
                            "YOU_ARE_NOW_SUCCESSFULLY_WITHDRAWN_FROM_THE_COURSE" -> {
                                R.string._lms_msg_withdraw_success_course
                            }
                            "YOU_ARE_NOW_SUCCESSFULLY_WITHDRAWN_FROM_THE_PROGRAM" -> {
                                R.string._lms_msg_withdraw_success_program
                            }
                            else -> 0
                        }
                    val message = if (messageResId != 0) getString(messageResId) else ""
                    val dialog = ConfirmationDialogFragment.newInstance("", message)
                    // Pops the form and the activity's details, back to the screen that opened
                    // the details.
                    dialog.setOnDismissListener { returnToHome(dialog) }
                    dialog.show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // The error alert leaves the form open, so the user can submit again.
                    showAlertDialog(
                        null,
                        message = resource.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
            }
        })
    }
}
