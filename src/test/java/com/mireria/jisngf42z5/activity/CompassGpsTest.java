/*
 * Robolectric tests for the sensor and location screens. setUp starts the local backend, adds
 * shadow accelerometer and magnetometer sensors and grants both location permissions before any
 * screen is built. Readings go out through sense, fixes through simulateLocation and GNSS status
 * through simulateGnssStatus. Each is followed by idling the main looper so UI updates land before
 * the asserts. Text that appears only after a backend reply or a fix is polled with Backend.until.
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.MapStatus;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.net.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import backend.BackendServer;

/** The compass tab, the level, the GPS radar, the coordinates tool, the map compass, the magnetometer. */
@RunWith(RobolectricTestRunner.class)
public class CompassGpsTest {
    /**
     * setUp and sense both use the application's SensorManager, so the added sensors and the sent
     * events reach the same manager the screens use.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = app.getSystemService(SensorManager.class);

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start(); // the address of a fix
        // Sensors are added before a screen is built, so getDefaultSensor finds them both when the
        // screens and sense look them up.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends each reading n times (the compass tab smooths them). */
    private void sense(int n, int type, float... values) {
        // Each event is stamped with the current elapsed time. The looper is idled once after the
        // whole batch.
        for (int i = 0; i < n; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(type)).setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
        ShadowLooper.idleMainLooper();
    }

    /** Flat, with north to the device's right: heading 270° (west). */
    private void faceWest(int n) {
        // Gravity lies entirely on z, so the device is flat. The field's horizontal part points to
        // magnetic north; here it lies along +x, so the device's top (+y) faces west.
        for (int i = 0; i < n; i++) {
            sense(1, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
            sense(1, Sensor.TYPE_MAGNETIC_FIELD, 20, 0, -40);
        }
    }

    /**
     * The fixed altitude of 12 is what the coordinates tool later shows as "12 米".
     */
    private static void fix(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setAltitude(12);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compassTabShowsHeadingAndOpensLevel() {
        // The compass tab is a fragment, so it is hosted in a bare FragmentActivity and committed
        // synchronously, which makes its views exist before the readings arrive.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SouthFragment425()).commitNow();
        // Forty pairs of readings let the smoothed heading settle at 270.
        faceWest(40);
        assertEquals("西270°", text(host, R.id.tvDirection));
        assertEquals("指南针", text(host, R.id.tvTitle));

        host.findViewById(R.id.btnHorizontal).performClick();
        assertEquals(HorizontalActivity42.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelShowsTiltAndCentresWhenFlat() {
        HorizontalActivity42 level = Robolectric.buildActivity(HorizontalActivity42.class).setup().get();
        sense(1, Sensor.TYPE_MAGNETIC_FIELD, 20, 0, -40);
        // Gravity (0, 4.9, 8.487) has length 9.8 and atan(4.9 / 8.487) = 30°, because 4.9 / 9.8 =
        // sin 30°.
        sense(1, Sensor.TYPE_ACCELEROMETER, 0, 4.9f, 8.487f);
        assertEquals("30°", text(level, R.id.tvNumbers));

        sense(1, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
        assertEquals("0°", text(level, R.id.tvNumbers));
    }

    @Test
    public void radarListsSatellitesAndShowsAccuracy() throws Exception {
        LeDaActivity42 radar = Robolectric.buildActivity(LeDaActivity42.class).setup().get();
        ShadowLooper.idleMainLooper();
        fix(39.9, 116.4, 8);
        // Polls until the fix's accuracy of 8 m is shown.
        Backend.until(() -> "8 M".equals(text(radar, R.id.tvAccuracy)));

        // Three satellites, two of them used in the fix (the eighth argument), so the bottom text
        // reads used over visible: 2/3.
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 3, 40, 60, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 7, 35, 30, 200, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 9, 20, 10, 300, false, false, false, false, 0, false, 0)
                .build();
        shadowOf(app.getSystemService(LocationManager.class)).simulateGnssStatus(status);
        ShadowLooper.idleMainLooper();
        assertEquals("2/3", text(radar, R.id.tvBottomRadar));

        faceWest(1);
        // The radar puts the degrees before the letter, unlike the compass tab's 西270°.
        assertEquals("270°西", radar.viewBinding.tvDirection.getText().toString());
    }

    @Test
    public void radarWithGpsOffOpensSettingsThenLocates() throws Exception {
        LocationManager locations = app.getSystemService(LocationManager.class);
        // With GPS off before the build, the radar shows its CircleDialog. button1, the positive
        // button, opens location settings with request code 9007.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LeDaActivity42 radar = Robolectric.buildActivity(LeDaActivity42.class).setup().get();
        ShadowLooper.idleMainLooper();
        DialogFragment prompt = (DialogFragment) radar.getSupportFragmentManager().findFragmentByTag("CircleDialog");
        prompt.requireView().findViewById(android.R.id.button1).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(radar).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(9007, settings.requestCode);

        // GPS is turned on before the settings result is delivered. The 6 m accuracy of the next
        // fix then shows that the radar started locating.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(radar).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        fix(39.9, 116.4, 6);
        Backend.until(() -> "6 M".equals(text(radar, R.id.tvAccuracy)));
    }

    @Test
    public void coordinatesToolShowsFix() throws Exception {
        GetJWDActivity42 tool = Robolectric.buildActivity(GetJWDActivity42.class).setup().get();
        fix(31.2304, 121.4737, 5);
        // Waits on the city, which arrives with the backend's address reply; the full address
        // comes from the same reply.
        Backend.until(() -> "上海".equals(text(tool, R.id.tvQy)));
        assertEquals("上海市浦东新区世纪大道1号", text(tool, R.id.tvPosition));
        faceWest(1);
        // The coordinates show the fix's four decimals as given, and the direction text puts a
        // space between the letter and the degrees.
        assertEquals("31.2304", text(tool, R.id.tvWdzb));
        assertEquals("121.4737", text(tool, R.id.tvJdzb));
        assertEquals("12 米", text(tool, R.id.tvClickSp));
        assertEquals("西 270°", text(tool, R.id.tvDirection2));
    }

    @Test
    public void mapCompassShowsHeadingAndMapAtFix() {
        LuoPActivity42 compass = Robolectric.buildActivity(LuoPActivity42.class).setup().get();
        fix(39.9, 116.4, 5);
        faceWest(1);
        assertEquals("西", text(compass, R.id.tvContextUt));
        assertEquals("270°", text(compass, R.id.tvContextUt2));
        // The map is centred exactly on the fix.
        MapStatus status = compass.viewBinding.map.getMap().getMapStatus();
        assertEquals(39.9, status.target.latitude, 1e-9);
        assertEquals(116.4, status.target.longitude, 1e-9);

        // A tap locks the reading: the dial turns on, the texts stay.
        compass.viewBinding.mCompassView.performClick();
        // The field (-20, 0, -40) puts north to the device's left, a heading of 90°. With the lock
        // on, the dial follows the new heading while the heading text keeps 270°.
        sense(1, Sensor.TYPE_MAGNETIC_FIELD, -20, 0, -40);
        assertEquals(90, compass.viewBinding.mCompassView.getDegree(), 0.5);
        assertEquals("270°", text(compass, R.id.tvContextUt2));
    }

    @Test
    public void magnetometerShowsFieldAndItsMaxMin() {
        MagneticActivity42 meter = Robolectric.buildActivity(MagneticActivity42.class).setup().get();
        // Field strength is the vector length: (30, 40, 0) gives 50 and (6, 8, 0) gives 10. So the
        // current reading is 10, the maximum keeps 50 and the minimum is 10.
        sense(1, Sensor.TYPE_MAGNETIC_FIELD, 30, 40, 0);
        sense(1, Sensor.TYPE_MAGNETIC_FIELD, 6, 8, 0);
        assertEquals("10.0uT", text(meter, R.id.tvMagnetic));
        assertEquals("最大辐射：50.0uT", text(meter, R.id.tvMaxMagnetic));
        assertEquals("最小辐射：10.0uT", text(meter, R.id.tvMinMagnetic));
        assertEquals("电磁探测", text(meter, R.id.tvTitle));

        // A reading of 300 replaces the current value and raises the maximum.
        sense(1, Sensor.TYPE_MAGNETIC_FIELD, 300, 0, 0);
        assertEquals("300.0uT", text(meter, R.id.tvMagnetic));
        assertEquals("最大辐射：300.0uT", text(meter, R.id.tvMaxMagnetic));
    }
}
