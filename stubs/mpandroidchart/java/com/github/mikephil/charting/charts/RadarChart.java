// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.charts.RadarChart: not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.RadarChartRenderer;

public class RadarChart extends Chart<RadarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = 0xFFC8C8C8;
    private int webColorInner = 0xFFC8C8C8;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataRenderer createRenderer() {
        return new RadarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getYAxis() { return yAxis; }
    /**
     * The width is kept as given, while the library's RadarChart converts it from dp to pixels
     * before storing it.
     */
    public void setWebLineWidth(float width) { webLineWidth = width; }
    public float getWebLineWidth() { return webLineWidth; }
    public void setWebLineWidthInner(float width) { webLineWidthInner = width; }
    public float getWebLineWidthInner() { return webLineWidthInner; }
    public void setWebColor(int color) { webColor = color; }
    public int getWebColor() { return webColor; }
    public void setWebColorInner(int color) { webColorInner = color; }
    public int getWebColorInner() { return webColorInner; }
}
