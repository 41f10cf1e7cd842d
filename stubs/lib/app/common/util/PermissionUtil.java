// Stand-in for the helper library's runtime-permission helper (not served by any registry): asks
// the system for the permissions through a headless fragment and reports the answer.
package lib.app.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionUtil {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestFromActivity(Activity activity, String[] permissions, String tip, Callback callback) {
        request(activity, ((FragmentActivity) activity).getSupportFragmentManager(), permissions, tip, callback);
    }

    public static void requestFromFragment(Fragment fragment, String[] permissions, String tip, Callback callback) {
        request(fragment.requireContext(), fragment.getChildFragmentManager(), permissions, tip, callback);
    }

    private static void request(Context context, FragmentManager manager, String[] permissions, String tip, Callback callback) {
        if (hasPermissions(context, permissions)) {
            callback.onGranted();
            return;
        }
        if (tip != null) {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, "PermissionUtil").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
