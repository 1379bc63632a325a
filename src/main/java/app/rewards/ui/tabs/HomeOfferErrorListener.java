package app.rewards.ui.tabs;

import q1.e.b.p_2;
import q1.e.b.t;

/**
 * Failures leave the home offer list empty with no message.
 */
public class HomeOfferErrorListener implements p_2.a {
    public HomeOfferErrorListener(final TopPicksFragment owner) {
    }

    @Override
    public void a(t error) {
        // request errors are ignored
    }
}
