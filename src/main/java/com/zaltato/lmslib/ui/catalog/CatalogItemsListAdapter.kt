/*
 * Shows catalog items in a RecyclerView and reports row, favorite and options taps through
 * optional callbacks. setItems replaces the whole backing list and redraws every row.
 * onBindViewHolder hands each item to its ViewHolder, which writes it into the data-binding
 * layout. A null callback hides its button, so callbacks should be assigned before rows are bound.
 * Row taps look the item up by its current adapter position, while button taps use the item
 * captured at bind time.
 */
package com.zaltato.lmslib.ui.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.CatalogItem
import com.zaltato.lmslib.databinding.CatalogItemListItemBinding

class CatalogItemsListAdapter : RecyclerView.Adapter<CatalogItemsListAdapter.ViewHolder>() {
    /**
     * This backing list is read by position in onBindViewHolder, getItemCount and row clicks.
     */
    val catalogItemsList = ArrayList<CatalogItem>()

    var onCatalogItemClick: ((CatalogItem) -> Unit)? = null
    var onCatalogItemFavoriteClick: ((CatalogItem) -> Unit)? = null
    var onCatalogItemOptionsClick: ((CatalogItem) -> Unit)? = null

    fun setItems(items: List<CatalogItem>) {
        catalogItemsList.clear()
        catalogItemsList.addAll(items)
        // Every row is rebound, since no per-item diff is computed; this rebind is also what
        // re-evaluates button visibility.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, catalogItemsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CatalogItemListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = catalogItemsList.size

    inner class ViewHolder(private val catalogItemListItemBinding: CatalogItemListItemBinding) :
        RecyclerView.ViewHolder(catalogItemListItemBinding.root) {
            init {
                // The row listener is set once per holder, so it resolves the item at click time
                // instead of capturing one.
                itemView.setOnClickListener { handleItemClick(it) }
            }

        private fun handleItemClick(view: View) {
            val position = bindingAdapterPosition
            // NO_POSITION occurs while a holder is being removed or the data changes before the
            // next layout, so the tap is dropped instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return
            onCatalogItemClick?.invoke(catalogItemsList[position])
        }

        private fun handleOptionsClick(view: View, item: CatalogItem) {
            onCatalogItemOptionsClick?.invoke(item)
        }

        private fun handleFavoriteClick(view: View, item: CatalogItem) {
            onCatalogItemFavoriteClick?.invoke(item)
        }

        fun bind(position : Int, item : CatalogItem){
            catalogItemListItemBinding.catalogItem = item
            catalogItemListItemBinding.context = itemView.context
            // Visibility is read at bind time, so a callback assigned later shows its button only
            // after the rows rebind.
            catalogItemListItemBinding.optionsButton.visibility =
                if (onCatalogItemOptionsClick == null) View.GONE else View.VISIBLE
            // The listener is replaced on each bind so that a recycled row reports its current
            // item, not the previous one.
            catalogItemListItemBinding.optionsButton.setOnClickListener { handleOptionsClick(it, item) }
            catalogItemListItemBinding.favButton.visibility =
                    if (onCatalogItemFavoriteClick == null) View.GONE else View.VISIBLE
            catalogItemListItemBinding.favButton.setOnClickListener { handleFavoriteClick(it, item) }
            catalogItemListItemBinding.iconImage.setImageResource(item.iconResId)
            // This applies the new item immediately, so a recycled row does not briefly show stale
            // data.
            catalogItemListItemBinding.executePendingBindings()
        }
    }
}
