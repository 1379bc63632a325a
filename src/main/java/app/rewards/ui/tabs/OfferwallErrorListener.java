/*
 * Volley error callback for the offerwall request; it receives the OfferwallFragment but does not
 * keep it.
 */
package app.rewards.ui.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class OfferwallErrorListener implements Response.ErrorListener {
    public OfferwallErrorListener(final OfferwallFragment owner) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // request errors are ignored
    }
}
