package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback

/**
 * Calls made from page script. The data strings are JSON that implementations parse into data
 * classes and must tolerate when malformed.
 */
interface JsBridge {

    fun ready()

    /**
     * 页面埋点上报
     */
    fun onEventReport(data: String)

    /**
     * 从js调用分享
     */
    fun callShare(data: String, function: JsCallback)

    /**
     * 获取客服未读消息数量
     */
    fun getServiceUnreadCount(data: String, function: JsCallback)

    /**
     * 下载
     * @param data ShareData
     */
    fun callDownload(data: String)

    /**
     * 分享V2
     */
    fun callShareV2(data: String, function: JsCallback)

    /**
     * SaaS供需分享
     */
    fun shareSaaSDemand(data: String, function: JsCallback)

    /**
     * 分享大图到微信
     */
    fun shareBigImageToWX(data: String?, function: JsCallback?)

    /**
     * 分享到微信小程序
     */
    fun shareMiniProgram(data: String, function: JsCallback)

    /**
     * 修改状态栏主题
     */
    fun setStatebarTheme(data: String)

    /**
     * 拦截返回事件
     */
    fun interceptBack(intercept: Boolean)

    /**
     * 点击返回的二次确认
     */
    fun backDoubleCheck(data: String)

    /**
     * 上传点击事件，参数包含pageId、refId、moduleId、btnId
     */
    fun onUploadClickEvent(data: String)

    //切换左上方返回tab的正副图
    fun switchBackPic(show: Boolean)

    //切换右分享正分享
    fun switchSharePic(data: String)

    //切换右分享正分享v2
    fun switchSharePicV2(data: String)

    //展示/隐藏整个navBar
    fun switchNavBar(show: Boolean)

    //退出当前webView时，回退到指定页面
    fun clearHistory(url: String)
}
