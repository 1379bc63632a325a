/*
 * Fetches the signed-in user's record once and copies it into the static AppState fields and
 * lists. It then hands over to HomeActivity and closes itself. No layout is set, so nothing but
 * the error dialog ever appears here. Network failures and malformed replies both end in the same
 * dialog, whose button closes this activity.
 */
package com.samutech.myrewardapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.scollrewards.moneymachine.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.core.data.AppState;
import app.rewards.core.data.LeaderboardEntry;
import app.rewards.core.data.Transaction;
import app.rewards.core.dialogs.MessageDialog;

/**
 * The launcher: loads the signed-in user's data into AppState, then opens the home screen.
 */
public class MainActivity extends AppCompatActivity implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Kept as a field so that the dialog's own click listener can reach it and dismiss it.
     */
    public MessageDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a signed-in user, whose uid selects which record the backend returns.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        StringRequest request = new StringRequest(Request.Method.GET, "https://api.example/reward/v1/user.php?uid=" + uid, this, this);
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject user = new JSONObject(response);
            // The player id comes from the sign-in and not from the reply.
            AppState.playerId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            AppState.userName = user.getString("name");
            AppState.profileImageUrl = user.getString("picture");
            AppState.points = user.getInt("points");
            AppState.referCode = user.getString("referCode");
            AppState.paymentMethodName = user.getString("paymentMethodName");
            AppState.paymentMethodEmail = user.getString("paymentMethodEmail");

            // Each list is cleared before it is refilled, so a repeated load replaces the entries
            // instead of appending to them.
            AppState.leaderboard.clear();
            JSONArray leaderboard = user.getJSONArray("leaderboard");
            // Entries keep the reply's order, and the leaderboard screens rely on that order to
            // split off the first three entries from the rest.
            for (int i = 0; i < leaderboard.length(); i++) {
                LeaderboardEntry entry = new LeaderboardEntry();
                entry.name = leaderboard.getJSONObject(i).getString("name");
                entry.profileImage = leaderboard.getJSONObject(i).getString("picture");
                entry.coins = leaderboard.getJSONObject(i).getInt("coins");
                AppState.leaderboard.add(entry);
            }
            AppState.referrals.clear();
            JSONArray referrals = user.getJSONArray("referrals");
            for (int i = 0; i < referrals.length(); i++) {
                AppState.referrals.add(referrals.getJSONObject(i).getString("name"));
            }
            AppState.transactions.clear();
            JSONArray transactions = user.getJSONArray("transactions");
            for (int i = 0; i < transactions.length(); i++) {
                Transaction transaction = new Transaction();
                transaction.points = transactions.getJSONObject(i).getInt("points");
                transaction.usd = transactions.getJSONObject(i).getInt("usd");
                transaction.status = transactions.getJSONObject(i).getString("status");
                AppState.transactions.add(transaction);
            }
        } catch (JSONException e) {
            // Any missing or mistyped key lands here. Fields assigned before the failing key keep
            // their new values, and the same dialog appears as for a network error.
            onErrorResponse(new ParseError(e));
            // Returning here skips the hand-over, so the home screen never opens after a partial
            // load.
            return;
        }
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes this activity from the back stack, so pressing Back on the home screen
        // does not run the load again.
        finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog = new MessageDialog(this, R.drawable.error, "Opps", "Something went wrong please try again later or contact with customer support", "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
