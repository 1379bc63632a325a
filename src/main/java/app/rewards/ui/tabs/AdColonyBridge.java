/*
 * Pairs a TopPicksFragment with AdColony's reward listener interface and keeps the fragment in
 * owner.
 */
package app.rewards.ui.tabs;

import com.adcolony.sdk.AdColonyRewardListener;

public class AdColonyBridge implements AdColonyRewardListener {
    public final TopPicksFragment owner;
    public AdColonyBridge(TopPicksFragment owner) {
        this.owner = owner;
    }
}
