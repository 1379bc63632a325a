package app.rewards.ui.tabs;

import q1.e.b.p_2;
import q1.e.b.t;

/**
 * Failures leave the second home list empty with no message.
 */
public class HomeRecyclerErrorListener implements p_2.a {
    public HomeRecyclerErrorListener(final TopPicksFragment owner) {
    }

    @Override
    public void a(t error) {
        // request errors are ignored
    }
}
