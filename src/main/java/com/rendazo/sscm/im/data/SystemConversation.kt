package com.rendazo.sscm.im.data

import com.rendazo.android.common.data.LinkData

/**
 * 系统消息会话包装类
 * @property id 会话id
 * @property icon 会话头像
 * @property name 会话名称
 * @property link 跳转信息
 * @property count 会话消息数量
 */
data class SystemConversation(
    val id: String? = null,
    val icon: String? = null,
    val name: String? = null,
    val link: LinkData? = null,
    var count: Int? = null
)
