/*
 * RecyclerView adapter that shows lookup entities, binding each row's entity through data binding.
 * Taps are reported through onLookupClick with the entity at the tapped position. setItems
 * replaces the whole list.
 */
package com.zaltato.lmslib.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.databinding.LookupEntityListItemBinding

class LookupEntitiesListAdapter: RecyclerView.Adapter<LookupEntitiesListAdapter.ViewHolder>() {

    var onLookupClick: ((LookupEntity) -> Unit)? = null

    /**
     * A private copy, refreshed only by setItems.
     */
    private val lookupsList = ArrayList<LookupEntity>()

    fun setItems(items: List<LookupEntity>) {
        lookupsList.clear()
        lookupsList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, lookupsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LookupEntityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return lookupsList.size
    }

    inner class ViewHolder(private val lookupEntityListItemBinding: LookupEntityListItemBinding): RecyclerView.ViewHolder(lookupEntityListItemBinding.root) {

        init {
            // The position is read at click time, so a tap after the list has changed still maps
            // to the current item; NO_POSITION taps are ignored.
            lookupEntityListItemBinding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onLookupClick?.invoke(lookupsList[position])
            }
        }

        fun bind(position: Int, item: LookupEntity) {
            // executePendingBindings applies the new entity at once, so a recycled row does not
            // briefly show its previous item.
            lookupEntityListItemBinding.entity = item
            lookupEntityListItemBinding.executePendingBindings()
        }

    }

}
