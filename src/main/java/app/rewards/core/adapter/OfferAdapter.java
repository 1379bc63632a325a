/*
 * Binds a list of offers to rows of the shared row layout, one row each, and turns a tap on a row
 * into a view intent for that offer's link. RecyclerView calls onCreateViewHolder to inflate a row
 * and onBindViewHolder to fill a recycled row for a position. The nested holder adds nothing to
 * the base holder, and the app's other row adapters reuse it.
 */
package app.rewards.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scollrewards.moneymachine.R;

import java.util.ArrayList;

import app.rewards.core.data.Offer;

/**
 * A row per offer: icon, title, description and gold; a tap opens the offer's url.
 */
public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.Holder> {
    public final Context context;
    /**
     * Held by reference and not copied, so the caller's later changes show up only after it
     * notifies this adapter.
     */
    public final ArrayList<Offer> offers;

    public OfferAdapter(Context context, ArrayList<Offer> offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Offer offer = offers.get(position);
        Glide.with(context).load(offer.iconUrl).into((ImageView) holder.itemView.findViewById(R.id.icon));
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(offer.title);
        ((TextView) holder.itemView.findViewById(R.id.description)).setText(offer.description);
        ((TextView) holder.itemView.findViewById(R.id.gold)).setText(String.valueOf(offer.gold));
        // A new listener is set on every bind, so a recycled row opens the offer it now shows and
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /** The row view holder that the app's adapters share. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
