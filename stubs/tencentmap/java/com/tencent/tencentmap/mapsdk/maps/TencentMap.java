// Stand-in for com.tencent.tencentmap.mapsdk.maps.TencentMap of the Tencent map SDK 4.3.9.9, whose map object is
// the native engine (txmapengine), which can't load on this host. Holds just the members the app calls; the plain
// Java map behind it is StandInTencentMap, which MapView hands out.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

public interface TencentMap {
    CameraPosition getCameraPosition();
    float getMaxZoomLevel();
    void moveCamera(CameraUpdate update);
    void animateCamera(CameraUpdate update);
    void animateCamera(CameraUpdate update, CancelableCallback callback);
    void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback);
    void stopAnimation();
    Polyline addPolyline(PolylineOptions options);
    Polygon addPolygon(PolygonOptions options);
    Circle addCircle(CircleOptions options);
    Marker addMarker(MarkerOptions options);
    void clear();
    boolean isTrafficEnabled();
    void setTrafficEnabled(boolean enabled);
    UiSettings getUiSettings();
    Projection getProjection();
    void setOnCameraChangeListener(OnCameraChangeListener listener);
    void setOnMapClickListener(OnMapClickListener listener);
    void setOnPolylineClickListener(OnPolylineClickListener listener);
    void setOnMapLoadedCallback(OnMapLoadedCallback callback);
    void snapshot(SnapshotReadyCallback callback);
    String getCityName(LatLng latLng);
    String getVersion();
    boolean isDestroyed();
    void showBuilding(boolean show);
    void setBuildingEnable(boolean enabled);
    void setPadding(int left, int top, int right, int bottom);
    void setPointToCenter(int x, int y);
    void setOnMarkerClickListener(OnMarkerClickListener listener);
    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);
    void setInfoWindowAdapter(InfoWindowAdapter adapter);
    void setOnMapPoiClickListener(OnMapPoiClickListener listener);
    void setIndoorEnabled(boolean enabled);
    boolean isMyLocationEnabled();
    void setMyLocationEnabled(boolean enabled);
    Location getMyLocation();
    void setLocationSource(LocationSource source);
    void setMyLocationStyle(MyLocationStyle style);
    void setOnMyLocationChangeListener(OnMyLocationChangeListener listener);

    interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinished(CameraPosition position);
    }

    interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }

    interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    interface OnMapPoiClickListener {
        void onClicked(MapPoi poi);
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }
}
