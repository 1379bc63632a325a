package app.rewards.ui.tabs;

import q1.e.b.p_2;
import q1.e.b.t;

/**
 * Failures leave the survey list empty with no message.
 */
public class SurveyErrorListener implements p_2.a {
    public SurveyErrorListener(final SurveysFragment owner) {
    }

    @Override
    public void a(t error) {
        // request errors are ignored
    }
}
