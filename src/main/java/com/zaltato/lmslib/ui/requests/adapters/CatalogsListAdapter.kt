/*
 * Shows Catalog items in a RecyclerView, inflating one CatalogListItemBinding per row and handing
 * the Catalog to the layout through data binding. A tap on a row looks up the Catalog at the
 * holder's current position and passes it to onRequestCatalogClick, if one is set.
 */
package com.zaltato.lmslib.ui.requests.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.Catalog
import com.zaltato.lmslib.databinding.CatalogListItemBinding

class CatalogsListAdapter : RecyclerView.Adapter<CatalogsListAdapter.ViewHolder>() {
  /**
   * Optional callback; while it is null, taps on rows do nothing.
   */
  var onRequestCatalogClick: ((catalog: Catalog) -> Unit)? = null

  private val catalogsList = arrayListOf<Catalog>()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(position, catalogsList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      CatalogListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }

  override fun getItemCount(): Int {
    return catalogsList.count()
  }

  inner class ViewHolder(
    private val catalogListItemBinding: CatalogListItemBinding
  ) : RecyclerView.ViewHolder(catalogListItemBinding.root) {
    init {
      itemView.setOnClickListener {
        // Read at click time, so a recycled holder reports the Catalog it shows now; NO_POSITION
        // means the row is being removed or its data change is still pending layout.
        val pos = adapterPosition
        if (pos != RecyclerView.NO_POSITION) onRequestCatalogClick?.invoke(catalogsList[pos])
      }
    }

    fun bind(
      position: Int,
      item: Catalog
    ) {
      catalogListItemBinding.catalog = item
      catalogListItemBinding.executePendingBindings()
    }
  }
}
