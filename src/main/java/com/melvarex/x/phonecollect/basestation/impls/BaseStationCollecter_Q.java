/*
 * Reads the cached cell list with getAllCellInfo and converts it through the inherited Q helpers,
 * for one station or for all of them. Unlike the older variants, it can also ask the telephony
 * service for a fresh scan, whose result arrives later through the supplied callback on the main
 * thread. The reading methods do not wait for that callback, so a read made right after a refresh
 * request may still see old data.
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

@TargetApi(Build.VERSION_CODES.Q)
public class BaseStationCollecter_Q extends AbsBaseStationCollecter {
    public BaseStationCollecter_Q(Context context) {
        super(context);
    }

    @Override
    protected void requestCellInfoUpdate(TelephonyManager telephonyManager, TelephonyManager.CellInfoCallback cellInfoCallback) {
        // Uses the context held by the base class; its main executor runs the callback on the main
        // thread, so the callback must not block.
        telephonyManager.requestCellInfoUpdate(mContext.getMainExecutor(), cellInfoCallback);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected BaseStation getBaseStationImpl(TelephonyManager telephonyManager) {
        // Returns the cached list immediately; it does not wait for any refresh started above.
        List<CellInfo> list = telephonyManager.getAllCellInfo();

        return getFirstSignalFromAllCellInfosQ(list);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected List<BaseStation> getBaseStationsImpl(TelephonyManager telephonyManager) {
        List<CellInfo> list = telephonyManager.getAllCellInfo();

        return getSignalsFromAllCellInfosQ(list);
    }
}
