/*
 * Shows the user's active favorite posts in a RecyclerView, fetched with the stored user token,
 * and styles the host MainActivity's toolbar and error screens around that list. onAttach keeps
 * the context and host activity, and onCreate builds the adapter and reads the toolbar title from
 * the arguments. onCreateView caches one inflated view, and onViewCreated sets up the list only on
 * a fresh inflation before calling getFavorites. Each request result stores a typeError that
 * selectState routes to adjustNormalState or adjustErrorState, and onStart replays that stored
 * state. A paging path, loadMorePageTask, appends results and reports failures with a retry
 * Snackbar instead of the full error screen.
 */
package ru.syvevo.rbforecasts.fragments.favorites;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import ru.syvevo.rbforecasts.adapters.FavoritesAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.tips.PostsData;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class FavoritesFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Index of the first page; loadFirstData requests it, and the scroll listener is reset to it
     * after a successful first-page load.
     */
    private static final int START_PAGE = 1; //First page
    /**
     * Page size handed to loadMorePageTask by both loadFirstData and loadNextDataFromApi.
     */
    private static final int PER_PAGE = 10; //count update data. Default 10
    private EndlessRecyclerViewScrollListener scrollListener;

    //variables for init fragment
    private String titleToolbar;
    /**
     * Read from the arguments under "is_back_pressed"; stays null when no arguments are given.
     */
    private Boolean isBackPressed;
    /**
     * Inflated layout kept across view re-creation so onCreateView can return it again; the retry
     * button clears it to force a fresh inflation.
     */
    private View view;
    /**
     * True only when onCreateView has just inflated a new layout; onViewCreated runs its setup
     * only in that case, so a cached view is not set up a second time.
     */
    private boolean isViewCreated;

    //variables for RecyclerView
    private List<TipData> tipDataList;
    private FavoritesAdapter favoritesAdapter;

    //variables for control states pages
    private Integer gCurrentPage = START_PAGE;
    /**
     * Total page count reported by the last successful paged response.
     */
    private Integer gTotalPages = 0;
    /**
     * True while a load-more request is in flight; mirrored into the adapter and reset to false at
     * the end of every callback.
     */
    private boolean isLoadMorePageTask = false;

    private Context context;
    private AppCompatActivity activity;

    private SwipeRefreshLayout srlFf;
    private RecyclerView rvFavoritesFf;
    private ConstraintLayout clStubNotTipsFf;
    private ConstraintLayout clErrorScreen;



    /*for control state of screen*/
    private int typeError = Global.NONE_ERROR;

    /**
     * Last retry Snackbar shown; kept so later responses can check whether it is visible and
     * dismiss it.
     */
    private Snackbar snackbarError;



    public FavoritesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context when the callback receives no context.
        if (context != null){
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // The host is stored only when it is a MainActivity, and every later cast to MainActivity
        // relies on that.
        if (context instanceof MainActivity){
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        tipDataList = new ArrayList<>();
        // The adapter is built here, before any view exists, so a cached view keeps the same
        // adapter and its data.
        favoritesAdapter = new FavoritesAdapter(context, this);

        //get data from bundle
        if (getArguments() != null && !getArguments().isEmpty()){
            // Title shown in the toolbar by both adjustNormalState and adjustErrorState; it stays
            // null when the arguments are missing or empty.
            titleToolbar = getArguments().getString("title_tip");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        ((MainActivity) activity).setTitle(titleToolbar);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call inflates the layout; later calls return the same instance and mark it as not
        // new, so onViewCreated skips setup.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_favorite_tips, container, false);
            this.isViewCreated = true;
        } else {
            this.isViewCreated = false;
        }
        return this.view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //check to avoid re-rendering fragment
        if (!isViewCreated) return;

        ((MainActivity) activity).showProgressBarScreen();

        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        clStubNotTipsFf = view.findViewById(R.id.clStubNotTipsFf);
        rvFavoritesFf = view.findViewById(R.id.rvFavoritesFf);

        RecyclerView.LayoutManager llm = new LinearLayoutManager(activity);
        rvFavoritesFf.setLayoutManager(llm);
        rvFavoritesFf.setAdapter(favoritesAdapter);
        rvFavoritesFf.setHasFixedSize(true);

        // "display_type_grid" gives 8-unit separators in colorRBGray4, and "display_type_list"
        // gives 1-unit separators in colorRBGray10. Any other value adds no decoration and leaves
        // the adapter's display type unset here.
        if (RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {
            favoritesAdapter.setDisplayType(FavoritesAdapter.DISPLAY_TYPE_GRID);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray4), 8.0F, SeparatorDecoration.HORIZONTAL);
            rvFavoritesFf.addItemDecoration(decoration);
        } else if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {
            favoritesAdapter.setDisplayType(FavoritesAdapter.DISPLAY_TYPE_LIST);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray10), 1.0F, SeparatorDecoration.HORIZONTAL);
            rvFavoritesFf.addItemDecoration(decoration);
        }

        // Starts the first load. Its callbacks set typeError and hide the progress bar shown a few
        // lines above.
        getFavorites();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the last stored state each time the fragment starts, so the toolbar styling
        // and error screen are restored when the user returns.
        selectState(getTypeError());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The archive item comes from a menu built outside this class, since onCreateOptionsMenu
        // inflates nothing; it is tinted black and made visible.
        MenuItem itemArchive = menu.findItem(R.id.action_archive);
        RBUtil.getColorizeForDrawable(context, itemArchive.getIcon(), R.color.colorRBBlack);
        itemArchive.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_archive) {
            ((MainActivity) activity).createFavoritesArchiveFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }

    @Override
    public void onBackPressed() {
        ((MainActivity) activity).gotoMainPage();
    }

    //Select state pages
    @Override
    public void selectState(int typeError) {
        // NONE_ERROR gets the normal layout. Every other value, including the Snackbar types set
        // by loadMorePageTask, goes to adjustErrorState.
        if (typeError == Global.NONE_ERROR){
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark , R.color.colorRBGray6);

        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).getToolbar().setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // Only this method hides the error screen; adjustErrorState never hides it, so going back
        // to the normal state is what clears it.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        int toolbarNormalSize = getResources().getInteger(R.integer.toolbar_normal_size_rb);
        // The subtitle was set to null above, so TextUtils.isEmpty is true and the toolbar is
        // resized to toolbar_normal_size_rb; toolbar_big_size_rb would be used only if a subtitle
        // were present.
        RBUtil.resizeToolbar(toolbar, !TextUtils.isEmpty(toolbar.getSubtitle()) ? getResources().getInteger(R.integer.toolbar_big_size_rb) : toolbarNormalSize);
    }

    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark , R.color.colorRBGray6);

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
        int toolbarNormalSize = getResources().getInteger(R.integer.toolbar_normal_size_rb);
        // As in adjustNormalState, the subtitle was just cleared, so the normal toolbar size is
        // always chosen here.
        RBUtil.resizeToolbar(toolbar, !TextUtils.isEmpty(toolbar.getSubtitle()) ? getResources().getInteger(R.integer.toolbar_big_size_rb) : toolbarNormalSize);

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // The message text is set only for the two full-screen types; for the Snackbar types the
        // text is left unchanged.
        if (typeError == Global.NO_INTERNET_ERROR){
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR){
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                // Clearing the cached view makes the next onCreateView inflate a new layout and
                // run the full onViewCreated setup. The stored type is reset so onStart applies
                // the normal state.
                FavoritesFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });

        // The error screen is shown only for NO_INTERNET_ERROR or SERVER_ERROR. A stored
        // SERVER_ERROR_SNACK or NO_INTERNET_ERROR_SNACK still restyles the toolbar but leaves the
        // screen as it was.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR){
            clErrorScreen.setVisibility(View.VISIBLE);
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

    public void showSnackbarError(String ErrorMessage, View.OnClickListener onClickListener){
        String actionTextSnackbarError = "Повторить";
        // Uses the cached fragment view as the anchor. LENGTH_INDEFINITE keeps the message until
        // it is dismissed or its action is pressed.
        snackbarError = Snackbar.make(view, ErrorMessage, Snackbar.LENGTH_INDEFINITE);
        snackbarError.setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
        // The action runs the caller's listener, which in loadMorePageTask retries the current
        // page.
        snackbarError.setAction(actionTextSnackbarError, onClickListener);
        snackbarError.show();
    }

    public void hideSnackbarError(){
        if (snackbarError != null && snackbarError.isShown()) snackbarError.dismiss();
    }

    public boolean isShowSnackbarError(){
        return snackbarError != null && snackbarError.isShown();
    }

    public void showStubFavorites(){
        clStubNotTipsFf.setVisibility(View.VISIBLE);
    }

    //method for first start (offset 1)
    private void loadFirstData() {
        // Requests page START_PAGE without the load-more footer or the Snackbar error handling.
        loadMorePageTask(false, START_PAGE, PER_PAGE);
    }

    //for next page
    private void loadNextDataFromApi(int offset) {
        // Marks the request as load-more, so the adapter shows its loading footer and failures
        // raise a retry Snackbar.
        loadMorePageTask(true, offset, PER_PAGE);
    }

    //method for load data tips by pages
    private void loadMorePageTask(final boolean loadMore, final int page, final int perPage){
        // The stored user token is wrapped by RequestManager.getBearerToken and sent with the
        // request.
        final String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        if (loadMore){
            isLoadMorePageTask = true;
            favoritesAdapter.setLoadMorePageTask(isLoadMorePageTask);
            favoritesAdapter.enableLoadingView();
        }
        RBApp.getGlobal();
        // Sends the same favorite-posts request with status "active" as getFavorites; page and
        // perPage do not appear in the request.
        Global.getApi().getFavoritePosts(token, "active").enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Responses that arrive after the fragment has been detached are dropped, because
                // getString and the views need an attached fragment.
                if (!isAdded()) return;

                if (response.isSuccessful()){
                    if (response.body() != null){
                        PostsData data = ConverterModels.convertPostsModelToPostsData(toPostsModel(response.body()));
                        List<TipData> list = data.getTipDataList();
                        favoritesAdapter.disableLoadingView();
                        // Appends to the adapter's existing items, unlike getFavorites, which
                        // replaces the whole list.
                        favoritesAdapter.addRange(list);
                        gTotalPages = data.getTotalPages();
                        // Checks after the append, so it is the adapter's whole content that
                        // decides between showing the list and showing the empty stub.
                        if (!favoritesAdapter.isEmpty()){
                            rvFavoritesFf.setVisibility(View.VISIBLE);
                            clStubNotTipsFf.setVisibility(View.GONE);
                        } else {
                            rvFavoritesFf.setVisibility(View.GONE);
                            clStubNotTipsFf.setVisibility(View.VISIBLE);
                        }

                        if (srlFf.isRefreshing()) srlFf.setRefreshing(false);

                        if (isShowSnackbarError()) hideSnackbarError();

                        // The first-page branch resets the scroll listener, hides the full-screen
                        // progress bar and returns to the normal state; other pages only append.
                        if (gCurrentPage == START_PAGE){
                            if (scrollListener != null){
                                scrollListener.setStartingPageIndex(START_PAGE);
                                scrollListener.setCurrentPage(page);
                            }
                            ((MainActivity) activity).hideProgressBarScreen();

                            if (loadMore){
                                hideSnackbarError();
                                favoritesAdapter.disableLoadingView();
                            }

                            setTypeError(Global.NONE_ERROR);
                            selectState(getTypeError());
                        }
                    } else {
                        // A successful response with no body is treated as a server error, but
                        // only for load-more requests.
                        if (loadMore){
                            setTypeError(Global.SERVER_ERROR_SNACK);
                            favoritesAdapter.disableLoadingView();
                            // Rolls the scroll listener back to gCurrentPage so the page that
                            // failed is requested again instead of skipped.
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
                    // A non-2xx response raises the retry Snackbar for load-more requests. For a
                    // first load, only the refresh spinner and the load-more flag are reset.
                    if (loadMore){
                        setTypeError(Global.SERVER_ERROR_SNACK);
                        favoritesAdapter.disableLoadingView();
                        scrollListener.setCurrentPage(gCurrentPage);
                        showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadNextDataFromApi(gCurrentPage);
                            }
                        });
                    }
                }

                if (srlFf.isRefreshing()) srlFf.setRefreshing(false);

                // Cleared on every response path so the adapter can start another load.
                isLoadMorePageTask = false;
                favoritesAdapter.setLoadMorePageTask(isLoadMorePageTask);

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;

                // A network failure during load-more shows the no-internet message in a Snackbar
                // rather than the full error screen.
                if (loadMore){
                    setTypeError(Global.NO_INTERNET_ERROR_SNACK);
                    favoritesAdapter.disableLoadingView();
                    scrollListener.setCurrentPage(gCurrentPage);
                    showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The retry asks again for gCurrentPage with load-more set, so the
                            // footer and this error handling apply again.
                            loadNextDataFromApi(gCurrentPage);
                        }

                    });
                }

                if (srlFf.isRefreshing()) srlFf.setRefreshing(false);

                isLoadMorePageTask = false;
                favoritesAdapter.setLoadMorePageTask(isLoadMorePageTask);

            }
        });
    }

    /**
     * Loads the full favorites list for the first display, routes the result through selectState,
     * and always hides the progress bar at the end.
     */
    private void getFavorites() {
        ((MainActivity) context).showProgressBarScreen();

        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal();
        Global.getApi().getFavoritePosts(token, "active").enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Detached fragments ignore the result, so the progress bar is not hidden in that
                // case.
                if (!isAdded()) return;

                // Success needs both a 2xx status and a body; anything else becomes SERVER_ERROR
                // and shows the full error screen.
                if (response.isSuccessful() && response.body() != null) {
                    PostsData data = ConverterModels.convertPostsModelToPostsData(toPostsModel(response.body()));
                    tipDataList = data.getTipDataList();
                    // An empty list keeps the previous adapter contents and shows the empty stub
                    // instead.
                    if (tipDataList.size() > 0) {
                        favoritesAdapter.setTipDataList(tipDataList);
                        // Reattaching the adapter makes the RecyclerView rebind from the new list.
                        rvFavoritesFf.setAdapter(favoritesAdapter);
                        clStubNotTipsFf.setVisibility(View.GONE);
                    } else {
                        clStubNotTipsFf.setVisibility(View.VISIBLE);
                    }

                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());
                } else {
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());
                }
                ((MainActivity) context).hideProgressBarScreen();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;

                // Any transport failure is shown as the no-internet screen.
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
                ((MainActivity) context).hideProgressBarScreen();
            }
        });
    }

    //empty "additional_block" arrays are turned into null before mapping to PostsModel
    private static PostsModel toPostsModel(Object object){
        // Converts the untyped body back into JSON text with Gson, edits that text, and then
        // parses it into PostsModel.
        Gson gson = new Gson();
        String string = gson.toJson(object);
        // Gson writes compact JSON with no spaces, so the literal match works; for example,
        // {"additional_block":[]} becomes {"additional_block":null}, while non-empty arrays are
        // left untouched.
        string = string.replace("\"additional_block\":[]", "\"additional_block\":null");
        return gson.fromJson(string, PostsModel.class);
    }

}
