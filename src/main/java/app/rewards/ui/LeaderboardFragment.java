/*
 * Builds the leaderboard screen from the shared AppState.leaderboard list. The first three entries
 * fill a podium of name, profile image and abbreviated coin count, and a LeaderboardAdapter is
 * attached to the RecyclerView below. The list is read only when the view is created, so later
 * changes to AppState appear only after the view is rebuilt.
 */
package app.rewards.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scollrewards.moneymachine.R;

import com.bumptech.glide.Glide;

import app.rewards.core.adapters.LeaderboardAdapter;
import app.rewards.core.data.AppState;

public class LeaderboardFragment extends Fragment {
    public View rootView;

    public TextView firstName;
    public TextView secondName;
    public TextView thirdName;

    public ImageView firstProfile;
    public ImageView secondProfile;
    public ImageView thirdProfile;

    public TextView firstCoins;
    public TextView secondCoins;
    public TextView thirdCoins;

    public RecyclerView leaderboardList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.top, container, false);

        firstName = rootView.findViewById(R.id.firstname);
        secondName = rootView.findViewById(R.id.secondname);
        thirdName = rootView.findViewById(R.id.thirdname);

        firstProfile = rootView.findViewById(R.id.firstprofile);
        secondProfile = rootView.findViewById(R.id.secondprofile);
        thirdProfile = rootView.findViewById(R.id.thirdprofile);

        firstCoins = rootView.findViewById(R.id.firstcoins);
        secondCoins = rootView.findViewById(R.id.secondcoins);
        thirdCoins = rootView.findViewById(R.id.thirdcoins);

        // An empty leaderboard shows the notfound view and leaves the podium views with their
        // layout contents.
        if (AppState.leaderboard.size() == 0) {
            rootView.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        } else {
            // The podium and list are filled only when there are more than five entries. One to
            // five entries fall through to the same notfound view as an empty list.
            if (AppState.leaderboard.size() > 5) {
                thirdName.setText(AppState.leaderboard.get(2).name);
                secondName.setText(AppState.leaderboard.get(1).name);
                firstName.setText(AppState.leaderboard.get(0).name);

                Glide.with(getActivity()).load(AppState.leaderboard.get(0).profileImage).into(firstProfile);
                Glide.with(getActivity()).load(AppState.leaderboard.get(1).profileImage).into(secondProfile);
                Glide.with(getActivity()).load(AppState.leaderboard.get(2).profileImage).into(thirdProfile);

                thirdCoins.setText(formatCoins(AppState.leaderboard.get(2).coins));
                secondCoins.setText(formatCoins(AppState.leaderboard.get(1).coins));
                firstCoins.setText(formatCoins(AppState.leaderboard.get(0).coins));

                // The RecyclerView is looked up only here, so leaderboardList stays null whenever
                // the notfound view is shown.
                leaderboardList = rootView.findViewById(R.id.leadboard);
                LeaderboardAdapter adapter = new LeaderboardAdapter(getActivity());
                leaderboardList.setAdapter(adapter);
            } else {
                rootView.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Magnitude letters for formatCoins. Index 0 is thousands, index 1 millions, and so on up to
     * 10^18, which covers the 19 digits of Long.MAX_VALUE.
     */
    public static final char[] SUFFIXES = { 'k', 'm', 'g', 't', 'p', 'e' };

    // Shortens a count to its leading digits plus a magnitude suffix, e.g. 1500 -> 1.5k
    public static String formatCoins(long coins) {
        final String str = String.valueOf(coins);

        // Values under 1000, including every negative value, are returned unchanged.
        if (coins < 1000) {
            return str;
        }

        // power counts the three-digit groups after the first group and picks the suffix, and
        // index is the number of digits in that first group. For 25000 the string has 5
        // characters, so power = 4 / 3 = 1 and index = 4 % 3 + 1 = 2, which gives "25" plus 'k'.
        final int power = (str.length() - 1) / 3;
        int index = (str.length() - 1) % 3 + 1 ;
        // Four chars fit both shapes: up to three digits plus a suffix, or digit, dot, digit and
        // suffix.
        char[] shortened = new char[4];

        for (int i = 0; i < index; i++) {
            shortened[i] = str.charAt(i);
        }

        // A lone leading digit gets one decimal that is truncated, not rounded, so 1990 becomes
        // 1.9k. A zero second digit is dropped, so 1000000 becomes 1m.
        if (index == 1 && str.charAt(1) != '0') {
            shortened[index++] = '.';
            shortened[index++] = str.charAt(1);
        }

        shortened[index++] = SUFFIXES[power - 1];
        return new String(shortened, 0, index);
    }
}
