/*
 * Texture view that passes its current frame, read with getBitmap(), to onDetachListener just
 * before it leaves the window.
 */
package com.rendazo.sscm.dorlerio.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.TextureView

class ReportTextureView : TextureView {

    var onDetachListener: ((bitmap: Bitmap?) -> Unit?)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDetachedFromWindow() {
        // The frame is read before calling super. getBitmap() can return null when no frame is
        // available.
        onDetachListener?.invoke(getBitmap())
        super.onDetachedFromWindow()
    }

}
