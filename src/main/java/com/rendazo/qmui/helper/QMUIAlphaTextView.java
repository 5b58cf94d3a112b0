/*
 * A text view, built on QMUISpanTouchFixTextView, that passes its enabled and pressed changes to a
 * lazily created AlphaViewHelper set up with 0.5 for both alpha arguments. Pressed changes reach
 * the helper through the superclass hook onSetPressed rather than by overriding setPressed. The
 * enabled override calls super before it notifies the helper.
 */
package com.rendazo.qmui.helper;

import android.content.Context;
import android.util.AttributeSet;

import alpha.AlphaViewHelper;

public class QMUIAlphaTextView extends QMUISpanTouchFixTextView {

    private AlphaViewHelper alphaViewHelper;

    public QMUIAlphaTextView(Context context) {
        super(context);
    }

    public QMUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The helper is created on first call, so toggle setters that run before any state change
     * still configure the same instance.
     */
    private AlphaViewHelper getAlphaViewHelper() {
        if (alphaViewHelper == null) {
            alphaViewHelper = new AlphaViewHelper(this, 0.5f, 0.5f);
        }
        return alphaViewHelper;
    }

    /**
     * 设置当 view 处于 enabled 为 false 时是否改变透明度
     */
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    /**
     * 设置当 view 处于 press 状态时是否改变透明度
     */
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    @Override
    protected void onSetPressed(boolean clickable) {
        // The superclass handling runs first, and its flag is then passed to the helper as the
        // pressed state.
        super.onSetPressed(clickable);
        getAlphaViewHelper().onPressedChanged(this, clickable);
    }

}
