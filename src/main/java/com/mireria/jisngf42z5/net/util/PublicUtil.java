package com.mireria.jisngf42z5.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers: manifest meta-data, the app's name and icon, the keyboard, permissions, rounding.
 */
public class PublicUtil {

    /**
     * The value of the application's manifest meta-data named key, or "" when there is none.
     */
    public static String metadata(Context context, String key) {
        // A missing package and missing meta-data both yield "", so callers cannot tell absence
        // from an empty value.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // metaData is null when the manifest declares no meta-data, and get returns null for
            // an unknown key.
            Object value = data == null ? null : data.get(key);
            // Numeric and boolean meta-data come back typed, so String.valueOf turns 123 into
            // "123".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The resource id of the app's icon.
     */
    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static void closeKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Flags 0 hides the keyboard even when the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether the permission is granted.
     */
    public static boolean isAccredit(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * value rounded half up to scale decimals.
     */
    public static double round(double value, int scale) {
        // valueOf starts from the double's shortest decimal form, so round(2.675, 2) gives 2.68
        // rather than 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
