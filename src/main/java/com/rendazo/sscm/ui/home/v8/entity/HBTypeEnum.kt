/*
 * Gives each of three entry kinds a fixed integer code.
 */
package com.rendazo.sscm.ui.home.v8.entity

//首页新的一列一列的类型
enum class HBTypeEnum(val type: Int) {
    HB_RECOMMEND(1),
    HB_SHOP_TRANSFER(2),
    HB_VIDEO(3),
}
