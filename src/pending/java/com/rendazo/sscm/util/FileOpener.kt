package com.rendazo.sscm.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * Opens a downloaded file in an app that can view it. The any-type mime is narrowed from the file
 * name's extension when the system knows it.
 */
object FileOpener {

    fun openFile(context: Context, fileName: String?, mimeType: String, uri: Uri) {
        val extension = fileName?.substringAfterLast('.', "")?.lowercase()
        val type = if (mimeType == "*/*" && !extension.isNullOrEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: mimeType
        } else {
            mimeType
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(Intent.createChooser(intent, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
