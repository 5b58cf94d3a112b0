package com.rendazo.android.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard. A null context copies nothing.
 */
object ClipboardUtils {

    fun copy(context: Context?, text: CharSequence) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun copyText(context: Context?, text: CharSequence) = copy(context, text)
}
