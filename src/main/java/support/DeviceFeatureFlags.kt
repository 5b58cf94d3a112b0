package support

import com.blankj.utilcode.util.RomUtils

/**
 * Device features that change how the app sets itself up.
 */
object DeviceFeatureFlags {

    /** Huawei devices run the HMS WebView, which keeps its data in app_hws_webview beside app_webview. */
    @JvmStatic
    fun isHwWebViewEnabled(): Boolean = RomUtils.isHuawei()
}
