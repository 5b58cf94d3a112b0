package com.rendazo.sscm.community.data

/**
 * These type numbers are what TagItemData.status holds, so renumbering changes the meaning of
 * values already stored.
 */
enum class TagStatus(val type: Int) {
    SERVER(0),// 服务端
    LOCAL_ADD(1),//本地添加
    LOCAL_EDIT(2),//本地编辑
}
