/*
 * Shows one author's profile inside MainActivity: a header with an avatar or initials, a name,
 * social links, a subscription toggle and bookmaker logos, plus two tabs for paged tips and a
 * biography. onCreate reads the author id from the arguments and decides whether the profile
 * belongs to the signed-in user, which changes the back action, the header and the edit FAB.
 * onViewCreated binds the views and posts getUserInfoTask to a background RBHandlerThread. That
 * task fetches the profile and the first page of posts, then hands the results to a main-thread
 * Handler that binds them or picks an error state. Later pages come through the endless scroll
 * listener and loadMorePageTask, and subscription changes go through subscribeTask. The typeError
 * field records the last failure, and selectState uses it to switch between the fragment's own app
 * bar and a full-screen error view with the activity toolbar.
 */
package ru.syvevo.rbforecasts.fragments.tipsterprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.tips.TipsAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.EndlessRecyclerViewScrollListener;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.bookmaker.BookmakersFragment;
import ru.syvevo.rbforecasts.models.data.AppModelData;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.data.subscribe.UserSubscribeData;
import ru.syvevo.rbforecasts.models.data.tips.PostsData;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.data.tipsterprofile.UserInfoData;
import ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Implements OnBackPressedListener so the host can send back presses here. myProfile decides
 * whether a back press closes the activity or pops the fragment back stack.
 */
public class TipsterProfileFragment extends Fragment implements OnBackPressedListener {

    // TAGS
    public static final int REQUEST_CODE = 2683;
    /**
     * Argument keys read in onCreate: the author id as an int, a display name used only as the
     * toolbar title on the error screen, and a my-profile flag that onCreate later overwrites from
     * the signed-in state.
     */
    public static final String ID_USER = "id_user";
    public static final String FULLNAME_USER = "fullname_user";
    public static final String MY_PROFILE = "my_profile";
    /**
     * Extra key for the boolean subscription state that sendDataToTarget hands to the target
     * fragment after a subscribe or unsubscribe call succeeds.
     */
    public static final String IS_SUB = "is_sub";

    /**
     * Worker thread created in onCreate and quit in onDestroy. The profile, page and subscribe
     * tasks are posted to it, so their synchronous RequestManager calls run off the main thread.
     */
    private RBHandlerThread rbHandlerThread;

    // View
    private View view;
    /**
     * Modal spinner shown while a subscribe or unsubscribe request runs. It cannot be cancelled by
     * touch or back, so subscribeTask's result runnable is what dismisses it.
     */
    private ProgressDialog progressDialogFpf;
    /**
     * Reference to the latest snackbar built by showSnackbarError. It is kept so hideSnackbarError
     * and isShowSnackbarError can check it and dismiss it; each new snackbar replaces the
     * reference.
     */
    private Snackbar snackbarError;

    /**
     * Set only when the host is a MainActivity. Many methods cast it to MainActivity without a
     * check, so they rely on that host.
     */
    private AppCompatActivity activity;
    /**
     * The attached context, or the application context when onAttach got null. Glide, analytics,
     * the adapter and the views built in code all use it.
     */
    private Context context;

    // Components
    private AppBarLayout appBarFpf;
    private ConstraintLayout clHeaderFpf;
    private ImageButton ibBackFpf;
    private CircleImageView civAvatarFpf;
    private TextView tvInitialFpf;
    private TextView tvFullnameFpf;
    private ConstraintLayout clSocialFpf;
    private ImageView ivVkontakteFpf;
    private ImageView ivFacebookFpf;
    private ImageView ivGoogleplusFpf;
    private ImageView ivTwitterFpf;
    private ImageView ivInstagramFpf;
    private ImageView ivOdnoklassnikiFpf;
    private ToggleButton tbSubscriptionFpf;
    private FrameLayout flSubscriptionFpf;
    private View divider1Fpf;
    private TabLayout tlFpf;
    private View divider2Fpf;
    private View divider3Fpf;
    private ConstraintLayout clBookmakers;
    private HorizontalScrollView hsvBookmakers;
    private LinearLayout llBookmakers;
    private LinearLayout llContentTabsFpf;
    private Button btnAddBookmakers;
    private LinearLayout llTipsTabFpf;
    private FrameLayout flTipsFpf;
    private RecyclerView rvTipsFpf;
    private EndlessRecyclerViewScrollListener scrollListener;
    private FrameLayout flStubTipsFpf;
    private LinearLayout llBiographyTabFpf;
    private FrameLayout flBiographyFpf;
    private TextView tvBiographyFpf;
    private FrameLayout flStubBiographyFpf;
    private FloatingActionButton fabEditProfileFpf;
    private ConstraintLayout clErrorScreen;
    private SwipeRefreshLayout srlFpf;

    // Params
    private ArrayList<Integer> queryIds;
    /**
     * The page most recently requested. It starts at START_PAGE, and onLoadMore sets it before
     * each further request because loadMorePageTask reads this field when it builds the request.
     */
    private Integer gCurrentPage = START_PAGE;
    /**
     * The total page count from the last posts response. onLoadMore drops page numbers above it.
     * It stays 0 until the first response arrives.
     */
    private Integer gTotalPages = 0;
    /**
     * isUpdate tells onViewCreated to load data and is set again by the retry button on the error
     * screen. isCreate is set in onCreate. isViewCreated tells onViewCreated whether onCreateView
     * inflated a new view or returned the cached one.
     */
    private boolean isUpdate, isCreate, isViewCreated;
    /**
     * Sent as the video filter in every posts request from this screen. Nothing shown here changes
     * it from false.
     */
    private boolean isVideo = false;
    /**
     * True when the profile belongs to the signed-in user. It switches the back icon and the back
     * action, hides the subscription control, shows the add-bookmakers button and allows the edit
     * FAB.
     */
    private boolean myProfile = false;
    /**
     * Becomes true when any social link is non-empty, and nothing here resets it. It decides
     * whether the social row shows and which top margin divider1 gets on the own profile.
     */
    boolean hasSocial = false;
    /**
     * Set only after a successful load of the user's own profile. This lets onStart reveal the
     * edit FAB only once the profile data is on screen.
     */
    boolean canShowFab = false;
    /**
     * The last failure kind, using Global codes. NONE_ERROR means the normal state,
     * NO_INTERNET_ERROR and SERVER_ERROR mean the full-screen error, and the *_SNACK codes mean a
     * failed page shown in a snackbar.
     */
    private int typeError = Global.NONE_ERROR;

    /**
     * Holds the tip rows plus a loading footer that the tasks switch on and off. It is created in
     * onCreate, so it keeps its rows while the cached root view is reused.
     */
    private TipsAdapter tipsAdapter;
    /**
     * The profile owner's id from the arguments. It is replaced by -10 when the arguments are
     * absent or empty, and it is compared with the signed-in user's id in onCreate.
     */
    private Integer idAuthor;
    /**
     * The author name from the arguments. It is used only as the activity toolbar title while the
     * error state is shown.
     */
    private String fullnameAuthor;

    /**
     * Paging constants: START_PAGE is the first page asked for and the start index given to the
     * scroll listener, and PER_PAGE is the page size sent with every posts request.
     */
    private static final int START_PAGE = 1;
    private static final int PER_PAGE = 10;

    /**
     * The platform needs this no-argument constructor to recreate the fragment. Input comes
     * through the arguments bundle read in onCreate.
     */
    public TipsterProfileFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A null context falls back to the application context, so later Glide, analytics and
        // view-building calls still have a context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // Only a MainActivity host is stored. For any other host, activity stays null, and the
        // many casts to MainActivity assume this host.
        if (context instanceof MainActivity)
            activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One worker per fragment instance. The name and flag are handed to RBHandlerThread, and
        // onDestroy quits it.
        rbHandlerThread = new RBHandlerThread("rbHandlerThreadFpf", true);

        tipsAdapter = new TipsAdapter(context);

        if (getArguments() != null) {
            if (!getArguments().isEmpty()) {

                // Bundle.getInt returns 0 when the key is missing from a non-empty bundle, so such
                // arguments give author id 0 rather than null.
                idAuthor = new Integer(getArguments().getInt(ID_USER));
                fullnameAuthor = getArguments().getString(FULLNAME_USER);
                myProfile = getArguments().getBoolean(MY_PROFILE);
            }
        }

        // Covers null or empty arguments. Without this value, the intValue call in the profile
        // check below would throw on a null idAuthor.
        if (idAuthor == null)
            idAuthor = -10;

        // Проверяем, совпадают ли профили авторизованного пользователя и пользователя с id во фрагменте
        if(RBApp.getGlobal().isAuthorized()) {
            // The argument flag is overridden here. The own-profile layout is used only when a
            // signed-in user's id equals the author id; for example, user 42 opening author 42
            // gets it, and user 42 opening author 7 does not.
            if (RBApp.getGlobal().getCurrentUserInfoModel().getId() == idAuthor.intValue()) {
                myProfile = true;
            }else {
                myProfile = false;
            }
        } else {
            myProfile = false;
        }


        // Marks a fresh instance for its first load. onViewCreated clears isUpdate after posting
        // the load, so a reused view does not fetch again.
        isCreate = true;
        isUpdate = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Brings back the edit FAB that onStop hid, but only for the own profile after a
        // successful load has set canShowFab.
        if (myProfile) {
            if (canShowFab)
                if (fabEditProfileFpf.getVisibility() == View.GONE)
                    fabEditProfileFpf.setVisibility(View.VISIBLE);
        }

        // Reapplies the activity chrome for the current typeError each time the fragment starts.
        // Normal means the fragment's app bar; any error code means the activity toolbar and the
        // error screen.
        selectState(getTypeError());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the view event is logged again each time the user comes back to
        // this screen.
        eventViewScreenLogAnalytics();
    }

    /**
     * Builds a view_screen_my_profile or view_screen_profile event that carries the viewer's id
     * when a user model exists and the author id. It also starts a bookmaker catalogue download
     * when the global list is null or empty.
     */
    private void eventViewScreenLogAnalytics() {
        Bundle bundle = new Bundle();
        String nameScreen = "my_profile";

        if (myProfile) {
            nameScreen = "my_profile";
        } else {
            nameScreen = "profile";
        }

        CurrentUserInfoModel curUser = RBApp.getGlobal().getCurrentUserInfoModel();

        if (curUser != null)
            bundle.putString("user_id", String.valueOf(curUser.getId()));


        FirebaseAnalytics mFirebaseAnalytics;

        if (idAuthor != null) {
            bundle.putString("id_author", String.valueOf(idAuthor));
        }

        // The catalogue request is asynchronous and is not awaited. Its result goes into the
        // global store, and a failed call leaves the list empty, so the next resume asks again.
        if (RBApp.getGlobal().getBookmakerDataList() == null || RBApp.getGlobal().getBookmakerDataList().isEmpty())
            getBookmakersTask();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // getInstance returns the shared analytics object for the context. The event name joins
        // the fixed prefix with the screen name chosen above.
        mFirebaseAnalytics.logEvent("view_screen_"+nameScreen, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is cached in view, so coming back from the back stack reuses the same
        // views with their bound data. The error-screen retry sets view to null to force a new
        // inflate.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tipster_profile, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view is already bound and loaded. Binding again would add the tab and scroll
        // listeners a second time and start another load.
        if (!isViewCreated) {
            return;
        }

        // ProgressBar
        ((MainActivity) activity).showProgressBarScreen();

        // Appbar
        appBarFpf = view.findViewById(R.id.appBarFpf);

        // HeaderBlock
        clHeaderFpf = view.findViewById(R.id.clHeaderFpf);

        // Back
        ibBackFpf = view.findViewById(R.id.ibBackFpf);

        if(myProfile) {
            // The own profile shows a close icon instead of a back arrow, to match onBackPressed
            // finishing the activity. Activity.getDrawable(int) needs API 21, so older devices
            // keep the icon from the layout.
            if(Build.VERSION.SDK_INT >= 21){
                ibBackFpf.setImageDrawable(activity.getDrawable(R.drawable.ic_clear_black));
            }
        }

        ibBackFpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        civAvatarFpf = view.findViewById(R.id.civAvatarFpf);
        tvInitialFpf = view.findViewById(R.id.tvInitialFpf);
        tvFullnameFpf = view.findViewById(R.id.tvFullnameFpf);
        clSocialFpf = view.findViewById(R.id.clSocialFpf);
        ivVkontakteFpf = view.findViewById(R.id.ivVkontakteFpf);
        ivFacebookFpf = view.findViewById(R.id.ivFacebookFpf);
        ivGoogleplusFpf = view.findViewById(R.id.ivGoogleplusFpf);
        ivTwitterFpf = view.findViewById(R.id.ivTwitterFpf);
        ivInstagramFpf = view.findViewById(R.id.ivInstagramFpf);
        ivOdnoklassnikiFpf = view.findViewById(R.id.ivOdnoklassnikiFpf);

        tbSubscriptionFpf = view.findViewById(R.id.tbSubscriptionFpf);
        // The toggle does not react to taps itself. Taps go to flSubscriptionFpf, whose handler is
        // set after the profile loads, and the toggle only shows the state given through
        // setChecked.
        tbSubscriptionFpf.setClickable(false);
        // Restyles the text and icon whenever the checked state changes. This includes the
        // setChecked calls made after the profile loads and after subscribeTask returns.
        tbSubscriptionFpf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setStateOnTbSubscriptionFpf();
                }else {
                    setStateOffTbSubscriptionFpf();
                }
            }
        });
        flSubscriptionFpf = view.findViewById(R.id.flSubscriptionFpf);
        // The frame is clickable from the start but gets its listener only in the success path of
        // getUserInfoTask. Taps before that do nothing.
        flSubscriptionFpf.setClickable(true);

        divider1Fpf = view.findViewById(R.id.divider1Fpf);

        // Menu
        tlFpf = view.findViewById(R.id.tlFpf);
        divider2Fpf = view.findViewById(R.id.divider2Fpf);

        divider3Fpf = view.findViewById(R.id.divider3Fpf);

        // Tab position 0 is tips and position 1 is biography; switcherTabLayout uses the same
        // numbering.
        tlFpf.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switcherTabLayout(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab runs the same switch again, so the stub-or-content choice and
                // the app-bar state are worked out anew.
                onTabSelected(tab);
            }
        });

        // -- BookmakersBlock
        clBookmakers = view.findViewById(R.id.clBookmakersFpf);
        hsvBookmakers = view.findViewById(R.id.hsvBookmakersFpf);
        llBookmakers = view.findViewById(R.id.llBookmakersFpf);
        llContentTabsFpf = view.findViewById(R.id.llContentTabsFpf);
        btnAddBookmakers = view.findViewById(R.id.btnAddBookmakersFpf);
        // Opens the bookmaker picker. The chosen ids come back through onActivityResult and
        // replace the logo row.
        btnAddBookmakers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBookmakersFragment();
            }
        });

        // -- TipsBlock
        llTipsTabFpf = view.findViewById(R.id.llTipsTabFpf);
        flTipsFpf = view.findViewById(R.id.flTipsFpf);
        rvTipsFpf = view.findViewById(R.id.rvTipsFpf);

        // A vertical, non-reversed list. The same layout manager is given to the endless scroll
        // listener below, which reads positions from it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        rvTipsFpf.setLayoutManager(linearLayoutManager);
        rvTipsFpf.setAdapter(tipsAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);

        // The divider drawable comes from the activity's resources and replaces the default
        // divider of DividerItemDecoration.
        Drawable drawableVertical = ContextCompat.getDrawable(activity, R.drawable.hl_divider_tips);
        dividerItemDecoration.setDrawable(drawableVertical);
        rvTipsFpf.addItemDecoration(dividerItemDecoration);

        // onLoadMore receives a page number from EndlessRecyclerViewScrollListener. This subclass
        // checks that number against gTotalPages and adds a retry on scroll after a failed page.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When the scroll state becomes 2 while any error is recorded, the error is
                // cleared and the page in gCurrentPage is asked for again. Scrolling therefore
                // retries the same way the snackbar action does.
                if (newState == 2) {
                    if (getTypeError() != Global.NONE_ERROR) {
                        setTypeError(Global.NONE_ERROR);
                        loadNextDataFromApi(gCurrentPage);
                    }
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, int seconds, RecyclerView view) {

                // Page numbers above the known total are dropped; for example, with gTotalPages 3,
                // page 4 returns without a request. Before the first response gTotalPages is 0, so
                // every page number is dropped.
                if (page > gTotalPages) {
                    return;
                }

                // Stored before posting, because loadMorePageTask and both retry actions read
                // gCurrentPage rather than a passed page.
                gCurrentPage = page;

                loadNextDataFromApi(gCurrentPage);

            }
        };

        // Adds the scroll listener to RecyclerView
        rvTipsFpf.addOnScrollListener(scrollListener);

        flStubTipsFpf = view.findViewById(R.id.flStubTipsFpf);

        // -- BiographyBlock
        llBiographyTabFpf = view.findViewById(R.id.llBiographyTabFpf);
        flBiographyFpf = view.findViewById(R.id.llBiographyFpf);
        tvBiographyFpf = view.findViewById(R.id.tvBiographyFpf);
        // Cleared so that switcherTabLayout shows the biography stub until the profile load sets
        // real text.
        tvBiographyFpf.setText("");

        flStubBiographyFpf = view.findViewById(R.id.flStubBiographyFpf);
        TextView stubText = flStubBiographyFpf.findViewById(R.id.tvStubBiographyFpf);

        // The own profile gets a stub text that differs from the one shown to visitors.
        if (myProfile) {
            stubText.setText(getString(R.string.text_stub_my_biography));
        } else {
            stubText.setText(getString(R.string.text_stub_biography));
        }

        // ProgressDialog
        progressDialogFpf = new ProgressDialog(context, R.style.RBProgressDialogTheme);
        progressDialogFpf.setMessage("Загрузка...");
        progressDialogFpf.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogFpf.setCanceledOnTouchOutside(false);
        progressDialogFpf.setCancelable(false);

        // The edit FAB belongs to MainActivity, not to this layout. This fragment only toggles its
        // visibility in onStart, onStop and the load's success path.
        fabEditProfileFpf = ((MainActivity) activity).getFab(R.color.colorRBBlue, R.drawable.ic_edit_white);

        // ErrorScreen
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // Only the first binding, or a binding after the error-screen retry set isUpdate, fetches
        // data. The new Handler is created here on the main thread, so the task's posted results
        // run on the UI thread.
        if (isUpdate) {
            isUpdate = false;
            // Load data
            rbHandlerThread.postTask(getUserInfoTask(new Handler(), idAuthor));
        } else {
            // Stop ProgressBar
            ((MainActivity) activity).hideProgressBarScreen();
        }
    }

    public void loadNextDataFromApi(int page) {
        // The Handler is created on the caller's thread, which is the main thread for the scroll
        // listener and the snackbar actions. The task requests gCurrentPage, so the callers set or
        // pass that value.
        rbHandlerThread.postTask(loadMorePageTask(new Handler(), page, PER_PAGE));
    }

    @Override
    public void onStop() {
        super.onStop();
        // ** Останавливаем прогресс-бар
        ((MainActivity) activity).hideProgressBarScreen();

        if(myProfile) {
            if (fabEditProfileFpf.getVisibility() == View.VISIBLE) {
                fabEditProfileFpf.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Quitting affects only the worker. Runnables already posted to main-thread Handlers are
        // not removed here, and the load callback's catch checks isAdded.
        if (rbHandlerThread != null){
            rbHandlerThread.quit();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The own profile finishes the whole activity, which matches the close icon. Any other
        // profile pops the fragment back stack.
        if (myProfile) {
            activity.finish();
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches the request code that startBookmakersFragment sets as the target request code.
        // Results with other codes or other result codes are ignored.
        if (requestCode == BookmakersFragment.REQUEST_BOOKMAKERS_FRAGMENT) {
            if (resultCode == activity.RESULT_OK) {

                // The chosen bookmaker ids arrive as an Integer list under the res_bookmakers_frag
                // key.
                ArrayList<Integer> arrayListID = data.getIntegerArrayListExtra("res_bookmakers_frag");

                ArrayList<BookmakerData> bookmakers = new ArrayList<>();

                // Ids are mapped to BookmakerData through RBUtil.getBookmakerById in the order
                // they were received, so the logo row follows that order.
                for (int i = 0; i < arrayListID.size(); i++) {
                    BookmakerData item = RBUtil.getBookmakerById(arrayListID.get(i));
                    bookmakers.add(item);
                }

                // Besides redrawing the row, setUserBookmakers copies the list into the current
                // user model when this is the own profile.
                setUserBookmakers(bookmakers);
            }
        }
    }

    private void switcherTabLayout(int index) {
        // Shows the panel of one tab and, inside it, either content or a stub. An empty panel
        // collapses the header and stops it scrolling; a panel with content expands the header and
        // lets it scroll away with the list.
        switch (index) {
            case 0: // Tips
                llTipsTabFpf.setVisibility(View.VISIBLE);
                llBiographyTabFpf.setVisibility(View.GONE);

                // Whether the tab has content depends only on the adapter. Before the first load
                // returns, it has no rows, so the tips stub shows.
                if (tipsAdapter.isEmpty()) {
                    flTipsFpf.setVisibility(View.GONE);
                    flStubTipsFpf.setVisibility(View.VISIBLE);

                    // divider2 copies the stub's visibility: it is visible with the stub and gone
                    // when content is shown.
                    divider2Fpf.setVisibility(flStubTipsFpf.getVisibility());

                    disableExpandedAppBar();
                    disableScrollAppBar();
                } else {
                    flTipsFpf.setVisibility(View.VISIBLE);
                    flStubTipsFpf.setVisibility(View.GONE);

                    divider2Fpf.setVisibility(flStubTipsFpf.getVisibility());

                    enableExpandedAppBar();
                    enableScrollAppBar();
                }

                break;
            case 1: // Biography
                llTipsTabFpf.setVisibility(View.GONE);
                llBiographyTabFpf.setVisibility(View.VISIBLE);

                // Emptiness is read back from the TextView, so a null or empty biography from the
                // server counts as empty and shows the stub.
                if (TextUtils.isEmpty(tvBiographyFpf.getText())) {
                    flBiographyFpf.setVisibility(View.GONE);
                    flStubBiographyFpf.setVisibility(View.VISIBLE);

                    divider2Fpf.setVisibility(flStubBiographyFpf.getVisibility());

                    disableExpandedAppBar();
                    disableScrollAppBar();
                } else {
                    flBiographyFpf.setVisibility(View.VISIBLE);
                    flStubBiographyFpf.setVisibility(View.GONE);

                    divider2Fpf.setVisibility(flStubBiographyFpf.getVisibility());

                    enableExpandedAppBar();
                    enableScrollAppBar();
                }
                break;
        }
    }

    private void selectTipsTab() {
        // Applies the tips-panel state directly through switcherTabLayout, without going through
        // the tab listener of tlFpf.
        switcherTabLayout(0);
    }

    private void setStateOnTbSubscriptionFpf() {
        // The subscribed look uses its own text style and a leading icon; RBUtil.setTextAppearance
        // applies the style to the toggle.
        RBUtil.setTextAppearance(tbSubscriptionFpf, R.style.RBTextTbSubscriptionOn);
        tbSubscriptionFpf.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tb_subscription_on, 0, 0, 0);
    }

    private void setStateOffTbSubscriptionFpf() {
        // The unsubscribed look uses the off text style and passes 0 for all four compound
        // drawables, which removes the icon.
        RBUtil.setTextAppearance(tbSubscriptionFpf, R.style.RBTextTbSubscriptionOff);
        tbSubscriptionFpf.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Asks for confirmation before unsubscribing. The positive button shows the progress dialog
     * and posts subscribeTask with is_subscrib, which the caller passes as 0.
     */
    private void showUnsubscribeDialog(final Integer authorId, String fullnameAuthor, final Integer is_subscrib) {
        // Строим диалоговое окно AlertDialog, с заданием его темы
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        // Определяем собственный интерфейс и выводим его
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because the dialog builder attaches the view through setView.
        View v = inflater.inflate(R.layout.dialog_unsubscribe, null);

        builder.setView(v);

        // The title joins the unsubscribe prompt text, a space and the author's full name.
        String titleDea = getString(R.string.text_title_unsubscribe) + " " + fullnameAuthor;

        // Title
        ((TextView) v.findViewById(R.id.tvTitleDea)).setText(titleDea);

        // Update Confirm
        builder.setPositiveButton("Отписаться", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                progressDialogFpf.show();
                rbHandlerThread.postTask(subscribeTask(new Handler(), String.valueOf(authorId), is_subscrib));
            }
        })
                // Update Cancel
                .setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder.create();

        AlertDialog myAlert = builder.show();
        // setCancelable(false) on the shown dialog means back presses do not close it, so only the
        // two buttons end it.
        myAlert.setCancelable(false);
    }

    /**
     * Reports the new subscription state to the fragment that opened this one, if a target was
     * set. It calls the target's onActivityResult directly with the stored target request code and
     * RESULT_OK.
     */
    private void sendDataToTarget(Boolean isSubscrib) {
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(IS_SUB, isSubscrib);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    /**
     * Builds the initial load. On the worker it fetches the profile and, only if that worked, the
     * first page of posts. One main-thread runnable then binds everything or records an error. The
     * results are kept in fields of the Runnable so the posted runnable can read them.
     */
    private Runnable getUserInfoTask(final Handler finalHandler, final Integer idAuthor) {
        return new Runnable() {
            private AppModelData amdUserInfoData;
            private AppModelData amdPostsData;

            @Override
            public void run() {

                // The token is read on the worker from the preferences for each request.
                String userToken = PreferenceManager.getInstance().getUserToken();

                amdUserInfoData = RequestManager.createUserInfoData(userToken, idAuthor);
                // Posts are fetched only when the profile call returned data without errorJson; in
                // every other case amdPostsData stays null.
                if (amdUserInfoData != null) {
                    if (amdUserInfoData.getErrorJson() == null) {
                        // A local list holding only the author id, used as the author filter. It
                        // hides the field of the same name, which is passed separately.
                        List<Integer> queryIds = new ArrayList<>();
                        queryIds.add(TipsterProfileFragment.this.idAuthor);

                        // Switches on the loading footer on the main thread while the posts
                        // request holds the worker.
                        finalHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                tipsAdapter.enableLoadingView();
                            }
                        });
                        // Requests gCurrentPage, which is still START_PAGE on a first load, with
                        // PER_PAGE rows and the video flag.
                        amdPostsData = RequestManager.createPostsData(userToken, queryIds, gCurrentPage, PER_PAGE, isVideo, null, null, TipsterProfileFragment.this.queryIds, null, null);
                    }
                }

                // The result runnable is posted after both calls, whether they worked or not, so
                // every branch below hides the progress overlay.
                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Outcome map: a null profile result gives NO_INTERNET_ERROR, a
                            // profile errorJson gives SERVER_ERROR, null posts give
                            // NO_INTERNET_ERROR, and a posts errorJson gives SERVER_ERROR. Only
                            // two clean results bind data.
                            if (amdUserInfoData != null) {
                                if (amdUserInfoData.getErrorJson() == null) {
                                    if (amdPostsData != null) {
                                        if (amdPostsData.getErrorJson() == null) {

                                            UserInfoData userInfoData = (UserInfoData) amdUserInfoData.getData();

                                            // HeaderProfile
                                            // text
                                            tvInitialFpf.setText(userInfoData.getInitials());
                                            // avatar
                                            civAvatarFpf.setVisibility(View.INVISIBLE);
                                            // The initials show first and the avatar stays
                                            // invisible. A missing avatar or a failed image load
                                            // therefore leaves the initials in place.
                                            tvInitialFpf.setVisibility(View.VISIBLE);

                                            // A null or empty avatar address skips Glide entirely.
                                            if (userInfoData.getAvatarFull() != null && !userInfoData.getAvatarFull().equals("")) {
                                                Glide.with(context)
                                                        .load(userInfoData.getAvatarFull())
                                                        .dontAnimate()
                                                        .fitCenter()
                                                        .listener(new RequestListener<String, GlideDrawable>() {
                                                            @Override
                                                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                                // Returning false leaves error handling to Glide's
                                                                // target, and the initials stay visible.
                                                                return false;
                                                            }

                                                            @Override
                                                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                                civAvatarFpf.setVisibility(View.VISIBLE);
                                                                tvInitialFpf.setVisibility(View.INVISIBLE);
                                                                return false;
                                                            }
                                                        })
                                                        .into(civAvatarFpf);
                                            }

                                            // Name
                                            tvFullnameFpf.setText(userInfoData.getFirstName().concat(" ").concat(userInfoData.getLastName()));

                                            // -Socials
                                            // Vkontakte
                                            if (!TextUtils.isEmpty(userInfoData.getSocialsVkontakte())) {
                                                // Each social icon is shown, with a click handler,
                                                // only when its link is non-empty. The handler hands
                                                // the stored link to the matching RBUtil starter,
                                                // and any non-empty link sets hasSocial.
                                                ivVkontakteFpf.setVisibility(View.VISIBLE);
                                                ivVkontakteFpf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RBUtil.startVkontakteIntent(context, userInfoData.getSocialsVkontakte());
                                                    }
                                                });
                                                hasSocial = true;
                                            } else {
                                                ivVkontakteFpf.setVisibility(View.GONE);
                                            }
                                            // Facebook
                                            if (!TextUtils.isEmpty(userInfoData.getSocialsFacebook())) {
                                                ivFacebookFpf.setVisibility(View.VISIBLE);
                                                ivFacebookFpf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RBUtil.startFacebookIntent(context, userInfoData.getSocialsFacebook());
                                                    }
                                                });
                                                hasSocial = true;
                                            } else {
                                                ivFacebookFpf.setVisibility(View.GONE);
                                            }
                                            // Googleplus
                                            if (!TextUtils.isEmpty(userInfoData.getSocialsGoogleplus())) {
                                                ivGoogleplusFpf.setVisibility(View.VISIBLE);
                                                ivGoogleplusFpf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RBUtil.startGoogleplusIntent(context, userInfoData.getSocialsGoogleplus());
                                                    }
                                                });
                                                hasSocial = true;
                                            } else {
                                                ivGoogleplusFpf.setVisibility(View.GONE);
                                            }
                                            // Twitter
                                            if (!TextUtils.isEmpty(userInfoData.getSocialsTwitter())) {
                                                ivTwitterFpf.setVisibility(View.VISIBLE);
                                                ivTwitterFpf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RBUtil.startTwitterIntent(context, userInfoData.getSocialsTwitter());
                                                    }
                                                });
                                                hasSocial = true;
                                            } else {
                                                ivTwitterFpf.setVisibility(View.GONE);
                                            }
                                            // Instagram
                                            if (!TextUtils.isEmpty(userInfoData.getSocialsInstagram())) {
                                                ivInstagramFpf.setVisibility(View.VISIBLE);
                                                ivInstagramFpf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RBUtil.startInstagramIntent(context, userInfoData.getSocialsInstagram());
                                                    }
                                                });
                                                hasSocial = true;
                                            } else {
                                                ivInstagramFpf.setVisibility(View.GONE);
                                            }
                                            // Odnoklassniki
                                            if (!TextUtils.isEmpty(userInfoData.getSocialsOdnoklassniki())) {
                                                ivOdnoklassnikiFpf.setVisibility(View.VISIBLE);
                                                ivOdnoklassnikiFpf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RBUtil.startOdnoklassnikiIntent(context, userInfoData.getSocialsOdnoklassniki());
                                                    }
                                                });
                                                hasSocial = true;
                                            } else {
                                                ivOdnoklassnikiFpf.setVisibility(View.GONE);
                                            }

                                            // If no link was found, the whole social row is
                                            // removed; one non-empty link keeps the row with just
                                            // that icon.
                                            if (hasSocial == false) {
                                                clSocialFpf.setVisibility(View.GONE);
                                            } else {
                                                clSocialFpf.setVisibility(View.VISIBLE);
                                            }

                                            // -Subscription
                                            tbSubscriptionFpf.setChecked(userInfoData.getSubscriptionStatus());

                                            // The name and id are captured as finals for the
                                            // subscription click handler, which runs long after
                                            // this runnable returns.
                                            final String uFullname = userInfoData.getFirstName().concat(" ").concat(userInfoData.getLastName());
                                            final Integer uId = userInfoData.getId();

                                            // A tap checks the toggle's current state. A checked
                                            // toggle asks for confirmation and unsubscribes with
                                            // turn 0; an unchecked one shows the spinner and
                                            // subscribes at once with turn 1.
                                            flSubscriptionFpf.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Signed-out users are sent to authorization with a
                                                    // message instead of sending a request.
                                                    if (RBApp.getGlobal().isAuthorized()) {
                                                        Integer turn = 0;

                                                        if (tbSubscriptionFpf.isChecked()) {
                                                            turn = 0;
                                                            showUnsubscribeDialog(uId, uFullname, turn);
                                                        } else {
                                                            turn = 1; // subscribe
                                                            progressDialogFpf.show();
                                                            rbHandlerThread.postTask(subscribeTask(new Handler(), String.valueOf(uId), turn));
                                                        }
                                                    } else {
                                                        ((MainActivity) activity).startAuthorizationActivity(false, getString(R.string.text_message_subs_no_auth));
                                                    }
                                                }
                                            });

                                            // Bookmakers
                                            if (userInfoData.getBookmakers() != null && !userInfoData.getBookmakers().isEmpty()) {
                                                // The same visibility rule as in setUserBookmakers,
                                                // which runs again at the end of this success path
                                                // and also rebuilds the logo row.
                                                clBookmakers.setVisibility(View.VISIBLE);
                                                divider3Fpf.setVisibility(View.VISIBLE);
                                                hsvBookmakers.setVisibility(View.VISIBLE);
                                            } else {
                                                clBookmakers.setVisibility(View.GONE);
                                                divider3Fpf.setVisibility(View.GONE);
                                                hsvBookmakers.setVisibility(View.GONE);
                                            }

                                            // The own profile hides the subscription control and
                                            // adjusts the header spacing.
                                            if (myProfile) {
                                                flSubscriptionFpf.setVisibility(View.GONE);

                                                // The header constraints are cloned, one margin is
                                                // changed, and the set is applied back. With social
                                                // links divider1 sits 25dp below its anchor, and
                                                // without them 55dp.
                                                ConstraintSet constraintSet = new ConstraintSet();
                                                constraintSet.clone(clHeaderFpf);

                                                if (hasSocial == true) {
                                                    constraintSet.setMargin(divider1Fpf.getId(), ConstraintSet.TOP, (int) RBUtil.dpToPx(getResources(), 25));
                                                } else {
                                                    constraintSet.setMargin(divider1Fpf.getId(), ConstraintSet.TOP, (int) RBUtil.dpToPx(getResources(), 55));
                                                }

                                                constraintSet.applyTo(clHeaderFpf);

                                                // On the own profile the bookmaker block stays
                                                // visible even with no bookmakers. In that case it
                                                // shows the add button instead of the scrolling logo
                                                // row.
                                                if (userInfoData.getBookmakers() != null && !userInfoData.getBookmakers().isEmpty()) {
                                                    clBookmakers.setVisibility(View.VISIBLE);
                                                    divider3Fpf.setVisibility(View.VISIBLE);
                                                    hsvBookmakers.setVisibility(View.VISIBLE);
                                                    btnAddBookmakers.setVisibility(View.GONE);
                                                } else {
                                                    clBookmakers.setVisibility(View.VISIBLE);
                                                    divider3Fpf.setVisibility(View.VISIBLE);
                                                    hsvBookmakers.setVisibility(View.GONE);
                                                    btnAddBookmakers.setVisibility(View.VISIBLE);

                                                    if (PreferenceManager.getInstance().getIsFirstTime())
                                                        PreferenceManager.getInstance().setIsFirstTime(1);
                                                }
                                            }

                                            // Biography
                                            tvBiographyFpf.setText(userInfoData.getBiography());

                                            // Safe to read here because the branch above checked
                                            // that the posts result was not null and had no
                                            // errorJson.
                                            PostsData postsData = (PostsData) amdPostsData.getData();

                                            List<TipData> list = postsData.getTipDataList();

                                            // The footer is removed before the rows are added.
                                            // selectTipsTab below then sees whether the adapter
                                            // has rows and picks the list or the stub.
                                            tipsAdapter.disableLoadingView();
                                            tipsAdapter.addAll(list);

                                            // The total is updated from each response; onLoadMore
                                            // compares incoming page numbers with it.
                                            gTotalPages = postsData.getTotalPages();

                                            // Syncs the scroll listener's page counters with
                                            // START_PAGE and gCurrentPage after the first page is
                                            // in.
                                            if (scrollListener != null) {
                                                scrollListener.setStartingPageIndex(START_PAGE);
                                                scrollListener.setCurrentPage(gCurrentPage);
                                            }

                                            // Переключаемся на вкладку - 0
                                            selectTipsTab();

                                            // canShowFab is set here so that later onStart calls
                                            // may bring the FAB back after onStop hid it.
                                            if (myProfile) {
                                                canShowFab = true;
                                                if (fabEditProfileFpf.getVisibility() == View.GONE)
                                                    fabEditProfileFpf.setVisibility(View.VISIBLE);
                                            }

                                            // Clears any earlier error and restores the fragment's
                                            // own app bar and the activity chrome of the normal
                                            // state.
                                            setTypeError(Global.NONE_ERROR);
                                            selectState(getTypeError());

                                            // Draws the logo row from the profile's bookmakers
                                            // and, for the own profile, stores them on the current
                                            // user model.
                                            setUserBookmakers(userInfoData.getBookmakers());

                                            // ProgressBar
                                            ((MainActivity) activity).hideProgressBarScreen();

                                        } else {
                                            // ошибка сервера
                                            tipsAdapter.disableLoadingView();
                                            // The posts response carried errorJson: the footer is
                                            // removed and the full-screen server error is shown.
                                            setTypeError(Global.SERVER_ERROR);
                                            selectState(getTypeError());

                                            // ProgressBar
                                            ((MainActivity) activity).hideProgressBarScreen();
                                        }

                                    } else {
                                        // нет соединения
                                        tipsAdapter.disableLoadingView();
                                        // The posts result is null; this branch is treated as
                                        // having no connection.
                                        setTypeError(Global.NO_INTERNET_ERROR);
                                        selectState(getTypeError());

                                        // ProgressBar
                                        ((MainActivity) activity).hideProgressBarScreen();
                                    }

                                } else {
                                    // ошибка сервера
                                    tipsAdapter.disableLoadingView();
                                    // The profile response carried errorJson, so no posts request
                                    // was made.
                                    setTypeError(Global.SERVER_ERROR);
                                    selectState(getTypeError());

                                    // ProgressBar
                                    ((MainActivity) activity).hideProgressBarScreen();
                                }

                            } else {
                                // нет соединения
                                tipsAdapter.disableLoadingView();
                                // The profile result is null, so no posts request was made and the
                                // no-connection screen is shown.
                                setTypeError(Global.NO_INTERNET_ERROR);
                                selectState(getTypeError());

                                // ProgressBar
                                ((MainActivity) activity).hideProgressBarScreen();
                            }

                        } catch (Exception ex) {
                            // A profile or tips body that cannot be bound is shown as a server
                            // error. A fragment removed during the load has no screen to show it.
                            if (isAdded()) {
                                tipsAdapter.disableLoadingView();
                                setTypeError(Global.SERVER_ERROR);
                                selectState(getTypeError());

                                // ProgressBar
                                ((MainActivity) activity).hideProgressBarScreen();
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Fetches one more page of the author's tips on the worker and adds it on the main thread. A
     * failure keeps the rows already shown and shows a retry snackbar instead of the full error
     * screen.
     */
    private Runnable loadMorePageTask(final Handler finalHandler, final int page, final int count) {
        return new Runnable() {
            AppModelData amdPostsData;

            @Override
            public void run() {

                String userToken = PreferenceManager.getInstance().getUserToken();

                // The footer is posted before the blocking request, so it appears while the worker
                // waits.
                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tipsAdapter.enableLoadingView();
                    }
                });

                // Filters by the author id only; the fragment's queryIds field is passed as a
                // separate argument.
                List<Integer> queryIds = new ArrayList<>();
                queryIds.add(idAuthor);

                // Reads gCurrentPage and PER_PAGE from the fragment, so the page requested is the
                // one onLoadMore or a retry last stored.
                amdPostsData = RequestManager.createPostsData(userToken, queryIds, gCurrentPage, PER_PAGE, isVideo, null, null, TipsterProfileFragment.this.queryIds, null, null);

                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // As in the initial load, a null result means no connection and an
                            // errorJson means a server error.
                            if (amdPostsData != null) {
                                if (amdPostsData.getErrorJson() == null) {
                                    PostsData postsData = (PostsData) amdPostsData.getData();

                                    List<TipData> list = postsData.getTipDataList();

                                    // The footer is removed before the page's rows are added, and
                                    // gTotalPages is updated from the response.
                                    tipsAdapter.disableLoadingView();
                                    tipsAdapter.addAll(list);
                                    gTotalPages = postsData.getTotalPages();

                                    // === Выключаем состояния ошибки ===
                                    setTypeError(Global.NONE_ERROR);
                                    // A page that loads clears any paging error and applies the
                                    // normal chrome again.
                                    selectState(getTypeError());

                                    // The retry snackbar from an earlier failed page is dismissed
                                    // once a page loads.
                                    if (isShowSnackbarError()) {
                                        hideSnackbarError();
                                    }

                                    // Only a first-page load goes with the full-screen progress
                                    // overlay; later pages use just the list footer.
                                    if (gCurrentPage == START_PAGE) {
                                        // ProgressBar
                                        ((MainActivity) activity).hideProgressBarScreen();
                                    }

                                } else {
                                    // Records SERVER_ERROR_SNACK and keeps the rows already shown.
                                    // The indefinite snackbar's action retries gCurrentPage, and
                                    // because typeError is no longer NONE_ERROR, a scroll reaching
                                    // state 2 also retries.
                                    setTypeError(Global.SERVER_ERROR_SNACK);
                                    tipsAdapter.disableLoadingView();

                                    // Snackbar show
                                    showSnackbarError(getString(R.string.text_error_server), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            loadNextDataFromApi(gCurrentPage);
                                        }
                                    });

                                    // ProgressBar
                                    ((MainActivity) activity).hideProgressBarScreen();

                                }

                            } else {
                                // The no-connection case works like the server case, with its own
                                // code and message; both retry paths ask for gCurrentPage again.
                                setTypeError(Global.NO_INTERNET_ERROR_SNACK);
                                tipsAdapter.disableLoadingView();

                                // Snackbar show
                                showSnackbarError(getString(R.string.text_no_internet), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadNextDataFromApi(gCurrentPage);
                                    }
                                });

                                // ProgressBar
                                ((MainActivity) activity).hideProgressBarScreen();

                            }

                        } catch (Exception ex) {

                        }

                    }
                });
            }
        };
    }

    /**
     * Sends a subscribe (turn 1) or unsubscribe (turn 0) request for authorId on the worker. On
     * success the main thread applies the state the server returns, not the state that was
     * requested.
     */
    private Runnable subscribeTask(final Handler finalHandler, final String authorId, final Integer turn) {
        return new Runnable() {
            AppModelData amdUserSubscribeData;

            @Override
            public void run() {
                String userToken = PreferenceManager.getInstance().getUserToken();
                // The author id is sent as a string because the caller converts it with
                // String.valueOf.
                amdUserSubscribeData = RequestManager.createUserSubscribeData(userToken, authorId, turn);

                finalHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null result is treated as no connection and an errorJson as a
                            // server error. Both dismiss the spinner, hide the activity's dialog
                            // progress and show the matching MainActivity error dialog.
                            if (amdUserSubscribeData != null) {
                                if (amdUserSubscribeData.getErrorJson() == null) {
                                    // Актуальное состояние подписки
                                    UserSubscribeData userSubscribeData = (UserSubscribeData) amdUserSubscribeData.getData();

                                    // Изменение состояния подписки
                                    tbSubscriptionFpf.setChecked(userSubscribeData.getSubscriptionStatus());

                                    // Отправляем актуальное состояние подписки целевому фрагменту
                                    sendDataToTarget(userSubscribeData.getSubscriptionStatus());

                                    // Если авторизованы, то сообщаем об изменении подписки
                                    if (RBApp.getGlobal().isAuthorized()) {
                                        // The global subscription-changed flag is set only when a
                                        // user is signed in.
                                        RBApp.getGlobal().yesSubscriptionChanged();
                                    }

                                    // The spinner is dismissed after the toggle and the target
                                    // fragment have been updated.
                                    progressDialogFpf.dismiss();

                                } else {
                                    // ошибка сервера
                                    progressDialogFpf.dismiss();
                                    ((MainActivity) activity).hideProgressBarDialog();

                                    ((MainActivity) activity).showErrorServerDialog();


                                }
                            } else {
                                // нет соединения
                                progressDialogFpf.dismiss();
                                ((MainActivity) activity).hideProgressBarDialog();

                                ((MainActivity) activity).showErrorNoInternetDialog();

                            }
                        } catch (Exception ex) {

                        }

                    }
                });
            }
        };
    }

    // Выбор состояния
    private void selectState(int typeError) {
        // 0 - Норма
        // 1 - прерывание по нет соединения
        // 2 - ошибка сервера
        // 11 - нет подключения при пролистывании
        // 22 - ошибка сервера при пролистывании

        if (typeError == Global.NONE_ERROR) {
            // Any code other than NONE_ERROR, including the *_SNACK codes, takes the error branch.
            // loadMorePageTask records those codes without calling this method, so they reach it
            // through onStart.
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    // Функция нормального состояния
    private void adjustNormalState() {

        // ToolBar ItemLock
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(false);


        ((MainActivity) activity).setDrawerLock(true);


        // Components LockState
        appBarFpf.setVisibility(View.VISIBLE);

        // ErrorScreen
        if (clErrorScreen.getVisibility() != View.GONE) {
            // Normal state: the activity action bar is hidden, the drawer is locked, the
            // fragment's own app bar is visible and the error screen is removed.
            clErrorScreen.setVisibility(View.GONE);
        }
    }

    // Функция состояния ошибки
    private void adjustErrorState(int typeError) {

        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDisplayShowHome(true);

        // Center Menu Init
        ((MainActivity) activity).getToolbar().setTitle(fullnameAuthor);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        ((MainActivity) activity).setDrawerLock(true);
        // ToolBar Init
        ((MainActivity) activity).enableElevationAppBar();
        // ToolBar style
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        // On error the fragment's app bar is gone, so the activity toolbar is shown instead. It
        // gets the author name from the arguments as its title, a white background, a black title
        // and icon, and the normal height.
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));

        // Components LockState
        appBarFpf.setVisibility(View.GONE);

        // ErrorScreen
        clErrorScreen.setVisibility(View.VISIBLE);

        TextView textView = clErrorScreen.findViewById(R.id.tvTextErrorCes);

        // Text is set only for the two full-screen codes. A *_SNACK code leaves whatever text the
        // error screen already holds.
        if (typeError == Global.NO_INTERNET_ERROR) {
            textView.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            textView.setText(getString(R.string.text_error_server));
        }

        // UpdateButton
        Button btnUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks MainActivity to update the current fragment, then clears the cached view and
        // sets isUpdate. Any later onCreateView on this instance then inflates anew and
        // onViewCreated loads again.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;

                // Dropping the cached root makes onCreateView inflate a new layout instead of
                // returning the view that holds the error screen.
                TipsterProfileFragment.this.view = null;
                setTypeError(Global.NONE_ERROR);

            }
        });
    }

    public int getTypeError() {
        return typeError;
    }

    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    public void enableScrollAppBar() {
        // SCROLL_FLAG_SCROLL lets the header scroll away with the list. The params are changed in
        // place on the header's existing layout params.
        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) clHeaderFpf.getLayoutParams();
        appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
    }

    public void disableScrollAppBar() {
        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) clHeaderFpf.getLayoutParams();
        // A flag value of 0 removes all scroll behaviour, so the header stays fixed while the tab
        // has only a stub.
        appBarParams.setScrollFlags(0);
    }

    public void enableExpandedAppBar() {
        // Expands the app bar so the full header shows when the tab has content.
        appBarFpf.setExpanded(true);
    }

    public void disableExpandedAppBar() {
        // Collapses the app bar when the tab shows only a stub.
        appBarFpf.setExpanded(false);
    }

    // Method that creates a SnackBar with a custom message and a retry button
    public void showSnackbarError(String message, View.OnClickListener clickListenerRetry) {
        // An indefinite snackbar anchored to the cached root view. It stays until
        // hideSnackbarError dismisses it or its action is tapped, and the action runs the given
        // retry listener.
        snackbarError = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("Повторить", clickListenerRetry);

        snackbarError.setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));

        snackbarError.show();

    }

    // Hides the snackbar
    public void hideSnackbarError() {
        // Safe to call when no snackbar was ever built, and it does nothing if the last one has
        // already gone.
        if (snackbarError != null && snackbarError.isShown()) {
            snackbarError.dismiss();
        }
    }

    // Indicates if there is an active snackbar on screen
    public boolean isShowSnackbarError() {
        // True only while the latest snackbar exists and is on screen; older snackbars are not
        // tracked.
        return (snackbarError != null && snackbarError.isShown());
    }

    public void showIntroDialog() {
        // Builds a two-button prompt from the intro layout. The positive button opens the
        // bookmaker picker, and both buttons dismiss the dialog.
        final AlertDialog alertDialog = createDialog(R.layout.dialog_intro_add_bookmakers);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                alertDialog.dismiss();
            }
        });

        // The picker is started before the dialog is dismissed; the dialog's view is not used
        // after that.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_add), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startBookmakersFragment();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Inflates the given layout into a themed AlertDialog that ignores taps outside it. Callers
     * add their buttons and call show themselves.
     */
    private AlertDialog createDialog(int view) {

        // Строим диалоговое окно AlertDialog, с заданием его темы
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);

        // Определяем собственный интерфейс и выводим его
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflated with no parent because the dialog builder attaches the view through setView.
        View v = inflater.inflate(view, null);


        builder.setView(v);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private void startBookmakersFragment() {
        // The picker gets a null argument and this fragment as its target, so a selection comes
        // back through onActivityResult with REQUEST_BOOKMAKERS_FRAGMENT.
        BookmakersFragment bookmakersFragment = BookmakersFragment.newInstance(null);
        bookmakersFragment.setTargetFragment(this, BookmakersFragment.REQUEST_BOOKMAKERS_FRAGMENT);
        ((MainActivity) activity).replaceFragment(bookmakersFragment, null, true);
    }

    // setBookmakers -----------------------------------------------------------------------------------------------------------------
    private void getBookmakersTask() {

        // A Retrofit call for the bookmakers of type tip. enqueue runs it off the main thread, and
        // on Android the callbacks are delivered on the main thread.
        Call<List<Bookmaker>> call = RBApp.getGlobal().getApi().getBookmakersModel("tip");

        call.enqueue(new Callback<List<Bookmaker>>() {
            @Override
            public void onResponse(Call<List<Bookmaker>> call, Response<List<Bookmaker>> response) {
                // Only a successful HTTP response replaces the global list. Error codes and
                // failures leave it as it was, so the next resume requests it again.
                if (response.isSuccessful()) {
                    List<BookmakerData> list = ConverterModels.convertBookmakersListToBookmakerDataList(response.body());

                    RBApp.getGlobal().setBookmakerDataList(list);
                }
            }

            @Override
            public void onFailure(Call<List<Bookmaker>> call, Throwable t) {
            }
        });
    }

    /**
     * Copies a bookmaker list into the signed-in user's model for the own profile, sets the
     * visibility of the bookmaker block, and rebuilds the logo row from the start.
     */
    private void setUserBookmakers(List<BookmakerData> bookmakers) {
        if (myProfile) {
            CurrentUserInfoModel curUser = RBApp.getGlobal().getCurrentUserInfoModel();

            if (curUser != null) {
                curUser.setBookmakers(ConverterModels.convertBookmakerDataListToBookmakerGetBetsList(bookmakers));
            }
        }

        // Visibility trace: another author with no bookmakers hides the whole block. Any list with
        // entries shows the logo row.
        if (bookmakers != null && !bookmakers.isEmpty()) {
            clBookmakers.setVisibility(View.VISIBLE);
            divider3Fpf.setVisibility(View.VISIBLE);
            hsvBookmakers.setVisibility(View.VISIBLE);
        } else {
            clBookmakers.setVisibility(View.GONE);
            divider3Fpf.setVisibility(View.GONE);
            hsvBookmakers.setVisibility(View.GONE);
        }

        // The own profile then overrides that rule. With no bookmakers the block stays visible
        // with the add button instead of the hidden logo row; with entries the add button is
        // hidden.
        if (myProfile) {
            if (bookmakers != null && !bookmakers.isEmpty()) {
                clBookmakers.setVisibility(View.VISIBLE);
                divider3Fpf.setVisibility(View.VISIBLE);
                hsvBookmakers.setVisibility(View.VISIBLE);
                btnAddBookmakers.setVisibility(View.GONE);

            } else {
                clBookmakers.setVisibility(View.VISIBLE);
                divider3Fpf.setVisibility(View.VISIBLE);
                hsvBookmakers.setVisibility(View.GONE);
                btnAddBookmakers.setVisibility(View.VISIBLE);
            }

        }

        // Cleared first so repeated calls, such as after the picker returns, do not stack old
        // entries.
        llBookmakers.removeAllViews();

        if (bookmakers != null && !bookmakers.isEmpty()) {
            for (int i = 0; i < bookmakers.size(); i++) {

                // Each entry is looked up again by its id through RBUtil. Entries that lookup
                // cannot resolve are skipped and get no view.
                BookmakerData curBook = RBUtil.getBookmakerById(bookmakers.get(i).getId());

                if (curBook != null) {
                    // Without a logo, the bookmaker's name is shown as centred 16sp text in the
                    // medium style.
                    if (TextUtils.isEmpty(curBook.getLogo())) {
                        final TextView tv = new TextView(context);
                        tv.setText(curBook.getName());
                        tv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                        TextViewCompat.setTextAppearance(tv, R.style.RBTextMedium);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(16);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        int margins = (int) RBUtil.dpToPx(getResources(), 8);

                        // Each item gets an 8dp right gap except the last; for example, three
                        // bookmakers get gaps after the first and second only.
                        if (i == bookmakers.size() - 1) {
                            margins = 0;
                        }

                        params.gravity = Gravity.CENTER;
                        params.rightMargin = margins;

                        tv.setLayoutParams(params);

                        // Views are added through post, so they appear after the current
                        // main-thread work finishes, while removeAllViews above takes effect at
                        // once.
                        llBookmakers.post(new Runnable() {
                            @Override
                            public void run() {
                                llBookmakers.addView(tv);
                            }
                        });

                    } else {
                        final ImageView iv = new ImageView(context);

                        // Logos get a fixed 100 by 44 dp box with FIT_CENTER, so images of any
                        // shape scale into the same slot.
                        int height = (int) RBUtil.dpToPx(getResources(), 44);
                        int width = (int) RBUtil.dpToPx(getResources(), 100);
                        int margins = (int) RBUtil.dpToPx(getResources(), 8);

                        if (i == bookmakers.size() - 1) {
                            margins = 0;
                        }

                        // The margin worked out above is applied through these params; the last
                        // logo gets 0.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

                        params.gravity = Gravity.CENTER;
                        params.rightMargin = margins;

                        Glide.with(context)
                                .load(curBook.getLogo())
                                .dontAnimate()
                                .fitCenter()
                                .into(iv);


                        iv.setLayoutParams(params);
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        // Like the text entries, the logo view is added on a later main-thread
                        // pass, so the row keeps the order of the bookmakers list.
                        llBookmakers.post(new Runnable() {
                            @Override
                            public void run() {
                                llBookmakers.addView(iv);
                            }
                        });
                    }
                }
            }
        }
    }
    // setBookmakers -----------------------------------------------------------------------------------------------------------------
}
