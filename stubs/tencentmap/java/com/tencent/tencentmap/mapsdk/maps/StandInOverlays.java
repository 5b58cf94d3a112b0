// Part of the stand-in for the Tencent map SDK 4.3.9.9 renderer (its overlays live in the native engine
// txmapengine, which can't load on this host): the plain Java Marker, Polygon, Circle and Polyline that
// StandInTencentMap hands out. Each keeps its options, visibility, tag and z-index and leaves the map on remove().
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

final class StandInOverlays {
    private static int nextId;

    private StandInOverlays() {
    }

    /** What all overlays share: id, owner map, visibility, z-index, tag, clickability. */
    abstract static class Overlay {
        final StandInTencentMap map;
        final String id;
        boolean visible = true;
        boolean clickable = true;
        float zIndex;
        Object tag;

        Overlay(StandInTencentMap map, String kind) {
            this.map = map;
            this.id = kind + (++nextId);
        }

        public String getId() {
            return id;
        }

        public void remove() {
            map.removeOverlay(this);
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
            map.changed();
        }

        public boolean isVisible() {
            return visible;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public Object getTag() {
            return tag;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public boolean isClickable() {
            return clickable;
        }

        /**
         * Overlay levels are not kept in this stub: getLevel always gives 0 and setLevel ignores
         * its argument. The SDK uses the level to choose which layer of the base map the overlay
         * is drawn with.
         */
        public int getLevel() {
            return 0;
        }

        public void setLevel(int level) {
        }
    }

    static final class MarkerImpl extends Overlay implements Marker {
        MarkerOptions options;
        LatLng position;
        String title;
        String snippet;
        BitmapDescriptor icon;
        float anchorU;
        float anchorV;
        float rotation;
        float alpha;
        boolean infoWindowEnable;

        MarkerImpl(StandInTencentMap map, MarkerOptions options) {
            super(map, "Marker");
            setMarkerOptions(options);
        }

        @Override
        public void setMarkerOptions(MarkerOptions o) {
            options = o;
            position = o.getPosition();
            title = o.getTitle();
            snippet = o.getSnippet();
            icon = o.getIcon();
            anchorU = o.getAnchorU();
            anchorV = o.getAnchorV();
            rotation = o.getRotation();
            alpha = o.getAlpha();
            visible = o.isVisible();
            zIndex = o.getZIndex();
            tag = o.getTag();
            infoWindowEnable = o.isInfoWindowEnable();
            map.changed();
        }

        @Override
        public MarkerOptions getOptions() {
            return options;
        }

        @Override
        public void setPosition(LatLng position) {
            this.position = position;
            options.position(position);
            map.changed();
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
            options.title(title);
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSnippet(String snippet) {
            this.snippet = snippet;
            options.snippet(snippet);
        }

        @Override
        public String getSnippet() {
            return snippet;
        }

        @Override
        public void showInfoWindow() {
            if (infoWindowEnable) map.showInfoWindow(this);
        }

        @Override
        public void hideInfoWindow() {
            map.hideInfoWindow(this);
        }

        @Override
        public boolean isInfoWindowShown() {
            return map.infoWindowMarker == this;
        }

        @Override
        public void setInfoWindowEnable(boolean enabled) {
            infoWindowEnable = enabled;
            options.infoWindowEnable(enabled);
            if (!enabled) hideInfoWindow();
        }

        @Override
        public boolean isInfoWindowEnable() {
            return infoWindowEnable;
        }

        @Override
        public void setAnchor(float u, float v) {
            anchorU = u;
            anchorV = v;
            options.anchor(u, v);
            map.changed();
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            options.visible(visible);
            if (!visible) hideInfoWindow();
        }

        @Override
        public void setIcon(BitmapDescriptor icon) {
            this.icon = icon;
            options.icon(icon);
            map.changed();
        }

        @Override
        public void setRotation(float rotation) {
            this.rotation = rotation;
            options.rotation(rotation);
            map.changed();
        }

        @Override
        public float getRotation() {
            return rotation;
        }

        @Override
        public void setAlpha(float alpha) {
            this.alpha = alpha;
            options.alpha(alpha);
            map.changed();
        }

        @Override
        public float getAlpha() {
            return alpha;
        }

        @Override
        public void setZIndex(float zIndex) {
            this.zIndex = zIndex;
            options.zIndex(zIndex);
            map.changed();
        }

        @Override
        public float getZIndex() {
            return zIndex;
        }

        @Override
        public void setTag(Object tag) {
            super.setTag(tag);
            options.tag(tag);
        }

        Bitmap bitmap() {
            return icon == null ? null : icon.getBitmap(map.view.getContext());
        }

        /** Where the icon sits on screen, placed by its anchor (48 px square without an icon). */
        Rect screenRect() {
            Point p = map.projection.toScreenLocation(position);
            Bitmap b = bitmap();
            int w = b == null ? 48 : b.getWidth();
            int h = b == null ? 48 : b.getHeight();
            int left = Math.round(p.x - anchorU * w);
            int top = Math.round(p.y - anchorV * h);
            return new Rect(left, top, left + w, top + h);
        }
    }

    static final class PolygonImpl extends Overlay implements Polygon {
        PolygonOptions options;

        PolygonImpl(StandInTencentMap map, PolygonOptions options) {
            super(map, "Polygon");
            setOptions(options);
        }

        @Override
        public void setOptions(PolygonOptions o) {
            options = o;
            visible = o.isVisible();
            clickable = o.isClickable();
            zIndex = o.getZIndex();
            map.changed();
        }

        @Override
        public void setPoints(List<LatLng> points) {
            options.setPoints(new ArrayList<>(points));
            map.changed();
        }

        @Override
        public List<LatLng> getPoints() {
            return options.getPoints();
        }

        @Override
        public void setStrokeWidth(float width) {
            options.strokeWidth(width);
            map.changed();
        }

        @Override
        public float getStrokeWidth() {
            return options.getStrokeWidth();
        }

        @Override
        public void setStrokeColor(int color) {
            options.strokeColor(color);
            map.changed();
        }

        @Override
        public int getStrokeColor() {
            return options.getStrokeColor();
        }

        @Override
        public void setFillColor(int color) {
            options.fillColor(color);
            map.changed();
        }

        @Override
        public int getFillColor() {
            return options.getFillColor();
        }

        @Override
        public void setZIndex(int zIndex) {
            this.zIndex = zIndex;
            options.zIndex(zIndex);
            map.changed();
        }

        @Override
        public float getZIndex() {
            return zIndex;
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            options.visible(visible);
        }

        @Override
        public boolean contains(LatLng p) {
            return StandInTencentMap.inside(options.getPoints(), p);
        }
    }

    static final class CircleImpl extends Overlay implements Circle {
        CircleOptions options;

        CircleImpl(StandInTencentMap map, CircleOptions options) {
            super(map, "Circle");
            setOptions(options);
        }

        @Override
        public void setOptions(CircleOptions o) {
            options = o;
            visible = o.isVisible();
            clickable = o.isClickable();
            zIndex = o.getZIndex();
            map.changed();
        }

        @Override
        public boolean contains(LatLng p) {
            LatLng c = options.getCenter();
            return c != null && StandInTencentMap.distance(c, p) <= options.getRadius();
        }

        @Override
        public void setCenter(LatLng center) {
            options.center(center);
            map.changed();
        }

        @Override
        public LatLng getCenter() {
            return options.getCenter();
        }

        @Override
        public void setRadius(double radius) {
            options.radius(radius);
            map.changed();
        }

        @Override
        public double getRadius() {
            return options.getRadius();
        }

        @Override
        public void setStrokeWidth(float width) {
            options.strokeWidth(width);
            map.changed();
        }

        @Override
        public float getStrokeWidth() {
            return options.getStrokeWidth();
        }

        @Override
        public void setStrokeColor(int color) {
            options.strokeColor(color);
            map.changed();
        }

        @Override
        public int getStrokeColor() {
            return options.getStrokeColor();
        }

        @Override
        public void setFillColor(int color) {
            options.fillColor(color);
            map.changed();
        }

        @Override
        public int getFillColor() {
            return options.getFillColor();
        }

        @Override
        public void setZIndex(int zIndex) {
            this.zIndex = zIndex;
            options.zIndex(zIndex);
            map.changed();
        }

        @Override
        public float getZIndex() {
            return zIndex;
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            options.visible(visible);
        }
    }

    static final class PolylineImpl extends Overlay implements Polyline {
        PolylineOptions options;

        PolylineImpl(StandInTencentMap map, PolylineOptions options) {
            super(map, "Polyline");
            this.options = options;
            visible = options.isVisible();
            zIndex = options.getZIndex();
            map.changed();
        }

        @Override
        public void setPoints(List<LatLng> points) {
            options.setLatLngs(new ArrayList<>(points));
            map.changed();
        }

        @Override
        public List<LatLng> getPoints() {
            return options.getPoints();
        }

        @Override
        public void setWidth(float width) {
            options.width(width);
            map.changed();
        }

        @Override
        public float getWidth() {
            return options.getWidth();
        }

        @Override
        public void setZIndex(int zIndex) {
            this.zIndex = zIndex;
            options.zIndex(zIndex);
            map.changed();
        }

        @Override
        public int getZIndex() {
            return (int) zIndex;
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            options.visible(visible);
        }
    }
}
