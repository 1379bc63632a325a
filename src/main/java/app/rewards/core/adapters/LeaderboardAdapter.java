/*
 * Lists the shared leaderboard from its fourth entry on, using the shared row layout to show each
 * entry's picture, name and shortened coin count. Adapter positions are offset by three into
 * AppState.leaderboard, so the list starts where the first three entries end.
 */
package app.rewards.core.adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scollrewards.moneymachine.R;

import app.rewards.core.adapter.OfferAdapter;
import app.rewards.core.data.AppState;
import app.rewards.core.data.LeaderboardEntry;
import app.rewards.ui.LeaderboardFragment;

/**
 * A row per leaderboard entry below the podium (the first three): picture, name and coins.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<OfferAdapter.Holder> {
    public final Activity activity;

    public LeaderboardAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public OfferAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferAdapter.Holder(activity.getLayoutInflater().inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferAdapter.Holder holder, int position) {
        // Position 0 maps to index 3, so with seven entries the four rows show indexes 3 to 6.
        LeaderboardEntry entry = AppState.leaderboard.get(position + 3);
        Glide.with(activity).load(entry.profileImage).into((ImageView) holder.itemView.findViewById(R.id.icon));
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(entry.name);
        ((TextView) holder.itemView.findViewById(R.id.gold)).setText(LeaderboardFragment.formatCoins(entry.coins));
    }

    @Override
    public int getItemCount() {
        // Three less than the list size, which matches the offset used when binding.
        return AppState.leaderboard.size() - 3;
    }
}
