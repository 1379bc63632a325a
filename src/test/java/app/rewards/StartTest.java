/*
 * Checks start-up through the shared test base. Signing in as "u1" fills AppState and the balance
 * view, and each bottom item shows only its own screen over two rounds without adding tabs or
 * fragments twice. An unknown user stops at the "Opps" dialog and no further activity is started.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.samutech.myrewardapp.HomeActivity;
import com.samutech.myrewardapp.MainActivity;
import com.scollrewards.moneymachine.R;

import org.junit.Test;

import app.rewards.core.data.AppState;
import app.rewards.ui.LeaderboardFragment;
import app.rewards.ui.OffersFragment;
import app.rewards.ui.ReferralsFragment;
import app.rewards.ui.WalletFragment;

public class StartTest extends AppTest {
    @Test
    public void startLoadsTheUserAndEachItemShowsItsScreen() {
        HomeActivity home = home("u1");
        assertEquals("u1", AppState.playerId);
        assertEquals("Ava Stone", AppState.userName);
        assertEquals(7, AppState.leaderboard.size());
        // The header balance shows the raw point count as text.
        assertEquals("12500", ((TextView) home.findViewById(R.id.balance)).getText().toString());

        int[] items = { R.id.offers, R.id.leaderboard, R.id.referrals, R.id.wallet };
        Class<?>[] screens = { OffersFragment.class, LeaderboardFragment.class, ReferralsFragment.class, WalletFragment.class };
        // The second round reopens screens that already exist, so any screen that is added again
        // or left visible fails here.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < items.length; i++) {
                assertTrue(open(home, items[i]).isShown());
                assertTrue(screens[i].isInstance(home.currentFragment));
                for (Fragment screen : home.screens) {
                    // For each screen, being the current one must equal being added and not
                    // hidden; every other screen is either hidden or not yet added.
                    assertEquals(screen == home.currentFragment, screen.isAdded() && !screen.isHidden());
                }
            }
        }
        // going round twice added no tab and no page twice: 4 screens, 3 offer tabs, 2 referral pages
        assertEquals(3, ((TabLayout) home.screens[0].getView().findViewById(R.id.tabLayout)).getTabCount());
        // Only fragment classes under "app." are counted, which leaves out any fragments the
        // libraries add to the same manager.
        assertEquals(9, home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getClass().getName().startsWith("app.")).count());
    }

    @Test
    public void unknownUserEndsInTheErrorDialog() {
        MainActivity main = launch("nobody");
        // The dialog is set asynchronously after the failed lookup, hence the wait before reading
        // it.
        assertTrue(waitFor(() -> main.dialog != null));
        assertTrue(main.dialog.isShowing());
        assertEquals("Opps", ((TextView) main.dialog.findViewById(R.id.title)).getText().toString());
        // Null means MainActivity started nothing, so the failed start never went on to the home
        // screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
