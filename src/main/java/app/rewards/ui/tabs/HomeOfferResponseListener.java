/*
 * Parses a Volley string response into Offer objects for the home screen of a TopPicksFragment. It
 * fills the fragment's homeOffers list, then binds a new OfferAdapter to its homeOfferList. An
 * offer is added only if it is worth under 1000 and fewer than three offers are already held.
 */
package app.rewards.ui.tabs;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.Offer;
import com.android.volley.Response;

public class HomeOfferResponseListener implements Response.Listener<String> {
    public final TopPicksFragment owner;

    public HomeOfferResponseListener(TopPicksFragment owner) { this.owner = owner; }

    @Override
    public void onResponse(String response) {
        JSONObject main = null;
        JSONArray offersjson=null;
        try {
            main = new JSONObject(response);
            // Expects the offers under data[0].data. A missing key or wrong type throws
            // JSONException, which skips the adapter update entirely.
            offersjson = main.getJSONArray("data").getJSONObject(0).getJSONArray("data");
            for (int i = 0; i < offersjson.length(); i++) {
                JSONObject myobj = offersjson.getJSONObject(i);
                if(myobj.getInt("amount")<1000) {
                    Offer tempOffer = new Offer();
                    tempOffer.gold = myobj.getInt("amount");
                    tempOffer.iconUrl = myobj.getString("icon");
                    tempOffer.url = myobj.getString("url");
                    tempOffer.title = myobj.getString("name");
                    tempOffer.hint = myobj.getString("disclaimer");
                    tempOffer.description = myobj.getString("instructions");
                    tempOffer.details = myobj.getString("description");
                    // The list is never cleared here, so a second response only tops it up to
                    // three; for example, five cheap offers add just the first three.
                    if (owner.homeOffers.size() < 3)
                        owner.homeOffers.add(tempOffer);
                }
            }
            Log.e("data", String.valueOf(owner.homeOffers.size()));
            owner.homeOfferAdapter = new OfferAdapter(owner.getActivity(), owner.homeOffers);
            owner.homeOfferList.setAdapter(owner.homeOfferAdapter);
            // notifies the adapter's observers that the data changed
            owner.homeOfferAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
