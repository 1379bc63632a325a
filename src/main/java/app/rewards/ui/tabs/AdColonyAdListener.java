package app.rewards.ui.tabs;

import android.util.Log;

import q1.a.a.o_2;

/**
 * Handles AdColony ad events for TopPicksFragment's ad container.
 */
public class AdColonyAdListener extends q1.a.a.m {
    public final TopPicksFragment owner;
    public AdColonyAdListener(TopPicksFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(o_2 zone) {
        Log.d("AdColonyDemo", "onRequestNotFilled");
    }

    @Override
    public void a(q1.a.a.k ad) {
        // requests a new ad once the current one expires
        q1.a.a.a.a("YOUR_ADCOLONY_ZONE_ID", this, owner.adContainer);
        Log.d("AdColonyDemo", "onExpiring");
    }
}
