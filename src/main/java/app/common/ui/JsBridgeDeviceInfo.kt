/*
 * Holds the device and layout metrics that DeviceInfoProvider fills: lengths are in dp, and
 * isBangsScreen and isIPhoneX carry the same value.
 */
package app.common.ui

data class JsBridgeDeviceInfo(
    val isBangsScreen: Boolean,
    val isIPhoneX: Boolean,
    val statusBarHeight: Float,
    val safeAreaTop: Float,
    val safeAreaBottom: Float,
    val navBarHeight: Float,
    val navBarFullHeight: Float,
    val tabBarHeight: Float,
    val topBarDifHeight: Float,
    val screenWidth: Float,
    val screenHeight: Float,
    val deviceModel: String,
    val appVersion: String,
    val platform: String,
    val systemVersion: String
)
