// The start (not part of the app): one Robolectric session that runs the app from its launcher,
// keeps its activity stack as the system would, and carries out a user's actions read from
// standard input, one a line. Host.main runs it; README.md lists the actions.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostSession.FinishingWebView.class)
public class HostSession {
    private static final String ACTIVITIES = "com.mireria.jisngf42z5.activity.";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private int toasts;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The backend stand-in on the port of the app's API_BASE_URL setting; the URLs the app
        // names (sv.map.baidu.com) reach it as the JVM's http proxy.
        String base = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("API_BASE_URL");
        int port = Uri.parse(base).getPort();
        new backend.BackendServer(port);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port));
        SensorManager sensors = app.getSystemService(SensorManager.class);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        ResolveInfo launcher = app.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        if (launcher != null) {
            open(launcher.activityInfo.name);
        }
        print("ready: show, tap ID, type ID TEXT, scroll ID, back, wait MS, shot FILE.png, gps LAT LNG, sats C:SVID:CN0:ELEV:AZIM:used|seen ...,"
                + " sensor accel|magnet X Y Z, grant, open Activity, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                act(line.split("\\s+", 3));
                settle();
            } catch (Exception | LinkageError e) {
                print("error: " + e);
            }
            if (ShadowToast.shownToastCount() != toasts) {
                toasts = ShadowToast.shownToastCount();
                print("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private void act(String[] a) throws Exception {
        switch (a[0]) {
            case "show":
                show();
                break;
            case "tap":
                View view = find(a[1]);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            case "type":
                ((TextView) find(a[1])).setText(a.length > 2 ? a[2] : "");
                break;
            case "scroll":
                View scrolled = find(a[1]);
                while (!(scrolled instanceof ScrollView || scrolled instanceof NestedScrollView || scrolled instanceof RecyclerView)) {
                    if (!(scrolled.getParent() instanceof View)) {
                        throw new IllegalArgumentException("nothing scrolls " + a[1]);
                    }
                    scrolled = (View) scrolled.getParent();
                }
                // down by one screen height; a list's scroll listeners hear it as they hear a drag
                scrolled.scrollBy(0, scrolled.getHeight());
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (!stack.isEmpty()) {
                    stack.peek().get().onBackPressed();
                }
                break;
            case "wait":
                for (long left = Long.parseLong(a[1]); left > 0; left -= 50) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                    settle();
                }
                break;
            case "shot":
                shot(a[1]);
                break;
            case "gps":
                String[] latLng = words(a);
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(latLng[0]));
                location.setLongitude(Double.parseDouble(latLng[1]));
                location.setAccuracy(5);
                location.setAltitude(50);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
                break;
            case "sats":
                // constellation:svid:cn0:elevation:azimuth:used|seen, one satellite each
                GnssStatus.Builder status = new GnssStatus.Builder();
                for (String sat : words(a)) {
                    String[] f = sat.split(":");
                    int constellation = GnssStatus.class.getField("CONSTELLATION_" + f[0].toUpperCase(Locale.ROOT)).getInt(null);
                    boolean used = f[5].equals("used");
                    status.addSatellite(constellation, Integer.parseInt(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3]),
                            Float.parseFloat(f[4]), used, used, used, false, 0, false, 0);
                }
                shadowOf(app.getSystemService(LocationManager.class)).simulateGnssStatus(status.build());
                break;
            case "sensor":
                String[] xyz = a[2].split("\\s+");
                SensorManager sensors = app.getSystemService(SensorManager.class);
                Sensor sensor = sensors.getDefaultSensor(a[1].startsWith("accel") ? Sensor.TYPE_ACCELEROMETER : Sensor.TYPE_MAGNETIC_FIELD);
                float[] values = {Float.parseFloat(xyz[0]), Float.parseFloat(xyz[1]), Float.parseFloat(xyz[2])};
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                        .setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
                break;
            case "grant":
                Activity top = stack.peek().get();
                ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
                if (request == null || request == answered) {
                    print("no permission prompt");
                    break;
                }
                // On a phone, the system shows the permission prompt and delivers the result
                // itself. Here, "grant" grants every permission in the last request and calls
                // onRequestPermissionsResult directly, with all results granted. A request is
                // answered at most once, because answered keeps the last one handled.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                answered = request;
                break;
            case "open":
                open(a[1].contains(".") ? a[1] : ACTIVITIES + a[1]);
                break;
            default:
                print("unknown action: " + a[0]);
        }
    }

    /** The words after the action's name. */
    private static String[] words(String[] a) {
        return (a[1] + " " + (a.length > 2 ? a[2] : "")).trim().split("\\s+");
    }

    /** Runs what the main thread has queued and starts or finishes activities as the system would. */
    private void settle() {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            boolean topFinished = !stack.isEmpty() && stack.peek().get().isFinishing();
            for (ActivityController<? extends Activity> finished : new ArrayList<>(stack)) {
                if (finished.get().isFinishing()) {
                    // the top is resumed; the ones below it are stopped already
                    (finished == stack.peek() ? finished.pause().stop() : finished).destroy();
                    stack.remove(finished);
                    changed = true;
                }
            }
            if (topFinished) {
                print(stack.isEmpty() ? "the app closed" : "back to " + stack.peek().get().getClass().getSimpleName());
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private void open(String className) throws ClassNotFoundException {
        start(new Intent().setClassName(app, className));
        settle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = name == null ? null : (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            type = null;
        }
        // Android would hand an intent that has no component, or that names a class this JVM
        // cannot load, to whatever installed app handles it. An example is the navigation helper's
        // ACTION_VIEW intents, which set only a package and a map URI. This session starts only
        // classes it can load and prints the rest.
        if (type == null) {
            print("system asked to open: " + intent);
            return;
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (below != null) {
            below.stop();
        }
        print("opened " + type.getSimpleName());
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            roots.add(stack.peek().get().getWindow().getDecorView());
        }
        return roots;
    }

    private void show() {
        print("screen: " + (stack.isEmpty() ? "(none)" : stack.peek().get().getClass().getSimpleName()));
        Dialog dialog = dialog();
        if (dialog != null) {
            print("dialog: " + dialog.getClass().getSimpleName());
        }
        for (View root : roots()) {
            dump(root);
        }
    }

    /** Shown and on screen (pages a pager keeps beside the current one are not). */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private void dump(View view) {
        if (!onScreen(view)) {
            return;
        }
        String id = idName(view);
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = textView.getText().length() > 0 || !(view instanceof EditText) ? textView.getText().toString()
                    : "(" + textView.getHint() + ")";
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            text = view.getContentDescription().toString();
        }
        if ((text != null && !text.isEmpty()) || (id != null && view.isClickable())) {
            print("  " + (id == null ? "-" : id) + ": " + view.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text.replace('\n', ' ') + "\"") + (view.isClickable() ? " (tap)" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i));
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null; // none, or generated at run time (View.generateViewId)
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A view by id name or by its text; NAME#N picks the Nth match (list rows share ids). */
    private View find(String name) {
        String[] parts = name.split("#");
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, parts[0], found);
        }
        if (found.size() < index) {
            throw new IllegalArgumentException("no view " + name);
        }
        return found.get(index - 1);
    }

    private void collect(View view, String name, List<View> found) {
        if (!onScreen(view)) {
            return;
        }
        if (name.equals(idName(view)) || (view instanceof TextView && name.equals(((TextView) view).getText().toString()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, found);
            }
        }
    }

    private void shot(String file) throws Exception {
        View screen = stack.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            int gravity = dialog.getWindow().getAttributes().gravity;
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? screen.getHeight() - window.getHeight() : (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print("saved " + file);
    }

    /**
     * A WebView whose loads finish, as a phone's web engine reports each one (after an error too):
     * the client hears onPageFinished once a load. javascript: URLs run in the page and load none.
     */
    @Implements(WebView.class)
    public static class FinishingWebView extends ShadowWebView {
        @RealObject
        private WebView view;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            WebViewClient client = getWebViewClient();
            if (client != null && !url.startsWith("javascript:")) {
                // Android's WebView loads the page and calls onPageStarted before onPageFinished.
                // This shadow posts only onPageFinished to the main looper, where settle runs it.
                // The ShadowWebView beneath fetches and renders nothing.
                new Handler(Looper.getMainLooper()).post(() -> client.onPageFinished(view, url));
            }
        }
    }

    private static void print(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
