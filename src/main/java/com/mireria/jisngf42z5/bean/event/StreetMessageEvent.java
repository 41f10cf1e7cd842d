/*
 * Groups many event types as static nested classes of an otherwise empty holder. None adds fields,
 * so each carries only the success, response and result fields of BaseMessageEvent, and the nested
 * class alone tells events apart. Four of the typed events carry a PagedList of ScenicSpotVO, and
 * one carries a List of PoiModel.
 */
package com.mireria.jisngf42z5.bean.event;

import com.mireria.jisngf42z5.bean.PoiModel;
import com.mireria.jisngf42z5.net.PagedList;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;

import java.util.List;

public class StreetMessageEvent {

    /**
     * The events that subscribers read data from carry its type; the others extend the raw
     * BaseMessageEvent.
     */
    public static class CountryListDataMessageEvent  extends BaseMessageEvent{
    }

    public static class CountrySubListMessageEvent  extends BaseMessageEvent{
    }

    public static class CountryListMessageEvent  extends BaseMessageEvent{
    }

    public static class SearchHometownListMessageEvent  extends BaseMessageEvent<PagedList<ScenicSpotVO>>{
    }

    public static class SearchDomesticListMessageEvent  extends BaseMessageEvent<List<PoiModel>>{
    }

    /**
     * Because this subclass uses the raw type, response is an unparameterised DataResponse, so
     * reading its payload needs a cast and gets no compile-time type check.
     */
    public static class PanoramaListMessageEvent extends BaseMessageEvent{
    }

    public static class MainStreetViewListMessageEvent extends BaseMessageEvent{
    }

    public static class SearchStreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>>{
    }

    public static class StreetViewListSearchRecommendMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>>{
    }

    public static class StreetViewListMessageEvent3 extends BaseMessageEvent{
    }

    public static class StreetViewListMessageEvent2 extends BaseMessageEvent<PagedList<ScenicSpotVO>>{
    }

    public static class HomeFragmentStreetViewListMessageEvent extends BaseMessageEvent{
    }

    public static class StreetViewListMessageEvent extends BaseMessageEvent {
    }

    public static class BaiduLocationMessageEvent extends BaseMessageEvent {

    }


}
