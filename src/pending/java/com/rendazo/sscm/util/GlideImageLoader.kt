/*
 * Implements UnicornImageLoader with Glide. loadImage starts an asynchronous bitmap request whose
 * listener passes success or failure to the ImageLoaderListener on the main thread. loadImageSync
 * blocks on the same kind of request and turns any failure into a reported null. Both use the
 * requested size only when width and height are both positive, otherwise the source size.
 */
package com.rendazo.sscm.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import app.ext.ErrorReporter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageLoader(private val context: Context) : UnicornImageLoader {
    /**
     * Handler on the main looper, through which both listener callbacks are posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadImage(
        uri: String?,
        width: Int,
        height: Int,
        listener: ImageLoaderListener?
    ) {
        val builder = Glide.with(context)
            .asBitmap()
            .load(uri)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide continue its own failure handling for the target
                    // after the listener is notified.
                    mainHandler.post { notifyLoadFailed(listener, e) }
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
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
        if (width > 0 && height > 0) {
            // The future returned by submit is discarded, so the request listener is the only way
            // results reach the caller.
            builder.submit(width, height)
        } else {
            builder.submit()
        }
    }

    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return kotlin.runCatching {
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .let { if (width > 0 && height > 0) it.submit(width, height) else it.submit() }
                .get()
        }.getOrElse {
            ErrorReporter.report(Throwable("loadImageSync failed", it))
            null
        }
    }
}
