/*
 * Shows a list of top tipsters in a RecyclerView. The caller fills the adapter through
 * setTopTipsterDataList or addAllForTop, and onBindViewHolder copies each TopTipsterData's place,
 * avatar or initials, name and stats into a TopTipstersViewHolder, formatting money and percent
 * with a sign. getItemViewType returns ITEM for every position, so each row is inflated from
 * item_top_tipster and bound in the ITEM case. Tapping a row asks the hosting MainActivity to open
 * that tipster's profile, which is why the adapter's context must be that activity.
 */
package ru.syvevo.rbforecasts.adapters.tipster;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.data.tipster.TopTipsterData;

public class TopTipstersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<TopTipsterData> topTipsterDataList;

    private static final int ITEM = 0;
    private static final int MONTH_TAB = 1;

    private MainActivity mainActivity;

    /**
     * The context is cast to MainActivity, so passing any other Context throws ClassCastException
     * here. The list starts empty, so getItemCount is 0 until data arrives.
     */
    public TopTipstersAdapter(Context context) {
        this.context = context;
        mainActivity = (MainActivity) this.context;
        topTipsterDataList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View view = inflater.inflate(R.layout.item_top_tipster, parent, false);
                viewHolder = new TopTipstersAdapter.TopTipstersViewHolder(view);
                break;
            case MONTH_TAB:
                View customView = inflater.inflate(R.layout.top_tipster_month, parent, false);
                viewHolder = new TopTipsterMonthViewHolder(customView);
                break;
        }
        return viewHolder;
    }

    /**
     * Stores the caller's list itself, not a copy, and does not call notifyDataSetChanged, so the
     * caller must notify. Later addAllForTop calls append into this same list.
     */
    public void setTopTipsterDataList(List<TopTipsterData> topTipsterDataList) {
        this.topTipsterDataList = topTipsterDataList;
    }

    /**
     * Appends to the current list and redraws every row through notifyDataSetChanged, so the new
     * items show at once.
     */
    public void addAllForTop(List<TopTipsterData> topTipsterDatas) {
        this.topTipsterDataList.addAll(topTipsterDatas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                final TopTipsterData data = topTipsterDataList.get(position);
                TopTipstersAdapter.TopTipstersViewHolder viewHolder = (TopTipstersAdapter.TopTipstersViewHolder) holder;
                viewHolder.tvPlaceValue.setText(String.valueOf(data.getPlace()));
                // With an avatar URL the image is loaded and the initials are hidden; otherwise
                // the initials show. Both branches set both visibilities because a recycled holder
                // keeps the state of the row it showed before, and INVISIBLE keeps the hidden
                // view's space.
                if (!TextUtils.isEmpty(data.getAvatarFull())) {
                    Glide.with(context)
                            .load(data.getAvatarFull())
                            .dontAnimate()
                            .fitCenter()
                            .into(viewHolder.cvAvatarItf);
                    viewHolder.tvInitialItf.setVisibility(View.INVISIBLE);
                    viewHolder.cvAvatarItf.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvInitialItf.setText(data.getInitials());
                    viewHolder.tvInitialItf.setVisibility(View.VISIBLE);
                    viewHolder.cvAvatarItf.setVisibility(View.INVISIBLE);
                }
                viewHolder.tvNameItf.setText(data.getFullName());
                // intValue drops the fraction toward zero, so a profit of 99.9 shows as "+99₽" and
                // -0.4 shows as "0₽".
                viewHolder.tvProfit.setText(formatProfit(data.getStats().getProfit().intValue()));
                viewHolder.tvProfitPercent.setText(formatProfitPercent(data.getStats().getProfitPercent()));
                viewHolder.tvTotalBets.setText(String.valueOf(data.getStats().getTotal()));
                viewHolder.tvWonBets.setText(String.valueOf(data.getStats().getWon()));
                viewHolder.tvLostBets.setText(String.valueOf(data.getStats().getLost()));
                viewHolder.tvReturnedBets.setText(String.valueOf(data.getStats().getReturned()));
                // A new listener is set on each bind, replacing the one from the holder's previous
                // row, and it captures this row's final data so the tap opens the right tipster.
                viewHolder.clItf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.createTipsterProfileFragment(
                                data.getId(),
                                data.getFullName(),
                                false,
                                null
                        );
                    }
                });
                break;
            case MONTH_TAB:
                break;
        }
    }

    /**
     * Prefixes "+" only for values above zero, since negatives already carry "-" in Double's text
     * form: 12.5 gives "+12.5%", 0.0 gives "0.0%" and -3.0 gives "-3.0%". A null argument fails
     * when it is unboxed for the comparison.
     */
    public String formatProfitPercent(Double profitPercent) {
        String profitPercentString = "";
        if(profitPercent > 0) {
            profitPercentString = "+";
        }
        profitPercentString += profitPercent + "%";
        return profitPercentString;
    }

    /**
     * Same sign rule for whole rubles: 150 gives "+150₽", 0 gives "0₽" and -20 gives "-20₽".
     */
    public String formatProfit(int profit) {
        String profitString = "";
        if(profit > 0) {
            profitString = "+";
        }
        profitString += profit + "₽";
        return profitString;
    }

    @Override
    public int getItemCount() {
        return topTipsterDataList.size();
    }

    public class TopTipstersViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView cvAvatarItf;

        public TextView tvInitialItf, tvNameItf, tvPlaceValue, tvProfitPercent, tvProfit, tvTotalBets, tvWonBets, tvLostBets, tvReturnedBets;

        public ConstraintLayout clItf;

        public TopTipstersViewHolder(View itemView) {
            super(itemView);

            clItf = itemView.findViewById(R.id.clItf);
            tvPlaceValue = itemView.findViewById(R.id.tvPlaceValue);
            cvAvatarItf = itemView.findViewById(R.id.cvAvatarItf);
            tvInitialItf = itemView.findViewById(R.id.tvInitialItf);
            tvNameItf = itemView.findViewById(R.id.tvNameItf);
            tvProfitPercent = itemView.findViewById(R.id.tvProfitPercent);
            tvProfit = itemView.findViewById(R.id.tvProfit);
            tvTotalBets = itemView.findViewById(R.id.tvTotalBets);
            tvWonBets = itemView.findViewById(R.id.tvWonBets);
            tvLostBets = itemView.findViewById(R.id.tvLostBets);
            tvReturnedBets = itemView.findViewById(R.id.tvReturnedBets);
        }
    }

    /**
     * Inner rather than static because it reads the adapter's context for its scroller and layout
     * manager. It lays the nested rvMonthsTms list out horizontally.
     */
    public class TopTipsterMonthViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rvMonthsTms;

        public LinearLayoutManager llm;

        public RecyclerView.SmoothScroller smoothScroller;

        public TopTipsterMonthViewHolder(View itemView) {
            super(itemView);
            smoothScroller =
                    new LinearSmoothScroller(context) {
                        @Override protected int getVerticalSnapPreference() {
                            return LinearSmoothScroller.SNAP_TO_START;
                        }
                    };
            rvMonthsTms = itemView.findViewById(R.id.rvMonthsTms);
            llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvMonthsTms.setLayoutManager(llm);
            llm.startSmoothScroll(smoothScroller);
        }
    }
}
