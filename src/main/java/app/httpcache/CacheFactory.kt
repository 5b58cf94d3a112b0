/*
 * Builds an OkHttp DiskLruCache whose constructor may take either a TaskRunner or an Executor as
 * its last argument, and picks the constructor at runtime through reflection. createCache tries
 * the TaskRunner form first and then the Executor form. Either way the caller gets the same
 * DiskLruCache type back.
 */
package app.httpcache

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.internal.threadFactory
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.io.FileSystem

object CacheFactory {
    /**
     * 创建 DiskLruCache：通过反射先尝试带 TaskRunner 参数的构造函数，
     * 失败时改用带 Executor 参数的构造函数。
     */
    fun createCache(system: FileSystem, directory: File, appVersion: Int, valueCount: Int, maxSize: Long): DiskLruCache {
        // Long::class.java and Int::class.java are the primitive long and int classes, which
        // getConstructor needs in order to match the primitive parameters. Boxed classes would not
        // match.
        val longType = Long::class.java
        val intType = Int::class.java
        try {
            val constructor = DiskLruCache::class.java.getConstructor(
                FileSystem::class.java,
                File::class.java,
                intType,
                intType,
                longType,
                TaskRunner::class.java
            )
            val runner = TaskRunner.INSTANCE
            // Any Exception from the lookup or the call, such as NoSuchMethodException or
            // InvocationTargetException, falls through to the Executor attempt below.
            return constructor.newInstance(system, directory, appVersion, valueCount, maxSize, runner) as DiskLruCache
        } catch (_: Exception) {
            // 无 TaskRunner 版本构造时，使用 Executor 版本构造
        }
        try {
            val constructor = DiskLruCache::class.java.getConstructor(
                FileSystem::class.java,
                File::class.java,
                intType,
                intType,
                longType,
                Executor::class.java
            )
            // Core size 0 with a SynchronousQueue queues no tasks. Each task reuses an idle thread
            // or starts a new one, up to 10 threads. Idle threads end after 60 seconds, and the
            // true flag makes them daemon threads.
            val executor = ThreadPoolExecutor(
                0, 10, 60L, TimeUnit.SECONDS,
                SynchronousQueue(),
                threadFactory("OkHttp CACHE DiskLruCache", true)
            )
            return constructor.newInstance(system, directory, appVersion, valueCount, maxSize, executor) as DiskLruCache
        } catch (_: Exception) {
            // The exception that made the second attempt fail is not attached to this one.
            throw IllegalArgumentException("Please use okhttp 4.0.0 or later")
        }
    }
}
