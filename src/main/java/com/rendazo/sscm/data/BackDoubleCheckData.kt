package com.rendazo.sscm.data

/**
 * 返回二次确认页面数据
 * @property leftButtonText 左边按钮文字
 * @property rightButtonText 右边按钮文字
 */
data class BackDoubleCheckData(
    val msg: String?,
    val leftButtonText: String?,
    val rightButtonText: String?
)
