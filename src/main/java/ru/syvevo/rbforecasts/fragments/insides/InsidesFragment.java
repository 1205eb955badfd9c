package ru.syvevo.rbforecasts.fragments.insides;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.inside.InsidesAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getinsides.Inside;
import ru.syvevo.rbforecasts.models.requests.getinsides.InsideMonthDay;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Shows the insides list with one tab per day. The inflated view is kept in a field, so returning
 * from the back stack reuses it instead of building the screen again.
 */
public class InsidesFragment extends Fragment implements OnBackPressedListener,
        RBFragmentStylize {

    // Вьюха экрана
    private View view;

    // Контекст приложения
    private Context context;

    // Активити приложения
    private AppCompatActivity activity;

    // Вьюхи экрана
    private TabLayout tlTabsIf;
    private ProgressBar pbScreenIf;
    private RecyclerView rvInsidesIf;
    private FloatingActionButton fabSearchIif;
    private ConstraintLayout clErrorScreen;

    // Адаптер для инсайдов
    private InsidesAdapter insidesAdapter;

    // Последний отправленный запрос инсайдов
    private Call<List<Inside>> lastInsidePostsCall;

    // Список с информацией по инсайдам
    public List<Inside> insideDataList;

    // Список с информацией по дням месяца
    public List<InsideMonthDay> insideDaysList;

    // Значения для вкладок (дней месяца или недели)
    private Integer monthDay;

    // Флаг того, нужно ли опционально создавать вью на экране
    // т.е. если приложение было перезапущено с бэкстека и вью можно не создавать
    private boolean isViewCreated;

    // Данные для тулбара
    private String titleToolbar;

    // Флаг того, что была нажата кнопка назад в приложении
    private boolean isBackPressed;

    // Значение ошибки
    private int typeError = Global.NONE_ERROR;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context if none is passed, so later ContextCompat and
        // adapter calls always have a context.
        if(context != null) this.context = context;
        else this.context = RBApp.getRBAppContext();

        // The activity is set only when the host is MainActivity. Every later ((MainActivity)
        // activity) cast depends on this.
        if(context instanceof MainActivity) activity = (AppCompatActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the screen to the normal state (0). The error screen returns only when
        // a request fails again.
        selectState(Global.NONE_ERROR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Arguments must be supplied: getArguments() is used without a null check. With an empty
        // bundle, titleToolbar stays null.
        if(! getArguments().isEmpty()) {
            this.titleToolbar = getArguments().getString("title_tip");
            this.isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        ((MainActivity) activity).setTitle(titleToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout and flags it for setup. Later calls hand back the
        // same view.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_insides, container, false);
            this.isViewCreated = true;
        }
        else {
            this.isViewCreated = false;
            // onViewCreated skips setup for a reused view, so the normal styling is applied here
            // instead.
            adjustNormalState();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The reused view already has its tabs, listeners and loaded data. Running setup again
        // would add a second tab listener and repeat the requests.
        if(! isViewCreated) {
            return;
        }

        tlTabsIf = view.findViewById(R.id.tlTabsIf);
        // TabLayout selects the first tab added to an empty layout, so this listener already fires
        // while createTabs is adding tabs.
        tlTabsIf.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshInsidesByDay(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab loads that day again, acting as a manual refresh.
                onTabSelected(tab);
            }
        });

        pbScreenIf = view.findViewById(R.id.pbScreenIf);

        rvInsidesIf = view.findViewById(R.id.rvInsidesIf);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RBApp.getRBAppContext());
        rvInsidesIf.setLayoutManager(linearLayoutManager);
        insidesAdapter = new InsidesAdapter(context);
        // Banner mode goes together with the copy of the first item inserted at index 0 in
        // getInsides.
        insidesAdapter.setIsBanner(true);

        fabSearchIif = view.findViewById(R.id.fabSearchIif);
        fabSearchIif.setVisibility(View.VISIBLE);
        fabSearchIif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).createInsidesSearchFragment();
            }
        });

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Loading is chained: day list, then tabs, then the insides for the selected day.
        getInsideDays();
    }

    @Override
    public void onResume() {
        super.onResume();

        eventViewScreenLogAnalytics();
    }

    @Override
    public void onBackPressed() {
        ((MainActivity) activity).gotoMainPage();
    }

    @Override
    public void selectState(int state) {
        // State codes: 0 is normal, 1 is no internet (request failure), 2 is a server error
        // (unsuccessful response).
        if(state == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(state);
    }

    @Override
    public void adjustNormalState() {
        // Выбор цвета статус бара и иконок статус бара
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);

        // Выбор заголовка фрагмента
        ((MainActivity) activity).setTitle(getString(R.string.name_nav_insides));

        // Установка того, чтобы CollapsingToolbarLayout запускался под StatusBar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        // Отображение тулбара и отключение режима скрытия тулбара
        ((MainActivity) activity).showActionBar(true);

        // Разрешение на swipe открытие навигации
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);

        // Отключение у тулбара эффекта возвышения
        ((MainActivity) activity).disableElevationAppBar();

        // Скрытие экрана с ошибкой если она была
        if(clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        // Отображение кнопки "Поиск"
        fabSearchIif.setVisibility(View.VISIBLE);

        // Получение тулбара
        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        // Установка цветов тулбара и орисовка стандартного тулбара с инсайдами
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // Tints the current navigation icon black to match the black title text on the primary
        // background.
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        // Установка стандартного размера тулбара
        RBUtil.resizeToolbar(toolbar, 56);
    }

    @Override
    public void adjustErrorState(int errorType) {
        // Выбор цвета статус бара и иконок статус бара
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);

        // Выбор заголовка фрагмента
        ((MainActivity) activity).setTitle(getString(R.string.name_nav_insides));

        // Установка того, чтобы CollapsingToolbarLayout запускался под StatusBar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        // Отображение тулбара и отключение режима скрытия тулбара
        ((MainActivity) activity).showActionBar(true);

        // Разрешение на swipe открытие навигации
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);

        // Отключение у тулбара эффекта возвышения
        ((MainActivity) activity).disableElevationAppBar();

        // Скрытие кнопки с поиском
        fabSearchIif.setVisibility(View.GONE);

        // Отображение экрана с ошибкой
        clErrorScreen.setVisibility(View.VISIBLE);

        // Получение тулбара
        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        // Установка цветов тулбара и орисовка стандартного тулбара с инсайдами
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        // Установка стандартного размера тулбара
        RBUtil.resizeToolbar(toolbar, 56);

        // Установка текста ошибки
        TextView tvTextError = clErrorScreen.findViewById(R.id.tvTextErrorCes);

        // Если ошибка говорит о том, что нет интернет соединения
        if(errorType == Global.NO_INTERNET_ERROR) tvTextError.setText(getString(R.string.text_no_internet));
        // Если ошибка говорит о том, что есть проблемы с сервером
        if(errorType == Global.SERVER_ERROR) tvTextError.setText(getString(R.string.text_error_server));

        // Обработка кнопки обновления
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Clearing the view makes the next onCreateView inflate a fresh layout, so setup and both
        // requests run again.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                // Обнуление вьюхи фрагмента, чтобы она была создана заново
                InsidesFragment.this.view = null;
            }
        });
    }

    @Override
    public void eventViewScreenLogAnalytics() {
        // TODO: реализовать метод
    }

    //################################### Геттеры и сеттеры ############################################

    public Integer getMonthDay() {
        // Null until a tab is selected. It is then sent as a null day parameter to getInsidePosts.
        return monthDay;
    }

    public void setMonthDay(Integer monthDay) {
        this.monthDay = monthDay;
    }

    // Геттер типа ошибки
    @Override
    public int getTypeError() {
        return typeError;
    }

    // Сеттер для типа ошибки
    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    //######################################### Методы #################################################

    // Отображение ProgressBar
    private void showProgressBar() {
        pbScreenIf.setVisibility(View.VISIBLE);
    }

    // Скрытие ProgressBar
    private void hideProgressBar() {
        pbScreenIf.setVisibility(View.GONE);
    }

    // Метод получения данных по дням месяца и недели
    public void getInsideDays() {
        // Отображение ProgressBar
        ((MainActivity) activity).showProgressBarScreen();

        // Создание запроса
        Call<List<InsideMonthDay>> insideMonthDaysCall = Global.getApi().getInsideMonthDays();

        // Выполнение запроса
        insideMonthDaysCall.enqueue(new Callback<List<InsideMonthDay>>() {
            // Responses can arrive after the fragment is detached. isAdded() guards getString and
            // the activity calls against that.
            @Override
            public void onResponse(Call<List<InsideMonthDay>> call, Response<List<InsideMonthDay>> response) {
                // Если этот фрагмент присоединен к активити
                if(isAdded()) {
                    // Скрытие ProgressBar
                    ((MainActivity)activity).hideProgressBarScreen();

                    // Если ответ успешный
                    if(response.isSuccessful()) {
                        // Must be set before createTabs, because selecting the first tab reads
                        // insideDaysList.get(position).
                        insideDaysList = response.body();

                        // Создание вкладок для дней месяца
                        createTabs();

                        // Resets the error code, so selectState hides any earlier error screen and
                        // shows the search button again.
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    }
                    // Если ответ неуспешный
                    else {
                        // A non-2xx HTTP response counts as a server error (2).
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<InsideMonthDay>> call, Throwable t) {
                // Если этот фрагмент присоединен к активити
                if(isAdded()) {
                    // Скрытие ProgressBar
                    ((MainActivity)activity).hideProgressBarScreen();

                    // Any transport or processing failure counts as a network error (1).
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    // Создание вкладок для дней месяца
    private void createTabs() {
        // One tab per day entry, so a tab position is always a valid index into insideDaysList. An
        // empty list creates no tabs, but getInsides still runs with the current monthDay.
        for(int i = 0; i < insideDaysList.size(); i++) {
            TabLayout.Tab tab = tlTabsIf.newTab();
            tab.setText(insideDaysList.get(i).getLabel());
            tlTabsIf.addTab(tab);
        }

        // Получение инсайдов
        getInsides();
    }

    // Метод получения данных об инсайдах
    public void getInsides() {
        // Отображение ProgressBar
        showProgressBar();

        // Создание запроса
        Call<List<Inside>> insidePostsCall = Global.getApi().getInsidePosts(getMonthDay(), null, null);
        lastInsidePostsCall = insidePostsCall;

        // Выполнение запроса
        insidePostsCall.enqueue(new Callback<List<Inside>>() {
            @Override
            public void onResponse(Call<List<Inside>> call, Response<List<Inside>> response) {
                // Если этот фрагмент присоединен к активити
                if(isAdded() && call == lastInsidePostsCall) {
                    // Скрытие ProgressBar
                    hideProgressBar();

                    // Если ответ успешный
                    if(response.isSuccessful()) {
                        // The first item is duplicated at index 0 as a placeholder row for the
                        // banner. For example, a response of [A, B, C] becomes [A, A, B, C], 4
                        // rows in all. An empty response gets no banner row.
                        insideDataList = response.body();

                        // Добавление фиктивного элемента под баннер
                        if(insideDataList.size() > 0)
                            insideDataList.add(0, insideDataList.get(0));

                        setInsidesContent();

                        // A successful load clears any error state left by an earlier failed
                        // request.
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    }
                    // Если ответ неуспешный
                    else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Inside>> call, Throwable t) {
                // Если этот фрагмент присоединен к активити
                if(isAdded() && call == lastInsidePostsCall) {
                    // Скрытие ProgressBar
                    hideProgressBar();
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    // Наполнение экрана данными
    private void setInsidesContent() {
        // Undoes the INVISIBLE set in refreshInsidesByDay once new data is in.
        rvInsidesIf.setVisibility(View.VISIBLE);
        insidesAdapter.setInsideDataList(insideDataList);
        insidesAdapter.notifyDataSetChanged();
        // The adapter is attached only after the first successful load, so the list stays empty
        // until then.
        rvInsidesIf.setAdapter(insidesAdapter);
    }

    // Фильтрация списка инсайдов по дням месяца
    private void refreshInsidesByDay(int position) {
        // Скрытие RecyclerView до момента получения данных
        rvInsidesIf.setVisibility(View.INVISIBLE);

        // Смена дня и дальнейшее получение инсайдов
        setMonthDay(insideDaysList.get(position).getValue());
        // The list stays hidden until this request answers. On failure it stays hidden behind the
        // error screen.
        getInsides();
    }
}
