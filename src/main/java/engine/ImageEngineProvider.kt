/*
 * Supplies one shared engine that PictureSelector calls to load full images, album covers and grid
 * thumbnails, and to pause and resume loads. Every method forwards to Glide bound to the given
 * context. The engine is created on the first getImageEngine call and reused after that.
 */
package engine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * The image engine PictureSelector draws its album, grid and preview with: Glide.
 */
object ImageEngineProvider {

    private val engine: ImageEngine by lazy { GlideImageEngine() }

    @JvmStatic
    fun getImageEngine(): ImageEngine = engine

    private class GlideImageEngine : ImageEngine {

        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            // Each method first passes the context to ActivityCompatHelper.assertValidRequest and
            // returns without doing anything when it gets false, so no Glide request starts for a
            // rejected context.
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            // Covers are decoded as bitmaps at 180 by 180 and then centre-cropped. Grid cells use
            // 200 by 200 without forcing a bitmap.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).resumeRequests()
        }
    }
}
