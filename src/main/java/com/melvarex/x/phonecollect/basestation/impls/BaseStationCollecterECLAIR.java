/*
 * Reads the serving cell through the older single-location telephony call and turns it into a
 * BaseStation using the inherited getSignal converter, then stamps it with the current wall-clock
 * time. Neighbouring cells are never reported, and no refresh is ever requested, so each read
 * reflects whatever the telephony service already holds.
 */
package com.melvarex.x.phonecollect.basestation.impls;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import com.melvarex.x.phonecollect.basestation.AbsBaseStationCollecter;
import com.melvarex.x.phonecollect.entitis.BaseStation;

import java.util.Collections;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class BaseStationCollecterECLAIR extends AbsBaseStationCollecter {

    public BaseStationCollecterECLAIR(Context context) {
        super(context);
    }

    @Override
    protected void requestCellInfoUpdate(TelephonyManager telephonyManager, TelephonyManager.CellInfoCallback cellInfoCallback) {

    }

    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getBaseStationImpl(TelephonyManager telephonyManager) {
        CellLocation cellLocation = telephonyManager.getCellLocation();
        BaseStation info = getSignal(cellLocation);
        // Only a converted station gets a timestamp; a null from getSignal is returned as is.
        if (info != null) {
            info.setTimestamp(System.currentTimeMillis());
        }
        return info;
    }

    @Override
    protected List<BaseStation> getBaseStationsImpl(TelephonyManager telephonyManager) {
        // Collections.emptyList is immutable, so callers that add to it get an exception.
        return Collections.emptyList();
    }
}
