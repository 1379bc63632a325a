/*
 * Volley error callback for the home offer request; it accepts the owning TopPicksFragment without
 * keeping it.
 */
package app.rewards.ui.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HomeOfferErrorListener implements Response.ErrorListener {
    public HomeOfferErrorListener(final TopPicksFragment owner) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // request errors are ignored
    }
}
