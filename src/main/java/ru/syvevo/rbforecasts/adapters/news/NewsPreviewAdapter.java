/*
 * Binds a list of news previews to a RecyclerView, with each row a card inflated from the grid or
 * list layout that displayType selects when the holder is created. Binding fills in the title,
 * type, formatted date and video marker, loads the picture through Glide with a gradient overlay
 * in grid mode, and gives the first grid card a 16dp left margin. Tapping a card asks the hosting
 * MainActivity to show its progress screen and open the detail fragment for that news.
 */
package ru.syvevo.rbforecasts.adapters.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.models.requests.getnews.News;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class NewsPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Display type
    public static final int DISPLAY_TYPE_GRID = 1;
    public static final int DISPLAY_TYPE_LIST = 2;

    private int displayType = DISPLAY_TYPE_GRID;
    private List<News> newsList;
    private Context context;

    // Inner classes
    protected class NewsPreviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cvNewsNip;
        public ImageView ivPictureNip;
        public TextView tvNewsTypeNip;
        public TextView tvDateNip;
        public TextView tvTitleNip;
        public ImageView ivVideoNip;

        public Integer id;
        public String title;
        /**
         * Left margin taken from the inflated layout, so rebinding can restore it after the
         * first-card override.
         */
        public int defaultLeftMargin;

        public NewsPreviewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            cvNewsNip = itemView.findViewById(R.id.cvNewsNip);
            // Read in the constructor, before any binding, so it holds the layout's own value
            // rather than the 16dp override.
            defaultLeftMargin = ((ViewGroup.MarginLayoutParams) cvNewsNip.getLayoutParams()).leftMargin;
            ivPictureNip = itemView.findViewById(R.id.ivPictureNip);
            tvNewsTypeNip = itemView.findViewById(R.id.tvNewsTypeNip);
            tvDateNip = itemView.findViewById(R.id.tvDateNip);
            tvTitleNip = itemView.findViewById(R.id.tvTitleNip);
            ivVideoNip = itemView.findViewById(R.id.ivVideoNip);
        }

        /**
         * Taps are never gated here; the context must be a MainActivity, or these casts throw.
         */
        @Override
        public void onClick(View v) {
            ((MainActivity) context).showProgressBarScreen();
            ((MainActivity) context).createDetailNewsFragment(id, title);
        }
    }

    // Constructors
    public NewsPreviewAdapter(Context context) {
        this.context = context;
        this.newsList = new ArrayList<News>();
    }

    // Getters and setters
    public List<News> getNewsList() {
        // Returns the live list, so changes made through it bypass the adapter's notifications.
        return newsList;
    }

    public void setNewsList(List<News> newsList) {
        // Replaces the list reference without notifying, so the caller must call a notify method
        // before the RecyclerView redraws; later remove calls change the passed list itself.
        this.newsList = newsList;
    }

    public News getItem(int position) { return newsList.get(position); }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    // Default methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = null;

        // displayType must be one of the two constants, otherwise v stays null when the holder is
        // built.
        if (displayType == DISPLAY_TYPE_GRID) {
            v = inflater.inflate(R.layout.item_news_preview, parent, false);
        } else if (displayType == DISPLAY_TYPE_LIST) {
            v = inflater.inflate(R.layout.item_news_preview_list, parent, false);
        }

        return new NewsPreviewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsPreviewHolder h = (NewsPreviewHolder) holder;

        // Holders are recycled, so the margin is reset on every bind: a holder given 16dp at
        // position 0 and later bound at position 3 gets defaultLeftMargin back through the else
        // branch.
        if (position == 0 && displayType == DISPLAY_TYPE_GRID) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) h.cvNewsNip.getLayoutParams();
            // dpToPx turns 16dp into pixels for the current screen density.
            lp.setMargins((int) RBUtil.dpToPx(context.getResources(), 16), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) h.cvNewsNip.getLayoutParams();
            lp.setMargins(h.defaultLeftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        }

        News news = newsList.get(position);
        h.id = news.getId();
        h.title = news.getTitle();
        h.tvTitleNip.setText(news.getTitle());
        h.tvNewsTypeNip.setText(news.getType());
        h.tvDateNip.setText(RBUtil.getStringDateOfRbPattern(news.getCreationDate()));

        if (news.getVideo() != null && !news.getVideo().isEmpty()) {
            h.ivVideoNip.setVisibility(View.VISIBLE);
        } else {
            h.ivVideoNip.setVisibility(View.GONE);
        }

        if (news.getPicture() != null) {
            Glide.with(context).load(news.getPicture())
                    .dontAnimate()
                    .fitCenter()
                    .into(new ImageViewTarget<GlideDrawable>(h.ivPictureNip) {
                        @Override
                        protected void setResource(GlideDrawable resource) {
                            // Grid cards get the picture combined with the gradient drawable and
                            // list cards get it plain; a displayType matching neither constant
                            // leaves the image empty.
                            Drawable gradient = resource.getCurrent();
                            gradient = RBUtil.combineDrawable(gradient, ContextCompat.getDrawable(context, R.drawable.gradient_all_tips));

                            Drawable drawableGrid = gradient;
                            Drawable drawableList = resource.getCurrent();
                            Drawable displayDrawable = null;

                            if (displayType == DISPLAY_TYPE_GRID) {
                                displayDrawable = drawableGrid;
                            } else if (displayType == DISPLAY_TYPE_LIST) {
                                displayDrawable = drawableList;
                            }

                            h.ivPictureNip.setImageDrawable(displayDrawable);
                        }
                    });
        } else {
            // Cancels any pending load on this recycled view before blanking it, so a late image
            // from an earlier row cannot appear.
            Glide.clear(h.ivPictureNip);
            h.ivPictureNip.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    // Typical methods for adapters
    public void remove(News item) {
        // Removes only the first entry equal to item and notifies that single position; an absent
        // item changes nothing.
        int position = newsList.indexOf(item);
        if (position > -1) {
            newsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Empties the list one front entry at a time, with one removal notification per entry.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }
}
