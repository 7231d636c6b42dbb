/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry this build uses
 * serves: only the members the app calls. Draws one bar per entry from zero to its value, in its
 * data set's colours, the formatted values above (or inside the top of) the bars, the x-axis labels
 * from the axis's formatter at the bottom or top, and the enabled axes' lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean highlightPerDrag = true;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    /**
     * MPAndroidChart's bar chart also draws a legend, the description and y-axis value labels, and
     * it handles touches. This stub does none of these, so the legend settings and both highlight
     * flags have no effect here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) return;

        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        float labelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + dp(xAxis.getYOffset()) : 0f;
        paint.setTextSize(dp(data.getValueTextSize()));
        float valueHeight = data.isDrawValuesEnabled() && drawValueAboveBar ? paint.getFontSpacing() : 0f;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = viewPortHandler.getContentRect();
        content.set(dp(8f), dp(8f) + valueHeight + (bottom ? 0f : labelHeight),
                getWidth() - dp(8f), getHeight() - dp(8f) - dp(extraBottomOffset) - (bottom ? labelHeight : 0f));
        if (content.width() <= 0 || content.height() <= 0) return;

        float slot = content.width() / (maxX - minX + 1f);
        // The y range here always runs from zero to the largest y, so the tallest bar reaches the
        // top of the content area, whereas MPAndroidChart by default leaves space above the
        // largest value.
        float scale = maxY > 0 ? content.height() / maxY : 0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float center = content.left + (entry.getX() - minX + 0.5f) * slot;
                float top = content.bottom - entry.getY() * scale;
                paint.setColor(set.getColor(i));
                canvas.drawRect(center - slot * 0.425f, top, center + slot * 0.425f, content.bottom, paint);
                if (data.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTypeface(data.getValueTypeface());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    String value = data.getValueFormatter().getFormattedValue(entry.getY(), entry, s, viewPortHandler);
                    float y = drawValueAboveBar ? top - paint.descent() - dp(2f) : top - paint.ascent() + dp(2f);
                    canvas.drawText(value, center, y, paint);
                }
            }
        }

        if (xAxis.isEnabled()) {
            paint.setColor(Color.BLACK);
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextSize(dp(xAxis.getTextSize()));
            int count = (int) (maxX - minX) + 1;
            int step = Math.max(1, (int) Math.ceil(count / (double) Math.max(1, xAxis.getLabelCount())));
            float y = bottom ? content.bottom + dp(xAxis.getYOffset()) - paint.ascent()
                    : content.top - dp(xAxis.getYOffset()) - paint.descent();
            for (int i = 0; i < count; i += step) {
                float x = content.left + (i + 0.5f) * slot;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(minX + i, xAxis), x, y, paint);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            float axisY = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        if (axisLeft.isEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (axisRight.isEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
    }
}
