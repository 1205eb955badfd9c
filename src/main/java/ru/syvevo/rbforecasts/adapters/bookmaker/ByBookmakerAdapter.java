/*
 * Shows per-bookmaker betting statistics in a RecyclerView, one row per bookmaker, with an
 * optional loading row at the end. Each row shows the logo, or the name when there is no logo, the
 * total bet count, and three bars for won, lost and returned bets, each with a count and a
 * percentage. The bars are sized as LinearLayout weights against the total count. The rows come
 * from byBookmakerList, which add, addAll, remove, removeAll and clear change while notifying the
 * RecyclerView. The isLoadingView flag, set by enableLoadingView and disableLoadingView, changes
 * only how getItemViewType treats the last position.
 */
package ru.syvevo.rbforecasts.adapters.bookmaker;

import android.content.Context;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Bookmaker;
import ru.syvevo.rbforecasts.models.requests.getuserstatistics.ByBookmaker;

public class ByBookmakerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds every displayed row. The loading row does not add an extra position: it takes the slot
     * of the last element, so getItemCount is exactly the list size.
     */
    private List<ByBookmaker> byBookmakerList;
    private List<Bookmaker> bookmakers;
    private Context context;
    private Fragment fragment;

    private boolean isLoadingView = false;

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    public ByBookmakerAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.byBookmakerList = new ArrayList<ByBookmaker>();
        this.fragment = fragment;
    }

    public List<ByBookmaker> getByBookmakerList() {
        return byBookmakerList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh afterwards.
     */
    public void setByBookmakerList(List<ByBookmaker> byBookmakerList) {
        this.byBookmakerList = byBookmakerList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType. ITEM inflates the statistics row and LOADING
        // inflates the spinner row.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View vUser = inflater.inflate(R.layout.item_by_bookmaker_user_stat, parent, false);
                viewHolder = new ByBookmakerViewHolder(vUser);
                break;
            case LOADING:
                View vLoading = inflater.inflate(R.layout.item_loading_tips, parent, false);
                viewHolder = new LoadingViewHolder(vLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The element is read before the type check, so even the loading position reads its list
        // element. The position is always in range because getItemCount equals the list size.
        final ByBookmaker bookmaker = byBookmakerList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final ByBookmakerViewHolder holderBu = (ByBookmakerViewHolder) holder;
                bindByBookmaker(holderBu, bookmaker);
                break;
            case LOADING:
                /* Do nothing */
                break;
        }
    }

    private void bindByBookmaker(final ByBookmakerViewHolder holder,
                                 final ByBookmaker bookmaker) {
        // Starts with the name shown and the logo hidden, so a recycled holder drops the previous
        // row's state. The Glide listener then swaps them: a loaded logo hides the name, and a
        // failed load keeps the name.
        holder.tvNameBookmakerFus.setText(bookmaker.getName());
        holder.ivLogoBookmakerFus.setVisibility(View.INVISIBLE);
        holder.tvNameBookmakerFus.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bookmaker.getLogo())) {
            Glide.with(context).load(bookmaker.getLogo()).dontAnimate().fitCenter()
                    .placeholder(R.color.colorRBWhite)
                    .error(R.color.colorRBWhite)
                    .fallback(R.color.colorRBWhite)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.ivLogoBookmakerFus.setVisibility(View.INVISIBLE);
                            holder.tvNameBookmakerFus.setVisibility(View.VISIBLE);
                            // Returning false lets Glide go on with its default handling of the
                            // error or the resource on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.ivLogoBookmakerFus.setVisibility(View.VISIBLE);
                            holder.tvNameBookmakerFus.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(holder.ivLogoBookmakerFus);
        } else {
            // Clears any pending load on the recycled ImageView, so an earlier row's logo cannot
            // appear here later. The name stays visible.
            Glide.clear(holder.ivLogoBookmakerFus);
        }
        holder.tvCountBetsFus.setText(context.getString(R.string.text_count_bets, bookmaker.getBetsCount()));
        // Bar width is won/total of the row. For example, 10 bets with 3 won gives weightSum 10
        // and bar weight 3, so the bar takes 30% of the row.
        setProgress(holder.llByBookmakerFus, holder.clProgressWinFus, bookmaker.getBetsCount().doubleValue(), bookmaker.getBetsWon().doubleValue());
        // Float division then rounding: 3/10*100 = 30. With 0 bets and 0 won, 0f/0f is NaN and
        // Math.round returns 0.
        int percentsWin = Math.round(bookmaker.getBetsWon().floatValue() / bookmaker.getBetsCount().floatValue() * 100);
        holder.tvBetsCountWinFus.setText(String.valueOf(bookmaker.getBetsWon()));
        holder.tvBetsPercentWinFus.setText(context.getString(R.string.text_percent_in_brackets, percentsWin));
        // Under 3% the bar has no text, from 3% to 13% only the count shows, and from 14% both
        // show. For example, 10% shows "1" and hides the percentage.
        if (percentsWin < 3)holder.tvBetsCountWinFus.setVisibility(View.GONE);
        else holder.tvBetsCountWinFus.setVisibility(View.VISIBLE);
        if (percentsWin < 14) holder.tvBetsPercentWinFus.setVisibility(View.GONE);
        else holder.tvBetsPercentWinFus.setVisibility(View.VISIBLE);
        // Lost and returned bars use the same weightSum as the won bar. If won, lost and returned
        // add up to less than the total, the rest of the row is left empty.
        setProgress(holder.llByBookmakerFus, holder.clProgressLossFus, bookmaker.getBetsCount().doubleValue(), bookmaker.getBetsLost().doubleValue());
        int percentsLoss = Math.round(bookmaker.getBetsLost().floatValue() / bookmaker.getBetsCount().floatValue() * 100);
        holder.tvBetsCountLossFus.setText(String.valueOf(bookmaker.getBetsLost()));
        holder.tvBetsPercentLossFus.setText(context.getString(R.string.text_percent_in_brackets, percentsLoss));
        if (percentsLoss < 3) holder.tvBetsCountLossFus.setVisibility(View.GONE);
        else holder.tvBetsCountLossFus.setVisibility(View.VISIBLE);
        if (percentsLoss < 14) holder.tvBetsPercentLossFus.setVisibility(View.GONE);
        else holder.tvBetsPercentLossFus.setVisibility(View.VISIBLE);
        setProgress(holder.llByBookmakerFus, holder.clProgressReturnFus, bookmaker.getBetsCount().doubleValue(), bookmaker.getBetsReturned().doubleValue());
        int percentsReturned = Math.round(bookmaker.getBetsReturned().floatValue() / bookmaker.getBetsCount().floatValue() * 100);
        holder.tvBetsCountReturnFus.setText(String.valueOf(bookmaker.getBetsReturned()));
        holder.tvBetsPercentReturnFus.setText(context.getString(R.string.text_percent_in_brackets, percentsReturned));
        if (percentsReturned < 3) holder.tvBetsCountReturnFus.setVisibility(View.GONE);
        else holder.tvBetsCountReturnFus.setVisibility(View.VISIBLE);
        if (percentsReturned < 14) holder.tvBetsPercentReturnFus.setVisibility(View.GONE);
        else holder.tvBetsPercentReturnFus.setVisibility(View.VISIBLE);
    }

    private void setProgress(final LinearLayout llStats,
                             final View vBetsStat,
                             final Double betsCount,
                             final Double betsStatistic) {
        // ceil rounds a fractional count up and leaves a whole count unchanged. The sum is set
        // again on each call, but to the same value for all three bars.
        final Double betsCountEven = Math.ceil(betsCount);
        llStats.setWeightSum(betsCountEven.floatValue());
        setWeightForView(vBetsStat, betsStatistic.floatValue());
    }

    /**
     * Edits the existing layout params in place without requesting a layout. The new weight
     * applies on the next layout pass, which RecyclerView runs after binding.
     */
    private void setWeightForView(View view, float weight) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
    }

    @Override
    public int getItemCount() {
        // Null-safe because setByBookmakerList can store null.
        return byBookmakerList == null ? 0 : byBookmakerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // LOADING only when the flag is on, the position is the last one and the list has more
        // than 2 elements. For example, size 5 makes position 4 LOADING, while with size 2 both
        // rows are items.
        return (position == byBookmakerList.size() - 1 && isLoadingView && byBookmakerList.size() > 2) ? LOADING : ITEM;
    }

    /**
     * Does not notify, so the last row only changes type once the caller makes it rebind.
     */
    public void enableLoadingView() {
        isLoadingView = true;
    }

    public void disableLoadingView() {
        isLoadingView = false;
    }

    public boolean isLoadingView() {
        return isLoadingView;
    }

    public void add(ByBookmaker user) {
        byBookmakerList.add(user);
        // Notifies only the appended position, so existing rows are not rebound.
        notifyItemInserted(byBookmakerList.size() - 1);
    }

    /**
     * Refreshes the whole list with a single notification.
     */
    public void addAll(List<ByBookmaker> byBookmakers) {
        byBookmakerList.addAll(byBookmakers);
        notifyDataSetChanged();
    }

    /**
     * indexOf matches by equals and removes only the first match. An item not in the list leaves
     * everything unchanged.
     */
    public void remove(ByBookmaker user) {
        int position = byBookmakerList.indexOf(user);
        if (position > -1) {
            byBookmakerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeAll() {
        byBookmakerList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes from the head one element at a time, sending one removal notification each, whereas
     * removeAll clears everything with a single full refresh.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public ByBookmaker getItem(int position) {
        return byBookmakerList.get(position);
    }

    /**
     * Builds a task that blocks the thread running it while the shared OkHttp dispatcher still has
     * running calls, waiting on the app monitor between checks. It then posts the detail-fragment
     * creation through a Handler bound to that thread's Looper. The context must be a
     * MainActivity.
     */
    private Runnable replaceDetailFragment(final Integer id, final String title) {
        return new Runnable() {

            @Override
            public void run() {
                while (RBApp.getGlobal().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                    RBApp.getGlobal().waitOnMonitor();
                }
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) context).createDetailTipFragment(id, title);
                    }
                });
            }
        };
    }

    /**
     * Looks up the row's views by id once when the row is inflated, so binding reuses the
     * references.
     */
    protected class ByBookmakerViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivLogoBookmakerFus;
        public TextView tvNameBookmakerFus;
        public TextView tvCountBetsFus;
        public LinearLayout llByBookmakerFus;
        public ConstraintLayout clProgressWinFus;
        public TextView tvBetsCountWinFus;
        public TextView tvBetsPercentWinFus;
        public ConstraintLayout clProgressLossFus;
        public TextView tvBetsCountLossFus;
        public TextView tvBetsPercentLossFus;
        public ConstraintLayout clProgressReturnFus;
        public TextView tvBetsCountReturnFus;
        public TextView tvBetsPercentReturnFus;

        public ByBookmakerViewHolder(View itemView) {
            super(itemView);
            ivLogoBookmakerFus = itemView.findViewById(R.id.ivLogoBookmakerFus);
            tvNameBookmakerFus = itemView.findViewById(R.id.tvNameBookmakerFus);
            tvCountBetsFus = itemView.findViewById(R.id.tvCountBetsFus);
            llByBookmakerFus = itemView.findViewById(R.id.llByBookmakerFus);
            clProgressWinFus = itemView.findViewById(R.id.clProgressWinFus);
            tvBetsCountWinFus = itemView.findViewById(R.id.tvBetsCountWinFus);
            tvBetsPercentWinFus = itemView.findViewById(R.id.tvBetsPercentWinFus);
            clProgressLossFus = itemView.findViewById(R.id.clProgressLossFus);
            tvBetsCountLossFus = itemView.findViewById(R.id.tvBetsCountLossFus);
            tvBetsPercentLossFus = itemView.findViewById(R.id.tvBetsPercentLossFus);
            clProgressReturnFus = itemView.findViewById(R.id.clProgressReturnFus);
            tvBetsCountReturnFus = itemView.findViewById(R.id.tvBetsCountReturnFus);
            tvBetsPercentReturnFus = itemView.findViewById(R.id.tvBetsPercentReturnFus);
        }
    }

    /**
     * Has nothing to bind: the progress bar only shows while the loading row is on screen.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pbIlf;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            pbIlf = itemView.findViewById(R.id.pbIlf);
        }
    }
}
