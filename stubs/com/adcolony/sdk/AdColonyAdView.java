package com.adcolony.sdk;

/** Stand-in for an AdColony banner view; the stand-in SDK never fills one. */
public class AdColonyAdView {
}
