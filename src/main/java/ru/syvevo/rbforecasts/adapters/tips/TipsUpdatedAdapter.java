/*
 * Feeds a tip list whose rows are a horizontal tipster tape at position 0, a loading spinner at
 * the last position, or tip cards inflated in a grid or list layout. tipList is the single backing
 * store: getItemViewType picks each row's kind from it and the tape and loading flags,
 * onCreateViewHolder inflates per kind, and setDataToHolder fills cards. Cards load the picture
 * and author avatar with Glide and show the date, factor, moderation state and a favourite star.
 * Star taps update the post's favourite flag before the API call and reset it when the call fails.
 * Row taps wait until no OkHttp call is running, then open the detail fragment.
 */
package ru.syvevo.rbforecasts.adapters.tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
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
import ru.syvevo.rbforecasts.adapters.tipster.TipsterTapeAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.models.requests.getposts.Post;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class TipsUpdatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when a card holder is inflated, so changing displayType affects only holders
     * created afterwards, not rows already on screen.
     */
    public static final int DISPLAY_TYPE_GRID = 1;
    public static final int DISPLAY_TYPE_LIST = 2;


    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int TAPE = 2;

    private int displayType = DISPLAY_TYPE_GRID;

    /**
     * Only enableLoadingView and disableLoadingView change this flag, and neither notifies, so the
     * last row changes kind on the next rebind.
     */
    private boolean isLoadingView = false;

    private List<Post> tipList;
    private Context context;
    private RecyclerView mRecyclerView;
    /**
     * When non-empty, it turns position 0 into the tape row; TipsterViewHolder attaches it when
     * the holder is built, so it must be set before that holder is created.
     */
    private TipsterTapeAdapter tipsterTapeAdapter;

    public TipsUpdatedAdapter(Context context) {
        this.context = context;
        tipList = new ArrayList<>();
    }

    public List<Post> getTipList() {
        return tipList;
    }

    public void setTipList(List<Post> tipList) {
        this.tipList = tipList;
    }

    public TipsterTapeAdapter getTipsterTapeAdapter() {
        return tipsterTapeAdapter;
    }

    public void setTipsterTapeAdapter(TipsterTapeAdapter tipsterTapeAdapter) {
        this.tipsterTapeAdapter = tipsterTapeAdapter;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder vh = null;
        View view;

        // The card layout depends on displayType at creation time: grid uses item_tips2, list uses
        // item_tips_list.
        switch (viewType) {
            case ITEM:
                if (displayType == DISPLAY_TYPE_GRID) {
                    view = inflater.inflate(R.layout.item_tips2, parent, false);
                } else if (displayType == DISPLAY_TYPE_LIST) {
                    view = inflater.inflate(R.layout.item_tips_list, parent, false);
                } else {
                    view = null;
                }
                vh = new TipViewHolder(view);
                break;
            case LOADING:
                view = inflater.inflate(R.layout.item_loading_tips, parent, false);
                vh = new LoadingViewHolder(view);
                break;
            case TAPE:
                view = inflater.inflate(R.layout.item_tape_tips, parent, false);
                vh = new TipsterViewHolder(view);
                break;
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every position, tape and loading rows included, is looked up in tipList. The list must
        // therefore hold one entry per row, which is why addAllForTape adds an extra first post.
        Post post = tipList.get(position);

        if (getItemViewType(position) == ITEM) {
            setDataToHolder(holder, post);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return tipList == null ? 0 : tipList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The tape check comes first, so position 0 is never a loading row while the tape has
        // items.
        if (tipsterTapeAdapter != null && !tipsterTapeAdapter.isEmpty() && position == 0) {
            return TAPE;
        } else
            return position == tipList.size() - 1 && isLoadingView && tipList.size() > 2 ? LOADING : ITEM;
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

    public void add(Post post) {
        tipList.add(post);
        // The new entry is last, so its index is size minus one after the add.
        notifyItemInserted(tipList.size() - 1);
    }

    public void addAll(List<Post> postList) {
        tipList.addAll(postList);
        // Forces a full rebind, because the appended range is not reported.
        notifyDataSetChanged();
    }

    public void addAllForTape(List<Post> postList) {
        // The first post is added twice: position 0 is taken by the tipster tape
        for (int i = 0; i < postList.size(); i++) {
            // Only i == 0 passes, so at most one extra entry is added; an empty postList adds
            // nothing.
            if (i < 1) {
                tipList.add(postList.get(i));
            } else break;
        }
        // Example: postList [A, B] appends A, A, B; row 0 is the tape and consumes the first A,
        // leaving A and B as cards.
        tipList.addAll(postList);
        notifyDataSetChanged();
    }

    public void remove(Post post) {
        // indexOf uses equals and finds the first match only; a post not in the list is ignored
        // without notifying.
        int position = tipList.indexOf(post);
        if (position > -1) {
            tipList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeAll() {
        // One clear and a full refresh, unlike clear(), which reports each removal separately.
        tipList.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        // Removes from the front one at a time; each remove sends notifyItemRemoved(0), and the
        // loop ends when getItemCount reaches zero.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public Post getItem(int position) {
        return tipList.get(position);
    }

    private void setDataToHolder(RecyclerView.ViewHolder holder, final Post post) {

        // Only called for ITEM rows, whose holders are TipViewHolder instances. id and title are
        // stored so a row click can open the matching detail.
        final TipViewHolder tipViewHolder = (TipViewHolder) holder;
        tipViewHolder.id = post.getId();
        tipViewHolder.title = post.getTitle();


        if (post.getPicture() != null) {
            // A custom ImageViewTarget lets the loaded drawable be combined with the
            // gradient_all_tips drawable through RBUtil.combineDrawable before it is shown.
            Glide.with(context)
                    .load(post.getPicture())
                    .dontAnimate()
                    .fitCenter()
                    .into(new ImageViewTarget<GlideDrawable>(tipViewHolder.ivPictureIf) {

                        @Override
                        protected void setResource(GlideDrawable resource) {

                            Drawable combineDrawable = null;
                            Drawable d1 = resource.getCurrent();
                            Drawable d2 = ContextCompat.getDrawable(context, R.drawable.gradient_all_tips);
                            combineDrawable = RBUtil.combineDrawable(d1, d2);
                            // Grid shows the picture with the gradient overlay, list shows the plain picture
                            if (displayType == TipsUpdatedAdapter.DISPLAY_TYPE_GRID) {
                                combineDrawable = combineDrawable;
                            } else if (displayType == TipsUpdatedAdapter.DISPLAY_TYPE_LIST) {
                                combineDrawable = d1;
                            } else {
                                combineDrawable = null;
                            }

                            tipViewHolder.ivPictureIf.setImageDrawable(combineDrawable);

                        }
                    });
        } else {
            // Clearing cancels any load still pending on a recycled view, so an older picture
            // cannot arrive after the view has been emptied.
            Glide.clear(tipViewHolder.ivPictureIf);
            tipViewHolder.ivPictureIf.setImageDrawable(null);
        }

        tipViewHolder.tvInitialIf.setText(post.getAuthor().getInitials());

        // Initials are the default. The avatar replaces them only when Glide reports the image
        // ready, so an empty link or a failed load keeps the initials visible.
        tipViewHolder.civAvatarIf.setVisibility(View.INVISIBLE);
        tipViewHolder.tvInitialIf.setVisibility(View.VISIBLE);
        String linkAvatar = post.getAuthor().getAvatar().getFull();
        if (!TextUtils.isEmpty(linkAvatar)) {
            Glide.with(context)
                    .load(linkAvatar)
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                            tipViewHolder.civAvatarIf.setVisibility(View.VISIBLE);
                            tipViewHolder.tvInitialIf.setVisibility(View.INVISIBLE);

                            // Returning false lets Glide still put the loaded image into
                            // civAvatarIf; onException also returns false, leaving Glide's own
                            // error handling.
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(tipViewHolder.civAvatarIf);
        }

        tipViewHolder.tvSourceIf.setText(post.getSource());

        tipViewHolder.tvTitleIf.setText(post.getTitle());
        // Null name parts become empty strings before joining with a space. Example: first name
        // set and last name null gives the first name plus a trailing space; both null give a
        // single space.
        String name = "";
        name = post.getAuthor().getFirstName() == null ? "" : post.getAuthor().getFirstName();
        String lastName = post.getAuthor().getLastName() == null ? "" : post.getAuthor().getLastName();
        name = name + " " + lastName;

        tipViewHolder.tvFirstLastNameIf.setText(name);

        // The factor is formatted by RBUtil and prefixed with "K: ".
        String factor = RBUtil.getFactorRbFormat(post.getFactor());
        tipViewHolder.tvFactorIf.setText("K: " + factor);

        String dateTime = null;
        // The event date is read only for events not yet ended; ended events show the
        // name_event_ended string instead.
        if (!post.getIsEventEnded()) {
            dateTime = RBUtil.getStringDateOfRbPattern(post.getEventDate().longValue());
        } else {
            dateTime = RBApp.getRBAppContext().getString(R.string.name_event_ended);
        }
        tipViewHolder.tvEventDateIf.setText(dateTime);

        if (post.getIsEventEnded()) {
            // The factor badge background goes to RBUtil.getColorizeForDrawable with colorRBGray9
            // for ended events and colorRBBlue otherwise.
            Drawable drawable = tipViewHolder.tvFactorIf.getBackground();

            RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBGray9);
        } else {
            Drawable drawable = tipViewHolder.tvFactorIf.getBackground();

            RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBBlue);
        }


        // INVISIBLE keeps the icon's layout space, so cards with and without video keep the same
        // layout.
        if (post.getVideo().equals("")) {
            tipViewHolder.ivVideoIf.setVisibility(View.INVISIBLE);
        } else {
            tipViewHolder.ivVideoIf.setVisibility(View.VISIBLE);
        }

        // Status 0 hides the eye icon, 2 uses colorRBOrange1 and 1 uses colorRBRed3. A null or any
        // other value leaves the icon as the previous bind of this holder set it.
        if (post.getModerationStatus() != null) {
            if (post.getModerationStatus() == 0) {
                tipViewHolder.ivEyeIf.setVisibility(View.GONE);
            } else if (post.getModerationStatus() == 2) {
                Drawable drawable = tipViewHolder.ivEyeIf.getDrawable();
                RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBOrange1);
                tipViewHolder.ivEyeIf.setVisibility(View.VISIBLE);
            } else if (post.getModerationStatus() == 1) {
                Drawable drawable = tipViewHolder.ivEyeIf.getDrawable();
                RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBRed3);
                tipViewHolder.ivEyeIf.setVisibility(View.VISIBLE);
            }

        }

        // Ended events hide the star; otherwise ic_star_2 marks a post in favourites and
        // ic_star_black one that is not.
        if (post.getIsEventEnded()) {
            tipViewHolder.ivFavIf.setVisibility(View.GONE);
        } else {
            tipViewHolder.ivFavIf.setVisibility(View.VISIBLE);
            if (post.getInFavorites()) {
                tipViewHolder.ivFavIf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
            } else {
                tipViewHolder.ivFavIf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
            }
        }

        tipViewHolder.ivFavIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removal needs no authorization check. Adding requires
                // RBApp.getGlobal().isAuthorized(); otherwise the authorization screen opens with
                // the favourites message.
                if (post.getInFavorites()) {
                    removeFromFavorites(post, tipViewHolder.ivFavIf);
                } else {
                    if (RBApp.getGlobal().isAuthorized()) {
                        addToFavorites(post, tipViewHolder.ivFavIf);
                    } else {
                        ((MainActivity) context).startAuthorizationActivity(false,
                                context.getString(R.string.text_message_add_favorites_no_auth));
                    }
                }
            }
        });
    }

    /**
     * The whole card is clickable; onClick uses the id and title that setDataToHolder stores on
     * each bind.
     */
    protected class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Integer id;
        public String title;
        public ImageView ivPictureIf;
        public CircleImageView civAvatarIf;
        public TextView tvInitialIf;
        public TextView tvTitleIf;
        public TextView tvSourceIf;
        public TextView tvFirstLastNameIf;
        public TextView tvFactorIf;
        public TextView tvEventDateIf;
        public ImageView ivVideoIf;
        public ImageView ivEyeIf;
        public ImageView ivFavIf;

        public TipViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ivPictureIf = itemView.findViewById(R.id.ivPictureIf);
            civAvatarIf = itemView.findViewById(R.id.civAvatarIf);
            tvInitialIf = itemView.findViewById(R.id.tvInitialIf);
            tvTitleIf = itemView.findViewById(R.id.tvTitleIf);
            tvSourceIf = itemView.findViewById(R.id.tvSourceIf);
            tvFirstLastNameIf = itemView.findViewById(R.id.tvFirstLastNameIf);
            tvFactorIf = itemView.findViewById(R.id.tvFactorIf);
            tvEventDateIf = itemView.findViewById(R.id.tvEventDateIf);
            ivVideoIf = itemView.findViewById(R.id.ivVideoIf);
            ivEyeIf = itemView.findViewById(R.id.ivEyeIf);
            ivFavIf = itemView.findViewById(R.id.ivFavIf);
        }

        @Override
        public void onClick(View view) {
            ((MainActivity) context).showProgressBarScreen();
            ((MainActivity) context).getRbHandlerThreadMain().postTask(replaceDetailFragment(id, title));
        }
    }

    /**
     * Blocks the thread that runs it, intended to be the activity's handler thread through
     * postTask. It exits only when the OkHttp dispatcher reports zero running calls, calling
     * waitOnMonitor between checks.
     */
    private Runnable replaceDetailFragment(Integer id, String title) {
        return new Runnable() {
            @Override
            public void run() {

                // Wait until all running network calls have finished
                while (true) {
                    RBApp.getGlobal();
                    if (Global.getOkHttpClient().dispatcher().runningCallsCount() <= 0) {
                        break;
                    }

                    RBApp.getGlobal().waitOnMonitor();

                }

                // This Handler is created on the thread running the task and posts
                // createDetailTipFragment to that thread's Looper.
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
     * Sets the post's favourite flag to true before the request. A success body with getSuccess
     * true records the id in Global and switches the icon. A success body with false, or a network
     * failure, resets the flag. A non-successful response or empty body leaves it set.
     */
    private void addToFavorites(final Post forecastData, final ImageView iv) {

        final String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        forecastData.setInFavorites(true);

        RBApp.getGlobal();
        Global.getApi().addPostToFavorites(bearerToken, forecastData.getId()).enqueue(new Callback<SuccessData>() {
            @Override
            public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess()) {

                        RBApp.getGlobal().addToFavorites(forecastData.getId());

                        iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
                    } else {
                        forecastData.setInFavorites(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessData> call, Throwable t) {
                forecastData.setInFavorites(false);
            }
        });
    }

    /**
     * Clears the flag before the request and restores it only on network failure. On a successful
     * reply the id is dropped from Global's favourite ids, if present, and the icon switches to
     * ic_star_black.
     */
    private void removeFromFavorites(final Post forecastData, final ImageView iv) {

        forecastData.setInFavorites(false);

        final String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());

        RBApp.getGlobal();
        Global.getApi().removePostFromFavorites(bearerToken, forecastData.getId()).enqueue(new Callback<SuccessData>() {
            @Override
            public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess()) {

                        if (RBApp.getGlobal().getFavoriteIds().contains(forecastData.getId())) {
                            RBApp.getGlobal().removeFromFavorites(forecastData.getId());
                        }
                        iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessData> call, Throwable t) {
                forecastData.setInFavorites(true);
            }
        });
    }

    /**
     * Nothing is bound to this holder; the layout's progress bar is shown as inflated.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar pbIlf;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            pbIlf = itemView.findViewById(R.id.pbIlf);
        }

    }

    /**
     * Hosts the tipster tape as a horizontal list that shares the adapter's tipsterTapeAdapter.
     * The adapter is attached once here, so a later setTipsterTapeAdapter does not reach an
     * existing tape holder.
     */
    public class TipsterViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rvTipsterItf;
        public LinearLayoutManager llm;

        public TipsterViewHolder(View itemView) {
            super(itemView);

            rvTipsterItf = itemView.findViewById(R.id.rvTipsterItf);

            llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvTipsterItf.setLayoutManager(llm);
            rvTipsterItf.setAdapter(tipsterTapeAdapter);

        }
    }
}
