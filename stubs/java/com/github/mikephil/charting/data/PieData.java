/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry this build uses
 * serves: only the members the app calls. A pie chart's data: one data set.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
