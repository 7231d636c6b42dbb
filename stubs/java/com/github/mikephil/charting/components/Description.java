/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry this build uses
 * serves: only the members the app calls. The chart's description; the stand-in draws no description text.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
