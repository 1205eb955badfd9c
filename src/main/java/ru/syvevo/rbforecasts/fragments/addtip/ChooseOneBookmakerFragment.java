/*
 * Shows a list of bookmakers fetched from the server with the filter "tip" inside AddTipsActivity,
 * and styles the activity's status bar, drawer and toolbar for either a normal or an error state.
 * The instance is retained and its inflated view is cached: onCreateView raises isViewCreated only
 * when it really inflates, and onViewCreated then wires the RecyclerView and, when isUpdate is
 * set, clears the adapter and starts the request. The Retrofit callback fills the adapter, records
 * typeError and calls selectState, which onStart also replays so a restarted screen shows the last
 * known state. The error screen's retry button drops the cached view and sets isUpdate, so the
 * next view pass inflates afresh and reloads.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.ChooseOneBookmakerAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.BookmakerModel;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class ChooseOneBookmakerFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {
    public static final int REQUEST_CODE = 209172327;
    public static final String ID_BOOKMAKER = "id_bookmaker";
    public static final String LOGO_BOOKMAKER = "logo_bookmaker";
    public static final String NAME_BOOKMAKER = "name_bookmaker";

    /**
     * Falls back to the application context from RBApp when onAttach receives null.
     */
    private Context context;
    /**
     * Set only when the host is AddTipsActivity; every UI call below casts it to AddTipsActivity,
     * so with another host it stays null.
     */
    private AppCompatActivity activity;
    private ChooseOneBookmakerAdapter adapter;
    /**
     * True only on the onCreateView pass that actually inflated the layout; onViewCreated does its
     * one-time setup only then.
     */
    private boolean isViewCreated;
    /**
     * Raised on create, on each fresh inflation and by the retry button; onViewCreated consumes it
     * to decide whether to clear the list and fetch again.
     */
    private boolean isUpdate;
    /**
     * Cached root view, reused on later onCreateView calls while the instance is retained; the
     * retry button sets it to null to force a new inflation.
     */
    private View view;
    /**
     * Read from the "is_back_pressed" argument; when true, back pops the fragment back stack
     * instead of calling the activity's superOnBackPressed, and a black clear icon is shown as the
     * home button.
     */
    private boolean isBackPressed;
    /**
     * Raised by onBackPressed and cleared on every onCreateView; onStop uses it to hide the
     * progress screen when leaving by back.
     */
    private boolean isOnBackPressed;

    private ConstraintLayout clFcob;
    private RecyclerView rvBookmakersFcob;

    private ConstraintLayout clErrorScreen;
    /**
     * Remembered screen state: Global.NONE_ERROR means the list is shown, and any other value
     * shows the error screen, see selectState.
     */
    private int typeError = Global.NONE_ERROR;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // if context != null
        if (context != null) this.context = context;
        else this.context = RBApp.getRBAppContext();
        // if context is AddTipsActivity
        if (context instanceof AddTipsActivity) this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the adapter, the cached view and all flags through
        // configuration changes, which the view == null check in onCreateView relies on.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Created once per instance so its items outlive view recreation; it receives the target
        // fragment as it is at this moment.
        adapter = new ChooseOneBookmakerAdapter(context, getTargetFragment());
        // Only a non-empty arguments bundle is read; otherwise isBackPressed keeps its default
        // false.
        if (getArguments() != null && !getArguments().isEmpty())
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        // Ensures the first onViewCreated loads data.
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only once; later calls return the cached view and mark the pass as not freshly
        // created, so onViewCreated skips the setup and the fetch.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_choose_one_bookmaker, container, false);
            isUpdate = true;
            isViewCreated = true;
        }
        else isViewCreated = false;
        // A new view pass means any earlier back press is no longer pending.
        isOnBackPressed = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // if is view created
        if (isViewCreated) {
            ((AddTipsActivity) activity).showProgressBarScreen();
            // get view custom
            clFcob = view.findViewById(R.id.clFflr);
            // get recycler view
            rvBookmakersFcob = view.findViewById(R.id.rvBookmakersFcob);
            // get layout manager
            LinearLayoutManager layoutRm = new LinearLayoutManager(activity);
            rvBookmakersFcob.setLayoutManager(layoutRm);
            rvBookmakersFcob.setAdapter(adapter);
            // get view custom
            clErrorScreen = view.findViewById(R.id.clErrorScreen);

            // get key
            boolean isNeedUpdate = isUpdate;
            // set key
            isUpdate = false;
            // The flag is copied and cleared before branching so a flagged pass fetches exactly
            // once. Example: on first display isUpdate is true, so the list is cleared and the
            // request is sent; the progress screen shown above is hidden later by the callback. In
            // the other branch it is hidden right away.
            if (isNeedUpdate) {
                // clear
                adapter.clear();
                // get array bookmakers
                getBookmakersPostsTask(true);
            }
            else ((AddTipsActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the remembered state every time the fragment starts, restoring toolbar
        // styling and the error screen before any new response arrives; clErrorScreen must already
        // be looked up by onViewCreated.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // if is back pressed
        if (isBackPressed) {
            // reset visible display show home
            ((AddTipsActivity) activity).setDisplayShowHome(false);
        }
        // The callbacks skip all work once the fragment is no longer added, so a progress screen
        // left by a pending request is hidden here when leaving by back.
        if (isOnBackPressed) ((AddTipsActivity) activity).hideProgressBarScreen();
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
        // Recorded before navigating so onStop can hide the progress screen afterwards.
        isOnBackPressed = true;
        // if isn't back pressed
        if (!isBackPressed) ((AddTipsActivity) activity).superOnBackPressed();
        // if is back pressed
        else getFragmentManager().popBackStack();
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
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }

    @Override
    public void selectState(int typeError) {
        // Any code other than NONE_ERROR, including ones with no matching text in
        // adjustErrorState, leads to the error state.
        switch (typeError) {
            case Global.NONE_ERROR: adjustNormalState(); break;
            default: adjustErrorState(typeError); break;
        }
    }

    @Override
    public void adjustNormalState() {
        // set colors status bar and navigation bar
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(
                R.color.colorPrimaryDark,
                R.color.colorRBGray6
        );
        // set coordinator fits system windows
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        // lock drawer layout
        ((AddTipsActivity) activity).setDrawerLock(true);
        // show action bar
        ((AddTipsActivity) activity).showActionBar(true);
        // disable scroll toolbar
        ((AddTipsActivity) activity).disableScrollToolbar();
        // enable elevation app bar
        ((AddTipsActivity) activity).enableElevationAppBar();
        // set title app bar
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_add_bookmakers_edit_profile));
        // set sub title app bar
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);
        // if is back pressed
        if (isBackPressed) {
            // Tints the clear icon black to match the white toolbar; it is shown as the home
            // button only when back pops this fragment.
            Drawable drawable = RBUtil.getColorizeForDrawable(
                    context, R.drawable.ic_clear_white, R.color.colorRBBlack
            );
            // activate visible display show home
            ((AddTipsActivity) activity).setDisplayShowHome(true, drawable);
        }
        // if view error is visible
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);
        // set color elements app bar
        Toolbar appBar = ((AddTipsActivity) activity).getToolbar();
        appBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        appBar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // set tint drawable back
        RBUtil.getColorizeForDrawable(context, appBar.getNavigationIcon(), R.color.colorRBBlack);
    }

    @Override
    public void adjustErrorState(int typeError) {
        // set colors status bar and navigation bar
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(
                R.color.colorPrimaryDark,
                R.color.colorRBGray6
        );
        // set coordinator fits system windows
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        // lock drawer layout
        ((AddTipsActivity) activity).setDrawerLock(true);
        // show action bar
        ((AddTipsActivity) activity).showActionBar(true);
        // disable scroll toolbar
        ((AddTipsActivity) activity).disableScrollToolbar();
        // enable elevation app bar
        ((AddTipsActivity) activity).enableElevationAppBar();
        // set title app bar
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_add_bookmakers_edit_profile));
        // set sub title app bar
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);
        // if is back pressed
        if (isBackPressed) {
            Drawable drawable = RBUtil.getColorizeForDrawable(
                    context, R.drawable.ic_clear_white, R.color.colorRBBlack
            );
            // activate visible display show home
            ((AddTipsActivity) activity).setDisplayShowHome(true, drawable);
        }
        // show view error
        clErrorScreen.setVisibility(View.VISIBLE);
        // set color elements app bar
        Toolbar appBar = ((AddTipsActivity) activity).getToolbar();
        appBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        appBar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // set tint drawable back
        RBUtil.getColorizeForDrawable(context, appBar.getNavigationIcon(), R.color.colorRBBlack);
        // get view custom error screen
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // if type error
        if (typeError == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        // Any other error code leaves the text that the layout or an earlier call set.
        if (typeError == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));
        // get view custom error screen
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // The listener replaces the previous one each time the error state is applied. After
        // calling the activity's updateCurrentFragment, it drops the cached view and raises
        // isUpdate so the next onCreateView inflates anew and onViewCreated clears and refetches;
        // resetting typeError makes the next onStart apply the normal state.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddTipsActivity) activity).updateCurrentFragment();
                isUpdate = true;
                view = null;
                // set type error
                setTypeError(Global.NONE_ERROR);
            }
        });
    }

    @Override
    public int getTypeError() { return typeError; }

    @Override
    public void setTypeError(int typeError) { this.typeError = typeError; }

    /**
     * Sends the bookmaker request asynchronously with the filter "tip"; isNeedShowScreen only
     * controls showing the progress screen, which onViewCreated has already shown before this
     * call.
     */
    private void getBookmakersPostsTask(final boolean isNeedShowScreen) {
        // if is need show progress bar screen
        if (isNeedShowScreen) ((AddTipsActivity) activity).showProgressBarScreen();
        final String filterTipOrForecast = "tip";
        Call<List<BookmakerModel>> call = RBApp.getGlobal().getApi().getBookmakersPosts(filterTipOrForecast);
        // On Android, Retrofit runs these callbacks on the main thread, so views can be touched
        // here; isAdded guards against the fragment having been detached while the call was in
        // flight.
        call.enqueue(new Callback<List<BookmakerModel>>() {
            @Override
            public void onResponse(Call<List<BookmakerModel>> call, Response<List<BookmakerModel>> response) {
                // if isAdded
                if (isAdded()) {
                    // if response is successful and body != null
                    if (response.isSuccessful() && response.body() != null) {
                        // add all bookmakers post
                        adapter.addAll(response.body());
                        // reset type error
                        setTypeError(Global.NONE_ERROR);
                        // apply state
                        selectState(getTypeError());
                    }
                    else {
                        // set type error
                        setTypeError(Global.SERVER_ERROR);
                        // apply state
                        selectState(getTypeError());
                    }
                    ((AddTipsActivity) activity).hideProgressBarScreen();
                }
            }

            // Any thrown failure, such as no connectivity or an unreadable response, is shown as
            // NO_INTERNET_ERROR, and the list keeps whatever it already held.
            @Override
            public void onFailure(Call<List<BookmakerModel>> call, Throwable t) {
                // if isAdded
                if (isAdded()) {
                    // set type error
                    setTypeError(Global.NO_INTERNET_ERROR);
                    // apply state
                    selectState(getTypeError());
                    ((AddTipsActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }
}
