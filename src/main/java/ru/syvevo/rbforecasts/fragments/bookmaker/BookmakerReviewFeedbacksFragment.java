/*
 * Shows a paged list of user feedback for one bookmaker and lets the signed-in user add or edit
 * their own entry. On first display, onViewCreated wires the views and calls loadUsersFeed. That
 * method fetches the current user's own feedback, pins it at the top, then chains into
 * loadFirstDataFromApi for page 1 of everyone's feedback. Later pages come from the scroll
 * listener through loadNewFeedsFromApi, and all of these share loadMoreFeedsTask. Every outcome is
 * recorded in typeError and applied by selectState, which shows either the normal toolbar, a
 * full-screen error or a retry snackbar. Host calls go to MainActivity, and any other host is cast
 * to BookmakersActivity.
 */
package ru.syvevo.rbforecasts.fragments.bookmaker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.BookmakerFeedbacksAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.Feedback;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.FeedbacksModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakerReviewFeedbacksFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Pages are numbered from 1. This value is used for the initial requests and to reset the
     * scroll listener after a first-page response.
     */
    private static final int START_PAGE = 1;
    /**
     * Page size sent with every getFeedbacks request, both the user's own query and the general
     * pages.
     */
    private static final int PER_PAGE = 10;

    /**
     * Falls back to the application context in onAttach when the supplied context is null.
     */
    private Context context;

    /**
     * The host, cast to MainActivity or BookmakersActivity wherever toolbar, progress or
     * navigation work is delegated.
     */
    private AppCompatActivity activity;
    /**
     * Cached root view. onCreateView reuses it while it is non-null; the error screen's retry
     * button sets it to null so the next onCreateView inflates and loads afresh.
     */
    private View view;
    private CoordinatorLayout clFbrf;
    private SwipeRefreshLayout srlFbrf;
    /**
     * The most recently shown snackbar, kept so hideSnackbarError can dismiss it later.
     */
    private Snackbar snackbarError;

    FloatingActionButton fabFbrf;

    private RecyclerView rvCommentsFbrf;
    private List<Feedback> feedbackList;
    private BookmakerFeedbacksAdapter feedbacksAdapter;
    private EndlessRecyclerViewScrollListener feedsScrollListener;
    private Integer totalFeeds;
    /**
     * The page most recently requested by the scroll listener; every retry action reloads this
     * page.
     */
    private Integer gCurrentPage = START_PAGE;
    /**
     * Starts at 0, so onLoadMore requests nothing until the first page response supplies the real
     * page count.
     */
    private Integer feedsTotalPages = 0;

    private ConstraintLayout clErrorScreen;
    /**
     * Holds one of the Global error constants. NONE_ERROR means normal state, the plain constants
     * mean the full-screen error, and the _SNACK constants mean a snackbar with retry.
     */
    private int typeError = Global.NONE_ERROR;

    private Integer bookmakerID;
    private String titleToolbar;

    /**
     * isUpdate tells onViewCreated to load data. isViewCreated is true only when onCreateView has
     * just inflated a new view. isBackPressed comes from the arguments and picks popBackStack over
     * the host's back handling. isOnBackPressed is set by onBackPressed, cleared by onCreateView
     * and read in onStop.
     */
    private boolean isUpdate;
    private boolean isViewCreated;
    private boolean isBackPressed;
    private boolean isOnBackPressed;
    /**
     * The current user's own feedback, or null when they have none or no user model exists. It is
     * shown first, removed from every loaded page, and passed to the add-feedback screen so an
     * existing entry can be edited.
     */
    private Feedback userFeedback;

    /**
     * Must be called before the view is created, because every request in this fragment sends this
     * id.
     */
    public void setBookmakerID(Integer bookmakerID) {
        this.bookmakerID = bookmakerID;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // Casts the parameter rather than the stored field, so the host must be an
        // AppCompatActivity.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the view, adapter and page counters across configuration
        // changes, which is why onCreateView can hand back the cached view.
        setRetainInstance(true);
        feedbackList = new ArrayList<>();
        feedbacksAdapter = new BookmakerFeedbacksAdapter(context);
        if (getArguments() != null && !getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
        titleToolbar = getString(R.string.text_tab_user_feeds);
        RBApp.getGlobal().setMonitor(new Object());
        // Ensures the first onViewCreated after creation triggers the load.
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view means a retained instance. isViewCreated is then false, so onViewCreated
        // skips rewiring and reloading and keeps the listeners already bound to that view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_feedbacks_bookmaker_review, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        isOnBackPressed = false;
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view already has its listeners and data, so setup is skipped entirely.
        if (!isViewCreated) {
            return;
        }
        // The host's progress screen stays up until a load callback or the else branch below hides
        // it.
        showProgressBarScreen();
        clFbrf = view.findViewById(R.id.clFbrf);
        srlFbrf = view.findViewById(R.id.srlFbrf);
        srlFbrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh clears the adapter and resets the scroll listener so paging
                // restarts. It then runs the same two-step load as the first display: own feedback
                // first, then page 1.
                feedbacksAdapter.clear();
                feedsScrollListener.resetState();
                srlFbrf.setRefreshing(true);
                loadUsersFeed();
            }
        });
        rvCommentsFbrf = view.findViewById(R.id.rvCommentsFbrf);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCommentsFbrf.setLayoutManager(layoutManager);
        rvCommentsFbrf.setAdapter(feedbacksAdapter);
        feedsScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int mPage, int totalItemsCount, int mFirstVisibleItemPosition, RecyclerView mRecyclerView) {
                // Requests only pages that exist. For example, with feedsTotalPages 3, pages 2 and
                // 3 load and a request for page 4 is ignored. The page is stored first so retries
                // reuse it.
                if (mPage <= feedsTotalPages) {
                    gCurrentPage = mPage;
                    loadNewFeedsFromApi(gCurrentPage);
                }
            }
        };
        fabFbrf = view.findViewById(R.id.fabFbrf);
        // Authorized users open the add-feedback screen with userFeedback, which is null when they
        // have none yet. Others are sent to authorization with an explanatory message.
        fabFbrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof MainActivity) {
                    if (RBApp.getGlobal().isAuthorized()) {
                        ((MainActivity) activity).createAddFeedbackFragment(bookmakerID, userFeedback);
                    } else {
                        ((MainActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    }
                } else {
                    if (RBApp.getGlobal().isAuthorized()) {
                        ((BookmakersActivity) activity).createAddFeedbackFragment(bookmakerID, userFeedback);
                    } else {
                        ((BookmakersActivity) activity).startAuthorizationActivity(false, context.getString(R.string.text_message_comment_no_auth));
                    }
                }
            }
        });
        // Added after the listener is built so the first scroll events already page through it.
        rvCommentsFbrf.addOnScrollListener(feedsScrollListener);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        // load api
        if (isUpdate) {
            isUpdate = false;
            loadUsersFeed();
        } else {
            hideProgressBarScreen();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void showSnackbarError(String errorMsg, View.OnClickListener listener) {
        // The snackbar is indefinite, so it stays until dismissed or replaced. Its action runs the
        // given retry listener.
        snackbarError = Snackbar.make(view, errorMsg,
                Snackbar.LENGTH_INDEFINITE).setAction("Повторить", listener);
        snackbarError.setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
        snackbarError.show();
    }

    public void hideSnackbarError() {
        // Guards against a snackbar that was never shown or is already gone.
        if (isShowSnackbarError()) {
            snackbarError.dismiss();
        }
    }

    public boolean isShowSnackbarError() {
        return snackbarError != null && snackbarError.isShown();
    }

    /**
     * Progress display belongs to the host activity; this fragment only forwards the request.
     */
    private void showProgressBarScreen() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).showProgressBarScreen();
        }
    }

    private void hideProgressBarScreen() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the stored state on every start, so the toolbar and any error screen match the
        // last load result after returning to this fragment.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the host's progress only when this stop came from a back press, so a load still
        // running elsewhere keeps its indicator.
        if (isOnBackPressed) {
            hideProgressBarScreen();
        }
        // An indefinite snackbar would otherwise stay over whatever screen replaces this one.
        if (!isVisible()) {
            hideSnackbarError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onBackPressed() {
        isOnBackPressed = true;
        // Opened with the flag from the arguments, the fragment pops its own back stack entry;
        // otherwise the host's default back handling runs.
        if (!isBackPressed) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).superOnBackPressed();
            } else {
                ((BookmakersActivity) activity).superOnBackPressed();
            }
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void selectState(int typeError) {
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        // Both branches apply the same styling to a different host type: white toolbar, black
        // title and icons, normal size and the back arrow when isBackPressed is set. Then the
        // error screen is hidden.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((MainActivity) activity).setDrawerLock(true);
            ((MainActivity) activity).showActionBar(true);
            ((MainActivity) activity).disableScrollToolbar();
            ((MainActivity) activity).enableElevationAppBar();
            ((MainActivity) activity).setTitle(titleToolbar);
            ((MainActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                ((MainActivity) activity).setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = ((MainActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        } else {
            ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((BookmakersActivity) activity).setDrawerLock(true);
            ((BookmakersActivity) activity).showActionBar(true);
            ((BookmakersActivity) activity).disableScrollToolbar();
            ((BookmakersActivity) activity).enableElevationAppBar();
            ((BookmakersActivity) activity).setTitle(titleToolbar);
            ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                ((BookmakersActivity) activity).setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        }
        // Hides the full-screen error that an earlier adjustErrorState may have shown.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void adjustErrorState(int typeError) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((MainActivity) activity).setDrawerLock(true);
            ((MainActivity) activity).showActionBar(true);
            ((MainActivity) activity).disableScrollToolbar();
            ((MainActivity) activity).enableElevationAppBar();
            ((MainActivity) activity).setTitle(titleToolbar);
            ((MainActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                ((MainActivity) activity).setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = ((MainActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
            // Retry from the full-screen error. The host is asked to refresh this fragment.
            // Setting isUpdate and clearing the cached view makes the next onCreateView inflate
            // again and onViewCreated reload. Resetting typeError makes onStart show the normal
            // state.
            Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
            bUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).updateCurrentFragment();
                    isUpdate = true;
                    BookmakerReviewFeedbacksFragment.this.view = null;
                    setTypeError(Global.NONE_ERROR);
                }
            });
        } else {
            ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((BookmakersActivity) activity).setDrawerLock(true);
            ((BookmakersActivity) activity).showActionBar(true);
            ((BookmakersActivity) activity).disableScrollToolbar();
            ((BookmakersActivity) activity).enableElevationAppBar();
            ((BookmakersActivity) activity).setTitle(titleToolbar);
            ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
                ((BookmakersActivity) activity).setDisplayShowHome(true, drawable);
            }
            Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
            Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
            bUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BookmakersActivity) activity).updateCurrentFragment();
                    isUpdate = true;
                    BookmakerReviewFeedbacksFragment.this.view = null;
                    setTypeError(Global.NONE_ERROR);
                }
            });
        }
        // The error text is set only for the two full-screen error types; the snackbar types
        // supply their own message.
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        // A full-screen error replaces any snackbar still on screen.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
            clErrorScreen.setVisibility(View.VISIBLE);
            hideSnackbarError();
        }
        // Snackbar errors come from failed page loads and retry the page stored in gCurrentPage.
        if (typeError == Global.NO_INTERNET_ERROR_SNACK) {
            showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadNewFeedsFromApi(gCurrentPage);
                }
            });
        }
        if (typeError == Global.SERVER_ERROR_SNACK) {
            showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadNewFeedsFromApi(gCurrentPage);
                }
            });
        }
    }

    @Override
    public int getTypeError() {
        return typeError;
    }

    @Override
    public void setTypeError(int type) {
        typeError = type;
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    /**
     * First step of a full load. Without a current user model there is no own feedback to pin, so
     * userFeedback is cleared, the button shows the add icon and the general first page loads at
     * once.
     */
    private void loadUsersFeed() {
        String userToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        Integer userId = 0;
        if (RBApp.getGlobal().getCurrentUserInfoModel() != null) {
            userId = RBApp.getGlobal().getCurrentUserInfoModel().getId();
        } else {
            userFeedback = null;
            fabFbrf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_comment));
            loadFirstDataFromApi();
            return;
        }
        // Fetches only page 1 filtered by the user's id; just the first returned item is used as
        // their feedback.
        Call<FeedbacksModel> feedbacksCall = Global.getApi().getFeedbacks(userToken, bookmakerID, START_PAGE, PER_PAGE, userId);
        feedbacksCall.enqueue(new Callback<FeedbacksModel>() {
            @Override
            public void onResponse(Call<FeedbacksModel> call, Response<FeedbacksModel> response) {
                // The response can arrive after the fragment is detached, when getString, the
                // context and the views are no longer usable.
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // An existing entry is put at the top of the list and the button switches
                        // to the edit icon; otherwise the add icon is shown.
                        if (response.body().getFeedbackList().size() > 0) {
                            userFeedback = response.body().getFeedbackList().get(0);
                            feedbacksAdapter.addToStart(userFeedback);
                            fabFbrf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit_white));
                        } else {
                            fabFbrf.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_comment));
                        }
                        // The general list loads only after own feedback is resolved, so
                        // removeFeedbackFromList can keep that entry out of the pages. The
                        // progress screen stays up until that second load hides it.
                        loadFirstDataFromApi();
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        // An unsuccessful response or missing body ends the chain: a full-screen
                        // server error, no general list, and the progress and refresh indicators
                        // stopped.
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        hideProgressBarScreen();
                        if (srlFbrf.isRefreshing()) {
                            srlFbrf.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbacksModel> call, Throwable t) {
                if (isAdded()) {
                    // A transport failure is shown as the full-screen no-internet error.
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    hideProgressBarScreen();
                    if (srlFbrf.isRefreshing()) {
                        srlFbrf.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Initial page: shows the progress screen and reports errors full-screen.
     */
    private void loadFirstDataFromApi() {
        loadMoreFeedsTask(true, false, START_PAGE, PER_PAGE);
    }

    /**
     * Further page: shows the adapter's loading row and reports errors as a retry snackbar.
     */
    private void loadNewFeedsFromApi(Integer page) {
        loadMoreFeedsTask(false, true, page, PER_PAGE);
    }

    private void loadMoreFeedsTask(final boolean isFirst, final boolean isLoadMore,
                                   int currentPage, int pageSize) {
        String userToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        if (isFirst) {
            showProgressBarScreen();
        }
        if (isLoadMore) {
            feedbacksAdapter.enableLoadingView();
        }
        // The user id 0 here requests the general list rather than the user-filtered one sent by
        // loadUsersFeed.
        Call<FeedbacksModel> feedbacksCall = Global.getApi().getFeedbacks(userToken, bookmakerID, currentPage, pageSize, 0);
        feedbacksCall.enqueue(new Callback<FeedbacksModel>() {
            @Override
            public void onResponse(Call<FeedbacksModel> call, Response<FeedbacksModel> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Removes the user's own entry from this page so it appears once, at
                            // the top where loadUsersFeed placed it.
                            if (userFeedback != null) {
                                removeFeedbackFromList(response.body().getFeedbackList(), userFeedback);
                            }
                            // The field holds only the latest page. The adapter accumulates pages
                            // through addAllToList.
                            feedbackList = response.body().getFeedbackList();
                            feedbacksAdapter.addAllToList(feedbackList);
                            totalFeeds = response.body().getTotal();
                            // Updates the page limit checked in onLoadMore.
                            feedsTotalPages = response.body().getTotal_pages();
                            // After page 1 loads, the scroll listener's start index and current
                            // page are set back to 1 so later scrolling continues from page 2.
                            if (gCurrentPage == START_PAGE && feedsScrollListener != null) {
                                feedsScrollListener.setStartingPageIndex(START_PAGE);
                                feedsScrollListener.setCurrentPage(gCurrentPage);
                            }
                            // Every caller sets exactly one of the two flags, so a successful
                            // response always leaves typeError at NONE_ERROR before selectState
                            // runs.
                            if (isFirst) {
                                setTypeError(Global.NONE_ERROR);
                            }
                            if (isLoadMore) {
                                setTypeError(Global.NONE_ERROR);
                                hideSnackbarError();
                                feedbacksAdapter.disableLoadingView();
                            }
                            selectState(getTypeError());
                        } else {
                            // A successful status with no body is treated as a server error, shown
                            // full-screen for the first page and as a snackbar for later pages.
                            if (isFirst) {
                                setTypeError(Global.SERVER_ERROR);
                                selectState(getTypeError());
                            }
                            if (isLoadMore) {
                                setTypeError(Global.SERVER_ERROR_SNACK);
                                feedbacksAdapter.disableLoadingView();
                                // Hands the failed page number back to the scroll listener; the
                                // snackbar's retry then requests that same page again.
                                feedsScrollListener.setCurrentPage(gCurrentPage);
                                showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadNewFeedsFromApi(gCurrentPage);
                                    }
                                });
                            }
                        }
                    } else {
                        if (isFirst) {
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());
                        }
                        if (isLoadMore) {
                            setTypeError(Global.SERVER_ERROR_SNACK);
                            feedbacksAdapter.disableLoadingView();
                            feedsScrollListener.setCurrentPage(gCurrentPage);
                            showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadNewFeedsFromApi(gCurrentPage);
                                }
                            });
                        }
                    }
                    // Only the first-page load showed the progress screen, so only it hides it.
                    if (isFirst) {
                        hideProgressBarScreen();
                    }
                    // Any response stops a pull-to-refresh spinner, whichever flag was set.
                    if (srlFbrf.isRefreshing()) {
                        srlFbrf.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbacksModel> call, Throwable t) {
                if (isAdded()) {
                    // Transport failures mirror the server-error branches but use the no-internet
                    // message and error types.
                    if (isFirst) {
                        setTypeError(Global.NO_INTERNET_ERROR);
                        selectState(getTypeError());
                    }
                    if (isLoadMore) {
                        setTypeError(Global.NO_INTERNET_ERROR_SNACK);
                        feedbacksAdapter.disableLoadingView();
                        feedsScrollListener.setCurrentPage(gCurrentPage);
                        showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadNewFeedsFromApi(gCurrentPage);
                            }
                        });
                    }
                    if (isFirst) {
                        hideProgressBarScreen();
                    }
                    if (srlFbrf.isRefreshing()) {
                        srlFbrf.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Edits the given list in place, removing the first entry whose id equals the user's feedback
     * id; the caller then reads that same list. The loop stops right after the removal, so the
     * for-each iterator never advances over the modified list.
     */
    private void removeFeedbackFromList(List<Feedback> feedbackList, Feedback userFeedback) {
        for (Feedback feedback : feedbackList) {
            if (feedback.getId().equals(userFeedback.getId())) {
                feedbackList.remove(feedback);
                break;
            }
        }
    }

}
