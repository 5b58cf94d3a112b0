/*
 * Carries the subscribe prompt's texts, images and links, with the member button image and
 * remaining-member text; every field defaults to null.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class SubscribeResponse(
    val title:String? = null,
    val desc:String? = null,
    val icon:String? = null,
    val background:String? = null,
    val link: LinkData? = null,
    val subscribeLink: LinkData? = null,
    val subscribeButtonImage:String? = null,//会员按钮图
    val memberExpirationText:String? = null,//剩余会员文案
    val memberExpirationLink:LinkData? = null,
)
