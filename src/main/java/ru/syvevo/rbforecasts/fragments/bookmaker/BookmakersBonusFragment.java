/*
 * Shows a list of bookmaker bonuses loaded from the server inside BookmakersActivity, switching
 * between the list and an error overlay. onCreate reads the toolbar title and a back flag from the
 * arguments. onCreateView inflates the layout once and reuses the cached view on later calls. Only
 * on a fresh inflation does onViewCreated show the activity's progress screen, wire the
 * RecyclerView and start the request. The Retrofit callback hides the progress screen, fills the
 * adapter when data arrives, stores the error type and calls selectState, which restyles the
 * activity toolbar and shows or hides the overlay.
 */
package ru.syvevo.rbforecasts.fragments.bookmaker;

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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.BookmakersBonusAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getbookmakersbonus.BookmakersBonusModel;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakersBonusFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    // Views
    private RecyclerView rvBonusBf;
    /**
     * Created in onViewCreated but attached to the RecyclerView only after a response with at
     * least one bonus.
     */
    private BookmakersBonusAdapter bonusAdapter;
    /**
     * Error overlay; adjustErrorState makes it visible and adjustNormalState hides it, so it also
     * covers the list.
     */
    private ConstraintLayout clErrorScreen;

    // General fields
    private View view;
    /**
     * Set only when the attached context is a BookmakersActivity; every cast to BookmakersActivity
     * below relies on this.
     */
    private AppCompatActivity activity;
    private Context context;
    /**
     * True only on the onCreateView call that inflated the layout, so onViewCreated runs setup and
     * the network request once per inflated view.
     */
    private boolean isViewCreated;

    // Filter
    private int typeError = Global.NONE_ERROR; // 0 - no errors; 1 - error InternetConnectivity; 2 - error ServerResponse

    // Data
    private List<BookmakersBonusModel> bonusModels;
    /**
     * Read from the "title_tip" argument and used in the normal state; the error state uses a
     * fixed string resource instead.
     */
    private String titleToolbar;
    private boolean isBackPressed;

    /**
     * Falls back to the application context when none is passed, but activity is then left unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Get context
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // Get activity
        if (context instanceof BookmakersActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
        bonusModels = new ArrayList<>();

        // Получение сохраненных состояний при помощи аргументов
        if (!getArguments().isEmpty()) {
            RBApp.getGlobal();
            titleToolbar = getArguments().getString("title_tip");
            RBApp.getGlobal();
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
        ((BookmakersActivity)activity).setTitle(titleToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view survives across onCreateView calls, for example when the fragment comes back
        // from the back stack, so the layout is inflated only when nothing is cached.
        if (view == null) {
            // do all the expensive stuff
            view = inflater.inflate(R.layout.fragment_bookmakers_bonus, container, false);
            isViewCreated = true;
        } else {
            // Optimize exist view
            isViewCreated = false;
            // On reuse onViewCreated returns early, so the toolbar and overlay are restored here
            // from the last stored error type.
            selectState(getTypeError());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips setup for a reused view so the request is not sent again.
        if (!isViewCreated) return;

        // Показываем индикатор загрузки бонусов БК
        ((BookmakersActivity)activity).showProgressBarScreen();

        rvBonusBf = view.findViewById(R.id.rvBonusBf);
        // The layout manager is built with the application context rather than the fragment's
        // context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RBApp.getRBAppContext());
        rvBonusBf.setLayoutManager(linearLayoutManager);
        bonusAdapter = new BookmakersBonusAdapter(context);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Started last because the callback reads rvBonusBf, bonusAdapter and clErrorScreen, which
        // must already be assigned.
        getBookmakersBonus();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    /**
     * Back closes the whole activity instead of popping a fragment.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
    }

    @Override
    public void selectState(int type) {
        // Any value other than NONE_ERROR is treated as an error.
        if (type == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(type);
    }

    @Override
    public void adjustNormalState() {

        // Stylize Toolbar
        ((BookmakersActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((BookmakersActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((BookmakersActivity)activity).showActionBar(true);
        ((BookmakersActivity)activity).enableElevationAppBar();
        ((BookmakersActivity)activity).disableScrollToolbar();
        ((BookmakersActivity)activity).setTitle(titleToolbar);
        ((BookmakersActivity)activity).getToolbar().setSubtitle(null);

        Drawable iconClose = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
        ((BookmakersActivity)activity).setDisplayShowHome(true, iconClose);

        // Show / Hide CL
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        Toolbar toolbar = ((BookmakersActivity)activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        RBUtil.resizeToolbar(toolbar, 56);
    }

    @Override
    public void adjustErrorState(int errorType) {

        // Stylize Toolbar
        ((BookmakersActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((BookmakersActivity)activity).setCoordinatorFitsSystemWindows(true);
        ((BookmakersActivity)activity).showActionBar(true);
        ((BookmakersActivity)activity).disableScrollToolbar();
        ((BookmakersActivity)activity).setTitle(getString(R.string.name_nav_bookmakers_bonus));
        ((BookmakersActivity)activity).getToolbar().setSubtitle(null);

        Drawable iconClose = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
        ((BookmakersActivity)activity).setDisplayShowHome(true, iconClose);

        // Show / Hide CL
        clErrorScreen.setVisibility(View.VISIBLE);

        Toolbar toolbar = ((BookmakersActivity)activity).getToolbar();
        toolbar.setSubtitle(null);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBWhite);
        RBUtil.resizeToolbar(toolbar, 56);

        // Set error message
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only the two known error codes set a message; any other non-zero code leaves the text as
        // it was in the layout.
        if (errorType == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (errorType == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));

        // Set click listener
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BookmakersActivity)activity).updateCurrentFragment();
                // Dropping the cached view makes the next onCreateView inflate again, so
                // onViewCreated repeats setup and sends a new request.
                BookmakersBonusFragment.this.view = null;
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

    /* REST API (START) */

    /**
     * Получить бонусы БК
     */
    public void getBookmakersBonus() {
        RBApp.getGlobal();
        Call<List<BookmakersBonusModel>> call = Global.getApi().getBookmakersBonus();
        call.enqueue(new Callback<List<BookmakersBonusModel>>() {
            @Override
            public void onResponse(Call<List<BookmakersBonusModel>> call, Response<List<BookmakersBonusModel>> response) {
                // The reply can arrive after the fragment is detached; in that case nothing is
                // touched, including the progress screen.
                if (isAdded()) {

                    ((BookmakersActivity)activity).hideProgressBarScreen();

                    if (response.isSuccessful()) {

                        bonusModels = response.body();

                        // A null or empty body leaves the RecyclerView without an adapter, yet the
                        // screen still goes to the normal state below.
                        if (bonusModels != null && !bonusModels.isEmpty()) {

                            // Привязываем данные к адаптеру
                            bonusAdapter.setBonusDataList(bonusModels);
                            // Привязываем адаптер к RecyclerView
                            rvBonusBf.setAdapter(bonusAdapter);
                        }

                        // Any successful HTTP status counts as no error, even when the body is
                        // empty.
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());

                    } else {
                        // A non-2xx status is shown as a server error.
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<BookmakersBonusModel>> call, Throwable t) {
                // Retrofit calls onFailure when no HTTP response was obtained or it could not be
                // processed; every such case is shown as a no-internet error.
                if (isAdded()) {
                    ((BookmakersActivity)activity).hideProgressBarScreen();
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    /* REST API (END) */

    @Override
    public void eventViewScreenLogAnalytics() {
    }

}
