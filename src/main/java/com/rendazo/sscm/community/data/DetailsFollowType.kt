/*
 * Follow states carry a code, label and hex colour; only UN_FOLLOW's colour differs.
 */
package com.rendazo.sscm.community.data

enum class DetailsFollowType(val type: Int, val msg: String, val colors: String) {
    UN_FOLLOW(2, "关注", "#FF504E"), FOLLOW(1, "已关注", "#8893A7"),
    EACH_FOLLOW(3, "互相关注", "#8893A7")
}
