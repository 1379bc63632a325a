/*
 * Hosts three offer pages behind a TabLayout and switches between them by hiding and showing
 * fragments instead of replacing them, so each page stays alive while another is shown. All three
 * children are created with this fragment and added to R.id.frame when the view is built.
 * currentFragment records which child is visible so the tab listener knows what to hide. Tab
 * positions 0, 1 and 2 map to top picks, games and surveys, in the order the tabs are added.
 */
package app.rewards.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.scollrewards.moneymachine.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.rewards.ui.tabs.OfferwallFragment;
import app.rewards.ui.tabs.SurveysFragment;
import app.rewards.ui.tabs.TopPicksFragment;

public class OffersFragment extends Fragment {
    public Fragment topPicksFragment;
    public Fragment gamesFragment;
    public Fragment surveysFragment;
    /**
     * Starts as top picks to match the first tab. TabLayout selects that tab by itself because it
     * is added first, and this happens before the listener exists, so no switch runs for it.
     */
    public Fragment currentFragment;
    {
       // An instance initializer runs before any constructor body, so the children exist before
       // onCreateView adds them.
       topPicksFragment = new TopPicksFragment();
       gamesFragment = new OfferwallFragment();
       surveysFragment =  new SurveysFragment();
       currentFragment = topPicksFragment;
    }
    public FragmentManager fragmentManager;

    public TabLayout tabLayout;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.offers, container, false);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        TabLayout.Tab topPicksTab = tabLayout.newTab();
        topPicksTab.setText("Top Picks");
        tabLayout.addTab(topPicksTab);
        TabLayout.Tab gamesTab = tabLayout.newTab();
        gamesTab.setText("Download & Play Games");
        tabLayout.addTab(gamesTab);
        TabLayout.Tab surveysTab = tabLayout.newTab();
        surveysTab.setText("Answer Surveys");
        tabLayout.addTab(surveysTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The children go through the activity's fragment manager, not this fragment's child
        // manager, under tags "1" to "3".
        fragmentManager = getActivity().getSupportFragmentManager();
        // Surveys and games are added already hidden, so top picks is the only visible page once
        // these three commits run. commit() only schedules each transaction.
        FragmentTransaction surveysTransaction = fragmentManager.beginTransaction();
        surveysTransaction.add(R.id.frame, surveysFragment, "3");
        surveysTransaction.hide(surveysFragment);
        surveysTransaction.commit();

        FragmentTransaction gamesTransaction = fragmentManager.beginTransaction();
        gamesTransaction.add(R.id.frame, gamesFragment, "2");
        gamesTransaction.hide(gamesFragment);
        gamesTransaction.commit();

        FragmentTransaction topPicksTransaction = fragmentManager.beginTransaction();
        topPicksTransaction.add(R.id.frame, topPicksFragment, "1");
        topPicksTransaction.commit();


        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch hides the page now shown and shows the chosen one in one
                // transaction, then updates currentFragment so the next switch hides the right
                // page.
                if (tab.getPosition() == 0) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    transaction.show(topPicksFragment);
                    transaction.commit();
                    currentFragment = topPicksFragment;

                }

                if (tab.getPosition() == 1) {
                    // go to games
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    transaction.show(gamesFragment);
                    transaction.commit();
                    currentFragment = gamesFragment;
                }

                if (tab.getPosition() == 2) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(currentFragment);
                    transaction.show(surveysFragment);
                    transaction.commit();
                    currentFragment = surveysFragment;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected changes nothing, because onTabSelected
            // fires only when the selection moves.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // register the listener only once
        tabLayout.addOnTabSelectedListener(tabListener);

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
}
