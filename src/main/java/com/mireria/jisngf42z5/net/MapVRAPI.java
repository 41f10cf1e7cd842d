package com.mireria.jisngf42z5.net;

import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.net.common.vo.VideoSourceVO;

import java.util.List;

/**
 * Live video sources.
 */
public class MapVRAPI {

    public interface ICallbackStreet {
        /**
         * The sources, or null when there are none or the call failed. Runs on a background
         * thread.
         */
        void onResult(List<VideoSourceVO> videoList);
    }

    /**
     * Each call makes a new request, and nothing is cached between calls.
     */
    public static void getLive(ICallbackStreet callback) {
        AppExecutors.runNetworkIO(() -> {
            // A failed or unreadable reply has no data, which reaches the callback as null.
            List<VideoSourceVO> list = HttpManager.getInstance().<List<VideoSourceVO>>call(false, "api/live",
                    new TypeToken<List<VideoSourceVO>>() {
                    }.getType()).getData();
            callback.onResult(list == null || list.isEmpty() ? null : list);
        });
    }
}
