/*
 * Displays one betting tip on a single screen. The tip's text, its bets, its comments and its
 * related "insides" each appear under their own tab, and a header shows the picture, author,
 * subscription toggle, favorite star and video button. Loading starts in onViewCreated with two
 * parts: an insides Retrofit call, which on success chains the related-posts call, and a worker
 * Runnable on an RBHandlerThread. The worker blocks until both calls have set their flags. It then
 * fetches the tip, comments and bets synchronously and posts the results to the UI thread, which
 * builds every tab or shows the error screen. Votes and subscription changes use the same
 * worker-then-UI-post pattern, and the retained instance reuses its inflated view unless a reload
 * is requested.
 */
package ru.syvevo.rbforecasts.fragments.detailtip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.inside.InsidesAdapter;
import ru.syvevo.rbforecasts.adapters.tips.TipCommentsAdapter;
import ru.syvevo.rbforecasts.adapters.tips.TipsPreviewAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.tipsterprofile.TipsterProfile2Fragment;
import ru.syvevo.rbforecasts.fragments.tipsterprofile.TipsterProfileFragment;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.detailtip.BetData;
import ru.syvevo.rbforecasts.models.data.detailtip.BonusData;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsListData;
import ru.syvevo.rbforecasts.models.data.detailtip.DetailTipData;
import ru.syvevo.rbforecasts.models.data.detailtip.EventBetData;
import ru.syvevo.rbforecasts.models.data.detailtip.LegitData;
import ru.syvevo.rbforecasts.models.data.detailtip.VoteData;
import ru.syvevo.rbforecasts.models.data.subscribe.UserSubscribeData;
import ru.syvevo.rbforecasts.models.data.tips.BonusBlockData;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getinsides.Inside;
import ru.syvevo.rbforecasts.models.requests.getposts.Post;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * The screen's back button also calls onBackPressed, so both exits share the same cleanup path.
 */
public class DetailTipFragment extends Fragment implements OnBackPressedListener {


    /**
     * Static and public, so it outlives the fragment instance. It is overwritten with the "v"
     * query parameter of the tip's video URL whenever a loaded tip has a video.
     */
    public static String VIDEO_ID = "";
    /**
     * Recomputed on the UI thread after each successful load. isUpdateTip reads it, so the edit
     * button stays hidden until the tip's author is known.
     */
    boolean isMyProfile = false;
    /**
     * These indices must match the order of the tabs in the TabLayout: bets 0, tip 1, comments 2,
     * insides 3. COMMENTS_TAB is also used as a raw child index into the tab strip when the
     * comments counter TextView is looked up.
     */
    private static int TIPS_TAB = 1;
    private static int COMMENTS_TAB = 2;
    private static int INSIDES_TAB = 3;
    private static int BETS_TAB = 0;
    private Context context;
    private AppCompatActivity activity;
    private View view;
    private ConstraintLayout clInnerDff, clNormalPositionDff, clToolBarDff,
            clTipTabDff, clCommentsTabDff, clBetsTabDff, clInsidesTabDff,
            clRelatedTipsDff, clErrorScreen;
    private CircleImageView civAvatarDff;
    private TextView tvSourceDff, tvTitleDff, tvBetsStubDff,
            tvInitialDff, tvFullnameDff, tvInsidesTabDff;
    private NestedScrollView nsvDff;
    private TabLayout tlDff;
    private ImageView ivPictureDff, ibFavDff;
    private ImageButton ibBackDff, ibShareDff, ibPlayDff, ibUpdateTipDff;
    private ToggleButton tbSubscriptionDff;
    private FrameLayout flSubscriptionDff;
    private ListView lvCommentsTab;
    private FloatingActionButton fabAddComment;
    private LinearLayout llBetsTabDff;
    private RecyclerView rvTipsDff, rvInsidesTabDff;
    /**
     * Assigned only on the UI thread, inside the post from getPostTask. Click handlers that
     * dereference it rely on those views being reachable only after a successful load.
     */
    private DetailTipData detailTipData;
    /**
     * Comes from the "id_detail_tip" argument. It falls back to -10 when no arguments were
     * supplied, so the requests always receive a non-null id.
     */
    private Integer idDetailTip;
    /**
     * Used only as the activity toolbar title when the error screen replaces the fragment's own
     * toolbar.
     */
    private String titleDetailTip;
    private String shareText;
    private TipsPreviewAdapter tipsPreviewAdapter;
    /**
     * Runs the blocking network work off the UI thread. It is created once per instance in
     * onCreate and quit in onStop (after a back press) and in onDestroy.
     */
    private RBHandlerThread rbHandlerThread;
    private CommentsData commentsData;
    private TipCommentsAdapter tipCommentsAdapter;
    /**
     * isUpdate requests a full reload on the next onViewCreated. isViewCreated is true only when
     * onCreateView has just inflated a new view, which tells onViewCreated to bind the widgets.
     */
    private boolean isUpdate, isViewCreated;
    /**
     * Set by onBackPressed and cleared in onCreateView. onStop reads it to decide whether the
     * worker thread should be torn down.
     */
    private boolean isOnBackPressed;
    private List<Inside> insides;
    private InsidesAdapter insidesAdapter;
    private boolean isGetInsides = false;
    private boolean isGetRelatedPosts = false;
    /**
     * Written from the worker thread and read on the UI thread, hence volatile. It keeps a second
     * load task from being queued while one is still pending.
     */
    private volatile boolean isPostTaskQueued = false;
    /**
     * Holds one of the Global error constants. onStart and the load callbacks pass it to
     * selectState, which shows either the normal layout or the error screen.
     */
    private int typeError = Global.NONE_ERROR;

    /**
     * Prefers the attaching context and falls back to the application context when that is null.
     * activity stays null unless the host is a MainActivity, and most of the UI code casts
     * activity to MainActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    /**
     * setRetainInstance(true) keeps this object, including the inflated view and loaded data,
     * across configuration changes. The no-argument Handler is bound to the looper of the thread
     * running onCreate, which is the main thread. That is where the RBHandlerThread delivers its
     * UI posts.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        tipsPreviewAdapter = new TipsPreviewAdapter(this.context);
        tipsPreviewAdapter.setSourceType("detail_tip");
        Handler handler = new Handler();
        rbHandlerThread = new RBHandlerThread("RBHandlerThread", true, handler);
        // Both arguments are read only from a non-empty bundle. getInt returns 0 if the id key is
        // absent, so the -10 fallback below applies only when no bundle or an empty bundle was
        // supplied.
        if (this.getArguments() != null) {
            if (!this.getArguments().isEmpty()) {
                idDetailTip = this.getArguments().getInt("id_detail_tip");
                titleDetailTip = this.getArguments().getString("title_detail_tip");
            }
        }
        if (idDetailTip == null) {
            idDetailTip = -10;
        }
        // Gives the global singleton a new monitor object before this fragment's loads start. The
        // waits in getPostTask and the notifies from the Retrofit callbacks both go through
        // RBApp.getGlobal().
        RBApp.getGlobal().setMonitor(new Object());
        isUpdate = true;
        // Starts as an empty list so that createInsidesTab shows a count of 0 if the insides call
        // has not replaced it.
        insides = new ArrayList<Inside>();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs the event "view_screen_tip_page". It includes the user id only when user info exists,
     * and the tip id, author id and a "true"/"false" is_video flag only when the tip has loaded.
     * is_video is "false" for a null or empty video string.
     */
    private void eventScreenViewLogAnalytics() {
        Bundle bundle = new Bundle();
        CurrentUserInfoModel userInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (userInfoModel != null) {
            bundle.putString("user_id", String.valueOf(userInfoModel.getId()));
        }
        if (detailTipData != null) {
            bundle.putString("tip_id", String.valueOf(detailTipData.getId()));
            bundle.putString("author_id", String.valueOf(detailTipData.getAuthorId()));
            if (TextUtils.isEmpty(detailTipData.getVideo())) {
                bundle.putString("is_video", "false");
            } else {
                bundle.putString("is_video", "true");
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent("view_screen_".concat("tip_page"), bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reapplies the normal or error layout each time the fragment becomes visible. A retained
     * fragment returning from another screen therefore shows the same state it had when it left.
     */
    @Override
    public void onStart() {
        super.onStart();
        selectState(getTypeError());
    }


    /**
     * A retained fragment keeps its view, so an existing view is returned as is. In that case
     * isViewCreated is false and onViewCreated skips rebinding listeners and reloading.
     * enableReloadAfterBack and the retry button clear the view to force a fresh inflate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_detail_tip, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        // Cleared on every view creation so that a back press from an earlier showing does not
        // make onStop quit the thread this time.
        isOnBackPressed = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a reused view, all widgets, listeners and loaded content are still in place, so
        // nothing below needs to run again.
        if (!isViewCreated) return;
        ((MainActivity) this.activity).showProgressBarScreen();
        // The comments ListView is published to the global singleton, where code outside this
        // fragment can reach it.
        lvCommentsTab = view.findViewById(R.id.lvCommentsTab);
        RBApp.getGlobal().setCommentsListView(lvCommentsTab);
        nsvDff = view.findViewById(R.id.nsvDff);
        nsvDff.setFillViewport(true);
        clInnerDff = view.findViewById(R.id.clInnerDff);
        clNormalPositionDff = view.findViewById(R.id.clNormalPositionDff);
        clToolBarDff = view.findViewById(R.id.clToolBarDff);
        tlDff = view.findViewById(R.id.tlDff);
        // Switching a tab shows only that tab's container and scrolls back to the top. Reselecting
        // a tab only reapplies the visibility, so the scroll position is kept.
        tlDff.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switcherTabLayout(tab.getPosition());
                scrollToZeroPostion();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switcherTabLayout(tab.getPosition());
            }
        });
        ivPictureDff = view.findViewById(R.id.ivPictureDff);
        ibFavDff = view.findViewById(R.id.ibFavDff);
        ibFavDff.setClickable(true);
        // Removing from favorites needs no auth check because a tip can only be a favorite of a
        // signed-in user. Adding requires authorization, otherwise the auth screen opens with an
        // explanatory message.
        ibFavDff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailTipData.getInFavorites()) {
                    removeFromFavorites(detailTipData, ibFavDff);
                } else {
                    if (RBApp.getGlobal().isAuthorized()) {
                        addToFavorites(detailTipData, ibFavDff);
                    } else {
                        ((MainActivity) context).
                                startAuthorizationActivity(false,
                                        context.getString(R.string.text_message_add_favorites_no_auth));
                    }

                }
            }
        });
        ibBackDff = view.findViewById(R.id.ibBackDff);
        ibBackDff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ibUpdateTipDff = view.findViewById(R.id.ibUpdateTipDff);
        // A banned user only sees a toast. Otherwise the add-tip screen opens in "edit_mode" with
        // the current title and content, and onActivityResult applies the edited text when it
        // returns.
        ibUpdateTipDff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().getCurrentUserInfoModel().getBan() != null) {
                    Toast.makeText(context, getString(R.string.ban_warning_tip),
                            Toast.LENGTH_SHORT).show();
                } else {
                    ((MainActivity) activity).startAddTipActivity("edit_mode",
                            DetailTipFragment.this, detailTipData.getId(), detailTipData.getTitle(),
                            detailTipData.getContent());
                }
            }
        });
        ibShareDff = view.findViewById(R.id.ibShareDff);
        // shareText holds the tip's URI after a successful load. Before that, or when the URI is
        // empty, a fixed fallback string is shared instead.
        ibShareDff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shareText)) {
                    shareText = getString(R.string.text_empty_share_text);
                }
                ((MainActivity) activity).shareText(shareText);
            }
        });
        ibPlayDff = view.findViewById(R.id.ibPlayDff);
        tvSourceDff = view.findViewById(R.id.tvSourceDff);
        tvTitleDff = view.findViewById(R.id.tvTitleDff);
        civAvatarDff = view.findViewById(R.id.civAvatarDff);
        tvInitialDff = view.findViewById(R.id.tvInitialDff);
        tvFullnameDff = view.findViewById(R.id.tvFullnameDff);
        tbSubscriptionDff = view.findViewById(R.id.tbSubscriptionDff);
        // The toggle itself ignores taps, and clicks go to the surrounding frame, which sends the
        // subscribe request. The checked state changes only through setChecked after a response or
        // a load, and this listener restyles the toggle to match.
        tbSubscriptionDff.setClickable(false);
        tbSubscriptionDff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setStyleOnTbSubscriptionDff();
                } else {
                    setStyleOffTbSubscriptionDff();
                }
            }
        });
        flSubscriptionDff = view.findViewById(R.id.flSubscriptionDff);
        flSubscriptionDff.setClickable(true);
        clBetsTabDff = view.findViewById(R.id.clBetsTabDff);
        llBetsTabDff = view.findViewById(R.id.llBetsTabDff);
        tvBetsStubDff = view.findViewById(R.id.tvBetsStubDff);
        clTipTabDff = view.findViewById(R.id.clTipTabDff);
        clCommentsTabDff = view.findViewById(R.id.clCommentsTabDff);
        fabAddComment = view.findViewById(R.id.fabAddComment);
        clInsidesTabDff = view.findViewById(R.id.clInsidesTabDff);
        rvInsidesTabDff = view.findViewById(R.id.rvInsidesTabDff);
        tvInsidesTabDff = view.findViewById(R.id.tvInsidesTabDff);
        // The insides list is wired to an empty adapter here. getInsides later hands it the
        // fetched list.
        insidesAdapter = new InsidesAdapter(context);
        insidesAdapter.setIsBanner(false);
        LinearLayoutManager layoutManagerInside = new LinearLayoutManager(RBApp.getRBAppContext());
        rvInsidesTabDff.setLayoutManager(layoutManagerInside);
        rvInsidesTabDff.setAdapter(insidesAdapter);
        clRelatedTipsDff = view.findViewById(R.id.clRelatedTipsDff);
        rvTipsDff = view.findViewById(R.id.rvTipsDff);
        // In grid mode the related tips scroll horizontally with a 16-unit vertical separator,
        // grey on API 22 and above and white below. In list mode they stack vertically with a
        // 1-unit horizontal separator, and nested scrolling is turned off so the outer
        // NestedScrollView does the scrolling. Any other display type leaves the layout manager
        // null.
        LinearLayoutManager layoutManager = null;
        if (RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            tipsPreviewAdapter.setDisplayType(TipsPreviewAdapter.DISPLAY_TYPE_GRID);
            int idColorRes = Build.VERSION.SDK_INT > 21 ? R.color.colorRBGray4 : R.color.colorRBWhite;
            SeparatorDecoration decoration = new SeparatorDecoration(
                    context, ContextCompat.getColor(context, idColorRes), 16f, SeparatorDecoration.VERTICAL);
            rvTipsDff.addItemDecoration(decoration);
        } else if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {
            RBUtil.removeMarginConstrain(rvTipsDff);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            tipsPreviewAdapter.setDisplayType(TipsPreviewAdapter.DISPLAY_TYPE_LIST);
            SeparatorDecoration decoration = new SeparatorDecoration(context,
                    ContextCompat.getColor(context, R.color.colorRBGray10), 1f, SeparatorDecoration.HORIZONTAL);
            rvTipsDff.addItemDecoration(decoration);
            rvTipsDff.setNestedScrollingEnabled(false);
        }
        rvTipsDff.setLayoutManager(layoutManager);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        // isUpdate is true only on first creation, after enableReloadAfterBack, or after the retry
        // button. Two loads start together: the worker task, which waits for insides and related
        // posts and is not queued again while an earlier one is still pending, and the insides
        // call, which on success chains the related-posts call.
        if (isUpdate) {
            // Cleared before the requests start so that a later onViewCreated on the same view
            // does not start a second load.
            isUpdate = false;
            if (!isPostTaskQueued) {
                isPostTaskQueued = true;
                rbHandlerThread.postTask(getPostTask(new Handler()));
            }
            getInsides();
        } else {
            ((MainActivity) activity).hideProgressBarScreen();
        }
    }

    /**
     * Flags the exit for onStop, hides the keyboard and refreshes the favorite state in the shared
     * tips adapter. When the screen was opened from app indexing, no back stack exists, so
     * MainActivity is restarted instead of popping. popBackStack is skipped once state is saved
     * because it would throw an IllegalStateException at that point.
     */
    @Override
    public void onBackPressed() {
        isOnBackPressed = true;
        RBUtil.hideKeyboard(activity);
        updateFavorites();
        if (RBApp.getGlobal().isFromAppIndexing()) {
            Intent it = new Intent(activity, MainActivity.class);
            activity.finish();
            startActivity(it);
        } else {
            if (!isStateSaved()) {
                getFragmentManager().popBackStack();
            }
        }
    }

    /**
     * The worker thread is cancelled and quit only when the user left with back. Other stops, such
     * as opening another screen, keep the retained thread alive for when the fragment returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isOnBackPressed) {
            ((MainActivity) activity).hideProgressBarScreen();
            if (rbHandlerThread != null) {
                rbHandlerThread.cancelAllHandlers();
                rbHandlerThread.quit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Quits the worker thread again in case onStop did not, for example when the fragment is
     * destroyed without a back press.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rbHandlerThread != null) {
            rbHandlerThread.quit();
        }
    }

    /**
     * A successful return from a tipster profile marks the screen for a full reload on its next
     * view creation, since a subscription may have changed there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TipsterProfile2Fragment.REQUEST_CODE || requestCode == TipsterProfileFragment.REQUEST_CODE) {
            if (resultCode == activity.RESULT_OK) {
                enableReloadAfterBack();
            }
        }
        // edited tip title and content
        if (requestCode == AddTipsActivity.REQUEST_CODE) {
            if (resultCode == activity.RESULT_OK) {
                if (data != null) {
                    String title = data.getStringExtra("title");
                    String description = data.getStringExtra("content");
                    tvTitleDff.setText(title);
                    ((TextView) view.findViewById(R.id.tvDescriptionTipDff)).setText(description);
                    detailTipData.setTitle(title);
                    detailTipData.setContent(description);
                }

            }
        }

    }

    /**
     * Dropping the retained view makes onCreateView inflate a new one. With isUpdate set,
     * onViewCreated then binds the views and loads everything again.
     */
    private void enableReloadAfterBack() {
        this.view = null;
        isUpdate = true;
    }

    /**
     * Every tab change re-evaluates whether the edit button is shown. Exactly one of the four tab
     * containers stays visible, and the add-comment button appears only on the comments tab. The
     * inner container takes the visible tab's background, so a stub colour fills the space below
     * short content.
     */
    private void switcherTabLayout(int position) {
        isEnabledButtonUpdateTip();
        if (position == BETS_TAB) {
            clBetsTabDff.setVisibility(View.VISIBLE);
            clTipTabDff.setVisibility(View.GONE);
            clInsidesTabDff.setVisibility(View.GONE);
            clCommentsTabDff.setVisibility(View.GONE);
            fabAddComment.setVisibility(View.GONE);
            int backgroundColor = RBUtil.getBackgroundColor(clBetsTabDff);
            clInnerDff.setBackgroundColor(backgroundColor);
        } else if (position == TIPS_TAB) {
            clBetsTabDff.setVisibility(View.GONE);
            clTipTabDff.setVisibility(View.VISIBLE);
            clCommentsTabDff.setVisibility(View.GONE);
            fabAddComment.setVisibility(View.GONE);
            clInsidesTabDff.setVisibility(View.GONE);
            int backgroundColor = RBUtil.getBackgroundColor(clTipTabDff);
            clInnerDff.setBackgroundColor(backgroundColor);
        } else if (position == COMMENTS_TAB) {
            clBetsTabDff.setVisibility(View.GONE);
            clTipTabDff.setVisibility(View.GONE);
            clCommentsTabDff.setVisibility(View.VISIBLE);
            fabAddComment.setVisibility(View.VISIBLE);
            clInsidesTabDff.setVisibility(View.GONE);
            int backgroundColor = RBUtil.getBackgroundColor(clCommentsTabDff);
            clInnerDff.setBackgroundColor(backgroundColor);
        } else if (position == INSIDES_TAB) {
            clBetsTabDff.setVisibility(View.GONE);
            clTipTabDff.setVisibility(View.GONE);
            clCommentsTabDff.setVisibility(View.GONE);
            fabAddComment.setVisibility(View.GONE);
            clInsidesTabDff.setVisibility(View.VISIBLE);
            int backgroundColor = RBUtil.getBackgroundColor(clInsidesTabDff);
            clInnerDff.setBackgroundColor(backgroundColor);
        }
        clToolBarDff.setBackgroundColor(ContextCompat
                .getColor(context, R.color.colorRBWhite));
    }

    /**
     * Posted to the scroll view so that the reset runs after the newly visible tab has been laid
     * out. Otherwise the old content height could clamp or undo the scroll.
     */
    private void scrollToZeroPostion() {
        nsvDff.post(new Runnable() {
            @Override
            public void run() {
                nsvDff.setScrollX(0);
                nsvDff.setScrollY(0);
            }
        });
    }

    private void setStyleOnTbSubscriptionDff() {
        RBUtil.setTextAppearance(tbSubscriptionDff, R.style.RBTextTbSubscriptionOn);
        tbSubscriptionDff.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tb_subscription_on, 0, 0, 0);
    }

    private void setStyleOffTbSubscriptionDff() {
        RBUtil.setTextAppearance(tbSubscriptionDff, R.style.RBTextTbSubscriptionOff);
        tbSubscriptionDff.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Applies the style explicitly as well as setting the checked state, because the change
     * listener fires only when the checked state actually changes.
     */
    private void setStateTbSubscriptionDff(boolean state) {
        tbSubscriptionDff.setChecked(state);
        if (state) {
            setStyleOnTbSubscriptionDff();
        } else setStyleOffTbSubscriptionDff();
    }

    private void selectBetsTab() {
        switcherTabLayout(BETS_TAB);
    }

    private void selectTipTab() {
        switcherTabLayout(TIPS_TAB);
    }

    private void selectCommentsTab() {
        clInnerDff.setBackgroundColor(ContextCompat.getColor(context,
                R.color.colorStubBackground));
        switcherTabLayout(COMMENTS_TAB);
    }

    private void selectInsidesTab() {
        switcherTabLayout(INSIDES_TAB);
    }

    /**
     * An empty comments tab is one where commentsData is null, reports zero total pages or has a
     * null list. Otherwise the comments are threaded by sortList and shown through a new adapter.
     * The container ends hidden, and switcherTabLayout decides later whether it becomes visible.
     */
    private void createCommentsTab(ConstraintLayout clCommentsTabDff) {
        if (commentsData == null || commentsData.getTotal_pages() == 0
                || commentsData.getList() == null) {
            lvCommentsTab.setVisibility(View.GONE);
            clCommentsTabDff.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.colorStubBackground));
        } else {
            clCommentsTabDff.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.colorRBWhite));
            List<CommentsListData> sortListData = sortList(commentsData.getList());
            tipCommentsAdapter = new TipCommentsAdapter(
                    activity, sortListData, context, idDetailTip);
            lvCommentsTab.setAdapter(tipCommentsAdapter);
        }
        // Adding a comment needs an authorized user. Otherwise the auth screen opens with a
        // comment-specific message.
        fabAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().isAuthorized()) {
                    ((MainActivity) context).createAddCommentFragment(0,
                            idDetailTip, null);
                } else {
                    ((MainActivity) activity).startAuthorizationActivity(false,
                            getString(R.string.text_message_comment_no_auth));
                }
            }
        });
        clCommentsTabDff.setVisibility(View.GONE);
    }

    /**
     * Sets the tab title to the localized name plus the bet count, with 0 when the list is null or
     * empty. An empty list shows the stub and also hides the related tips section. Otherwise one
     * inflated row is added per bet, followed by the global bonus block when it exists. The
     * container is left hidden for switcherTabLayout to reveal.
     */
    private void createBetsTab(LinearLayout llBetsTabDff, List<BetData> betDataList) {
        String name = getString(R.string.name_tab_bet);
        String count = "0";
        if (betDataList != null && !betDataList.isEmpty()) count = String.valueOf(betDataList.size());
        tlDff.getTabAt(BETS_TAB).setText(name.concat(" ").concat(count));
        if (betDataList == null || betDataList.isEmpty()) {
            tvBetsStubDff.setVisibility(View.VISIBLE);
            clBetsTabDff.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.colorStubBackground));
            llBetsTabDff.setVisibility(View.GONE);
            clRelatedTipsDff.setVisibility(View.GONE);
        } else {
            clBetsTabDff.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.colorRBWhite));
            tvBetsStubDff.setVisibility(View.GONE);
            llBetsTabDff.setVisibility(View.VISIBLE);
            for (int i = 0; i < betDataList.size(); i++) {
                final BetData betData = betDataList.get(i);
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View betView = inflater.inflate(R.layout.item_bets_tab, null);
                BetViewHolder betViewHolder = new BetViewHolder(betView);
                // The header reads "type: status". Its background colour is chosen by comparing
                // the status with localized strings: not played and return give grey, loss red,
                // win green, and any other status 0. The row's background must be a
                // GradientDrawable for the cast below to succeed.
                betViewHolder.tvTypeIbt.setText(betData.getType().concat(
                        ": ").concat(betData.getStatus()));
                int backgroundColorForBet = 0;
                if (TextUtils.equals(betData.getStatus(),
                        context.getString(R.string.name_bet_status_not_played))) {
                    backgroundColorForBet = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray3);
                } else if (TextUtils.equals(betData.getStatus(),
                        context.getString(R.string.name_bet_status_return))) {
                    backgroundColorForBet = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray3);
                } else if (TextUtils.equals(betData.getStatus(),
                        context.getString(R.string.name_bet_status_loss))) {
                    backgroundColorForBet = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBRed2);
                } else if (TextUtils.equals(betData.getStatus(),
                        context.getString(R.string.name_bet_status_win))) {
                    backgroundColorForBet = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGreen);
                }
                GradientDrawable shape = (GradientDrawable) betViewHolder.tvTypeIbt.getBackground();
                shape.setColor(backgroundColorForBet);
                // Each event in the bet gets its own inflated row inside the bet's event
                // container. A bet whose event list is null would throw here, and that throw is
                // caught by the catch around the caller's UI post.
                final List<EventBetData> eventData = betDataList.get(i).getEvents();
                for (int j = 0; j < eventData.size(); j++) {
                    EventBetData eventBetData = eventData.get(j);
                    LayoutInflater inflater2 = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View eventBetView = inflater2.inflate(R.layout.item_events_bet, null);
                    EventsBetViewHolder eventsBetViewHolder = new EventsBetViewHolder(eventBetView);
                    // The status value is passed directly as an image resource. Values of 1 or
                    // less hide the icon instead.
                    if (eventBetData.getStatus() <= 1) {
                        eventsBetViewHolder.ivStatusIeb.setVisibility(View.GONE);
                    } else {
                        eventsBetViewHolder.ivStatusIeb.setVisibility(View.VISIBLE);
                    }
                    eventsBetViewHolder.ivStatusIeb.setImageResource(eventBetData.getStatus());
                    // The event label is numbered only when the bet has several events. With three
                    // events the rows read "1 <event>", "2 <event>" and "3 <event>", while a
                    // single event shows just the localized word.
                    String nameEvent = "";
                    if (eventData.size() > 1) {
                        nameEvent = nameEvent.concat(String.valueOf(j + 1)).concat(" ");
                    }
                    nameEvent = nameEvent.concat(context.getString(R.string.text_event));
                    eventsBetViewHolder.tvNumberIeb.setText(nameEvent);
                    eventsBetViewHolder.tvDateIeb.setText(eventBetData.getDate());
                    eventsBetViewHolder.tvEventIeb.setText(eventBetData.getEvent());
                    if (TextUtils.isEmpty(eventBetData.getType())) {
                        eventsBetViewHolder.tvTypeIeb.setVisibility(View.GONE);
                    } else {
                        eventsBetViewHolder.tvTypeIeb.setVisibility(View.VISIBLE);
                    }
                    eventsBetViewHolder.tvTypeIeb.setText(eventBetData.getType());
                    String bet = context.getString(R.string.text_bet).concat(": ");
                    bet = bet.concat(eventBetData.getBet());
                    eventsBetViewHolder.tvBetIeb.setText(bet);
                    eventsBetViewHolder.tvFactorIeb.setText("K: ".concat(eventBetData.getFactor()));
                    // Multi-event rows get a smaller factor badge of 52x25 dp with RBTextFactor2,
                    // and single-event rows get 68x32 dp with RBTextFactor1. The two-argument
                    // setTextAppearance is used below API 23 because the single-argument form
                    // exists only from API 23.
                    if (eventData.size() > 1) {
                        eventsBetViewHolder.tvFactorIeb.getLayoutParams().height = (int)
                                RBUtil.dpToPx(context.getResources(), 25);
                        eventsBetViewHolder.tvFactorIeb.getLayoutParams().width = (int)
                                RBUtil.dpToPx(context.getResources(), 52);
                        if (Build.VERSION.SDK_INT < 23) {
                            eventsBetViewHolder.tvFactorIeb.setTextAppearance(context,
                                    R.style.RBTextFactor2);
                        } else {
                            eventsBetViewHolder.tvFactorIeb.setTextAppearance(R.style.RBTextFactor2);
                        }
                    } else {
                        eventsBetViewHolder.tvFactorIeb.getLayoutParams().height = (int)
                                RBUtil.dpToPx(context.getResources(), 32);
                        eventsBetViewHolder.tvFactorIeb.getLayoutParams().width = (int)
                                RBUtil.dpToPx(context.getResources(), 68);
                        if (Build.VERSION.SDK_INT < 23) {
                            eventsBetViewHolder.tvFactorIeb.setTextAppearance(context,
                                    R.style.RBTextFactor1);
                        } else {
                            eventsBetViewHolder.tvFactorIeb.setTextAppearance(R.style.RBTextFactor1);
                        }
                    }
                    // Needed because the layout params were changed after inflation, and the row
                    // must be measured again with its new badge size.
                    eventsBetViewHolder.clIeb.requestLayout();
                    betViewHolder.llEventsIbt.addView(eventBetView);
                }
                // A single event's row already shows its factor, so the total block is hidden for
                // a single event or when no total exists. Otherwise the block is shown with the
                // "K: " prefix.
                if (TextUtils.isEmpty(betData.getFactorTotal())
                        || (betData.getEvents().size() <= 1)) {
                    betViewHolder.ivDivBookmakerIbt.setVisibility(View.GONE);
                    betViewHolder.tvFactorTotalIbt.setVisibility(View.GONE);
                    betViewHolder.tvTitleFactorTotalIbt.setVisibility(View.GONE);
                } else {
                    betViewHolder.tvFactorTotalIbt.setText("K: ".concat(betData.getFactorTotal()));
                    betViewHolder.ivDivBookmakerIbt.setVisibility(View.VISIBLE);
                    betViewHolder.tvTitleFactorTotalIbt.setVisibility(View.VISIBLE);
                    betViewHolder.tvFactorTotalIbt.setVisibility(View.VISIBLE);
                }
                // Without bookmaker data the bookmaker title and logo are hidden. With it, Glide
                // loads the logo and shows white for the placeholder, error and fallback cases.
                final BookmakerData bookmakerData = betData.getBookmakerData();
                if (bookmakerData != null) {
                    betViewHolder.tvTitleBookmakerIbt.setVisibility(View.VISIBLE);
                    betViewHolder.ivLogoBookmakerIbt.setVisibility(View.VISIBLE);
                    Glide.with(this.context).load(bookmakerData.getLogo()).
                            dontAnimate().fitCenter()
                            .placeholder(R.color.colorRBWhite).
                            error(R.color.colorRBWhite).
                            fallback(R.color.colorRBWhite).into(betViewHolder.ivLogoBookmakerIbt);
                } else {
                    betViewHolder.tvTitleBookmakerIbt.setVisibility(View.GONE);
                    betViewHolder.ivLogoBookmakerIbt.setVisibility(View.GONE);
                }
                BonusData bonusData = bookmakerData != null ? bookmakerData.getBonusData() : null;

                // With a bonus, the repeat button shows two lines: the upper-cased label, then
                // currency, size, a space and type concatenated. For example "€", "50" and
                // "freebet" become "€50 freebet". Without a bonus only the label is shown.
                if (bonusData != null) {
                    String sizeBonus = bonusData.getCurrency().concat(bonusData.getSize())
                            .concat(" ").concat(bonusData.getType());
                    SpannableString text = RBUtil.getSpannableTwoLineText(
                            context.getString(R.string.name_button_repeat_bet).toUpperCase(),
                            sizeBonus, R.color.colorRBWhite);
                    betViewHolder.bRepeatBetIbt.setText(text);

                } else {
                    SpannableString text = RBUtil.getSpannableOneLineText(
                            context.getString(R.string.name_button_repeat_bet).toUpperCase(),
                            R.color.colorRBWhite);
                    betViewHolder.bRepeatBetIbt.setText(text);
                }
                // The repeat-bet card appears only for a bet still in the not-played state on a
                // tip whose event has not ended. All other bets hide it.
                if (TextUtils.equals(betData.getStatus(),
                        context.getString(R.string.name_bet_status_not_played))
                        && !detailTipData.isEventEnded()) {
                    betViewHolder.cvRepeatBetIbt.setVisibility(View.VISIBLE);
                    final LegitData legitData = bookmakerData != null ? bookmakerData.getLegitData() : null;
                    // The one-element array lets the Glide callback store the asynchronously
                    // loaded logo where the click listener can read it later. A click before the
                    // logo arrives passes a null bitmap to the dialog.
                    final Drawable[] dLegitLogo = new Drawable[1];
                    if (legitData != null) {
                        Glide.with(this.context).load(legitData.getLogo()).
                                dontAnimate().fitCenter().into(
                                new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        dLegitLogo[0] = resource.getCurrent();
                                    }
                                }
                        );
                    }
                    // Every click is logged. Without legit data the bookmaker's referral URI opens
                    // in a browser, if a bookmaker exists. With legit data the click is logged as
                    // an illegal-bookmaker event and a LegitDialogFragment is shown instead.
                    betViewHolder.bRepeatBetIbt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventRepeatBetLogAnalytics();
                            if (legitData == null) {
                                if (bookmakerData != null) {
                                    RBUtil.openWebBrowser(context, bookmakerData.getUriReferral());
                                }
                            } else {
                                eventShowIllegalBookmakerLogAnalytics(bookmakerData.getName());
                                Bitmap bLegitLogoFull = null;
                                if (dLegitLogo[0] != null) {
                                    bLegitLogoFull = ((GlideBitmapDrawable) dLegitLogo[0]).getBitmap();
                                }
                                LegitDialogFragment.newInstance(bookmakerData.getName(),
                                        legitData.getUri(), bLegitLogoFull, detailTipData)
                                        .show(getChildFragmentManager(), null);
                            }
                        }
                    });
                } else {
                    betViewHolder.cvRepeatBetIbt.setVisibility(View.GONE);
                }
                // The vote block is configured after the rest of the row. Its click handlers keep
                // a reference to this row's holder so a later vote can repaint it in place.
                tuneVoteBlock(betData, betViewHolder);
                llBetsTabDff.addView(betView);
            }
            // After all bets, the global bonus block is appended when one exists and MainActivity
            // can build a view for it.
            BonusBlockData bonusBlockData = RBApp.getGlobal().getBonusBlockData();
            if (bonusBlockData != null) {
                View viewTmp = ((MainActivity) activity)
                        .createBonusView(context, bonusBlockData);
                if (viewTmp != null) {
                    this.llBetsTabDff.addView(viewTmp);
                }

            }
            clBetsTabDff.setVisibility(View.GONE);
        }
    }


    /**
     * A tip with empty content shows the stub text and stub background in both the tab and the
     * inner container. Otherwise the description is shown on white. The container ends hidden
     * until a tab is selected.
     */
    private void createTipTab(ConstraintLayout clTipTabDff, DetailTipData data) {
        TextView tvDescriptionTipDff = clTipTabDff.findViewById(R.id.tvDescriptionTipDff);
        ConstraintLayout clDescriptionTipDff = (ConstraintLayout) clTipTabDff.findViewById
                (R.id.clDescriptionTipDff);
        TextView tvTipStubDff = clTipTabDff.findViewById(R.id.tvTipStubDff);
        if (TextUtils.isEmpty(data.getContent())) {
            clDescriptionTipDff.setVisibility(View.GONE);
            tvTipStubDff.setVisibility(View.VISIBLE);
            clInnerDff.setBackgroundColor(ContextCompat.
                    getColor(context, R.color.colorStubBackground));
            clTipTabDff.setBackgroundColor(ContextCompat.
                    getColor(context, R.color.colorStubBackground));
        } else {
            tvDescriptionTipDff.setText(data.getContent());
            clDescriptionTipDff.setVisibility(View.VISIBLE);
            tvTipStubDff.setVisibility(View.GONE);
            clInnerDff.setBackgroundColor(ContextCompat.
                    getColor(context, R.color.colorRBWhite));
            clTipTabDff.setBackgroundColor(ContextCompat.
                    getColor(context, R.color.colorRBWhite));
        }
        clTipTabDff.setVisibility(View.GONE);
    }

    /**
     * Uses the insides list as it stands when the tip finishes loading. Because the worker waits
     * for the insides call, that list is the fetched one, and a null or empty list shows 0.
     */
    private void createInsidesTab() {
        String name = getString(R.string.name_nav_insides);
        String count = "0";
        if (insides != null && !insides.isEmpty()) count = String.valueOf(insides.size());
        tlDff.getTabAt(INSIDES_TAB).setText(name.concat(" ").concat(count));
    }

    /**
     * Logs "repeat_bet" with the same user, tip, author and is_video fields as the screen view
     * event, each added only when its source is present.
     */
    private void eventRepeatBetLogAnalytics() {
        Bundle bundle = new Bundle();
        CurrentUserInfoModel userInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (userInfoModel != null) {
            bundle.putString("user_id", String.valueOf(userInfoModel.getId()));
        }
        if (detailTipData != null) {
            bundle.putString("tip_id", String.valueOf(detailTipData.getId()));
            bundle.putString("author_id", String.valueOf(detailTipData.getAuthorId()));
            if (TextUtils.isEmpty(detailTipData.getVideo())) {
                bundle.putString("is_video", "false");
            } else {
                bundle.putString("is_video", "true");
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent("repeat_bet", bundle);
    }

    /**
     * Logs "click_illegal_bookmaker". The bookmaker name is added only when the tip has loaded,
     * alongside the tip fields.
     */
    private void eventShowIllegalBookmakerLogAnalytics(String name) {
        Bundle bundle = new Bundle();
        CurrentUserInfoModel userInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (userInfoModel != null) {
            bundle.putString("user_id", String.valueOf(userInfoModel.getId()));
        }
        if (detailTipData != null) {
            bundle.putString("tip_id", String.valueOf(detailTipData.getId()));
            bundle.putString("author_id", String.valueOf(detailTipData.getAuthorId()));
            if (TextUtils.isEmpty(detailTipData.getVideo())) {
                bundle.putString("is_video", "false");
            } else {
                bundle.putString("is_video", "true");
            }
            bundle.putString("name_bookmaker", name);
        }
        FirebaseAnalytics.getInstance(context).logEvent("click_illegal_bookmaker", bundle);
    }

    /**
     * Logs "subs_tipster_on" or "subs_tipster_off" for the requested change, before the server
     * confirms it.
     */
    private void eventSubsLogAnalytics(boolean isSubs) {
        Bundle bundle = new Bundle();
        CurrentUserInfoModel userInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (userInfoModel != null) {
            bundle.putString("user_id", String.valueOf(userInfoModel.getId()));
        }
        if (detailTipData != null) {
            bundle.putString("author_id", String.valueOf(detailTipData.getAuthorId()));
        }
        String eventName = isSubs ? "subs_tipster_on" : "subs_tipster_off";
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    /**
     * Icons and colours depend on whether this bet was voted on and whether the event has ended. A
     * recorded vote of type 0 selects the "no" icon, type 1 selects the "yes" icon, and any other
     * type clears both icons. Open events show green for and red against; after the event ends
     * both turn grey.
     */
    private void tuneVoteBlock(final BetData betData, final BetViewHolder betViewHolder) {
        boolean isEventEnded = detailTipData.isEventEnded();
        boolean isVoted = betData.getVoteData().isVoted();
        int colorForVote = 0, colorAgainstVote = 0;
        int iconForVote = R.drawable.ic_yes, iconAgainstVote = R.drawable.ic_no;
        if (isVoted) {
            if (betData.getVoteData().getVotedType().intValue() == 0) {
                iconAgainstVote = R.drawable.ic_no_select;
                if (!isEventEnded) {
                    colorForVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray1);
                    colorAgainstVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBRed1);
                } else {
                    colorForVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray1);
                    colorAgainstVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray1);
                }
            } else if (betData.getVoteData().getVotedType().intValue() == 1) {
                iconForVote = R.drawable.ic_yes_select;
                if (!isEventEnded) {
                    colorForVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGreen);
                    colorAgainstVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray1);
                } else {
                    colorForVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray1);
                    colorAgainstVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                            R.color.colorRBGray1);
                }
            } else {
                iconAgainstVote = 0;
                colorAgainstVote = 0;
                iconForVote = 0;
            }
        } else {
            if (!isEventEnded) {
                colorForVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                        R.color.colorRBGreen);
                colorAgainstVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                        R.color.colorRBRed1);
            } else {
                colorForVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                        R.color.colorRBGray1);
                colorAgainstVote = ContextCompat.getColor(RBApp.getRBAppContext(),
                        R.color.colorRBGray1);
            }
        }
        betViewHolder.ivForVoteIbt.setImageResource(iconForVote);
        betViewHolder.ivForVoteIbt.setColorFilter(colorForVote);
        // The percentages come from the server as strings and are shown with a "%" suffix. The two
        // lines below show the localized vote label and the voted value.
        betViewHolder.tvForVoteIbt.setText(betData.getVoteData()
                .getVotedFor().concat("%"));
        betViewHolder.tvForVoteIbt.setTextColor(colorForVote);
        betViewHolder.ivAgainstVoteIbt.setImageResource(iconAgainstVote);
        betViewHolder.ivAgainstVoteIbt.setColorFilter(colorAgainstVote);
        betViewHolder.tvAgainstVoteIbt.setText(betData.getVoteData()
                .getVotedAgainst().concat("%"));
        betViewHolder.tvAgainstVoteIbt.setTextColor(colorAgainstVote);
        betViewHolder.tvIsVotedVoteIbt.setText(context.getString(betData.getVoteData().
                getVotedResId()));
        betViewHolder.tvVotedVoteIbt.setText(betData.getVoteData().getVoted());
        // Vote listeners are attached only while the event is open. Each click re-checks isVoted,
        // so a bet accepts one vote. An unauthorized user is sent to sign in, and an authorized
        // one gets a progress dialog that voteForBetTask hides on every outcome.
        if (!isEventEnded) {
            betViewHolder.ivForVoteIbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!betData.getVoteData().isVoted()) {
                        if (RBApp.getGlobal().isAuthorized()) {
                            ((MainActivity) activity).showProgressBarDialog();
                            rbHandlerThread.postTask(voteForBetTask(new Handler(), betViewHolder,
                                    betData, VoteData.TYPE_FOR));
                        } else {
                            ((MainActivity) activity).startAuthorizationActivity(false,
                                    getString(R.string.text_message_vote_no_auth));
                        }
                    }
                }
            });
            betViewHolder.ivAgainstVoteIbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!betData.getVoteData().isVoted()) {
                        if (RBApp.getGlobal().isAuthorized()) {
                            ((MainActivity) activity).showProgressBarDialog();
                            rbHandlerThread.postTask(voteForBetTask(new Handler(), betViewHolder,
                                    betData, VoteData.TYPE_AGAINST));
                        } else {
                            ((MainActivity) activity).startAuthorizationActivity(false,
                                    getString(R.string.text_message_vote_no_auth));
                        }
                    }
                }
            });
        }
        betViewHolder.clIbt.requestLayout();
    }


    /**
     * Runs on the RBHandlerThread. It first blocks until both the insides and related-posts
     * callbacks have reported success, then makes synchronous requests for the tip and its
     * comments. Bets are requested only when the tip response has no error and carries data. The
     * fields of this Runnable carry the results into the UI post.
     */
    private Runnable getPostTask(final Handler handler) {
        return new Runnable() {
            AppModelData amdDetailTipData;
            AppModelData amdCommentsData;
            AppModelData amdBetData;

            @Override
            public void run() {
                waitGetInsides();
                waitGetRelatedPosts();
                String token = PreferenceManager.getInstance().getUserToken();
                amdDetailTipData = RequestManager
                        .createDetailTipData(token, idDetailTip);
                amdCommentsData = RequestManager.
                        createCommentsTipsData(token, idDetailTip);
                DetailTipData detailTipDataTmp = null;
                if (amdDetailTipData != null) {
                    detailTipDataTmp =
                            (DetailTipData) amdDetailTipData.getData();
                }
                if (amdDetailTipData != null) {
                    if (amdDetailTipData.getErrorJson() != null) {
                        amdBetData = null;
                    } else {
                        if (detailTipDataTmp != null) {
                            amdBetData = RequestManager.createBetData(token,
                                    detailTipDataTmp.getId());
                        }
                    }
                }
                // Cleared before the UI post so that a reload started while the post is pending
                // can queue a new task. A null UI handler means the thread was cancelled, so the
                // results are dropped.
                isPostTaskQueued = false;
                if (rbHandlerThread.getUiHandler() == null) return;
                rbHandlerThread.getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Error precedence: a null tip response means no connection, and a tip
                            // error means a server error. A missing or failed bets response also
                            // counts as a server error. That includes a tip response with no data,
                            // because bets were never requested then. Each error path hides the
                            // full-screen progress.
                            if (amdDetailTipData == null) {
                                setTypeError(Global.NO_INTERNET_ERROR);
                                selectState(getTypeError());
                                ((MainActivity) activity).hideProgressBarScreen();
                            } else
                                if (amdDetailTipData.getErrorJson() != null) {
                                    setTypeError(Global.SERVER_ERROR);
                                    selectState(getTypeError());
                                    ((MainActivity) activity).hideProgressBarScreen();
                                } else {
                                    detailTipData =
                                            (DetailTipData) amdDetailTipData.getData();
                                    if (amdCommentsData != null) {
                                        commentsData =
                                                (CommentsData) amdCommentsData.getData();
                                    }
                                    if (amdBetData == null) {
                                        setTypeError(Global.SERVER_ERROR);
                                        selectState(getTypeError());
                                        ((MainActivity) activity).hideProgressBarScreen();
                                    } else {
                                        if (amdBetData.getErrorJson() != null) {
                                            setTypeError(Global.SERVER_ERROR);
                                            selectState(getTypeError());
                                            ((MainActivity) activity).hideProgressBarScreen();
                                        } else {
                                            // Tabs are built before the header. The TabLayout's
                                            // internal strip is walked for the comments tab title:
                                            // child 0 is the strip, COMMENTS_TAB picks the tab
                                            // view, and its child 1 is the TextView. That TextView
                                            // is published globally and its count is the size of
                                            // the loaded comments list.
                                            List<BetData> betDataList = (List<BetData>) amdBetData.getData();
                                            createBetsTab(llBetsTabDff, betDataList);
                                            createTipTab(clTipTabDff, detailTipData);
                                            LinearLayout linearLayout = (LinearLayout) tlDff.getChildAt(0);
                                            LinearLayout commentTab =
                                                    (LinearLayout) linearLayout.getChildAt(COMMENTS_TAB);
                                            TextView tabCommentsTextView =
                                                    (TextView) commentTab.getChildAt(1);
                                            RBApp.getGlobal().setCommentsTextView(tabCommentsTextView);
                                            if (commentsData != null && commentsData.getList() != null) {
                                                tabCommentsTextView.setText(getString(R.string.name_tab_comments)
                                                        .concat(" ").concat(Integer.
                                                                toString(commentsData.getList().size())));
                                            } else {
                                                tabCommentsTextView.setText(getString(R.string.name_tab_comments)
                                                        .concat(" ").concat(Integer.
                                                                toString(0)));
                                            }
                                            createCommentsTab(clCommentsTabDff);
                                            createInsidesTab();
                                            // The tip picture is drawn with a gradient overlay
                                            // combined on top, and no picture leaves the view as
                                            // it is.
                                            if (detailTipData.getPicture() != null) {
                                                Glide.with(activity)
                                                        .load(detailTipData.getPicture())
                                                        .dontAnimate().fitCenter().into(
                                                        new ImageViewTarget<GlideDrawable>(
                                                                ivPictureDff) {
                                                            @Override
                                                            protected void setResource(GlideDrawable glideDrawable) {
                                                                Drawable drawable =
                                                                        RBUtil.combineDrawable(
                                                                                glideDrawable.getCurrent(),
                                                                                ContextCompat.getDrawable(
                                                                                        context,
                                                                                        R.drawable.gradient_detail_tip));
                                                                ivPictureDff.setImageDrawable(drawable);
                                                            }
                                                        }
                                                );
                                            }
                                            shareText = detailTipData.getUri();
                                            // The favorite star is hidden once the event has
                                            // ended. Otherwise its icon shows the tip's current
                                            // favorite state.
                                            if (detailTipData.isEventEnded()) {
                                                ibFavDff.setVisibility(View.GONE);
                                            } else {
                                                ibFavDff.setVisibility(View.VISIBLE);
                                                if (detailTipData.getInFavorites()) {
                                                    ibFavDff.setImageDrawable(
                                                            ContextCompat.getDrawable(
                                                                    context,
                                                                    R.drawable.ic_star_2));
                                                } else {
                                                    ibFavDff.setImageDrawable(
                                                            ContextCompat.getDrawable(
                                                                    context,
                                                                    R.drawable.ic_star_black));
                                                }
                                            }
                                            tvSourceDff.setText(detailTipData.getSource());
                                            tvTitleDff.setText(detailTipData.getTitle());
                                            // The play button appears only when the tip has a
                                            // video. Its click uses the id extracted by the
                                            // YouTube helper together with the availability flag.
                                            // The static VIDEO_ID is taken separately from the
                                            // URL's "v" parameter.
                                            if (TextUtils.isEmpty(detailTipData.getVideo())) {
                                                ibPlayDff.setVisibility(View.GONE);
                                            } else {
                                                String video = detailTipData.getVideo();
                                                Uri uri = Uri.parse(video);
                                                VIDEO_ID = uri.getQueryParameter("v");
                                                ibPlayDff.setVisibility(View.VISIBLE);
                                            }
                                            final String videoId = RBUtil.YouTubeHelper.getInstance().
                                                    extractVideoIdFromUrl(detailTipData.getVideo());
                                            final boolean videoAvailable = detailTipData.getVideoAvailable();
                                            ibPlayDff.setOnClickListener(
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ((MainActivity)activity).startYoutubeActivity(videoId, videoAvailable);
                                                        }
                                                    }
                                            );
                                            // Initials are shown first and the avatar stays
                                            // invisible. The avatar replaces them only when Glide
                                            // delivers the image. On failure, or when the avatar
                                            // is null or empty, the initials remain. Both listener
                                            // methods return false, so Glide still applies the
                                            // resource or error itself.
                                            tvInitialDff.setText(detailTipData.getInitials());
                                            civAvatarDff.setVisibility(View.INVISIBLE);
                                            tvInitialDff.setVisibility(View.VISIBLE);
                                            if (detailTipData.getAvatar() != null && !detailTipData.getAvatar().equals("")) {
                                                Glide.with(context).
                                                        load(detailTipData.getAvatar())
                                                        .dontAnimate().fitCenter().listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                        civAvatarDff.setVisibility(View.VISIBLE);
                                                        tvInitialDff.setVisibility(View.INVISIBLE);
                                                        return false;
                                                    }
                                                }).into(civAvatarDff);
                                            }
                                            final Integer authorId = detailTipData.getAuthorId();
                                            final String authorFullname = detailTipData.getAuthorFullname();
                                            View.OnClickListener onClickListenerForProfile = new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    MainActivity activityInt = ((MainActivity) activity);
                                                    activityInt.createTipsterProfileFragment(authorId, authorFullname, false,
                                                            activityInt.getCurrentFragment());
                                                }
                                            };
                                            // On the viewer's own tip the subscription control is
                                            // hidden and the name does not link to a profile. For
                                            // other authors the name, avatar and initials all open
                                            // the author's tipster profile.
                                            isMyProfile = isMyProfile(detailTipData.getAuthorId());
                                            if (isMyProfile) {
                                                flSubscriptionDff.setVisibility(View.INVISIBLE);
                                                flSubscriptionDff.setClickable(false);
                                                tvFullnameDff.setOnClickListener(null);
                                            } else {
                                                flSubscriptionDff.setVisibility(View.VISIBLE);
                                                flSubscriptionDff.setClickable(true);
                                                tvFullnameDff.setOnClickListener(onClickListenerForProfile);
                                                civAvatarDff.setOnClickListener(onClickListenerForProfile);
                                                tvInitialDff.setOnClickListener(onClickListenerForProfile);
                                            }
                                            tvFullnameDff.setText(detailTipData.getAuthorFullname());
                                            tbSubscriptionDff.setChecked(detailTipData.getSubscriptionStatus());
                                            // The request asks for the opposite of the current
                                            // toggle state: a checked toggle sends 0 and an
                                            // unchecked one sends 1. The toggle changes only when
                                            // subscribeTask reports the server's resulting status.
                                            flSubscriptionDff.setOnClickListener(
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (RBApp.getGlobal().isAuthorized()) {
                                                                Integer state = 0;
                                                                if (tbSubscriptionDff.isChecked()) {
                                                                    state = 0;
                                                                    eventSubsLogAnalytics(false);
                                                                } else {
                                                                    state = 1;
                                                                    eventSubsLogAnalytics(true);
                                                                }
                                                                ((MainActivity) activity).showProgressBarDialog();
                                                                rbHandlerThread.postTask(subscribeTask(new Handler(),
                                                                        String.valueOf(authorId), state));
                                                            } else {
                                                                ((MainActivity) activity).startAuthorizationActivity(false,
                                                                        getString(R.string.text_message_subs_no_auth));
                                                            }
                                                        }
                                                    }
                                            );
                                            // Each select call hides the other three containers,
                                            // so the order matters. The bets tab is selected last
                                            // and is the one left visible.
                                            selectInsidesTab();
                                            selectCommentsTab();
                                            selectTipTab();
                                            selectBetsTab();
                                            eventScreenViewLogAnalytics();
                                            ((MainActivity) activity).hideProgressBarScreen();
                                        }
                                    }
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((MainActivity) activity).hideProgressBarScreen();
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());
                        }
                    }
                });
            }
        };
    }

    /**
     * Returns false for a signed-in user only when the ids differ, and always false for a guest.
     * The global current-user id is compared by int value.
     */
    private boolean isMyProfile(int id) {
        if (!RBApp.getGlobal().isAuthorized()) {
            return false;
        } else {
            int idMyProfile = RBApp.getGlobal().getCurrentUserInfoModel().getId().intValue();
            return (idMyProfile == id);
        }
    }

    /**
     * Editing is allowed only on the viewer's own tip when moderation status is 2, or status is 1
     * and the event has not ended. For example, status 1 with an ended event gives false, and
     * status 2 gives true whether or not the event ended. A null status or ended flag gives false.
     */
    private boolean isUpdateTip() {
        if (!isMyProfile) return false;
        if (detailTipData != null) {
            if (detailTipData.getModerationStatus() != null) {
                if (detailTipData.isEventEnded() != null) {
                    boolean isRejectedTip = detailTipData.getModerationStatus() == 2;
                    boolean isOnModerationTip = detailTipData.getModerationStatus() == 1;
                    boolean isEventEndedTip = detailTipData.isEventEnded();
                    return (isMyProfile && (isRejectedTip || (isOnModerationTip && !isEventEndedTip)));
                }
            }
        }
        return false;
    }

    /**
     * The edit button also requires API 21 or above, so on older devices it stays hidden even for
     * an editable tip.
     */
    private void isEnabledButtonUpdateTip() {
        boolean isEnabledButton = (Build.VERSION.SDK_INT >= 21 && isUpdateTip());

        if (isEnabledButton) {
            ibUpdateTipDff.setVisibility(View.VISIBLE);
        } else {
            ibUpdateTipDff.setVisibility(View.GONE);
        }
    }

    private Runnable voteRate() {
        return null;
    }


    /**
     * Sends the vote synchronously on the worker thread and posts the outcome to finalHandler,
     * which the caller creates on the UI thread. A null result shows the no-internet dialog, and
     * an error or any exception shows the server-error dialog. The progress dialog is hidden on
     * every path.
     */
    private Runnable voteForBetTask(final Handler finalHandler,
                                    final BetViewHolder betViewHolder,
                                    final BetData betData,
                                    final Integer typeVoteClick) {
        return new Runnable() {
            AppModelData amdVoteData;

            @Override
            public void run() {
                amdVoteData = RequestManager.createVoteData(
                        PreferenceManager.getInstance().getUserToken(), betData.getId(), typeVoteClick);
                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (amdVoteData == null) {
                                ((MainActivity) activity).hideProgressBarDialog();
                                ((MainActivity) activity).showErrorNoInternetDialog();
                            } else if (amdVoteData.getErrorJson() != null) {
                                ((MainActivity) activity).hideProgressBarDialog();
                                ((MainActivity) activity).showErrorServerDialog();
                            } else {
                                // The returned vote data is stamped with the type the user clicked
                                // before it replaces the bet's data. tuneVoteBlock then repaints
                                // the same row as voted.
                                VoteData voteDataTmp = (VoteData) amdVoteData.getData();
                                voteDataTmp.setVotedType(typeVoteClick);
                                betData.setVoteData(voteDataTmp);
                                tuneVoteBlock(betData, betViewHolder);
                                ((MainActivity) activity).hideProgressBarDialog();
                            }
                        } catch (Exception ex) {
                            ((MainActivity) activity).hideProgressBarDialog();
                            ((MainActivity) activity).showErrorServerDialog();
                        }

                    }
                });

            }
        };
    }

    /**
     * Sends the subscribe or unsubscribe request on the worker thread and posts the result to the
     * given UI-thread handler. The outcome handling mirrors voteForBetTask.
     */
    private Runnable subscribeTask(final Handler handler, final String id, final Integer set) {
        return new Runnable() {
            AppModelData amdUserSubscribeData;

            @Override
            public void run() {
                String token = PreferenceManager.getInstance().getUserToken();
                amdUserSubscribeData = RequestManager.createUserSubscribeData(token, id, set);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (amdUserSubscribeData == null) {
                                ((MainActivity) activity).hideProgressBarDialog();
                                ((MainActivity) activity).showErrorNoInternetDialog();
                            } else if (amdUserSubscribeData.getErrorJson() != null) {
                                ((MainActivity) activity).hideProgressBarDialog();
                                ((MainActivity) activity).showErrorServerDialog();
                            } else {
                                UserSubscribeData userSubscribeData =
                                        (UserSubscribeData) amdUserSubscribeData.getData();
                                // setChecked fires the toggle's change listener when the state
                                // differs, and that listener restyles the toggle. The global flag
                                // tells other screens that subscriptions changed.
                                tbSubscriptionDff.setChecked((userSubscribeData.getSubscriptionStatus()));
                                if (RBApp.getGlobal().isAuthorized()) {
                                    RBApp.getGlobal().yesSubscriptionChanged();
                                }
                                ((MainActivity) activity).hideProgressBarDialog();
                            }
                        } catch (Exception ex) {
                            ((MainActivity) activity).hideProgressBarDialog();
                            ((MainActivity) activity).showErrorServerDialog();
                        }

                    }
                });

            }
        };
    }

    /**
     * NONE_ERROR gives the normal layout. Any other value gives the error screen with a message
     * for that error type.
     */
    private void selectState(int typeError) {
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    /**
     * The fragment draws its own toolbar, so the activity's action bar is hidden and the drawer
     * locked. The error screen is hidden and the share button and tab bar shown.
     */
    private void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(false);
        ((MainActivity) activity).showActionBar(false);
        ((MainActivity) activity).setDrawerLock(true);
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
        clToolBarDff.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        ibBackDff.setColorFilter(ContextCompat.getColor(context, R.color.colorRBBlack), PorterDuff.Mode.SRC_ATOP);
        ibShareDff.setVisibility(View.VISIBLE);
        ConstraintLayout clTlDff = clInnerDff.findViewById(R.id.clTlDff);
        clTlDff.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps in the activity toolbar, titled with the tip title from the arguments and styled white
     * with black text and icon. The fragment's own toolbar and tab bar are hidden. Only the
     * no-internet and server errors have messages, and any other value leaves the text unchanged.
     */
    private void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).getToolbar().setTitle(titleDetailTip);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).setDisplayShowHome(true);
        clErrorScreen.setVisibility(View.VISIBLE);
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().
                getInteger(R.integer.toolbar_normal_size_rb));
        clToolBarDff.setVisibility(View.GONE);
        ConstraintLayout clTlDff = clInnerDff.findViewById(R.id.clTlDff);
        clTlDff.setVisibility(View.GONE);
        TextView tvTextError = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextError.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextError.setText(getString(R.string.text_error_server));
        }
        Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        // The retry button asks the activity to rebuild the current fragment. It also clears the
        // retained view and the error state and sets isUpdate, so the rebuilt view is inflated
        // fresh and loads everything again.
        bUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                DetailTipFragment.this.view = null;
                DetailTipFragment.this.setTypeError(Global.NONE_ERROR);
            }
        });
    }


    public int getTypeError() {
        return typeError;
    }

    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    //***************************InsidePosts*****************************

    public void getInsides() {
        // Called from onViewCreated in parallel with the worker task. Retrofit delivers these
        // callbacks on the main thread, and isAdded stops a detached fragment from touching its
        // views.
        Call<List<Inside>> call = RBApp.getGlobal().getApi().getInsidePosts(null, idDetailTip, null);
        call.enqueue(new Callback<List<Inside>>() {
            @Override
            public void onResponse(@NonNull Call<List<Inside>> call,
                                   @NonNull Response<List<Inside>> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        insides = response.body();
                        // A non-empty list shows the insides on white, and an empty list shows the
                        // stub text on the stub background. Either way the adapter gets the list
                        // and the error state is cleared.
                        if (insides.size() > 0) {
                            rvInsidesTabDff.setVisibility(View.VISIBLE);
                            tvInsidesTabDff.setVisibility(View.GONE);
                            clInnerDff.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.colorRBWhite));
                            clInsidesTabDff.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.colorRBWhite));
                        } else {
                            clInnerDff.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.colorStubBackground));
                            clInsidesTabDff.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.colorStubBackground));
                            clInsidesTabDff.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.colorStubBackground));
                            rvInsidesTabDff.setVisibility(View.GONE);
                            tvInsidesTabDff.setVisibility(View.VISIBLE);
                        }
                        insidesAdapter.setInsideDataList(insides);
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                        // The related-posts call starts only after the insides succeed, and the
                        // worker is released only after that. Only the success branch sets the
                        // flag, so after an error or failure the worker keeps waiting in
                        // waitGetInsides.
                        getRelatedTips();
                        notifyGetInsides();
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity) activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Inside>> call,
                                   @NonNull Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }

    //***************************Favorites*****************************

    private void addToFavorites(final DetailTipData detailTipData, final ImageView ibFavDff) {
        // The local favorite flag, the icon and the global favorites set change only on a
        // successful response.
        String token = PreferenceManager.getInstance().getUserToken();
        // The user's stored token is turned into a bearer header for the favorites endpoint.
        String bearerToken = RequestManager.getBearerToken(token);
        Call<SuccessData> call = RBApp.getGlobal().getApi().
                addPostToFavorites(bearerToken, detailTipData.getId());
        call.enqueue(new Callback<SuccessData>() {
            @Override
            public void onResponse(@NonNull Call<SuccessData> call,
                                   @NonNull Response<SuccessData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess()) {
                        detailTipData.setInFavorites(true);
                        RBApp.getGlobal().addToFavorites(detailTipData.getId());
                        ibFavDff.setImageDrawable(ContextCompat.getDrawable(context,
                                R.drawable.ic_star_2));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuccessData> call,
                                  @NonNull Throwable t) {

            }
        });
    }

    /**
     * Mirrors addToFavorites. The id is removed from the global favorites set only if present, and
     * failures leave both the flag and the icon unchanged.
     */
    private void removeFromFavorites(final DetailTipData detailTipData, final ImageView ibFavDff) {
        String token = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(token);
        Call<SuccessData> call = RBApp.getGlobal().getApi().
                removePostFromFavorites(bearerToken, detailTipData.getId());
        call.enqueue(new Callback<SuccessData>() {
            @Override
            public void onResponse(@NonNull Call<SuccessData> call,
                                   @NonNull Response<SuccessData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess()) {
                        detailTipData.setInFavorites(false);
                        if (RBApp.getGlobal().getFavoriteIds().contains(detailTipData.getId())) {
                            RBApp.getGlobal().removeFromFavorites(detailTipData.getId());
                        }
                        ibFavDff.setImageDrawable(ContextCompat.getDrawable(context,
                                R.drawable.ic_star_black));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuccessData> call,
                                  @NonNull Throwable t) {

            }
        });
    }

    /**
     * Runs on the worker thread. The loop re-checks the flag after every wake-up because spurious
     * wake-ups happen, and the related-posts notify uses the same monitor. Once set, neither flag
     * is reset for this instance, so later tasks pass straight through.
     */
    private void waitGetInsides() {
        while (!isGetInsides) RBApp.getGlobal().waitOnMonitor();
    }

    /**
     * The flag is set before notifying so that a woken waiter sees it true and leaves the loop.
     */
    private void notifyGetInsides() {
        isGetInsides = true;
        RBApp.getGlobal().notifyOnMonitor();
    }

    /**
     * Threads comments: each top-level comment (parent 0) is followed by its direct replies, and
     * each reply is followed by its own replies in a later pass. For A(id 1, parent 0), B(2, 1),
     * D(4, 1) and C(3, 2), the pass for A adds A, B and D, and the pass for B then adds C, giving
     * A, B, D, C. Replies whose parent is absent are not included.
     */
    private List<CommentsListData> sortList(List<CommentsListData> unsortList) {
        List<CommentsListData> sortList = new ArrayList<>();
        for (int i = 0, count = unsortList.size(); i < count; ++i) {
            int parent = unsortList.get(i).getParent();
            int id = 0;
            if (parent == 0) {
                sortList.add(unsortList.get(i));
                id = unsortList.get(i).getId();
            } else {
                id = unsortList.get(i).getId();
            }
            for (int j = 0; j < count; j++) {
                if (unsortList.get(j).getParent() == id) {
                    sortList.add(unsortList.get(j));
                }
            }
        }
        return sortList;
    }

    /**
     * Runs only after the insides call succeeds. The adapter is cleared, filled and attached, the
     * error state is cleared, and the section is hidden when no related posts come back.
     */
    private void getRelatedTips() {
        String token = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(token);
        Call<List<Post>> call = RBApp.getGlobal().getApi().
                getRelatedPosts(bearerToken, idDetailTip);
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(@NonNull Call<List<Post>> call,
                                   @NonNull Response<List<Post>> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        final List<Post> postsTmp = response.body();
                        tipsPreviewAdapter.clear();
                        tipsPreviewAdapter.setPostList(postsTmp);
                        rvTipsDff.setAdapter(tipsPreviewAdapter);
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                        if (tipsPreviewAdapter.isEmpty()) {
                            clRelatedTipsDff.setVisibility(View.GONE);
                        } else {
                            clRelatedTipsDff.setVisibility(View.VISIBLE);
                        }
                        // This releases the second wait in the worker, and only the success branch
                        // reaches it.
                        notifyGetRelatedPosts();
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity) activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Post>> call,
                                  @NonNull Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Same loop as waitGetInsides, for the related-posts flag. It is re-checked after each wake-up
     * of the shared monitor.
     */
    private void waitGetRelatedPosts() {
        while (!isGetRelatedPosts) RBApp.getGlobal().waitOnMonitor();
    }

    private void notifyGetRelatedPosts() {
        isGetRelatedPosts = true;
        RBApp.getGlobal().notifyOnMonitor();
    }

    /**
     * Asks the global tips adapter to refresh its favorite markers, so a change made on this
     * screen appears in the list after going back.
     */
    private void updateFavorites() {
        RBApp.getGlobal().getTipsAdapter().updateTipFavorites();
    }

    /**
     * Holds the views of one inflated bet row. It is static so it keeps no reference to the
     * fragment, and the vote click listeners reuse it to repaint the row.
     */
    private static class BetViewHolder {

        public ConstraintLayout clIbt;
        public TextView tvTypeIbt;
        public LinearLayout llEventsIbt;
        public TextView tvTitleFactorTotalIbt;
        public TextView tvFactorTotalIbt;
        public ImageView ivDivBookmakerIbt;
        public TextView tvTitleBookmakerIbt;
        public ImageView ivLogoBookmakerIbt;
        public Button bRepeatBetIbt;
        public CardView cvRepeatBetIbt;
        public ConstraintLayout clVoteIbt;
        public ImageView ivForVoteIbt;
        public TextView tvForVoteIbt;
        public ImageView ivAgainstVoteIbt;
        public TextView tvAgainstVoteIbt;
        public TextView tvIsVotedVoteIbt;
        public TextView tvVotedVoteIbt;

        public BetViewHolder(View view) {
            clIbt = view.findViewById(R.id.clIbt);
            tvTypeIbt = view.findViewById(R.id.tvTypeIbt);
            llEventsIbt = view.findViewById(R.id.llEventsIbt);
            tvTitleFactorTotalIbt = view.findViewById(R.id.tvTitleFactorTotalIbt);
            tvFactorTotalIbt = view.findViewById(R.id.tvFactorTotalIbt);
            ivDivBookmakerIbt = view.findViewById(R.id.ivDivBookmakerIbt);
            tvTitleBookmakerIbt = view.findViewById(R.id.tvTitleBookmakerIbt);
            ivLogoBookmakerIbt = view.findViewById(R.id.ivLogoBookmakerIbt);
            bRepeatBetIbt = view.findViewById(R.id.bRepeatBetIbt);
            cvRepeatBetIbt = view.findViewById(R.id.cvRepeatBetIbt);
            clVoteIbt = view.findViewById(R.id.clVoteIbt);
            ivForVoteIbt = view.findViewById(R.id.ivForVoteIbt);
            tvForVoteIbt = view.findViewById(R.id.tvForVoteIbt);
            ivAgainstVoteIbt = view.findViewById(R.id.ivAgainstVoteIbt);
            tvAgainstVoteIbt = view.findViewById(R.id.tvAgainstVoteIbt);
            tvIsVotedVoteIbt = view.findViewById(R.id.tvIsVotedVoteIbt);
            tvVotedVoteIbt = view.findViewById(R.id.tvVotedVoteIbt);
        }
    }

    /**
     * Holds the views of one event row inside a bet. It is filled once per event while
     * createBetsTab builds the bet.
     */
    private static class EventsBetViewHolder {
        public ConstraintLayout clIeb;
        public ImageView ivStatusIeb;
        public TextView tvNumberIeb;
        public TextView tvDateIeb;
        public TextView tvEventIeb;
        public TextView tvTypeIeb;
        public TextView tvBetIeb;
        public TextView tvFactorIeb;

        public EventsBetViewHolder(View view) {
            clIeb = view.findViewById(R.id.clIeb);
            ivStatusIeb = view.findViewById(R.id.ivStatusIeb);
            tvNumberIeb = view.findViewById(R.id.tvNumberIeb);
            tvDateIeb = view.findViewById(R.id.tvDateIeb);
            tvEventIeb = view.findViewById(R.id.tvEventIeb);
            tvTypeIeb = view.findViewById(R.id.tvTypeIeb);
            tvBetIeb = view.findViewById(R.id.tvBetIeb);
            tvFactorIeb = view.findViewById(R.id.tvFactorIeb);
        }
    }

}
