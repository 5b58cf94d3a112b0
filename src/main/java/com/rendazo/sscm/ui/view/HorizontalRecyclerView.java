/*
 * A RecyclerView that asks its parent not to intercept on touch-down, and allows interception
 * again while horizontal movement stays below the system touch slop.
 */
package com.rendazo.sscm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    private int touchSlop = 0;
    private float lastX = 0;
    private float lastY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            this.lastX = e.getX();
            this.lastY = e.getY();
        }

        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: with slop 16 and touch-down at x 100, a move to x 110 (dX 10) lets the
            // parent intercept and resets lastX to 110, while a move to x 120 (dX 20) keeps the
            // parent blocked.
            float dX = Math.abs(e.getX() - lastX);
            if (dX < touchSlop) {
                getParent().requestDisallowInterceptTouchEvent(false);
                this.lastX = e.getX();
                this.lastY = e.getY();
            }
        }
        // The superclass still decides whether this view itself intercepts.
        return super.onInterceptTouchEvent(e);
    }
}
