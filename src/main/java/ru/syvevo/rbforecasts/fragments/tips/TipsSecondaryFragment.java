/*
 * Shows a paged feed of tips in one of four modes picked from the fragment arguments: followed
 * tipsters, video, a sport or query-id list, or all tips. In all and video modes, onViewCreated
 * first fetches a tipster tape through Retrofit and runs mainOnViewCreated from the callback;
 * other modes call mainOnViewCreated directly. That method wires the list, swipe refresh and
 * endless scrolling. Each page load is a Runnable posted to rbHandlerThread that calls
 * RequestManager, then posts its UI update through the thread's UI handler after 500 ms. The
 * paging counters, followed author ids and typeError are shared by these steps, and
 * isLoadMorePageTask with a global monitor makes menu navigation wait for a running load.
 */
package ru.syvevo.rbforecasts.fragments.tips;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.tips.TipsAdapter;
import ru.syvevo.rbforecasts.adapters.tipster.TipsterTapeAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.InterestsFragment;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.filter.RBFilterData;
import ru.syvevo.rbforecasts.models.data.tips.AdditionalBlockData;
import ru.syvevo.rbforecasts.models.data.tips.BonusBlockData;
import ru.syvevo.rbforecasts.models.data.tips.PostsData;
import ru.syvevo.rbforecasts.models.data.tips.SortedTipsterData;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.data.tips.TipsterData;
import ru.syvevo.rbforecasts.models.data.tipster.TipsterFollowedData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.gettipsters.SortedTipstersModel;
import ru.syvevo.rbforecasts.models.requests.resendverificationemail.ResendEmailModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Registered as an OnBackPressedListener: a back press sets isOnBackPressed, which onStop reads to
 * hide the activity progress screen and stop the handler thread.
 */
public class TipsSecondaryFragment extends Fragment implements OnBackPressedListener {

    /**
     * Kept across onCreateView calls because the instance is retained. A new layout is inflated
     * only when this is null, so it is set to null wherever a filter, subscription, authorization
     * or error-retry change must rebuild the screen and reload from page one.
     */
    private View view;
    private RecyclerView rvTipsFf;
    /**
     * Created again on each mainOnViewCreated run. The refresh and first-load paths call
     * resetState on it, and a successful endLess load sets its current page to the page just
     * loaded.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Built once in onCreate and kept with the retained instance, so its rows survive view
     * recreation; it is cleared before every reload from page one.
     */
    private TipsAdapter tipsAdapter;
    private List<TipData> tipDataList;

    private List<TipsterData> tipsterDataList;
    private TipsterTapeAdapter tipsterTapeAdapter;
    /**
     * Replaced on every successful tape response and read by hasNewTips when the page task decides
     * how video tips are added to the adapter.
     */
    private List<SortedTipsterData> tipsterTapeDataList;

    private FrameLayout pbScreenFf;
    private ConstraintLayout clErrorScreen;
    private ConstraintLayout clStubNotTipsFf;
    private ConstraintLayout clStubNotFollowed;
    private ConstraintLayout clFf;
    private SwipeRefreshLayout srlFf;
    private Button bChangeChangeFf;
    private FloatingActionButton fabSearchTipsFf;

    private Context context;
    private AppCompatActivity activity;
    private RBHandlerThread rbHandlerThread;

    /**
     * Page size sent with every posts request. Pages are numbered from START_PAGE, which is 1.
     */
    private static final int PER_PAGE = 10;
    private static final int START_PAGE = 1;
    /**
     * Page most recently requested by scrolling, or reset to START_PAGE by a reload. Several steps
     * of the page task compare it with START_PAGE to decide whether first-page handling applies.
     */
    private Integer gCurrentPage = START_PAGE;
    /**
     * Total page count from the last successful response. It stays 0 after a reset until the first
     * page arrives, so onLoadMore requests nothing in between.
     */
    private Integer gTotalPages = 0;
    /**
     * Ids of followed tipsters. Null means not fetched yet, and the page task then loads them
     * once. An empty list means the user follows nobody, which shows the not-followed stub instead
     * of sending a posts request. Followed-mode reloads set it back to null so subscriptions are
     * fetched again.
     */
    private List<Integer> author = null;
    /**
     * Ids from the query_ids argument. A non-null list turns isAll off, makes the filter icon
     * visible and is passed to every posts request.
     */
    private ArrayList<Integer> queryIds;
    /**
     * Starts from the interests argument, but each non-followed page load replaces it with the
     * signed-in user's interests when the user is authorized.
     */
    private ArrayList<Integer> interests;
    /**
     * Toolbar title. It is first taken from the title_tip argument, then rebuilt from the global
     * filter by generateTitleToolbar in every non-followed onCreateView.
     */
    private String titleToolbar;
    private String subtitleToolbar;
    /**
     * Copy of the original title for sport-type screens, because generateTitleToolbar overwrites
     * titleToolbar and needs the sport name as its prefix.
     */
    private String titleSportType;
    private boolean isFollowed;
    private boolean isVideo;
    private boolean isSportType;
    private boolean isAll;
    /**
     * From the is_back_pressed argument. True makes back pop the back stack and makes onStop hide
     * the home button; false sends back to the main page.
     */
    private boolean isBackPressed;
    /**
     * Set by onBackPressed and cleared in onCreateView. onStop reads it to tell a back navigation
     * from an ordinary stop, and only in the first case shuts down the handler thread.
     */
    private boolean isOnBackPressed;
    /**
     * Current screen state code. onStart replays it through selectState, so an error screen or
     * snackbar comes back when the fragment is started again.
     */
    private int typeError = Global.NONE_ERROR;
    /**
     * True requests a fresh first-page load the next time mainOnViewCreated runs. It is set in
     * onCreate, on every new inflation and by the error screen's update button, and cleared once
     * the load is posted.
     */
    private boolean isUpdate;
    private boolean isCreate;
    private Menu menuToolbar;
    /**
     * True only when onCreateView inflated a new layout. onViewCreated skips all setup otherwise,
     * so a retained view keeps its listeners and loaded rows.
     */
    private boolean isViewCreated;
    /**
     * Set at the start of each page task and cleared in its finally block or early return, each
     * time followed by notifyOnMonitor. The menu navigation tasks wait on the global monitor while
     * it is true.
     */
    private boolean isLoadMorePageTask = false;
    private Snackbar snackbarError;
    /**
     * Static, so it outlives a single fragment instance. It counts first-page loads in all mode
     * and is sent with each posts request. onCreate and any first page in another mode set it to
     * null. Example: open all tips, null becomes 0 then 1; one swipe refresh makes it 2.
     */
    private static Integer VIEWS_COUNTER;

    /**
     * Falls back to the application context when none is given. activity is set only when the host
     * is a MainActivity, and every later use casts it to MainActivity.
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
     * Retaining the instance keeps the adapters, paging counters and retained view across activity
     * recreation. A fresh monitor object is installed on the global for the page tasks and menu
     * tasks to coordinate on.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(true);

        rbHandlerThread = new RBHandlerThread("rbHandlerThread", true, new Handler());
        tipDataList = new ArrayList<>();
        tipsterDataList = new ArrayList<>();
        tipsterTapeDataList = new ArrayList<>();
        tipsAdapter = new TipsAdapter(context);
        // The page task's finally block calls notifyOnMonitor and the menu tasks call
        // waitOnMonitor, both through this global, so it is installed before any task can be
        // posted.
        RBApp.getGlobal().setMonitor(new Object());
        tipsterTapeAdapter = new TipsterTapeAdapter(context);

        // Arguments are read only when present and non-empty; otherwise every mode flag stays
        // false and isAll stays false as well.
        if ((getArguments() != null) && !getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
            isSportType = getArguments().getBoolean("is_sport_type");
            isFollowed = getArguments().getBoolean("is_followed");
            isVideo = getArguments().getBoolean("is_video");
            queryIds = getArguments().getIntegerArrayList("query_ids");
            interests = getArguments().getIntegerArrayList("interests");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
            // All mode is whatever is neither followed, video nor query based. Example:
            // is_followed false, is_video false and no query_ids gives isAll true; any query_ids
            // list gives a sport or query feed.
            isAll = !isFollowed && !isVideo && queryIds == null;
        }

        ((MainActivity) activity).setTitle(titleToolbar);

        // Saved before onCreateView runs generateTitleToolbar, which replaces titleToolbar with
        // the filter-based title.
        if (isSportType) {
            titleSportType = titleToolbar;
        }

        // Clearing the static counter makes the first all-mode page of this instance send a count
        // of 1.
        VIEWS_COUNTER = null;
        isUpdate = true;
    }

    /**
     * Decides whether to reuse the retained layout or inflate a new one. Each global change flag
     * that drops the layout is cleared right away, so the change triggers only one rebuild.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A subscription change forces a rebuild only in followed mode; other modes leave that
        // flag set.
        if (isFollowed) {
            if (RBApp.getGlobal().isSubscriptionChanged()) {
                view = null;
                RBApp.getGlobal().notSubscriptionChanged();
            }
        }

        if (RBApp.getGlobal().isRBFilterChanged()) {
            view = null;
            RBApp.getGlobal().notRBFilterChanged();
        }

        // The title is rebuilt before the layout decision, so a reused layout still gets a title
        // that matches the current filter.
        if (!isFollowed) {
            generateTitleToolbar();
        }

        // An authorization change rebuilds the layout so the next load uses the new user token.
        if (RBApp.getGlobal().wasAuthorization()) {
            view = null;
            RBApp.getGlobal().noWasAuthorization();
        }

        // A new layout also sets isUpdate, so mainOnViewCreated clears the adapter and loads page
        // one instead of reusing retained rows.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tips_old, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        isOnBackPressed = false;
        return view;
    }

    /**
     * Runs setup only for a newly inflated layout and shows the activity's full-screen progress
     * until the first page or an error arrives.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewCreated) {
            return;
        }

        // Looked up here rather than in mainOnViewCreated because the tape callbacks can reach
        // selectState on failure before mainOnViewCreated has run, and the error state needs this
        // view.
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        ((MainActivity) activity).showProgressBarScreen();

        // In all and video modes the tape must load first; its callback then calls
        // mainOnViewCreated, so the list separators know whether a tape is present. A failed tape
        // request shows an error screen and leaves the list unset.
        if (isAll) {
            getTipsterTapes(false, false);
        } else if (isVideo) {
            getTipsterTapes(true, false);
        } else {
            mainOnViewCreated();
        }

        // The rate dialog appears when the stored review flag equals 1. Its buttons set the flag
        // to -1 or 0, so it does not reappear straight away.
        if (PreferenceManager.getInstance().getCanReviewApp() == 1) {
            createRateAppDialog().show();
        }
    }

    /**
     * Wires the list, refresh, stubs, toolbar menu and search button against the current view,
     * then starts the first-page load or keeps the retained rows.
     */
    private void mainOnViewCreated() {
        clFf = view.findViewById(R.id.clFf);
        srlFf = view.findViewById(R.id.srlFf);
        // A swipe refresh resets paging exactly like a first load, posts page one with endLess
        // true, and in all or video mode fetches the tape again with isRefresh true, so that
        // callback does not rerun this setup.
        srlFf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tipsAdapter.clear();
                scrollListener.resetState();
                gCurrentPage = START_PAGE;
                gTotalPages = 0;
                if (isFollowed) {
                    author = null;
                }
                srlFf.setRefreshing(true);
                hideSnackbarError();
                rbHandlerThread.postTask(loadMorePageTask(START_PAGE, PER_PAGE, true));
                if (isAll) {
                    getTipsterTapes(false, true);
                } else if (isVideo) {
                    getTipsterTapes(true, true);
                }
            }
        });

        // Followed and sport-type screens replace the content layout params with match-parent and
        // a zero top margin.
        if (isFollowed || isSportType) {
            CoordinatorLayout.LayoutParams clLayoutParams = new CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
            clLayoutParams.topMargin = 0;
            clFf.setLayoutParams(clLayoutParams);
        }

        pbScreenFf = view.findViewById(R.id.pbTipsFf);

        rvTipsFf = view.findViewById(R.id.rvTipsFf);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvTipsFf.setLayoutManager(linearLayoutManager);
        rvTipsFf.setAdapter(this.tipsAdapter);

        // Grid mode uses an 8-unit gray separator and list mode a 1-unit one. Any other display
        // type adds no decoration.
        if (RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {
            this.tipsAdapter.setDisplayType(TipsAdapter.DISPLAY_TYPE_GRID);
            SeparatorDecoration separator = new SeparatorDecoration(context, ContextCompat.getColor(context,
                    R.color.colorRBGray4), 8f, SeparatorDecoration.HORIZONTAL);
            rvTipsFf.addItemDecoration(separator);
        } else if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {
            this.tipsAdapter.setDisplayType(TipsAdapter.DISPLAY_TYPE_LIST);
            SeparatorDecoration separator = new SeparatorDecoration(context, ContextCompat.getColor(context,
                    R.color.colorRBGray10), 1f, SeparatorDecoration.HORIZONTAL);
            // In list mode, when a non-empty tape sits above the tips in all or video mode, the
            // first separator is drawn thicker with the 8-unit gray.
            if ((isAll || isVideo) && tipsterTapeAdapter != null && !tipsterTapeAdapter.isEmpty()) {
                separator.setFirstSeparator(ContextCompat.getColor(context, R.color.colorRBGray4), 8f);
            }
            rvTipsFf.addItemDecoration(separator);
        }

        // onLoadMore receives the next page number from the listener. It is honored only up to
        // gTotalPages. Example: with 3 total pages, pages 2 and 3 are loaded and page 4 is
        // ignored.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, int selectionPosition, RecyclerView rvTips) {
                if (page <= gTotalPages) {
                    gCurrentPage = page;
                    loadNextDataFromApi(gCurrentPage);
                }
            }
        };

        rvTipsFf.addOnScrollListener(scrollListener);

        clStubNotTipsFf = view.findViewById(R.id.clStubNotTipsFf);
        clStubNotFollowed = view.findViewById(R.id.clStubNotFollowedLsnf);
        bChangeChangeFf = clStubNotTipsFf.findViewById(R.id.bChangeFilterFf);
        bChangeChangeFf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).createFilterFragment();
            }
        });

        // The main menu resource is inflated into the activity toolbar's own menu. The page task
        // later toggles action_tips on this menu, which is why it is kept in a field.
        menuToolbar = ((MainActivity) activity).getToolbar().getMenu();
        activity.getMenuInflater().inflate(R.menu.main, menuToolbar);

        // A pending update clears the adapter and resets paging, including the followed author
        // ids, before posting page one. Without one, the retained rows are kept and the progress
        // screen is simply hidden.
        if (isUpdate) {
            isUpdate = false;
            tipsAdapter.clear();
            scrollListener.resetState();
            gCurrentPage = START_PAGE;
            gTotalPages = 0;
            if (isFollowed) {
                author = null;
            }
            rbHandlerThread.postTask(loadMorePageTask(gCurrentPage, PER_PAGE, true));
        } else {
            ((MainActivity) activity).hideProgressBarScreen();
        }

        fabSearchTipsFf = view.findViewById(R.id.fabSearchTipsFf);
        fabSearchTipsFf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).createTipsSearchFragment();
            }
        });

        // The search button shows only in all mode.
        if (isAll) {
            fabSearchTipsFf.setVisibility(View.VISIBLE);
        } else {
            fabSearchTipsFf.setVisibility(View.GONE);
        }
    }

    private void showProgressBar() {
        pbScreenFf.setVisibility(View.VISIBLE);
    }

    /**
     * Counts both VISIBLE and INVISIBLE as seen; only GONE counts as hidden.
     */
    private boolean isProgressBarSeen() {
        return pbScreenFf.getVisibility() != View.GONE;
    }

    private void hideProgressBar() {
        pbScreenFf.setVisibility(View.GONE);
    }

    /**
     * Used for scroll paging and snackbar retries. endLess is false, so the task does not
     * overwrite the scroll listener's page.
     */
    public void loadNextDataFromApi(int page) {
        rbHandlerThread.postTask(loadMorePageTask(page, PER_PAGE, false));
    }

    /**
     * Reapplies the stored state on every start, which restores the error screen or the normal
     * toolbar when the user comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        selectState(getTypeError());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The handler thread is stopped here only after a back press, because the fragment is leaving.
     * On an ordinary stop the retained thread keeps running for reuse.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isBackPressed) {
            ((MainActivity) activity).setDisplayShowHome(false);
        }
        if (isOnBackPressed) {
            ((MainActivity) activity).hideProgressBarScreen();
            if (rbHandlerThread != null) {
                rbHandlerThread.cancelAllHandlers();
                rbHandlerThread.quit();
            }
        }
        // A snackbar is dismissed once the fragment is no longer visible.
        if (!isVisible()) {
            hideSnackbarError();
        }
    }

    /**
     * A sign-in that happened elsewhere makes the activity refresh the current fragment. A
     * screen-view analytics event is logged on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (RBApp.getGlobal().wasAuthorization()) {
            ((MainActivity) activity).updateCurrentFragment();
        }
        eventViewScreenLogAnalytics();
    }

    /**
     * The tipsters action is shown only in followed mode after a non-empty list of followed ids is
     * known. The filter action is shown for all, query and video modes. Both icons are tinted
     * black first.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (isFollowed) {
            MenuItem bTips = menu.findItem(R.id.action_tips);
            RBUtil.getColorizeForDrawable(context, bTips.getIcon(), R.color.colorRBBlack);
            if (author != null && !author.isEmpty()) {
                bTips.setVisible(true);
            }
        }
        if (isAll || queryIds != null || isVideo) {
            MenuItem bFilter = menu.findItem(R.id.action_filter);
            RBUtil.getColorizeForDrawable(context, bFilter.getIcon(), R.color.colorRBBlack);
            bFilter.setVisible(true);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Both actions show the full-screen progress and post a task that waits for any running page
     * load before switching fragments, so a load does not finish against a fragment that has been
     * replaced.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            ((MainActivity) activity).showProgressBarScreen();
            rbHandlerThread.postTask(replaceFilterFragment());
            return true;
        } else if (id == R.id.action_tips) {
            ((MainActivity) activity).showProgressBarScreen();
            rbHandlerThread.postTask(replaceTipstersFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the task that opens the tipsters screen once no page load is flagged as running.
     */
    private Runnable replaceTipstersFragment() {
        return new Runnable() {
            @Override
            public void run() {
                // The flag is checked again after every wake-up, because notifyOnMonitor is called
                // at the end of every page task, including tasks that are not the last one queued.
                while (isLoadMorePageTask) {
                    RBApp.getGlobal().waitOnMonitor();
                }
                // new Handler() attaches to the looper of the thread running this task, so the
                // fragment switch is queued on that thread.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) activity).createTipstersFragment(getString(R.string.title_toolbar_tipsters), true);
                    }
                });
            }
        };
    }

    /**
     * Same waiting pattern as replaceTipstersFragment, but it opens the filter screen.
     */
    private Runnable replaceFilterFragment() {
        return new Runnable() {
            @Override
            public void run() {
                while (isLoadMorePageTask) {
                    RBApp.getGlobal().waitOnMonitor();
                }
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) activity).createFilterFragment();
                    }
                });
            }
        };
    }

    /**
     * Picks one event name by precedence: video, then query ids, then all, then followed, with
     * "event" as the fallback. Example: a video screen logs view_screen_video_tips.
     */
    private void eventViewScreenLogAnalytics() {
        Bundle bundle = new Bundle();
        String eventName = "event";
        if (isVideo) {
            eventName = "video_tips";
        } else if (queryIds != null) {
            eventName = "sport_tips";
        } else if (isAll) {
            eventName = "all_tips";
        } else if (isFollowed) {
            eventName = "followed";
        }
        // The user id is added only when user info has been loaded.
        CurrentUserInfoModel user = RBApp.getGlobal().getCurrentUserInfoModel();
        if (user != null) {
            bundle.putString("user_id", String.valueOf(user.getId()));
        }
        FirebaseAnalytics.getInstance(context).logEvent("view_screen_" + eventName, bundle);
    }

    /**
     * Marks the back press for onStop, then either returns to the main page or pops the back stack
     * depending on the is_back_pressed argument.
     */
    @Override
    public void onBackPressed() {
        isOnBackPressed = true;
        if (!isBackPressed) {
            ((MainActivity) activity).gotoMainPage();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stops the handler thread on final destruction, covering exits that did not go through
     * onBackPressed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rbHandlerThread != null) {
            rbHandlerThread.cancelAllHandlers();
            rbHandlerThread.quit();
        }
    }

    /**
     * Opens the interests screen with this fragment as its target under
     * REQUEST_INTERESTS_FRAGMENT.
     */
    private void startInterestsFragment(ArrayList<Integer> interests) {
        InterestsFragment interestsFragment = InterestsFragment.getInstance(interests);
        interestsFragment.setTargetFragment(this, InterestsFragment.REQUEST_INTERESTS_FRAGMENT);
        ((MainActivity) activity).replaceFragment(interestsFragment, null, true);
    }

    /**
     * Builds one page load. currentPage and perPage go to the request, and endLess true makes a
     * successful result reset the scroll listener to currentPage, which is used for loads from
     * page one. The request part fills the task's own result fields, then a delayed UI runnable
     * applies them.
     */
    private Runnable loadMorePageTask(final int currentPage, final int perPage, final boolean endLess) {

        return new Runnable() {

            // Stored per task so the UI step can tell a failed followed-tipsters fetch (null) from
            // one that was not needed on this page.
            AppModelData amdFollowedTipstersData;
            AppModelData amdPostsData;

            @Override
            public void run() {
                // The flag is set before any request so menu navigation tasks posted meanwhile
                // wait for this load.
                isLoadMorePageTask = true;
                tipsAdapter.setLoadMorePageTask(isLoadMorePageTask);
                String token = PreferenceManager.getInstance().getUserToken();

                tipsAdapter.enableLoadingView();
                ArrayList<String> sources = null;
                String filter = null;

                // Followed mode fetches the followed-tipster ids only when author is null, so
                // later pages reuse the ids from page one.
                if (isFollowed) {
                    if (author == null) {
                        amdFollowedTipstersData = RequestManager.createFollowedTipstersDataList(token);
                        // author becomes an empty list before the response is read. A null
                        // response therefore leaves it empty, and the UI step checks the null
                        // result first on page one.
                        author = new ArrayList<>();
                        if (amdFollowedTipstersData != null) {
                            List<TipsterFollowedData> followedTipsters = (List<TipsterFollowedData>) amdFollowedTipstersData.getData();
                            if (followedTipsters != null) {
                                for (TipsterFollowedData tipsterData : followedTipsters) {
                                    author.add(tipsterData.getId());
                                }
                            }
                        }
                    }
                } else {
                    // Other modes build the request from the global filter. When no sources are
                    // chosen, all four known source names are sent.
                    RBFilterData rbFilter = RBApp.getGlobal().getRBFilter();
                    if (rbFilter.getSources().isEmpty()) {
                        sources = new ArrayList<>();
                        sources.add("experts");
                        sources.add("editors");
                        sources.add("handicappers-trusted");
                        sources.add("partners");
                    } else {
                        sources = rbFilter.getSources();
                    }
                    filter = rbFilter.getFilter();
                    if (RBApp.getGlobal().isAuthorized()) {
                        interests = (ArrayList<Integer>) (RBApp.getGlobal().getCurrentUserInfoModel().getInterests());
                    }
                }

                // With no followed ids, no posts request is made; an empty result object is used,
                // and the UI step shows the not-followed stub before reading it.
                if (isFollowed && (author == null || author.isEmpty())) {
                    amdPostsData = new AppModelData();
                } else {
                    // On the first page the adapter's top-stake, banner and additional-block rows
                    // are enabled for all mode and disabled otherwise. The additional block is
                    // also dropped below SDK 21.
                    if (gCurrentPage == START_PAGE) {
                        if (isAll) {
                            tipsAdapter.enableTopStake();
                            tipsAdapter.enableBanner();
                            tipsAdapter.enableAdditionalBlock();
                            // The static counter starts at 0 and is incremented before the
                            // request, so the first all-mode page of a fresh instance sends 1.
                            if (VIEWS_COUNTER == null) {
                                VIEWS_COUNTER = 0;
                            }
                            VIEWS_COUNTER++;
                        } else {
                            tipsAdapter.disableBanner();
                            tipsAdapter.disableTopStake();
                            tipsAdapter.disableAdditionalBlock();
                            VIEWS_COUNTER = null;
                        }
                        if (Build.VERSION.SDK_INT < 21) {
                            tipsAdapter.disableAdditionalBlock();
                        }
                    }
                    amdPostsData = RequestManager.createPostsData(token, author, currentPage, perPage, isVideo, sources,
                            filter, queryIds, interests, VIEWS_COUNTER);
                }

                // If the fragment was detached during the request, the flag is cleared and waiters
                // are woken without touching the UI.
                if (!isAdded()) {
                    isLoadMorePageTask = false;
                    tipsAdapter.setLoadMorePageTask(isLoadMorePageTask);
                    RBApp.getGlobal().notifyOnMonitor();
                    return;
                }

                // UI changes run on the handler thread's UI handler after 500 ms. The finally
                // block always clears the flag, updates the adapter and wakes waiters, even when
                // the body returns early or throws.
                rbHandlerThread.getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Followed-mode page one reports a failed followed-tipsters fetch as a
                            // no-internet error, or a returned error JSON as a server error. This
                            // happens only while the full-screen or local progress is showing;
                            // otherwise the code continues.
                            if (isFollowed) {
                                if (gCurrentPage == START_PAGE) {
                                    if (amdFollowedTipstersData == null) {
                                        if (((MainActivity) activity).isShowProgressBarScreen()) {
                                            setTypeError(Global.NO_INTERNET_ERROR);
                                            selectState(getTypeError());
                                            ((MainActivity) activity).hideProgressBarScreen();
                                            return;
                                        } else if (isProgressBarSeen()) {
                                            setTypeError(Global.NO_INTERNET_ERROR);
                                            selectState(getTypeError());
                                            hideProgressBar();
                                            return;
                                        }
                                    } else if (amdFollowedTipstersData.getErrorJson() != null) {
                                        if (((MainActivity) activity).isShowProgressBarScreen()) {
                                            setTypeError(Global.SERVER_ERROR);
                                            selectState(getTypeError());
                                            ((MainActivity) activity).hideProgressBarScreen();
                                            return;
                                        } else if (isProgressBarSeen()) {
                                            setTypeError(Global.SERVER_ERROR);
                                            selectState(getTypeError());
                                            hideProgressBar();
                                            return;
                                        }
                                    }
                                }

                                // No followed ids shows the not-followed stub, hides the tipsters
                                // action and ends without reading posts.
                                if (author == null || author.isEmpty()) {
                                    clStubNotFollowed.setVisibility(View.VISIBLE);
                                    menuToolbar.findItem(R.id.action_tips).setVisible(false);
                                    ((MainActivity) activity).hideProgressBarScreen();
                                    if (isProgressBarSeen()) {
                                        hideProgressBar();
                                    }
                                    return;
                                } else {
                                    clStubNotFollowed.setVisibility(View.GONE);
                                    menuToolbar.findItem(R.id.action_tips).setVisible(true);
                                }
                            }

                            // A null posts result means no connection. The error's form follows
                            // what is loading: the full-screen or local progress leads to the
                            // error screen; an active refresh leads to the error screen and the
                            // refresh stops. Anything else is a scroll load, which gets a snackbar
                            // whose retry reloads gCurrentPage.
                            if (amdPostsData == null) {
                                if (((MainActivity) activity).isShowProgressBarScreen()) {
                                    setTypeError(Global.NO_INTERNET_ERROR);
                                    selectState(getTypeError());
                                    ((MainActivity) activity).hideProgressBarScreen();
                                } else if (isProgressBarSeen()) {
                                    setTypeError(Global.NO_INTERNET_ERROR);
                                    selectState(getTypeError());
                                    hideProgressBar();
                                } else if (srlFf.isRefreshing()) {
                                    setTypeError(Global.NO_INTERNET_ERROR);
                                    selectState(getTypeError());
                                    srlFf.setRefreshing(false);
                                    hideSnackbarError();
                                } else {
                                    setTypeError(Global.NO_INTERNET_ERROR_SNACK);
                                    showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            loadNextDataFromApi(gCurrentPage);
                                        }
                                    });
                                }
                                return;
                            }

                            // An error JSON from the server follows the same choice of
                            // presentation as the null case, using the server-error codes.
                            if (amdPostsData.getErrorJson() != null) {
                                if (((MainActivity) activity).isShowProgressBarScreen()) {
                                    setTypeError(Global.SERVER_ERROR);
                                    selectState(getTypeError());
                                    ((MainActivity) activity).hideProgressBarScreen();
                                } else if (isProgressBarSeen()) {
                                    setTypeError(Global.SERVER_ERROR);
                                    selectState(getTypeError());
                                    hideProgressBar();
                                } else if (srlFf.isRefreshing()) {
                                    setTypeError(Global.SERVER_ERROR);
                                    selectState(getTypeError());
                                    srlFf.setRefreshing(false);
                                    hideSnackbarError();
                                } else {
                                    setTypeError(Global.SERVER_ERROR_SNACK);
                                    showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            loadNextDataFromApi(gCurrentPage);
                                        }
                                    });
                                }
                                return;
                            }

                            // From here the response counts as valid. The loading row is removed
                            // and the adapter receives the whole posts object before the tip list
                            // is added.
                            PostsData postsData = (PostsData) amdPostsData.getData();
                            List<TipData> listTipData = postsData.getTipDataList();

                            tipsAdapter.disableLoadingView();
                            tipsAdapter.setPostsData(postsData);

                            // The bonus block is stored globally only above SDK 21, and only when
                            // both the additional block and its bonus part are present.
                            if (Build.VERSION.SDK_INT > 21) {
                                AdditionalBlockData additionalBlockData = postsData.getAdditionalBlockData();
                                if (additionalBlockData != null) {
                                    BonusBlockData bonusBlockData = additionalBlockData.getBonusBlockData();
                                    if (bonusBlockData != null) {
                                        RBApp.getGlobal().setBonusBlockData(bonusBlockData);
                                    }
                                }
                            }

                            // A response without top-stake or additional-block data disables those
                            // rows even if the first-page setup enabled them.
                            if (postsData.getTopStakeData() == null) {
                                tipsAdapter.disableTopStake();
                            }
                            if (postsData.getAdditionalBlockData() == null) {
                                tipsAdapter.disableAdditionalBlock();
                            }
                            // All mode, and video mode when the tape has new tips, add rows with
                            // addAllForTape; every other case appends with addRange.
                            if (isAll) {
                                tipsAdapter.addAllForTape(listTipData);
                            } else if (isVideo && hasNewTips(tipsterTapeDataList)) {
                                tipsAdapter.addAllForTape(listTipData);
                            } else {
                                tipsAdapter.addRange(listTipData);
                            }
                            // Taken from every response, so the scroll listener's bound follows
                            // the latest server count.
                            gTotalPages = postsData.getTotalPages();

                            // An empty adapter shows the no-tips stub. In followed mode the stub
                            // text is replaced and its change-filter button hidden, because the
                            // filter does not apply to followed tipsters.
                            if (!tipsAdapter.isEmpty()) {
                                rvTipsFf.setVisibility(View.VISIBLE);
                                clStubNotTipsFf.setVisibility(View.GONE);
                            } else {
                                if (isFollowed) {
                                    TextView tvText = clStubNotTipsFf.findViewById(R.id.tvTextErrorFf);
                                    Button bChangeFeed = clStubNotTipsFf.findViewById(R.id.bChangeFilterFf);
                                    tvText.setText(getString(R.string.text_no_tips_for_subs));
                                    bChangeFeed.setVisibility(View.GONE);
                                }
                                rvTipsFf.setVisibility(View.GONE);
                                clStubNotTipsFf.setVisibility(View.VISIBLE);
                            }

                            // Reloads from page one re-anchor the scroll listener at START_PAGE
                            // with the page just loaded as current, matching the reset done before
                            // posting.
                            if (endLess) {
                                if (scrollListener != null) {
                                    scrollListener.setStartingPageIndex(START_PAGE);
                                    scrollListener.setCurrentPage(currentPage);
                                }
                            }

                            if (srlFf.isRefreshing()) {
                                srlFf.setRefreshing(false);
                            }

                            // A successful load clears any earlier error: the normal state is
                            // applied and a leftover snackbar is dismissed.
                            setTypeError(Global.NONE_ERROR);
                            selectState(getTypeError());
                            if (isShowSnackbarError()) {
                                hideSnackbarError();
                            }

                            // First-page extras: progress indicators are hidden, the filter hint
                            // is shown while its preference allows it (after setting that
                            // preference to 1), and account dialogs may follow.
                            if (gCurrentPage == START_PAGE) {
                                ((MainActivity) activity).hideProgressBarScreen();
                                if (isProgressBarSeen()) {
                                    hideProgressBar();
                                }
                                if (PreferenceManager.getInstance().getShowFilterHint()) {
                                    PreferenceManager.getInstance().setShowFilterHint(1);
                                    showFilterHint();
                                }

                                // Only signed-in users without social login get account dialogs. A
                                // fresh registration shows the success dialog and clears the
                                // registration flag; otherwise an unverified email triggers the
                                // confirm dialog. That happens only when the rate prompt is not
                                // pending and the activity still allows the notice, which is then
                                // switched off.
                                if (RBApp.getGlobal().isAuthorized() && !RBApp.getGlobal().getCurrentUserInfoModel().getIsSocialAuth()) {
                                    if (RBApp.getGlobal().wasRegistration()) {
                                        createSuccessRegisterDialog().show();
                                        RBApp.getGlobal().noWasRegistration();
                                    } else {
                                        if (!RBApp.getGlobal().getCurrentUserInfoModel().getIsEmailVerified()
                                                && PreferenceManager.getInstance().getCanReviewApp() != 1
                                                && ((MainActivity) activity).isNotifyConfirmEmail()) {

                                            createConfirmEmailDialog().show();
                                            ((MainActivity) activity).notNotifyConfirmEmail();
                                        }
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            // Exceptions in the UI step are printed and swallowed; the finally
                            // block below still releases the waiters.
                            ex.printStackTrace();
                        } finally {
                            isLoadMorePageTask = false;
                            tipsAdapter.setLoadMorePageTask(isLoadMorePageTask);
                            RBApp.getGlobal().notifyOnMonitor();
                        }
                    }
                }, 500L);
            }
        };
    }

    /**
     * Sends the verification email again through Retrofit and optionally shows a progress dialog.
     * On Android, Retrofit delivers these callbacks on the main thread, and both of them do
     * nothing once the fragment is detached.
     */
    private void createResendEmailTask(final boolean showDialog) {
        if (showDialog) {
            ((MainActivity) activity).showProgressBarDialog();
        }
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        Call<ResendEmailModel> call = RBApp.getGlobal().getApi().resendVerificationEmail(token);
        call.enqueue(new Callback<ResendEmailModel>() {
            @Override
            public void onResponse(Call<ResendEmailModel> call, Response<ResendEmailModel> response) {
                // A successful response opens the result dialog using the body's success flag. Any
                // other HTTP response shows the activity's server error dialog. The progress
                // dialog is hidden in both cases.
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        ResendEmailModel resendEmailModel = response.body();
                        createResendEmailDialog(resendEmailModel.getSuccess()).show();
                    } else {
                        ((MainActivity) activity).showErrorServerDialog();
                    }
                    ((MainActivity) activity).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call<ResendEmailModel> call, Throwable t) {
                if (isAdded()) {
                    ((MainActivity) activity).hideProgressBarDialog();
                    ((MainActivity) activity).showErrorNoInternetDialog();
                }
            }
        });
    }

    /**
     * Builds the post-registration dialog with the user's email in its text. Tapping outside does
     * not close it; only the ok button dismisses it.
     */
    private AlertDialog createSuccessRegisterDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_success_register, null);
        dialogBuilder.setView(rootView);
        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        TextView tvDescription = rootView.findViewById(R.id.tvDescriptionDsr);
        tvDescription.setText(getString(R.string.text_success_register_description, RBApp.getGlobal().getCurrentUserInfoModel().getEmail()));

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return alertDialog;
    }

    /**
     * Builds the confirm-email dialog. Resend closes it and starts the resend request with a
     * progress dialog, change closes it and opens the change-email dialog, and cancel just cancels
     * it.
     */
    private AlertDialog createConfirmEmailDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_confirm_email, null);
        dialogBuilder.setView(rootView);
        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        TextView tvText = rootView.findViewById(R.id.tvDescriptionDce);
        tvText.setText(getString(R.string.text_confirm_email_description, RBApp.getGlobal().getCurrentUserInfoModel().getEmail()));

        Button bResend = rootView.findViewById(R.id.bResendDce);
        Button bChange = rootView.findViewById(R.id.bChangeDce);
        Button bCancel = rootView.findViewById(R.id.bCancelDce);

        bResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                createResendEmailTask(true);
            }
        });
        bChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                createChangeEmailDialog().show();
            }
        });
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

        return alertDialog;
    }

    /**
     * Chooses the success or error layout from the server's flag. Both texts include the user's
     * email.
     */
    private AlertDialog createResendEmailDialog(boolean success) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View rootView;
        String email = RBApp.getGlobal().getCurrentUserInfoModel().getEmail();

        if (success) {
            rootView = inflater.inflate(R.layout.dialog_success_resend_email, null);
            TextView tvDescription = rootView.findViewById(R.id.tvDescriptionDsre);
            tvDescription.setText(getString(R.string.text_email_success_sent_description, email));
        } else {
            rootView = inflater.inflate(R.layout.dialog_error_resend_email, null);
            TextView tvDescription = rootView.findViewById(R.id.tvDescriptionDere);
            // The error layout's own text is used as the format string. Example: a text containing
            // %s gets the email in its place, and a text without a specifier stays unchanged
            // because String.format ignores extra arguments.
            String text = String.format(tvDescription.getText().toString(), email);
            tvDescription.setText(text);
        }

        dialogBuilder.setView(rootView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return alertDialog;
    }

    /**
     * Builds a dialog whose ok button dismisses it and asks the activity to open an email app.
     */
    private AlertDialog createChangeEmailDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_change_email, null);
        dialogBuilder.setView(rootView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((MainActivity) activity).openEmailApp();
            }
        });

        return alertDialog;
    }

    /**
     * Builds the star-rating dialog. Tapping star n sets starCount to n and fills stars 1 to n,
     * leaving the rest black. Send needs a star first, then opens the store-review dialog and sets
     * the review flag to -1. Remind resets the open counters and sets the flag to 0, and cancel
     * sets it to -1.
     */
    @SuppressLint("NewApi")
    private AlertDialog createRateAppDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_rate_app, null);
        dialogBuilder.setView(rootView);
        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        Button bSend = rootView.findViewById(R.id.bSendDra);
        Button bRemind = rootView.findViewById(R.id.bRemindDra);
        Button bCancel = rootView.findViewById(R.id.bCancelDra);
        final ImageButton ibStar1 = rootView.findViewById(R.id.ibStar1);
        final ImageButton ibStar2 = rootView.findViewById(R.id.ibStar2);
        final ImageButton ibStar3 = rootView.findViewById(R.id.ibStar3);
        final ImageButton ibStar4 = rootView.findViewById(R.id.ibStar4);
        final ImageButton ibStar5 = rootView.findViewById(R.id.ibStar5);

        ibStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starCount = 1;
                // Context.getDrawable exists from API 21 (Lollipop), so older devices record the
                // count but keep the star images unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ibStar1.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar2.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar3.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar4.setBackground(context.getDrawable(R.drawable.ic_star_2));
                    ibStar5.setBackground(context.getDrawable(R.drawable.ic_star_2));
                }
            }
        });
        // Without a chosen star, Send only shows a toast and leaves the dialog open.
        bSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (starCount > 0) {
                    createSendReviewDialog().show();
                    PreferenceManager.getInstance().setCanReviewApp(-1);
                    alertDialog.cancel();
                } else {
                    Toast.makeText(context, getString(R.string.text_rate_pls), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Remind resets the first-open day and open count and sets the review flag to 0, so the
        // prompt can come back after a later count.
        bRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceManager.getInstance().resetFirstOpenDay();
                PreferenceManager.getInstance().resetOpenCount();
                PreferenceManager.getInstance().setCanReviewApp(0);
                alertDialog.cancel();
            }
        });
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceManager.getInstance().setCanReviewApp(-1);
                alertDialog.cancel();
            }
        });

        return alertDialog;
    }

    /**
     * Builds the dialog that sends the user to the store listing for this package.
     */
    private AlertDialog createSendReviewDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_send_review, null);
        dialogBuilder.setView(rootView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        Button bRate = rootView.findViewById(R.id.bRateDsr);
        Button bCancel = rootView.findViewById(R.id.bCancelDsr);

        bRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
                String appPackageName = context.getPackageName();
                try {
                    // The market: scheme opens the store app. If no activity handles it,
                    // ActivityNotFoundException is caught and the web listing URL is opened
                    // instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

        return alertDialog;
    }

    /**
     * NONE_ERROR restores the normal screen; every other code goes to adjustErrorState, which
     * picks an error screen or a snackbar.
     */
    private void selectState(int typeError) {
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    /**
     * Derives the title from the global filter and the subtitle from its sources. Example: a sport
     * screen named Football with filter today gives Football - followed by the for-today text.
     */
    private void generateTitleToolbar() {

        RBFilterData rbFilter = RBApp.getGlobal().getRBFilter();
        StringBuilder sbTitleSport = null;
        if (isSportType) {
            sbTitleSport = new StringBuilder(titleSportType);
            sbTitleSport.append(" - ");
        }
        // Only the actual, today and tomorrow filter values are handled. Any other value keeps the
        // previous title and leaves a sport title ending in the separator.
        if (rbFilter.getFilter().equals("actual")) {
            titleToolbar = getString(R.string.name_nav_all_tips);
            if (isSportType) {
                sbTitleSport.append(getString(R.string.text_all_tips));
            }
        } else if (rbFilter.getFilter().equals("today")) {
            titleToolbar = getString(R.string.text_tips_for_today);
            if (isSportType) {
                sbTitleSport.append(getString(R.string.text_for_today));
            }
        } else if (rbFilter.getFilter().equals("tomorrow")) {
            titleToolbar = getString(R.string.text_tips_for_tomorrow);
            if (isSportType) {
                sbTitleSport.append(getString(R.string.text_for_tomorrow));
            }
        }

        if (isSportType) {
            titleToolbar = sbTitleSport.toString();
        }

        // With all four sources chosen the subtitle is empty. Otherwise the known source labels
        // are joined with commas in list order, so experts and partners give the two labels with a
        // comma between them.
        int sizeRBSources = rbFilter.getSourcesSize();
        if (sizeRBSources == 4) {
            subtitleToolbar = "";
        } else {
            StringBuilder sbSubTitle = new StringBuilder();
            for (int i = 0; i < rbFilter.getSources().size(); i++) {
                String source = rbFilter.getSources().get(i);
                if (source.equals("experts")) {
                    sbSubTitle.append(getString(R.string.text_experts));
                }
                if (source.equals("editors")) {
                    sbSubTitle.append(getString(R.string.text_editorial));
                }
                if (source.equals("handicappers-trusted")) {
                    sbSubTitle.append(getString(R.string.text_cappers));
                }
                if (source.equals("partners")) {
                    sbSubTitle.append(getString(R.string.text_partners));
                }
                // The separator goes after each entry except the last. An unknown source adds no
                // label but still gets a comma after it when it is not last.
                if (i < rbFilter.getSources().size() - 1) {
                    sbSubTitle.append(", ");
                }
            }
            subtitleToolbar = sbSubTitle.toString();
        }
    }

    /**
     * Applies the activity chrome for normal content. Sport screens lock the drawer and show a
     * black back arrow, and other screens unlock it and hide home. The title is set, the subtitle
     * cleared, colors applied and the error screen hidden.
     */
    private void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        if (isSportType) {
            ((MainActivity) activity).setDrawerLock(true);
            final Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, upArrow);
        } else {
            ((MainActivity) activity).setDrawerLock(false);
            ((MainActivity) activity).setDisplayShowHome(false);
        }
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).getToolbar().setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        final int colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        toolbar.setBackgroundColor(colorPrimary);
        final int colorRBBlack = ContextCompat.getColor(context, R.color.colorRBBlack);
        toolbar.setTitleTextColor(colorRBBlack);
        toolbar.setSubtitleTextColor(colorRBBlack);
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        // The toolbar takes the big height only when it shows a non-empty subtitle, and the normal
        // height otherwise.
        final int toolbarSize = getResources().getInteger(R.integer.toolbar_normal_size_rb);
        int resultToolbarSize = !TextUtils.isEmpty(toolbar.getSubtitle())
                ? getResources().getInteger(R.integer.toolbar_big_size_rb) : toolbarSize;
        RBUtil.resizeToolbar(toolbar, resultToolbarSize);
        hideSnackbarError();
    }

    /**
     * Applies the same chrome as the normal state, then shows the error. Full-screen codes set the
     * message, show the error screen and drop any snackbar; snack codes show a retry snackbar for
     * gCurrentPage.
     */
    private void adjustErrorState(final int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        if (isSportType) {
            ((MainActivity) activity).setDrawerLock(true);
            final Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, upArrow);
        } else {
            ((MainActivity) activity).setDrawerLock(false);
            ((MainActivity) activity).setDisplayShowHome(false);
        }
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).getToolbar().setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        final int colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        toolbar.setBackgroundColor(colorPrimary);
        final int colorRBBlack = ContextCompat.getColor(context, R.color.colorRBBlack);
        toolbar.setTitleTextColor(colorRBBlack);
        toolbar.setSubtitleTextColor(colorRBBlack);
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        final int toolbarSize = getResources().getInteger(R.integer.toolbar_normal_size_rb);
        int resultToolbarSize = !TextUtils.isEmpty(toolbar.getSubtitle())
                ? getResources().getInteger(R.integer.toolbar_big_size_rb) : toolbarSize;
        RBUtil.resizeToolbar(toolbar, resultToolbarSize);

        // 1 - no internet, 2 - server error (full screen); 11, 22 - the same shown in a snackbar
        TextView tvErrorText = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvErrorText.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvErrorText.setText(getString(R.string.text_error_server));
        }

        // The update button asks the activity to refresh the current fragment. It also drops the
        // retained layout and marks isUpdate, so the rebuilt screen reloads from page one with the
        // error cleared.
        Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                TipsSecondaryFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });

        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
            clErrorScreen.setVisibility(View.VISIBLE);
            hideSnackbarError();
        }

        if (typeError == Global.NO_INTERNET_ERROR_SNACK) {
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

    /**
     * The snackbar stays until dismissed. snackbarError keeps only the latest one, which
     * hideSnackbarError and isShowSnackbarError act on.
     */
    public void showSnackbarError(String message, View.OnClickListener onClickListener) {
        snackbarError = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue))
                .setAction("Повторить", onClickListener);
        snackbarError.show();
    }

    /**
     * Dismisses only a snackbar that is currently shown; calling it with none is harmless.
     */
    public void hideSnackbarError() {
        if (snackbarError != null && snackbarError.isShown()) {
            snackbarError.dismiss();
        }
    }

    public boolean isShowSnackbarError() {
        return snackbarError != null && snackbarError.isShown();
    }

    /**
     * Fetches the tipster tape for all mode or video mode. isRefresh true skips mainOnViewCreated,
     * because the list is already set up during a swipe refresh.
     */
    private void getTipsterTapes(final boolean isVideo, final boolean isRefresh) {
        String token = PreferenceManager.getInstance().getUserToken();
        // A stored token becomes a Bearer header; a missing or empty token sends null.
        if (token != null && !token.equals("")) {
            token = "Bearer " + PreferenceManager.getInstance().getUserToken();
        } else {
            token = null;
        }

        Call<List<SortedTipstersModel>> sortedTipstersListCall =
                RBApp.getGlobal().getApi().getSortedTipsters(token, isVideo);
        sortedTipstersListCall.enqueue(new Callback<List<SortedTipstersModel>>() {
            @Override
            public void onResponse(Call<List<SortedTipstersModel>> call, Response<List<SortedTipstersModel>> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {

                        List<SortedTipstersModel> sortedTipstersList = response.body();
                        // The response replaces the tape data. In all mode, from SDK 21, the
                        // current user's own entry is inserted first. In video mode the tape is
                        // shown only when some tipster has new tips. The list is then rearranged
                        // by RBUtil.
                        tipsterTapeDataList = ConverterModels.convertSortedTipstersListToTipsterDataList(sortedTipstersList);
                        boolean showTapes = true;

                        if (!isVideo) {
                            if (Build.VERSION.SDK_INT >= 21) {
                                tipsterTapeDataList.add(0, getUserFormatedData());
                            }
                        } else {
                            showTapes = hasNewTips(tipsterTapeDataList);
                        }
                        RBUtil.reArrangeTipsterDataList(tipsterTapeDataList);

                        tipsterTapeAdapter.clear();

                        // The tape adapter is always cleared, but refilled and attached to the
                        // tips adapter only when there is data and it should be shown.
                        if (!tipsterTapeDataList.isEmpty() && showTapes) {
                            tipsterTapeAdapter.setTipsterDataList(tipsterTapeDataList);
                            tipsterTapeAdapter.notifyDataSetChanged();
                            tipsAdapter.setTipsterTapeAdapter(tipsterTapeAdapter);
                        }

                        if (!isRefresh) {
                            mainOnViewCreated();
                        }

                    } else {
                        // An unsuccessful response shows the server error screen and hides the
                        // progress; mainOnViewCreated is not called, so the list stays unset until
                        // a retry.
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity) activity).hideProgressBarScreen();
                    }
                }
            }

            // A transport failure shows the no-internet error screen, with the same effect on
            // setup as a server error.
            @Override
            public void onFailure(Call<List<SortedTipstersModel>> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Builds the tape entry for the user. With no user info it is a placeholder with id -1 and no
     * owner mark. Otherwise it carries the user's id, full avatar, initials, and first and last
     * name on two lines, marked as owner.
     */
    private SortedTipsterData getUserFormatedData() {
        CurrentUserInfoModel userInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        SortedTipsterData sortedTipsterData = new SortedTipsterData();
        if (userInfoModel == null) {
            sortedTipsterData.setId(-1);
            sortedTipsterData.setAvatar(null);
            sortedTipsterData.setInitials("");
            sortedTipsterData.setSubscribed(false);
            sortedTipsterData.setNewTipsCount(0);
            sortedTipsterData.setLatestTipDate(0L);
            sortedTipsterData.setOwner(false);
        } else {
            sortedTipsterData.setId(userInfoModel.getId());
            sortedTipsterData.setAvatar(userInfoModel.getAvatar() != null ? userInfoModel.getAvatar().getFull() : null);
            sortedTipsterData.setInitials(userInfoModel.getInitials());
            sortedTipsterData.setFullName(userInfoModel.getFirstName().concat("\n").concat(userInfoModel.getLastName()));
            sortedTipsterData.setSubscribed(false);
            sortedTipsterData.setNewTipsCount(0);
            sortedTipsterData.setLatestTipDate(0L);
            sortedTipsterData.setOwner(true);
        }
        return sortedTipsterData;
    }

    /**
     * Returns true at the first tipster with a positive new-tips count, and false for an empty
     * list or all zero counts.
     */
    private boolean hasNewTips(List<SortedTipsterData> sortedTipsterDataList) {
        boolean showTapes = false;
        for (int i = 0; i < sortedTipsterDataList.size(); i++) {
            if (sortedTipsterDataList.get(i).getNewTipsCount() > 0) {
                showTapes = true;
                break;
            }
        }
        return showTapes;
    }

    /**
     * Rating chosen in the rate dialog. It starts at 0, which the Send button treats as no rating.
     */
    int starCount = 0;
    private void showFilterHint() {
        ((MainActivity) activity).showFiltersHint();
    }
}
