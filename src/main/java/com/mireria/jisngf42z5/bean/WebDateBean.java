package com.mireria.jisngf42z5.bean;

/**
 * One entry of MyApplication42's fixed panorama list: the page to load and its title.
 */
public class WebDateBean {
    /**
     * These are public fields with no defaults, so anything left unset stays null.
     */
    public String url;
    public String title;
}
