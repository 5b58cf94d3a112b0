/*
 * A plain mutable holder for one cell reading: every field is a boxed number, a Boolean or a
 * String that starts as null and changes only through its setter, with no validation or derived
 * values. Readers must treat null as not set; unboxing one into a primitive throws
 * NullPointerException. toString prints each field in declaration order and shows unset ones as
 * null, so a log line lists every field whether filled or not.
 */
package com.melvarex.x.phonecollect.entitis;

/**
 * One cell (base station) reading: identity of the cell, its signal values, the SIM slot and
 * carrier it was read for, and the time of the reading. Filled by the base station collectors
 * and uploaded with the collected data.
 */
public class BaseStation {
    /**
     * Stands apart from the String baseStationType; nothing here keeps the two consistent.
     */
    private Integer type;
    /**
     * Boxed so a value can stay null when not filled; this class uses no sentinel number.
     */
    private Integer mcc;
    private Integer mnc;
    private Integer lac;
    private Integer cid;
    /**
     * ci and cid are separate fields, as are lac and tac; setting one never fills the other.
     */
    private Integer ci;
    private Integer tac;
    private Integer pci;
    private Integer psc;
    private Integer bsic;
    private Integer arfcn;
    private Integer uarfcn;
    private Integer earfcn;
    private Integer nrarfcn;
    private Integer bandWidth;
    private Integer timingAdvance;
    private Integer sid;
    private Integer nid;
    private Integer bid;
    private Integer level;
    /**
     * Separate from cdmaDbm and evdoDbm below; setting one leaves the others untouched.
     */
    private Integer dBm;
    private Integer asuLevel;
    private Integer rssi;
    private Integer rsrp;
    private Integer rsrq;
    private Integer rssnr;
    private Integer cqi;
    /**
     * The only fractional field; all other signal values are whole numbers.
     */
    private Float sinr;
    /**
     * The ss values here and the csi values below are stored side by side; this class never picks
     * or merges between them.
     */
    private Integer ssRsrp;
    private Integer ssRsrq;
    private Integer ssSinr;
    private Integer csiRsrp;
    private Integer csiRsrq;
    private Integer csiSinr;
    private Integer cdmaDbm;
    private Integer cdmaEcio;
    private Integer evdoDbm;
    private Integer evdoEcio;
    private Integer evdoSnr;
    /**
     * Kept apart from level, asuLevel and wcdmaSignalStrength; each is set on its own.
     */
    private Integer signalStrength;
    private Integer bitErrorRate;
    private Integer wcdmaSignalStrength;
    /**
     * wcdmaRscp and wcdmaRscpAsu are two independent fields; neither is computed from the other.
     */
    private Integer wcdmaRscp;
    private Integer wcdmaRscpAsu;
    /**
     * Stored as given; the class does not check it against any slot count.
     */
    private Integer simSlotIndex;
    /**
     * Long, unlike the Integer ci above, so values past the int range fit.
     */
    private Long nci;
    /**
     * Long like nci; its unit and clock come from whoever calls setTimestamp.
     */
    private Long timestamp;
    /**
     * A Boolean wrapper, so it has three states: true, false, and null for unset; the getter is
     * named getReg, not isReg.
     */
    private Boolean reg;
    /**
     * Text form kept next to the numeric type; either may be null while the other is set.
     */
    private String baseStationType;
    /**
     * Free text as passed in; an empty string and null are kept distinct.
     */
    private String carrierName;

    /**
     * Returns the stored value, possibly null; the getters and setters below follow this same
     * pattern for every field.
     */
    public Integer getType() {
        return type;
    }

    /**
     * Accepts null, which clears the value; no setter here rejects or range-checks its input.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getMcc() {
        return mcc;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public Integer getMnc() {
        return mnc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public Integer getLac() {
        return lac;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getCi() {
        return ci;
    }

    public void setCi(Integer ci) {
        this.ci = ci;
    }

    public Integer getTac() {
        return tac;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public Integer getPci() {
        return pci;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public Integer getPsc() {
        return psc;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public Integer getBsic() {
        return bsic;
    }

    public void setBsic(Integer bsic) {
        this.bsic = bsic;
    }

    public Integer getArfcn() {
        return arfcn;
    }

    public void setArfcn(Integer arfcn) {
        this.arfcn = arfcn;
    }

    public Integer getUarfcn() {
        return uarfcn;
    }

    public void setUarfcn(Integer uarfcn) {
        this.uarfcn = uarfcn;
    }

    public Integer getEarfcn() {
        return earfcn;
    }

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    public Integer getNrarfcn() {
        return nrarfcn;
    }

    public void setNrarfcn(Integer nrarfcn) {
        this.nrarfcn = nrarfcn;
    }

    public Integer getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(Integer bandWidth) {
        this.bandWidth = bandWidth;
    }

    public Integer getTimingAdvance() {
        return timingAdvance;
    }

    public void setTimingAdvance(Integer timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public Integer getNid() {
        return nid;
    }

    public void setNid(Integer nid) {
        this.nid = nid;
    }

    public Integer getBid() {
        return bid;
    }

    public void setBid(Integer bid) {
        this.bid = bid;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Bean-style readers see this property as dBm, since the letter after get is already
     * lowercase.
     */
    public Integer getdBm() {
        return dBm;
    }

    public void setdBm(Integer dBm) {
        this.dBm = dBm;
    }

    public Integer getAsuLevel() {
        return asuLevel;
    }

    public void setAsuLevel(Integer asuLevel) {
        this.asuLevel = asuLevel;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public Integer getRsrp() {
        return rsrp;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public Integer getRsrq() {
        return rsrq;
    }

    public void setRsrq(Integer rsrq) {
        this.rsrq = rsrq;
    }

    public Integer getRssnr() {
        return rssnr;
    }

    public void setRssnr(Integer rssnr) {
        this.rssnr = rssnr;
    }

    public Integer getCqi() {
        return cqi;
    }

    public void setCqi(Integer cqi) {
        this.cqi = cqi;
    }

    /**
     * Returns a Float, so callers needing a primitive must check for null first.
     */
    public Float getSinr() {
        return sinr;
    }

    public void setSinr(Float sinr) {
        this.sinr = sinr;
    }

    public Integer getSsRsrp() {
        return ssRsrp;
    }

    public void setSsRsrp(Integer ssRsrp) {
        this.ssRsrp = ssRsrp;
    }

    public Integer getSsRsrq() {
        return ssRsrq;
    }

    public void setSsRsrq(Integer ssRsrq) {
        this.ssRsrq = ssRsrq;
    }

    public Integer getSsSinr() {
        return ssSinr;
    }

    public void setSsSinr(Integer ssSinr) {
        this.ssSinr = ssSinr;
    }

    public Integer getCsiRsrp() {
        return csiRsrp;
    }

    public void setCsiRsrp(Integer csiRsrp) {
        this.csiRsrp = csiRsrp;
    }

    public Integer getCsiRsrq() {
        return csiRsrq;
    }

    public void setCsiRsrq(Integer csiRsrq) {
        this.csiRsrq = csiRsrq;
    }

    public Integer getCsiSinr() {
        return csiSinr;
    }

    public void setCsiSinr(Integer csiSinr) {
        this.csiSinr = csiSinr;
    }

    public Integer getCdmaDbm() {
        return cdmaDbm;
    }

    public void setCdmaDbm(Integer cdmaDbm) {
        this.cdmaDbm = cdmaDbm;
    }

    public Integer getCdmaEcio() {
        return cdmaEcio;
    }

    public void setCdmaEcio(Integer cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public Integer getEvdoDbm() {
        return evdoDbm;
    }

    public void setEvdoDbm(Integer evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public Integer getEvdoEcio() {
        return evdoEcio;
    }

    public void setEvdoEcio(Integer evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public Integer getEvdoSnr() {
        return evdoSnr;
    }

    public void setEvdoSnr(Integer evdoSnr) {
        this.evdoSnr = evdoSnr;
    }

    public Integer getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(Integer signalStrength) {
        this.signalStrength = signalStrength;
    }

    public Integer getBitErrorRate() {
        return bitErrorRate;
    }

    public void setBitErrorRate(Integer bitErrorRate) {
        this.bitErrorRate = bitErrorRate;
    }

    public Integer getWcdmaSignalStrength() {
        return wcdmaSignalStrength;
    }

    public void setWcdmaSignalStrength(Integer wcdmaSignalStrength) {
        this.wcdmaSignalStrength = wcdmaSignalStrength;
    }

    public Integer getWcdmaRscp() {
        return wcdmaRscp;
    }

    public void setWcdmaRscp(Integer wcdmaRscp) {
        this.wcdmaRscp = wcdmaRscp;
    }

    public Integer getWcdmaRscpAsu() {
        return wcdmaRscpAsu;
    }

    public void setWcdmaRscpAsu(Integer wcdmaRscpAsu) {
        this.wcdmaRscpAsu = wcdmaRscpAsu;
    }

    public Integer getSimSlotIndex() {
        return simSlotIndex;
    }

    public void setSimSlotIndex(Integer simSlotIndex) {
        this.simSlotIndex = simSlotIndex;
    }

    /**
     * Compare returned values with equals, not ==: == on boxed Long compares objects, and only
     * small values share a cached instance.
     */
    public Long getNci() {
        return nci;
    }

    public void setNci(Long nci) {
        this.nci = nci;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns null when never set; Boolean.TRUE.equals(getReg()) tests it without risking an
     * unboxing error.
     */
    public Boolean getReg() {
        return reg;
    }

    public void setReg(Boolean reg) {
        this.reg = reg;
    }

    public String getBaseStationType() {
        return baseStationType;
    }

    public void setBaseStationType(String baseStationType) {
        this.baseStationType = baseStationType;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    @Override
    public String toString() {
        // Joins the fields with string concatenation, which turns null into the text null; a new
        // field must be added here by hand or it won't appear.
        return "BaseStation{" +
                "type=" + type +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", lac=" + lac +
                ", cid=" + cid +
                ", ci=" + ci +
                ", tac=" + tac +
                ", pci=" + pci +
                ", psc=" + psc +
                ", bsic=" + bsic +
                ", arfcn=" + arfcn +
                ", uarfcn=" + uarfcn +
                ", earfcn=" + earfcn +
                ", nrarfcn=" + nrarfcn +
                ", bandWidth=" + bandWidth +
                ", timingAdvance=" + timingAdvance +
                ", sid=" + sid +
                ", nid=" + nid +
                ", bid=" + bid +
                ", level=" + level +
                ", dBm=" + dBm +
                ", asuLevel=" + asuLevel +
                ", rssi=" + rssi +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", rssnr=" + rssnr +
                ", cqi=" + cqi +
                ", sinr=" + sinr +
                ", ssRsrp=" + ssRsrp +
                ", ssRsrq=" + ssRsrq +
                ", ssSinr=" + ssSinr +
                ", csiRsrp=" + csiRsrp +
                ", csiRsrq=" + csiRsrq +
                ", csiSinr=" + csiSinr +
                ", cdmaDbm=" + cdmaDbm +
                ", cdmaEcio=" + cdmaEcio +
                ", evdoDbm=" + evdoDbm +
                ", evdoEcio=" + evdoEcio +
                ", evdoSnr=" + evdoSnr +
                ", signalStrength=" + signalStrength +
                ", bitErrorRate=" + bitErrorRate +
                ", wcdmaSignalStrength=" + wcdmaSignalStrength +
                ", wcdmaRscp=" + wcdmaRscp +
                ", wcdmaRscpAsu=" + wcdmaRscpAsu +
                ", simSlotIndex=" + simSlotIndex +
                ", nci=" + nci +
                ", timestamp=" + timestamp +
                ", reg=" + reg +
                ", baseStationType=" + baseStationType +
                ", carrierName=" + carrierName +
                '}';
    }
}
