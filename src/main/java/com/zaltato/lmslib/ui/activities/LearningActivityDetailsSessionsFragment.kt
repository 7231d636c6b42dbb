/*
 * Lists a learning activity's sessions as expandable rows, each header holding one details row
 * whose instructor and venue taps open dialogs. onCreateView reads the navigation arguments, binds
 * the activity and the manager-mode flag to the layout, and then builds the list. setUpAdapter
 * must run after the binding is inflated, because it configures the binding's recycler view.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.CatalogItemDetails
import com.zaltato.lmslib.databinding.LearningActivityDetailsSessionsFragmentBinding
import com.zaltato.lmslib.ui.activities.viewitems.SessionDetailsItem
import com.zaltato.lmslib.ui.activities.viewitems.SessionHeaderItem
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.InstructorDetailsDialogFragment
import com.zaltato.lmslib.ui.common.VenueDetailsDialogFragment
import com.zaltato.lmslib.ui.common.tagOf

class LearningActivityDetailsSessionsFragment : BaseFragment() {
    private lateinit var fastItemAdapter: FastAdapter<SessionHeaderItem>
    private lateinit var binding: LearningActivityDetailsSessionsFragmentBinding

    private fun setUpAdapter()
    {
        val itemAdapter = ItemAdapter<SessionHeaderItem>()
        fastItemAdapter = FastAdapter.with(itemAdapter)

        // Lets several session headers stay expanded at the same time instead of collapsing the
        // others.
        fastItemAdapter.getExpandableExtension().isOnlyOneExpandedItem = false

        binding.sessionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.sessionsRecyclerView.setAdapter(fastItemAdapter)

        // The arguments are parsed again from the fragment's bundle on every access, not cached.
        val learningActivity = LearningActivityDetailsSessionsFragmentArgs.fromBundle(requireArguments()).learningActivity
        val sessionsHeadersItems = ItemAdapter<SessionHeaderItem>()
        // One expandable header per session, each holding a single details item
        LearningActivityDetailsSessionsFragmentArgs.fromBundle(requireArguments()).learningActivityOverview.sessions
            .map { session ->
                SessionHeaderItem()
                    .withSession(session)
                    .run {
                        // withParent links the details row back to its header, so the expandable
                        // extension can resolve the parent when it expands or collapses.
                        subItems.add(SessionDetailsItem()
                            .withSession(session)
                            .withLearningActivity(learningActivity)
                            .withParent(this)
                            .setOnInstructorClick { showInstructorDetails(it) }
                            .setOnVenueClick { showVenueDetails(it) })
                        sessionsHeadersItems.add(this)
                    }
            }

        // The headers are held in a second ItemAdapter, added after the one passed to
        // FastAdapter.with.
        fastItemAdapter.addAdapters(listOf(sessionsHeadersItems))
    }

    /**
     * The dialog is shown in the child fragment manager, so it belongs to this fragment rather
     * than the activity.
     */
    private fun showInstructorDetails(session: CatalogItemDetails.Session) = InstructorDetailsDialogFragment
            .newInstance(session)
            .show(childFragmentManager, InstructorDetailsDialogFragment.tagOf())

    private fun showVenueDetails(session: CatalogItemDetails.Session) = VenueDetailsDialogFragment
            .newInstance(session)
            .show(childFragmentManager, VenueDetailsDialogFragment.tagOf())

    /* Base */
    override fun getTitle(): String = getString(R.string._lms_title_sessions)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before setUpAdapter, which reads binding.sessionsRecyclerView.
        binding = LearningActivityDetailsSessionsFragmentBinding.inflateDefault(layoutInflater)
        binding.lifecycleOwner = this
        binding.learningActivity = LearningActivityDetailsSessionsFragmentArgs.fromBundle(requireArguments()).learningActivity
        // The course button is hidden when the screen was opened in manager mode.
        binding.hideCourseButton = LearningActivityDetailsSessionsFragmentArgs.fromBundle(requireArguments()).isManagerMode
        setUpAdapter()
        return binding.root
    }
}
