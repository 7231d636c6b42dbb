/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry this build uses
 * serves: only the members the app calls. Where and how the chart lists its entries' colours and labels.
 */
package com.github.mikephil.charting.components;

/**
 * The legend keeps the inherited default y offset of 5, whereas MPAndroidChart's own Legend
 * constructor sets its y offset to 3 dp.
 */
public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setOrientation(LegendOrientation value) { orientation = value; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setDrawInside(boolean value) { drawInside = value; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setXEntrySpace(float value) { xEntrySpace = value; }
    public float getYEntrySpace() { return yEntrySpace; }
    public void setYEntrySpace(float value) { yEntrySpace = value; }
}
