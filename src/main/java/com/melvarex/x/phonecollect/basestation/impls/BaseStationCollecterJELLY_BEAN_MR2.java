/*
 * Reads all reported cells with getAllCellInfo and converts them using the inherited MR2 helpers,
 * returning either one station or the whole list. It differs from the MR1 variant only in which
 * helper pair it calls. No refresh is requested, so each call works on the cell data the telephony
 * service currently caches.
 */
package com.melvarex.x.phonecollect.basestation.impls;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.melvarex.x.phonecollect.basestation.AbsBaseStationCollecter;
import com.melvarex.x.phonecollect.entitis.BaseStation;

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BaseStationCollecterJELLY_BEAN_MR2 extends AbsBaseStationCollecter {
    public BaseStationCollecterJELLY_BEAN_MR2(Context context) {
        super(context);
    }

    @Override
    protected void requestCellInfoUpdate(TelephonyManager telephonyManager, TelephonyManager.CellInfoCallback cellInfoCallback) {

    }

    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getBaseStationImpl(TelephonyManager telephonyManager) {
        // Passed on unchecked, so a null or empty list from the service reaches the MR2 helper
        // unchanged.
        List<CellInfo> list = telephonyManager.getAllCellInfo();

        return getFirstSignalFromAllCellInfosMR2(list);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected List<BaseStation> getBaseStationsImpl(TelephonyManager telephonyManager) {
        // A fresh query is made here too rather than reusing a list from an earlier call.
        List<CellInfo> list = telephonyManager.getAllCellInfo();

        return getSignalsFromAllCellInfosMR2(list);
    }
}
