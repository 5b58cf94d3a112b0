/*
 * Gives a button a rounded GradientDrawable background built from its qmui_ attributes, unless the
 * layout supplied its own background and no qmui colour. The corner radius is either a fixed size
 * or, through RoundDrawable, half the shorter side, recomputed whenever the bounds change. Pressed
 * and enabled changes go to an AlphaViewHelper created on first use. The constructor turns both
 * alpha effects off, so callers switch them on through the two setters.
 */
package com.rendazo.qmui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import alpha.AlphaViewHelper;

/**
 * A button drawn on a rounded background: fill colour (qmui_backgroundColor), border
 * (qmui_borderWidth, qmui_borderColor) and corner radius (qmui_radius); with qmui_isRadiusAdjustBounds
 * (the default) the radius is half the shorter side, a pill. Its alpha can follow the pressed and
 * disabled states.
 */
public class QMUIRoundButton extends AppCompatButton {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private AlphaViewHelper alphaViewHelper;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        QMUIAttrs a = new QMUIAttrs(context, attrs, defStyleAttr);
        ColorStateList bgColor = a.getColorStateList("qmui_backgroundColor");
        ColorStateList borderColor = a.getColorStateList("qmui_borderColor");
        int borderWidth = a.getDimensionPixelSize("qmui_borderWidth", 0);
        int radius = a.getDimensionPixelSize("qmui_radius", 0);
        // When this attribute is absent, a button with no qmui_radius (0) becomes a pill, while
        // one with, say, a qmui_radius of 8px keeps 8px corners.
        boolean adjustBounds = a.getBoolean("qmui_isRadiusAdjustBounds", radius == 0);
        // A background given in the layout without the qmui colours stays as it is.
        if (bgColor != null || borderColor != null || getBackground() == null) {
            RoundDrawable bg = new RoundDrawable(adjustBounds);
            // With only a border colour given, the fill is transparent, so only the stroke shows.
            bg.setColor(bgColor != null ? bgColor : ColorStateList.valueOf(Color.TRANSPARENT));
            // A stroke needs both a colour and a positive width; a width of 0 draws no border even
            // when a colour is set.
            if (borderColor != null && borderWidth > 0) {
                bg.setStroke(borderWidth, borderColor);
            }
            if (!adjustBounds) {
                bg.setCornerRadius(radius);
            }
            // setBackground can replace the view's padding with the drawable's padding, so the
            // padding from the layout is saved here and put back after.
            int left = getPaddingLeft(), top = getPaddingTop(), right = getPaddingRight(), bottom = getPaddingBottom();
            setBackground(bg);
            setPadding(left, top, right, bottom);
        }
        // Text is centred only when the layout sets no android:gravity; a button made in code
        // (attrs null) is always centred.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setChangeAlphaWhenDisable(false);
        setChangeAlphaWhenPress(false);
    }

    /**
     * Built lazily because setPressed and setEnabled can be called from the superclass
     * constructor, before this class's constructor body runs, and they must still find a helper.
     */
    private AlphaViewHelper getAlphaViewHelper() {
        if (alphaViewHelper == null) {
            alphaViewHelper = new AlphaViewHelper(this, 0.5f, 0.5f);
        }
        return alphaViewHelper;
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    /** The rounded background; with adjustBounds its radius follows the height (or width). */
    static class RoundDrawable extends GradientDrawable {
        private final boolean adjustBounds;

        RoundDrawable(boolean adjustBounds) {
            this.adjustBounds = adjustBounds;
        }

        /**
         * Example: bounds of 300 by 96 px give a 48 px radius. With adjustBounds false, the radius
         * set in the constructor stays as it is.
         */
        @Override
        protected void onBoundsChange(Rect r) {
            super.onBoundsChange(r);
            if (adjustBounds) {
                setCornerRadius(Math.min(r.width(), r.height()) / 2f);
            }
        }
    }
}
