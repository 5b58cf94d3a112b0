// Stand-in for the Tencent location SDK (com.tencent.map.geolocation:TencentLocationSdk-openplatform 7.2.8)
// TencentLocation: one fix as the SDK hands it over. The stand-in's fixes come from Android's LocationManager
// (TencentLocationManager) and carry the coordinates only, as the SDK's REQUEST_LEVEL_GEO does: the address parts
// are null, and the app fills them in by its own reverse geocode. Only the members the app reads.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    String getProvider();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    String getName();

    String getAddress();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    float getBearing();

    float getSpeed();

    long getTime();

    String getIndoorBuildingId();

    String getIndoorBuildingFloor();

    String getCityCode();
}
