/*
 * Shows the user's referrals from AppState. With none, it reveals a not-found view. Otherwise it
 * binds a ReferralAdapter to the list and shows the referral count and the points earned from it.
 */
package app.ui.referral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scollrewards.moneymachine.R;

import app.rewards.core.adapter.ReferralAdapter;
import app.rewards.core.data.AppState;

public class MyReferralsFragment extends Fragment {
    public View rootView;
    public RecyclerView referralList;
    public TextView referralCountView, earningsView;

    public static MyReferralsFragment newInstance() {
        Bundle args = new Bundle();
        MyReferralsFragment fragment = new MyReferralsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.myrefs, container, false);
        // In the empty case the list, count and earnings views are left untouched, and their
        // fields stay null.
        if(AppState.referrals.size()==0)
            rootView.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        else {
            referralList = rootView.findViewById(R.id.referlistitem);
            // The adapter receives only a Context, not the list.
            ReferralAdapter referralAdapter = new ReferralAdapter(getContext());
            referralList.setAdapter(referralAdapter);

            earningsView = rootView.findViewById(R.id.reffersearning);
            referralCountView = rootView.findViewById(R.id.refferscount);
            referralCountView.setText(String.valueOf(AppState.referrals.size()));
            // 100 points are counted for each referral
            int earnings = AppState.referrals.size() * 100;
            earningsView.setText(String.valueOf(earnings));
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
