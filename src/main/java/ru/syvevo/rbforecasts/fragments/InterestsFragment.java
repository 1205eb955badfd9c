/*
 * Shows a grid of toggle buttons for picking sports and leagues, and returns the picked ids in one
 * of two ways depending on the host activity. Under MainActivity it inflates the gray layout and
 * pre-checks the ids passed in its arguments. Its ready icon then hands the list to the target
 * fragment through onActivityResult and pops the back stack. Under AuthorizationActivity it
 * inflates the white layout, and its ready button sends the list to the server with updateUserJson
 * before starting the main activity. The activity reference set in onAttach decides every branch,
 * and initializationTbInterests must tag the buttons before selectTbInterests or collectInterests
 * read those tags.
 */
package ru.syvevo.rbforecasts.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.sent.profile.EditProfileData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;

public class InterestsFragment extends Fragment
        implements OnBackPressedListener, RBFragmentStylize {
    /**
     * Starts as Global.NONE_ERROR and is only read and written through getTypeError and
     * setTypeError; onStart passes NONE_ERROR to selectState directly rather than reading this
     * field.
     */
    private int typeError = Global.NONE_ERROR;

    private boolean isUpdate;

    /**
     * Both references are set together in onAttach, and every host-specific branch below tests the
     * runtime class of activity.
     */
    private Context context;
    private AppCompatActivity activity;

    private ConstraintLayout clIf;

    private Button bReadyIf;
    private ImageView ivReadyIf;
    private ImageView ivCancelIf;

    /**
     * Rebuilt from scratch by collectInterests on each press of a ready control, so it never keeps
     * picks from an earlier press.
     */
    private List<Integer> interests;

    /**
     * The request code, the argument key for the incoming id list, and the Intent extra key for
     * the returned list.
     */
    public static final int REQUEST_INTERESTS_FRAGMENT = 293874;
    public static final String INTEREST_LIST_DATA = "interest_list_data";
    public static final String RESULT_INTERESTS_FRAGMENT = "res_interests_frag";

    // --------------- Instance InterestsFragment ----------------
    public static InterestsFragment getInstance(ArrayList<Integer> interestList) {
        // Arguments are kept by the fragment manager across re-creation. A null list is stored as
        // null, and onViewCreated then skips pre-selection.
        InterestsFragment fragment = new InterestsFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(INTEREST_LIST_DATA, interestList);
        fragment.setArguments(bundle);
        return fragment;
    }

    // -------------- Life Cycle Methods ---------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        if (context != null) {
            this.context = context;
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Any other host gets a null view, and the framework then does not call onViewCreated, so
        // none of the listeners below are installed.
        if (activity instanceof MainActivity)
            return inflater.inflate(R.layout.fragment_interests_gray, container, false);
        else if (activity instanceof AuthorizationActivity)
            return inflater.inflate(R.layout.fragment_interests_white, container, false);
        else
            return null;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clIf = view.findViewById(R.id.clIf);

        // Tags must be set before selectTbInterests runs, because it unboxes each button's tag,
        // and an untagged button would throw NullPointerException.
        initializationTbInterests(view);
        if (activity instanceof MainActivity) {
            ArrayList<Integer> intersList = null;
            // Pre-selection happens only in main mode. Each call to setChecked also fires the
            // checked-change listener, so pre-selected buttons show white text at once.
            if (getArguments() != null && !getArguments().isEmpty())
                intersList = getArguments().getIntegerArrayList(INTEREST_LIST_DATA);
            if (intersList != null) selectTbInterests(view, intersList);

            ivReadyIf = view.findViewById(R.id.ivReadyIf);
            ivReadyIf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The result is delivered straight to the target fragment with its own request
                    // code, before this fragment pops itself. The icon is reset to gray to mark
                    // that no changes are pending.
                    collectInterests();

                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra(RESULT_INTERESTS_FRAGMENT,
                            (ArrayList<Integer>) interests);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    ivReadyIf.setColorFilter(ContextCompat
                            .getColor(context, R.color.colorRBGray7));
                    onBackPressed();
                }
            });
        }
        else if (activity instanceof AuthorizationActivity) {
            // In authorization mode the picks are saved on the server instead of being returned to
            // another fragment.
            bReadyIf = view.findViewById(R.id.bReadyIf);
            bReadyIf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectInterests();
                    updateInterestsTask(interests);
                }
            });
        }

        // The cancel control exists in both layouts. What it does depends on onBackPressed: a pop
        // in main mode, or the main activity without saving in authorization mode.
        ivCancelIf = view.findViewById(R.id.ivCancelIf);
        ivCancelIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Every start restyles the host for the normal state, whatever typeError holds.
        selectState(Global.NONE_ERROR);
    }

    @Override
    public void onBackPressed() {
        // In authorization mode, back also moves on to the main activity, so leaving never returns
        // the user to the authorization screens.
        if (activity instanceof MainActivity) {
            getFragmentManager().popBackStack();
        }
        else if (activity instanceof AuthorizationActivity) {
            startMainActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    @Override
    public void eventViewScreenLogAnalytics() {
        // The user_id parameter is added only when the current user model is loaded, and the event
        // is logged as view_screen_interests.
        Bundle bundle = new Bundle();

        CurrentUserInfoModel userModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (userModel != null) {
            bundle.putString("user_id", String.valueOf(userModel.getId()));
        }

        FirebaseAnalytics.getInstance(context)
                .logEvent("view_screen_".concat("interests"), bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears any progress bar left on screen once the fragment is no longer visible. A
        // successful server update leaves its bar shown, and this is where it is hidden.
        if (!isVisible()) {
            if (activity instanceof MainActivity)
                ((MainActivity)activity).hideProgressBarScreen();
            else if (activity instanceof AuthorizationActivity)
                ((AuthorizationActivity)activity).hideProgressBarScreen();
        }
    }

    // ------------------- Other Methods ---------------------------
    private void startMainActivity() {
        ((AuthorizationActivity)activity).startMainActivity();
    }

    /**
     * Only direct children of clIf are scanned, in child order. For example, with football and NHL
     * checked the list is [football_id, nhl_id]. With nothing checked it becomes [0], so the list
     * sent onward is never empty.
     */
    private void collectInterests() {

        interests = new ArrayList<>();
        for (int i = 0; i < clIf.getChildCount(); i++) {
            View view = clIf.getChildAt(i);
            if (view instanceof ToggleButton) {
                ToggleButton button = (ToggleButton)view;
                if (button.isChecked()) interests.add((Integer)button.getTag());
            }
        }

        if (interests.isEmpty()) interests.add(0);
    }

    private void initializationTbInterests(View view) {

        // In main mode any tap on a toggle turns the ready icon black to mark pending changes.
        // ivReadyIf is assigned after this listener is built, but clicks only arrive once
        // onViewCreated has finished.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof MainActivity) {
                    ivReadyIf.setColorFilter(ContextCompat
                            .getColor(context, R.color.colorRBBlack));
                }
            }
        };
        // Text color follows the checked state only in main mode: white when checked, gray8 when
        // not. The white layout keeps whatever its XML defines.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (activity instanceof MainActivity) {
                    if (buttonView instanceof ToggleButton) {
                        ToggleButton button = (ToggleButton)buttonView;
                        if (button.isChecked()) {
                            button.setTextColor(ContextCompat
                                    .getColor(context, R.color.colorRBWhite));
                        }
                        else {
                            button.setTextColor(ContextCompat
                                    .getColor(context, R.color.colorRBGray8));
                        }
                    }
                }
            }
        };

        // Each button's tag is an integer read from resources. That tag is the only link between a
        // button and the interest id that selectTbInterests matches and collectInterests returns.
        ToggleButton tbFootball = view.findViewById(R.id.tbFootballIf);
        tbFootball.setTag(getResources().getInteger(R.integer.football_id));
        tbFootball.setOnClickListener(clickListener);
        tbFootball.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbHockey = view.findViewById(R.id.tbHockeyIf);
        tbHockey.setTag(getResources().getInteger(R.integer.hockey_id));
        tbHockey.setOnClickListener(clickListener);
        tbHockey.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbTennis = view.findViewById(R.id.tbTennisIf);
        tbTennis.setTag(getResources().getInteger(R.integer.tennis_id));
        tbTennis.setOnClickListener(clickListener);
        tbTennis.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbBaxetball = view.findViewById(R.id.tbBaxetballIf);
        tbBaxetball.setTag(getResources().getInteger(R.integer.baxetball_id));
        tbBaxetball.setOnClickListener(clickListener);
        tbBaxetball.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbCybersport = view.findViewById(R.id.tbCybersportIf);
        tbCybersport.setTag(getResources().getInteger(R.integer.cybersport_id));
        tbCybersport.setOnClickListener(clickListener);
        tbCybersport.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbChampionsLeague = view.findViewById(R.id.tbChampionsLeagueIf);
        tbChampionsLeague.setTag(getResources().getInteger(R.integer.champions_league_id));
        tbChampionsLeague.setOnClickListener(clickListener);
        tbChampionsLeague.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbLeagueEurope = view.findViewById(R.id.tbLeagueEuropeIf);
        tbLeagueEurope.setTag(getResources().getInteger(R.integer.league_europe_id));
        tbLeagueEurope.setOnClickListener(clickListener);
        tbLeagueEurope.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbRFPL = view.findViewById(R.id.tbRFPLIf);
        tbRFPL.setTag(getResources().getInteger(R.integer.rfpl_id));
        tbRFPL.setOnClickListener(clickListener);
        tbRFPL.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbAPL = view.findViewById(R.id.tbAPLIf);
        tbAPL.setTag(getResources().getInteger(R.integer.apl_id));
        tbAPL.setOnClickListener(clickListener);
        tbAPL.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbPrimera = view.findViewById(R.id.tbPrimeraIf);
        tbPrimera.setTag(getResources().getInteger(R.integer.primera_id));
        tbPrimera.setOnClickListener(clickListener);
        tbPrimera.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbSeriesA = view.findViewById(R.id.tbSeriesAIf);
        tbSeriesA.setTag(getResources().getInteger(R.integer.series_a_id));
        tbSeriesA.setOnClickListener(clickListener);
        tbSeriesA.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbKHL = view.findViewById(R.id.tbKHLIf);
        tbKHL.setTag(getResources().getInteger(R.integer.khl_id));
        tbKHL.setOnClickListener(clickListener);
        tbKHL.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbNHL = view.findViewById(R.id.tbNHLIf);
        tbNHL.setTag(getResources().getInteger(R.integer.nhl_id));
        tbNHL.setOnClickListener(clickListener);
        tbNHL.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbNBA = view.findViewById(R.id.tbNBAIf);
        tbNBA.setTag(getResources().getInteger(R.integer.nba_id));
        tbNBA.setOnClickListener(clickListener);
        tbNBA.setOnCheckedChangeListener(checkedChangeListener);

        ToggleButton tbWorldCup = view.findViewById(R.id.tbWorldCupIf);
        tbWorldCup.setTag(getResources().getInteger(R.integer.world_cup_id));
        tbWorldCup.setOnClickListener(clickListener);
        tbWorldCup.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * For each requested id, the loop scans the direct children of view, checks the first toggle
     * whose tag matches, and stops. Ids with no matching button are ignored, so [hockey_id, 999]
     * checks only hockey. The cast throws if view is not a ViewGroup.
     */
    private void selectTbInterests(View view, List<Integer> interestList) {
        ViewGroup v = (ViewGroup)view;
        for (Integer i : interestList) {
            for (int a = 0; a < v.getChildCount(); a++) {
                View bView = v.getChildAt(a);
                if (bView instanceof ToggleButton) {
                    ToggleButton button = (ToggleButton)bView;
                    Integer bTag = (Integer)button.getTag();
                    if (i.intValue() == bTag.intValue()) {
                        button.setChecked(true);
                        break;
                    }
                }
            }
        }
    }


    private void updateInterestsTask(List<Integer> interests) {
        // Only the interests field is set on the outgoing profile data.
        EditProfileData editProfileData = new EditProfileData();
        editProfileData.setInterests(interests);

        createUpdateProfileTask(editProfileData);
    }

    private void createUpdateProfileTask(EditProfileData editProfileData) {
        // The host's progress bar is shown before the request is made and hidden again only on the
        // error paths below.
        if (activity instanceof MainActivity)
            ((MainActivity)activity).showProgressBarScreen();
        else if (activity instanceof AuthorizationActivity)
            ((AuthorizationActivity)activity).showProgressBarScreen();


        // The bearer token comes from the stored user token. The id comes from the global current
        // user model, which must already be loaded, or getId is called on null.
        String token = RequestManager
                .getBearerToken(PreferenceManager.getInstance().getUserToken());
        Integer id = RBApp.getGlobal().getCurrentUserInfoModel().getId();
        Call<UpdatedUserModel> call = RBApp.getGlobal().getApi()
                .updateUserJson(token, String.valueOf(id), editProfileData);
        call.request();
        call.enqueue(new Callback<UpdatedUserModel>() {
            @Override
            public void onResponse(Call<UpdatedUserModel> call, Response<UpdatedUserModel> response) {

                // A response that arrives after the fragment has been detached is dropped, so host
                // UI calls are never made for a fragment that is gone.
                if (!isAdded()) return;

                // A non-2xx status and an empty body are both treated the same as a network
                // failure: the bar is hidden and the no-internet screen is shown.
                if (!response.isSuccessful() || response.body() == null) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity)activity).hideProgressBarScreen();
                        ((MainActivity)activity).showErrorNoInternetScreen();
                    }
                    else if (activity instanceof AuthorizationActivity) {
                        ((AuthorizationActivity)activity).hideProgressBarScreen();
                        ((AuthorizationActivity)activity).showErrorNoInternetScreen();
                    }
                    return;
                }

                // The server's reply is copied into the shared current user model, and the global
                // holder is then flagged through yesNewCurrentUserInfo, before this fragment
                // navigates away.
                ConverterModels.copyUpdatedUserModelToCurrentUserInfoModel(response.body(),
                        RBApp.getGlobal().getCurrentUserInfoModel());
                RBApp.getGlobal().yesNewCurrentUserInfo();

                // показываем окончание или продолжаем Активность
                if (activity instanceof MainActivity) onBackPressed();
                else if (activity instanceof AuthorizationActivity) startMainActivity();
            }

            @Override
            public void onFailure(Call<UpdatedUserModel> call, Throwable t) {
                // Transport failures get the same detached-fragment guard and the same error
                // screen as a bad response.
                if (!isAdded()) return;

                if (activity instanceof MainActivity) {
                    ((MainActivity)activity).hideProgressBarScreen();
                    ((MainActivity)activity).showErrorNoInternetScreen();
                }
                else if (activity instanceof AuthorizationActivity) {
                    ((AuthorizationActivity)activity).hideProgressBarScreen();
                    ((AuthorizationActivity)activity).showErrorNoInternetScreen();
                }
            }
        });
    }

    // ------------------ RBFragmentStylize Methods ----------
    @Override
    public void selectState(int type) {
        // Any type other than NONE_ERROR is routed to adjustErrorState.
        if (type == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(type);
    }
    @Override
    public void adjustNormalState() {
        // Only the main activity's chrome changes: dark status bar icons over the given colors,
        // fitsSystemWindows on, action bar hidden, and drawer locked. Authorization mode is left
        // as it is.
        if (activity instanceof MainActivity) {
            ((MainActivity)activity)
                    .setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
            ((MainActivity)activity).setCoordinatorFitsSystemWindows(true);
            ((MainActivity)activity).showActionBar(false);
            ((MainActivity)activity).setDrawerLock(true);
        }
    }
    @Override
    public void adjustErrorState(int type) {

    }
    /**
     * Both accessors expose typeError for the RBFragmentStylize interface.
     */
    @Override
    public int getTypeError() {
        return typeError;
    }
    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }
}
