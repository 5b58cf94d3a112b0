/*
 * Nullable code, icon URL, id, link and name for one service product category.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class ServiceProductCardCategoryData(
    val code: String?, val iconUrl: String?, val id: Long?, val link: LinkData?, val name: String?
)
