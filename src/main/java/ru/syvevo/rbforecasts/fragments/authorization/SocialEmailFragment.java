/*
 * Completes a social-network sign-up by asking for an email and then running three chained network
 * calls: register the user, authenticate with a key derived from the social identifier, then fetch
 * the current user's info. Each step stores its result in the Global singleton and starts the next
 * step only on a successful, non-empty response. After the last step the token is saved to
 * preferences and the host opens the main screen. Every callback returns early once the fragment
 * is detached; failures hide the progress overlay and show the host's no-internet or server-error
 * screen. Registration validation errors appear on the email field instead.
 */
package ru.syvevo.rbforecasts.fragments.authorization;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.sent.registration.SocialRegistrationData;
import ru.syvevo.rbforecasts.models.requests.authenticate.AuthenticateModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.registeruser.RegisteredUserModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class SocialEmailFragment extends Fragment implements OnBackPressedListener {
    /**
     * Bundle key under which getInstance stores the registration data and onCreate reads it back.
     */
    public static String REG_DATA = "reg_data";
    private Context context;
    private AppCompatActivity activity;
    private RBHandlerThread rbHandlerThread;
    private ImageButton ibBackSef;
    private TextInputLayout tilEmailSef;
    private TextInputEditText tietEmailSef;
    private Button bRegisterSef;

    /**
     * Social profile data taken from the arguments; only the email is replaced with what the user
     * typed, and every other field is sent as received.
     */
    private SocialRegistrationData registrationData;

    /**
     * Puts regData into the argument bundle rather than a field, so the framework hands it back
     * when it recreates the fragment.
     */
    public static SocialEmailFragment getInstance(SocialRegistrationData regData) {
        SocialEmailFragment socialEmailFragment = new SocialEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(REG_DATA, regData);
        socialEmailFragment.setArguments(bundle);

        return socialEmailFragment;
    }

    // LifeCycle Fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context so that later context users always get a non-null
        // value.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // The activity field is set only when the host is an AuthorizationActivity; every later
        // use casts it to that type.
        if (context instanceof AuthorizationActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AuthorizationActivity) activity).hideProgressBarScreen();

        // Created per fragment instance and quit in onDestroy.
        rbHandlerThread = new RBHandlerThread("rbHandlerThread", true);

        // Reads back the object stored by getInstance under REG_DATA.
        registrationData = (SocialRegistrationData) getArguments().getSerializable(REG_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_social_email, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ibBackSef = view.findViewById(R.id.ibBackSef);
        ibBackSef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow behaves exactly like the system back key.
                onBackPressed();
            }
        });

        tilEmailSef = view.findViewById(R.id.tilEmailSef);
        tietEmailSef = view.findViewById(R.id.tietEmailSef);

        bRegisterSef = view.findViewById(R.id.bRegisterSef);
        // Hides the keyboard, copies the typed email into the registration data and starts the
        // registration chain.
        bRegisterSef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RBUtil.hideKeyboardFrom(view);

                // The email is written only when registration data was supplied in the arguments.
                if (registrationData != null) {
                    // Set email
                    registrationData.setEmail(tietEmailSef.getText().toString());
                }

                createSocialRegisteredUserTask(registrationData);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // When the fragment is no longer visible at stop, the overlay is removed so it does not
        // stay over the next screen while a request is still pending.
        if (!isVisible()) {
            ((AuthorizationActivity) activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null guard in case onCreate did not get as far as creating the thread.
        if (rbHandlerThread != null) {
            rbHandlerThread.quit();
        }
    }

    @Override
    public void onBackPressed() {
        // getFragmentManager returns null once the fragment is detached, so the pop is skipped
        // then.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }


    // Methods for Class
    private void showError(String errorCode) {
        // Maps an error code to field text by comparing it with code string resources; any other
        // code leaves the email field unchanged.
        if (errorCode.equals(getString(R.string.code_existing_user_email))) {
            showErrorEmail(getString(R.string.error_existing_user_email));

        } else if (errorCode.equals(getString(R.string.code_rest_invalid_param))) {
            showErrorEmail(getString(R.string.error_rest_invalid_param));
        }
    }

    /**
     * Sets the message first and then enables the error display on the TextInputLayout.
     */
    private void showErrorEmail(String errorText) {
        tilEmailSef.setError(errorText);
        tilEmailSef.setErrorEnabled(true);
    }

    /**
     * Clears both the text and the error state, so no old message remains before a new attempt.
     */
    private void hideErrorEmail() {
        tilEmailSef.setError("");
        tilEmailSef.setErrorEnabled(false);
    }

    // Requests
    private void createSocialAuthenticateTask(SocialRegistrationData regData) {
        // Authentication uses a key derived from the social identifier, not a password, so it
        // needs no user input.
        String key = RBUtil.makeKeyForUid(regData.getIdentifier());
        Call<AuthenticateModel> callAuthenticate = Global.getApi().authenticateSocial(key);
        callAuthenticate.enqueue(new Callback<AuthenticateModel>() {
            @Override
            public void onResponse(Call<AuthenticateModel> call, Response<AuthenticateModel> response) {
                // Check on add to activity
                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    AuthenticateModel authModel = response.body();
                    // Must be stored before createCurrentUserInfoTask, which reads the token back
                    // from Global.
                    Global.getInstance().setAuthenticateModel(authModel);

                    createCurrentUserInfoTask();

                } else {
                    // Hide progress bar screen.
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                    // Show screen error while server error.
                    ((AuthorizationActivity) activity).showErrorServerScreen();
                }
            }

            @Override
            public void onFailure(Call<AuthenticateModel> call, Throwable t) {
                // Check on add to activity
                if (!isAdded()) {
                    return;
                }

                // Hide progress bar screen.
                ((AuthorizationActivity) activity).hideProgressBarScreen();
                // Show screen error while no internet.
                ((AuthorizationActivity) activity).showErrorNoInternetScreen();
            }
        });
    }

    /**
     * The progress overlay shown here stays up through all three requests until an error hides it
     * or the main screen starts.
     */
    private void createSocialRegisteredUserTask(final SocialRegistrationData regData) {
        // Show progress bar screen.
        ((AuthorizationActivity) activity).showProgressBarScreen();

        // Clear any previous error
        hideErrorEmail();

        // No user token exists yet, so the registration request is authorised with a fixed token
        // from resources, prefixed with "Bearer ".
        String token = RBApp.getRBAppContext().getString(R.string.token_for_register_user);
        String bearerToken = "Bearer ".concat(token);
        // Every profile field is sent as a separate argument, in the order registerUserSocial
        // declares them.
        Call<RegisteredUserModel> callRegisteredUser = Global.getApi().registerUserSocial(
                bearerToken,
                regData.getProvider(),
                regData.getIdentifier(),
                regData.getEmail(),
                regData.getUsername(),
                regData.getProfileURL(),
                regData.getWebSiteURL(),
                regData.getPhotoURL(),
                regData.getDisplayName(),
                regData.getDescription(),
                regData.getFirstName(),
                regData.getLastName(),
                regData.getGender(),
                regData.getLanguage(),
                regData.getAge(),
                regData.getBirthDay(),
                regData.getBirthMonth(),
                regData.getBirthYear(),
                regData.getEmailVerified(),
                regData.getPhone(),
                regData.getAddress(),
                regData.getCountry(),
                regData.getRegion(),
                regData.getCity(),
                regData.getZip()
        );
        callRegisteredUser.enqueue(new Callback<RegisteredUserModel>() {
            @Override
            public void onResponse(Call<RegisteredUserModel> call, Response<RegisteredUserModel> response) {
                // Check on add to activity
                if (!isAdded()) {
                    return;
                }

                // On success the same regData is passed on, so authentication uses the identifier
                // that was just registered.
                if (response.isSuccessful() && response.body() != null) {
                    RegisteredUserModel registeredUserModel = response.body();
                    Global.getInstance().setRegisteredUserModel(registeredUserModel);

                    createSocialAuthenticateTask(regData);

                } else {
                    // Show screen error while server error.
                    if (response.errorBody() == null) {
                        ((AuthorizationActivity) activity).showErrorServerScreen();
                    } else {
                        // Если есть проблемы с тем, что пользователь ввел
                        // Получаем ошибку в виде JObject
                        JsonObject errorResponse = RequestManager.getResponseErrorBody(response);
                        // Значения по умолчанию, если тело ошибки не удалось получить
                        String errorCode = "no_code";
                        // These defaults match none of the checks below, so an unreadable error
                        // body shows no field error and only hides the overlay.
                        String errorMessage = "no_message";

                        if (errorResponse != null) {
                            // Reads the "code" and "message" members of a JSON error body such as
                            // {"code":"existing_user_email","message":"..."}.
                            errorCode = errorResponse.get("code").getAsString();
                            errorMessage = errorResponse.get("message").getAsString();
                        }

                        // Logs both values to standard output for inspection.
                        System.out.println("errorCode = " + errorCode);
                        System.out.println("errorMessage = " + errorMessage);

                        // Проверяем наличие ошибок для определенных полей
                        // Поле: email
                        String errorText = "";
                        boolean isError = false;
                        // Matching is exact string equality against the server's message text for
                        // an invalid or absent email parameter, both shown as the
                        // invalid-parameter text. Message checks come before the code check, and
                        // the first match wins.
                        if (errorMessage.equals("Неверный параметр: email")) {
                            errorText = getString(R.string.error_rest_invalid_param);
                            isError = true;
                        } else if (errorMessage.equals("Отсутствует параметр: email")) {
                            errorText = getString(R.string.error_rest_invalid_param);
                            isError = true;
                        } else if (errorCode.equals("existing_user_email")) {
                            errorText = getString(R.string.error_existing_user_email);
                            isError = true;
                        }
                        // Any other error (a non-email field or an unknown code) leaves the form
                        // without a visible field error.
                        if (isError) {
                            showErrorEmail(errorText);
                        }
                    }

                    // Hide progress bar screen.
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<RegisteredUserModel> call, Throwable t) {
                // Check on add to activity
                if (!isAdded()) {
                    return;
                }

                // Hide progress bar screen.
                ((AuthorizationActivity) activity).hideProgressBarScreen();
                // Show screen error while no internet.
                ((AuthorizationActivity) activity).showErrorNoInternetScreen();
            }
        });
    }

    private void createCurrentUserInfoTask() {
        // The token was stored by createSocialAuthenticateTask; RequestManager turns it into the
        // Authorization header value.
        String bearerToken = RequestManager.getBearerToken(Global.getInstance().getAuthenticateModel().getToken());
        Call<CurrentUserInfoModel> callCurrentUserInfo = Global.getApi().getCurrentUserInfo(bearerToken);
        callCurrentUserInfo.enqueue(new Callback<CurrentUserInfoModel>() {
            @Override
            public void onResponse(Call<CurrentUserInfoModel> call, Response<CurrentUserInfoModel> response) {
                // Check on add to activity
                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful() && response.body() != null) {
                    CurrentUserInfoModel currentUserInfoModel = response.body();
                    Global.getInstance().setCurrentUserInfoModel(currentUserInfoModel);

                    // Сохраняем токен для последующих авторизаций
                    String token = Global.getInstance().getAuthenticateModel().getToken();
                    // Saved so that later launches can authorise without signing up again.
                    PreferenceManager.getInstance().setUserToken(token);

                    // Отмечаем, что пользователь был зарегистрирован и получена информация
                    Global.getInstance().yesWasRegistration();
                    Global.getInstance().yesNewCurrentUserInfo();

                    // Navigation is left to the host activity, which is the last step of the
                    // chain.
                    startMainActivivty();

                } else {
                    // Hide progress bar screen.
                    ((AuthorizationActivity) activity).hideProgressBarScreen();
                    // Show screen error while server error.
                    ((AuthorizationActivity) activity).showErrorServerScreen();
                }
            }

            @Override
            public void onFailure(Call<CurrentUserInfoModel> call, Throwable t) {
                // Check on add to activity
                if (!isAdded()) {
                    return;
                }

                // Hide progress bar screen.
                ((AuthorizationActivity) activity).hideProgressBarScreen();
                // Show screen error while no internet.
                ((AuthorizationActivity) activity).showErrorNoInternetScreen();
            }
        });
    }

    // Method for start main activity
    private void startMainActivivty() {
        ((AuthorizationActivity) activity).startMainActivity();
    }
}
