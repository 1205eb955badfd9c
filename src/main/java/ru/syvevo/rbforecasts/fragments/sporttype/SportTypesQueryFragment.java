package ru.syvevo.rbforecasts.fragments.sporttype;

import android.arch.lifecycle.ViewModelProviders;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.sporttype.QueryAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Lists sport types handed over through QueryViewModel and sends no request of its own. Title and
 * list are whatever the view model held when onCreate ran.
 */
public class SportTypesQueryFragment extends Fragment {
    private Context context;
    private AppCompatActivity activity; // todo типизировать активити, для вызова специальных методов
    private View view;
    private boolean isViewCreated;
    private boolean isCreate;
    private boolean isUpdate;
    private ConstraintLayout clRoot;
    private RecyclerView rvQuery;
    private QueryAdapter queryAdapter;
    private ConstraintLayout clErrorScreen;
    private String title;
    private List<SportTypesModel> queryList;

    /**
     * Nothing in this class sets a non-zero value, so onStart shows the normal state unless
     * setTypeError is called from outside.
     */
    private int typeError = Global.NONE_ERROR;

    public SportTypesQueryFragment() {
        // Required empty public constructor
    }

    // todo нужно сохранять весь контент макета
    // todo сделать метод onSaveInstance

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // activity is set only for MainActivity. onCreate and every state method use it as
        // MainActivity, so this fragment must be hosted there.
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate is not repeated for a retained instance, so title and queryList keep their
        // first values. Later changes to the view model are not picked up.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        isCreate = true;
        isUpdate = true;

        // Relies on onAttach having set activity. The activity scope means this reads what was
        // stored through seTitle and setQuery on the same activity.
        QueryViewModel queryViewModel = ViewModelProviders.of(activity).get(QueryViewModel.class);
        // Both values are null if nothing was stored before this fragment was created.
        title = queryViewModel.getTitle();
        queryList = queryViewModel.getQuery();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike SportTypesFragment there is no filter check, so the view is inflated only once
        // until onDestroyView releases it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sport_types_query, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The reused view already has its adapter and data bound.
        if (!isViewCreated) {
            return;
        }

        // отображение прелоадера фрагмента
        ((MainActivity)activity).showProgressBarScreen();

        clRoot = view.findViewById(R.id.clRoot);

        // вью для отображения данных
        rvQuery = view.findViewById(R.id.rvQuery);
        // установка вида списка
        rvQuery.setLayoutManager(new LinearLayoutManager(context));

        // адаптер списка видов спорта
        queryAdapter = new QueryAdapter(context);
        // устанавливаем адаптер
        rvQuery.setAdapter(queryAdapter);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Requires the adapter set above.
        bindData(queryList);

        // сокрытие прелоадера фрагмента
        ((MainActivity)activity).hideProgressBarScreen();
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

        // Reapplies toolbar, drawer and error screen each time the screen starts.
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

        // Same event name as SportTypesFragment, so analytics does not tell these two screens
        // apart.
        FirebaseAnalytics.getInstance(context).logEvent("view_screen_".concat("by_sport"), params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // заполнение данных
    private void bindData(List<SportTypesModel> queryList) { queryAdapter.setQueryList(queryList); }

    // выбор состояния фрагмента
    private void selectState(int typeError) {
        // Both states lock the drawer and show the Up button, and take the toolbar title from the
        // view model.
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
        ((MainActivity)activity).setTitle(title);
        // TODO Осторожно дубли анимации bar!!
        // поднятие AppBarLayout в связи с тем, что плашка
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        // блокировка DrawerLayout
        ((MainActivity)activity).setDrawerLock(true);
        // отображение кнопки Up возврата на другую вкладку
        ((MainActivity)activity).setDisplayShowHome(true); // кнопка Up активна
        // отображение Toolbar
        ((MainActivity)activity).showActionBar(true);
        // отключение скролла Toolbar
        ((MainActivity)activity).disableScrollToolbar();
        // добавление тени под AppBar
        ((MainActivity)activity).enableElevationAppBar();
        // удаление подзаголовка
        ((MainActivity)activity).getToolbar().setSubtitle(null);

        // Hides the error screen if it was shown before.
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
        ((MainActivity)activity).setTitle(title);
        // поднятие AppBarLayout в связи с тем, что плашка
        ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
        // блокировка DrawerLayout
        ((MainActivity)activity).setDrawerLock(true);
        // отображение кнопки Up возврата на другую вкладку
        ((MainActivity)activity).setDisplayShowHome(true); // кнопка Up активна
        ((MainActivity)activity).showActionBar(true);
        // установка отключение scroll toolbar
        ((MainActivity)activity).disableScrollToolbar(); // todo возможно только так отображение кнопки работает
        // добавление тени под AppBar
        ((MainActivity)activity).enableElevationAppBar();

        // установка видимости
        clErrorScreen.setVisibility(View.VISIBLE);

        // As in the normal state the colours are reset, but the subtitle is kept and the height is
        // always the normal one.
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
            // Codes other than 1 and 2 leave the text unchanged.
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }

        // код сервера
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }

        // кнопка попытки обновления
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public int getTypeError() { return typeError; }

    public void setTypeError(int typeError) { this.typeError = typeError; }
}// end class
