/*
 * Static helpers that build and tint Android drawables. resolveColor turns a colour resource id
 * into an ARGB int, using the theme-aware lookup from API 23 on. createPaintDrawable and
 * roundedRectDrawable build on that int, while tintDrawable works on a drawable the caller already
 * has.
 */
package app.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableHelper {
    public static int resolveColor(Context context, int colorRes) {
        // A null context yields 0, which is fully transparent, so a PaintDrawable built from it
        // draws nothing visible.
        if (context == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(colorRes, context.getTheme());
        }
        return context.getResources().getColor(colorRes);
    }

    public static ColorDrawable solidColorDrawable(int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        colorDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        return colorDrawable;
    }

    public static Drawable roundedRectDrawable(Context context, int colorRes, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Returns null unless some radius is positive; zero, negative and NaN all fail the test,
        // so for example (0, -1, 0, 0) gives null.
        if (!(topLeft > 0.0f) && !(topRight > 0.0f) && !(bottomLeft > 0.0f) && !(bottomRight > 0.0f)) {
            return null;
        }
        // Corner radii in PaintDrawable order: top-left, top-right, bottom-right, bottom-left
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        PaintDrawable paintDrawable = createPaintDrawable(context, colorRes);
        // setCornerRadii takes eight values, an x and a y radius for each corner, so each corner's
        // radius is listed twice.
        paintDrawable.setCornerRadii(radii);
        return paintDrawable;
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getResources().getDrawable(drawableRes);
    }

    public static PaintDrawable createPaintDrawable(Context context, int colorRes) {
        return new PaintDrawable(resolveColor(context, colorRes));
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the tint from spreading to other drawables loaded from the same resource,
        // which share state.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color));
        return wrapped;
    }
}
