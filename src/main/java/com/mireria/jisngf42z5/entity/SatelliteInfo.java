/*
 * Holds one satellite's readings from a GNSS status as final public fields, set once by the
 * constructor, for the radar to draw.
 */
package com.mireria.jisngf42z5.entity;

/**
 * One satellite of a GNSS status, as the radar shows it.
 */
public class SatelliteInfo {
    public final int svid;
    /** GnssStatus.CONSTELLATION_*. */
    public final int constellationType;
    public final float elevation;
    public final float azimuth;
    public final float cn0DbHz;
    public final boolean hasAlmanac;
    public final boolean hasEphemeris;
    public final boolean usedInFix;

    /**
     * The arguments follow the field order. elevation, azimuth and cn0DbHz are all floats, so
     * swapping two of them still compiles.
     */
    public SatelliteInfo(int svid, int constellationType, float elevation, float azimuth, float cn0DbHz,
                         boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        this.svid = svid;
        this.constellationType = constellationType;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanac = hasAlmanac;
        this.hasEphemeris = hasEphemeris;
        this.usedInFix = usedInFix;
    }
}
