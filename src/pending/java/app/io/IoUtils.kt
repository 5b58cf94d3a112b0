/*
 * Closes a Closeable unless it is null. Without a throwable, close errors propagate; otherwise
 * they go to hb.a_2.a together with that throwable.
 */
package app.io

import java.io.Closeable

/**
 * 基于 Throwable 关闭对象。
 * 如果没有异常，那么直接关闭；否则加入异常 suppressed。
 */
fun Closeable?.closeWithSuppressed(e: Throwable?) {
    this ?: return

    if (e == null) {
        close()
        return
    }

    try {
        close()
    } catch (t: Throwable) {
        hb.a_2.a(e, t)
    }
}
