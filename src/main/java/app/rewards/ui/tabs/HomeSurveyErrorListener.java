/*
 * Volley error callback for the home survey request; it takes the owning TopPicksFragment but
 * keeps no reference to it.
 */
package app.rewards.ui.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HomeSurveyErrorListener implements Response.ErrorListener {
    public HomeSurveyErrorListener(final TopPicksFragment owner) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // request errors are ignored
    }
}
