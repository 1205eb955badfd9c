/*
 * Shows the screen that explains the bookmaker rating inside BookmakersActivity, styling the
 * activity's shared toolbar instead of owning one. onAttach keeps the context and host, onCreate
 * reads the title and the back flag from the arguments, onCreateView inflates the layout once per
 * view, and onStart calls selectState to restyle the toolbar whenever the fragment becomes
 * visible. The isBackPressed flag links three places: adjustNormalState sets a close icon for it,
 * onStop hides the navigation icon again, and onBackPressed picks between popping the back stack
 * and the activity's default back handling.
 */
package ru.syvevo.rbforecasts.fragments.bookmaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/*
    ====================================
    фрагмент описания рейтинга букмекеров
    ====================================
*/


public class SyveVoInfoFragment extends Fragment implements OnBackPressedListener,
        RBFragmentStylize {


    // данные
    // основное
    private Context context;
    /**
     * Set only when the host is a BookmakersActivity and null otherwise; the styling and back
     * methods all cast and call through it.
     */
    private AppCompatActivity activity;
    /**
     * Cached layout: onCreateView reuses it while it is non-null, and onDestroyView clears it so
     * the next view is built for the current container.
     */
    private View view;
    private boolean isUpdate;
    /**
     * True only for the onCreateView pass that inflated a new layout; onViewCreated returns early
     * when it is false.
     */
    private boolean isViewCreated;
    // типы ошибок: 0 - нормальное состояние
    private int typeError = Global.NONE_ERROR;
    // данные
    private boolean isBackPressed;
    /**
     * Title from the "title_tip" argument; it stays null if the arguments bundle was empty, and
     * adjustNormalState applies it again on each onStart.
     */
    private String titleToolbar;

    // ===============
    // ЖЦ фрагмента
    // ===============


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context when none is passed, so the later ContextCompat
        // and RBUtil calls still get a context.
        if (context != null) this.context = context;
        else this.context = RBApp.getRBAppContext();
        if (context instanceof BookmakersActivity) activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields, including parsed arguments, survive activity recreation.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // получение bundle
        if (!getArguments().isEmpty()) {
            // getArguments() must not be null at this point; with an empty bundle both values keep
            // their defaults, a null title and a false flag.
            RBApp.getGlobal();
            titleToolbar = getArguments().getString("title_tip");
            RBApp.getGlobal();
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        // настройка тулбара
        ((BookmakersActivity) activity).setTitle(titleToolbar);

        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // получение и настройка фрагмента
        if (view == null) {
            // Inflated without attaching, because the container attaches the returned view itself.
            view = inflater.inflate(R.layout.fragment_syvevo_info, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The progress screen is shown and hidden in the same call, so it ends up hidden once the
        // first view is set up.
        super.onViewCreated(view, savedInstanceState);
        // проверка настроен ли фрагмент
        if (!isViewCreated) return;

        // отображение заглушки
        ((BookmakersActivity) activity).showProgressBarScreen();

        // скрытие заглушки
        ((BookmakersActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        // Runs on every start, so coming back from another screen restyles the shared toolbar with
        // this fragment's title and colors; while typeError stays NONE_ERROR, the normal branch
        // runs.
        super.onStart();
        // задание всех данных для вью
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the navigation icon that adjustNormalState set for the same flag, so the next
        // screen does not inherit it.
        if (isBackPressed) {
            // скрытие иконки навигации
            ((BookmakersActivity) activity).setDisplayShowHome(false);
        }

        ((BookmakersActivity) activity).hideProgressBarScreen();

    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the retained instance outlives its views, dropping the cached view makes
        // onCreateView inflate a new one after recreation.
        view = null;
    }

    // ===============
    // ОТСЛЕЖИВАНИЕ НАЖАТИЯ КНОПКИ BACK
    // ===============


    @Override
    public void onBackPressed() {
        // When isBackPressed is false the activity's default back handling runs. Otherwise the back
        // stack is popped.
        if (!isBackPressed) {
            ((BookmakersActivity) activity).superOnBackPressed();
        } else {
            // popBackStack is asynchronous; the pop happens when the fragment manager next runs
            // its pending operations.
            getFragmentManager().popBackStack();
        }
    }


    // ===============
    // СОЗДАНИЕ МЕНЮ В ТУЛБАРЕ
    // ===============


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }


    // ===============
    // ОБРАБОТЧИК КЛИКОВ ПО МЕНЮ TOOLBAR
    // ===============


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The done item is consumed with no action, and every other item goes to the default
        // handling.
        if (itemId == R.id.action_done) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    // ===============
    // METHODS
    // ===============


    @Override
    public void selectState(int typeError) {
        // Example: a typeError equal to Global.NONE_ERROR takes adjustNormalState; any other value
        // goes to adjustErrorState, whose body is empty here.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }


    /**
     * When isBackPressed is false no navigation icon is set here, so the later recolor acts on
     * whatever icon the toolbar already holds.
     */
    @Override
    public void adjustNormalState() {
        // настройка вью

        // задание стили строки состояния
        ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        // свойства координат
        ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
        // тень тулбара
        ((BookmakersActivity) activity).enableElevationAppBar();
        // блокировка drawer
        ((BookmakersActivity) activity).setDrawerLock(true);
        // отображение тулбара
        ((BookmakersActivity) activity).showActionBar(true);
        ((BookmakersActivity) activity).disableScrollToolbar();
        ((BookmakersActivity) activity).setTitle(titleToolbar);
        ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
        // получение ресурса навигационной иконки
        Drawable toolbarIconNavigation;
        // задание иконки навигации
        if (isBackPressed) {
            // The white close icon is tinted black so it shows on the white toolbar background set
            // below.
            toolbarIconNavigation = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((BookmakersActivity) activity).setDisplayShowHome(true, toolbarIconNavigation);
        }

        // подготовка тулбара к раскрашиванию
        Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
        // задаем цвет тулбара
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        // задаем цвет текста в заголовке тулбара
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // раскрашиваем navigation icon в тулбаре
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        // TODO размеры Ui
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

    }

    @Override
    public void adjustErrorState(int typeError) {
    }


    @Override
    public int getTypeError() {
        return typeError;
    }


    /**
     * Storing a value does not restyle anything by itself; it takes effect on the next selectState
     * call, such as the one in onStart.
     */
    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }


    @Override
    public void eventViewScreenLogAnalytics() {
    }

}
