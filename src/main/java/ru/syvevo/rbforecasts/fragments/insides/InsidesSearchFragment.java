/*
 * Runs a search over insides: a query submitted in the toolbar SearchView is sent through
 * Global.getApi().getInsidePosts with only the query set, and the returned list fills a
 * RecyclerView through one adapter created in onCreate. The request callbacks store an error code
 * in typeError and call selectState, which styles the host toolbar and shows or hides the error
 * layout. The view is inflated once and reused on later onCreateView calls, so widget lookups run
 * only after the first inflation. Every method that casts activity to MainActivity relies on
 * onAttach having received a MainActivity as its context.
 */
package ru.syvevo.rbforecasts.fragments.insides;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.inside.InsidesSearchAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getinsides.Inside;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class InsidesSearchFragment extends Fragment implements RBFragmentStylize, OnBackPressedListener {
    // Вьюха экрана
    private View view;

    // Контекст фрагмента
    private Context context;

    // Активити фрагмента
    private AppCompatActivity activity;

    // Вьюхи экрана
    private SearchView svSearchSif;
    private RecyclerView rvResultSif;
    /**
     * Result container: it is hidden while a request runs and becomes invisible when a search
     * returns no items, with tvStubSif shown in its place.
     */
    private ConstraintLayout clResultSif;
    private TextView tvStubSif;
    private ProgressBar pbSif;
    private ConstraintLayout clErrorScreen;

    // Адаптер
    private InsidesSearchAdapter insidesAdapter;

    // Данные
    private List<Inside> insideList;

    // Флаг того, нужно ли опционально создавать вью на экране
    // т.е. если приложение было перезапущено с бэкстека и вью можно не создавать
    private boolean isViewCreated;

    // Флаг того, что была нажата кнопка назад в приложении
    private boolean isBackPressed;

    // Значение ошибки
    private int typeError = Global.NONE_ERROR;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context so context is never left null for the adapter and
        // color lookups.
        if(context != null)
            this.context = context;
        else
            this.context = RBApp.getRBAppContext();

        // activity stays null unless the host is MainActivity, and every later cast to
        // MainActivity depends on this assignment.
        if(context instanceof MainActivity)
            activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps view, insideList and the adapter across activity recreation,
        // which is what lets onCreateView hand back the stored view instead of inflating again.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        insideList = new ArrayList<>();
        // The adapter is built once here, so onViewCreated can attach it and every search callback
        // refills this same instance.
        insidesAdapter = new InsidesSearchAdapter(context);

        // When the arguments bundle is empty, isBackPressed stays false and neither state method
        // draws a home button.
        if(! getArguments().isEmpty())
            this.isBackPressed = getArguments().getBoolean("is_back_pressed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isViewCreated records whether this call inflated the layout; onViewCreated reads it to
        // decide whether the widgets still need binding.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_inside_search, container, false);
            this.isViewCreated = true;
        }
        else this.isViewCreated = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view already has its widgets, adapter and divider set, and running the binding
        // again would add a second divider decoration to the list.
        if (!isViewCreated) {
            return;
        }

        clResultSif = view.findViewById(R.id.clResultSif);

        rvResultSif = view.findViewById(R.id.rvResultSif);
        tvStubSif = view.findViewById(R.id.tvStubSif);
        pbSif = view.findViewById(R.id.pbSif);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvResultSif.setLayoutManager(linearLayoutManager);
        rvResultSif.setAdapter(insidesAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the screen's own before the decoration is
        // added.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.hl_divider_events_search));
        rvResultSif.addItemDecoration(dividerItemDecoration);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);
    }

    /**
     * Hides both the results and the empty-result stub while loading; hideProgressBar brings back
     * only the results container, and the response handler then picks between showContent and
     * hideContent.
     */
    private void showProgressBar() {
        pbSif.setVisibility(View.VISIBLE);
        clResultSif.setVisibility(View.GONE);
        tvStubSif.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        pbSif.setVisibility(View.GONE);
        clResultSif.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies whatever state the last request stored, so returning to this screen after a
        // failure shows the error layout again instead of the normal one.
        selectState(typeError);
    }

    @Override
    public void onResume() {
        super.onResume();

        eventViewScreenLogAnalytics();
    }

    @Override
    public void selectState(int state) {
        if(state == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(state);
    }

    /**
     * Unlike the insides list screen, this state locks the drawer, enables app bar elevation,
     * turns off toolbar scrolling and clears both title and subtitle so the search field stands
     * alone in a white toolbar.
     */
    @Override
    public void adjustNormalState() {
        // Выбор цвета статус бара и иконок статус бара
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        // Установка того, чтобы CollapsingToolbarLayout запускался под StatusBar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        // Запрет на swipe открытие навигации
        ((MainActivity) activity).setDrawerLock(true);

        // Отображение тулбара и отключение режима скрытия тулбара
        ((MainActivity) activity).showActionBar(true);

        // Включение у тулбара эффекта возвышения
        ((MainActivity) activity).enableElevationAppBar();

        // Отключение прокрутки тулбара
        ((MainActivity) activity).disableScrollToolbar();

        // Заголовок для тулбара
        ((MainActivity) activity).setTitle(null);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // Отображение кнопки назад на тулбаре, если она требуется
        if(isBackPressed) {
            // The back arrow is drawn only when the is_back_pressed argument was true; otherwise
            // the home button setting is left unchanged.
            Drawable drawable = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, drawable);
        }

        // Скрытие экрана с ошибкой если она была
        if(clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    @Override
    public void adjustErrorState(int errorType) {
        // Выбор цвета статус бара и иконок статус бара
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        // Установка того, чтобы CollapsingToolbarLayout запускался под StatusBar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        // Запрет на swipe открытие навигации
        ((MainActivity) activity).setDrawerLock(true);

        // Отображение тулбара и отключение режима скрытия тулбара
        ((MainActivity) activity).showActionBar(true);

        // Включение у тулбара эффекта возвышения
        ((MainActivity) activity).enableElevationAppBar();

        // Отключение прокрутки тулбара
        ((MainActivity) activity).disableScrollToolbar();

        // Заголовок для тулбара
        ((MainActivity) activity).setTitle(null);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // Отображение кнопки закрытия на тулбаре, если она требуется
        if(isBackPressed) {
            // The error state shows a clear icon in place of the back arrow, tinted black to match
            // the white toolbar.
            Drawable drawable = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, drawable);
        }

        // Отображение экрана с ошибкой
        clErrorScreen.setVisibility(View.VISIBLE);

        // Установка цветов тулбара
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        // Установка текста ошибки
        TextView tvTextError = clErrorScreen.findViewById(R.id.tvTextErrorCes);

        // Если ошибка говорит о том, что нет интернет соединения
        if(errorType == Global.NO_INTERNET_ERROR)
            tvTextError.setText(getString(R.string.text_no_internet));

        // Если ошибка говорит о том, что есть проблемы с сервером
        if(errorType == Global.SERVER_ERROR)
            tvTextError.setText(getString(R.string.text_error_server));

        // Обработка кнопки обновления
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to refresh the current fragment, clears the stored view so the
        // next onCreateView inflates and binds widgets afresh, and resets typeError so the next
        // onStart chooses the normal state.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                // Обнуление вьюхи фрагмента, чтобы она была создана заново
                InsidesSearchFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });
    }

    @Override
    public void eventViewScreenLogAnalytics() {
        // TODO: реализовать метод
    }

    //################################### Геттеры и сеттеры ############################################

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

    /**
     * Each menu preparation replaces the search item's action view with a new inflation of
     * action_inside_search, so svSearchSif and its listeners always refer to the latest one.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.action_search);
        item.setActionView(R.layout.action_inside_search);
        svSearchSif = item.getActionView().findViewById(R.id.svSearchAis);
        svSearchSif.setQueryHint(getString(R.string.text_search_insides));
        // search_src_text is the SearchView's internal text field; its color is set directly
        // because the query hint setter does not cover the typed text.
        final EditText editText = svSearchSif.findViewById(R.id.search_src_text);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        ImageView searchClose = svSearchSif.findViewById(R.id.search_close_btn);
        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text and hiding the keyboard sends no request, so the last results
                // stay on screen.
                editText.setText("");
                RBUtil.hideKeyboardFrom(view);
            }
        });

        svSearchSif.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submitted query starts a request; returning false lets the SearchView
                // also carry out its default submit handling.
                searchInsides(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does nothing, so there is no request per keystroke.
                return false;
            }
        });

        // Установка SearchView настроек
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        if(searchManager != null) {
            // Links the SearchView to the activity's searchable configuration when the system
            // search service is available.
            svSearchSif.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        }

        // Отображение кнопки в тулбаре
        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // Метод, осуществляющий поиск по инсайдам
    private void searchInsides(String query) {
        // Отображение ProgressBar
        showProgressBar();

        // Создание запроса
        Call<List<Inside>> insidePostsCall = Global.getApi().getInsidePosts(null, null, query);

        // Выполнение запроса
        insidePostsCall.enqueue(new Callback<List<Inside>>() {
            @Override
            public void onResponse(Call<List<Inside>> call, Response<List<Inside>> response) {
                // Если этот фрагмент присоединен к активити
                if(isAdded()) {
                    // Скрытие ProgressBar
                    hideProgressBar();

                    // Если ответ успешный
                    if(response.isSuccessful()) {
                        insideList = response.body();
                        // An empty result, for example zero items, shows the stub text and makes
                        // the result list invisible instead of showing an empty list.
                        if(insideList.size() > 0) {
                            // Показать контент
                            showContent();

                            insidesAdapter.setInsides(insideList);
                            insidesAdapter.notifyDataSetChanged();

                            rvResultSif.setAdapter(insidesAdapter);
                        }
                        else hideContent();

                        // A successful response counts as the normal state even when it has no
                        // items, so the error layout is hidden.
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
                if (isAdded()) {
                    // Скрытие ProgressBar
                    hideProgressBar();
                    // Any transport failure, whatever its cause, is reported to the user as a
                    // missing internet connection.
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    private void showContent() {
        // INVISIBLE rather than GONE keeps the stub's layout space, so the results container does
        // not shift.
        tvStubSif.setVisibility(View.INVISIBLE);
        clResultSif.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        tvStubSif.setVisibility(View.VISIBLE);
        clResultSif.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the fragment leaves the back stack so it does not stay
        // open over the previous screen.
        RBUtil.hideKeyboardFrom(getView());
        getFragmentManager().popBackStack();
    }
}
