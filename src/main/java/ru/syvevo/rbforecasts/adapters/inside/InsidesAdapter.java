/*
 * Lists insides as clickable rows with a date and a title, where tapping a row asks the
 * MainActivity passed as the Context to open that inside by id. When setIsBanner(true) is set,
 * position 0 instead uses a banner layout whose image and referral link come from the top banner
 * in RBApp's global state. getItemViewType chooses the layout, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the holder back according to the same type.
 */
package ru.syvevo.rbforecasts.adapters.inside;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getinsides.Inside;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class InsidesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int BANNER = 1;

    private Context context;
    private MainActivity activity;
    /**
     * Read on every getItemViewType call, so changing it affects only rows bound after the change,
     * unless the adapter is notified.
     */
    private boolean isBanner = false;

    private List<Inside> insides;


    public InsidesAdapter(Context context) {
        this.context = context;
        this.activity = (MainActivity) context;

        this.insides = new ArrayList<>();
    }

    public void setIsBanner(boolean isBanner) {
        this.isBanner = isBanner;
    }

    public void setInsideDataList(List<Inside> insideDataList) {
        this.insides = insideDataList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // Stays null for any view type other than ITEM or BANNER; getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (i) {
            case ITEM:
                v = inflater.inflate(R.layout.item_inside, viewGroup, false);
                holder = new InsidesAdapterViewHolder(v);
                break;
            case BANNER:
                v = inflater.inflate(R.layout.item_advertisment_banner, viewGroup, false);
                holder = new InsidesAdapter.BannerViewHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final Inside curInside;

        // Uses the same type decision as onCreateViewHolder, so each cast below matches the holder
        // class created for that position.
        switch (getItemViewType(i)) {
            case ITEM:
                // Rows are indexed straight into insides, so with the banner on, insides.get(0) is
                // never shown and row 1 shows insides.get(1).
                curInside = insides.get(i);
                InsidesAdapterViewHolder holder = (InsidesAdapterViewHolder) viewHolder;
                holder.tvDateInside.setText(RBUtil.getStringTimeOfRbPattern(curInside.getCreationDate(), false));
                holder.tvTitleInside.setText(curInside.getTitle());
                holder.clItemInside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the inside with the id captured when this row was bound.
                        activity.createInsideInfoFragment(curInside.getId());
                    }
                });
                break;
            case BANNER:
                BannerViewHolder bannerHolder = (BannerViewHolder) viewHolder;
                // The top banner is read from global state at bind time and must be set by then,
                // since getImageUri is called on it directly.
                Glide.with(context).load(RBApp.getGlobal().getTopBanner().getImageUri()).into(bannerHolder.ivPictureAbi);
                bannerHolder.clAbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(RBApp.getGlobal().getTopBanner().getReferralUri())));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is not raised for the banner: with 5 insides and the banner on, 5 rows appear,
        // the banner plus insides 1 to 4.
        return insides.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position can be the banner, and only while isBanner is true.
        if (position == 0 && isBanner)
            return BANNER;
        return ITEM;
    }

    public class InsidesAdapterViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clItemInside;
        public TextView tvDateInside;
        public TextView tvTitleInside;

        public InsidesAdapterViewHolder(View itemView) {
            super(itemView);
            clItemInside = itemView.findViewById(R.id.clItemInside);
            tvDateInside = itemView.findViewById(R.id.tvDateInside);
            tvTitleInside = itemView.findViewById(R.id.tvTitleInside);
        }
    }

    protected class BannerViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clAbi;
        ImageView ivPictureAbi;

        public BannerViewHolder(View itemView) {
            super(itemView);
            clAbi = itemView.findViewById(R.id.clAbi);
            ivPictureAbi = itemView.findViewById(R.id.ivPictureAbi);
        }
    }
}
