/*
 * Hosts the four main screens in one container and switches between them from the bottom
 * navigation. The points balance view is kept in a static field so that other code can refresh it.
 * Each screen is added the first time it is selected and after that is only hidden or shown, so
 * its view and state survive switching. currentFragment records which screen is visible.
 */
package com.samutech.myrewardapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.adscendmedia.sdk.AdscendOfferwall;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.scollrewards.moneymachine.R;

import app.rewards.core.data.AppState;
import app.rewards.ui.LeaderboardFragment;
import app.rewards.ui.OffersFragment;
import app.rewards.ui.ReferralsFragment;
import app.rewards.ui.WalletFragment;

/**
 * The home screen: the points balance on top and the four screens under a bottom navigation.
 */
public class HomeActivity extends AppCompatActivity {
    public static AdscendOfferwall adscendOfferwall = new AdscendOfferwall();
    /**
     * Static so that updateBalance can be called without a reference to the activity; it is set
     * only once onCreate runs.
     */
    public static TextView balanceText;

    /**
     * The order must match the navigation menu's item order, because a selection is mapped to a
     * screen by index.
     */
    public final Fragment[] screens = { new OffersFragment(), new LeaderboardFragment(), new ReferralsFragment(), new WalletFragment() };
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        balanceText = findViewById(R.id.balance);
        updateBalance();

        final BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Compares the selected item with each menu item by position, so the menu must
                // have at least as many items as there are screens.
                for (int i = 0; i < screens.length; i++) {
                    if (navigation.getMenu().getItem(i) == item) {
                        show(screens[i]);
                    }
                }
                return true;
            }
        });
        show(screens[0]);
    }

    // Each screen is added once, then hidden and shown, as OffersFragment switches its tabs.
    public void show(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        transaction.commit();
        // Set at once even though the commit runs later, so a second call before the commit still
        // hides the fragment just shown.
        currentFragment = fragment;
    }

    public static void updateBalance() {
        balanceText.setText(String.valueOf(AppState.points));
    }
}
