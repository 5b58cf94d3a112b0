/*
 * Turns Android telephony cell data into BaseStation records, either one record returned directly
 * or a list delivered through a BaseStationCollectListener. Each CellInfo goes through a chain of
 * converters: getSignalQ reads NR cells and otherwise passes the same object to getSignalMR2
 * (WCDMA), which falls back to getSignalMR1 (GSM, LTE, CDMA). For lists, signal readings from
 * BaseStationHelper are gathered first. The cell list is built next, and combineBaseStations then
 * adds carrier name, SIM slot and missing signal fields to registered cells, based on the active
 * SIM count. Subclasses supply the three abstract hooks, and the constructor's context is shared
 * throughout.
 */
package com.melvarex.x.phonecollect.basestation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.melvarex.x.log.SWLog;
import com.melvarex.x.phonecollect.entitis.BaseStation;
import com.melvarex.x.phonecollect.permission.PermissionDeniedListener;
import com.melvarex.x.phonecollect.permission.Permissions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses decide how cells are read through getBaseStationImpl, getBaseStationsImpl and
 * requestCellInfoUpdate. The final public methods wrap those hooks with permission checks,
 * fallbacks and merging, and the protected converters are available to subclasses for building
 * results from raw CellInfo lists.
 */
public abstract class AbsBaseStationCollecter {

    /**
     * Type codes stored in BaseStation.type.
     */
    private static final int NETWORK_TYPE_GSM = 1;
    private static final int NETWORK_TYPE_CDMA = 2;
    private static final int NETWORK_TYPE_WCDMA = 3;
    /**
     * The LTE value 4 is what single-SIM selection prefers, and 4 or 5 decides which NR/LTE signal
     * fields setSignalForStation copies.
     */
    private static final int NETWORK_TYPE_LTE = 4;
    private static final int NETWORK_TYPE_NR = 5;

    /**
     * Context from the constructor. getMccAndMnc, the subscription count in combineBaseStations
     * and the target SDK check in getBaseStations all use it, not the context passed to the public
     * methods.
     */
    protected Context mContext;

    public AbsBaseStationCollecter(Context context) {
        this.mContext = context;
    }

    /**
     * 合并基站数据，按SIM卡数量补充运营商和信号信息
     */
    @SuppressLint({"MissingPermission"})
    private void combineBaseStations(List<BaseStation> signals, List<BaseStation> baseStations, BaseStationCollectListener listener) {
        // Any exception from the SIM lookups or the merging lands in the catch below, which
        // reports the list as it stands.
        try {
            // An empty or null cell list ends collection with a fresh empty list, so this method
            // never hands null to the listener.
            if (baseStations == null || baseStations.isEmpty()) {
                listener.onCollected(new ArrayList<>());
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) this.mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                //获取可用sim卡数量
                int activeSubscriptionInfoCount = subscriptionManager != null ? subscriptionManager.getActiveSubscriptionInfoCount() : 1;
                // A missing SubscriptionManager counts as one SIM. Counts of zero or below also
                // take the single-SIM branch, so only two or more active subscriptions reach the
                // dual-SIM path.
                if (activeSubscriptionInfoCount == 1) {
                    getBaseStationFromOneSimCard(this.mContext, listener, baseStations, signals);
                    return;
                } else if (activeSubscriptionInfoCount >= 2) {
                    getBaseStationFromTwoSimCard(this.mContext, listener, baseStations, signals);
                    return;
                } else {
                    getBaseStationFromOneSimCard(this.mContext, listener, baseStations, signals);
                    return;
                }
            }
            // Below API 22 there is no SubscriptionManager, so the device is always handled as
            // single-SIM.
            getBaseStationFromOneSimCard(this.mContext, listener, baseStations, signals);
        } catch (Exception e) {
            SWLog.tag("e").w(e, "combineBaseStations failed");
            // On failure the uncombined list goes out unchanged, or an empty list when none was
            // given.
            listener.onCollected(baseStations == null ? new ArrayList<>() : baseStations);
        }

    }

    /**
     * Merges the freshly requested cells (cellInfos) with the cached ones (allCellInfos), each
     * converted through getSignalQ. When one side is null or empty, the other side's conversion is
     * the whole result.
     */
    @TargetApi(29)
    private List<BaseStation> combineCellInfo(List<CellInfo> cellInfos, List<CellInfo> allCellInfos) {
        if (cellInfos == null || cellInfos.isEmpty()) {
            List<BaseStation> list = getSignalsFromAllCellInfosQ(allCellInfos);
            return (list == null) ? new ArrayList<>() : list;
        } else {
            if (allCellInfos == null || allCellInfos.isEmpty()) {
                return getSignalsFromAllCellInfosQ(cellInfos);
            } else {
                // A LinkedHashMap keyed by BaseStationHelper.convertToUuid keeps insertion order
                // and drops duplicates. Fresh cells go in first, then cached cells only when their
                // key is new. Example: fresh A,B and cached B2,C where B2 shares B's key yield
                // A,B,C, keeping B's fresh data.
                HashMap<String, BaseStation> map = new LinkedHashMap<>();
                List<BaseStation> list1 = getSignalsFromAllCellInfosQ(cellInfos);
                List<BaseStation> list2 = getSignalsFromAllCellInfosQ(allCellInfos);
                for (BaseStation baseStation1 : list1)
                    map.put(BaseStationHelper.convertToUuid(baseStation1), baseStation1);
                for (BaseStation baseStation1 : list2) {
                    String str = BaseStationHelper.convertToUuid(baseStation1);
                    if (!map.containsKey(str))
                        map.put(str, baseStation1);
                }
                Collection<BaseStation> collection = map.values();
                // A new ArrayList is returned so the SIM handlers can later call set on it.
                return new ArrayList(collection);
            }
        }
    }

    /**
     * 单卡时，获取基站数据
     */
    private void getBaseStationFromOneSimCard(Context context, BaseStationCollectListener listener, List<BaseStation> baseStations, List<BaseStation> signals) {
        // Carrier name stays empty and slot index stays -1 when the subscription list is
        // unavailable or empty; both are still written onto the chosen cell below.
        String str = "";
        int slotIndex = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                List<SubscriptionInfo> list = subscriptionManager.getActiveSubscriptionInfoList();
                if (list != null && !list.isEmpty()) {
                    // Only the first active subscription is consulted.
                    SubscriptionInfo subscriptionInfo = list.get(0);
                    str = getCarrierNamefromSubscriptionInfo(subscriptionInfo);
                    slotIndex = subscriptionInfo.getSimSlotIndex();
                }
            } catch (Exception exception) {
                // A lookup failure, such as a SecurityException or a null manager, is only logged,
                // and the cell still gets the empty defaults.
                SWLog.tag("e").w("getSubscriptionInfo fail");
            }
        }
        // Only cells reported as registered are candidates; if there are none, the full list is
        // reported untouched.
        List<BaseStation> registerBaseStations = getRegisterBaseStations(baseStations);
        if (registerBaseStations == null || registerBaseStations.isEmpty()) {
            listener.onCollected(baseStations);
            return;
        }
        BaseStation baseStation1 = null;
        // 有多个注册基站时，优先选择LTE基站
        if (registerBaseStations.size() >= 2) {
            // With two or more registered cells, the first LTE one (type 4) wins; for example,
            // registered GSM then LTE picks the LTE cell. With no LTE match, or a single
            // registered cell, the first registered cell is used below.
            Iterator<BaseStation> iterator = registerBaseStations.iterator();
            while (iterator.hasNext()) {
                BaseStation baseStation = iterator.next();
                if (baseStation.getType().intValue() == NETWORK_TYPE_LTE) {
                    baseStation1 = baseStation;
                    break;
                }
            }
        }
        if (baseStation1 == null)
            baseStation1 = registerBaseStations.get(0);

        // baseStation2 is the same object held in baseStations, so these setters already change
        // the list entry.
        BaseStation baseStation2 = baseStation1;
        baseStation2.setCarrierName(str.toString());
        baseStation2.setSimSlotIndex(slotIndex);
        // Only the first signal reading is applied, and only to fields the cell has not filled
        // itself.
        if (signals != null && !signals.isEmpty())
            setSignalForStation(baseStation2, signals.get(0));
        // indexOf finds the chosen cell in the original list, and set writes it back at that
        // position, leaving the list order unchanged.
        int i = baseStations.indexOf(baseStation2);
        baseStations.set(i, baseStation2);
        listener.onCollected(baseStations);
    }

    /**
     * 双卡时，获取基站数据
     */
    @SuppressLint({"MissingPermission"})
    private void getBaseStationFromTwoSimCard(Context context, final BaseStationCollectListener listener, List<BaseStation> baseStations, List<BaseStation> signals) {
        // list1 is kept beyond the try block because the one-registered-cell case below searches
        // it for a carrier name.
        List<SubscriptionInfo> list1 = null;
        SubscriptionInfo subscriptionInfo1 = null;
        SubscriptionInfo subscriptionInfo2 = null;
        int insertSlot = -1;
        int removeSlot = -1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                list1 = (subscriptionManager != null) ? subscriptionManager.getActiveSubscriptionInfoList() : null;
                // At least two subscriptions are needed. Otherwise both SubscriptionInfo values
                // stay null and both slots stay -1, so the later fill-ins give empty carrier names
                // and slot -1.
                if (list1 != null && !list1.isEmpty() && list1.size() >= 2) {
                    //如果第一个sim卡的index（概念上） 为0，认为是主卡
                    if (list1.get(0).getSimSlotIndex() == 0) {
                        subscriptionInfo1 = list1.get(0);
                        subscriptionInfo2 = list1.get(1);
                    } else {
                        subscriptionInfo1 = list1.get(1);
                        subscriptionInfo2 = list1.get(0);
                    }
                    insertSlot = subscriptionInfo1.getSimSlotIndex();
                    removeSlot = subscriptionInfo2.getSimSlotIndex();
                }
            } catch (Exception exception) {
                SWLog.tag("e").w("getSubscriptionInfo fail");
            }
        }

        List<BaseStation> registerBaseStations = getRegisterBaseStations(baseStations);
        if (registerBaseStations == null || registerBaseStations.isEmpty()) {
            listener.onCollected(baseStations);
            return;
        }

        BaseStation master = null; // 主卡
        BaseStation secondary = null; // 副卡

        // Registered cells are paired with SIMs by list position: with two, the first is master
        // and the second is secondary.
        if (registerBaseStations.size() == 2) {
            master = registerBaseStations.get(0);
            secondary = registerBaseStations.get(1);
        } else if (registerBaseStations.size() == 3) {
            master = registerBaseStations.get(0);
            BaseStation middle = registerBaseStations.get(1);
            secondary = registerBaseStations.get(2);
            if (CellInfoCdma.class.getSimpleName().equals(master.getBaseStationType())) {
                master = middle;
            } else if (CellInfoCdma.class.getSimpleName().equals(secondary.getBaseStationType())) {
                secondary = middle;
            } else if (!CellInfoCdma.class.getSimpleName().equals(middle.getBaseStationType())) {
                SWLog.tag("e").w("出现其他SIM基站情况 1");
                secondary = null;
                master = null;
            }
        } else if (registerBaseStations.size() == 1) {
            master = registerBaseStations.get(0);
            if (list1 != null) {
                Iterator<SubscriptionInfo> iterator = list1.iterator();
                while (iterator.hasNext()) {
                    SubscriptionInfo subscriptionInfo = iterator.next();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !subscriptionInfo.getCarrierName().equals("无服务")) {
                        master.setCarrierName(getCarrierNamefromSubscriptionInfo(subscriptionInfo));
                        break;
                    }
                }
            }
            secondary = null;
        } else {
            // Four or more registered cells are not paired at all; only the log entry is added and
            // the list is reported unmodified.
            SWLog.tag("e").w("出现其他SIM基站情况 2");
            secondary = null;
            master = null;
        }
        // Carrier name and slot are filled only when the cell has no carrier name yet. In the
        // one-cell case, if the loop above already set a name, the slot index is left as it was.
        if (master != null && TextUtils.isEmpty(master.getCarrierName())) {
            master.setCarrierName(getCarrierNamefromSubscriptionInfo(subscriptionInfo1));
            master.setSimSlotIndex(insertSlot);
        }
        if (secondary != null && TextUtils.isEmpty(secondary.getCarrierName())) {
            secondary.setCarrierName(getCarrierNamefromSubscriptionInfo(subscriptionInfo2));
            secondary.setSimSlotIndex(removeSlot);
        }

        // Both cells take missing fields from the same first reading. setSignalForStation ignores
        // a null cell, so a cleared master or secondary is simply skipped.
        if (signals != null && !signals.isEmpty()) {
            SWLog.tag("e").w("BaseStationHelper getBaseStation with list = " + Arrays.toString(signals.toArray()));
            setSignalForStation(master, signals.get(0));
            setSignalForStation(secondary, signals.get(0));
        } else {
            SWLog.tag("e").w("BaseStationHelper getBaseStation with list = null");
        }
        // Each paired cell is written back at its position in the original list; the setters have
        // already changed these shared objects.
        if (master != null) {
            int masterIndex = baseStations.indexOf(master);
            baseStations.set(masterIndex, master);
        }
        if (secondary != null) {
            int secondaryIndex = baseStations.indexOf(secondary);
            baseStations.set(secondaryIndex, secondary);
        }
        listener.onCollected(baseStations);
    }

    /**
     * Returns the carrier name, or the display name when the carrier name is empty or equals 无服务
     * and a display name exists; otherwise it returns the carrier name as is. Null input or an API
     * level below 22 gives an empty string, never null.
     */
    private String getCarrierNamefromSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        String str = "";
        if (subscriptionInfo == null)
            return str;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CharSequence carrierName = subscriptionInfo.getCarrierName();
            CharSequence result = carrierName;
            if (TextUtils.isEmpty(carrierName) || carrierName.equals("无服务")) {
                CharSequence displayName = subscriptionInfo.getDisplayName();
                result = carrierName;
                if (!TextUtils.isEmpty(displayName))
                    result = displayName;
            }
            str = (result == null) ? "" : result.toString();
        }
        return str;
    }

    /**
     * 获取MCC 和 MNC
     */
    private static int[] getMccAndMnc(Context context) {
        // Null context gives null. The operator code is taken from the network operator, then the
        // SIM operator, then the subscriber id of subscription 0 via reflection. The first three
        // digits are the MCC and the next two the MNC: "31026" gives {310, 26}, and "310260" also
        // gives 26 because the sixth digit is ignored. A code shorter than five characters or
        // non-numeric throws and returns null.
        int[] mccAndMnc = null;
        if (context == null)
            return mccAndMnc;
        mccAndMnc = new int[2];
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = getNetworkOperator(telephonyManager);
        String operator = networkOperator;
        if (TextUtils.isEmpty(networkOperator)) {
            operator = getSimOperator(telephonyManager);
            if (TextUtils.isEmpty(operator))
                operator = getSubscriberId(telephonyManager, 0);
        }
        if (TextUtils.isEmpty(operator))
            return null;
        try {
            String part = operator.substring(0, 3);
            mccAndMnc[0] = Integer.parseInt(part);
            part = operator.substring(3, 5);
            mccAndMnc[1] = Integer.parseInt(part);
            return mccAndMnc;
        } catch (Exception exception) {
            SWLog.tag("e").w(exception, exception.getMessage());
            return null;
        }
    }


    private static String getNetworkOperator(TelephonyManager telephonyManager) {
        return (telephonyManager != null) ? telephonyManager.getNetworkOperator() : null;
    }


    /**
     * 筛选已注册的基站
     */
    private List<BaseStation> getRegisterBaseStations(List<BaseStation> baseStations) {
        // Keeps input order and the same BaseStation objects, so callers can change them and find
        // them again in the source list.
        List<BaseStation> list = new LinkedList<BaseStation>();
        if (baseStations == null || baseStations.isEmpty())
            return list;
        Iterator<BaseStation> iterator = baseStations.iterator();
        while (iterator.hasNext()) {
            BaseStation baseStation = iterator.next();
            if (baseStation.getReg())
                list.add(baseStation);
        }
        return list;
    }

    /**
     * Handles WCDMA cells and otherwise passes the same, possibly already created, object on to
     * getSignalMR1, which covers GSM, LTE and CDMA. An exception here is logged and also ends in
     * the getSignalMR1 fallback.
     */
    private BaseStation getSignalMR2(CellInfo cellInfo, BaseStation baseStationData) {
        try {
            if (baseStationData == null)
                baseStationData = new BaseStation();

            if (cellInfo instanceof CellInfoWcdma) {
                //判断是否驻网
                baseStationData.setReg(cellInfo.isRegistered());
                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                CellIdentityWcdma identityWcdma = cellInfoWcdma.getCellIdentity();
                //3G
                baseStationData.setType(NETWORK_TYPE_WCDMA);
                baseStationData.setMcc(identityWcdma.getMcc());
                baseStationData.setMnc(identityWcdma.getMnc());
                baseStationData.setLac(identityWcdma.getLac());
                baseStationData.setCid(identityWcdma.getCid());
                baseStationData.setPsc(identityWcdma.getPsc());
                // The UARFCN is read only from API 24, where CellIdentityWcdma offers it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    baseStationData.setUarfcn(identityWcdma.getUarfcn());
                }
                CellSignalStrength cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                // Signal fields stay unset when the strength object is null.
                if (cellSignalStrengthWcdma != null) {
                    //ASU
                    baseStationData.setAsuLevel(cellSignalStrengthWcdma.getAsuLevel());
                    //信号等级
                    baseStationData.setLevel(cellSignalStrengthWcdma.getLevel());
                    //信号强度
                    baseStationData.setdBm(cellSignalStrengthWcdma.getDbm());
                }
                SWLog.d("baseStationData = " + baseStationData);
            }
            // A set type means this converter or an earlier one recognised the cell. The class's
            // simple name, such as CellInfoWcdma, is stored as the type label that
            // setSignalForStation and the dual-SIM pairing compare against.
            if (baseStationData.getType() != null) {
                baseStationData.setBaseStationType(cellInfo.getClass().getSimpleName());
                return baseStationData;
            }
        } catch (Exception exception) {
            SWLog.tag("e").w(exception, "getSignalMR2 fail");
        }
        return getSignalMR1(cellInfo, baseStationData);
    }

    private static String getSimOperator(TelephonyManager telephonyManager) {
        return (telephonyManager != null) ? telephonyManager.getSimOperator() : null;
    }

    /**
     * 通过反射获取SubscriberId
     */
    private static String getSubscriberId(TelephonyManager telephonyManager, int subscriptionId) {
        // Calls getSubscriberId(int) through reflection above API 21 and the long variant on API
        // 21. On lower levels, or when the call fails, null is returned, and getMccAndMnc treats
        // that as no code.
        String str = null;
        try {
            Class<?> clazz = Class.forName("android.telephony.TelephonyManager");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Method method = clazz.getMethod("getSubscriberId", new Class[]{int.class});
                return (String) method.invoke(telephonyManager, subscriptionId);
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                Method method = clazz.getMethod("getSubscriberId", new Class[]{long.class});
                return (String) method.invoke(telephonyManager, (long) subscriptionId);
            }
        } catch (Exception exception) {
            SWLog.tag("e").w(exception, exception.getMessage());
        }
        return str;
    }

    /**
     * 为基站补充信号数据
     */
    private void setSignalForStation(BaseStation station, BaseStation signal) {
        // Copies each reading from signal only into fields the station left null, so values the
        // station got from its own CellInfo are never overwritten. A null station or signal does
        // nothing.
        if (signal == null || station == null)
            return;
        // 当前基站信息是4G 5G
        if (station.getType().intValue() == NETWORK_TYPE_NR || station.getType().intValue() == NETWORK_TYPE_LTE) {
            // NR and LTE cells (types 5 and 4) both accept the NR CSI and SS values.
            if (signal.getCsiRsrp() != null && station.getCsiRsrp() == null)
                station.setCsiRsrp(signal.getCsiRsrp());
            if (signal.getCsiRsrq() != null && station.getCsiRsrq() == null)
                station.setCsiRsrq(signal.getCsiRsrq());
            if (signal.getCsiSinr() != null && station.getCsiSinr() == null)
                station.setCsiSinr(signal.getCsiSinr());
            if (signal.getSsRsrp() != null && station.getSsRsrp() == null)
                station.setSsRsrp(signal.getSsRsrp());
            if (signal.getSsRsrq() != null && station.getSsRsrq() == null)
                station.setSsRsrq(signal.getSsRsrq());
            if (signal.getSsSinr() != null && station.getSsSinr() == null)
                station.setSsSinr(signal.getSsSinr());
        }
        // 当前基站信息是4G
        if (station.getType().intValue() == NETWORK_TYPE_LTE) {
            // These fields are LTE only. A copied RSSNR also sets SINR through
            // BaseStationHelper.formatSinr, keeping the two in step.
            if (signal.getRsrp() != null && station.getRsrp() == null)
                station.setRsrp(signal.getRsrp());
            if (signal.getRsrq() != null && station.getRsrq() == null)
                station.setRsrq(signal.getRsrq());
            if (signal.getRssnr() != null && station.getRssnr() == null) {
                station.setRssnr(signal.getRssnr());
                station.setSinr(BaseStationHelper.formatSinr(signal.getRssnr()));
            }
            // RSSI is derived from signal strength as an ASU value, with dBm = 2 × ASU − 113; for
            // example, 20 becomes −73.
            if (station.getRssi() == null && signal.getSignalStrength() != null)
                station.setRssi(signal.getSignalStrength().intValue() * 2 - 113);
        }
        // CQI is copied for any cell type.
        if (signal.getCqi() != null && station.getCqi() == null)
            station.setCqi(signal.getCqi());
        // Bit error rate and the CDMA and WCDMA groups below are chosen by the stored class name,
        // not the type code, so cells labelled with a CellLocation class name never match them.
        if (((CellInfoGsm.class.getSimpleName()).equals(station.getBaseStationType()) || (CellInfoWcdma.class.getSimpleName()).equals(station.getBaseStationType())) && signal.getBitErrorRate() != null && station.getBitErrorRate() == null) {
            station.setBitErrorRate(signal.getBitErrorRate());
        }

        if ((CellInfoCdma.class.getSimpleName()).equals(station.getBaseStationType())) {
            if (signal.getCdmaDbm() != null && station.getCdmaDbm() == null)
                station.setCdmaDbm(signal.getCdmaDbm());
            if (signal.getCdmaEcio() != null && station.getCdmaEcio() == null)
                station.setCdmaEcio(signal.getCdmaEcio());
            if (signal.getEvdoDbm() != null && station.getEvdoDbm() == null)
                station.setEvdoDbm(signal.getEvdoDbm());
            if (signal.getEvdoEcio() != null && station.getEvdoEcio() == null)
                station.setEvdoEcio(signal.getEvdoEcio());
            if (signal.getEvdoSnr() != null && station.getEvdoSnr() == null)
                station.setEvdoSnr(signal.getEvdoSnr());
        }

        if ((CellInfoWcdma.class.getSimpleName()).equals(station.getBaseStationType())) {
            if (signal.getWcdmaSignalStrength() != null && station.getWcdmaSignalStrength() == null)
                station.setWcdmaSignalStrength(signal.getWcdmaSignalStrength());
            if (signal.getWcdmaRscpAsu() != null && station.getWcdmaRscpAsu() == null)
                station.setWcdmaRscpAsu(signal.getWcdmaRscpAsu());
            if (signal.getWcdmaRscp() != null && station.getWcdmaRscp() == null) {
                station.setWcdmaRscp(signal.getWcdmaRscp());
            }
        }
    }

    /**
     * Subclass hook for getBaseStation. A non-null result is returned as is, without a timestamp
     * added here.
     */
    protected abstract BaseStation getBaseStationImpl(TelephonyManager telephonyManager);

    /**
     * Subclass hook giving the cell list when the app's target SDK or the device is below API 29.
     */
    protected abstract List<BaseStation> getBaseStationsImpl(TelephonyManager telephonyManager);

    /**
     * 获取基站数据
     *
     */
    @SuppressLint({"MissingPermission"})
    @TargetApi(17)
    public final BaseStation getBaseStation(Context context, PermissionDeniedListener permissionDeniedListener) {
        // The check covers ACCESS_COARSE_LOCATION, and the denial report lists both location
        // permissions. Returns null when the permission is missing, when the legacy location is
        // neither CDMA nor GSM, or on any exception.
        BaseStation baseStation = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (!Permissions.permissionsCheck(context, new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
                if (permissionDeniedListener != null) {
                    permissionDeniedListener.permissioinDenied("PHONECOLLECT_1", "Get BaseStation needManifest.permission.ACCESS_FINE_LOCATION and Manifest.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                }
                return null;
            }
            baseStation = getBaseStationImpl(telephonyManager);
            if (baseStation != null) {
                return baseStation;
            }
            // Fallback when the subclass finds nothing: the legacy CellLocation is converted by
            // getSignal, and a timestamp is added only on this path.
            CellLocation cellLocation = telephonyManager.getCellLocation();
            baseStation = getSignal(cellLocation);
            if (baseStation != null)
                baseStation.setTimestamp(System.currentTimeMillis());
        } catch (Exception exception) {
            SWLog.tag("e").w(exception, "getBaseStation fail");
        }
        return baseStation;
    }

    /**
     * 获取基站数据
     */
    @SuppressLint({"MissingPermission"})
    public final void getBaseStations(Context context, PermissionDeniedListener permissionDeniedListener, final BaseStationCollectListener baseStationCollectListener) {
        // Once a result has been delivered, later CellInfoCallback calls (repeated onCellInfo, or
        // onError after it) are ignored.
        final AtomicBoolean collected = new AtomicBoolean(false);
        // Without a listener, nothing is collected and nothing is reported.
        if (baseStationCollectListener == null)
            return;
        try {
            if (!Permissions.permissionsCheck(context, new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
                if (permissionDeniedListener != null)
                    permissionDeniedListener.permissioinDenied("PHONECOLLECT_1", "Get BaseStation needManifest.permission.ACCESS_FINE_LOCATION and Manifest.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                // A denied permission still completes the request, with an empty list.
                baseStationCollectListener.onCollected(new ArrayList<>());
                return;
            }

            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Signal readings are collected first. The cell list is built only once the helper
            // reports back, and the first reading supplies the missing signal fields.
            BaseStationHelper.getInstance().getBaseStation(manager, new BaseStationCollectListener() {

                @Override
                public void onCollected(List<BaseStation> signalStations) {
                    // Fresh cell data is requested only when both the app's target SDK and the
                    // device are API 29 or higher; the target SDK is read from mContext, not from
                    // the context argument.
                    if (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requestCellInfoUpdate(manager, new TelephonyManager.CellInfoCallback() {
                            @Override
                            public void onCellInfo(List<CellInfo> updatedCellInfos) {
                                if (collected.get())
                                    return;
                                // The cached list from getAllCellInfo is merged with the fresh
                                // update, and fresh entries take precedence on duplicates.
                                List<CellInfo> cellInfos = new ArrayList<>();
                                if (manager != null)
                                    cellInfos = manager.getAllCellInfo();
                                List<BaseStation> baseStations = combineCellInfo(updatedCellInfos, cellInfos);
                                combineBaseStations(signalStations, baseStations, baseStationCollectListener);
                                collected.set(true);
                            }

                            @Override
                            public void onError(int errorCode, Throwable detail) {
                                super.onError(errorCode, detail);
                                // An error still reports a result, built from the cached cells
                                // alone.
                                if (collected.get())
                                    return;
                                List<CellInfo> cellInfos = new ArrayList<>();
                                if (manager != null)
                                    cellInfos = manager.getAllCellInfo();
                                List<BaseStation> baseStations = getSignalsFromAllCellInfosQ(cellInfos);
                                combineBaseStations(signalStations, baseStations, baseStationCollectListener);
                                collected.set(true);
                            }
                        });
                        return;
                    }
                    // On the older path, the subclass builds the full cell list inside the
                    // helper's callback.
                    List<BaseStation> baseStations = getBaseStationsImpl(manager);
                    combineBaseStations(signalStations, baseStations, baseStationCollectListener);
                }


            });
        } catch (Exception exception) {
            // Exceptions thrown while starting collection are only logged, so in that case the
            // listener may never be called.
            SWLog.tag("e").w(exception, "getBaseStations fail");
        }
    }

    /**
     * Receives the callback whose onCellInfo or onError completes collection on the API 29 path.
     */
    protected abstract void requestCellInfoUpdate(TelephonyManager telephonyManager, TelephonyManager.CellInfoCallback callback);

    /**
     * The three getFirstSignal helpers convert only the first CellInfo with their matching
     * converter chain and stamp it with the current time. Null or empty input, or a first cell
     * that cannot be converted, gives null.
     */
    protected final BaseStation getFirstSignalFromAllCellInfosMR1(List<CellInfo> cellInfoList) {
        if (cellInfoList != null && cellInfoList.size() > 0) {
            BaseStation baseStation = getSignalMR1(cellInfoList.get(0), null);
            if (baseStation != null)
                baseStation.setTimestamp(System.currentTimeMillis());
            return baseStation;
        }
        return null;
    }

    protected final BaseStation getFirstSignalFromAllCellInfosMR2(List<CellInfo> cellInfoList) {
        if (cellInfoList != null && cellInfoList.size() > 0) {
            BaseStation baseStation = getSignalMR2(cellInfoList.get(0), null);
            if (baseStation != null)
                baseStation.setTimestamp(System.currentTimeMillis());
            return baseStation;
        }
        return null;
    }

    protected final BaseStation getFirstSignalFromAllCellInfosQ(List<CellInfo> cellInfoList) {
        if (cellInfoList != null && cellInfoList.size() > 0) {
            BaseStation baseStation = getSignalQ(cellInfoList.get(0));
            if (baseStation != null)
                baseStation.setTimestamp(System.currentTimeMillis());
            return baseStation;
        }
        return null;
    }

    /**
     * Converts a legacy CellLocation: CDMA yields base station, network and system IDs, and GSM
     * yields cell ID, LAC and PSC. The type code is not set here, and the type label is the
     * location class name, such as GsmCellLocation. Other classes, null or an exception give null.
     */
    protected BaseStation getSignal(CellLocation cellLocation) {
        CdmaCellLocation cdmaCellLocation;
        BaseStation baseStationData = null;
        try {
            if (cellLocation instanceof CdmaCellLocation) {
                baseStationData = new BaseStation();
                cdmaCellLocation = (CdmaCellLocation) cellLocation;
                int bid = cdmaCellLocation.getBaseStationId();
                int nid = cdmaCellLocation.getNetworkId();
                int sid = cdmaCellLocation.getSystemId();
                baseStationData.setBid(bid);
                baseStationData.setNid(nid);
                baseStationData.setSid(sid);
            } else if (cellLocation instanceof GsmCellLocation) {
                baseStationData = new BaseStation();
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                int cid = gsmCellLocation.getCid();
                int lac = gsmCellLocation.getLac();
                int psc = gsmCellLocation.getPsc();
                baseStationData.setCid(cid);
                baseStationData.setLac(lac);
                baseStationData.setPsc(psc);
            }
            if (baseStationData != null) {
                // MCC and MNC come from the operator code because CellLocation carries none; they
                // stay unset if that code cannot be parsed.
                int[] mccAndMnc = getMccAndMnc(this.mContext);
                if (mccAndMnc != null) {
                    int mcc = mccAndMnc[0];
                    baseStationData.setMcc(mcc);
                    int mnc = mccAndMnc[1];
                    baseStationData.setMnc(mnc);
                }
                String className = cellLocation.getClass().getSimpleName();
                baseStationData.setBaseStationType(className);
                return baseStationData;
            }
        } catch (Exception exception) {
            SWLog.tag("e").w(exception, "getSignal fail");
            return null;
        }
        return null;
    }

    /**
     * Last converter in the chain: fills GSM, LTE or CDMA fields into the given object or a new
     * one. Any other cell type, or an exception, returns null, which drops the cell from list
     * conversions.
     */
    protected final BaseStation getSignalMR1(CellInfo cellInfo, BaseStation baseStationData) {
        try {
            if (baseStationData == null)
                baseStationData = new BaseStation();
            if (cellInfo instanceof CellInfoGsm) {
                baseStationData.setReg(cellInfo.isRegistered());
                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
                baseStationData.setType(NETWORK_TYPE_GSM);
                baseStationData.setMcc(cellIdentityGsm.getMcc());
                baseStationData.setMnc(cellIdentityGsm.getMnc());
                baseStationData.setLac(cellIdentityGsm.getLac());
                baseStationData.setCid(cellIdentityGsm.getCid());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    baseStationData.setArfcn(cellIdentityGsm.getArfcn());
                    baseStationData.setBsic(cellIdentityGsm.getBsic());
                }
                baseStationData.setPsc(cellIdentityGsm.getPsc());
                CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                //ASU
                baseStationData.setAsuLevel(cellSignalStrengthGsm.getAsuLevel());
                //信号等级
                baseStationData.setLevel(cellSignalStrengthGsm.getLevel());
                //信号强度
                baseStationData.setdBm(cellSignalStrengthGsm.getDbm());
                // GSM bit error rate and timing advance are read from API 29 inside their own
                // catch, so a failure there keeps the rest of the GSM data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        baseStationData.setBitErrorRate(cellSignalStrengthGsm.getBitErrorRate());
                        baseStationData.setTimingAdvance(cellSignalStrengthGsm.getTimingAdvance());
                    } catch (Throwable t) {
                        SWLog.i("getBitErrorRate");
                    }
                }
                SWLog.d("baseStationData = " + baseStationData);
            } else if (cellInfo instanceof CellInfoLte) {
                // 4G LTE
                baseStationData.setReg(cellInfo.isRegistered());
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                baseStationData.setType(NETWORK_TYPE_LTE);
                baseStationData.setMcc(cellIdentityLte.getMcc());
                baseStationData.setMnc(cellIdentityLte.getMnc());
                baseStationData.setTac(cellIdentityLte.getTac());
                baseStationData.setCi(cellIdentityLte.getCi());
                baseStationData.setPci(cellIdentityLte.getPci());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    baseStationData.setEarfcn(cellIdentityLte.getEarfcn());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    baseStationData.setBandWidth(cellIdentityLte.getBandwidth());
                }

                CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                //ASU
                baseStationData.setAsuLevel(cellSignalStrengthLte.getAsuLevel());
                //信号等级
                baseStationData.setLevel(cellSignalStrengthLte.getLevel());
                //信号强度
                baseStationData.setdBm(cellSignalStrengthLte.getDbm());
                baseStationData.setTimingAdvance(cellSignalStrengthLte.getTimingAdvance());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    baseStationData.setCqi(cellSignalStrengthLte.getCqi());
                    int rsrp = cellSignalStrengthLte.getRsrp();
                    int rsrq = cellSignalStrengthLte.getRsrq();
                    int rssnr = cellSignalStrengthLte.getRssnr();
                    // LTE RSRP, RSRQ and RSSNR are stored only when they are not Integer.MAX_VALUE
                    // (the platform's unavailable value), 0 or -1. For example, RSRP -95 is kept,
                    // while 0 leaves the field null so setSignalForStation can fill it later.
                    if (rsrp != Integer.MAX_VALUE && rsrp != 0 && rsrp != -1) {
                        baseStationData.setRsrp(rsrp);
                    }
                    if (rsrq != Integer.MAX_VALUE && rsrq != 0 && rsrq != -1) {
                        baseStationData.setRsrq(rsrq);
                    }
                    if (rssnr != Integer.MAX_VALUE && rssnr != 0 && rssnr != -1) {
                        baseStationData.setRssnr(rssnr);
                        baseStationData.setSinr(BaseStationHelper.formatSinr(rssnr));
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    baseStationData.setRssi(cellSignalStrengthLte.getRssi());
                }
                SWLog.d("baseStationData = " + baseStationData);
            } else if (cellInfo instanceof CellInfoCdma) {
                baseStationData.setReg(cellInfo.isRegistered());
                CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                baseStationData.setType(NETWORK_TYPE_CDMA);
                // CellIdentityCdma has no MCC or MNC here, so they come from the operator code.
                int[] mccAndMnc = getMccAndMnc(this.mContext);
                if (mccAndMnc != null) {
                    baseStationData.setMcc(mccAndMnc[0]);
                    baseStationData.setMnc(mccAndMnc[1]);
                }
                baseStationData.setNid(cellIdentityCdma.getNetworkId());
                baseStationData.setBid(cellIdentityCdma.getBasestationId());
                baseStationData.setSid(cellIdentityCdma.getSystemId());
                CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                //ASU
                baseStationData.setAsuLevel(cellSignalStrengthCdma.getAsuLevel());
                //信号等级
                baseStationData.setLevel(cellSignalStrengthCdma.getLevel());
                //信号强度
                baseStationData.setdBm(cellSignalStrengthCdma.getDbm());
                baseStationData.setCdmaDbm(cellSignalStrengthCdma.getCdmaDbm());
                baseStationData.setCdmaEcio(cellSignalStrengthCdma.getCdmaEcio());
                baseStationData.setEvdoDbm(cellSignalStrengthCdma.getEvdoDbm());
                baseStationData.setEvdoEcio(cellSignalStrengthCdma.getEvdoEcio());
                baseStationData.setEvdoSnr(cellSignalStrengthCdma.getEvdoSnr());
                SWLog.d("baseStationData = " + baseStationData);
            }
            if (baseStationData.getType() != null) {
                baseStationData.setBaseStationType(cellInfo.getClass().getSimpleName());
                return baseStationData;
            }
        } catch (Exception exception) {
            SWLog.tag("e").w(exception, "getSignalMR1 fail");
            return null;
        }
        return null;
    }

    /**
     * First converter in the chain: reads NR cells, parsing MCC and MNC from strings and keeping
     * each CSI and SS value only when it is not Integer.MAX_VALUE. Other cells, and NR cells after
     * an exception, go on to getSignalMR2 with this same object.
     */
    protected final BaseStation getSignalQ(CellInfo cellInfo) {
        BaseStation baseStationD = new BaseStation();
        try {
            if (cellInfo instanceof CellInfoNr) {
                baseStationD.setReg(cellInfo.isRegistered());
                CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                baseStationD.setType(NETWORK_TYPE_NR);
                String str = cellIdentityNr.getMccString();
                // Empty MCC or MNC strings leave those fields unset.
                if (!TextUtils.isEmpty(str))
                    baseStationD.setMcc(Integer.valueOf(str));
                str = cellIdentityNr.getMncString();
                if (!TextUtils.isEmpty(str))
                    baseStationD.setMnc(Integer.valueOf(str));
                baseStationD.setPci(cellIdentityNr.getPci());
                baseStationD.setNci(cellIdentityNr.getNci());
                baseStationD.setNrarfcn(cellIdentityNr.getNrarfcn());
                baseStationD.setTac(cellIdentityNr.getTac());
                CellSignalStrength cellSignalStrength = cellInfoNr.getCellSignalStrength();
                baseStationD.setAsuLevel(cellSignalStrength.getAsuLevel());
                baseStationD.setLevel(cellSignalStrength.getLevel());
                baseStationD.setdBm(cellSignalStrength.getDbm());
                CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellSignalStrength;
                int csiRsrp = cellSignalStrengthNr.getCsiRsrp();
                int csiRsrq = cellSignalStrengthNr.getCsiRsrq();
                int csiSinr = cellSignalStrengthNr.getCsiSinr();
                int ssRsrp = cellSignalStrengthNr.getSsRsrp();
                int ssRsrq = cellSignalStrengthNr.getSsRsrq();
                int ssSinr = cellSignalStrengthNr.getSsSinr();
                if (csiRsrp != Integer.MAX_VALUE)
                    baseStationD.setCsiRsrp(csiRsrp);
                if (csiRsrq != Integer.MAX_VALUE)
                    baseStationD.setCsiRsrq(csiRsrq);
                if (csiSinr != Integer.MAX_VALUE)
                    baseStationD.setCsiSinr(csiSinr);
                if (ssRsrp != Integer.MAX_VALUE)
                    baseStationD.setSsRsrp(ssRsrp);
                if (ssRsrq != Integer.MAX_VALUE)
                    baseStationD.setSsRsrq(ssRsrq);
                if (ssSinr != Integer.MAX_VALUE)
                    baseStationD.setSsSinr(ssSinr);
                SWLog.d("baseStationData = " + baseStationD);
            }
            if (baseStationD.getType() != null) {
                String str = cellInfo.getClass().getSimpleName();
                baseStationD.setBaseStationType(str);
                return baseStationD;
            }
        } catch (Exception exception) {
            SWLog.tag("e").w(exception, "getSignalN fail");
        }
        return getSignalMR2(cellInfo, baseStationD);
    }

    /**
     * Each getSignalsFromAllCellInfos variant converts every cell with its chain, drops null
     * results and stamps all of them with one shared time. Null or empty input returns
     * Collections.EMPTY_LIST, which cannot be modified.
     */
    protected final List<BaseStation> getSignalsFromAllCellInfosMR1(List<CellInfo> cellInfoList) {
        if (cellInfoList != null && cellInfoList.size() > 0) {
            ArrayList<BaseStation> arrayList = new ArrayList();
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < cellInfoList.size(); i++) {
                BaseStation baseStation = getSignalMR1(cellInfoList.get(i), null);
                if (baseStation != null) {
                    baseStation.setTimestamp(currentTime);
                    arrayList.add(baseStation);
                }
            }
            return (List<BaseStation>) arrayList;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Same as the MR1 variant but starting at getSignalMR2, so WCDMA cells are converted too.
     */
    protected final List<BaseStation> getSignalsFromAllCellInfosMR2(List<CellInfo> cellInfoList) {
        if (cellInfoList != null && cellInfoList.size() > 0) {
            ArrayList<BaseStation> arrayList = new ArrayList();
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < cellInfoList.size(); i++) {
                BaseStation baseStation = getSignalMR2(cellInfoList.get(i), null);
                if (baseStation != null) {
                    baseStation.setTimestamp(currentTime);
                    arrayList.add(baseStation);
                }
            }
            return (List<BaseStation>) arrayList;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Used by combineCellInfo, so every cell there passes the full NR, then WCDMA, then
     * GSM/LTE/CDMA chain.
     */
    protected final List<BaseStation> getSignalsFromAllCellInfosQ(List<CellInfo> cellInfoList) {
        if (cellInfoList != null && cellInfoList.size() > 0) {
            List<BaseStation> arrayList = new ArrayList<>();
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < cellInfoList.size(); i++) {
                BaseStation baseStation = getSignalQ(cellInfoList.get(i));
                if (baseStation != null) {
                    baseStation.setTimestamp(currentTime);
                    arrayList.add(baseStation);
                }
            }
            return arrayList;
        }
        return Collections.EMPTY_LIST;
    }
}
