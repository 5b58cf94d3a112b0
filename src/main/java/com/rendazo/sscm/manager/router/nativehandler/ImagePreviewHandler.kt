/*
 * Opens the image preview screen with an image list and a start index, both read from the link's
 * params JSON.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.imagepreview.ImagePreviewActivity
import org.json.JSONObject

class ImagePreviewHandler : NativeHandler {
    /**
     * Reads "index" from the params JSON. A missing key gives 0, and null or malformed params are
     * reported and also give 0.
     */
    private fun parseImageIndex(data: LinkData): Int {
        return try {
            JSONObject(data.params ?: "").optInt("index")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("router parse image index error"))
            return 0
        }
    }

    // "images" holds a comma-separated list of image sources
    private fun parseImageList(data: LinkData): List<String> {
        val list = mutableListOf<String>()
        return try {
            val paramsStr = JSONObject(data.params ?: "").optString("images")
            if (paramsStr.isNotEmpty()) {
                // Splitting keeps empty pieces, so "a.jpg,,b.jpg" yields three entries. An empty
                // or missing "images" value yields an empty list.
                paramsStr.split(",").forEach { list.add(it) }
            }
            list
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("router parse ImagePreview params error"))
            mutableListOf()
        }
    }

    override fun handle(activity: Activity, link: LinkData) {
        ImagePreviewActivity.start(
            activity,
            parseImageList(link),
            parseImageIndex(link),
        )
    }
}
