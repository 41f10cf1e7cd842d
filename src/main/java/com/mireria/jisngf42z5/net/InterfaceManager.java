package com.mireria.jisngf42z5.net;

import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;
import com.mireria.jisngf42z5.net.event.DeleteUserEvent;
import com.mireria.jisngf42z5.net.event.FeedbackEvent;
import com.mireria.jisngf42z5.net.event.RegisterLogiE;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The backend's account calls. Each runs in the background and posts its outcome on EventBus.
 */
public class InterfaceManager {

    public static class LoginInterface {
        private static final Type LOGIN = CacheUtils.LoginData.class;
        /**
         * The data of register's reply is a flat string map.
         */
        private static final Type MAP = new TypeToken<Map<String, String>>() {
        }.getType();

        /**
         * Loads the config without signing in; posts an AutoLoginEvent.
         */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                // Only the configs of the reply are kept; the signed-in user and features stay as
                // they are.
                DataResponse<CacheUtils.LoginData> response = HttpManager.getInstance().call(false, "api/config", LOGIN);
                if (response.isSuccess()) {
                    CacheUtils.saveConfigs(response.getData().configs);
                }
                // Posted on success and on failure alike, so receivers must read the flag and the
                // message.
                EventBus.getDefault().post(new AutoLoginEvent(response.isSuccess(), response.getMsg()));
            });
        }

        /**
         * Signs in and, on success, saves the user, their paid features and the config; posts an
         * AutoLoginEvent.
         */
        public static void Login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<CacheUtils.LoginData> response = HttpManager.getInstance().call(true, "api/login", LOGIN,
                        "user", userName, "pass", password);
                if (response.isSuccess()) {
                    // The password is kept with the user so that a later start can sign in again.
                    CacheUtils.saveLogin(userName, password, response.getData());
                }
                EventBus.getDefault().post(new AutoLoginEvent(response.isSuccess(), response.getMsg()));
            });
        }

        /**
         * Registers an account (without signing in); posts a RegisterLogiE.
         */
        public static void register(String phone, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> response = HttpManager.getInstance().call(true, "api/register", MAP,
                        "user", phone, "pass", password);
                RegisterLogiE event = new RegisterLogiE();
                // name is null when registration failed.
                event.name = response.isSuccess() ? response.getData().get("name") : null;
                event.msg = response.getMsg();
                EventBus.getDefault().post(event);
            });
        }

        /**
         * Deletes the signed-in account, giving the reason, and on success signs out; posts a
         * DeleteUserEvent.
         */
        public static void deleteAccount(String reason) {
            // Read before the background call, so the account deleted is the one signed in when
            // this was called.
            CacheUtils.UserPassword user = CacheUtils.getUserPassword();
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> response = HttpManager.getInstance().call(true, "api/delete", Object.class,
                        "user", user.getUserName(), "pass", user.getPassword(), "reason", reason);
                if (response.isSuccess()) {
                    // Signs out only after the backend confirms; a failed delete keeps the user
                    // signed in.
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(response.isSuccess(), response.getMsg()));
            });
        }

        /**
         * Sends a feedback remark, with the signed-in user if any; posts a FeedbackEvent.
         */
        public static void feedback(String remark) {
            // Empty when signed out, so the feedback is sent without a user.
            String userName = CacheUtils.getUserPassword().getUserName();
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> response = HttpManager.getInstance().call(true, "api/feedback", Object.class,
                        "user", userName, "remark", remark);
                EventBus.getDefault().post(new FeedbackEvent(response.isSuccess(), response.getMsg()));
            });
        }
    }
}
