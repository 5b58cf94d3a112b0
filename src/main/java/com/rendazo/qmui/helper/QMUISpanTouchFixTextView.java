package com.rendazo.qmui.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose clickable spans take a touch only where a span is hit: a tap on a span runs the
 * span and not the view's own click or pressed state, a tap elsewhere works as on a plain view.
 */
public class QMUISpanTouchFixTextView extends AppCompatTextView {

    /** Whether the current touch went down on a clickable span. */
    private boolean touchSpanHit;

    public QMUISpanTouchFixTextView(Context context) {
        this(context, null);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHighlightColor(Color.TRANSPARENT);
    }

    /** Lets the clickable spans of the text take taps. */
    public void enableLinks() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void enableLinkClick() {
        enableLinks();
    }

    public void enableLinkMovement() {
        enableLinks();
    }

    public void prepareSpans() {
        enableLinks();
    }

    /** Sets the link movement again, dropping any touch state of the earlier text. */
    public void reset() {
        touchSpanHit = false;
        enableLinks();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getText() instanceof Spannable) || !(getMovementMethod() instanceof LinkMovementMethod)) {
            touchSpanHit = false;
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchSpanHit = spanAt(event) != null;
        }
        return super.onTouchEvent(event);
    }

    private ClickableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spannable) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    @Override
    public boolean performClick() {
        if (!touchSpanHit) {
            return super.performClick();
        }
        return false;
    }

    @Override
    public boolean performLongClick() {
        if (!touchSpanHit) {
            return super.performLongClick();
        }
        return false;
    }

    @Override
    public final void setPressed(boolean pressed) {
        if (!touchSpanHit) {
            onSetPressed(pressed);
        }
    }

    protected void onSetPressed(boolean pressed) {
        super.setPressed(pressed);
    }
}
