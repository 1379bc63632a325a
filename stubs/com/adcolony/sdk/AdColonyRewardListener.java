package com.adcolony.sdk;

/** Stand-in for AdColony's listener type that the app hands to the SDK. */
public interface AdColonyRewardListener {
}
