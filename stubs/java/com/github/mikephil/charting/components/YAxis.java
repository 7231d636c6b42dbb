/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry this build uses
 * serves: only the members the app calls. A vertical axis; when enabled the stand-in draws its line.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
