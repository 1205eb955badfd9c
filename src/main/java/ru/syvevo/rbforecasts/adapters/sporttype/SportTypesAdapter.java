/*
 * Groups a flat list of sport types into top-level entries with their direct children and shows
 * each group as a card. setSportTypesModelList builds the groups, resets the decoration of the
 * attached RecyclerView and refreshes, so it must run after onAttachedToRecyclerView has stored
 * that view. Each bind keeps its group in the view holder. A click opens the tips screen with the
 * parent's query ids when the group has no children, or a query screen listing the children
 * otherwise. Both paths go through MainActivity, so the context must be one.
 */
package ru.syvevo.rbforecasts.adapters.sporttype;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.custom.SeparatorGridDecoration;
import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class SportTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;

    private Context context;
    private LayoutInflater inflater;
    private List<SportTypesSorted> sportTypesSortedList;
    private RecyclerView recyclerView;

    public SportTypesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Pairs one top-level sport type with the sport types whose parent id equals its id.
     */
    public class SportTypesSorted {
        private SportTypesModel parent;
        private ArrayList<SportTypesModel> child;

        public SportTypesModel getParent() {
            return parent;
        }

        public void setParent(SportTypesModel parent) {
            this.parent = parent;
        }

        public ArrayList<SportTypesModel> getChild() {
            return child;
        }

        public void setChild(ArrayList<SportTypesModel> child) {
            this.child = child;
        }
    }

    /**
     * Must be called only after the adapter is attached, because decorateRecyclerView uses the
     * stored RecyclerView.
     */
    public void setSportTypesModelList(List<SportTypesModel> sportTypesModelList) {
        sportTypesSortedList = createSportTypesSorted(sportTypesModelList);
        decorateRecyclerView();
        notifyDataSetChanged();
    }

    /**
     * Makes one full pass over the list for each top-level model, so the cost grows with the
     * square of its size, and groups keep the input order. For models with ids 1 and 4 under
     * parent 0 and ids 2 and 3 under parent 1, the result is two groups: 1 with children [2, 3]
     * and 4 with none. A null parent or id value throws NullPointerException.
     */
    private List<SportTypesSorted> createSportTypesSorted(List<SportTypesModel> sportTypesModelList) {
        List<SportTypesSorted> resultList = new ArrayList<>();

        for (SportTypesModel parent : sportTypesModelList) {
            if (parent.getParent().intValue() == 0) {
                SportTypesSorted sportTypesSorted = new SportTypesSorted();
                sportTypesSorted.setParent(parent);
                sportTypesSorted.getParent().setName(parent.getName());
                sportTypesSorted.getParent().setIcon(parent.getIcon());
                sportTypesSorted.getParent().setQueryIds(parent.getQueryIds());

                List<SportTypesModel> childList = new ArrayList<>();

                for (SportTypesModel child : sportTypesModelList) {
                    // Only direct children are collected; a model whose parent is itself a child
                    // id appears in no group.
                    if (parent.getId().intValue() == child.getParent().intValue()) {
                        childList.add(child);
                    }
                }
                // The cast holds because childList was created as an ArrayList.
                sportTypesSorted.setChild((ArrayList<SportTypesModel>) childList);
                resultList.add(sportTypesSorted);
            }
        }

        return resultList;
    }

    /**
     * Throws NullPointerException if the adapter has not been attached yet, since recyclerView is
     * set only in onAttachedToRecyclerView.
     */
    private void decorateRecyclerView() {
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // Spacing of 8 dp is converted to pixels for the current screen density before being
        // passed along with the value 2.
        RecyclerView.ItemDecoration itemDecoration =
                new SeparatorGridDecoration(
                        (int) RBUtil.dpToPx(context.getResources(), 8),
                        2);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The inflater is re-created from the parent's context for each new holder.
        inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem =
                        inflater.inflate(R.layout.item_sport_types_card, parent, false);
                viewHolder = new SportTypesViewHolder(viewItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                bindSportTypesData((SportTypesViewHolder) holder, position);
                break;
        }
    }

    private void bindSportTypesData(SportTypesViewHolder holder, int position) {
        try {
            // Any exception during binding is printed and not rethrown.
            SportTypesSorted sportTypesSorted = sportTypesSortedList.get(position);
            // onClick reads this stored group, so a tap acts on the group last bound to the
            // holder.
            holder.sportTypesSorted = sportTypesSorted;

            //Banner and Text
            int bannerId = RBUtil.getIconSportTypes(sportTypesSorted.getParent().getIcon());
            holder.ivBackground.setImageResource(bannerId);
            holder.tvName.setText(sportTypesSorted.getParent().getName());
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
        // A null list, before setSportTypesModelList is called, counts as empty.
        return sportTypesSortedList == null ? 0 : sportTypesSortedList.size();
    }

    public void removeAll() {
        // Throws NullPointerException if setSportTypesModelList was never called.
        sportTypesSortedList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public Object getItem(int position) {
        // Returns a SportTypesSorted group, not a raw model.
        return sportTypesSortedList.get(position);
    }

    protected class SportTypesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivBackground;
        public TextView tvName;
        public TextView tvCount;

        public SportTypesSorted sportTypesSorted;

        public SportTypesViewHolder(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.ivBackground);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                String title = sportTypesSorted.getParent().getName();
                List<SportTypesModel> child = sportTypesSorted.getChild();

                // A null or empty child list marks a leaf group, which goes straight to tips with
                // the parent's own query ids.
                if (child == null || child.isEmpty()) {
                    ArrayList<Integer> queryIds = sportTypesSorted.getParent().getQueryIds();
                    ((MainActivity) context).createTipsSecondaryFragment(title, true, false, false, queryIds, null, true);
                } else {
                    ((MainActivity) context).createSportsTypesQueryFragment(title, child);
                }
            } catch (Exception e) {
                // Failures in the click handler, including a context that is not a MainActivity,
                // are printed rather than thrown.
                e.printStackTrace();
            }
        }
    }


}
