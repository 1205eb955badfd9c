package ru.syvevo.rbforecasts.fragments.bookmaker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.SyveVoAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/*
    ====================================
    фрагмент рейтинга букмекеров
    ====================================
*/


public class SyveVoFragment extends Fragment implements OnBackPressedListener {


    // данные
    // основное
    private Context context;
    private AppCompatActivity activity;
    private View view;
    private boolean isCreate;
    private boolean isViewCreated;
    private boolean isUpdate;
    // типы ошибок: 0 - нормальное состояние, 1 - нет интернета, 2 - ошибка сервера
    private int typeError = Global.NONE_ERROR;


    // меню
    private Menu menuToolbar;

    // основное
    private ListView elvSyveVoStf;
    private ConstraintLayout clBRStf;
    private ConstraintLayout clErrorScreen;

    // класс - адаптер
    private SyveVoAdapter syveVoAdapter;

    // состояние входа
    private boolean isFollowed;


    // ===============
    // ЖЦ фрагмента
    // ===============


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) this.context = context;
        else this.context = RBApp.getRBAppContext();
        // activity stays null under any other host. Every cast to BookmakersActivity below assumes
        // this host.
        if (context instanceof BookmakersActivity) activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across activity recreation. The view is dropped
        // in onDestroyView, so onCreateView inflates a new one for the new activity.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        isCreate = true;
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // получение и настройка фрагмента
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_syvevo, container, false);
            isViewCreated = true;
        } else {
            // A reused view keeps its bindings and data, so this flag makes onViewCreated skip
            // setup and the request.
            isViewCreated = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // проверка настроен ли фрагмент
        if (!isViewCreated) return;

        // отображение заглушки
        ((BookmakersActivity) activity).showProgressBarScreen();

        // инициализация вью
        clBRStf = view.findViewById(R.id.clBRStf);
        elvSyveVoStf = view.findViewById(R.id.elvSyveVoStf);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // установка вью
        if (isUpdate) {
            // Cleared before the request, so a later view pass does not fetch again unless the
            // retry button sets it back.
            isUpdate = false;

            // получение рейтинга букмекеров
            getSyveVo();

        } else {
            // скрытие заглушки
            ((BookmakersActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onStart() {
        // The toolbar belongs to the activity, so its style is applied again on every start. Until
        // the request answers, typeError is still 0 and the normal state is shown.
        super.onStart();
        // задание всех данных для вью
        selectState(getTypeError());
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // вью и адаптер привязаны к старой активити, данные будут запрошены заново
        view = null;
        syveVoAdapter = null;
        isUpdate = true;
    }


    // ===============
    // ОТСЛЕЖИВАНИЕ НАЖАТИЯ КНОПКИ BACK
    // ===============


    @Override
    public void onBackPressed() {
        activity.finish();
    }


    // ===============
    // ПОЛУЧЕНИЕ РЕЙТИНГА БУКМЕКЕРОВ
    // ===============


    // получение рейтинга букмекеров
    private void getSyveVo() {

        // запрос к api рейтинга букмекеров
        RBApp.getGlobal();
        // The reply sets typeError. 0 means a successful body, 2 means a non-success code or a
        // null body, and 1 means the call failed. The UI is then restyled and the progress screen
        // is hidden on every path.
        Global.getApi().getSyveVo().enqueue(new Callback<List<SyveVo>>() {
            @Override
            public void onResponse(Call<List<SyveVo>> call,
                                   Response<List<SyveVo>> response) {

                // проверка принадлежности к активити и фрагменту
                if (!isAdded()) return;

                // обработка ответа
                if (response.isSuccessful() && response.body() != null) {

                    List syveVoDataList =
                            ConverterModels.convertSyveVoListToSyveVoData(response.body());

                    // дублирование первого элемента в начало списка
                    if (syveVoDataList.size() > 0) {
                        // Repeats the first item at the head of the list, so the adapter gets one
                        // more entry than the server sent. Three items become four, and positions
                        // 0 and 1 hold the same object. An empty list is left empty.
                        syveVoDataList.add(0, syveVoDataList.get(0));
                    }
                    syveVoAdapter = new SyveVoAdapter(activity, syveVoDataList);
                    elvSyveVoStf.setAdapter(syveVoAdapter);

                    // настройка данных и стиля фрагмента
                    setTypeError(Global.NONE_ERROR);
                    selectState(getTypeError());

                    // скрытие заглушки
                    ((BookmakersActivity) activity).hideProgressBarScreen();

                } else {

                    // настройка данных и стиля фрагмента
                    setTypeError(Global.SERVER_ERROR);
                    selectState(getTypeError());

                    // скрытие заглушки
                    ((BookmakersActivity) activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<List<SyveVo>> call, Throwable t) {

                // проверка принадлежности к активити и фрагменту
                if (!isAdded()) return;

                // настройка данных и стиля фрагмента
                setTypeError(Global.NO_INTERNET_ERROR);
                selectState(getTypeError());

                // скрытие заглушки
                ((BookmakersActivity) activity).hideProgressBarScreen();
            }
        });
    }


    // ===============
    // METHODS
    // ===============


    private void selectState(int typeError) {
        // 0 is the normal state. Any other value shows the error screen.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }


    private void adjustNormalState() {
        // настройка вью

        // задание стили строки состояния
        ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        // свойства координат
        ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
        // отображение тулбара
        ((BookmakersActivity) activity).showActionBar(true);
        ((BookmakersActivity) activity).enableElevationAppBar();
        ((BookmakersActivity) activity).disableScrollToolbar();
        ((BookmakersActivity) activity).setTitle(getString(R.string.title_toolbar_bookmakers_rating));
        ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
        // получение ресурса навигационной иконки
        Drawable toolbarIconNavigation = RBUtil.getColorizeForDrawable(context,
                R.drawable.ic_clear_white, R.color.colorRBBlack);
        ((BookmakersActivity) activity).setDisplayShowHome(true, toolbarIconNavigation);

        // скрытие экрана ошибки
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        // подготовка тулбара к раскрашиванию
        Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
        // задаем цвет тулбара
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        // задаем цвет текста в заголовке тулбара
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // раскрашиваем navigation icon в тулбаре
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

    }


    private void adjustErrorState(int errorType) {
        // глобальные настройки

        ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        // свойства координат
        ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
        // отображение тулбара
        ((BookmakersActivity) activity).showActionBar(true);
        ((BookmakersActivity) activity).disableScrollToolbar();
        ((BookmakersActivity) activity).setTitle(getString(R.string.title_toolbar_bookmakers_rating));
        // подзаголовок
        ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
        // получение ресурса навигационной иконки
        Drawable toolbarIconNavigation = RBUtil.getColorizeForDrawable(context,
                R.drawable.ic_clear_white, R.color.colorRBBlack);
        ((BookmakersActivity) activity).setDisplayShowHome(true, toolbarIconNavigation);

        // отображение экрана ошибки
        clErrorScreen.setVisibility(View.VISIBLE);

        // подготовка тулбара к раскрашиванию
        Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
        // задаем цвет тулбара
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // задаем цвет текста в заголовке тулбара
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // задаем цвет текста в подзаголовке тулбара
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // раскрашиваем navigation icon в тулбаре
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        // TODO размеры Ui
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        // изменение вью экрана ошибки и его настройка
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // выбор типа ошибки
        if (errorType == Global.NO_INTERNET_ERROR) {
            // Any code other than 1 or 2 leaves the text as it was.
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (errorType == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }

        // задание действия на кнопке
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Setting isUpdate and dropping the cached view makes the next onCreateView inflate afresh
        // and onViewCreated fetch again.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // обновить фрагмент
                ((BookmakersActivity) activity).updateCurrentFragment();

                // задаем состояние обновления
                isUpdate = true;

                // вью будет создана заново в onCreateView
                view = null;
            }
        });
    }


    public int getTypeError() {
        return typeError;
    }


    /**
     * Callers must follow it with selectState for the change to show.
     */
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }


    // ===============
    // ДЕЙСТВИЯ В МЕНЮ
    // ===============


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // для настройки элементов меню в зависимости от данных

        MenuItem item = menu.findItem(R.id.action_info);

        // получение айтем иконки и раскрашивание
        RBUtil.getColorizeForDrawable(context, item.getIcon(), R.color.colorRBBlack);

        // отображение
        item.setVisible(true);

    }

}
