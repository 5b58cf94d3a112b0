/*
 * Callback interface that receives each collected list of base stations.
 */
package com.melvarex.x.phonecollect.basestation;

import com.melvarex.x.phonecollect.entitis.BaseStation;

import java.util.List;

public interface BaseStationCollectListener {
     void onCollected(List<BaseStation> baseStationList);
}
