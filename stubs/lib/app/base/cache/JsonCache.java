// Stand-in for the helper library's JSON cache (not served by any registry): values kept as JSON
// in the app's preferences, read back as the type asked for.
package lib.app.base.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonCache {
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("json_cache", Context.MODE_PRIVATE);
    }

    /** The value stored under key as type, or null when there is none. */
    public static Object get(String key, Type type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void put(String key, Object value) {
        prefs().edit().putString(key, GSON.toJson(value)).apply();
    }
}
