package com.zaltato.lmslib.ui.activities

import com.zaltato.lmslib.data.StandIn
import com.zaltato.lmslib.data.data
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.LookupEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My learning activities against the stand-in: the list request carries the screen's choices. */
@RunWith(RobolectricTestRunner::class)
class LearningActivitiesViewModelTest {
    @Before fun open() = StandIn.open()

    @Test
    fun theListFollowsTheMandatorySwitchTheTypeAndTheStatus() {
        val viewModel = LearningActivitiesViewModel()
        fun ids(): List<Int> {
            viewModel.fetchLearningActivities(-1)
            return viewModel.learningActivitiesLiveData.data().result.map { it.learningActivityID }.sorted()
        }
        viewModel.selectedLearningActivityYearLiveData.value = LearningActivityYear(2)
        assertEquals(listOf(1001, 1003, 1004, 1005, 1008, 1009), ids())

        viewModel.mandatoryParamLiveData.value = true
        assertEquals(listOf(1001, 1004), ids())

        viewModel.mandatoryParamLiveData.value = false
        viewModel.selectedLearningActivityTypeLiveData.value = LookupEntity(2, "Self-paced")
        viewModel.selectedLearningActivityStatusLiveData.value = LookupEntity(3, "Completed")
        assertEquals(listOf(1004), ids())
    }
}
