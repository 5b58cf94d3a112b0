/*
 * Puts Glide loads behind one stateless object. Each public entry point checks its Context with
 * isValidContext before calling Glide, and catches any Throwable, passing it to ErrorReporter
 * instead of to the caller. The ImageView extensions only choose options and forward to
 * loadImageFull or loadImageWithOptions, which build a RequestBuilder step by step and call
 * into(). loadBitmap has no view: it submits a bitmap request and relies on BitmapLoadListener to
 * pass the result to a LoadCallback. DrawableResizeListener is attached only when resizeToAspect
 * is set, and it changes the view's width once the image arrives.
 */
package app.image

import app.activity.ActivityStackHolder
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.rendazo.android.common.utils.MainHandler
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import utils.DensityUtils
import app.ext.ErrorReporter

/**
 * Glide 图片加载器，提供统一的图片加载入口，并统一处理 `Context` 可用性。
 * 常用扩展：
 * - `loadImageWithFade`：加载后按图片宽高比调整控件宽度
 * - `loadImageRounded`：支持 `centerCrop` 与圆角
 * - `loadImagePlaceholder`：设置占位图
 * - `loadImagePlaceholderAndError`：同时设置占位与错误图
 * - `loadBitmap`：加载静态图并返回 `Bitmap`
 */
object GlideImageLoader {

    /**
     * Receives loadBitmap's outcome. BitmapLoadListener calls it after Glide finishes. loadBitmap
     * calls onFailure itself, right away, when the context is rejected. It is never told about
     * exceptions caught inside loadBitmap.
     */
    interface LoadCallback {
        fun onSuccess(url: String?, bitmap: Bitmap)
        fun onFailure(url: String?, throwable: Throwable?)
    }

    /**
     * 加载图片，并按图片宽高比调整控件宽度
     */
    fun ImageView.loadImageWithFade(url: String?, scaleType: Boolean = false) {
        // Sets resizeToAspect, so the view's width follows the image's ratio against its current
        // height. scaleType only toggles centerCrop, and no radius is passed, so no rounding is
        // applied.
        loadImageFull(
            context,
            url,
            this,
            centerCrop = scaleType,
            resizeToAspect = true
        )
    }

    /**
     * 判断 Context 是否可用于 Glide 加载
     */
    private fun isValidContext(context: Context?): Boolean {
        // Glide.with on a destroyed Activity throws, so Activities must pass
        // ActivityStackHolder.isAlive. Application and other non-Activity contexts always pass,
        // and null never does.
        if (context == null) return false
        if (context is Activity) {
            return ActivityStackHolder.isAlive(context)
        }
        return true
    }

    /**
     * 使用默认占位
     */
    fun ImageView.loadImagePlaceholder(
        url: String?,
        defaultPlaceholder: Int
    ) {
        // Only the placeholder is set here, so a failed load leaves the placeholder showing, with
        // no error image.
        loadImageWithOptions(
            context,
            url,
            placeholder = defaultPlaceholder,
            imageView = this
        )
    }

    /**
     * 使用占位与错误图
     */
    fun ImageView.loadImagePlaceholderAndError(
        url: String?,
        defaultPlaceholder: Int,
        errorDrawable: Int
    ) {
        loadImageWithOptions(
            context,
            url,
            placeholder = defaultPlaceholder,
            imageView = this,
            errorDrawable = errorDrawable
        )
    }

    /**
     * Loads url into view: an ImageView gets it as its image, with its width fitted to the
     * image's aspect ratio as loadImageWithFade does (for views whose height is fixed); any other
     * view (a button, a badge) gets it as its background.
     */
    fun loadImageWithCorners(view: android.view.View, url: String?) {
        // ImageViews take the full ImageView path, with aspect resizing. Every other View has no
        // image slot, so the drawable goes onto its background through a custom target.
        if (view is ImageView) {
            view.loadImageWithFade(url)
            return
        }
        try {
            if (isValidContext(view.context)) {
                // Glide.with(view) ties the request to the lifecycle of whatever hosts the view,
                // and the CustomViewTarget lets Glide clear the request if the view is reused.
                Glide.with(view).load(url).into(object : com.bumptech.glide.request.target.CustomViewTarget<android.view.View, Drawable>(view) {
                    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                        view.background = resource
                    }

                    // A failed load leaves the current background as it is.
                    override fun onLoadFailed(errorDrawable: Drawable?) {}

                    // Called when Glide clears the request. It swaps in the placeholder, which is
                    // null here because none is set, so the loaded drawable stops being shown.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        view.background = placeholder
                    }
                })
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("loadImageWithCorners failed with url=$url", t))
        }
    }

    /**
     * Loads url into imageView as it is, with no transformation.
     */
    fun loadImageWithMask(imageView: ImageView, url: String?) = loadImage(imageView.context, url, imageView)

    /**
     * 自定义圆角
     */
    fun ImageView.loadImageRounded(url: String?, scaleType: Boolean = false, radius: Int = 0) {
        loadImageFull(
            context,
            url,
            this,
            centerCrop = scaleType,
            resizeToAspect = false,
            radius = radius
        )
    }

    /**
     * 加载静态图并获取 Bitmap
     */
    fun loadBitmap(
        context: Context,
        url: String?,
        callback: LoadCallback? = null,
        width: Int = 0,
        height: Int = 0
    ) {
        try {
            // The Future returned by submit is not kept. The result reaches the caller only
            // through BitmapLoadListener, and Glide gives up after 10,000 ms.
            if (isValidContext(context)) {
                Glide.with(context)
                    .asBitmap()
                    .timeout(10_000)
                    .load(url.orEmpty())
                    .listener(BitmapLoadListener(callback, url))
                    .apply {
                        // A size is requested only when both sides are positive, so a width of 300
                        // with a height of 0 falls back to submit(), which asks for the original
                        // size.
                        if (width > 0 && height > 0) {
                            submit(width, height)
                        } else {
                            submit()
                        }
                    }
            } else {
                // This failure is delivered synchronously on the calling thread, unlike listener
                // results, which go through MainHandler.
                callback?.onFailure(url, Throwable("context is not valid"))
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("loadBitmap failed with scope=$context, url=$url", t))
        }
    }

    /**
     * 加载资源图片
     * centerCrop: 裁剪中间区域
     */
    fun loadImageResource(
        scope: Context,
        url: Int?,
        imageView: ImageView,
        centerCrop: Boolean
    ) {
        try {
            if (isValidContext(scope)) {
                var builder = Glide.with(scope)
                    .load(url)
                // Without centerCrop, the resource is shown with no transformation from this
                // loader.
                if (centerCrop) builder = builder.centerCrop()
                builder.into(imageView)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("loadImage3 failed with scope=$scope, url=$url", t))
        }
    }

    fun loadImage(
        scope: Context,
        url: String?,
        imageView: ImageView
    ) {
        try {
            if (isValidContext(scope)) {
                Glide.with(scope)
                    .load(url)
                    .into(imageView)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("loadImage3 failed with scope=$scope, url=$url", t))
        }
    }

    /**
     * 加载网络/网址的通用入口提供可选的裁剪、伴随缩放比例、圆角。
     */
    fun loadImageFull(
        scope: Context,
        url: String?,
        imageView: ImageView,
        centerCrop: Boolean = false,
        resizeToAspect: Boolean = false,
        radius: Int = 0
    ) {
        try {
            if (isValidContext(scope)) {
                var builder = Glide.with(scope)
                    .load(url)
                // With both crop and radius, MultiTransformation runs CenterCrop first and
                // RoundedCorners second. That way the corners are cut on the final cropped frame.
                // Rounding first would let the crop trim the rounded edges away. The radius is
                // given in dp and converted with DensityUtils.dpToPx.
                if (centerCrop) {
                    if (radius > 0) {
                        builder = builder.transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(
                                    DensityUtils.dpToPx(radius)
                                )
                            )
                        )
                    } else {
                        builder = builder.centerCrop()
                    }
                } else if (radius > 0) {
                    builder.transform(
                        RoundedCorners(
                            DensityUtils.dpToPx(radius)
                        )
                    )
                }
                // The listener must be added before into(), because into() starts the request.
                if (resizeToAspect) {
                    builder = builder.listener(DrawableResizeListener(imageView))
                }
                builder.into(imageView)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("loadImage1 failed with scope=$scope, url=$url", t))
        }
    }

    /**
     * 加载图片
     * placeholder: 占位图资源
     * errorDrawable: 错误图资源
     * centerCrop: 裁剪中间区域
     */
    fun loadImageWithOptions(
        scope: Context,
        url: String?,
        placeholder: Int? = null,
        imageView: ImageView,
        centerCrop: Boolean = false,
        errorDrawable: Int? = null
    ) {
        try {
            if (isValidContext(scope)) {
                var builder = Glide.with(scope)
                    .load(url)
                // Each option is added only when it is given, so a null placeholder or error
                // leaves Glide's own behaviour in place.
                if (placeholder != null) {
                    builder = builder.placeholder(placeholder)
                }
                if (errorDrawable != null) {
                    builder = builder.error(errorDrawable)
                }
                if (centerCrop) {
                    builder = builder.centerCrop()
                }
                builder.into(imageView)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("loadImage1 failed with scope=$scope, url=$url, placeholder=$placeholder", t))
        }
    }

    /**
     * 加载图片
     * scope: Fragment中使用
     * url: 资源直链
     * placeholder: 占位图资源
     * imageView: 加载到的控件
     */
    fun loadImageFromFragment(scope: Fragment, url: String?, placeholder: Int, imageView: ImageView) {
        try {
            // A detached Fragment has a null activity and is skipped. Glide.with(scope) binds the
            // request to the Fragment's own lifecycle rather than the Activity's.
            if (isValidContext(scope.activity)) {
                Glide.with(scope)
                    .load(url)
                    .placeholder(placeholder)
                    .into(imageView)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("loadImage2 failed with scope=$scope, url=$url, placeholder=$placeholder", t))
        }
    }

    /**
     * 自定义 RequestListener，用于 Glide 加载图片成功后按图片宽高比，
     * 根据控件高度设置控件宽度
     */
    private class DrawableResizeListener(
        private val view: ImageView
    ) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The new width is intrinsicWidth divided by intrinsicHeight, times the current view
            // height. For example, a 400×200 image in a view 150 px tall gives a width of 300 px.
            val targetWidth = (resource.intrinsicWidth.toFloat() / resource.intrinsicHeight * view.height).toInt()
            view.layoutParams.width = targetWidth
            view.requestLayout()
            // Returning false lets Glide still deliver the drawable to the ImageView target.
            return false    //不要拦截事件
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    private class BitmapLoadListener(
        private val listener: LoadCallback?,
        private val url: String?
    ) : RequestListener<Bitmap> {

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Glide runs this listener during the load, so the callback is handed to
            // MainHandler.postToMain rather than called inline.
            MainHandler.postToMain {
                notifySuccess(listener, url, resource)
            }
            // Returning true tells Glide the result is handled, so the FutureTarget from submit is
            // not also notified.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            MainHandler.postToMain {
                notifyFailure(listener, url, e)
            }
            return true
        }

        private fun notifyFailure(listener: LoadCallback?, url: String?, e: GlideException?) {
            listener?.onFailure(url, e)
        }

        private fun notifySuccess(listener: LoadCallback?, url: String?, resource: Bitmap) {
            listener?.onSuccess(url, resource)
        }
    }
}
