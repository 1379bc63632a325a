/*
 * Checks the wallet screen for several test users: one above the payment threshold, one below it,
 * one without a payment method, and one who cashes out. The helper cashOut taps Cash Out and waits
 * until the wallet fragment holds a new dialog, and the cash-out tests read that dialog. The
 * payout test also follows the restart intent back through MainActivity to check that reloading
 * AppState does not duplicate data.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samutech.myrewardapp.HomeActivity;
import com.samutech.myrewardapp.MainActivity;
import com.scollrewards.moneymachine.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.rewards.core.data.AppState;
import app.rewards.core.dialogs.MessageDialog;
import app.rewards.ui.WalletFragment;

public class WalletTest extends AppTest {
    @Test
    public void walletShowsMethodBalanceThresholdAndTransactions() {
        View wallet = open(home("u1"), R.id.wallet);
        assertEquals("PayPal", text(wallet, R.id.methodname));
        assertEquals("ava@mail.test", text(wallet, R.id.methodemail));
        // The points view ends with " = " because the dollar amount is shown in the separate usd
        // view.
        assertEquals("12500 = ", text(wallet, R.id.points));
        // 12500 points show as $125, i.e. 100 points per dollar.
        assertEquals("$125", text(wallet, R.id.usd));
        assertEquals("Paid if the total is at least $100", text(wallet, R.id.atleast));
        // $125 against the $100 threshold gives 125 / 100 = 125%.
        assertEquals("You've reached 125% of your payment threshold", text(wallet, R.id.reachtext));
        // Cash Out is visible here and gone for the user under the threshold in the next test.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.cashout).getVisibility());
        assertEquals(1, ((RecyclerView) wallet.findViewById(R.id.transactions)).getAdapter().getItemCount());
        // trans is the empty-list view, so it is gone when one transaction is listed.
        assertEquals(View.GONE, wallet.findViewById(R.id.trans).getVisibility());
    }

    @Test
    public void underTheThresholdNoCashOutAndNoTransactionsShowTheEmptyView() {
        View wallet = open(home("u2"), R.id.wallet);
        assertEquals("You've reached 40% of your payment threshold", text(wallet, R.id.reachtext));
        assertEquals(View.GONE, wallet.findViewById(R.id.cashout).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.trans).getVisibility());
    }

    @Test
    public void withoutPaymentMethodTheFieldsStayAsLaidOut() {
        View wallet = open(home("u3"), R.id.wallet);
        // With no payment method the wallet fills in nothing, so points keeps its empty laid-out
        // text and the empty view keeps its laid-out GONE.
        assertEquals("", text(wallet, R.id.points));
        assertEquals(View.GONE, wallet.findViewById(R.id.cashout).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.trans).getVisibility());
    }

    @Test
    public void cashOutRecordsThePayoutAndRefreshRestartsTheApp() {
        HomeActivity home = home("u7");
        // screens[3] is the wallet, the same position as R.id.wallet in the item order StartTest
        // checks.
        WalletFragment fragment = (WalletFragment) home.screens[3];
        View dialog = cashOut(home);
        // After the payout, AppState.points, the header balance and the wallet's points view all
        // read zero.
        assertEquals(0, AppState.points);
        assertEquals("0", text(home.getWindow().getDecorView(), R.id.balance));
        assertEquals("0 = ", text(fragment.getView(), R.id.points));
        assertEquals("Payments", text(dialog, R.id.title));
        assertEquals("Your payout of $100 has been requested. Please Refresh Your App", text(dialog, R.id.message));

        // Clicking the dialog's button is what starts the restart checked below.
        dialog.findViewById(R.id.button).performClick();
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the old home screen is
        // not kept behind the new start.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // the restart reloads AppState: the payout is listed once, the leaderboard is not doubled
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // peekNextStartedActivity does not consume the intent; a started activity shows that
        // MainActivity finished loading AppState.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(1, AppState.transactions.size());
        // The one transaction is the payout just requested, still in the Pending state.
        assertEquals("Pending", AppState.transactions.get(0).status);
        assertEquals(7, AppState.leaderboard.size());
    }

    @Test
    public void refusedOrFailedCashOutShowsOpps() {
        HomeActivity home = home("u1");
        // Raising the local points above the account's 12500 makes the request get refused, and
        // the message quotes both numbers.
        AppState.points = 20000;
        View dialog = cashOut(home);
        assertEquals("Opps", text(dialog, R.id.title));
        assertEquals("Your balance is 12500 points, not 20000.", text(dialog, R.id.message));
        dialog.findViewById(R.id.button).performClick();
        // The dialog's button dismisses it.
        assertFalse(dialog.isShown());

        // Switching to an unknown user makes the next request fail instead of being refused, which
        // gives the generic message.
        signIn("nobody");
        assertTrue(text(cashOut(home), R.id.message).startsWith("Something went wrong"));
    }

    /** Taps Cash Out on the wallet and returns the dialog that the reply brings. */
    static View cashOut(HomeActivity home) {
        WalletFragment wallet = (WalletFragment) home.screens[3];
        open(home, R.id.wallet).findViewById(R.id.cashout).performClick();
        // The dialog is captured after the tap, and the wait runs until the field holds a
        // different dialog, because a second cash-out on the same fragment starts with the first
        // reply's dialog still in the field.
        MessageDialog before = wallet.dialog;
        assertTrue(waitFor(() -> wallet.dialog != before));
        // The decor view is returned so callers can find the title, message and button by id.
        return wallet.dialog.getWindow().getDecorView();
    }
}
