// Stand-in for AMap search SDK (com.amap.api:search) com.amap.api.services.geocoder.RegeocodeAddress: what lies at a
// point: its address, province, city and city code, district and area code. A point in no city has none of them (null).
package com.amap.api.services.geocoder;

public final class RegeocodeAddress {
    private String formatAddress;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public final String getProvince() {
        return province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final String getDistrict() {
        return district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final String getAdCode() {
        return adCode;
    }

    public final void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
