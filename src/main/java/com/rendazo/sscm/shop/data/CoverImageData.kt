/*
 * Cover image URL with an optional width and height.
 */
package com.rendazo.sscm.shop.data

data class CoverImageData(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
) {
    val dimensionRatio: String
        get() {
            // For example, width 750 and height 300 give "750:300"; if either is missing, "1:0.2"
            // is returned.
            return if (width != null && height != null) {
                "${width}:${height}"
            } else {
                "1:0.2"
            }
        }
}
