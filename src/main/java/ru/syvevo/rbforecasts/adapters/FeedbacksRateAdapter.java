/*
 * Shows one row per bookmaker rating criterion. Each BookmakerFeedRate supplies a label and a
 * score out of five, which the row shows both as text and on a RatingBar, and RBUtil recolors the
 * bar on every bind. The list starts empty and is replaced wholesale through setRateList.
 */
package ru.syvevo.rbforecasts.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.BookmakerFeedRate;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class FeedbacksRateAdapter extends RecyclerView.Adapter<FeedbacksRateAdapter.FeedbacksRateHolder> {


    private MainActivity mainActivity;
    private Context context;

    private List<BookmakerFeedRate> rateList;

    /**
     * Swaps in the new list reference without notifying the adapter, so the caller has to trigger
     * a refresh before the rows change.
     */
    public void setRateList(List<BookmakerFeedRate> rateList) {
        this.rateList = rateList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The context must be a MainActivity, because any other context makes this cast throw
     * ClassCastException at construction.
     */
    public FeedbacksRateAdapter(Context context) {
        this.context = context;
        mainActivity = (MainActivity) this.context;
        rateList = new ArrayList<>();
    }

    @Override
    public FeedbacksRateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bookmaker_feedback_info, parent, false);

        return new FeedbacksRateHolder(view);

    }

    @Override
    public void onBindViewHolder(FeedbacksRateHolder holder, int position) {
        BookmakerFeedRate rate = rateList.get(position);
        holder.tvTitileRateBfif.setText(rate.getLabel());
        // The text is the value's own string form with "/5" appended; a null value throws here
        // before the bar is set.
        holder.tvRateBfif.setText(rate.getValue().toString().concat("/5"));
        holder.rbRateBfif.setRating(rate.getValue());
        // Colorize ratings
        RBUtil.colorizeRatingBarToRBTheme(context, holder.rbRateBfif);
    }

    @Override
    public int getItemCount() {
        return rateList.size();
    }

    /**
     * Looks up the row's views once per inflated item_bookmaker_feedback_info layout, so binding
     * only has to set text and rating.
     */
    public class FeedbacksRateHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clRateBfif;
        public TextView tvTitileRateBfif, tvRateBfif;
        public RatingBar rbRateBfif;
        public FeedbacksRateHolder(View view) {
            super(view);

            clRateBfif = view.findViewById(R.id.clRateBfif);
            tvTitileRateBfif = view.findViewById(R.id.tvTitileRateBfif);
            rbRateBfif = view.findViewById(R.id.rbRateBfif);
            tvRateBfif = view.findViewById(R.id.tvRateBfif);
        }
    }
}
