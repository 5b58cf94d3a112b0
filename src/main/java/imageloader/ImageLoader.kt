/*
 * Wraps Glide image loads behind one singleton, with member extensions and ImageView-first
 * overloads for other callers. Each load first checks that its context is usable, then builds a
 * request with the options asked for. It sends the request into a view, or for bitmaps to a
 * callback. Any throwable raised on the way is reported rather than thrown. ViewSizeListener
 * resizes a view to the image's aspect ratio, and BitmapRequestListener hands Glide's result to
 * the callback on the main thread.
 */
package imageloader

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.activity.ActivityStackHolder
import app.ext.dpToPx
import app.ext.reportThrowable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rendazo.android.common.utils.MainThreadUtils

@SuppressLint("CheckResult")
object ImageLoader {

    /**
     * Returns the singleton itself, giving callers a property that reaches the same object.
     */
    val instance: ImageLoader get() = this

    /**
     * Sets the view's width from the loaded image so that its shape matches at the view's current
     * height.
     */
    private class ViewSizeListener(val imageView: ImageView) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // 计算宽度
            val width: Int =
                (resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat() * this.imageView.height).toInt()
            // Example: a 400x200 image in a view 100 px high gives 400 / 200 * 100 = 200 px wide.
            // A view not yet measured has height 0, which gives width 0.
            this.imageView.layoutParams.width = width
            this.imageView.requestLayout()
            return false // false lets Glide go on and set the drawable on the target
        }
    }

    fun ImageView.loadImageWithAspect(url: String?, defaultImage: Boolean = false) {
        // Either branch passes defaultImage through as the centerCrop flag. Both ask for the width
        // to follow the image's aspect ratio, with no rounding.
        if (defaultImage) {
            loadImageWithOptions(context, url, this, defaultImage, true, 0)
        } else {
            loadImageWithOptions(context, url, this, false, true, 0)
        }
    }

    /**
     * A null context fails. An Activity counts only if ActivityStackHolder reports it alive, and
     * any other context passes.
     */
    private fun isContextValid(scope: Context?): Boolean {
        if (scope == null) {
            return false
        }
        return if (scope is Activity) {
            ActivityStackHolder.isAlive(scope)
        } else {
            true
        }
    }

    fun ImageView.loadImageWithRadius(
        url: String?,
        defaultImage: Boolean = false, radiusDp: Int = 0
    ) {
        // defaultImage again becomes the centerCrop flag, and the width is left as laid out.
        if (defaultImage) {
            loadImageWithOptions(context, url, this, defaultImage, false, radiusDp)
        } else {
            loadImageWithOptions(context, url, this, false, false, radiusDp)
        }
    }

    /** The same load for callers that pass the ImageView as the first argument. */
    @JvmName("loadImageWithRadiusInto")
    fun loadImageWithRadius(imageView: ImageView, url: String?, defaultImage: Boolean = false, radiusDp: Int = 0) =
        imageView.loadImageWithRadius(url, defaultImage, radiusDp)

    @JvmName("loadImageWithAspectInto")
    fun loadImageWithAspect(imageView: ImageView, url: String?, defaultImage: Boolean = false) =
        imageView.loadImageWithAspect(url, defaultImage)

    @JvmName("loadImageWithPlaceholderInto")
    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, placeHolder: Int) =
        imageView.loadImageWithPlaceholder(url, placeHolder)

    /**
     * Shows the placeholder resource while loading; no error drawable is set.
     */
    fun ImageView.loadImageWithPlaceholder(url: String?, placeHolder: Int) {
        loadImageWithDrawables(context, url, placeHolder, this)
    }

    @JvmName("loadImageWithPlaceholderAndErrorInto")
    fun loadImageWithPlaceholderAndError(imageView: ImageView, url: String?, placeHolder: Int, errorRes: Int) =
        imageView.loadImageWithPlaceholderAndError(url, placeHolder, errorRes)

    fun ImageView.loadImageWithPlaceholderAndError(url: String?, placeHolder: Int, errorRes: Int) {
        loadImageWithDrawables(context, url, placeHolder, this, errorDrawable = errorRes)
    }

    /**
     * Listener results arrive on the main thread, but the invalid-context failure is reported
     * directly on the calling thread.
     */
    interface ImageLoadCallback {
        fun onSuccess(url: String?, bitmap: Bitmap)
        fun onFailure(url: String?, e: Throwable?)
    }

    fun loadBitmap(context: Context, picUrl: String?, callback: ImageLoadCallback? = null, width: Int = 0, height: Int = 0) {
        try {
            // The callback learns of an unusable context at once, and no request is made.
            if (!isContextValid(context)) {
                callback?.onFailure(picUrl, Throwable("context is not valid"))
                return
            }
            val requestBuilder = Glide.with(context)
                .asBitmap()
                .timeout(10 * 1000)
                .load(picUrl ?: "")
                .listener(BitmapRequestListener(callback, picUrl))
            // Both sizes must be positive to fix the decode size; otherwise submit() asks Glide
            // for the image at its original size.
            if (width > 0 && height > 0) {
                requestBuilder.submit(width, height)
            } else {
                requestBuilder.submit()
            }
        } catch (e: Throwable) {
            reportThrowable(Throwable("loadBitmap failed with scope=$context, url=$picUrl", e))
        }
    }

    /**
     * Returns true from both callbacks, which tells Glide the event is handled, and posts each
     * result to the main thread through MainThreadUtils.
     */
    private class BitmapRequestListener(
        private val callback: ImageLoadCallback?,
        private val url: String?
    ) : RequestListener<Bitmap> {
        private fun notifySuccess(resource: Bitmap) {
            callback?.onSuccess(url, resource)
        }

        private fun notifyFailure(e: Throwable?) {
            callback?.onFailure(url, e)
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            MainThreadUtils.runOnMainThread { notifyFailure(e) }
            return true
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            MainThreadUtils.runOnMainThread { notifySuccess(resource) }
            return true
        }
    }

    /**
     * Loads a drawable resource by id into the view, center-cropped if asked.
     */
    fun loadResourceId(scope: Context, url: Int?, imageView: ImageView, centerCrop: Boolean) {
        try {
            if (!isContextValid(scope)) return
            var builder = Glide.with(scope).load(url)
            if (centerCrop) builder = builder.centerCrop()
            builder.into(imageView)
        } catch (e: Throwable) {
            reportThrowable(Throwable("loadImage3 failed with scope=$scope, url=$url", e))
        }
    }

    /** The same load for callers that pass the ImageView first; its context scopes the request. */
    fun loadImage(imageView: ImageView, url: String?) = loadImage(imageView.context, url, imageView)

    /**
     * A plain load with no options; an unusable context skips it without a report.
     */
    fun loadImage(scope: Context, url: String?, imageView: ImageView) {
        try {
            if (!isContextValid(scope)) return
            Glide.with(scope).load(url).into(imageView)
        } catch (e: Throwable) {
            reportThrowable(Throwable("loadImage3 failed with scope=$scope, url=$url", e))
        }
    }

    fun loadImageWithOptions(
        scope: Context,
        url: String?,
        imageView: ImageView,
        centerCrop: Boolean = false,
        adjustWidth: Boolean = false,
        radiusDp: Int = 0
    ) {
        try {
            if (!isContextValid(scope)) return
            var builder = Glide.with(scope).load(url)
            // With centerCrop and a radius, both run in order as one transformation: crop to fill,
            // then round the corners, with the radius converted from dp to px.
            if (centerCrop) {
                if (radiusDp > 0) {
                    builder = builder.transform(MultiTransformation(CenterCrop(), RoundedCorners(radiusDp.dpToPx())))
                } else {
                    builder = builder.centerCrop()
                }
            } else {
                if (radiusDp > 0) {
                    builder.transform(RoundedCorners(radiusDp.dpToPx()))
                }
            }
            // The listener returns false, so Glide still sets the drawable after the view is
            // resized.
            if (adjustWidth) {
                builder = builder.listener(ViewSizeListener(imageView))
            }
            builder.into(imageView)
        } catch (e: Throwable) {
            reportThrowable(Throwable("loadImage1 failed with scope=$scope, url=$url", e))
        }
    }

    /**
     * The placeholder and error resources are applied only when non-null, and the error drawable
     * shows if the load fails.
     */
    fun loadImageWithDrawables(
        scope: Context,
        url: String?,
        placeholder: Int? = null,
        imageView: ImageView,
        centerCrop: Boolean = false,
        errorDrawable: Int? = null
    ) {
        try {
            if (!isContextValid(scope)) return
            var builder = Glide.with(scope).load(url)
            placeholder?.let {
                builder = builder.placeholder(it)
            }
            errorDrawable?.let {
                builder = builder.error(it)
            }
            if (centerCrop) builder = builder.centerCrop()
            builder.into(imageView)
        } catch (e: Throwable) {
            reportThrowable(Throwable("loadImage1 failed with scope=$scope, url=$url, placeholder=$placeholder", e))
        }
    }

    /**
     * Checks the fragment's activity, which is null when the fragment is detached, so a detached
     * fragment loads nothing. Glide.with(fragment) ties the request to the fragment's lifecycle.
     */
    fun loadImageForFragment(scope: Fragment, url: String?, placeholder: Int, imageView: ImageView) {
        try {
            if (!isContextValid(scope.activity)) return
            val builder = Glide.with(scope).load(url).placeholder(placeholder)
            builder.into(imageView)
        } catch (e: Throwable) {
            reportThrowable(Throwable("loadImage2 failed with scope=$scope, url=$url, placeholder=$placeholder", e))
        }
    }
}
