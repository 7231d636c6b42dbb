/*
 * Shows the SCORM details of a learning activity by binding the navigation arguments straight into
 * its layout. onCreateView inflates the binding and passes it the SCORM details and the activity.
 * It then sets the hide-course flag from manager mode and calls setupView.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.LearningActivityDetailsSCORMDetailsFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment

class LearningActivityDetailsSCORMDetailsFragment : BaseFragment() {
    private lateinit var binding: LearningActivityDetailsSCORMDetailsFragmentBinding

    private fun setupView() {
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_scorm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LearningActivityDetailsSCORMDetailsFragmentBinding.inflate(layoutInflater)
        // Throws if learningActivity or scormDetails is missing or null in the arguments bundle.
        val args = LearningActivityDetailsSCORMDetailsFragmentArgs.fromBundle(requireArguments())
        binding.scormDetails = args.scormDetails
        binding.learningActivity = args.learningActivity
        val hideButton = args.isManagerMode
        // In manager mode the flag is true, for example isManagerMode true gives hideCourseButton
        // true.
        binding.hideCourseButton = hideButton
        setupView()
        return binding.root
    }
}
