package com.adcolony.sdk;

/** Stand-in for an AdColony zone, named by its id. */
public class AdColonyZone {
    public final String zoneId;

    public AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
