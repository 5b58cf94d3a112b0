/*
 * Holds a hasGoods flag defaulting false, plus identity code and label.
 */
package com.rendazo.sscm.community.data

data class CommunityUserData(
    val hasGoods: Boolean? = false,
    val userIdentity: Int?,
    val userIdentityText: String?
)
