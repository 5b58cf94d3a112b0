/*
 * Lists the EventBus event types, each with a fixed uppercase string identifier.
 */
package com.rendazo.android.common

/**
 * EventBus类型
 */
enum class EventBusDef(@get:JvmName("typeName") val type: String) {
    //VIP弹窗里，支付成功事件
    VipDialogPaySuccess("VIP_DIALOG_PAY_SUCCESS"),

    //会员中心页面内，支付成功事件
    VipWebPaySuccess("VIP_WEB_PAY_SUCCESS"),
    ;

    /**
     * The getter is renamed to typeName, so this explicit getType() does not clash with it on the
     * JVM.
     */
    fun getType() = type
}
