/*
 * Lists inside search results as rows with a date and a title, and tapping a row asks the
 * MainActivity given as Context to open that inside by id. It works like InsidesAdapter without
 * the banner: getItemViewType defers to the base class, so all rows share one layout. The date is
 * formatted with RBUtil using a true flag, where InsidesAdapter passes false. setInsides replaces
 * the list without notifying.
 */
package ru.syvevo.rbforecasts.adapters.inside;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getinsides.Inside;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class InsidesSearchAdapter extends RecyclerView.Adapter<InsidesSearchAdapter.SearchViewHolder> {

    private Context context;
    private List<Inside> insides;
    private MainActivity activity;

    public InsidesSearchAdapter(Context context) {
        this.context = context;

        this.insides = new ArrayList<>();

        // The Context has to be a MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) this.context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setInsides(List<Inside> insides) {
        // Reference swap only; the caller must call a notify method for the RecyclerView to
        // rebind.
        this.insides = insides;
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_inside, viewGroup, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int i) {
        final Inside curInside = insides.get(i);

        // The same formatter as InsidesAdapter, but with the flag set to true.
        holder.tvDateIsi.setText(RBUtil.getStringTimeOfRbPattern(curInside.getCreationDate(), true));
        holder.tvTitleIsi.setText(curInside.getTitle());
        holder.clItemIsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id of the inside captured when this row was bound, so a recycled holder
                // opens whichever inside it was last bound to.
                activity.createInsideInfoFragment(curInside.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return insides.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clItemIsi;
        public TextView tvDateIsi;
        public TextView tvTitleIsi;

        public SearchViewHolder(View itemView) {
            super(itemView);
            clItemIsi = itemView.findViewById(R.id.clItemIsi);
            tvDateIsi = itemView.findViewById(R.id.tvDateIsi);
            tvTitleIsi = itemView.findViewById(R.id.tvTitleIsi);
        }
    }
}
