/*
 * Shows a paged list of one author's comments in a RecyclerView, fetching pages of ten through the
 * Retrofit API and adjusting the host MainActivity's toolbar, error screen and snackbar to match
 * the outcome. The first page loads behind a full-screen progress bar on first view setup,
 * pull-to-refresh or the retry button, while later pages load as the endless scroll listener
 * reaches the end, showing a loading row in the adapter. Both paths run through loadMorePageTask,
 * whose callbacks store an error type in typeError that selectState reads after each response and
 * again in onStart. Because the instance is retained and the inflated view is cached, the setup in
 * onViewCreated runs only when a layout was freshly inflated. Every callback path ends with
 * notifyOnMonitor on the global monitor object that onCreate installs.
 */
package ru.syvevo.rbforecasts.fragments.tipsterprofile;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import ru.syvevo.rbforecasts.adapters.CommentsProfileAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getcommentsprofile.Comment;
import ru.syvevo.rbforecasts.models.requests.getcommentsprofile.CommentsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class CommentsProfileFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Argument key for the author id; it is read with getInt only when the arguments bundle is
     * non-empty, otherwise idAuthor stays null.
     */
    public static final String ID_AUTHOR = "id_author";
    /**
     * Page index sent for the first request and used to realign the scroll listener after page one
     * arrives.
     */
    private static final int START_PAGE = 1;
    /**
     * Page size passed as perPage on every request.
     */
    private static final int PER_PAGE = 10;

    private AppCompatActivity activity;
    private Context context;
    private View view;
    /**
     * True only on the onCreateView call that inflated a new layout, so onViewCreated skips
     * re-adding listeners and decorations to a reused view.
     */
    private boolean isViewCreated;
    /**
     * Set by onBackPressed and cleared in onCreateView; onStop hides the activity's progress bar
     * only while it is set.
     */
    private boolean isOnBackPressed;
    private String titleToolbar;

    private ConstraintLayout clFcp;
    private SwipeRefreshLayout srlFcp;
    private RecyclerView rvCommentsFcp;
    private ConstraintLayout clErrorScreen;
    private Snackbar snackbarError;

    private CommentsProfileAdapter commentsAdapter;
    /**
     * Taken from the "is_back_pressed" argument; it decides whether back pops the fragment back
     * stack or defers to the activity, and whether the toolbar shows a back arrow.
     */
    private boolean isBackPressed;
    /**
     * One of the Global error constants; NONE_ERROR selects the normal state, the others pick the
     * error screen or a snackbar.
     */
    private int typeError = Global.NONE_ERROR;
    /**
     * When true the next onViewCreated loads page one; it is set in onCreate, on fresh inflation
     * and by the retry button, and cleared once the load starts.
     */
    private boolean isUpdate;

    private Integer idAuthor;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Last page requested by scrolling; snackbar retry actions request this page again.
     */
    private Integer gCurrentPage = START_PAGE;
    /**
     * Total pages from the latest successful response; it stays 0 until one arrives, so onLoadMore
     * requests nothing before the first page is loaded.
     */
    private Integer gTotalPages = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context so later resource and color lookups have a
        // context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // Every later use casts activity to MainActivity, so the fragment expects to be attached
        // to that activity.
        if (context instanceof MainActivity) activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the adapter, cached view and paging fields across
        // configuration changes, which is what allows onCreateView to return the same view.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        if (getArguments() != null && !getArguments().isEmpty()) {
            idAuthor = getArguments().getInt(ID_AUTHOR);
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        // Created once per instance, so loaded comments survive view reuse and are only dropped by
        // refresh.
        commentsAdapter = new CommentsProfileAdapter(context, this);

        // Installs a fresh monitor object that the request callbacks notify when they finish.
        RBApp.getGlobal().setMonitor(new Object());

        titleToolbar = getString(R.string.text_comments);
        ((MainActivity) activity).setTitle(titleToolbar);

        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is returned as is, keeping its list contents and scroll position; only a
        // null view leads to inflation and a full reload.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_comments_profile, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        isOnBackPressed = false;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view already has its listeners, decoration and data, so setting them up again
        // would duplicate them.
        if (!isViewCreated) return;

        ((MainActivity) activity).showProgressBarScreen();

        clFcp = view.findViewById(R.id.clFcp);

        srlFcp = view.findViewById(R.id.srlFcp);
        srlFcp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the list and resets the scroll listener before requesting page
                // one, so the new first page is not appended after stale items.
                commentsAdapter.clear();
                scrollListener.resetState();
                srlFcp.setRefreshing(true);
                loadFirstDataFromApi();
            }
        });

        rvCommentsFcp = view.findViewById(R.id.rvCommentsFcp);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCommentsFcp.setLayoutManager(layoutManager);
        rvCommentsFcp.setAdapter(commentsAdapter);

        int mSeparatorColor = ContextCompat.getColor(context, R.color.colorRBGray10);
        float mSeparatorHeight = 1.0f;
        int mOrientation = SeparatorDecoration.HORIZONTAL;

        RecyclerView.ItemDecoration mSeparatorDecoration = new SeparatorDecoration(context, mSeparatorColor, mSeparatorHeight, mOrientation);
        rvCommentsFcp.addItemDecoration(mSeparatorDecoration);

        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, int visibleItemCount, RecyclerView view) {
                // Pages beyond the known total are ignored; with gTotalPages 3, a request for page
                // 4 sends nothing, so scrolling past the end does no network work.
                if (page <= gTotalPages) {
                    gCurrentPage = page;
                    loadNextDataFromApi(gCurrentPage);
                }
            }
        };
        rvCommentsFcp.addOnScrollListener(scrollListener);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Without a pending update the data is already in the adapter, so only the progress bar
        // shown above needs hiding.
        if (isUpdate) {
            isUpdate = false;
            loadFirstDataFromApi();
        } else {
            ((MainActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplies the toolbar and error UI for the stored type, so returning to the fragment
        // restores the error screen or re-shows the retry snackbar.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();

        if (isOnBackPressed) ((MainActivity) activity).hideProgressBarScreen();

        // A snackbar left over from this fragment is dismissed when the fragment is no longer
        // visible.
        if (!isVisible()) hideSnackbarError();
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
    public void eventViewScreenLogAnalytics() {
    }

    @Override
    public void onBackPressed() {
        isOnBackPressed = true;

        // With the back flag unset, back handling goes to the activity; otherwise only this
        // fragment's back stack entry is popped.
        if (!isBackPressed) {
            ((MainActivity) activity).superOnBackPressed();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // Any non-zero error type, full-screen or snackbar, goes through adjustErrorState.
        if (typeError == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(typeError);
    }

    @Override
    public void adjustNormalState() {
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

        // Normal state hides the error layout that a previous full-screen error may have shown.
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        Toolbar toolBar = ((MainActivity) activity).getToolbar();
        toolBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolBar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        RBUtil.getColorizeForDrawable(context, toolBar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolBar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    @Override
    public void adjustErrorState(int typeError) {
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

        Toolbar toolBar = ((MainActivity) activity).getToolbar();
        toolBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolBar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        RBUtil.getColorizeForDrawable(context, toolBar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolBar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        // The message is set only for the full-screen types; snackbar types leave the error layout
        // untouched.
        TextView errorText = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (typeError == Global.NO_INTERNET_ERROR) errorText.setText(getString(R.string.text_no_internet));
        if (typeError == Global.SERVER_ERROR) errorText.setText(getString(R.string.text_error_server));

        Button buttonUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        // The retry button drops the cached view and sets isUpdate, so the next view creation
        // inflates a new layout and loads page one, and clears the error so onStart shows the
        // normal state.
        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                CommentsProfileFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });

        // Full-screen errors show the error layout and remove any snackbar so both are not visible
        // together.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
            clErrorScreen.setVisibility(View.VISIBLE);
            hideSnackbarError();
        }

        // Snackbar errors keep the list on screen and offer a retry of the page that failed,
        // gCurrentPage.
        if (typeError == Global.NO_INTERNET_ERROR_SNACK) {
            showSnackbarError(
                    getString(R.string.text_no_internet),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadNextDataFromApi(gCurrentPage);
                        }
                    }
            );
        }

        if (typeError == Global.SERVER_ERROR_SNACK) {
            showSnackbarError(
                    getString(R.string.text_error_server),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadNextDataFromApi(gCurrentPage);
                        }
                    }
            );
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

    public void showSnackbarError(String text, View.OnClickListener onClickListener) {
        // Anchored to the fragment's root view and shown indefinitely, so it stays until dismissed
        // by hideSnackbarError or its action.
        snackbarError = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
        snackbarError.setAction("\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c", onClickListener);
        snackbarError.setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
        snackbarError.show();
    }

    public void hideSnackbarError() {
        // Safe to call before any snackbar was made because isShowSnackbarError checks for null
        // first.
        if (isShowSnackbarError()) snackbarError.dismiss();
    }

    public boolean isShowSnackbarError() {
        return snackbarError != null && snackbarError.isShown();
    }

    /**
     * First page: full-screen progress bar and error screen on failure.
     */
    public void loadFirstDataFromApi() {
        loadMorePageTask(true, false, idAuthor, START_PAGE, PER_PAGE);
    }

    /**
     * Later pages: loading row in the adapter and a retry snackbar on failure.
     */
    public void loadNextDataFromApi(int page) {
        loadMorePageTask(false, true, idAuthor, page, PER_PAGE);
    }

    private void loadMorePageTask(final boolean isProgressBarScreen,
                                  final boolean isLoadingView,
                                  Integer idAuthor,
                                  Integer page,
                                  Integer perPage) {
        // The two flags select which progress indicator to show and, in the callbacks, which error
        // presentation to use.
        if (isProgressBarScreen) ((MainActivity) activity).showProgressBarScreen();
        if (isLoadingView) commentsAdapter.enableLoadingView();

        // The API takes a list of author ids; this request sends just this author.
        List<Integer> idAuthors = new ArrayList<>();
        idAuthors.add(idAuthor);

        // Builds the auth header value from the user token stored in preferences.
        String xAuthToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        // The body is typed Object, so it is converted to CommentsModel by toCommentsModel below
        // rather than by the Retrofit converter.
        RBApp.getGlobal().getApi().getCommentsProfile(xAuthToken, null, idAuthors, perPage, page, null).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // If the fragment was detached before the reply, the UI is left alone but the
                // monitor is still notified.
                if (!isAdded()) {
                    RBApp.getGlobal().notifyOnMonitor();
                    return;
                }

                // Success needs both a 2xx status and a body; a 2xx with an empty body is handled
                // as a server error.
                boolean isSuccessful = response.isSuccessful() && response.body() != null;

                if (isSuccessful) {
                    CommentsModel result = toCommentsModel(response.body());
                    List<Comment> commentList = result.getList();
                    // Comments are appended, so pages accumulate as the user scrolls; only refresh
                    // clears them.
                    commentsAdapter.addAll(commentList);

                    gTotalPages = result.getTotalPages();
                    // After page one the scroll listener's start index and page counter are
                    // aligned with START_PAGE, so its next onLoadMore counts on from there.
                    if (gCurrentPage == START_PAGE && scrollListener != null) {
                        scrollListener.setStartingPageIndex(START_PAGE);
                        scrollListener.setCurrentPage(gCurrentPage);
                    }

                    // Either path records no error; the next-page path also removes the loading
                    // row and any retry snackbar before the state is reapplied.
                    if (isProgressBarScreen) setTypeError(Global.NONE_ERROR);
                    if (isLoadingView) {
                        setTypeError(Global.NONE_ERROR);
                        hideSnackbarError();
                        commentsAdapter.disableLoadingView();
                    }
                    selectState(getTypeError());
                } else {
                    // An HTTP error on the first page shows the full error screen.
                    if (isProgressBarScreen) {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }

                    // An HTTP error on a later page removes the loading row, resets the listener's
                    // page counter to the failed page and offers a retry snackbar for it.
                    if (isLoadingView) {
                        setTypeError(Global.SERVER_ERROR_SNACK);
                        commentsAdapter.disableLoadingView();
                        scrollListener.setCurrentPage(gCurrentPage);

                        showSnackbarError(
                                getString(R.string.text_error_server),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadNextDataFromApi(gCurrentPage);
                                    }
                                }
                        );
                    }
                }

                // Runs on success and on HTTP error, so the progress bar and refresh spinner never
                // stay visible after a reply.
                if (isProgressBarScreen) ((MainActivity) activity).hideProgressBarScreen();
                if (srlFcp.isRefreshing()) srlFcp.setRefreshing(false);

                // Every completed reply notifies the monitor, including the detached case above.
                RBApp.getGlobal().notifyOnMonitor();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) {
                    RBApp.getGlobal().notifyOnMonitor();
                    return;
                }

                // A failure with no HTTP reply maps to the no-internet types, mirroring the
                // server-error branches in onResponse.
                if (isProgressBarScreen) {
                    CommentsProfileFragment.this.setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }

                if (isLoadingView) {
                    CommentsProfileFragment.this.setTypeError(Global.NO_INTERNET_ERROR_SNACK);
                    commentsAdapter.disableLoadingView();
                    scrollListener.setCurrentPage(gCurrentPage);

                    showSnackbarError(
                            getString(R.string.text_no_internet),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadNextDataFromApi(gCurrentPage);
                                }
                            }
                    );
                }

                // Same cleanup as onResponse, so a failed request also stops the progress
                // indicators.
                if (isProgressBarScreen) ((MainActivity) activity).hideProgressBarScreen();
                if (srlFcp.isRefreshing()) srlFcp.setRefreshing(false);

                // The monitor is notified on failure too, so code waiting on it is released
                // whatever the outcome.
                RBApp.getGlobal().notifyOnMonitor();
            }

            // Normalizes inconsistent JSON values in the raw response before parsing it into the model
            private CommentsModel toCommentsModel(Object resopnseBody) {
                // The body is re-serialized with Gson, whose compact default output lets exact
                // text patterns match; for example "comment":false becomes "comment":null,
                // "label":[] becomes "label":null and "user_like":false becomes "user_like":0
                // before parsing into CommentsModel.
                String jObjString = new Gson().toJson(resopnseBody);
                jObjString = jObjString.replaceAll("\"comment\":false", "\"comment\":null");
                jObjString = jObjString.replaceAll("\"label\":\\[\\]", "\"label\":null");
                jObjString = jObjString.replaceAll("\"user_like\":false", "\"user_like\":0");
                return new Gson().fromJson(jObjString, CommentsModel.class);
            }

        });
    }

}
