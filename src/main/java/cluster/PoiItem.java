/*
 * Minimal point-of-interest data for clustering: latitude, longitude and display name.
 */
package cluster;

public interface PoiItem {

    double getPoiLatitude();

    double getPoiLongitude();

    String getPoiName();

}
