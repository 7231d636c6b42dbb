/*
 * A bottom sheet that lists the Lookup items packed into its arguments by newInstance and shows
 * the given title. onCreateView inflates the layout, wires a LookupsListAdapter and fills it from
 * the arguments. A row tap passes the item to the callback set through setOnLookupSelected and
 * then dismisses the sheet. Because the title and items are in the arguments, the list can be
 * rebuilt whenever the view is created again.
 */
package com.zaltato.lmslib.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.LookupSelectorDialogFragmentBinding

class LookupSelectorDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LookupSelectorDialogFragmentBinding
    private lateinit var lookupsListAdapter: LookupsListAdapter
    private var onLookupSelected: ((Lookup) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.LMS_BottomSheetDialogTheme_Transparent
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root becomes the dialog's content.
        binding = LookupSelectorDialogFragmentBinding.inflate(layoutInflater)
        // Lets layout expressions call methods on this fragment, such as dismissSelector().
        binding.fragment = this
        initViews()

        return binding.root
    }

    private fun initViews() {
        binding.lookupsRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val adapter = LookupsListAdapter().apply {
                setOnLookupClick { item -> notifySelection(item) }
            }

            lookupsListAdapter = adapter

            this.adapter = adapter
            // The list comes back through getSerializable, so the list and its Lookup elements
            // must be serializable when the arguments are saved.
            lookupsListAdapter.replaceItems(requireArguments().getSerializable(ARG_DATA) as List<Lookup>)
        }

        binding.titleLabel.text = requireArguments().getString(ARG_TITLE)
    }

    /**
     * The callback runs before dismiss(); with no callback set, a tap only closes the sheet.
     */
    private fun notifySelection(lookup: Lookup) {
        onLookupSelected?.invoke(lookup)
        dismiss()
    }

    fun dismissSelector() {
        dismiss()
    }

    fun setOnLookupSelected(onLookupSelected: ((Lookup) -> Unit)?) {
        this.onLookupSelected = onLookupSelected
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DATA = "ARG_DATA"

        /**
         * Stores the title under ARG_TITLE and the items under ARG_DATA, which initViews() reads
         * back.
         */
        fun newInstance(title: String, items: List<Lookup>): LookupSelectorDialogFragment {
            val fragment = LookupSelectorDialogFragment()
            fragment.arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DATA to items
            )

            return fragment
        }
    }
}
