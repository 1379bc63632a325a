/*
 * Listens for AdColony banner view events on behalf of a TopPicksFragment. An unfilled request is
 * only logged. An expiring ad triggers a fresh request that reuses this same listener and the
 * fragment's adContainer.
 */
package app.rewards.ui.tabs;

import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;

public class AdColonyAdListener extends AdColonyAdViewListener {
    public final TopPicksFragment owner;
    public AdColonyAdListener(TopPicksFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        Log.d("AdColonyDemo", "onRequestNotFilled");
    }

    @Override
    public void onExpiring(AdColonyAdView ad) {
        // requests a new ad once the current one expires
        AdColony.requestAdView("YOUR_ADCOLONY_ZONE_ID", this, owner.adContainer);
        Log.d("AdColonyDemo", "onExpiring");
    }
}
