package com.mireria.jisngf42z5.net.common.dto;

/**
 * How a scenic spot opens: a Google panorama by position and id, or a Baidu or plain page url.
 */
public enum OpenTypeEnum {
    GOOGLE, BAIDU, URL
}
