package com.adgem.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AdGem SDK: logs the offer wall it was asked to show. */
public class AdGem {
    private static final AdGem instance = new AdGem();

    public static AdGem get() {
        return instance;
    }

    public void showOfferWall(Context context) {
        Log.i("AdGem", "showOfferWall");
    }
}
