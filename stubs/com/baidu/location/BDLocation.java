// Stand-in for the Baidu location SDK's fix (not served by any registry): the device's fix from
// Android's LocationManager, with its city and address, when asked for, from Baidu's reverse
// geocoding (http://api.map.baidu.com/reverse_geocoding/v3/, which the backend stand-in answers
// through the JVM's http proxy). A failed fix has both coordinates Double.MIN_VALUE, as the SDK
// reports it.
package com.baidu.location;

import android.location.Location;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** Asks the address service for the fix's city and address (blocks: not on the main thread). */
    void lookUpAddress() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://api.map.baidu.com/reverse_geocoding/v3/?output=json&location="
                    + latitude + "," + longitude).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONObject result = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result");
                city = result.getJSONObject("addressComponent").getString("city");
                addrStr = result.getString("formatted_address");
            } finally {
                connection.disconnect();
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
