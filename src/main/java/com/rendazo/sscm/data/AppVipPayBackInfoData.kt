/*
 * Pairs an image string with a member goods item; the bitmap is marked transient, so serializers
 * that honour that marker skip it.
 */
package com.rendazo.sscm.data

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class AppVipPayBackInfoData(
    val image: String?,
    val memberGoods: AppVipPayModuleItemData?,
    //后台没给的数据
    @Transient var imageBitmap: Bitmap? = null
)
