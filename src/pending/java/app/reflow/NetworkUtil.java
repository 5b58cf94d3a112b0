/*
 * Queries platform connectivity services for the reflow code. It judges whether the Wi-Fi link
 * looks like a phone hotspot, names the active network, classifies it as none, mobile or Wi-Fi,
 * and answers plain connected checks. The classification is cached in two volatile static fields
 * shared by all callers, so calls within half a second return the last answer without querying the
 * system. Failures inside the guarded blocks become conservative defaults such as false, "UNKNOWN"
 * or NETWORK_NONE rather than exceptions.
 */
package app.reflow;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import common.AppContext;
import common.ConnectionInfo;
import app.reflow.ReflowLog;
import common.StringUtil;
import common.SystemUtil;
import common.WifiInfoProvider;

/**
 * 网络工具类
 */
public abstract class NetworkUtil {

    /**
     * These hold the last computed classification and the wall-clock time it was computed. Both
     * are read and written without locking, so concurrent callers may each recompute.
     */
    public volatile static NetworkType networkType = NetworkType.NETWORK_NONE;
    public volatile static long lastCheckTime = 0;

    /**
     * 检测热点状态
     */
    public static boolean isHotspotConnected() {
        return NetworkUtil.hasHotspot(AppContext.getContext());
    }

    /**
     * 检测手机热点状态
     */
    public static boolean hasHotspot(Context context) {
        // Whatever the service lookup returns is passed on, and a null manager makes the check
        // report no hotspot.
        WifiManager wifiManager = (WifiManager) SystemUtil.getSystemService(Context.WIFI_SERVICE);
        return detectHotspot(wifiManager);
    }

    /**
     * 检测手机热点状态
     *
     * <p>
     * 1) MAC 地址第二位为 2/3/6/7/a/b/e/f（本地管理地址）; <br/>
     * 2) 否则判断当前网络是否计费; <br/>
     * 3) 否则检查 DHCP 网关地址是否为常见的手机热点网关地址。<br/>
     * </p>
     *
     * @param wifiManager
     *            WifiManager，为 null 时返回 false
     */
    public static boolean detectHotspot(WifiManager wifiManager) {
        if (wifiManager == null) {
            return false;
        }
        // Each later check runs only if the earlier ones found nothing, so at most one flag ends
        // up true.
        boolean googleHotspot = false;
        boolean wifiMetered = false;
        boolean oppoHotspot = false;
        try {
            ConnectionInfo connectionInfo = WifiInfoProvider.getConnectionInfo();
            if (connectionInfo != null) {
                String macAddress = connectionInfo.getMacAddress();
                // Only the 17-character "xx:xx:xx:xx:xx:xx" form is examined. Index 1 is the low
                // hex digit of the first octet, and the listed digits are those with the locally
                // administered bit (0x02) set, e.g. "da:..." gives 'a' and so true.
                if (macAddress != null && macAddress.length() == 17) {
                    if ("2367abefABEF".contains(macAddress.substring(1, 2))) {
                        googleHotspot = true;
                    }
                }
            }
            if(!googleHotspot) {
                ConnectivityManager cm = (ConnectivityManager) SystemUtil.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(cm != null) {
                    // This checks the active network, whatever its type, and a metered result
                    // alone makes the method return true.
                    wifiMetered = cm.isActiveNetworkMetered();
                }
            }

            if(!googleHotspot && !wifiMetered) {
                DhcpInfo info = wifiManager.getDhcpInfo();
                if(info != null) {
                    // The gateway arrives as an int and is formatted as dotted text to compare
                    // with the two literal addresses.
                    String gateway = Formatter.formatIpAddress(info.gateway);
                    oppoHotspot = "192.168.43.1".equals(gateway) || "172.20.10.1".equals(gateway);
                }
            }

        }catch (Throwable e) {
            if (ReflowLog.isLoggable()) {
                ReflowLog.error("NetworkUtil", "mobile hotspot error.", e);
            }
        }
        if (ReflowLog.isLoggable()) {
            ReflowLog.debug("NetworkUtil", "mobile hotspot: google[" + googleHotspot + "], wifiMetered[" + wifiMetered + "], oppo[" + oppoHotspot + "]");
        }
        return googleHotspot || wifiMetered || oppoHotspot;
    }

    public static String getNetworkTypeName() {
        return getNetworkTypeName(AppContext.getContext());
    }

    public static String getNetworkTypeName(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) SystemUtil.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null) {
                // Upper-cased type name plus the subtype in brackets, e.g. "MOBILE[LTE]".
                return info.getTypeName().toUpperCase() + "[" + info.getSubtypeName() + "]";
            }
        } catch (Throwable t) {
            // ignore
        }
        // Reached when there is no manager, no active network, or an exception.
        return "UNKNOWN";
    }

    public static NetworkType getNetworkType() {
        return getNetworkType(AppContext.getContext());
    }

    public static NetworkType getNetworkType(Context context) {
        long now = System.currentTimeMillis();
        // Math.abs also puts a clock that moved backwards inside the 500 ms window, and within it
        // no system query happens.
        if (Math.abs(now - lastCheckTime) < 500) {
            return networkType;
        }
        // The timestamp is written before querying, so calls arriving meanwhile return the
        // previous cached value instead of querying again.
        lastCheckTime = now;

        NetworkType networkState = NetworkType.NETWORK_NONE;
        try {
            ConnectivityManager cm = (ConnectivityManager) SystemUtil.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // Classification rests only on metering: any connected unmetered network becomes
                // NETWORK_WIFI and any metered one NETWORK_MOBILE.
                if (cm.isActiveNetworkMetered()) {
                    networkState = NetworkType.NETWORK_MOBILE;
                } else {
                    networkState = NetworkType.NETWORK_WIFI;
                }
            }
        } catch (Throwable e) {
            if (ReflowLog.isLoggable()) {
                ReflowLog.error("NetworkUtil", "getNetworkStatus error.", e);
            }
        }
        // After an exception, NETWORK_NONE is cached and returned for the next 500 ms.
        networkType = networkState;
        return networkType;
    }

    public static enum NetworkType {
        NETWORK_NONE,
        NETWORK_MOBILE,
        NETWORK_WIFI,
        ;
    }

    /**
     * 网络是否可用
     */
    public static boolean isAnyNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) SystemUtil.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (StringUtil.isNull(cm)) {
            return false;
        }

        try {
            // Networks are looked up by type rather than taking the active one, so either type
            // being connected is enough.
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            return (wifiInfo != null && wifiInfo.isConnected()) || (mobileInfo != null && mobileInfo.isConnected());
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) SystemUtil.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing manager throws inside the try and yields false like any other failure.
            NetworkInfo info = cm.getActiveNetworkInfo();
            return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
        } catch (Throwable e) {
            return false;
        }
    }

}
