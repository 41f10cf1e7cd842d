package com.mireria.jisngf42z5.net;

import com.mireria.jisngf42z5.bean.event.BaseMessageEvent;
import com.mireria.jisngf42z5.net.common.dto.SearchScenicSpotDto;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

/**
 * The street view lists of the search screens, 20 spots a page; the page arrives on EventBus in
 * the event handed in.
 */
public class StreetNetEventBusAPI {
    /**
     * Page p covers spots p*20 to p*20+19, so page 2 is spots 40 to 59.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * @param src  the list: "baidu", "google" or "720yun"
     * @param page 0-based page index
     */
    public static void getStreetListNew(String keyword, String src, boolean international, int page,
                                        BaseMessageEvent<PagedList<ScenicSpotVO>> event) {
        // userUpload stays false, so these lists never ask for user uploads only.
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(src);
        dto.setInternational(international);
        dto.setPageIndex(page);
        dto.setPageSize(PAGE_SIZE);
        StreetViewListAPI.getStreetListNew(dto, event);
    }
}
