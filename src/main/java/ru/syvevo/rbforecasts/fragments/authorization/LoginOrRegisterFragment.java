/*
 * Runs the sign-in screen inside AuthorizationActivity: it takes a username and password, offers a
 * password-reset dialog, and launches OAuthSocialActivity for three social providers. Password
 * sign-in chains two Retrofit calls, authenticateBasic and then getCurrentUserInfo. Each result is
 * stored in the Global singleton, and the token is saved to preferences before the host starts the
 * main activity. Social sign-in begins in onActivityResult: the returned JSON is mapped into a
 * SocialRegistrationData, authenticateSocial is tried, and on a non-success reply the account is
 * registered and authentication is tried again. Every callback checks isAdded() before touching
 * views, and progress and most error UI go through casts of the activity field, so the fragment
 * depends on being attached to an AuthorizationActivity.
 */
package ru.syvevo.rbforecasts.fragments.authorization;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.activity.social.OAuthSocialActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.sent.registration.SocialRegistrationData;
import ru.syvevo.rbforecasts.models.data.social.fb.FacebookOAuthData;
import ru.syvevo.rbforecasts.models.data.social.tw.TwitterOAuthData;
import ru.syvevo.rbforecasts.models.data.social.vk.VkontakteOAuthData;
import ru.syvevo.rbforecasts.models.requests.authenticate.AuthenticateModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.registeruser.RegisteredUserModel;
import ru.syvevo.rbforecasts.models.requests.requestpasswordreset.RequestPasswordResetModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Its onBackPressed runs from the host as an OnBackPressedListener, from the ibBack button, and
 * from the reset dialog's key listener, so all three paths share one set of rules about what back
 * closes.
 */
public class LoginOrRegisterFragment extends Fragment implements OnBackPressedListener {

    public static final String TAG = "2581";

    /**
     * Set in onAttach to the attaching context, or to the application context from RBApp when none
     * is passed. Here it is used only to resolve the snackbar colour.
     */
    private Context context;
    /**
     * Assigned only when the attaching context is an AuthorizationActivity. Otherwise it stays
     * null, and every cast and dialog builder below needs it, so this fragment must be hosted by
     * that activity.
     */
    private AppCompatActivity activity;
    /**
     * Marks that a back press is being handled. onBackPressed sets it and clears it again on the
     * branches that only close dialogs. It stays true only after control goes to the activity's
     * superOnBackPressed, and requestPasswordResetTask refuses to start a request while it is
     * true.
     */
    private boolean isOnBackPressed;

    /**
     * The last social profile parsed in onActivityResult; this field, not the callback's
     * parameter, is what SocialEmailFragment receives when registration fails on the email.
     */
    private SocialRegistrationData registrationData;

    private ConstraintLayout clRoot;

    private ImageButton ibBack;

    private TextInputLayout tilUsername, tilPassword;
    private TextInputEditText tietUsername, tietPassword;

    private Button bForgotPass;

    private TextView tvMessage;

    private Button bInput;

    private TextView tvRegistration;

    private ImageButton ibFacebook, ibTwitter, ibVk;

    /**
     * Rebuilt on every click of the forgot-password button; onBackPressed and the reset callbacks
     * close whichever instance was created last.
     */
    private AlertDialog adForgotPassword;

    /**
     * These views belong to the forgot-password dialog's layout and are rebound each time
     * createForgotPasswordDialog runs, so they always point at the newest dialog.
     */
    private ConstraintLayout clContent;

    private TextInputLayout tilEmail;
    private TextInputEditText tietEmail;

    /**
     * The running password-reset request, kept so onBackPressed can cancel it while the progress
     * dialog is shown; replaced on each reset attempt.
     */
    private Call resetPassCall;

    private Call authBasicCall;

    private SharedPreferences sharedPreferences;

    /**
     * Keeps a usable context even when the argument is null, but sets activity only for the one
     * expected host type.
     */
    @Override
    public void onAttach(Context activityContext) {
        super.onAttach(activityContext);

        if (activityContext != null) {
            context = activityContext;
        } else {
            context = RBApp.getRBAppContext();
        }

        if (activityContext instanceof AuthorizationActivity) {
            activity = (AppCompatActivity) activityContext;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Загружаем разметку для данного фрагмента из файла разметки
        View fragmentView = inflater.inflate(R.layout.fragment_login_or_register, container, false);

        // Reset on every view creation, so a fragment coming back from the back stack can send
        // reset requests again after an earlier back press left the flag set.
        isOnBackPressed = false;

        return fragmentView;
    }

    /**
     * Binds the views and wires every listener; the later methods depend on the fields assigned
     * here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clRoot = view.findViewById(R.id.clRoot);

        ibBack = view.findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tilUsername = view.findViewById(R.id.tilUsername);
        tilPassword = view.findViewById(R.id.tilPassword);
        tietUsername = view.findViewById(R.id.tietUsername);
        tietPassword = view.findViewById(R.id.tietPassword);

        // Editing either field clears its inline error, so an error from the last sign-in attempt
        // goes away as soon as the user changes that field.
        tietUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilUsername.setError("");
                tilUsername.setErrorEnabled(false);
            }
        });

        tietPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilPassword.setError("");
                tilPassword.setErrorEnabled(false);
            }
        });

        bForgotPass = view.findViewById(R.id.bForgotPass);
        // A new dialog is built per click rather than reused, which also rebinds tilEmail and
        // tietEmail to the new dialog's views.
        bForgotPass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                adForgotPassword = createForgotPasswordDialog();
                adForgotPassword.show();
            }
        });

        tvMessage = view.findViewById(R.id.tvMessage);
        // An optional message passed by the host under AuthorizationActivity.MESSAGE; a null or
        // empty value leaves the layout's own text in place.
        if (getArguments() != null) {
            String message = getArguments().getString(AuthorizationActivity.MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
        }

        bInput = view.findViewById(R.id.bInput);
        // Starts the password sign-in chain. The progress screen shown there stays up until the
        // chain ends in the main activity or in an error.
        bInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                RBUtil.hideKeyboardFrom(view);
                createAuthenticateBasicTask();
            }
        });

        tvRegistration = view.findViewById(R.id.tvRegistration);
        // Navigation is left to the host, which swaps this fragment for the first registration
        // step.
        tvRegistration.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Создаем фрагмент RegistrationStep1Fragment()
                RegistrationStep1Fragment registrationStep1Fragment = new RegistrationStep1Fragment();

                // Отображаем новый фрагмент
                ((AuthorizationActivity) activity).replaceFragment(registrationStep1Fragment, null, true);
            }
        });

        // Each social button reads that provider's client id and secret from string resources and
        // passes a type key that startOAuthSocialActivity turns into a request code; the login
        // result comes back in onActivityResult.
        ibFacebook = view.findViewById(R.id.ibFacebook);
        ibFacebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String clientId = getString(R.string.facebook_client_id);
                String clientSecret = getString(R.string.facebook_secret_id);
                startOAuthSocialActivity("type_fb", clientId, clientSecret);
            }
        });

        ibTwitter = view.findViewById(R.id.ibTwitter);
        ibTwitter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String clientId = getString(R.string.twitter_client_id);
                String clientSecret = getString(R.string.twitter_secret_id);
                startOAuthSocialActivity("type_tw", clientId, clientSecret);
            }
        });

        ibVk = view.findViewById(R.id.ibVk);
        ibVk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String clientId = getString(R.string.vk_client_id);
                String clientSecret = getString(R.string.vk_secret_id);
                startOAuthSocialActivity("type_vk", clientId, clientSecret);
            }
        });
    }

    /**
     * Decides what back closes, in priority order: first a running reset request together with its
     * progress dialog and the reset dialog, then an open reset dialog alone, and only then the
     * screen itself through the host.
     */
    @Override
    public void onBackPressed() {
        isOnBackPressed = true;

        // Если отображается ProgressBarDialog
        if (((AuthorizationActivity) activity).isShowProgressBarDialog()) {
            // Если запрос не пустой и НЕ отменен
            if (resetPassCall != null && !resetPassCall.isCanceled()) {
                // Cancelling makes Retrofit call onFailure with isCanceled() true, which the reset
                // callback treats as a quiet close rather than a network error.
                resetPassCall.cancel();
                // Cleared so a later back press does not try to cancel the same call again.
                resetPassCall = null;
            }
            // Прячем ProgressBarDialog
            ((AuthorizationActivity) activity).hideProgressBarDialog();

            // Если диалоговое окно запроса забытого пароля не пустое и что оно отображается
            if (adForgotPassword != null && adForgotPassword.isShowing()) {
                adForgotPassword.cancel();
            }

            // Only dialogs were closed, so the flag is cleared and a new reset request can be sent
            // later.
            isOnBackPressed = false;
        } else {
            // Если диалоговое окно запроса забытого пароля не пустое и что оно отображается
            if (adForgotPassword != null && adForgotPassword.isShowing()) {
                adForgotPassword.cancel();

                isOnBackPressed = false;
            } else {
                // Вызываем реализацию метода у AuthorizationActivity для возврата на предыдущую Activity
                ((AuthorizationActivity) activity).superOnBackPressed();

                getFragmentManager();
            }
        }
    }

    /**
     * Once stopped and no longer visible, the host's full-screen progress and error views are
     * cleared so they do not remain over the next content.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (!isVisible()) {
            ((AuthorizationActivity) activity).hideProgressBarScreen();
            ((AuthorizationActivity) activity).hideErrorScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Confirmation after a successful reset request. It is anchored to clRoot because the reset
     * dialog has already been dismissed by then.
     */
    private void showSnackBarSuccessResetPassword() {
        Snackbar snackbar = Snackbar.make(clRoot, getString(R.string.name_success_reset_password), Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));

        snackbar.show();
    }

    /**
     * Builds, but does not show, the reset dialog. It inflates dialog_forgot_password, binds its
     * email field and buttons into fields, and sends the request through resetPasswordTask when OK
     * is pressed.
     */
    private AlertDialog createForgotPasswordDialog() {
        // Создаем Builder
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);

        // Получаем View
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_forgot_password, null);

        // Устанавливаем для alertDialog view
        adb.setView(view);

        // Routes the back key through the fragment's onBackPressed, so a reset in progress is
        // cancelled along with the dialog.
        adb.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Если событие НЕ нажатие
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    // Returning true for key-up and other non-down events marks them as handled,
                    // so the dialog's own back handling on key-up does not also run after
                    // onBackPressed.
                    return true;
                }

                switch (keyCode) {
                    // Если была нажата кнопка назад
                    case KeyEvent.KEYCODE_BACK: {
                        onBackPressed();
                        break;
                    }
                }

                // For down events the listener returns false, leaving them to the dialog's default
                // processing.
                return false;
            }
        });

        // Создаем alertDialog
        final AlertDialog alertDialog = adb.create();

        Button bOk = view.findViewById(R.id.bOk);
        Button bCancel = view.findViewById(R.id.bCancel);

        // Kept as fields so the reset callbacks can reach the email views after this method
        // returns.
        clContent = view.findViewById(R.id.clContent);

        tilEmail = view.findViewById(R.id.tilEmail);
        tietEmail = view.findViewById(R.id.tietEmail);

        // Typing clears the email error left by a previous reset attempt.
        tietEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideErrorForgotEmail();
            }
        });

        bOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                RBUtil.hideKeyboardFrom(view);
                resetPasswordTask();
            }
        });

        // Cancel only dismisses the dialog; a request that is already running is not cancelled
        // here.
        bCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                RBUtil.hideKeyboardFrom(view);
                alertDialog.dismiss();
            }
        });

        // Touching outside does not close the dialog, so it ends only through its buttons or the
        // back key.
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    private void showErrorForgotEmail(String message) {
        tilEmail.setError(message);
        tilEmail.setErrorEnabled(true);
    }

    /**
     * Clears the email error; runs on every edit of the email field.
     */
    private void hideErrorForgotEmail() {
        tilEmail.setError("");
        tilEmail.setErrorEnabled(false);
    }

    /**
     * Step one of password sign-in. It shows the progress screen and sends the entered text
     * without local checks. It then either moves on to createCurrentUserInfoModelTask or maps the
     * server's error code onto the fields. Empty input reaches the server, whose empty_username
     * and empty_password codes produce the matching field errors.
     */
    private void createAuthenticateBasicTask() {

        ((AuthorizationActivity) activity).showProgressBarScreen();

        String username = tietUsername.getText().toString();
        String password = tietPassword.getText().toString();

        // Errors from the previous attempt are cleared before sending, because the callback sets
        // only the errors that belong to this reply.
        tilUsername.setError("");
        tilUsername.setErrorEnabled(false);
        tilPassword.setError("");
        tilPassword.setErrorEnabled(false);

        RBApp.getGlobal();
        authBasicCall = Global.getApi().authenticateBasic(username, password);
        authBasicCall.enqueue(new Callback<AuthenticateModel>() {

            @Override
            public void onResponse(Call<AuthenticateModel> call, Response<AuthenticateModel> response) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // Success needs both a 2xx status and a body; a 2xx reply with no body goes to
                    // the error branch.
                    if (response.isSuccessful() && response.body() != null) {
                        AuthenticateModel authenticateModel = response.body();

                        // The token must be stored first, because the next request reads it back
                        // from Global.
                        RBApp.getGlobal().setAuthenticateModel(authenticateModel);

                        // The progress screen stays up here; it is hidden only if the next step
                        // fails.
                        createCurrentUserInfoModelTask();
                    } else {
                        // When no error body can be parsed, the code becomes no_code, which
                        // matches no case and ends in the generic server error dialog. For
                        // example, a reply with code [jwt_auth] incorrect_password puts an error
                        // on the password field only and leaves the username field clear.
                        JsonObject responseErrorBody = RequestManager.getResponseErrorBody(response);
                        String code;
                        if (responseErrorBody != null) {
                            code = responseErrorBody.get("code").getAsString();
                        } else {
                            code = "no_code";
                        }

                        if (code.equals("[jwt_auth] invalid_email")) {
                            tilUsername.setError(getString(R.string.error_login_invalid_email));
                            tilUsername.setErrorEnabled(true);
                        } else if (code.equals("[jwt_auth] invalid_username")) {
                            tilUsername.setError(getString(R.string.error_login_invalid_username));
                            tilUsername.setErrorEnabled(true);
                        } else if (code.equals("[jwt_auth] empty_username")) {
                            tilUsername.setError(getString(R.string.error_login_empty_username));
                            tilUsername.setErrorEnabled(true);
                        } else if (code.equals("[jwt_auth] incorrect_password")) {
                            tilPassword.setError(getString(R.string.error_login_incorrect_password));
                            tilPassword.setErrorEnabled(true);
                        } else if (code.equals("[jwt_auth] empty_password")) {
                            tilPassword.setError(getString(R.string.error_login_empty_password));
                            tilPassword.setErrorEnabled(true);
                        } else if (code.equals("[jwt_auth] login_limit_exceeded")) {
                            ((AuthorizationActivity) activity).showErrorDialog(getString(R.string.error_login_limit_exceeded));
                        } else {
                            // Отображаем ошибку сервера с помощью ErrorServerDialog
                            ((AuthorizationActivity) activity).showErrorServerDialog();
                        }

                        ((AuthorizationActivity) activity).hideProgressBarScreen();
                    }
                }
            }

            // A transport failure shows the no-internet dialog and hides the progress screen.
            @Override
            public void onFailure(Call<AuthenticateModel> call, Throwable t) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // Отображаем нет соединения с интернетом с помощью NoInternetDialog
                    ((AuthorizationActivity) activity).showErrorNoInternetDialog();
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Step two of password sign-in. With the stored token it fetches the user profile. On success
     * it stores the profile, saves the token to preferences, flags new user info, deletes the old
     * RBFilter and opens the main activity.
     */
    private void createCurrentUserInfoModelTask() {
        // Reading the token here needs an AuthenticateModel already stored in Global, so this must
        // run only after a successful authentication.
        String bearerToken = RequestManager.getBearerToken(RBApp.getGlobal().getAuthenticateModel().getToken());

        RBApp.getGlobal();
        Global.getApi().getCurrentUserInfo(bearerToken).enqueue(new Callback<CurrentUserInfoModel>() {

            @Override
            public void onResponse(Call<CurrentUserInfoModel> call, Response<CurrentUserInfoModel> response) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        CurrentUserInfoModel currentUserInfoModel = response.body();

                        RBApp.getGlobal().setCurrentUserInfoModel(currentUserInfoModel);

                        // In this flow the token is saved only after the profile has loaded, so a
                        // failure in step two leaves no saved token.
                        PreferenceManager.getInstance().setUserToken(RBApp.getGlobal().getAuthenticateModel().getToken());

                        RBApp.getGlobal().yesNewCurrentUserInfo();
                        // Удаляем старый RBFilter
                        RBApp.getGlobal().deleteRBFilter();

                        // Переходим на MainActivity
                        startMainActivivty();
                    } else {
                        // Отображаем ошибку сервера с помощью ErrorServerScreen
                        ((AuthorizationActivity) activity).showErrorServerScreen();
                        // Скрываем рабочий процесс с помощью ProgressBarScreen
                        ((AuthorizationActivity) activity).hideProgressBarScreen();
                    }
                }
            }

            // A network failure here uses the full-screen error variant, unlike the dialog used in
            // step one.
            @Override
            public void onFailure(Call<CurrentUserInfoModel> call, Throwable t) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // Отображаем нет соединения с интернетом с помощью ErrorNoInternetScreen
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                    // Скрываем рабочий процесс с помощью ProgressBarScreen
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }

    /**
     * Shows the progress dialog before delegating; the entered email is sent without local checks.
     */
    private void resetPasswordTask() {
        ((AuthorizationActivity) activity).showProgressBarDialog();

        String email = tietEmail.getText().toString();

        requestPasswordResetTask(resetPassCall, email);
    }

    /**
     * Clears the old email error, then sends requestPasswordReset unless a back press has left
     * isOnBackPressed set. The new call goes into resetPassCall so onBackPressed can cancel it.
     */
    private void requestPasswordResetTask(Call call, String email) {
        tilEmail.setError("");
        tilEmail.setErrorEnabled(false);

        // Если фрагмент остановили
        if (isOnBackPressed) return;

        RBApp.getGlobal();
        resetPassCall = Global.getApi().requestPasswordReset(email);
        resetPassCall.enqueue(new Callback<RequestPasswordResetModel>() {

            @Override
            public void onResponse(Call<RequestPasswordResetModel> call, Response<RequestPasswordResetModel> response) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // On success the dialog closes and the snackbar confirms. On an error reply,
                    // codes rest_invalid_param and summary become inline errors under the email
                    // field, and any other code, including no_code, shows the server error dialog;
                    // the progress dialog is hidden in every case.
                    if (response.isSuccessful() && response.body() != null) {
                        // Закрываем диалоговое окно для ввода Email
                        adForgotPassword.dismiss();
                        showSnackBarSuccessResetPassword();
                    } else {
                        JsonObject responseErrorBody = RequestManager.getResponseErrorBody(response);
                        String code;
                        if (responseErrorBody != null) {
                            code = responseErrorBody.get("code").getAsString();
                        } else {
                            code = "no_code";
                        }

                        if (code.equals("rest_invalid_param")) {
                            tilEmail.setError(getString(R.string.error_reset_pass_rest_invalid_param));
                            tilEmail.setErrorEnabled(true);
                        } else if (code.equals("summary")) {
                            tilEmail.setError(getString(R.string.error_reset_pass_summary));
                            tilEmail.setErrorEnabled(true);
                        } else {
                            // Отображаем ошибку сервера с помощью ErrorServerDialog
                            ((AuthorizationActivity) activity).showErrorServerDialog();
                        }
                    }

                    ((AuthorizationActivity) activity).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call<RequestPasswordResetModel> call, Throwable t) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // A cancelled call can only come from onBackPressed, so it closes quietly
                    // instead of reporting a network problem.
                    if (call.isCanceled()) {
                        ((AuthorizationActivity) activity).hideProgressBarDialog();

                        // Закрываем диалоговое окно для ввода Email
                        adForgotPassword.cancel();
                    } else {
                        // Отображаем нет соединения с интернетом с помощью NoInternetDialog
                        ((AuthorizationActivity) activity).showErrorNoInternetDialog();
                        ((AuthorizationActivity) activity).hideProgressBarDialog();
                    }
                }
            }
        });
    }

    /**
     * Entry point of social sign-in, reached after onActivityResult has shown the progress screen;
     * authentication is always tried before registration.
     */
    private void socialRegisterUserTask(final SocialRegistrationData socialRegistrationData) {

        createSocialAuthenticateTask(socialRegistrationData);
    }

    private void createSocialAuthenticateTask(final SocialRegistrationData socialRegistrationData) {

        // The server is asked for the account by a key that RBUtil derives from the provider
        // identifier, not by the raw identifier.
        String uid = RBUtil.makeKeyForUid(socialRegistrationData.getIdentifier());

        // Any unsuccessful reply, whatever its status or code, is treated as a missing account and
        // leads to registration. A successful registration calls this method again, so a new
        // account is authenticated on a second pass.
        Global.getApi().authenticateSocial(uid).enqueue(new Callback<AuthenticateModel>() {

            @Override
            public void onResponse(Call<AuthenticateModel> call, Response<AuthenticateModel> response) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        AuthenticateModel authenticateModel = response.body();

                        // Stored through Global.getInstance(); createCurrentUserInfoTask reads the
                        // token back from the same place.
                        Global.getInstance().setAuthenticateModel(authenticateModel);


                        createCurrentUserInfoTask();
                    } else {
                        // Переходим к регистрации нового аккаунта
                        createSocialRegisteredUserTask(socialRegistrationData);
                    }
                }
            }

            // Only a transport failure hides the progress screen here; the other paths leave it up
            // for the next request.
            @Override
            public void onFailure(Call<AuthenticateModel> call, Throwable t) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // Скрываем рабочий процесс с помощью ProgressBarScreen
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                    // Отображаем нет соединения с интернетом с помощью ErrorNoInternetScreen
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }
            }
        });
    }

    /**
     * Registers the social account with a fixed bearer token from string resources instead of a
     * user token. It sends every SocialRegistrationData field, and many of them are null for a
     * given provider.
     */
    private void createSocialRegisteredUserTask(final SocialRegistrationData socialRegistrationData) {
        String token = RBApp.getRBAppContext().getString(R.string.token_for_register_user);
        String bearerToken = "Bearer ".concat(token);
        Call<RegisteredUserModel> call = Global.getApi().registerUserSocial(bearerToken, socialRegistrationData.getProvider(), socialRegistrationData.getIdentifier(),
                socialRegistrationData.getEmail(), socialRegistrationData.getUsername(),
                socialRegistrationData.getProfileURL(), socialRegistrationData.getWebSiteURL(),
                socialRegistrationData.getPhotoURL(), socialRegistrationData.getDisplayName(),
                socialRegistrationData.getDescription(), socialRegistrationData.getFirstName(),
                socialRegistrationData.getLastName(), socialRegistrationData.getGender(),
                socialRegistrationData.getLanguage(), socialRegistrationData.getAge(),
                socialRegistrationData.getBirthDay(), socialRegistrationData.getBirthMonth(),
                socialRegistrationData.getBirthYear(), socialRegistrationData.getEmailVerified(),
                socialRegistrationData.getPhone(), socialRegistrationData.getAddress(),
                socialRegistrationData.getCountry(), socialRegistrationData.getRegion(),
                socialRegistrationData.getCity(), socialRegistrationData.getZip());

        call.enqueue(new Callback<RegisteredUserModel>() {

            @Override
            public void onResponse(Call<RegisteredUserModel> call, Response<RegisteredUserModel> response) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // обработка ответа
                    if (response.isSuccessful() && response.body() != null) {
                        RegisteredUserModel registeredUserModel = response.body();

                        // The registered user is stored, and authentication is then retried with
                        // the same profile data.
                        Global.getInstance().setRegisteredUserModel(registeredUserModel);

                        createSocialAuthenticateTask(socialRegistrationData);

                    } else {
                        // With no error body at all, a server error screen is shown at once.
                        // Otherwise code and message are read, falling back to no_code and
                        // no_message when the body does not parse.
                        if (response.errorBody() == null) {
                            // Отображаем ошибку сервера с помощью ErrorServerScreen
                            ((AuthorizationActivity) activity).showErrorServerScreen();
                        } else {
                            JsonObject jsonObject = RequestManager.getResponseErrorBody(response);
                            String errorCode = "no_code";
                            String errorMessage = "no_message";
                            if (jsonObject != null) {

                                errorCode = jsonObject.get("code").getAsString();
                                errorMessage = jsonObject.get("message").getAsString();

                            }

                            System.out.println("errorCode = " + errorCode);
                            System.out.println("errorMessage = " + errorMessage);

                            // Three replies count as email problems: the server's messages for an
                            // invalid or a missing email parameter, matched word for word, and the
                            // existing_user_email code. For example, a body with code
                            // existing_user_email and any message sets the flag and opens
                            // SocialEmailFragment; no_code with no_message matches none and shows
                            // the server error screen.
                            boolean isErrorWithEmail = false;

                            if (errorMessage.equals("Неверный параметр: email")) {
                                isErrorWithEmail = true;
                            }

                            if (errorMessage.equals("Отсутствует параметр: email")) {
                                isErrorWithEmail = true;
                            }

                            if (errorCode.equals("existing_user_email")) {
                                isErrorWithEmail = true;
                            }

                            if (isErrorWithEmail) {
                                // Создаем фрагмент SocialEmailFragment()
                                SocialEmailFragment socialEmailFragment = SocialEmailFragment.getInstance(registrationData);
                                ((AuthorizationActivity) activity).replaceFragmentAllowStateLoss(socialEmailFragment, null, true);
                            } else {
                                // Отображаем ошибку сервера с помощью ErrorServerScreen
                                ((AuthorizationActivity) activity).showErrorServerScreen();
                            }

                        }

                        // Скрываем рабочий процесс с помощью ProgressBarScreen
                        ((AuthorizationActivity) activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisteredUserModel> call, Throwable t) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // Скрываем рабочий процесс с помощью ProgressBarScreen
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                    // Отображаем нет соединения с интернетом с помощью ErrorNoInternetScreen
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }
            }
        });
    }

    /**
     * Social counterpart of createCurrentUserInfoModelTask: same request and token saving. It also
     * sets yesWasRegistration, on both the first-pass and the post-registration paths, and does
     * not delete the RBFilter.
     */
    private void createCurrentUserInfoTask() {
        String bearerToken = RequestManager.getBearerToken(Global.getInstance().getAuthenticateModel().getToken());

        Global.getApi().getCurrentUserInfo(bearerToken).enqueue(new Callback<CurrentUserInfoModel>() {

            @Override
            public void onResponse(Call<CurrentUserInfoModel> call, Response<CurrentUserInfoModel> response) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        CurrentUserInfoModel currentUserInfoModel = response.body();

                        Global.getInstance().setCurrentUserInfoModel(currentUserInfoModel);

                        PreferenceManager.getInstance().setUserToken(Global.getInstance().getAuthenticateModel().getToken());

                        Global.getInstance().yesWasRegistration();
                        Global.getInstance().yesNewCurrentUserInfo();

                        startMainActivivty();
                    } else {
                        // Скрываем рабочий процесс с помощью ProgressBarScreen
                        ((AuthorizationActivity) activity).hideProgressBarScreen();
                        // Отображаем ошибку сервера с помощью ErrorServerScreen
                        ((AuthorizationActivity) activity).showErrorServerScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentUserInfoModel> call, Throwable t) {
                // Если фрагмент подключен к AuthorizationActivity, а не отключен
                if (isAdded()) {
                    // Скрываем рабочий процесс с помощью ProgressBarScreen
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                    // Отображаем нет соединения с интернетом с помощью ErrorNoInternetScreen
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }
            }
        });
    }

    /**
     * Single exit to the main activity for both sign-in flows; the host performs the switch.
     */
    private void startMainActivivty() {
        // Переходим на MainActivty
        ((AuthorizationActivity) activity).startMainActivity();
    }

    /**
     * Receives the OAuthSocialActivity result. Only RESULT_OK is handled, so a cancelled login
     * returns silently. The JSON under get_body is parsed by the provider chosen from requestCode,
     * and a missing body or a failed parse shows an error dialog instead of contacting the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Если зарегистрированы
        if (resultCode == AppCompatActivity.RESULT_OK) {
            // Получаем JSON
            String getBody = data.getStringExtra("get_body");
            if (TextUtils.isEmpty(getBody)) {
                showErrorDialog(getString(R.string.title_dialog_error_authentication), getString(R.string.text_social_error_not_data));
                return;
            }

            // Если тип это Facebook
            if (requestCode == OAuthSocialActivity.REQUEST_CODE_FB) {
                // If requestCode matches none of the three providers, registrationData keeps
                // whatever value it held before.
                registrationData = getSocialRegistrationDataWithFacebook(getBody);
            }

            // Если тип это Twitter
            if (requestCode == OAuthSocialActivity.REQUEST_CODE_TW) {
                registrationData = getSocialRegistrationDataWithTwitter(getBody);
            }

            // Если тип это Vkontakte
            if (requestCode == OAuthSocialActivity.REQUEST_CODE_VK) {
                registrationData = getSocialRegistrationDataWithVkontakte(getBody);
            }

            // Если произошла ошибка
            if (registrationData == null) {
                // Null means the parser caught an exception, for example on malformed JSON or a
                // missing nested object.
                showErrorDialog(getString(R.string.title_dialog_error_authentication), getString(R.string.text_social_error_not_data));
                return;
            }

            ((AuthorizationActivity) activity).showProgressBarScreen();

            // The progress screen shown just above stays up through the whole authenticate and
            // register chain.
            socialRegisterUserTask(registrationData);
        }

    }

    /**
     * Launches the provider login with the type key and client credentials as extras and waits for
     * the result in onActivityResult. An unknown type key leaves requestCode at 0, which matches
     * no provider branch there.
     */
    public void startOAuthSocialActivity(String typeSocial, String clientId, String clientSecret) {
        // Создаем Intent
        Intent intent = new Intent((AuthorizationActivity) activity, OAuthSocialActivity.class);
        // Отправляем данные
        intent.putExtra("type_social", typeSocial);
        intent.putExtra("client_id", clientId);
        intent.putExtra("client_secret", clientSecret);

        // Переменная в которую будет записан код (9174 - Facebook, 9175 - Twitter, 9173 - Vkontakte)
        int requestCode = 0;

        // The three checks are separate ifs, and since the keys differ at most one of them
        // matches.
        if (typeSocial.equals("type_vk")) {
            requestCode = OAuthSocialActivity.REQUEST_CODE_VK;
        }

        if (typeSocial.equals("type_fb")) {
            requestCode = OAuthSocialActivity.REQUEST_CODE_FB;
        }

        if (typeSocial.equals("type_tw")) {
            requestCode = OAuthSocialActivity.REQUEST_CODE_TW;
        }

        // Открываем Activity
        startActivityForResult(intent, requestCode);
    }

    /**
     * Maps a Facebook profile JSON into SocialRegistrationData. It copies id, email, name as
     * username, link, about, first and last name and gender, and sets every other field to null
     * explicitly.
     */
    private SocialRegistrationData getSocialRegistrationDataWithFacebook(String getBody) {
        SocialRegistrationData socialRegistrationData = null;

        try {
            // Создаем SocialRegistrationData
            socialRegistrationData = new SocialRegistrationData();

            FacebookOAuthData facebookOAuthData =
                    new GsonBuilder().setPrettyPrinting().create().fromJson(getBody, FacebookOAuthData.class);

            socialRegistrationData.setProvider("Facebook");
            socialRegistrationData.setIdentifier(facebookOAuthData.getId());
            socialRegistrationData.setEmail(facebookOAuthData.getEmail());
            socialRegistrationData.setUsername(facebookOAuthData.getName());
            socialRegistrationData.setProfileURL(facebookOAuthData.getLink());
            socialRegistrationData.setWebSiteURL(null);
            socialRegistrationData.setPhotoURL(null);
            socialRegistrationData.setDisplayName(null);
            socialRegistrationData.setDescription(facebookOAuthData.getAbout());
            socialRegistrationData.setFirstName(facebookOAuthData.getFirstName());
            socialRegistrationData.setLastName(facebookOAuthData.getLastName());
            socialRegistrationData.setGender(facebookOAuthData.getGender());
            socialRegistrationData.setLanguage(null);
            socialRegistrationData.setAge(null);
            socialRegistrationData.setBirthDay(null);
            socialRegistrationData.setBirthMonth(null);
            socialRegistrationData.setBirthYear(null);
            socialRegistrationData.setEmailVerified(null);
            socialRegistrationData.setPhone(null);
            socialRegistrationData.setAddress(null);
            socialRegistrationData.setCountry(null);
            socialRegistrationData.setRegion(null);
            socialRegistrationData.setCity(null);
            socialRegistrationData.setZip(null);

        } catch (Exception e) {
            // The stack trace is printed and the partly filled object is dropped, so callers see
            // only null on any Exception.
            e.printStackTrace();
            socialRegistrationData = null;
        } finally {
            return socialRegistrationData;
        }
    }

    /**
     * Twitter variant: the id is turned into a string, name fills both username and first name,
     * and the screen name becomes the display name.
     */
    private SocialRegistrationData getSocialRegistrationDataWithTwitter(String getBody) {
        SocialRegistrationData socialRegistrationData = null;

        try {
            // Создаем SocialRegistrationData
            socialRegistrationData = new SocialRegistrationData();

            TwitterOAuthData twitterOAuthData =
                    new GsonBuilder().setPrettyPrinting().create().fromJson(getBody, TwitterOAuthData.class);

            socialRegistrationData.setProvider("Twitter");
            socialRegistrationData.setIdentifier(String.valueOf(twitterOAuthData.getId()));
            socialRegistrationData.setEmail(twitterOAuthData.getEmail());
            socialRegistrationData.setUsername(twitterOAuthData.getName());
            socialRegistrationData.setProfileURL(null);
            socialRegistrationData.setWebSiteURL(null);
            socialRegistrationData.setPhotoURL(null);
            socialRegistrationData.setDisplayName(twitterOAuthData.getScreenName());
            socialRegistrationData.setDescription(twitterOAuthData.getDescription());
            socialRegistrationData.setFirstName(twitterOAuthData.getName());
            // Last name is an empty string here rather than null, unlike the unsupplied fields
            // around it.
            socialRegistrationData.setLastName("");
            socialRegistrationData.setGender(null);
            socialRegistrationData.setLanguage(twitterOAuthData.getLang());
            socialRegistrationData.setAge(null);
            socialRegistrationData.setBirthDay(null);
            socialRegistrationData.setBirthMonth(null);
            socialRegistrationData.setBirthYear(null);
            socialRegistrationData.setEmailVerified(null);
            socialRegistrationData.setPhone(null);
            socialRegistrationData.setAddress(null);
            socialRegistrationData.setCountry(null);
            socialRegistrationData.setRegion(null);
            socialRegistrationData.setCity(null);
            socialRegistrationData.setZip(null);

        } catch (Exception e) {
            e.printStackTrace();
            socialRegistrationData = null;
        } finally {
            return socialRegistrationData;
        }
    }

    /**
     * Vkontakte variant reads two parts of the JSON. The identifier and email come from the raw
     * response; names, sex, birth date, phone, country and city come from the response object.
     */
    private SocialRegistrationData getSocialRegistrationDataWithVkontakte(String getBody) {
        SocialRegistrationData socialRegistrationData = null;

        try {
            // Создаем SocialRegistrationData
            socialRegistrationData = new SocialRegistrationData();

            VkontakteOAuthData vkontakteOAuthData =
                    new GsonBuilder().setPrettyPrinting().create().fromJson(getBody, VkontakteOAuthData.class);

            socialRegistrationData.setProvider("Vkontakte");

            socialRegistrationData.setIdentifier(String.valueOf(vkontakteOAuthData.getRawResponse().getUserId()));
            socialRegistrationData.setEmail(vkontakteOAuthData.getRawResponse().getEmail());
            socialRegistrationData.setUsername(null);
            socialRegistrationData.setProfileURL(null);
            socialRegistrationData.setWebSiteURL(null);
            socialRegistrationData.setPhotoURL(null);
            socialRegistrationData.setDisplayName(null);
            socialRegistrationData.setDescription(null);
            socialRegistrationData.setFirstName(vkontakteOAuthData.getResponse().getFirstName());
            socialRegistrationData.setLastName(vkontakteOAuthData.getResponse().getLastName());
            // Sex is sent in its string form, whatever value the provider returned.
            socialRegistrationData.setGender(String.valueOf(vkontakteOAuthData.getResponse().getSex()));
            socialRegistrationData.setLanguage(null);
            socialRegistrationData.setAge(null);
            socialRegistrationData.setBirthDay(vkontakteOAuthData.getResponse().getBdate());
            socialRegistrationData.setBirthMonth(null);
            socialRegistrationData.setBirthYear(null);
            socialRegistrationData.setEmailVerified(null);
            socialRegistrationData.setPhone(vkontakteOAuthData.getResponse().getPhone());
            socialRegistrationData.setAddress(null);
            // Country and city are nested objects and only their titles are sent; a missing object
            // yields null instead of an exception.
            socialRegistrationData.setCountry(vkontakteOAuthData.getResponse().getCountry() != null ? vkontakteOAuthData.getResponse().getCountry().getTitle() : null);
            socialRegistrationData.setRegion(null);
            socialRegistrationData.setCity(vkontakteOAuthData.getResponse().getCity() != null ? vkontakteOAuthData.getResponse().getCity().getTitle() : null);
            socialRegistrationData.setZip(null);

        } catch (Exception e) {
            e.printStackTrace();
            socialRegistrationData = null;
        } finally {
            return socialRegistrationData;
        }
    }

    /**
     * Shows a one-off dialog using the dialog_error_authentication layout and RBAlertDialogTheme,
     * with the given title and text; its ok button closes it.
     */
    private void showErrorDialog(String title, String description) {
        // Создаем Builder
        final AlertDialog.Builder adb = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        // Получаем View
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_error_authentication, null);

        // Устанавливаем для alertDialog view
        adb.setView(view);

        TextView tvTitle = view.findViewById(R.id.tvTitleDea);
        tvTitle.setText(title);

        TextView tvDescription = view.findViewById(R.id.tvDescriptionDea);
        tvDescription.setText(description);

        // Добавляем кнопки
        adb.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Закрываем диалоговое окно
                dialog.dismiss();
            }
        });

        // Создаем AlertDialog из Builder
        AlertDialog alertDialog = adb.create();

        // Отображаем AlertDialog
        alertDialog.show();
    }
}
