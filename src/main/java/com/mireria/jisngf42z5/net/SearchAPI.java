package com.mireria.jisngf42z5.net;

import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.bean.PoiModel;
import com.mireria.jisngf42z5.bean.event.BaseMessageEvent;

import java.util.List;

/**
 * Place search over the world; the places arrive on EventBus in the event handed in.
 */
public class SearchAPI {

    /**
     * @param worldOnly only places outside China
     * @param keyword   matched against the name, city and address
     * @param city      only places of this city, unless empty
     */
    public static void searchBaiduWorldApi(boolean worldOnly, String keyword, String city,
                                           BaseMessageEvent<List<PoiModel>> event) {
        // worldOnly is sent as the text true or false. An empty city is sent as an empty value,
        // and a null one as the text null.
        AppExecutors.runNetworkIO(() -> HttpManager.deliver(event, HttpManager.getInstance().call(false,
                "api/places", new TypeToken<List<PoiModel>>() {
                }.getType(), "keyword", keyword, "city", city, "world", worldOnly)));
    }
}
