package com.mireria.jisngf42z5.net.common.vo;

import java.io.Serializable;

/**
 * A country of the international list, with the count of its scenic spots.
 */
public class CountryVO implements Serializable {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
