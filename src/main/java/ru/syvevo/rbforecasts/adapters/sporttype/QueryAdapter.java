/*
 * Shows a flat list of sport types as name rows and opens a tips screen for the tapped one.
 * setQueryList replaces the data and refreshes the list. Each bind copies the row's name and id
 * into its view holder, and a click hands those values to MainActivity, so the adapter's context
 * must be a MainActivity.
 */
package ru.syvevo.rbforecasts.adapters.sporttype;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.custom.SeparatorGridDecoration;
import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class QueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;

    private Context context;
    private LayoutInflater inflater;
    private List<SportTypesModel> queryList;
    private RecyclerView recyclerView;


    public QueryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference, so a later removeAll clears that same list.
     */
    public void setQueryList(List<SportTypesModel> queryList) {
        this.queryList = queryList;
        notifyDataSetChanged();
    }

    private void decorateRecyclerView() {
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        RecyclerView.ItemDecoration itemDecoration =
                new SeparatorGridDecoration(
                        (int) RBUtil.dpToPx(context.getResources(), 8),
                        2);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns ITEM, so the switch always creates a holder; any other
        // type would return null.
        RecyclerView.ViewHolder viewHolder = null;
        // The inflater is re-created from the parent's context for each new holder.
        inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem =
                        inflater.inflate(R.layout.item_sport_types_query, parent, false);
                viewHolder = new QueryViewHolder(viewItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                bindSportTypesData((QueryViewHolder) holder, position);
                break;
        }
    }

    private void bindSportTypesData(QueryViewHolder holder, int position) {
        // Any exception while binding, such as a position outside queryList, is printed and not
        // rethrown.
        try {
            SportTypesModel sportTypesModel = queryList.get(position);


            holder.title = sportTypesModel.getName();
            // Each row carries a one-element id list, e.g. a model with id 7 gives [7], which
            // onClick passes on as the query ids.
            ArrayList<Integer> queryIds = new ArrayList<>();
            queryIds.add(sportTypesModel.getId());
            holder.queryIds = queryIds;

            holder.tvName.setText(sportTypesModel.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list, before setQueryList is called, counts as empty.
        return queryList == null ? 0 : queryList.size();
    }

    public void removeAll() {
        // Throws NullPointerException if setQueryList was never called.
        queryList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Returns the SportTypesModel at that position.
     */
    public Object getItem(int position) {
        return queryList.get(position);
    }

    protected class QueryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        public String title;
        public ArrayList<Integer> queryIds;

        public QueryViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);

            itemView.setOnClickListener(this);
        }

        /**
         * Uses the title and ids stored by the most recent bind, so a recycled holder reports the
         * row it was last bound to.
         */
        @Override
        public void onClick(View v) {
            ((MainActivity) context).createTipsSecondaryFragment(title, true, false, false, queryIds, null, true);
        }
    }
}
