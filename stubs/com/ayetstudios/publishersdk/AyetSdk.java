package com.ayetstudios.publishersdk;

import android.app.Application;
import android.util.Log;

/** Stand-in for the ayeT-Studios SDK: logs the wall it was asked to show. */
public class AyetSdk {
    public static void showOfferwall(Application application, String slot) {
        Log.i("ayeT", "show " + slot);
    }
}
