// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.poisearch.PoiSearch: place search asked of
// the backend stand-in: with a SearchBound, the places and shops within its radius of its centre whose names hold the
// keyword (any, for an empty one), nearest first with their distance (amap/v3/place/around); without one, those whose
// names hold the keyword, in the query's city when it names one (amap/v3/place/text). One page (from 1, pageSize a
// page, 20 unless set) answers later on the main thread through the listener, as the SDK's (code 1000 on success).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchServer;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A keyword, a place type and a city (name or code), and the page asked for. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String queryString, String category) {
            this(queryString, category, null);
        }

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle: its centre and radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        SearchServer.async(() -> search(q, b), (result, code) -> {
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }

    private static PoiResult search(Query q, SearchBound b) throws AMapException {
        if (q == null || (b != null && b.getCenter() == null)) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        int page = Math.max(1, q.getPageNum()), size = q.getPageSize() > 0 ? q.getPageSize() : 20;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", q.getQueryString() == null ? "" : q.getQueryString());
        params.put("page", String.valueOf(page));
        params.put("offset", String.valueOf(size));
        JSONObject answer;
        if (b != null) {
            params.put("location", SearchServer.lngLat(b.getCenter()));
            params.put("radius", String.valueOf(b.getRange()));
            answer = SearchServer.get("place/around", params);
        } else {
            params.put("city", q.getCity());
            answer = SearchServer.get("place/text", params);
        }
        int count = answer.optInt("count", 0);
        return new PoiResult(q, b, (count + size - 1) / size, SearchServer.pois(answer));
    }
}
