package app.rewards.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.scollrewards.moneymachine.R;

import p.k.a.j;
import p.k.a.k;
import p.k.a.t;

import app.rewards.ui.tabs.OfferwallFragment;
import app.rewards.ui.tabs.SurveysFragment;
import app.rewards.ui.tabs.TopPicksFragment;

public class OffersFragment extends Fragment {
    public Fragment topPicksFragment;
    public Fragment gamesFragment;
    public Fragment surveysFragment;
    public Fragment currentFragment;
    {
       topPicksFragment = new TopPicksFragment();
       gamesFragment = new OfferwallFragment();
       surveysFragment =  new SurveysFragment();
       currentFragment = topPicksFragment;
    }
    public j fragmentManager;

    public TabLayout tabLayout;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.offers, container, false);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        TabLayout.g topPicksTab = tabLayout.c();
        topPicksTab.a("Top Picks");
        tabLayout.a(topPicksTab, tabLayout.a_4.isEmpty());
        TabLayout.g gamesTab = tabLayout.c();
        gamesTab.a("Download & Play Games");
        tabLayout.a(gamesTab, tabLayout.a_4.isEmpty());
        TabLayout.g surveysTab = tabLayout.c();
        surveysTab.a("Answer Surveys");
        tabLayout.a(surveysTab, tabLayout.a_4.isEmpty());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        fragmentManager = h().g();
        t surveysTransaction = new p.k.a.a((k) fragmentManager);
        surveysTransaction.a(R.id.frame, surveysFragment, "3", 1);
        surveysTransaction.a(surveysFragment);
        surveysTransaction.a();

        t gamesTransaction = new p.k.a.a((k) fragmentManager);
        gamesTransaction.a(R.id.frame, gamesFragment, "2", 1);
        gamesTransaction.a(gamesFragment);
        gamesTransaction.a();

        t topPicksTransaction = new p.k.a.a((k) fragmentManager);
        topPicksTransaction.a(R.id.frame, topPicksFragment, "1", 1);
        topPicksTransaction.a();


        TabLayout.d tabListener = new TabLayout.d() {
            @Override
            public void c(TabLayout.g tab) {
                if (tab.d == 0) {
                    t transaction = new p.k.a.a((k) fragmentManager);
                    transaction.a(currentFragment);
                    transaction.c(topPicksFragment);
                    transaction.a();
                    currentFragment = topPicksFragment;

                }

                if (tab.d == 1) {
                    // go to games
                    t transaction = new p.k.a.a((k) fragmentManager);
                    transaction.a(currentFragment);
                    transaction.c(gamesFragment);
                    transaction.a();
                    currentFragment = gamesFragment;
                }

                if (tab.d == 2) {
                    t transaction = new p.k.a.a((k) fragmentManager);
                    transaction.a(currentFragment);
                    transaction.c(surveysFragment);
                    transaction.a();
                    currentFragment = surveysFragment;
                }
            }

            @Override
            public void a(TabLayout.g tab) {

            }

            @Override
            public void b(TabLayout.g tab) {

            }
        };
        // register the listener only once
        if (!tabLayout.F.contains(tabListener)) {
            tabLayout.F.add(tabListener);
        }

        return rootView;
    }

    @Override
    public void y() {
        F = true;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }
}
