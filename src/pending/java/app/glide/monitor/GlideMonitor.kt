/*
 * Forwards Glide load callbacks to a background logger for string models. onLoadFailed and
 * onResourceReady pass through reportFailure and reportSuccess into reportInternal. reportInternal
 * reads the loaded resource size on the calling thread and hands logRequest to a two-thread pool.
 * Errors from reading the size or from a pooled task go to ErrorReporter and are not rethrown.
 */
package app.glide.monitor

import app.ext.ErrorReporter
import com.blankj.utilcode.util.ReflectUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.load.engine.Resource
import java.util.concurrent.Executors

private typealias ImageTarget = com.bumptech.glide.request.target.Target<*>

object GlideMonitor {
    // The factory wraps each pool worker in MonitorThread, so a throwable escaping a task is
    // reported there and that worker thread ends.
    private val executor = Executors.newFixedThreadPool(2) {
        MonitorThread(it)
    }

    private class MonitorThread(private val task: Runnable) : Thread("GlideMonitor") {
        override fun run() {
            try {
                task.run()
            } catch (throwable: Throwable) {
                ErrorReporter.report(Throwable("GlideMonitor run error", throwable))
            }
        }
    }

    // Returns -1 when the target or its request is missing, when the request is not a
    // SingleRequest, or when the field holds no resource.
    private fun getResourceSize(target: ImageTarget?): Int {
        // Glide keeps the loaded resource in a private field of SingleRequest
        return (target?.getRequest() as? SingleRequest<*>)?.let {
            ReflectUtils.reflect(it).field("resource").get<Resource<*>?>()
        }?.size ?: -1
    }

    private fun reportInternal(
        isSuccess: Boolean,
        model: Any?,
        resource: Any?,
        target: ImageTarget?,
        dataSource: DataSource?,
        e: GlideException?
    ) {
        // Only non-empty String models are logged.
        if (model is String && model.isNotEmpty()) {
            // Failures pass a null dataSource, so their source is an empty string.
            val source = dataSource?.name ?: ""
            // Read on the callback thread, while the target still holds this request
            val size = try {
                getResourceSize(target)
            } catch (throwable: Throwable) {
                ErrorReporter.report(Throwable("GlideMonitor run error", throwable))
                // If reading the size throws, nothing is queued for this request.
                return
            }
            executor.execute {
                logRequest(isSuccess, model, source, size, e)
            }
        }
    }

    private fun reportFailure(
        model: Any?, target: ImageTarget, e: GlideException?
    ) {
        reportInternal(false, model, null, target, null, e)
    }

    private fun reportSuccess(
        resource: Any, model: Any, target: ImageTarget?, dataSource: DataSource
    ) {
        reportInternal(true, model, resource, target, dataSource, null)
    }

    private fun logRequest(
        isSuccess: Boolean, model: String, source: String, size: Int, e: GlideException?
    ) {
    }

    fun onLoadFailed(
        e: GlideException?, model: Any?, target: ImageTarget, isFirstResource: Boolean
    ) {
        // Logging runs on the executor, so the callback returns at once.
        reportFailure(model, target, e)
    }

    fun onResourceReady(
        resource: Any, model: Any, target: ImageTarget?, dataSource: DataSource, isFirstResource: Boolean
    ) {
        reportSuccess(resource, model, target, dataSource)
    }

}
