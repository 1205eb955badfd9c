/*
 * Runs a news search screen inside MainActivity. When a new layout is inflated, it loads a
 * popular-news list; when the user submits a query in the toolbar SearchView, it loads matching
 * news. Both go through the same getNews API call with different arguments. Each callback stores
 * an error type in typeError and passes it to selectState, which restyles the host toolbar and
 * shows or hides the error screen; onStart replays the stored state. The fragment is retained and
 * reuses its inflated view, so widget setup and the popular request run only when onCreateView
 * inflates anew. The last submitted query is kept in PreferenceManager to refill the search field,
 * and cleared on back or destroy.
 */
package ru.syvevo.rbforecasts.fragments.news;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.news.NewsSearchAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getnews.News;
import ru.syvevo.rbforecasts.models.requests.getnews.NewsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Implements RBFragmentStylize for the state and toolbar styling contract (selectState, the adjust
 * methods and the typeError accessors), and OnBackPressedListener so the host can route back
 * presses here.
 */
public class NewsSearchFragment extends Fragment implements RBFragmentStylize, OnBackPressedListener {

    private Context context;
    private AppCompatActivity activity;
    private View view;
    /**
     * Current state, one of NONE_ERROR, NO_INTERNET_ERROR or SERVER_ERROR as set in this class;
     * starting at NONE_ERROR makes the first onStart show the normal state.
     */
    private int typeError = Global.NONE_ERROR;
    /**
     * Read from the "is_back_pressed" argument; when true, both adjust methods put a black-tinted
     * home icon in the toolbar.
     */
    private boolean isBackPressed;
    /**
     * True only when the latest onCreateView inflated a fresh layout; onViewCreated returns early
     * otherwise, so widgets are not rebound and the popular request is not sent twice.
     */
    private boolean isViewCreated;
    private NewsSearchAdapter searchAdapter;
    private ConstraintLayout clResultSff;
    private ConstraintLayout clErrorScreen;
    private RecyclerView rvResultSff;
    private TextView tvStubSff;
    private TextView tvTitleSff;
    private ProgressBar pbSff;
    private SearchView svSearchSff;

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the last recorded state on every start, e.g. coming back with typeError still
        // SERVER_ERROR shows the error screen again.
        selectState(getTypeError());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored query when the fragment is destroyed for good, so a new search screen
        // opens with an empty field.
        PreferenceManager.getInstance().setSaveTipSearch("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On a configuration change the kept view is dropped so that onCreateView inflates a new
        // one for the recreated activity; otherwise the same view is handed back later.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            view = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context when none is passed, so the adapter and
        // ContextCompat calls still get a context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // activity is set only for a MainActivity host; the adjust methods, the menu setup and the
        // popular request all depend on it.
        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so typeError, isBackPressed and the adapter
        // survive while the activity is recreated.
        setRetainInstance(true);
        // Needed for onPrepareOptionsMenu to be called, which is where the search field is built.
        setHasOptionsMenu(true);
        searchAdapter = new NewsSearchAdapter(context);
        // Arguments must be supplied by the caller; the back flag is read only when the bundle has
        // entries.
        if (!getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and handed back as is on later calls, until a configuration
        // change releases it in onDestroyView. isViewCreated records whether this call inflated a
        // new one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_tips, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view already has its widgets bound and its list filled, so nothing is redone.
        if (!isViewCreated) return;

        clResultSff = view.findViewById(R.id.clResultSff);
        rvResultSff = view.findViewById(R.id.rvResultSff);
        tvStubSff = view.findViewById(R.id.tvStubSff);
        tvTitleSff = view.findViewById(R.id.tvTitleSff);
        pbSff = view.findViewById(R.id.pbSff);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        searchAdapter = new NewsSearchAdapter(context);
        rvResultSff.setLayoutManager(layoutManager);
        rvResultSff.setAdapter(searchAdapter);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        // Starts the popular-news request once per inflated layout; its result fills the list
        // under the popular title.
        setPopularNews();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // The action view is replaced each time the menu is prepared, so svSearchSff is looked up
        // again and points at the current widget.
        item.setActionView(R.layout.action_inside_search);
        svSearchSff = item.getActionView().findViewById(R.id.svSearchAis);
        svSearchSff.setQueryHint(getString(R.string.text_search));

        // search_src_text and search_close_btn are inner ids of the support SearchView layout; the
        // text field is refilled with the query saved at the last submit.
        final EditText editText = svSearchSff.findViewById(R.id.search_src_text);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        editText.setText(PreferenceManager.getInstance().getSaveTipSearch());
        ImageView iVCloseBtn = svSearchSff.findViewById(R.id.search_close_btn);
        // The close button only clears the text and hides the keyboard; the shown results and the
        // saved query stay as they are.
        iVCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                RBUtil.hideKeyboardFrom(v);
            }
        });
        svSearchSff.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit runs a search and saves the query for refilling; returning false lets
                // the SearchView carry on with its default submit handling.
                searchNews(query);
                PreferenceManager.getInstance().setSaveTipSearch(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Links the SearchView to the host activity's searchable configuration when the
        // SearchManager service is available.
        SearchManager searchManager = (SearchManager)activity.getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            svSearchSff.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        }
        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void showContent() {
        tvStubSff.setVisibility(View.INVISIBLE);
        clResultSff.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        tvStubSff.setVisibility(View.VISIBLE);
        clResultSff.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Clearing the saved query before popping means the next search screen opens empty even if
        // this instance is not destroyed at once.
        RBUtil.hideKeyboardFrom(getView());
        PreferenceManager.getInstance().setSaveTipSearch("");
        getFragmentManager().popBackStack();
    }

    @Override
    public void selectState(int state) {
        // Any value other than NONE_ERROR takes the error branch, though adjustErrorState sets a
        // message only for NO_INTERNET_ERROR and SERVER_ERROR.
        if (state == Global.NONE_ERROR) {
            adjustNormalState();
        } else adjustErrorState(state);
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    @Override
    public void adjustNormalState() {
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity)activity).setDrawerLock(true);
        ((MainActivity)activity).showActionBar(true);
        ((MainActivity)activity).enableElevationAppBar();
        ((MainActivity)activity).disableScrollToolbar();
        ((MainActivity)activity).setTitle(null);
        ((MainActivity)activity).getToolbar().setSubtitle(null);
        if (isBackPressed) {
            Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity)activity).setDisplayShowHome(true, drawable);
        }
        // Hides an error screen left over from an earlier failed request once a later one
        // succeeds.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
        Toolbar toolbar = ((MainActivity)activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    @Override
    public void adjustErrorState(int state) {
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity)activity).setDrawerLock(true);
        ((MainActivity)activity).showActionBar(true);
        ((MainActivity)activity).enableElevationAppBar();
        ((MainActivity)activity).disableScrollToolbar();
        ((MainActivity)activity).setTitle(null);
        ((MainActivity)activity).getToolbar().setSubtitle(null);
        // In the error state the home icon is the black-tinted clear icon instead of the back
        // arrow.
        if (isBackPressed) {
            Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity)activity).setDisplayShowHome(true, drawable);
        }

        clErrorScreen.setVisibility(View.VISIBLE);
        Toolbar toolbar = ((MainActivity)activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        TextView tvError = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // 1 - no internet, 2 - server error
        if (state == Global.NO_INTERNET_ERROR) tvError.setText(getString(R.string.text_no_internet));
        if (state == Global.SERVER_ERROR) tvError.setText(getString(R.string.text_error_server));
        Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdate.setOnClickListener(new View.OnClickListener() {

            // Retry asks the host to refresh this fragment; dropping the kept view makes the next
            // onCreateView inflate anew, so onViewCreated runs again and repeats the popular
            // request, and resetting the error lets onStart show the normal state.
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).updateCurrentFragment();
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

    /**
     * While searching, only the local spinner is visible; results and stub are both GONE.
     */
    private void showProgressBar() {
        pbSff.setVisibility(View.VISIBLE);
        clResultSff.setVisibility(View.GONE);
        tvStubSff.setVisibility(View.GONE);
    }

    /**
     * The stub stays GONE here until showContent or hideContent sets it for the result.
     */
    private void hideProgressBar() {
        pbSff.setVisibility(View.GONE);
        clResultSff.setVisibility(View.VISIBLE);
    }

    private void searchNews(String query) {
        showProgressBar();
        // The bearer token is built from the saved user token; the query goes in the fifth
        // argument, and every other filter is null.
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal().getApi().getNews(bearerToken,
                null, null, null, query, null, null).enqueue(new Callback<NewsModel>() {

            @Override
            public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                // Callbacks can arrive after the fragment is detached; they then return at once,
                // since the view updates and getString need an attached fragment.
                if (!isAdded()) return;
                hideProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    List<News> listNews = response.body().getList();
                    // A non-empty list replaces the adapter data under the search title; an empty
                    // one shows the stub text. Both count as success and clear the error state.
                    if (listNews.size() > 0) {
                        showContent();
                        tvTitleSff.setText("\u041d\u043e\u0432\u043e\u0441\u0442\u0438");
                        searchAdapter.setList(listNews);
                        searchAdapter.notifyDataSetChanged();
                        rvResultSff.setAdapter(searchAdapter);
                    } else hideContent();

                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());
                } else {
                    // An unsuccessful HTTP status or a null body is treated as a server error,
                    // while onFailure, called when the call throws, is reported as no internet.
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());
                }
            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {
                if (!isAdded()) return;
                hideProgressBar();
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
            }
        });
    }

    /**
     * Same request as searchNews but with no query and "popular" in the sixth argument, using the
     * host's full-screen progress rather than the local spinner.
     */
    private void setPopularNews() {
        ((MainActivity) activity).showProgressBarScreen();
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal().getApi().getNews(bearerToken,
                null, null, null, null, "popular", null).enqueue(new Callback<NewsModel>() {

            @Override
            public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                if (!isAdded()) return;
                ((MainActivity) activity).hideProgressBarScreen();
                if (response.isSuccessful() && response.body() != null) {
                    List<News> listNews = response.body().getList();
                    // Unlike search, an empty popular list leaves the stub and results as they
                    // were instead of showing the stub.
                    if (listNews.size() > 0) {
                        showContent();
                        tvTitleSff.setText("\u041f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u044b\u0435 \u043d\u043e\u0432\u043e\u0441\u0442\u0438");
                        searchAdapter.setList(listNews);
                        searchAdapter.notifyDataSetChanged();
                        rvResultSff.setAdapter(searchAdapter);
                    }

                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());
                } else {
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());
                }
            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {
                if (!isAdded()) return;
                ((MainActivity) activity).hideProgressBarScreen();
                // A thrown failure here also shows the no-internet error, whose retry button
                // repeats this request via the host refresh.
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
            }
        });
    }
}
