/*
 * Puts text on the system clipboard as a plain-text clip with no label; copy is another name for
 * copyText.
 */
package com.rendazo.android.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies text to the system clipboard.
 */
object ClipboardUtils {

    @JvmStatic
    fun copyText(context: Context?, text: CharSequence?) {
        // A null context or a service that is not a ClipboardManager ends the call without
        // copying; a null text is copied as an empty string.
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    @JvmStatic
    fun copy(context: Context?, text: CharSequence?) = copyText(context, text)
}
