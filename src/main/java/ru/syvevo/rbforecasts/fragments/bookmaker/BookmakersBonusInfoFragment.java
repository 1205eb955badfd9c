/*
 * Shows one bookmaker bonus as a detail screen and previews its newest comment thread, hosted by
 * either MainActivity or BookmakersActivity, with every host call branching on instanceof between
 * the two. When a fresh view is inflated and isUpdate is set, onViewCreated binds the widgets and
 * calls getCurrentBookmakerInfo. On success that call chains getLastComment, whose success calls
 * setData; setData fills the views, builds the comment block through initCommentBlock and hides
 * the host's progress screen. typeError records the last load outcome, and selectState applies it
 * both after each response and again in onStart. The cached view, isUpdate and isViewCreated
 * together decide whether a return to this fragment reloads the data or just reuses the existing
 * screen.
 */
package ru.syvevo.rbforecasts.fragments.bookmaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getbookmakersbonus.BookmakersBonusInfo;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsList;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsModel;
import ru.syvevo.rbforecasts.models.requests.getcomments.Likes;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * information about the bonuses of the bookmaker
 */
public class BookmakersBonusInfoFragment extends Fragment implements RBFragmentStylize {

    /**
     * Number of description lines shown while collapsed; the expand toggle only reacts when the
     * text wraps to more lines than this.
     */
    private static final int COUNT_VISIBLE_LINES_DESC = 5;

    /**
     * Collapsed/expanded state of the description, stored as the content description of
     * llContentFbi rather than in a field, and compared as strings in the click handler.
     */
    private static final String STATE_MORE_DESC = "more";
    private static final String STATE_LESS_DESC = "less";

    public static final int REQUEST_CODE = 1896;
    /**
     * Outcome of the last load; onStart passes it to selectState, so an error screen survives the
     * fragment being stopped and started again.
     */
    private int typeError = Global.NONE_ERROR;
    private ConstraintLayout clErrorScreen;
    private ImageView ivPictureFbi;
    private ImageButton ibBackFbi;
    private ImageButton ibShareFbi;
    private TextView tvTypeFbi;
    private TextView tvTitleFbi;
    private ImageView ivLogoFbi;
    private LinearLayout llContentFbi;
    private FrameLayout flTextFbi;
    private TextView tvContentFbi;
    private ImageView ivIconPromoFbi;
    private ImageView ivExclusiveFbi;
    private ToggleButton tbBonusFbi;
    private FrameLayout flTransparency70Fbi;
    private FrameLayout flShuttleFbi;
    private ImageView ivShuttleFbi;

    private Context context;
    private AppCompatActivity activity;
    /**
     * Inflated root kept across onCreateView calls because the instance is retained; setting it to
     * null is how onActivityResult and the retry button force a fresh inflation and reload.
     */
    private View view;
    private CardView cvCommentsFbi;
    private ConstraintLayout clCommentsFbi;
    private LinearLayout llCommentsFbi;
    private ConstraintLayout clCommentsStubFbi;
    private TextView tvTitleCommentsFbi;
    private CircleImageView civAvatarFbf;
    private TextView tvInitialFbf;
    private TextView tvFullNameFbf;
    private TextView tvWhenFbf;
    private TextView tvContentFbf;
    private ConstraintLayout clLikeFbf;
    private ImageView ivLikeFbf;
    private TextView tvLikeFbf;
    private ConstraintLayout clDislikeFbf;
    private ImageView ivDislikeFbf;
    private TextView tvDislikeFbf;
    private ConstraintLayout clAllCommentsFbf;

    /**
     * Must be set through setBookmakerId before the view is created, because the bonus request,
     * the comments request and the add-comment and all-comments screens all use it.
     */
    private Integer bookmakerId;
    /**
     * Comment previewed in the comment block; null makes setData show the empty-comments stub
     * instead.
     */
    private CommentsList lastComment;
    private BookmakersBonusInfo bonusInfo;

    /**
     * True means the next onViewCreated that runs on a newly inflated view starts the network
     * load; it is cleared just before the request so the load starts once.
     */
    private boolean isUpdate;
    /**
     * True only when the last onCreateView inflated a new view; onViewCreated returns early when
     * the cached view was reused, so listeners are not rebound and nothing is reloaded.
     */
    private boolean isViewCreated;
    private List<CommentsList> commentsList;
    /**
     * Total from the comments response, shown after the comments title; it is only set on a
     * successful comments response, before initCommentBlock reads it.
     */
    private Integer totalComments;


    public void setBookmakerId(Integer bookmakerId) {
        this.bookmakerId = bookmakerId;
    }

    /**
     * This event is fired when the fragment is associated with the Activity
     *
     * @param context -- Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context for string and color lookups when no context is
        // given; activity is still cast from the parameter, so the host is expected to be an
        // AppCompatActivity.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the stored state on every start, so host chrome (action bar, drawer lock,
        // status bar) matches either the normal or the error layout after returning from another
        // screen.
        selectState(getTypeError());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the fields, including the cached view and loaded data,
        // alive across configuration changes, which is what makes the view reuse in onCreateView
        // possible.
        this.setRetainInstance(true);

        commentsList = new ArrayList<>();

        RBApp.getGlobal().setMonitor(new Object());
        // Guarantees that the first view this fragment creates triggers the load.
        isUpdate = true;
    }

    /**
     * The system calls this callback when it's time for the method to draw the UI for fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view when one exists, for example when this fragment comes back from
        // the back stack after the all-comments screen: view is non-null, isViewCreated becomes
        // false and onViewCreated skips both binding and reloading.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_boonus_bookmakers_info,
                    container, false);

            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }


        return view;
    }

    /**
     * Event is called after onCreateView
     *
     * @param view               -- View
     * @param savedInstanceState -- object of Bundle
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips everything below for a reused view, since its widgets and listeners are already
        // bound and its data is already shown.
        if (!isViewCreated) {
            return;
        }


        // Shows the host's progress screen while the two chained requests run; setData or an error
        // branch hides it again.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).showProgressBarScreen();
        }

        ivPictureFbi = view.findViewById(R.id.ivPictureFbi);
        ibBackFbi = view.findViewById(R.id.ibBackFbi);
        ibShareFbi = view.findViewById(R.id.ibShareFbi);

        ivExclusiveFbi = view.findViewById(R.id.ivExclusiveFbi);
        ivIconPromoFbi = view.findViewById(R.id.ivIconPromoFbi);
        tvTypeFbi = view.findViewById(R.id.tvTypeFbi);
        tvTitleFbi = view.findViewById(R.id.tvTitleFbi);

        ivLogoFbi = view.findViewById(R.id.ivLogoFbi);
        llContentFbi = view.findViewById(R.id.llContentFbi);
        // Starts in the collapsed state so the first tap on the description expands it.
        llContentFbi.setContentDescription(STATE_LESS_DESC);
        flTextFbi = view.findViewById(R.id.flTextFbi);
        tvContentFbi = view.findViewById(R.id.tvContentFbi);
        flTransparency70Fbi = view.findViewById(R.id.flTransparency70Fbi);
        flShuttleFbi = view.findViewById(R.id.flShuttleFbi);
        ivShuttleFbi = view.findViewById(R.id.ivShuttleFbi);
        llContentFbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only when the text wraps past the limit; for example with 8 lines, the
                // first tap sets max lines to 8, hides the fade overlay and shows the collapse
                // arrow, and the next tap returns to 5 lines with the overlay and expand arrow.
                // With 5 or fewer lines taps do nothing.
                if (tvContentFbi.getLineCount() > COUNT_VISIBLE_LINES_DESC) {
                    if (llContentFbi.getContentDescription().toString().equals(STATE_LESS_DESC)) {
                        llContentFbi.setContentDescription(STATE_MORE_DESC);
                        tvContentFbi.setMaxLines(tvContentFbi.getLineCount());
                        flTransparency70Fbi.setVisibility(View.GONE);
                        flShuttleFbi.setVisibility(View.VISIBLE);
                        ivShuttleFbi.setImageResource(R.drawable.ic_expand_less);
                    } else if (llContentFbi.getContentDescription().toString().equals(STATE_MORE_DESC)) {
                        llContentFbi.setContentDescription(STATE_LESS_DESC);
                        tvContentFbi.setMaxLines(COUNT_VISIBLE_LINES_DESC);
                        flTransparency70Fbi.setVisibility(View.VISIBLE);
                        flShuttleFbi.setVisibility(View.VISIBLE);
                        ivShuttleFbi.setImageResource(R.drawable.ic_expand_more);
                    }
                }

            }
        });

        tbBonusFbi = view.findViewById(R.id.tbBonusFbi);

        clCommentsFbi = view.findViewById(R.id.clCommentsFbi);
        llCommentsFbi = view.findViewById(R.id.llCommentsFbi);

        clCommentsStubFbi = view.findViewById(R.id.clCommentsStubFbi);
        Button bLeaveCommentsFbi = view.findViewById(R.id.bLeaveCommentsFbi);
        bLeaveCommentsFbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-in users go to the add-comment screen, with this fragment passed as the
                // caller and a flag set for returning to reviews; others are sent to authorization
                // with an explanatory message.
                if (RBApp.getGlobal().isAuthorized()) {
                    RBApp.getGlobal().setBackToReviewsPage(true);
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).createAddCommentFragment(0, bookmakerId, BookmakersBonusInfoFragment.this);
                    } else {
                        ((BookmakersActivity) activity).createAddCommentFragment(0, bookmakerId, BookmakersBonusInfoFragment.this);
                    }
                } else {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    } else {
                        ((BookmakersActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    }
                }
            }
        });

        tvTitleCommentsFbi = view.findViewById(R.id.tvTitleCommentsFbi);

        civAvatarFbf = view.findViewById(R.id.civAvatarFbf);
        tvInitialFbf = view.findViewById(R.id.tvInitialFbf);
        tvFullNameFbf = view.findViewById(R.id.tvFullNameFbf);
        tvWhenFbf = view.findViewById(R.id.tvWhenFbf);
        tvContentFbf = view.findViewById(R.id.tvContentFbf);

        clLikeFbf = view.findViewById(R.id.clLikeFbf);
        ivLikeFbf = view.findViewById(R.id.ivLikeFbf);
        tvLikeFbf = view.findViewById(R.id.tvLikeFbf);
        clDislikeFbf = view.findViewById(R.id.clDislikeFbf);
        ivDislikeFbf = view.findViewById(R.id.ivDislikeFbf);
        tvDislikeFbf = view.findViewById(R.id.tvDislikeFbf);

        clAllCommentsFbf = view.findViewById(R.id.clAllCommentsFbf);

        clAllCommentsFbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full comment list for the same "bonuses" category that getLastComment
                // requests, so the preview and the full list show the same thread.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).createBookmakerReviewCommentsFragment("bonuses", bookmakerId, BookmakersBonusInfoFragment.this);
                } else {
                    ((BookmakersActivity) activity).createBookmakerReviewCommentsFragment("bonuses", bookmakerId, BookmakersBonusInfoFragment.this);
                }
            }
        });

        ibBackFbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // The host's progress screen is requested a second time here, after all views are bound.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).showProgressBarScreen();
        }

        // Loads only when a fresh view was inflated and a reload is pending; the flag is cleared
        // first so a later onViewCreated on the same data does not repeat the request.
        if (isUpdate) {
            isUpdate = false;
            getCurrentBookmakerInfo();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        eventViewScreenLogAnalytics();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppCompatActivity activity = this.activity;
        // A successful result from another screen, such as authorization or adding a comment,
        // discards the cached view and marks the data stale, so the next onCreateView inflates a
        // new view and both requests run again.
        if (resultCode == activity.RESULT_OK) {
            view = null;
            isUpdate = true;
        }
    }


    @Override
    public void eventViewScreenLogAnalytics() {
        //this view screen not logged
    }

    @Override
    public void selectState(int typeError) {
        // Global.NONE_ERROR selects the normal layout; any other code is handed to the error
        // layout, which shows a specific message only for the known codes.
        if (typeError == Global.NONE_ERROR) { // if typeError == 0 not error
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        // The detail layout draws its own header, so the host hides its action bar, locks the
        // drawer and stops fitting the coordinator to system windows.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity) activity).setCoordinatorFitsSystemWindows(false);
            ((MainActivity) activity).showActionBar(false);
            ((MainActivity) activity).setDrawerLock(true);

        } else {
            ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(false);
            ((BookmakersActivity) activity).showActionBar(false);
            ((BookmakersActivity) activity).setDrawerLock(true);
        }

        // Hides the error overlay left over from an earlier failed load, so a successful retry
        // reveals the content.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void adjustErrorState(int typeError) {
        // Unlike the normal state, the host shows its action bar with an empty title and home
        // display enabled, so the user can leave the error screen.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((MainActivity) activity).showActionBar(true);
            ((MainActivity) activity).getToolbar().setTitle(null);
            ((MainActivity) activity).getToolbar().setSubtitle(null);
            ((MainActivity) activity).setDrawerLock(true);
            ((MainActivity) activity).setDisplayShowHome(true);

        } else {
            ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((BookmakersActivity) activity).showActionBar(true);
            ((BookmakersActivity) activity).getToolbar().setTitle(null);
            ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
            ((BookmakersActivity) activity).setDrawerLock(true);
            ((BookmakersActivity) activity).setDisplayShowHome(true);
        }

        clErrorScreen.setVisibility(View.VISIBLE);

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only the offline and server codes change the message; any other code keeps whatever text
        // the layout already has.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet)); // error offline
        }

        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server)); // error technical page

        }

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the host to refresh the current fragment, and it marks this one for rebuild
        // by dropping the cached view and setting isUpdate; typeError is reset so the next onStart
        // applies the normal layout while the load runs.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).updateCurrentFragment();
                } else {
                    ((BookmakersActivity) activity).updateCurrentFragment();
                }

                isUpdate = true;
                view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });

    }

    @Override
    public int getTypeError() {
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    public void onBackPressed() {
        // Leaves the screen by popping the fragment manager's back stack, which is also how the
        // in-layout back button works.
        getFragmentManager().popBackStack();
    }

    private void hideProgressBarScreen() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).hideProgressBarScreen();
        }
    }

    public void getCurrentBookmakerInfo() {
        // Asynchronous Retrofit call; its callbacks run after the fragment may have been detached,
        // hence the isAdded checks that drop late responses.
        RBApp.getGlobal().getApi().getCurrentBookmakerInfo(bookmakerId).enqueue(new Callback<BookmakersBonusInfo>() {
            @Override
            public void onResponse(Call<BookmakersBonusInfo> call, Response<BookmakersBonusInfo> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        // The body is kept in a field because setData runs only after the second
                        // request, getLastComment, completes.
                        bonusInfo = response.body();

                        // Chains the comments request; the progress screen stays visible until
                        // setData or a comments error hides it.
                        getLastComment();

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());

                    } else {
                        // A non-2xx response is shown as a server error and the progress screen is
                        // removed, since the chain stops here.
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        hideProgressBarScreen();
                    }
                }

            }

            @Override
            public void onFailure(Call<BookmakersBonusInfo> call, Throwable t) {
                // Transport failure, such as no connection or a timeout, is reported as the
                // offline error.
                if (isAdded()) {
                    hideProgressBarScreen();
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });

    }

    private void getLastComment() {
        // Sends the stored user token as a bearer header, so the server can include the current
        // user's own like state for each comment.
        String key = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(key);

        // Requests the comments of category "bonuses" for this bookmaker; the last two arguments
        // are sent as null.
        RBApp.getGlobal().getApi().getComments(bearerToken, bookmakerId, "bonuses",
                null, null).enqueue(new Callback<CommentsModel>() {
            @Override
            public void onResponse(Call<CommentsModel> call, Response<CommentsModel> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && (response.body() != null)) {
                        totalComments = response.body().getTotal();
                        // Reorders the flat server list so that replies follow the comment they
                        // answer before the first element is picked.
                        commentsList = sortCommentsList(response.body().getList());
                        if ((commentsList != null) && (!commentsList.isEmpty())) {
                            // After sorting, element 0 is the first top-level comment in server
                            // order whenever one exists. A reload that returns no comments clears
                            // lastComment, so the empty-comments stub is shown.
                            lastComment = commentsList.get(0);
                        } else {
                            lastComment = null;
                        }

                        // The screen is filled only here, after both responses, so a bonus that
                        // loaded still shows the error screen if the comments request fails.
                        setData(bonusInfo);

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());

                    } else {
                        // A failed or empty-bodied comments response becomes a server error even
                        // though the bonus data itself loaded.
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentsModel> call, Throwable t) {
                if (isAdded()) {
                    if (isAdded()) {
                        setTypeError(Global.NO_INTERNET_ERROR);
                        selectState(getTypeError());
                        hideProgressBarScreen();
                    }
                }
            }
        });

    }

    private void setData(final BookmakersBonusInfo bonusInfo) {

        // Images load through Glide only when a URL is present; otherwise the layout's default
        // image remains.
        if (bonusInfo.getPicture() != null) {
            Glide.with(context).load(bonusInfo.getPicture()).dontAnimate().fitCenter().into(ivPictureFbi);
        }

        if (bonusInfo.getBookmaker().getLogoForLight() != null) {
            Glide.with(context).load(bonusInfo.getBookmaker().getLogoForLight()).dontAnimate().fitCenter().into(ivLogoFbi);
        }

        tvTypeFbi.setText(bonusInfo.getType());
        tvTitleFbi.setText(bonusInfo.getTitle());
        // The raw bonus content is passed through RBUtil.getCorrectedBonusInfo before display, and
        // its line count drives the expand toggle.
        tvContentFbi.setText(RBUtil.getCorrectedBonusInfo(bonusInfo.getContent()));


        // The exclusive badge and promo icon are only ever made visible here; their hidden default
        // comes from the layout.
        if (bonusInfo.getIsExclusive()) {
            ivExclusiveFbi.setVisibility(View.VISIBLE);
        }

        if (bonusInfo.getPromocode() != null) {
            ivIconPromoFbi.setVisibility(View.VISIBLE);
        }

        // The share button is made clickable only once data exists, since its listener needs the
        // bonus URI.
        ibShareFbi.setClickable(true);
        ibShareFbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).shareText(bonusInfo.getUri());
                } else {
                    ((BookmakersActivity) activity).shareText(bonusInfo.getUri());
                }
            }
        });

        tbBonusFbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the referral link with ACTION_VIEW, leaving the choice of browser or app
                // to the system.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bonusInfo.getUriReferral())));
            }
        });


        // With a previewed comment the comment block replaces the stub; with none, the stub
        // invites the user to leave the first comment.
        if (lastComment != null) {

            initCommentBlock(lastComment);
            llCommentsFbi.setVisibility(View.VISIBLE);
            clCommentsStubFbi.setVisibility(View.GONE);

        } else {
            llCommentsFbi.setVisibility(View.GONE);
            clCommentsStubFbi.setVisibility(View.VISIBLE);
        }

        // Final step of a successful load chain, removing the progress screen shown in
        // onViewCreated.
        hideProgressBarScreen();
    }

    private void initCommentBlock(final CommentsList lastComment) {

        // Header text is the comments label, a space and the server total, for example a total of
        // 12 gives the label followed by " 12".
        tvTitleCommentsFbi.setText(getString(R.string.text_comments) + " " + totalComments.toString());

        tvFullNameFbf.setText(lastComment.getAuthor().getName());
        tvWhenFbf.setText(lastComment.getWhen());
        tvContentFbf.setText(lastComment.getContent());
        tvInitialFbf.setText(lastComment.getAuthor().getInitials());

        // Initials are shown by default and the avatar hidden; they swap only after an avatar
        // image actually loads, so a missing or failed avatar leaves the initials in place.
        tvInitialFbf.setVisibility(View.VISIBLE);
        civAvatarFbf.setVisibility(View.INVISIBLE);

        if ((lastComment.getAuthor().getAvatar().getFull() != null) &&
                (!lastComment.getAuthor().getAvatar().getFull().isEmpty())) {
            Glide.with(context)
                    .load(lastComment.getAuthor().getAvatar().getFull()).dontAnimate().fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry out its normal error handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            civAvatarFbf.setVisibility(View.VISIBLE);
                            tvInitialFbf.setVisibility(View.INVISIBLE);
                            // Returning false lets Glide still set the loaded image into
                            // civAvatarFbf after the visibility swap.
                            return false;
                        }
                    })
                    .into(civAvatarFbf);

        }

        // Name, initials and avatar each open the author's profile, casting context, which
        // onAttach set to the host activity.
        tvFullNameFbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity instanceof MainActivity) {
                    ((MainActivity) context).createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
                } else {
                    ((BookmakersActivity) context).createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
                }

            }
        });

        tvInitialFbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity instanceof MainActivity) {
                    ((MainActivity) context).createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
                } else {
                    ((BookmakersActivity) context).createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
                }
            }
        });

        civAvatarFbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity instanceof MainActivity) {
                    ((MainActivity) context).createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
                } else {
                    ((BookmakersActivity) context).createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
                }
            }
        });


        // Both rating icons start with a tag of 0.
        ivLikeFbf.setTag(new Integer(0));
        ivLikeFbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().isAuthorized()) {
                    // Signed-in users send the vote; the server's reply, not a local guess,
                    // decides the new counts and colors.
                    setFeedsRate("like", lastComment.getId(), tvLikeFbf, tvDislikeFbf, ivLikeFbf, ivDislikeFbf);
                } else {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) context).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                    } else {
                        ((BookmakersActivity) context).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                    }
                }
            }
        });

        ivDislikeFbf.setTag(new Integer(0));
        ivDislikeFbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().isAuthorized()) {
                    setFeedsRate("dislike", lastComment.getId(), tvLikeFbf, tvDislikeFbf, ivLikeFbf, ivDislikeFbf);
                } else {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                    } else {
                        ((BookmakersActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
                    }
                }
            }
        });

        // Initial rendering of counts and highlight from the comment's own likes data, using the
        // same routine that later applies server responses.
        showNewRate(tvLikeFbf, tvDislikeFbf, Integer.toString(lastComment.getLikes().getLike()),
                Integer.toString(lastComment.getLikes().getDislike()), ivLikeFbf, ivDislikeFbf,
                lastComment.getLikes().getUser_like());

    }


    private void setFeedsRate(final String action, Integer id, final TextView tvLike, final TextView tvDislike,
                              final ImageView ivLike, final ImageView ivDislike) {

        String key = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(key);

        // Posts the like or dislike action for the comment id with the user's bearer token; the
        // views to update are passed in so the callback can redraw them.
        RBApp.getGlobal().getApi().setCommentsRate(bearerToken, id, action).enqueue(new Callback<Likes>() {
            @Override
            public void onResponse(Call<Likes> call, Response<Likes> response) {
                // Only a successful response with a body updates the counts; failures leave the
                // current counts and colors unchanged.
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        Likes likes = response.body();
                        showNewRate(tvLike, tvDislike, likes.getLike().toString(),
                                likes.getDislike().toString(), ivLike, ivDislike,
                                likes.getUser_like());
                    }
                }

            }

            @Override
            public void onFailure(Call<Likes> call, Throwable t) {

            }
        });

    }

    /**
     * user_like must be non-null, because a switch on a String dereferences it and a null would
     * throw.
     */
    private void showNewRate(TextView tvLike, TextView tvDislike, String like, String dislike,
                             ImageView ivLike, ImageView ivDislike, String user_like) {
        tvLike.setText(like);
        tvDislike.setText(dislike);

        // "1" marks the user's like, so like turns green and dislike gray; "-1" marks a dislike,
        // so dislike turns red and like gray; any other value shows both gray.
        switch (user_like) {
            case "1":
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGreen),
                        PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1),
                        PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;

            case "-1":
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBRed1),
                        PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBRed1));
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1),
                        PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;

            default:
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1),
                        PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1),
                        PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
        }
    }

    /**
     * Builds a threaded order in O(n squared) time: each top-level comment (parent 0) is appended,
     * then every item whose parent is the current item's id. For example [A(id 1, parent 0), B(id
     * 2, parent 1), C(id 3, parent 0)] gives [A, B, C]. A reply that comes first in the list has
     * its own replies appended when the scan reaches it. The list must be non-null; an empty one
     * yields an empty result.
     */
    private List<CommentsList> sortCommentsList(List<CommentsList> transitionList) {
        List<CommentsList> sortingList = new ArrayList<>();

        int commentId;
        int totalItems = transitionList.size();
        for (int i = 0; i < totalItems; i++) {
            // Top-level items are appended themselves; replies are not, and are reached only
            // through the scan for their parent.
            if (transitionList.get(i).getParent() == 0) {
                sortingList.add(transitionList.get(i));
                commentId = transitionList.get(i).getId();
            } else {
                commentId = transitionList.get(i).getId();
            }

            // Scans the whole list for direct children of the current item, so replies appear
            // right after their parent in the result regardless of where they sat in the server
            // order.
            for (int j = 0; j < totalItems; j++) {
                if (transitionList.get(j).getParent() == commentId) {
                    sortingList.add(transitionList.get(j));
                }
            }
        }
        return sortingList;
    }

}
