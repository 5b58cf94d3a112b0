/*
 * Adviser record of optional text, numeric, contact and link fields, usable as a multi-type
 * adapter list item.
 */
package com.rendazo.sscm.shop.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData

data class AdviserData(
    val desc: String? = null,
    val findShop: String? = null,
    val name: String? = null,
    val siteSelection: Int? = null,
    val title: String? = null,
    val transfer: Int? = null,
    val userID: String? = null,
    val userSig: String? = null,
    val icon: String? = null,
    val avatar: String? = null,
    val tag: String? = null,
    val link: LinkData? = null,
    val phone: String? = null,
    @Transient override var itemType: Int
): MultiItemEntity
