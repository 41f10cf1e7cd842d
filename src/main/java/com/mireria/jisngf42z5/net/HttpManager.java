package com.mireria.jisngf42z5.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.bean.event.BaseMessageEvent;
import com.mireria.jisngf42z5.net.util.PublicUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * HTTP calls of the net layer. The backend's address is the manifest meta-data API_BASE_URL;
 * replies are JSON envelopes ({@link DataResponse}) read with Gson.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private final Gson gson = new Gson();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * GETs url in the background, then posts event with success and the reply body as result.
     */
    public void doGet(String url, BaseMessageEvent event) {
        // Only IOException is caught. The event is posted either way, and on failure result keeps
        // its earlier value.
        AppExecutors.runNetworkIO(() -> {
            try {
                event.result = request(url, null);
                event.success = true;
            } catch (IOException e) {
                event.success = false;
            }
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Calls the backend at path (blocking): a GET with params as query, or a POST with them as
     * form. params are name, value pairs. A call that fails answers a failed response.
     */
    <T> DataResponse<T> call(boolean post, String path, Type dataType, Object... params) {
        StringBuilder form = new StringBuilder();
        try {
            // Only pairs are read, so an odd last element is ignored. Values are URL-encoded but
            // names are not, and a null value is sent as the text null. Example: "user", "a b",
            // "page", 2 gives user=a+b&page=2.
            for (int i = 0; i + 1 < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
            }
            // Paths carry no leading slash, so the base address must end with one.
            String base = PublicUtil.metadata(CacheUtils.getContext(), "API_BASE_URL");
            // A GET without params gets no '?'. A POST always sends a body, even an empty one.
            String url = base + path + (post || form.length() == 0 ? "" : "?" + form);
            String body = request(url, post ? form.toString() : null);
            DataResponse<T> response = gson.fromJson(body, TypeToken.getParameterized(DataResponse.class, dataType).getType());
            // Gson answers null for an empty body, and that becomes a failed response rather than
            // null.
            return response == null ? DataResponse.fail("服务器无应答") : response;
        } catch (IOException | JsonParseException e) {
            return DataResponse.fail("网络错误，请稍后重试");
        }
    }

    /**
     * Fills event from the response and posts it on EventBus.
     */
    static <T> void deliver(BaseMessageEvent<T> event, DataResponse<T> response) {
        event.success = response.isSuccess();
        event.response = response;
        EventBus.getDefault().post(event);
    }

    private static String request(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200 is a failure, including the other 2xx codes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Decoded only after all bytes are in, so a multi-byte character split across two
                // reads stays whole.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
