/*
 * Places visible children in rows: a child starts a new row when adding it, after the horizontal
 * spacing, would pass the width inside the padding. onMeasure and onLayout apply the same wrapping
 * rule to the children's measured widths, and GONE children take neither space nor spacing. Each
 * row is as tall as its tallest child, rows stack with the vertical spacing between them, and the
 * horizontal gravity shifts each whole row within the content width.
 */
package com.rendazo.qmui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit, like
 * floating text. Spacing between children comes from qmui_childHorizontalSpacing and
 * qmui_childVerticalSpacing; android:gravity (left, center_horizontal, right) aligns each line.
 */
public class QMUIFloatLayout extends ViewGroup {

    /**
     * Gaps in pixels between neighbours in a row and between rows; after construction only the
     * horizontal gap can be changed.
     */
    private int childHorizontalSpacing;
    private int childVerticalSpacing;
    /**
     * Only the horizontal part is used, in onLayout; LEFT when android:gravity is not set.
     */
    private int gravity;

    public QMUIFloatLayout(Context context) {
        this(context, null);
    }

    public QMUIFloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        QMUIAttrs a = new QMUIAttrs(context, attrs, defStyleAttr);
        childHorizontalSpacing = a.getDimensionPixelSize("qmui_childHorizontalSpacing", 0);
        childVerticalSpacing = a.getDimensionPixelSize("qmui_childVerticalSpacing", 0);
        // android:gravity is a platform attribute, so it is read directly rather than by name
        // through QMUIAttrs.
        TypedArray g = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity}, defStyleAttr, 0);
        gravity = g.getInt(0, Gravity.LEFT);
        g.recycle();
    }

    public void setChildHorizontalSpacing(int spacing) {
        childHorizontalSpacing = spacing;
        // The new spacing takes effect in the next measure and layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the overflow test is never true, so all children share one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean lineEmpty = true;
        boolean anyLine = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild takes this layout's padding off the parent specs, so a MATCH_PARENT
            // child fills a whole row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Only a row that already holds a child can overflow, so a child wider than the row
            // sits alone. Example: limit 100, spacing 10, widths 40, 40, 30: 40+10+40=90 fits,
            // 90+10+30=130 does not, so 30 opens row two.
            if (!lineEmpty && lineWidth + childHorizontalSpacing + w > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + childVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
                lineEmpty = true;
            }
            lineWidth += (lineEmpty ? 0 : childHorizontalSpacing) + w;
            lineHeight = Math.max(lineHeight, h);
            lineEmpty = false;
            anyLine = true;
        }
        // Adds the last row; with no visible children the content is 0 by 0 and only padding
        // remains.
        if (anyLine) {
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight;
        }
        // EXACTLY keeps the given width; otherwise the widest row plus padding, capped by the
        // AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content width each row wraps in and is aligned against.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int top = getPaddingTop();
        int start = 0;
        while (start < count) {
            // collect one line: children [start, end)
            int lineWidth = 0;
            int lineHeight = 0;
            boolean lineEmpty = true;
            // end stops at the first visible child that overflows, or at count; GONE children
            // inside the range are skipped again when placing.
            int end = start;
            for (; end < count; end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int w = child.getMeasuredWidth();
                if (!lineEmpty && lineWidth + childHorizontalSpacing + w > maxLineWidth) {
                    break;
                }
                lineWidth += (lineEmpty ? 0 : childHorizontalSpacing) + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                lineEmpty = false;
            }
            int left = getPaddingLeft();
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            // Example: content width 100, row width 70: centered rows start at padding + 15,
            // right-aligned ones at padding + 30.
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                left += (maxLineWidth - lineWidth) / 2;
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                left += maxLineWidth - lineWidth;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + childHorizontalSpacing;
            }
            // Each pass takes at least the first visible child, so start always advances; a
            // trailing run of GONE children ends the loop without adding height.
            if (!lineEmpty) {
                top += lineHeight + childVerticalSpacing;
            }
            start = end;
        }
    }
}
