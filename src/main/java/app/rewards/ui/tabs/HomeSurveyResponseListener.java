/*
 * Turns a Volley string response into Offer entries for the surveys section of a TopPicksFragment.
 * It appends to homeSurveys and binds a fresh OfferAdapter to homeSurveyList. Unlike the home
 * offer listener, no amount filter applies; only the three-item cap limits what is kept.
 */
package app.rewards.ui.tabs;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.Offer;
import com.android.volley.Response;

public class HomeSurveyResponseListener implements Response.Listener<String> {
    public final TopPicksFragment owner;

    public HomeSurveyResponseListener(TopPicksFragment owner) { this.owner = owner; }

    @Override
    public void onResponse(String response) {
        JSONObject main = null;
        JSONArray offersjson=null;
        try {
            main = new JSONObject(response);
            // Surveys sit under data[0].data. A parse failure at any step, including a missing
            // field on one item, aborts before the adapter is set.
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
                // Every item is still parsed after three are held, so a malformed later item can
                // still abort the whole update.
                if (owner.homeSurveys.size() < 3)
                    owner.homeSurveys.add(tempOffer);
            }
            OfferAdapter surveyAdapter = new OfferAdapter(owner.getActivity(), owner.homeSurveys);
            owner.homeSurveyList.setAdapter(surveyAdapter);
            // notifies the adapter's observers that the data changed
            surveyAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
