/*
 * Converts the full cell-info list that the telephony service reports into BaseStation records
 * through the inherited MR1 helpers, for the single-station and the list query alike. Each query
 * calls getAllCellInfo afresh, and requestCellInfoUpdate does nothing here, so nothing is
 * refreshed before a read and the two queries may see different snapshots.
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

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class BaseStationCollecterJELLY_BEAN_MR1 extends AbsBaseStationCollecter {

    public BaseStationCollecterJELLY_BEAN_MR1(Context context) {
        super(context);
    }
    @Override
    protected void requestCellInfoUpdate(TelephonyManager telephonyManager, TelephonyManager.CellInfoCallback cellInfoCallback) {

    }

    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getBaseStationImpl(TelephonyManager telephonyManager) {
        // The list is handed on without a null or empty check; the inherited helper receives it
        // exactly as the service returned it.
        List<CellInfo> list = telephonyManager.getAllCellInfo();

        return getFirstSignalFromAllCellInfosMR1(list);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected List<BaseStation> getBaseStationsImpl(TelephonyManager telephonyManager) {
        // Queried separately from getBaseStationImpl, so two calls in a row can disagree if cells
        // change between them.
        List<CellInfo> list = telephonyManager.getAllCellInfo();

        return getSignalsFromAllCellInfosMR1(list);
    }
}
