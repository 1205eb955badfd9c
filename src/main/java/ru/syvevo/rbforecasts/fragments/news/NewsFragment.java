/*
 * Shows a paged, category-filtered news feed and keeps the host activity's toolbar and error
 * screen in step with it. onCreate asks for the server's filter catalog, or reuses the one cached
 * in the global singleton. The fragment is retained, so onCreateView reuses the inflated view
 * unless a filter change or an authorization forces a new one. onViewCreated wires the list and
 * starts page 1, or leaves that to the filter callback while the catalog is still loading.
 * loadMorePage turns the user's chosen categories into server ids, requests a page and feeds the
 * adapter. Failures set typeError, and selectState turns that into toolbar styling plus an error
 * screen.
 */
package ru.syvevo.rbforecasts.fragments.news;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.news.NewsAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.news.NewsFilter;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getnews.Filter;
import ru.syvevo.rbforecasts.models.requests.getnews.News;
import ru.syvevo.rbforecasts.models.requests.getnews.NewsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class NewsFragment extends Fragment implements OnBackPressedListener,
                                                      RBFragmentStylize {

    /**
     * Pages are numbered from 1; this is both the first page requested and the page on which the
     * banner copy and the hiding of the screen progress overlay happen.
     */
    private static final int START_PAGE = 1;
    private static final int PER_PAGE = 10;

    private View view;
    private Context context;
    private AppCompatActivity activity;

    /**
     * True while a getNews request is in flight, and mirrored to the adapter; the filter menu item
     * is ignored while it is set.
     */
    private boolean isLoadMorePageTask = false;

    private NewsAdapter newsAdapter;

    private ConstraintLayout clNf;
    private ConstraintLayout clErrorScreen;
    private SwipeRefreshLayout srlNf;
    private RecyclerView rvNewsFf;
    private ConstraintLayout clStubNotNewsFf;
    private EndlessRecyclerViewScrollListener scrollListener;
    private Button bChangeFilterNf;
    private FloatingActionButton fabSearchNewsNf;

    /**
     * Holds only the latest page returned by the server; each response replaces it rather than
     * adding to it.
     */
    private List<News> newsDataList;
    /**
     * Server catalog of filter name/id pairs that getFilterId searches; it stays empty until the
     * catalog arrives.
     */
    private List<Filter> filters;

    /**
     * gCurrentPage is the page most recently asked for. gTotalPages stays 0 until a response
     * arrives, so onLoadMore accepts no page before then; with 3 total pages, pages 2 and 3 are
     * loaded and page 4 is ignored.
     */
    private Integer gCurrentPage = START_PAGE;
    private Integer gTotalPages = 0;

    private String titleToolbar;

    /**
     * isViewCreated is true only when onCreateView has just inflated a new view, and onViewCreated
     * skips all wiring when it is false.
     */
    private boolean isViewCreated;
    /**
     * When set, the next full onViewCreated clears the list and reloads page 1.
     */
    private boolean isUpdate;
    /**
     * Set by onBackPressed and cleared in onCreateView; onStop reads it to hide the progress
     * overlay when leaving by back press.
     */
    private boolean isOnBackPressed;
    /**
     * Comes from the arguments; when true, back pops the fragment back stack instead of going to
     * the main page.
     */
    private Boolean isBackPressed = false;
    /**
     * True while the filter catalog request is outstanding; onViewCreated holds back the first
     * page load during that time.
     */
    private boolean isFiltersLoading;

    /**
     * One of NONE_ERROR, NO_INTERNET_ERROR or SERVER_ERROR; onStart reapplies it so the error
     * screen comes back each time the fragment becomes visible.
     */
    private int typeError = Global.NONE_ERROR;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context when a null context is passed in.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // activity is assigned only when the host is MainActivity, yet every later cast to
        // MainActivity assumes it is set.
        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity) context;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps every field, including view and the adapter, across
        // configuration changes; this is what lets onCreateView hand back the old view.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        newsDataList = new ArrayList<>();

        newsAdapter = new NewsAdapter(context);
        filters = new ArrayList<>();

        // Starts the catalog request as early as possible so the ids are ready before the first
        // page is requested.
        getFilters();

        RBApp.getGlobal().setMonitor(new Object());

        // Для проверки возвращения
        if (getArguments() != null &&
            !getArguments().isEmpty()) {

            // titleToolbar stays null when no arguments are given; isBackPressed then keeps its
            // default of false.
            titleToolbar = getArguments().getString("title_tip");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        ((MainActivity) activity).setTitle(titleToolbar);

        // Makes the first onViewCreated load page 1.
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A filter change drops the cached view so a new one is inflated and the list reloads; the
        // flag is cleared here, so this happens once per change.
        if (RBApp.getGlobal().isNewsFilterChanged()) {
            view = null;
            RBApp.getGlobal().cancelNewsFilterChanged();
        }

        // An authorization also forces a new view, since the feed request carries the user's
        // token.
        if (RBApp.getGlobal().wasAuthorization()) {
            view = null;
            RBApp.getGlobal().noWasAuthorization();
        }

        // A fresh inflate marks the fragment for wiring and a reload; reusing the retained view
        // keeps its adapter, listeners and scroll state.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_news, container, false);

            isViewCreated = true;
            isUpdate = true;

        } else {

            isViewCreated = false;

        }

        // Cleared here so a back press from an earlier visit does not affect this one.
        isOnBackPressed = false;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view already has its listeners and item decoration, so binding them again would
        // add a second separator decoration.
        if (!isViewCreated) return;

        ((MainActivity) activity).showProgressBarScreen();

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        clNf = view.findViewById(R.id.clNf);

        srlNf = view.findViewById(R.id.srlNf);
        // Pull-to-refresh starts over: it clears the items, resets the scroll listener and both
        // page counters, then requests page 1 with configureEndLess set.
        srlNf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                newsAdapter.clear();
                scrollListener.resetState();
                gCurrentPage = START_PAGE;
                gTotalPages = 0;
                srlNf.setRefreshing(true);
                loadMorePage(START_PAGE, PER_PAGE, true);
            }
        });

        rvNewsFf = view.findViewById(R.id.rvNewsFf);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvNewsFf.setLayoutManager(linearLayoutManager);
        rvNewsFf.setAdapter(newsAdapter);

        // The display type from the global singleton picks the adapter layout and separator. Grid
        // uses an 8f separator in gray4, list uses 1f in gray10, and any other value leaves the
        // adapter's default layout with no separator.
        if (RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {

            newsAdapter.setDisplayType(NewsAdapter.DISPLAY_TYPE_GRID);

            SeparatorDecoration separatorDecoration = new SeparatorDecoration(context,
                    ContextCompat.getColor(context, R.color.colorRBGray4), 8f, SeparatorDecoration.HORIZONTAL);

            rvNewsFf.addItemDecoration(separatorDecoration);

        } else if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {

            newsAdapter.setDisplayType(NewsAdapter.DISPLAY_TYPE_LIST);

            SeparatorDecoration separatorDecoration = new SeparatorDecoration(context,
                    ContextCompat.getColor(context, R.color.colorRBGray10), 1f, SeparatorDecoration.HORIZONTAL);

            rvNewsFf.addItemDecoration(separatorDecoration);

        }

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, int currentPage, RecyclerView view) {
                // Pages beyond the total reported by the last response are not requested.
                if (page <= gTotalPages) {
                    gCurrentPage = page;
                    loadNextDataFromApi(gCurrentPage);
                }
            }
        };

        // Устанавливаем прослушиватель прокручивания
        rvNewsFf.addOnScrollListener(scrollListener);

        clStubNotNewsFf = view.findViewById(R.id.clStubNotNewsFf);

        bChangeFilterNf = clStubNotNewsFf.findViewById(R.id.bChangeFilterNf);
        bChangeFilterNf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).createNewsFilterFragment();
            }
        });

        fabSearchNewsNf = view.findViewById(R.id.fabSearchNewsNf);
        fabSearchNewsNf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).createNewsSearchFragment();
            }
        });

        // Reset and reload from page 1 when a reload is pending. While the catalog is still
        // loading, the request is skipped and the filter callback issues it instead.
        if (isUpdate) {

            isUpdate = false;

            newsAdapter.clear();
            scrollListener.resetState();
            gCurrentPage = START_PAGE;
            gTotalPages = 0;

            // When the catalog came from the cache, isFiltersLoading is false and the page is
            // requested right away.
            if (!isFiltersLoading)
                loadMorePage(gCurrentPage, PER_PAGE, true);

        } else {

            // Если возвращаемся назад и другие контролы отключены, то включаем их
            ((MainActivity) activity).hideProgressBarScreen();

        }

    }

    @Override
    public void onStart() {
        // Reapplies the styling for the stored error type each time the fragment starts, so a
        // recorded error screen shows again on return.
        super.onStart();
        // Получение состояния
        selectState(getTypeError());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        final MenuItem menuItem_filter = menu.findItem(R.id.action_filter);

        // Tints the filter icon black and makes the item visible for this screen.
        RBUtil.getColorizeForDrawable(context, menuItem_filter.getIcon(), R.color.colorRBBlack);

        menuItem_filter.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_filter) {

            // The filter screen is opened only when no page request is in flight, but the tap is
            // consumed either way.
            if (!isLoadMorePageTask) {

                ((MainActivity) activity).showProgressBarScreen();
                ((MainActivity) activity).createNewsFilterFragment();

            }

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectState(int typeError) {

        // Any value other than NONE_ERROR goes to the error styling, which shows the error screen
        // only for the two known error types.
        if (typeError == Global.NONE_ERROR) {

            adjustNormalState();

        } else {

            adjustErrorState(typeError);

        }

    }

    @Override
    public void adjustNormalState() {
        // Установка стилей
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();

        ((MainActivity) activity).getToolbar().setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // clErrorScreen is null until onViewCreated has bound the views.
        if (clErrorScreen != null && clErrorScreen.getVisibility() != View.GONE)
            clErrorScreen.setVisibility(View.GONE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        int normalSize = getResources().getInteger(R.integer.toolbar_normal_size_rb);

        // The subtitle was cleared just above, so at this point the normal toolbar size is chosen.
        CharSequence subTitleToolbar = toolbar.getSubtitle();

        if (!TextUtils.isEmpty(subTitleToolbar)) {
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_big_size_rb));
        } else {
            RBUtil.resizeToolbar(toolbar, normalSize);
        }

    }

    @Override
    public void adjustErrorState(int typeError) {
        // Установка стилей
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();

        ((MainActivity) activity).getToolbar().setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        int normalSize = getResources().getInteger(R.integer.toolbar_normal_size_rb);

        CharSequence subTitleToolbar = toolbar.getSubtitle();

        if (!TextUtils.isEmpty(subTitleToolbar)) {
            RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_big_size_rb));
        } else {
            RBUtil.resizeToolbar(toolbar, normalSize);
        }

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // The message is set only for the two known error types; any other value leaves the text
        // and the visibility unchanged.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button bErrorChanged = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to refresh the current fragment. It marks a reload as pending,
        // drops the view so it is inflated again, and clears the stored error so the normal state
        // is applied.
        bErrorChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });

        if (typeError == Global.NO_INTERNET_ERROR ||
            typeError == Global.SERVER_ERROR) {

            clErrorScreen.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getTypeError() { return typeError; }

    @Override
    public void setTypeError(int typeError) { this.typeError = typeError; }

    @Override
    public void eventViewScreenLogAnalytics() {

        // Sends the event "view_screen_news", adding user_id only when a current user model is
        // known.
        String viewName = "news";

        // Добавление события посещения экрана в firebase
        Bundle bundleEvent = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();

        if (currentUserInfoModel != null)
            bundleEvent.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("view_screen_".concat(viewName), bundleEvent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // After an authorization, the activity is asked to refresh this fragment; onCreateView
        // then sees the same flag and inflates a new view.
        if (RBApp.getGlobal().wasAuthorization()) {
            ((MainActivity) activity).updateCurrentFragment();
        }

        // Добавление события посещения экрана в firebase
        eventViewScreenLogAnalytics();

    }

    @Override
    public void onStop() {
        super.onStop();

        // A fragment opened with back navigation turns off the home button when it stops.
        if (isBackPressed)
            ((MainActivity) activity).setDisplayShowHome(false);

        // Leaving by back press hides the screen progress overlay, which may still be showing from
        // a load.
        if (isOnBackPressed)
            ((MainActivity) activity).hideProgressBarScreen();

    }

    @Override
    public void onBackPressed() {

        isOnBackPressed = true;

        // Without the argument, back goes to the main page; with it, the previous back stack entry
        // is restored.
        if (!isBackPressed) {

            ((MainActivity) activity).gotoMainPage();

        } else {

            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.popBackStack();

        }

    }

    private void getFilters() {

        // Если коллекция пуста, то заполняем
        if (RBApp.getGlobal().getNewsFilterList().isEmpty()) {

            Call<List<Filter>> call = RBApp.getGlobal().getApi().getNewsFilters();
            isFiltersLoading = true;

            call.enqueue(new Callback<List<Filter>>() {

                @Override
                public void onResponse(Call<List<Filter>> call, Response<List<Filter>> response) {

                    // Cleared before the isAdded check so the flag does not stay set when the
                    // response arrives after detachment.
                    isFiltersLoading = false;

                    if (isAdded()) {

                        if (response.isSuccessful() && response.body() != null) {

                            filters = response.body();
                            // Cached globally so later instances skip the request.
                            RBApp.getGlobal().setNewsFilterList(filters);

                            // A first page load held back in onViewCreated starts now.
                            if (scrollListener != null)
                                loadMorePage(START_PAGE, PER_PAGE, true);

                            setTypeError(Global.NONE_ERROR);
                            selectState(getTypeError());    // Проверка на ошибки

                        } else {

                            // On a server error no news request is made; the error screen and its
                            // retry button remain the way back.
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());    // Проверка на ошибки

                            ((MainActivity) activity).hideProgressBarScreen();

                        }

                    }

                }

                @Override
                public void onFailure(Call<List<Filter>> call, Throwable t) {

                    isFiltersLoading = false;

                    if (isAdded()) {

                        setTypeError(Global.NO_INTERNET_ERROR);
                        selectState(getTypeError());    // Проверка на ошибки

                        ((MainActivity) activity).hideProgressBarScreen();

                    }

                }
            });

        } else {

            filters = RBApp.getGlobal().getNewsFilterList();

        }

    }

    private Integer getFilterId(String titleFilter) {

        Integer filterId = -1;

        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).getName().equals(titleFilter)) {

                filterId = filters.get(i).getId();

                break;
            }
        }

        return filterId;
    }

    private List<Integer> getUserFilters() {

        List<Integer> listFilters = new ArrayList<>();

        NewsFilter newsFilter = RBApp.getGlobal().getNewsFilter();

        if (newsFilter.containsFilter("news")) {

            Integer filterId = getFilterId(getString(R.string.text_news));
            if (filterId != -1)
                listFilters.add(filterId);

        }

        if (newsFilter.containsFilter("strange_matches")) {

            Integer filterId = getFilterId(getString(R.string.text_strange_matches));
            if (filterId != -1)
                listFilters.add(filterId);

        }

        if (newsFilter.containsFilter("business")) {

            Integer filterId = getFilterId(getString(R.string.text_business));
            if (filterId != -1)
                listFilters.add(filterId);

        }

        if (newsFilter.containsFilter("reading")) {

            Integer filterId = getFilterId(getString(R.string.text_reading));
            if (filterId != -1)
                listFilters.add(filterId);

        }

        if (newsFilter.containsFilter("business_analytics")) {

            Integer filterId = getFilterId(getString(R.string.text_business_analytics));
            if (filterId != -1)
                listFilters.add(filterId);

        }

        if (newsFilter.containsFilter("interview")) {

            Integer filterId = getFilterId(getString(R.string.text_interview));
            if (filterId != -1)
                listFilters.add(filterId);

        }

        return listFilters;
    }

    // page: представляет текущий номер страницы данных, что нужно загрузку
    public void loadNextDataFromApi(int page) {

        loadMorePage(page, PER_PAGE, false);

    }

    private void loadMorePage(final int currentPage,
                              final int perPage,
                              final boolean configureEndLess) {

        // The flag and the adapter's loading row are set before the request so the filter menu and
        // the list reflect the pending load.
        isLoadMorePageTask = true;

        newsAdapter.setLoadMorePageTask(isLoadMorePageTask);
        newsAdapter.enableLoadingView();

        // The stored user token is wrapped into the Authorization value sent with the request.
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());

        List<Integer> userFilters = getUserFilters();

        // Arguments are positional; the nulls leave the unused query parameters unset, and the
        // filter ids restrict the categories returned.
        Call<NewsModel> call = RBApp.getGlobal().getApi().getNews(bearerToken,
                                                                           null,
                                                                          currentPage,
                                                                          perPage,
                                                                          null,
                                                                          null,
                                                                          userFilters);

        call.enqueue(new Callback<NewsModel>() {

            @Override
            public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {

                if (isAdded()) {

                    if (response.isSuccessful() && response.body() != null) {

                        NewsModel newsModel = response.body();

                        newsDataList = newsModel.getList();
                        gTotalPages = newsModel.getTotalPages();

                        // Копируем первый элемент для баннера, если мы на 1 стр.
                        if (gCurrentPage == START_PAGE)
                            copyFirstItemForBanner();

                        newsAdapter.disableLoadingView();
                        newsAdapter.setNewsList(newsDataList);

                        // An empty adapter swaps the list for a stub whose button opens the filter
                        // screen.
                        if (newsAdapter.isEmpty()) {

                            rvNewsFf.setVisibility(View.GONE);
                            clStubNotNewsFf.setVisibility(View.VISIBLE);

                        } else {

                            rvNewsFf.setVisibility(View.VISIBLE);
                            clStubNotNewsFf.setVisibility(View.GONE);

                        }

                        // Настраиваем счетчик страниц бесконечной прокрутки
                        if (configureEndLess) {

                            if (scrollListener != null) {
                                scrollListener.setStartingPageIndex(START_PAGE);
                                scrollListener.setCurrentPage(currentPage);
                            }

                        }

                        if (srlNf.isRefreshing())
                            srlNf.setRefreshing(false);

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());    // Проверка на ошибки

                        // Later pages show progress only through the adapter's loading row, so the
                        // screen overlay needs hiding only here.
                        if (gCurrentPage == START_PAGE) {

                            // Если находимся на первой стр. отключаем индикатор загрузки экрана
                            ((MainActivity) activity).hideProgressBarScreen();

                        }

                        isLoadMorePageTask = false;

                        newsAdapter.setLoadMorePageTask(isLoadMorePageTask);

                    } else {

                        // A non-successful response clears the loading state, stops any refresh
                        // and shows the server error screen.
                        isLoadMorePageTask = false;

                        newsAdapter.setLoadMorePageTask(isLoadMorePageTask);
                        newsAdapter.disableLoadingView();

                        if (srlNf.isRefreshing())
                            srlNf.setRefreshing(false);

                        ((MainActivity) activity).hideProgressBarScreen();

                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());    // Проверка на ошибки

                    }

                }

            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {

                if (isAdded()) {

                    // A transport failure records a no-internet error and hides the screen
                    // overlay.
                    isLoadMorePageTask = false;

                    newsAdapter.setLoadMorePageTask(isLoadMorePageTask);

                    ((MainActivity) activity).hideProgressBarScreen();

                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());

                }

            }

        });

    }

    /**
     * Inserts the same News object again at index 0 so the first entry appears twice; an empty
     * page is left untouched.
     */
    private void copyFirstItemForBanner() {

        if (newsDataList.size() > 0)
            newsDataList.add(0, newsDataList.get(0));

    }

}
