/*
 * Bottom-sheet dialog that shows one catalog session, passed in by newInstance and handed to the
 * layout binding as session. The binding also gets the fragment, so the layout can close the sheet
 * through dismissDialog.
 */
package com.zaltato.lmslib.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.databinding.InstructorDetailsDialogFragmentBinding

class InstructorDetailsDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: InstructorDetailsDialogFragmentBinding

    override fun getTheme(): Int {
        return R.style.LMS_BottomSheetDialogTheme_Transparent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InstructorDetailsDialogFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@InstructorDetailsDialogFragment
            // Read back as a Parcelable under the same key used by newInstance; if the argument is
            // missing, the binding gets null.
            session = requireArguments().getParcelable(ARG_SESSION_DETAILS)
        }
        return binding.root
    }

    /**
     * A public wrapper around dismiss for the layout binding.
     */
    fun dismissDialog() {
        dismiss()
    }

    companion object {

        private const val ARG_SESSION_DETAILS = "ARG_SESSION_DETAILS"

        /**
         * The session travels in the arguments bundle, so it survives fragment re-creation.
         */
        fun newInstance(catalogItemSession: CatalogItemDetails.Session) = InstructorDetailsDialogFragment().apply {
            arguments = bundleOf(
                ARG_SESSION_DETAILS to catalogItemSession
            )
        }

    }


}
