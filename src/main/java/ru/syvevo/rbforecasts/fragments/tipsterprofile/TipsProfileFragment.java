/*
 * Shows a paged list of one author's posts, fetched through the Retrofit API for the author id
 * passed in the fragment arguments. The first page loads behind a full-screen progress bar, and a
 * failure there replaces the list with an error screen. Later pages are requested by the endless
 * scroll listener and appended under a loading row; a failure there shows an indefinite snackbar
 * whose retry reloads the same page. The outcome of the last request is kept in typeError, and
 * onStart replays it through selectState, which also styles the host MainActivity's toolbar and
 * status bar. Every response or failure ends by calling notifyOnMonitor on the global object that
 * onCreate replaced.
 */
package ru.syvevo.rbforecasts.fragments.tipsterprofile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.tips.TipsUpdatedAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getposts.Post;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Implements RBFragmentStylize, which supplies selectState, the two adjust methods, the typeError
 * accessors and the analytics hook, and OnBackPressedListener for back handling.
 */
public class TipsProfileFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Cached layout, reused by onCreateView because the instance is retained; the error screen's
     * retry button sets it to null so that the next onCreateView inflates it again.
     */
    private View view;
    private Snackbar snackbarError;

    /**
     * True only when onCreateView has just inflated a new layout; onViewCreated returns early
     * otherwise, so listeners and item decorations are not added twice to the reused RecyclerView.
     */
    private boolean isViewCreated; // ***Variable for the life cycle of views
    private boolean isUpdate; // End of the life cycle of views

    /**
     * Holds one of the Global error codes; NONE_ERROR means the normal state.
     */
    private int typeError;

    private Context context;
    private AppCompatActivity activity;
    private TipsUpdatedAdapter tipsAdapter;
    private String titleToolbar;

    /**
     * Read from the "is_back_pressed" argument; when true, back pops the fragment back stack and
     * the toolbar shows an arrow, otherwise back is handed to the activity.
     */
    private boolean isBackPressed;
    /**
     * Set by onBackPressed and cleared on every onCreateView; onStop hides the activity's progress
     * bar only when it is set.
     */
    private boolean isOnBackPressed;

    private SwipeRefreshLayout srlFfp;
    private RecyclerView rvTipsFfp;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Last page requested; every snackbar retry reloads this page.
     */
    private Integer gCurrentPage;
    /**
     * Total pages from the last successful response; onLoadMore ignores any page above it.
     */
    private Integer gTotalPages;

    private ConstraintLayout clErrorScreen, clFfp;

    public static final String ID_AUTHOR = "id_author";
    private static final int PER_PAGE = 10;
    private static final int START_PAGE = 1;

    private Integer idAuthor;

    /**
     * Because gTotalPages starts at 0, onLoadMore requests nothing until the first response sets a
     * real page count.
     */
    public TipsProfileFragment() {
        typeError = Global.NONE_ERROR;
        gCurrentPage = START_PAGE;
        gTotalPages = 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context when none is given.
        if (context != null) {
            this.context = context;
        }else {
            this.context = RBApp.getRBAppContext();
        }

        // activity stays null unless the host is MainActivity, yet most methods below cast and use
        // it.
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, including its view, adapter and paging counters, across
        // configuration changes, which is why onCreateView can return the cached view.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Bundle.getInt returns 0 for a missing key, so arguments without id_author give idAuthor
        // 0; the -10 fallback applies only when there are no arguments or the bundle is empty.
        if (getArguments() != null && !getArguments().isEmpty()) {
            idAuthor = getArguments().getInt(ID_AUTHOR);

            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        if (idAuthor == null) {
            idAuthor = -10; // Fallback when no author id was passed
        }

        // The adapter is created once per instance and survives view re-creation along with the
        // retained fragment.
        tipsAdapter = new TipsUpdatedAdapter(context);

        RBApp.getGlobal().setMonitor(new Object()); // Fresh object for synchronization

        titleToolbar = getString(R.string.text_tips);
        ((MainActivity)activity).setTitle(titleToolbar);
        // Makes the first onViewCreated load page one.
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only the first time, or after the retry button has cleared view; any later call
        // returns the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tips_profile, container, false);
            isUpdate = true; // Indicates whether to refresh the data from the server
            isViewCreated = true;
        }else {
            isViewCreated = false; //False - Do not make changes
        }

        isOnBackPressed = false;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is reused, so its listeners, adapter and data are already set up.
        if (!isViewCreated) {
            return;
        }

        ((MainActivity)activity).showProgressBarScreen();

        clFfp = view.findViewById(R.id.clFfp);

        // ***SwipeRefreshLayout
        srlFfp = view.findViewById(R.id.srlFfp);
        // Pull-to-refresh empties the adapter and resets the scroll listener's paging before
        // reloading page one; the load callback turns the spinner off.
        srlFfp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tipsAdapter.clear();
                // scrollListener is assigned further down in this method, before any refresh
                // gesture can occur.
                scrollListener.resetState();

                srlFfp.setRefreshing(true);

                hideSnackbarError();
                loadFirstDataFromApi();
            }
        });

        // ***RecyclerView
        rvTipsFfp = view.findViewById(R.id.rvTipsFfp);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvTipsFfp.setLayoutManager(layoutManager);
        rvTipsFfp.setAdapter(tipsAdapter);

        // Separator style follows the global display type; any other value adds no decoration and
        // leaves the adapter's display type unchanged.
        if (RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {
            tipsAdapter.setDisplayType(TipsUpdatedAdapter.DISPLAY_TYPE_GRID);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray4), 8f, SeparatorDecoration.HORIZONTAL);
            rvTipsFfp.addItemDecoration(decoration);
        }else if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {
            tipsAdapter.setDisplayType(TipsUpdatedAdapter.DISPLAY_TYPE_LIST);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray10), 1f, SeparatorDecoration.HORIZONTAL);
            rvTipsFfp.addItemDecoration(decoration);
        }

        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, int position, RecyclerView view) {
                // Example: with gTotalPages 3, scrolling triggers pages 2 and 3, while page 4 is
                // ignored.
                if (page <= gTotalPages) {
                    gCurrentPage = page;
                    loadNextDataFromApi(gCurrentPage);
                }
            }
        };
        rvTipsFfp.addOnScrollListener(scrollListener); // Add scroll listener to RecyclerView

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Only a newly inflated view with pending data loads page one; otherwise the progress bar
        // shown above is hidden again.
        if (isUpdate) {
            isUpdate = false;
            loadFirstDataFromApi();
        }else {
            ((MainActivity)activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-applies the stored state, so returning to the fragment shows the same error screen or
        // snackbar as before.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();

        if (isOnBackPressed) {
            ((MainActivity)activity).hideProgressBarScreen();
        }

        // The snackbar is indefinite, so it is dismissed here when the fragment is no longer
        // visible.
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        isOnBackPressed = true;

        if (!isBackPressed) {
            ((MainActivity)activity).superOnBackPressed();
        }else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Dismisses the snackbar tied to the view that is being destroyed.
        hideSnackbarError();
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
    public void selectState(int typeError) {
        // Any code other than NONE_ERROR, including the snackbar codes, goes to adjustErrorState.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        }else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity)activity).setDrawerLock(true);
        ((MainActivity)activity).showActionBar(true);
        ((MainActivity)activity).disableScrollToolbar();
        ((MainActivity)activity).enableElevationAppBar();

        ((MainActivity)activity).setTitle(titleToolbar);
        ((MainActivity)activity).getToolbar().setSubtitle(null);

        if (isBackPressed) {
            Drawable arrowBack = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, arrowBack);
        }

        // Hides the full-screen error left over from a failed first load.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((MainActivity)activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity)activity).setDrawerLock(true);
        ((MainActivity)activity).showActionBar(true);
        ((MainActivity)activity).disableScrollToolbar();
        ((MainActivity)activity).enableElevationAppBar();

        ((MainActivity)activity).setTitle(titleToolbar);
        ((MainActivity)activity).getToolbar().setSubtitle(null);

        if (isBackPressed) {
            Drawable arrowBack = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, arrowBack);
        }

        Toolbar toolbar = ((MainActivity)activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only the two full-screen codes change the error text; the snackbar codes leave it as it
        // was.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to update the current fragment, then marks data for reload,
        // drops the cached view so the next onCreateView inflates a new one, and clears the error
        // so onStart shows the normal state.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).updateCurrentFragment(); // Update current fragment

                isUpdate = true;
                TipsProfileFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });

        // Full-screen errors hide any snackbar so that only one error indicator shows.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
            clErrorScreen.setVisibility(View.VISIBLE);

            hideSnackbarError();
        }

        // Snackbar errors keep the list on screen; retry appends the page held in gCurrentPage.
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

    @Override
    public int getTypeError() {
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    /**
     * Anchored to the cached view with LENGTH_INDEFINITE, so it stays until hideSnackbarError
     * dismisses it; the field holds only the latest snackbar.
     */
    public void showSnackbarError(String text, View.OnClickListener action) {
        snackbarError = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)
                .setAction("Повторить", action)
                .setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
        snackbarError.show();
    }

    public void hideSnackbarError() {
        if (isShowSnackbarError()) {
            snackbarError.dismiss();
        }
    }

    public boolean isShowSnackbarError() {
        return snackbarError != null && snackbarError.isShown();
    }

    /**
     * Page one with the full-screen progress bar and full-screen errors.
     */
    public void loadFirstDataFromApi() {
        loadMorePageTask(idAuthor,true, false, START_PAGE, PER_PAGE);
    }

    /**
     * The parameter is a page number, not an item offset; this mode shows the adapter's loading
     * row and snackbar errors.
     */
    public void loadNextDataFromApi(int offset) {
        loadMorePageTask(idAuthor,false, true, offset, PER_PAGE);
    }

    /**
     * showPB and isAppend pick between the two modes: first load (true, false) or next page
     * (false, true).
     */
    private void loadMorePageTask(Integer idAuthor, boolean showPB, boolean isAppend, Integer page, Integer perPage) {
        if (showPB) {
            ((MainActivity)activity).showProgressBarScreen();
        }

        if (isAppend) {
            tipsAdapter.enableLoadingView();
        }

        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        List<Integer> authorIds = new ArrayList<>();
        authorIds.add(idAuthor);
        // Requests one page for a single author with every other filter null; the call is
        // asynchronous and Retrofit on Android delivers the callbacks on the main thread.
        RBApp.getGlobal().getApi().getPosts1(bearerToken, authorIds, page, perPage, null, null, null, null, null, null, null).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // If the fragment is no longer attached, all UI updates are skipped, but the
                // monitor is still notified below.
                if (TipsProfileFragment.this.isAdded()) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            PostsModel postsModel = toPostsModel(response.body());
                            List<Post> postList = postsModel.getList();

                            tipsAdapter.addAll(postList);
                            // Refreshed on every successful page, so the scroll listener's upper
                            // bound follows the server.
                            gTotalPages = postsModel.getTotalPages();

                            // Only while the current page is still page one is the scroll
                            // listener's starting index and counter aligned with it.
                            if (gCurrentPage == START_PAGE && scrollListener != null) {
                                scrollListener.setStartingPageIndex(START_PAGE); //Уст. значение текущей страниц. с которой началось пагинация
                                scrollListener.setCurrentPage(gCurrentPage); //Изменяем индекс текущей страницы начиная со, стартовой позиции
                            }

                            // A successful first load switches to the normal state, which hides
                            // any error screen.
                            if (showPB) {
                                setTypeError(Global.NONE_ERROR);
                                selectState(getTypeError());
                            }

                            // A successful next page clears any earlier snackbar error and removes
                            // the loading row.
                            if (isAppend) {
                                setTypeError(Global.NONE_ERROR);

                                hideSnackbarError();

                                tipsAdapter.disableLoadingView();
                            }
                        }else {
                            // A successful status with an empty body is treated as a server error,
                            // just like a failed status below.
                            if (showPB) {
                                setTypeError(Global.SERVER_ERROR);
                                selectState(getTypeError());
                            }

                            if (isAppend) {
                                setTypeError(Global.SERVER_ERROR_SNACK);
                                tipsAdapter.disableLoadingView();

                                // Sets the listener's page counter to gCurrentPage, the page that
                                // failed, and the snackbar retry reloads that page.
                                scrollListener.setCurrentPage(gCurrentPage);
                                showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadNextDataFromApi(gCurrentPage);
                                    }
                                });
                            }
                        }
                    }else {
                        // Non-2xx response: full-screen server error for a first load, snackbar
                        // server error for a next page.
                        if (showPB) {
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());
                        }

                        if (isAppend) {
                            setTypeError(Global.SERVER_ERROR_SNACK);
                            tipsAdapter.disableLoadingView();

                            scrollListener.setCurrentPage(gCurrentPage);
                            showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadNextDataFromApi(gCurrentPage);
                                }
                            });
                        }
                    }

                    // Hidden only in first-load mode, matching where it was shown.
                    if (showPB) {
                        ((MainActivity)activity).hideProgressBarScreen();
                    }

                    // Stops the pull-to-refresh spinner whether the load succeeded or not.
                    if (srlFfp.isRefreshing()) {
                        srlFfp.setRefreshing(false);
                    }
                }

                // Always runs, even when the fragment is detached.
                RBApp.getGlobal().notifyOnMonitor();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Transport failures such as no connection map to the no-internet codes, following
                // the same two-mode split as a server error.
                if (TipsProfileFragment.this.isAdded()) {
                    if (showPB) {
                        setTypeError(Global.NO_INTERNET_ERROR);
                        selectState(getTypeError());
                    }

                    if (isAppend) {
                        setTypeError(Global.NO_INTERNET_ERROR_SNACK);
                        tipsAdapter.disableLoadingView();

                        scrollListener.setCurrentPage(gCurrentPage);
                        showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadNextDataFromApi(gCurrentPage);
                            }
                        });
                    }

                    if (showPB) {
                        ((MainActivity)activity).hideProgressBarScreen();
                    }

                    if (srlFfp.isRefreshing()) {
                        srlFfp.setRefreshing(false);
                    }
                }

                RBApp.getGlobal().notifyOnMonitor();
            }

            // The body arrives as a generic Object and is serialized back to JSON before it is
            // parsed into PostsModel. For example, "additional_block":[] becomes
            // "additional_block":null; the match is exact text, and Gson's default output has no
            // spaces.
            private PostsModel toPostsModel(Object jsonEntity) {
                // Round-trip through JSON, turning an empty additional_block array into null
                Gson gson = new Gson();
                String json = gson.toJson(jsonEntity).replace("\"additional_block\":[]", "\"additional_block\":null");
                return gson.fromJson(json, PostsModel.class);
            }
        });
    }

    /**
     * Required by RBFragmentStylize and called from onResume; the body does no work.
     */
    @Override
    public void eventViewScreenLogAnalytics() {
    }

}
