package com.rendazo.sscm.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.c_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import app.ext.ErrorReporter
import v1.d_2
import w1.k_2

/**
 * Adapts Glide to UnicornImageLoader. Listener callbacks are always posted to the main thread.
 */
class GlideImageLoader(private val context: Context) : UnicornImageLoader {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadImage(
        uri: String?,
        width: Int,
        height: Int,
        listener: ImageLoaderListener?
    ) {
        val builder = c_2.u(context)
            .j()
            .H0(uri)
            .p0(object : d_2<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: k_2<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Glide may report on another thread, so the listener runs on the main looper.
                    // Returning false lets Glide still apply its default target handling.
                    mainHandler.post { notifyLoadFailed(listener, e) }
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: k_2<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    mainHandler.post { notifyLoadComplete(resource, listener) }
                    return false
                }

                private fun notifyLoadComplete(
                    resource: Bitmap,
                    listener: ImageLoaderListener?
                ) {
                    listener?.onLoadComplete(resource)
                }

                private fun notifyLoadFailed(
                    listener: ImageLoaderListener?,
                    exception: GlideException?
                ) {
                    listener?.onLoadFailed(exception)
                }
            })
        // Width and height are used only when both are positive. Zero or negative values fall back
        // to M0().
        if (width > 0 && height > 0) {
            builder.N0(width, height)
        } else {
            builder.M0()
        }
    }

    /**
     * Any exception while loading is reported and becomes null instead of propagating to the
     * caller.
     */
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return kotlin.runCatching {
            c_2.u(context)
                .j()
                .H0(uri)
                .M0()
                .get()
        }.getOrElse {
            ErrorReporter.report(Throwable("loadImageSync failed", it))
            null
        }
    }
}
