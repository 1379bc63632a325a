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

        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        TabLayout.g inviteTab = tabLayout.c();
        inviteTab.a("Invite Friends");
        tabLayout.a(inviteTab, tabLayout.a_4.isEmpty());
        TabLayout.g referralsTab = tabLayout.c();
        referralsTab.a("My Referrals");
        tabLayout.a(referralsTab, tabLayout.a_4.isEmpty());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        final SectionsPagerAdapter adapter = new SectionsPagerAdapter(view.getContext(), h().g(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.a(new TabLayout.h(tabLayout));
        TabLayout.d tabListener = new TabLayout.d() {
            @Override
            public void c(TabLayout.g tab) {
                viewPager.setCurrentItem(tab.d);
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

        return view;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }
}
