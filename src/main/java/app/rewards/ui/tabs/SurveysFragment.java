/*
 * Shows the surveys tab. It inflates the layout, wires one button to the AyetSdk survey offerwall
 * and another to the AdGem offerwall, and requests an AdGem JSON wall to fill the inline list.
 * SurveyResponseListener handles the response, writing into surveys and setting the adapter on
 * surveyList.
 */
package app.rewards.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adgem.android.AdGem;
import com.ayetstudios.publishersdk.AyetSdk;
import com.scollrewards.moneymachine.R;

import java.util.ArrayList;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.AppState;
import app.rewards.core.data.Offer;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class SurveysFragment extends Fragment {
    public View rootView;
    public ArrayList<Offer> surveys = new ArrayList<>();
    public OfferAdapter surveyAdapter;
    public RecyclerView surveyList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.surveys, container, false);
        // The list view reuses the downloadgameslist id inside the surveys layout.
        surveyList = rootView.findViewById(R.id.downloadgameslist);
        surveyList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        rootView.findViewById(R.id.ayetstudiossurvey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AyetSdk.showOfferwall(getActivity().getApplication(), getString(R.string.ayetsurveys));
            }
        });

        AdGem adgem;
        // The AdGem instance is captured once here and reused by the click handler below.
        adgem = AdGem.get();

        rootView.findViewById(R.id.adgemsurverys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adgem.showOfferWall(getActivity());
            }
        });

        // Emptied before each request because the response listener only appends.
        surveys.clear();

        // The URL uses AppState.playerId and the adgemsurveyappid resource, and a new Volley queue
        // is created for this one request.
        StringRequest surveyRecyclerRequest = new StringRequest(Request.Method.GET, "https://api.adgem.com/v1/wall/json?playerid=" + AppState.playerId + "&appid=" + getString(R.string.adgemsurveyappid), new SurveyResponseListener(this), new SurveyErrorListener(this));
        Volley.newRequestQueue(getActivity()).add(surveyRecyclerRequest);


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
