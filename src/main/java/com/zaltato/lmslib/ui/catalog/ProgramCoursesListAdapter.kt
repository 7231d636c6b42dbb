/*
 * Shows the courses of a program in a RecyclerView, one bound row per ProgramCourse, and reports
 * taps through an optional callback. updateProgramCourses replaces the whole list and redraws
 * every row. A click looks up its course by the holder's current position in that same list.
 */
package com.zaltato.lmslib.ui.catalog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.databinding.ProgramCourseListItemBinding

class ProgramCoursesListAdapter : RecyclerView.Adapter<ProgramCoursesListAdapter.ViewHolder>() {
    val programCoursesList: ArrayList<CatalogItemDetails.ProgramCourse>
    var onProgramCourseItemClick: ((CatalogItemDetails.ProgramCourse) -> Unit)? = null

    init {
        programCoursesList = ArrayList()
    }

    /**
     * Clears and refills the list in place, then refreshes every row, since no per-item diff is
     * computed.
     */
    fun updateProgramCourses(items: List<CatalogItemDetails.ProgramCourse>) {
        programCoursesList.clear()
        programCoursesList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ProgramCourseListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, programCoursesList[position])
    }

    override fun getItemCount(): Int {
        return programCoursesList.size
    }

    inner class ViewHolder(private val programCourseListItemBinding: ProgramCourseListItemBinding) :
        RecyclerView.ViewHolder(programCourseListItemBinding.getRoot()) {
        /**
         * The listener is attached once per holder and resolves the position at click time, so a
         * recycled holder reports the course it currently shows. NO_POSITION, which appears while
         * a row is being removed or rebound, is ignored.
         */
        init {
            itemView.setOnClickListener { view ->
                if (onProgramCourseItemClick != null) {
                    val position = this@ViewHolder.getAdapterPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        onProgramCourseItemClick!!.invoke(programCoursesList[position])
                    }
                }
            }
        }

        /**
         * Sets the binding variable and the icon, then runs pending bindings so the row shows the
         * new values before it is laid out.
         */
        fun bind(position: Int, item: CatalogItemDetails.ProgramCourse) {
            programCourseListItemBinding.setProgramCourse(item)
            programCourseListItemBinding.iconImage.setImageResource(item.iconResId)
            programCourseListItemBinding.executePendingBindings()
        }
    }
}
