// Part of the stand-in for the Tencent map SDK 4.3.9.9 renderer (the native engine txmapengine can't load on this
// host): the plain Java TencentMap that MapView hands out. It keeps the overlays added, the camera (moveCamera /
// animateCamera with the CameraUpdate's target, zoom, bounds, scroll, rotation), a Web-Mercator Projection over the
// view's size, the UiSettings, the my-location state fed by the LocationSource, and fires the camera-change,
// click, map-loaded and location listeners. No tiles: MapView draws a plain background and the overlays.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CamerParameter;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.IOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

final class StandInTencentMap implements TencentMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final double EARTH_RADIUS = 6378137.0;

    final MapView view;
    final ProjectionImpl projection = new ProjectionImpl();
    private final UiSettingsImpl uiSettings = new UiSettingsImpl();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** In the order added; drawn and hit-tested by z-index. */
    final List<StandInOverlays.Overlay> overlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.909, 116.397), 10f, 0f, 0f);
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private Point pointToCenter;
    private boolean traffic, building = true, indoor, destroyed, loaded;
    private boolean myLocationEnabled;
    private Location myLocation;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private InfoWindowAdapter infoWindowAdapter;
    StandInOverlays.MarkerImpl infoWindowMarker;
    private View infoWindowView;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapPoiClickListener poiClickListener;
    private OnMapLoadedCallback loadedCallback;
    /** The last camera move made before the map loaded, reported once it has. */
    private CameraPosition unreported;
    private OnMyLocationChangeListener myLocationListener;

    StandInTencentMap(MapView view) {
        this.view = view;
    }

    // ------------------------------------------------------------------ camera

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        apply(update);
        notifyCamera(null);
    }

    @Override
    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    @Override
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update);
        notifyCamera(callback);
    }

    @Override
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        // durationMs is ignored. This stub moves straight to the new camera, where the SDK
        // animates over that many milliseconds.
        animateCamera(update, callback);
    }

    @Override
    public void stopAnimation() {
        // Camera moves land at once here: nothing is left running to stop.
    }

    /** Moves the camera as the update says; the listeners hear of it once the move is done (next frame). */
    private void apply(CameraUpdate update) {
        if (update == null || destroyed) return;
        CamerParameter p = update.getParams();
        int t = p.iCamerType;
        LatLng target = camera.target;
        float zoom = camera.zoom, tilt = camera.tilt, bearing = camera.bearing;
        if (t == CamerParameter.ZOOMIN) {
            zoom += 1;
        } else if (t == CamerParameter.ZOOMOUT) {
            zoom -= 1;
        } else if (t == CamerParameter.SCROLLBY) {
            target = projection.fromScreenLocation(new Point(
                    Math.round(centerX() + p.scrollBy_xPixel), Math.round(centerY() + p.scrollBy_yPixel)));
        } else if (t == CamerParameter.ZOOMTO) {
            zoom = p.zoomTo_zoom;
        } else if (t == CamerParameter.ZOOMBY) {
            zoom += p.zoomBy_amount;
        } else if (t == CamerParameter.ZOOMBY_POINT) {
            // The focus point keeps its place on screen.
            Point f = p.zoomBy_Point_focus;
            LatLng focus = projection.fromScreenLocation(f);
            zoom = clamp(zoom + p.zoomBy_Point_amount);
            double s = scale(zoom);
            double[] fw = world(focus, s);
            target = unworld(fw[0] - (f.x - centerX()), fw[1] - (f.y - centerY()), s);
        } else if (t == CamerParameter.NEWCAMER_POSITION) {
            CameraPosition c = p.newCameraPosition_cameraPosition;
            if (c.target != null) target = c.target;
            zoom = c.zoom;
            tilt = c.tilt;
            bearing = c.bearing;
        } else if (t == CamerParameter.NEWLATLNG) {
            target = p.newLatLng_latLng;
        } else if (t == CamerParameter.NEWLATLNG_ZOOM) {
            target = p.newLatLngZoom_latLng;
            zoom = p.newLatLngZoom_zoom;
        } else if (t == CamerParameter.NEWLATLNG_BOUNDS) {
            int pad = p.newLatLngBounds_padding;
            CameraPosition c = fit(p.newLatLngBounds_bounds, pad, pad, pad, pad);
            target = c.target;
            zoom = c.zoom;
        } else if (t == CamerParameter.NEWLATLNG_BOUNDS_RECT || t == CamerParameter.NEW_ELEMENTS_BOUNDS_RECT) {
            LatLngBounds b = t == CamerParameter.NEWLATLNG_BOUNDS_RECT
                    ? p.newLatLngBounds_dimension_bounds : boundsOf(p.elements);
            if (b != null) {
                CameraPosition c = fit(b, p.newLatLngBoundsRects_padLeft, p.newLatLngBoundsRects_padTop,
                        p.newLatLngBoundsRects_padRight, p.newLatLngBoundsRects_padBom);
                target = c.target;
                zoom = c.zoom;
            }
        } else if (t == CamerParameter.ROTATETO) {
            bearing = p.rotateto_rotate;
            tilt = p.rotateto_skew;
        }
        if (target == null) return;
        camera = new CameraPosition(target, clamp(zoom), tilt, bearing);
        changed();
    }

    private void notifyCamera(final CancelableCallback callback) {
        final CameraPosition at = camera;
        handler.post(() -> {
            if (destroyed) return;
            if (!loaded) {
                unreported = at; // the engine reports a move made before its first frame with that frame
            } else if (cameraListener != null) {
                cameraListener.onCameraChange(at);
                cameraListener.onCameraChangeFinished(at);
            }
            if (callback != null) callback.onFinish();
        });
    }

    /** The camera a finger drag leaves: the map follows the finger by (dx, dy) pixels. */
    void dragBy(float dx, float dy) {
        if (!uiSettings.scroll) return;
        camera = new CameraPosition(projection.fromScreenLocation(
                new Point(Math.round(centerX() - dx), Math.round(centerY() - dy))),
                camera.zoom, camera.tilt, camera.bearing);
        changed();
        if (cameraListener != null) cameraListener.onCameraChange(camera);
    }

    void dragEnded() {
        if (cameraListener != null) cameraListener.onCameraChangeFinished(camera);
    }

    private CameraPosition fit(LatLngBounds b, int left, int top, int right, int bottom) {
        double w0 = Math.max(1, width() - left - right), h0 = Math.max(1, height() - top - bottom);
        double[] ne = world(b.northeast, 256), sw = world(b.southwest, 256);
        double dx = Math.abs(ne[0] - sw[0]), dy = Math.abs(ne[1] - sw[1]);
        float zoom = MAX_ZOOM;
        if (dx > 0 || dy > 0) {
            double k = Math.min(dx > 0 ? w0 / dx : Double.MAX_VALUE, dy > 0 ? h0 / dy : Double.MAX_VALUE);
            zoom = (float) (Math.log(k) / Math.log(2));
        }
        zoom = clamp(zoom);
        double s = scale(zoom);
        double[] a = world(b.northeast, s), c = world(b.southwest, s);
        // The middle of the bounds goes to the middle of the padded area.
        double mx = (a[0] + c[0]) / 2 - (left + w0 / 2 - centerX());
        double my = (a[1] + c[1]) / 2 - (top + h0 / 2 - centerY());
        return new CameraPosition(unworld(mx, my, s), zoom, camera.tilt, camera.bearing);
    }

    private LatLngBounds boundsOf(List<IOverlay> elements) {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        int n = 0;
        if (elements != null) {
            for (IOverlay o : elements) {
                for (LatLng p : pointsOf(o)) {
                    b.include(p);
                    n++;
                }
            }
        }
        return n == 0 ? null : b.build();
    }

    private static List<LatLng> pointsOf(IOverlay o) {
        List<LatLng> out = new ArrayList<>();
        if (o instanceof Marker) {
            out.add(((Marker) o).getPosition());
        } else if (o instanceof Polygon) {
            out.addAll(((Polygon) o).getPoints());
        } else if (o instanceof Polyline) {
            out.addAll(((Polyline) o).getPoints());
        } else if (o instanceof Circle) {
            Circle c = (Circle) o;
            double dLat = Math.toDegrees(c.getRadius() / EARTH_RADIUS);
            double dLng = dLat / Math.max(0.01, Math.cos(Math.toRadians(c.getCenter().latitude)));
            out.add(new LatLng(c.getCenter().latitude - dLat, c.getCenter().longitude - dLng));
            out.add(new LatLng(c.getCenter().latitude + dLat, c.getCenter().longitude + dLng));
        }
        return out;
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    // ------------------------------------------------------------------ overlays

    @Override
    public Marker addMarker(MarkerOptions options) {
        return add(new StandInOverlays.MarkerImpl(this, options));
    }

    @Override
    public Polygon addPolygon(PolygonOptions options) {
        return add(new StandInOverlays.PolygonImpl(this, options));
    }

    @Override
    public Circle addCircle(CircleOptions options) {
        return add(new StandInOverlays.CircleImpl(this, options));
    }

    @Override
    public Polyline addPolyline(PolylineOptions options) {
        return add(new StandInOverlays.PolylineImpl(this, options));
    }

    private <T extends StandInOverlays.Overlay> T add(T overlay) {
        overlays.add(overlay);
        changed();
        return overlay;
    }

    void removeOverlay(StandInOverlays.Overlay overlay) {
        if (overlay == infoWindowMarker) hideInfoWindow(infoWindowMarker);
        overlays.remove(overlay);
        changed();
    }

    @Override
    public void clear() {
        hideInfoWindow(infoWindowMarker);
        overlays.clear();
        changed();
    }

    /** The overlays by z-index, lowest first (the order they are drawn in). */
    List<StandInOverlays.Overlay> byZ() {
        List<StandInOverlays.Overlay> out = new ArrayList<>(overlays);
        out.sort((a, b) -> Float.compare(a.zIndex, b.zIndex));
        return out;
    }

    void changed() {
        view.invalidate();
        placeInfoWindow();
    }

    // ------------------------------------------------------------------ info window

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    void showInfoWindow(StandInOverlays.MarkerImpl marker) {
        hideInfoWindow(infoWindowMarker);
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        }
        // Without an adapter, or when the adapter answers null from both methods, no window
        // appears in this stub. The SDK shows its default window with the marker's title and
        // snippet in that case, and it does not use getInfoContents' view on its own as this stub
        // does.
        if (v == null) return;
        infoWindowMarker = marker;
        infoWindowView = v;
        if (v.getParent() != null) ((android.view.ViewGroup) v.getParent()).removeView(v);
        view.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        v.setOnClickListener(x -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        placeInfoWindow();
    }

    void hideInfoWindow(StandInOverlays.MarkerImpl marker) {
        if (marker == null || marker != infoWindowMarker) return;
        view.removeView(infoWindowView);
        infoWindowMarker = null;
        infoWindowView = null;
    }

    /** The info window stands centred above its marker's icon. */
    private void placeInfoWindow() {
        if (infoWindowView == null) return;
        Rect r = infoWindowMarker.screenRect();
        View v = infoWindowView;
        if (v.getMeasuredWidth() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(spec, spec);
        }
        v.setTranslationX(r.centerX() - v.getMeasuredWidth() / 2f);
        v.setTranslationY(r.top - v.getMeasuredHeight());
    }

    // ------------------------------------------------------------------ clicks

    /** A tap at (x, y): the top clickable marker under it, else a line near it, else the map. */
    void tap(float x, float y) {
        if (destroyed) return;
        List<StandInOverlays.Overlay> z = byZ();
        for (int i = z.size() - 1; i >= 0; i--) {
            StandInOverlays.Overlay o = z.get(i);
            if (o instanceof StandInOverlays.MarkerImpl && o.visible && o.clickable
                    && ((StandInOverlays.MarkerImpl) o).screenRect().contains(Math.round(x), Math.round(y))) {
                StandInOverlays.MarkerImpl m = (StandInOverlays.MarkerImpl) o;
                boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(m);
                if (!handled) m.showInfoWindow();
                return;
            }
        }
        LatLng at = projection.fromScreenLocation(new Point(Math.round(x), Math.round(y)));
        if (polylineClickListener != null) {
            for (int i = z.size() - 1; i >= 0; i--) {
                StandInOverlays.Overlay o = z.get(i);
                if (o instanceof StandInOverlays.PolylineImpl && o.visible && o.clickable
                        && nearLine(((StandInOverlays.PolylineImpl) o).getPoints(), x, y)) {
                    polylineClickListener.onPolylineClick((Polyline) o, at);
                    return;
                }
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(at);
    }

    private boolean nearLine(List<LatLng> points, float x, float y) {
        for (int i = 1; i < points.size(); i++) {
            Point a = projection.toScreenLocation(points.get(i - 1)), b = projection.toScreenLocation(points.get(i));
            double dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len));
            if (Math.hypot(a.x + t * dx - x, a.y + t * dy - y) <= 20) return true;
        }
        return false;
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    @Override
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** No base-map POIs are drawn here, so none can be tapped. */
    @Override
    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        poiClickListener = listener;
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    // ------------------------------------------------------------------ life

    @Override
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    /** The first frame: the map counts as loaded. */
    void loaded() {
        if (loaded || destroyed) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
        if (unreported != null && cameraListener != null) {
            cameraListener.onCameraChange(unreported);
            cameraListener.onCameraChangeFinished(unreported);
        }
        unreported = null;
    }

    void destroy() {
        setMyLocationEnabled(false);
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public String getVersion() {
        return "4.3.9.9";
    }

    /** The city names come from the engine's offline data, which this stand-in has not: none is known. */
    @Override
    public String getCityName(LatLng latLng) {
        return "";
    }

    @Override
    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        handler.post(() -> callback.onSnapshotReady(b));
    }

    // ------------------------------------------------------------------ settings kept

    @Override
    public boolean isTrafficEnabled() {
        return traffic;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        // Traffic, building and indoor switches are only stored here. Nothing is drawn for them,
        // whereas the SDK shows these layers on its base map.
        traffic = enabled;
    }

    @Override
    public void showBuilding(boolean show) {
        building = show;
    }

    @Override
    public void setBuildingEnable(boolean enabled) {
        building = enabled;
    }

    @Override
    public void setIndoorEnabled(boolean enabled) {
        indoor = enabled;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** The screen point that the camera target shows at (the view's centre until set). */
    @Override
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
        changed();
    }

    @Override
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @Override
    public Projection getProjection() {
        return projection;
    }

    // ------------------------------------------------------------------ my location

    @Override
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turning it on starts the LocationSource, whose fixes the map then shows; off stops it. */
    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(this::onLocation);
        } else {
            locationSource.deactivate();
        }
    }

    private void onLocation(Location location) {
        if (!myLocationEnabled || location == null) return;
        myLocation = location;
        int type = myLocationStyle == null ? MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                : myLocationStyle.getMyLocationType();
        // LOCATION_TYPE_LOCATION_ROTATE centres the map on the fixes; the *_NO_CENTER types leave the camera.
        if (type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
        view.invalidate();
    }

    @Override
    public Location getMyLocation() {
        return myLocation;
    }

    @Override
    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
        locationSource = source;
        if (myLocationEnabled && source != null) source.activate(this::onLocation);
    }

    @Override
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    MyLocationStyle myLocationStyle() {
        return myLocationStyle;
    }

    @Override
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    // ------------------------------------------------------------------ geometry

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    float centerX() {
        return pointToCenter != null ? pointToCenter.x : width() / 2f;
    }

    float centerY() {
        return pointToCenter != null ? pointToCenter.y : height() / 2f;
    }

    /** World size in pixels at a zoom (256-pixel tiles). */
    static double scale(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double[] world(LatLng p, double scale) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * scale,
                (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale};
    }

    static LatLng unworld(double x, double y, double scale) {
        double lng = x / scale * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(lat, lng);
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double la = Math.toRadians(a.latitude), lb = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((lb - la) / 2), 2)
                + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Ray casting: is p inside the ring? */
    static boolean inside(List<LatLng> ring, LatLng p) {
        if (ring == null || p == null) return false;
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i), b = ring.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude) && p.longitude
                    < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                in = !in;
            }
        }
        return in;
    }

    /** Web Mercator between the camera and the screen (north up: the bearing and tilt are not drawn). */
    final class ProjectionImpl implements Projection {
        @Override
        public Point toScreenLocation(LatLng p) {
            double s = scale(camera.zoom);
            double[] a = world(p, s), c = world(camera.target, s);
            return new Point((int) Math.round(a[0] - c[0] + centerX()), (int) Math.round(a[1] - c[1] + centerY()));
        }

        @Override
        public LatLng fromScreenLocation(Point p) {
            double s = scale(camera.zoom);
            double[] c = world(camera.target, s);
            return unworld(c[0] + p.x - centerX(), c[1] + p.y - centerY(), s);
        }

        @Override
        public double metersPerPixel(double latitude) {
            return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * EARTH_RADIUS / scale(camera.zoom);
        }

        @Override
        public VisibleRegion getVisibleRegion() {
            int w = width(), h = height();
            LatLng nearLeft = fromScreenLocation(new Point(0, h)), nearRight = fromScreenLocation(new Point(w, h));
            LatLng farLeft = fromScreenLocation(new Point(0, 0)), farRight = fromScreenLocation(new Point(w, 0));
            LatLngBounds bounds = new LatLngBounds.Builder().include(nearLeft).include(nearRight)
                    .include(farLeft).include(farRight).build();
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
        }

        /**
         * The three GL matrices come back as 16 zeros, and glVertexForCoordinate gives the screen
         * pixel, because nothing in this stub draws with OpenGL. The SDK answers these from its GL
         * engine.
         */
        @Override
        public float[] glProjectionMatrix() {
            return new float[16];
        }

        @Override
        public float[] glViewMatrix() {
            return new float[16];
        }

        @Override
        public float[] glModelMatrix(PointF point, float scale) {
            return new float[16];
        }

        @Override
        public PointF glVertexForCoordinate(LatLng latLng) {
            Point p = toScreenLocation(latLng);
            return new PointF(p.x, p.y);
        }

        @Override
        public float glPixelRatio() {
            return view.getResources().getDisplayMetrics().density;
        }
    }

    /** The gesture and control switches, kept; the drag in MapView reads the scroll switch. */
    static final class UiSettingsImpl implements UiSettings {
        boolean zoomControls = true, compass, myLocationButton, scroll = true, fling = true, zoom = true,
                tilt = true, rotate = true, indoorPicker, scaleView = true, scaleByMapCenter;

        /**
         * The control switches are only stored. No zoom buttons, compass, location button or scale
         * bar is drawn, and the setters with empty bodies (logo, scale view, zoom and compass
         * placement) keep nothing, unlike the SDK, which places these controls on the map.
         */
        @Override public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
        @Override public void setCompassEnabled(boolean b) { compass = b; }
        @Override public void setCompassExtraPadding(int p) { }
        @Override public void setCompassExtraPadding(int x, int y) { }
        @Override public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
        @Override public void setScrollGesturesEnabled(boolean b) { scroll = b; }
        @Override public void setFlingGestureEnabled(boolean b) { fling = b; }
        @Override public void setZoomGesturesEnabled(boolean b) { zoom = b; }
        @Override public void setTiltGesturesEnabled(boolean b) { tilt = b; }
        @Override public void setRotateGesturesEnabled(boolean b) { rotate = b; }
        @Override public void setAllGesturesEnabled(boolean b) { scroll = zoom = tilt = rotate = b; }
        @Override public boolean isZoomControlsEnabled() { return zoomControls; }
        @Override public boolean isCompassEnabled() { return compass; }
        @Override public boolean isMyLocationButtonEnabled() { return myLocationButton; }
        @Override public boolean isScrollGesturesEnabled() { return scroll; }
        @Override public boolean isZoomGesturesEnabled() { return zoom; }
        @Override public boolean isTiltGesturesEnabled() { return tilt; }
        @Override public boolean isRotateGesturesEnabled() { return rotate; }
        @Override public boolean isIndoorLevelPickerEnabled() { return indoorPicker; }
        @Override public void setScaleViewEnabled(boolean b) { scaleView = b; }
        @Override public boolean isScaleViewEnabled() { return scaleView; }
        @Override public void setScaleViewPosition(int p) { }
        @Override public void setScaleViewPositionWithMargin(int p, int a, int b, int c, int d) { }
        @Override public void setLogoPosition(int p) { }
        @Override public void setZoomPosition(int p) { }
        @Override public void setLogoSize(int s) { }
        @Override public void setLogoPositionWithMargin(int p, int a, int b, int c, int d) { }
        @Override public void setLogoPosition(int p, int[] margins) { }
        @Override public void setGestureScaleByMapCenter(boolean b) { scaleByMapCenter = b; }
        @Override public void setIndoorLevelPickerEnabled(boolean b) { indoorPicker = b; }
        @Override public void setLogoScale(float s) { }
    }
}
