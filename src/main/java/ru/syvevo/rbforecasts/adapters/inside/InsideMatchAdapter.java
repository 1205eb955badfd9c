/*
 * Lists matches tied to an inside as rows showing the date, the game and, when it is not empty,
 * the league. Tapping a row starts an ACTION_VIEW intent on the match's URI through the
 * MainActivity that must be passed in as the Context. setMatchList replaces the backing list
 * without notifying the RecyclerView.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getinsides.PostMatch;

public class InsideMatchAdapter extends RecyclerView.Adapter<InsideMatchAdapter.MatchHolder> {

    private Context context;
    private MainActivity activity;

    private List<PostMatch> matchList;

    public InsideMatchAdapter(Context context) {
        this.context = context;
        // Needs a MainActivity as Context; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (MainActivity) this.context;

        this.matchList = new ArrayList<>();
    }

    @Override
    public MatchHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View viewRow = inflater.inflate(R.layout.item_inside_match, viewGroup, false);

        return new MatchHolder(viewRow);
    }

    @Override
    public void onBindViewHolder(MatchHolder holder, int i) {
        final PostMatch matchData = matchList.get(i);

        holder.tvMatchDateIim.setText(matchData.getDate());
        holder.tvGameIim.setText(matchData.getGame());

        holder.clIim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the match URI string and lets the system pick an app to view it; if no
                // activity can handle it, startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(matchData.getUri())));
            }
        });

        // getLeague must be non-null. An empty league hides the row's view, and both branches set
        // the visibility, so a recycled holder cannot keep a stale league.
        if (!matchData.getLeague().isEmpty()) {
            holder.tvLeagueIim.setVisibility(View.VISIBLE);
            holder.tvLeagueIim.setText(matchData.getLeague());
        }
        else
            holder.tvLeagueIim.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public List<PostMatch> getMatchList() {
        // Returns the live list, so outside changes to it are not notified.
        return matchList;
    }

    public void setMatchList(List<PostMatch> matchList) {
        // Replaces the reference only; the caller must notify the adapter so the new size is
        // picked up.
        this.matchList = matchList;
    }

    public class MatchHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clIim;
        public TextView tvMatchDateIim;
        public TextView tvGameIim;
        public TextView tvLeagueIim;

        public MatchHolder(View itemView) {
            super(itemView);
            clIim = itemView.findViewById(R.id.clIim);
            tvMatchDateIim = itemView.findViewById(R.id.tvMatchDateIim);
            tvGameIim = itemView.findViewById(R.id.tvGameIim);
            tvLeagueIim = itemView.findViewById(R.id.tvLeagueIim);
        }
    }
}
