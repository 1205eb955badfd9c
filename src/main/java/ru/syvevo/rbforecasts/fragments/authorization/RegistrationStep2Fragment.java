/*
 * Runs the second sign-up step: it collects an email and a password, then chains three Retrofit
 * calls: register, authenticate with the same credentials, and fetch current user info. On success
 * it swaps in the step-three fragment. The first and last name from step one arrive as a
 * serialized BasicRegistrationData in the arguments under "registraion_data". They are written
 * back into the instance state so they survive recreation. Each callback continues only while the
 * fragment is added, stores its result on RBApp.getGlobal() and starts the next call. Failures
 * hide the progress bar and either mark a form field or ask the host AuthorizationActivity for an
 * error screen.
 */
package ru.syvevo.rbforecasts.fragments.authorization;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.sent.registration.BasicRegistrationData;
import ru.syvevo.rbforecasts.models.requests.authenticate.AuthenticateModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.registeruser.RegisteredUserModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Implements OnBackPressedListener so a back press routed here pops this step off the back stack,
 * the same as the on-screen back arrow does.
 */
public class RegistrationStep2Fragment extends Fragment implements OnBackPressedListener {

    /**
     * Falls back to the application context when onAttach gets null. The activity field stays null
     * unless the host is an AuthorizationActivity, and every error path casts it back to that
     * type.
     */
    private Context context;
    private AppCompatActivity activity;

    private ConstraintLayout clRsf2;

    /**
     * Created in onCreate and quit in onDestroy, so its lifetime follows this fragment instance.
     */
    private RBHandlerThread rbHandlerThread;

    private ImageButton ibBackRfs2;
    /**
     * Holds the names from the previous step. The register button adds the email and password to
     * it, and all three requests read their parameters from it.
     */
    private BasicRegistrationData basicRegistrationData;

    private TextView tvWelcomeRbRfs2;
    private TextInputLayout tilEmailRfs2;
    private TextInputEditText tietEmailRfs2;
    private TextInputLayout tilPasswordRfs2;
    private TextInputEditText tietPasswordRfs2;
    private Button bRegisterRfs2;

    /**
     * Holds the last step-three fragment handed to the activity by
     * replaceRegistrationStep3Fragment.
     */
    private RegistrationStep3Fragment registrationStep3Fragment;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Swapping a null context for the application context keeps later calls such as
        // FirebaseAnalytics.getInstance supplied with a Context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // Only an AuthorizationActivity host is kept, because onStop, the request callbacks and
        // the error dialog all use activity as that type.
        if (context instanceof AuthorizationActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps basicRegistrationData and the handler thread across
        // configuration changes instead of recreating them.
        setRetainInstance(true);

        if (getArguments() != null) {
            basicRegistrationData = (BasicRegistrationData) getArguments().getSerializable("registraion_data");
            // Clearing the arguments after reading means a later recreation finds them empty, so
            // the saved instance state becomes the source from then on.
            getArguments().clear();
        }
        // This fallback covers the case where the arguments are empty, as after the clear above.
        // It reads the copy written by onSaveInstanceState under the same key.
        if (basicRegistrationData == null && savedInstanceState != null) {
            basicRegistrationData = (BasicRegistrationData) savedInstanceState.getSerializable("registraion_data");
        }

        // RBHandlerThread
        rbHandlerThread = new RBHandlerThread("rbHandlerThread", true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current data, including any email and password already set by the register
        // button, so onCreate can read it back.
        outState.putSerializable("registraion_data", basicRegistrationData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_step2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ConstraintLayout
        clRsf2 = view.findViewById(R.id.clRsf2);

        // ImageButton
        ibBackRfs2 = view.findViewById(R.id.ibBackRfs2);
        ibBackRfs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        // TextView
        tvWelcomeRbRfs2 = view.findViewById(R.id.tvWelcomeRbRfs2);
        // Prefixes the layout's own welcome text with the first name. For example, the name Anna
        // and the text "welcome" give "Anna, welcome". basicRegistrationData must be non-null by
        // this point.
        tvWelcomeRbRfs2.setText(basicRegistrationData.getFirstName()
                .concat(", ").concat(tvWelcomeRbRfs2.getText().toString()));

        // TextInputLayout
        tilEmailRfs2 = view.findViewById(R.id.tilEmailRfs2);
        // TextInputEditText
        tietEmailRfs2 = view.findViewById(R.id.tietEmailRfs2);

        // TextInputLayout
        tilPasswordRfs2 = view.findViewById(R.id.tilPasswordRfs2);
        // TextInputEditText
        tietPasswordRfs2 = view.findViewById(R.id.tietPasswordRfs2);

        // Button
        bRegisterRfs2 = view.findViewById(R.id.bRegisterRfs2);
        bRegisterRfs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is trimmed but the password is taken verbatim, so spaces around a
                // password are kept and sent.
                basicRegistrationData.setEmail(tietEmailRfs2.getText().toString().trim());
                basicRegistrationData.setPassword(tietPasswordRfs2.getText().toString());
                // The typed password also goes to PreferenceManager here, before any request is
                // made, so it is stored whatever the outcome of registration.
                PreferenceManager.getInstance().setUserPasswordProp(tietPasswordRfs2.getText().toString());

                // Clearing old field errors first ensures that only errors from this attempt are
                // shown.
                hideErrorEmail();
                hideErrorPassword();

                RBUtil.hideKeyboardFrom(v);
                // Each failure branch hides this progress bar. On success it stays up until onStop
                // runs after the fragment has stopped being visible.
                RBUtil.showProgressBar(clRsf2);
                registerUserTask();
            }
        });
    }

    @Override
    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs "view_screen_reg_step2" with an empty bundle on every resume, not only the first
        // time the screen is shown.
        eventViewScreenLogAnalytics();
    }

    private void eventViewScreenLogAnalytics() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("view_screen_".concat("reg_step2"), bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleans up only once the fragment is no longer visible, for example after
        // replaceRegistrationStep3Fragment has swapped it out. It clears both the spinner and the
        // activity's error screen.
        if (!isVisible()) {
            RBUtil.hideProgressBar(clRsf2);
            ((AuthorizationActivity) activity).hideErrorScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rbHandlerThread != null) {
            // RBHandlerThread
            rbHandlerThread.quit();
        }
    }

    /**
     * Maps a server error code to a message by comparing it with string resources. An existing
     * email or an invalid parameter marks the email field, and an invalid password marks the
     * password field. Any other code, including "no_code", opens the generic dialog.
     */
    private void showErrorRegistration(String errorCode) {
        if (errorCode.equals(getString(R.string.code_existing_user_email))) {
            showErrorEmail(getString(R.string.error_existing_user_email));
        } else if (errorCode.equals(getString(R.string.code_rest_invalid_param))) {
            showErrorEmail(getString(R.string.error_rest_invalid_param));
        } else if (errorCode.equals(getString(R.string.code_invalid_password))) {
            showErrorPassword(getString(R.string.error_invalid_password));
        } else {
            showErrorRegistrationDialog();
        }
    }

    /**
     * Showing a field error also hides the progress bar, so the form can be corrected and
     * submitted again.
     */
    private void showErrorEmail(String error) {
        RBUtil.hideProgressBar(clRsf2);
        tilEmailRfs2.setError(error);
        tilEmailRfs2.setErrorEnabled(true);
    }

    private void hideErrorEmail() {
        // Disabling error mode as well as emptying the text returns the layout to its normal,
        // error-free state.
        tilEmailRfs2.setError("");
        tilEmailRfs2.setErrorEnabled(false);
    }

    private void showErrorPassword(String error) {
        RBUtil.hideProgressBar(clRsf2);
        tilPasswordRfs2.setError(error);
        tilPasswordRfs2.setErrorEnabled(true);
    }

    private void hideErrorPassword() {
        tilPasswordRfs2.setError("");
        tilPasswordRfs2.setErrorEnabled(false);
    }

    /**
     * Builds the generic failure dialog from dialog_error_registration. Its only button dismisses
     * it and hides the progress bar. Touches outside do not cancel it, so the user has to press
     * ok.
     */
    private void showErrorRegistrationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater dialogInflater = activity.getLayoutInflater();
        dialogBuilder.setView(dialogInflater.inflate(R.layout.dialog_error_registration, null));

        dialogBuilder.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface alertDialog, int whichButton) {
                        alertDialog.dismiss();
                        RBUtil.hideProgressBar(clRsf2);
                    }
                });

        dialogBuilder.create();
        dialogBuilder.show().setCanceledOnTouchOutside(false);
    }

    private void createBasicRegisteredUserModelTask() {
        // Registration is authorized with a bearer token built from a string resource rather than
        // from any user session. For example, a resource value X gives "Bearer X".
        String bearerToken = "Bearer ".concat(RBApp.getRBAppContext().getString(R.string.token_for_register_user));
        Call<RegisteredUserModel> call =
                RBApp.getGlobal().getApi().registerUserBasic(bearerToken,
                        basicRegistrationData.getFirstName(),
                        basicRegistrationData.getLastName(),
                        basicRegistrationData.getEmail(),
                        basicRegistrationData.getPassword());

        call.enqueue(new Callback<RegisteredUserModel>() {
            @Override
            public void onResponse(Call<RegisteredUserModel> call, Response<RegisteredUserModel> response) {
                // The isAdded check guards each callback: if the screen was left before the
                // response arrived, the result is dropped and no view or activity is touched.
                if (isAdded()) {

                    if (response.isSuccessful() && response.body() != null) {
                        RegisteredUserModel registeredUserModel = response.body();
                        // The registered model is stored globally before authentication starts, so
                        // later screens can read it from RBApp.
                        RBApp.getGlobal().setRegisteredUserModel(registeredUserModel);

                        // *** NEXT ***
                        createBasicAuthenticateModelTask();
                    } else {
                        // A failed response with no error body goes to the server error screen.
                        // Otherwise the body's "code" field chooses the message. It defaults to
                        // "no_code", which falls through to the dialog when the body cannot be
                        // parsed.
                        if (response.errorBody() == null) {
                            ((AuthorizationActivity) activity).showErrorServerScreen();
                        } else {
                            JsonObject errorJson = RequestManager.getResponseErrorBody(response);
                            String errorCode = "no_code";
                            if (errorJson != null) {
                                errorCode = errorJson.get("code").getAsString();
                            }
                            showErrorRegistration(errorCode);
                        }
                        // Hides the progress bar for both error branches, including the
                        // server-screen branch, which does not hide it itself.
                        RBUtil.hideProgressBar(clRsf2);
                    }

                }
            }

            @Override
            public void onFailure(Call<RegisteredUserModel> call, Throwable t) {

                if (isAdded()) {
                    // Retrofit reports network and conversion failures here, and both kinds show
                    // the no-internet screen rather than a server error.
                    RBUtil.hideProgressBar(clRsf2);
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }

            }
        });
    }

    /**
     * Runs only after a successful registration. It signs in with the same email and password that
     * were just sent to the register call.
     */
    private void createBasicAuthenticateModelTask() {
        Call<AuthenticateModel> call =
                RBApp.getGlobal().getApi().authenticateBasic(
                        basicRegistrationData.getEmail(), basicRegistrationData.getPassword());

        call.enqueue(new Callback<AuthenticateModel>() {
            @Override
            public void onResponse(Call<AuthenticateModel> call, Response<AuthenticateModel> response) {
                if (isAdded()) {

                    // Any unsuccessful authentication, whatever its status, goes to the server
                    // error screen. No field errors are shown at this stage.
                    if (response.isSuccessful() && response.body() != null) {
                        AuthenticateModel authenticateModel = response.body();
                        RBApp.getGlobal().setAuthenticateModel(authenticateModel);

                        // *** NEXT ***
                        createCurrentUserInfoModelTask();
                    } else {
                        RBUtil.hideProgressBar(clRsf2);
                        ((AuthorizationActivity) activity).showErrorServerScreen();
                    }

                }
            }

            @Override
            public void onFailure(Call<AuthenticateModel> call, Throwable t) {

                if (isAdded()) {
                    RBUtil.hideProgressBar(clRsf2);
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }

            }
        });
    }

    /**
     * Must run after createBasicAuthenticateModelTask has stored an AuthenticateModel on
     * RBApp.getGlobal(), because the bearer token is read from it.
     */
    private void createCurrentUserInfoModelTask() {
        String bearerToken = RequestManager.getBearerToken(RBApp.getGlobal()
                .getAuthenticateModel().getToken());
        Call<CurrentUserInfoModel> call =
                RBApp.getGlobal().getApi().getCurrentUserInfo(bearerToken);

        call.enqueue(new Callback<CurrentUserInfoModel>() {
            @Override
            public void onResponse(Call<CurrentUserInfoModel> call, Response<CurrentUserInfoModel> response) {
                if (isAdded()) {

                    if (response.isSuccessful() && response.body() != null) {
                        CurrentUserInfoModel currentUserInfoModel = response.body();
                        RBApp.getGlobal().setCurrentUserInfoModel(currentUserInfoModel);
                        // The token is persisted and the global flags are set only once user info
                        // has been fetched. If the chain stops earlier, no token is saved to
                        // preferences.
                        PreferenceManager.getInstance().setUserToken(RBApp.getGlobal().getAuthenticateModel().getToken());
                        RBApp.getGlobal().yesWasRegistration();
                        RBApp.getGlobal().yesNewCurrentUserInfo();

                        // *** NEXT ***
                        replaceRegistrationStep3Fragment();
                    } else {
                        // As with authentication, any unsuccessful user-info response is reported
                        // as a server error.
                        RBUtil.hideProgressBar(clRsf2);
                        ((AuthorizationActivity) activity).showErrorServerScreen();
                    }

                }
            }

            @Override
            public void onFailure(Call<CurrentUserInfoModel> call, Throwable t) {

                if (isAdded()) {
                    RBUtil.hideProgressBar(clRsf2);
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }

            }
        });
    }

    /**
     * Entry point for the register button, which starts the enqueued three-call chain at the
     * registration request.
     */
    private void registerUserTask() {
        createBasicRegisteredUserModelTask();
    }

    /**
     * Builds a Runnable that makes the same three requests through RequestManager helpers in
     * order. Each result is stored on RBApp.getGlobal(), and a step that was skipped stores null.
     * It then posts a second Runnable to finalHandler to update the UI.
     */
    @Deprecated
    private Runnable registerUserTask(final Handler finalHandler) {
        return new Runnable() {
            @Override
            public void run() {
                AppModelData<RegisteredUserModel> amdRegisteredUserModel = null;
                AppModelData<AuthenticateModel> amdAuthenticateModel = null;
                AppModelData<CurrentUserInfoModel> amdCurrentUserInfoModel = null;
                RegisteredUserModel registeredUserModel = null;
                AuthenticateModel authenticateModel = null;
                CurrentUserInfoModel currentUserInfoModel = null;

                amdRegisteredUserModel = RequestManager.createBasicRegisteredUserModel(basicRegistrationData);
                if (amdRegisteredUserModel != null) {
                    registeredUserModel = amdRegisteredUserModel.getData();
                }
                RBApp.getGlobal().setRegisteredUserModel(registeredUserModel);

                // Authentication is attempted only when registration returned a result with no
                // error JSON. Otherwise amdAuthenticateModel stays null.
                if (amdRegisteredUserModel != null && amdRegisteredUserModel.getErrorJson() == null) {
                    amdAuthenticateModel =
                            RequestManager.createBasicAuthenticateModel(
                                    basicRegistrationData.getEmail(), basicRegistrationData.getPassword());
                    authenticateModel = amdAuthenticateModel.getData();
                }
                RBApp.getGlobal().setAuthenticateModel(authenticateModel);

                // User info is requested only when both earlier results are present and free of
                // error JSON.
                if (amdRegisteredUserModel != null && amdAuthenticateModel != null
                        && amdRegisteredUserModel.getErrorJson() == null
                        && amdAuthenticateModel.getErrorJson() == null) {
                    amdCurrentUserInfoModel = RequestManager.createCurrentUserInfoModel(authenticateModel.getToken());
                    currentUserInfoModel = amdCurrentUserInfoModel.getData();
                }
                RBApp.getGlobal().setCurrentUserInfoModel(currentUserInfoModel);

                final AppModelData<RegisteredUserModel> finalAmdRegisteredUserModel = amdRegisteredUserModel;
                final AppModelData<AuthenticateModel> finalAmdAuthenticateModel = amdAuthenticateModel;
                final AppModelData<CurrentUserInfoModel> finalAmdCurrentUserInfoModel = amdCurrentUserInfoModel;
                // The posted checks run in call order and stop at the first problem. A missing
                // result shows the no-internet screen, and an error JSON sends its "code" to
                // showErrorRegistration.
                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // RegisteredUserModel
                        if (finalAmdRegisteredUserModel == null) {
                            RBUtil.hideProgressBar(clRsf2);
                            ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                            return;
                        }

                        if (finalAmdRegisteredUserModel.getErrorJson() != null) {
                            showErrorRegistration(finalAmdRegisteredUserModel.getErrorJson()
                                    .get("code").getAsString());
                            return;
                        }

                        // AuthenticateModel
                        if (finalAmdAuthenticateModel == null) {
                            RBUtil.hideProgressBar(clRsf2);
                            ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                            return;
                        }

                        if (finalAmdAuthenticateModel.getErrorJson() != null) {
                            showErrorRegistration(finalAmdAuthenticateModel.getErrorJson()
                                    .get("code").getAsString());
                            return;
                        }

                        // CurrentUserInfoModel
                        if (finalAmdCurrentUserInfoModel == null) {
                            RBUtil.hideProgressBar(clRsf2);
                            ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                            return;
                        }

                        if (finalAmdCurrentUserInfoModel.getErrorJson() != null) {
                            showErrorRegistration(finalAmdCurrentUserInfoModel.getErrorJson()
                                    .get("code").getAsString());
                            return;
                        }

                        // Reached only when all three results exist without error JSON. It
                        // persists the token and marks the user info as new before moving on.
                        PreferenceManager.getInstance().setUserToken(RBApp.getGlobal().getAuthenticateModel().getToken());
                        RBApp.getGlobal().yesNewCurrentUserInfo();

                        // *** NEXT ***
                        replaceRegistrationStep3Fragment();
                    }
                });
            }
        };
    }

    /**
     * Replaces this step with a new step-three fragment through the activity's
     * replaceFragmentAllowStateLoss. It is called from a network callback, which may arrive after
     * the activity has saved its state.
     */
    private void replaceRegistrationStep3Fragment() {
        registrationStep3Fragment = new RegistrationStep3Fragment();
        ((AuthorizationActivity) activity).replaceFragmentAllowStateLoss(
                registrationStep3Fragment, null, false); // next
    }

}
