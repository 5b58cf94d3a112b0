/*
 * Routes Glide's loading of GlideUrl models through MonitorUrlLoader and reports the outcome of
 * every request to GlideMonitor. Glide calls applyOptions while it builds its instance; that step
 * attaches the single shared listener as a global request listener. Glide also calls
 * registerComponents, which swaps the loader used for the GlideUrl-to-InputStream pair. The
 * listener only observes, so Glide's normal failure and delivery handling stays in charge.
 */
package com.rendazo.android.common.glide

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import monitor.GlideMonitor
import glidemonitor.MonitorUrlLoader
import java.io.InputStream

@Keep
class GlideModule : AppGlideModule() {

    /**
     * Created once with the module and registered globally, so this one instance receives
     * callbacks for all requests.
     */
    private val listener = GlideLoadListener()

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 替换默认模块
        registry.replace(GlideUrl::class.java, InputStream::class.java, MonitorUrlLoader.Factory())
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.addGlobalRequestListener(listener)
    }

    class GlideLoadListener : RequestListener<Any> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Any>,
            isFirstResource: Boolean,
        ): Boolean {
            GlideMonitor.onLoadFailed(e, model, target, isFirstResource)
            // Returning false leaves the failure unconsumed, so the target still gets its own
            // onLoadFailed and error placeholder.
            return false
        }

        override fun onResourceReady(
            resource: Any,
            model: Any,
            target: Target<Any>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            GlideMonitor.onResourceReady(resource, model, target, dataSource, isFirstResource)
            // False lets Glide deliver the resource to the target as usual.
            return false
        }

    }
}
