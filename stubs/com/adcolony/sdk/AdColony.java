package com.adcolony.sdk;

import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the AdColony SDK: no ad network is reached here. It keeps the listener it is handed
 * and answers every banner request as not filled.
 */
public class AdColony {
    public static AdColonyRewardListener rewardListener;

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestAdView(String zoneId, AdColonyAdViewListener listener, ViewGroup container) {
        Log.d("AdColony", "banner requested for zone " + zoneId);
        // Calls back before returning; the real SDK answers a banner request later.
        listener.onRequestNotFilled(new AdColonyZone(zoneId));
    }
}
