/*
 * Holds one scanned Wi-Fi access point and moves it between Android components through Parcel.
 * create fills every field except connectState from a ScanResult, using FrequencyUtil for channel
 * and band, while the setters let other code, such as WifiCollector marking the connected network,
 * adjust it afterwards. Equality and hashing look only at ssid, so sets and maps treat all access
 * points with the same network name as one entry.
 */
package com.rendazo.library.collect.wifi;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Wifi implements Parcelable {

    private String mac;
    private String ssid;
    private Integer rssi;
    private Long timestamp;
    /**
     * Holds -1 when create meets a frequency that FrequencyUtil cannot map to a channel.
     */
    private Integer channel;

    /**
     * @see Wifi#WIFI_TYPE_2_4GHZ 2.4GHZ
     * @see Wifi#WIFI_TYPE_5GHZ 5GHZ
     */
    private Integer frequencyBand;
    public static final int WIFI_TYPE_2_4GHZ = 1;
    public static final int WIFI_TYPE_5GHZ = 2;
    /**
     * Stays null from create; WifiCollector sets it to 1 when the BSSID matches the current
     * connection.
     */
    private Integer connectState;

    /**
     * Copies the raw fields and derives the rest: frequency 2437 yields channel 6 and band
     * WIFI_TYPE_2_4GHZ, while 5180 yields channel 36 and WIFI_TYPE_5GHZ; any frequency outside
     * 4900 to 5900 is labeled 2.4 GHz.
     */
    public static Wifi create(ScanResult scanResult) {
        Wifi wifi = new Wifi();
        wifi.mac = scanResult.BSSID;
        wifi.rssi = scanResult.level;
        wifi.ssid = scanResult.SSID;
        wifi.timestamp = scanResult.timestamp;
        wifi.channel = FrequencyUtil.frequencyToChannel(scanResult.frequency);
        wifi.frequencyBand = FrequencyUtil.is5GHz(scanResult.frequency) ?
                WIFI_TYPE_5GHZ : WIFI_TYPE_2_4GHZ;
        return wifi;
    }


    public String getMac() {
        return mac;
    }

    public Wifi() {
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getRssi() {
        return rssi;
    }

    /**
     * The int overload autoboxes; only the Integer overload below can set the value back to null.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getFrequencyBand() {
        return frequencyBand;
    }

    public void setFrequencyBand(int frequencyBand) {
        this.frequencyBand = frequencyBand;
    }

    public void setFrequencyBand(Integer frequencyBand) {
        this.frequencyBand = frequencyBand;
    }

    public Integer getConnectState() {
        return connectState;
    }

    public void setConnectState(Integer connectState) {
        this.connectState = connectState;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ssid only, so two entries with different mac, rssi or channel but the same
        // network name are equal, and two null names are also equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Wifi wifi = (Wifi) o;
        if (ssid == null && wifi.ssid == null) return true;
        return ssid != null && ssid.equals(wifi.ssid);
    }

    @Override
    public int hashCode() {
        // Hashes ssid alone to stay consistent with equals.
        return Objects.hash(ssid);
    }

    @Override
    public String toString() {
        try {
            // Wraps the whole field list in double quotes; null fields print as the text null.
            return "\"mac=" + mac + ", ssid=" + ssid +
                    ", rssi=" + rssi +
                    ", timestamp=" + timestamp +
                    ", channel=" + channel +
                    ", frequencyBand=" + frequencyBand +
                    ", connectState=" + connectState + "\"";
        } catch (Throwable t) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Write order is mac, ssid, rssi, timestamp, channel, frequencyBand, connectState. Each boxed field is a
     * presence byte (0 for null, 1 for present) followed by its value. Wifi(Parcel) must read in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeString(this.ssid);
        if (this.rssi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rssi);
        }
        if (this.timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.timestamp);
        }
        if (this.channel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.channel);
        }
        if (this.frequencyBand == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.frequencyBand);
        }
        if (this.connectState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.connectState);
        }
    }

    protected Wifi(Parcel in) {
        this.mac = in.readString();
        this.ssid = in.readString();
        // Any presence byte other than 0 counts as present, so a value is read only after a
        // nonzero byte.
        if (in.readByte() == 0) {
            this.rssi = null;
        } else {
            this.rssi = in.readInt();
        }
        if (in.readByte() == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = in.readLong();
        }
        if (in.readByte() == 0) {
            this.channel = null;
        } else {
            this.channel = in.readInt();
        }
        if (in.readByte() == 0) {
            this.frequencyBand = null;
        } else {
            this.frequencyBand = in.readInt();
        }
        if (in.readByte() == 0) {
            this.connectState = null;
        } else {
            this.connectState = in.readInt();
        }
    }

    /**
     * Lets Android rebuild Wifi objects and typed arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Wifi> CREATOR = new Creator<Wifi>() {
        @Override
        public Wifi createFromParcel(Parcel source) {
            return new Wifi(source);
        }

        @Override
        public Wifi[] newArray(int size) {
            return new Wifi[size];
        }
    };
}
