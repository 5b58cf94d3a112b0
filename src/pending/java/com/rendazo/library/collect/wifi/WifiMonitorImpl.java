/*
 * Watches Wi-Fi through four system broadcasts and a repeating scan loop, and hands the results to
 * registered listeners on the main thread. The receiver runs on the worker's handler; Wi-Fi state,
 * network and supplicant broadcasts go straight to a main-looper handler, while a scan-results
 * broadcast becomes worker message 2. start queues worker message 1, which requests a scan;
 * message 2 reads the scan results and saved networks, keeps one Wifi per SSID, marks the
 * connected one and posts the list to the main handler, then schedules the next scan 3 s later
 * unless the scan is complete. The started and paused flags gate both message paths, and stop
 * unregisters the receiver and clears pending worker messages.
 */
package com.rendazo.library.collect.wifi;

import android.annotation.SuppressLint;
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

import app.permission.GsonUtils;

import com.rendazo.android.common.utils.LogUtils;

import worker.LooperWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

class WifiMonitorImpl extends LooperWorker implements WifiMonitor {

    /**
     * Application context, kept for the monitor's lifetime and used to register and unregister the
     * receiver.
     */
    private Context appContext;

    private WifiManager wifiManager;

    /**
     * Set by start and cleared by stop or by a completed scan; onHandleMessage drops worker
     * messages while it is false.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    private List<WifiListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * While true, start does nothing, stop only removes the receiver, and both handlers drop every
     * message.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * When true, the next delivered scan ends the scan loop instead of scheduling another scan.
     */
    private AtomicBoolean scanComplete = new AtomicBoolean(false);

    /**
     * Stops the receiver from being registered twice or unregistered while not registered;
     * compareAndSet makes each check-and-update atomic.
     */
    private AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    /**
     * Saved networks keyed by SSID, rebuilt on every scan result; with duplicate SSIDs the later
     * entry wins.
     */
    private Map<String, WifiConfiguration> configurations = new ConcurrentHashMap<>();

    /**
     * Runs on the worker's handler, as passed to registerReceiver, and turns each broadcast into a
     * message.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int eventID = -1;
            String action = intent.getAction();
            Log.d("", "on wifi receiver with action = " + action);
            if (action == null) {
                return;
            }
            try {
                // First maps the action to an event number; an unknown action leaves -1, which
                // matches no case below.
                switch (action) {
                    case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                        eventID = 0;
                        break;
                    case WifiManager.WIFI_STATE_CHANGED_ACTION:
                        eventID = 2;
                        break;
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                        eventID = 1;
                        break;
                    case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                        eventID = 3;
                        break;
                }
                // Event numbers differ from message numbers: scan results go to worker message 2
                // so results are read off the main thread, while network, Wi-Fi state and
                // supplicant events go straight to the main handler as messages 3, 2 and 4.
                switch (eventID) {
                    case 0:
                        sendEmptyMessage(2);
                        break;
                    case 1:
                        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        Message message = handler.obtainMessage(3);
                        message.obj = networkInfo;
                        handler.sendMessage(message);
                        break;
                    case 2:
                        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                        int prevState = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, 0);
                        Message message3 = handler.obtainMessage(2);
                        message3.arg1 = prevState;
                        message3.arg2 = state;
                        handler.sendMessage(message3);
                        break;
                    case 3:
                        SupplicantState newState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                        int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                        // Read by a literal key with -1 as the default, so the reason arrives as
                        // -1 when the broadcast does not carry it.
                        int reason = intent.getIntExtra("supplicantErrorReason", -1);
                        Message message2 = handler.obtainMessage(4);
                        message2.obj = newState;
                        message2.arg1 = error;
                        message2.arg2 = reason;
                        handler.sendMessage(message2);
                        break;
                }
            } catch (Throwable e) {
                Log.d("", "onReceive");
            }
        }

    };

    /**
     * Delivers on the main looper, so every listener callback runs on the main thread; message 1
     * carries a scan list, 2 the previous and new Wi-Fi states, 3 network info and 4 supplicant
     * state.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (paused.get()) {
                return;
            }
            // Catches anything thrown by a cast or a listener, so one failing message does not
            // propagate out of the main looper's dispatch.
            try {
                switch (msg.what) {
                    case 4:
                        SupplicantState state = (SupplicantState) msg.obj;
                        dispatchSupplicantState(state, msg.arg1, msg.arg2);
                        break;
                    case 3:
                        NetworkInfo ni = (NetworkInfo) msg.obj;
                        dispatchNetworkInfo(ni);
                        break;
                    case 2:
                        dispatchWifiState(msg.arg1, msg.arg2);
                        break;
                    case 1:
                        List<Wifi> list = (List<Wifi>) msg.obj;
                        dispatchScanResults(list);
                        break;
                }
            } catch (Throwable tr) {

            }
        }
    };

    /**
     * Each dispatch method calls every listener in registration order; the copy-on-write list lets
     * addListener run on another thread during iteration without a concurrent-modification error.
     */
    private void dispatchNetworkInfo(NetworkInfo info) {
        if (!listeners.isEmpty()) {
            for (WifiListener l : listeners) {
                l.onNetworkInfoChanged(info);
            }
        }
    }

    private void dispatchScanResults(List<Wifi> wifiList) {
        if (!listeners.isEmpty()) {
            for (WifiListener l : listeners) {
                l.onScanResults(wifiList);
            }
        }
    }

    private void dispatchSupplicantState(SupplicantState newState, int error, int reason) {
        if (!listeners.isEmpty()) {
            for (WifiListener l : listeners) {
                l.onSupplicantStateChanged(newState, error, reason);
            }
        }
    }

    private void dispatchWifiState(int prevState, int state) {
        if (!listeners.isEmpty()) {
            for (WifiListener l : listeners) {
                l.onWifiStateChanged(prevState, state);
            }
        }
    }



    /**
     * Registers the receiver at once, so state, network and supplicant broadcasts reach listeners
     * before start is called; only scan handling waits for start.
     */
    public WifiMonitorImpl(Context context) {
        super("wifi_collect_t");
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        this.appContext = context.getApplicationContext();
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        registerReceiver();
    }

    private void updateConfigurations(List<WifiConfiguration> configs) {
        // Clears first, so a null or empty list leaves no saved networks.
        configurations.clear();
        if (configs != null && !configs.isEmpty()) {
            for (WifiConfiguration config : configs) {
                configurations.put(config.SSID, config);
            }
        }
    }

    private void unregisterWifiReceiver() {
        if (receiverRegistered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(wifiReceiver);
        }
    }

    private void registerReceiver() {
        if (!receiverRegistered.compareAndSet(false, true)) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Passing the worker's handler makes onReceive run on the worker thread instead of the
        // main thread.
        appContext.registerReceiver(wifiReceiver, filter, null, this.getHandler());
    }

    /**
     * Returns an empty list when no results remain; otherwise each kept result becomes a Wifi, and
     * the one whose BSSID equals the current connection's gets connect state 1. Matching happens
     * after deduplication, so only the strongest result of an SSID can be marked.
     */
    private List<Wifi> buildWifiList(List<ScanResult> results, List<WifiConfiguration> configs) {
        results = dedupeBySsid(results);
        if (results == null || results.isEmpty()) {
            return Collections.emptyList();
        }
        WifiInfo connInfo = wifiManager.getConnectionInfo();

        updateConfigurations(configs);

        List<Wifi> wifiList = new ArrayList<>();
        LogUtils.log("WifiManagerImpl:" + connInfo.getBSSID() + "," + GsonUtils.INSTANCE.toJson(connInfo));
        for (ScanResult item : results) {
            Wifi wifi = Wifi.create(item);

            // BSSID is null while no network is connected
            if (connInfo.getBSSID() != null && connInfo.getBSSID().equals(item.BSSID)) {
                LogUtils.log("WifiManagerImpl" + connInfo.getBSSID() + "," + GsonUtils.INSTANCE.toJson(connInfo));
                wifi.setConnectState(1);
            }

            wifiList.add(wifi);
        }
        return wifiList;
    }

    // keeps the strongest result per SSID, in first-seen order
    private List<ScanResult> dedupeBySsid(List<ScanResult> sourceList) {
        LinkedHashMap<String, ScanResult> map = new LinkedHashMap<>(sourceList.size());

        for (ScanResult r : sourceList) {
            if (map.containsKey(r.SSID)) {
                // Replaces only on a strictly higher level, so ties keep the earlier result, and
                // re-putting a key keeps its first position: A at -70, B at -60, A at -50 gives A
                // at -50 then B at -60.
                if (r.level > map.get(r.SSID).level) {
                    map.put(r.SSID, r);
                }
            } else {
                map.put(r.SSID, r);
            }
        }

        // Rewrites the passed list in place and returns that same list.
        sourceList.clear();
        sourceList.addAll(map.values());
        return sourceList;
    }

    @SuppressLint("MissingPermission")
    private List<ScanResult> fetchScanResults() {
        // Falls back to an empty list when no WifiManager was obtained.
        if (wifiManager == null) {
            return new ArrayList<>();
        }
        return wifiManager.getScanResults();
    }

    @SuppressLint("MissingPermission")
    private List<WifiConfiguration> fetchConfiguredNetworks() {
        if (wifiManager == null) {
            return new ArrayList<>();
        }
        return wifiManager.getConfiguredNetworks();
    }

    @Override
    public void start() {
        // Ignored when already started or paused; otherwise it clears pending worker messages and
        // queues message 1 to start the first scan.
        if (!started.get() && !paused.get()) {
            started.set(true);
            registerReceiver();
            removeAllMessages();
            sendEmptyMessage(1);
        }
    }

    @Override
    public void stop() {
        // The receiver is removed even when the monitor was not started, so state broadcasts stop
        // as well; a later start registers it again.
        unregisterWifiReceiver();
        if (started.get() && !paused.get()) {
            started.set(false);
            // Clearing pending messages also drops any delayed next scan.
            removeAllMessages();
        }
    }

    @Override
    public boolean addListener(WifiListener listener) {
        // Refuses a listener that is already present and returns false for it.
        if (!listeners.contains(listener)) {
            return listeners.add(listener);
        }
        return false;
    }

    @Override
    public boolean onHandleMessage(Message msg) {
        // Always returns true; messages arriving while stopped or paused are dropped, including
        // one raised by a scan-results broadcast.
        if (!isStarted() || paused.get()) {
            return true;
        }

        switch (msg.what) {
            case 1:
                // Only requests a scan; the results come back through the scan-results broadcast
                // as message 2.
                wifiManager.startScan();
                break;
            case 2: {
                List<ScanResult> resultList = fetchScanResults();
                List<WifiConfiguration> wifiConfigurationList = fetchConfiguredNetworks();
                List<Wifi> bestScanList = buildWifiList(resultList, wifiConfigurationList);

                // The list is built here on the worker thread and handed to the main handler as
                // message 1 for delivery.
                Message updateMsg = handler.obtainMessage(1);
                updateMsg.obj = bestScanList;
                handler.sendMessage(updateMsg);

                // With scanComplete set the loop ends after this delivery; otherwise a single next
                // scan is queued 3000 ms out, and any pending message 1 is removed first so scans
                // do not pile up.
                if (isScanComplete()) {
                    started.set(false);
                } else {
                    // schedule the next scan
                    removeMessages(1);
                    sendEmptyMessageDelayed(1, 3_000);
                }
            }
            break;
        }

        return true;
    }

    public boolean isScanComplete() {
        return scanComplete.get();
    }

    public boolean isStarted() {
        return started.get();
    }
}
