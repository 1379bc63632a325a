/*
 * Builds the Top Picks view, starts a banner ad request into its ad container and fires two wall
 * requests, one for offers and one for surveys. Each wall request is keyed by the player id and
 * that wall's app id. The two lists get layout managers here but no adapters. The response
 * listeners are handed this fragment and run later on the main thread, so anything that reads the
 * lists must wait for them.
 */
package app.rewards.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adcolony.sdk.AdColony;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.scollrewards.moneymachine.R;

import java.util.ArrayList;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.AppState;
import app.rewards.core.data.Offer;

/**
 * Top Picks tab: a banner, a few wall offers and the first surveys.
 */
public class TopPicksFragment extends Fragment {
    public View rootView;
    /**
     * Left empty here; the response listeners, which receive this fragment, are what fill it.
     */
    public ArrayList<Offer> homeOffers = new ArrayList<>();
    public ArrayList<Offer> homeSurveys = new ArrayList<>();
    public OfferAdapter homeOfferAdapter;
    public RecyclerView homeOfferList;
    public RecyclerView homeSurveyList;
    public ViewGroup adContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.toppicks, container, false);
        adContainer = rootView.findViewById(R.id.adContainer);
        homeOfferList = rootView.findViewById(R.id.homeOfferList);
        homeOfferList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        homeSurveyList = rootView.findViewById(R.id.homeSurveyList);
        homeSurveyList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        AdColony.setRewardListener(new AdColonyBridge(this));
        AdColony.requestAdView("YOUR_ADCOLONY_ZONE_ID", new AdColonyAdListener(this), adContainer);

        // AppState.playerId must be set before this view is made, or the request goes out with an
        // empty player id.
        StringRequest offerRequest = new StringRequest(Request.Method.GET, "https://api.adgem.com/v1/wall/json?playerid=" + AppState.playerId + "&appid=" + getString(R.string.adgemofferwallappid), new HomeOfferResponseListener(this), new HomeOfferErrorListener(this));
        // getActivity() is non-null while onCreateView runs for an attached fragment. Each request
        // gets its own new queue.
        Volley.newRequestQueue(getActivity()).add(offerRequest);
        StringRequest surveyRequest = new StringRequest(Request.Method.GET, "https://api.adgem.com/v1/wall/json?playerid=" + AppState.playerId + "&appid=" + getString(R.string.adgemsurveyappid), new HomeSurveyResponseListener(this), new HomeSurveyErrorListener(this));
        Volley.newRequestQueue(getActivity()).add(surveyRequest);

        return rootView;
    }
}
