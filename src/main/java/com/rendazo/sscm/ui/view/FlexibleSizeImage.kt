/*
 * Sizes an image view to its image's aspect ratio, then loads the image into it. bindData defers
 * the work with post. bindSize then stretches the view to the parent's width, derives the height
 * from the data's width and height, writes the layout params and passes the URL to ImageLoader,
 * reporting any thrown error.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.ext.ErrorReporter
import com.rendazo.android.common.data.ImageData
import imageloader.ImageLoader

class FlexibleSizeImage @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
  fun bindData(data: ImageData?) {
    // Posting runs bindSize after pending layout passes, so the parent's measuredWidth has usually
    // been set by then.
    post { bindSize(data, this) }
  }

  private fun bindSize(data: ImageData?, view: FlexibleSizeImage) {
    try {
      val width = data?.width
      val height = data?.height
      var newWidth: Int? = null
      var newHeight: Int? = null
      // A ratio needs both dimensions positive; otherwise the view falls back to MATCH_PARENT by
      // WRAP_CONTENT.
      if (data != null && width != null && width > 0 && height != null && height > 0) {
        // Fill the parent's width and keep the image's aspect ratio for the height
        val parentWidth = (view.parent as ViewGroup).measuredWidth
        newWidth = ViewGroup.LayoutParams.MATCH_PARENT
        // Example: parent 1080 px wide, image 800x600 gives 1080*600/800 = 810 px; the division is
        // done in float and truncated once.
        newHeight = (parentWidth * height * 1F / width).toInt()
      }
      // Existing params are reused; new MarginLayoutParams are built only when the view has none
      // yet.
      val layoutParams = view.layoutParams ?: ViewGroup.MarginLayoutParams(
        newWidth ?: ViewGroup.LayoutParams.MATCH_PARENT,
        newHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
      )
      layoutParams.width = newWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
      layoutParams.height = newHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
      view.layoutParams = layoutParams
      ImageLoader.loadImage(view.context, data?.url, view)
    } catch (t: Throwable) {
      // Failures, including the cast of parent to ViewGroup, are wrapped and reported, not
      // rethrown.
      ErrorReporter.report(Throwable(message = "FlexibleSizeImage bind data failed", cause = t))
    }
  }
}
