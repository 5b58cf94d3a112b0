// Stand-in for the AMap location SDK (com.amap.api:location 6.5.1) AMapLocationClient: the SDK asks AMap's servers,
// which can't be reached here, and answered with no location. This client answers from Android's LocationManager,
// which the host feeds (on a phone its GPS and network providers; under Robolectric its ShadowLocationManager):
// - the location permission refused or the location switch off: errorCode 12 (ERROR_CODE_FAILURE_LOCATION_PERMISSION);
// - else the newest last known fix of the providers the mode names, then each fresh fix until stopLocation (once
//   only with setOnceLocation(true)); the fix's address parts (country, province, city and its code, district,
//   street, nearest place) come from the backend stand-in's reverse geocode (app/v1/map/proxy/geocoder at the
//   address in sscm.appUrl), as the SDK fills them from AMap's; without an answer they stay null;
// - no fix within the option's time out (at most FIX_WAIT_MS): errorCode 14 (ERROR_CODE_FAILURE_NOENOUGHSATELLITES).
// Answers come on the main looper. Only the members the app calls.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

public class AMapLocationClient {
    /** The longest a start waits for a first fix before it answers that there is none. */
    static final long FIX_WAIT_MS = 2000L;

    private final Context context;
    /** The LocationManager the running start listens on. */
    private LocationManager system;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean answered;
    /** Bumped by every start and stop, so an answer of an earlier start is dropped. */
    private int generation;
    /** Android's providers report their fixes here. */
    private final LocationListener providerListener = this::onFix;
    private final Runnable timeout = () -> {
        if (started && !answered) fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS 定位失败: no location fix", false);
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("Context参数不能为null");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The privacy notice shown: the stand-in sends nothing anywhere, so it keeps no consent state. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        answered = false;
        int gen = generation;
        handler.post(() -> {
            if (gen == generation) begin();
        });
    }

    public void stopLocation() {
        generation++;
        started = false;
        handler.removeCallbacks(timeout);
        try {
            if (system != null) system.removeUpdates(providerListener);
        } catch (RuntimeException ignored) {
            // nothing registered
        }
    }

    /**
     * The process's application: the context the client was made with, unless the host replaced the application
     * since (Robolectric makes one a test, while the app keeps its client in a static field).
     */
    private Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no ActivityThread: the context given
        }
        return context;
    }

    private boolean permitted(Context context) {
        for (String p : new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            if (context.checkPermission(p, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    private void begin() {
        Context context = context();
        system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!permitted(context)) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限", true);
            return;
        }
        List<String> providers = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) providers.add(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) providers.add(LocationManager.NETWORK_PROVIDER);
        List<String> enabled = new ArrayList<>();
        for (String p : providers) {
            try {
                if (system != null && system.isProviderEnabled(p)) enabled.add(p);
            } catch (RuntimeException ignored) {
                // a provider the device lacks
            }
        }
        if (enabled.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限: 定位服务没有开启", true);
            return;
        }
        Location last = null;
        for (String p : enabled) {
            try {
                Location l = system.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            } catch (RuntimeException ignored) {
                // refused meanwhile
            }
        }
        if (last != null) {
            onFix(last);
            if (option.isOnceLocation()) return;
        }
        for (String p : enabled) {
            try {
                system.requestLocationUpdates(p, 2000L, 0f, providerListener, Looper.getMainLooper());
            } catch (RuntimeException ignored) {
                // refused meanwhile: the wait below answers
            }
        }
        if (last == null) handler.postDelayed(timeout, Math.max(0L, Math.min(option.getHttpTimeOut(), FIX_WAIT_MS)));
    }

    /** A fix of Android's LocationManager: the address is looked up off the main thread, then the fix is handed on. */
    private void onFix(Location location) {
        if (!started || location == null) return;
        answered = true;
        handler.removeCallbacks(timeout);
        if (option.isOnceLocation()) stopLocation();
        int gen = generation;
        AMapLocation fix = new AMapLocation(location);
        fix.errorCode = AMapLocation.LOCATION_SUCCESS;
        fix.locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI;
        fix.coordType = "GCJ02";
        new Thread(() -> {
            fillAddress(fix);
            handler.post(() -> {
                // Dropped when stopped and started again meanwhile; a once-only answer is handed on all the same.
                if (gen == generation || option.isOnceLocation()) deliver(fix);
            });
        }, "amap-location-regeo").start();
    }

    private void fail(int code, String info, boolean end) {
        if (end) stopLocation();
        AMapLocation error = new AMapLocation("lbs");
        error.errorCode = code;
        error.errorInfo = info;
        error.locationDetail = info;
        deliver(error);
    }

    private void deliver(AMapLocation location) {
        AMapLocationListener l = listener;
        if (l != null) l.onLocationChanged(location);
    }

    /** Fills the address parts from the backend stand-in's reverse geocode of the point (the map service's format). */
    private static void fillAddress(AMapLocation fix) {
        String base = System.getProperty("sscm.appUrl");
        if (base == null || base.isEmpty()) return;
        try {
            String query = String.format(Locale.US, "app/v1/map/proxy/geocoder?location=%.6f,%.6f&get_poi=1", fix.getLatitude(), fix.getLongitude());
            HttpURLConnection c = (HttpURLConnection) new URL(base + query).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject answer = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            if (answer.optInt("status", -1) != 0) return;
            JSONObject result = answer.getJSONObject("result");
            JSONObject part = result.optJSONObject("address_component");
            JSONObject ad = result.optJSONObject("ad_info");
            if (part != null) {
                fix.country = part.optString("nation", null);
                fix.province = part.optString("province", null);
                fix.city = part.optString("city", null);
                fix.district = part.optString("district", null);
                fix.street = part.optString("street", null);
            }
            if (ad != null) {
                fix.adCode = ad.optString("adcode", null);
                // The map service's city_code puts the nation code 156 before the city's own code.
                String cityCode = ad.optString("city_code", null);
                fix.cityCode = cityCode != null && cityCode.startsWith("156") ? cityCode.substring(3) : cityCode;
            }
            fix.address = result.optString("address", null);
            JSONArray pois = result.optJSONArray("pois");
            JSONObject nearest = pois != null && pois.length() > 0 ? pois.getJSONObject(0) : null;
            if (nearest != null) {
                fix.poiName = nearest.optString("title", null);
                fix.aoiName = fix.poiName;
            }
            fix.description = nearest != null ? "在" + fix.poiName + "附近" : fix.address;
        } catch (Exception e) {
            // no answer: the address parts stay null
        }
    }
}
