// Stand-in for the Tencent location SDK (com.tencent.map.geolocation:TencentLocationSdk-openplatform 7.2.8)
// TencentLocationManager: the SDK locates through its native library (libtencentloc.so), which can't load on this
// host, so its requests never answered. This one answers from Android's LocationManager, which the host feeds (on a
// phone its GPS and network providers; under Robolectric its ShadowLocationManager):
// - the location permission refused or the location switch off: error 2 (the SDK's code for a failure of GPS, Wi-Fi
//   or cell, permission and switch included), with the reason;
// - else the newest last known fix of the enabled providers at once, then each fresh fix the providers report;
// - no fix within FIX_WAIT_MS: error 2 "no location fix" (a continuous request goes on listening).
// A single request (requestSingleFreshLocation) ends with its first answer. Only the members the app calls.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {
    /** The SDK's error for a failed GPS, Wi-Fi or cell fix, a refused permission or a location switch off. */
    private static final int ERROR_DEVICE = 2;
    /** How long a request waits for a first fix before it answers that there is none. */
    static final long FIX_WAIT_MS = 2000L;

    private static TencentLocationManager instance;

    private final Context context;
    private final Map<TencentLocationListener, Session> sessions = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (context == null) throw new NullPointerException("context is null");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new TencentLocationManager(app);
        return instance;
    }

    /** Updates every request interval, delivered on the calling thread's looper (the main one when it has none). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        start(new Session(request, listener, false, looper));
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        start(new Session(request, listener, true, looper != null ? looper : Looper.getMainLooper()));
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Session session;
        synchronized (sessions) {
            session = sessions.remove(listener);
        }
        if (session != null) session.stop();
    }

    private void start(Session session) {
        // One request per listener, as in the SDK: a new one replaces the listener's earlier one.
        removeUpdates(session.listener);
        synchronized (sessions) {
            sessions.put(session.listener, session);
        }
        session.handler.post(session::begin);
    }

    /**
     * The process's application: the context the manager was made with, unless the host replaced the application
     * since (Robolectric makes one a test, while the app keeps its manager in a static field).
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

    private final class Session implements LocationListener {
        final TencentLocationListener listener;
        final boolean single;
        final long interval;
        final boolean allowGps;
        final Handler handler;
        final Context context = context();
        final LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean active = true;
        boolean answered;
        final Runnable timeout = this::noFix;

        Session(TencentLocationRequest request, TencentLocationListener listener, boolean single, Looper looper) {
            this.listener = listener;
            this.single = single;
            this.interval = request == null ? 0L : Math.max(0L, request.getInterval());
            this.allowGps = request == null || request.isAllowGPS();
            this.handler = new Handler(looper);
        }

        void begin() {
            if (!active) return;
            if (!permitted(context)) {
                fail("no location permission", true);
                return;
            }
            List<String> providers = new ArrayList<>();
            for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (p.equals(LocationManager.GPS_PROVIDER) && !allowGps) continue;
                try {
                    if (system != null && system.isProviderEnabled(p)) providers.add(p);
                } catch (RuntimeException ignored) {
                    // a provider the device lacks
                }
            }
            if (providers.isEmpty()) {
                fail("location switched off", true);
                return;
            }
            Location last = null;
            for (String p : providers) {
                try {
                    Location l = system.getLastKnownLocation(p);
                    if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                } catch (RuntimeException ignored) {
                    // refused meanwhile
                }
            }
            if (last != null) {
                deliver(last);
                if (single) return;
            }
            for (String p : providers) {
                try {
                    system.requestLocationUpdates(p, single ? 0L : interval, 0f, this, handler.getLooper());
                } catch (RuntimeException ignored) {
                    // refused meanwhile: the wait below answers
                }
            }
            if (last == null) handler.postDelayed(timeout, FIX_WAIT_MS);
        }

        void noFix() {
            if (active && !answered) fail("no location fix", single);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active && location != null) deliver(location);
        }

        void deliver(Location location) {
            answered = true;
            if (single) end();
            listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
        }

        void fail(String reason, boolean last) {
            if (last) end();
            listener.onLocationChanged(null, ERROR_DEVICE, reason);
        }

        /** Ends this request on its own (a single request's answer, a refusal). */
        void end() {
            synchronized (sessions) {
                if (sessions.get(listener) == this) sessions.remove(listener);
            }
            stop();
        }

        void stop() {
            active = false;
            handler.removeCallbacks(timeout);
            try {
                if (system != null) system.removeUpdates(this);
            } catch (RuntimeException ignored) {
                // nothing registered
            }
        }
    }

    /** A fix of Android's LocationManager as the SDK's TencentLocation: coordinates only, no address parts. */
    private static final class Fix implements TencentLocation {
        private final Location l;

        Fix(Location l) {
            this.l = new Location(l);
        }

        @Override public String getProvider() { return l.getProvider(); }
        @Override public double getLatitude() { return l.getLatitude(); }
        @Override public double getLongitude() { return l.getLongitude(); }
        @Override public double getAltitude() { return l.getAltitude(); }
        @Override public float getAccuracy() { return l.getAccuracy(); }
        @Override public float getBearing() { return l.getBearing(); }
        @Override public float getSpeed() { return l.getSpeed(); }
        @Override public long getTime() { return l.getTime(); }
        @Override public String getName() { return null; }
        @Override public String getAddress() { return null; }
        @Override public String getNation() { return null; }
        @Override public String getProvince() { return null; }
        @Override public String getCity() { return null; }
        @Override public String getDistrict() { return null; }
        @Override public String getStreet() { return null; }
        @Override public String getStreetNo() { return null; }
        @Override public String getIndoorBuildingId() { return null; }
        @Override public String getIndoorBuildingFloor() { return null; }
        @Override public String getCityCode() { return null; }
    }
}
