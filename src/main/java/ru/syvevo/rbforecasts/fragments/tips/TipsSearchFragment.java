/*
 * Searches tips from the server and shows them in a list, loading popular tips whenever a fresh
 * view is inflated and searching by title when a query is submitted. Both requests parse the
 * response into a PostsModel, fill the shared TipsSearchAdapter and record the outcome in
 * typeError. selectState reads typeError and styles the MainActivity toolbar, showing or hiding
 * the error screen. The last submitted query is kept in PreferenceManager, written back into the
 * search field each time the menu is prepared, and cleared in onDestroy. onAttach must set
 * activity and context first, and onViewCreated must bind the widgets before onStart calls
 * selectState.
 */
package ru.syvevo.rbforecasts.fragments.tips;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.tips.TipsSearchAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getposts.Post;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * The RBFragmentStylize hooks (selectState, adjustNormalState, adjustErrorState, get/setTypeError)
 * are driven by this class itself from onStart and from the request callbacks.
 */
public class TipsSearchFragment extends Fragment implements RBFragmentStylize {
    /**
     * True only when onCreateView inflated a new view in this pass, so that onViewCreated binds
     * the widgets only once per inflation.
     */
    private boolean isViewCreated;
    private boolean isBackPressed;
    /**
     * Cached root view, reused across onCreateView calls; it is set to null on a configuration
     * change and by the error screen's retry button, forcing a fresh inflate.
     */
    private View view;
    private AppCompatActivity activity;
    private Context context;
    /**
     * Holds one of Global.NONE_ERROR, NO_INTERNET_ERROR or SERVER_ERROR; every request callback
     * overwrites it before calling selectState.
     */
    private int typeError = Global.NONE_ERROR;
    private RecyclerView rvResultSff;
    private TextView tvStubSff, tvTitleSff;
    private ProgressBar pbSff;
    private TipsSearchAdapter searchAdapter;
    private ConstraintLayout clErrorScreen, clResultSff;
    private SearchView svSearchSff;

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the stored state each time the fragment starts, so returning to it restores
        // the toolbar styling and the error screen. This uses clErrorScreen, so onViewCreated must
        // already have bound it.
        selectState(getTypeError());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With setRetainInstance(true), onDestroy does not run on rotation, so the saved query
        // survives rotation and is cleared only when the fragment is really destroyed.
        PreferenceManager
                .getInstance()
                .setSaveTipSearch("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is dropped only on a configuration change, so the next onCreateView inflates
        // with the new activity. On an ordinary back-stack detach the cached view is kept and
        // reused.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            view = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context so that later ContextCompat and adapter calls
        // always have a context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // activity is set only when the host is MainActivity; every later cast and the
        // SearchManager lookup depend on this.
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields such as typeError survive configuration changes. The cached view and the adapter
        // are rebuilt for the new activity after a configuration change.
        setRetainInstance(true);
        setHasOptionsMenu(true);//сообщить активности о том, что у фрагментов имеется свое меню
        // This adapter is replaced in onViewCreated whenever a view is freshly inflated.
        searchAdapter = new TipsSearchAdapter(context);
        // getArguments() must be non-null here, or this line throws; a missing "is_back_pressed"
        // key reads as false.
        if (!getArguments().isEmpty()) {
            Bundle arguments = getArguments();
            RBApp.getGlobal();
            isBackPressed = arguments.getBoolean("is_back_pressed");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused within the same activity. When it is reused, isViewCreated is
        // false, so onViewCreated neither rebinds the widgets nor reloads popular tips.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search_tips, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a reused view, the widgets are already bound and the list already filled, so
        // binding and loading are skipped.
        if (!isViewCreated) return;

        clResultSff = view.findViewById(R.id.clResultSff);
        rvResultSff = view.findViewById(R.id.rvResultSff);
        tvStubSff = view.findViewById(R.id.tvStubSff);
        tvTitleSff = view.findViewById(R.id.tvTitleSff);
        pbSff = view.findViewById(R.id.pbSff);
        LinearLayoutManager llManager = new LinearLayoutManager(context);
        rvResultSff.setLayoutManager(llManager);
        // A new adapter is built for each fresh inflation, so it uses the context of the current
        // activity.
        searchAdapter = new TipsSearchAdapter(context);
        rvResultSff.setAdapter(searchAdapter);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        // Popular tips are loaded each time a new view is inflated, including after rotation and
        // after the retry button.
        setPopularTips();
    }

    /**
     * Runs each time the menu is prepared. It sets a new action view on R.id.action_search and
     * attaches all listeners to that new SearchView, so the menu inflated by the activity must
     * contain that item.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_search);
        item.setActionView(R.layout.action_inside_search);
        svSearchSff = item.getActionView().findViewById(R.id.svSearchAis);
        svSearchSff.setQueryHint(getString(R.string.text_search));

        svSearchSff.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the search field has focus, the parent's bottom navigation is hidden;
                // after focus is lost, it is shown again 100 ms later through a Handler post.
                if (hasFocus) {
                    setVisibilityBottomNavigationView(false);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVisibilityBottomNavigationView(true);
                        }
                    }, 100);
                }
            }
        });

        // The inner EditText is reached through the appcompat search_src_text id so that its
        // colour can be set and the saved query written back into it.
        final EditText editText = svSearchSff.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        editText.setText(PreferenceManager.getInstance().getSaveTipSearch());

        ImageView exitSearch = svSearchSff.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
        // Replaces the default close-button behaviour: it clears the text, hides the keyboard and
        // shows the bottom navigation, and does not start any request.
        exitSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                RBUtil.hideKeyboardFrom(v);
                setVisibilityBottomNavigationView(true);
            }
        });
        svSearchSff.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting starts the title search and stores the query so that the next
                // onPrepareOptionsMenu refills the field with it.
                searchTip(query);
                setVisibilityBottomNavigationView(true);
                PreferenceManager.getInstance().setSaveTipSearch(query);
                // Returning false leaves the submit unconsumed, so SearchView may also run its
                // default action using the searchable info set below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone starts no request; searching happens only on submit.
                return false;
            }
        });
        // Связывает SearchableInfo активности с SearchView
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        // The searchable info is set only when the system search service is available.
        if (searchManager != null) {
            svSearchSff.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        }

        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    /**
     * Any value other than NONE_ERROR goes to the error layout, which picks its message from the
     * type.
     */
    @Override
    public void selectState(int type) {
        if (type == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(type);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(null);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).setDisplayShowHome(false);
        // The error screen is hidden when returning to the normal state, for example after a
        // successful request that follows a failed one.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(null);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        clErrorScreen.setVisibility(View.VISIBLE);
        final Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only NO_INTERNET_ERROR and SERVER_ERROR set a message; any other type leaves the text
        // that is already in the layout.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button buttonUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks MainActivity to update the current fragment and drops the cached view, so the
        // next onCreateView inflates it again and reloads popular tips. It also resets typeError
        // so that onStart shows the normal state.
        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).updateCurrentFragment();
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
     * showContent and hideContent choose between the result block and the stub text after a
     * request has returned with data.
     */
    private void showContent() {
        tvStubSff.setVisibility(View.INVISIBLE);
        clResultSff.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        tvStubSff.setVisibility(View.VISIBLE);
        clResultSff.setVisibility(View.INVISIBLE);
    }

    /**
     * While loading, both the results and the stub are GONE so that only the progress bar shows.
     */
    private void showProgressBar() {
        pbSff.setVisibility(View.VISIBLE);
        clResultSff.setVisibility(View.GONE);
        tvStubSff.setVisibility(View.GONE);
    }

    /**
     * This restores only the result block; the stub stays GONE until hideContent is called.
     */
    private void hideProgressBar() {
        pbSff.setVisibility(View.GONE);
        clResultSff.setVisibility(View.VISIBLE);
    }

    /**
     * The query goes as the fifth argument of getPosts1 with the user's bearer token, and all
     * other filters are null.
     */
    private void searchTip(String title) {
        showProgressBar();
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal();
        final Call<Object> requestSearchTips = Global.getApi().getPosts1(
                bearerToken,
                null,
                null,
                null,
                title,
                null,
                null,
                null,
                null,
                null,
                null
        );
        requestSearchTips.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Callbacks can arrive after the fragment is detached; getString and the activity
                // casts would then fail, so the response is ignored.
                if (!isAdded()) return;
                hideProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    List<Post> tipList = toPostsModel(response.body()).getList();
                    // A search with no hits shows the stub text in place of the result block.
                    if (tipList.size() > 0) {
                        showContent();
                        tvTitleSff.setText(getString(R.string.search_title_tip));
                        searchAdapter.setTipsList(tipList);
                        searchAdapter.notifyDataSetChanged();
                        rvResultSff.setAdapter(searchAdapter);
                    } else {
                        hideContent();
                    }
                    // A successful reply clears any earlier error, so selectState hides the error
                    // screen.
                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());
                } else {
                    // A non-2xx status or an empty body counts as a server error.
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                hideProgressBar();
                // Any transport or conversion failure reported to onFailure is shown as a
                // no-internet error.
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
            }
        });
    }

    /**
     * Same request as searchTip, but with "popular" as the eighth argument and no title. An empty
     * list here leaves the stub hidden and the empty result block that hideProgressBar showed.
     */
    private void setPopularTips() {
        showProgressBar();
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal();
        final Call<Object> requestSearchTips = Global.getApi().getPosts1(
                bearerToken,
                null,
                null,
                null,
                null,
                null,
                null,
                "popular",
                null,
                null,
                null
        );
        requestSearchTips.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!isAdded()) return;
                hideProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    List<Post> tipList = toPostsModel(response.body()).getList();
                    if (tipList.size() > 0) {
                        showContent();
                        tvTitleSff.setText(getString(R.string.search_title_popular));
                        searchAdapter.setTipsList(tipList);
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
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                hideProgressBar();
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());
            }
        });
    }

    /**
     * The response body arrives as an untyped Object, so it is written back to JSON with Gson and
     * parsed again into PostsModel.
     */
    private PostsModel toPostsModel(Object obj) {
        Gson gson = new Gson();
        String jsonBlock = gson.toJson(obj);
        // Пустой массив additional_block заменяется на null перед разбором
        jsonBlock = jsonBlock.replace("\"additional_block\":[]", "\"additional_block\":null");
        return gson.fromJson(jsonBlock, PostsModel.class);
    }

    /**
     * This has an effect only when the fragment sits inside a parent fragment, which is cast to
     * TipsContainerFragment; otherwise the call does nothing.
     */
    private void setVisibilityBottomNavigationView(boolean visibility) {
        if (this.getParentFragment() != null) {
            ((TipsContainerFragment)
                    this.getParentFragment())
                    .setVisibilityBottomNavigationView(visibility);
        }
    }
}
