/*
 * Groups eighteen read-only nullable values, mostly strings plus two UpLink values, a Boolean and
 * an Int, in one data class.
 */
package com.rendazo.sscm.shop.data

/**
 * No property has a default, so each constructor call must pass all eighteen, even if just null.
 */
data class ShopIntentionData(
    val bgImage: String?,
    val icon: String?,
    val image: String?,
    val submitted: Boolean?,
    val title: String?,
    val desc: String?,
    val buttonLink: UpLink?,
    val textUp1:String?,
    val textDown1:String?,
    val textUp2:String?,
    val textDown2:String?,
    val textUp3:String?,
    val textDown3:String?,
    val city:String?,
    val region:String?,
    val rightLink:UpLink?,
    val shopNum:Int?,
    val textLeft:String?
)
