package com.zaltato.lmslib.ui.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.home.HomeFragment

/** Home's "Learning activities" button, then my activities as the first tab shows them. */
fun LmsSheet.openLearningActivities(): RecyclerView {
    click(screen.requireView().findViewById(R.id.managerActionsLayout), "Learning activities")
    awaitScreen<LearningActivitiesHomeFragment>()
    return list(R.id.learningActivitiesRecyclerView)
}

/** The shown screen's list with this id (a pager's page included). */
fun LmsSheet.list(id: Int): RecyclerView {
    waitFor { views(screen.requireView()).any { it.id == id } }
    return views(screen.requireView()).first { it.id == id } as RecyclerView
}

/** What read finds in each row, scrolled into view one by one (rows are recycled, so read at once). */
fun <T> LmsSheet.rows(list: RecyclerView, read: (View) -> T): List<T> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { i ->
    list.scrollToPosition(i)
    idle()
    list.findViewHolderForAdapterPosition(i)?.itemView?.let(read)
}

/** The row showing text, once the list has it. */
fun LmsSheet.row(list: RecyclerView, text: String): View {
    var found: View? = null
    waitFor {
        found = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
            list.scrollToPosition(i)
            idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { text in texts(it) }
        }
        found != null
    }
    return found!!
}

/** Opens the details of my activity titled title from the activities home (opened from home first when needed). */
fun LmsSheet.openActivity(title: String): LearningActivityDetailsFragment {
    waitFor { (screen is HomeFragment || screen is LearningActivitiesHomeFragment) && screen.isResumed }
    val list = if (screen is LearningActivitiesHomeFragment) list(R.id.learningActivitiesRecyclerView) else openLearningActivities()
    click(row(list, title), title)
    return awaitScreen()
}
