/*
 * Shows one tipster's profile screen: a header with avatar, social links and a subscription
 * control, then bookmakers, bio, a ban notice, a tips preview, the latest comment and the current
 * month's statistics. For each new view, onViewCreated binds the widgets and starts three Retrofit
 * calls in a chain: user info, then the count of unfinished tips, then a page of tip previews.
 * Each call starts only when the one before it succeeds. The screen progress bar is hidden when
 * the chain ends or at its first failure, and the outcome is kept in typeError so that
 * selectState, also re-run from onStart, can show the normal or the full-screen error layout.
 * Subscribing runs a blocking request on rbHandlerThread and applies the result through a Handler
 * bound to the UI thread. When the viewed id matches the signed-in user (myProfile), the screen
 * adds an edit button, an add-bookmakers flow and a close action that finishes the host activity.
 */
package ru.syvevo.rbforecasts.fragments.tipsterprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.activity.profile.MyProfileActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.PlayBookmakersAdapter;
import ru.syvevo.rbforecasts.adapters.tips.TipsPreviewAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.bookmaker.BookmakersFragment;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.data.subscribe.UserSubscribeData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Author;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Bookmaker;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Comment;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Data;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.LastComment;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Likes;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Month;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.Stats;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.UserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.ban.Ban;
import ru.syvevo.rbforecasts.models.requests.ratecomment.RateCommentModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Фрагмент для просмотра профиля капера
 */
public class TipsterProfile2Fragment extends Fragment implements OnBackPressedListener{

    public static final int REQUEST_CODE = 2682;
    /**
     * Argument keys read in onCreate. ID_USER holds the profile's user id as an int, and
     * FULLNAME_USER holds the display name that becomes the toolbar title on the error screen.
     * IS_SUB has the same text as the extra key that sendDataToTarget writes for the fragment that
     * opened this one.
     */
    public final static String ID_USER = "id_user";
    public final static String FULLNAME_USER = "fullname_user";
    public final static String IS_SUB = "is_sub";
    public final static String MY_PROFILE = "my_profile";
    /**
     * Markers stored in the bio container's content description to remember whether the bio is
     * collapsed (less) or expanded (more). The click listener in onViewCreated compares the
     * description against these strings to decide which way to toggle.
     */
    private final static String STATE_LESS_BIO = "less";
    private final static String STATE_MORE_BIO = "more";
    /**
     * A bio longer than this many lines is cut to exactly this many lines, with a fade overlay and
     * an expand arrow below it.
     */
    private static final int COUNT_VISIBLE_LINES_BIO = 5;
    /**
     * Page sizes for the tips preview request. Grid display asks for 5 items in a horizontal strip
     * and list display asks for 3 items in a vertical list; createTipsPreviewTask picks between
     * them.
     */
    private static final int COUNT_TIPS_PREVIEW_GRID = 5;
    private static final int COUNT_TIPS_PREVIEW_LIST = 3;
    /**
     * Set in onAttach, with the application context as fallback when null. It is used for Glide,
     * analytics, colours, the progress dialog and both adapters.
     */
    private Context context;
    private AppCompatActivity activity;
    /**
     * Id of the profile being shown. onCreate reads it from the arguments and sets it to -10 when
     * it is missing. Every request on this screen and the myProfile check use it.
     */
    private Integer idAuthor;
    /**
     * Name taken from the arguments. It is shown only as the toolbar title on the error screen,
     * where no loaded user info is available to supply a name.
     */
    private String fullnameAuthor;
    /**
     * Last user info that parsed successfully. The statistics screen and the ban dialog read it
     * after loading; it stays null until the first successful response.
     */
    private UserInfoModel gUserInfoModel;
    private View view; // Корневой вьюв фрагмента.
    /**
     * Background thread for the blocking subscribe requests. It is created in onCreate and quit in
     * onDestroy, so it outlives view recreation.
     */
    private RBHandlerThread rbHandlerThread;
    private boolean isViewCreated;  // Нужно, чтобы инициализировать вьюшки только для вновь созданного view
    private boolean isUpdate; // Нужно ли делать запрос на сервер при создании вьюва.
    private boolean isOnBackPressed; // Нужно, чтобы в onStop скрыть прогресс бар экрана после нажатия назад.
    private SwipeRefreshLayout srlFpf; //свайп для обновления
    private boolean isCreate;
    private boolean isVideo = false;
    private boolean myProfile = false;
    private ArrayList<Integer> queryIds;

    private ConstraintLayout clHeaderFpf;
    private ImageButton ibBackFpf;

    private CircleImageView civAvatarFpf;
    private TextView tvInitialFpf;
    private TextView tvFullNameFpf;
    private ConstraintLayout clSocialFpf;
    private ImageView ivVkontakteFpf;
    private ImageView ivFacebookFpf;
    private ImageView ivGoogleplusFpf;
    private ImageView ivTwitterFpf;
    private ImageView ivInstagramFpf;
    private ImageView ivOdnoklassnikiFpf;
    /**
     * Display only: onViewCreated makes it non-clickable, and its checked state is set from server
     * data. Taps go to flSubscriptionFpf, and the checked-change listener repaints that frame to
     * match.
     */
    private ToggleButton tbSubscriptionFpf;
    private FrameLayout flSubscriptionFpf;

    private View divider1Fpf;
    private ConstraintLayout clBookmakersFpf;
    private HorizontalScrollView hsvBookmakersFpf;
    private LinearLayout llBookmakersFpf;
    private Button btnAddBookmakersFpf;

    private ConstraintLayout clBanFpf;
    private CircleImageView civAvatarBanFpf;
    private TextView tvInitialBanFpf;
    private TextView tvBanFullNameFpF;
    private TextView tvWhenBanFpf;
    private TextView tvBanContentFpf;

    private LinearLayout llBiographyFpf;
    private FrameLayout flTextFpf;
    private TextView tvBiographyFpf;
    private FrameLayout flTransparency70Fpf;
    private FrameLayout flShuttleFpf;
    private ImageView ivShuttleFpf;

    private ConstraintLayout clTipsFpf;
    private TextView tvTitleTipsFpf;
    private RecyclerView rvTipsFpf;
    /**
     * Both adapters are created once in onCreate and attached to the new RecyclerViews on each
     * onViewCreated, so they keep their items across view recreation until the next load replaces
     * them.
     */
    private TipsPreviewAdapter tipsPreviewAdapter;

    private RecyclerView rvBookmakersFpf;
    private PlayBookmakersAdapter playBookmakersAdapter;

    private ConstraintLayout clCommentsFpf;
    private CardView cvCommentsFpf;
    private TextView tvTitleCommentsFpf;
    private CircleImageView civAvatarCcf;
    private TextView tvInitialCcf;
    private TextView tvFullNameCcf;
    private TextView tvWhenCcf;
    private FrameLayout flSourceCcf;
    private TextView tvSourceCcf;
    private TextView tvContentCcf;
    private ConstraintLayout clLikeCcf;
    private ConstraintLayout clDislikeCcf;
    private ImageView ivLikeCcf;
    private TextView tvLikeCcf;
    private ImageView ivDislikeCcf;
    private TextView tvDislikeCcf;
    private ConstraintLayout clAllCommentsCcf;

    private ConstraintLayout clStatsFpf;
    private CardView cvStatsFpf;
    private ConstraintLayout clYesStatsFpf;
    private TextView tvPlaceTopCsf;
    private TextView tvProfitPercentCsf;
    private TextView tvProfitCsf;
    private TextView tvCountBetsCsf;
    private TextView tvWonBetsCsf;
    private TextView tvLostBetsCsf;
    private TextView tvReturnedBetsCsf;
    private ConstraintLayout clNoStatsFpf;
    private Button bAllStatsFpf;

    private FrameLayout flStubTipsFpf;
    private ConstraintLayout clStubMyTipsFpf;
    private Button bAddTipFpf;
    /**
     * Blocking spinner shown while a subscribe or unsubscribe request runs. Every branch of
     * subscribeTask's UI callback dismisses it.
     */
    private ProgressDialog progressDialogFpf;

    /**
     * Edit-profile button, used only on the own profile. onStop hides it together with its spacer,
     * and onStart shows it again once canShowFab has been set by a successful load.
     */
    private FloatingActionButton fabEditProfileFpf;
    private View spaceForFabFpf;
    private ConstraintLayout clErrorScreen; // Экран для ошибок (нет инета, 500й сервера и тд)

    // Флаг отложенной обработки кнопки назад, если состояние фрагмента уже сохранено
    private boolean isBrokenBackPressed = false;

    /**
     * Stores the context, using the application context when null. The activity reference is kept
     * only when the host is a MainActivity; the navigation, toolbar and progress calls later in
     * this class cast it back to MainActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context != null){
            this.context = context;
        }else{
            this.context  = RBApp.getRBAppContext();
        }
        if(context instanceof MainActivity)
            activity = (AppCompatActivity) context;
    }

    /**
     * Runs once per fragment instance, before any view exists. It creates the background thread
     * and both adapters, reads the profile id and name, and decides myProfile. Example: a
     * signed-in user with id 42 opening arguments with ID_USER 42 gets myProfile true, while the
     * same arguments opened when signed out give false. isUpdate starts true so the first view
     * loads data.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rbHandlerThread = new RBHandlerThread("rbHandlerThreadFpf", true);
        tipsPreviewAdapter = new TipsPreviewAdapter(context);
        tipsPreviewAdapter.setSourceType("profile");
        playBookmakersAdapter = new PlayBookmakersAdapter(context);
        if (getArguments() != null && !getArguments().isEmpty()) {
            // Bundle.getInt returns 0 when the key is absent but other arguments exist, so the -10
            // default below applies only to a null or empty arguments bundle.
            idAuthor = new Integer(getArguments().getInt(ID_USER));
            fullnameAuthor = getArguments().getString(FULLNAME_USER);
        }
        if(idAuthor == null){
            idAuthor = -10;
        }
        if(RBApp.getGlobal().isAuthorized()){
            if(RBApp.getGlobal().getCurrentUserInfoModel().getId().intValue() == idAuthor.intValue()){
                myProfile = true;
            }else{
                myProfile = false;
            }
        }else {
            myProfile = false;
        }
        isCreate = true;
        isUpdate = true;
    }

    /**
     * Restores what onStop removed or what lives on the shared activity rather than on this view.
     * The edit FAB returns only after setUserInfoData has set canShowFab. selectState re-applies
     * the toolbar, status bar and error-screen layout that matches the remembered typeError.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(myProfile && canShowFab){
            if(fabEditProfileFpf.getVisibility() == View.GONE){
                fabEditProfileFpf.setVisibility(View.VISIBLE);
                spaceForFabFpf.setVisibility(View.VISIBLE);
            }
        }
        selectState(getTypeError()); // восстанавливаем состояние экрана (ошибка или нормальное)
    }

    /**
     * A back press that came after the state was saved was only flagged in onBackPressed. It is
     * replayed here once fragment transactions are allowed again, and in that case the screen-view
     * analytics event is not logged.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(isBrokenBackPressed){ // выполняем отложенное нажатие кнопки назад
            onBackPressed();
        }else {
            eventViewScreenLogAnalytics();
        }
    }

    /**
     * Событие, которое необходимо запостить при подписке/отписке на пользователя
     * @param isSubscribed true — подписка, false — отписка
     */
    private void eventSubsLogAnalytics(boolean isSubscribed){
        // user_id is added only when current user info exists, and author_id only when idAuthor is
        // set. The event name is subs_tip_on for a subscribe and subs_tip_off for an unsubscribe.
        // The author key here is author_id, while the screen-view event uses id_author.
        Bundle params = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if(currentUserInfoModel != null){
            params.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        }
        if(idAuthor != null){
            params.putString("author_id", String.valueOf(idAuthor));
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        String eventName;
        if(isSubscribed){
            eventName = "subs_tip_on";
        }else {
            eventName = "subs_tip_off";
        }
        firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Logs view_screen_my_profile or view_screen_profile, depending on myProfile. Before logging,
     * it starts loading the global bookmaker list whenever that list is missing or empty, so each
     * visible resume retries until the list is filled.
     */
    private void eventViewScreenLogAnalytics(){
        Bundle params = new Bundle();
        String logEventName;
        if(myProfile){
            logEventName = "my_profile";
        }else{
            logEventName = "profile";
        }
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if(currentUserInfoModel != null){
            params.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        }
        if(idAuthor != null){
            params.putString("id_author", String.valueOf(idAuthor));
        }
        if(RBApp.getGlobal().getBookmakerDataList()== null || RBApp.getGlobal().getBookmakerDataList().isEmpty()){
            getBookmakersTask();
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("view_screen_" + logEventName, params);
    }

    /**
     * Always inflates a fresh layout: view is cleared first, so isViewCreated ends up true on
     * every call and onViewCreated rebinds every widget. isUpdate is set so the new view requests
     * the profile again, and isOnBackPressed is reset for the new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = null;
        isUpdate = true;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tipster_profile2, container, false);
            isViewCreated = true; // Только тогда view создаётся, когда view в данный момент не существует.
        } else {
            isViewCreated = false; // view уже существует и повторно инициализировать его не нужно.
        }
        isOnBackPressed = false;
        return view;
    }

    /**
     * Binds every widget and listener, configures both RecyclerViews for the current display type,
     * then starts the request chain. The screen progress bar shown first stays up until the chain
     * finishes or fails. The method returns at once when isViewCreated is false.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewCreated) {
            return;
        }
        ((MainActivity)activity).showProgressBarScreen();
        clHeaderFpf = view.findViewById(R.id.clHeaderFpf);
        ibBackFpf = view.findViewById(R.id.ibBackFpf);
        // The own profile is left by finishing its activity (see onBackPressed), so its back arrow
        // is replaced by a close icon. The swap is limited to API 21 and above because
        // Context.getDrawable(int) exists only from that level.
        if((myProfile) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)){
            ibBackFpf.setImageDrawable(activity.getDrawable(R.drawable.ic_clear_black));
        }
        ibBackFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        civAvatarFpf = view.findViewById(R.id.civAvatarFpf);
        tvInitialFpf = view.findViewById(R.id.tvInitialFpf);
        tvFullNameFpf = view.findViewById(R.id.tvFullNameFpf);
        clSocialFpf = view.findViewById(R.id.clSocialFpf);
        ivVkontakteFpf = view.findViewById(R.id.ivVkontakteFpf);
        ivFacebookFpf = view.findViewById(R.id.ivFacebookFpf);
        ivGoogleplusFpf = view.findViewById(R.id.ivGoogleplusFpf);
        ivTwitterFpf = view.findViewById(R.id.ivTwitterFpf);
        ivInstagramFpf = view.findViewById(R.id.ivInstagramFpf);
        ivOdnoklassnikiFpf = view.findViewById(R.id.ivOdnoklassnikiFpf);
        tbSubscriptionFpf = view.findViewById(R.id.tbSubscriptionFpf);
        // The toggle ignores taps; only code changes its checked state, in setUserInfoData and
        // subscribeTask. This listener repaints the surrounding frame, label and icon to match,
        // and it sends no request itself.
        tbSubscriptionFpf.setClickable(false);
        tbSubscriptionFpf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    setStateOnTbSubscriptionFpf();
                }else{
                    setStateOffTbSubscriptionFpf();
                }
            }
        });
        flSubscriptionFpf = view.findViewById(R.id.flSubscriptionFpf);
        // This frame receives the taps. Its click handler is set in setUserInfoData, once the
        // author's id and name are known.
        flSubscriptionFpf.setClickable(true);

        divider1Fpf = view.findViewById(R.id.divider1Fpf);
        clBookmakersFpf = view.findViewById(R.id.clBookmakersFpf);
        hsvBookmakersFpf = view.findViewById(R.id.hsvBookmakersFpf);
        llBookmakersFpf = view.findViewById(R.id.llBookmakersFpf);
        btnAddBookmakersFpf = view.findViewById(R.id.btnAddBookmakersFpf);
        // Opens the bookmakers picker with this fragment as its target; the chosen ids come back
        // through onActivityResult.
        btnAddBookmakersFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBookmakersFragment();
            }
        });

        clBanFpf = view.findViewById(R.id.clBanFpf);
        // Opens the ban details dialog. The notice this listener sits on is made visible only for
        // the own profile while the signed-in user has a ban.
        clBanFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBanContentDialog();
            }
        });
        civAvatarBanFpf = view.findViewById(R.id.civAvatarBanFpf);
        tvInitialBanFpf = view.findViewById(R.id.tvInitialBanFpf);
        tvBanFullNameFpF = view.findViewById(R.id.tvBanFullNameFpF);
        tvWhenBanFpf = view.findViewById(R.id.tvWhenBanFpf);
        tvBanContentFpf = view.findViewById(R.id.tvBanContentFpf);

        llBiographyFpf = view.findViewById(R.id.llBiographyFpf);
        // Starts in the collapsed marker state; setUserInfoData sets the real state once the bio
        // text is known.
        llBiographyFpf.setContentDescription(STATE_LESS_BIO);
        flTextFpf = view.findViewById(R.id.flTextFpf);
        tvBiographyFpf = view.findViewById(R.id.tvBiographyFpf);
        flTransparency70Fpf = view.findViewById(R.id.flTransparency70Fpf);
        flShuttleFpf = view.findViewById(R.id.flShuttleFpf);
        ivShuttleFpf = view.findViewById(R.id.ivShuttleFpf);
        llBiographyFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles only when the text is longer than COUNT_VISIBLE_LINES_BIO lines. Example
                // with an 8-line bio: in state less, a tap sets maxLines to 8, hides the fade and
                // shows the collapse arrow. The next tap goes back to 5 lines with the fade and
                // the expand arrow.
                if(tvBiographyFpf.getLineCount() > COUNT_VISIBLE_LINES_BIO){
                    if(llBiographyFpf.getContentDescription().toString().equals(STATE_LESS_BIO)){
                        llBiographyFpf.setContentDescription(STATE_MORE_BIO);
                        tvBiographyFpf.setMaxLines(tvBiographyFpf.getLineCount());
                        flTransparency70Fpf.setVisibility(View.GONE);
                        flShuttleFpf.setVisibility(View.VISIBLE);
                        ivShuttleFpf.setImageResource(R.drawable.ic_expand_less);
                    }else if(llBiographyFpf.getContentDescription().toString().equals(STATE_MORE_BIO)){
                        llBiographyFpf.setContentDescription(STATE_LESS_BIO);
                        tvBiographyFpf.setMaxLines(COUNT_VISIBLE_LINES_BIO);
                        flTransparency70Fpf.setVisibility(View.VISIBLE);
                        flShuttleFpf.setVisibility(View.VISIBLE);
                        ivShuttleFpf.setImageResource(R.drawable.ic_expand_more);
                    }
                }
            }
        });

        clTipsFpf = view.findViewById(R.id.clTipsFpf);
        tvTitleTipsFpf = view.findViewById(R.id.tvTitleTipsFpf);
        rvTipsFpf = view.findViewById(R.id.rvTipsFpf);
        rvTipsFpf.setAdapter(tipsPreviewAdapter);
        LinearLayoutManager layoutManager = null;
        // Grid mode uses a horizontal strip with gray separators of width 16f between cards. List
        // mode removes the list's margins, lays items out vertically with thin gray separators and
        // turns off nested scrolling. The same display type also picks the page size in
        // createTipsPreviewTask.
        if(RBApp.getGlobal().getDisplayType().equals("display_type_grid")){
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            tipsPreviewAdapter.setDisplayType(TipsPreviewAdapter.DISPLAY_TYPE_GRID);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray4), 16f, SeparatorDecoration.VERTICAL);
            rvTipsFpf.addItemDecoration(decoration);
        }else if(RBApp.getGlobal().getDisplayType().equals("display_type_list")){
            RBUtil.removeMarginConstrain(rvTipsFpf);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            tipsPreviewAdapter.setDisplayType(TipsPreviewAdapter.DISPLAY_TYPE_LIST);
            SeparatorDecoration decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray10), 1f, SeparatorDecoration.HORIZONTAL);
            rvTipsFpf.addItemDecoration(decoration);
            rvTipsFpf.setNestedScrollingEnabled(false);
        }
        rvTipsFpf.setLayoutManager(layoutManager);

        // Second bookmakers list, always horizontal with white 8f spacers. Its adapter is refilled
        // only through setUserBookmakers.
        rvBookmakersFpf = view.findViewById(R.id.rvBookmakersFpf);
        rvBookmakersFpf.setAdapter(playBookmakersAdapter);
        LinearLayoutManager playBookmakersLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        SeparatorDecoration playBookmakersDecoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBWhite), 8f, SeparatorDecoration.VERTICAL);
        rvBookmakersFpf.addItemDecoration(playBookmakersDecoration);
        rvBookmakersFpf.setLayoutManager(playBookmakersLayoutManager);

        clCommentsFpf = view.findViewById(R.id.clCommentsFpf);
        cvCommentsFpf = view.findViewById(R.id.cvCommentsFpf);
        // In list mode the comment card loses its margins, and the statistics card does the same
        // below, to match the margin-free tips list.
        if(RBApp.getGlobal().getDisplayType().equals("display_type_list")){
            RBUtil.removeMarginConstrain(cvCommentsFpf);
        }
        tvTitleCommentsFpf = view.findViewById(R.id.tvTitleCommentsFpf);
        civAvatarCcf = view.findViewById(R.id.civAvatarCcf);
        tvInitialCcf = view.findViewById(R.id.tvInitialCcf);
        tvFullNameCcf = view.findViewById(R.id.tvFullNameCcf);
        tvWhenCcf = view.findViewById(R.id.tvWhenCcf);
        flSourceCcf = view.findViewById(R.id.flSourceCcf);
        tvSourceCcf = view.findViewById(R.id.tvSourceCcf);
        tvContentCcf = view.findViewById(R.id.tvContentCcf);
        clLikeCcf = view.findViewById(R.id.clLikeCcf);
        clDislikeCcf = view.findViewById(R.id.clDislikeCcf);
        ivLikeCcf = view.findViewById(R.id.ivLikeCcf);
        tvLikeCcf = view.findViewById(R.id.tvLikeCcf);
        ivDislikeCcf = view.findViewById(R.id.ivDislikeCcf);
        tvDislikeCcf = view.findViewById(R.id.tvDislikeCcf);
        clAllCommentsCcf = view.findViewById(R.id.clAllCommentsCcf);
        // Opens the full comment list for this profile id; the card here shows only the latest
        // comment.
        clAllCommentsCcf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).createCommentsProfileFragment(idAuthor);
            }
        });

        clStatsFpf = view.findViewById(R.id.clStatsFpf);
        cvStatsFpf = view.findViewById(R.id.cvStatsFpf);
        clYesStatsFpf = view.findViewById(R.id.clYesStatsFpf);
        clNoStatsFpf = view.findViewById(R.id.clNoStatsFpf);
        bAllStatsFpf = view.findViewById(R.id.bAllStatsFpf);
        if(RBApp.getGlobal().getDisplayType().equals("display_type_list")){
            RBUtil.removeMarginConstrain(cvStatsFpf);
        }
        tvPlaceTopCsf = view.findViewById(R.id.tvPlaceTopCsf);
        tvProfitPercentCsf = view.findViewById(R.id.tvProfitPercentCsf);
        tvProfitCsf = view.findViewById(R.id.tvProfitCsf);
        tvCountBetsCsf = view.findViewById(R.id.tvCountBetsCsf);
        tvWonBetsCsf = view.findViewById(R.id.tvWonBetsCsf);
        tvLostBetsCsf = view.findViewById(R.id.tvLostBetsCsf);
        tvReturnedBetsCsf = view.findViewById(R.id.tvReturnedBetsCsf);
        // The statistics card body and its button both open the statistics screen, passing the id
        // and the loaded gUserInfoModel, which stays null until user info has loaded.
        clYesStatsFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).createUserStatisticsFragment(idAuthor, gUserInfoModel);
            }
        });
        bAllStatsFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).createUserStatisticsFragment(idAuthor, gUserInfoModel);
            }
        });

        flStubTipsFpf = view.findViewById(R.id.flStubTipsFpf);
        clStubMyTipsFpf = view.findViewById(R.id.clStubMyTipsFpf);
        bAddTipFpf = view.findViewById(R.id.bAddTipFpf);
        // Part of the own-profile stub. If the signed-in user has a ban, a toast refuses the new
        // tip; otherwise the host activity starts the add-tip screen for a result.
        bAddTipFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(RBApp.getGlobal().getCurrentUserInfoModel().getBan() != null){
                    Toast.makeText(context, context.getString(R.string.ban_warning_tip), Toast.LENGTH_SHORT).show();
                }else {
                    ((MyProfileActivity)activity).startAddTipActivityForResult();
                }
            }
        });

        // Built for each view with the fragment's context. It cannot be cancelled by back or by
        // outside taps, so it stays on screen until subscribeTask dismisses it.
        progressDialogFpf = new ProgressDialog(context, R.style.RBProgressDialogTheme);
        progressDialogFpf.setMessage("Загрузка...");
        progressDialogFpf.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogFpf.setCanceledOnTouchOutside(false);
        progressDialogFpf.setCancelable(false);

        fabEditProfileFpf = view.findViewById(R.id.fabEditProfileFpf);
        // Opens profile editing for the signed-in user's own id; nothing happens when no one is
        // signed in.
        fabEditProfileFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(RBApp.getGlobal().isAuthorized()){
                    Integer idCurrentUser = RBApp.getGlobal().getCurrentUserInfoModel().getId();
                    ((MainActivity)activity).startEditMyProfileActivity(idCurrentUser);
                }
            }
        });
        spaceForFabFpf = view.findViewById(R.id.spaceForFabFpf);
        // The spacer that leaves room under the FAB starts hidden and is shown together with the
        // FAB on the own profile.
        spaceForFabFpf.setVisibility(View.GONE);

        // Full-screen error layout that adjustNormalState and adjustErrorState show and hide.
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Делаем запрос
        if (isUpdate) {
            // Cleared before the request so that this view starts the chain only once.
            isUpdate = false;
            createTipsterProfileTask(true, idAuthor);
        } else {
            ((MainActivity)activity).hideProgressBarScreen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the screen progress bar only when leaving by a back press. The chain's callbacks check
     * isAdded and stop once the fragment is removed, so they would no longer hide it. The
     * own-profile FAB and its spacer are hidden here and restored in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Скрываем прогресс бар экрана после нажатия назад.
        if (isOnBackPressed) {
            ((MainActivity)activity).hideProgressBarScreen();
        }

        if(myProfile){
            if(fabEditProfileFpf.getVisibility() == View.VISIBLE){
                fabEditProfileFpf.setVisibility(View.GONE);
                spaceForFabFpf.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Quits the subscribe thread's looper, so queued subscribe jobs that have not started are
     * dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(rbHandlerThread != null){
            rbHandlerThread.quit();
        }
    }

    /**
     * On the own profile, finishes the hosting activity. For other profiles, pops this fragment
     * off the back stack. If the state is already saved, popBackStack would throw
     * IllegalStateException, so the press is only flagged here and onResume repeats it.
     */
    @Override
    public void onBackPressed() {
        isOnBackPressed = true;
        if(myProfile){
            activity.finish();
        }else{
            if(!isStateSaved()){
                isBrokenBackPressed = false;
                getFragmentManager().popBackStack();
            }else {
                isBrokenBackPressed = true;
            }
        }
    }

    /**
     * Handles the bookmakers picker result sent with REQUEST_BOOKMAKERS_FRAGMENT. Each id under
     * res_bookmakers_frag is mapped in order to a BookmakerData through RBUtil.getBookmakerById.
     * The list is then shown and, on the own profile, stored on the current user info.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == BookmakersFragment.REQUEST_BOOKMAKERS_FRAGMENT){
            if(resultCode == Activity.RESULT_OK){
                ArrayList<Integer> idBookmakers = data.getIntegerArrayListExtra("res_bookmakers_frag");
                ArrayList<BookmakerData> bookmakerDataList = new ArrayList<>();
                for(int i = 0; i < idBookmakers.size(); i++){
                    bookmakerDataList.add(RBUtil.getBookmakerById(idBookmakers.get(i)));
                }
                setUserBookmakers(bookmakerDataList);
            }
        }
    }

    /**
     * Задаем состояние кнопки подписки при включении
     */
    private void setStateOnTbSubscriptionFpf1() {
        RBUtil.setTextAppearance(tbSubscriptionFpf, R.style.RBTextTbSubscriptionOn);
        tbSubscriptionFpf.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tb_subscription_on, 0, 0, 0);
    }

    /**
     * Задаем состояние кнопки подписки при выключении
     */
    private void setStateOffTbSubscriptionFpf1() {
        RBUtil.setTextAppearance(tbSubscriptionFpf, R.style.RBTextTbSubscriptionOff);
        tbSubscriptionFpf.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Repaints the subscription frame as subscribed: the on background, the on label, the check
     * icon and the on text style. The views are looked up from the fragment's current root view on
     * every call.
     */
    private void setStateOnTbSubscriptionFpf() {
        FrameLayout flSubscriptionFpf = view.findViewById(R.id.flSubscriptionFpf);
        flSubscriptionFpf.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_on_toggle_btn_subscribe));
        TextView tvSubscriptionFpf = view.findViewById(R.id.tvSubscriptionFpf);
        tvSubscriptionFpf.setText(getString(R.string.text_tb_subscription_on));
        ImageView ivSubscriptionFpf = view.findViewById(R.id.ivSubscriptionFpf);
        ivSubscriptionFpf.setImageResource(R.drawable.ic_tb_subscription_on);
        RBUtil.setTextAppearance(tvSubscriptionFpf, R.style.RBTextTbSubscriptionOn);
    }

    /**
     * Задаем состояние кнопки подписки при выключении
     */
    private void setStateOffTbSubscriptionFpf() {
        FrameLayout flSubscriptionFpf = view.findViewById(R.id.flSubscriptionFpf);
        flSubscriptionFpf.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_off_toggle_btn_subscribe));
        TextView tvSubscriptionFpf = view.findViewById(R.id.tvSubscriptionFpf);
        tvSubscriptionFpf.setText(getString(R.string.text_tb_subscription_off));
        ImageView ivSubscriptionFpf = view.findViewById(R.id.ivSubscriptionFpf);
        ivSubscriptionFpf.setImageDrawable(null);
        RBUtil.setTextAppearance(tvSubscriptionFpf, R.style.RBTextTbSubscriptionOff);
    }

    /**
     * Asks for confirmation before unsubscribing. Only the positive button logs the event, shows
     * the spinner and posts subscribeTask with subscribeState, which is 0 from the caller. The
     * Handler is created inside that button callback, so it is bound to the UI thread's looper and
     * the result is applied there. Cancel only closes the dialog, and back cannot dismiss it.
     */
    private void showUnsubscribeDialog(final Integer authorId, final String authorName, final Integer subscribeState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_unsubscribe, null);
        builder.setView(view);
        TextView tvTitleDea = view.findViewById(R.id.tvTitleDea);
        String title = getString(R.string.text_title_unsubscribe).concat(" ")
                .concat(authorName);
        tvTitleDea.setText(title);
        builder.setPositiveButton("Отписаться", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                eventSubsLogAnalytics(false);
                progressDialogFpf.show();
                rbHandlerThread.postTask(subscribeTask(new Handler(), String.valueOf(authorId), subscribeState));
            }
        })
                .setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        builder.create();
        AlertDialog alertDialog = builder.show();
        alertDialog.setCancelable(false);
    }

    /**
     * Informs the fragment that opened this profile, if one was set with setTargetFragment. It
     * calls that fragment's onActivityResult directly with RESULT_OK, and the is_sub extra carries
     * the new subscription status.
     */
    private void sendDataToTarget(Boolean isSub) {
        if(getTargetFragment() != null){
            Intent data = new Intent();
            data.putExtra("is_sub", isSub);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
    }

    /**
     * Метод, с которого начинаем запросы
     * @param isProgressBarShow необходимо ли отобразить прогресс бар
     */
    private void createTipsterProfileTask(boolean isProgressBarShow, Integer idAuthor) {
        // Entry point of the loading chain: user info, then the unfinished count, then the
        // preview. The screen progress bar shown here is hidden by whichever step ends the chain.
        if (isProgressBarShow) {
            ((MainActivity)activity).showProgressBarScreen();
        }
        createUserInfoTask(idAuthor);
    }

    /**
     * Step one fetches user info for the given id with the stored bearer token. If the body
     * parses, it fills the sections, marks the normal state and continues with
     * createUnfinishedTipsTask. A body that cannot be parsed or a non-2xx response ends with
     * SERVER_ERROR, and a network failure ends with NO_INTERNET_ERROR. Each callback checks
     * isAdded first, so a detached fragment touches no views.
     */
    private void createUserInfoTask(final Integer idAuthor) {
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal().getApi().getUserInfoV2(token, idAuthor).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        gUserInfoModel = toUserInfoModel(response.body());
                        if (gUserInfoModel != null) {
                            setUserInfoData(gUserInfoModel);
                            setTypeError(Global.NONE_ERROR);
                            selectState(getTypeError());
                            createUnfinishedTipsTask(idAuthor);
                        } else {
                            setTypeError(Global.SERVER_ERROR);
                            selectState(getTypeError());
                            ((MainActivity)activity).hideProgressBarScreen();
                        }
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity)activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity)activity).hideProgressBarScreen();
                }
            }

            // The body arrives as a generic Object and is turned back into JSON so that fields
            // sent as false or as an empty array can be rewritten before typed parsing. Example:
            // "stats":[] becomes "stats":null, and "user_like":false becomes "user_like":0, so
            // Gson fills an object or an int instead of failing on the wrong type. replaceAll
            // takes regular expressions, hence the escaped brackets.
            private UserInfoModel toUserInfoModel(Object object) {
                String jsonUserInfo = new Gson().toJson(object)
                        .replaceAll("\"comment\":false", "\"comment\":null")
                        .replaceAll("\"label\":\\[\\]", "\"label\":null")
                        .replaceAll("\"place\":false", "\"place\":null")
                        .replaceAll("\"user_like\":false", "\"user_like\":0")
                        .replaceAll("\"stats\":\\[\\]", "\"stats\":null");

                // A parse error returns null, which the caller treats as a server error. The
                // offending JSON and the exception go to Crashlytics only when Fabric is
                // initialized.
                try {
                    return new Gson().fromJson(jsonUserInfo, UserInfoModel.class);
                } catch (Exception ex) {
                    if (Fabric.isInitialized()) {
                        Crashlytics.log("user_info_model_json = " + jsonUserInfo);
                        Crashlytics.logException(ex);
                    }
                    ex.printStackTrace();
                    return null;
                }catch (Throwable th){
                    return null;
                }
            }
        });
    }

    /**
     * Step two asks for page 1 of this user's posts with status unfinished, only to read
     * totalPosts, which defaults to 0 when missing. It passes that count to step three. A non-2xx
     * response or a network failure ends the chain with the matching error state.
     */
    private void createUnfinishedTipsTask(final Integer idUser) {
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        List<Integer> queryIds = new ArrayList<>();
        queryIds.add(idUser);
        RBApp.getGlobal().getApi().getPosts1(token, queryIds, 1, null, null, null, null, "unfinished", null, null, null).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        PostsModel postsModel = toPostsModel(response.body());
                        int countUnfinishedTips = 0;
                        if (postsModel.getTotalPosts() != null) {
                            countUnfinishedTips = postsModel.getTotalPosts();
                        }
                        createTipsPreviewTask(idUser, countUnfinishedTips);
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        ((MainActivity)activity).hideProgressBarScreen();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity)activity).hideProgressBarScreen();
                }
            }

            // Same conversion from a generic object to a typed model as in step one. Here a
            // literal, non-regex replace turns an empty additional_block array into null.
            private PostsModel toPostsModel(Object object){
                Gson gson = new Gson();
                String jsonResponseFromPosts = gson.toJson(object).replace("\"additional_block\":[]", "\"additional_block\":null");
                return gson.fromJson(jsonResponseFromPosts, PostsModel.class);
            }
        });
    }

    /**
     * Step three loads the first perPage posts of this user with no status filter. The section
     * title is formatted from the unfinished count and the overall total, for example the
     * arguments 2 and 17. The adapter is cleared before adding, so reloads do not duplicate items.
     * An empty page hides the tips block, and setStubs then decides whether to show the
     * empty-profile placeholder. The progress bar is hidden whether the response succeeds or
     * fails.
     */
    private void createTipsPreviewTask(Integer idUser, final Integer countUnfinishedTips) {
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        List<Integer> queryIds = new ArrayList<>();
        queryIds.add(idUser);
        // Any display type other than grid or list keeps COUNT_TIPS_PREVIEW_GRID.
        int perPage = COUNT_TIPS_PREVIEW_GRID;
        if (!RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {
            if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {
                perPage = COUNT_TIPS_PREVIEW_LIST;
            }
        }
        RBApp.getGlobal().getApi().getPosts1(token, queryIds, 1, perPage, null, null, null, null, null, null, null).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        PostsModel postsModel = toPostsModel(response.body());
                        String title = getString(R.string.text_unfinished_tips, countUnfinishedTips, postsModel.getTotalPosts());
                        tvTitleTipsFpf.setText(title);
                        tipsPreviewAdapter.clear();
                        tipsPreviewAdapter.addAll(postsModel.getList());
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                        if (tipsPreviewAdapter.isEmpty()) {
                            clTipsFpf.setVisibility(View.GONE);
                        } else {
                            clTipsFpf.setVisibility(View.VISIBLE);
                        }
                        setStubs();
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                    ((MainActivity)activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity)activity).hideProgressBarScreen();
                }
            }

            private PostsModel toPostsModel(Object object){
                Gson gson = new Gson();
                String jsonResponseFromPosts = gson.toJson(object).replace("\"additional_block\":[]", "\"additional_block\":null");
                return gson.fromJson(jsonResponseFromPosts, PostsModel.class);
            }
        });
    }

    /**
     * Shows a placeholder only when the tips, comment and statistics blocks are all hidden: the
     * own-profile variant with its add-tip button, or the plain one for other users. Otherwise
     * both placeholders are hidden. It reads visibilities set by setUserInfoData and the tips
     * step, so it must run after both, as the chain ensures.
     */
    private void setStubs(){
        if((clTipsFpf.getVisibility() == View.GONE) && (clCommentsFpf.getVisibility() == View.GONE) && (clStatsFpf.getVisibility() == View.GONE)){
            if(myProfile){
                clStubMyTipsFpf.setVisibility(View.VISIBLE);
            }else{
                flStubTipsFpf.setVisibility(View.VISIBLE);
            }
        } else {
            clStubMyTipsFpf.setVisibility(View.GONE);
            flStubTipsFpf.setVisibility(View.GONE);
        }
    }

    /**
     * hasSocial is only ever set to true, in setUserInfoData, when a social link is present.
     * canShowFab becomes true once own-profile data has been shown, which lets onStart restore the
     * FAB.
     */
    boolean hasSocial = false;
    boolean canShowFab = false;

    /**
     * Fills every profile section from one parsed UserInfoModel: header, socials, subscription,
     * bookmakers, bio, FAB, ban notice, latest comment and monthly statistics. The visibilities it
     * sets are read afterwards by setStubs. Each avatar starts as initials and switches to the
     * image only when Glide reports the image ready.
     */
    private void setUserInfoData(UserInfoModel userInfoModel) {
        // Set init
        tvInitialFpf.setText(userInfoModel.getInitials()); // Изначально покажется инициалы.
        civAvatarFpf.setVisibility(View.INVISIBLE); // civAvatarFpf невидимый.
        tvInitialFpf.setVisibility(View.VISIBLE); // tvInitialFpf видимый.

        // Set avatar
        final String avatarFull = userInfoModel.getAvatar().getFull();
        if (!TextUtils.isEmpty(avatarFull)) { // Если в avatar задан не пустой адрес изображения, то мы грузим его в civAvatar.
            Glide.with(context).load(avatarFull).dontAnimate().fitCenter().listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Если изображение не загрузилось, то оно и не покажется в civAvatar.
                    return false; // false — Glide сам обработает ошибку для target.
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                    // Если изображение загрузилось, то
                    civAvatarFpf.setVisibility(View.VISIBLE); // civAvatarFpf видимый.
                    tvInitialFpf.setVisibility(View.INVISIBLE); // tvInitialFpf невидимый.
                    return false; // false — Glide сам установит изображение в target.
                }
            }).into(civAvatarFpf); // загружаем изображение в иконку
        }
        tvFullNameFpf.setText(userInfoModel.getFirstName().concat(" ").concat(userInfoModel.getLastName()));
        // Each social icon is shown only when its link is non-empty, and a tap opens the link
        // through the matching RBUtil intent helper. An empty link hides the icon.
        if(!TextUtils.isEmpty(userInfoModel.getSocials().getVkontakte())){
            ivVkontakteFpf.setVisibility(View.VISIBLE);
            final String urlVkontakte = userInfoModel.getSocials().getVkontakte();
            ivVkontakteFpf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RBUtil.startVkontakteIntent(context, urlVkontakte);
                }
            });
            hasSocial = true;
        }else {
            ivVkontakteFpf.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(userInfoModel.getSocials().getFacebook())){
            ivFacebookFpf.setVisibility(View.VISIBLE);
            final String urlFacebook = userInfoModel.getSocials().getFacebook();
            ivFacebookFpf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RBUtil.startFacebookIntent(context, urlFacebook);
                }
            });
            hasSocial = true;
        }else {
            ivFacebookFpf.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(userInfoModel.getSocials().getGoogleplus())){
            ivGoogleplusFpf.setVisibility(View.VISIBLE);
            final String urlGoogleplus = userInfoModel.getSocials().getGoogleplus();
            ivGoogleplusFpf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RBUtil.startGoogleplusIntent(context, urlGoogleplus);
                }
            });
            hasSocial = true;
        }else {
            ivGoogleplusFpf.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(userInfoModel.getSocials().getTwitter())){
            ivTwitterFpf.setVisibility(View.VISIBLE);
            final String urlTwitter = userInfoModel.getSocials().getTwitter();
            ivTwitterFpf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RBUtil.startTwitterIntent(context, urlTwitter);
                }
            });
            hasSocial = true;
        }else {
            ivTwitterFpf.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(userInfoModel.getSocials().getInstagram())){
            ivInstagramFpf.setVisibility(View.VISIBLE);
            final String urlInstagram = userInfoModel.getSocials().getInstagram();
            ivInstagramFpf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RBUtil.startInstagramIntent(context, urlInstagram);
                }
            });
            hasSocial = true;
        }else {
            ivInstagramFpf.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(userInfoModel.getSocials().getOdnoklassniki())){
            ivOdnoklassnikiFpf.setVisibility(View.VISIBLE);
            final String urlOdnoklassniki = userInfoModel.getSocials().getOdnoklassniki();
            ivOdnoklassnikiFpf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RBUtil.startOdnoklassnikiIntent(context, urlOdnoklassniki);
                }
            });
            hasSocial = true;
        }else {
            ivOdnoklassnikiFpf.setVisibility(View.GONE);
        }
        // The whole social row is hidden when the flag was never raised.
        if(!hasSocial){
            clSocialFpf.setVisibility(View.GONE);
        }else {
            clSocialFpf.setVisibility(View.VISIBLE);
        }

        // When the value changes, setChecked fires the checked-change listener set in
        // onViewCreated, which repaints the frame; no request is sent from here.
        tbSubscriptionFpf.setChecked(userInfoModel.getSubscriptionStatus());
        final Integer authorId = userInfoModel.getId();
        final String authorFullname = userInfoModel.getFirstName().concat(" ").concat(userInfoModel.getLastName());
        // Each tap reads the toggle's current state. Checked means unsubscribe (state 0) after a
        // confirmation dialog; unchecked means subscribe (state 1) at once, with the analytics
        // event and the spinner. The Handler created in this callback is bound to the UI thread.
        // Users who are not signed in are sent to authorization with an explanatory message
        // instead.
        flSubscriptionFpf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RBApp.getGlobal().isAuthorized()) {
                        Integer subscribeState = 0; // Отписаться
                        if (tbSubscriptionFpf.isChecked()) {
                            showUnsubscribeDialog(authorId, authorFullname, subscribeState);
                        } else { // Подписаться
                            subscribeState = 1;
                            eventSubsLogAnalytics(true);
                            progressDialogFpf.show();
                            rbHandlerThread.postTask(subscribeTask(new Handler(), String.valueOf(authorId), subscribeState));
                        }
                    } else {
                        ((MainActivity)activity).startAuthorizationActivity(false, getString(R.string.text_message_subs_no_auth));
                    }
                }
            });

        // First pass over bookmaker visibility. setUserBookmakers, called below with the converted
        // list, applies the same rules again and also fills the adapter.
        if(userInfoModel.getBookmakers() != null &&  !userInfoModel.getBookmakers().isEmpty()){
            clBookmakersFpf.setVisibility(View.VISIBLE);
            hsvBookmakersFpf.setVisibility(View.VISIBLE);
        }else{
            clBookmakersFpf.setVisibility(View.GONE);
            hsvBookmakersFpf.setVisibility(View.GONE);
        }


        // On the own profile the subscription control is hidden. With no bookmakers the block
        // stays visible so that the add button shows. The intro dialog appears only while the
        // first-time preference is set, and the preference is updated before the dialog opens, so
        // it is offered once.
        if(myProfile){
            flSubscriptionFpf.setVisibility(View.GONE);
            if(userInfoModel.getBookmakers() != null &&  !userInfoModel.getBookmakers().isEmpty()){
                clBookmakersFpf.setVisibility(View.VISIBLE);
                hsvBookmakersFpf.setVisibility(View.VISIBLE);
                btnAddBookmakersFpf.setVisibility(View.GONE);
            }else{
                clBookmakersFpf.setVisibility(View.VISIBLE);
                hsvBookmakersFpf.setVisibility(View.GONE);
                btnAddBookmakersFpf.setVisibility(View.VISIBLE);
                    if(PreferenceManager.getInstance().getIsFirstTime()){
                    PreferenceManager.getInstance().setIsFirstTime(1);
                    showIntroAddBookmakerDialog();
                }
            }
        }

        // With text present, a bio longer than COUNT_VISIBLE_LINES_BIO lines starts collapsed:
        // clickable, no padding, with the fade and the expand arrow. A shorter bio is shown in
        // full: not clickable, 16dp bottom padding, with the fade, the arrow frame and the arrow
        // hidden.
        if(!TextUtils.isEmpty(userInfoModel.getBiography())){
            llBiographyFpf.setVisibility(View.VISIBLE);
            tvBiographyFpf.setText(userInfoModel.getBiography());
            int countLinesTvBiographyMain = tvBiographyFpf.getLineCount();
            if(countLinesTvBiographyMain > COUNT_VISIBLE_LINES_BIO) {
                llBiographyFpf.setContentDescription(STATE_LESS_BIO);
                llBiographyFpf.setPadding(0,0,0,0);
                llBiographyFpf.setClickable(true);
                tvBiographyFpf.setMaxLines(COUNT_VISIBLE_LINES_BIO);
                flTransparency70Fpf.setVisibility(View.VISIBLE);
                flShuttleFpf.setVisibility(View.VISIBLE);
                ivShuttleFpf.setImageResource(R.drawable.ic_expand_more);
            }else{
                llBiographyFpf.setContentDescription(STATE_MORE_BIO);
                llBiographyFpf.setPadding(0,0,0,(int)RBUtil.dpToPx(getResources(), 16));
                llBiographyFpf.setClickable(false);
                tvBiographyFpf.setMaxLines(tvBiographyFpf.getLineCount());
                flTransparency70Fpf.setVisibility(View.GONE);
                flShuttleFpf.setVisibility(View.GONE);
                ivShuttleFpf.setVisibility(View.GONE);
            }
        }else {
            llBiographyFpf.setVisibility(View.GONE);
        }

        // canShowFab is set so that onStart can show the FAB again after onStop has hidden it.
        if(myProfile) {
            canShowFab = true;
            if (fabEditProfileFpf.getVisibility() == View.GONE) {
                fabEditProfileFpf.setVisibility(View.VISIBLE);
                spaceForFabFpf.setVisibility(View.VISIBLE);
            }
        }

        List<Bookmaker> bookmakerGetUserInfoList = userInfoModel.getBookmakers();
        // A null bookmaker list is passed on as null; otherwise the converted list replaces the
        // adapter's contents.
        setUserBookmakers(bookmakerGetUserInfoList != null ? ConverterModels.convertBookmakerGetUserInfoListToBookmakerDataList(bookmakerGetUserInfoList) : null);

        // The ban comes from the signed-in user's own info, not from the viewed profile, so the
        // notice is shown only when myProfile is true.
        Ban ban = null;
        if(RBApp.getGlobal().getCurrentUserInfoModel() != null){
           ban = RBApp.getGlobal().getCurrentUserInfoModel().getBan();
        }else{
            ban = null;
        }

        if(myProfile && ban != null){
            clBanFpf.setVisibility(View.VISIBLE);

            tvBanContentFpf.setText(ban.getMessage());
            tvWhenBanFpf.setText(ban.getBanDateStr());
        }else{
            clBanFpf.setVisibility(View.GONE);
        }

        // The ban notice never shows an avatar or a name; these three views are hidden on every
        // load.
        civAvatarBanFpf.setVisibility(View.GONE);
        tvInitialBanFpf.setVisibility(View.GONE);
        tvBanFullNameFpF.setVisibility(View.GONE);

        // Last Comment Preview
        LastComment lastComment = userInfoModel.getLastComment();
        // The title shows the total comment count even when there is no latest comment and the
        // card is hidden.
        String countComments = String.valueOf(lastComment.getCount());
        tvTitleCommentsFpf.setText(getString(R.string.text_comments).concat(" ").concat(countComments));

        // toUserInfoModel turned a raw "comment":false into null, so a profile with no comments
        // reaches the else branch and hides the card.
        Comment comment = lastComment.getComment();
        if (comment != null) {
            clCommentsFpf.setVisibility(View.VISIBLE);
            // Set init
            tvInitialCcf.setText(comment.getAuthor().getInitials()); // Изначально покажется инициалы.
            civAvatarCcf.setVisibility(View.INVISIBLE); // civAvatar невидимый.
            tvInitialCcf.setVisibility(View.VISIBLE); // tvInitial видимый.

            // Set avatar
            String avatarFullComment = comment.getAuthor().getAvatar().getFull();
            if (!TextUtils.isEmpty(avatarFullComment)) { // Если в avatar задан не пустой адрес изображения, то мы грузим его в civAvatar.
                Glide.with(context).load(avatarFullComment).dontAnimate().fitCenter().listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Если изображение не загрузилось, то оно и не покажется в civAvatar.
                        return false; // false — Glide сам обработает ошибку для target.
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                        // Если изображение загрузилось, то
                        civAvatarCcf.setVisibility(View.VISIBLE); // civAvatar видимый.
                        tvInitialCcf.setVisibility(View.INVISIBLE); // tvInitial невидимый.
                        return false; // false — Glide сам установит изображение в target.
                    }
                }).into(civAvatarCcf); // загружаем изображение в иконку
            }

            Author author = comment.getAuthor();
            if (author != null) {
                tvFullNameCcf.setText(author.getName());
            }
            tvWhenCcf.setText(comment.getWhen());
            final Integer idPost = comment.getPost().getId();
            final String titlePost = comment.getPost().getTitle();
            // Opening the commented post shows the screen progress bar and posts a job to the
            // activity's main handler thread. That job posts back to this UI-thread Handler, which
            // creates the detail fragment.
            flSourceCcf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity)activity).showProgressBarScreen();
                    ((MainActivity)activity).getRbHandlerThreadMain().postTask(replaceDetailFragment(new Handler(), idPost, titlePost));
                }
            });
            // The source line is the "to record" label followed by the post title in blue, inside
            // guillemets.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(getString(R.string.text_to_record).concat(" «"));
            ssb.append(RBUtil.getSpannableString(comment.getPost().getTitle(), R.color.colorRBBlue));
            ssb.append("»");
            tvSourceCcf.setText(ssb);
            tvContentCcf.setText(comment.getContent());
            // Colours and counts are set only when likes are present; otherwise the view keeps its
            // previous values.
            Likes likes = comment.getLikes();
            if (likes != null) {
                setColorsLikes(likes.getUserLike());
                tvLikeCcf.setText(String.valueOf(likes.getLike()));
                tvDislikeCcf.setText(String.valueOf(likes.getDislike()));
            }
            // Like and dislike taps send a like or dislike rating for this comment id, and the
            // response refreshes the colours and the counts.
            final Integer idComment = comment.getId();
            clLikeCcf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createRateCommentTask(idComment, "like");
                }
            });
            clDislikeCcf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createRateCommentTask(idComment, "dislike");
                }
            });
        } else {
            clCommentsFpf.setVisibility(View.GONE);
        }

        // Month Statistics Preview
        // Если статистики по месяцам нет, блок статистики скрываем.
        // Если последний месяц статистики не текущий, показываем блок без данных.
        Stats stats = userInfoModel.getStats();
        boolean isOldMonth = false; // если актуальный месяц - false, если уже прошлый - true
        boolean isPreviousMonth = false; // флаг для случая, когда статистики по месяцам нет
        // Only the first month entry is checked, against the current month formatted as yyyy-MM
        // from the device clock. The flag named isPreviousMonth is true only when there are no
        // month entries at all, and in that case the statistics block is hidden.
        if(stats != null && stats.getMonths() != null && !stats.getMonths().isEmpty()){
            Month month = stats.getMonths().get(0);
            String currentMonth= RBUtil.getStringDate(Calendar.getInstance().getTimeInMillis(), "yyyy-MM");
            isOldMonth = !(month.getValue().equals(currentMonth));
            isPreviousMonth = false;
        }else {
            isPreviousMonth = true;
        }

        if(isPreviousMonth){
            clStatsFpf.setVisibility(View.GONE);
        }else{
            clStatsFpf.setVisibility(View.VISIBLE);
            // When the first entry is not the current month, the data fields are reset, the
            // empty-state panel is shown and the local data is set to null, so the figures below
            // are not written. When it is the current month, the filled panel is shown.
            Data data = stats.getData();
            // if old month - нет статистики
            if (isOldMonth) {
                data.setPlace(null);
                data.setProfitPercent(0.0);
                data.setProfit(0);
                data.setBetsCount(0);
                data.setBetsWon(0);
                data.setBetsLost(0);
                data.setBetsReturned(0);
                clYesStatsFpf.setVisibility(View.GONE);
                clNoStatsFpf.setVisibility(View.VISIBLE);
                data = null;
            } else { // new month - есть статистика
                clYesStatsFpf.setVisibility(View.VISIBLE);
                clNoStatsFpf.setVisibility(View.GONE);
            }
            // Place is optional, and its line is hidden when null. Profit gets a rouble sign; won,
            // lost and returned get a percent sign appended to the raw number, so a value of 12
            // reads 12%.
            if (data != null) {
                if (data.getPlace() != null) {
                    tvPlaceTopCsf.setVisibility(View.VISIBLE);
                    String place = RBUtil.getPlaceStatsFormat(data.getPlace());
                    tvPlaceTopCsf.setText(getString(R.string.text_place_in_top, place));
                } else {
                    tvPlaceTopCsf.setVisibility(View.GONE);
                }
                tvProfitPercentCsf.setText(RBUtil.getStatsDataProfitRBFormat(data.getProfitPercent(), "%"));
                tvProfitCsf.setText(String.valueOf(data.getProfit()).concat(" ₽"));
                tvCountBetsCsf.setText(String.valueOf(data.getBetsCount()));
                tvWonBetsCsf.setText(String.valueOf(data.getBetsWon()).concat("%"));
                tvLostBetsCsf.setText(String.valueOf(data.getBetsLost()).concat("%"));
                tvReturnedBetsCsf.setText(String.valueOf(data.getBetsReturned()).concat("%"));
            }
        }
    }

    /**
     * Maps the user's own vote to colours. 1 paints like green, -1 paints dislike red, and 0
     * paints both gray; any other value leaves the current colours unchanged.
     */
    private void setColorsLikes(int like){
        int colorRBGreen = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBGreen);
        int colorRBRed = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBRed1);
        int colorRBGray = ContextCompat.getColor(RBApp.getRBAppContext(), R.color.colorRBGray1);
        if(like == 1){
            ivLikeCcf.setColorFilter(colorRBGreen);
            tvLikeCcf.setTextColor(colorRBGreen);
            ivDislikeCcf.setColorFilter(colorRBGray);
            tvDislikeCcf.setTextColor(colorRBGray);
        }else if(like == -1){
            ivLikeCcf.setColorFilter(colorRBGray);
            tvLikeCcf.setTextColor(colorRBGray);
            ivDislikeCcf.setColorFilter(colorRBRed);
            tvDislikeCcf.setTextColor(colorRBRed);
        }else if(like == 0){
            ivLikeCcf.setColorFilter(colorRBGray);
            tvLikeCcf.setTextColor(colorRBGray);
            ivDislikeCcf.setColorFilter(colorRBGray);
            tvDislikeCcf.setTextColor(colorRBGray);
        }
    }

    /**
     * Returns a job for rbHandlerThread. The blocking subscribe request runs on that thread, and
     * the result is applied on the Handler's thread, which is the UI thread for both callers here.
     * Null data is treated as no connection and an error JSON as a server error; both dismiss the
     * spinner and show a dialog. On success the toggle takes the server's status, the target
     * fragment is told, and the global subscription-changed flag is raised for signed-in users.
     */
    private Runnable subscribeTask(final Handler finalHandler, final String id, final Integer set) {
        return new Runnable() {
            @Override
            public void run() {
                final AppModelData amdUserSubscribeData = RequestManager.createUserSubscribeData(PreferenceManager.getInstance().getUserToken(), id, set);
                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (amdUserSubscribeData == null) {
                                progressDialogFpf.dismiss();
                                ((MainActivity)activity).hideProgressBarDialog();
                                ((MainActivity)activity).showErrorNoInternetDialog();
                                return;
                            }
                            if (amdUserSubscribeData.getErrorJson() != null) {
                                progressDialogFpf.dismiss();
                                ((MainActivity)activity).hideProgressBarDialog();
                                ((MainActivity)activity).showErrorServerDialog();
                                return;
                            }
                            UserSubscribeData subscribeData = (UserSubscribeData) amdUserSubscribeData.getData();
                            // The toggle takes the status returned by the server rather than the
                            // one that was requested.
                            tbSubscriptionFpf.setChecked(subscribeData.getSubscriptionStatus());
                            sendDataToTarget(subscribeData.getSubscriptionStatus());
                            if(RBApp.getGlobal().isAuthorized()) {
                                RBApp.getGlobal().yesSubscriptionChanged();
                            }
                            progressDialogFpf.dismiss();
                        } catch (Exception ex) {
                            // Any exception while applying the result, such as a payload of an
                            // unexpected type, closes the spinner and is reported as a server
                            // error.
                            progressDialogFpf.dismiss();
                            ((MainActivity)activity).showErrorServerDialog();
                        }
                    }
                });
            }
        };
    }

    /**
     * Shows the activity's progress dialog, then sends the vote. On a 2xx body, the returned
     * user_like (with false rewritten to 0 so it parses as an int) picks the colours, and the like
     * and dislike counts are refreshed. Any other outcome shows an error dialog. The progress
     * dialog is hidden in every branch, but only while the fragment is still added.
     */
    private void createRateCommentTask(final Integer idComment, final String rate){
        ((MainActivity)activity).showProgressBarDialog();
        String token = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal().getApi().rateComment(token, String.valueOf(idComment), rate).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        RateCommentModel rateCommentModel = toRateCommentModel(response.body());
                        setColorsLikes(rateCommentModel.getUserLike());
                        tvLikeCcf.setText(String.valueOf(rateCommentModel.getLike()));
                        tvDislikeCcf.setText(String.valueOf(rateCommentModel.getDislike()));
                    } else {
                        ((MainActivity)activity).showErrorServerDialog();
                    }
                    ((MainActivity)activity).hideProgressBarDialog();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isAdded()) {
                    ((MainActivity)activity).showErrorNoInternetDialog();
                    ((MainActivity)activity).hideProgressBarDialog();
                }
            }

            private RateCommentModel toRateCommentModel(Object object){
                String replaceUserLike = new Gson().toJson(object).replaceAll("\"user_like\":false", "\"user_like\":0");
                return new Gson().fromJson(replaceUserLike, RateCommentModel.class);
            }
        });
    }

    /**
     * The outer run executes on whichever thread runs the job, here the activity's main handler
     * thread. It only re-posts to the given Handler, so the fragment transaction happens on that
     * Handler's UI thread.
     */
    private Runnable replaceDetailFragment(final Handler handler, final Integer idPost, final String titlePost) {
        return new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity)activity).createDetailTipFragment(idPost, titlePost);
                    }
                });
            }
        };
    }

    // 0 — нормальное состояние, 1 — нет интернета, 2 — ошибка сервера
    private void selectState(int typeError) {
        // Any value other than NONE_ERROR shows the error layout with a matching message.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    /**
     * Normal layout: the activity's action bar is hidden because the profile shows its own header
     * with a back button. The drawer is locked, and the error screen is hidden if it was showing.
     */
    private void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(false);
        ((MainActivity) activity).setDrawerLock(true);
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Error layout: the activity's toolbar is shown with the name from the arguments, on white
     * with a black title and black back arrow, at normal size, above the error screen. The message
     * depends on typeError: no connection or server error.
     */
    private void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDisplayShowHome(true);
        ((MainActivity) activity).getToolbar().setTitle(fullnameAuthor);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).enableElevationAppBar();
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);// Красим стрелочку назад в черный цвет.
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
        clErrorScreen.setVisibility(View.VISIBLE);
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to rebuild this fragment's view and resets the flags, so the new
        // view starts in the normal state and requests the data again.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).updateCurrentFragment();
                // Сбрасываем флаги, чтобы при пересоздании вьюва снова сделать запрос.
                isUpdate = true;
                view = null;
                setTypeError(Global.NONE_ERROR);
            }
        });
    }

    /**
     * Outcome of the last load. It outlives the view so that onStart can re-apply the matching
     * layout.
     */
    private int typeError = Global.NONE_ERROR;

    public int getTypeError() {
        return typeError;
    }

    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    /**
     * Builds the dialog for the signed-in user's ban. It is shown only for BAN_TYPE_TEMPORARY; for
     * any other type it is built but not shown. Its views are filled after show, which works
     * because the dialog already holds dialogView. The header uses gUserInfoModel, the loaded own
     * profile, since the notice that opens this dialog appears only on the own profile.
     */
    private void showBanContentDialog(){
        Ban ban = RBApp.getGlobal().getCurrentUserInfoModel().getBan();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogView = inflater.inflate(R.layout.dialog_ban_content, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setTitle("Ваш комментарий");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Oк", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog.dismiss();
            }
        });
        if(ban.getType().equals(Ban.BAN_TYPE_TEMPORARY)){
            alertDialog.show();
        }

        final CircleImageView civAvatarDbc = dialogView.findViewById(R.id.civAvatarDbc);
        final TextView tvInitialDbc = dialogView.findViewById(R.id.tvInitialDbc);
        TextView tvFullNameDbc = dialogView.findViewById(R.id.tvFullNameDbc);
        TextView tvContentDbc = dialogView.findViewById(R.id.tvContentDbc);
        TextView tvSourceDbc = dialogView.findViewById(R.id.tvSourceDbc);
        TextView tvWhenDbc = dialogView.findViewById(R.id.tvWhenDbc);
        FrameLayout flSourceDbc = dialogView.findViewById(R.id.flSourceDbc);


        // Set init
        tvInitialDbc.setText(gUserInfoModel.getInitials()); // Изначально покажется инициалы.
        civAvatarDbc.setVisibility(View.INVISIBLE); // civAvatar невидимый.
        tvInitialDbc.setVisibility(View.VISIBLE); // tvInitial видимый.

        // Set avatar
        String avatarFull = gUserInfoModel.getAvatar().getFull();
        if (!TextUtils.isEmpty(avatarFull)) { // Если в avatar задан не пустой адрес изображения, то мы грузим его в civAvatar.
            Glide.with(context).load(avatarFull).dontAnimate().fitCenter().listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Если изображение не загрузилось, то оно и не покажется в civAvatar.
                    return false; // false — Glide сам обработает ошибку для target.
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                    // Если изображение загрузилось, то
                    civAvatarDbc.setVisibility(View.VISIBLE); // civAvatar видимый.
                    tvInitialDbc.setVisibility(View.INVISIBLE); // tvInitial невидимый.
                    return false; // false — Glide сам установит изображение в target.
                }
            }).into(civAvatarDbc); // загружаем изображение в иконку
        }

        tvFullNameDbc.setText(gUserInfoModel.getFirstName().concat(" ").concat(gUserInfoModel.getLastName()));
        tvContentDbc.setText(ban.getContent());
        // For a ban tied to a post comment, the dialog shows the post title in blue and its date.
        // Tapping the source closes the dialog before opening the post. Without that extra info,
        // the source, the date and the link are hidden.
        if(ban.getAdditionalInfo() != null){
            // если бан за комментарий к записи
            tvSourceDbc.setVisibility(View.VISIBLE);
            tvWhenDbc.setVisibility(View.VISIBLE);
            flSourceDbc.setVisibility(View.VISIBLE);
            final Integer idPost = ban.getAdditionalInfo().getId();
            final String titlePost = ban.getAdditionalInfo().getTitle();
            flSourceDbc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();// Закрываем диалог при переходе к записи
                    ((MainActivity)activity).showProgressBarScreen();
                    ((MainActivity)activity).getRbHandlerThreadMain().postTask(replaceDetailFragment(new Handler(), idPost, titlePost));
                }
            });
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(getString(R.string.text_to_record).concat(" «"));
            ssb.append(RBUtil.getSpannableString(ban.getAdditionalInfo().getTitle(), R.color.colorRBBlue));
            ssb.append("»");
            tvSourceDbc.setText(ssb);
            tvWhenDbc.setText(ban.getAdditionalInfo().getDateStr());
        } else{
            tvSourceDbc.setVisibility(View.GONE);
            tvWhenDbc.setVisibility(View.GONE);
            flSourceDbc.setVisibility(View.GONE);
        }
    }

    /**
     * Offered on the own profile when no bookmakers are set. Add opens the picker, and Cancel only
     * closes the dialog.
     */
    public void showIntroAddBookmakerDialog(){
        final AlertDialog alertDialog = createDialog(R.layout.dialog_intro_add_bookmakers);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startBookmakersFragment();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Inflates the given layout into a themed dialog that outside taps cannot dismiss; callers add
     * the buttons and show it.
     */
    private AlertDialog createDialog(int layoutId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(layoutId, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    /**
     * Opens the bookmakers picker in the activity, with this fragment as target and
     * REQUEST_BOOKMAKERS_FRAGMENT as request code, so the result comes back in onActivityResult.
     */
    private void startBookmakersFragment() {
        BookmakersFragment fragment = BookmakersFragment.newInstance(null);
        fragment.setTargetFragment(TipsterProfile2Fragment.this, BookmakersFragment.REQUEST_BOOKMAKERS_FRAGMENT);
        ((MainActivity)activity).replaceFragment(fragment, null,true);
    }

    /**
     * Loads the tip bookmakers and stores them in the global list; a null or empty body stores an
     * empty list. Failures are ignored and leave the global list as it was, so the next
     * screen-view event tries again.
     */
    private void getBookmakersTask(){
        RBApp.getGlobal().getApi().getBookmakersModel("tip").enqueue(new Callback<List<ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker>>() {
            @Override
            public void onResponse(Call<List<ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker>> call, Response<List<ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker>> response) {
                if (response.isSuccessful()) {
                    List<BookmakerData> bookmakerDataList = response.body() != null && !response.body().isEmpty() ? ConverterModels.convertBookmakersListToBookmakerDataList(response.body()) : new ArrayList<BookmakerData>();
                    RBApp.getGlobal().setBookmakerDataList(bookmakerDataList);
                }
            }

            @Override
            public void onFailure(Call<List<ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker>> call, Throwable t) {
                // ошибку не показываем
            }
        });
    }

    /**
     * Single place where bookmakers are shown. On the own profile, the list is first stored in
     * converted form on the current user info. Visibility then follows the same rules as in
     * setUserInfoData, and the adapter's contents are replaced with the list.
     */
    private void setUserBookmakers(List<BookmakerData> list){
        if(myProfile) {
            CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
            if (currentUserInfoModel != null) {
                currentUserInfoModel.setBookmakers(ConverterModels.convertBookmakerDataListToBookmakerGetBetsList(list));
            }
        }
        if(list != null &&  !list.isEmpty()){
            clBookmakersFpf.setVisibility(View.VISIBLE);
            hsvBookmakersFpf.setVisibility(View.VISIBLE);
        }else{
            clBookmakersFpf.setVisibility(View.GONE);
            hsvBookmakersFpf.setVisibility(View.GONE);
        }

        if(myProfile){
            if(list != null &&  !list.isEmpty()){
                clBookmakersFpf.setVisibility(View.VISIBLE);
                hsvBookmakersFpf.setVisibility(View.VISIBLE);
                btnAddBookmakersFpf.setVisibility(View.GONE);
            }else{
                clBookmakersFpf.setVisibility(View.VISIBLE);
                hsvBookmakersFpf.setVisibility(View.GONE);
                btnAddBookmakersFpf.setVisibility(View.VISIBLE);
            }
        }
        playBookmakersAdapter.clear();
        playBookmakersAdapter.addAll(list);
    }
}
