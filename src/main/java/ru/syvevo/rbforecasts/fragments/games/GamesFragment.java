/*
 * Shows the quiz games list that the server returns in a RecyclerView inside MainActivity, and
 * switches the host screen between a normal look and an error look. onAttach keeps the context and
 * the host activity. onCreate builds the adapter and reads the toolbar title, and onCreateView
 * inflates the layout once and caches it. Only on a fresh inflation does onViewCreated wire the
 * list and start the asynchronous request. The request callbacks record a typeError code and call
 * selectState, which restyles MainActivity's toolbar and shows or hides the error screen; onStart
 * reapplies the stored code each time the fragment starts.
 */
package ru.syvevo.rbforecasts.fragments.games;

import android.content.Context;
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
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.game.GamesAdapter;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getgame.Game;
import ru.syvevo.rbforecasts.models.requests.getgame.GamesModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * The typeError field is the single state shared by the request callbacks, the retry button and
 * onStart, and selectState turns that value into the screen's appearance.
 */
public class GamesFragment extends Fragment implements RBFragmentStylize, OnBackPressedListener {

    /**
     * The inflated layout is kept across onCreateView calls, so returning to this fragment reuses
     * the same view tree and list contents.
     */
    private View view;
    /**
     * This is true only when the latest onCreateView inflated a new layout; onViewCreated uses it
     * to decide whether to bind views and load data.
     */
    private boolean isViewCreated;
    /**
     * It starts as NONE_ERROR, so the first onStart applies the normal state before any response
     * arrives.
     */
    private int typeError = Global.NONE_ERROR;
    private Context context;
    private AppCompatActivity activity;

    private String titleToolbar;
    private GamesAdapter gamesAdapter;
    private ConstraintLayout clErrorScreen;
    private RecyclerView rvGames;
    private List<Game> gamesList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the context is null, the application context is used instead, so later calls that
        // need resources still have one.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // The activity is stored only when the host is MainActivity; for any other host it stays
        // null.
        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.gamesList = new ArrayList<>();
        this.gamesAdapter = new GamesAdapter(this.context);
        // The adapter is also published through the global singleton, and each onCreate replaces
        // the one stored there.
        RBApp.getGlobal().setGamesAdapter(this.gamesAdapter);

        // The title comes from the "title_tip" argument; without arguments titleToolbar stays
        // null, and both the activity title and the toolbar title are then set to null.
        if (getArguments() != null && !getArguments().isEmpty()) {
            final Bundle args = getArguments();
            this.titleToolbar = args.getString("title_tip");
        }

        // Обновляем заголовок в тулбаре
        final MainActivity mainActivity = (MainActivity) this.activity;
            mainActivity.setTitle(this.titleToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and flags a fresh view. Later calls, such as when the fragment
        // is shown again from the back stack, return the cached view and clear the flag.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_games, container, false);
            this.isViewCreated = true;
        } else {
            this.isViewCreated = false;
        }
        return this.view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Экран уже был создан ранее
        if (!this.isViewCreated) {
            return;
        }

        ((MainActivity) activity).showProgressBarScreen();

        // These lookups run only on a fresh inflation, so clErrorScreen and rvGames keep pointing
        // into the cached layout afterwards.
        this.clErrorScreen = view.findViewById(R.id.clErrorScreen);
        this.rvGames = view.findViewById(R.id.rvGames);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        this.rvGames.setLayoutManager(linearLayoutManager);
        this.rvGames.setAdapter(this.gamesAdapter);
        // The request is asynchronous, so the list and the final state are filled in later by the
        // callbacks in getGames.
        getGames();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The last recorded state is reapplied on each start, so an error screen or the normal
        // toolbar comes back as it was when the user returns.
        selectState(getTypeError());
    }

    // Логирование событий экрана
    @Override
    public void eventViewScreenLogAnalytics() {

    }

    @Override
    public void onBackPressed() {
        ((MainActivity) activity).gotoMainPage();
    }

    @Override
    public void selectState(int typeError) {
        // Only NONE_ERROR counts as normal; any other value, known or not, goes to the error path.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else { // если в поле типа ошибок пришло что-то кроме 0
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        //обнуляем атрибуты status_bar и toolbar

        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        // Разблокируем меню главного окна
        ((MainActivity) activity).setDrawerLock(false);

        ((MainActivity) activity).setDisplayShowHome(false);

        ((MainActivity) activity).showActionBar(true);

        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();

        // Устанавливаем заголовок и подзаголовок тулбара
        ((MainActivity) activity).getToolbar().setTitle(this.titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // Прячем ErrorScreen если он показан
        if (this.clErrorScreen.getVisibility() != View.GONE) {
            // The error screen is hidden here, so a successful reload after an error removes it.
            this.clErrorScreen.setVisibility(View.GONE);
        }

        // Получаем ссылку на toolbar из MainActivity
        final Toolbar toolbar = ((MainActivity) activity).getToolbar();

        // Устанавливаем параметры тулбара
        toolbar.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(this.context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(this.context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(this.context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        // The toolbar height is set from the toolbar_normal_size_rb integer resource, so both
        // states keep the same size.
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    @Override
    public void adjustErrorState(final int typeError) {

        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        // Разблокируем меню главного окна
        ((MainActivity) activity).setDrawerLock(false);

        ((MainActivity) activity).setDisplayShowHome(false);

        ((MainActivity) activity).showActionBar(true);

        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();

        // Устанавливаем заголовок и подзаголовок тулбара
        ((MainActivity) activity).getToolbar().setTitle(this.titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // Получаем ссылку на toolbar из MainActivity
        final Toolbar toolbar = ((MainActivity) activity).getToolbar();

        // Устанавливаем параметры тулбара
        toolbar.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(this.context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(this.context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(this.context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        // Устанавливаем текст ошибки
        final TextView tvTextErrorCes = this.clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Message text is set only for the two known codes. With any other code the layout's own
        // text stays, and the error screen is not made visible.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }

        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }

        // The click listener is attached again on every call to adjustErrorState and replaces the
        // previous one.
        final Button bUpdateCes = this.clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) GamesFragment.this.activity).updateCurrentFragment();
                // Clearing the cached view makes the next onCreateView inflate again.
                // onViewCreated then binds the views and requests the games once more.
                view = null;
                // Обнуляем ошибку
                setTypeError(Global.NONE_ERROR);
            }
        });

        // For example, NO_INTERNET_ERROR shows the screen with the no-internet text, while an
        // unknown code such as a new error value leaves it hidden.
        if (typeError == Global.NO_INTERNET_ERROR || typeError == Global.SERVER_ERROR) {
            this.clErrorScreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getTypeError() {
        return this.typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    /**
     * Получение списка игр с сервера
     */
    private void getGames() {

        ((MainActivity) this.context).showProgressBarScreen();

        // The stored user token is converted into a bearer header value by RequestManager before
        // it is sent.
        final String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        // The category is fixed to "quiz", and the last two request parameters are passed as null.
        final String category = "quiz";

        // Retrofit's enqueue runs the call in the background and delivers onResponse or onFailure
        // on the Android main thread, where touching views is allowed.
        RBApp.getGlobal().getApi().getGamePosts(token, category, null, null).enqueue(new Callback<GamesModel>() {
            @Override
            public void onResponse(Call<GamesModel> call, Response<GamesModel> response) {
                // The callback can arrive after the fragment has been removed, so UI work runs
                // only while it is still added.
                if (isAdded()) {
                    // A non-2xx status and an empty body are both treated as SERVER_ERROR.
                    if (response.isSuccessful() && response.body() != null) {
                        final GamesModel gamesModel = response.body();
                        gamesList = gamesModel.getGames();
                        gamesAdapter.setGamesList(gamesList);
                        // Setting the adapter again makes the RecyclerView rebind using the list
                        // the adapter just received.
                        rvGames.setAdapter(gamesAdapter);

                        // Обнуляем ошибку
                        setTypeError(Global.NONE_ERROR);
                        // Обновляем состояние окна
                        selectState(getTypeError());

                    } else {
                        // Ошибка сервера
                        setTypeError(Global.SERVER_ERROR);
                        // Обновляем состояние окна
                        selectState(getTypeError());
                    }
                    ((MainActivity) context).hideProgressBarScreen();
                } else {
                    // Clearing the cached view makes the next onCreateView inflate again, so the
                    // list is requested again when the screen is shown.
                    view = null;
                }
            }

            @Override
            public void onFailure(Call<GamesModel> call, Throwable t) {
                // onFailure covers transport problems, such as no network or a timeout, and all of
                // them are shown as NO_INTERNET_ERROR.
                if (isAdded()) {
                    // Произошла ошибка соединения
                    setTypeError(Global.NO_INTERNET_ERROR);
                    // Обновляем состояние окна
                    selectState(getTypeError());

                    ((MainActivity) context).hideProgressBarScreen();
                } else {
                    // Clearing the cached view makes the next onCreateView inflate again, so the
                    // list is requested again when the screen is shown.
                    view = null;
                }
            }
        });
    }
}
