/*
 * Interface whose methods work with Views, an e_2, int triples, a MotionEvent, and a ValueAnimator
 * update listener built from an int.
 */
package n6;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import q6.h_2;

public interface b_2 {
    void g(e_2 refreshLayout, View fixedHeader, View fixedFooter);
    View getView();
    View d();
    void h(int dataOwner, int queueSize, int startPosition);
    boolean e();

    boolean i();
    void b(boolean refreshEnabled);
    void f(h_2 listener);
    ValueAnimator.AnimatorUpdateListener c(int adapter);
    void a(MotionEvent ev);
}
