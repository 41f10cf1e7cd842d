package com.mireria.jisngf42z5.net.event;

/**
 * Posted when a registration ends: name is the registered account, or null with msg saying why.
 */
public class RegisterLogiE {
    /**
     * These are plain public fields with no constructor, so both start null until the poster sets
     * them.
     */
    public String name;
    public String msg;
}
