// Stand-in for the AMap location SDK (com.amap.api:location 6.5.1) AMapLocation: a fix (an android.location.Location,
// as in the SDK) with its address parts and the SDK's error code and text. The members the app calls (it sets the
// address parts it fills in by reverse geocode) and the codes the stand-in client answers with; the client fills
// the other fields itself. Parcelable as the SDK's (DigBusinessActivity passes one in an Intent).
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation extends Location implements Parcelable {
    public static final int LOCATION_SUCCESS = 0;
    /** No fix came: the SDK's "GPS 定位失败" (too few satellites). */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;
    /** The location permission refused or the location switch off. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;

    /**
     * The AMap SDK's AMapLocation has public setters such as setCountry, setDistrict, setStreet,
     * setErrorCode and setLocationType. This stub has none of those, so code outside this package
     * cannot change these fields. Only AMapLocationClient and the CREATOR below, both in this
     * package, write the package-private fields directly.
     */
    String country;
    String address;
    String province;
    String city;
    String district;
    String cityCode;
    String adCode;
    String poiName;
    String street;
    String streetNum;
    String aoiName;
    String buildingId;
    String floor;
    String description;
    String locationDetail;
    String coordType;
    int errorCode = 0;
    int locationType = 0;
    int gpsAccuracyStatus = -1;
    int satellites = 0;
    int trustedLevel = 0;
    int conScenario = 0;
    String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public String getDescription() {
        return description;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getCoordType() {
        return coordType;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public int getSatellites() {
        return satellites;
    }

    public int getTrustedLevel() {
        return trustedLevel;
    }

    public int getConScenario() {
        return conScenario;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(country);
        parcel.writeString(address);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(cityCode);
        parcel.writeString(adCode);
        parcel.writeString(poiName);
        parcel.writeString(street);
        parcel.writeString(streetNum);
        parcel.writeString(aoiName);
        parcel.writeString(buildingId);
        parcel.writeString(floor);
        parcel.writeString(description);
        parcel.writeString(locationDetail);
        parcel.writeString(coordType);
        parcel.writeString(errorInfo);
        parcel.writeInt(errorCode);
        parcel.writeInt(locationType);
        parcel.writeInt(gpsAccuracyStatus);
        parcel.writeInt(satellites);
        parcel.writeInt(trustedLevel);
        parcel.writeInt(conScenario);
    }

    public static final Parcelable.Creator<AMapLocation> CREATOR = new Parcelable.Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel parcel) {
            AMapLocation a = new AMapLocation(Location.CREATOR.createFromParcel(parcel));
            a.country = parcel.readString();
            a.address = parcel.readString();
            a.province = parcel.readString();
            a.city = parcel.readString();
            a.district = parcel.readString();
            a.cityCode = parcel.readString();
            a.adCode = parcel.readString();
            a.poiName = parcel.readString();
            a.street = parcel.readString();
            a.streetNum = parcel.readString();
            a.aoiName = parcel.readString();
            a.buildingId = parcel.readString();
            a.floor = parcel.readString();
            a.description = parcel.readString();
            a.locationDetail = parcel.readString();
            a.coordType = parcel.readString();
            a.errorInfo = parcel.readString();
            a.errorCode = parcel.readInt();
            a.locationType = parcel.readInt();
            a.gpsAccuracyStatus = parcel.readInt();
            a.satellites = parcel.readInt();
            a.trustedLevel = parcel.readInt();
            a.conScenario = parcel.readInt();
            return a;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
