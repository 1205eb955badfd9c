/*
 * Third registration screen, where the user may pick an avatar before moving on to the interests
 * screen. The user's initials are shown until the chooser dialog returns a bitmap through
 * onActivityResult, which then replaces them with the avatar image. When Ready is pressed with an
 * avatar set, the bitmap is written to a file and uploaded as multipart through Retrofit. A
 * profile update carrying the returned media id follows; on success the response is merged into
 * the app-wide current user info, the file is deleted and the interests screen opens. Without an
 * avatar, or on back or cancel, the user goes straight to interests, and all errors go to the host
 * AuthorizationActivity's error screens.
 */
package ru.syvevo.rbforecasts.fragments.authorization;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.InterestsFragment;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.sent.profile.EditProfileData;
import ru.syvevo.rbforecasts.models.requests.authenticate.AuthenticateModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.models.requests.uploadmediafile.UploadMediaModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class RegistrationStep3Fragment extends Fragment implements OnBackPressedListener {

    private static int RESULT_LOAD_IMG = 1;

    /**
     * Never null after onAttach: the application context from RBApp is used if the attached
     * context is null.
     */
    private Context context;
    /**
     * Set only when the host is an AuthorizationActivity; every navigation and error call below
     * casts it to that type, so this fragment needs that host.
     */
    private AppCompatActivity activity;
    /**
     * Root layout passed to RBUtil to show and hide the progress overlay while requests run.
     */
    private ConstraintLayout clRsf4;
    private ImageButton ibCancelRfs4;
    private Button bReadyRfs4;
    private Button bAddPhotoRfs4;
    private TextView tvInitialRfs4;
    private CircleImageView civAvatarRfs4;

    /**
     * Background thread created in onCreate and quit in onDestroy, so it lives as long as the
     * fragment instance rather than its view.
     */
    private RBHandlerThread rbHandlerThread;

    /**
     * Bitmap picked in the chooser; null means no avatar was chosen, and that decides which path
     * the Ready button takes. Being a field, it outlives view recreation.
     */
    private Bitmap avatar;

    /**
     * Stores the context and, only for an AuthorizationActivity host, the activity reference used
     * for navigation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        if (context instanceof AuthorizationActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rbHandlerThread = new RBHandlerThread("rbHandlerThread", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_step3, container, false);
    }

    /**
     * Looks up the views, wires their clicks and restores the avatar or initials state from the
     * avatar field.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clRsf4 = view.findViewById(R.id.clRsf4);

        ibCancelRfs4 = view.findViewById(R.id.ibCancelEpf);
        // Cancel does not go back a step; like the back key it moves forward to the interests
        // screen, so picking an avatar is optional.
        ibCancelRfs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bReadyRfs4 = view.findViewById(R.id.bReadyRfs4);
        bReadyRfs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an avatar, the upload then profile update chain runs and that chain
                // navigates on success; otherwise navigation happens at once.
                if(avatar != null){
                    uploadAvatarTask();
                } else {
                    // The overlay shown here is removed in onStop once the fragment is no longer
                    // visible after being replaced.
                    RBUtil.showProgressBar(clRsf4);
                    startInterestsFragment();
                }
            }
        });

        tvInitialRfs4 = view.findViewById(R.id.tvInitialRfs4);
        // Initials of the user being registered, shown in place of an avatar until one is chosen.
        tvInitialRfs4.setText(RBApp.getGlobal().getRegisteredUserModel().getInitials());
        tvInitialRfs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChooserImageFragment();
            }
        });

        civAvatarRfs4 = view.findViewById(R.id.civAvatarEpf);
        civAvatarRfs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChooserImageFragment();
            }
        });
        // Reapplies the saved bitmap when the view is rebuilt, so a chosen avatar survives
        // returning to this screen; a null avatar shows the initials instead.
        civAvatarRfs4.setImageBitmap(avatar);
        if(avatar != null){
            tvInitialRfs4.setVisibility(View.INVISIBLE);
            civAvatarRfs4.setVisibility(View.VISIBLE);
        } else {
            tvInitialRfs4.setVisibility(View.VISIBLE);
            civAvatarRfs4.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Logs a screen view on every resume, not only the first time the screen opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    /**
     * Sends the event view_screen_reg_step3; user_id is added only when current user info already
     * exists, so the event may carry an empty bundle.
     */
    private void eventViewScreenLogAnalytics() {
        Bundle logData = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (currentUserInfoModel != null) {
            logData.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        }
        FirebaseAnalytics.getInstance(context).logEvent("view_screen_".concat("reg_step3"), logData);
    }

    /**
     * Clears any progress overlay left after navigating away, since the no-avatar Ready path never
     * hides it itself.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isVisible()) {
            RBUtil.hideProgressBar(clRsf4);
        }
    }

    /**
     * Back press skips ahead to interests instead of returning to the previous registration step.
     */
    @Override
    public void onBackPressed() {
        startInterestsFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110: result from the image chooser dialog
        if(requestCode == ChooserImageFragment.REQUEST_CODE_CHOOSER){
            final AppCompatActivity activity = this.activity;
            // A result other than RESULT_OK leaves the previous avatar and view state untouched.
            if(resultCode == AppCompatActivity.RESULT_OK){
                avatar = (Bitmap)data.getExtras().get("choose_bitmap");
                Bitmap bitmap = avatar;
                civAvatarRfs4.setImageBitmap(avatar);
                // A null bitmap in the extras clears the avatar and falls back to showing the
                // initials.
                if(bitmap != null){
                    tvInitialRfs4.setVisibility(View.INVISIBLE);
                    civAvatarRfs4.setVisibility(View.VISIBLE);
                } else {
                    tvInitialRfs4.setVisibility(View.VISIBLE);
                    civAvatarRfs4.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rbHandlerThread != null) {
            rbHandlerThread.quit();
        }
    }

    /**
     * Shown as a child dialog; the REQUEST_CODE_CHOOSER branch in onActivityResult expects its
     * result.
     */
    private void createChooserImageFragment(){
        final ChooserImageFragment chooserImageFragment = new ChooserImageFragment();
        chooserImageFragment.setIsFront(true);
        chooserImageFragment.show(getChildFragmentManager(), "chooser image dialog");
    }

    @Deprecated
    private void showErrorUpdateAvatarDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity,
                R.style.RBAlertDialogTheme);

        dialog.setView(activity.getLayoutInflater()
                .inflate(R.layout.dialog_error_registration, null));

        dialog.setPositiveButton("Повторить", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                RBUtil.showProgressBar(clRsf4);
                if(avatar != null){
                    rbHandlerThread.postTask(updateAvatarTask(new Handler()));
                }
            }
        });

        dialog.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.cancel();
                RBUtil.hideProgressBar(clRsf4);
            }
        });

        dialog.create();
        dialog.show().setCanceledOnTouchOutside(false);
    }

    private void startMainActivity() {
        ((AuthorizationActivity) activity).startMainActivity();
    }

    /**
     * Replaces this fragment with a new InterestsFragment through the host activity. It is called
     * from network callbacks as well as clicks, which is why the state-loss-allowing replace is
     * used.
     */
    private void startInterestsFragment(){
        final InterestsFragment interestsFragment = new InterestsFragment();
        ((AuthorizationActivity) activity).replaceFragmentAllowStateLoss(interestsFragment, null, false);
    }

    @Deprecated
    private Runnable updateAvatarTask(final Handler finalHandler){
        return new Runnable() {
            @Override
            public void run() {

                final AuthenticateModel authenticateModel = RBApp.getGlobal().getAuthenticateModel();

                File file = RBUtil.bitmapToImage(avatar, "avatar_reg");
                final AppModelData amdUploadMediaModel = RequestManager.createUploadMediaModel(authenticateModel.getToken(), file);
                final UploadMediaModel uploadMediaModel = (amdUploadMediaModel != null) ? (UploadMediaModel) amdUploadMediaModel.getData() : null;
                RBApp.getGlobal().setUploadMediaModel(uploadMediaModel);

                final AppModelData amdUpdatedUserModel;
                final UpdatedUserModel updatedUserModel;
                if(amdUploadMediaModel != null && amdUploadMediaModel.getErrorJson() == null){
                    amdUpdatedUserModel = RequestManager.createUpdatedUserModel(authenticateModel.getToken(), authenticateModel.getUserId(),
                            null, null, null,
                            null, null, null,
                            null, null, null,
                            null, null, null,
                            uploadMediaModel.getId(), null, null, null);
                    updatedUserModel = (UpdatedUserModel) amdUpdatedUserModel.getData();
                }else {
                    amdUpdatedUserModel = null;
                    updatedUserModel = null;
                }
                ConverterModels.copyUpdatedUserModelToCurrentUserInfoModel(updatedUserModel, RBApp.getGlobal().getCurrentUserInfoModel());

                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(amdUploadMediaModel == null){
                            RBUtil.hideProgressBar(clRsf4);
                            ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                            return;
                        }
                        if(amdUploadMediaModel.getErrorJson() != null){
                            showErrorUpdateAvatarDialog();
                            return;
                        }
                        if(amdUpdatedUserModel == null){
                            RBUtil.hideProgressBar(clRsf4);
                            ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                            return;
                        }
                        if(amdUpdatedUserModel.getErrorJson() != null){
                            showErrorUpdateAvatarDialog();
                            return;
                        }

                        if(file != null && file.exists())
                            file.delete();

                        startInterestsFragment();
                    }
                });

            }
        };
    }

    /**
     * Writes the avatar to a file named avatar_reg and starts the two-request chain: upload media,
     * then update the profile. The same EditProfileData object carries the file into the upload
     * and the returned media id into the update.
     */
    private void uploadAvatarTask(){
        final EditProfileData editProfileData = new EditProfileData();
        editProfileData.setAvatar(RBUtil.bitmapToFile(avatar, "avatar_reg"));
        createUploadMediaTask(true, editProfileData);
    }

    /**
     * The progress flag is always true from uploadAvatarTask. Each callback first checks isAdded,
     * so a response that arrives after the fragment is detached does no UI work or navigation.
     */
    private void createUploadMediaTask(boolean isShowProgressBar, final EditProfileData editProfileData) {

        if(isShowProgressBar){
            RBUtil.showProgressBar(clRsf4);
        }

        // Token comes from stored preferences, not the in-memory authenticate model, and is turned
        // into a bearer header value.
        String authToken = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(authToken);

        File file = editProfileData.getAvatar();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Call<UploadMediaModel> call = RBApp.getGlobal().getApi().uploadMedia(bearerToken, multipartBody, null,  null, null);
        call.enqueue(new Callback<UploadMediaModel>() {
            @Override
            public void onResponse(Call<UploadMediaModel> call, Response<UploadMediaModel> response) {
                if(isAdded()) {
                    if (response.isSuccessful()) {
                        UploadMediaModel getUploadMediaModel = response.body();
                        if (getUploadMediaModel != null) {
                            RBApp.getGlobal().setUploadMediaModel(getUploadMediaModel);
                            editProfileData.setAvatarId(getUploadMediaModel.getId());
                            createUpdateProfileTask(editProfileData);
                            // The early return skips hiding the overlay, so the progress stays
                            // visible while the profile update runs; that request hides it when it
                            // completes.
                            return;
                        } else {
                            ((AuthorizationActivity) activity).showErrorServerScreen();
                        }
                    } else {
                        ((AuthorizationActivity) activity).showErrorServerScreen();
                    }
                    // Reached only on a non-2xx response or an empty body; both show the server
                    // error screen and then remove the overlay.
                    RBUtil.hideProgressBar(clRsf4);
                }
            }

            @Override
            public void onFailure(Call<UploadMediaModel> call, Throwable t) {
                // Network failure, as opposed to a server error, leads to the no-internet screen
                // instead.
                if(isAdded()) {
                    RBUtil.hideProgressBar(clRsf4);
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }
            }
        });
    }

    /**
     * Second step of the chain: sends the profile data with the avatar id set by the upload step.
     */
    private void createUpdateProfileTask(final EditProfileData editProfileData) {

        String authToken = PreferenceManager.getInstance().getUserToken();
        String bearerToken = RequestManager.getBearerToken(authToken);
        // Requires current user info to be loaded, since its id selects the user to update.
        Integer id = RBApp.getGlobal().getCurrentUserInfoModel().getId();

        Call<UpdatedUserModel> call = RBApp.getGlobal().getApi().updateUserJson(bearerToken, String.valueOf(id), editProfileData);
        call.enqueue(new Callback<UpdatedUserModel>() {
            @Override
            public void onResponse(Call<UpdatedUserModel> call, Response<UpdatedUserModel> response) {
                if(isAdded()) {
                    // A 2xx response with an empty body is treated the same as a server error.
                    if (response.isSuccessful() && response.body() != null) {
                        // Merges the response into the shared current user info, then reports new
                        // user info through yesNewCurrentUserInfo.
                        ConverterModels.copyUpdatedUserModelToCurrentUserInfoModel(response.body(), RBApp.getGlobal().getCurrentUserInfoModel());
                        RBApp.getGlobal().yesNewCurrentUserInfo();
                        // The temporary avatar file is deleted only after a successful update and
                        // the reference is cleared; on error it is kept.
                        if (editProfileData.getAvatar() != null && editProfileData.getAvatar().exists()) {
                            editProfileData.getAvatar().delete();
                            editProfileData.setAvatar(null);
                        }
                        startInterestsFragment();
                    } else {
                        ((AuthorizationActivity) activity).showErrorServerScreen();
                    }
                    // Runs after both the success and server-error branches, so the overlay
                    // started by the upload step is always removed here.
                    RBUtil.hideProgressBar(clRsf4);
                }
            }

            @Override
            public void onFailure(Call<UpdatedUserModel> call, Throwable t) {
                // Failure here shows the no-internet screen and leaves the temporary avatar file
                // in place.
                if(isAdded()) {
                    RBUtil.hideProgressBar(clRsf4);
                    ((AuthorizationActivity) activity).showErrorNoInternetScreen();
                }
            }
        });
    }

}
