package com.rendazo.sscm.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.ByteArrayOutputStream

/**
 * Bitmaps as bytes for the share payloads, which have a size cap (a WeChat thumbnail takes at most
 * 64 KB, for example).
 */
object ViewBitmapUtil {

    /**
     * Draws [view] into a new bitmap of its own size. A view that was never laid out (one not in a
     * window) is first measured at its wanted size and laid out, so it can be drawn detached.
     */
    fun viewToBitmap(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * JPEG bytes of [bitmap] no larger than [limitKb] KB: the quality is lowered step by step, and
     * when even the lowest quality is too big the picture is scaled down. Null gives an empty array.
     */
    fun compressToLimit(bitmap: Bitmap?, limitKb: Int): ByteArray {
        if (bitmap == null || bitmap.isRecycled) return ByteArray(0)
        val limit = limitKb * 1024
        var current: Bitmap = bitmap
        while (true) {
            var quality = 100
            var bytes = encode(current, quality)
            while (bytes.size > limit && quality > 10) {
                quality -= 10
                bytes = encode(current, quality)
            }
            if (bytes.size <= limit || current.width <= 1 || current.height <= 1) return bytes
            current = Bitmap.createScaledBitmap(current, current.width / 2, current.height / 2, true)
        }
    }

    private fun encode(bitmap: Bitmap, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}
