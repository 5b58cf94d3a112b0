/*
 * Interface extending g_2 whose methods take e_2 or f_2 values with int arguments; it also exposes
 * a View, an o6.b_2 value, and a varargs color setter.
 */
package n6;

import android.view.View;

import q6.g_2;

public interface a_2 extends g_2 {
    void f(e_2 refreshLayout, int dataOwner, int queueSize);

    void c(f_2 refreshHeader, int dataOwner, int queueSize);

    int d(f_2 layout, boolean success);

    void i(boolean isDragging, float percent, int offset, int height, int extendHeight);

    void e(f_2 layout, int dataOwner, int queueSize);

    void g(float percent, int offset, int height);

    boolean h();

    o6.b_2 getSpinnerStyle();

    View getView();

    /**
     * Varargs, so callers may pass any number of color ints, including none.
     */
    void setPrimaryColors(int... colors);
}
