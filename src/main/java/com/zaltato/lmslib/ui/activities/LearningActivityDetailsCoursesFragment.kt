/*
 * Lists the courses of a learning activity program. On view creation it binds the learning
 * activity and the manager flag from the navigation arguments into the layout. It then fills a
 * vertical list with the program courses taken from the arguments' overview object.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.LearningActivityDetailsCoursesFragmentBinding
import com.zaltato.lmslib.ui.catalog.ProgramCoursesListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment

class LearningActivityDetailsCoursesFragment : BaseFragment() {
    private lateinit var binding: LearningActivityDetailsCoursesFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = LearningActivityDetailsCoursesFragmentBinding.inflate(layoutInflater).apply {
            // Lets the layout's data-binding expressions observe LiveData against this fragment's
            // lifecycle.
            lifecycleOwner = this@LearningActivityDetailsCoursesFragment
            learningActivity = LearningActivityDetailsCoursesFragmentArgs.fromBundle(requireArguments()).learningActivity
            // The isManagerMode argument decides whether the layout hides the course button.
            hideCourseButton = LearningActivityDetailsCoursesFragmentArgs.fromBundle(requireArguments()).isManagerMode
        }

       setupCoursesList()

        return binding.root
    }

    private fun setupCoursesList() {
       // Courses come straight from the arguments, so the list is filled once with no view model
       // request, and the adapter receives them through updateProgramCourses before it is
       // attached.
       val courses = LearningActivityDetailsCoursesFragmentArgs.fromBundle(requireArguments()).learningActivityOverview.programCourses
       binding.coursesRecyclerView.apply {
           layoutManager = LinearLayoutManager(requireContext())
           adapter = ProgramCoursesListAdapter().apply {
               updateProgramCourses(courses)
           }
       }
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_courses)
    }
}
