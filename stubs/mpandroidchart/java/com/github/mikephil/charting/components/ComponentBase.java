// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.components.ComponentBase: not served here.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float xOffset) { mXOffset = xOffset; }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float yOffset) { mYOffset = yOffset; }
    public float getTextSize() { return mTextSize; }
    /**
     * Clamps to 6..24 like the library but skips its dp-to-pixel conversion, and the offset
     * setters and defaults here skip it too.
     */
    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
    public Typeface getTypeface() { return mTypeface; }
    public void setTypeface(Typeface typeface) { mTypeface = typeface; }
}
