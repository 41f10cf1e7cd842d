/*
 * Carries a scenic spot list query as mutable fields with getters and setters, and
 * StreetViewListAPI.load sends each field as a request parameter.
 */
package com.mireria.jisngf42z5.net.common.dto;

/**
 * A scenic spot list query: list type (tag "baidu", "google" or "720yun"), keyword, whether only
 * user-uploaded or international spots, and the 0-based page.
 */
public class SearchScenicSpotDto {
    private boolean userUpload;
    private boolean international;
    /**
     * Keyword and tag default to non-null values because String.valueOf, which HttpManager applies
     * to each value, turns null into the text "null".
     */
    private String keyword = "";
    private String tag = "";
    private int pageIndex;
    /**
     * The default of 20 matches StreetNetEventBusAPI.PAGE_SIZE, so a query that never calls
     * setPageSize asks for the same page length.
     */
    private int pageSize = 20;

    public boolean isUserUpload() {
        return userUpload;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
