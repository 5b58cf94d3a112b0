/*
 * Exposes a point of interest as a raw latitude, a longitude and a display name.
 */
package app.map.cluster;

public interface PoiItem2 {

    double getPoiLatitude();

    double getPoiLongitude();

    String getPoiName();
}
