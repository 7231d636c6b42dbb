/*
 * Fills MPAndroidChart pie and bar charts and a LearningSummaryView from one DashboardDetails
 * object, for fragments that extend this open class. Each populate method first sets the chart's
 * look, then builds entries and a color list in the same pass over a status list, so entry i and
 * color i always refer to the same status. It then wraps them in a data set, assigns the data and
 * calls invalidate to redraw. Every method resolves fonts, colors or strings through
 * requireContext or getString, so calls are only valid while the fragment is attached.
 */
package com.zaltato.lmslib.ui.dashboard

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.DashboardDetails
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.ui.activities.LearningSummaryView
import com.zaltato.lmslib.ui.common.BaseFragment

open class BaseDashboardFragment : BaseFragment() {

    override fun getTitle(): String = getString(R.string._lms_title_dashboard)

    /**
     * Shows learning-activity statuses as a ring with a course count in the middle and a legend on
     * the right; slice values and tap highlighting are turned off.
     */
    fun populatePieChart(activitiesChart: PieChart, dashboardDetails: DashboardDetails) {
        // Configure view

        activitiesChart.setDrawEntryLabels(false)
        activitiesChart.setUsePercentValues(false)
        activitiesChart.description.isEnabled = false
        activitiesChart.isDrawHoleEnabled = true
        activitiesChart.isRotationEnabled = false
        activitiesChart.setHoleColor(Color.WHITE)
        activitiesChart.setTransparentCircleColor(Color.WHITE)
        // With equal hole and transparent-circle radii, no translucent ring is visible, because
        // that ring only fills the space between the two radii.
        activitiesChart.holeRadius = 50f
        activitiesChart.transparentCircleRadius = 50f
        activitiesChart.isHighlightPerTapEnabled = false

        // Title of the chart

        activitiesChart.setDrawCenterText(true)
        // totalCount is both the plural quantity and the format argument, so a count of 1 picks
        // the singular form and 5 picks the plural form with 5 filled in.
        activitiesChart.centerText =
                activitiesChart.context.resources.getQuantityString(
                    R.plurals._lms_plural_courses,
                    dashboardDetails.learningActivitySummary.totalCount,
                    dashboardDetails.learningActivitySummary.totalCount
                )
        activitiesChart.setCenterTextTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.semibold
            )
        )
        activitiesChart.setCenterTextSize(13f)

        // Legend to the right of the chart

        val l = activitiesChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 0f
        l.yOffset = 0f
        l.textSize = 13f
        l.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)

        // Add chart data

        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        dashboardDetails.learningActivitySummary.learningActivitiesStatuses.forEach { status ->
            entries.add(
                PieEntry(
                    status.count.toFloat(),
                    "${getString(status.type.labelResId)} (${status.count})"
                )
            )
            colors.add(ContextCompat.getColor(requireContext(), status.type.colorResId))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.colors = colors
        dataSet.sliceSpace = 1f
        val data = PieData(dataSet)
        data.setDrawValues(false)

        activitiesChart.data = data
        activitiesChart.invalidate()
    }

    /**
     * Shows one bar per request status with its whole-number count above it; the legend and both y
     * axes are hidden.
     */
    fun populateBarChart(requestsChart: BarChart, dashboardDetails: DashboardDetails) {
        // Configure view

        requestsChart.description.isEnabled = false
        requestsChart.setExtraBottomOffset(8f)
        requestsChart.isHighlightPerTapEnabled = false
        requestsChart.isHighlightPerDragEnabled = false
        requestsChart.setDrawValueAboveBar(true)
        requestsChart.legend.isEnabled = false
        requestsChart.axisLeft.isEnabled = false
        requestsChart.axisRight.isEnabled = false

        // Add chart data

        val entries = mutableListOf<BarEntry>()
        val colors = mutableListOf<Int>()
        // A bar's x value is its status's index in requestsStatuses, and the x-axis formatter
        // below uses that index to find the label again.
        dashboardDetails.requestsSummary.requestsStatuses.forEach { status ->
            entries.add(
                BarEntry(
                    dashboardDetails.requestsSummary.requestsStatuses.indexOf(status).toFloat(),
                    status.count.toFloat()
                )
            )
            colors.add(ContextCompat.getColor(requireContext(), status.type.colorRes))
        }
        val dataSet = BarDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.colors = colors
        val data = BarData(dataSet)
        data.setDrawValues(true)
        data.setValueTextColor(Color.BLACK)
        data.setValueTextSize(15f)
        data.setValueTypeface(ResourcesCompat.getFont(requireContext(), R.font.regular))
        // Counts arrive as floats, so toInt trims them for display, for example 4.0 shows as "4".
        data.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {
                return value.toInt().toString()
            }
        })
        requestsChart.data = data

        // Configure chart X-axis

        requestsChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        requestsChart.xAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
        requestsChart.xAxis.textSize = 11f
        requestsChart.xAxis.setDrawGridLines(false)
        // Asking for one label per entry keeps the axis labels on the integer positions that the
        // formatter converts back to list indices.
        requestsChart.xAxis.labelCount = entries.size
        requestsChart.xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(f: Float, axis: AxisBase?): String {
                // f.toInt() turns an axis position back into a list index, so 1.0 shows the label
                // of the second status.
                return getString(dashboardDetails.requestsSummary.requestsStatuses[f.toInt()].type.labelRes)
            }
        }

        requestsChart.invalidate()
    }

    fun updateSummary(
        learningSummaryView: LearningSummaryView,
        dashboardDetails: DashboardDetails
    ) {
        // Only the scalar totals come from the dashboard, and both list arguments are left empty.
        learningSummaryView.update(
            LearnerSummary(
                dashboardDetails.creditHours,
                dashboardDetails.learnerCollectedPoints,
                emptyList(),
                emptyList(),
                dashboardDetails.totalCourses,
                dashboardDetails.totalHours
            )
        )
    }
}
