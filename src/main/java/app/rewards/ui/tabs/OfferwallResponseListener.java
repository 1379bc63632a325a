/*
 * Parses an AdGem wall response into Offer objects for an OfferwallFragment. It appends each offer
 * worth under 1000 to the fragment's offers list, then binds a new OfferAdapter to offerList.
 * Unlike the home variant, there is no count cap, so every qualifying offer is shown.
 */
package app.rewards.ui.tabs;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.Offer;
import com.android.volley.Response;

public class OfferwallResponseListener implements Response.Listener<String> {
    public final OfferwallFragment owner;

    public OfferwallResponseListener(OfferwallFragment owner) { this.owner = owner; }

    @Override
    public void onResponse(String response) {
        JSONObject main = null;
        JSONArray offersjson=null;
        try {
            main = new JSONObject(response);
            // Offers are read from data[0].data. A JSONException anywhere leaves the list partly
            // filled and the adapter unchanged.
            offersjson = main.getJSONArray("data").getJSONObject(0).getJSONArray("data");
            for (int i = 0; i < offersjson.length(); i++) {
                JSONObject myobj = offersjson.getJSONObject(i);
                // The amount threshold is strict: an offer of 999 is kept and one of 1000 is
                // skipped.
                if(myobj.getInt("amount")<1000) {
                    Offer tempOffer = new Offer();
                    tempOffer.gold = myobj.getInt("amount");
                    tempOffer.iconUrl = myobj.getString("icon");
                    tempOffer.url = myobj.getString("url");
                    tempOffer.title = myobj.getString("name");
                    tempOffer.hint = myobj.getString("disclaimer");
                    tempOffer.description = myobj.getString("instructions");
                    tempOffer.details = myobj.getString("description");
                    owner.offers.add(tempOffer);
                }
            }
            Log.e("data", String.valueOf(owner.offers.size()));
            // A new adapter is made on each response rather than reusing the old one.
            owner.offerAdapter = new OfferAdapter(owner.getActivity(), owner.offers);
            owner.offerList.setAdapter(owner.offerAdapter);
            // notifies the adapter's observers that the data changed
            owner.offerAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
