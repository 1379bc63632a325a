/*
 * Click handler that closes the wallet fragment's current message dialog, reaching it through the
 * payout response listener it was built with.
 */
package app.rewards.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final WalletFragment.PayoutResponseListener responseListener;

    public DismissClickListener(WalletFragment.PayoutResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(View v) {
        this.responseListener.wallet.dialog.dismiss();
    }
}
