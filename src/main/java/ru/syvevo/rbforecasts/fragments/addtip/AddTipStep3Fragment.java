/*
 * Shows a read-only preview of a tip built in earlier steps and publishes it. The tip arrives as a
 * serialized TipData argument; onViewCreated fills the title, thumbnail, description and one
 * inflated block per bet, with a tab strip switching between the bets list and the description.
 * Publishing is a chain of two asynchronous calls: the thumbnail is uploaded first, its returned
 * id is written into the same TipData, and only then is the post created from it. On success the
 * saved draft is deleted and a dialog finishes the host activity with RESULT_OK. The host activity
 * is cast to AddTipsActivity throughout for progress, dialog and toolbar control.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.sent.addtip.Bet;
import ru.syvevo.rbforecasts.models.data.sent.addtip.Match;
import ru.syvevo.rbforecasts.models.data.sent.addtip.TipData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getpost.PostModel;
import ru.syvevo.rbforecasts.models.requests.uploadmediafile.UploadMediaModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class AddTipStep3Fragment extends Fragment implements OnBackPressedListener, RBFragmentStylize, Serializable {
    /**
     * Argument key under which the caller must put the serialized TipData; onCreate reads it and
     * then clears the bundle.
     */
    public static final String ADD_TIP_DATA_KEY = "add_tip_data_key";

    /**
     * Falls back to the application context in onAttach, so analytics, inflation and colour
     * lookups still have a context.
     */
    private Context context;
    /**
     * Assigned only in onAttach and only when the host is a MainActivity instance; every call into
     * the activity casts this field to AddTipsActivity.
     */
    private AppCompatActivity activity;
    /**
     * Cached root view, reused by onCreateView so returning from the back stack shows the already
     * built screen instead of inflating and filling it again.
     */
    private View view;
    private boolean isUpdate;
    /**
     * True only for the onCreateView call that inflated a new view; onViewCreated uses it to bind
     * views, listeners and bet rows exactly once per inflated view.
     */
    private boolean isViewCreated;
    /**
     * Read from the arguments; when true the toolbar shows a back arrow while visible and hides it
     * again in onStop.
     */
    private boolean isBackPressed;
    /**
     * Drives selectState: NONE_ERROR gives the normal screen, any other value shows the error
     * overlay.
     */
    private int typeError = Global.NONE_ERROR;

    private ImageView ivPictureFafs3;
    private TextView tvTitleFafs3;
    private TabLayout tlFafs3;
    private LinearLayout llBetsFafs3;
    private LinearLayout llDescriptionFafs3;
    private TextView tvDescriptionFafs3;
    private Button bPublishFafs3;

    private ConstraintLayout clErrorScreen;

    /**
     * Tip being previewed and published; uploadMediaTask mutates it by setting the thumbnail id
     * before createPostTask sends it.
     */
    private TipData addTipData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // Leaves activity null for any host that is not a MainActivity.
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeping the instance across configuration changes preserves the cached view and
        // addTipData, which are never written to saved state.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        if(getArguments() != null && !getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
            addTipData = (TipData) getArguments().getSerializable(ADD_TIP_DATA_KEY);
            // Clearing the bundle means a later onCreate finds it empty and keeps the fields
            // already held, instead of overwriting them.
            getArguments().clear();
        }

        isUpdate = true;

        // Logged once per fragment instance here, unlike the view event, which runs on every
        // resume.
        eventOpenScreenLogAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A non-null view means this instance already built its screen; returning the same view
        // skips re-inflation and tells onViewCreated to do nothing.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_add_tip_step3, container, false);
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

        // Prevents adding a second tab listener and publish listener, and prevents createBets from
        // appending the bets again to the reused layout.
        if(!isViewCreated)
            return;

        ((AddTipsActivity) activity).showProgressBarScreen();

        ivPictureFafs3 = view.findViewById(R.id.ivPictureFafs3);
        tvTitleFafs3 = view.findViewById(R.id.tvTitleFafs3);
        tlFafs3 = view.findViewById(R.id.tlFafs3);
        llBetsFafs3 = view.findViewById(R.id.llBetsFafs3);
        llDescriptionFafs3 = view.findViewById(R.id.llDescriptionFafs3);
        tvDescriptionFafs3 = view.findViewById(R.id.tvDescriptionFafs3);
        bPublishFafs3 = view.findViewById(R.id.bPublishFafs3);

        // addTipData must be non-null here; it is only set from the arguments in onCreate.
        tvTitleFafs3.setText(addTipData.getTitle());

        ivPictureFafs3.setImageDrawable(addTipData.getThumbnailDrawable());

        tvDescriptionFafs3.setText(addTipData.getContent());

        // Reselection also calls the switcher, so tapping the current tab reapplies its
        // visibility.
        tlFafs3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switcherTabLayout(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switcherTabLayout(tab.getPosition());
            }
        });

        // Only sets the two layouts' visibility for position 0; it does not change which tab the
        // TabLayout shows as selected.
        selectBetsTab();

        bPublishFafs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTipTask(true);
            }
        });

        // Must run on a fresh layout, because numbering inside createBets counts the children
        // already present.
        createBets(llBetsFafs3);

        // Looked up before onStart, whose selectState call touches this overlay in both states.
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    /**
     * Position 0 shows the bets list and hides the description; position 1 does the opposite; any
     * other position leaves visibility unchanged.
     */
    private void switcherTabLayout(int position) {
        switch (position) {
            case 0:
                llBetsFafs3.setVisibility(View.VISIBLE);
                llDescriptionFafs3.setVisibility(View.GONE);
                break;
            case 1:
                llBetsFafs3.setVisibility(View.GONE);
                llDescriptionFafs3.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void selectBetsTab() {
        switcherTabLayout(0);
    }

    private void selectDescriptionTab() {
        switcherTabLayout(1);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplies toolbar, status bar and overlay styling every time the fragment becomes
        // visible, since other steps in the same activity restyle them.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Undoes the back arrow that adjustNormalState or adjustErrorState added when
        // isBackPressed is set.
        if(isBackPressed) {
            ((AddTipsActivity) activity).setDisplayShowHome(false);
        }

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        eventViewScreenLogAnalytics();
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    /**
     * Logs "open_add_tip_step3", adding the user id as a string only when the global user info is
     * loaded.
     */
    public void eventOpenScreenLogAnalytics() {
        Bundle eventBundle = new Bundle();

        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();

        if(currentUserInfoModel != null)
            eventBundle.putString("user_id", String.valueOf(currentUserInfoModel.getId()));

        FirebaseAnalytics.getInstance(context).logEvent("open_" + "add_tip_step3", eventBundle);
    }

    /**
     * Logs "close_add_tip_step3" in the same format; it is only called from the success dialog's
     * OK button.
     */
    public void eventCloseScreenLogAnalytics() {
        Bundle eventBundle = new Bundle();

        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();

        if(currentUserInfoModel != null)
            eventBundle.putString("user_id", String.valueOf(currentUserInfoModel.getId()));

        FirebaseAnalytics.getInstance(context).logEvent("close_" + "add_tip_step3", eventBundle);
    }

    @Override
    public void onBackPressed() {
        // Pops this step off the back stack to return to the previous step; the cached view lets
        // the screen be restored quickly if this instance is shown again.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Expects the menu already to contain the help item; it tints its icon and makes it
        // visible for this step.
        MenuItem item = menu.findItem(R.id.action_info_help);

        RBUtil.getColorizeForDrawable(context, item.getIcon(), R.color.colorRBBlack1);

        item.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens the hint dialog owned by the activity; other items go to the default
        // handling.
        if(item.getItemId() == R.id.action_info_help) {
            ((AddTipsActivity) activity).showAddTipHint(context);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one bet block per bet in order, with one event row per match inside it, and prints
     * the bet's combined factor as the product of its match factors.
     */
    private void createBets(LinearLayout llBets) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (Bet bet : addTipData.getBetList()) {
            View viewBet = inflater.inflate(R.layout.item_bet_add_tip_step3, null);
            BetViewHolder betViewHolder = new BetViewHolder(viewBet);

            // Numbering comes from the current child count, so on an empty layout the bets read "1
            // …", "2 …" and so on.
            String numberBetString = String.valueOf(llBets.getChildCount() + 1) + " " + getString(R.string.text_bet);
            betViewHolder.tvBetAfs3.setText(numberBetString);

            String typeBetString = null;

            // The bet type is compared with resource strings: a single bet hides the express
            // panel, an express bet shows it, and any other type leaves the type text null.
            if(bet.getType().equals(getString(R.string.type_bet_ordinar_add_tip))) {
                typeBetString = getString(R.string.name_bet_type_ordinar);

                betViewHolder.clManageExpressAfs3.setVisibility(View.GONE);
            } else if(bet.getType().equals(getString(R.string.type_bet_express_add_tip))) {
                typeBetString = getString(R.string.name_bet_type_express);

                betViewHolder.clManageExpressAfs3.setVisibility(View.VISIBLE);
            }

            betViewHolder.tvTypeAfs3.setText(typeBetString);

            // Starts at 1 so the loop can multiply in each factor; a bet with no matches shows "K:
            // 1,00".
            Double resultBetFactor = 1d;

            for (Match match : bet.getMatchList()) {
                View viewEvent = inflater.inflate(R.layout.item_event_add_tip_step3, null);
                EventViewHolder eventViewHolder = new EventViewHolder(viewEvent);

                String numberEventString = String.valueOf(betViewHolder.llEventsBetAfs3.getChildCount() + 1) + " " + getString(R.string.text_event);
                eventViewHolder.tvNumberAfs3.setText(numberEventString);

                // The match date is parsed with the pattern "d.MM.yyyy HH:mm" and reformatted as
                // day, month name and year, the localized "in" word, the time and the MSC suffix.
                long timestamp = RBUtil.getLongDate(match.getDate(), "d.MM.yyyy HH:mm");
                String dateEventString = RBUtil.getStringDate(timestamp, "d MMMM yyyy" + " " + getString(R.string.pretext_in) + " " +  "HH:mm" + " " +  getString(R.string.text_MSC));
                eventViewHolder.tvDateAfs3.setText(dateEventString);

                eventViewHolder.tvEventAfs3.setText(match.getMatch());

                eventViewHolder.tvBetAfs3.setText(match.getRate());

                // Two decimal places with a comma separator, e.g. factor 1.5 becomes "1.50" and is
                // shown as "K: 1,50"; the replace only changes the text if the formatter produced
                // a dot.
                DecimalFormat df = new DecimalFormat("#0.00");
                String factorSizeString = df.format(match.getFactor());
                factorSizeString = "K: " + factorSizeString.replaceAll("\\.", ",");
                eventViewHolder.tvFactorAfs3.setText(factorSizeString);

                // Single bets show no divider under their event
                if(bet.getType().equals(getString(R.string.type_bet_ordinar_add_tip))) {
                    eventViewHolder.vDivider1Afs3.setVisibility(View.INVISIBLE);
                }

                betViewHolder.llEventsBetAfs3.addView(viewEvent);

                // Running product of the factors, e.g. matches at 1.5 and 2.0 give 3.0, shown
                // below as "K: 3,00".
                resultBetFactor *= match.getFactor();
            }

            DecimalFormat df = new DecimalFormat("#0.00");
            String resultFactorValueString = df.format(resultBetFactor);
            resultFactorValueString = "K: " + resultFactorValueString.replaceAll("\\.", ",");
            betViewHolder.tvValueFinalFactorAfs3.setText(resultFactorValueString);

            // The white colour stands in for the logo while loading, on a load error and when the
            // logo reference is null.
            Glide.with(context).load(bet.getBookmakerLogo()).dontAnimate().fitCenter().placeholder(R.color.colorRBWhite).error(R.color.colorRBWhite).fallback(R.color.colorRBWhite).into(betViewHolder.ivLogoBookmakerAfs3);

            llBets.addView(viewBet);
        }
    }

    /**
     * Success dialog that can't be dismissed by touching outside; its OK button logs the close
     * event, sets RESULT_OK on the host activity and finishes it, ending the whole add-tip flow.
     */
    private AlertDialog createSuccessAddTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        LayoutInflater inflater = activity.getLayoutInflater();

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_success_add_tip, null);

        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                eventCloseScreenLogAnalytics();

                dialog.dismiss();

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });

        return dialog;
    }

    /**
     * Looks up the bet block's child views once so createBets can fill them directly.
     */
    private static class BetViewHolder {
        public TextView tvBetAfs3;
        public TextView tvTypeAfs3;
        public LinearLayout llEventsBetAfs3;
        public ConstraintLayout clManageExpressAfs3;
        public TextView tvValueFinalFactorAfs3;
        public ImageView ivLogoBookmakerAfs3;

        public BetViewHolder(View viewBet) {
            tvBetAfs3 = viewBet.findViewById(R.id.tvBetAfs3);
            tvTypeAfs3 = viewBet.findViewById(R.id.tvTypeAfs3);
            llEventsBetAfs3 = viewBet.findViewById(R.id.llEventsBetAfs3);
            clManageExpressAfs3 = viewBet.findViewById(R.id.clManageExpressAfs3);
            tvValueFinalFactorAfs3 = viewBet.findViewById(R.id.tvValueFinalFactorAfs3);
            ivLogoBookmakerAfs3 = viewBet.findViewById(R.id.ivLogoBookmakerAfs3);
        }
    }

    /**
     * Looks up the event row's child views once; createBets fills every looked-up field except the
     * date icon.
     */
    private static class EventViewHolder {
        public View view;

        public TextView tvNumberAfs3;
        public ImageView ivDateAfs3;
        public TextView tvDateAfs3;
        public TextView tvEventAfs3;
        public TextView tvBetAfs3;
        public TextView tvFactorAfs3;

        public View vDivider1Afs3;

        public EventViewHolder(View viewEvent) {
            tvNumberAfs3 = viewEvent.findViewById(R.id.tvNumberAfs3);
            ivDateAfs3 = viewEvent.findViewById(R.id.ivDateAfs3);
            tvDateAfs3 = viewEvent.findViewById(R.id.tvDateAfs3);
            tvEventAfs3 = viewEvent.findViewById(R.id.tvEventAfs3);
            tvBetAfs3 = viewEvent.findViewById(R.id.tvBetAfs3);
            tvFactorAfs3 = viewEvent.findViewById(R.id.tvFactorAfs3);
            vDivider1Afs3 = viewEvent.findViewById(R.id.vDivider1Afs3);
        }
    }

    // Загрузка изображения
    private void uploadMediaTask() {
        // The stored user token is turned into the bearer header value sent with the upload.
        final String autToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());

        // The file must exist and be readable when the request body is written; its name becomes
        // the file name of the multipart part "file".
        final File mediaFile = addTipData.getThumbnailFile();

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), mediaFile);

        MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("file", mediaFile.getName(), requestBody);

        Call<UploadMediaModel> call1 = RBApp.getGlobal().getApi().uploadMedia(autToken, multipartFile, null, null, null);

        call1.enqueue(new Callback<UploadMediaModel>() {
            @Override
            public void onResponse(Call<UploadMediaModel> call, Response<UploadMediaModel> response) {
                // Callbacks may arrive after the fragment is detached; the isAdded check avoids
                // touching the activity or views then.
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        UploadMediaModel uploadMediaModel = response.body();

                        // Storing the server's media id in addTipData before createPostTask is
                        // what links the uploaded image to the new post; reversing the order would
                        // send the post without it.
                        addTipData.setThumbnailId(uploadMediaModel.getId());

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());

                        createPostTask();
                    } else {
                        ((AddTipsActivity) activity).hideProgressBarDialog();

                        ((AddTipsActivity) activity).showErrorServerDialog();
                    }
                }
            }
            @Override
            public void onFailure(Call<UploadMediaModel> call, Throwable t) {
                // Network failures close the progress dialog and show the no-internet dialog, so
                // the publish button can simply be pressed again to restart from the upload.
                if (isAdded()) {
                    ((AddTipsActivity) activity).hideProgressBarDialog();

                    ((AddTipsActivity) activity).showErrorNoInternetDialog();
                }
            }
        });
    }

    // Создание поста
    private void createPostTask() {
        // Runs only after a successful upload and sends the whole addTipData, now carrying the
        // thumbnail id, as the JSON post body.
        final String autToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());

        Call<PostModel> call = RBApp.getGlobal().getApi().createPostJson(autToken, addTipData);

        call.enqueue(new Callback<PostModel>() {
            @Override
            public void onResponse(Call<PostModel> call, Response<PostModel> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        PostModel postModel = response.body();

                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());

                        // The locally saved draft is deleted only after the server confirms the
                        // post, so a failed publish keeps the draft.
                        PreferenceManager.getInstance().deleteSaveTipData();

                        // The dialog is shown before the progress dialog is hidden; its OK button
                        // finishes the activity.
                        AlertDialog successDialog = createSuccessAddTipDialog();
                        successDialog.show();

                        ((AddTipsActivity) activity).hideProgressBarDialog();
                    } else {
                        ((AddTipsActivity) activity).hideProgressBarDialog();

                        ((AddTipsActivity) activity).showErrorServerDialog();
                    }
                }
            }
            @Override
            public void onFailure(Call<PostModel> call, Throwable t) {
                if (isAdded()) {
                    ((AddTipsActivity) activity).hideProgressBarDialog();

                    ((AddTipsActivity) activity).showErrorNoInternetDialog();
                }
            }
        });
    }

    /**
     * Entry point of the publish chain; each success and error path of the two requests hides the
     * progress dialog that is optionally shown here.
     */
    private void createTipTask(boolean isProgressBar) {
        if (isProgressBar)
            ((AddTipsActivity) activity).showProgressBarDialog();

        uploadMediaTask();
    }

    /**
     * Chooses between the two styling methods; both require clErrorScreen to be bound.
     */
    @Override
    public void selectState(int typeError) {
        if(typeError == Global.NONE_ERROR)
            adjustNormalState();
        else
            adjustErrorState(typeError);
    }

    /**
     * Configures the shared activity chrome for this step: locked drawer, visible non-scrolling
     * action bar with elevation, the "step 3 of 3" title, no subtitle and a white toolbar with
     * black title.
     */
    @Override
    public void adjustNormalState() {
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);

        ((AddTipsActivity) activity).setDrawerLock(true);

        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_step3_of_3));
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);

        // The back arrow is shown only when the arguments asked for it; onStop hides it again.
        if(isBackPressed) {
            Drawable arrowBack = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true, arrowBack);
        }
        // Hides the error overlay so the preview content is reachable again.
        if(clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);
        Toolbar tbApp = ((AddTipsActivity) activity).getToolbar();
        tbApp.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        tbApp.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    /**
     * Applies the same chrome as adjustNormalState, then shows the error overlay with a message
     * chosen by typeError.
     */
    @Override
    public void adjustErrorState(int typeError) {
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);

        ((AddTipsActivity) activity).setDrawerLock(true);

        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_step3_of_3));
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);

        if(isBackPressed) {
            // This branch colourizes the white arrow drawable with the same black tint used by the
            // normal state.
            Drawable arrowBack = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_white, R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true, arrowBack);
        }
        clErrorScreen.setVisibility(View.VISIBLE);
        Toolbar tbApp = ((AddTipsActivity) activity).getToolbar();
        tbApp.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        tbApp.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only the no-internet and server error codes set a message; any other code leaves the
        // overlay text as it is.
        if(typeError == Global.NO_INTERNET_ERROR)
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if(typeError == Global.SERVER_ERROR)
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to rebuild the current fragment; clearing the cached view makes
        // the next onCreateView inflate and fill a new screen, and the error code returns to
        // NONE_ERROR.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddTipsActivity) activity).updateCurrentFragment();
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
}
