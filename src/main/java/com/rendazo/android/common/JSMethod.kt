/*
 * Lists the JavaScript callback names the app can call on web content, each mapped to the exact
 * function name string.
 */
package com.rendazo.android.common

enum class JSMethod(@get:JvmName("methodName") val method: String) {
    OnAppResume("onAppResume"),
    OnBackPressed("onBackPressed"),
    OnIMNewConversation("onIMNewConversation"),//新会话
    OnIMConversationChanged("onIMConversationChanged"),//会话更新
    OnIMUnreadCountChanged("onIMUnreadCountChanged"),//消息未读数变化
    OnBackValuePressed("onBackValuePressed"),
    OnAdClose("onAdClose"),
    OnAdReward("onAdReward"),
    OnAdEvent("onAdEvent"),
    OnLocationChange("onLocationChange"),
    onUploadCallback("onUploadCallback"),
    onOrientationChange("onOrientationChange"),
    ;

    /**
     * The JvmName on the property renames its getter to methodName, so this getMethod() can exist
     * without a JVM signature clash.
     */
    fun getMethod() = method
}
