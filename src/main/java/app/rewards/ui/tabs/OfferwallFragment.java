/*
 * Shows the download-games offerwall tab. It inflates the layout and wires two buttons, one to the
 * AyetSdk offerwall and one to the adscendOfferwall object held by HomeActivity. It also fetches
 * an AdGem JSON wall for the inline list. The GET response goes to OfferwallResponseListener,
 * which fills offers and installs the adapter on offerList, so offerList must be set before the
 * request is queued.
 */
package app.rewards.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ayetstudios.publishersdk.AyetSdk;
import com.samutech.myrewardapp.HomeActivity;
import com.scollrewards.moneymachine.R;

import java.util.ArrayList;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.AppState;
import app.rewards.core.data.Offer;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class OfferwallFragment extends Fragment {
    public View rootView;
    /**
     * Shared with OfferwallResponseListener, which appends to it; it is cleared each time the view
     * is created.
     */
    public ArrayList<Offer> offers = new ArrayList<>();
    public OfferAdapter offerAdapter;
    public RecyclerView offerList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.downloadgames, container, false);
        offerList = rootView.findViewById(R.id.downloadgameslist);
        // The RecyclerView needs a vertical linear layout manager before it can display rows.
        offerList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        rootView.findViewById(R.id.ayetstudiosofferwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AyetSdk.showOfferwall(getActivity().getApplication(), getString(R.string.ayetofferwall));
            }
        });
        rootView.findViewById(R.id.adscendmediaofferwall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.adscendOfferwall.a().a(getActivity());
            }
        });

        // Clearing here stops a recreated view from showing offers twice, since the listener only
        // appends.
        offers.clear();

        // Builds the wall URL from AppState.playerId and the adgemofferwallappid string resource.
        StringRequest gameRecyclerRequest = new StringRequest(Request.Method.GET, "https://api.adgem.com/v1/wall/json?playerid=" + AppState.playerId + "&appid=" + getString(R.string.adgemofferwallappid), new OfferwallResponseListener(this), new OfferwallErrorListener(this));
        Volley.newRequestQueue(getActivity()).add(gameRecyclerRequest);


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
