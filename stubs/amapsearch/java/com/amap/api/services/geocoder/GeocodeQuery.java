// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.geocoder.GeocodeQuery: a place name or
// address to find, within a city (name or code; empty for anywhere).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private String locationName;
    private String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
