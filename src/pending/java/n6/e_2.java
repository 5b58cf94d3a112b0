/*
 * Interface whose methods mostly return e_2; one returns a ValueAnimator for an int target,
 * another an f_2.
 */
package n6;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface e_2 {
    e_2 c(a_2 footer, int headerHeight);
    e_2 d(a_2 header, boolean resetNoMoreData);

    ValueAnimator b(int target);
    e_2 g(RefreshState state);

    f_2 f();

    e_2 a();
    e_2 e(int page, boolean z);
}
