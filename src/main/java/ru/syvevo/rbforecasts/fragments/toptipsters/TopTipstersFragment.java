/*
 * Shows a monthly ranking of tipsters inside MainActivity. After the root view is first inflated,
 * it fetches the list of available months and adds one tab per month. It then fetches tipsters for
 * the value held in month; selecting or reselecting a tab stores that tab's month value and
 * fetches again. Each request outcome is stored in typeError, and selectState turns it into either
 * the normal toolbar styling or the error screen; this is also re-applied on every onStart. Only
 * the response to the most recent tipsters call is applied, so switching tabs quickly cannot show
 * an older month's list.
 */
package ru.syvevo.rbforecasts.fragments.toptipsters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.tipster.TopTipstersAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.tipster.StatsMonthData;
import ru.syvevo.rbforecasts.models.data.tipster.TopTipsterData;
import ru.syvevo.rbforecasts.models.requests.gettoptorecasters.StatsMonth;
import ru.syvevo.rbforecasts.models.requests.gettoptorecasters.TopTipsterModel;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class TopTipstersFragment extends Fragment implements OnBackPressedListener,
        RBFragmentStylize {

    /**
     * Set in onAttach, falling back to the application context when onAttach receives null.
     */
    private Context context;
    /**
     * Assigned only when attached to a MainActivity; every cast of it in this class assumes that.
     */
    private AppCompatActivity activity;
    private boolean isBackPressed;
    /**
     * Inflated root kept across onCreateView calls. The retry button sets it to null so the next
     * onCreateView inflates and wires everything again.
     */
    private View view;
    /**
     * True only for the onCreateView call that inflated a new view; onViewCreated uses it to skip
     * wiring a reused view.
     */
    private boolean isViewCreated;
    private ConstraintLayout clErrorScreen;
    private ProgressBar pbScreenTff;
    private FrameLayout flTipsTff;
    private RecyclerView rvTipstersTff;
    private TabLayout tlTabsTff;
    private TopTipstersAdapter topTipstersAdapter;
    private String titleToolbar;
    /**
     * Month value sent to getTopTipsters, taken from monthDataList by refreshTipstersByMonth.
     */
    private String month;
    private List<StatsMonthData> monthDataList;
    private List<TopTipsterData> topTipsterDataList;
    /**
     * True while a tipsters request is pending; the info menu action is ignored while it is set.
     */
    private boolean isLoadingTipsters = false;
    /**
     * Most recent tipsters call. Callbacks from any other call compare unequal to it and are
     * dropped.
     */
    private Call<List<TopTipsterModel>> tipstersCall;

    // For state error
    private int typeError = Global.NONE_ERROR;

    /**
     * Stores the context for resources and colors, and keeps the host only if it is a
     * MainActivity.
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
     * Re-applies the stored state each time the fragment starts. Both state methods touch
     * clErrorScreen, so they rely on onViewCreated having run first.
     */
    @Override
    public void onStart() {
        super.onStart();
        selectState(getTypeError());
    }

    /**
     * Expects arguments to be set, since getArguments() is dereferenced directly. The title from
     * "title_tip" goes to the activity, which onAttach must already have assigned.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (!getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
        ((MainActivity) activity).setTitle(titleToolbar);
    }

    /**
     * On reuse, the kept view is returned as is and the normal styling is applied at once, without
     * reloading data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_top_tipsters, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
            adjustNormalState();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view already has its tabs, tab listener and adapter; wiring it again would add
        // duplicate tabs and a second listener.
        if (!isViewCreated) return;

        tlTabsTff = view.findViewById(R.id.tlTabsTff);
        tlTabsTff.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshTipstersByMonth(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab reloads that same month.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });

        pbScreenTff = view.findViewById(R.id.pbScreenTff);
        flTipsTff = view.findViewById(R.id.flTipsTff);

        rvTipstersTff = view.findViewById(R.id.rvTipstersTff);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RBApp.getRBAppContext());
        rvTipstersTff.setLayoutManager(linearLayoutManager);
        // Created here but attached to the RecyclerView only once data arrives, in
        // setTipstersContent.
        topTipstersAdapter = new TopTipstersAdapter(context);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Starts the chain: months, then tabs, then tipsters.
        getStatMonths();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onBackPressed() {
        ((MainActivity) activity).gotoMainPage();
    }

    /**
     * Retains the instance across activity recreation, so fields such as view and typeError
     * survive it. It then colors the info icon black and shows it; the menu must contain
     * action_info_help, or item is null.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Recolor icon info
        MenuItem item = menu.findItem(R.id.action_info_help);
        RBUtil.getColorizeForDrawable(context, item.getIcon(), R.color.colorRBBlack);
        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info action is consumed even while tipsters are loading, but it opens the info
        // screen only when no load is pending.
        if (item.getItemId() == R.id.action_info_help) {
            if (!isLoadingTipsters) {
                ((MainActivity) activity).showProgressBarScreen();
                ((MainActivity) getActivity()).createTopTipstersInfoFragment();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * NONE_ERROR selects the normal styling; any other value selects the error screen for that
     * type.
     */
    @Override
    public void selectState(int type) {
        if (type == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(type);
    }

    /**
     * Same activity and toolbar setup as adjustErrorState, except that this one hides the error
     * screen instead of showing it.
     */
    @Override
    public void adjustNormalState() {
        // Styly status bar
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        // Config toolbar
        ((MainActivity) activity).setTitle(getString(R.string.name_nav_top_tipsters));
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).disableElevationAppBar();

        // Hide error screen
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        // Style Toolbar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        Drawable icon = toolbar.getNavigationIcon();
        RBUtil.getColorizeForDrawable(context, icon, R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, 56);

    }

    /**
     * Applies the shared toolbar setup and shows the error screen. The message is set only for
     * NO_INTERNET_ERROR or SERVER_ERROR; any other type leaves the text unchanged.
     */
    @Override
    public void adjustErrorState(int type) {
        // Styly status bar
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        // Config toolbar
        ((MainActivity) activity).setTitle(getString(R.string.name_nav_top_tipsters));
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).disableElevationAppBar();

        // Show error screen
        clErrorScreen.setVisibility(View.VISIBLE);

        // Style Toolbar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        Drawable icon = toolbar.getNavigationIcon();
        RBUtil.getColorizeForDrawable(context, icon, R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, 56);

        // Styling views
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (type == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (type == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to refresh the current fragment. Clearing view makes the next
        // onCreateView inflate anew, so onViewCreated runs the full load chain again.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                TopTipstersFragment.this.view = null;
            }
        });
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public int getTypeError() {
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    /**
     * Loads the month list with the activity-wide progress bar shown. The isAdded checks keep late
     * responses from touching views or the activity after the fragment is detached.
     */
    public void getStatMonths() {
        ((MainActivity) activity).showProgressBarScreen();
        RBApp.getGlobal();
        Global.getApi().getStatsMonths().enqueue(new Callback<List<StatsMonth>>() {
            @Override
            public void onResponse(Call<List<StatsMonth>> call, Response<List<StatsMonth>> response) {
                if (isAdded()) {
                    ((MainActivity) activity).hideProgressBarScreen();
                    // A non-2xx response becomes SERVER_ERROR, and onFailure becomes
                    // NO_INTERNET_ERROR. In both cases no tabs are created.
                    if (response.isSuccessful()) {
                        monthDataList = ConverterModels.convertStatsMontsModelToStatsMonthDataList(response.body());
                        createTabs();
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                }

            }

            @Override
            public void onFailure(Call<List<StatsMonth>> call, Throwable t) {
                if (isAdded()) {
                    ((MainActivity) activity).hideProgressBarScreen();
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    /**
     * Adds tabs in list order, so tab position i maps to monthDataList index i, which
     * refreshTipstersByMonth relies on. With an empty list, no tabs are added but getTopTipsters
     * still runs with the current month.
     */
    private void createTabs() {
        for (int i = 0; i < monthDataList.size(); i++) {
            TabLayout.Tab tab = tlTabsTff.newTab();
            tab.setText(monthDataList.get(i).getLabel());
            tlTabsTff.addTab(tab);
        }
        getTopTipsters();
    }

    /**
     * Uses the tipstersCall token to keep only the latest response. For example, if the user picks
     * tab A (call 1) and then tab B (call 2), a late reply to call 1 sees thisCall (call 1)
     * unequal to tipstersCall (call 2) and returns. The list and progress bar are then left to
     * call 2.
     */
    public void getTopTipsters() {
        showProgressBar();
        isLoadingTipsters = true;
        RBApp.getGlobal();
        final Call<List<TopTipsterModel>> thisCall = Global.getApi().getTopTipsters(month);
        tipstersCall = thisCall;
        thisCall.enqueue(new Callback<List<TopTipsterModel>>() {
            @Override
            public void onResponse(Call<List<TopTipsterModel>> call, Response<List<TopTipsterModel>> response) {
                if (thisCall != tipstersCall) return;
                if (isAdded()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        topTipsterDataList = ConverterModels.convertTopTipstersListToTopTipsterDataList(response.body());
                        setTipstersContent();

                        // Success also resets typeError to NONE_ERROR, which hides an error screen
                        // left by an earlier failure.
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                }
                // Runs for the latest call even when the fragment is no longer added.
                isLoadingTipsters = false;
            }

            @Override
            public void onFailure(Call<List<TopTipsterModel>> call, Throwable t) {
                if (thisCall != tipstersCall) return;
                if (isAdded()) {
                    isLoadingTipsters = false;
                    hideProgressBar();
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    /**
     * Toggles this fragment's own progress bar, separate from the activity-wide one used while
     * loading months.
     */
    private void showProgressBar() {
        pbScreenTff.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        pbScreenTff.setVisibility(View.GONE);
    }

    /**
     * Shows the list again after refreshTipstersByMonth hid it. The adapter instance created in
     * onViewCreated is reused for every month.
     */
    private void setTipstersContent() {
        rvTipstersTff.setVisibility(View.VISIBLE);
        topTipstersAdapter.setTopTipsterDataList(topTipsterDataList);
        topTipstersAdapter.notifyDataSetChanged();
        rvTipstersTff.setAdapter(topTipstersAdapter);
    }

    /**
     * INVISIBLE hides the old month's rows but keeps their layout space while the new month loads.
     * The position must be a valid index into monthDataList.
     */
    private void refreshTipstersByMonth(int position) {
        rvTipstersTff.setVisibility(View.INVISIBLE);
        setMonth(monthDataList.get(position).getValue());
        getTopTipsters();
    }
}
