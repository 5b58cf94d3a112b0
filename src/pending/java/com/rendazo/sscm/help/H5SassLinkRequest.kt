package com.rendazo.sscm.help

import com.rendazo.sscm.http.HttpUtils

//获取跳转到sass的链接
suspend fun h5SassLinkRequest(data: String) =
    HttpUtils.instance.appService.getH5SassLink(data)
