/*
 * Shows one tipster's betting statistics for the month picked in a tab row. Author id, initials,
 * avatar URL, names and the month list arrive as fragment arguments. The months become tabs, and
 * selecting a tab fetches that month's statistics model. The model then fills a header view, with
 * place, avatar, profit, average-factor bars and a per-bookmaker list, and feeds the bets list ten
 * items at a time from the bets already in the model. A single typeError field decides between the
 * normal and the error layout. Failures while loading months count as global errors, which hide
 * the tabs and reload the fragment on retry; failures of a monthly request count as inner errors,
 * which keep the tabs and retry the selected month.
 */
package ru.syvevo.rbforecasts.fragments.tipsterprofile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.BetsUserStatsAdapter;
import ru.syvevo.rbforecasts.adapters.bookmaker.ByBookmakerAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.requests.gettoptorecasters.StatsMonth;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Month;
import ru.syvevo.rbforecasts.models.requests.getuserstatistics.ByBookmaker;
import ru.syvevo.rbforecasts.models.requests.getuserstatistics.UserStatisticsModel;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Retained fragment. It is also the target of back presses and of the toolbar and status-bar
 * styling contract, which it applies through MainActivity every time it starts.
 */
public class UserStatisticFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Assigned only when the attaching context is a MainActivity. Every later cast to MainActivity
     * relies on that.
     */
    private AppCompatActivity activity;
    private Context context;
    /**
     * viewHead is the statistics header. It is passed to the bets adapter as the list header, so
     * every header widget is looked up in it and not in view.
     */
    private View view, viewHead;

    private AppBarLayout appBarFus;
    private ConstraintLayout clFus,
            clInfoWithPlaceFus,
            clInfoWithoutPlaceFus,
            clStubNoStatsFus;

    private CircleImageView civAvatarFus,
            civAvatar1Fus;
    private TextView
            tvPlaceValueFus,
            tvPlaceFus,
            tvInitialFus,
            tvInitial1Fus,
            tvFullnameFus,
            tvProfitPercentFus,
            tvNetProfitFus,
            tvTotalBetsFus,
            tvWonBetsFus,
            tvLostBetsFus,
            tvReturnedBetsFus,
            tvValueBestWinFactorFus;
    private LinearLayout
            llWinFus,
            llLossFus,
            llReturnFus,
            llAllBetsFus,
            llBetsFus,
            llBetsFus1;
    private View
            vProgressWinFus,
            vProgressLossFus,
            vProgressReturnFus,
            vProgressAllBetsFus;
    private RecyclerView rvByBookmakerFus;
    private LinearLayoutManager llmByBookmaker;
    private ByBookmakerAdapter byBookmakerAdapter;
    private TextView tvValueBetsCountFus;
    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager llmBets;
    private RecyclerView rvBetsFus;
    private BetsUserStatsAdapter betsUserStatsAdapter;
    private int visibleItemCount = 0, totalItemCount = 0, pastVisiblesItems = 0;
    /**
     * Pages are counted from the size of the fetched bets list. For example, 23 bets at PER_PAGE
     * 10 give gTotalPages 3.
     */
    private Integer gCurrentPage = START_PAGE, gTotalPages = 0;
    private final static int START_PAGE = 1;
    private final static int PER_PAGE = 10;
    private String titleToolbar;
    private FrameLayout flProgressBarScreen;
    private TabLayout tlMonthsFus;
    private ConstraintLayout clErrorScreen;

    /**
     * isUpdate asks onViewCreated to start loading; isViewCreated is true only when onCreateView
     * inflated a new layout; isOnBackPressed is set by onBackPressed and cleared by onCreateView.
     */
    private boolean isUpdate, isViewCreated, isOnBackPressed;

    public final static String ID_AUTHOR = "id_author";
    public final static String INITIALS = "initials";
    public final static String AVATAR_FULL = "avatar_full";
    public final static String FIRSTNAME = "firstname";
    public final static String LASTNAME = "lastname";
    public final static String MONTHS = "months";
    public final static String JSON_USER_INFO_MODEL = "json_user_info_model";
    /**
     * Holds the header values taken from the arguments. The string entries default to "" and
     * MONTHS holds the parcelable month list; the map is filled only when arguments were supplied.
     */
    ArrayMap<String, Object> userInfoMap;
    /**
     * Stays -10 when no arguments were given. With arguments present but no ID_AUTHOR key, getInt
     * yields 0 instead.
     */
    private Integer idAuthor;
    private UserStatisticsModel userStatisticsModel;

    /**
     * Local error codes for failures of the per-month statistics request. adjustErrorState tests
     * them beside the Global codes to keep the tabs visible and to retry by reselecting the
     * current tab.
     */
    private static int NO_INTERNET_ERROR_INNER = 612173,
            NO_SERVER_ERROR_INNER = 612174;
    /**
     * Starts as NONE_ERROR. onStart re-applies it, so a retained instance comes back in the state
     * it left.
     */
    private int typeError = Global.NONE_ERROR;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context so that context, which is used to build the
        // adapters and colours, is never left null.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance survives configuration changes. Within one activity, view is kept and reused
        // by onCreateView instead of being inflated again.
        setRetainInstance(true);
        setHasOptionsMenu(true); // Включаем возможность работы со своим меню

        userInfoMap = new ArrayMap<>();

        // Аргументы, которые были переданы при вызове фрагмента
        if (getArguments() != null && !getArguments().isEmpty()) {
            // getInt returns 0 when the key is absent, so a bundle with other keys but no author
            // id requests author 0.
            idAuthor = new Integer(getArguments().getInt(ID_AUTHOR));
            userInfoMap.put(INITIALS, getArguments().getString(INITIALS, ""));
            userInfoMap.put(AVATAR_FULL, getArguments().getString(AVATAR_FULL, ""));
            userInfoMap.put(FIRSTNAME, getArguments().getString(FIRSTNAME, ""));
            userInfoMap.put(LASTNAME, getArguments().getString(LASTNAME, ""));
            // Read back in processMonthsData with an unchecked cast to List<Month>.
            userInfoMap.put(MONTHS, getArguments().getParcelableArrayList(MONTHS));
        }

        if (idAuthor == null) idAuthor = -10;

        // The adapters are built once per instance. Because the instance is retained, they and
        // their data outlive view recreation.
        byBookmakerAdapter = new ByBookmakerAdapter(context, this);
        betsUserStatsAdapter = new BetsUserStatsAdapter(context, this);

        titleToolbar = getString(R.string.text_statistics);

        ((MainActivity) activity).setTitle(titleToolbar);

        // Makes the first onViewCreated start the load through createFirstUserStatsDataTasks.
        isUpdate = true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fresh header is inflated on every call. It is only wired up, however, when the main
        // layout is also new, because onViewCreated returns early otherwise.
        viewHead = inflater.inflate(R.layout.item_head_user_stat, container, false);

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_user_statistic, container, false);
            // A newly inflated layout has no data, so loading is requested again.
            isUpdate = true;
            isViewCreated = true;
        } else {
            // The reused layout already has its listeners, adapters and data, so onViewCreated
            // must not attach them a second time.
            isViewCreated = false;
        }

        isOnBackPressed = false;

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips all view lookups and listener setup for a reused layout. Otherwise the tab and
        // scroll listeners would be added twice.
        if (!isViewCreated) return;

        ((MainActivity) activity).showProgressBarScreen();

        appBarFus = view.findViewById(R.id.appBarFus);
        tlMonthsFus = view.findViewById(R.id.tlMonthsFus);

        // The header widgets come from viewHead, since that view is shown as the first row of
        // rvBetsFus.
        clFus = viewHead.findViewById(R.id.clFus);

        clInfoWithPlaceFus = viewHead.findViewById(R.id.clInfoWithPlaceFus);

        tvPlaceValueFus = viewHead.findViewById(R.id.tvPlaceValueFus);
        tvPlaceFus = viewHead.findViewById(R.id.tvPlaceFus);

        civAvatarFus = viewHead.findViewById(R.id.civAvatarFus);

        tvInitialFus = viewHead.findViewById(R.id.tvInitialFus);

        clInfoWithoutPlaceFus = viewHead.findViewById(R.id.clInfoWithoutPlaceFus);

        civAvatar1Fus = viewHead.findViewById(R.id.civAvatar1Fus);

        tvInitial1Fus = viewHead.findViewById(R.id.tvInitial1Fus);

        tvFullnameFus = viewHead.findViewById(R.id.tvFullnameFus);

        tvProfitPercentFus = viewHead.findViewById(R.id.tvProfitPercentFus);

        tvNetProfitFus = viewHead.findViewById(R.id.tvNetProfitFus);

        tvTotalBetsFus = viewHead.findViewById(R.id.tvTotalBetsFus);

        tvWonBetsFus = viewHead.findViewById(R.id.tvWonBetsFus);

        tvLostBetsFus = viewHead.findViewById(R.id.tvLostBetsFus);

        tvReturnedBetsFus = viewHead.findViewById(R.id.tvReturnedBetsFus);

        tvValueBestWinFactorFus = viewHead.findViewById(R.id.tvValueBestWinFactorFus);

        llWinFus = viewHead.findViewById(R.id.llWinFus);
        vProgressWinFus = viewHead.findViewById(R.id.vProgressWinFus);

        llLossFus = viewHead.findViewById(R.id.llLossFus);
        vProgressLossFus = viewHead.findViewById(R.id.vProgressLossFus);

        llReturnFus = viewHead.findViewById(R.id.llReturnFus);
        vProgressReturnFus = viewHead.findViewById(R.id.vProgressReturnFus);

        llAllBetsFus = viewHead.findViewById(R.id.llAllBetsFus);
        vProgressAllBetsFus = viewHead.findViewById(R.id.vProgressAllBetsFus);

        rvByBookmakerFus = viewHead.findViewById(R.id.rvByBookmakerFus);

        tlMonthsFus.setSelected(false);
        // The month value for the request is taken from the tab's content description, which the
        // createTabsInTlMonths methods set to the month value; the label is only display text.
        tlMonthsFus.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    getUserStatsTask(idAuthor, tab.getContentDescription().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab re-fetches it. The inner-error retry depends on this,
            // since it selects the tab that is already selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });

        llmByBookmaker = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        SeparatorDecoration separatorDecoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray4), 1f, SeparatorDecoration.HORIZONTAL);

        rvByBookmakerFus.setLayoutManager(llmByBookmaker);
        rvByBookmakerFus.addItemDecoration(separatorDecoration);
        rvByBookmakerFus.setAdapter(byBookmakerAdapter);
        // The bookmaker list sits inside the header row of the scrolling bets list, so it does not
        // scroll on its own.
        rvByBookmakerFus.setNestedScrollingEnabled(false);

        tvValueBetsCountFus = viewHead.findViewById(R.id.tvValueBetsCountFus);


        rvBetsFus = view.findViewById(R.id.rvBetsFus);

        llmBets = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        // Endless paging happens over the bets already held in userStatisticsModel, so no extra
        // network request is made.
        scrollListener = new EndlessRecyclerViewScrollListener(llmBets) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, int visibleItemCount, RecyclerView view) {
                // Requests past the last page are ignored. With 3 pages, a call for page 4 returns
                // at once.
                if (page > gTotalPages) return;
                gCurrentPage = page;
                loadNextDataFromApi(gCurrentPage);
            }
        };

        SeparatorDecoration separatorDecoration3 = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray4), 1f, SeparatorDecoration.HORIZONTAL);

        rvBetsFus.addOnScrollListener(scrollListener);
        rvBetsFus.setLayoutManager(llmBets);
        rvBetsFus.addItemDecoration(separatorDecoration3);
        // The header must be handed to the adapter before the adapter is attached, so that it
        // shows as the first row.
        betsUserStatsAdapter.setViewHead(viewHead);
        rvBetsFus.setAdapter(betsUserStatsAdapter);
        rvBetsFus.setNestedScrollingEnabled(true);

        clStubNoStatsFus = view.findViewById(R.id.clStubNoStatsFus);
        clStubNoStatsFus.setVisibility(View.GONE);

        flProgressBarScreen = view.findViewById(R.id.flProgressBarInnerFus);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Only the first pass after a new layout loads data. For a retained layout the
        // activity-wide progress overlay just needs hiding.
        if (isUpdate) {
            isUpdate = false;
            createFirstUserStatsDataTasks();
        } else {
            ((MainActivity) activity).hideProgressBarScreen();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so the toolbar and error screen match typeError even after
        // another screen changed the shared toolbar.
        selectState(getTypeError());
    }


    @Override
    public void onStop() {
        super.onStop();

        // A back press may leave the activity-wide progress overlay showing from a pending load;
        // it is hidden when this screen stops.
        if (isOnBackPressed) {
            ((MainActivity) activity).hideProgressBarScreen();
        }

        isVisible();
    }


    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    // Метод обработки событий при нажатии на кнопку назад
    @Override
    public void onBackPressed() {
        // Read in onStop to hide the activity progress overlay after leaving by back press.
        isOnBackPressed = true;

        // Once the state is saved, the fragment manager refuses to pop the back stack with an
        // exception, so the pop is skipped.
        if (!isStateSaved()) getFragmentManager().popBackStack();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A layout inflated for an activity that is being recreated is not kept.
        if (getActivity() != null && getActivity().isChangingConfigurations()) view = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void eventViewScreenLogAnalytics() {
    }


    /**
     * Called after every request outcome and from onStart. typeError is the only input that picks
     * the layout.
     */
    @Override
    public void selectState(int typeError) {
        if (typeError == Global.NONE_ERROR) {
            // Отображение ошибки отсутствует -> Отобразить в нормальном режиме
            adjustNormalState();
        } else {
            // Отображение ошибки есть -> Отобразить состояние для конкретной ошибки
            adjustErrorState(typeError);
        }
    }


    /**
     * Restores the styling used while data is shown. It also hides the error screen that an
     * earlier failure may have left visible.
     */
    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).disableElevationAppBar();

        // An earlier global error may have hidden the tabs.
        tlMonthsFus.setVisibility(View.VISIBLE);

        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        // Builds a black back-arrow drawable for the home button, which setDisplayShowHome
        // receives.
        Drawable navDrawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
        ((MainActivity) activity).setDisplayShowHome(true, navDrawable);

        // The visibility is only written when it actually changes.
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        // Параметры Toolbar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        // Перекрасить иконку на стрелочку назад
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        // Параметры размеров Toolbar
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }


    /**
     * Applies the same toolbar styling as the normal state, sets the error text and rebinds the
     * retry button. The listener captures typeError, so each call replaces the previous handler
     * with one for the current error.
     */
    @Override
    public void adjustErrorState(final int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();

        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        Drawable navDrawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
        ((MainActivity) activity).setDisplayShowHome(true, navDrawable);

        // Параметры Toolbar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        // Перекрасить иконку на стрелочку назад
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        // Параметры размеров Toolbar
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);

        // Each error kind, global or inner, shares one message with its counterpart. An unknown
        // code leaves the text as it was.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == NO_INTERNET_ERROR_INNER) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }

        if (typeError == Global.SERVER_ERROR || typeError == NO_SERVER_ERROR_INNER) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inner errors retry only the current month: selecting the already-selected tab
                // fires onTabReselected, which fetches again.
                if (typeError == UserStatisticFragment.NO_INTERNET_ERROR_INNER || typeError == UserStatisticFragment.NO_SERVER_ERROR_INNER) {
                    selectTlMonthsFus(tlMonthsFus.getSelectedTabPosition());
                } else if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
                    ((MainActivity) activity).updateCurrentFragment();
                    // For global errors the activity reloads the screen. Clearing view makes the
                    // next onCreateView inflate a new layout, and isUpdate then starts the load
                    // again.
                    isUpdate = true;
                    view = null;
                }
                // Reset before the reload so that onStart of the reloaded screen shows the normal
                // state.
                setTypeError(Global.NONE_ERROR);
            }
        });

        // Global errors mean there are no usable months, so the tabs are hidden and the app bar
        // gets elevation in their place.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
            tlMonthsFus.setVisibility(View.GONE);
            ((MainActivity) activity).enableElevationAppBar();
        }

        // Inner errors keep the tabs, so another month can still be chosen.
        if (typeError == UserStatisticFragment.NO_INTERNET_ERROR_INNER || typeError == UserStatisticFragment.NO_SERVER_ERROR_INNER) {
            tlMonthsFus.setVisibility(View.VISIBLE);
            ((MainActivity) activity).disableElevationAppBar();
        }

        clErrorScreen.setVisibility(View.VISIBLE);
    }


    @Override
    public int getTypeError() {
        return typeError;
    }


    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }


    private void selectTlMonthsFus(int index) {
        // Indices past the last tab are ignored.
        if (index < tlMonthsFus.getTabCount()) tlMonthsFus.getTabAt(index).select();
    }


    public void loadNextDataFromApi(int page) {
        loadMorePageTask(page, PER_PAGE, false);
    }


    private void loadFirstDataFromApi() {
        // The first page also hides the activity-wide progress overlay shown while the screen was
        // loading.
        loadMorePageTask(START_PAGE, PER_PAGE, true);
    }


    /**
     * Cuts one page out of the fetched bets list and appends it to the adapter. The loading footer
     * stays on until the last page.
     */
    private void loadMorePageTask(final int page, final int perPage, final boolean progressBarScreenIsHidding) {

        if (!betsUserStatsAdapter.isLoadingView()) betsUserStatsAdapter.enableLoadingView();

        // Ceiling division. For example, 23 bets with perPage 10 give ceil(2.3) = 3 pages, and 20
        // bets give exactly 2.
        gTotalPages = Double.valueOf(StrictMath.ceil(userStatisticsModel.getBets().size() / (double) perPage)).intValue();

        // No bets: the "no statistics" stub replaces the list and no page is added.
        if (gTotalPages == 0) {
            clStubNoStatsFus.setVisibility(View.VISIBLE);
            flProgressBarScreen.setVisibility(View.GONE);
            betsUserStatsAdapter.disableLoadingView();
            if (progressBarScreenIsHidding)
                ((MainActivity) activity).hideProgressBarScreen();
            return;
        }

        // For example, page 3 of 23 bets gives start 20 and a tentative end of 30.
        int start = perPage * (page - 1);
        int end = start + perPage;

        // The last page is cut at the list size, so page 3 becomes 20..23, and the footer goes
        // because nothing follows. Earlier pages always have a full perPage items.
        if (page == gTotalPages) {
            end = userStatisticsModel.getBets().size();
            betsUserStatsAdapter.disableLoadingView();
        }

        final int startIndex = start,
                endIndex = end;

        // Posted, so the adapter is not changed inside the RecyclerView scroll callback that asked
        // for the page.
        rvBetsFus.post(new Runnable() {
            @Override
            public void run() {
                betsUserStatsAdapter.addRange(userStatisticsModel.getBets().subList(startIndex, endIndex));
                // Keeps the scroll listener's page counter matched to the page actually appended.
                scrollListener.setCurrentPage(page);

                if (progressBarScreenIsHidding)
                    ((MainActivity) activity).hideProgressBarScreen();

                flProgressBarScreen.setVisibility(View.GONE);
            }
        });
    }


    private void createFirstUserStatsDataTasks() {
        ((MainActivity) activity).showProgressBarScreen();

        // The month tabs come from the arguments instead of a request. Their first selection then
        // triggers the statistics fetch.
        processMonthsData();
    }


    /**
     * Fills every header widget from the model and rebuilds the bookmaker list. It then resets the
     * bets list and appends its first page, which also hides the progress overlays.
     */
    private void bindUserStatsData(UserStatisticsModel userStatisticsModel) {
        String place;
        // A boolean place shows the header variant without a rank, and a numeric place shows the
        // formatted rank. Any other value, including null, leaves both variants as they were.
        if (userStatisticsModel.getPlace() instanceof Boolean) {
            tvPlaceValueFus.setText("");
            tvPlaceFus.setVisibility(View.INVISIBLE);
            clInfoWithPlaceFus.setVisibility(View.GONE);
            clInfoWithoutPlaceFus.setVisibility(View.VISIBLE);
        } else if (userStatisticsModel.getPlace() instanceof Number) {
            place = RBUtil.getPlaceStatsFormat(((Number) userStatisticsModel.getPlace()).intValue());
            tvPlaceValueFus.setText(place);
            tvPlaceFus.setVisibility(View.VISIBLE);
            clInfoWithPlaceFus.setVisibility(View.VISIBLE);
            clInfoWithoutPlaceFus.setVisibility(View.GONE);
        }

        // Initials show in both header variants until an avatar image is ready.
        tvInitialFus.setText(userInfoMap.get(INITIALS).toString());
        civAvatarFus.setVisibility(View.INVISIBLE);
        tvInitialFus.setVisibility(View.VISIBLE);

        tvInitial1Fus.setText(userInfoMap.get(INITIALS).toString());
        civAvatar1Fus.setVisibility(View.INVISIBLE);
        tvInitial1Fus.setVisibility(View.VISIBLE);

        final String avatarUrl = userInfoMap.get(AVATAR_FULL).toString();

        // Loaded only for a non-empty URL. Glide loads into the first avatar, and the listener
        // copies the same drawable into the second.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(context)
                    .load(avatarUrl)
                    .dontAnimate()
                    .fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure, and the initials stay
                            // visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            civAvatarFus.setVisibility(View.VISIBLE);
                            tvInitialFus.setVisibility(View.INVISIBLE);

                            civAvatar1Fus.setImageDrawable(resource);
                            civAvatar1Fus.setVisibility(View.VISIBLE);
                            tvInitial1Fus.setVisibility(View.INVISIBLE);
                            // Returning false lets Glide still place the image into civAvatarFus
                            // itself.
                            return false;
                        }
                    })
                    .into(civAvatarFus);
        }

        tvFullnameFus.setText(userInfoMap.get(FIRSTNAME).toString().concat(" ").concat(userInfoMap.get(LASTNAME).toString()));

        tvProfitPercentFus.setText(RBUtil.getStatsDataProfitRBFormat(userStatisticsModel.getProfitPercent(), "%"));
        tvNetProfitFus.setText(String.valueOf(userStatisticsModel.getProfit()).concat(" ₽"));
        tvTotalBetsFus.setText(String.valueOf(userStatisticsModel.getBetsCount()));
        tvWonBetsFus.setText(String.valueOf(userStatisticsModel.getBetsWon()).concat("%"));
        tvLostBetsFus.setText(String.valueOf(userStatisticsModel.getBetsLost()).concat("%"));
        tvReturnedBetsFus.setText(String.valueOf(userStatisticsModel.getBetsReturned()).concat("%"));
        // Two decimals, then any dot becomes a comma. For example, 2.5 gives "2.50", shown as "K:
        // 2,50".
        String bestWinFactorText = new DecimalFormat("#0.00").format(userStatisticsModel.getMaxWinFactor());
        tvValueBestWinFactorFus.setText("K: ".concat(bestWinFactorText.replaceAll("\\.", ",")));

        List<Double> listAvgFactors = new ArrayList<>();

        listAvgFactors.add(userStatisticsModel.getAvgWinFactor());
        listAvgFactors.add(userStatisticsModel.getAvgLossFactor());
        listAvgFactors.add(userStatisticsModel.getAvgReturnFactor());
        listAvgFactors.add(userStatisticsModel.getAvgFactor());

        // The bar scale is the largest of the four averages, rounded up. For example, averages
        // 1.8, 2.3, 1.0 and 2.1 give a scale of 3, so the 2.3 bar fills about 77 percent of its
        // row.
        Double avgFactorMax = StrictMath.ceil(Collections.max(listAvgFactors));

        setProgress(llWinFus, vProgressWinFus, avgFactorMax, userStatisticsModel.getAvgWinFactor());
        setProgress(llLossFus, vProgressLossFus, avgFactorMax, userStatisticsModel.getAvgLossFactor());
        setProgress(llReturnFus, vProgressReturnFus, avgFactorMax, userStatisticsModel.getAvgReturnFactor());
        setProgress(llAllBetsFus, vProgressAllBetsFus, avgFactorMax, userStatisticsModel.getAvgFactor());

        List<ByBookmaker> byBookmakerList = userStatisticsModel.getByBookmaker();

        // Bookmaker details are searched in the general list first and then in the user's list.
        // For an id found in both, the general entry wins through the break below.
        List<BookmakerData> bookmakerDataList = new ArrayList<>();
        if (RBApp.getGlobal().getBookmakerDataList() != null)
            bookmakerDataList.addAll(RBApp.getGlobal().getBookmakerDataList());
        if (RBApp.getGlobal().getBookmakerUserDataList() != null)
            bookmakerDataList.addAll(RBApp.getGlobal().getBookmakerUserDataList());

        // Cleared first, so switching months does not pile entries from several months into the
        // list.
        byBookmakerAdapter.removeAll();

        if (byBookmakerList != null && !byBookmakerList.isEmpty()) {
            for (int i = 0; i < byBookmakerList.size(); i++) {
                ByBookmaker byBookmaker = byBookmakerList.get(i);

                // Bookmakers with no bets are removed from the model's own list. The i-- keeps the
                // next element from being skipped after the shift. For example, with [A(0 bets),
                // B(5)], A is removed, i returns to 0 and B is checked.
                if (byBookmaker.getBetsCount() == 0) {
                    byBookmakerList.remove(byBookmaker);
                    i--;
                } else {
                    if (bookmakerDataList != null && !bookmakerDataList.isEmpty()) {
                        for (int j = 0; j < bookmakerDataList.size(); j++) {
                            BookmakerData bookmakerData = bookmakerDataList.get(j);

                            // Matched by id. The name and logo from the bookmaker data overwrite
                            // those on the statistics entry.
                            if (byBookmaker.getBookmakerId().intValue() == bookmakerData.getId().intValue()) {
                                byBookmaker.setLogo(bookmakerData.getLogo());
                                byBookmaker.setName(bookmakerData.getName());
                                break;
                            }
                        }
                    }
                }
            }

            byBookmakerAdapter.addAll(byBookmakerList);
        }

        // The shown count is the size of the bets list and not getBetsCount.
        tvValueBetsCountFus.setText(getString(R.string.text_bets_count, userStatisticsModel.getBets().size()));

        resetParamsForRvBetsFus();

        loadFirstDataFromApi();
    }


    private void resetParamsForRvBetsFus() {

        // Resetting the adapter after clearing it rebinds the list from the start, before the
        // first page of the new month is added.
        betsUserStatsAdapter.removeAll();
        rvBetsFus.setAdapter(betsUserStatsAdapter);

        gTotalPages = 0;
        gCurrentPage = START_PAGE;

        // Without this the endless listener would keep the previous month's page counter and skip
        // or repeat pages.
        scrollListener.resetState();
    }

    /**
     * The row's weight sum is the shared scale and the bar's weight is its own average, so bar
     * width is proportional to average / scale.
     */
    private void setProgress(LinearLayout llWork, View vProgress, Double groupMax, Double valueAvg) {
        llWork.setWeightSum(Double.valueOf(StrictMath.ceil(groupMax)).floatValue());
        setWeightForView(vProgress, valueAvg.floatValue());
    }


    private void setWeightForView(View viewProgress, float weightNew) {
        // The existing layout params are changed in place. The new weight takes effect on the next
        // layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewProgress.getLayoutParams();
        layoutParams.weight = weightNew;
    }


    /**
     * Tabs are added unselected, so no statistics request starts until a tab is selected
     * explicitly.
     */
    private void createTabsInTlMonths(List<StatsMonth> statsMonths) {
        for (StatsMonth statsMonth : statsMonths) {
            TabLayout.Tab tab = tlMonthsFus.newTab();
            tab.setText(statsMonth.getLabel());
            tab.setContentDescription(statsMonth.getValue());
            tlMonthsFus.addTab(tab, false);
        }
    }

    /**
     * Same as createTabsInTlMonths, but for the Month objects passed as arguments.
     */
    private void createTabsInTlMonths1(List<Month> months) {
        for (Month month : months) {
            TabLayout.Tab tab = tlMonthsFus.newTab();
            tab.setText(month.getLabel());
            tab.setContentDescription(month.getValue());
            tlMonthsFus.addTab(tab, false);
        }
    }

    private void processMonthsData() {
        final List<Month> months = (List<Month>) userInfoMap.get(MONTHS);

        // A missing or empty month list is treated as a global server error. That hides the tabs,
        // and retrying then reloads the whole screen.
        if (months != null && !months.isEmpty()) {
            createTabsInTlMonths1(months);
            setTypeError(Global.NONE_ERROR);
        } else setTypeError(Global.SERVER_ERROR);

        selectState(getTypeError());

        // Selecting the first of the newly added, unselected tabs fires onTabSelected and so
        // starts the first statistics request.
        if (tlMonthsFus.getTabCount() > 0) {
            selectTlMonthsFus(0);
        }
    }


    // Загрузка списка месяцев статистики
    public void getStatsMonthsTask() {
        // Fetches the month list from the server as StatsMonth items and builds the tabs from it.
        // A failed response is a global server error and a network failure is a global no-internet
        // error.
        RBApp.getGlobal().getApi().getStatsMonths().enqueue(new Callback<List<StatsMonth>>() {
            @Override
            public void onResponse(Call<List<StatsMonth>> call, Response<List<StatsMonth>> response) {
                // Responses that arrive after the fragment is detached are dropped, since they
                // would touch views and resources.
                if (isAdded()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity) activity).hideProgressBarScreen();
                    } else {
                        List<StatsMonth> statsMonths = response.body();
                        createTabsInTlMonths(statsMonths);
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());

                        if (tlMonthsFus.getTabCount() > 0) {
                            tlMonthsFus.getTabAt(0);
                            selectTlMonthsFus(0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<StatsMonth>> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }


    public void getUserStatsTask(Integer idAuthor, String month) {
        // Cancels every call queued or running on the shared OkHttp client. A slower answer for an
        // earlier tab therefore cannot overwrite the month just selected.
        RBApp.getGlobal().getOkHttpClient().dispatcher().cancelAll();

        clStubNoStatsFus.setVisibility(View.GONE);
        // The inner progress overlay covers the list until loadMorePageTask hides it after the
        // first page.
        flProgressBarScreen.setVisibility(View.VISIBLE);

        RBApp.getGlobal().getApi().getUserStatistic(idAuthor, month).enqueue(new Callback<UserStatisticsModel>() {
            @Override
            public void onResponse(Call<UserStatisticsModel> call, Response<UserStatisticsModel> response) {
                if (isAdded()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        setTypeError(UserStatisticFragment.NO_SERVER_ERROR_INNER);
                        selectState(getTypeError());
                        ((MainActivity) activity).hideProgressBarScreen();
                    } else {
                        // The model is stored before binding because the paging code keeps reading
                        // its bets list afterwards.
                        userStatisticsModel = response.body();
                        bindUserStatsData(userStatisticsModel);
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserStatisticsModel> call, Throwable t) {
                // Cancelled calls also reach onFailure. Ignoring them keeps a cancellation caused
                // by a newer tab selection from showing the error screen.
                if (isAdded() && !call.isCanceled()) {
                    setTypeError(UserStatisticFragment.NO_INTERNET_ERROR_INNER);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }
}
