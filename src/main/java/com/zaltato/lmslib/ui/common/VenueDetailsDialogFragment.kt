/*
 * Bottom sheet that shows the details of one catalog session. newInstance stores the Session as a
 * Parcelable argument. onCreateView reads it back and hands it to the data binding together with
 * this fragment. dismissDialog closes the sheet.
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
import com.zaltato.lmslib.databinding.VenueDetailsDialogFragmentBinding

class VenueDetailsDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: VenueDetailsDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VenueDetailsDialogFragmentBinding.inflate(layoutInflater)
        binding.setFragment(this)
        // requireArguments throws if the fragment was built without newInstance. A missing key
        // gives a null session, which the binding accepts.
        binding.session =
            requireArguments().getParcelable<CatalogItemDetails.Session?>(ARG_SESSION_DETAILS)
        return binding.root
    }

    /**
     * This is the same transparent bottom-sheet style that PromptDialogFragment uses.
     */
    override fun getTheme(): Int {
        return R.style.LMS_BottomSheetDialogTheme_Transparent
    }

    fun dismissDialog() {
        dismiss()
    }

    companion object {
        private const val ARG_SESSION_DETAILS = "ARG_SESSION_DETAILS"

        fun newInstance(catalogItemSession: CatalogItemDetails.Session) =
            VenueDetailsDialogFragment().apply {
                arguments = bundleOf(
                    ARG_SESSION_DETAILS to catalogItemSession
                )
            }
    }
}
