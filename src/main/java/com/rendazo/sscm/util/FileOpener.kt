package com.rendazo.sscm.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a downloaded file in another app.
 */
object FileOpener {

    /** Lets the user pick an app that views [uri] (of [mimeType]); the chooser is titled with [fileName]. */
    @JvmStatic
    fun openFile(context: Context, fileName: String?, mimeType: String, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, fileName)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
