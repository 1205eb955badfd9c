/*
 * Feeds a RecyclerView with a user's bets: position 0 is a head row that can host an external
 * view, the last row may be a loading spinner, and every other row shows one bet. Each bet row
 * embeds its own vertical RecyclerView of events, and all of these nested lists share one view
 * pool. A normal row's view type is its own position, so onCreateViewHolder can size the nested
 * list's prefetch from that bet's event count. Tapping a row or any of its events opens a detail
 * screen in the hosting MainActivity, using the numeric part of the bet id.
 */
package ru.syvevo.rbforecasts.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.models.requests.getuserstatistics.Bet;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BetsUserStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type constants are negative so they cannot clash with the non-negative positions used as
     * view types for normal rows.
     */
    private static final int HEAD = -1;
    private static final int ITEM = -2;
    private static final int LOADING = -3;

    private Context context;
    /**
     * Starts true, so with more than two bets the last position shows a spinner until
     * disableLoadingView is called.
     */
    private boolean isLoadingView = true;
    private List<Bet> betList;
    /**
     * Optional external view placed at the top of the head row; removeAll and clear detach it
     * again.
     */
    private View viewHead;
    /**
     * The most recently created head holder, kept so the external view can later be taken out of
     * it.
     */
    private BetViewHolder viewHeadHolder;
    /**
     * One pool shared by every nested events list, so event views are reused across bet rows.
     */
    private RecyclerView.RecycledViewPool pool;

    public List<Bet> getBetList() {
        return betList;
    }

    public void setBetList(List<Bet> inBetList) {
        betList = inBetList;
    }

    public View getViewHead() {
        return viewHead;
    }

    public void setViewHead(View inViewHead) {
        viewHead = inViewHead;
    }

    public BetsUserStatsAdapter(Context inContext, Fragment inParentFragment) {
        context = inContext;

        betList = new ArrayList<>();

        pool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup inParent, int inViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(inParent.getContext());

        switch (inViewType) {
            case LOADING:
                View loadingView = layoutInflater.inflate(R.layout.item_loading_tips, inParent, false);
                viewHolder = new LoadingViewHolder(loadingView);
                break;

            case HEAD:
                View viewHeadBetUserStat = layoutInflater.inflate(R.layout.item_bet_head_user_stat, inParent, false);
                // The view goes in at index 0 so it sits above the row's own content; Android's
                // addView throws if the view already has a parent, so removeAll and clear detach
                // it before a new head holder is built.
                if (viewHead != null) {
                    LinearLayout containerViewHead = (LinearLayout) viewHeadBetUserStat;
                    containerViewHead.addView(viewHead,0);
                }

                // The head row also shows bet 0, so the list must be non-empty when this type is
                // requested.
                viewHolder = new BetViewHolder(viewHeadBetUserStat, betList.get(0).getEvents().size());
                viewHeadHolder = (BetViewHolder) viewHolder;
                break;

            default:
                // For regular items the view type is the bet position
                View viewBetUserStat = layoutInflater.inflate(R.layout.item_bet_user_stat, inParent, false);
                // Because the type equals the position, each position gets its own type, so
                // holders built for one position's event count are never rebound at another
                // position.
                viewHolder = new BetViewHolder(viewBetUserStat, betList.get(inViewType).getEvents().size());
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder inViewHolder, int inPosition) {
        // The loading row binds nothing, so the last bet stays hidden behind the spinner while
        // loading is enabled.
        if (getItemViewType(inPosition) != LOADING) {
            final Bet bet = betList.get(inPosition);
            bindBetData((BetViewHolder) inViewHolder, bet);
        }
    }

    /**
     * Stores the id and title in the holder for its click handler, and hands them to the nested
     * events adapter.
     */
    private void bindBetData(BetViewHolder inViewHolder, Bet inBet) {
        inViewHolder.id = inBet.getId();
        inViewHolder.title = inBet.getTitle();

        inViewHolder.eventsUserStatsAdapter.setIdBet(inBet.getId());
        inViewHolder.eventsUserStatsAdapter.setTitleBet(inBet.getTitle());

        // The null defaults are written back into the bet itself, so they remain in the list after
        // binding.
        if (inBet.getType() == null) {
            inBet.setType(-1);
        }

        String typeStr = RBUtil.getStringBetType(inBet.getType());

        if (inBet.getBetStatus() == null) {
            inBet.setBetStatus(0);
        }

        String typeStatus = RBUtil.getStringBetStatus(inBet.getBetStatus());

        // 0 is a fully transparent color int, used when the status text matches none of the four
        // status names.
        int colorBG = 0;
        inViewHolder.tvTypeIbus.setText(typeStr.concat(": ").concat(typeStatus));

        // The colour is picked by comparing the status text with the localized status names: grey
        // for not played or return, red for loss, green for win.
        if (TextUtils.equals(typeStatus, context.getString(R.string.name_bet_status_not_played))) {
            colorBG = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBGray3);
        } else if (TextUtils.equals(typeStatus, context.getString(R.string.name_bet_status_return))) {
            colorBG = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBGray3);
        } else if (TextUtils.equals(typeStatus, context.getString(R.string.name_bet_status_loss))) {
            colorBG = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBRed2);
        } else if (TextUtils.equals(typeStatus, context.getString(R.string.name_bet_status_win))) {
            colorBG = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBGreen);
        }

        GradientDrawable bgButton = (GradientDrawable) inViewHolder.tvTypeIbus.getBackground();
        bgButton.setColor(colorBG);

        // The nested list is emptied and then refilled, because a holder may be rebound after
        // showing this or another bet.
        inViewHolder.eventsUserStatsAdapter.removeAll();
        inViewHolder.eventsUserStatsAdapter.addAll(inBet.getEvents());

        // The factor row is shown when the total factor is empty or the bet has more than one
        // event. Example: one event with a factor hides it, while two events show it.
        if (TextUtils.isEmpty(inBet.getFactorTotal()) || inBet.getEvents().size() > 1) {
            String factorRbFormat = RBUtil.getFactorRbFormat(inBet.getFactorTotal());

            inViewHolder.tvFactorTotalIbus.setText("K: ".concat(factorRbFormat));
            inViewHolder.tvFactorTotalIbus.setVisibility(View.VISIBLE);
            inViewHolder.tvTitleFactorTotalIbus.setVisibility(View.VISIBLE);
        } else {
            inViewHolder.tvFactorTotalIbus.setVisibility(View.GONE);
            inViewHolder.tvTitleFactorTotalIbus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return betList == null ? 0 : betList.size();
    }

    @Override
    public int getItemViewType(int inPosition) {
        // Example with 5 bets and loading on: position 0 is HEAD, 4 is LOADING, and 1 to 3 return
        // their own positions; with 2 bets no spinner is used, since the size must exceed 2.
        if (inPosition == 0) {
            return HEAD;
        } else if (inPosition == betList.size() - 1 &&
                isLoadingView &&
                betList.size() > 2) {
            return LOADING;
        } else {
            return inPosition;
        }
    }

    public void enableLoadingView() {
        isLoadingView = true;
    }

    public void disableLoadingView() {
        isLoadingView = false;
    }

    public boolean isLoadingView() {
        return isLoadingView;
    }

    public void add(Bet inBet) {
        betList.add(inBet);
        notifyItemInserted(betList.size() - 1);
    }

    public void addAll(List<Bet> inBetList) {
        betList.addAll(inBetList);

        notifyDataSetChanged();
    }

    /**
     * The start argument is used only for the notification, while the items are always appended at
     * the end, so the caller must pass the current size.
     */
    public void addRange(int inPositionStart, List<Bet> inBetList) {
        betList.addAll(inBetList);

        notifyItemRangeInserted(inPositionStart, inBetList.size());
    }

    public void addRange(List<Bet> inBetList) {
        int positionStart = betList.size();

        betList.addAll(inBetList);

        notifyItemRangeInserted(positionStart, inBetList.size());
    }

    public void remove(Bet inBet) {
        // Lookup uses Bet's equals; a bet that is not found leaves the list unchanged.
        int position = betList.indexOf(inBet);
        if (position > -1) {
            betList.remove(position);
            notifyItemRemoved(position);
        }
    }

    private void removeHeadViewOfParent() {
        if (viewHeadHolder != null && viewHeadHolder.view != null) {
            LinearLayout linearLayoutViewHeadHolder = (LinearLayout) viewHeadHolder.view;
            linearLayoutViewHeadHolder.removeView(viewHead);
        }
    }

    /**
     * Detaches the external head view first, so a later head holder can take it again.
     */
    public void removeAll() {
        removeHeadViewOfParent();

        betList.clear();

        notifyDataSetChanged();
    }

    public void clear() {
        removeHeadViewOfParent();

        // Removes items from the front one at a time, sending a removal notice for each.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public Bet getItem(int inPosition) {
        return betList.get(inPosition);
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pbIlf;

        public LoadingViewHolder(View inItemView) {
            super(inItemView);

            pbIlf = inItemView.findViewById(R.id.pbIlf);
        }
    }

    public class BetViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public String id;
        public String title;

        public ConstraintLayout clIbus;
        public TextView tvTypeIbus;
        public RecyclerView rvEventsIbus;

        public EventsUserStatsAdapter eventsUserStatsAdapter;

        public TextView tvTitleFactorTotalIbus;
        public TextView tvFactorTotalIbus;

        public BetViewHolder(View inView, int inCountItems) {
            super(inView);

            view = inView;
            clIbus = inView.findViewById(R.id.clIbus);
            clIbus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View inView) {
                    // Only the part before the first "_" is parsed as the bet number; for example,
                    // "123_4" opens detail 123.
                    int indexStringDelimetr = id.indexOf("_");
                    String idStr = id.substring(0, indexStringDelimetr);

                    // The adapter's context must be the MainActivity for this cast to work.
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.createDetailTipFragment(Integer.valueOf(idStr), title);
                }
            });

            tvTypeIbus = inView.findViewById(R.id.tvTypeIbus);

            rvEventsIbus = inView.findViewById(R.id.rvEventsIbus);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            // The prefetch count and the separator are fixed when the holder is created, from the
            // event count of the bet at that position; the separator is added only for more than
            // one event.
            linearLayoutManager.setInitialPrefetchItemCount(inCountItems);
            if (inCountItems > 1) {
                SeparatorDecoration separatorDecoration =
                        new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray5), 1f, SeparatorDecoration.HORIZONTAL);
                rvEventsIbus.addItemDecoration(separatorDecoration);
            }

            eventsUserStatsAdapter = new EventsUserStatsAdapter(context);
            eventsUserStatsAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View inView) {
                    // Taps on nested event rows are forwarded to the bet row's own click handler.
                    clIbus.performClick();
                }
            });

            rvEventsIbus.setLayoutManager(linearLayoutManager);
            rvEventsIbus.setAdapter(eventsUserStatsAdapter);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            rvEventsIbus.setNestedScrollingEnabled(false);
            rvEventsIbus.setRecycledViewPool(pool);

            tvTitleFactorTotalIbus = inView.findViewById(R.id.tvTitleFactorTotalIbus);
            tvFactorTotalIbus = inView.findViewById(R.id.tvFactorTotalIbus);
        }
    }
}
