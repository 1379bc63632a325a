/*
 * Volley error callback for the surveys request; it receives the SurveysFragment without storing
 * it.
 */
package app.rewards.ui.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SurveyErrorListener implements Response.ErrorListener {
    public SurveyErrorListener(final SurveysFragment owner) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // request errors are ignored
    }
}
