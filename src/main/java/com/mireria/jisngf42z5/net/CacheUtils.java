package com.mireria.jisngf42z5.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user and the backend's config, kept in memory and in the preferences so that a
 * later start signs the saved user in again.
 */
public class CacheUtils {
    /**
     * Both entries hold Gson JSON of the classes below. Renaming a key or a field leaves earlier
     * saves unread.
     */
    private static final String KEY_USER = "user_password";
    private static final String KEY_LOGIN = "login_data";
    private static final Gson GSON = new Gson();

    private static Context context;
    /**
     * Volatile, so readers on any thread see the objects that save swaps in. They are replaced
     * whole and never changed in place.
     */
    private static volatile UserPassword userPassword = new UserPassword();
    private static volatile LoginData loginData = new LoginData();

    /**
     * The saved user name and password ("" when signed out).
     */
    public static class UserPassword {
        private String userName;
        private String password;

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public String getPassword() {
            return password == null ? "" : password;
        }
    }

    /**
     * What the backend answered at sign-in or config load: the user (empty when signed out), the
     * features the user has paid for, and the config values.
     */
    public static class LoginData {
        String userId;
        List<String> features = new ArrayList<>();
        Map<String, String> configs = new HashMap<>();

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getConfig(String key, String defaultValue) {
            String value = configs == null ? null : configs.get(key);
            return value == null ? defaultValue : value;
        }
    }

    /**
     * Loads the saved user and config; the application calls it once in onCreate.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        UserPassword user = GSON.fromJson((String) SharePreferenceUtils.get(KEY_USER, ""), UserPassword.class);
        LoginData data = GSON.fromJson((String) SharePreferenceUtils.get(KEY_LOGIN, ""), LoginData.class);
        // A null from Gson becomes an empty object, so the getters never see null.
        userPassword = user == null ? new UserPassword() : user;
        loginData = data == null ? new LoginData() : data;
    }

    public static Context getContext() {
        return context;
    }

    public static UserPassword getUserPassword() {
        return userPassword;
    }

    public static LoginData getLoginData() {
        return loginData;
    }

    /**
     * Whether the paid features are charged for (config "charging"; charged until the config says
     * otherwise).
     */
    public static boolean isNeedPay() {
        // A missing config counts as charged. Only the exact value "1" turns charging on; any
        // other value turns it off.
        return "1".equals(loginData.getConfig("charging", "1"));
    }

    /**
     * Whether the signed-in user has paid for the feature.
     */
    public static boolean canUse(FeatureEnum feature) {
        // Needs a signed-in user. The feature's constant name must match the backend's feature
        // string exactly.
        return !TextUtils.isEmpty(loginData.getUserId()) && loginData.features != null
                && loginData.features.contains(feature.name());
    }

    /**
     * How many times a paid feature may be tried for free (config "free_numbers").
     */
    public static int getNumbers() {
        try {
            // A missing or non-numeric value allows no free tries.
            return Integer.parseInt(loginData.getConfig("free_numbers", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Forgets the signed-in user and keeps the config.
     */
    public static void exitLogin() {
        LoginData data = new LoginData();
        // The config stays, so charging and free tries still apply after sign-out.
        data.configs = loginData.configs;
        save(new UserPassword(), data);
    }

    static void saveLogin(String userName, String password, LoginData data) {
        UserPassword user = new UserPassword();
        user.userName = userName;
        user.password = password;
        save(user, data);
    }

    static void saveConfigs(Map<String, String> configs) {
        LoginData data = new LoginData();
        // Keeps the signed-in user and their features; only the config is replaced.
        data.userId = loginData.userId;
        data.features = loginData.features;
        data.configs = configs;
        save(userPassword, data);
    }

    /**
     * Synchronized, so two saves cannot interleave their writes of the user and login entries.
     */
    private static synchronized void save(UserPassword user, LoginData data) {
        userPassword = user;
        loginData = data;
        SharePreferenceUtils.put(KEY_USER, GSON.toJson(user));
        SharePreferenceUtils.put(KEY_LOGIN, GSON.toJson(data));
    }
}
