/*
 * Shows a bookmaker's detail screen: a header picture and logo, a star rating, a list of pros,
 * characteristic bars, a description built from typed content blocks, and the newest feedback and
 * comment with like and dislike voting. Data comes from three Retrofit calls chained in order:
 * getReview, then getLastFeedback, then getLastComment. Only the last call's success runs
 * initData, which fills the blocks and hides the host's progress bar. Each failure switches the
 * screen to an error state through typeError and selectState. The instance and its inflated view
 * are retained, so isUpdate and the cached view decide whether a new layout is inflated and the
 * data fetched again. Every call to the host casts it to MainActivity when it is one, and
 * otherwise to BookmakersActivity.
 */
package ru.syvevo.rbforecasts.fragments.bookmaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.BookmakerCommentsAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.BookmakerFeedRate;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.BookmakerPreviewModel;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.Characteristic;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.Content;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsList;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsModel;
import ru.syvevo.rbforecasts.models.requests.getcomments.Likes;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.Feedback;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.FeedbacksModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakersReviewFragment extends Fragment
        implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Public request code for callers that start an activity for a result. onActivityResult here
     * checks only the result code and ignores the request code.
     */
    public static final int REQUEST_CODE = 2715;
    /**
     * Page number sent in getLastFeedback. Only the first feedback of that page is shown.
     */
    private static final int START_PAGE = 1;
    /**
     * Page size for the feedback request. The screen shows one feedback, and the total comes from
     * the response, not from this size.
     */
    private static final int PER_PAGE = 10;
    /**
     * Weight sum of every characteristic bar in setProgress. Math.ceil(5) is 5, so a value of 3
     * fills 3/5 of the bar.
     */
    private static final float MAX_CHARACTERISTIC = 5;
    /**
     * Marker stored as llDescBrf's content description while the description is collapsed.
     * descExpandListener compares against it to decide the next toggle.
     */
    private static final String STATE_LESS_DESC = "less";
    /**
     * Marker stored as llDescBrf's content description while the description is expanded.
     */
    private static final String STATE_MORE_DESC = "more";
    /**
     * Threshold on the number of content blocks, not on rendered text lines. The description
     * toggles only when the content list has more than 5 entries.
     */
    private static final int COUNT_VISIBLE_LINES_DESC = 5;

    /**
     * Host activity, cast from the attach context. Each navigation and chrome call branches on
     * whether it is a MainActivity.
     */
    private AppCompatActivity activity;
    private Context context;
    /**
     * Detail model from getReview. createInfoTab, initData, the share and site listeners, and
     * descExpandListener all read it, so they must run only after a successful getReview response.
     */
    private BookmakerPreviewModel previewModel;
    /**
     * Text passed to the share action. The share click replaces an empty value with a placeholder
     * string, and initData later overwrites it with the model's URI.
     */
    private String shareUri;
    private String titleBookmaker;
    /**
     * True only when onCreateView inflated a new layout. onViewCreated uses it to skip rebinding
     * views and listeners on a reused view.
     */
    private boolean isViewCreated;
    /**
     * Request flag read in onViewCreated: when true, it is cleared and getReview starts. It is set
     * in onCreate, on a fresh inflate, by the error screen's update button, and by
     * enableReloadAfterBack.
     */
    private boolean isUpdate;
    /**
     * Cached root view returned again by onCreateView while the instance is retained. Setting it
     * to null forces a fresh inflate and data load.
     */
    private View view;
    /**
     * Set by onBackPressed and reset in onCreateView. onStop hides the host's progress bar only
     * when this is true.
     */
    private boolean isOnBackPressed;
    /**
     * Id sent to every request and navigation call. It must be set through setBookmakerID before
     * onViewCreated triggers getReview.
     */
    private Integer bookmakerID;
    /**
     * Totals from the comments and feedback responses, shown in the block titles. Both must be
     * non-null by the time their block is filled, because toString is called on them.
     */
    private Integer totalComments, totalFeeds;
    private List<Feedback> feedbackList;
    private List<CommentsList> commentsList;
    /**
     * First feedback of the first page, or null when the page is empty. When null, initData shows
     * the feedback stub.
     */
    private Feedback lastFeedback;
    /**
     * First entry of the rebuilt comment list, or null when there are no comments. When null,
     * initData shows the comment stub.
     */
    private CommentsList lastComment;

    /**
     * Must be called before the fragment's view is created, since getReview reads the id in
     * onViewCreated.
     */
    public void setBookmakerID(Integer bookmakerID) {
        this.bookmakerID = bookmakerID;
    }

    /**
     * Used only as the host toolbar's title while the error screen is shown.
     */
    public void setTitleBookmaker(String titleBookmaker) {
        this.titleBookmaker = titleBookmaker;
    }

    /**
     * All views below are looked up once in onViewCreated when a new layout is inflated. They stay
     * bound while the cached view is reused.
     */
    private ImageView ivPictureBrf, ivLogoBrf,
            ivStarsBrf,//звезды рейтинга
            ivShuttleBrf;
    private TextView tvRateBrf,//текст оценки
            tvTitleFeedsBrf, tvStarRateFif, tvTitleCommentsBrf,//заголовки
            tvDescriptionStubBrf;//заглушка для описания букмекера
    private TextView tvFullNameCif, tvWhenCif, tvContentCif, tvInitialCif,//блок последнего комментария
            tvFullNameFif, tvWhenFif, tvContentFif, tvInitialFif;//блок последнего отзыва
    private CircleImageView civAvatarCif, civAvatarFif;
    private LinearLayout llProsBrf,//список преимуществ
            llCharacteristicBrf,//хар-ки
            llDescriptionTabBrf,//контейнер для описания
            llDescBrf,//непосредственно описание
            llCommentsBrf,//контейнер для комментария
            llFeedsBrf;//контейнер для отзыва
    private CardView cvFeedsBrf, cvCommentsBrf;
    private ConstraintLayout clToolBarBrf,//наш тулбар
            clDescriptionTabBrf,//родительский контейнер таба с описанием
            clFeedsStubBrf,//заглушка для отзывов
            clCommentsStubBrf,//заглушка для комментариев
            clFeedsStarsBrf,
            clFeedsBrf, clAllFeedsFif,//контейнер и кнопка с переходом к полному списку для отзыва
            clCommentsBrf, clAllCommentsCif,//контейнер для комментария
            clLikeCif, clDislikeCif, clLikeFif, clDislikeFif, clErrorScreen;
    private ImageButton ibBackBrf, ibShareBrf;//кнопки "назад" и "поделиться"
    private FrameLayout flTextBrf,
            flTransparency70Brf, flShuttleBrf;
    private ToggleButton tbGoToSiteBrf;//кнопка "перейти на сайт"
    private Button bGiveReviewsBrf;//кнопка "оставить отзыв"
    private RatingBar rbRateBrf, rbRatingFif;

    /**
     * Vote counters and icons of the feedback and comment items. They are handed to showNewRate
     * and to the rate requests, which recolor them.
     */
    private TextView tvLikeCif, tvDislikeCif, tvLikeFif, tvDislikeFif;
    private ImageView ivLikeCif, ivDislikeCif, ivLikeFif, ivDislikeFif;

    /**
     * Current screen state, reapplied by onStart and by every request callback through
     * selectState.
     */
    private int typeError = Global.NONE_ERROR;

    public BookmakersReviewFragment() {
    }

    /**
     * Stores both the context and the host activity. When the argument is null, the application
     * context is used, but the cast still reads the argument, so activity is null. A context that
     * is not an AppCompatActivity throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        activity = ((AppCompatActivity) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, its fields and the cached view across configuration changes, so
        // onCreate and this setup run only once per instance.
        setRetainInstance(true);
        feedbackList = new ArrayList<>();
        commentsList = new ArrayList<>();
        // Gives the global singleton a fresh monitor object each time this fragment is created.
        RBApp.getGlobal().setMonitor(new Object());
        // The first view creation after onCreate always fetches the data.
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // On a retained instance, a previously inflated view is returned as is, so its bound data
        // and listeners survive. A null view, as set by the update button or
        // enableReloadAfterBack, leads to a new layout and a new fetch.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bookmaker_review, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            // Tells onViewCreated that the returned view is already bound.
            isViewCreated = false;
        }
        // Clears the back flag each time the view is shown again, so onStop does not hide the
        // progress bar on an ordinary stop.
        isOnBackPressed = false;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view keeps its earlier bindings. Running the lookups again would add duplicate
        // rows to the pros, characteristic and description containers once the data is reloaded.
        if (!isViewCreated) {
            return;
        }
        ivPictureBrf = view.findViewById(R.id.ivPictureBrf);
        clToolBarBrf = view.findViewById(R.id.clToolBarBrf);
        ibBackBrf = view.findViewById(R.id.ibBackBrf);
        ibBackBrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ibShareBrf = view.findViewById(R.id.ibShareBrf);
        ibShareBrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the detail model has not loaded yet or has no URI, the placeholder text is
                // shared instead. createInfoTab later replaces this listener with one that shares
                // the model's URI directly.
                if (TextUtils.isEmpty(shareUri)) {
                    shareUri = getString(R.string.text_empty_share_text);
                }
                // Any host that is not a MainActivity is treated as a BookmakersActivity.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).shareText(shareUri);
                } else {
                    ((BookmakersActivity) activity).shareText(shareUri);
                }
            }
        });
        ivLogoBrf = view.findViewById(R.id.ivLogoBrf);
        ivStarsBrf = view.findViewById(R.id.ivStarsBrf);
        llProsBrf = view.findViewById(R.id.llProsBrf);
        clDescriptionTabBrf = view.findViewById(R.id.clDescriptionTabBrf);
        llCharacteristicBrf = view.findViewById(R.id.llCharacteristicBrf);
        llDescriptionTabBrf = view.findViewById(R.id.llDescriptionTabBrf);
        llDescBrf = view.findViewById(R.id.llDescBrf);
        // Both description containers start in the collapsed state, which descExpandListener reads
        // from llDescBrf.
        llDescriptionTabBrf.setContentDescription(STATE_LESS_DESC);
        llDescBrf.setContentDescription(STATE_LESS_DESC);
        flTextBrf = view.findViewById(R.id.flTextBrf);
        flTransparency70Brf = view.findViewById(R.id.flTransparency70Brf);
        flShuttleBrf = view.findViewById(R.id.flShuttleBrf);
        ivShuttleBrf = view.findViewById(R.id.ivShuttleBrf);
        tvDescriptionStubBrf = view.findViewById(R.id.tvDescriptionStubBrf);
        clFeedsStarsBrf = view.findViewById(R.id.clFeedsStarsBrf);
        rbRateBrf = view.findViewById(R.id.rbRateBrf);
        tvRateBrf = view.findViewById(R.id.tvRateBrf);
        clFeedsBrf = view.findViewById(R.id.clFeedsBrf);
        llFeedsBrf = view.findViewById(R.id.llFeedsBrf);
        clFeedsStubBrf = view.findViewById(R.id.clFeedsStubBrf);
        bGiveReviewsBrf = view.findViewById(R.id.bGiveReviewsBrf);
        bGiveReviewsBrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authorized users go straight to the feedback screen. Others get the
                // authorization activity with the feedback message.
                if (activity instanceof MainActivity) {
                    if (RBApp.getGlobal().isAuthorized()) {
                        ((MainActivity) activity).createBookmakerReviewFeedsFragment(bookmakerID);
                    } else {
                        ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_feedback_no_auth));
                    }
                } else {
                    if (RBApp.getGlobal().isAuthorized()) {
                        ((BookmakersActivity) activity).createBookmakerReviewFeedsFragment(bookmakerID);
                    } else {
                        ((BookmakersActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_feedback_no_auth));
                    }
                }
            }
        });
        tvTitleFeedsBrf = view.findViewById(R.id.tvTitleFeedsBrf);

        civAvatarFif = view.findViewById(R.id.civAvatarFif);
        tvInitialFif = view.findViewById(R.id.tvInitialFif);
        tvFullNameFif = view.findViewById(R.id.tvFullNameFif);
        tvWhenFif = view.findViewById(R.id.tvWhenFif);
        rbRatingFif = view.findViewById(R.id.rbRatingFif);
        tvStarRateFif = view.findViewById(R.id.tvStarRateFif);
        tvContentFif = view.findViewById(R.id.tvContentFif);

        clLikeFif = view.findViewById(R.id.clLikeFif);
        ivLikeFif = view.findViewById(R.id.ivLikeFif);
        tvLikeFif = view.findViewById(R.id.tvLikeFif);
        clDislikeFif = view.findViewById(R.id.clDislikeFif);
        ivDislikeFif = view.findViewById(R.id.ivDislikeFif);
        tvDislikeFif = view.findViewById(R.id.tvDislikeFif);
        clAllFeedsFif = view.findViewById(R.id.clAllFeedsFif);

        clCommentsBrf = view.findViewById(R.id.clCommentsBrf);
        llCommentsBrf = view.findViewById(R.id.llCommentsBrf);
        clCommentsStubBrf = view.findViewById(R.id.clCommentsStubBrf);
        // Opens the comment screen for the "bookreviews" type and passes this fragment to the
        // host. Unauthorized users get the authorization activity with the comment message.
        Button bLeaveCommentsBrf = view.findViewById(R.id.bLeaveCommentsBrf);
        bLeaveCommentsBrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    if (RBApp.getGlobal().isAuthorized()) {
                        ((MainActivity) activity).createBookmakerReviewCommentsFragment("bookreviews", bookmakerID, BookmakersReviewFragment.this);
                    } else {
                        ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    }
                } else {
                    if (RBApp.getGlobal().isAuthorized()) {
                        ((BookmakersActivity) activity).createBookmakerReviewCommentsFragment("bookreviews", bookmakerID, BookmakersReviewFragment.this);
                    } else {
                        ((BookmakersActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    }
                }
            }
        });

        tvTitleCommentsBrf = view.findViewById(R.id.tvTitleCommentsBrf);
        civAvatarCif = view.findViewById(R.id.civAvatarCif);
        tvInitialCif = view.findViewById(R.id.tvInitialCif);
        tvFullNameCif = view.findViewById(R.id.tvFullNameCif);
        tvWhenCif = view.findViewById(R.id.tvWhenCif);
        tvContentCif = view.findViewById(R.id.tvContentCif);
        clLikeCif = view.findViewById(R.id.clLikeCif);
        ivLikeCif = view.findViewById(R.id.ivLikeCif);
        tvLikeCif = view.findViewById(R.id.tvLikeCif);
        clDislikeCif = view.findViewById(R.id.clDislikeCif);
        ivDislikeCif = view.findViewById(R.id.ivDislikeCif);
        tvDislikeCif = view.findViewById(R.id.tvDislikeCif);
        clAllCommentsCif = view.findViewById(R.id.clAllCommentsCif);

        tbGoToSiteBrf = view.findViewById(R.id.tbGoToSiteBrf);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // The progress bar stays up until initData finishes or an error callback hides it.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).showProgressBarScreen();
        }
        // The flag is cleared before the request, so re-entering onViewCreated does not start a
        // second load until something sets it again.
        if (isUpdate) {
            isUpdate = false;
            getReview();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Host chrome is shared with other fragments, so it is restyled for this screen on every
        // start, using whatever state the last request left.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving by back press must not leave the host's progress overlay showing if a request
        // was still running.
        if (isOnBackPressed) {
            this.hideProgressBarScreen();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        isOnBackPressed = true;
        // popBackStack after the state has been saved would throw IllegalStateException, so in
        // that case the pop is skipped.
        if (!isStateSaved()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any started activity marks the screen for a full reload the next time its
        // view is created.
        if (resultCode == this.activity.RESULT_OK) {
            enableReloadAfterBack();
        }
    }

    @Override
    public void selectState(int typeError) {
        // NONE_ERROR selects the normal layout. Any other value selects the error screen with that
        // type.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        // The normal state hides the host's action bar and locks its drawer, because this layout
        // has its own transparent toolbar with back and share buttons.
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

        // Hides the error overlay that an earlier failed load may have left visible.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
        // The custom toolbar sits over the header picture, so it is transparent and the back icon
        // is tinted black.
        clToolBarBrf.setBackgroundColor(Color.TRANSPARENT);
        ibBackBrf.setColorFilter(ContextCompat.getColor(this.context, R.color.colorRBBlack), PorterDuff.Mode.SRC_ATOP);
        ibShareBrf.setVisibility(View.VISIBLE);
    }

    @Override
    public void adjustErrorState(int typeError) {
        // The error state brings back the host toolbar with the bookmaker title, a white
        // background and black text and icon, because the custom toolbar sits under the error
        // overlay.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((MainActivity) activity).showActionBar(true);
            ((MainActivity) activity).getToolbar().setTitle(titleBookmaker);
            ((MainActivity) activity).getToolbar().setSubtitle(null);
            ((MainActivity) activity).setDrawerLock(true);
            ((MainActivity) activity).setDisplayShowHome(true);

            Toolbar toolbar = ((MainActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        } else {
            ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((BookmakersActivity) activity).showActionBar(true);
            ((BookmakersActivity) activity).getToolbar().setTitle(titleBookmaker);
            ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
            ((BookmakersActivity) activity).setDrawerLock(true);
            ((BookmakersActivity) activity).setDisplayShowHome(true);

            Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        }
        clErrorScreen.setVisibility(View.VISIBLE);
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only the no-internet and server types set a message. Any other type leaves the overlay's
        // current text.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the host to update the current fragment. It then drops the cached view, sets
        // isUpdate and resets the error, so the next onCreateView inflates anew and onViewCreated
        // refetches everything.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).updateCurrentFragment();
                } else {
                    ((BookmakersActivity) activity).updateCurrentFragment();
                }
                isUpdate = true;
                BookmakersReviewFragment.this.view = null;
                BookmakersReviewFragment.this.setTypeError(Global.NONE_ERROR);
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

    private void hideProgressBarScreen() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).hideProgressBarScreen();
        }
    }

    private void initData() {
        shareUri = previewModel.getUri();

        // The header picture loads only for a non-empty URL. The loaded drawable is combined with
        // a gradient drawable before it is set, instead of being placed directly.
        if (previewModel.getPicture() != null && !previewModel.getPicture().isEmpty()) {
            Glide.with(context)
                    .load(previewModel.getPicture())
                    .dontAnimate()
                    .fitCenter()
                    .into(new ImageViewTarget<GlideDrawable>(ivPictureBrf) {
                        @Override
                        protected void setResource(GlideDrawable resource) {
                            Drawable drawable = RBUtil.combineDrawable(resource.getCurrent(), ContextCompat.getDrawable(context, R.drawable.gradient_detail_tip));
                            ivPictureBrf.setImageDrawable(drawable);
                        }
                    });
        }
        if (previewModel.getLogo() != null) {
            Glide.with(context)
                    .load(previewModel.getLogo())
                    .dontAnimate()
                    .fitCenter()
                    .into(ivLogoBrf);
        }

        // Ratings 1 to 5 pick the matching star drawable. Any other value, such as 0 or 7, keeps
        // the one-star default.
        int star_res = R.drawable.ic_br_star1;
        switch (previewModel.getRating()) {
            case 1:
                star_res = R.drawable.ic_br_star1;
                break;
            case 2:
                star_res = R.drawable.ic_br_star2;
                break;
            case 3:
                star_res = R.drawable.ic_br_star3;
                break;
            case 4:
                star_res = R.drawable.ic_br_star4;
                break;
            case 5:
                star_res = R.drawable.ic_br_star5;
                break;
        }
        ivStarsBrf.setImageResource(star_res);

        // Adds one inflated row per pro. Only the first row can show the exclusive badge, and only
        // when the bonus exists and is exclusive. With pros ["A","B"] and an exclusive bonus, A
        // gets the badge and B does not.
        if (previewModel.getProsList() != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView;

            for (int pros = 0; pros < previewModel.getProsList().size(); pros++) {
                // Inflating with a null root means the row's root layout_* attributes are not
                // applied, so the row gets default LinearLayout params when llProsBrf adds it.
                convertView = inflater.inflate(R.layout.item_pros_bookamker_review, null);
                BonusItemHolder holder = new BonusItemHolder(convertView);
                holder.tvProsPbi.setText(previewModel.getProsList().get(pros));
                if (previewModel.getBonus() != null && previewModel.getBonus().getExclusive() && pros == 0) {
                    holder.ivExclusivePbi.setVisibility(View.VISIBLE);
                } else {
                    holder.ivExclusivePbi.setVisibility(View.GONE);
                }
                llProsBrf.addView(convertView);
            }
        }

        // With a feedback, the summary stars and the feedback item are shown. Without one, both
        // are hidden and the stub is shown.
        if (lastFeedback != null) {
            initFeedbackBlock(lastFeedback);
            clFeedsStarsBrf.setVisibility(View.VISIBLE);
            llFeedsBrf.setVisibility(View.VISIBLE);
            clFeedsStubBrf.setVisibility(View.GONE);
        } else {
            llFeedsBrf.setVisibility(View.GONE);
            clFeedsStarsBrf.setVisibility(View.GONE);
            clFeedsStubBrf.setVisibility(View.VISIBLE);
        }

        if (lastComment != null) {
            initCommentBlock(lastComment);
            llCommentsBrf.setVisibility(View.VISIBLE);
            clCommentsStubBrf.setVisibility(View.GONE);
        } else {
            llCommentsBrf.setVisibility(View.GONE);
            clCommentsStubBrf.setVisibility(View.VISIBLE);
        }
        // initData is the last step of the load chain, so the progress bar is hidden only here on
        // success.
        hideProgressBarScreen();
    }

    /**
     * Takes the first comment from a BookmakerCommentsAdapter held by the global singleton and
     * redraws the comment block with it. Nothing changes when the adapter is missing, of another
     * type, or empty.
     */
    private void updateLastComment() {
        if (RBApp.getGlobal().getCommentsAdapter() != null) {
            if (RBApp.getGlobal().getCommentsAdapter() instanceof BookmakerCommentsAdapter) {
                List<CommentsList> commentsLists = ((BookmakerCommentsAdapter) RBApp.getGlobal().getCommentsAdapter()).getCommentsLists();
                if (commentsLists != null && !commentsLists.isEmpty()) {
                    lastComment = commentsLists.get(0);
                    initCommentBlock(lastComment);
                }
            }
        }
    }

    private void initFeedbackBlock(final Feedback lastFeedback) {
        // Title is the tab label plus the total, for example the label followed by " 12" when
        // getTotal returned 12.
        tvTitleFeedsBrf.setText(getString(R.string.text_tab_user_feeds) + " " + totalFeeds.toString());
        tvFullNameFif.setText(lastFeedback.getAuthor().getName());
        tvWhenFif.setText(lastFeedback.getDateStr());
        // Rating text is the feedback's rating followed by " / 5", so a rating of 4 shows "4 / 5".
        tvStarRateFif.setText(lastFeedback.getRating().toString() + " / 5");
        rbRatingFif.setRating(lastFeedback.getRating());
        RBUtil.colorizeRatingBarToRBTheme(context, rbRatingFif);
        tvContentFif.setText(lastFeedback.getContent());
        tvInitialFif.setText(lastFeedback.getAuthor().getInitials());

        // The initials show first and the avatar stays hidden. Only a successfully loaded image
        // swaps them, so a missing or failed avatar leaves the initials visible.
        tvInitialFif.setVisibility(View.VISIBLE);
        civAvatarFif.setVisibility(View.INVISIBLE);
        if (lastFeedback.getAuthor().getAvatar().getFull() != null && !lastFeedback.getAuthor().getAvatar().getFull().isEmpty()) {
            Glide.with(context)
                    .load(lastFeedback.getAuthor().getAvatar().getFull())
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        // Returning false lets Glide still put the image into civAvatarFif after
                        // the visibility swap.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource,
                                                       String model,
                                                       Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            civAvatarFif.setVisibility(View.VISIBLE);
                            tvInitialFif.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(civAvatarFif);
        }
        // Name, initials and avatar all open the same author profile, with isVip false and no
        // fragment argument.
        tvFullNameFif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTipsterProfileFragment(lastFeedback.getAuthor().getId(), lastFeedback.getAuthor().getName(), false, null);
            }
        });
        tvInitialFif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTipsterProfileFragment(lastFeedback.getAuthor().getId(), lastFeedback.getAuthor().getName(), false, null);
            }
        });
        civAvatarFif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTipsterProfileFragment(lastFeedback.getAuthor().getId(), lastFeedback.getAuthor().getName(), false, null);
            }
        });

        ivLikeFif.setTag(new Integer(0));
        ivLikeFif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Votes are sent only for authorized users. Others are sent to the authorization
                // activity with the vote message.
                if (RBApp.getGlobal().isAuthorized()) {
                    setFeedsRate("like", lastFeedback.getId(), tvLikeFif, tvDislikeFif, ivLikeFif, ivDislikeFif);
                } else {
                    startAuthorizationActivity();
                }
            }
        });
        ivDislikeFif.setTag(new Integer(0));
        ivDislikeFif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().isAuthorized()) {
                    setFeedsRate("dislike", lastFeedback.getId(), tvLikeFif, tvDislikeFif, ivLikeFif, ivDislikeFif);
                } else {
                    startAuthorizationActivity();
                }
            }
        });
        // Paints the counts and the current user's own vote from the feedback as loaded.
        showNewRate(tvLikeFif, tvDislikeFif,
                Integer.toString(lastFeedback.getLikes().getLike()), Integer.toString(lastFeedback.getLikes().getDislike()),
                ivLikeFif, ivDislikeFif, lastFeedback.getLikes().getUserLike());

        // Opens the full feedback list for this bookmaker without any authorization check.
        clAllFeedsFif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).createBookmakerReviewFeedsFragment(bookmakerID);
                } else {
                    ((BookmakersActivity) activity).createBookmakerReviewFeedsFragment(bookmakerID);
                }
            }
        });
    }

    /**
     * Comment counterpart of initFeedbackBlock. It has no rating, reads getWhen for the date, and
     * reads the user's vote through getUser_like on the comment Likes model.
     */
    private void initCommentBlock(final CommentsList lastComment) {
        tvTitleCommentsBrf.setText(getString(R.string.text_comments) + " " + totalComments.toString());
        tvFullNameCif.setText(lastComment.getAuthor().getName());
        // The when text is shown as received from the server.
        tvWhenCif.setText(lastComment.getWhen());
        tvContentCif.setText(lastComment.getContent());
        tvInitialCif.setText(lastComment.getAuthor().getInitials());

        tvInitialCif.setVisibility(View.VISIBLE);
        civAvatarCif.setVisibility(View.INVISIBLE);
        if (lastComment.getAuthor().getAvatar().getFull() != null && !lastComment.getAuthor().getAvatar().getFull().isEmpty()) {
            Glide.with(context)
                    .load(lastComment.getAuthor().getAvatar().getFull())
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource,
                                                       String model,
                                                       Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            civAvatarCif.setVisibility(View.VISIBLE);
                            tvInitialCif.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(civAvatarCif);
        }
        tvFullNameCif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
            }
        });
        tvInitialCif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
            }
        });
        civAvatarCif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTipsterProfileFragment(lastComment.getAuthor().getId(), lastComment.getAuthor().getName(), false, null);
            }
        });

        ivLikeCif.setTag(new Integer(0));
        ivLikeCif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().isAuthorized()) {
                    setCommentsRate("like", lastComment.getId(), tvLikeCif, tvDislikeCif, ivLikeCif, ivDislikeCif);
                } else {
                    startAuthorizationActivity();
                }
            }
        });
        ivDislikeCif.setTag(new Integer(0));
        ivDislikeCif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RBApp.getGlobal().isAuthorized()) {
                    setCommentsRate("dislike", lastComment.getId(), tvLikeCif, tvDislikeCif, ivLikeCif, ivDislikeCif);
                } else {
                    startAuthorizationActivity();
                }
            }
        });
        showNewRate(tvLikeCif, tvDislikeCif,
                Integer.toString(lastComment.getLikes().getLike()), Integer.toString(lastComment.getLikes().getDislike()),
                ivLikeCif, ivDislikeCif, lastComment.getLikes().getUser_like());

        clAllCommentsCif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).createBookmakerReviewCommentsFragment("bookreviews", bookmakerID, BookmakersReviewFragment.this);
                } else {
                    ((BookmakersActivity) activity).createBookmakerReviewCommentsFragment("bookreviews", bookmakerID, BookmakersReviewFragment.this);
                }
            }
        });
    }

    /**
     * Routes profile opening to whichever host is attached. Every call in this class passes isVip
     * false and a null fragment.
     */
    private void createTipsterProfileFragment(int authorID, String authorFullName, boolean isVip, Fragment fragment) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).createTipsterProfileFragment(authorID, authorFullName, isVip, fragment);
        } else {
            ((BookmakersActivity) activity).createTipsterProfileFragment(authorID, authorFullName, isVip, fragment);
        }
    }

    /**
     * Sends unauthorized voters to the authorization activity with the vote-specific message.
     */
    private void startAuthorizationActivity() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
        } else {
            ((BookmakersActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_vote_no_auth));
        }
    }

    private void createInfoTab() {
        // Replaces the placeholder share listener from onViewCreated now that the model's URI is
        // known.
        ibShareBrf.setClickable(true);
        ibShareBrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).shareText(previewModel.getUri());
                } else {
                    ((BookmakersActivity) activity).shareText(previewModel.getUri());
                }
            }
        });

        // The referral URI must be non-null here. An empty one is replaced by the main URI, so the
        // go-to-site button still opens a page.
        if (previewModel.getUri_referral().isEmpty()) {
            previewModel.setUri_referral(previewModel.getUri());
        }

        tbGoToSiteBrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The site is opened with ACTION_VIEW only when a referral URI is present.
                // Otherwise the tap does nothing.
                if (!previewModel.getUri_referral().isEmpty()) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(previewModel.getUri_referral())));
                    } else {
                        ((BookmakersActivity) activity).startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(previewModel.getUri_referral())));
                    }
                }
            }
        });

        if (previewModel.getCharacteristics() != null) {
            View listItem;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Adds one row per characteristic: its label, its value as text, and a bar sized by
            // setProgress.
            for (int position = 0; position < previewModel.getCharacteristics().size(); position++) {
                Characteristic data = previewModel.getCharacteristics().get(position);
                listItem = inflater.inflate(R.layout.item_review_characteristic, null);
                CharacteristicItemHolder holder = new CharacteristicItemHolder(listItem);
                holder.tvNameRci.setText(data.getLabel());
                // The value is shown with toString and then unboxed into setProgress, so it must
                // be non-null.
                holder.tvValueRci.setText(data.getValue().toString());

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.llProgressRci.getLayoutParams();
                // Each bar is 40% of the screen width. On a 1080-pixel-wide screen that is
                // (int)(1080 * 0.4) = 432 pixels.
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.4);
                holder.llProgressRci.setLayoutParams(params);
                setProgress(holder.llProgressRci, holder.vProgressRci, data.getValue());
                llCharacteristicBrf.addView(listItem);
            }
        }

        // The summary rating uses the first entry of the rate list, and only when a mid rate is
        // present. The list must then hold at least one entry. A value of 4.5 shows "4.5/5".
        if (previewModel.getRateList() != null) {
            if (previewModel.getMidRate() != null) {
                float rate = previewModel.getRateList().get(0).getValue();
                rbRateBrf.setRating(rate);
                tvRateBrf.setText(String.valueOf(rate) + "/5");
                RBUtil.colorizeRatingBarToRBTheme(context, rbRateBrf);
            }
            // The stars open the per-category rates screen whenever a rate list exists, even
            // without a mid rate.
            clFeedsStarsBrf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).createBookmakerFeedRatesInfoFragment(previewModel.getRateList());
                    } else {
                        ((BookmakersActivity) activity).createBookmakerFeedRatesInfoFragment(previewModel.getRateList());
                    }
                }
            });
        }

        // Builds the description by walking the typed content blocks in order. Images, videos and
        // quotes become inflated items, lists become their own TextView, and all other blocks are
        // merged as spans into the trailing TextView.
        if (previewModel.getContentList() != null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listItem;

            // A single LayoutParams object (MATCH_PARENT width, WRAP_CONTENT height) is shared by
            // every image, video and quote item. Each one sets the same 16 dp bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            // Only images with a non-empty source go into the slider list. curImgIndex counts
            // those images, so each one opens the slider at its own position. For blocks img(a),
            // img(""), img(c), a opens index 0 and c opens index 1.
            final ArrayList<String> imageUrlList = new ArrayList<>();
            int curImgIndex = 0;

            for (int position = 0; position < previewModel.getContentList().size(); position++) {
                final Content curData = previewModel.getContentList().get(position);
                // getType must be non-null for every block, because equals is called on it.
                if (curData.getType().equals("img")) {

                    listItem = inflater.inflate(R.layout.item_detail_news_content_image, null);
                    ContentImageHolder holder = new ContentImageHolder(listItem);

                    final String img = curData.getSrc();
                    if (img != null && !img.equals("")) {
                        imageUrlList.add(img);

                        Glide.with(context)
                                .load(img)
                                .dontAnimate()
                                .fitCenter()
                                .into(holder.ivPictureInc);
                        // A final copy of the index is captured so each click listener keeps the
                        // position it had when its image was added.
                        final int finalCurImgIndex = curImgIndex;
                        holder.ivPictureInc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).createSliderImage(imageUrlList, finalCurImgIndex);
                                } else {
                                    ((BookmakersActivity) activity).createSliderImage(imageUrlList, finalCurImgIndex);
                                }
                            }
                        });
                        curImgIndex++;
                    }
                    // Images reuse the video layout, so the play button is hidden.
                    holder.ibPlayInc.setVisibility(View.GONE);
                    if (curData.getCaption() != null && !curData.getCaption().isEmpty()) {
                        holder.tvCaptionInc.setVisibility(View.VISIBLE);
                        holder.tvCaptionInc.setText(curData.getCaption());
                        holder.tvCaptionInc.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 14);
                    } else {
                        holder.tvCaptionInc.setVisibility(View.GONE);
                    }

                    params.bottomMargin = (int) RBUtil.dpToPx(getResources(), 16);
                    listItem.setLayoutParams(params);
                    llDescBrf.removeView(listItem);
                    llDescBrf.addView(listItem);
                } else if (curData.getType().equals("video")) {
                    listItem = inflater.inflate(R.layout.item_detail_news_content_image, null);
                    ContentImageHolder holder = new ContentImageHolder(listItem);

                    // The video id is taken from the block's text field, and its thumbnail is
                    // loaded into the same image layout. The play button starts the YouTube
                    // activity with that id.
                    final String videoId = RBUtil.YouTubeHelper.getInstance().extractVideoIdFromUrl(curData.getText());
                    String imageUrl = RBUtil.YouTubeHelper.getInstance().getThumbnailUrlFromVideoId(videoId, true);
                    if (imageUrl != null && !imageUrl.equals("")) {
                        Glide
                                .with(context)
                                .load(imageUrl)
                                .dontAnimate()
                                .fitCenter()
                                .into(holder.ivPictureInc);
                    }
                    holder.ibPlayInc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity instanceof MainActivity) {
                                ((MainActivity) activity).startYoutubeActivity(videoId, true);
                            } else {
                                ((BookmakersActivity) activity).startYoutubeActivity(videoId, true);
                            }
                        }
                    });
                    holder.ibPlayInc.setVisibility(View.VISIBLE);
                    holder.tvCaptionInc.setVisibility(View.GONE);

                    params.bottomMargin = (int) RBUtil.dpToPx(getResources(), 16);
                    listItem.setLayoutParams(params);
                    llDescBrf.removeView(listItem);
                    llDescBrf.addView(listItem);
                } else if (curData.getType().equals("quote")) {
                    // The quote text is set only when non-empty, so getText must be non-null for
                    // quote blocks.
                    listItem = inflater.inflate(R.layout.item_detail_news_content_quote, null, false);
                    ContentQuoteHolder holder = new ContentQuoteHolder(listItem);
                    if (!curData.getText().isEmpty()) {
                        holder.tvTitleNiq.setText(curData.getText());
                    }

                    params.bottomMargin = (int) RBUtil.dpToPx(getResources(), 16);
                    listItem.setLayoutParams(params);
                    llDescBrf.removeView(listItem);
                    llDescBrf.addView(listItem);
                } else if (curData.getType().equals("list")) {
                    // Bullets are used for the "unordered" subtype and "1) ", "2) " numbering for
                    // any other subtype. An extra blank line follows the last item. Ordered items
                    // ["a","b"] give "1) a\n2) b\n\n".
                    String text = "";
                    for (int i = 0; i < curData.getItems().size(); i++) {
                        String textLine = curData.getItems().get(i);
                        if (curData.getSubType().equals("unordered")) {
                            text += "\u2022 " + textLine + "\n";
                        } else {
                            text += String.valueOf(i + 1) + ") " + textLine + "\n";
                        }
                        // Adds the trailing blank line after the last item only.
                        if (i == curData.getItems().size() - 1) {
                            text += "\n";
                        }
                    }
                    // The list becomes its own TextView. Because it is a TextView, following
                    // heading, text or link blocks are appended to it.
                    TextView textView = new TextView(context);
                    textView.setText(text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 16);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
                    textView.setGravity(Gravity.LEFT);

                    llDescBrf.removeView(textView);
                    llDescBrf.addView(textView);
                } else {
                    // Heading, text, link and any other type start as a spannable of the raw text.
                    // Only the first three get styling.
                    String textOld = curData.getText();
                    String message = "";
                    Spannable spannable = new SpannableString(message + textOld);

                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder();

                    if (position == 0) {
                        if (spannable.toString().equals("\n")) {
                        }
                    }
                    // Headings are bold black with a newline added after them, so the next block
                    // starts on a new line.
                    if (curData.getType().equals("heading")) {
                        int color = ContextCompat.getColor(context, R.color.colorRBBlack);
                        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable = messageBuilder.append(spannable).append("\n");
                    } else if (curData.getType().equals("text")) {
                        int color = ContextCompat.getColor(context, R.color.colorRBBlack);
                        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A newline is doubled only when the text already ends with one and is
                        // longer than 3 characters. "Hello\n" becomes "Hello\n\n", while "Hi\n"
                        // (length 3) is left as is.
                        if (spannable.toString().endsWith("\n") && spannable.toString().length() > 3) {
                            spannable = messageBuilder.append(spannable).append("\n");
                        }
                    } else if (curData.getType().equals("link")) {
                        int color = ContextCompat.getColor(context, R.color.colorRBBlue);
                        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The whole link text is one clickable span that opens href with
                        // ACTION_VIEW through the context.
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(curData.getHref()));
                                context.startActivity(intent);
                            }
                        }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Consecutive text-like blocks are merged into the last child when it is a
                    // TextView. The link movement method is set there so the clickable span
                    // receives taps. On an empty container getChildAt(-1) returns null, so a new
                    // TextView is created.
                    View lastChild = llDescBrf.getChildAt(llDescBrf.getChildCount() - 1);
                    if (lastChild instanceof TextView) {
                        if (curData.getType().equals("link")) {
                            ((TextView) lastChild).setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        ((TextView) lastChild).append(spannable);
                    } else {
                        // A new TextView is styled to match the list text and gets the link
                        // movement method up front, so later appended links work without extra
                        // setup.
                        TextView textView = new TextView(context);
                        textView.setText(spannable);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 16);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
                        textView.setGravity(Gravity.LEFT);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setLinkTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
                        // Tapping a text block toggles the description, just as tapping the
                        // containers does.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                descExpandListener();
                            }
                        });
                        llDescBrf.removeView(textView);
                        llDescBrf.addView(textView);
                    }
                }
            }
            // The inner description and its tab container both toggle expansion, so a tap anywhere
            // in the block works.
            llDescBrf.setClickable(true);
            llDescBrf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    descExpandListener();
                }
            });
            llDescriptionTabBrf.setClickable(true);
            llDescriptionTabBrf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    descExpandListener();
                }
            });
            // A white background marks a filled description. The stub branch uses the stub
            // background color instead.
            clDescriptionTabBrf.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        } else {
            // Without a content list, only the stub text is shown, and no expand listeners are
            // attached.
            tvDescriptionStubBrf.setVisibility(View.VISIBLE);
            clDescriptionTabBrf.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStubBackground));
        }
    }

    /**
     * Required by RBFragmentStylize. It does nothing here.
     */
    @Override
    public void eventViewScreenLogAnalytics() {
    }

    /**
     * Toggles the description between a 128 dp collapsed height with a fade overlay and full
     * height, tracking the state in llDescBrf's content description. Nothing happens with 5 or
     * fewer content blocks. With 6 blocks and the "less" marker, it expands.
     */
    private void descExpandListener() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // The count is of content blocks, not rendered lines. A single long text block never
        // toggles.
        if (previewModel.getContentList().size() > COUNT_VISIBLE_LINES_DESC) {
            if (llDescBrf.getContentDescription().toString().equals(STATE_LESS_DESC)) {//если свёрнуто
                llDescBrf.setContentDescription(STATE_MORE_DESC);
                // Expanding removes the fade overlay and flips the arrow to "less". The arrow
                // container stays visible in both states.
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;//разворачиваем
                flTransparency70Brf.setVisibility(View.GONE);
                flShuttleBrf.setVisibility(View.VISIBLE);
                ivShuttleBrf.setImageResource(R.drawable.ic_expand_less);//меняем стрелку
            } else {
                if (llDescBrf.getContentDescription().toString().equals(STATE_MORE_DESC)) {//если развёрнуто
                    llDescBrf.setContentDescription(STATE_LESS_DESC);
                    //высота свёрнутого описания задаётся в dp
                    int height = (int) RBUtil.dpToPx(getResources(), 128);
                    params.height = height;
                    flTransparency70Brf.setVisibility(View.VISIBLE);
                    flShuttleBrf.setVisibility(View.VISIBLE);
                    ivShuttleBrf.setImageResource(R.drawable.ic_expand_more);
                }
            }
            llDescBrf.setLayoutParams(params);
        }
    }

    /**
     * Sets both counters and colors the icons by the user's vote: "1" makes like green, "-1" makes
     * dislike red, and anything else grays both. user_like must be non-null, because a switch on a
     * null String throws NullPointerException.
     */
    private void showNewRate(TextView tvLike, TextView tvDislike,
                             String like, String dislike,
                             ImageView ivLike, ImageView ivDislike,
                             String user_like) {
        tvLike.setText(like);
        tvDislike.setText(dislike);

        // Each case repaints both icons, so a change from like to dislike also clears the previous
        // highlight.
        switch (user_like) {
            case "1"://нажал лайк
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGreen), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGreen));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            case "-1"://нажал дислайк
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBRed1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBRed1));
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
            default://не голосовал
                ivLike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                ivDislike.setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_ATOP);
                tvDislike.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                break;
        }
    }

    /**
     * Sends a like or dislike for a comment with the stored user token as a bearer header. On
     * success, the views are repainted with the server's counts and vote. Unsuccessful responses
     * and failures leave the views as they were.
     */
    private void setCommentsRate(String action, Integer id, final TextView tvLike, final TextView tvDislike,
                                 final ImageView ivLike, final ImageView ivDislike) {

        String token = PreferenceManager.getInstance().getUserToken();
        String auth = RequestManager.getBearerToken(token);

        RBApp.getGlobal().getApi().setCommentsRate(auth, id, action).enqueue(new Callback<Likes>() {
            @Override
            public void onResponse(Call<Likes> call, Response<Likes> response) {
                // The repaint uses the server's counts, not a local increment, so the display
                // matches the server after a vote is toggled.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Likes likes = response.body();
                        showNewRate(tvLike, tvDislike,
                                likes.getLike().toString(), likes.getDislike().toString(),
                                ivLike, ivDislike, likes.getUser_like());
                    }
                }
            }

            // Network failures are ignored. The previous counts stay on screen.
            @Override
            public void onFailure(Call<Likes> call, Throwable t) {

            }
        });
    }

    /**
     * Feedback counterpart of setCommentsRate. It uses the feedback Likes model, whose vote getter
     * is getUserLike.
     */
    private void setFeedsRate(String action, Integer id, final TextView tvLike, final TextView tvDislike,
                              final ImageView ivLike, final ImageView ivDislike) {

        String token = PreferenceManager.getInstance().getUserToken();
        String auth = RequestManager.getBearerToken(token);

        // The fully qualified Likes type separates the feedback model from the imported comment
        // Likes.
        RBApp.getGlobal().getApi().setFeedbacksRate(auth, id, action).enqueue(new Callback<ru.syvevo.rbforecasts.models.requests.getfeedbacks.Likes>() {
            @Override
            public void onResponse(Call<ru.syvevo.rbforecasts.models.requests.getfeedbacks.Likes> call,
                                   Response<ru.syvevo.rbforecasts.models.requests.getfeedbacks.Likes> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ru.syvevo.rbforecasts.models.requests.getfeedbacks.Likes likes = response.body();
                        showNewRate(tvLike, tvDislike,
                                likes.getLike().toString(), likes.getDislike().toString(),
                                ivLike, ivDislike, likes.getUserLike());
                    }
                }
            }

            @Override
            public void onFailure(Call<ru.syvevo.rbforecasts.models.requests.getfeedbacks.Likes> call, Throwable t) {

            }
        });
    }

    /**
     * Sizes a characteristic bar by weight: the container's weight sum is 5 and the child's weight
     * is the value. A value of 3.5 fills 70% of the bar, and values above 5 are not clamped.
     */
    private void setProgress(LinearLayout view, View child, float value) {
        view.setWeightSum((float) Math.ceil(MAX_CHARACTERISTIC));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
        // The weight is written into the child's existing params object. It takes effect when the
        // row is laid out after llCharacteristicBrf adds it.
        params.weight = value;
    }

    /**
     * First link of the load chain. It fetches the detail model, builds the info tab, then
     * requests the feedback. Any failure shows the error screen and hides the progress bar.
     */
    private void getReview() {
        RBApp.getGlobal().getApi().getDetailBookmakerModel(bookmakerID).enqueue(new Callback<BookmakerPreviewModel>() {
            @Override
            public void onResponse(Call<BookmakerPreviewModel> call, Response<BookmakerPreviewModel> response) {
                // Callbacks after detach are dropped, because the views, resources and host
                // activity would no longer be usable.
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        previewModel = response.body();
                        createInfoTab();
                        // The next request starts only after the model is stored. initData,
                        // reached at the end of the chain, depends on it.
                        getLastFeedback();

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<BookmakerPreviewModel> call, Throwable t) {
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

    /**
     * Second link: fetches the first feedback page, records the total and the first feedback, then
     * requests the comments. On failure, the chain stops and the error screen is shown.
     */
    private void getLastFeedback() {
        String token = PreferenceManager.getInstance().getUserToken();
        String auth = RequestManager.getBearerToken(token);
        // The trailing 0 is passed as given to the feedback request.
        RBApp.getGlobal().getApi().getFeedbacks(auth, bookmakerID, START_PAGE, PER_PAGE, 0).enqueue(new Callback<FeedbacksModel>() {
            @Override
            public void onResponse(Call<FeedbacksModel> call, Response<FeedbacksModel> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        totalFeeds = response.body().getTotal();
                        // A null or empty list leaves lastFeedback as it was, which is null on a
                        // first load, so the stub is shown.
                        feedbackList = response.body().getFeedbackList();
                        if (feedbackList != null && !feedbackList.isEmpty()) {
                            lastFeedback = feedbackList.get(0);
                        }
                        // The comment request runs only after the feedback total is set, because
                        // initData then calls initFeedbackBlock, which reads it.
                        getLastComment();

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbacksModel> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Last link: fetches the "bookreviews" comments for this bookmaker with both extra arguments
     * null, rebuilds their order, takes the first, and calls initData.
     */
    private void getLastComment() {
        String token = PreferenceManager.getInstance().getUserToken();
        String auth = RequestManager.getBearerToken(token);

        // The response list must be non-null, because sortCommentsList reads its size.
        RBApp.getGlobal().getApi().getComments(auth, bookmakerID, "bookreviews", null, null).enqueue(new Callback<CommentsModel>() {
            @Override
            public void onResponse(Call<CommentsModel> call, Response<CommentsModel> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        totalComments = response.body().getTotal();
                        // The first element of the rebuilt list, not of the raw response, becomes
                        // the shown comment.
                        commentsList = sortCommentsList(response.body().getList());
                        if (commentsList != null && !commentsList.isEmpty()) {
                            lastComment = commentsList.get(0);
                        }
                        // Runs only here, after all three responses have arrived, so every field
                        // initData reads is set.
                        initData();

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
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

    /**
     * Drops the cached view and requests a load, so the next onCreateView inflates a new layout
     * and onViewCreated calls getReview again.
     */
    private void enableReloadAfterBack() {
        view = null;
        isUpdate = true;
    }

    /**
     * Rebuilds the list in response order. Each top-level comment (parent 0) is added, then every
     * comment whose parent is the current comment's id, and this is repeated for each reply's own
     * id. [A(1,0), B(2,1), D(4,2)] gives [A, B, D], while [D(4,2), B(2,1), A(1,0)] gives [D, A,
     * B].
     */
    private List<CommentsList> sortCommentsList(List<CommentsList> fullCommentsList) {
        List<CommentsList> updateCommentsList = new ArrayList<>();
        int count = fullCommentsList.size();

        for (int i = 0; i < count; i++) {
            int parent;
            // Only top-level comments are added by themselves. Replies are added only through
            // their parent's id in the inner loop.
            if (fullCommentsList.get(i).getParent() == 0) {
                updateCommentsList.add(fullCommentsList.get(i));
                parent = fullCommentsList.get(i).getId();
            } else {
                parent = fullCommentsList.get(i).getId();
            }
            // The inner scan covers the whole list for every entry, so the work grows with the
            // square of the comment count.
            for (int j = 0; j < count; j++) {
                if (fullCommentsList.get(j).getParent() == parent) {
                    updateCommentsList.add(fullCommentsList.get(j));
                }
            }
        }
        return updateCommentsList;
    }

    /**
     * Holds the text and badge views of one inflated pros row.
     */
    private class BonusItemHolder {
        TextView tvProsPbi;
        ImageView ivExclusivePbi;

        public BonusItemHolder(View convertView) {
            tvProsPbi = convertView.findViewById(R.id.tvProsPbi);
            ivExclusivePbi = convertView.findViewById(R.id.ivExclusivePbi);
        }
    }

    /**
     * Holds one characteristic row: the bar container whose weight sum setProgress sets, the
     * weighted fill view, and the label and value texts.
     */
    private class CharacteristicItemHolder {
        LinearLayout llProgressRci;
        View vProgressRci;
        TextView tvNameRci, tvValueRci;

        public CharacteristicItemHolder(View convertView) {
            this.llProgressRci = convertView.findViewById(R.id.llProgressRci);
            this.vProgressRci = convertView.findViewById(R.id.vProgressRci);
            this.tvNameRci = convertView.findViewById(R.id.tvNameRci);
            this.tvValueRci = convertView.findViewById(R.id.tvValueRci);
        }
    }

    /**
     * Shared by image and video blocks. The play button is hidden for images and shown for videos,
     * and the caption is used only for images.
     */
    private class ContentImageHolder {
        public ImageView ivPictureInc;
        public ImageButton ibPlayInc;
        public TextView tvCaptionInc;

        public ContentImageHolder(View convertView) {
            this.ivPictureInc = convertView.findViewById(R.id.ivPictureInc);
            this.ibPlayInc = convertView.findViewById(R.id.ibPlayInc);
            this.tvCaptionInc = convertView.findViewById(R.id.tvCaptionInc);
        }
    }

    /**
     * Holds the text view of an inflated quote block.
     */
    private class ContentQuoteHolder {
        public TextView tvTitleNiq;

        public ContentQuoteHolder(View convertView) {
            this.tvTitleNiq = convertView.findViewById(R.id.tvTitleNiq);
        }
    }
}
