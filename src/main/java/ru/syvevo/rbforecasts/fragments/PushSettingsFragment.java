/*
 * Shows four push-notification switches, saves them to the server when the user presses back, and
 * leaves the screen only if the save succeeds. The switches are seeded from the notification
 * settings held by `RBApp.getGlobal()`. Each switch is mirrored into an int field as 1 or 0, and
 * only those ints reach the request and the local store. The instance and its inflated view are
 * retained, so views are set up only on the pass that inflates a new layout. `typeError` is shared
 * by the Retrofit callbacks and `selectState`, which switches the host `MainActivity` between a
 * normal chrome and an error overlay with a retry button.
 */
package ru.syvevo.rbforecasts.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.currentuserinfo.NotificationSettingsData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Back presses are routed to `savePush`, so leaving the screen depends on the server call
 * succeeding.
 */
public class PushSettingsFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Created in `onCreate` and quit in `onDestroy`.
     */
    private RBHandlerThread rbHandlerThread;
    private AppCompatActivity activity;
    private Context context;
    private String titleToolbar;
    private boolean isUpdate;
    /**
     * Kept across recreation because the instance is retained; the retry button clears it so the
     * next `onCreateView` inflates a fresh layout.
     */
    private View view;
    /**
     * True only for the `onCreateView` call that inflated a new layout; `onViewCreated` returns
     * early when it is false so listeners and switch values are not set up twice.
     */
    private boolean isViewCreated;
    private CheckBox cbExpertsFflr;
    /**
     * Read from the "is_back_pressed" argument. When true, the toolbar shows a close icon,
     * `onStop` hides it again, and saving skips `superOnBackPressed`.
     */
    private boolean isBackPressed;
    private MenuItem menuItemDone;
    private Boolean isChangeInterests = false;
    private SwitchCompat switchPushComment;
    private SwitchCompat switchPushResultForecast;
    private SwitchCompat switchPushAnswer;
    private SwitchCompat switchPushNewForecast;

    /**
     * Each holds 1 when its switch is on and 0 when it is off; these values, not the switches, are
     * sent and stored.
     */
    private int pushComment;
    private int pushResultForecast;
    private int pushAnswer;
    private int pushNewForecast;

    private ConstraintLayout clErrorScreen;
    /**
     * Starts as `NONE_ERROR`, so the first `onStart` applies the normal state.
     */
    private int typeError = Global.NONE_ERROR;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context so later `ContextCompat` and `RBUtil` calls have a
        // context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // Only a `MainActivity` host is kept; every later use casts `activity` to `MainActivity`.
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the cached view, the switch ints and `typeError` across
        // configuration changes.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        rbHandlerThread = new RBHandlerThread("rbHandlerThread", true);

        // Arguments are optional; without them `titleToolbar` stays null and `isBackPressed` stays
        // false.
        if (getArguments() != null && !getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        ((MainActivity) activity).setTitle(titleToolbar);
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the retained layout when one exists instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_push_notification, container, false);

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

        // The view is retained, so it is only set up once
        if (!isViewCreated) {
            return;
        }

        ((MainActivity) activity).showProgressBarScreen();

        switchPushComment = view.findViewById(R.id.switchPushComment);
        switchPushResultForecast = view.findViewById(R.id.switchPushResultForecast);
        switchPushAnswer = view.findViewById(R.id.switchPushAnswer);
        switchPushNewForecast = view.findViewById(R.id.switchPushNewForecast);

        // Click listeners run after the toggle, so `isChecked` is the new state. For example,
        // turning the comment switch on sets `pushComment` to 1. Nothing is sent until back is
        // pressed.
        switchPushComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchPushComment.isChecked()) {
                    pushComment = 1;
                } else {
                    pushComment = 0;
                }
            }
        });

        switchPushResultForecast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchPushResultForecast.isChecked()) {
                    pushResultForecast = 1;
                } else {
                    pushResultForecast = 0;
                }
            }
        });

        switchPushAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchPushAnswer.isChecked()) {
                    pushAnswer = 1;
                } else {
                    pushAnswer = 0;
                }
            }
        });



        switchPushNewForecast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchPushNewForecast.isChecked()) {
                    pushNewForecast = 1;
                } else {
                    pushNewForecast = 0;
                }
            }
        });






        // Must run after the four `findViewById` calls because it calls `setChecked` on them.
        // `setChecked` does not fire the click listeners, so the load sets the ints itself.
        loadPushSettinsData();
        // Must be set before `onStart`, where `selectState` touches it; `onViewCreated` always
        // runs first.
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        ((MainActivity) activity).hideProgressBarScreen();




    }

    @Override
    public void onStart() {
        super.onStart();

        RBApp.getGlobal().isAuthorized();
        // Reapplies styling from the stored `typeError` on every start, so an error left by a
        // failed save is still shown after the fragment restarts.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isBackPressed) ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onBackPressed() {
        // Pressing back starts the save. The screen is left only from `savePushSettinsData` after
        // a successful response; on failure it stays and shows the error overlay.
        savePush(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (rbHandlerThread != null) {
            rbHandlerThread.quit();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    /**
     * Copies the four ints into a new `NotificationSettingsData`, stores it globally, then
     * navigates away. The mapping is `pushComment` to comment_my_comment, `pushResultForecast` to
     * tip_result, `pushAnswer` to comment_my_posts and `pushNewForecast` to new_tips. Any value
     * other than 1 is stored as 0.
     */
    private void savePushSettinsData(){

        NotificationSettingsData notificationSettingsData = new NotificationSettingsData();

            if (pushComment == 1 ){
                notificationSettingsData.setComment_my_comment(1);
            } else {
                notificationSettingsData.setComment_my_comment(0);
            }

            if (pushResultForecast == 1 ){
                notificationSettingsData.setTip_result(1);
            } else {
                notificationSettingsData.setTip_result(0);
            }

        if (pushAnswer == 1 ){
            notificationSettingsData.setComment_my_posts(1);
        } else {
            notificationSettingsData.setComment_my_posts(0);
        }

        if (pushNewForecast == 1 ){
            notificationSettingsData.setNew_tips(1);
        } else {
            notificationSettingsData.setNew_tips(0);
        }

        // Stored before navigating, so reopening the screen loads the values just saved.
        RBApp.getGlobal().saveNotificationSettingsData(notificationSettingsData);

        if (!isBackPressed) ((MainActivity) activity).superOnBackPressed();

        if (getFragmentManager() != null) {
            try {
                // A null name with `POP_BACK_STACK_INCLUSIVE` pops every entry on the back stack,
                // not just this fragment.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                // Ignored: the back stack may already be in a state that cannot be popped
            }
        }

    }

    /**
     * This is the reverse of the save mapping. A field counts as on only when it equals exactly 1;
     * any other value turns the switch off and sets the int to 0.
     */
    private void loadPushSettinsData() {

        NotificationSettingsData notificationSettingsData = RBApp.getGlobal().getNotificationSettingsData();

        if (notificationSettingsData.getComment_my_comment() == 1) {
            switchPushComment.setChecked(true);
            pushComment = 1;
        } else {
            switchPushComment.setChecked(false);
            pushComment = 0;
        }

        if (notificationSettingsData.getTip_result() == 1) {
            switchPushResultForecast.setChecked(true);
            pushResultForecast = 1;
        } else {
            switchPushResultForecast.setChecked(false);
            pushResultForecast = 0;
        }

        if (notificationSettingsData.getComment_my_posts() == 1) {
            switchPushAnswer.setChecked(true);
            pushAnswer = 1;
        } else {
            switchPushAnswer.setChecked(false);
            pushAnswer = 0;
        }

        if (notificationSettingsData.getNew_tips() == 1) {
            switchPushNewForecast.setChecked(true);
            pushNewForecast = 1;
        } else {
            switchPushNewForecast.setChecked(false);
            pushNewForecast = 0;
        }
    }

    @Override
    public void selectState(int typeError) {
        // `NONE_ERROR` gives the normal chrome. Any other value, including unknown codes, gives
        // the error overlay.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    /**
     * Locks the drawer, shows a non-scrolling white toolbar with a black title at normal size,
     * enables elevation and hides the error overlay.
     */
    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBar(R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).enableElevationAppBar();

        // Replaces the home icon with a black-tinted close icon when the screen was opened in
        // back-press mode.
        if (isBackPressed) {
            Drawable iconStart = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, iconStart);
        }

        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    /**
     * Applies the same chrome as the normal state, except that app-bar elevation is not enabled
     * and the error overlay is made visible.
     */
    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBar(R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        if (isBackPressed) {
            Drawable iconStart = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, iconStart);
        }

        clErrorScreen.setVisibility(View.VISIBLE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        // 1 - no internet connection, 2 - server error
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // The message is set only for the two known codes; any other code leaves the text
        // unchanged.
        if (typeError == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (typeError == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));

        Button button = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the host to rebuild the current fragment and resets `typeError`, so the
        // rebuilt screen starts in the normal state.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                // Without clearing the view, `onCreateView` would return the old layout,
                // `isViewCreated` would be false, and the switches would never be reloaded.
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

    /*retrofit*/
    private void savePush(boolean showProgress) {
        // The progress screen is shown here only when requested; both error branches below hide it
        // again.
        if (showProgress) ((MainActivity) activity).showProgressBarScreen();
        String bearerToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        String currentUserID = String.valueOf(RBApp.getGlobal().getCurrentUserInfoModel().getId());


        // Keep the known tokens and add this device's token if it is missing
        ArrayList<String> tokenList = new ArrayList<String>();
        CurrentUserInfoModel currentUserInfoModelModel = RBApp.getGlobal().getCurrentUserInfoModel();
        boolean isToken = false;

       // Copies the token list known for the user and notes whether this device's Firebase token
       // is already in it. For example, with [a, b] known, device token b sends [a, b], while
       // device token c sends [a, b, c]. If the list is null or empty, only the device token is
       // sent.
       if (currentUserInfoModelModel.getNotifications_settings().getFirebase_tokens() != null && currentUserInfoModelModel.getNotifications_settings().getFirebase_tokens().size() > 0
                ) {
            //Не пусто

            for (String mTokenList : currentUserInfoModelModel.getNotifications_settings().getFirebase_tokens()) {
                tokenList.add(mTokenList);

                if (mTokenList.equals(FirebaseInstanceId.getInstance().getToken())) {
                    isToken = true;

                }
            }
       }

        if (!isToken){
            tokenList.add(FirebaseInstanceId.getInstance().getToken());
        }


        // The arguments go in this order: new forecast, answer, comment, result forecast, the
        // constant 1, then the token list.
        Call<UpdatedUserModel> updatedUserModel = RBApp.getGlobal().getApi().updateNotificationSettings(
                bearerToken,
                currentUserID,
                pushNewForecast,
                pushAnswer,
                pushComment,
                pushResultForecast,
                1,
                tokenList
        );

        // `enqueue` runs the request asynchronously; on Android, Retrofit delivers the callbacks
        // on the main thread.
        updatedUserModel.enqueue(new Callback<UpdatedUserModel>() {
            @Override
            public void onResponse(Call<UpdatedUserModel> call, Response<UpdatedUserModel> response) {
                // Success requires a 2xx status and a non-null body. The settings are saved and
                // the screen is left before the state is restyled.
                if (response.isSuccessful() && response.body() != null) {
                    savePushSettinsData();


                    setTypeError(Global.NONE_ERROR);
                    if (isAdded()) selectState(getTypeError());

                } else {
                    // A non-2xx status or an empty body counts as a server error. The overlay is
                    // shown only while the fragment is still added.
                    setTypeError(Global.SERVER_ERROR);
                    if (isAdded()) {
                        selectState(getTypeError());
                        ((MainActivity) activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdatedUserModel> call, Throwable t) {
                // Network or conversion failures count as no internet. If the fragment is no
                // longer added, `typeError` is left unchanged.
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }
        });
    }

}
