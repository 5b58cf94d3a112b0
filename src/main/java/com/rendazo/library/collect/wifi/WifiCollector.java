/*
 * Runs repeated Wi-Fi scans on a HandlerWorker thread and hands results and Wi-Fi system events to
 * registered WifiListener objects on the main thread. The broadcast receiver runs on the handler
 * from getHandler(): a scan-results broadcast becomes a WIFI_SCAN_RESULT task handled in
 * handleTask, while network, Wi-Fi state and supplicant broadcasts go straight to eventHandler.
 * start posts WIFI_OPEN_SCAN, which calls startScan; the resulting broadcast leads to reading,
 * deduplicating and posting the list, and another scan is scheduled 3000 ms later unless finished
 * is set. The atomic flags scanning and paused gate work on both threads.
 */
package com.rendazo.library.collect.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.common.ui.JsonHelper;

import com.rendazo.android.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import worker.HandlerWorker;

/**
 * 功能: wifi 扫描类
 */
public class WifiCollector extends HandlerWorker implements WifiScanner {
    /**
     * 是否正在扫描
     */
    private AtomicBoolean scanning = new AtomicBoolean(false);
    /**
     * Copy-on-write so dispatch loops on the main thread can iterate while addListener adds from
     * another thread.
     */
    private List<WifiListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * 是否暂停
     */
    private AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * 是否终止任务
     */
    private AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Tracks whether wifiStateReceiver is registered so it is registered once and never
     * unregistered when not registered, which Android rejects with an exception.
     */
    private AtomicBoolean receiverRegistered = new AtomicBoolean(false);
    private Context appContext;
    private WifiManager wifiManager;
    /**
     * Keyed by configuration SSID and rebuilt on every scan; a later configuration with the same
     * SSID replaces an earlier one.
     */
    private Map<String, WifiConfiguration> configurations = new ConcurrentHashMap<>();
    /**
     * 广播接收器,用来接收扫描结果等
     */
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("", "on wifi receiver with action = " + action);
            if (action == null) return;
            try {
                switch (action) {
                    // Only a signal is sent; the results themselves are read later in handleTask,
                    // and only while scanning.
                    case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION: {
                        sendEmptyMessage(WIFI_SCAN_RESULT);
                        break;
                    }
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION: {
                        NetworkInfo netInfo = intent
                                .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        Message msg = eventHandler
                                .obtainMessage(WIFI_NETWORK_STATE_CHANGE);
                        msg.obj = netInfo;
                        eventHandler.sendMessage(msg);
                        break;
                    }

                    // Both states default to 0 when the extras are missing; previous goes in arg1
                    // and current in arg2, matching dispatchWifiState.
                    case WifiManager.WIFI_STATE_CHANGED_ACTION: {
                        int wifiState = intent.getIntExtra(
                                WifiManager.EXTRA_WIFI_STATE,
                                0);
                        int prevWifiState = intent.getIntExtra(
                                WifiManager.EXTRA_PREVIOUS_WIFI_STATE,
                                0);

                        // wifi 状态变更时,发送消息
                        Message msg = eventHandler
                                .obtainMessage(WIFI_STATE_CHANGE);
                        msg.arg1 = prevWifiState;
                        msg.arg2 = wifiState;
                        eventHandler.sendMessage(msg);
                        break;
                    }
                    case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION: {
                        SupplicantState state = intent
                                .getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                        // Both error values default to -1 when the intent carries no such extra.
                        int supl_error = intent
                                .getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                        int supl_reason = intent
                                .getIntExtra("supplicantErrorReason", -1);

                        Message msg = eventHandler
                                .obtainMessage(SUPPLICANT_STATE_CHANGE);
                        msg.obj = state;
                        msg.arg1 = supl_error;
                        msg.arg2 = supl_reason;
                        eventHandler.sendMessage(msg);

                        break;
                    }
                }
            } catch (Throwable t) {
                // Any failure while reading extras or posting is logged and dropped rather than
                // propagated.
                Log.d("", "onReceive");
            }
        }
    };
    /**
     * Delivers events to listeners on the main thread; while paused, incoming events are discarded
     * rather than held back, so listeners never see them.
     */
    private Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!paused.get()) {
                try {
                    int msgCode = msg.what;
                    switch (msgCode) {
                        case WIFI_NETWORK_STATE_CHANGE: {
                            // 网络状态发生变化
                            dispatchNetworkChange((NetworkInfo) msg.obj);
                            break;
                        }

                        case WIFI_STATE_CHANGE: {
                            // wifi 状态发生变化
                            dispatchWifiState(msg.arg1, msg.arg2);
                            break;
                        }

                        case WIFI_SCAN_RESULTS: {
                            // The list was built and attached in handleTask; the cast is
                            // unchecked.
                            List<Wifi> scanResults = (List<Wifi>) msg.obj;
                            dispatchScanResults(scanResults);
                            break;
                        }

                        case SUPPLICANT_STATE_CHANGE: {
                            dispatchSupplicantChange((SupplicantState) msg.obj,
                                    msg.arg1, msg.arg2);
                            break;
                        }
                    }
                } catch (Throwable t) {
                    Log.w("", "handleMessage", t);
                }
            }
        }
    };

    /**
     * Registers the receiver right away, so network, Wi-Fi state and supplicant events reach
     * listeners even before start; scan results are not processed until scanning is set.
     */
    public WifiCollector(Context ctx) {
        super("wifi_collect_t");
        this.appContext = ctx.getApplicationContext();
        wifiManager = (WifiManager) appContext
                .getSystemService(Context.WIFI_SERVICE);
        registerScanReceiver();
    }

    /**
     * Each dispatch method calls every listener in registration order on the main thread; an
     * exception from one listener is caught in eventHandler and skips the remaining listeners for
     * that event.
     */
    private void dispatchNetworkChange(NetworkInfo networkInfo) {
        if (!listeners.isEmpty()) {
            for (WifiListener listener : listeners) {
                listener.onNetworkChanged(networkInfo);
            }
        }
    }

    private void dispatchScanResults(List<Wifi> scanResults) {
        if (!listeners.isEmpty()) {
            for (WifiListener listener : listeners) {
                listener.onScanResults(scanResults);
            }
        }
    }

    private void dispatchSupplicantChange(SupplicantState state, int error,
                                          int errorReason) {
        if (!listeners.isEmpty()) {
            for (WifiListener listener : listeners) {
                listener.onSupplicantChanged(state, error, errorReason);
            }
        }
    }

    private void dispatchWifiState(int prevState, int currentWifiState) {
        if (!listeners.isEmpty()) {
            for (WifiListener cb : listeners) {
                cb.onWifiStateChanged(prevState, currentWifiState);
            }
        }
    }

    private void updateConfigurations(List<WifiConfiguration> wifis) {
        // Cleared first so entries from an earlier scan disappear even when the new list is null
        // or empty.
        configurations.clear();
        if (wifis == null || wifis.isEmpty()) return;
        for (WifiConfiguration configuration : wifis) {
            configurations.put(configuration.SSID, configuration);
        }
    }

    /**
     * 注册wifi 扫描结果变化广播
     */
    private void registerScanReceiver() {
        // compareAndSet makes repeated calls, from the constructor and from start, register at
        // most once until stop resets the flag.
        if (!receiverRegistered.compareAndSet(false, true)) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);

        // Passing getHandler() as the scheduler makes onReceive run on that handler's thread
        // instead of the main thread.
        appContext.registerReceiver(wifiStateReceiver, filter, null,
                getHandler());

    }

    /**
     * 构建wifi列表
     *
     * @param scanResults      扫描结果
     * @param configurationWifis 以配置wifi列表
     * @return 关联后的wifi
     */
    private List<Wifi> buildWifiList(List<ScanResult> scanResults,
                                     List<WifiConfiguration> configurationWifis) {
        // dedupeBySsid rewrites scanResults in place; an empty result returns early before the
        // configurations are refreshed.
        List<ScanResult> avalibleWifis = dedupeBySsid(scanResults);
        if (avalibleWifis == null || avalibleWifis.isEmpty())
            return Collections.emptyList();
        WifiInfo connectionInfo = wifiManager
                .getConnectionInfo();
        updateConfigurations(configurationWifis);

        /*
         * get wifi information
         */
        List<Wifi> activeWifis = new ArrayList<>();
        LogUtils.log("WifiManagerImpl:" + connectionInfo.getBSSID() + ","
                + JsonHelper.INSTANCE.toJsonSafely(connectionInfo));
        for (ScanResult scanResult : avalibleWifis) {
            Wifi wifi = Wifi.create(scanResult);
            // check if this wifi is connected
            if (connectionInfo.getBSSID() != null
                    && connectionInfo.getBSSID().equals(scanResult.BSSID)) {
                LogUtils.log("WifiManagerImpl" + connectionInfo.getBSSID() + ","
                        + JsonHelper.INSTANCE.toJsonSafely(connectionInfo));
                wifi.setConnectState(1);

            }
            activeWifis.add(wifi);
        }
        return activeWifis;
    }

    /**
     * Keeps, for each SSID, the result with the highest level; LinkedHashMap keeps the position
     * where the SSID first appeared, and on a tie the earlier result wins. For example A at -70, B
     * at -60, A at -50 gives A at -50 followed by B.
     */
    private List<ScanResult> dedupeBySsid(List<ScanResult> scanResults) {
        Map<String, ScanResult> mapResult = new LinkedHashMap<>(
                scanResults.size());

        for (ScanResult result : scanResults) {
            if (mapResult.containsKey(result.SSID)) {
                ScanResult old = mapResult.get(result.SSID);
                if (result.level > old.level) {
                    mapResult.put(result.SSID, result);
                }
            } else {
                mapResult.put(result.SSID, result);
            }
        }
        // The caller's list is overwritten with the deduplicated values and returned.
        scanResults.clear();
        scanResults.addAll(mapResult.values());
        return scanResults;
    }

    private List<ScanResult> getScanResults() {
        // A null manager gives an empty list instead of a null.
        if (wifiManager == null)
            return new ArrayList<>();
        else
            return wifiManager.getScanResults();
    }

    private List<WifiConfiguration> getConfiguredNetworks() {
        if (wifiManager == null)
            return new ArrayList<>();
        else
            return wifiManager.getConfiguredNetworks();
    }

    @Override
    public void start() {
        // Runs only when idle and not paused; it re-registers the receiver in case stop removed
        // it, clears queued worker messages and posts the first scan.
        if (!scanning.get() && !paused.get()) {
            scanning.set(true);
            registerScanReceiver();
            removeAllMessages();
            sendEmptyMessage(WIFI_OPEN_SCAN);
        }
    }

    @Override
    public void stop() {
        // The receiver is removed on every call, but scanning is cleared only when it was set and
        // not paused.
        if (receiverRegistered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(wifiStateReceiver);
        }
        if (scanning.get() && !paused.get()) {
            scanning.set(false);
            removeAllMessages();
        }
    }

    @Override
    public boolean addListener(WifiListener listener) {
        // Duplicates, judged by equals, are rejected and return false.
        if (listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    @Override
    public boolean handleTask(Message msg) {

        // Tasks arriving while not scanning or while paused are consumed without effect, and every
        // message is reported as handled.
        if (!isScanning() || paused.get()) return true;
        switch (msg.what) {
            case WIFI_OPEN_SCAN: {
                // startScan only requests a scan; its results come back through the
                // SCAN_RESULTS_AVAILABLE_ACTION broadcast.
                wifiManager.startScan();
                break;
            }

            case WIFI_SCAN_RESULT: {
                List<ScanResult> scanResults = getScanResults();
                List<WifiConfiguration> configurationWifis = getConfiguredNetworks();

                List<Wifi> wifis = buildWifiList(scanResults,
                        configurationWifis);
                Message resultMsg = eventHandler
                        .obtainMessage(WIFI_SCAN_RESULTS);
                resultMsg.obj = wifis;
                eventHandler.sendMessage(resultMsg);

                if (isFinished()) {
                    scanning.set(false);
                } else {
                    // Removing any pending WIFI_OPEN_SCAN first keeps one scan queued when several
                    // result broadcasts arrive, so the next scan runs about 3000 ms after the
                    // latest results.
                    removeMessages(WIFI_OPEN_SCAN);
                    sendEmptyMessageDelayed(WIFI_OPEN_SCAN, 3000L);
                }
                break;
            }
        }
        return true;
    }

    public boolean isFinished() {
        return finished.get();
    }


    /**
     * Worker codes (WIFI_OPEN_SCAN, WIFI_SCAN_RESULT) and event codes (WIFI_SCAN_RESULTS,
     * WIFI_STATE_CHANGE) share the values 1 and 2; they stay apart only because each set is sent
     * to its own handler.
     */
    private static final int MSG_INIT = 1;

    /**
     * 启动扫描任务
     */
    private static final int WIFI_OPEN_SCAN = MSG_INIT;
    /**
     * 扫描结果
     */
    private static final int WIFI_SCAN_RESULT = MSG_INIT + 1;

    /**
     * 事件: 扫描结果
     */
    private static final int WIFI_SCAN_RESULTS = MSG_INIT;
    /**
     * wifi状态变更
     */
    private static final int WIFI_STATE_CHANGE = MSG_INIT + 1;
    /**
     * 网络状态变更
     */
    private static final int WIFI_NETWORK_STATE_CHANGE = MSG_INIT + 2;
    private static final int SUPPLICANT_STATE_CHANGE = MSG_INIT + 3;

    public boolean isScanning() {
        return scanning.get();
    }
}
