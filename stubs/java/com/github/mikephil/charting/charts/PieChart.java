/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry this build uses
 * serves: only the members the app calls. Draws the slices, in their data set's colours, around an
 * optional hole with its centre text, and the legend (a colour square and the label per slice) on
 * the side it is aligned to.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private float centerTextSize = 12f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public void setCenterTextTypeface(Typeface typeface) { centerTextTypeface = typeface; }
    public void setCenterTextSize(float size) { centerTextSize = size; }

    /**
     * Unlike MPAndroidChart, whose default legend is a horizontal row and which honours the
     * legend's orientation and draw-inside settings, this stub always draws the legend as a
     * vertical column in a strip beside the pie. The strip goes on the left for LEFT alignment and
     * on the right otherwise. No touches are handled here, so rotation and highlighting settings
     * change nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        PieDataSet dataSet = data.getDataSets().get(0);
        List<PieEntry> entries = dataSet.getEntries();

        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(legend.getTypeface());
        float square = paint.getTextSize();
        float legendWidth = 0f;
        if (legend.isEnabled()) {
            for (PieEntry entry : entries) {
                legendWidth = Math.max(legendWidth, square + dp(legend.getXEntrySpace()) + paint.measureText(entry.getLabel()));
            }
        }
        boolean legendLeft = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT;
        float left = legendLeft ? legendWidth : 0f;
        float width = getWidth() - legendWidth;
        float radius = Math.min(width, getHeight()) / 2f - dp(4f);
        if (radius <= 0) return;
        float cx = left + width / 2f;
        float cy = getHeight() / 2f;
        viewPortHandler.getContentRect().set(left, 0f, left + width, getHeight());

        float total = 0f;
        for (PieEntry entry : entries) total += entry.getValue();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        float space = total > 0 ? (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius) : 0f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? entries.get(i).getValue() / total * 360f : 0f;
            if (sweep > 0) {
                paint.setColor(dataSet.getColor(i));
                float gap = entries.size() > 1 ? Math.min(space, sweep / 2f) : 0f;
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, paint);
                drawSliceText(canvas, dataSet, i, total, cx, cy, radius, angle + sweep / 2f);
            }
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(dp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
        if (legend.isEnabled()) drawLegend(canvas, dataSet, legendLeft ? 0f : getWidth() - legendWidth, square);
    }

    private void drawSliceText(Canvas canvas, PieDataSet dataSet, int index, float total, float cx, float cy, float radius, float middle) {
        PieEntry entry = dataSet.getEntries().get(index);
        String value = data.isDrawValuesEnabled()
                ? data.getValueFormatter().getFormattedValue(usePercentValues ? entry.getValue() / total * 100f : entry.getValue(), entry, 0, viewPortHandler)
                : null;
        // The real library draws an entry's label and its value as separate texts, with the label
        // in its own entry-label colour. This stub joins them with a space into one string drawn
        // in the value colour and size.
        String text = drawEntryLabels ? (value == null ? entry.getLabel() : entry.getLabel() + " " + value) : value;
        if (text == null) return;
        float r = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.7f;
        double rad = Math.toRadians(middle);
        paint.setColor(data.getValueTextColor());
        paint.setTypeface(data.getValueTypeface());
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas, PieDataSet dataSet, float x, float square) {
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(legend.getTypeface());
        List<PieEntry> entries = dataSet.getEntries();
        float line = square + dp(legend.getYEntrySpace()) + dp(2f);
        float height = line * entries.size();
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP: y = dp(legend.getYOffset()); break;
            case BOTTOM: y = getHeight() - height - dp(legend.getYOffset()); break;
            default: y = (getHeight() - height) / 2f + dp(legend.getYOffset());
        }
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, y, x + square * 0.8f, y + square * 0.8f, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(entries.get(i).getLabel(), x + square, y + square * 0.8f, paint);
            y += line;
        }
    }
}
