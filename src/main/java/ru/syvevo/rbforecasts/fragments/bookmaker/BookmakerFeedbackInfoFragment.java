/*
 * Shows a list of bookmaker feedback ratings inside either MainActivity or BookmakersActivity.
 * Every host-specific call checks for MainActivity and otherwise casts to BookmakersActivity. The
 * inflated view is cached, so when the fragment returns from the back stack the list is not
 * rebuilt; isViewCreated tells onViewCreated whether setup is needed. Each onStart styles the
 * toolbar for the normal or error state according to typeError. The error screen's update button
 * drops the cached view and the error, then asks the host to reload the fragment.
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

import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.bookmaker.BookmakersActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.FeedbacksRateAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getbookmakersposts.BookmakerFeedRate;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakerFeedbackInfoFragment extends Fragment implements
        OnBackPressedListener, RBFragmentStylize {
    private Context context;
    private AppCompatActivity activity;

    /**
     * Cached root view, returned again by onCreateView while it is non-null; the update button
     * sets it to null to force a fresh inflate.
     */
    private View view;
    /**
     * True only during the view pass that actually inflated, so setup in onViewCreated runs once
     * for each new view.
     */
    private boolean isViewCreated;
    private boolean isUpdate;
    /**
     * Read from the "is_back_pressed" argument. When true, the toolbar shows a black-tinted clear
     * icon as home, and onStop hides it again.
     */
    private boolean isBackPressed;

    private String titleToolbar;

    /**
     * Handed to the adapter only in onViewCreated, so setRateList must be called before the view
     * is first built to have an effect.
     */
    private List<BookmakerFeedRate> rateList;

    private RecyclerView rvRatesBfif;
    private FeedbacksRateAdapter rateAdapter;

    private ConstraintLayout clErrorScreen;

    // Тип полученной ошибки в результате запроса
    private int typeError = Global.NONE_ERROR;

    public void setRateList(List<BookmakerFeedRate> rateList) {
        this.rateList = rateList;
    }


    // LifeCycle Fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // Cast without a check, so the host must be an AppCompatActivity; later code further
        // splits MainActivity from BookmakersActivity.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Логическое разделение какие данные передаем.
        if (!getArguments().isEmpty()) {
            // Заголовок для тулбара
            Bundle data = getArguments();
            RBApp.getGlobal();
            titleToolbar = data.getString("title_tip");

            // Признак: требуется ли возврат к прошлому экрану
            Bundle isBackPressed = getArguments();
            RBApp.getGlobal();
            this.isBackPressed = isBackPressed.getBoolean("is_back_pressed");
        }

        // Marked for update on every creation.
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The second time the fragment is shown (for example after a back-stack pop), the same
        // view object is returned, so its list and scroll state are kept.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bookmaker_feedback_info, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Если родительская вьюшка(view) та же, то ничего не изменяем
        if (!isViewCreated) {
            return;
        }

        // Показываем прогресс бар
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).showProgressBarScreen();
        }


        rvRatesBfif = view.findViewById(R.id.rvRatesBfif);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);


        // Инициализируем список рейтингов
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // A vertical list laid out with the activity as context.
        rvRatesBfif.setLayoutManager(layoutManager);
        rateAdapter = new FeedbacksRateAdapter(context);
        rateAdapter.setRateList(rateList);
        // The adapter gets the list as it is at this moment.
        rvRatesBfif.setAdapter(rateAdapter);

        // Скрываем прогресс бар, т.к. все загрузили, что нам требовалось
        hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on each start, so the toolbar look is restored when this screen comes back to the
        // front after another one styled it.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removes the home icon only in the case where adjustNormalState or adjustErrorState added
        // it.
        if (isBackPressed) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setDisplayShowHome(false);
            } else {
                ((BookmakersActivity) activity).setDisplayShowHome(false);
            }
        }

        // Ensures no overlay stays visible after the fragment stops.
        hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        // LogAnalytics: START_SCREEN
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onBackPressed() {
        // Pops the top back-stack entry, which returns to the previous screen.
        getFragmentManager().popBackStack();
    }

    /**
     * Same dispatch rule as elsewhere: MainActivity if it is one, otherwise BookmakersActivity.
     */
    private void hideProgressBarScreen() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideProgressBarScreen();
        } else {
            ((BookmakersActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void selectState(int typeOfError) {
        // Any value other than NONE_ERROR, known or not, goes to the error state.
        if (typeOfError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeOfError);
        }
    }

    @Override
    public void adjustNormalState() {
        // Both branches apply the same status bar, drawer lock, app bar and toolbar settings, and
        // restore the fixed rating title and an empty subtitle.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((MainActivity) activity).setDrawerLock(true);
            ((MainActivity) activity).showActionBar(true);
            ((MainActivity) activity).enableElevationAppBar();
            ((MainActivity) activity).disableScrollToolbar();
            // Вернуть оригинальный title после ошибки, или другого изменения
            ((MainActivity) activity).setTitle(getString(R.string.text_title_mid_rate));
            ((MainActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                // The clear icon is tinted black to match the white toolbar background set just
                // below.
                Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
                ((MainActivity) activity).setDisplayShowHome(true, upArrow);
            }
            Toolbar toolbar = ((MainActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        } else {
            ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((BookmakersActivity) activity).setDrawerLock(true);
            ((BookmakersActivity) activity).showActionBar(true);
            ((BookmakersActivity) activity).enableElevationAppBar();
            ((BookmakersActivity) activity).disableScrollToolbar();
            // Вернуть оригинальный title после ошибки, или другого изменения
            ((BookmakersActivity) activity).setTitle(getString(R.string.text_title_mid_rate));
            ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
                ((BookmakersActivity) activity).setDisplayShowHome(true, upArrow);
            }
            Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        }

        // The error screen is hidden only if it is not already gone.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public void adjustErrorState(int typeOfError) {
        // Applies the same toolbar setup as the normal state and also wires the update button for
        // the current host type.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((MainActivity) activity).setDrawerLock(true);
            ((MainActivity) activity).showActionBar(true);
            ((MainActivity) activity).enableElevationAppBar();
            ((MainActivity) activity).disableScrollToolbar();
            // Вернуть оригинальный title после ошибки, или другого изменения
            ((MainActivity) activity).setTitle(getString(R.string.text_title_mid_rate));
            ((MainActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
                ((MainActivity) activity).setDisplayShowHome(true, upArrow);
            }
            // Слушатель на кнопку "Обновить"
            Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
            // Host reloads the fragment; clearing view makes the next onCreateView inflate anew,
            // and resetting the error makes onStart choose the normal state.
            bUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) activity).updateCurrentFragment();
                    isUpdate = true;
                    BookmakerFeedbackInfoFragment.this.view = null;
                    // Обнуляем ошибку
                    setTypeError(Global.NONE_ERROR);
                }
            });
            Toolbar toolbar = ((MainActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        } else {
            ((BookmakersActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((BookmakersActivity) activity).setCoordinatorFitsSystemWindows(true);
            ((BookmakersActivity) activity).setDrawerLock(true);
            ((BookmakersActivity) activity).showActionBar(true);
            ((BookmakersActivity) activity).enableElevationAppBar();
            ((BookmakersActivity) activity).disableScrollToolbar();
            // Вернуть оригинальный title после ошибки, или другого изменения
            ((BookmakersActivity) activity).setTitle(getString(R.string.text_title_mid_rate));
            ((BookmakersActivity) activity).getToolbar().setSubtitle(null);
            if (isBackPressed) {
                Drawable upArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
                ((BookmakersActivity) activity).setDisplayShowHome(true, upArrow);
            }
            // Слушатель на кнопку "Обновить"
            Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
            bUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BookmakersActivity) activity).updateCurrentFragment();
                    isUpdate = true;
                    BookmakerFeedbackInfoFragment.this.view = null;
                    // Обнуляем ошибку
                    setTypeError(Global.NONE_ERROR);
                }
            });
            Toolbar toolbar = ((BookmakersActivity) activity).getToolbar();
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
            toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
            RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        }

        // NO_INTERNET_ERROR and SERVER_ERROR each set their own text; any other error value keeps
        // whatever text the layout already holds.
        clErrorScreen.setVisibility(View.VISIBLE);
        TextView tvTextError = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // 1 - нет интернета, 2 - ошибка сервера
        if (typeOfError == Global.NO_INTERNET_ERROR) {
            tvTextError.setText(getString(R.string.text_no_internet));
        }
        if (typeOfError == Global.SERVER_ERROR) {
            tvTextError.setText(getString(R.string.text_error_server));
        }
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }

    @Override
    public int getTypeError() {
        // Read by onStart to choose between the normal and error state.
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        // Takes effect on the next onStart.
        this.typeError = typeError;
    }
}
