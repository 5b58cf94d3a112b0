package station;

import com.melvarex.x.phonecollect.entitis.BaseStation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cleans collected cell stations before upload: a station without a usable cell identity is
 * dropped, and of several readings of one cell only the newest is kept (first-seen order).
 */
public final class StationFilter {

    private StationFilter() {
    }

    public static List<BaseStation> filter(List<BaseStation> stations) {
        Map<String, BaseStation> byCell = new LinkedHashMap<>();
        if (stations == null) {
            return new ArrayList<>();
        }
        for (BaseStation station : stations) {
            String key = identity(station);
            if (key.isEmpty()) {
                continue;
            }
            BaseStation kept = byCell.get(key);
            if (kept == null || time(station) >= time(kept)) {
                byCell.put(key, station);
            }
        }
        return new ArrayList<>(byCell.values());
    }

    /**
     * The cell's id from the first complete group of ids, in the order the phone-collect library
     * names cells: tac/ci (LTE), tac/nci (NR), lac/cid (GSM, WCDMA), cid/nid/bid and sid/nid/bid
     * (CDMA); "" when no group is complete.
     */
    static String identity(BaseStation s) {
        if (s == null) {
            return "";
        }
        if (valid(s.getTac()) && valid(s.getCi())) {
            return s.getMnc() + "#" + s.getTac() + "#" + s.getCi();
        }
        Long nci = s.getNci();
        if (valid(s.getTac()) && nci != null && nci > 0 && nci != Long.MAX_VALUE) {
            return s.getMnc() + "#" + s.getTac() + "#" + nci;
        }
        if (valid(s.getLac()) && valid(s.getCid())) {
            return s.getMnc() + "#" + s.getLac() + "#" + s.getCid();
        }
        if (valid(s.getCid()) && valid(s.getNid()) && valid(s.getBid())) {
            return s.getMnc() + "#" + s.getCid() + "#" + s.getNid() + "#" + s.getBid();
        }
        if (valid(s.getSid()) && valid(s.getNid()) && valid(s.getBid())) {
            return s.getMnc() + "#" + s.getSid() + "#" + s.getNid() + "#" + s.getBid();
        }
        return "";
    }

    private static boolean valid(Integer id) {
        return id != null && id > 0 && id != Integer.MAX_VALUE;
    }

    private static long time(BaseStation station) {
        Long t = station.getTimestamp();
        return t == null ? 0L : t;
    }
}
