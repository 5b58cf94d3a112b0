/*
 * Clips its children to a rounded-rectangle outline and, when needShadow is set, casts an
 * elevation shadow with the configured alpha. The constructor reads the attributes, resolves the
 * elevation, then applyOutline installs the provider.
 */
package com.rendazo.android.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import app.ext.StyleableIds;

public class OutlineShadowLayout extends FrameLayout {
    private boolean needShadow;
    private float bgRadius;
    private float shadowAlpha;
    private ViewOutlineProvider outlineProvider;
    private float elevation;
    private final float defaultElevation = 6f;
    private final float defaultShadowAlpha = 0.55f;
    private final float defaultRadius = 5f;
    private final int outlineMode = 1;

    public OutlineShadowLayout(Context context) {
        this(context, null);
    }

    public OutlineShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.OutlineShadowLayout);
        needShadow = typedArray.getBoolean(StyleableIds.OutlineShadowLayout_sx_base_needShadow, false);
        // getDimension returns the default unscaled, so the fallback radius is 5 pixels.
        bgRadius = typedArray.getDimension(StyleableIds.OutlineShadowLayout_sx_base_bgRadius,defaultRadius);
        shadowAlpha = typedArray.getFloat(StyleableIds.OutlineShadowLayout_sx_base_shadowAlpha,defaultShadowAlpha);
        typedArray.recycle();
        float elevation = getElevation();
        // A nonzero existing elevation is kept, zero becomes 6, and without needShadow it is
        // forced to 0.
        this.elevation = elevation==0f? defaultElevation : elevation;
        if(!needShadow) this.elevation = 0;
        applyOutline();
    }

    private void applyOutline() {
        if (outlineProvider == null) {
            outlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int w = view.getWidth();
                    int h = view.getHeight();
                    // Before layout gives a positive size the outline stays empty; once sized, the
                    // rect runs one pixel past the right and bottom edges.
                    if ( w > 0 && h > 0) {
                        outline.setAlpha(shadowAlpha);
                        int suff = 1;
                        outline.setRoundRect(0,0, getWidth()+suff, getHeight()+suff, bgRadius);
                    }
                }
            };
        }
        setElevation(elevation);
        setOutlineProvider(outlineProvider);
        setClipToOutline(true);
        invalidate();
    }

}
