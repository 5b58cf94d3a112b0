// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.poisearch.PoiResult: one page of places
// found by a PoiSearch, with its query, bound and page count.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {
    private final PoiSearch.Query query;
    private final PoiSearch.SearchBound bound;
    private final int pageCount;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, int pageCount, ArrayList<PoiItem> pois) {
        this.query = query;
        this.bound = bound;
        this.pageCount = pageCount;
        this.pois = pois;
    }

    public final PoiSearch.Query getQuery() {
        return query;
    }

    public final PoiSearch.SearchBound getBound() {
        return bound;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final ArrayList<PoiItem> getPois() {
        return pois;
    }
}
