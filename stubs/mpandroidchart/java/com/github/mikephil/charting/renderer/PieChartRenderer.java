// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.renderer.PieChartRenderer:
// not served here. Draws the slices, the values (inside or outside the slice, with a leader line), the hole
// and the center text.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected WeakReference<Bitmap> mDrawBitmap;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint.setColor(Color.WHITE);
        // A fixed 36 px, where the library's center text paint uses 12 dp converted to pixels.
        mCenterTextPaint.setTextSize(36f);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    protected RectF circleBox() {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f) return;
        RectF box = circleBox();
        float angle = mChart.getRotationAngle();
        float phase = mAnimator.getPhaseY();
        // The data set's slice space is never applied here. The library leaves gaps of that size
        // between slices, but this stub draws them edge to edge.
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f * phase;
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(box, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        if (sum <= 0f || !set.isDrawValuesEnabled()) return;
        RectF box = circleBox();
        float radius = box.width() / 2f;
        float holeRadius = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mValuePaint.setTextSize(set.getValueTextSize() * mChart.getResources().getDisplayMetrics().scaledDensity);
        if (set.getValueTypeface() != null) mValuePaint.setTypeface(set.getValueTypeface());
        float angle = mChart.getRotationAngle();
        // Only the formatted y value is drawn. Entry labels and the x value position are ignored
        // here, while the library also draws each PieEntry label when entry labels are enabled.
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getY() / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float value = mChart.isUsePercentValuesEnabled() ? entry.getY() / sum * 100f : entry.getY();
            String text = set.getValueFormatter().getPieLabel(value, entry);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float x, y;
            if (outside) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float x1 = box.centerX() + r1 * cos, y1 = box.centerY() + r1 * sin;
                float x2 = box.centerX() + r2 * cos, y2 = box.centerY() + r2 * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mValueLinePaint.setStrokeWidth(set.getValueLineWidth());
                mValueLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                c.drawLine(x1, y1, x2, y2, mValueLinePaint);
                c.drawLine(x2, y2, x3, y2, mValueLinePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = x3 + (cos >= 0 ? 6 : -6);
                y = y2;
            } else {
                float r = (radius + holeRadius) / 2f;
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                x = box.centerX() + r * cos;
                y = box.centerY() + r * sin;
            }
            drawValue(c, text, x, y, set.getValueTextColor(i));
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        drawCenterText(c);
    }

    /**
     * Only the hole is drawn here. The library also draws a translucent ring out to its
     * transparent-circle radius, 55 percent by default.
     */
    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        RectF box = circleBox();
        c.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * mChart.getHoleRadius() / 100f, mHolePaint);
    }

    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.length() == 0) return;
        RectF box = circleBox();
        int width = (int) Math.max(1, box.width() * mChart.getHoleRadius() / 100f);
        mCenterTextPaint.setColor(mChart.getCenterTextColor());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        c.save();
        c.translate(box.centerX() - width / 2f, box.centerY() - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
    }
}
