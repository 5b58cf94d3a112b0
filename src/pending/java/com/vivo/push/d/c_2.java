/*
 * Checks whether a guide card may be shown for an activity, then queues a request for it. Three
 * checks run in order and the first failure is reported to the listener with 8105, 8106 or 8107.
 * When all pass, it builds an a_2 call around a g_2 built from v_2.a() and w_2.a(activity), pairs
 * it with a d_2 callback holding this task, and submits both to the request queue.
 */
package com.vivo.push.d;

import android.app.Activity;
import android.view.View;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.v_2;
import com.vivo.push.util.w_2;

/**
 * 异步任务，在非主线程中检查activity并发起引导卡片请求
 */
final class c_2 implements Runnable{

    /**
     * Stored by the constructor; run() does not read it.
     */
    final b_2 c;
    final Activity a;
    final IPushActionListener b;

    c_2(b_2 manager, Activity activity, IPushActionListener listener) {
        this.c = manager;
        this.a = activity;
        this.b = listener;
    }

    @Override
    public final void run() {
        int errorCode = 0;
        //检查activity是否合法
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
            // The listener is told once and no request is sent; when no check fails it gets no
            // call from this method.
            b.onStateChanged(errorCode);
            return;
        }
        boolean ifShowDialog = w_2.a(a);
        //创建Request和回调
        a_2 acqureHttpRequestCall = new a_2(new g_2(v_2.a(), ifShowDialog));
        d_2 managerTaskTwo = new d_2(this);
        // The a_2 call, the d_2 callback and the value 3000 go together into one queued item.
        com.vivo.push.restructure.request.b_2 acquireRequestItem = new com.vivo.push.restructure.request.b_2<>(acqureHttpRequestCall, managerTaskTwo, 3000);
        com.vivo.push.restructure.request.d_2.a().a(acquireRequestItem);
    }
}
