/*
 * A single shared instance that hands notification-permission guide requests to background
 * Runnables. The first overload submits c_2 directly; the second refuses calls arriving too soon
 * after the last accepted one, answering 1002, and otherwise submits e_2 with a delay value. Both
 * return silently when the listener is null.
 */
package com.vivo.push.d;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.push.IPushActionListener;
import com.vivo.push.m_2;
import com.vivo.push.util.t_2;

/**
 * 通知栏权限引导卡片的展示管理类
 */
public final class b_2 {

    /**
     * SystemClock.elapsedRealtime of the last accepted call to the delayed overload; starts at 0.
     */
    private long a = 0;

    private b_2() {
    }

    /**
     * The JVM initialises this holder class on the first call to a(), giving one lazily created
     * instance without locking.
     */
    private static final class a_2 {
        private static final b_2 a = new b_2();
    }

    public static b_2 a() {
        return a_2.a;
    }

    /**
     * 尝试在给定activity中展示通知栏权限引导对话框
     * @param activity 要展示引导卡片的activity
     * @param listener 展示状态监听
     */
    public final void a(Activity activity, IPushActionListener listener) {
        if (listener == null) {
            return;
        }
        // The caller returns at once; c_2 performs the checks and reports through the listener.
        com.vivo.push.util.g_2.a().execute(new c_2(this, activity, listener));
    }

    /**
     * 尝试在给定activity中展示通知栏权限引导对话框
     * 防刷：调用过快时回调1002并直接返回
     * @param activity 要展示引导卡片的activity
     * @param listener 展示状态监听
     */
    public final void a(Activity activity, IPushActionListener listener, long delayMS) {
        if (listener == null) {
            return;
        }
        m_2.a();
        if (!m_2.a(a)) {
            t_2.c("NotifyGuideDialogManage", "tryShowGuideDialog: isCallingTooQuick, return");
            listener.onStateChanged(1002);
            return;
        }
        // Recorded before the task runs, so a request that later fails still counts as the last
        // call.
        a = SystemClock.elapsedRealtime();//更新上次展示时间
        com.vivo.push.util.g_2.a().execute(new e_2(this, activity, listener, delayMS));
    }

}
