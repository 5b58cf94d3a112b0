/*
 * Holds one content tab's title, style, image and tag; @Parcelize generates the Parcelable code so
 * it can travel in Android bundles.
 */
package com.rendazo.sscm.data

import android.os.Parcelable
import com.rendazo.android.common.data.ImageData
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIModuleContentTabData(
    val title: String?,
    val style: String?,
    val image: ImageData,
    val tag: String?
) : Parcelable {

    companion object {
        /**
         * Pairs each tab kind with a string key in its type field.
         */
        enum class TabType(val type: String) {
            Normal("normal"),
            HighLight("highLight"),
            Image("image")
        }
    }
}
