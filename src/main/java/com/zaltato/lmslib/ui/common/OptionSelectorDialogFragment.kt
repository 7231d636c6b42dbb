/*
 * A bottom sheet that lists MenuOption values passed through its arguments, under a title.
 * newInstance packs both into the arguments. onCreateView inflates the layout, builds the nested
 * OptionsListAdapter and fills it from those arguments. Each row sets its label text and start
 * icon directly from the option's resource ids. A tap forwards the option to the callback set
 * through setOnOptionSelected and then dismisses the sheet.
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
import com.zaltato.lmslib.data.models.enums.MenuOption
import com.zaltato.lmslib.databinding.MenuOptionListItemBinding
import com.zaltato.lmslib.databinding.OptionSelectorDialogFragmentBinding

class OptionSelectorDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: OptionSelectorDialogFragmentBinding
    private lateinit var optionsListAdapter: OptionsListAdapter
    /**
     * Kept only as a field, not in the arguments, so it must be set on the instance that is shown.
     */
    private var onOptionSelected: ((MenuOption) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.LMS_BottomSheetDialogTheme_Transparent
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; the root is returned as
        // the content view.
        binding = OptionSelectorDialogFragmentBinding.inflate(layoutInflater)
        // Lets layout expressions call methods on this fragment.
        binding.fragment = this
        initViews()

        return binding.root
    }

    private fun initViews() {
        binding.optionsRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val adapter = OptionsListAdapter().apply {
                setOnOptionClick { item -> notifySelection(item) }
            }

            optionsListAdapter = adapter

            this.adapter = adapter
            // Read back as a Serializable, so the list and its MenuOption values must be
            // serializable when the arguments are saved.
            optionsListAdapter.replaceItems(requireArguments().getSerializable(ARG_DATA) as List<MenuOption>)
        }

        binding.titleLabel.text = requireArguments().getString(ARG_TITLE)
    }

    /**
     * The callback runs before dismiss(); with no callback set, a tap only closes the sheet.
     */
    private fun notifySelection(lookup: MenuOption) {
        onOptionSelected?.invoke(lookup)
        dismiss()
    }

    fun dismissSelector() {
        dismiss()
    }

    fun setOnOptionSelected(onOptionSelected: ((MenuOption) -> Unit)?) {
        this.onOptionSelected = onOptionSelected
    }

    /**
     * Works like LookupsListAdapter, but sets the row views by hand instead of through a binding
     * variable.
     */
    class OptionsListAdapter : RecyclerView.Adapter<OptionsListAdapter.ViewHolder>() {
        private var onOptionClick: ((MenuOption) -> Unit)? = null
        private val optionsList = arrayListOf<MenuOption>()

        /**
         * Copies the options into an owned list and redraws every row.
         */
        fun replaceItems(items: List<MenuOption>) {
            optionsList.clear()
            optionsList.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = MenuOptionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position, optionsList[position])
        }

        override fun getItemCount(): Int {
            return optionsList.size
        }

        fun getOnOptionClick(): ((MenuOption) -> Unit)? = onOptionClick

        fun setOnOptionClick(onOptionClick: ((MenuOption) -> Unit)?) {
            this.onOptionClick = onOptionClick
        }

        /**
         * An inner class so clicks can read optionsList and the click callback.
         */
        inner class ViewHolder(private val menuOptionListItemBinding: MenuOptionListItemBinding) : RecyclerView.ViewHolder(menuOptionListItemBinding.root) {
            init {
                itemView.setOnClickListener { v -> onItemClick(v) }
            }

            private fun onItemClick(view: View) {
                // NO_POSITION means the row is leaving the list, and indexing with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                getOnOptionClick()?.invoke(optionsList[adapterPosition])
            }

            /**
             * Rows are recycled, so both branches set the drawables. Without the clearing branch,
             * an option with iconResId 0 would keep the icon of the option last bound to that
             * view.
             */
            fun bind(position: Int, item: MenuOption) {
                menuOptionListItemBinding.run {
                    // Resolves the title through the row's context, so it follows that context's
                    // locale and configuration.
                    optionLabel.text = itemView.context.getString(item.titleResId)
                    // Only show a start icon when the option defines one
                    if (item.iconResId > 0)
                        optionLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResId, 0, 0, 0)
                    else
                        optionLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                    // Flushes any pending binding expressions; the label was already set directly
                    // above.
                    executePendingBindings()
                }
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DATA = "ARG_DATA"

        /**
         * Stores the title under ARG_TITLE and the options under ARG_DATA, which initViews() reads
         * back.
         */
        fun newInstance(title: String, data: List<MenuOption>): OptionSelectorDialogFragment {
            val fragment = OptionSelectorDialogFragment()
            fragment.arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DATA to data
            )

            return fragment
        }
    }
}
