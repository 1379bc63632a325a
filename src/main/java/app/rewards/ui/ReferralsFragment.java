/*
 * Shows two tabs, Invite Friends and My Referrals, over a ViewPager filled by a
 * SectionsPagerAdapter, and keeps the two in step. Swiping a page moves the tab selection, and
 * tapping a tab moves the pager.
 */
package app.rewards.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scollrewards.moneymachine.R;

import app.rewards.core.adapters.SectionsPagerAdapter;

public class ReferralsFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite, container, false);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        TabLayout.Tab inviteTab = tabLayout.newTab();
        inviteTab.setText("Invite Friends");
        tabLayout.addTab(inviteTab);
        TabLayout.Tab referralsTab = tabLayout.newTab();
        referralsTab.setText("My Referrals");
        tabLayout.addTab(referralsTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // MODE_FIXED together with GRAVITY_FILL splits the width evenly between the two tabs
        // instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The tabs are added before this line, so getTabCount() passes 2 to the adapter. The
        // adapter gets the activity's fragment manager, not this fragment's child manager.
        final SectionsPagerAdapter adapter = new SectionsPagerAdapter(view.getContext(), getActivity().getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This covers the page-to-tab direction. The tab listener below covers tab-to-page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // register the listener only once
        tabLayout.addOnTabSelectedListener(tabListener);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
