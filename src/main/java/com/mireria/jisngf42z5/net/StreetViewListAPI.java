package com.mireria.jisngf42z5.net;

import com.google.gson.reflect.TypeToken;
import com.mireria.jisngf42z5.bean.event.BaseMessageEvent;
import com.mireria.jisngf42z5.net.common.dto.SearchScenicSpotDto;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

/**
 * Scenic spot lists by query; the page arrives on EventBus in the event handed in.
 */
public class StreetViewListAPI {

    public static void getStreetListNew(SearchScenicSpotDto dto, BaseMessageEvent<PagedList<ScenicSpotVO>> event) {
        AppExecutors.runNetworkIO(() -> HttpManager.deliver(event, load(dto)));
    }

    /**
     * Asks the backend for one page of spots (blocking).
     */
    static DataResponse<PagedList<ScenicSpotVO>> load(SearchScenicSpotDto dto) {
        // This call blocks and must run off the main thread; NRequestManager calls it from its own
        // background task. Booleans and ints are sent as text, e.g. international=true&page=0.
        return HttpManager.getInstance().call(false, "api/spots",
                new TypeToken<PagedList<ScenicSpotVO>>() {
                }.getType(),
                "tag", dto.getTag(), "keyword", dto.getKeyword(), "international", dto.isInternational(),
                "userUpload", dto.isUserUpload(), "page", dto.getPageIndex(), "size", dto.getPageSize());
    }
}
