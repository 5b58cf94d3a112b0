/*
 * Each getter resolves an attribute id from its name in the context's own package, reads that
 * single attribute from the view's AttributeSet and defStyleAttr, recycles the TypedArray and
 * returns the value. With no AttributeSet, or a name that resolves to no attribute, a getter
 * returns its default, or null for colors.
 */
package com.rendazo.qmui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads the QMUI layout attributes (qmui_radius, qmui_backgroundColor ...) of a view by their names,
 * so the views work whether or not the app declares them; an attribute that is not declared or not
 * set gives the default.
 */
final class QMUIAttrs {

    private final Context context;
    private final AttributeSet attrs;
    private final int defStyleAttr;

    QMUIAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
    }

    /**
     * A non-null result holds one entry at index 0, and the caller must recycle it.
     */
    private TypedArray obtain(String name) {
        if (attrs == null) {
            return null;
        }
        // getIdentifier gives 0 when the package declares no attribute of this name.
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        // The last argument 0 means no default style resource, so only the XML and the theme
        // attribute defStyleAttr supply values.
        return context.obtainStyledAttributes(attrs, new int[]{id}, defStyleAttr, 0);
    }

    ColorStateList getColorStateList(String name) {
        TypedArray a = obtain(name);
        if (a == null) {
            return null;
        }
        // getColorStateList returns null when the attribute is not set, so callers cannot tell
        // unset from undeclared.
        ColorStateList value = a.getColorStateList(0);
        a.recycle();
        return value;
    }

    int getDimensionPixelSize(String name, int defValue) {
        TypedArray a = obtain(name);
        if (a == null) {
            return defValue;
        }
        int value = a.getDimensionPixelSize(0, defValue);
        a.recycle();
        return value;
    }

    boolean getBoolean(String name, boolean defValue) {
        TypedArray a = obtain(name);
        if (a == null) {
            return defValue;
        }
        boolean value = a.getBoolean(0, defValue);
        a.recycle();
        return value;
    }

    int getInt(String name, int defValue) {
        TypedArray a = obtain(name);
        if (a == null) {
            return defValue;
        }
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }
}
