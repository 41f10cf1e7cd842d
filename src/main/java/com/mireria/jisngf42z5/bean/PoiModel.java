/*
 * Holds one place (latitude, longitude, altitude, name, city, address and a world flag) and
 * carries it between screens as a Parcelable. writeToParcel and the Parcel constructor write and
 * read the seven fields in one fixed order, and Android rebuilds the object through CREATOR.
 */
package com.mireria.jisngf42z5.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: the device's own position (MyApplication42.getPoiModel()) or a place search result.
 * It travels between screens as a Parcelable intent extra.
 */
public class PoiModel implements Parcelable {
    private double latitude;
    private double longitude;
    private double altitude;
    private String name;
    private String city;
    private String address;
    /**
     * True for a place outside China (the world search's foreign results).
     */
    private boolean world;

    public PoiModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go in the
     * same position in both, or every later value is read from the wrong bytes.
     */
    protected PoiModel(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        name = in.readString();
        city = in.readString();
        address = in.readString();
        // Any non-zero byte reads as true, and writeToParcel writes only 0 or 1.
        world = in.readByte() != 0;
    }

    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(address);
        // The flag is stored as one byte, 1 for true and 0 for false, to match the read in the
        // Parcel constructor.
        dest.writeByte((byte) (world ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * world has no setter. It gets its value from a Parcel, or from Gson, which sets fields
     * directly when search results are parsed.
     */
    public boolean isWorld() {
        return world;
    }
}
