// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.geocoder.GeocodeSearch: geocoding asked of
// the backend stand-in: a place name's point (amap/v3/geocode/geo: the place or shop it names, else the district or
// city) and a point's district and address (amap/v3/geocode/regeo). The async calls answer later on the main thread
// through the listener, as the SDK's do (code 1000 on success).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        SearchServer.async(() -> regeocode(query), (address, code) -> {
            if (listener != null) listener.onRegeocodeSearched(address == null ? null : new RegeocodeResult(query, address), code);
        });
    }

    public final void getFromLocationNameAsyn(GeocodeQuery query) {
        SearchServer.async(() -> geocode(query), (addresses, code) -> {
            if (listener != null) listener.onGeocodeSearched(addresses == null ? null : new GeocodeResult(query, addresses), code);
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        Map<String, String> params = new LinkedHashMap<>();
        // The query's coordinate type is not read here, so a GeocodeSearch.GPS point is sent as
        // given, while the SDK takes GPS coordinates and converts them before the lookup.
        params.put("location", SearchServer.lngLat(query.getPoint()));
        params.put("radius", String.valueOf(Math.round(query.getRadius())));
        JSONObject r = SearchServer.get("geocode/regeo", params).optJSONObject("regeocode");
        JSONObject c = r == null ? null : r.optJSONObject("addressComponent");
        RegeocodeAddress address = new RegeocodeAddress();
        if (c != null) {
            address.setFormatAddress(r.optString("formatted_address"));
            address.setProvince(c.optString("province"));
            address.setCity(c.optString("city"));
            address.setCityCode(c.optString("citycode"));
            address.setDistrict(c.optString("district"));
            address.setAdCode(c.optString("adcode"));
        }
        return address;
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) throws AMapException {
        if (query == null || query.getLocationName() == null || query.getLocationName().trim().isEmpty()) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("address", query.getLocationName());
        params.put("city", query.getCity());
        JSONArray a = SearchServer.get("geocode/geo", params).optJSONArray("geocodes");
        List<GeocodeAddress> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            GeocodeAddress g = new GeocodeAddress();
            g.setFormatAddress(SearchServer.text(o, "formatted_address"));
            g.setProvince(SearchServer.text(o, "province"));
            g.setCity(SearchServer.text(o, "city"));
            g.setDistrict(SearchServer.text(o, "district"));
            g.setAdcode(SearchServer.text(o, "adcode"));
            g.setLevel(SearchServer.text(o, "level"));
            g.setLatLonPoint(SearchServer.point(SearchServer.text(o, "location")));
            out.add(g);
        }
        return out;
    }
}
