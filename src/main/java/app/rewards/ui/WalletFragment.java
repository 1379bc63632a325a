/*
 * Shows the payout method, the points balance, progress toward the payout threshold, the
 * transaction history, and a cash-out button. updateReachProgress is static and works on static
 * view fields set in onCreateView, so it needs a created view before any call. A cash-out click
 * shows a blocking progress dialog and sends a Volley POST. The response and error listeners close
 * that dialog and show their result in the MessageDialog held in dialog, which
 * DismissClickListener and OpenHomeClickListener later close.
 */
package app.rewards.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.firebase.auth.FirebaseAuth;
import com.samutech.myrewardapp.HomeActivity;
import com.scollrewards.moneymachine.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import app.rewards.core.adapters.TransactionsAdapter;
import app.rewards.core.data.AppState;
import app.rewards.core.data.PayoutSettings;
import app.rewards.core.dialogs.MessageDialog;

public class WalletFragment extends Fragment {
    public View rootView;

    public RecyclerView transactionsList;

    public static ImageView methodIcon;
    public static TextView methodName;
    public static TextView methodEmail;
    public static Button cashOutButton;

    /**
     * Whole dollars from the last updateReachProgress run, sent as usd with a cash-out request.
     */
    public static int payoutAmount;

    public static TextView reachText;
    public static RoundCornerProgressBar reachProgress;

    public static TextView pointsText;
    public static TextView usdText;
    public static TextView atLeastText;

    /**
     * The message dialog now on screen. The payout listeners replace it, and the click handlers
     * close whatever it holds.
     */
    public MessageDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wallet, container, false);

        transactionsList = rootView.findViewById(R.id.transactions);

        methodIcon = rootView.findViewById(R.id.methodicon);
        methodName = rootView.findViewById(R.id.methodname);
        methodEmail = rootView.findViewById(R.id.methodemail);
        cashOutButton = rootView.findViewById(R.id.cashout);

        reachText = rootView.findViewById(R.id.reachtext);
        reachProgress = rootView.findViewById(R.id.reachprogress);

        pointsText = rootView.findViewById(R.id.points);
        usdText = rootView.findViewById(R.id.usd);
        atLeastText = rootView.findViewById(R.id.atleast);

        Glide.with(getActivity()).load(PayoutSettings.methodIcon).into(methodIcon);
        methodEmail.setText(AppState.paymentMethodEmail);
        methodName.setText(AppState.paymentMethodName);

        // With an empty payment method name, progress and transactions are not filled in, and the
        // cash-out button keeps its layout visibility.
        if (!AppState.paymentMethodName.equals("")) {
            updateReachProgress();

            if (AppState.transactions.size() == 0) {
                rootView.findViewById(R.id.trans).setVisibility(View.VISIBLE);
            } else {
                TransactionsAdapter adapter = new TransactionsAdapter(getActivity());
                transactionsList.setAdapter(adapter);
            }
        }

        cashOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not cancellable, so it stays up until one of the listeners dismisses it.
                final ProgressDialog dialog = new ProgressDialog(getActivity());
                dialog.setCancelable(false);
                dialog.setMessage("Processing....");
                dialog.show();

                StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/reward/v1/payoutreq.php", new PayoutResponseListener(dialog),
                        new PayoutErrorListener(dialog)) {
                    @Override
                    public Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                        params.put("points", String.valueOf(AppState.points));
                        params.put("usd", String.valueOf(payoutAmount));
                        return params;
                    }
                };

                Volley.newRequestQueue(getActivity()).add(request);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void updateReachProgress() {
        if (!AppState.paymentMethodName.equals("")) {
            pointsText.setText(String.valueOf(AppState.points) + " = ");
            // Integer division drops the remainder: 2500 points at 1000 points per dollar gives 2.
            // pointsPerDollar and threshold must be non-zero, or the divisions throw
            // ArithmeticException.
            payoutAmount = AppState.points / AppState.pointsPerDollar;
            usdText.setText("$" + payoutAmount);
            atLeastText.setText("Paid if the total is at least $" + String.valueOf(PayoutSettings.threshold));

            // The percentage is also truncated: 2 against a threshold of 5 gives 2 * 100 / 5 = 40.
            // It passes 100 once the threshold is exceeded.
            int payoutRatio = payoutAmount * 100 / PayoutSettings.threshold;
            reachProgress.setMax(PayoutSettings.threshold);
            reachProgress.setProgress(payoutAmount);
            reachText.setText("You've reached " + String.valueOf(payoutRatio) + "% of your payment threshold");

            // The button shows when payoutAmount >= threshold, so 5 of 5 shows it and 4 of 5 hides
            // it.
            if (payoutAmount == PayoutSettings.threshold || payoutAmount > PayoutSettings.threshold) {
                cashOutButton.setVisibility(View.VISIBLE);
            } else {
                cashOutButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles request failure. It closes the progress dialog and shows a generic error whose Close
     * button dismisses it.
     */
    class PayoutErrorListener implements Response.ErrorListener {
        private final ProgressDialog dialog;

        public PayoutErrorListener(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            this.dialog.dismiss();
            WalletFragment.this.dialog = new MessageDialog(getContext(), R.drawable.error, "Opps", "Something went wrong please try again later or contact with customer support", "Close", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WalletFragment.this.dialog.dismiss();
                }
            });

            WalletFragment.this.dialog.show();
        }
    }

    class PayoutResponseListener implements Response.Listener<String> {
        private final ProgressDialog dialog;
        /**
         * Lets the separate click-handler classes reach this fragment's dialog field.
         */
        final WalletFragment wallet;

        public PayoutResponseListener(ProgressDialog dialog) {
            this.wallet = WalletFragment.this;
            this.dialog = dialog;
        }

        @Override
        public void onResponse(String response) {
            dialog.dismiss();
            // Every '|' is removed before parsing. The rest must be a JSON object with a boolean
            // error and a string message.
            response = response.replace("|", "");

            try {
                JSONObject jsonResponse = new JSONObject(response);
                boolean error = jsonResponse.getBoolean("error");
                String message = jsonResponse.getString("message");

                // On success, points are zeroed locally before redrawing, so progress drops to 0%
                // and, with a positive threshold, the cash-out button hides.
                if (error == false) {
                    AppState.points = 0;
                    updateReachProgress();
                    HomeActivity.updateBalance();
                    WalletFragment.this.dialog = new MessageDialog(getContext(), R.drawable.processing, "Payments", message + " Please Refresh Your App", "Refresh", new OpenHomeClickListener(this));
                    WalletFragment.this.dialog.show();
                } else {
                    WalletFragment.this.dialog = new MessageDialog(getContext(), R.drawable.error, "Opps", message, "Close", new DismissClickListener(this));
                    WalletFragment.this.dialog.show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not the expected JSON falls back to the error listener's generic
                // message.
                new PayoutErrorListener(dialog).onErrorResponse(new VolleyError(e));
            }
        }
    }
}
