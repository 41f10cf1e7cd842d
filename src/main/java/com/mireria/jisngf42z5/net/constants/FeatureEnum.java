package com.mireria.jisngf42z5.net.constants;

/**
 * The paid features a signed-in user may have bought.
 */
public enum FeatureEnum {
    /**
     * The constant's name is what valueOf and serialization match on, so renaming it changes
     * lookups.
     */
    MAP_VR
}
