/*
 * An item decoration that adds a fixed bottom gap between RecyclerView rows.
 */
package com.zaltato.lmslib.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves verticalSpaceHeight pixels below every row but the last.
 */
class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Compares the adapter position with the last index: with 5 items, rows 0 to 3 get the
        // gap.
        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}
