/*
 * Pairs an identifier string with a string type code, meant to be one of the constants declared
 * here, as a mutable serializable value.
 */
package com.melvarex.x.phonecollect.entitis;

import java.io.Serializable;

public class Oid implements Serializable {
    private String oid;
    private String oidType;

    /**
     * TYPE_IMEI
     */
    public static final String IMEI = "1";
    /**
     * Codes are compared as strings, so "2" and the integer 2 are not the same type.
     */
    public static final String ANDROID_ID = "2";
    public static final String MAC = "3";
    public static final String OAID = "22";
    public static final String UUID = "701";

    public Oid(String oid, @OidType String oidType) {
        this.oid = oid;
        this.oidType = oidType;
    }

    public String getOid() {
        return oid;
    }

    public String getOidType() {
        return oidType;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOidType(@OidType String oidType) {
        this.oidType = oidType;
    }

    /**
     * Declares no members, so it marks parameters without limiting which strings they accept.
     */
    @interface OidType {
    }
}
