/*
 * One tag entry with all fields nullable; status defaults to SERVER's type and sits on a transient
 * field.
 */
package com.rendazo.sscm.community.data

data class TagItemData(
    val icon: String?,
    val id: Int?,
    var isSelected: Boolean?,
    var name: String?,
    @Transient var status: Int? = TagStatus.SERVER.type // 0-服务端 1-本地添加 2-本地编辑
)
