/*
 * Shows a news filter screen with six category checkboxes and a pair of grid/list display buttons,
 * and keeps them in step with the app's stored news filter. On first view creation the widgets are
 * bound and ticked from the global filter and display type. Tapping the done menu item writes the
 * ticked categories and display type back, then leaves the screen. Because the instance is
 * retained, the inflated view and its widgets are reused when the fragment is shown again. Each
 * onStart restyles the host activity's toolbar for either the normal or the error state, chosen by
 * typeError.
 */
package ru.syvevo.rbforecasts.fragments.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.news.NewsFilter;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class NewsFilterFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {
    private AppCompatActivity activity;
    private Context context;
    /**
     * Current screen state code; NONE_ERROR selects the normal layout, and any other value selects
     * the error layout in selectState.
     */
    private int typeError = Global.NONE_ERROR;
    private String titleToolbar;
    /**
     * Set once the user leaves through onBackPressed, so that onStop restores the host's home
     * button and hides its progress bar; cleared on every onCreateView.
     */
    private boolean isOnBackPressed;
    private boolean isUpdate;
    /**
     * True only when the latest onCreateView inflated a new view; onViewCreated binds widgets and
     * loads the filter only in that case, so a reused view keeps the user's unsaved ticks.
     */
    private boolean isViewCreated;
    /**
     * Marks a back request that arrived after state was saved; onResume replays it.
     */
    private boolean isBrokenBackPressed = false;
    /**
     * Cached root view, reused across recreations because the instance is retained; the error
     * screen's retry button sets it to null to force a fresh inflation.
     */
    private View view;

    private ConstraintLayout clErrorScreen;
    private MenuItem menuItemDone;

    private CheckBox cbNewsFnf;
    private CheckBox cbStrangeMatchesFnf;
    private CheckBox cbBusinessFnf;
    private CheckBox cbReadingFnf;
    private CheckBox cbAnalyticsFnf;
    private CheckBox cbInterviewFnf;

    private RadioButton rbTypeGridFnf;
    private RadioButton rbTypeListFnf;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context when none is given, so later colour and resource
        // lookups still have a context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // The activity is kept only when the host is MainActivity; every later cast to
        // MainActivity goes through this field.
        if (context instanceof MainActivity)
            this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the fields, including the cached view and flags, across
        // host recreation.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // The toolbar title comes from the "title_tip" argument; without arguments it stays null.
        if (getArguments() != null && !getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
        }

        ((MainActivity) activity).setTitle(titleToolbar);
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same view and leave
        // isViewCreated false.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_news_filter, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        isOnBackPressed = false;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view already has bound widgets and listeners, so setup is skipped.
        if (!isViewCreated) return;
        ((MainActivity) activity).showProgressBarScreen();

        cbNewsFnf = view.findViewById(R.id.cbNewsFnf);
        cbStrangeMatchesFnf = view.findViewById(R.id.cbStrangeMatchesFnf);
        cbBusinessFnf = view.findViewById(R.id.cbBusinessFnf);
        cbReadingFnf = view.findViewById(R.id.cbReadingFnf);
        cbAnalyticsFnf = view.findViewById(R.id.cbAnalyticsFnf);
        cbInterviewFnf = view.findViewById(R.id.cbInterviewFnf);

        rbTypeGridFnf = view.findViewById(R.id.rbTypeGridFnf);
        // Each button's click listener sets the other to the opposite state, so clicking grid
        // while it ends up checked unchecks list, and the two stay mutually exclusive.
        rbTypeGridFnf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbTypeListFnf.setChecked(!rbTypeGridFnf.isChecked());
            }
        });
        rbTypeListFnf = view.findViewById(R.id.rbTypeListFnf);
        rbTypeListFnf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbTypeGridFnf.setChecked(!rbTypeListFnf.isChecked());
            }
        });

        //Установка в настройки в соответствии с текущими фильтрами
        loadNewsFilter();

        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();

        //Выбор состояния экрана
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only when leaving through back; a stop caused by other reasons leaves the host's home
        // button as is.
        if (isOnBackPressed) {
            ((MainActivity) activity).setDisplayShowHome(false);
            ((MainActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A back request deferred while state was saved is completed here, once transactions are
        // allowed again; otherwise the screen view is logged.
        if (isBrokenBackPressed) {
            onBackPressed();
        } else {
            eventViewScreenLogAnalytics();
        }
    }

    //----- Менеджер меню -----//
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menuItemDone = menu.findItem(R.id.action_done);
        menuItemDone.setVisible(true);
        // The done icon is tinted black to match the white toolbar set in the state methods.
        RBUtil.getColorizeForDrawable(context, menuItemDone.getIcon(), R.color.colorRBBlack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saves first, then resets to the normal state and restyles, and only then pops the
        // screen.
        if (item.getItemId() == R.id.action_done) {
            saveNewsFilter();
            setTypeError(Global.NONE_ERROR);
            selectState(getTypeError());
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("ConstantConditions")
    private void menuItemDoneChangeColor(final MenuItem menuItem, final int color) {
        CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RBUtil.getColorizeForDrawable(context, menuItem.getIcon(), color);
            }
        };
        cbNewsFnf.setOnCheckedChangeListener(changeListener);
        cbStrangeMatchesFnf.setOnCheckedChangeListener(changeListener);
        cbBusinessFnf.setOnCheckedChangeListener(changeListener);
        cbReadingFnf.setOnCheckedChangeListener(changeListener);
        cbAnalyticsFnf.setOnCheckedChangeListener(changeListener);
        cbInterviewFnf.setOnCheckedChangeListener(changeListener);

    }

    //----- Менеджер событий -----//
    @Override
    public void onBackPressed() {
        isOnBackPressed = true;

        // popBackStack after the state is saved throws IllegalStateException, so the pop is
        // deferred by setting isBrokenBackPressed, which onResume checks.
        if (!isStateSaved()) {
            isBrokenBackPressed = false;
            getFragmentManager().popBackStack();
        } else {
            isBrokenBackPressed = true;
        }
    }

    //----- Менеджер состояний -----//
    @Override
    public void selectState(int errorType) {
        // Any code other than NONE_ERROR, such as NO_INTERNET_ERROR or SERVER_ERROR, leads to the
        // error layout.
        if (errorType == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(errorType);
    }

    //Статус: Нормальный
    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).enableElevationAppBar();
        // The close icon is tinted black and shown as the home button, which acts as the way out
        // of this screen.
        Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
        ((MainActivity) activity).setDisplayShowHome(true, drawable);

        // Hides the error overlay only if it is not already gone, so the normal state also clears
        // a previous error.
        if (clErrorScreen.getVisibility() != View.GONE)
            clErrorScreen.setVisibility(View.GONE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        // The toolbar is resized to the normal size taken from resources, undoing any other size
        // set by other screens.
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    //Статус: Ошибка
    @Override
    public void adjustErrorState(int errorType) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).enableElevationAppBar();
        Drawable drawable = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
        ((MainActivity) activity).setDisplayShowHome(true, drawable);
        clErrorScreen.setVisibility(View.VISIBLE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        // View elevation exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen.appbar_elevation));
        }

        TextView textError = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only these two codes set a message; any other error code leaves the text view as it
        // already is.
        if (errorType == Global.NO_INTERNET_ERROR)
            textError.setText(getString(R.string.text_no_internet));
        if (errorType == Global.SERVER_ERROR)
            textError.setText(getString(R.string.text_error_server));

        Button buttonUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the host to update the current fragment, and drops the cached view so the
        // next onCreateView inflates afresh and rebinds, with the state reset to normal.
        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                view = null;
                setTypeError(Global.NONE_ERROR);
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

    @Override
    public void eventViewScreenLogAnalytics() {
    }

    //Сохранить настройки фильтра новостей.
    private void saveNewsFilter() {
        // Builds a new filter from the ticked boxes only, so with nothing ticked an empty filter
        // is saved; note the analytics box maps to the token "business_analytics".
        NewsFilter newsFilter = new NewsFilter();
        if (cbNewsFnf.isChecked()) newsFilter.addFilter("news");
        if (cbStrangeMatchesFnf.isChecked()) newsFilter.addFilter("strange_matches");
        if (cbBusinessFnf.isChecked()) newsFilter.addFilter("business");
        if (cbReadingFnf.isChecked()) newsFilter.addFilter("reading");
        if (cbAnalyticsFnf.isChecked()) newsFilter.addFilter("business_analytics");
        if (cbInterviewFnf.isChecked()) newsFilter.addFilter("interview");

        // The filter is stored in preferences and then confirmed on the global object.
        PreferenceManager.getInstance().saveNewsFilter(newsFilter);
        RBApp.getGlobal().confirmNewsFilterChanged();
        // Stays null when neither display button is checked, and that null is what gets saved.
        String type = null;
        if (rbTypeGridFnf.isChecked()) type = "display_type_grid";
        else if (rbTypeListFnf.isChecked()) type = "display_type_list";
        RBApp.getGlobal().saveDisplayType(type);
    }

    //Загрузка настроек фильтра новостей.
    private void loadNewsFilter() {
        // Boxes are only ever ticked here, never unticked, so a category absent from the filter
        // keeps the checkbox's state from the layout.
        NewsFilter newsFilter = RBApp.getGlobal().getNewsFilter();
        if (newsFilter.containsFilter("news")) cbNewsFnf.setChecked(true);
        if (newsFilter.containsFilter("strange_matches")) cbStrangeMatchesFnf.setChecked(true);
        if (newsFilter.containsFilter("business")) cbBusinessFnf.setChecked(true);
        if (newsFilter.containsFilter("reading")) cbReadingFnf.setChecked(true);
        if (newsFilter.containsFilter("business_analytics")) cbAnalyticsFnf.setChecked(true);
        if (newsFilter.containsFilter("interview")) cbInterviewFnf.setChecked(true);
        String type = RBApp.getGlobal().getDisplayType();
        // A stored value matching neither token leaves both display buttons as the layout defines
        // them.
        if (type.equals("display_type_grid")) rbTypeGridFnf.setChecked(true);
        else if (type.equals("display_type_list")) rbTypeListFnf.setChecked(true);
    }
}
