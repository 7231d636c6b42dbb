/*
 * Bottom sheet confirmation dialog that reads its title, message and optional icon from the
 * arguments set by its factories. The layout binds to this fragment, and the dialog can be closed
 * only through a dismiss call. An optional callback runs after each dismissal.
 */
package com.zaltato.lmslib.ui.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.ConfirmationDialogFragmentBinding

class ConfirmationDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ConfirmationDialogFragmentBinding

    private var onDismiss: (() -> Unit)? = null

    private fun populateViews() {

        binding.titleLabel.text = requireArguments().getString(ARG_TITLE)

        binding.messageLabel.text = requireArguments().getString(ARG_MESSAGE)

        // A zero icon id, which is what newInstance passes, leaves the layout's own image in
        // place.
        if (requireArguments().getInt(ARG_ICON) > 0) {
            binding.icon.setImageResource(requireArguments().getInt(ARG_ICON))
        }
    }

    override fun getTheme(): Int {
        return R.style.LMS_BottomSheetDialogTheme_Transparent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent because the dialog window hosts the returned root.
        binding = ConfirmationDialogFragmentBinding.inflate(layoutInflater)

        // Exposes this fragment to the layout's binding expressions, so views can call methods
        // such as dismissDialog.
        binding.setFragment(this)

        // Together with the next line, this blocks back presses and outside touches, so only a
        // dismiss call closes the sheet.
        this.isCancelable = false

        dialog?.setCanceledOnTouchOutside(false)

        populateViews()

        return binding.root
    }

    fun dismissDialog() {
        this.dismiss()
    }

    fun setOnDismissListener(callback: (() -> Unit)?) {
        onDismiss = callback
    }

    /**
     * Runs for every dismissal; the callback must be set before the dialog closes to be called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismiss?.invoke()
    }

    companion object {

        private const val ARG_ICON = "ARG_ICON"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        /**
         * Arguments live in the bundle so they survive the fragment being recreated; callers
         * should use these factories rather than the constructor.
         */
        fun newInstanceWithIcon(iconResId: Int, title: String, message: String): ConfirmationDialogFragment {
            return ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_ICON to iconResId
                )
            }
        }

        fun newInstance(title: String, message: String): ConfirmationDialogFragment {
            return newInstanceWithIcon(0, title, message)
        }
    }
}
