/*
 * Hosts a bottom navigation bar over a child fragment container, swapping child fragments (home
 * tips, all tips, video tips, search, sport types) through the child FragmentManager as items are
 * picked. Back presses first pop the child back stack; with an empty stack, a second press within
 * the delay window asks MainActivity to exit. The first view setup also starts async requests for
 * a top banner, stored in the shared Global, and a bottom banner, shown only on the home tab until
 * the user closes it. Much of the state lives in Global (auth, interests, banners), so these tabs
 * read it afresh each time.
 */
package ru.syvevo.rbforecasts.fragments.tips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.sporttype.SportTypesFragment;
import ru.syvevo.rbforecasts.models.requests.getbottombanner.BottomBanner;
import ru.syvevo.rbforecasts.models.requests.gettopbanner.TopBanner;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;

/**
 * Implements OnBackPressedListener so back presses it receives go to the child back stack before
 * any exit logic.
 */
public class TipsContainerFragment extends Fragment implements OnBackPressedListener {

    // region Variables

    private String titleToolbar;
    /**
     * Never null after onAttach: falls back to the application context when attach passes null.
     */
    private Context context;
    private AppCompatActivity activity;
    private View view;
    private View progressBar;
    /**
     * Static, so shared by every instance; holds the time of the last back press that reached the
     * exit check, starting at 0 so the first press always shows the warning.
     */
    private static long back_pressed;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static int TIME_DELAY = 2000;
    private BottomNavigationView bnvTips;
    private boolean isBackPressed;
    private boolean isOnBackPressed;
    private boolean isUpdate;
    private boolean isCreate;
    private boolean isViewCreated;
    private ConstraintLayout clErrorScreen;
    private int typeError = Global.NONE_ERROR;
    private ConstraintLayout clBottomBanner;
    /**
     * Set only by initBottomBanner; tab switches use it to decide whether the banner may reappear
     * on the home tab.
     */
    private boolean isBottomBannerLoaded;

    // endregion

    // region Override

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null)
            this.context = context;
        else
            this.context = RBApp.getRBAppContext();

        // activity stays null unless the host is MainActivity; the later casts to MainActivity
        // depend on this.
        if (context instanceof MainActivity)
            this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so fields including the inflated view survive and
        // onCreateView can hand back the same view.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once per retained instance; isViewCreated tells onViewCreated whether this
        // is the first view, so its one-time setup is not repeated on reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tips_container, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else
            isViewCreated = false;

        isOnBackPressed = false;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a reused view, listeners, banner requests and the default child are already in place,
        // so setup stops here and the current child fragment is kept.
        if (!isViewCreated) return;

        clBottomBanner = view.findViewById(R.id.clBottomBanner);
        // The top banner is cached in Global, so only the first instance with no cached banner
        // fires the request.
        if (RBApp.getGlobal().getTopBanner() == null)
            getTopBannerInfo();

        // Skipped once the user has closed the bottom banner, as recorded in Global.
        if (!RBApp.getGlobal().isBottomBannerViewed())
            getBottomBannerInfo();

        bnvTips = view.findViewById(R.id.bnvTips);
        // Shift mode is turned off before the listener is set so every item shows its label.
        disableShiftMode(bnvTips);
        // Set Listener On bnvTips
        bnvTips.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Interests are only read for authorized users; when null, the create methods
                // leave the "interests" key out of the arguments.
                ArrayList<Integer> interests = null;
                if (RBApp.getGlobal().isAuthorized())
                    interests = (ArrayList<Integer>) RBApp.getGlobal().getCurrentUserInfoModel().getInterests();

                // The banner may reappear only if it has loaded and was not closed; only the home
                // tab shows it, every other tab hides it.
                boolean showBottomBanner = isBottomBannerLoaded && !RBApp.getGlobal().isBottomBannerViewed();

                switch (item.getItemId()) {
                    case R.id.action_rb_tips:
                        if (showBottomBanner)
                            clBottomBanner.setVisibility(View.VISIBLE);

                        // Unlike the default home fragment, a tab tap passes true, so this
                        // replacement goes on the back stack.
                        createTipsHomeFragment(getString(R.string.name_nav_rb_tips), true, interests, true);
                        break;
                    case R.id.action_all_tips:
                        clBottomBanner.setVisibility(View.GONE);
                        createTipsMainFragment(getString(R.string.title_toolbar_all_tips), false, interests, true);
                        break;
                    case R.id.action_video_tips:
                        clBottomBanner.setVisibility(View.GONE);
                        createTipsMainFragment(getString(R.string.title_toolbar_video_tips), true, interests, true);
                        break;
                    case R.id.action_bottom_search:
                        clBottomBanner.setVisibility(View.GONE);
                        createTipsSearchFragment();
                        break;
                    case R.id.action_sport_types:
                        clBottomBanner.setVisibility(View.GONE);
                        createSportsTypesFragment();
                        break;
                    default:
                        break;
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        progressBar = view.findViewById(R.id.progressBar);

        FragmentManager fragmentManager = getChildFragmentManager();
        // After every back stack change, including pops, the checked item is re-synced to the
        // fragment now in the container.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                colorizeBottomNavigationIconByCurrentFragment(getCurrentFragment());
            }
        });

        // Set Default Fragment
        ArrayList<Integer> interests = null;
        if (RBApp.getGlobal().isAuthorized())
            interests = (ArrayList<Integer>) RBApp.getGlobal().getCurrentUserInfoModel().getInterests();


        // The default home fragment is added without a back stack entry, so it stays the root:
        // popping returns here, and at count 0 a back press reaches the exit check.
        bnvTips.getMenu().findItem(R.id.action_rb_tips).setChecked(true);
        createTipsHomeFragment(getString(R.string.name_nav_rb_tips), true, interests, false);
    }

    private void showProgressBar(){
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When Global reports that an authorization took place, the activity is asked to refresh
        // its current fragment on resume.
        if (RBApp.getGlobal().wasAuthorization())
            ((MainActivity)activity).updateCurrentFragment();
    }

    @Override
    public void onBackPressed() {
        // Any child entry is popped first; only an empty child stack goes on to the double-press
        // exit check.
        int backStackCount = getChildFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0)
            getChildFragmentManager().popBackStack();
        else
            superOnBackPressed();
    }

    private void superOnBackPressed(){
        // Example: back_pressed 0, press at 10000 gives 2000 > 10000 false, so the toast shows and
        // 10000 is stored; a press at 11500 gives 12000 > 11500 true and the activity handles
        // back.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis())
            ((MainActivity)activity).superOnBackPressed();
        else
            Toast.makeText(context, getString(R.string.text_warning_exit_app), Toast.LENGTH_SHORT).show();

        // Updated on both branches, so each press restarts the window.
        back_pressed = System.currentTimeMillis();
    }

    // endregion

    private Fragment getCurrentFragment() {
        // Whatever child fragment currently occupies the container, or null if none.
        return getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public void colorizeBottomNavigationIconByCurrentFragment(Fragment currentFragment) {
        // For TipsMainFragment the flags are tested in the order all, home, video; the first true
        // one wins, and if none is set the checked item is left unchanged, as it is for any other
        // fragment type.
        if (currentFragment instanceof TipsMainFragment) {
            TipsMainFragment tipsMainFragment = (TipsMainFragment) currentFragment;
            if (tipsMainFragment.isAll())
                bnvTips.getMenu().findItem(R.id.action_all_tips).setChecked(true);
            else if (tipsMainFragment.isHome())
                bnvTips.getMenu().findItem(R.id.action_rb_tips).setChecked(true);
            else if (tipsMainFragment.isVideo())
                bnvTips.getMenu().findItem(R.id.action_video_tips).setChecked(true);
        } else if (currentFragment instanceof SportTypesFragment) {
            bnvTips.getMenu().findItem(R.id.action_sport_types).setChecked(true);
        } else if (currentFragment instanceof TipsSearchFragment) {
            bnvTips.getMenu().findItem(R.id.action_bottom_search).setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The isBackPressed flag both goes into the arguments under "is_back_pressed" and decides
     * whether the transaction is added to the back stack.
     */
    public void createTipsHomeFragment(String titleTips, boolean isHome, ArrayList<Integer> interests, boolean isBackPressed) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Create new TipsMainFragment
        TipsMainFragment tipsMainFragment = new TipsMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title_tip", titleTips);
        bundle.putBoolean("is_home", isHome);
        if (interests != null)
            bundle.putIntegerArrayList("interests", interests);

        bundle.putBoolean("is_back_pressed", isBackPressed);
        tipsMainFragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.fragmentContainer, tipsMainFragment);
        if (isBackPressed)
            fragmentTransaction.addToBackStack(null);
        // commit() throws IllegalStateException once the activity's state is saved, so when it is
        // not visible the transaction is committed allowing state loss, at the cost of it not
        // being restored.
        if (((MainActivity) activity).isVisible())
            fragmentTransaction.commit();
        else
            fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as createTipsHomeFragment except it stores "is_video" instead of "is_home"; the
     * all-tips tab passes false and the video tab true.
     */
    public void createTipsMainFragment(String titleTips, boolean isVideo, ArrayList<Integer> interests, boolean isBackPressed) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Create new TipsMainFragment
        TipsMainFragment tipsMainFragment = new TipsMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title_tip", titleTips);
        bundle.putBoolean("is_video", isVideo);
        if (interests != null)
            bundle.putIntegerArrayList("interests", interests);

        bundle.putBoolean("is_back_pressed", isBackPressed);
        tipsMainFragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.fragmentContainer, tipsMainFragment);
        if (isBackPressed)
            fragmentTransaction.addToBackStack(null);
        if (((MainActivity) activity).isVisible())
            fragmentTransaction.commit();
        else
            fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Sport types always get a back stack entry, so back returns to the previous tab.
     */
    public void createSportsTypesFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Create SportTypesFragment
        fragmentTransaction.replace(R.id.fragmentContainer, new SportTypesFragment());
        fragmentTransaction.addToBackStack(null);
        if (((MainActivity) activity).isVisible())
            fragmentTransaction.commit();
        else
            fragmentTransaction.commitAllowingStateLoss();
    }

    public void createTipsSearchFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        TipsSearchFragment tipsSearchFragment = new TipsSearchFragment();
        // The saved search text in preferences is cleared before a new search fragment opens, and
        // that fragment is told it is on the back stack.
        PreferenceManager.getInstance().setSaveTipSearch("");
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_back_pressed", true);
        tipsSearchFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragmentContainer, tipsSearchFragment);
        fragmentTransaction.addToBackStack(null);
        if (((MainActivity) activity).isVisible())
            fragmentTransaction.commit();
        else
            fragmentTransaction.commitAllowingStateLoss();
    }

    @SuppressLint("RestrictedApi")
    public void disableShiftMode(BottomNavigationView view) {
        // Assumes the first child of the bar is its internal BottomNavigationMenuView.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // The private mShiftingMode field is set false by reflection, then the field's
            // accessibility is set back.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    public void setVisibilityBottomNavigationView(boolean visibilityBottomNavigationView) {
        if (visibilityBottomNavigationView)
            bnvTips.setVisibility(View.VISIBLE);
        else
            bnvTips.setVisibility(View.GONE);
    }

    private void getBottomBannerInfo() {
        Global global = RBApp.getGlobal();

        global.getApi().getBottomBanner().enqueue(new Callback<BottomBanner>() {
            @Override
            public void onResponse(Call<BottomBanner> call, Response<BottomBanner> response) {
                // isAdded guards against a response arriving after the fragment is detached;
                // unsuccessful responses and empty bodies are ignored.
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    BottomBanner banner = response.body();
                    if (banner.getShow()) {
                        initBottomBanner(banner);
                        // initBottomBanner always makes the banner visible, so it is hidden again
                        // if the user left the home tab while the request ran; the loaded flag
                        // stays set, so returning to home shows it.
                        if (!bnvTips.getMenu().findItem(R.id.action_rb_tips).isChecked())
                            clBottomBanner.setVisibility(View.GONE);
                    } else
                        clBottomBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BottomBanner> call, Throwable t) {
            }
        });
    }

    private void getTopBannerInfo() {
        Global global = RBApp.getGlobal();

        global.getApi().getTopBanner().enqueue(new Callback<TopBanner>() {
            @Override
            public void onResponse(Call<TopBanner> call, Response<TopBanner> response) {
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    TopBanner banner = response.body();
                    // Cached in Global, which is what stops later instances from requesting it
                    // again.
                    RBApp.getGlobal().setTopBanner(banner);
                }
            }

            @Override
            public void onFailure(Call<TopBanner> call, Throwable t) {
            }
        });
    }

    public void initBottomBanner(final BottomBanner banner) {
        // Set first so tab switches can re-show the banner even if it is hidden just after this
        // call.
        isBottomBannerLoaded = true;
        clBottomBanner.setVisibility(View.VISIBLE);

        ImageView ivBottomBanner = clBottomBanner.findViewById(R.id.ivBottomBanner);
        ImageView ivCloseBanner = clBottomBanner.findViewById(R.id.ivCloseBanner);

        ivCloseBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded in Global as viewed, so tab switches stop re-showing it and later
                // instances skip the request.
                clBottomBanner.setVisibility(View.GONE);
                RBApp.getGlobal().setBottomBannerViewed(true);
            }
        });

        clBottomBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the banner container opens its referral URI with ACTION_VIEW.
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getReferralUri()))
                );
            }
        });

        // Glide loads the banner image asynchronously into the image view using the context kept
        // from onAttach.
        Glide
                .with(context)
                .load(banner.getImageUri())
                .into(ivBottomBanner);
    }
}
