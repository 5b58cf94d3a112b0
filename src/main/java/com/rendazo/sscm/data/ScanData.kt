package com.rendazo.sscm.data

/**
 * 扫码结果
 * extra 二维码里面的内容
 * tip 用来向用户展示
 * compress 是否压缩
 */
data class ScanData(
    val extra: String?,
    val tip: String?,
    val callbackName:String?,
    val compress: Boolean = false,
    val deleteFile: Boolean = false,
)
