// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.renderer.RadarChartRenderer:
// not served here. Draws the web, each data set as a filled polygon with its outline, the values and the
// x-axis labels at the spokes.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Fits the web in 80% of half the content rectangle's smaller side and always puts the first spoke
 * at the top, whereas the library takes the radius from the chart and turns the web by the chart's
 * rotation angle.
 */
public class RadarChartRenderer extends DataRenderer {
    protected final RadarChart mChart;
    protected final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mWebPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float radius() {
        RectF content = mViewPortHandler.getContentRect();
        return Math.min(content.width(), content.height()) / 2f * 0.8f;
    }

    private PointF point(int index, int count, float fraction) {
        RectF content = mViewPortHandler.getContentRect();
        double angle = Math.toRadians(-90 + 360.0 * index / count);
        float r = radius() * fraction;
        return new PointF(content.centerX() + (float) (r * Math.cos(angle)), content.centerY() + (float) (r * Math.sin(angle)));
    }

    private float max() {
        RadarData data = mChart.getData();
        float max = mChart.getYAxis().isAxisMaxCustom() ? mChart.getYAxis().getAxisMaximum() : data.getYMax();
        return max > 0 ? max : 1f;
    }

    @Override
    public void drawData(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) return;
        int count = data.getEntryCount();
        if (count < 3) return;
        // The web is drawn here, under the data, while the library draws it in drawExtras, which
        // does nothing in this stub.
        drawWeb(c, count);
        float max = max();
        float min = mChart.getYAxis().isAxisMinCustom() ? mChart.getYAxis().getAxisMinimum() : 0f;
        float phase = mAnimator.getPhaseY();
        // Every data set is drawn without a visibility check, unlike the library, which skips sets
        // that are not visible.
        for (RadarDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float f = Math.max(0f, (set.getEntryForIndex(i).getY() - min) / (max - min)) * phase;
                PointF p = point(i, count, f);
                if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                Drawable fill = set.getFillDrawable();
                if (fill != null) {
                    c.save();
                    c.clipPath(path);
                    RectF content = mViewPortHandler.getContentRect();
                    fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    fill.draw(c);
                    c.restore();
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    mRenderPaint.setAlpha(set.getFillAlpha());
                    c.drawPath(path, mRenderPaint);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setAlpha(255);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(path, mRenderPaint);
        }
    }

    private void drawWeb(Canvas c, int count) {
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        for (int i = 0; i < count; i++) {
            PointF center = point(i, count, 0f), p = point(i, count, 1f);
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        int rings = Math.max(1, mChart.getYAxis().getLabelCount() - 1);
        for (int r = 1; r <= rings; r++) {
            Path ring = new Path();
            for (int i = 0; i < count; i++) {
                PointF p = point(i, count, r / (float) rings);
                if (i == 0) ring.moveTo(p.x, p.y); else ring.lineTo(p.x, p.y);
            }
            ring.close();
            c.drawPath(ring, mWebPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) return;
        int count = data.getEntryCount();
        if (count < 3) return;
        float max = max();
        float min = mChart.getYAxis().isAxisMinCustom() ? mChart.getYAxis().getAxisMinimum() : 0f;
        float density = mChart.getResources().getDisplayMetrics().scaledDensity;
        for (RadarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            if (set.getValueTypeface() != null) mValuePaint.setTypeface(set.getValueTypeface());
            for (int i = 0; i < set.getEntryCount(); i++) {
                float f = Math.max(0f, (set.getEntryForIndex(i).getY() - min) / (max - min)) * mAnimator.getPhaseY();
                PointF p = point(i, count, f);
                drawValue(c, set.getValueFormatter().getRadarLabel(set.getEntryForIndex(i)), p.x, p.y - 6,
                        set.getValueTextColor(i));
            }
        }
        if (mChart.getXAxis().isEnabled() && mChart.getXAxis().isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(mChart.getXAxis().getTextSize() * density);
            mLabelPaint.setColor(mChart.getXAxis().getTextColor());
            for (int i = 0; i < count; i++) {
                PointF p = point(i, count, 1.12f);
                String label = mChart.getXAxis().getValueFormatter().getAxisLabel(i, mChart.getXAxis());
                c.drawText(label, p.x, p.y + mLabelPaint.getTextSize() / 3f, mLabelPaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
