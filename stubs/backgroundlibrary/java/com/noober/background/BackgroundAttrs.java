// Stand-in for BackgroundLibrary (com.noober.background:core): the part of its BackgroundFactory/DrawableFactory
// that reads the bl_* layout attributes of a view and sets the background they describe. Not served here.
// The bl_* attributes are looked up by name in the app's resources; a name that isn't declared is skipped.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.drawable.DrawableCreator;

import java.util.Arrays;

public final class BackgroundAttrs {
    /**
     * Only these seventeen attributes are read; others the library supports, such as
     * bl_ripple_color or bl_stroke_dashWidth, have no effect in this stub.
     */
    private static final String[] NAMES = {
            "bl_shape", "bl_solid_color", "bl_corners_radius",
            "bl_corners_topLeftRadius", "bl_corners_topRightRadius",
            "bl_corners_bottomLeftRadius", "bl_corners_bottomRightRadius",
            "bl_stroke_color", "bl_stroke_width",
            "bl_gradient_startColor", "bl_gradient_centerColor", "bl_gradient_endColor", "bl_gradient_angle",
            "bl_pressed_solid_color", "bl_unPressed_solid_color",
            "bl_selected_solid_color", "bl_unSelected_solid_color"};

    private BackgroundAttrs() {
    }

    /** True when the set names any bl_* attribute. */
    public static boolean hasAny(AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name != null && name.startsWith("bl_")) {
                return true;
            }
        }
        return false;
    }

    /** Sets the view's background from its bl_* attributes, if it has any. */
    public static void apply(View view, AttributeSet attrs) {
        if (!hasAny(attrs)) {
            return;
        }
        Context context = view.getContext();
        int[] ids = new int[NAMES.length];
        int n = 0;
        for (String name : NAMES) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id != 0) {
                ids[n++] = id;
            }
        }
        if (n == 0) {
            return;
        }
        int[] sorted = Arrays.copyOf(ids, n);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            Values v = new Values(context, a, sorted);
            if (!v.any) {
                return;
            }
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            int shape = v.integer("bl_shape", 0);
            builder.setShape(DrawableCreator.Shape.values()[Math.max(0, Math.min(3, shape))]);
            if (v.has("bl_solid_color")) builder.setSolidColor(v.color("bl_solid_color"));
            if (v.has("bl_corners_radius")) builder.setCornersRadius(v.dimen("bl_corners_radius"));
            if (v.has("bl_corners_topLeftRadius") || v.has("bl_corners_topRightRadius")
                    || v.has("bl_corners_bottomLeftRadius") || v.has("bl_corners_bottomRightRadius")) {
                builder.setCornersRadius(v.dimen("bl_corners_bottomLeftRadius"), v.dimen("bl_corners_bottomRightRadius"),
                        v.dimen("bl_corners_topLeftRadius"), v.dimen("bl_corners_topRightRadius"));
            }
            if (v.has("bl_stroke_width")) {
                builder.setStrokeWidth(v.dimen("bl_stroke_width")).setStrokeColor(v.color("bl_stroke_color"));
            }
            if (v.has("bl_gradient_startColor") && v.has("bl_gradient_endColor")) {
                if (v.has("bl_gradient_centerColor")) {
                    builder.setGradientColor(v.color("bl_gradient_startColor"), v.color("bl_gradient_centerColor"),
                            v.color("bl_gradient_endColor"));
                } else {
                    builder.setGradientColor(v.color("bl_gradient_startColor"), v.color("bl_gradient_endColor"));
                }
                builder.setGradientAngle(v.integer("bl_gradient_angle", 0));
            }
            if (v.has("bl_pressed_solid_color")) {
                builder.setPressedSolidColor(v.color("bl_pressed_solid_color"), v.color("bl_unPressed_solid_color"));
            }
            if (v.has("bl_selected_solid_color")) {
                builder.setSelectedSolidColor(v.color("bl_selected_solid_color"), v.color("bl_unSelected_solid_color"));
            }
            view.setBackground(builder.build());
        } finally {
            a.recycle();
        }
    }

    private static final class Values {
        private final Context context;
        private final TypedArray a;
        private final int[] ids;
        final boolean any;

        Values(Context context, TypedArray a, int[] ids) {
            this.context = context;
            this.a = a;
            this.ids = ids;
            boolean found = false;
            for (int i = 0; i < ids.length; i++) {
                found |= a.hasValue(i);
            }
            this.any = found;
        }

        private int index(String name) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            return id == 0 ? -1 : Arrays.binarySearch(ids, id);
        }

        boolean has(String name) {
            int i = index(name);
            return i >= 0 && a.hasValue(i);
        }

        int color(String name) {
            int i = index(name);
            return i >= 0 ? a.getColor(i, 0) : 0;
        }

        float dimen(String name) {
            int i = index(name);
            return i >= 0 ? a.getDimension(i, 0f) : 0f;
        }

        int integer(String name, int def) {
            int i = index(name);
            return i >= 0 ? a.getInt(i, def) : def;
        }
    }
}
