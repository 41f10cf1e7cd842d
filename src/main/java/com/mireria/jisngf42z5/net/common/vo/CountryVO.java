package com.mireria.jisngf42z5.net.common.vo;

import java.io.Serializable;

/**
 * A country of the international list.
 */
public class CountryVO implements Serializable {
    /**
     * The class has no setter and no constructor taking a name, so name stays null unless
     * deserialization fills it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
