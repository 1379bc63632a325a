/*
 * Lists the names in the shared AppState referrals list, one plain text row per name. The list is
 * read again on each bind and count, and the adapter keeps no list of its own.
 */
package app.rewards.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rewards.core.data.AppState;

/**
 * A row per referred friend, by name.
 */
public class ReferralAdapter extends RecyclerView.Adapter<OfferAdapter.Holder> {
    public final Context context;

    public ReferralAdapter(Context context) {
        this.context = context;
    }

    @Override
    public OfferAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's one-line item layout has a TextView as its root, which is why the bind
        // step can cast itemView directly.
        return new OfferAdapter.Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferAdapter.Holder holder, int position) {
        ((TextView) holder.itemView).setText(AppState.referrals.get(position));
    }

    @Override
    public int getItemCount() {
        return AppState.referrals.size();
    }
}
