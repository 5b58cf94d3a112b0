/*
 * Same checks and queuing as c_2, but carries the caller's delay value into the request. When the
 * activity's window is not visible, or either follow-up check fails, the listener gets 8105, 8106
 * or 8107 and nothing is sent. Otherwise an a_2 call wraps a g_2 built from the delay, v_2.a() and
 * w_2.a(activity), and an f_2 callback holding this task is queued with it.
 */
package com.vivo.push.d;

import android.app.Activity;
import android.view.View;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.v_2;
import com.vivo.push.util.w_2;

/**
 * 异步任务，在非主线程中检查activity并发起带时长参数的引导卡片请求
 */
final class e_2 implements Runnable{

    final b_2 d;
    final Activity a;
    final IPushActionListener b;
    /**
     * Delay passed by the caller of b_2; forwarded unchanged as the first argument of g_2.
     */
    final long c;

    e_2(b_2 manager, Activity activity, IPushActionListener listener, long delayMillis) {
        this.d = manager;
        this.a = activity;
        this.b = listener;
        this.c = delayMillis;
    }

    @Override
    public final void run() {
        //检查activity是否合法
        int errorCode = 0;
        // Checks run left to right and stop at the first false, so a null activity or window never
        // reaches the later calls.
        boolean isWindowVisible = a != null && !a.isFinishing() && a.getWindow() != null
                && a.getWindow().getDecorView() != null && a.getWindow().getDecorView().getVisibility() == View.VISIBLE;
        if (!isWindowVisible) {
            errorCode = 8105;
        } else if (!com.vivo.push.restructure.a_2.a().g().a(16384)) {
            errorCode = 8106;
        } else if (com.vivo.push.restructure.a_2.a().f().b(a)) {
            errorCode = 8107;
        }
        //非法则回调错误码
        if (errorCode != 0) {
            b.onStateChanged(errorCode);
            return;
        }
        boolean ifShowDialog = w_2.a(a);
        //创建Request和回调
        a_2 acqureHttpRequestCall = new a_2(new g_2(c, v_2.a(), ifShowDialog));
        f_2 managerTaskTwo = new f_2(this);
        com.vivo.push.restructure.request.b_2 acquireRequestItem = new com.vivo.push.restructure.request.b_2<>(acqureHttpRequestCall, managerTaskTwo, 3000);
        // Submitted from this Runnable; this method makes no listener call on this path.
        com.vivo.push.restructure.request.d_2.a().a(acquireRequestItem);
    }
}
