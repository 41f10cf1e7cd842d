// Stand-in for the Baidu location SDK's client (not served by any registry): it reports the
// device's fix from Android's LocationManager (GPS and network providers), in the coordinates the
// device gives, every scan span, to its listeners on the main thread; when the option asks for
// an address, after looking it up off the main thread. Without the location permission it reports
// a failed fix (both coordinates Double.MIN_VALUE), as the SDK does.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LocationClient {
    /** Address lookups, one at a time so that fixes are reported in the order they came. */
    private static final Executor LOOKUPS = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "address lookup");
        thread.setDaemon(true);
        return thread;
    });
    private final LocationManager manager;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** The consent only unlocks the real SDK's network services, which this stand-in has none of. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public LocationClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks the providers for updates and reports the last known fix at once, if there is one. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location last = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.getAllProviders().contains(provider) || (provider.equals(LocationManager.GPS_PROVIDER) && !option.openGps)) {
                    continue;
                }
                // Here a scan span under 1000 ms still gives repeated updates, as often as the
                // provider sends them; the SDK then locates only once.
                manager.requestLocationUpdates(provider, option.scanSpan, 0f, updates, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        } catch (SecurityException e) {
            started = false;
            main.post(() -> report(new BDLocation(null)));
            return;
        }
        if (last != null) {
            Location first = last;
            main.post(() -> deliver(first));
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        BDLocation fix = new BDLocation(location);
        if (!option.needAddress) {
            report(fix);
            return;
        }
        LOOKUPS.execute(() -> {
            fix.lookUpAddress();
            main.post(() -> {
                if (started) {
                    report(fix);
                }
            });
        });
    }

    private void report(BDLocation fix) {
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
