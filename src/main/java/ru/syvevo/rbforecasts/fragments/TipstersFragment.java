/*
 * Shows the tipsters the user follows, loaded from the API with the stored user token, in a list
 * with pull-to-refresh, an empty-list stub and an error screen. onCreate reads the toolbar title
 * and back-mode flag from the arguments, and onCreateView reuses a cached view. onViewCreated
 * wires that view only when it is freshly inflated, and it starts a load when isUpdate is set. The
 * request callback fills the adapter, records typeError and calls selectState, which restyles the
 * MainActivity toolbar and shows or hides the error screen. The retry button sets isUpdate and
 * drops the cached view, so the next view creation inflates anew and loads again.
 */
package ru.syvevo.rbforecasts.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.tipster.TipstersFollowedAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.tips.TipsterData;
import ru.syvevo.rbforecasts.models.data.tipster.TipsterFollowedData;
import ru.syvevo.rbforecasts.models.requests.gettipsters.TipstersModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class TipstersFragment extends Fragment implements OnBackPressedListener,
        RBFragmentStylize {

    // Контекст
    private AppCompatActivity activity;
    /**
     * Falls back to the application context when onAttach receives null.
     */
    private Context context;

    private List<TipsterData> tipsterDataList;
    /**
     * Replaced in onViewCreated by the instance that is actually bound to the RecyclerView.
     */
    private TipstersFollowedAdapter tipstersFollowedAdapter;

    private ConstraintLayout clFfr;
    private RecyclerView rvTipstersFfr;
    /**
     * Stub shown when the followed list is empty, toggled both by the adapter observer and by the
     * load callback.
     */
    private ConstraintLayout clStubNotFollowed;
    private SwipeRefreshLayout srlFfr;

    /**
     * Error screen with a message and a retry button; adjustErrorState fills it and
     * adjustNormalState hides it.
     */
    private ConstraintLayout clErrorScreen;

    // Для вью
    private View view;
    /**
     * Read from the "title_tip" argument and reapplied to the host on every state change.
     */
    private String titleToolbar;
    // 0 - норма, 1 - нет соединения, 2 - ошибка данных
    private int typeError = Global.NONE_ERROR;
    // Флаги
    private boolean isCreate;
    /**
     * True only when the last onCreateView inflated a new view; onViewCreated skips all wiring
     * otherwise.
     */
    private boolean isViewCreated;
    /**
     * Read from the "is_back_pressed" argument; when set, back pops the fragment back stack and
     * the toolbar shows the home icon.
     */
    private boolean isBackPressed;
    /**
     * When true, the next onViewCreated clears the adapter and reloads with full-screen progress;
     * it is cleared before the load starts.
     */
    private boolean isUpdate;
    /**
     * Set by onBackPressed and reset in onCreateView, so onStop hides the progress screen only
     * when the fragment is left through back.
     */
    private boolean isOnBackPressed;

    /**
     * Precondition: the host must be a MainActivity, because every later call to the host casts
     * activity to it; any other host leaves activity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Получить контекст
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // Получить строгий контекст
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the flags across configuration changes. onCreateView hands
        // back the cached view only while the same activity is shown.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Инициализируем переменные
        tipsterDataList = new ArrayList<>();
        tipstersFollowedAdapter = new TipstersFollowedAdapter(context, this);
        // Получаем аргументы
        if (getArguments() != null && !getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
        // Меняем заголовок
        ((MainActivity) activity).setTitle(titleToolbar);
        // Флаг
        isUpdate = true;
    }

    /**
     * Returns the cached view when there is one, so returning from the back stack keeps the list
     * without a new request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Проверка на смену подписки
        if (RBApp.getGlobal().isSubscriptionChanged()) {
            // A changed subscription discards the cached view, and the inflate branch below then
            // sets isUpdate to force a fresh load.
            view = null;
        }
        // Если вью не создана
        if (view == null) {
            // Разметка
            view = inflater.inflate(R.layout.fragment_tipsters, container, false);
            // Флаги
            isUpdate = true;
            isViewCreated = true;
        } else {
            // Флаг
            isViewCreated = false;
        }
        // Флаг
        isOnBackPressed = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view already has its listeners and adapter, and wiring it a second time would
        // register a second data observer.
        if (!isViewCreated) return;

        // Прогресс
        ((MainActivity) activity).showProgressBarScreen();
        // Обработчики для разметки
        clFfr = view.findViewById(R.id.clFfr);
        srlFfr = view.findViewById(R.id.srlFfr);
        // The adapter is cleared before reloading so the response does not append to the old rows.
        // The false flag uses the swipe indicator instead of the full-screen progress.
        srlFfr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Очищаем список
                tipstersFollowedAdapter.clear();
                // Запускаем индикатор обновления
                srlFfr.setRefreshing(true);
                // Создаем задачу
                createTipstersFollowedTask(false);
            }
        });
        rvTipstersFfr = view.findViewById(R.id.rvTipstersFfr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvTipstersFfr.setLayoutManager(layoutManager);
        tipstersFollowedAdapter = new TipstersFollowedAdapter(context, this);
        rvTipstersFfr.setAdapter(tipstersFollowedAdapter);
        // Keeps the stub in step with the list when rows are added or removed outside a load, for
        // example after an unfollow.
        tipstersFollowedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Обработчик для заглушки при отсутствии подписок
                // Если размер списка больше 0, то убираем заглушку, если заглушка отображается
                if (tipstersFollowedAdapter.getItemCount() > 0 &&
                        clStubNotFollowed.getVisibility() == View.VISIBLE)
                    clStubNotFollowed.setVisibility(View.GONE);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                // Обработчик для заглушки при отсутствии подписок
                // Если размер списка стал 0, то добавляем заглушку
                if (!srlFfr.isRefreshing() && itemCount == 1 &&
                        tipstersFollowedAdapter.getItemCount() == 0)
                    clStubNotFollowed.setVisibility(View.VISIBLE);
            }
        });
        clStubNotFollowed = view.findViewById(R.id.clStubNotFollowedLsnf);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        // Флаг обновления
        if (isUpdate) {
            // снимаем
            isUpdate = false;
            // очищаем список
            tipstersFollowedAdapter.clear();
            // обновляем
            createTipstersFollowedTask(true);
        } else {
            // Скрываем прогресс
            ((MainActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onStart() {
        // Reapplies the last recorded state, so the fragment returns to either the error screen or
        // the normal toolbar; it runs after onViewCreated, so clErrorScreen is already set.
        super.onStart();
        // Смена тулбара
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the home icon that the state methods turned on for back mode, so the next screen
        // starts without it.
        if (isBackPressed) ((MainActivity) activity).setDisplayShowHome(false);
        if (isOnBackPressed) ((MainActivity) activity).hideProgressBarScreen();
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
        // Флаг
        isOnBackPressed = true;
        // Without back mode the host's own back handling runs; with it, only this fragment is
        // popped.
        if (!isBackPressed) {
            ((MainActivity) activity).superOnBackPressed();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is dropped only on a configuration change, because it belongs to the old
        // activity. Otherwise it is kept for reuse when the retained fragment returns.
        if (getActivity() != null && getActivity().isChangingConfigurations())
            view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item is consumed with no action, and the toolbar home button is routed
        // through onBackPressed.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_filter) {
            return true;
        }

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    /**
     * isProgress selects the full-screen progress for first loads, while swipe refresh passes
     * false. The token becomes a bearer header and the request runs asynchronously. Both callbacks
     * stop the swipe indicator and hide the progress screen in every outcome.
     */
    private void createTipstersFollowedTask(final boolean isProgress) {
        // Если флаг стоит, показываем прогресс
        if (isProgress)
            ((MainActivity) activity).showProgressBarScreen();

        // Токен пользователя
        String token = PreferenceManager.getInstance().getUserToken();
        // Хедер для запроса
        String headerBearer = RequestManager.getBearerToken(token);
        // Запрос
        Call<List<TipstersModel>> call = Global.getApi().getFollowedTipsters(headerBearer);
        call.enqueue(new Callback<List<TipstersModel>>() {
            @Override
            public void onResponse(Call<List<TipstersModel>> call, Response<List<TipstersModel>> response) {
                // Responses that arrive after the fragment is detached are ignored, since the
                // views and host may no longer be usable.
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Если успех !
                        // Получаем модель
                        List<TipstersModel> items = response.body();
                        // Конвертируем в нужную нам модель для адаптера
                        List<TipsterFollowedData> followedDataList =
                                ConverterModels.convertTipstersListToTipsterFollowedDataList(items);
                        // Добавляем в адаптер
                        tipstersFollowedAdapter.addAll(followedDataList);
                        // Covers a successful but empty response, which the observer's
                        // single-removal rule does not catch.
                        if (tipstersFollowedAdapter.getItemCount() == 0)
                            clStubNotFollowed.setVisibility(View.VISIBLE);
                        // Устанавливаем тип NORMAL
                        setTypeError(Global.NONE_ERROR);
                        // Выбор состояния
                        selectState(getTypeError());
                    } else {
                        // Если что-то пошло не так
                        // Устанавливаем тип DATA
                        setTypeError(Global.SERVER_ERROR);
                        // Выбор состояния
                        selectState(getTypeError());
                    }
                    // Проверка если refresh индикатор был запущен
                    if (srlFfr.isRefreshing())
                        // Останавливаем
                        srlFfr.setRefreshing(false);
                    // Скрываем прогресс
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<List<TipstersModel>> call, Throwable t) {
                // Нет интернета
                if (isAdded()) {
                    // Устанавливаем тип CONNECTION
                    setTypeError(Global.NO_INTERNET_ERROR);
                    // Выбор состояния
                    selectState(getTypeError());
                    // Проверка если refresh индикатор был запущен
                    if (srlFfr.isRefreshing())
                        // Останавливаем
                        srlFfr.setRefreshing(false);
                    // Скрываем прогресс
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Any state other than NONE_ERROR goes to the error screen, with the code passed on to choose
     * the message.
     */
    @Override
    public void selectState(int state) {
        if (state == Global.NONE_ERROR) {
            // Приводим в порядок тулбар
            adjustNormalState();
        } else {
            // Приводим в порядок Экран с ошибкой
            adjustErrorState(state);
        }
    }

    /**
     * Sets the same host chrome as adjustErrorState, so both states look alike apart from the
     * error screen. The navigation icon is tinted black to stay visible on the primary-colored
     * toolbar.
     */
    @Override
    public void adjustNormalState() {
        // Делаем всё обычным
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).setTitle(titleToolbar);
        // Если нужно поменять иконку
        if (isBackPressed) ((MainActivity) activity).setDisplayShowHome(true);
        // Убираем экран с ошибкой
        if (clErrorScreen.getVisibility() != View.GONE)
            clErrorScreen.setVisibility(View.GONE);
        // Цвет и размеры action bar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    /**
     * Same toolbar setup as the normal state, then the error screen is made visible and filled for
     * the given code.
     */
    @Override
    public void adjustErrorState(int error) {
        // Делаем всё обычным
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).setTitle(titleToolbar);
        // Если нужно поменять иконку
        if (isBackPressed) ((MainActivity) activity).setDisplayShowHome(true);
        // Показываем экран с ошибкой
        clErrorScreen.setVisibility(View.VISIBLE);
        // Цвет и размеры action bar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        // Обновляем тексты и обработчики
        TextView tvError = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // The message is chosen by the literal codes 1 (no connection) and 2 (data error) listed
        // at the typeError field; any other code leaves the text unchanged.
        if (error == 1)
            tvError.setText(getString(R.string.text_no_internet));
        if (error == 2)
            tvError.setText(getString(R.string.text_error_server));
        Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the host to rebuild the current fragment, and the two flags make that rebuild
        // inflate a fresh view and load again.
        bUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                TipstersFragment.this.view = null;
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
}
