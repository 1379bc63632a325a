package com.adscendmedia.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Adscend Media offer wall: logs the wall it was asked to show. */
public class AdscendOfferwall {
    public AdscendOfferwall a() {
        return this;
    }

    public void a(Activity activity) {
        Log.i("Adscend", "show offer wall");
    }
}
