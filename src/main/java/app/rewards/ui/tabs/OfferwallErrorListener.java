package app.rewards.ui.tabs;

import q1.e.b.p_2;
import q1.e.b.t;

/**
 * Failures leave the offer list empty with no message.
 */
public class OfferwallErrorListener implements p_2.a {
    public OfferwallErrorListener(final OfferwallFragment owner) {
    }

    @Override
    public void a(t error) {
        // request errors are ignored
    }
}
