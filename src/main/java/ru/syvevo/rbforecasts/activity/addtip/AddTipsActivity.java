/*
 * Hosts the screens for adding and editing tips. The launching Intent picks the first screen:
 * ADD_MODE opens step 1 and EDIT_MODE opens the edit screen with the passed id, title and content.
 * Each create method swaps one fragment into the same container, llFragmentContainerMa, and sets
 * is_back_pressed on it. Fragments call these methods to move forward, handing on the TipData they
 * build. Every create method except createEditTipFragment checks isVisible, which onResume and
 * onPause keep up to date, to choose between commit and commitAllowingStateLoss.
 */
package ru.syvevo.rbforecasts.activity.addtip;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.fragments.addtip.AddEventFragment;
import ru.syvevo.rbforecasts.fragments.addtip.AddTipInfoFragment;
import ru.syvevo.rbforecasts.fragments.addtip.AddTipStep1Fragment;
import ru.syvevo.rbforecasts.fragments.addtip.AddTipStep2Fragment;
import ru.syvevo.rbforecasts.fragments.addtip.AddTipStep3Fragment;
import ru.syvevo.rbforecasts.fragments.addtip.UpdateTipFragment;
import ru.syvevo.rbforecasts.models.data.sent.addtip.TipData;

/**
 * Активити содержит фрагменты для управления добавлением и редактированием прогнозов и событий
 */
public class AddTipsActivity extends MainActivity {

    /**
     * Intent extra key. onCreate compares its value with ADD_MODE or EDIT_MODE to pick the first
     * fragment.
     */
    public static final String MODE = "mode";
    public static final String ADD_MODE = "add_mode";
    public static final String EDIT_MODE = "edit_mode";
    /**
     * TITLE, CONTENT and ID_TIP are read from any Intent, but they are only used when the mode is
     * EDIT_MODE.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String ID_TIP = "id_tip";
    public static final int REQUEST_CODE = 2540;

    /**
     * True between onResume and onPause. While it is false, transactions still run through
     * commitAllowingStateLoss, which avoids an exception after state is saved but may lose the
     * change.
     */
    private boolean isVisible;
    /**
     * Kept across calls, so step 2 reuses one instance. Each call replaces its arguments with the
     * latest TipData.
     */
    private AddTipStep2Fragment addTipStep2Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //устанавливаем false - это не главная MainActivity
        setRealMainActivity(false);
        // setRealMainActivity is called before this, so the flag is already set while the
        // inherited onCreate runs.
        super.onCreate(savedInstanceState);

        String mode = null;
        Integer idTip = null;
        String title = null;
        String content = null;

        Intent intent = getIntent();
        if (intent != null) {
            mode = getIntent().getStringExtra(MODE);
            // A missing extra yields 0, so idTip is never null once an Intent exists. For example,
            // EDIT_MODE without ID_TIP passes 0 to createEditTipFragment.
            idTip = getIntent().getIntExtra(ID_TIP, 0);
            title = getIntent().getStringExtra(TITLE);
            content = getIntent().getStringExtra(CONTENT);
        }

        // A null, empty or unrecognised mode adds no fragment, so the container stays empty.
        if (!TextUtils.isEmpty(mode)) {
            if (mode.equals(ADD_MODE)) {
                createAddTipStep1Fragment();
            } else if (mode.equals(EDIT_MODE)) {
                createEditTipFragment(idTip, title, content);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Устанавливает фрагмент отображающий шаг 1 добавления прогноза в контейнер контента
     */
    public void createAddTipStep1Fragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        AddTipStep1Fragment addTipStep1Fragment = new AddTipStep1Fragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_back_pressed", true);
        addTipStep1Fragment.setArguments(arguments);

        // Step 1 is placed without addToBackStack. It becomes the base that later steps stack on,
        // and back from step 2 returns here.
        ft.replace(R.id.llFragmentContainerMa, addTipStep1Fragment);

        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Устанавливает фрагмент отображающий шаг 2 добавления прогноза в контейнер контента
     *
     * @param addTipData данные для добавления события
     */
    public void createAddTipStep2Fragment(final TipData addTipData) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Created lazily on the first call. Later calls hand the same fragment new arguments
        // before replacing it in again.
        if (addTipStep2Fragment == null) {
            addTipStep2Fragment = new AddTipStep2Fragment();
        }

        Bundle arguments = new Bundle();
        arguments.putBoolean("is_back_pressed", true);
        arguments.putSerializable("add_tip_data_key", addTipData);
        addTipStep2Fragment.setArguments(arguments);

        ft.replace(R.id.llFragmentContainerMa, addTipStep2Fragment);
        // Pushed onto the back stack, so back pops this transaction and brings the previous
        // fragment back.
        ft.addToBackStack(null);

        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Устанавливает фрагмент отображающий шаг 3 добавления прогноза в контейнер контента
     *
     * @param addTipData данные для добавления события
     */
    public void createAddTipStep3Fragment(final TipData addTipData) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // A new instance is made on every call, unlike step 2. Arguments are set only on this
        // fresh fragment.
        AddTipStep3Fragment addTipStep3Fragment = new AddTipStep3Fragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_back_pressed", true);
        arguments.putSerializable("add_tip_data_key", addTipData);
        addTipStep3Fragment.setArguments(arguments);

        ft.replace(R.id.llFragmentContainerMa, addTipStep3Fragment);
        ft.addToBackStack(null);

        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Устанавливает фрагмент отображающий информацию для добавления события в контейнер контента
     */
    public void createAddTipInfoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        AddTipInfoFragment fragment = new AddTipInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_back_pressed", true);
        fragment.setArguments(arguments);

        ft.replace(R.id.llFragmentContainerMa, fragment);
        ft.addToBackStack(null);

        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Устанавливает фрагмент результатов для добавления события в контейнер контента
     *
     * @param indexEvent   индекс в списке добавляемых событий
     * @param title        заголовок события
     * @param resultText   отображаемый текст найденного события
     * @param resultDate   дата начала события
     * @param resultTime   время начала события
     * @param resultBet    ставка для события
     * @param resultFactor коэфициент для события
     * @param backStack    поместить транзакцию в стек
     * @param targetFragment исходный фрагмент, с которого был произведен переход
     */
    public void createAddEventFragment(int indexEvent,
                                       String title, String resultText,
                                       String resultDate, String resultTime,
                                       String resultBet, String resultFactor,
                                       boolean backStack, Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        AddEventFragment addEventFragment = new AddEventFragment();
        // With a null targetFragment no target is set. Otherwise the caller is linked with
        // AddEventFragment.REQUEST_CODE so the new fragment can address a result to it.
        if (targetFragment != null) {
            addEventFragment.setTargetFragment(targetFragment, AddEventFragment.REQUEST_CODE);
        }

        Bundle arguments = new Bundle();
        // indexEvent and title are stored under numeric-string keys, and the other values under
        // named keys. Any reader of these arguments must use the same keys.
        arguments.putInt("79171302", indexEvent);
        arguments.putString("79171305", title);
        arguments.putString("result_text", resultText);
        arguments.putString("result_date", resultDate);
        arguments.putString("result_time", resultTime);
        arguments.putString("result_bet", resultBet);
        arguments.putString("result_factor", resultFactor);
        arguments.putBoolean("is_back_pressed", true);
        addEventFragment.setArguments(arguments);

        ft.replace(R.id.llFragmentContainerMa, addEventFragment);
        // When backStack is false, back cannot undo this replace. The previous fragment is simply
        // discarded.
        if (backStack) {
            ft.addToBackStack(null);
        }

        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Устанавливает фрагмент для редактирования прогноза в контейнер контента
     *
     * @param idTip   идентификатор прогноза
     * @param title   заголовок события
     * @param content содержание события
     */
    public void createEditTipFragment(Integer idTip, String title, String content) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Arguments here are built by UpdateTipFragment.newInstance, not through a Bundle
        // assembled in this class.
        UpdateTipFragment updateTipFragment = UpdateTipFragment.newInstance(idTip, title, content);
        ft.replace(R.id.llFragmentContainerMa, updateTipFragment);
        // Unlike step 1, this screen goes onto the back stack even when onCreate opens it first in
        // EDIT_MODE.
        ft.addToBackStack(null);
        if (isVisible()) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }


}
