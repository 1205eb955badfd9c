package ru.syvevo.rbforecasts.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.fragments.favorites.FavoritesArchiveFragment;
import ru.syvevo.rbforecasts.fragments.favorites.FavoritesFragment;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Adapter for list of favorite forecasts.
 */

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesViewHolder> {

    // Constants
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * Display types decide which layout new holders inflate and whether the picture gets the
     * gradient.
     */
    public static final int DISPLAY_TYPE_GRID = 1;
    public static final int DISPLAY_TYPE_LIST = 2;

    // Objects of the class
    private Context context; // Current context
    private MainActivity mainActivity; // MainActivity
    private List<TipData> tipDataList;
    private boolean isLoadMorePageTask;
    /**
     * Starts as DISPLAY_TYPE_GRID.
     */
    private int displayType = DISPLAY_TYPE_GRID;
    private boolean isLoadingView = true;
    private Fragment fragment;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public FavoritesAdapter(Context context, Fragment fragment) {
        this.context = context;
        // The context must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        this.mainActivity = (MainActivity) this.context;
        this.tipDataList = new ArrayList<>();

        this.fragment = fragment;
    }

    @Override
    public FavoritesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = null;
        // Read only when a holder is created, so changing the display type affects only holders
        // made afterwards. A value other than 1 or 2 leaves the view null, and
        // RecyclerView.ViewHolder rejects a null item view.
        if (this.displayType == DISPLAY_TYPE_GRID) {
            view = inflater.inflate(R.layout.item_tips2, parent, false);
        } else if (this.displayType == DISPLAY_TYPE_LIST) {
            view = inflater.inflate(R.layout.item_tips_list, parent, false);
        }
        return new FavoritesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavoritesViewHolder forecastViewHolder, int position) {
        final TipData tipData = this.tipDataList.get(position);

        // Set basic fields for View Holder
        forecastViewHolder.id = tipData.getId();
        forecastViewHolder.title = tipData.getTitle();

        if (tipData.getPicture() != null) {
            // Load picture of the forecast
            Glide.with(this.context)
                    .load(tipData.getPicture())
                    .dontAnimate()
                    .fitCenter()
                    .into(new ImageViewTarget<Drawable>(forecastViewHolder.ivPictureIf) {
                        @Override
                        protected void setResource(Drawable resource) {
                            // The gradient is combined on every load, but only grid mode shows it;
                            // list mode shows the plain picture and any other type clears the
                            // image. The display type is read when the picture arrives, not when
                            // the row was bound.
                            Drawable current = resource.getCurrent();
                            Drawable drawable = RBUtil.combineDrawable(
                                    current, ContextCompat.getDrawable(context, R.drawable.gradient_all_tips));

                            // Grid shows the picture with a gradient, list shows the plain picture
                            if (displayType == DISPLAY_TYPE_GRID) {
                                current = drawable;
                            } else if (displayType != DISPLAY_TYPE_LIST) {
                                current = null;
                            }
                            forecastViewHolder.ivPictureIf.setImageDrawable(current);
                        }
                    });
        } else {
            Glide.with(this.context).clear(forecastViewHolder.ivPictureIf);
            forecastViewHolder.ivPictureIf.setImageDrawable(null);
        }

        // Initials of the tipster
        forecastViewHolder.tvInitialIf.setText(tipData.getInitials());

        // Load avatar of the tipster
        forecastViewHolder.civAvatarIf.setVisibility(View.INVISIBLE);
        forecastViewHolder.tvInitialIf.setVisibility(View.VISIBLE);
        if (tipData.getAvatar() != null && !tipData.getAvatar().equals("")) {
            Glide.with(context)
                    .load(tipData.getAvatar())
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            forecastViewHolder.civAvatarIf.setVisibility(View.INVISIBLE);
                            forecastViewHolder.tvInitialIf.setVisibility(View.VISIBLE);

                            // Returning false lets Glide still apply the result to the target
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            forecastViewHolder.civAvatarIf.setVisibility(View.VISIBLE);
                            forecastViewHolder.tvInitialIf.setVisibility(View.INVISIBLE);

                            return false;
                        }
                    })
                    .into(forecastViewHolder.civAvatarIf);
        }

        // Source of the tip
        forecastViewHolder.tvSourceIf.setText(tipData.getSource());

        // Title of the forecast
        forecastViewHolder.tvTitleIf.setText(tipData.getTitle());

        // First and last name of the tipster
        forecastViewHolder.tvFirstLastNameIf.setText(tipData.getFullName());

        // Factor of the tip
        forecastViewHolder.tvFactorIf.setText("K: " + tipData.getFactor());

        // Event date
        forecastViewHolder.tvEventDateIf.setText(String.valueOf(tipData.getEventDate()));

        // Status Event Ended and Status default
        if (tipData.getIsEventEnded()) {
            // Ended events get a gray factor background, others blue.
            Drawable background = forecastViewHolder.tvFactorIf.getBackground();
            RBUtil.getColorizeForDrawable(this.context, background, R.color.colorRBGray9);
        } else {
            Drawable background = forecastViewHolder.tvFactorIf.getBackground();
            RBUtil.getColorizeForDrawable(this.context, background, R.color.colorRBBlue);
        }

        // Is video exist?
        if (TextUtils.isEmpty(tipData.getVideo())) {
            forecastViewHolder.ivVideoIf.setVisibility(View.INVISIBLE);
        } else {
            forecastViewHolder.ivVideoIf.setVisibility(View.VISIBLE);
        }

        // Is the tip is in favorites of the user?
        if (tipData.getInFavorites()) {
            forecastViewHolder.ivFavIf.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_star_2));
        } else {
            forecastViewHolder.ivFavIf.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_star_black));
        }
        // The listener reads the favourite flag when clicked, not when bound, so it follows later
        // changes to the flag.
        forecastViewHolder.ivFavIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipData.getInFavorites()) {
                    removeFromFavorites(tipData, forecastViewHolder.ivFavIf, v);
                } else {
                    addToFavorites(tipData, forecastViewHolder.ivFavIf);
                }
            }
        });

        // A null status leaves the eye icon as it was; 0 hides it, 2 shows it orange, 1 shows it
        // red, and any other value leaves visibility unchanged.
        if (tipData.getModerationStatus() != null) {
            if (tipData.getModerationStatus() == 0) {
                forecastViewHolder.ivEyeIf.setVisibility(View.GONE);
            } else if (tipData.getModerationStatus() == 2) {
                RBUtil.getColorizeForDrawable(this.context, forecastViewHolder.ivEyeIf.getDrawable(), R.color.colorRBOrange1);
                forecastViewHolder.ivEyeIf.setVisibility(View.VISIBLE);
            } else if (tipData.getModerationStatus() == 1) {
                RBUtil.getColorizeForDrawable(this.context, forecastViewHolder.ivEyeIf.getDrawable(), R.color.colorRBRed3);
                forecastViewHolder.ivEyeIf.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (this.tipDataList == null) ? 0 : this.tipDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Checks if the list of tips is empty.
     *
     * @return True, if the list is empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Stores the list itself without notifying; the caller must notify for it to be displayed.
     */
    public void setTipDataList(List<TipData> tipDataList) {
        this.tipDataList = tipDataList;
    }

    /**
     * Adds next page of items in the list.
     *
     * @param list List of items.
     */
    public void addRange(List<TipData> list) {
        // Size taken before appending is the index of the first new tip: 10 tips plus 5 new gives
        // 10.
        int positionStart = this.tipDataList.size();
        this.tipDataList.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    /**
     * Set loading status - we can show ProgressBar at the bottom in the window loading more items.
     */
    public void enableLoadingView() {
        this.isLoadingView = true;
    }

    /**
     * Disable the loading view - we cancel show ProgressBar at the bottom in the window loading more items.
     */
    public void disableLoadingView() {
        this.isLoadingView = false;
    }

    /**
     * Check the loading state the next page of tips
     *
     * @return True, if the loading state is enabled.
     */
    public boolean isLoadMorePageTask() {
        return isLoadMorePageTask;
    }

    /**
     * Set the loading state the next page of tips.
     *
     * @param loadMorePageTask loading state
     */
    public void setLoadMorePageTask(boolean loadMorePageTask) {
        isLoadMorePageTask = loadMorePageTask;
    }

    /**
     * Set current type of the displaying forecasts - grid or list
     * @param displayType Display type 1 - GRID; 2- LIST.
     */
    public void setDisplayType(int displayType) {
        // Affects holders created afterwards and pictures whose loads finish afterwards.
        this.displayType = displayType;
    }

    /**
     * Get the current display type of the forecasts
     *
     * @return Display type
     */
    public int getDisplayType() {
        return displayType;
    }

    /**
     * Removes all items from the list.
     */
    public void clear() {
        // Removes one tip at a time, sending a removal notice for each.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Returns the instance of the item in the list of items by position.
     *
     * @param position Position in the list of items.
     * @return Instance of the tip.
     */
    public TipData getItem(int position) {
        return this.tipDataList.get(position);
    }

    /**
     * Removes a tip from the list and notify the adapter about removed item.
     *
     * @param item Instance of the tip.
     */
    public void remove(TipData item) {
        // Matches by equals and removes only the first match; a tip not in the list is ignored.
        int position = this.tipDataList.indexOf(item);
        if (position > -1) {
            this.tipDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Add tip to favorites of the user.
     *
     *
     * @param tipData Instance of the tip.
     * @param favIv Icon favorites
     */
    private void addToFavorites(final TipData tipData, final ImageView favIv) {
        String prefToken = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(prefToken);

        // The flag is set before the request is sent, so the next click on this tip goes to
        // removeFromFavorites, and is cleared again if the request is refused or fails. The icon
        // changes only on a successful response.
        tipData.setInFavorites(true);

        // Send the request to add the tip to favorites
        RBApp.getGlobal().getApi().addPostToFavorites(bearerToken, tipData.getId()).enqueue(
            new Callback<SuccessData>() {
                @Override
                public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getSuccess()) {
                                favIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
                            } else {
                                tipData.setInFavorites(false);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessData> call, Throwable t) {
                    tipData.setInFavorites(false);
                }
            });
    }

    /**
     * Remove tip from favorites of the user.
     *
     * @param tipData Instance of the tip.
     * @param favIv Icon favorites.
     * @param view Current layout view
     */
    private void removeFromFavorites(final TipData tipData, final ImageView favIv, final View view) {
        // The favourite flag is not changed here; on success the tip leaves this list entirely
        // instead.
        String prefToken = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(prefToken);

        // Send the request to remove the tip from favorites
        RBApp.getGlobal().getApi().removePostFromFavorites(bearerToken, tipData.getId()).enqueue(
            new Callback<SuccessData>() {
                @Override
                public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getSuccess()) {

                                favIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
                                // The position is taken before removal so the removal notice
                                // points at the row that held the tip; a tip not in the list gives
                                // -1.
                                int position = tipDataList.indexOf(tipData);
                                tipDataList.remove(tipData);
                                // The empty-list stub is shown only for the two favourites
                                // fragments; any other fragment gets no stub.
                                if (tipDataList.size() == 0) {
                                    if (fragment instanceof FavoritesArchiveFragment) {
                                        ((FavoritesArchiveFragment) fragment).showStubFavorites();
                                    } else if (fragment instanceof FavoritesFragment) {
                                        ((FavoritesFragment) fragment).showStubFavorites();
                                    }
                                }
                                notifyItemRemoved(position);
                                // The snackbar is anchored to the clicked star icon passed in as
                                // view.
                                String text = "Прогноз удален из избранного";
                                Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessData> call, Throwable t) {
                }
            });
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    public class FavoritesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set on every bind and read when the row is clicked.
         */
        public Integer id; // Id the tip
        public String title; // Title the tip
        public ImageView ivPictureIf; // Picture of the forecast. Appears in the list of forecasts.
        public CircleImageView civAvatarIf; // Avatar of the tipster.
        public TextView tvInitialIf; // Initials of the tipster. This parameter is necessary for a stub when the tipster's avatar is missing.
        public TextView tvTitleIf; // Title of the forecast.
        public TextView tvSourceIf; // Source of the tip
        public TextView tvFirstLastNameIf; // First and last name of the tipster.
        public TextView tvFactorIf; // Factor of the tip.
        public TextView tvEventDateIf; // Date of the event.
        public ImageView ivVideoIf; // If a video is added to the forecast, this icon will appear in the list of forecasts.
        public ImageView ivEyeIf; // Icon of the moderation status of the tip.
        public ImageView ivFavIf; // Icon that shows and toggles whether the tip is in the user's favorites.

        /**
         * Constructor.
         *
         * @param itemView Layout that displays the item.
         */
        public FavoritesViewHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, so every row opens the detail screen of the
            // tip last bound to it.
            itemView.setOnClickListener(this);
            this.ivPictureIf = itemView.findViewById(R.id.ivPictureIf);
            this.civAvatarIf = itemView.findViewById(R.id.civAvatarIf);
            this.tvInitialIf = itemView.findViewById(R.id.tvInitialIf);
            this.tvTitleIf = itemView.findViewById(R.id.tvTitleIf);
            this.tvSourceIf = itemView.findViewById(R.id.tvSourceIf);
            this.tvFirstLastNameIf = itemView.findViewById(R.id.tvFirstLastNameIf);
            this.tvFactorIf = itemView.findViewById(R.id.tvFactorIf);
            this.tvEventDateIf = itemView.findViewById(R.id.tvEventDateIf);
            this.ivVideoIf = itemView.findViewById(R.id.ivVideoIf);
            this.ivEyeIf = itemView.findViewById(R.id.ivEyeIf);
            this.ivFavIf = itemView.findViewById(R.id.ivFavIf);
        }

        @Override
        public void onClick(View v) {
            // The progress screen is shown before the detail fragment is created.
            mainActivity.showProgressBarScreen();
            mainActivity.createDetailTipFragment(this.id, this.title);
        }
    }
}
