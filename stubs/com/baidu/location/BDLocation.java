// Stand-in for the Baidu location SDK's fix (not served by any registry): the device's fix from
// Android's LocationManager, with its address from Android's Geocoder when asked for. A failed
// fix has both coordinates Double.MIN_VALUE, as the SDK reports it.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float radius;
    private String city;
    private String addrStr;

    BDLocation(Location location) {
        this.latitude = location == null ? Double.MIN_VALUE : location.getLatitude();
        this.longitude = location == null ? Double.MIN_VALUE : location.getLongitude();
        this.altitude = location == null ? 0 : location.getAltitude();
        this.radius = location == null ? 0 : location.getAccuracy();
    }

    void lookUpAddress(Context context) {
        try {
            List<android.location.Address> found = Geocoder.isPresent()
                    ? new Geocoder(context).getFromLocation(latitude, longitude, 1) : null;
            if (found != null && !found.isEmpty()) {
                city = found.get(0).getLocality();
                addrStr = found.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no address: the fix stands without one
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Height above sea level, in metres. */
    public double getAltitude() {
        return altitude;
    }

    /** Accuracy, in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public Address getAddress() {
        return new Address(addrStr);
    }
}
