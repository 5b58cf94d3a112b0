package monitor

import com.blankj.utilcode.util.ReflectUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.request.target.Target
import app.ext.ErrorReporter
import java.util.concurrent.Executors

object GlideMonitor {

    /**
     * The factory wraps each pool worker, so a task's throwable is reported once, ends that
     * worker, and the pool starts a replacement.
     */
    private val executor = Executors.newFixedThreadPool(2) { MonitorThread(it) }

    private class MonitorThread(private val task: Runnable) : Thread("GlideMonitor") {
        override fun run() {
            try {
                task.run()
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("GlideMonitor run error", t))
            }
        }
    }

    private fun getResourceSize(target: Target<Any>?): Int {
        if (target == null) return -1
        val request = target.request as? SingleRequest<*>
        if (request == null) {
            return -1
        }
        // Reads the request's private "resource" field by reflection. The result is -1 when the
        // target is null, the request is not a SingleRequest, or the field is null.
        val resource = ReflectUtils.reflect(request)
            .field("resource")
            .get<Any>() as Resource<*>?
        return resource?.size ?: -1
    }

    private fun report(
        isSuccess: Boolean,
        model: Any?,
        resource: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        exception: GlideException?
    ) {
        if (model == null) return
        // Only non-empty String models are reported; other model types are skipped without notice.
        if (model is String && model.isNotEmpty()) {
            // Failures pass no data source, so dataFrom is empty for them.
            val dataFrom = dataSource?.name ?: ""
            // Read on the callback thread, while the target still holds this request.
            val resourceSize = try {
                getResourceSize(target)
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("GlideMonitor run error", t))
                return
            }
            executor.execute { sendReport(isSuccess, model, dataFrom, resourceSize, exception) }
        }
    }

    private fun sendReport(
        isSuccess: Boolean,
        model: String,
        dataFrom: String,
        resourceSize: Int,
        exception: GlideException?
    ) {
        // No reporting is done here.
    }

    private fun reportFailure(model: Any?, target: Target<Any>, e: GlideException?) {
        report(false, model, null, target, null, e)
    }

    private fun reportSuccess(model: Any, resource: Any, target: Target<Any>?, dataSource: DataSource) {
        report(true, model, resource, target, dataSource, null)
    }

    /**
     * Notified when an exception occurs during loading; the failure is handled on a background thread.
     *
     * @param e          The [GlideException] thrown while loading the resource, if any.
     * @param model      The model we were loading when the exception occurred.
     * @param target     The [Target] we were using to load the resource.
     * @param isFirstResource Not used.
     */
    fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Unit {
        // The resource size is read here, on the callback thread; only the report runs on a pool
        // thread.
        reportFailure(model, target, e)
    }

    /**
     * Notified when a resource loaded successfully; the result is handled on a background thread.
     *
     * @param resource     The loaded resource.
     * @param model        The model that was loaded for the resource.
     * @param target       The [Target] the loaded resource was loaded into.
     * @param dataSource   The [DataSource] the resource was loaded from.
     * @param isFirstResource Not used.
     */
    fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Unit {
        reportSuccess(model, resource, target, dataSource)
    }
}
