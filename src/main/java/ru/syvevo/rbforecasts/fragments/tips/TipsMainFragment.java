/*
 * Shows a paged feed of tips inside MainActivity in one of three modes taken from the arguments:
 * video, home, or all, where all means neither of the other two. Loading is a chain of Retrofit
 * calls. getTipsterTapes fetches the tipster tape, its success starts getSyveVo for bookmakers,
 * and that success starts loadMorePageTask for page 1. Later pages come from
 * EndlessRecyclerViewScrollListener into the same TipsAdapter. The instance is retained and keeps
 * its inflated view, so setup and reloading run only when a fresh view is inflated or isUpdate
 * asks for it. Request failures store a code in typeError, and selectState turns it into a
 * full-screen error or a retry Snackbar.
 */
package ru.syvevo.rbforecasts.fragments.tips;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.tips.TipsAdapter;
import ru.syvevo.rbforecasts.adapters.tips.TipsBookmakerUpdatedAdapter;
import ru.syvevo.rbforecasts.adapters.tipster.TipsterTapeAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.models.data.filter.RBFilterData;
import ru.syvevo.rbforecasts.models.data.tips.AdditionalBlockData;
import ru.syvevo.rbforecasts.models.data.tips.BonusBlockData;
import ru.syvevo.rbforecasts.models.data.tips.PostsData;
import ru.syvevo.rbforecasts.models.data.tips.SortedTipsterData;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.data.tips.TipsterData;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.models.requests.gettipsters.SortedTipstersModel;
import ru.syvevo.rbforecasts.models.requests.resendverificationemail.ResendEmailModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Only a MainActivity host is stored in activity, and nearly every UI step calls MainActivity
 * methods through it, so the fragment expects that host.
 */
public class TipsMainFragment extends Fragment {

    private Context context;
    private AppCompatActivity activity;
    /**
     * Root view cached across onCreateView calls because the instance is retained; setting it to
     * null forces a fresh inflate, and with it a full setup in onViewCreated.
     */
    private View view;

    private ConstraintLayout clErrorScreen, clFf;
    private FrameLayout pbScreenFf;

    private SwipeRefreshLayout srlFf;
    private AppBarLayout ablTabsFf;
    private RecyclerView rvTipsFf;
    private ConstraintLayout clStubNotTipsFf;
    private Button bChangeChangeFf;
    private EndlessRecyclerViewScrollListener scrollListener;
    private String titleToolbar;
    /**
     * Feed mode flags read from the arguments; isAll is derived from the other two rather than
     * passed in.
     */
    private boolean isAll, isHome, isVideo, isCreate;
    /**
     * isBackPressed comes from the arguments and makes onStop hide the activity's home display.
     */
    private boolean isBackPressed, isOnBackPressed;

    private TipsAdapter tipsAdapter;
    private TipsBookmakerUpdatedAdapter tipsBookmakersAdapter;
    private TipsterTapeAdapter tipsterTapeAdapter;
    /**
     * Interest ids sent with each posts request; for a signed-in user they are replaced by the
     * profile's interests before every page request.
     */
    private ArrayList<Integer> interests;

    private List<TipData> tipDataList;
    private List<TipsterData> tipsterDataList;
    /**
     * Latest tape list built from the tipsters response, with the user's own tile possibly
     * inserted at the front.
     */
    private List<SortedTipsterData> tipsterTapeDataList;

    // page
    private static final int START_PAGE = 1;
    /**
     * Page size sent with every posts request.
     */
    private static final int PER_PAGE = 10;
    /**
     * gCurrentPage is the page last requested. gTotalPages is copied from each successful page
     * response and caps onLoadMore. Both go back to START_PAGE and 0 before a full reload.
     */
    private Integer gCurrentPage, gTotalPages;
    /**
     * Static, so it is shared by every instance. Each page-1 load in home mode increments it, and
     * it is sent with each posts request; outside home mode it is null.
     */
    private static Integer VIEWS_COUNTER;

    private static long back_pressed;
    private Menu menuToolbar;

    /**
     * When true, the next fresh onViewCreated starts the whole load chain. It is set in onCreate,
     * when the filter changed, and by the error screen's retry button.
     */
    private boolean isUpdate;
    /**
     * True only when onCreateView inflated a new view; onViewCreated skips all wiring otherwise.
     */
    private boolean isViewCreated;

    private Snackbar snackbarError;

    /**
     * Holds one of the Global error codes; onStart feeds it to selectState, so an error screen or
     * Snackbar is restored after a stop and start.
     */
    private int typeError;
    /**
     * True while a next-page request is in flight; it is mirrored into the adapter and makes the
     * filter action ignore clicks.
     */
    private boolean isLoadMorePageTask;
    /**
     * Decides whether the tape adapter is handed to the tips adapter; getTipsterTapes sets it true
     * for the non-video feed, or when any video tipster has new tips.
     */
    private boolean showVideoTapes;

    private static int TIME_DELAY = 2000;

    /**
     * Defaults that apply before any arguments are read: page one, no known total pages, and no
     * error.
     */
    public TipsMainFragment() {
        gCurrentPage = START_PAGE;
        gTotalPages = 0;
        showVideoTapes = false;
        typeError = Global.NONE_ERROR;
        isLoadMorePageTask = false;
    }

    /**
     * Uses the application context when none is passed. activity is assigned only when the host is
     * a MainActivity.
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
            this.activity = (AppCompatActivity)context;
        }
    }

    /**
     * setRetainInstance(true) keeps this instance across activity re-creation, so this runs once
     * per instance. It builds the adapters and publishes the tips adapter and a new monitor object
     * through RBApp.getGlobal().
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        setHasOptionsMenu(true);

        tipDataList = new ArrayList<>();
        tipsterDataList = new ArrayList<>();
        tipsterTapeDataList = new ArrayList<>();
        tipsAdapter = new TipsAdapter(context);
        RBApp.getGlobal().setTipsAdapter(tipsAdapter);
        RBApp.getGlobal().setMonitor(new Object());
        tipsterTapeAdapter = new TipsterTapeAdapter(context);
        tipsBookmakersAdapter = new TipsBookmakerUpdatedAdapter(context);

        // With no arguments every mode flag stays false, including isAll, and the title stays null
        // until generateTitleToolbar sets it.
        if (getArguments() != null && !getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
            isVideo = getArguments().getBoolean("is_video");
            isHome = getArguments().getBoolean("is_home");
            interests = getArguments().getIntegerArrayList("interests");
            isBackPressed = getArguments().getBoolean("is_back_pressed");

            // Example: isVideo false and isHome false give isAll true; isHome true gives isAll
            // false.
            isAll = !isVideo && !isHome;
        }

        ((MainActivity)activity).setTitle(titleToolbar);

        // A new instance restarts the shared home counter, so its first home page-1 load sends 1.
        VIEWS_COUNTER = null;
        // Makes the first onViewCreated of this instance load data.
        isUpdate = true;
    }

    /**
     * Returns the cached view when it can. A changed filter drops it and sets isUpdate; a fresh
     * authorization only drops it, so the adapter's current items are shown again. Both Global
     * flags are cleared here, so each one acts once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (RBApp.getGlobal().isRBFilterChanged()) {
            view = null;
            isUpdate = true;
            RBApp.getGlobal().notRBFilterChanged();
        }

        // Runs on every onCreateView, so the title follows the current filter even when the cached
        // view is reused.
        generateTitleToolbar();

        if (RBApp.getGlobal().wasAuthorization()) {
            view = null;
            RBApp.getGlobal().noWasAuthorization();
        }
        if (view == null) {
            // layout
            view = inflater.inflate(R.layout.fragment_tips, container, false);
            isViewCreated = true;
        } else { isViewCreated = false; }

        isOnBackPressed = false;
        return view;
    }

    /**
     * Wires views, adapter, listeners and the toolbar menu for a freshly inflated view, then
     * either starts the load chain or just removes the progress overlay.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view already carries its adapter, decoration and scroll listener; running the
        // wiring again would add a second decoration and a second scroll listener.
        if (!isViewCreated) {
            return;
        }

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        pbScreenFf = view.findViewById(R.id.pbTipsFf);
        // The overlay stays up until the page-1 response or failure handler, or the non-update
        // branch below, hides it.
        showProgressBar();

        clFf = view.findViewById(R.id.clFf);

        srlFf = view.findViewById(R.id.srlFf);
        // Pull to refresh restarts the chain from the tipster tapes, with the list emptied and
        // paging reset. The spinner is turned off in loadMorePageTask's response and failure
        // handlers.
        srlFf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tipsAdapter.clear();

                // scrollListener is assigned further down in this method, but this callback can
                // only fire after that. Resetting it keeps its page count in line with
                // gCurrentPage going back to START_PAGE.
                scrollListener.resetState();

                gCurrentPage = START_PAGE;
                gTotalPages = 0;
                srlFf.setRefreshing(true);

                hideSnackbarError();

                // Mode decides whether the tape request asks for video tipsters only.
                if (isAll || isHome) {
                    getTipsterTapes(false);
                } else if (isVideo) {
                    getTipsterTapes(true);
                }
            }
        });

        ablTabsFf = view.findViewById(R.id.ablTabsFf);

        rvTipsFf = view.findViewById(R.id.rvTips);

        final LinearLayoutManager llmTips = new LinearLayoutManager(activity);
        rvTipsFf.setLayoutManager(llmTips);
        rvTipsFf.setAdapter(tipsAdapter);
        // The grid type gets 8f separators in gray4, and the list type gets 1f separators in
        // gray10 with a 2f first separator. Any other value adds no decoration and leaves the
        // adapter's display type unchanged.
        if (RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {
            tipsAdapter.setDisplayType(TipsAdapter.DISPLAY_TYPE_GRID);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray4), 8f, SeparatorDecoration.HORIZONTAL);
            decoration.setFirstSeparator(ContextCompat.getColor(context, R.color.colorRBGray4), 8f);
            rvTipsFf.addItemDecoration(decoration);
        } else if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {
            tipsAdapter.setDisplayType(TipsAdapter.DISPLAY_TYPE_LIST);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray10), 1f, SeparatorDecoration.HORIZONTAL);
            decoration.setFirstSeparator(ContextCompat.getColor(context, R.color.colorRBGray4), 2f);
            rvTipsFf.addItemDecoration(decoration);
        }

        // Next pages are requested only while the page asked for does not exceed gTotalPages.
        // Example: page 1 reports 3 pages, so scrolling loads pages 2 and 3 and a request for page
        // 4 is ignored. Before any response gTotalPages is 0, so nothing extra loads.
        scrollListener = new EndlessRecyclerViewScrollListener(llmTips) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, int firstVisibleItemPosition, RecyclerView view) {
                if (page <= gTotalPages){
                    gCurrentPage = page;
                    loadNextDataFromApi(gCurrentPage);
                }
            }
        };
        rvTipsFf.addOnScrollListener(scrollListener);

        // stub not tips initialized clStubNotTipsFf
        clStubNotTipsFf = view.findViewById(R.id.clStubNotTipsFf);
        // The empty-feed stub offers a button that opens the filter screen.
        bChangeChangeFf = clStubNotTipsFf.findViewById(R.id.bChangeFilterFf);
        bChangeChangeFf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).createFilterFragment();
            }
        });

        // Inflates R.menu.main straight into the activity toolbar's menu each time a fresh view is
        // wired.
        menuToolbar = ((MainActivity)activity).getToolbar().getMenu();
        activity.getMenuInflater().inflate(R.menu.main, menuToolbar);

        // GET-запросы
        if (isUpdate) {
            // Cleared before loading, so a later fresh view shows the retained adapter unless
            // something sets isUpdate again.
            isUpdate = false;

            tipsAdapter.clear();

            scrollListener.resetState();

            gCurrentPage = START_PAGE;
            gTotalPages = 0;

            // Starts the chain at the tipster tapes; true restricts the tapes to video tipsters.
            getTipsterTapes(isVideo);
        } else {
            // The retained adapter already holds the data, so only the overlay needs removing.
            hideProgressBar();
        }

        // dialog
        if (PreferenceManager.getInstance().getCanReviewApp() == 1) {
            createRateAppDialog().show();
        }
    }

    private void showProgressBar() {
        pbScreenFf.setVisibility(View.VISIBLE);
    }

    /**
     * pbScreenFf exists only after a fresh onViewCreated, so a null view counts as not visible.
     */
    private boolean isProgressBarSeen() {
        if (pbScreenFf != null) {
            return pbScreenFf.getVisibility() == View.VISIBLE;
        } else { return false; }
    }

    private void hideProgressBar() {
        pbScreenFf.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the stored error state every time the fragment starts, which restores the
        // error screen, the retry Snackbar or the normal toolbar.
        selectState(getTypeError());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (isBackPressed) {
            ((MainActivity) activity).setDisplayShowHome(false);
        }

        // The retry Snackbar is indefinite, so it is dismissed here once the fragment is no longer
        // visible.
        if (!isVisible()) {
            hideSnackbarError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // If an authorization flag is still set, onCreateView has not consumed it yet, so the
        // activity is asked to refresh the current fragment.
        if (RBApp.getGlobal().wasAuthorization()) {
            ((MainActivity)activity).updateCurrentFragment();
        }

        // Logged on every resume, not only on first display.
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // filter
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        // Expects action_filter in the menu, tinted black and made visible for this screen.
        RBUtil.getColorizeForDrawable(context, filterItem.getIcon(), R.color.colorRBBlack);
        filterItem.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // While a next-page request runs the click is ignored but still consumed, so the
            // activity does not handle it either.
            if (!isLoadMorePageTask) {
                ((MainActivity)activity).showProgressBarScreen();
                replaceFilterFragment();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * NONE_ERROR applies the normal state. Any other code goes to adjustErrorState, which sets up
     * the toolbar and then reacts only to the four error codes it checks.
     */
    private void selectState(int typeError) {
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    /**
     * Puts the activity chrome back to the normal look and removes every error display: the
     * full-screen error view and the Snackbar.
     */
    private void adjustNormalState() {
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity)activity).setDrawerLock(false);
        ((MainActivity)activity).setDisplayShowHome(false);
        ((MainActivity)activity).showActionBar(true);
        ((MainActivity)activity).disableScrollToolbar();
        ((MainActivity)activity).disableElevationAppBar();
        ((MainActivity)activity).getToolbar().setTitle(titleToolbar);
        ((MainActivity)activity).getToolbar().setSubtitle(null);
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
        Toolbar toolbar = ((MainActivity)activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        int defaultToolbarSizeRB = getResources().getInteger(R.integer.toolbar_normal_size_rb);
        // The subtitle was set to null above, so this is false here and the normal toolbar size is
        // used.
        boolean existSubtitle = !TextUtils.isEmpty(toolbar.getSubtitle());
        if (existSubtitle) {
            defaultToolbarSizeRB = getResources().getInteger(R.integer.toolbar_big_size_rb);
        }
        RBUtil.resizeToolbar(toolbar, defaultToolbarSizeRB);
        hideSnackbarError();
    }

    /**
     * Applies the same toolbar setup as the normal state, then shows either the full-screen error
     * or a retry Snackbar depending on the code.
     */
    private void adjustErrorState(final int typeError) {
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity)activity).setDrawerLock(false);
        ((MainActivity)activity).setDisplayShowHome(false);
        ((MainActivity)activity).showActionBar(true);
        ((MainActivity)activity).disableScrollToolbar();
        ((MainActivity)activity).disableElevationAppBar();
        ((MainActivity)activity).getToolbar().setTitle(titleToolbar);
        ((MainActivity)activity).getToolbar().setSubtitle(null);
        Toolbar toolbar = ((MainActivity)activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        int defaultToolbarSizeRB = getResources().getInteger(R.integer.toolbar_normal_size_rb);
        boolean existSubtitle = !TextUtils.isEmpty(toolbar.getSubtitle());
        if (existSubtitle) {
            defaultToolbarSizeRB = getResources().getInteger(R.integer.toolbar_big_size_rb);
        }
        RBUtil.resizeToolbar(toolbar, defaultToolbarSizeRB);
        // Only the two full-screen codes change this text; the Snackbar codes leave it as it was.
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry drops the cached view and sets isUpdate, so the fragment's next onCreateView
        // inflates anew and onViewCreated reloads. The error code is reset so that onStart shows
        // the normal state.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).updateCurrentFragment();
                isUpdate = true;
                TipsMainFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });

        // full-screen errors: 1 - no internet, 2 - server error
        if ((typeError == Global.NO_INTERNET_ERROR) || (typeError == Global.SERVER_ERROR)) {
            // The full-screen error covers the content, so any Snackbar is hidden to avoid showing
            // both.
            clErrorScreen.setVisibility(View.VISIBLE);
            hideSnackbarError();
        }
        // errors while loading the next page: 11 - no internet, 22 - server error
        if (typeError == Global.NO_INTERNET_ERROR_SNACK) {
            // The Snackbar retry requests gCurrentPage again, the page whose load failed.
            showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadNextDataFromApi(gCurrentPage);
                }
            });
        }
        if (typeError == Global.SERVER_ERROR_SNACK) {
            showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadNextDataFromApi(gCurrentPage);
                }
            });
        }
    }

    public int getTypeError() {
        return typeError;
    }

    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    // errors

    public void showSnackbarError(String text, View.OnClickListener onClickListener) {
        // Each call builds a new Snackbar and replaces the reference, so hideSnackbarError reaches
        // only the latest one. It needs the cached root view, and it stays until the action is
        // tapped or it is dismissed.
        snackbarError = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue))
                .setAction("Повторить", onClickListener);
        snackbarError.show();
    }

    /**
     * Does nothing when no Snackbar was built or the latest one is already gone.
     */
    public void hideSnackbarError() {
        if (snackbarError != null) {
            if (snackbarError.isShown()) {
                snackbarError.dismiss();
            }
        }
    }

    public boolean isShowSnackbarError() {
        if (snackbarError != null) {
            return snackbarError.isShown();
        } else { return false; }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The event name comes from the mode, checked in the order video, home, all. With no mode set
     * it is "event", which gives "view_screen_event"; home gives "view_screen_rb_tips". user_id is
     * added only when user info is loaded.
     */
    private void eventViewScreenLogAnalytics() {
        String nameScreen = "event";
        if (isVideo) {
            nameScreen = "video_tips";
        } else if (isHome) {
            nameScreen = "rb_tips";
        } else if (isAll) {
            nameScreen = "all_tips";
        }

        Bundle params = new Bundle();
        CurrentUserInfoModel user = RBApp.getGlobal().getCurrentUserInfoModel();
        if (user != null) {
            params.putString("user_id", String.valueOf(user.getId()));
        }
        FirebaseAnalytics.getInstance(context).logEvent("view_screen_" + nameScreen, params);
    }

    /**
     * The "actual" filter picks a title by mode, and "today" and "tomorrow" pick date titles. Any
     * other filter value keeps the previous title.
     */
    private void generateTitleToolbar() {
        RBFilterData rbFilter = RBApp.getGlobal().getRBFilter();
        if (rbFilter.getFilter().equals("actual")) {
            if (isVideo) {
                titleToolbar  = getString(R.string.name_nav_video_tips);
            } else {
                if (isHome) {
                    titleToolbar = getString(R.string.name_nav_rb_tips);
                } else { titleToolbar = getString(R.string.name_nav_all_tips); }
            }
        } else {
            if (rbFilter.getFilter().equals("today")) {
                titleToolbar = getString(R.string.text_tips_for_today);
            } else {
                if (rbFilter.getFilter().equals("tomorrow")) {
                    titleToolbar = getString(R.string.text_tips_for_tomorrow);
                }
            }
        }
    }

    /**
     * Second step of the chain. On success it keeps the first four bookmakers, attaches their
     * adapter to the tips adapter, then requests page 1. A null body or HTTP error shows the
     * server error, and a failed call shows the no-internet error; either way the chain stops
     * there.
     */
    private void getSyveVo() {
        RBApp.getGlobal();
        Call<List<SyveVo>> syveVoCall = Global.getApi().getSyveVo();
        syveVoCall.enqueue(new Callback<List<SyveVo>>() {
            @Override
            public void onResponse(Call<List<SyveVo>> call, Response<List<SyveVo>> response) {
                // The response can arrive after the fragment is detached; without this check
                // getString and the activity calls would run on a detached fragment.
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // successful response
                            List<SyveVo> syveVoList = response.body();
                            tipsBookmakersAdapter.clear();
                            tipsBookmakersAdapter.setBookmakersList(sortForHome(syveVoList, 4));
                            tipsBookmakersAdapter.notifyDataSetChanged();
                            tipsAdapter.setBookmakerUpdatedAdapter(tipsBookmakersAdapter);

                            loadFirstData();
                        } else {
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());
                            ((MainActivity)activity).hideProgressBarScreen();
                        }
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity)activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SyveVo>> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity)activity).hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Copies the first limit items in their original order without sorting. Example: 6 items with
     * limit 4 give items 0 to 3; a list of 2 gives both.
     */
    private List<SyveVo> sortForHome(List<SyveVo> syveVoList, int limit) {
        List<SyveVo> syveVoListSort = new ArrayList<>();
        for (int i = 0; i < limit && i < syveVoList.size(); i++) {
            syveVoListSort.add(i, syveVoList.get(i));
        }
        return syveVoListSort;
    }

    /**
     * First step of the chain: loads the tipster tape, fills the tape adapter, then calls
     * getSyveVo. Errors end the chain with a full-screen error.
     */
    private void getTipsterTapes(boolean isGetOnlyVideos) {
        String userToken = PreferenceManager.getInstance().getUserToken();
        String token;
        // A missing or empty saved token sends a null header; otherwise the header is "Bearer "
        // followed by the token.
        if (userToken != null && !userToken.equals("")) {
            token = "Bearer " + PreferenceManager.getInstance().getUserToken();
        } else { token = null; }
        RBApp.getGlobal();
        Call<List<SortedTipstersModel>> getSortedTipstersListCall = Global.getApi().getSortedTipsters(token, isGetOnlyVideos);
        getSortedTipstersListCall.enqueue(new Callback<List<SortedTipstersModel>>() {
            @Override
            public void onResponse(Call<List<SortedTipstersModel>> call, Response<List<SortedTipstersModel>> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // successful response
                            List<SortedTipstersModel> sortedTipstersList = response.body();

                            tipsterTapeDataList = ConverterModels.convertSortedTipstersListToTipsterDataList(sortedTipstersList);

                            // The non-video feed always shows tapes and, on API 21 and above, puts
                            // the user's own tile first. The video feed shows them only when some
                            // tipster has new tips.
                            if (!isGetOnlyVideos) {
                                // формирование тайла Вы
                                if (Build.VERSION.SDK_INT >= 21)
                                    tipsterTapeDataList.add(0, getUserFormatedData());
                                showVideoTapes = true;
                            } else {
                                if (hasNewTips(tipsterTapeDataList)) {
                                    showVideoTapes = true;
                                }
                            }

                            // Runs after the user tile is inserted, so it sees the full list.
                            RBUtil.reArrangeTipsterDataList(tipsterTapeDataList);

                            // Both adapters are emptied before refilling, so a refresh does not
                            // duplicate items; the tips list stays empty until page 1 arrives.
                            tipsterTapeAdapter.clear();
                            tipsAdapter.clear();
                            // When the list is empty or tapes are not shown, no tape adapter is
                            // set on the tips adapter in this pass.
                            if (!tipsterTapeDataList.isEmpty()) {
                                if (showVideoTapes) {
                                    tipsterTapeAdapter.setTipsterDataList(tipsterTapeDataList);
                                    tipsterTapeAdapter.notifyDataSetChanged();
                                    tipsAdapter.setTipsterTapeAdapter(tipsterTapeAdapter);
                                }
                            }

                            // Bookmakers are requested only after the tapes succeeded, which keeps
                            // the three requests in strict order.
                            getSyveVo();
                        } else {
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());
                            ((MainActivity)activity).hideProgressBarScreen();
                        }
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity)activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SortedTipstersModel>> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity)activity).hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Stops at the first tipster with a positive new-tips count; an empty list returns false.
     */
    private boolean hasNewTips(List<SortedTipsterData> sortedTipsterDataList) {
        boolean has = false;
        for (int i = 0; i < sortedTipsterDataList.size(); i++) {
            if (sortedTipsterDataList.get(i).getNewTipsCount() > 0) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Builds the tile for the current user. Without user info it is a placeholder with id -1 and
     * owner false. With user info it gets the user's id, avatar and initials, owner true, and a
     * full name made of the first name, a newline and the last name.
     */
    private SortedTipsterData getUserFormatedData() {
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();

        SortedTipsterData userSortedTipster = new SortedTipsterData();

        if (currentUserInfoModel == null) {
            userSortedTipster.setId(-1);
            userSortedTipster.setAvatar(null);
            userSortedTipster.setInitials("");
            userSortedTipster.setSubscribed(false);
            userSortedTipster.setNewTipsCount(0);
            userSortedTipster.setLatestTipDate(0L);
            userSortedTipster.setOwner(false);
        } else {
            userSortedTipster.setId(currentUserInfoModel.getId());
            userSortedTipster.setAvatar((currentUserInfoModel.getAvatar() != null) ? currentUserInfoModel.getAvatar().getFull() : null);
            userSortedTipster.setInitials(currentUserInfoModel.getInitials());
            userSortedTipster.setFullName(currentUserInfoModel.getFirstName().concat("\n").concat(currentUserInfoModel.getLastName()));
            userSortedTipster.setSubscribed(false);
            userSortedTipster.setNewTipsCount(0);
            userSortedTipster.setLatestTipDate(0L);
            userSortedTipster.setOwner(true);
        }

        return userSortedTipster;
    }

    /**
     * Page 1 with the full-screen overlay and no loading row; its errors become full-screen
     * errors.
     */
    private void loadFirstData() {
        loadMorePageTask(true, false, START_PAGE, PER_PAGE);
    }

    // слушатель вызывается только если есть след. страница
    // а следовательно следующие данные, если только не потеряется интернет, тогда ошибка сработает из слушателя (погрузится)
    // при первой загрузки прогресс бар, при последующиз погрузка
    private void loadNextDataFromApi(int pageCount) {
        // Later pages get no overlay. The adapter's loading row is shown instead, and errors
        // become retry Snackbars.
        loadMorePageTask(false, true, pageCount, PER_PAGE);
    }

    /**
     * Requests one page of posts. isShowProgressBar marks the page-1 load, with the overlay and
     * full-screen errors; loadMoreData marks a next-page load, with the loading row and Snackbar
     * errors. The request uses gCurrentPage, and pageCount only resets the scroll listener; every
     * caller sets gCurrentPage to that page before calling.
     */
    private void loadMorePageTask(final boolean isShowProgressBar, final boolean loadMoreData, int pageCount, int perPage) {
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        if (isShowProgressBar) {
            showProgressBar();
        }
        if (loadMoreData) {
            isLoadMorePageTask = true;
            tipsAdapter.setLoadMorePageTask(isLoadMorePageTask);
            tipsAdapter.enableLoadingView();
        }

        RBFilterData rbFilterData = RBApp.getGlobal().getRBFilter();
        ArrayList<String> sources;
        // An empty source filter sends these four default sources instead of none.
        if (rbFilterData.getSources().isEmpty()) {
            sources = new ArrayList<>();
            sources.add("experts");
            sources.add("editors");
            sources.add("handicappers-trusted");
            sources.add("partners");
        } else { sources = rbFilterData.getSources(); }
        // The filter value, such as "actual", "today" or "tomorrow", is sent as the start day.
        String startDay = rbFilterData.getFilter();

        if (RBApp.getGlobal().isAuthorized()) {
            interests = (ArrayList<Integer>) RBApp.getGlobal().getCurrentUserInfoModel().getInterests();
        }

        // On page 1 the extra blocks are switched on for home and off for the other modes, before
        // the response can turn them off again.
        if (gCurrentPage == START_PAGE) {
            if (isHome) {
                tipsAdapter.enableTopStake();
                tipsAdapter.enableAdditionalBlock();
                tipsAdapter.enableBanner();

                // Example: null becomes 0 and then 1 on the first home load, and the next home
                // reload sends 2. A non-home load sends null.
                if (VIEWS_COUNTER == null) {
                    VIEWS_COUNTER = 0;
                }
                VIEWS_COUNTER++;
            } else {
                tipsAdapter.disableTopStake();
                tipsAdapter.disableAdditionalBlock();
                tipsAdapter.disableBanner();
                VIEWS_COUNTER = null;
            }

            // Below API 21 the additional block is always off, whatever the mode.
            if (Build.VERSION.SDK_INT < 21) {
                tipsAdapter.disableAdditionalBlock();
            }
        }

        RBApp.getGlobal();
        Call<Object> postListUpdatedModelCall = Global.getApi().getPosts1(token, null, gCurrentPage, perPage, null, isVideo, sources, startDay, null, interests, VIEWS_COUNTER);
        postListUpdatedModelCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            PostsData postsData;
                            PostsModel postsModel;

                            // The body arrives as a plain Object, so it is re-serialized with Gson
                            // into PostsModel before conversion.
                            postsModel = toPostsModel(response.body());
                            postsData = ConverterModels.convertPostsModelToPostsData(postsModel);

                            List<TipData> tipDataListNew = postsData.getTipDataList();

                            // The loading row is removed before new items are added, so it does
                            // not stay between pages.
                            tipsAdapter.disableLoadingView(); // when add next page вью пагинации нам не нужно

                            if (isAll) {
                                tipsAdapter.setPostsData(postsData);
                            } else {
                                tipsAdapter.setPostsData(postsData);
                            }
                            // The bonus block is stored globally only on API levels above 21, and
                            // only when both the additional block and its bonus block are present.
                            if (android.os.Build.VERSION.SDK_INT > 21) {
                                AdditionalBlockData additionalBlockData = postsData.getAdditionalBlockData();
                                if (additionalBlockData != null) {
                                    BonusBlockData bonusBlockData = additionalBlockData.getBonusBlockData();
                                    if (bonusBlockData != null) {
                                        RBApp.getGlobal().setBonusBlockData(bonusBlockData);
                                    }
                                }
                            }

                            // Blocks switched on for page 1 are switched off when the response
                            // lacks them.
                            if (postsData.getTopStakeData() == null) {
                                tipsAdapter.disableTopStake();
                            }

                            if (postsData.getAdditionalBlockData() == null) {
                                tipsAdapter.disableAdditionalBlock();
                            }

                            // Page 1 replaces the list and later pages append. Example: page 1
                            // gives 10 items, and page 2 adds 10 more for 20.
                            if (gCurrentPage == START_PAGE) {
                                tipsAdapter.setTipDataList(tipDataListNew); // установка / добавление
                            } else {
                                tipsAdapter.addRange(tipDataListNew);
                            }

                            // Updated on every successful page, which moves the onLoadMore cap.
                            gTotalPages = postsData.getTotalPages();

                            // An empty adapter swaps the list for the stub that offers the filter
                            // button.
                            if (!tipsAdapter.isEmpty()) {
                                rvTipsFf.setVisibility(View.VISIBLE);
                                clStubNotTipsFf.setVisibility(View.GONE);
                            } else {
                                rvTipsFf.setVisibility(View.GONE);
                                clStubNotTipsFf.setVisibility(View.VISIBLE);
                            }

                            if (srlFf.isRefreshing()) {
                                srlFf.setRefreshing(false);
                            }

                            // gone for errors (loading)
                            if (isShowSnackbarError()) {
                                hideSnackbarError();
                            }
                            setTypeError(Global.NONE_ERROR);

                            // After page 1 the endless listener's start index and current page are
                            // aligned with the page just loaded.
                            if (gCurrentPage == START_PAGE) {
                                if (scrollListener != null) {
                                    scrollListener.setStartingPageIndex(START_PAGE);
                                    scrollListener.setCurrentPage(pageCount);
                                }

                                // только для первого раза
                                ((MainActivity) activity).hideProgressBarScreen();

                                // Hidden here only on page 1; the shared code below also hides it
                                // for the page-1 load whatever the outcome.
                                if (isProgressBarSeen()) {
                                    hideProgressBar();
                                }

                                // The hint flag is written before the hint is shown.
                                if (PreferenceManager.getInstance().getShowFilterHint()) {
                                    PreferenceManager.getInstance().setShowFilterHint(1);
                                    showFilterHint();
                                }

                                // Account dialogs appear only for a signed-in user without social
                                // login. The registration dialog takes priority. The email
                                // reminder needs an unverified email and a stored review value
                                // other than 1, the value that makes onViewCreated show the rate
                                // dialog, and it relies on an activity flag that it clears once
                                // shown.
                                if (RBApp.getGlobal().isAuthorized()) {
                                    CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();

                                    if (!currentUserInfoModel.getIsSocialAuth()) { // show dialogs
                                        if (RBApp.getGlobal().wasRegistration()) {
                                            createSuccessRegisterDialog().show();

                                            RBApp.getGlobal().noWasRegistration();
                                        } else {
                                            if (!currentUserInfoModel.getIsEmailVerified()) {
                                                int canReviewApp = PreferenceManager.getInstance().getCanReviewApp();
                                                if (canReviewApp != 1) {
                                                    if (((MainActivity) activity).isNotifyConfirmEmail()) {
                                                        createConfirmEmailDialog().show();

                                                        ((MainActivity) activity).notNotifyConfirmEmail();
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (loadMoreData) {
                                        hideSnackbarError();
                                        tipsAdapter.disableLoadingView();
                                    }

                                    // The normal state is reapplied here, in the authorized
                                    // branch after page 1. Any successful response and retry
                                    // also reset the code through setTypeError(0).
                                    setTypeError(Global.NONE_ERROR);
                                    selectState(getTypeError());
                                }
                            }
                        } else {
                            // A null body on page 1 gives the full-screen server error, and on a
                            // next page the server-error Snackbar.
                            if (isShowProgressBar) {
                                setTypeError(Global.SERVER_ERROR);
                                selectState(getTypeError());
                            }

                            if (loadMoreData) {
                                setTypeError(Global.SERVER_ERROR_SNACK);

                                // The listener's page is set back to the page that failed, and the
                                // Snackbar retry requests that same page again.
                                scrollListener.setCurrentPage(gCurrentPage);
                                showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadNextDataFromApi(gCurrentPage);
                                    }
                                });
                            }
                        }
                    } else {
                        // HTTP errors follow the same split as a null body: full screen for page
                        // 1, Snackbar for next pages.
                        if (isShowProgressBar) {
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());
                        }

                        if (loadMoreData) {
                            setTypeError(Global.SERVER_ERROR_SNACK);

                            scrollListener.setCurrentPage(gCurrentPage);
                            showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadNextDataFromApi(gCurrentPage);
                                }
                            });
                        }
                    }

                    // The overlays for the page-1 load are removed whatever the response was.
                    if (isShowProgressBar) {
                        hideProgressBar();
                        ((MainActivity)activity).hideProgressBarScreen();
                    }

                    if (srlFf.isRefreshing()) {
                        srlFf.setRefreshing(false);
                    }

                    // Cleared on every response, so the filter action works again and the
                    // adapter's flag matches.
                    isLoadMorePageTask = false;
                    tipsAdapter.setLoadMorePageTask(isLoadMorePageTask);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isAdded()) {

                    if (isShowProgressBar) {
                        setTypeError(Global.NO_INTERNET_ERROR);
                        selectState(getTypeError());
                    }

                    if (loadMoreData) {
                        setTypeError(Global.NO_INTERNET_ERROR_SNACK);

                        scrollListener.setCurrentPage(gCurrentPage);
                        showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadNextDataFromApi(gCurrentPage);
                            }
                        });
                    }

                    if (isShowProgressBar) {
                        ((MainActivity)activity).hideProgressBarScreen();
                    }

                    // Turns off a pull-to-refresh spinner that would otherwise keep spinning after
                    // a failure.
                    if (srlFf.isRefreshing()) {
                        srlFf.setRefreshing(false);
                    }

                    // Cleared on failure too, so a lost connection does not leave the filter
                    // action blocked.
                    isLoadMorePageTask = false;
                    tipsAdapter.setLoadMorePageTask(isLoadMorePageTask);

                }
            }
        });

    }

    /**
     * Round-trips the body through JSON so that an empty additional_block array becomes null and
     * Gson can map it to an object field. The match is on exact text, such as
     * "additional_block":[], which fits Gson's default output without spaces.
     */
    private static PostsModel toPostsModel(Object re) {
        Gson gson = new Gson();
        String json = gson.toJson(re);
        json = json.replace("\"additional_block\":[]","\"additional_block\":null"); // an empty array comes instead of null
        return gson.fromJson(json, PostsModel.class);
    }

    private void replaceFilterFragment() {
        ((MainActivity)activity).createFilterFragment();
    }

    // ------------RATE-APP-DIALOG--------------------------

    int starCount = 0;

    /**
     * Builds the rating dialog. Star clicks set starCount, and on API 21 and above they also fill
     * stars up to the one tapped; below that only the count changes. Send, Remind and Cancel each
     * store a new review value and close the dialog.
     */
    private AlertDialog createRateAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_rate_app, null);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        Button bSendDra = view.findViewById(R.id.bSendDra);
        Button bRemindDra = view.findViewById(R.id.bRemindDra);
        Button bCancelDra = view.findViewById(R.id.bCancelDra);

        final ImageButton ibStar1 = view.findViewById(R.id.ibStar1);
        final ImageButton ibStar2 = view.findViewById(R.id.ibStar2);
        final ImageButton ibStar3 = view.findViewById(R.id.ibStar3);
        final ImageButton ibStar4 = view.findViewById(R.id.ibStar4);
        final ImageButton ibStar5 = view.findViewById(R.id.ibStar5);

        ibStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starCount = 1;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    ibStar1.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar2.setBackground(context.getDrawable(R.drawable.ic_star_black));
                    ibStar3.setBackground(context.getDrawable(R.drawable.ic_star_black));
                    ibStar4.setBackground(context.getDrawable(R.drawable.ic_star_black));
                    ibStar5.setBackground(context.getDrawable(R.drawable.ic_star_black));
                }
            }
        });
        ibStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starCount = 2;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    ibStar1.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar2.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar3.setBackground(context.getDrawable(R.drawable.ic_star_black));
                    ibStar4.setBackground(context.getDrawable(R.drawable.ic_star_black));
                    ibStar5.setBackground(context.getDrawable(R.drawable.ic_star_black));
                }
            }
        });
        ibStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starCount = 3;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    ibStar1.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar2.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar3.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar4.setBackground(context.getDrawable(R.drawable.ic_star_black));
                    ibStar5.setBackground(context.getDrawable(R.drawable.ic_star_black));
                }
            }
        });
        ibStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starCount = 4;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    ibStar1.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar2.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar3.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar4.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar5.setBackground(context.getDrawable(R.drawable.ic_star_black));
                }
            }
        });
        ibStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starCount = 5;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    ibStar1.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar2.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar3.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar4.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar5.setBackground(context.getDrawable(R.drawable.ic_star_2));
                }
            }
        });

        bSendDra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no star chosen a toast asks for a rating and the dialog stays open.
                // Otherwise the send-review dialog opens and -1 is stored.
                if (starCount > 0) {
                    createSendReviewDialog().show();
                    PreferenceManager.getInstance().setCanReviewApp(-1);
                    alertDialog.cancel();
                } else {
                    Toast.makeText(context, getString(R.string.text_rate_pls), Toast.LENGTH_SHORT).show();
                }
            }
        });

        bRemindDra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remind resets the first-open day and the open count and stores 0.
                PreferenceManager.getInstance().resetFirstOpenDay();
                PreferenceManager.getInstance().resetOpenCount();
                PreferenceManager.getInstance().setCanReviewApp(0);
                alertDialog.cancel();
            }
        });

        bCancelDra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel stores -1, the same value as sending a review.
                PreferenceManager.getInstance().setCanReviewApp(-1);
                alertDialog.cancel();
            }
        });

        return alertDialog;
    }

    /**
     * Offers to open the store page for this app's package.
     */
    private AlertDialog createSendReviewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_send_review, null);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        Button bRateDsr = view.findViewById(R.id.bRateDsr);
        Button bCancelDsr = view.findViewById(R.id.bCancelDsr);

        bRateDsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
                String appPackageName = context.getPackageName();

                try {
                    // The market URI needs a store app; when no activity handles it, the web page
                    // URL opens instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        bCancelDsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

        return alertDialog;
    }

    // ------------RATE-APP-DIALOG--------------------------

    // ------------------------------------------------------------------------------------------------
    // REGISTRATION---------------------------------------------------------------------------------

    private AlertDialog createSuccessRegisterDialog() {
        // Confirms registration and shows the current user's email through a string resource; OK
        // only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_success_register, null);
        builder.setView(view);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        TextView tvDescriptionDsr = view.findViewById(R.id.tvDescriptionDsr);
        tvDescriptionDsr.setText(getString(R.string.text_success_register_description, RBApp.getGlobal().getCurrentUserInfoModel().getEmail()));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        return alertDialog;
    }

    /**
     * Reminds an unverified user to confirm their email. Resend requests a new verification email
     * with a progress dialog, Change opens the change-email dialog, and Cancel closes it.
     */
    private AlertDialog createConfirmEmailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_confirm_email, null);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        TextView tvDescriptionDce = view.findViewById(R.id.tvDescriptionDce);
        tvDescriptionDce.setText(getString(R.string.text_confirm_email_description, RBApp.getGlobal().getCurrentUserInfoModel().getEmail()));

        Button bResendDce = view.findViewById(R.id.bResendDce);
        Button bChangeDce = view.findViewById(R.id.bChangeDce);
        Button bCancelDce = view.findViewById(R.id.bCancelDce);

        bResendDce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                createResendEmailTask(true);
            }
        });

        bChangeDce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                createChangeEmailDialog().show();
            }
        });
        bCancelDce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

        return alertDialog;
    }

    /**
     * OK dismisses the dialog and opens the device's email app through the activity.
     */
    private AlertDialog createChangeEmailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_change_email, null);
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ((MainActivity)activity).openEmailApp();
            }
        });

        return alertDialog;
    }

    /**
     * Asks the server to resend the verification email and shows the result in a dialog. The
     * progress dialog is hidden on every outcome while the fragment is added. A null body or HTTP
     * error shows the activity's server-error dialog, and a failed call shows its no-internet
     * dialog.
     */
    private void createResendEmailTask(boolean showProgressBar) {

        if (showProgressBar) {
            ((MainActivity)activity).showProgressBarDialog();
        }

        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());

        RBApp.getGlobal();
        Call<ResendEmailModel> resendEmailModelCall = Global.getApi().resendVerificationEmail(bearerToken);
        resendEmailModelCall.enqueue(new Callback<ResendEmailModel>() {
            @Override
            public void onResponse(Call<ResendEmailModel> call, Response<ResendEmailModel> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // successful response
                            ResendEmailModel resendEmailModel = response.body();
                            // The dialog layout is chosen by the success flag in the response.
                            AlertDialog successResendEmailDialog = createResendEmailDialog(resendEmailModel.getSuccess());
                            successResendEmailDialog.show();
                        } else {
                            ((MainActivity)activity).showErrorServerDialog();
                        }
                    } else {
                        ((MainActivity)activity).showErrorServerDialog();
                    }
                    ((MainActivity)activity).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call<ResendEmailModel> call, Throwable t) {
                if (isAdded()) {
                    ((MainActivity)activity).hideProgressBarDialog();
                    ((MainActivity)activity).showErrorNoInternetDialog();
                }
            }
        });
    }

    /**
     * The success layout takes the email through a string resource. The error layout inserts it
     * with String.format into the text the layout already holds.
     */
    private AlertDialog createResendEmailDialog(boolean success) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        String email = RBApp.getGlobal().getCurrentUserInfoModel().getEmail();

        View view;
        if (success) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.dialog_success_resend_email, null);

            TextView tvDescriptionDsre = view.findViewById(R.id.tvDescriptionDsre);
            tvDescriptionDsre.setText(getString(R.string.text_email_success_sent_description, email));
        } else {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.dialog_error_resend_email, null);

            TextView tvDescriptionDere = view.findViewById(R.id.tvDescriptionDere);
            tvDescriptionDere.setText(String.format(tvDescriptionDere.getText().toString(), email));
        }

        builder.setView(view);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        return alertDialog;
    }

    // ------------------------------------------------------------------------------------------------
    // REGISTRATION---------------------------------------------------------------------------------

    private void showFilterHint() {
        ((MainActivity)activity).showFiltersHint();
    }

    /**
     * Mode flags exposed to other classes, set once in onCreate from the arguments.
     */
    public boolean isAll() {
        return isAll;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isHome() {
        return isHome;
    }
}
