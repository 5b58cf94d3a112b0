/*
 * Holds one user content item's avatar strings, buyer count, price texts and background; every
 * field but avatars may be null.
 */
package com.rendazo.sscm.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIModuleUserContentItemData(
    val avatars: List<String>,
    val buyNumber: String?,
    val pricePre: String?,
    val priceSuffix: String?,
    val showPrice: String?,
    val price: String?,
    val salePrice: String?,
    val background: String?
) : Parcelable
