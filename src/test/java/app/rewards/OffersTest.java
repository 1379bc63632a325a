/*
 * Checks the Offers screen, which HomeActivity shows first. Its three tabs each show one fragment
 * alone. Top Picks and the Games and Surveys tabs fill from the wall replies, and an offer row
 * opens its link. A partial or failed wall reply leaves no adapter, while a reload refills the
 * list without duplicates. Every test starts from a home screen loaded for user u1.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.samutech.myrewardapp.HomeActivity;
import com.scollrewards.moneymachine.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import app.rewards.core.data.Offer;
import app.rewards.ui.OffersFragment;
import app.rewards.ui.tabs.OfferwallFragment;
import app.rewards.ui.tabs.OfferwallResponseListener;
import app.rewards.ui.tabs.SurveysFragment;
import app.rewards.ui.tabs.TopPicksFragment;

public class OffersTest extends AppTest {
    HomeActivity home;
    OffersFragment offers;

    @Before
    public void openOffers() {
        home = home("u1");
        offers = (OffersFragment) home.currentFragment;
    }

    /**
     * Reduces offers to their gold values so that lists can be compared by reward and by order.
     */
    static List<Integer> golds(ArrayList<Offer> list) {
        return list.stream().map(offer -> offer.gold).collect(Collectors.toList());
    }

    static boolean logged(String tag, String message) {
        // ShadowLog keeps android.util.Log calls, so taps on the wall buttons are checked by the
        // lines they log.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void eachTabShowsItsFragmentAlone() {
        TabLayout tabs = offers.getView().findViewById(R.id.tabLayout);
        assertEquals("Download & Play Games", tabs.getTabAt(1).getText().toString());
        Fragment[] fragments = { offers.topPicksFragment, offers.gamesFragment, offers.surveysFragment };
        // Tab indexes 0, 1 and 2 are Top Picks, Games and Surveys. The sequence returns to tab 1,
        // so a fragment is also checked after it has been hidden and shown again.
        for (int selected : new int[] { 2, 1, 0, 1 }) {
            tabs.getTabAt(selected).select();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < fragments.length; i++) {
                // isShown is true only when the view and all its ancestors are visible, so only
                // the selected fragment passes.
                assertEquals(i == selected, fragments[i].getView().isShown());
            }
        }
    }

    @Test
    public void topPicksListsThreeOffersUnder1000AndTheFirstThreeSurveys() {
        TopPicksFragment top = (TopPicksFragment) offers.topPicksFragment;
        assertTrue(waitFor(() -> top.homeOfferList.getAdapter() != null && top.homeSurveyList.getAdapter() != null));
        // The same filtered wall gives the Games tab 250, 999, 400 and 700, so Top Picks keeps the
        // first three of them in order.
        assertEquals(List.of(250, 999, 400), golds(top.homeOffers));
        // Surveys are not capped by gold: 1200 stays, and only the first three of the five surveys
        // are kept.
        assertEquals(List.of(50, 80, 1200), golds(top.homeSurveys));
        assertEquals(3, top.homeSurveyList.getAdapter().getItemCount());
        assertTrue(logged("AdColonyDemo", "onRequestNotFilled"));
    }

    @Test
    public void gamesTabListsOffersUnder1000AndOpensBothWalls() {
        OfferwallFragment games = (OfferwallFragment) offers.gamesFragment;
        assertTrue(waitFor(() -> games.offerList.getAdapter() != null));
        assertEquals(List.of(250, 999, 400, 700), golds(games.offers));
        games.rootView.findViewById(R.id.ayetstudiosofferwall).performClick();
        games.rootView.findViewById(R.id.adscendmediaofferwall).performClick();
        assertTrue(logged("ayeT", "show offerwall"));
        assertTrue(logged("Adscend", "show offer wall"));
    }

    @Test
    public void surveysTabListsEverySurveyAndOpensBothWalls() {
        SurveysFragment surveys = (SurveysFragment) offers.surveysFragment;
        assertTrue(waitFor(() -> surveys.surveyList.getAdapter() != null));
        assertEquals(List.of(50, 80, 1200, 60, 90), golds(surveys.surveys));
        surveys.rootView.findViewById(R.id.ayetstudiossurvey).performClick();
        surveys.rootView.findViewById(R.id.adgemsurverys).performClick();
        assertTrue(logged("ayeT", "show surveywall"));
        assertTrue(logged("AdGem", "showOfferWall"));
    }

    @Test
    public void anOfferRowShowsTheOfferAndOpensItsUrl() {
        TopPicksFragment top = (TopPicksFragment) offers.topPicksFragment;
        // Waits for laid-out rows rather than just an adapter, because child views exist only
        // after layout.
        assertTrue(waitFor(() -> top.homeOfferList.getChildCount() > 0));
        View row = top.homeOfferList.getChildAt(0);
        assertEquals("Tower Quest", text(row, R.id.title));
        assertEquals("250", text(row, R.id.gold));
        row.performClick();
        // The intent is recorded on the home activity, which is the context the row's adapter
        // starts it from.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://offers.test/o1", intent.getDataString());
    }

    @Test
    public void wallRepliesThatBreakOffSetNoAdapterAndReloadsDoNotDouble() {
        OfferwallFragment games = (OfferwallFragment) offers.gamesFragment;
        assertTrue(waitFor(() -> games.offerList.getAdapter() != null));
        // Starts from no adapter and an empty list so that the listener's effects can be seen on
        // their own.
        games.offerList.setAdapter(null);
        games.offers.clear();
        new OfferwallResponseListener(games).onResponse("{\"error\":\"unknown app id\"}");
        // A reply without a data array adds no offer.
        assertEquals(0, games.offers.size());
        // the second entry lacks its url: the first stays listed, no adapter is set
        new OfferwallResponseListener(games).onResponse("{\"data\":[{\"data\":[{\"amount\":5,\"icon\":\"i\",\"url\":\"u\","
                + "\"name\":\"n\",\"disclaimer\":\"d\",\"instructions\":\"i\",\"description\":\"d\"},{\"amount\":6,\"icon\":\"i\"}]}]}");
        assertEquals(List.of(5), golds(games.offers));
        assertNull(games.offerList.getAdapter());

        // Detaching and re-attaching destroys and rebuilds the view, which sends the wall request
        // again.
        home.getSupportFragmentManager().beginTransaction().detach(games).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(games).commitNow();
        assertTrue(waitFor(() -> games.offerList.getAdapter() != null));
        // Exactly the four wall offers remain, with neither the leftover 5 nor a second copy of
        // the list.
        assertEquals(List.of(250, 999, 400, 700), golds(games.offers));
    }
}
