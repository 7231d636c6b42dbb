/*
 * A RecyclerView adapter that shows Lookup items with LookupListItemBinding rows. replaceItems
 * swaps in a fresh copy of the data and redraws every row. Each row's click resolves its current
 * adapter position and hands that item to the callback set through setOnLookupClick. When no
 * callback is set, taps do nothing.
 */
package com.zaltato.lmslib.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.LookupListItemBinding

class LookupsListAdapter : RecyclerView.Adapter<LookupsListAdapter.ViewHolder>() {
    private var onLookupClick: ((Lookup) -> Unit)? = null
    /**
     * Owned by the adapter; replaceItems is its only writer.
     */
    private val lookupsList = arrayListOf<Lookup>()

    fun replaceItems(items: List<Lookup>) {
        lookupsList.clear()
        lookupsList.addAll(items)
        // Redraws every row, because no per-item change information is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LookupListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
     * An inner class so the click handler can read the adapter's list and callback.
     */
    inner class ViewHolder(private val lookupListItemBinding: LookupListItemBinding) : RecyclerView.ViewHolder(lookupListItemBinding.root) {
        init {
            itemView.setOnClickListener { v -> onItemClick(v) }
        }

        private fun onItemClick(view: View) {
            // Skips clicks on rows that have no current position, which would otherwise index the
            // list with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            getOnLookupClick()?.invoke(lookupsList[adapterPosition])
        }

        /**
         * Binds immediately so a recycled row shows the new lookup before the next frame.
         */
        fun bind(position: Int, item: Lookup) {
            lookupListItemBinding.lookup = item
            lookupListItemBinding.executePendingBindings()
        }
    }
}
