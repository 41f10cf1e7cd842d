package com.mireria.jisngf42z5.net;

import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.net.common.dto.SearchScenicSpotDto;
import com.mireria.jisngf42z5.net.common.vo.CountryVO;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

import base.platform.app.callback.StreetListCallback;

/**
 * Scenic spot lists for callers that take them by callback. The callback runs on a background
 * thread: first the spots (empty when the call failed), then, for an international query, the
 * countries the international spots come from.
 */
public class NRequestManager {

    public static void getStreetListNew(SearchScenicSpotDto dto, StreetListCallback callback) {
        AppExecutors.runNetworkIO(() -> {
            PagedList<ScenicSpotVO> page = StreetViewListAPI.load(dto).getData();
            // A failed call, or a page without content, gives an empty list, never null.
            callback.onScenicList(page == null || page.getContent() == null ? new ArrayList<>() : page.getContent());
            // Countries come only after the spots, and only for an international query. A failed
            // call gives an empty list.
            if (dto.isInternational()) {
                List<CountryVO> countries = HttpManager.getInstance().<List<CountryVO>>call(false, "api/countries",
                        new TypeToken<List<CountryVO>>() {
                        }.getType()).getData();
                callback.onCountryList(countries == null ? new ArrayList<>() : countries);
            }
        });
    }
}
