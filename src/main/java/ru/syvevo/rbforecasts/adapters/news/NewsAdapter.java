/*
 * Feeds a RecyclerView with three kinds of rows: an advertising banner fixed at position 0, news
 * cards, and a trailing loading spinner. getItemViewType picks the kind for each position,
 * onCreateViewHolder inflates the matching layout (the grid or list variant for news, chosen by
 * displayType), and onBindViewHolder fills it in. Tapping a news row asks the hosting MainActivity
 * to show its progress screen and open the detail fragment, unless a next-page load has been
 * flagged through setLoadMorePageTask. Pages are appended through setNewsList, and the spinner is
 * switched on and off with enableLoadingView and disableLoadingView.
 */
package ru.syvevo.rbforecasts.adapters.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getnews.News;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Display type
    public static final int DISPLAY_TYPE_GRID = 1;
    public static final int DISPLAY_TYPE_LIST = 2;
    // View types
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int BANNER = 2;
    // Banner position
    private static final int BANNER_POSITION = 0;

    /**
     * Same object as context, cast once in the constructor; it starts the banner's view intent.
     */
    private MainActivity activity;
    private Context context;
    private List<News> newsList;
    /**
     * While true, taps on news rows do nothing; the caller sets and clears it around next-page
     * loads.
     */
    private boolean isLoadMorePageTask;
    private int displayType = DISPLAY_TYPE_GRID;
    /**
     * Turns the last position into a spinner only when the list holds more than two entries; see
     * getItemViewType.
     */
    private boolean isLoadingView = false;

    // Classes holders
    protected class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivPictureNi;
        public TextView tvNewsTypeNi;
        public TextView tvDateNi;
        public TextView tvTitleNi;
        public ImageView ivVideoNi;

        /**
         * Id and title of the news last bound to this holder, passed to the detail screen on tap;
         * each rebind overwrites them.
         */
        public Integer id;
        public String title;

        public NewsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ivPictureNi = itemView.findViewById(R.id.ivPictureNi);
            tvNewsTypeNi = itemView.findViewById(R.id.tvNewsTypeNi);
            tvDateNi = itemView.findViewById(R.id.tvDateNi);
            tvTitleNi = itemView.findViewById(R.id.tvTitleNi);
            ivVideoNi = itemView.findViewById(R.id.ivVideoNi);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while isLoadMorePageTask is true; otherwise the activity shows its
            // progress screen first and then opens the detail fragment with this holder's id and
            // title.
            if (!isLoadMorePageTask) {
                ((MainActivity)context).showProgressBarScreen();
                ((MainActivity)context).createDetailNewsFragment(id, title);
            }
        }
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pbIlf;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            pbIlf = itemView.findViewById(R.id.pbIlf);
        }
    }

    protected class BannerViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clAbi;
        ImageView ivPictureAbi;

        public BannerViewHolder(View itemView) {
            super(itemView);
            clAbi = itemView.findViewById(R.id.clAbi);
            ivPictureAbi = itemView.findViewById(R.id.ivPictureAbi);
        }
    }

    // Constructors
    public NewsAdapter(Context context) {
        this.context = context;
        // The context must be a MainActivity, otherwise this cast throws ClassCastException and
        // the adapter cannot be built.
        activity = (MainActivity) this.context;
        newsList = new ArrayList<News>();
    }

    // Getters and setters
    public void setNewsList(List<News> list) { newsList.addAll(list); notifyDataSetChanged(); }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * Changes no rows by itself; it affects only layouts inflated afterwards and the drawable
     * chosen when a picture finishes loading.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    // Default adapter methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                View v = null;
                // displayType must be one of the two DISPLAY_TYPE constants, otherwise v stays
                // null and no usable holder can be built from it.
                if (displayType == DISPLAY_TYPE_GRID) {
                    v = inflater.inflate(R.layout.item_news, parent, false);
                } else if (displayType == DISPLAY_TYPE_LIST) {
                    v = inflater.inflate(R.layout.item_news_list, parent, false);
                }
                viewHolder = new NewsViewHolder(v);
                break;
            // The spinner holder needs no data, which is why onBindViewHolder has no LOADING case.
            case LOADING:
                View loadingView = inflater.inflate(R.layout.item_loading_tips, parent, false);
                viewHolder = new LoadingViewHolder(loadingView);
                break;
            case BANNER:
                View bannerView = inflater.inflate(R.layout.item_advertisment_banner, parent, false);
                viewHolder = new BannerViewHolder(bannerView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:
                final NewsViewHolder h = (NewsViewHolder)holder;
                // The adapter position indexes newsList directly, so adapter positions and list
                // indices line up one to one.
                final News news = newsList.get(position);

                h.id = news.getId();
                h.title = news.getTitle();
                h.tvTitleNi.setText(news.getTitle());
                h.tvNewsTypeNi.setText(news.getType());
                h.tvDateNi.setText(RBUtil.getStringDateOfRbPattern(news.getCreationDate()));

                // The play icon shows only for a non-null, non-empty video value; GONE collapses
                // it so that a recycled row does not keep an earlier row's icon.
                if (news.getVideo() != null && !news.getVideo().isEmpty()) {
                    h.ivVideoNi.setVisibility(View.VISIBLE);
                } else {
                    h.ivVideoNi.setVisibility(View.GONE);
                }

                if (news.getPicture() != null) {
                    Glide.with(context).load(news.getPicture())
                            .dontAnimate()
                            .fitCenter()
                            .into(new ImageViewTarget<GlideDrawable>(h.ivPictureNi) {
                                @Override
                                protected void setResource(GlideDrawable resource) {
                                    // Grid rows get the loaded picture overlaid with the gradient
                                    // drawable through RBUtil.combineDrawable, while list rows get
                                    // the plain picture; a displayType matching neither constant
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

                                    h.ivPictureNi.setImageDrawable(displayDrawable);
                                }
                            });
                } else {
                    // Cancels any request still running for this recycled view, so an earlier
                    // row's picture cannot arrive late, and then blanks the image.
                    Glide.clear(h.ivPictureNi);
                    h.ivPictureNi.setImageDrawable(null);
                }

                break;
            case BANNER:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                // The banner image and its link both come from the global top banner; the link is
                // read at tap time, so it follows any later change to the banner.
                Glide.with(context).load(RBApp.getGlobal().getTopBanner().getImageUri())
                        .into(bannerViewHolder.ivPictureAbi);
                bannerViewHolder.clAbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri returnUri = Uri.parse(RBApp.getGlobal().getTopBanner().getReferralUri());
                        // ACTION_VIEW lets the system choose an app that can open the referral
                        // URI.
                        Intent returnIntent = new Intent(Intent.ACTION_VIEW, returnUri);
                        activity.startActivity(returnIntent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts news entries only; the banner and spinner take over slots within this count
        // rather than adding to it.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == BANNER_POSITION) {
            return BANNER;
        } else {
            // With isLoadingView on and 5 entries, position 0 is BANNER, positions 1 to 3 are ITEM
            // and position 4 is LOADING; with 2 entries the last position stays ITEM, because the
            // size must exceed 2.
            return (position == newsList.size() - 1 && isLoadingView && newsList.size() > 2) ? LOADING : ITEM;
        }
    }

    // Typical methods for all adapters
    public void remove(News item) {
        // indexOf matches by equals, so only the first equal entry is removed; an item that is not
        // present changes nothing.
        int position = newsList.indexOf(item);
        if (position > -1) {
            newsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes entries from the front one at a time, so each removal gets its own
        // notifyItemRemoved call, and the loop stops once the list is empty.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isLoadMorePageTask() {
        return isLoadMorePageTask;
    }

    public void setLoadMorePageTask(boolean loadMorePageTask) {
        isLoadMorePageTask = loadMorePageTask;
    }

    public void enableLoadingView() {
        isLoadingView = true;
    }

    public void disableLoadingView() {
        isLoadingView = false;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public News getItem(int position) {
        return newsList.get(position);
    }
}
