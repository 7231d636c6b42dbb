/*
 * A collapsible picker that shows the selected Lookup through data binding and, when toggled,
 * expands a vertical list of choices. Expanding makes the list visible, turns the disclosure image
 * to 180 degrees and sets the container height to MATCH_PARENT. Collapsing reverses all three
 * steps. update() must run first: it supplies the items and the caller's MutableLiveData and
 * builds the adapter. Tapping a row writes that item into the LiveData, refreshes the bindings and
 * collapses the list, so the caller sees every choice by observing its own LiveData.
 */
package com.zaltato.lmslib.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.LookupPickerViewBinding
import com.zaltato.lmslib.databinding.PickerViewLookupListItemBinding

class LookupPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child.
     */
    private val binding: LookupPickerViewBinding = LookupPickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only inside update(), so reading it before update() runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lookupsListAdapter: LookupListAdapter
    private var items: List<Lookup> = listOf()

    /**
     * Exposes this view to the layout's binding expressions under the variable "view".
     */
    init {
        binding.view = this
    }

    /**
     * Starts as an empty instance and is replaced by the caller's LiveData in update(), so
     * selections land where the caller observes.
     */
    var selectedLookupLiveData: MutableLiveData<Lookup> = MutableLiveData()

    /**
     * Chooses the branch from the list's current visibility, so each call flips between expanded
     * and collapsed.
     */
    fun onToggleList() {
        binding.root.clearAnimation();
        if (binding.lookupsRecyclerView.visibility == View.GONE) {
            binding.lookupsRecyclerView.visibility = View.VISIBLE;
            // ViewCompat animates the rotation to an absolute angle, so repeated toggles alternate
            // between 180 and 0 degrees rather than adding up.
            ViewCompat.animate(binding.disclosureImage).rotation(180f).start()
            binding.rootContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.lookupsRecyclerView.visibility = View.GONE;
            ViewCompat.animate(binding.disclosureImage).rotation(0f).start()
            binding.rootContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun update(items: List<Lookup>, selectedLookup: MutableLiveData<out Lookup>) {
        this.items = items
        // The parameter is out-projected, so this cast is what lets the view store a chosen Lookup
        // into the caller's instance.
        selectedLookupLiveData = selectedLookup as MutableLiveData<Lookup>

        binding.lookupsRecyclerView.run {
            // Each call installs a new layout manager and adapter, replacing those from any
            // earlier call.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = LookupListAdapter().apply {
                replaceItems(items)

                // Defaults the selection to the first item only when none is set; with an empty
                // list firstOrNull() returns null, so it stays null.
                if (selectedLookupLiveData.value == null)
                    selectedLookupLiveData.value = items.firstOrNull()

                // `binding` here is the picker's own binding, because the adapter declares no such
                // property, so this refreshes the shown selection.
                binding.invalidateAll()
                setOnLookupClick { item ->
                    selectedLookupLiveData.value = item
                    binding.invalidateAll()
                    onToggleList()
                }
            }

            lookupsListAdapter = adapter
            this.adapter = adapter
        }
    }

    /**
     * A nested copy of LookupsListAdapter that inflates the picker's own row layout.
     */
    class LookupListAdapter : RecyclerView.Adapter<LookupListAdapter.ViewHolder>() {
        private var onLookupClick: ((Lookup) -> Unit)? = null
        private val lookupsList = arrayListOf<Lookup>()

        /**
         * Copies into an owned list, so later changes to the caller's list do not reach the
         * adapter until this is called again.
         */
        fun replaceItems(items: List<Lookup>) {
            lookupsList.clear()
            lookupsList.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = PickerViewLookupListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position, lookupsList[position])
        }

        override fun getItemCount(): Int {
            return lookupsList.size
        }

        fun getOnLookupClick(): ((Lookup) -> Unit)? = onLookupClick

        fun setOnLookupClick(onLookupClick: ((Lookup) -> Unit)?) {
            this.onLookupClick = onLookupClick
        }


        /**
         * An inner class, so clicks can read the adapter's current list and listener.
         */
        inner class ViewHolder(private val lookupListItemBinding: PickerViewLookupListItemBinding) : RecyclerView.ViewHolder(lookupListItemBinding.root) {
            init {
                itemView.setOnClickListener { v -> onItemClick(v) }
            }

            private fun onItemClick(view: View) {
                // adapterPosition is NO_POSITION while the row is being removed or has not been
                // laid out. Without this check the list would be indexed with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                getOnLookupClick()?.invoke(lookupsList[adapterPosition])
            }

            /**
             * executePendingBindings applies the new lookup at once, so a recycled row never shows
             * its previous item for a frame.
             */
            fun bind(position: Int, item: Lookup) {
                lookupListItemBinding.lookup = item
                lookupListItemBinding.executePendingBindings()
            }
        }
    }
}
