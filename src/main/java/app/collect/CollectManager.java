/*
 * Runs one Wi-Fi and cell-tower collection session at a time through a single shared instance,
 * keeping results in static state until the session is stopped. startCollect creates a new Wi-Fi
 * scanner and reuses the cell collector, registers this object as the listener of both, then
 * resets the model and the Wi-Fi set. During the session, onScanResults merges each scan into the
 * set and onCollectFinished adds each cell batch to the model's station list after filtering.
 * stopCollect stops both collectors and returns a new model with the stations filtered again and
 * the set copied to a list.
 */
package app.collect;

import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;

import cell.CellCollector;
import cell.CollectCallback;

import com.rendazo.android.common.BaseApplication;
import com.rendazo.android.common.utils.LogUtils;
import com.rendazo.library.collect.bean.DataCollectModel;
import com.rendazo.library.collect.wifi.WifiCollector;
import com.rendazo.library.collect.wifi.Wifi;
import com.rendazo.library.collect.wifi.WifiListener;
import com.melvarex.x.phonecollect.entitis.BaseStation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import station.StationFilter;

public final class CollectManager implements WifiListener, CollectCallback {

    public static final CollectManager INSTANCE = new CollectManager();

    private CollectManager() {
    }

    /**
     * Set true only after both collectors are started and the model and set are reset; cleared by
     * stopCollect whether or not a session was running.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    private static DataCollectModel collectModel = null;

    private static CellCollector cellCollector = null;

    private static WifiCollector wifiScanner = null;

    /**
     * A HashSet, so scans that report the same network (by Wifi equality) keep one entry; null
     * until the first startCollect.
     */
    private static HashSet<Wifi> wifiSet;

    public final boolean startCollect() {
        // A second start while running does nothing and returns false, so the existing collectors,
        // model and set are kept.
        if (running.get()) {
            return false;
        }
        wifiScanner = new WifiCollector(BaseApplication.getAppContext());
        wifiScanner.addListener(this);
        WifiCollector scanner = wifiScanner;
        if (scanner != null) {
            scanner.start();
        }
        // The cell collector is created once and reused across sessions, while the Wi-Fi scanner
        // is rebuilt on every start.
        if (cellCollector == null) {
            cellCollector = new CellCollector(BaseApplication.getAppContext());
        }

        CellCollector cellCollect = cellCollector;
        if (cellCollect != null) {
            cellCollect.setListener(this);
        }

        CellCollector cellCollect2 = cellCollector;
        if (cellCollect2 != null) {
            cellCollect2.start();
        }
        // Each session starts from an empty model and set, so stations and networks from an
        // earlier session are dropped here.
        collectModel = new DataCollectModel();
        wifiSet = new HashSet<>();
        running.set(true);
        LogUtils.log("CollectManager 已开启采集");
        return true;
    }

    public final DataCollectModel stopCollect() {
        WifiCollector scanner = wifiScanner;
        if (scanner != null) {
            scanner.stop();
        }
        CellCollector cellCollect = cellCollector;
        if (cellCollect != null) {
            cellCollect.stop();
        }
        running.set(false);
        DataCollectModel dataCollectModel = collectModel;
        // Stations gathered so far are filtered in place in the stored model; a null model or list
        // is left as it is.
        List<BaseStation> baseStations = dataCollectModel != null ? dataCollectModel.getBaseStationList() : null;
        if (baseStations != null) {
            DataCollectModel dataCollectModel2 = collectModel;
            if (dataCollectModel2 != null) {
                List<BaseStation> filteredList = StationFilter.filter(baseStations);
                dataCollectModel2.setBaseStationList(filteredList);
            }
        }
        DataCollectModel dataCollectModel2 = collectModel;
        if (dataCollectModel2 != null) {
            HashSet<Wifi> hashSet = wifiSet;
            dataCollectModel2.setWifiList(hashSet != null ? CollectionsKt.toList(hashSet) : null);
        }
        // The returned model is a separate object: its stations come from one more filter pass
        // over the stored list (an empty list if none), and its Wi-Fi list is a fresh copy of the
        // set, or null if no session ever started.
        DataCollectModel dataCollectModel3 = collectModel;
        List<BaseStation> base = dataCollectModel3 != null ? dataCollectModel3.getBaseStationList() : null;
        if (base == null) {
            base = new ArrayList<>();
        }
        List<BaseStation> filteredList2 = StationFilter.filter(base);

        HashSet<Wifi> hashSet2 = wifiSet;
        List<Wifi> wifiList = hashSet2 != null ? CollectionsKt.toList(hashSet2) : null;

        return new DataCollectModel(filteredList2, wifiList);
    }

    @Override
    public void onCollectFinished(List<BaseStation> baseStationList) {
        LogUtils.log("CollectManager onCollectFinished : " + baseStationList);
        // Batches that arrive before the first startCollect are discarded because no model exists
        // yet.
        if (collectModel != null) {
            // New list holding the old stations followed by the new batch, so that filtering sees
            // both together; a null batch adds nothing.
            List<BaseStation> baseStations = new ArrayList<>();
            List<BaseStation> baseStations2 =
                    collectModel != null ? collectModel.getBaseStationList() : null;
            if (baseStations2 != null) {
                baseStations.addAll(baseStations2);
            }
            if (baseStationList != null) {
                baseStations.addAll(baseStationList);
            }
            LogUtils.log("CollectManager onCollectFinished filter: " + StationFilter.filter(baseStations));
            collectModel.setBaseStationList(StationFilter.filter(baseStations));
        }
    }

    /**
     * Network, supplicant and Wi-Fi state changes are ignored; only scan results feed the
     * collection.
     */
    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    @Override
    public void onSupplicantChanged(SupplicantState status, int error, int errorReason) {
    }

    @Override
    public void onScanResults(List<Wifi> wifiList) {
        // A null scan result is ignored, with no logging.
        if (wifiList != null) {
            LogUtils.log("CollectManager onScanResults ALL: " + wifiList);
            LogUtils.log("CollectManager onScanResults ALL SIZE: " + wifiList.size());

            // Drop entries already present so the newly scanned objects replace them
            for (Wifi wifi : wifiList) {
                if (wifiSet != null && wifiSet.contains(wifi)) {
                    if (wifiSet != null) {
                        wifiSet.remove(wifi);
                    }
                }
            }

            // The set is null before the first start, in which case the scan is only logged.
            if (wifiSet != null) {
                wifiSet.addAll(wifiList);
            }
            LogUtils.log("CollectManager onScanResults : " + wifiSet);
            LogUtils.log("CollectManager onScanResults SIZE: " +
                    (wifiSet != null ? wifiSet.size() : null));
        }
    }

    @Override
    public void onWifiStateChanged(int state, int error) {
    }


}
