package com.rendazo.android.common.utils

import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.widget.TextView

object CommUtils {

    /**
     * The text cut to fit maxLines of the view's current width, with an ellipsis and then suffix
     * where it was cut. Text that fits, or a view not laid out yet (width 0), is returned whole.
     */
    fun getEllipsisText(textView: TextView, text: String?, maxLines: Int, suffix: String): String {
        val content = text.orEmpty()
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (content.isEmpty() || width <= 0 || maxLines <= 0) {
            return content
        }
        val paint = textView.paint
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        if (layout.lineCount <= maxLines) {
            return content
        }
        // The last allowed line keeps only what fits beside the ellipsis and the suffix.
        val lastStart = layout.getLineStart(maxLines - 1)
        val room = width - paint.measureText("\u2026$suffix")
        val lastLine = TextUtils.ellipsize(
            content.substring(lastStart), paint, room.coerceAtLeast(0f), TextUtils.TruncateAt.END
        ).toString().removeSuffix("\u2026")
        return content.substring(0, lastStart) + lastLine + "\u2026" + suffix
    }
}
