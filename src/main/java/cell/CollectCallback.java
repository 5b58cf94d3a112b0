package cell;

import com.melvarex.x.phonecollect.entitis.BaseStation;

import java.util.List;

/**
 * Receives the cell stations one collection round of {@link CellCollector} read.
 */
public interface CollectCallback {
    void onCollectFinished(List<BaseStation> baseStationList);
}
