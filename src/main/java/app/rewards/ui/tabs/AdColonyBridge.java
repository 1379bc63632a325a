package app.rewards.ui.tabs;

import q1.a.a.n;

/**
 * Holds a reference to the owning TopPicksFragment.
 */
public class AdColonyBridge implements n {
    public final TopPicksFragment owner;
    public AdColonyBridge(TopPicksFragment owner) {
        this.owner = owner;
    }
}
