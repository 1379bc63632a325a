/*
 * Checks the leaderboard podium and list, the coin formatting, and the referral pages. User u1 has
 * seven leaderboard entries and three referrals, and user u4 gets the not-found view on its
 * referral list.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.samutech.myrewardapp.HomeActivity;
import com.scollrewards.moneymachine.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.rewards.core.data.AppState;
import app.rewards.ui.LeaderboardFragment;
import app.ui.referral.MyReferralsFragment;

/** The leaderboard and the referral screens. */
public class ReferralsTest extends AppTest {
    @Test
    public void podiumTakesTheFirstThreeAndTheListTheRest() {
        HomeActivity home = home("u1");
        // Runs twice and rebuilds the view between passes, to check that the podium and list are
        // filled again with the same counts and not doubled.
        for (int pass = 0; pass < 2; pass++) {
            View top = open(home, R.id.leaderboard);
            assertEquals("Cara Diaz", text(top, R.id.firstname));
            assertEquals("15k", text(top, R.id.secondcoins));
            assertEquals("9.8k", text(top, R.id.thirdcoins));
            // Seven entries minus the three on the podium leave four rows.
            assertEquals(4, ((RecyclerView) top.findViewById(R.id.leadboard)).getAdapter().getItemCount());
            assertEquals(View.GONE, top.findViewById(R.id.notfound).getVisibility());
            // the view is made again, as when the screen comes back
            home.getSupportFragmentManager().beginTransaction().detach(home.screens[1]).commitNow();
            home.getSupportFragmentManager().beginTransaction().attach(home.screens[1]).commitNow();
        }
    }

    @Test
    public void fiveEntriesOrFewerShowTheNotFoundView() {
        HomeActivity home = home("u1");
        // Cuts the list to five entries after loading but before the screen is first opened, so
        // the view is built from the shorter list.
        AppState.leaderboard.subList(5, AppState.leaderboard.size()).clear();
        View top = open(home, R.id.leaderboard);
        assertEquals(View.VISIBLE, top.findViewById(R.id.notfound).getVisibility());
        // Below this size the podium is left unfilled as well, so the first name stays empty.
        assertEquals("", text(top, R.id.firstname));
    }

    @Test
    public void formatCoinsShortensToLeadingDigitsAndSuffix() {
        assertEquals("999", LeaderboardFragment.formatCoins(999));
        assertEquals("1k", LeaderboardFragment.formatCoins(1000));
        assertEquals("1.5k", LeaderboardFragment.formatCoins(1500));
        // 1050 shows as 1k and not 1.1k, and 999999 shows as 999k and not 1m, so the value is
        // never rounded up.
        assertEquals("1k", LeaderboardFragment.formatCoins(1050));
        assertEquals("999k", LeaderboardFragment.formatCoins(999999));
        assertEquals("1m", LeaderboardFragment.formatCoins(1000000));
    }

    @Test
    public void referralTabsAndPagerFollowEachOther() {
        View referrals = open(home("u1"), R.id.referrals);
        TabLayout tabs = referrals.findViewById(R.id.tabLayout);
        ViewPager pager = referrals.findViewById(R.id.viewPager);
        tabs.getTabAt(1).select();
        // Selecting a tab moves the pager, and moving the pager selects the matching tab.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        assertEquals("Invite Friends", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void inviteShowsTheCodeAndCopiesInvitesAndShares() {
        HomeActivity home = home("u1");
        // The invite page is taken as the pager's first child view.
        View invite = ((ViewPager) open(home, R.id.referrals).findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("Ava Stone", text(invite, R.id.name));
        assertEquals("Referred Friends : 3", text(invite, R.id.refercount));
        assertEquals("AVA125", text(invite, R.id.refercode));

        invite.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AVA125", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.invite).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The invite button wraps its share intent in a chooser, so the shared text is read from
        // the chooser's extra intent.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.scollrewards.moneymachine",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        invite.findViewById(R.id.share).performClick();
        // The share button's text is read from the started intent itself, with no chooser in
        // between.
        assertEquals("AVA125 Use this refer code and earn 50 points",
                shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    static View myReferrals(String uid) {
        HomeActivity home = home(uid);
        open(home, R.id.referrals);
        // Looks the page up in the activity's fragment manager, where the pager's adapter places
        // it.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MyReferralsFragment).findFirst().get().getView();
    }

    @Test
    public void myReferralsCountsAndListsThemOrShowsNotFound() {
        View referrals = myReferrals("u1");
        // u1's three referrals give a count of 3 and earnings of 300.
        assertEquals("3", text(referrals, R.id.refferscount));
        assertEquals("300", text(referrals, R.id.reffersearning));
        assertEquals(3, ((RecyclerView) referrals.findViewById(R.id.referlistitem)).getAdapter().getItemCount());
        assertEquals(View.GONE, referrals.findViewById(R.id.notfound).getVisibility());

        // @Before ran only once for this test, so the state is reset by hand before loading a
        // second user.
        resetAppState();
        assertEquals(View.VISIBLE, myReferrals("u4").findViewById(R.id.notfound).getVisibility());
    }
}
