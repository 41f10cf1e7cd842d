package com.mireria.jisngf42z5.bean.event;

/**
 * Holder for the message event types. Each nested class adds no fields, so subscribers tell the
 * events apart only by their class.
 */
public class StreetMessageEvent {

    /**
     * These subclasses extend the raw BaseMessageEvent, so response is untyped and readers must
     * cast its data.
     */
    public static class CountryListDataMessageEvent  extends BaseMessageEvent{
    }

    public static class CountrySubListMessageEvent  extends BaseMessageEvent{
    }

    public static class CountryListMessageEvent  extends BaseMessageEvent{
    }

    public static class SearchHometownListMessageEvent  extends BaseMessageEvent{
    }

    public static class SearchDomesticListMessageEvent  extends BaseMessageEvent{
    }

    public static class PanoramaListMessageEvent extends BaseMessageEvent{
    }

    public static class MainStreetViewListMessageEvent extends BaseMessageEvent{
    }

    public static class SearchStreetViewListMessageEvent extends BaseMessageEvent{
    }

    public static class StreetViewListSearchRecommendMessageEvent extends BaseMessageEvent{
    }

    public static class StreetViewListMessageEvent3 extends BaseMessageEvent{
    }

    public static class StreetViewListMessageEvent2 extends BaseMessageEvent{
    }

    public static class HomeFragmentStreetViewListMessageEvent extends BaseMessageEvent{
    }

    public static class StreetViewListMessageEvent extends BaseMessageEvent {
    }

    public static class BaiduLocationMessageEvent extends BaseMessageEvent {

    }


}
