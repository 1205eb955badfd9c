package ru.syvevo.rbforecasts.activity.auth;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.activity.splash.SplashActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.dialogs.ErrorConnectDialogFragment;
import ru.syvevo.rbforecasts.fragments.WelcomeFragment;
import ru.syvevo.rbforecasts.fragments.authorization.LoginOrRegisterFragment;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Активити авторизации, его представление находится в фрагментах.
 * При успешной авторизации фрагмент вызывает метод startMainActivity
 * этого класса, который запускает основное активити приложения.
 */
public class AuthorizationActivity extends AppCompatActivity {

    /**
     * Intent extra keys read in onCreate. MESSAGE is also the argument key passed to
     * LoginOrRegisterFragment.
     */
    public static String VIA_LOGIN = "678";
    public static String MESSAGE = "677";
    public static final String SOCIAL_NETWORK_TAG = "SocialIntegrationMain.SOCIAL_NETWORK_TAG";

    /**
     * Read from the VIA_LOGIN extra with a default of true. startMainActivity uses it to decide
     * between opening MainActivity in a fresh task and just closing.
     */
    private boolean viaLogin = true;

    private FrameLayout progressBarAA;
    private ProgressDialog pdProgressBarDialog;
    private ConstraintLayout clErrorScreen;
    private AlertDialog adErrorDialog;

    /**
     * True only between onResume and onPause. It picks plain commit, which throws
     * IllegalStateException once state is saved, or commitAllowingStateLoss, whose change may be
     * lost on restore.
     */
    private boolean isVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On re-creation (a non-null savedInstanceState), the activity closes itself and restarts
        // the app from SplashActivity instead of restoring. There is no return here, so the rest
        // of onCreate still runs on this closing instance.
        if (savedInstanceState != null) {
            finish();
            RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
        }

        //включаем поддержку векторных рисунков под старыми версиями Android.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        //сохраняем ссылку на Activity в глобальном объекте приложения
        RBApp.getGlobal().setAuthorizationActivity(this);

        // Устанавливаем разметку из layout
        setContentView(R.layout.activity_authorization);
        // Устанавливаем информацию о приложении для отображения в системе
        RBUtil.setTaskDescriptionInRbTheme(this);

        // Устанавливаем видимость контейнера с отображением ProgressBar
        progressBarAA = findViewById(R.id.progressBarAA);
        progressBarAA.setVisibility(View.GONE);

        // Создаем ProgressDialog с кольцом прогресса
        pdProgressBarDialog = new ProgressDialog(this, R.style.RBProgressDialogTheme);
        pdProgressBarDialog.setMessage(getString(R.string.text_load) + "...");
        pdProgressBarDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can cancel it, but touches outside the dialog cannot.
        pdProgressBarDialog.setCancelable(true);
        pdProgressBarDialog.setCanceledOnTouchOutside(false);
        pdProgressBarDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Every event other than key-down is reported as handled, so only key-down reaches
                // the switch. Back therefore runs onBackPressed once per press. Returning false
                // afterwards lets the dialog process that key-down as well.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        onBackPressed();
                        break;
                }
                return false;
            }
        });

        // Получаем ссылку на error screen
        clErrorScreen = findViewById(R.id.clErrorScreen);
        // The dark background is applied only on Android 5.0 and above. Older versions keep the
        // layout's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clErrorScreen.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.colorRBBlack8));
        }

        // Создаем AlertDialog для вывода ошибок
        adErrorDialog = new AlertDialog.Builder(this, R.style.RBAlertDialogTheme)
                .create();
        // Not cancelable, so it closes only through the close button or hideErrorDialog.
        adErrorDialog.setCancelable(false);
        adErrorDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.text_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        //получаем параметры запуска экрана авторизации
        viaLogin = getIntent().getBooleanExtra(VIA_LOGIN, true);
        String message = getIntent().getStringExtra(MESSAGE);

        //создаем фрагмент LoginOrRegisterFragment и выводим его на экран
        createLoginOrRegisterFragment(message);

        //отключение функции автоматического заполнения полей
        RBUtil.disableAutoFill(getWindow());
    }

    @Override
    public void onBackPressed() {
        OnBackPressedListener onBackPressedListener = null;
        // Back goes to the fragment in the container when it implements OnBackPressedListener.
        // Otherwise the default behaviour applies.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.clFragmentContainerAa);
        if (fragment instanceof OnBackPressedListener) {
            onBackPressedListener = (OnBackPressedListener) fragment;
        }
        if (onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Default back handling that skips the fragment dispatch in onBackPressed. A listener fragment
     * that calls onBackPressed instead would be routed back to itself.
     */
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds an entry to the saved state. onCreate and onRestoreInstanceState treat any saved
        // state as a signal to restart from SplashActivity.
        outState.putInt("save instance state", 1);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-creation is handled the same way as in onCreate: the activity closes and the app
        // restarts instead of using the restored state.
        finish();
        RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Устанавливает фрагмент в контейнер контента
     *
     * @param fragment   фрагмент для отображения
     * @param tag        тэг фрагмента
     * @param backToStack помещать фрагмент в BackStack или нет.
     *                   Если помещать, то на экране отобразится так же кнопка возврата назад
     */
    public void replaceFragment(Fragment fragment, String tag, boolean backToStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The tag lets the fragment be found later with findFragmentByTag.
        ft.replace(R.id.clFragmentContainerAa, fragment, tag);
        if (backToStack)
            ft.addToBackStack(null);

        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Заменяет фрагмент в контейнере контента с разрешением потери состояния
     *
     * @param fragment   фрагмент для отображения
     * @param tag        тэг фрагмента
     * @param backToStack поместить фрагмент в BackStack или нет.
     *                   Если помещать, то на экране отобразится так же кнопка возврата назад
     */
    public void replaceFragmentAllowStateLoss(Fragment fragment, String tag, boolean backToStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.replace(R.id.clFragmentContainerAa, fragment, tag);
        if (backToStack) {
            ft.addToBackStack(null);
        }

        // Always allows state loss, even while resumed, unlike replaceFragment.
        ft.commitAllowingStateLoss();
    }

    /**
     * Выводит на экран ошибку - отсутствие подключения к интернету
     */
    public void showErrorNoInternetScreen() {
        showErrorScreen(getString(R.string.text_no_internet));
    }

    /**
     * Выводит на экран ошибку - отсутствие подключения к серверу
     */
    public void showErrorServerScreen() {
        showErrorScreen(getString(R.string.text_error_server));
    }

    /**
     * Выводит на экран информационное окно об ошибке
     */
    private void showErrorScreen(String textError) {
        clErrorScreen.setVisibility(View.VISIBLE);

        TextView tvError = findViewById(R.id.tvTextErrorCes);
        tvError.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorRBWhite));
        tvError.setText(textError);

        Button bAction = findViewById(R.id.bUpdateCes);
        // The listener is replaced on each call. Detaching and reattaching the current fragment
        // rebuilds its view, and then the error screen is hidden.
        bAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.clFragmentContainerAa);
                FragmentTransaction tr = getSupportFragmentManager().beginTransaction().detach(f).attach(f);

                if (isVisible) {
                    tr.commit();
                } else {
                    tr.commitAllowingStateLoss();
                }

                clErrorScreen.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Скрывает на экране информационное окно об ошибке
     */
    public void hideErrorScreen() {
        if (isShowErrorScreen())
            clErrorScreen.setVisibility(View.GONE);
    }

    public boolean isShowErrorScreen() {
        // Any visibility other than GONE, including INVISIBLE, counts as shown.
        return clErrorScreen.getVisibility() != View.GONE;
    }

    /**
     * Выводит на экран ошибку - отсутствие подключения к интернету
     */
    @SuppressWarnings("unused")
    public void showErrorNoInternetDialog() {
        ErrorConnectDialogFragment ecdf = ErrorConnectDialogFragment.getInstance(getString(R.string.text_no_internet),
                getString(R.string.text_info_no_internet));

        // While resumed, the dialog is shown normally. Otherwise it is added through a transaction
        // that tolerates state loss, because show uses plain commit and would throw after the
        // state is saved.
        if (isVisible)
            ecdf.show(getSupportFragmentManager(), "ErrorNoInternetDialogAA");
        else {
            FragmentManager fmanager = getSupportFragmentManager();
            FragmentTransaction ft = fmanager.beginTransaction();
            ft.add(ecdf, "ErrorNoInternetDialogAA");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Выводит на экран ошибку - отсутствие подключения к серверу
     */
    @SuppressWarnings("unused")
    public void showErrorServerDialog() {
        ErrorConnectDialogFragment ecdf = ErrorConnectDialogFragment.getInstance(getString(R.string.text_error_server),
                null);

        // Same resumed and paused split as showErrorNoInternetDialog.
        if (isVisible)
            ecdf.show(getSupportFragmentManager(), "ErrorServerDialogAA");
        else {
            FragmentManager fmanager = getSupportFragmentManager();
            FragmentTransaction ft = fmanager.beginTransaction();
            ft.add(ecdf, "ErrorServerDialogAA");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Выводит на экран окно об ошибке
     *
     * @param errorMessage сообщение для вывода на экран
     */
    public void showErrorDialog(String errorMessage) {
        // The same dialog instance is reused, and a new message replaces the previous one.
        adErrorDialog.setMessage(errorMessage);
        adErrorDialog.show();
    }

    /**
     * Скрывает на экране окно об ошибке
     */
    public void hideErrorDialog() {
        adErrorDialog.dismiss();
    }

    public boolean isShowErrorDialog() {
        return adErrorDialog.isShowing();
    }

    @SuppressWarnings("unused")
    public void startMainActivity() {
        // When opened from the login flow, MainActivity starts in a new task and CLEAR_TASK
        // removes this activity and everything beneath it, so back cannot return here. Otherwise
        // this screen just closes and control goes back to whatever opened it.
        if (viaLogin) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Метод создает фрагмент LoginOrRegisterFragment и выводит его на экран
     */
    private void createLoginOrRegisterFragment(String message) {
        LoginOrRegisterFragment loginOrRegisterFragment = new LoginOrRegisterFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);

        loginOrRegisterFragment.setArguments(args);
        // Not added to the back stack, so this fragment is the root of the container.
        replaceFragment(loginOrRegisterFragment, "2581", false);
    }

    /**
     * Устанавливает прозрачность Status Bar
     *
     * @param translucent Прозрачен - true не прозрачен - false
     */
    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatusBar(boolean translucent) {

        // Insets are requested again afterwards so that views fitting system windows lay out for
        // the new status bar mode.
        if (translucent) {
            // задаем флаг прозрачности строки состояния
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // сбрасываем флаг прозрачности строки состояния
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //применяем установки
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //на Android 5
            getWindow().getDecorView().requestApplyInsets();
        } else {
            //на Android 4.4 и ниже
            ViewCompat.requestApplyInsets(getWindow().getDecorView());
        }
    }

    /**
     * Устанавливает цвет Status Bar
     *
     * @param colorId Id цвета
     */
    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setColorStatusBar(int colorId) {
        int primaryDarkColor = ContextCompat.getColor(getApplicationContext(), colorId);
        // The translucent flag is cleared first, because while it is set the status bar color
        // below does not show. Below Android 5.0 this clearing is the only effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(primaryDarkColor);
        }
    }

    /**
     * Устанавливает цвет Status Bar и темные иконки в Status Bar на Android 6.0 и выше.
     * На Android 5.0 и 5.1 устанавливает только цвет, на остальных версиях ничего не делает.
     *
     * @param colorDarkIconsId   Id цвета для Android >= 6.0
     * @param colorDefaultIconsId Id цвета для Android == 5.0 и 5.1
     */
    @SuppressWarnings("unused")
    public void setColorStatusBarDarkIcons(int colorDarkIconsId, int colorDefaultIconsId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setColorStatusBar(colorDarkIconsId);
            setDarkIconsStatusBar();
        }else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            //На Android 5.0 и 5.1 темные иконки недоступны, поэтому задаем другой цвет
            setColorStatusBar(colorDefaultIconsId);
            setDefaultIconsStatusBar();
        }
        //На Android 4 ничего не делаем
    }

    /**
     * Делает иконки в StatusBar темными
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setDarkIconsStatusBar() {
        // OR keeps the other system UI flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // получаем текущий флаг видимости
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            // добавляем флаг View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // устанавливаем флаг
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Делает иконки в StatusBar не темными, стандартные для ОС.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setDefaultIconsStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // получаем текущий флаг видимости
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            // переключаем флаг View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            flags ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // устанавливаем флаг
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }


    /**
     * Функция для отображения контейнера с ProgressBar
     *
     * @param show показать контейнер с ProgressBar или нет
     */
    private void showProgressBar(boolean show) {

        if (show) {
            //Показываем сам контейнер с ProgressBar
            progressBarAA.setVisibility(View.VISIBLE);
        } else {
            //Скрываем сам контейнер с ProgressBar
            progressBarAA.setVisibility(View.GONE);
        }
    }

    /**
     * Показывает контейнер c ProgressBar
     */
    public void showProgressBarScreen() {
        showProgressBar(true);
    }

    /**
     * Скрывает контейнер c ProgressBar
     */
    public void hideProgressBarScreen() {
        showProgressBar(false);
    }

    public boolean isShowProgressBar() {
        // isShown is true only when this view and all its ancestors are visible. This differs from
        // the own-visibility check in isShowErrorScreen.
        return progressBarAA.isShown();
    }

    /**
     * Функция для отображения ProgressDialog с кольцом прогресса
     */
    public void showProgressBarDialog() {
        pdProgressBarDialog.show();
    }

    /**
     * Функция для скрытия ProgressDialog с кольцом прогресса
     */
    public void hideProgressBarDialog() {
        pdProgressBarDialog.dismiss();
    }

    public boolean isShowProgressBarDialog() {
        return pdProgressBarDialog.isShowing();
    }

    /**
     * Активити для приветственного экрана
     */
    public static class WelcomeActivity extends AppCompatActivity {

        /**
         * True only between onResume and onPause. replaceFragment uses it to pick commit or
         * commitAllowingStateLoss.
         */
        private boolean isVisible;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // устанавливаем разметку из layout
            setContentView(R.layout.activity_welcome);
            //устанавливаем фрагмент приветствия в контейнер контента
            createWelcomeFragment();
        }

        @Override
        protected void onResume() {
            super.onResume();
            isVisible = true;
        }

        @Override
        protected void onPause() {
            super.onPause();
            isVisible = false;
        }

        /**
         * Устанавливает прозрачность Status Bar
         *
         * @param translucent Прозрачен - true не прозрачен - false
         */
        @SuppressWarnings({"unused", "deprecation"})
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void setTranslucentStatusBar(boolean translucent) {

            // Unlike the outer class's version, insets are not requested again after the flag
            // changes.
            if (translucent) {
                // задаем флаг прозрачности строки состояния
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                // сбрасываем флаг прозрачности строки состояния
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        /**
         * Метод создает фрагмент WelcomeFragment и выводит его на экран
         */
        private void createWelcomeFragment() {
            WelcomeFragment welcomeFragment = new WelcomeFragment();
            Bundle args = new Bundle();
            welcomeFragment.setArguments(args);
            // Not added to the back stack, so the welcome fragment stays the root of the
            // container.
            replaceFragment(welcomeFragment, "5182", false);
        }

        /**
         * Устанавливает фрагмент в контейнер контента
         *
         * @param fragment   фрагмент для отображения
         * @param tag        тэг фрагмента
         * @param backToStack помещать фрагмент в BackStack или нет.
         *                   Если помещать, то на экране отобразится так же кнопка возврата назад
         */
        public void replaceFragment(Fragment fragment, String tag, boolean backToStack) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.clFragmentContainerWa, fragment, tag);
            if (backToStack) {
                ft.addToBackStack(null);
            }

            if (isVisible) {
                ft.commit();
            } else {
                ft.commitAllowingStateLoss();
            }
        }

        /**
         * Запускает основное активити приложения
         */
        @SuppressWarnings("unused")
        public void startMainActivity() {
            // This activity finishes after starting MainActivity, so back from MainActivity does
            // not return to the welcome screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
