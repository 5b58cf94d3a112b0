/*
 * Reads the current cell signal measurements into one BaseStation and passes them to a
 * BaseStationCollectListener, and offers static helpers that build an identifier string and scale
 * an SINR value. On releases above Android O, getBaseStation calls
 * TelephonyManager.getSignalStrength through reflection. From Q onward it then walks the typed
 * CellSignalStrength entries; before Q it reads SignalStrength's declared fields by name. On O and
 * older it registers a PhoneStateListener and races its first callback against a one-second
 * Handler timeout. Both sides check and then clear a local AtomicBoolean, so the one that runs
 * second does nothing. Failures inside getBaseStation are logged and reported as an empty list.
 */
package com.melvarex.x.phonecollect.basestation;

import android.os.Build;
import android.os.Handler;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.melvarex.x.log.SWLog;
import com.melvarex.x.phonecollect.entitis.BaseStation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class BaseStationHelper {
    
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, which
     * is the thread making the first getInstance call; that thread must have a Looper, and every
     * timeout runs on it.
     */
    private Handler mHandler = new Handler();
    private AtomicBoolean collecting = new AtomicBoolean(false);

    private BaseStationHelper() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the singleton is created
     * lazily and once under the JVM's class-initialisation lock.
     */
    private static class Instance{
        private static BaseStationHelper instance = new BaseStationHelper();
    }

    static BaseStationHelper getInstance(){
        return Instance.instance;
    }

    /**
     * Returns true only for a non-empty list whose every element is non-null and between 1 and
     * Integer.MAX_VALUE - 1, where MAX_VALUE is Android's "unavailable" marker; for example [0, 5]
     * fails and [4660, 1] passes.
     */
    public static boolean isValid(List<Integer> ids) {
        if (ids == null || ids.isEmpty()) return false;
        for (Integer id : ids) {
            // Null is checked first because the comparisons below unbox the Integer and would
            // throw on null.
            if (id == null) return false;
            if (id == Integer.MAX_VALUE || id <= 0) return false;
        }
        return true;
    }

    /**
     * Tries four ID combinations in a fixed order, and the first whose IDs all pass isValid wins;
     * the MNC is prefixed without any check and parts are joined with '#'. For example tac=4660
     * and ci=1 give mnc + "#4660#1". If no combination passes, it returns "".
     */
    public static String convertToUuid(BaseStation baseStation) {
        if (baseStation == null) return "";
        ArrayList<Integer> list = new ArrayList<>();
        list.add(baseStation.getTac());
        list.add(baseStation.getCi());
        if (isValid(list)) {
            return baseStation.getMnc() + "#" + baseStation.getTac() + "#" + baseStation.getCi();
        }
        // The list is reused, so it must be cleared before each new combination or the earlier IDs
        // would be validated again.
        list.clear();
        list.add(baseStation.getLac());
        list.add(baseStation.getCid());
        if (isValid(list)) {
            return baseStation.getMnc() + "#" + baseStation.getLac() + "#" + baseStation.getCid();
        }
        // The third combination pairs cid with nid and bid, so a record that has a valid cid but
        // failed the lac check can still match here.
        list.clear();
        list.add(baseStation.getCid());
        list.add(baseStation.getNid());
        list.add(baseStation.getBid());
        if (isValid(list)) {
            return baseStation.getMnc() + "#" + baseStation.getCid() + "#" + baseStation.getNid() + "#" + baseStation.getBid();
        }
        list.clear();
        list.add(baseStation.getSid());
        list.add(baseStation.getNid());
        list.add(baseStation.getBid());
        if (isValid(list)) {
            return baseStation.getMnc() + "#" + baseStation.getSid() + "#" + baseStation.getNid() + "#" + baseStation.getBid();
        }
        return "";
    }

    /**
     * Huawei and Honor brands with -30 < rssnr <= 40 get the value unchanged; any other value
     * within ±500 is divided by ten. Examples: 125 becomes 12.5, 20 on a Huawei stays 20.0, and
     * 600 falls through as 600.0.
     */
    public static Float formatSinr(int rssnr){
        try {
            boolean isHuawei = Build.BRAND.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Honor");
            if (rssnr <= 40 && rssnr > -30 && isHuawei) {
                return (float) rssnr;
            }else if (rssnr <= 500 && rssnr >= -500) {
                return (float) rssnr / 10f;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached for values outside ±500 or when the brand check throws, and returns the raw
        // value as a float.
        return (float) rssnr;
    }

    /**
     * Copies the fields of the runtime subtype; null or an unlisted subtype leaves baseStation
     * untouched. Because it is called once per list entry, and every branch writes level, the
     * level left at the end comes from the last recognised entry.
     */
    private void parseSignalStrength(BaseStation baseStation, CellSignalStrength signalStrength){
        if (signalStrength!=null){
            if (signalStrength instanceof CellSignalStrengthLte){
                CellSignalStrengthLte cellSignalStrengthLte = (CellSignalStrengthLte) signalStrength;
                baseStation.setCqi(cellSignalStrengthLte.getCqi());
                baseStation.setRsrp(cellSignalStrengthLte.getRsrp());
                baseStation.setRsrq(cellSignalStrengthLte.getRsrq());
                baseStation.setRssnr(cellSignalStrengthLte.getRssnr());
                baseStation.setLevel(cellSignalStrengthLte.getLevel());
                baseStation.setRssi(cellSignalStrengthLte.getRssi());
            }else if (signalStrength instanceof CellSignalStrengthGsm){
                CellSignalStrengthGsm cellSignalStrengthGsm = (CellSignalStrengthGsm) signalStrength;
                baseStation.setdBm(cellSignalStrengthGsm.getDbm());
                baseStation.setLevel(cellSignalStrengthGsm.getLevel());
            }else if (signalStrength instanceof CellSignalStrengthWcdma){
                CellSignalStrengthWcdma cellSignalStrengthWcdma = (CellSignalStrengthWcdma) signalStrength;
                baseStation.setdBm(cellSignalStrengthWcdma.getDbm());
                baseStation.setLevel(cellSignalStrengthWcdma.getLevel());
            }else if (signalStrength instanceof CellSignalStrengthCdma){
                CellSignalStrengthCdma cellSignalStrengthCdma = (CellSignalStrengthCdma) signalStrength;
                baseStation.setCdmaDbm(cellSignalStrengthCdma.getCdmaDbm());
                baseStation.setCdmaEcio(cellSignalStrengthCdma.getCdmaEcio());
                baseStation.setEvdoDbm(cellSignalStrengthCdma.getEvdoDbm());
                baseStation.setEvdoEcio(cellSignalStrengthCdma.getEvdoEcio());
                baseStation.setEvdoSnr(cellSignalStrengthCdma.getEvdoSnr());
                baseStation.setLevel(cellSignalStrengthCdma.getLevel());
            }else if (signalStrength instanceof CellSignalStrengthNr){
                CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr)signalStrength;
                baseStation.setCsiRsrp(cellSignalStrengthNr.getCsiRsrp());
                baseStation.setCsiRsrq(cellSignalStrengthNr.getCsiRsrq());
                baseStation.setCsiSinr(cellSignalStrengthNr.getCsiSinr());
                baseStation.setSsRsrp(cellSignalStrengthNr.getSsRsrp());
                baseStation.setSsRsrq(cellSignalStrengthNr.getSsRsrq());
                baseStation.setSsSinr(cellSignalStrengthNr.getSsSinr());
                baseStation.setLevel(cellSignalStrengthNr.getLevel());
            }
        }
    }

    /**
     * getDeclaredFields sees only the runtime class's own fields, not inherited ones. Non-Number
     * fields are skipped, and names match case-insensitively. Sentinel values are filtered before
     * each setter. An exception stops the loop but keeps the values already set.
     */
    private void reflectField(BaseStation baseStation, SignalStrength signalStrength){
        try {
            Class clazz = signalStrength.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                Object value = field.get(signalStrength);
                if (value instanceof Number) {
                    Number number = (Number) value;
                    if (name.equalsIgnoreCase("mltesignalstrength")) {
                        int signal = number.intValue();
                        // 99, -1 and MAX_VALUE are treated as "no reading" and leave the previous
                        // value in place.
                        if (signal != 99 && signal != -1 && signal != Integer.MAX_VALUE) {
                            baseStation.setSignalStrength(signal);
                        }
                    }
                    if (name.equalsIgnoreCase("mltersrp")) {
                        int rsrp = number.intValue();
                        // Zero counts as no reading for RSRP and RSRQ as well.
                        if (rsrp != Integer.MAX_VALUE && rsrp!=0) {
                            baseStation.setRsrp(number.intValue());
                        }
                    }
                    if (name.equalsIgnoreCase("mltersrq")) {
                        int rsrq = number.intValue();
                        if (rsrq!=Integer.MAX_VALUE && rsrq!=0) {
                            baseStation.setRsrq(number.intValue());
                        }
                    }
                    if (name.equalsIgnoreCase("mlterssnr")) {
                        if (number.intValue() != Integer.MAX_VALUE) {
                            baseStation.setRssnr(number.intValue());
                        }
                    }
                    if (name.equalsIgnoreCase("mltecqi")) {
                        int cqi = number.intValue();
                        if (cqi != Integer.MAX_VALUE && cqi != -1) {
                            baseStation.setCqi(number.intValue());
                        }
                    }
                    // The GSM value only fills an empty slot, and the LTE branch overwrites
                    // without checking, so a valid LTE value wins whatever order the fields are
                    // returned in.
                    if (name.equalsIgnoreCase("mgsmsignalstrength")) {
                        Integer mltesignalstrength = baseStation.getSignalStrength();
                        int gsmsignalstrength = number.intValue();
                        if (mltesignalstrength == null && gsmsignalstrength != 99 && gsmsignalstrength != -1 && gsmsignalstrength != Integer.MAX_VALUE) {
                            baseStation.setSignalStrength(gsmsignalstrength);
                        }
                    }
                    if (name.equalsIgnoreCase("mgsmbiterrorrate")) {
                        int gsmbiterrorrate = number.intValue();
                        if (gsmbiterrorrate != 99 && gsmbiterrorrate != -1 && gsmbiterrorrate != Integer.MAX_VALUE) {
                            baseStation.setBitErrorRate(gsmbiterrorrate);
                        }
                    }
                    // For CDMA and EVDO, -120 (dBm), -160 (Ec/Io) and -1 are rejected as no
                    // reading.
                    if (name.equalsIgnoreCase("mcdmadbm")) {
                        int cdmadbm = number.intValue();
                        if (cdmadbm != -120 && cdmadbm != -1){
                            baseStation.setCdmaDbm(number.intValue());
                        }
                    }
                    if (name.equalsIgnoreCase("mcdmaecio")) {
                        int cdmaecio = number.intValue();
                        if (cdmaecio != -160 && cdmaecio != -1) {
                            baseStation.setCdmaEcio(number.intValue());
                        }
                    }
                    if (name.equalsIgnoreCase("mevdodbm")) {
                        int evdodbm = number.intValue();
                        if (evdodbm != -120 && evdodbm != -1) {
                            baseStation.setEvdoDbm(number.intValue());
                        }
                    }
                    if (name.equalsIgnoreCase("mevdoecio")) {
                        int evdoecio = number.intValue();
                        if (evdoecio != -160 && evdoecio != -1) {
                            baseStation.setEvdoEcio(number.intValue());
                        }
                    }
                    if (name.equalsIgnoreCase("mevdosnr")) {
                        if (number.intValue() != -1) {
                            baseStation.setEvdoSnr(number.intValue());
                        }
                    }
                    // WCDMA signal strength and RSCP ASU are copied with no sentinel filtering.
                    if (name.equalsIgnoreCase("mwcdmasignalstrength")) {
                        baseStation.setWcdmaSignalStrength(number.intValue());
                    }
                    if (name.equalsIgnoreCase("mwcdmarscpasu")) {
                        baseStation.setWcdmaRscpAsu(number.intValue());
                    }
                    if (name.equalsIgnoreCase("mwcdmarscp")) {
                        if (number.intValue() != Integer.MAX_VALUE) {
                            baseStation.setWcdmaRscp(number.intValue());
                        }
                    }
                }
            }
        }catch (Exception exception){
            SWLog.tag("e").w(exception, "reflectField fail");
        }
    }

    /**
     * A null listener returns without reporting. The lock is held only until this method returns,
     * and on the listener path it returns right after registering, so the later callback runs
     * outside the lock.
     */
    synchronized void getBaseStation(final TelephonyManager telephonyManager,final BaseStationCollectListener baseStationCollectListener){
        if (baseStationCollectListener == null) return;
        try {
            final ArrayList<BaseStation> baseStationList = new ArrayList<>();
            final BaseStation baseStation = new BaseStation();
            // Strictly greater than O, so API level O itself takes the listener path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // getDeclaredMethod searches only the runtime class; if that class doesn't declare
                // the method, NoSuchMethodException reaches the catch below, which reports an
                // empty list.
                Method getSignalStrengthMethod = telephonyManager.getClass().getDeclaredMethod("getSignalStrength");
                getSignalStrengthMethod.setAccessible(true);
                SignalStrength signalStrength = (SignalStrength) getSignalStrengthMethod.invoke(telephonyManager);
                // A null result is reported at once as an empty list.
                if (signalStrength==null){
                    baseStationCollectListener.onCollected(baseStationList);
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    List<CellSignalStrength> cellSignalStrengthList = signalStrength.getCellSignalStrengths();
                    for (CellSignalStrength cellSignalStrength : cellSignalStrengthList) {
                        parseSignalStrength(baseStation, cellSignalStrength);
                    }
                }else {
                    reflectField(baseStation, signalStrength);
                }
                // All entries were merged into this single BaseStation, so the list holds at most
                // one element.
                baseStationList.add(baseStation);
                baseStationCollectListener.onCollected(baseStationList);
            }else {
                // Wait for a signal strength update; report an empty list if none arrives in time
                final AtomicBoolean collecting = new AtomicBoolean(true);
                // A one-element array lets the timeout runnable reach the listener that is created
                // after it.
                final PhoneStateListener[] listenerHolder = new PhoneStateListener[1];
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // On timeout the runnable clears the flag, unregisters the listener if one
                        // was set and reports an empty list.
                        if (collecting.get()){
                            collecting.set(false);
                            if (listenerHolder[0] != null) telephonyManager.listen(listenerHolder[0], PhoneStateListener.LISTEN_NONE);
                            ArrayList<BaseStation> baseStationList = new ArrayList<>();
                            baseStationCollectListener.onCollected(baseStationList);
                        }
                    }
                };
                // The timeout is posted before registration, so it is already pending by the time
                // an update can arrive.
                startTimeOut(runnable);
                // The assignment inside the argument stores the listener in the holder before
                // listen runs.
                telephonyManager.listen(listenerHolder[0] = new PhoneStateListener(){
                    @Override
                    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                        super.onSignalStrengthsChanged(signalStrength);
                        // Updates that arrive after the timeout or after the first report are
                        // ignored.
                        if (!collecting.get()) return;
                        // Cancelling the pending timeout keeps it from reporting a second, empty
                        // result.
                        mHandler.removeCallbacks(runnable);
                        collecting.set(false);
                        // 停止信号监听
                        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                        // A fresh list is reported, holding the BaseStation created before the
                        // branch.
                        reflectField(baseStation, signalStrength);
                        ArrayList<BaseStation> baseStationList = new ArrayList<>();
                        baseStationList.add(baseStation);
                        baseStationCollectListener.onCollected(baseStationList);
                    }
                }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } catch (Exception e) {
            // Reflection and telephony errors become an empty list, so the caller always gets a
            // result once the listener is non-null.
            SWLog.tag("e").w(e, "getBaseStation fail");
            baseStationCollectListener.onCollected(new ArrayList<BaseStation>());
        }
    }

    /**
     * Calls the public getRscp by reflection and unboxes its result. It returns MAX_VALUE for a
     * null argument or for any of the three caught reflection failures.
     */
    private static int getRscp(CellSignalStrengthWcdma cellSignalStrengthWcdma) {
        if (cellSignalStrengthWcdma == null) {
            return Integer.MAX_VALUE;
        }
        try {
            Class clazz = cellSignalStrengthWcdma.getClass();
            Method method = clazz.getMethod("getRscp");
            return (int) method.invoke(cellSignalStrengthWcdma);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * The one-second delay runs on mHandler's Looper thread.
     */
    private void startTimeOut(Runnable runnable){
        mHandler.postDelayed(runnable, 1000);
    }
}
