package ru.syvevo.rbforecasts.fragments.sporttype;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.sporttype.SportTypesAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Two-column grid of actual sport types loaded from the API, with its own progress bar and an
 * error screen with retry. The instance is retained and its inflated view is reused.
 */
public class SportTypesFragment extends Fragment {
    private Context context;
    private AppCompatActivity activity; // todo типизировать активити, для вызова специальных методов
    private View view;
    private boolean isViewCreated;
    private boolean isCreate;
    private boolean isUpdate;
    private ConstraintLayout clStf;
    private FrameLayout pbStf;
    private RecyclerView rvSportTypes;
    private GridLayoutManager glmSportTypes;
    private SportTypesAdapter sportTypesAdapter;
    private ConstraintLayout clErrorScreen;

    /**
     * State applied by selectState: 0 is normal, 1 is a failed request (no-internet text), 2 is a
     * non-successful response or null body (server-error text).
     */
    private int typeError = Global.NONE_ERROR;

    public SportTypesFragment() {
        // Required empty public constructor
    }

    // todo нужно сохранять весь контент макета
    // todo сделать метод onSaveInstance

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context, so context is set even when none is passed in.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // activity is set only for MainActivity, and every state method casts it without a check,
        // so this fragment has to be hosted by MainActivity.
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps typeError across configuration changes; onCreateView
        // returns the same view only while the fragment stays attached to the same activity.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        isCreate = true;
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A changed filter drops the cached view so it is inflated and loaded again. The flag is
        // reset, so only one re-creation is forced per change.
        if (RBApp.getGlobal().isRBFilterChanged()) {
            view = null;
            RBApp.getGlobal().notRBFilterChanged();
        }

        // Returning the retained view skips setup and the network request in onViewCreated.
        // isViewCreated tells onViewCreated which case happened.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sport_types, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The reused view still holds its adapter and data, so no second request is sent.
        if (!isViewCreated) {
            return;
        }

        // Looked up first because loadSportTypesTask shows and hides this progress bar.
        pbStf = view.findViewById(R.id.pbStf);
        showProgressBar();

        clStf = view.findViewById(R.id.clStf);

        // вью для отображения данных
        rvSportTypes = view.findViewById(R.id.rvSportTypesStf);
        // вид сетки со столбиком
        glmSportTypes = new GridLayoutManager(context, 2);
        // устанавливаем вид сетки
        rvSportTypes.setLayoutManager(glmSportTypes);


        // адаптер списка видов спорта
        sportTypesAdapter = new SportTypesAdapter(context);
        // устанавливаем адаптер
        rvSportTypes.setAdapter(sportTypesAdapter);

        // Must be bound before loading, because the callbacks switch this screen on or off.
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Runs last, after the adapter and error screen exist, since the response callback uses
        // both.
        loadSportTypesTask();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // подгружаем иконку фильтра
        MenuItem menuItem = menu.findItem(R.id.action_filter);
        Drawable drawable = menuItem.getIcon();
        RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBBlack);
        // устанавливаем видимость иконки фильтра
        menuItem.setVisible(false); // todo переключить на видимость, тут планируется убрать отладочную кнопку
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Needs MainActivity: shows its screen progress, then opens the filter fragment.
        if (id == R.id.action_filter) {
            // открываем вкладку настройки фильтра
            ((MainActivity)activity).showProgressBarScreen();
            ((MainActivity)activity).createFilterFragment();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplies the stored state on every start, so the shared MainActivity toolbar and the
        // error screen match typeError again when this screen returns.
        selectState(getTypeError());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics события
        eventViewScreenLogAnalytics();
    }

    private void eventViewScreenLogAnalytics() {
        Bundle params = new Bundle();

        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (currentUserInfoModel != null) {
            params.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        }

        // Logs "view_screen_by_sport". user_id is added only when user info is already loaded.
        FirebaseAnalytics.getInstance(context).logEvent("view_screen_".concat("by_sport"), params);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The cached view holds the old activity context, so it is inflated anew on next attach.
        view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // загрузка видов спорта
    private void loadSportTypesTask() {

        // Shown here as well because the retry button calls this method directly.
        showProgressBar();

        // запрос актуальных видов спорта
        RBApp.getGlobal()
                .getApi()
                .getActualSportTypes()
                .enqueue(new Callback<List<SportTypesModel>>() {
                    // Callbacks can arrive after the fragment is detached. isAdded keeps them from
                    // touching views and resources then.
                    @Override
                    public void onResponse(Call<List<SportTypesModel>> call, Response<List<SportTypesModel>> response) {

                        if (isAdded()) {

                            if (response.isSuccessful() && (response.body() != null)) {

                                List<SportTypesModel> sportTypes = response.body(); // контейнер для запроса видов спорта

                                bindData(sportTypes); // заполнение данных вкладки

                                // сброс экрана ошибки после успешной повторной загрузки
                                if (getTypeError() != Global.NONE_ERROR) {
                                    setTypeError(Global.NONE_ERROR);
                                    selectState(getTypeError());
                                }

                            } else {
                                // Covers both a non-2xx status and a successful response with a
                                // null body.
                                setTypeError(Global.SERVER_ERROR);
                                // установка отображения
                                selectState(getTypeError());
                            }

                            // Hidden on both the success and the error path, but only while the
                            // fragment is added.
                            hideProgressBar();
                        }
                    }

                    // No response was received, so this is treated as a connection problem (code
                    // 1).
                    @Override
                    public void onFailure(Call<List<SportTypesModel>> call, Throwable t) {

                        if (isAdded()) {

                            setTypeError(Global.NO_INTERNET_ERROR);
                            // установка отображения
                            selectState(getTypeError());

                            hideProgressBar();
                        }
                    }
                });
    }

    // заполнение данных
    private void bindData(List<SportTypesModel> sportTypes) { sportTypesAdapter.setSportTypesModelList(sportTypes); }

    // выбор состояния фрагмента
    private void selectState(int typeError) {
        // Any non-zero code goes to the error state, but only 1 and 2 set a message.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState(); // корректировка нормального состояния фрагмента
        } else {
            adjustErrorState(typeError); // корректировка состояние фрагмента при ошибке
        }
    }

    // нормальное состояние корректировка актуальности фрагмента
    private void adjustNormalState() {

        // изменения цвета статус бара
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        // изменения в actionBar
        ((MainActivity)activity).setTitle(getString(R.string.title_toolbar_sport_types));
        // TODO Осторожно дубли анимации bar!!
        // поднятие AppBarLayout в связи с тем, что плашка
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        // разблокировка DrawerLayout
        ((MainActivity)activity).setDrawerLock(false);
        // отмена кнопки Up возврата на другую вкладку
        ((MainActivity)activity).setDisplayShowHome(false);
        // отображение Toolbar
        ((MainActivity)activity).showActionBar(true);
        // отключение скролла Toolbar
        ((MainActivity)activity).disableScrollToolbar();
        // добавление тени под AppBar
        ((MainActivity)activity).enableElevationAppBar();
        // удаление подзаголовка
        ((MainActivity)activity).getToolbar().setSubtitle(null);

        // Hides the error screen left over from an earlier failed load.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }


        Toolbar toolbar = ((MainActivity)activity).getToolbar();

        // установка цвета actionBar (после изменения тотчас)
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // цвет текста в actionBar
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack)); // todo доп тестирование
        // иконка drawer
        Drawable drawable = toolbar.getNavigationIcon();
        RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBBlack);

        // нормальный размер Toolbar
        int normalSizeToolbar = getResources().getInteger(R.integer.toolbar_normal_size_rb);

        // высота Toolbar
        RBUtil.resizeToolbar(toolbar, !TextUtils.isEmpty(toolbar.getSubtitle()) ? getResources().getInteger(R.integer.toolbar_big_size_rb) : normalSizeToolbar);
    }

    // установка состояния фрагмента при ошибке
    private void adjustErrorState(int typeError) {

        // изменения цвета статус бара
        ((MainActivity)activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        // изменения в actionBar
        ((MainActivity)activity).setTitle(getString(R.string.title_toolbar_sport_types));
        // поднятие AppBarLayout в связи с тем, что плашка
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        // отображение Toolbar
        ((MainActivity)activity).showActionBar(true);
        // установка отключение scroll toolbar
        ((MainActivity)activity).disableScrollToolbar(); // todo возможно только так отображение кнопки работает
        // добавление тени под AppBar
        ((MainActivity)activity).enableElevationAppBar();
        // разблокировка DrawerLayout
        ((MainActivity)activity).setDrawerLock(false);

        // установка видимости
        clErrorScreen.setVisibility(View.VISIBLE);

        // Unlike the normal state, the subtitle is not cleared here and the toolbar always gets
        // the normal height.
        Toolbar toolbar = ((MainActivity)activity).getToolbar();

        // установка цвета actionBar (после изменения тотчас)
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // цвет текста в actionBar
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack)); // todo доп тестирование
        // иконка drawer
        Drawable drawable = toolbar.getNavigationIcon();
        RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBBlack);

        // высота Toolbar
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        // текст экрана ошибки
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);

        // код интернет ошибки
        if (typeError == Global.NO_INTERNET_ERROR) {
            // Other codes leave whatever text the view already shows.
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }

        // код сервера
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }

        // кнопка попытки обновления
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // The listener is replaced on every error state. Retry re-runs the request, and the
        // response callback returns to the normal state once it succeeds.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // попытка загрузки данных
                loadSportTypesTask();
            }
        });
    }

    public int getTypeError() { return typeError; }

    public void setTypeError(int typeError) { this.typeError = typeError; }

    // отображение прелоадера
    private void showProgressBar() { pbStf.setVisibility(View.VISIBLE); }

    // сокрытие прелоадера
    private void hideProgressBar() { pbStf.setVisibility(View.GONE); }
}// end class
