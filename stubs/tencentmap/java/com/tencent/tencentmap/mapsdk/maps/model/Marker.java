// Stand-in for com.tencent.tencentmap.mapsdk.maps.model.Marker of the Tencent map SDK 4.3.9.9 (whose markers live in
// the native engine): just the members the app calls. StandInTencentMap.addMarker hands out the plain Java marker.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface Marker extends IOverlay {
    void remove();
    String getId();
    void setPosition(LatLng position);
    LatLng getPosition();
    void setTitle(String title);
    String getTitle();
    void setSnippet(String snippet);
    String getSnippet();
    void showInfoWindow();
    void hideInfoWindow();
    boolean isInfoWindowShown();
    void setInfoWindowEnable(boolean enabled);
    boolean isInfoWindowEnable();
    void setAnchor(float u, float v);
    void setVisible(boolean visible);
    boolean isVisible();
    void setIcon(BitmapDescriptor icon);
    void setRotation(float rotation);
    float getRotation();
    void setAlpha(float alpha);
    float getAlpha();
    void setClickable(boolean clickable);
    void setZIndex(float zIndex);
    float getZIndex();
    MarkerOptions getOptions();
    void setMarkerOptions(MarkerOptions options);
    void setTag(Object tag);
    Object getTag();
}
