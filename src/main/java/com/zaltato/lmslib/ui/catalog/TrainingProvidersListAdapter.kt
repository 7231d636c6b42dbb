/*
 * Lists training providers in a RecyclerView and supports a case-insensitive name search through
 * android.widget.Filter. Two lists are kept: the full source list set by updateTrainingProviders,
 * and the filtered list that the adapter displays and that clicks index into. Filtering copies the
 * source list under a lock on a worker thread. publishResults then swaps in the filtered list on
 * the UI thread and redraws.
 */
package com.zaltato.lmslib.ui.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.data.models.TrainingProvider
import com.zaltato.lmslib.databinding.TrainingProviderListItemBinding

import java.util.Locale

class TrainingProvidersListAdapter : RecyclerView.Adapter<TrainingProvidersListAdapter.ViewHolder>(), Filterable {
    /**
     * The full list, guarded by its own monitor because performFiltering reads it off the main
     * thread.
     */
    private val trainingProvidersList: ArrayList<TrainingProvider>
    /**
     * The displayed list; item count, binding and clicks all use it.
     */
    private val filteredTrainingProvidersList: ArrayList<TrainingProvider>
    var onTrainingProviderClick: ((TrainingProvider) -> Unit)? = null
        set

    init {
        trainingProvidersList = ArrayList<TrainingProvider>()
        filteredTrainingProvidersList = ArrayList<TrainingProvider>()
    }

    /**
     * Resets the displayed list to every item, so any applied search text stops being reflected
     * until the filter runs again.
     */
    fun updateTrainingProviders(items: List<TrainingProvider>) {
        synchronized(trainingProvidersList) {
            trainingProvidersList.clear()
            trainingProvidersList.addAll(items)
        }
        filteredTrainingProvidersList.clear()
        filteredTrainingProvidersList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            TrainingProviderListItemBinding.inflate(
                LayoutInflater.from(
                    parent.getContext()
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trainingProvider = filteredTrainingProvidersList[position]
        holder.bind(position, trainingProvider)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's background thread and works on a snapshot, so a concurrent
             * update cannot change the list mid-loop.
             */
            public override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterList = ArrayList<TrainingProvider>()
                val sourceList = synchronized(trainingProvidersList) { ArrayList(trainingProvidersList) }
                // A null or empty constraint keeps every provider.
                if (constraint == null || constraint.length == 0) {
                    filterList.addAll(sourceList)
                } else {
                    for (trainingProvider in sourceList) {
                        // Both sides are lowercased with Locale.ROOT for a locale-independent
                        // substring match. For example, "aca" matches both "Academy" and "Data
                        // Academy".
                        if (trainingProvider.name.lowercase(Locale.ROOT).contains(
                                constraint.toString().lowercase(
                                    Locale.ROOT
                                )
                            )
                        ) {
                            filterList.add(trainingProvider)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filterList
                return filterResults
            }

            /**
             * Called on the UI thread with the list built above; it replaces the displayed rows
             * and refreshes all of them.
             */
            public override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                filteredTrainingProvidersList.clear()
                filteredTrainingProvidersList.addAll(filterResults?.values as MutableList<TrainingProvider>)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredTrainingProvidersList.size
    }

    inner class ViewHolder(private val trainingProviderListItemBinding: TrainingProviderListItemBinding) :
        RecyclerView.ViewHolder(trainingProviderListItemBinding.getRoot()) {
        init {
            // The position is looked up in the filtered list at click time, so the callback gets
            // the provider actually shown in that row even after filtering changes.
            itemView.setOnClickListener { view ->
                val adapterPosition = this@ViewHolder.getAdapterPosition()
                if (onTrainingProviderClick != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onTrainingProviderClick!!.invoke(filteredTrainingProvidersList[adapterPosition])
                }
            }
        }

        fun bind(position: Int, item: TrainingProvider) {
            trainingProviderListItemBinding.setTrainingProvider(item)
            trainingProviderListItemBinding.executePendingBindings()
        }
    }
}
