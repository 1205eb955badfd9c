package ru.syvevo.rbforecasts.adapters.tips;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import ru.syvevo.rbforecasts.adapters.tipster.TipsterTapeAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.tips.AdditionalBlockData;
import ru.syvevo.rbforecasts.models.data.tips.BonusBlockData;
import ru.syvevo.rbforecasts.models.data.tips.PostsData;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.data.tips.TopBookmakersBlockData;
import ru.syvevo.rbforecasts.models.data.tips.TopStakeData;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * The generic holder type is needed because each view type has its own holder class; the casts in
 * onBindViewHolder hold only while getItemViewType and onCreateViewHolder agree on the code for
 * each position.
 */
public class TipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values for setDisplayType. Grid is the default; it lays a gradient over tip pictures and
     * puts the extra block at tip index 2, while list shows plain pictures and uses tip index 4.
     */
    public static final int DISPLAY_TYPE_GRID = 1;
    public static final int DISPLAY_TYPE_LIST = 2;

    /**
     * View-type codes. TAPE, RATING, BANNER and STUB_NOT_TIPS are also stored as Integer entries
     * in generalList, and getItemViewType returns those entries unchanged, so all codes must stay
     * distinct.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int TOP_STAKE = 4;
    /**
     * Index into the tip data list, not into generalList, of the tip that is wrapped with the
     * top-stake card; header rows before it do not shift it.
     */
    private static final int TOP_STAKE_POSITION = 0;
    private static final int ADDITIONAL_BLOCK = 3;
    private static final int TAPE = 2;
    private static final int BANNER = 5;
    private static final int STUB_NOT_TIPS = 7;
    private static final int RATING = 6;

    /**
     * Adapter for the nested list in the RATING row; the row is added only when this adapter
     * exists and is not empty at build time.
     */
    private TipsBookmakerUpdatedAdapter bookmakerUpdatedAdapter;

    private Context context;
    /**
     * Adapter for the horizontal nested list in the TAPE row; TipsterViewHolder attaches it once,
     * when the holder is created.
     */
    private TipsterTapeAdapter tipsterTapeAdapter;
    /**
     * Source tips last passed to setTipDataList, plus any added by addAllForTape;
     * updateTipFavorites walks this list rather than generalList.
     */
    private List<TipData> tipDataList;
    private int displayType = DISPLAY_TYPE_GRID;
    /**
     * Tip index, counted like TOP_STAKE_POSITION, of the tip paired with the extra block;
     * setDisplayType sets it to 2 for grid and 4 for list.
     */
    private int addBlockPosition = 2;
    /**
     * While true, a plain tip in the last row of a list with more than two entries is reported as
     * the LOADING type instead of ITEM.
     */
    private boolean isLoadingView = true;
    /**
     * The rows actually displayed; its size is the item count and its order is the on-screen
     * order.
     */
    private List<Object> generalList;
    /**
     * Read in a loop by the task built in replaceDetailFragment, which keeps calling
     * Global.waitOnMonitor while this is true.
     */
    private boolean isLoadMorePageTask;
    /**
     * Supplies the top-stake and extra-block data to createGeneralList; it is dereferenced there
     * whenever either flag is on and the tip list is not empty.
     */
    private PostsData postsData;
    private boolean isTopStake = false;
    private boolean isBanner = true;
    private View bonusForDetail;
    private boolean isAdditionalBlock = false;
    /**
     * Same object as context, cast once, so the constructor throws ClassCastException unless it is
     * given a MainActivity.
     */
    private MainActivity activity;

    public TipsAdapter(Context context) {
        this.context = context;
        activity = (MainActivity) this.context;
        generalList = new ArrayList<>();
        tipDataList = new ArrayList<>();
    }

    public List<TipData> getTipDataList() {
        return tipDataList;
    }

    /**
     * Keeps the passed list itself, so a later addAllForTape grows the caller's list. Rebuilding
     * every row here is what applies header flags, postsData and nested adapters changed since the
     * last build.
     */
    public void setTipDataList(List<TipData> tipDataList) {
        this.tipDataList = tipDataList;
        generalList = createGeneralList(this.tipDataList);
        notifyDataSetChanged();
    }

    /**
     * Rows come in fixed order: TAPE, RATING, BANNER when enabled, then one row per tip. With all
     * three headers, both flags on and grid mode, tips t0..t4 give [TAPE, RATING, BANNER,
     * TopStakeWrapper(t0), t1, AdditionalBlockDataWrapper(t2), t3, t4]. A null or empty list gives
     * the enabled headers followed by STUB_NOT_TIPS, so the result is never empty.
     */
    private List<Object> createGeneralList(List<TipData> data) {
        List<Object> modifiedList = new ArrayList<>();

        // The tape row appears only when the nested adapter exists and already has items; an
        // adapter filled after this build does not add the row until the list is rebuilt.
        if (tipsterTapeAdapter != null && !tipsterTapeAdapter.isEmpty()) {
            modifiedList.add(TAPE);
        }

        if (bookmakerUpdatedAdapter != null && !bookmakerUpdatedAdapter.isEmpty()) {
            modifiedList.add(RATING);
        }

        if (isBanner) {
            modifiedList.add(BANNER);
        }

        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                TipData subscriptionTipData = data.get(i);
                // The top-stake check comes first, so if addBlockPosition were also 0 the tip at
                // index 0 would get the top-stake card and no extra block. Both checks compare the
                // tip index i, not the row index.
                if (i == TOP_STAKE_POSITION && isTopStake) {
                    TopStakeWrapper topStakeWrapper = new TopStakeWrapper();
                    topStakeWrapper.setTipData(subscriptionTipData);
                    // Every wrapper gets the same TopStakeData and AdditionalBlockData from
                    // postsData; the wrapped TipData is the same object held in the source list.
                    topStakeWrapper.setTopStakeData(postsData.getTopStakeData());
                    modifiedList.add(topStakeWrapper);
                } else if (i == addBlockPosition && isAdditionalBlock) {
                    AdditionalBlockDataWrapper addBlockWrapper = new AdditionalBlockDataWrapper();
                    addBlockWrapper.setTipData(subscriptionTipData);
                    addBlockWrapper.setAdditionalBlockData(postsData.getAdditionalBlockData());
                    modifiedList.add(addBlockWrapper);
                } else {
                    modifiedList.add(subscriptionTipData);
                }
            }
        } else {
            // The stub row is added only when there are no tips, after any header rows.
            modifiedList.add(STUB_NOT_TIPS);
        }

        return modifiedList;
    }

    public TipsterTapeAdapter getTipsterTapeAdapter() {
        return tipsterTapeAdapter;
    }

    public void setTipsterTapeAdapter(TipsterTapeAdapter tipsterTapeAdapter) {
        this.tipsterTapeAdapter = tipsterTapeAdapter;
    }

    public void setBookmakerUpdatedAdapter(TipsBookmakerUpdatedAdapter bookmakerUpdatedAdapter) {
        this.bookmakerUpdatedAdapter = bookmakerUpdatedAdapter;
    }

    public TipsBookmakerUpdatedAdapter getBookmakerUpdatedAdapter() {
        return bookmakerUpdatedAdapter;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * Only records the type and the block index. Rows built earlier keep the old index until the
     * list is rebuilt, and holders already created keep the layout inflated for the old type,
     * because the view-type codes do not include the display type.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
        if (this.displayType == DISPLAY_TYPE_GRID) {
            setAddBlockPosition(2);
        } else if (this.displayType == DISPLAY_TYPE_LIST){
            setAddBlockPosition(4);
        }
    }

    public int getAddBlockPosition() {
        return addBlockPosition;
    }

    public void setAddBlockPosition(int addBlockPosition) {
        this.addBlockPosition = addBlockPosition;
    }

    public PostsData getPostsData() {
        return postsData;
    }

    /**
     * Read only by createGeneralList; setting it alone changes no row.
     */
    public void setPostsData(PostsData postsData) {
        this.postsData = postsData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case ITEM:
                if (displayType == DISPLAY_TYPE_GRID) {
                    v = inflater.inflate(R.layout.item_tips2, parent, false);
                } else if (displayType == DISPLAY_TYPE_LIST){
                    v = inflater.inflate(R.layout.item_tips_list, parent, false);
                } else {
                    v = null;
                }
                // TipViewHolder sets itself as the click listener on the whole row view.
                viewHolder = new TipViewHolder(v);
                break;

            case LOADING:
                v = inflater.inflate(R.layout.item_loading_tips, parent, false);
                viewHolder = new LoadingViewHolder(v);
                break;

            case ADDITIONAL_BLOCK:
                if (displayType == DISPLAY_TYPE_GRID) {
                    v = inflater.inflate(R.layout.item_tips_add_block, parent, false);
                } else if (displayType == DISPLAY_TYPE_LIST) {
                    v = inflater.inflate(R.layout.item_tips_list_add_block, parent, false);
                } else {
                    v = null;
                }
                // The composite holder splits the inflated row into a tip sub-holder, a bonus
                // sub-holder and a top-bookmakers sub-holder, each wrapping one child layout.
                viewHolder = new TipAddBlockViewHolder(v);
                break;

            case TOP_STAKE:
                if (displayType == DISPLAY_TYPE_GRID) {
                    v = inflater.inflate(R.layout.item_tips_top_stake, parent, false);
                } else if (displayType == DISPLAY_TYPE_LIST) {
                    v = inflater.inflate(R.layout.item_tips_list_top_stake, parent, false);
                } else {
                    v = null;
                }
                // The top-stake row likewise splits into a tip sub-holder and a top-stake
                // sub-holder.
                viewHolder = new TipTopStakeViewHolder(v);
                break;

            case TAPE:
                v = inflater.inflate(R.layout.item_tape_tips, parent, false);
                viewHolder = new TipsterViewHolder(v);
                break;

            case RATING:
                v = inflater.inflate(R.layout.item_bookmaker_tips, parent, false);
                viewHolder = new TipsBookmakersViewHolder(v);
                break;

            case BANNER:
                v = inflater.inflate(R.layout.item_advertisment_banner, parent, false);
                viewHolder = new BannerViewHolder(v);
                break;

            case STUB_NOT_TIPS:
                v = inflater.inflate(R.layout.layout_stub_not_tips_small, parent, false);
                viewHolder = new StubNotTipsViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                // Entries that reach ITEM are plain TipData objects placed by createGeneralList or
                // by the add methods.
                TipData tipData = (TipData) generalList.get(position);
                TipViewHolder iTipViewHolder = (TipViewHolder) holder;
                bindTipData(iTipViewHolder, tipData);
                break;

            // The loading row has nothing to bind; its progress bar comes from the layout.
            case LOADING:
                break;
            case ADDITIONAL_BLOCK:
                AdditionalBlockDataWrapper wrapper = (AdditionalBlockDataWrapper) generalList.get(position);
                TipAddBlockViewHolder iTipAddBlockViewHolder = (TipAddBlockViewHolder) holder;
                TipViewHolder iTipViewHolder1 = iTipAddBlockViewHolder.tipViewHolder;
                TipData tipData1 = wrapper.getTipData();
                // The tip part of the combined row is bound exactly like a plain tip, through its
                // own sub-holder.
                bindTipData(iTipViewHolder1, tipData1);

                AdditionalBlockData additionalBlockData = wrapper.getAdditionalBlockData();
                // With no block data neither sub-block's visibility is touched, so they stay as
                // the layout or the previous bind left them.
                if (additionalBlockData != null) {
                    String type = additionalBlockData.getType();
                    // The type string decides which of the two sub-blocks is shown; the other is
                    // set to GONE so a recycled holder never shows both.
                    if (type.equals("bonus")) {
                        BonusBlockData bonusBlockData = additionalBlockData.getBonusBlockData();

                        // show bonus add block
                        iTipAddBlockViewHolder.bonusBlockViewHolder.itemView.setVisibility(View.VISIBLE);
                        // hide top add block
                        iTipAddBlockViewHolder.topBlockViewHolderList.itemView.setVisibility(View.GONE);

                        BonusBlockViewHolder iBonusBlockViewHolder = iTipAddBlockViewHolder.bonusBlockViewHolder;
                        BonusBlockData iBonusBlockData = bonusBlockData;
                        bindBonusBlockData(iBonusBlockViewHolder, iBonusBlockData);

                    } else if (type.equals("top_bookmakers")) {

                        // The list is passed on as is; bindTopBookmakerBlockData iterates over it.
                        List<TopBookmakersBlockData> topBookmakersBlockDataList = additionalBlockData.getToptBookmakersBlockListData();

                        // hide bonus add block
                        iTipAddBlockViewHolder.bonusBlockViewHolder.itemView.setVisibility(View.GONE);
                        // show add block top
                        iTipAddBlockViewHolder.topBlockViewHolderList.itemView.setVisibility(View.VISIBLE);

                        TopBlockViewHolderList iTopBlockViewHolderList = iTipAddBlockViewHolder.topBlockViewHolderList;
                        bindTopBookmakerBlockData(iTopBlockViewHolderList, topBookmakersBlockDataList);
                    }
                }
                break;

            // The tip is bound first, then the top-stake card only when the wrapper carries data;
            // without data the card keeps its previous content.
            case TOP_STAKE:
                TopStakeWrapper wrapper1 = (TopStakeWrapper) generalList.get(position);
                TipTopStakeViewHolder iTipTopStakeViewHolder = (TipTopStakeViewHolder) holder;

                TipViewHolder iTipViewHolder2 = iTipTopStakeViewHolder.tipViewHolder;
                TipData tipData2 = wrapper1.getTipData();
                bindTipData(iTipViewHolder2, tipData2);

                TopStakeData topStakeData = wrapper1.getTopStakeData();
                if (topStakeData != null) {
                    TopStakeViewHolder iTopStakeViewHolder = iTipTopStakeViewHolder.topStakeViewHolder;
                    bindTopStakeData(iTopStakeViewHolder, topStakeData);
                }

                break;
            // Nothing to bind; the row's content comes from the nested adapter attached in the
            // holder constructor.
            case TAPE:
                break;

            // The banner image URI is read from Global on every bind, so a changed banner shows
            // after the row is next bound.
            case BANNER:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                Global global = RBApp.getGlobal();
                Glide.with(context).load(global.getTopBanner().getImageUri()).into(bannerViewHolder.ivPictureAbi);

                // The referral URI is read again at click time and opened with ACTION_VIEW, so the
                // click follows the current banner even if it changed after binding.
                bannerViewHolder.clAbi.setOnClickListener((v) -> {
                    Uri uri = Uri.parse(RBApp.getGlobal().getTopBanner().getReferralUri());
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
                break;

            // The stub's only control gets its listener in the holder constructor, so binding has
            // nothing to set.
            case STUB_NOT_TIPS:
                StubNotTipsViewHolder s = (StubNotTipsViewHolder) holder;
                break;
        }
    }

    /**
     * Holders are recycled, so each field is written again on every bind; id and title are stored
     * on the holder for its click handler. The picture is loaded only when non-null, and the eye
     * icon is set only for the moderation statuses handled below.
     */
    private void bindTipData(final TipViewHolder iTipViewHolder, final TipData tipData) {
        iTipViewHolder.id = tipData.getId();
        iTipViewHolder.title = tipData.getTitle();

        if (tipData.getPicture() != null) {
            // A custom ImageViewTarget replaces Glide's default image setting so the loaded
            // picture can be combined with a gradient drawable before it is shown.
            Glide.with(context).
                    load(tipData.getPicture()). //ivPictureIf
                    dontAnimate().
                    fitCenter().
                    into(new ImageViewTarget<Drawable>(iTipViewHolder.ivPictureIf) {
                        @Override
                        protected void setResource(Drawable resource) {
                            // getCurrent takes the drawable currently shown by the resource, which
                            // is what gets combined with the gradient.
                            Drawable combineDrawable = resource.getCurrent();

                            Drawable gradientDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_all_tips);
                            Drawable newCombineDrawable = RBUtil.combineDrawable(combineDrawable, gradientDrawable);

                            Drawable finalCombineDrawable = null;
                            // displayType is read when the image arrives, not when the load
                            // started: grid shows the gradient-combined picture, list the bare
                            // picture, and any other value sets a null drawable.
                            if (displayType == DISPLAY_TYPE_GRID) {
                                finalCombineDrawable = newCombineDrawable;
                            } else if (displayType == DISPLAY_TYPE_LIST) {
                                finalCombineDrawable = combineDrawable;
                            }

                            iTipViewHolder.ivPictureIf.setImageDrawable(finalCombineDrawable);
                        }
                    });
        }

        // Initials are shown first and the avatar is revealed only in onResourceReady, so an
        // empty, null or failing avatar leaves the initials visible.
        iTipViewHolder.tvInitialIf.setText(tipData.getInitials());
        iTipViewHolder.civAvatarIf.setVisibility(View.INVISIBLE);
        iTipViewHolder.tvInitialIf.setVisibility(View.VISIBLE);
        if (tipData.getAvatar() != null && !tipData.getAvatar().equals("")) {

            Glide.with(context).
                    load(tipData.getAvatar()).
                    dontAnimate().fitCenter().
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            iTipViewHolder.civAvatarIf.setVisibility(View.INVISIBLE);
                            iTipViewHolder.tvInitialIf.setVisibility(View.VISIBLE);
                            // Returning false lets Glide go on with its normal failure handling
                            // after the visibility swap.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            iTipViewHolder.civAvatarIf.setVisibility(View.VISIBLE);
                            iTipViewHolder.tvInitialIf.setVisibility(View.INVISIBLE);
                            // Returning false lets Glide still put the loaded image into
                            // civAvatarIf after the views are swapped.
                            return false;
                        }
                    }).
                    into(iTipViewHolder.civAvatarIf);
        }

        iTipViewHolder.tvSourceIf.setText(tipData.getSource());
        iTipViewHolder.tvTitleIf.setText(tipData.getTitle());
        iTipViewHolder.tvFirstLastNameIf.setText(tipData.getFullName());

        // A factor of "1.85" becomes "K: 1.85"; concat throws NullPointerException if the factor
        // is null.
        String factor = "K: ".concat(tipData.getFactor());
        iTipViewHolder.tvFactorIf.setText(factor);
        iTipViewHolder.tvEventDateIf.setText(String.valueOf(tipData.getEventDate()));

        // Both branches pass a color for the factor label's background, so each bind sets it
        // afresh whatever state the recycled holder held.
        if (tipData.getIsEventEnded()) {
            Drawable d = iTipViewHolder.tvFactorIf.getBackground();
            RBUtil.getColorizeForDrawable(context, d, R.color.colorRBGray9);
        } else {
            Drawable d = iTipViewHolder.tvFactorIf.getBackground();
            RBUtil.getColorizeForDrawable(context, d, R.color.colorRBBlue);
        }

        // TextUtils.isEmpty is true for both null and "", so either hides the video marker.
        if (TextUtils.isEmpty(tipData.getVideo())) {
            iTipViewHolder.ivVideoIf.setVisibility(View.INVISIBLE);
        } else {
            iTipViewHolder.ivVideoIf.setVisibility(View.VISIBLE);
        }

        // Ended events hide the star; open events show ic_star_2 when flagged as favourite and
        // ic_star_black otherwise, the same icons the favourite callbacks set.
        if (tipData.getIsEventEnded()) {
            iTipViewHolder.ivFavIf.setVisibility(View.GONE);
        } else {
            iTipViewHolder.ivFavIf.setVisibility(View.VISIBLE);
            if (tipData.getInFavorites()) {
                iTipViewHolder.ivFavIf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
            } else {
                iTipViewHolder.ivFavIf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
            }
        }

        // The flag is read at click time, not bind time, so a change already applied locally by
        // addToFavorites or removeFromFavorites decides the next click. Adding needs authorization
        // and otherwise opens the authorization screen with a message; removing is not gated.
        iTipViewHolder.ivFavIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tipData.getInFavorites()) {
                    removeFromFavorites(tipData, iTipViewHolder.ivFavIf);
                } else {
                    if (RBApp.getGlobal().isAuthorized()) {
                        addToFavorites(tipData, iTipViewHolder.ivFavIf);
                    } else {
                        ((MainActivity)context).
                            startAuthorizationActivity(false,
                                    context.getString(R.string.text_message_add_favorites_no_auth));
                    }
                }
            }
        });

        // Status 0 hides the eye icon, 2 shows it tinted orange and 1 tinted red. A null status or
        // any other value leaves its visibility and tint as they were.
        if (tipData.getModerationStatus() != null) {
            if (tipData.getModerationStatus() == 0) {
                iTipViewHolder.ivEyeIf.setVisibility(View.GONE);
            } else if (tipData.getModerationStatus() == 2) {
                RBUtil.getColorizeForDrawable(context, iTipViewHolder.ivEyeIf.getDrawable(), R.color.colorRBOrange1);
                iTipViewHolder.ivEyeIf.setVisibility(View.VISIBLE);
            } else if (tipData.getModerationStatus() == 1) {
                RBUtil.getColorizeForDrawable(context, iTipViewHolder.ivEyeIf.getDrawable(), R.color.colorRBRed3);
                iTipViewHolder.ivEyeIf.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same pattern as bindTipData for the top-stake card, with two differences: the star depends
     * on whether the favourite flag is null rather than on the event having ended, and a vote
     * count is shown.
     */
    private void bindTopStakeData(final TopStakeViewHolder iTopStakeViewHolder, final TopStakeData topStakeData) {
        iTopStakeViewHolder.id = topStakeData.getId();
        iTopStakeViewHolder.title = topStakeData.getTitle();

        if (topStakeData.getPicture() != null) {
            Glide.with(context).
                    load(topStakeData.getPicture()). //ivPictureTs
                    dontAnimate().
                    fitCenter().
                    into(new ImageViewTarget<Drawable>(iTopStakeViewHolder.ivPictureTs) {
                        @Override
                        protected void setResource(Drawable resource) {
                            Drawable combineDrawable = resource.getCurrent();

                            Drawable gradientDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_all_tips);
                            Drawable newCombineDrawable = RBUtil.combineDrawable(combineDrawable, gradientDrawable);

                            Drawable finalCombineDrawable = null;
                            if (displayType == DISPLAY_TYPE_GRID) {
                                finalCombineDrawable = newCombineDrawable;
                            } else if (displayType == DISPLAY_TYPE_LIST) {
                                finalCombineDrawable = combineDrawable;
                            }

                            iTopStakeViewHolder.ivPictureTs.setImageDrawable(finalCombineDrawable);
                        }
                    });
        }

        iTopStakeViewHolder.tvInitialTs.setText(topStakeData.getInitials());
        iTopStakeViewHolder.civAvatarTs.setVisibility(View.INVISIBLE);
        iTopStakeViewHolder.tvInitialTs.setVisibility(View.VISIBLE);

        // A null favourite flag hides the star and sets no listener; a non-null flag picks the
        // icon and wires the same add, remove or authorize behaviour as a tip.
        if(topStakeData.getInFavorites() != null) {

            if (topStakeData.getInFavorites()) {
                iTopStakeViewHolder.ivFavTs.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
            } else {
                iTopStakeViewHolder.ivFavTs.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
            }

            iTopStakeViewHolder.ivFavTs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topStakeData.getInFavorites()) {
                        removeFromFavorites(topStakeData, iTopStakeViewHolder.ivFavTs);
                    } else {
                        if (RBApp.getGlobal().isAuthorized()) {
                            addToFavorites(topStakeData, iTopStakeViewHolder.ivFavTs);
                        } else {
                            ((MainActivity) context).startAuthorizationActivity(
                                    false,
                                    context.getString(R.string.text_message_add_favorites_no_auth));
                        }
                    }
                }
            });
        } else {
            iTopStakeViewHolder.ivFavTs.setVisibility(View.GONE);
        }

        // As for tips, the avatar replaces the initials only once it has loaded.
        if (topStakeData.getAvatar() != null && !topStakeData.getAvatar().equals("")) {
            Glide.with(context).
                    load(topStakeData.getAvatar()).
                    dontAnimate().fitCenter().
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            iTopStakeViewHolder.civAvatarTs.setVisibility(View.INVISIBLE);
                            iTopStakeViewHolder.tvInitialTs.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            iTopStakeViewHolder.civAvatarTs.setVisibility(View.VISIBLE);
                            iTopStakeViewHolder.tvInitialTs.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    }).
                    into(iTopStakeViewHolder.civAvatarTs);
        }

        iTopStakeViewHolder.tvSourceTs.setText(topStakeData.getSource());
        iTopStakeViewHolder.tvTitleTs.setText(topStakeData.getTitle());
        iTopStakeViewHolder.tvFirstLastNameTs.setText(topStakeData.getFullName());

        String factor = "K: ".concat(topStakeData.getFactor());
        iTopStakeViewHolder.tvFactorTs.setText(factor);
        iTopStakeViewHolder.tvEventDateTs.setText(String.valueOf(topStakeData.getEventDate()));

        if (TextUtils.isEmpty(topStakeData.getVideo())) {
            iTopStakeViewHolder.ivVideoTs.setVisibility(View.INVISIBLE);
        } else {
            iTopStakeViewHolder.ivVideoTs.setVisibility(View.VISIBLE);
        }

        // The vote count is turned into a String before it is passed as the format argument of the
        // text_value_top_stake resource.
        String topStakeValue = context.getString(R.string.text_value_top_stake, String.valueOf(topStakeData.getVotesForCount()));
        iTopStakeViewHolder.tvValueTopStakeTs.setText(topStakeValue);
    }

    /**
     * Fills a bonus card, either inside a combined tip row or in the standalone view from
     * createNoParentBonusView. Unlike the tip binders, the picture always gets the gradient,
     * whatever displayType is.
     */
    private void bindBonusBlockData(final BonusBlockViewHolder holder, final BonusBlockData bonusBlockData) {
        final ImageView ivPicture = holder.ivPictureIabb;

        holder.tvTypeIabb.setText(bonusBlockData.getType());
        holder.tvTitleIabb.setText(bonusBlockData.getTitle());

        // The exclusive marker and the promo marker are switched on by the exclusive flag and by a
        // non-null promo code.
        if (bonusBlockData.getIsExclusive()) {
            holder.ivIconExIabb.setVisibility(View.VISIBLE);
        }

        if (bonusBlockData.getPromocode() != null) {
            holder.ivIconPromoIabb.setVisibility(View.VISIBLE);
        }

        if (bonusBlockData.getPicture() != null) {
            Glide.with(context).
                    load(bonusBlockData.getPicture()).
                    dontAnimate().
                    fitCenter().
                    into(new ImageViewTarget<Drawable>(ivPicture) {
                        @Override
                        protected void setResource(Drawable resource) {
                            Drawable combineDrawable = resource.getCurrent();

                            Drawable gradientDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_all_tips);
                            Drawable newCombineDrawable = RBUtil.combineDrawable(combineDrawable, gradientDrawable);
                            ivPicture.setImageDrawable(newCombineDrawable);
                        }
                    });
        }

        // getBookmaker() is dereferenced without a check, so a bonus without a bookmaker throws
        // here; a null dark logo just skips the load.
        if (bonusBlockData.getBookmaker().getLogoForDark() != null) {
            Glide.with(context).
                    load(bonusBlockData.getBookmaker().getLogoForDark()).
                    dontAnimate().
                    fitCenter().
                    into(holder.ivLogoIabb);
        }

        // The toggle button opens the bonus referral URI with ACTION_VIEW; the URI is read at
        // click time.
        holder.tbBonusIabb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webPage = Uri.parse(bonusBlockData.getUriReferral());
                Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
                ( (MainActivity) context).startActivity(intent);
            }
        });

        // Tapping the picture opens the in-app bonus info screen for this bonus id.
        holder.ivPictureIabb.setClickable(true);
        holder.ivPictureIabb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).createBookmakersBonusInfoFragment(bonusBlockData.getId());
            }
        });
    }

    /**
     * Inflating with a null parent drops the layout parameters of the layout root, so whoever adds
     * the returned view supplies them.
     */
    private View createNoParentBonusView(BonusBlockData bonusBlockData) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_bonus, null);
        BonusBlockViewHolder holder = new BonusBlockViewHolder(view);
        bindBonusBlockData(holder, bonusBlockData);
        return view;
    }

    /**
     * Rebuilds the block on each bind: removeAllViews drops the rows of the previous bind, then
     * one freshly inflated item_add_block_top view per entry is filled and appended in list order.
     */
    private void bindTopBookmakerBlockData(final TopBlockViewHolderList topBlockViewHolderList,
            final List<TopBookmakersBlockData> topBookmakersBlockDataList) {
        final LinearLayout llAddBlockTopBookmakersIfab = topBlockViewHolderList.llAddBlockTopBookmakersIfab;
        llAddBlockTopBookmakersIfab.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        // Starting at -1 and incrementing first makes position equal the index of the current
        // entry, used to spot the last one.
        int position = -1;
        for (TopBookmakersBlockData topBlockData : topBookmakersBlockDataList) {
            position++;
            View view = inflater.inflate(R.layout.item_add_block_top, null);
            TopBlockViewHolder topBlockViewHolder = new TopBlockViewHolder(view);

            Glide.with(context).
                    load(topBlockData.getLogo()).
                    dontAnimate().fitCenter().
                    into(topBlockViewHolder.ivBookmakerLogoIabt);

            topBlockViewHolder.tvBookmakerNameIabt.setText(topBlockData.getName());

            if (topBlockData.getBonus() != null) {
                // Shows size then currency separated by a space; a size of 1000 and a currency of
                // EUR give "1000 EUR".
                String bonus = topBlockData.getBonus().getSize() + " " + topBlockData.getBonus().getCurrency();
                topBlockViewHolder.tvBonusValueIabt.setText(bonus);
            } else {
                // Without bonus data the row shows a fixed zero amount instead.
                String sDefault = "0 " + "\u20BD";
                topBlockViewHolder.tvBonusValueIabt.setText(sDefault);
            }

            // When no icon is returned for the rating, the rating view keeps the image from its
            // layout.
            Drawable rating = RBUtil.getIconByRating(context, topBlockData.getRating());
            if (rating != null) {
                topBlockViewHolder.ivRatingIabt.setImageDrawable(rating);
            }

            // Despite the button's name, the click opens the in-app bookmaker review screen with
            // this entry's id and name; no external intent is started.
            topBlockViewHolder.bGoToSiteIabt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) context).createBookmakerReviewFragment(topBlockData.getId(), topBlockData.getName());
                }
            });

            // Divider color follows the display type; any other type leaves 0, a fully transparent
            // color.
            int colorList = 0;
            if (displayType == DISPLAY_TYPE_GRID) {
                colorList = ContextCompat.getColor(context, R.color.colorRBGray12);
            } else if (displayType == DISPLAY_TYPE_LIST) {
                colorList = ContextCompat.getColor(context, R.color.colorRBGray10);
            }
            topBlockViewHolder.dividerIabt.setBackgroundColor(colorList);

            // The last entry hides its divider so the block ends without a line; three entries
            // show dividers under indexes 0 and 1 only.
            if (position == topBookmakersBlockDataList.size() - 1) {
                topBlockViewHolder.dividerIabt.setVisibility(View.GONE);
            } else {
                if (topBlockViewHolder.dividerIabt.getVisibility() == View.GONE) {
                    topBlockViewHolder.dividerIabt.setVisibility(View.VISIBLE);
                }
            }

            llAddBlockTopBookmakersIfab.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while generalList is null.
        return generalList == null ? 0 : generalList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Integer entries are their own view type and wrapper classes map to TOP_STAKE and
        // ADDITIONAL_BLOCK; anything else is a tip. With loading enabled, [BANNER, t0, t1] reports
        // position 2 as LOADING, so t1 is not drawn as a card, while [BANNER, t0] keeps t0 as ITEM
        // because the size is not above 2.
        Object o = generalList.get(position);
        if (o instanceof Integer) {
            return (int ) o;
        } else if (o instanceof TopStakeWrapper) {
            return TOP_STAKE;
        } else if (o instanceof AdditionalBlockDataWrapper) {
            return ADDITIONAL_BLOCK;
        } else {
            return (position == generalList.size() - 1 && isLoadingView && generalList.size() > 2) ? LOADING : ITEM;
        }
    }

    /**
     * Only flips the flag; no notify is sent, so rows already on screen change only when they are
     * next bound.
     */
    public void enableLoadingView() {
        isLoadingView = true;
    }

    public void disableLoadingView() {
        isLoadingView = false;
    }

    /**
     * Read only in createGeneralList, so it takes effect on the next rebuild.
     */
    public void enableTopStake() {
        isTopStake = true;
    }

    public void disableTopStake() {
        isTopStake = false;
    }

    /**
     * Read only in createGeneralList, together with addBlockPosition and postsData.
     */
    public void enableAdditionalBlock() { isAdditionalBlock = true; }

    public void disableAdditionalBlock() { isAdditionalBlock = false; }

    public boolean isLoadingView() {
        return isLoadingView;
    }

    /**
     * Read only in createGeneralList; turning it off removes the banner row only on the next
     * rebuild.
     */
    public void enableBanner() {
        isBanner = true;
    }

    public void disableBanner() {
        isBanner = false;
    }

    /**
     * Appends a single tip row at the end; tipDataList is not changed, so updateTipFavorites does
     * not see it.
     */
    public void add(TipData tData) {
        generalList.add(tData);
        notifyItemInserted(generalList.size() - 1);
    }

    /**
     * addAll and addRange put the header rows that createGeneralList builds, less its STUB_NOT_TIPS
     * row, before the first tips of an empty list. An empty page leaves the list empty, as callers
     * read isEmpty() as "no tips".
     */
    public void addAll(List<TipData> tipDataList) {
        if (generalList.isEmpty() && !tipDataList.isEmpty()) {
            generalList = createGeneralList(null);
            // The cast picks List.remove(Object); an int argument would call remove(int) and drop
            // the row at index 7 instead of the stub.
            generalList.remove((Integer) STUB_NOT_TIPS);
        }
        // Only generalList grows here; tipDataList is left as it was.
        generalList.addAll(tipDataList);
        notifyDataSetChanged();
    }

    public void addRange(List<TipData> tipDataList) {
        // Taken before the header rows are inserted, so on an empty list the notified range covers
        // headers and tips together: with only the banner enabled, three tips notify four
        // insertions starting at 0.
        int positionStart = generalList.size();
        if (generalList.isEmpty() && !tipDataList.isEmpty()) {
            generalList = createGeneralList(null);
            generalList.remove((Integer) STUB_NOT_TIPS);
        }

        generalList.addAll(tipDataList);
        notifyItemRangeInserted(positionStart, generalList.size() - positionStart);
    }

    public void addAllForTape(List<TipData> tipDataList) {
        // Also appends to tipDataList, which after setTipDataList is the caller's own list, so
        // updateTipFavorites sees these tips.
        this.tipDataList.addAll(tipDataList);
        addAll(tipDataList);
    }

    public void remove(Object o) {
        // indexOf matches by equals and returns the first match, so only that one row is removed;
        // an object not in the list changes nothing.
        int position = generalList.indexOf(o);
        if (position > -1) {
            generalList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeAll() {
        // Clears the rows only; tipDataList and the flags are kept, and the next addAll or
        // addRange rebuilds the header rows.
        generalList.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        // getItem(0) is always found at index 0, so each pass removes the head row with its own
        // notifyItemRemoved, unlike removeAll's single full refresh.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        // True only with no rows at all; after setTipDataList the list holds at least the stub or
        // the tips, so it is false.
        return getItemCount() == 0;
    }

    public Object getItem(int position) {
        return generalList.get(position);
    }

    public boolean isLoadMorePageTask() {
        return isLoadMorePageTask;
    }

    public void setLoadMorePageTask(boolean loadMorePageTask) {
        // Read by the detail-opening task, which keeps waiting while this is true.
        isLoadMorePageTask = loadMorePageTask;
    }

    // Waits until the page loading task is finished before opening the tip detail.
    private Runnable replaceDetailFragment(final Handler handler, final Integer id, final String title) {
        // The task runs on the activity's handler thread, posted by the holders' onClick. The
        // Handler it receives was created on the clicking thread, so the detail fragment is opened
        // back on that thread's looper once the wait ends.
        return new Runnable() {
            @Override
            public void run() {
                // The flag is checked again after every wake-up, so a wake-up while a load is
                // still flagged just waits again.
                while (isLoadMorePageTask) {
                    RBApp.getGlobal().waitOnMonitor();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) context).createDetailTipFragment(id, title);
                    }
                });
            }
        };
    }

    /**
     * Marks the item as a favourite locally before the request is sent. The star icon changes only
     * on a successful response. A refused or failed request clears the local flag again.
     */
    private void addToFavorites(final Object o, final ImageView iv) {
        // The bearer header is built from the stored user token at call time.
        String auth = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        Integer postId = null;
        if (o instanceof TipData) {
            TipData tipData = (TipData) o;
            tipData.setInFavorites(true);
            postId = tipData.getId();
        } else if (o instanceof TopStakeData) {
            TopStakeData topStakeData = (TopStakeData) o;
            topStakeData.setInFavorites(true);
            postId = topStakeData.getId();
        }

        // Retrofit delivers these callbacks on the Android main thread, so the image view is
        // updated directly. Only a 2xx response whose body is missing or reports no success, or a
        // transport failure, clears the flag again; a non-2xx response keeps it.
        RBApp.getGlobal().getApi().
                addPostToFavorites(auth, postId).
                enqueue(new Callback<SuccessData>() {
                    @Override
                    public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getSuccess()) {
                                // The filled star is set only after the server reports success,
                                // even though the local flag changed before the call.
                                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_2));
                            } else {
                                setInFavorites(o, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuccessData> call, Throwable t) {
                        setInFavorites(o, false);
                    }
                });
    }

    /**
     * Mirror of addToFavorites. The local flag is cleared at once, set again if the request fails,
     * and the icon changes only once the server confirms.
     */
    private void removeFromFavorites(final Object o, final ImageView iv) {
        // The bearer header is built from the stored user token at call time.
        String auth = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        Integer postId = null;
        if (o instanceof TipData) {
            TipData tipData = (TipData) o;
            tipData.setInFavorites(false);
            postId = tipData.getId();
        } else if (o instanceof TopStakeData) {
            TopStakeData topStakeData = (TopStakeData) o;
            topStakeData.setInFavorites(false);
            postId = topStakeData.getId();
        }

        RBApp.getGlobal().getApi().
                removePostFromFavorites(auth, postId).
                enqueue(new Callback<SuccessData>() {
                    @Override
                    public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
                        // A 2xx response without success, or a non-2xx response, keeps the flag
                        // cleared and leaves the icon as it was; only onFailure sets the flag
                        // back.
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getSuccess()) {
                                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_black));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuccessData> call, Throwable t) {
                        setInFavorites(o, true);
                    }
                });
    }

    /** Sets the local favourite flag of a TipData or a TopStakeData; any other object is left alone. */
    private static void setInFavorites(Object o, boolean inFavorites) {
        if (o instanceof TipData) {
            ((TipData) o).setInFavorites(inFavorites);
        } else if (o instanceof TopStakeData) {
            ((TopStakeData) o).setInFavorites(inFavorites);
        }
    }

    public void updateTipFavorites() {
        // Ids are compared by Integer value through contains. Flags are only set to true here,
        // never cleared, so a tip no longer in the favourite list keeps its current flag.
        List<Integer> favoriteIds = RBApp.getGlobal().getFavoriteIds();

        // Wrapped tips hold the same TipData objects as tipDataList, so their rows pick up the
        // change too after the full refresh.
        for (TipData tipData : tipDataList) {
            if (favoriteIds.contains(tipData.getId())) {
                tipData.setInFavorites(true);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Also used inside combined rows on a child layout, where the click listener covers only that
     * child and not the whole row.
     */
    protected class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        public Integer id;
        public String title;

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

        /**
         * Shows the progress screen first, then posts the wait-and-open task with the id and title
         * stored by the last bind.
         */
        @Override
        public void onClick(View view) {
            ((MainActivity) context).showProgressBarScreen();
            (((MainActivity) context).getRbHandlerThreadMain()).
                    postTask(replaceDetailFragment(new Handler(), id, title));
        }
    }

    /**
     * Holder for the top-stake card inside a combined row; clicks open the detail of the top-stake
     * post through the same waiting task.
     */
    protected class TopStakeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivPictureTs;
        public CircleImageView civAvatarTs;
        public TextView tvInitialTs;
        public TextView tvTitleTs;
        public TextView tvSourceTs;
        public TextView tvFirstLastNameTs;
        public TextView tvFactorTs;
        public TextView tvEventDateTs;
        public ImageView ivVideoTs;
        public TextView tvValueTopStakeTs;
        public ImageView ivFavTs;
        public Integer id;
        public String title;

        public TopStakeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            ivPictureTs = itemView.findViewById(R.id.ivPictureTs);
            civAvatarTs = itemView.findViewById(R.id.civAvatarTs);
            tvInitialTs = itemView.findViewById(R.id.tvInitialTs);
            tvTitleTs = itemView.findViewById(R.id.tvTitleTs);
            tvSourceTs = itemView.findViewById(R.id.tvSourceTs);
            tvFirstLastNameTs = itemView.findViewById(R.id.tvFirstLastNameTs);
            tvFactorTs = itemView.findViewById(R.id.tvFactorTs);
            tvEventDateTs = itemView.findViewById(R.id.tvEventDateTs);
            ivVideoTs = itemView.findViewById(R.id.ivVideoTs);
            tvValueTopStakeTs = itemView.findViewById(R.id.tvValueTopStakeTs);
            ivFavTs = itemView.findViewById(R.id.ivFavTs);
        }

        /**
         * Uses the id and title of the top-stake data stored by bindTopStakeData, not those of the
         * tip in the same row.
         */
        @Override
        public void onClick(View view) {
            ((MainActivity) context).showProgressBarScreen();
            (((MainActivity) context).getRbHandlerThreadMain()).
                    postTask(replaceDetailFragment(new Handler(), id, title));
        }
    }

    /**
     * Holder for the loading row; nothing is bound to it.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pbIlf;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            pbIlf = itemView.findViewById(R.id.pbIlf);
        }
    }

    /**
     * The tape row scrolls horizontally; the adapter is captured here, so a later
     * setTipsterTapeAdapter does not reach holders that already exist.
     */
    public class TipsterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutManager llm;
        public RecyclerView rvTipsterItf;

        public TipsterViewHolder(View itemView) {
            super(itemView);
            rvTipsterItf = itemView.findViewById(R.id.rvTipsterItf);

            llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvTipsterItf.setLayoutManager(llm);

            rvTipsterItf.setAdapter(tipsterTapeAdapter);
        }
    }

    /**
     * Vertical nested list bound to the rating adapter present when the holder is created.
     */
    protected class TipsBookmakersViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutManager llm;
        public RecyclerView rvTipsterIbf;

        public TipsBookmakersViewHolder(View itemView) {
            super(itemView);
            rvTipsterIbf = itemView.findViewById(R.id.rvTipsterIbf);

            llm = new LinearLayoutManager(context);
            rvTipsterIbf.setLayoutManager(llm);
            rvTipsterIbf.setAdapter(bookmakerUpdatedAdapter);
        }
    }

    /**
     * Holder for the banner row; the whole layout is the click target.
     */
    protected class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPictureAbi;
        ConstraintLayout clAbi;

        public BannerViewHolder(View itemView) {
            super(itemView);
            clAbi = itemView.findViewById(R.id.clAbi);
            ivPictureAbi = itemView.findViewById(R.id.ivPictureAbi);
        }
    }

    /**
     * Splits one inflated row into three sub-holders, each looking up its views inside its own
     * child layout.
     */
    protected class TipAddBlockViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clTipsIf;
        public LinearLayout llAddBlockTopBookmakersIfab;
        public ConstraintLayout clAddBlockBonusIabb;

        public TipViewHolder tipViewHolder;
        public TopBlockViewHolderList topBlockViewHolderList;
        public BonusBlockViewHolder bonusBlockViewHolder;

        public TipAddBlockViewHolder(View itemView) {
            super(itemView);
            clTipsIf = itemView.findViewById(R.id.clTipsIf);
            clAddBlockBonusIabb = itemView.findViewById(R.id.clAddBlockBonusIabb);
            llAddBlockTopBookmakersIfab = itemView.findViewById(R.id.llAddBlockTopBookmakersIfab);

            tipViewHolder = new TipViewHolder(clTipsIf);
            bonusBlockViewHolder = new BonusBlockViewHolder(clAddBlockBonusIabb);
            topBlockViewHolderList = new TopBlockViewHolderList(llAddBlockTopBookmakersIfab);
        }
    }

    /**
     * Splits one inflated row into a top-stake sub-holder and a tip sub-holder, each over its own
     * child layout.
     */
    protected class TipTopStakeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clTipsTs;
        public ConstraintLayout clTipsIf;

        public TipViewHolder tipViewHolder;
        public TopStakeViewHolder topStakeViewHolder;

        public TipTopStakeViewHolder(View itemView) {
            super(itemView);
            clTipsTs = itemView.findViewById(R.id.clTipsTs);
            clTipsIf = itemView.findViewById(R.id.clTipsIf);

            topStakeViewHolder = new TopStakeViewHolder(clTipsTs);
            tipViewHolder = new TipViewHolder(clTipsIf);
        }
    }

    /**
     * The given view must be a LinearLayout, since the cast throws otherwise; it is the container
     * that bindTopBookmakerBlockData clears and refills.
     */
    protected class TopBlockViewHolderList extends RecyclerView.ViewHolder {
        public LinearLayout llAddBlockTopBookmakersIfab;
        public ArrayList<TopBlockViewHolder> topBlockViewHolderList;

        public TopBlockViewHolderList(View itemView) {
            super(itemView);
            llAddBlockTopBookmakersIfab = (LinearLayout) itemView;
            topBlockViewHolderList = new ArrayList<>();
        }
    }

    /**
     * Holder for one freshly inflated top-bookmaker entry; it is not managed by RecyclerView.
     */
    protected class TopBlockViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clAddBlockTopIabt;
        public ImageView ivBookmakerLogoIabt;
        public TextView tvBookmakerNameIabt;
        public TextView tvBonusValueIabt;
        public ImageView ivRatingIabt;
        public Button bGoToSiteIabt;
        public View dividerIabt;

        public TopBlockViewHolder(View itemView) {
            super(itemView);
            clAddBlockTopIabt = itemView.findViewById(R.id.clAddBlockTopIabt);
            ivBookmakerLogoIabt = itemView.findViewById(R.id.ivBookmakerLogoIabt);
            tvBookmakerNameIabt = itemView.findViewById(R.id.tvBookmakerNameIabt);
            tvBonusValueIabt = itemView.findViewById(R.id.tvBonusValueIabt);
            ivRatingIabt = itemView.findViewById(R.id.ivRatingIabt);
            bGoToSiteIabt = itemView.findViewById(R.id.bGoToSiteIabt);
            dividerIabt = itemView.findViewById(R.id.dividerIabt);
        }
    }

    /**
     * Works over any view containing these ids, which is how it serves both the combined row and
     * the standalone bonus view.
     */
    protected class BonusBlockViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPictureIabb;
        public TextView tvTypeIabb;
        public TextView tvTitleIabb;
        public ToggleButton tbBonusIabb;
        public ImageView ivLogoIabb;
        public ImageView ivIconExIabb;
        public ImageView ivIconPromoIabb;

        public BonusBlockViewHolder(View itemView) {
            super(itemView);
            ivPictureIabb = itemView.findViewById(R.id.ivPictureIabb);
            tvTypeIabb = itemView.findViewById(R.id.tvTypeIabb);
            tvTitleIabb = itemView.findViewById(R.id.tvTitleIabb);
            tbBonusIabb = itemView.findViewById(R.id.tbBonusIabb);
            ivLogoIabb = itemView.findViewById(R.id.ivLogoIabb);
            ivIconExIabb = itemView.findViewById(R.id.ivIconExIabb);
            ivIconPromoIabb = itemView.findViewById(R.id.ivIconPromoIabb);
        }
    }

    /**
     * Holder for the row shown when there are no tips; its button opens the filter screen through
     * the activity.
     */
    protected class StubNotTipsViewHolder extends RecyclerView.ViewHolder {
        private Button bChangeChange;

        public StubNotTipsViewHolder(View itemView) {
            super(itemView);
            bChangeChange = itemView.findViewById(R.id.bChangeFilterFf);
            bChangeChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.createFilterFragment();
                }
            });
        }
    }

    /**
     * Its class alone marks the row as ADDITIONAL_BLOCK in getItemViewType.
     */
    private class AdditionalBlockDataWrapper {

        private TipData tipData;
        private AdditionalBlockData additionalBlockData;

        public AdditionalBlockDataWrapper() {}

        public TipData getTipData() {
            return tipData;
        }

        public void setTipData(TipData tipData) {
            this.tipData = tipData;
        }

        public AdditionalBlockData getAdditionalBlockData() {
            return additionalBlockData;
        }

        public void setAdditionalBlockData(AdditionalBlockData additionalBlockData) {
            this.additionalBlockData = additionalBlockData;
        }
    }

    /**
     * Its class alone marks the row as TOP_STAKE in getItemViewType.
     */
    protected class TopStakeWrapper {

        private TipData tipData;
        private TopStakeData topStakeData;

        public TopStakeWrapper() {}

        public TipData getTipData() {
            return tipData;
        }

        public void setTipData(TipData tipData) {
            this.tipData = tipData;
        }

        public TopStakeData getTopStakeData() {
            return topStakeData;
        }

        public void setTopStakeData(TopStakeData topStakeData) {
            this.topStakeData = topStakeData;
        }
    }

}
