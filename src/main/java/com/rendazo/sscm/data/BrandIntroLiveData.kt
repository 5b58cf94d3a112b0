/*
 * Holds an optional cover, floating cover and link; any of them may be null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData

data class BrandIntroLiveData(
    val cover: ImageData?,
    val floatCover: ImageData?,
    val link: LinkData?
)
