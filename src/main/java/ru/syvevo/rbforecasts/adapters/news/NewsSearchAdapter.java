/*
 * Lists news search results as rows that each show a circular thumbnail and a title. Tapping a row
 * hides the keyboard and asks the hosting MainActivity to show its progress screen and open that
 * news in the detail fragment. The list is swapped in through setList, and rows are rebuilt only
 * when the caller notifies the adapter.
 */
package ru.syvevo.rbforecasts.adapters.news;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import ru.syvevo.rbforecasts.models.requests.getnews.News;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class NewsSearchAdapter extends RecyclerView.Adapter<NewsSearchAdapter.NewsSearchHolder> {
    private Context context;
    private List<News> newsList;

    public class NewsSearchHolder extends RecyclerView.ViewHolder {
        public TextView tvTitleIsf;
        public CircleImageView civAvatarIsf;
        public ConstraintLayout clItemIsf;

        public NewsSearchHolder(View itemView) {
            super(itemView);
            clItemIsf = itemView.findViewById(R.id.clItemIsf);
            civAvatarIsf = itemView.findViewById(R.id.civAvatarIsf);
            tvTitleIsf = itemView.findViewById(R.id.tvTitleIsf);
        }
    }

    public NewsSearchAdapter(Context context) {
        this.context = context;
        newsList = new ArrayList<News>();
    }

    public void setList(List<News> newsList) {
        // Replaces the list reference without notifying, so the caller must trigger the refresh.
        this.newsList = newsList;
    }

    @Override
    public NewsSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_tip_search, parent, false);
        return new NewsSearchHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsSearchHolder holder, int position) {
        final News news = newsList.get(position);
        // A null or empty picture falls back to a plain gray circle.
        if (news.getPicture() != null && !news.getPicture().isEmpty()) {
            // Clears the gray background that an earlier placeholder bind may have left on this
            // recycled holder.
            holder.civAvatarIsf.setBackground(null);
            Glide.with(context)
                    .load(news.getPicture()).dontAnimate().centerCrop()
                    .into(holder.civAvatarIsf);
        } else {
            // Loading null through Glide cancels any pending request on this recycled view and
            // clears its image before the placeholder background is set.
            Glide.with(context).load((String) null).into(holder.civAvatarIsf);
            holder.civAvatarIsf.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_circle_light_gray));
        }

        holder.tvTitleIsf.setText(news.getTitle());

        holder.clItemIsf.setClickable(true);
        // A new listener is set on each bind and captures this bind's news, so a recycled row
        // opens the entry it currently shows.
        holder.clItemIsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first, then the progress screen is shown, and only then
                // is the detail fragment requested.
                RBUtil.hideKeyboard((MainActivity) context);
                ((MainActivity) context).showProgressBarScreen();
                ((MainActivity) context).createDetailNewsFragment(news.getId(), news.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }
}
