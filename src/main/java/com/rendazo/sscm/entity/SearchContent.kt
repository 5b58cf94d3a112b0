/*
 * Pairs a jump link with the text lines it shows, and both may be null.
 */
package com.rendazo.sscm.entity

import com.rendazo.android.common.data.LinkData

data class SearchContent(
    var link: LinkData?,  //搜搜内容跳转链接
    var textList: List<String>?
)
