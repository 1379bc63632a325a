/*
 * Click handler that closes the wallet fragment's message dialog and then restarts the app at
 * MainActivity.
 */
package app.rewards.ui;

import android.content.Intent;
import android.view.View;

import com.samutech.myrewardapp.MainActivity;

public class OpenHomeClickListener implements View.OnClickListener {
    public final WalletFragment.PayoutResponseListener responseListener;

    public OpenHomeClickListener(WalletFragment.PayoutResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(View v) {
        this.responseListener.wallet.dialog.dismiss();
        Intent intent = new Intent(this.responseListener.wallet.getActivity(), MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK clears the current task, so MainActivity becomes the
        // root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.responseListener.wallet.getActivity().startActivity(intent);
    }
}
