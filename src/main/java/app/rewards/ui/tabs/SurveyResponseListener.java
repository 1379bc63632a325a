/*
 * Converts an AdGem survey wall response into Offer objects and appends all of them to a
 * SurveysFragment's surveys list. It then attaches a new OfferAdapter to surveyList. No amount
 * filter or count cap applies here.
 */
package app.rewards.ui.tabs;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.Offer;
import com.android.volley.Response;

public class SurveyResponseListener implements Response.Listener<String> {
    public final SurveysFragment owner;

    public SurveyResponseListener(SurveysFragment owner) { this.owner = owner; }

    @Override
    public void onResponse(String response) {
        JSONObject main = null;
        JSONArray offersjson=null;
        try {
            main = new JSONObject(response);
            // Items are read from data[0].data. Any missing field throws JSONException, and the
            // adapter is then never set for this response.
            offersjson = main.getJSONArray("data").getJSONObject(0).getJSONArray("data");
            Log.e("data", offersjson.toString());
            for (int i = 0; i < offersjson.length(); i++) {
                JSONObject myobj = offersjson.getJSONObject(i);
                Offer tempOffer = new Offer();
                tempOffer.gold = myobj.getInt("amount");
                tempOffer.iconUrl = myobj.getString("icon");
                tempOffer.url = myobj.getString("url");
                tempOffer.title = myobj.getString("name");
                tempOffer.hint = myobj.getString("disclaimer");
                tempOffer.description = myobj.getString("instructions");
                tempOffer.details = myobj.getString("description");
                // Appends without clearing; SurveysFragment clears surveys before each request, so
                // duplicates do not pile up across view recreations.
                owner.surveys.add(tempOffer);
            }
            owner.surveyAdapter = new OfferAdapter(owner.getActivity(), owner.surveys);
            owner.surveyList.setAdapter(owner.surveyAdapter);
            // notifies the adapter's observers that the data changed
            owner.surveyAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
