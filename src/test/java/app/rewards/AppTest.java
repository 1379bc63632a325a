/*
 * Base class for the app's Robolectric tests. Each test starts from an empty AppState, signs in a
 * chosen uid, launches the loader activity and steps through to the home screen. Network replies
 * come on real background threads, so waitFor alternates real sleeps with running the main looper.
 * Callers assert on its result instead of assuming the reply has arrived.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.samutech.myrewardapp.HomeActivity;
import com.samutech.myrewardapp.MainActivity;
import com.scollrewards.moneymachine.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.rewards.core.data.AppState;

/** Starts the app as the launcher does, against the stand-in servers that stubs/serve.sh runs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetAppState() {
        // AppState is static and a new activity does not clear it, so without this reset one
        // test's data would carry into the next.
        AppState.points = 0;
        AppState.playerId = AppState.userName = AppState.profileImageUrl = AppState.referCode = "";
        AppState.paymentMethodName = AppState.paymentMethodEmail = "";
        AppState.leaderboard.clear();
        AppState.referrals.clear();
        AppState.transactions.clear();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void signIn(String uid) {
        FirebaseAuth.getInstance().getCurrentUser().uid = uid;
    }

    /** Runs the main looper until the condition holds, while the network threads deliver; 10 s at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Sleeping lets the network threads run, and idling afterwards runs the callbacks they
        // posted to the main thread.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        return condition.getAsBoolean();
    }

    public static MainActivity launch(String uid) {
        signIn(uid);
        // setup() takes the activity through create, start and resume, so its request has already
        // been sent when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** MainActivity loads the user and hands over to HomeActivity. */
    public static HomeActivity home(String uid) {
        MainActivity main = launch(uid);
        // The hand-over shows up only as an intent recorded by the shadow, and the home activity
        // is then built from that same intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** Picks a bottom-navigation item and returns the screen it shows. */
    public static View open(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Runs the transaction that the navigation listener committed, so currentFragment's view
        // is attached before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return home.currentFragment.getView();
    }
}
