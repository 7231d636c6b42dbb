/*
 * Shows a bottom-sheet prompt with a title, a message and an optional icon, all read back from the
 * arguments that newInstance stores. The caller registers its continue and cancel callbacks with
 * the setters before the prompt appears. The layout binding receives this fragment as a variable.
 * cancel and confirm each close the sheet first and then run the matching callback if one was set.
 * The callbacks are held only in this instance's fields, not in the arguments bundle.
 */
package com.zaltato.lmslib.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.PromptDialogFragmentBinding

class PromptDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: PromptDialogFragmentBinding
    private var onCancel: (() -> Unit)? = null
    private var onContinue: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used, so the passed inflater and container are
        // ignored and the root is not attached to any parent.
        binding = PromptDialogFragmentBinding.inflate(layoutInflater)
        binding.setFragment(this)

        // These two lines stop the back press and an outside tap from closing the sheet, so
        // onCancel runs only through cancel().
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        bindArguments()
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.LMS_BottomSheetDialogTheme_Transparent
    }

    private fun bindArguments() {
        binding.titleLabel.text = requireArguments().getString(ARG_TITLE)
        binding.messageLabel.text = requireArguments().getString(ARG_MESSAGE)
        // getInt returns 0 when the key is missing, so the icon is set only for a positive
        // resource id. Passing 0 keeps the layout's default image.
        if (requireArguments().getInt(ARG_ICON) > 0) {
            binding.icon.setImageResource(requireArguments().getInt(ARG_ICON))
        }
    }

    fun cancel() {
        // The sheet is dismissed before the callback runs, so a callback that opens another dialog
        // does not stack on top of this one.
        dismiss()
        onCancel?.invoke()
    }

    fun confirm() {
        dismiss()
        onContinue?.invoke()
    }

    fun setOnContinue(onContinue: () -> Unit) {
        this.onContinue = onContinue
    }

    fun setOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    companion object {
        private const val ARG_ICON = "ARG_ICON"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        fun newInstance(iconResId: Int, title: String, message: String) =
            PromptDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_ICON to iconResId
                )
            }
    }
}
