/*
 * Adapts Glide to the Unicorn image loader interface. loadImage starts an asynchronous bitmap
 * request and relays the result to the caller's listener, while loadImageSync blocks until it has
 * the bitmap. Both use the stored context for Glide.with and set a request size only when width
 * and height are both positive. The main-looper Handler is the only shared state: listener
 * callbacks are posted through it, so they run on the main thread whatever thread Glide reports
 * on.
 */
package com.rendazo.sscm.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import app.ext.ErrorReporter

class UnicornGlideImageLoader(context: Context) : UnicornImageLoader {

    private val context = context
    private val handler = Handler(Looper.getMainLooper())

    override fun loadImage(uri: String?, width: Int, height: Int, loaderListener: ImageLoaderListener?) {
        // The future returned by submit is discarded; results reach the caller only through this
        // listener.
        val loader = Glide
            .with(context)
            .asBitmap()
            .load(uri)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false from either callback lets Glide carry on with its normal
                    // handling for the target.
                    handler.post {  notifyComplete(resource, loaderListener) }
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    handler.post {  notifyFailed(loaderListener, e) }
                    return false
                }
            })
        // Width and height go to submit(width, height) only when both are positive. Otherwise submit() loads without
        // a requested size.
        if (width > 0 && height > 0) {
            loader.submit(width, height)
        } else {
            loader.submit()
        }
    }

    /**
     * Blocks until the bitmap is loaded; width and height are used when both are positive.
     * Glide's get() cannot run on the main thread. Any failure is reported and returns null.
     */
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return try {
            Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .let { if (width > 0 && height > 0) it.submit(width, height) else it.submit() }
                .get()
        } catch(ex: Throwable) {
            ErrorReporter.report(Throwable("loadImageSync failed", ex))
            null
        }
    }

    private fun notifyComplete(resource: Bitmap, loaderListener: ImageLoaderListener?) {
        // With a null listener, the result is dropped silently.
        loaderListener?.onLoadComplete(resource)
    }

    private fun notifyFailed(loaderListener: ImageLoaderListener?, e: GlideException?) {
        loaderListener?.onLoadFailed(e)
    }
}
