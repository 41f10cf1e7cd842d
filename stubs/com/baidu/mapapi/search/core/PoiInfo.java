// Stand-in for the Baidu search SDK's place (not served by any registry): name, address and
// position; it travels between screens as a Parcelable.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Only name, address and position exist here and only they travel in the parcel, whereas the SDK's
 * PoiInfo also carries fields such as uid and city.
 */
public class PoiInfo implements Parcelable {
    private final String name;
    private final String address;
    private final LatLng location;

    public PoiInfo(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in.readString(), in.readString(), new LatLng(in.readDouble(), in.readDouble()));
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(location.latitude);
        dest.writeDouble(location.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
