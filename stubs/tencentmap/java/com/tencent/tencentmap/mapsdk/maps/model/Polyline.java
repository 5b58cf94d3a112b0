// Stand-in for com.tencent.tencentmap.mapsdk.maps.model.Polyline of the Tencent map SDK 4.3.9.9 (whose lines live in
// the native engine): just the members the app calls. StandInTencentMap.addPolyline hands out the plain Java line.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public interface Polyline extends IOverlay {
    void remove();
    String getId();
    void setPoints(List<LatLng> points);
    List<LatLng> getPoints();
    void setWidth(float width);
    float getWidth();
    void setZIndex(int zIndex);
    int getZIndex();
    void setVisible(boolean visible);
    boolean isVisible();
    void setTag(Object tag);
    Object getTag();
}
