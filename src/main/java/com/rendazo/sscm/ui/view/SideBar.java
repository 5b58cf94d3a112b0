/*
 * Draws a column of letters and maps a touch to the letter slot under the finger. Slots take 1.6
 * times the text size, shrunk evenly when the bar is shorter than that, and the letter block is
 * centred vertically within the padding. Touch handling reports down and up to the listener, and a
 * letter only when the slot under the finger changes.
 */
package com.rendazo.sscm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index bar of letters (as beside a city list). Touching or sliding over it reports the
 * letter under the finger; the letters are spread over the bar's height.
 */
public class SideBar extends View {

    public interface OnSideBarTouchListener {
        /** The finger went down on the bar (true) or left it (false). */
        void onTouchStateChanged(boolean isTouching);

        /**
         * @param letter       the letter under the finger
         * @param positionType the letter's index in the bar
         * @param y            the y of the letter's centre in the bar
         */
        void onLetterSelected(String letter, int positionType, float y);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    private OnSideBarTouchListener listener;
    /**
     * -1 means no letter is highlighted.
     */
    private int selectedIndex = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The list is copied; null leaves the bar empty, and any highlight is cleared.
     */
    public void setLetters(List<String> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        selectedIndex = -1;
        requestLayout();
        invalidate();
    }

    public void setOnSideBarTouchListener(OnSideBarTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Example: text 33 px gives a natural slot of 52.8 px; with 600 px of usable height and 26
     * letters the slot becomes 600/26 ≈ 23.1 px.
     */
    private float itemHeight() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        float natural = paint.getTextSize() * 1.6f;
        return letters.isEmpty() ? natural : Math.min(natural, available / letters.size());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float natural = paint.getTextSize() * 1.6f;
        // The width asked for is twice the text size plus padding; the height is the natural slot
        // times the letter count plus padding.
        int width = resolveSize((int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (natural * letters.size()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float item = itemHeight();
        // The space left over above and below the letter block is split evenly, centring the
        // block.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - item * letters.size()) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Places the baseline so the glyph's font box is centred in its slot.
        float baselineOffset = (item - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            // Only the highlighted letter is drawn bold.
            paint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(letters.get(i), x, top + item * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float item = itemHeight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - item * letters.size()) / 2f;
        // A finger above or below the letters gives an index out of range, which is clamped to the
        // first or last letter.
        int index = (int) ((event.getY() - top) / item);
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onTouchStateChanged(true);
                }
                // The touch state goes to the listener before the first letter does.
                select(index, top + item * index + item / 2f);
                return true;
            case MotionEvent.ACTION_MOVE:
                select(index, top + item * index + item / 2f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchStateChanged(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index, float y) {
        // Sliding within the same slot reports nothing more.
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        invalidate();
        if (listener != null) {
            listener.onLetterSelected(letters.get(index), index, y);
        }
    }
}
