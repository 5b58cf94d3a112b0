/*
 * An image view that passes its enabled and pressed changes to an AlphaViewHelper so the helper
 * can adjust the view's transparency. The helper is built with 0.5 for both of its alpha
 * arguments. It is created lazily on first use, whether that use is a setter call or a state
 * change. Both overrides call super first, so the view's own state is already updated when the
 * helper reacts.
 */
package com.rendazo.qmui.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import alpha.AlphaViewHelper;

public class QMUIAlphaImageView extends AppCompatImageView {

    private AlphaViewHelper alphaViewHelper;

    public QMUIAlphaImageView(Context context) {
        super(context);
    }

    public QMUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every path goes through this getter, so setters and state changes all share the single
     * helper created on first call.
     */
    private AlphaViewHelper getAlphaViewHelper() {
        if (alphaViewHelper == null) {
            alphaViewHelper = new AlphaViewHelper(this, 0.5f, 0.5f);
        }
        return alphaViewHelper;
    }

    /**
     * 设置当view处于enabled为false时是否改变透明度
     */
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    /**
     * 设置当view处于press状态时是否改变透明度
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
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }
}
