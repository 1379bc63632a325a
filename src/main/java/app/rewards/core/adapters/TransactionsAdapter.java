/*
 * Lists each payout in AppState.transactions as a two-line platform row. The first line pairs
 * points with dollars, and the second shows the status string as received.
 */
package app.rewards.core.adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.AppState;
import app.rewards.core.data.Transaction;

/**
 * A row per payout: its points and dollars, and its status.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<OfferAdapter.Holder> {
    public final Activity activity;

    public TransactionsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public OfferAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform two-line layout supplies the text1 and text2 views filled below, so a
        // payout of 500 points and 5 dollars reads "500 = $5".
        return new OfferAdapter.Holder(activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferAdapter.Holder holder, int position) {
        // The shared list is read directly on every bind and count, so it must not change without
        // this adapter being notified.
        Transaction transaction = AppState.transactions.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(transaction.points + " = $" + transaction.usd);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(transaction.status);
    }

    @Override
    public int getItemCount() {
        return AppState.transactions.size();
    }
}
