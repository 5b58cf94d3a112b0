// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.help.Inputtips: input tips for a keyword,
// asked of the backend stand-in (amap/v3/assistant/inputtips: the places and shops whose names hold the keyword, in
// the query's city when it keeps to it); the answer comes later on the main thread, as the SDK's.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        InputtipsQuery q = query;
        SearchServer.async(() -> requestInputtips(q), (tips, code) -> {
            if (listener != null) listener.onGetInputtips(tips == null ? new ArrayList<>() : tips, code);
        });
    }

    private static List<Tip> requestInputtips(InputtipsQuery q) throws AMapException {
        if (q == null || q.getKeyword() == null || q.getKeyword().trim().isEmpty()) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", q.getKeyword());
        params.put("city", q.getCity());
        params.put("citylimit", String.valueOf(q.getCityLimit()));
        JSONArray a = SearchServer.get("assistant/inputtips", params).optJSONArray("tips");
        List<Tip> tips = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            Tip tip = new Tip();
            tip.setID(SearchServer.text(o, "id"));
            tip.setName(SearchServer.text(o, "name"));
            tip.setDistrict(SearchServer.text(o, "district"));
            tip.setAdcode(SearchServer.text(o, "adcode"));
            tip.setAddress(SearchServer.text(o, "address"));
            tip.setPostion(SearchServer.point(SearchServer.text(o, "location")));
            tips.add(tip);
        }
        return tips;
    }
}
