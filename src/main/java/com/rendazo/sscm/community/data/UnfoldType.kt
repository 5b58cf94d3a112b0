/*
 * Two unfold targets, each carrying its int code 0 or 1 in type.
 */
package com.rendazo.sscm.community.data

enum class UnfoldType(val type: Int) {
    COMM_DETAILS(0), //帖子详情
    COMM_LIST(1)    //评论列表
}
