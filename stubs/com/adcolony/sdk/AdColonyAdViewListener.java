package com.adcolony.sdk;

/** Stand-in for AdColony's banner listener: told when a request is not filled or an ad expires. */
public abstract class AdColonyAdViewListener {
    public abstract void onRequestNotFilled(AdColonyZone zone);

    public abstract void onExpiring(AdColonyAdView ad);
}
