/*
 * Hosts screens as fragments in one container and lends them shared window controls: toolbar title
 * and up button, app bar visibility and elevation, drawer lock, status bar colour, a full-screen
 * progress overlay, a progress dialog and error messages. onCreate must run before any of these
 * helpers, because it binds the views, builds the dialog and starts the handler thread that
 * getRbHandlerThreadMain hands out and onDestroy quits. The isVisible flag, true from onResume to
 * onPause, decides whether fragment transactions and error dialogs commit normally or with state
 * loss allowed.
 */
package ru.syvevo.rbforecasts.activity.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.dialogs.ErrorConnectDialogFragment;
import ru.syvevo.rbforecasts.fragments.favorites.FavoritesArchiveFragment;
import ru.syvevo.rbforecasts.fragments.gallery.GirlsSliderFragment;
import ru.syvevo.rbforecasts.fragments.insides.InsideInfoFragment;
import ru.syvevo.rbforecasts.fragments.insides.InsidesSearchFragment;
import ru.syvevo.rbforecasts.models.requests.getdaiiygirl.DailyGirl;
import ru.syvevo.rbforecasts.threads.RBHandlerThread;

/**
 * Host activity of the older version: toolbar in an app bar, a drawer, one fragment container,
 * a progress overlay and a progress dialog. Its subclasses (AddTipsActivity and the others) call
 * setRealMainActivity(false) before onCreate.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Defaults to true. onCreate reads it once, so changing it after onCreate has no effect on the
     * registration with RBApp.
     */
    private boolean realMainActivity = true;
    /**
     * Starts false, so any transaction issued before the first onResume uses the state-loss
     * commit.
     */
    private boolean isVisible;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private DrawerLayout drawerLayout;
    private View progressBarMa;
    private ProgressDialog pdProgressBarDialog;
    private RBHandlerThread rbHandlerThreadMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an instance that kept the flag true hands itself to RBApp's global object; subclass
        // instances skip this step.
        if (realMainActivity) {
            RBApp.getGlobal().setMainActivity(this);
        }
        setContentView(R.layout.activity_main_legacy);
        toolbar = findViewById(R.id.toolbarMa);
        setSupportActionBar(toolbar);
        appBarLayout = findViewById(R.id.appBarLayoutMa);
        drawerLayout = findViewById(R.id.drawerLayoutMa);
        progressBarMa = findViewById(R.id.progressBarMa);
        // The overlay starts hidden, and showProgressBarScreen and hideProgressBarScreen toggle it
        // later.
        progressBarMa.setVisibility(View.GONE);

        pdProgressBarDialog = new ProgressDialog(this);
        // The message is the loading string followed by three dots.
        pdProgressBarDialog.setMessage(getString(R.string.text_load) + "...");
        pdProgressBarDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancelable, so the user can dismiss the spinner with back before hideProgressBarDialog
        // is called.
        pdProgressBarDialog.setCancelable(true);

        // The thread is created, started and given its handler here, and onDestroy quits it, so it
        // lives exactly as long as this activity.
        rbHandlerThreadMain = new RBHandlerThread("rbHandlerThreadMain");
        rbHandlerThreadMain.start();
        rbHandlerThreadMain.prepareHandler();
    }

    /**
     * All the items start hidden; the fragments find the ones they use and show them or give
     * them an action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_legacy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * An item that a fragment gave an action view is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        // Only top-level items are visited. Items without an action view keep whatever visibility
        // they had, so this loop never hides anything.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getActionView() != null) {
                item.setVisible(true);
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        rbHandlerThreadMain.quit();
        if (pdProgressBarDialog != null) {
            pdProgressBarDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isVisible() {
        return isVisible;
    }

    public void setRealMainActivity(boolean realMainActivity) {
        this.realMainActivity = realMainActivity;
    }

    public boolean isRealMainActivity() {
        return realMainActivity;
    }

    public RBHandlerThread getRbHandlerThreadMain() {
        return rbHandlerThreadMain;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public Fragment getCurrentFragment() {
        // Returns whatever fragment currently sits in the container, or null before any has been
        // added.
        return getSupportFragmentManager().findFragmentById(R.id.llFragmentContainerMa);
    }

    public void replaceFragment(Fragment fragment, String tag, boolean backToStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes the fragment now in the container before adding the new one; every
        // create method here passes a null tag.
        ft.replace(R.id.llFragmentContainerMa, fragment, tag);
        if (backToStack) {
            // With the flag set, back undoes this replacement and brings the previous screen back.
            // Without it, the previous screen is dropped for good.
            ft.addToBackStack(null);
        }
        // Once a paused activity has saved its state, a plain commit would throw, so the variant
        // that allows state loss is used then.
        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Re-attaches the fragment in the container so that it builds its view again.
     */
    public void updateCurrentFragment() {
        Fragment f = getCurrentFragment();
        if (f == null) {
            return;
        }
        // Detach and attach in one transaction tear down and rebuild the fragment's view while
        // keeping the same fragment instance and its fields.
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction().detach(f).attach(f);
        if (isVisible) {
            tr.commit();
        } else {
            tr.commitAllowingStateLoss();
        }
    }

    /**
     * Back to the first screen: clears the back stack.
     */
    public void gotoMainPage() {
        // A null name with the inclusive flag pops every entry, returning to the state before the
        // first transaction that was added to the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void superOnBackPressed() {
        // Gives fragments a direct route to the default back handling of AppCompatActivity.
        super.onBackPressed();
    }

    public void createFavoritesArchiveFragment() {
        // Each create method adds to the back stack, so back returns to the screen that opened it.
        replaceFragment(new FavoritesArchiveFragment(), null, true);
    }

    public void createInsidesSearchFragment() {
        replaceFragment(new InsidesSearchFragment(), null, true);
    }

    public void createGirlsSliderFragment(List<DailyGirl> girls, int position) {
        GirlsSliderFragment fragment = new GirlsSliderFragment();
        // The list and start position are set on the fragment before the transaction adds it.
        fragment.setGirls(girls);
        fragment.setCurrentItem(position);
        replaceFragment(fragment, null, true);
    }

    public void createInsideInfoFragment(Integer insideId) {
        InsideInfoFragment fragment = new InsideInfoFragment();
        fragment.setInsideId(insideId);
        replaceFragment(fragment, null, true);
    }

    /**
     * Starts AddTipsActivity in the mode (AddTipsActivity.ADD_MODE or EDIT_MODE) for a result,
     * delivered to the fragment when one is given.
     */
    public void startAddTipActivity(String mode, Fragment fragment, Integer idTip, String title, String content) {
        Intent intent = new Intent(this, AddTipsActivity.class);
        intent.putExtra(AddTipsActivity.MODE, mode);
        // A null id leaves the extra out entirely instead of storing null.
        if (idTip != null) {
            intent.putExtra(AddTipsActivity.ID_TIP, idTip);
        }
        intent.putExtra(AddTipsActivity.TITLE, title);
        intent.putExtra(AddTipsActivity.CONTENT, content);
        // Launching through the fragment delivers the result to that fragment's onActivityResult.
        // With no fragment, this activity receives it.
        if (fragment != null) {
            fragment.startActivityForResult(intent, AddTipsActivity.REQUEST_CODE);
        } else {
            startActivityForResult(intent, AddTipsActivity.REQUEST_CODE);
        }
    }

    /**
     * A hint on how a tip is added, closed by OK.
     */
    public void showAddTipHint(Context context) {
        // The dialog is built on the context that is passed in, not on this activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.text_tips_and_rules)
                .setMessage(R.string.text_add_tip_hint)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /*
     * The screens that the methods below would open are older versions of current screens and
     * stay out of the build (tip detail: ForecastFragment; tipster profile: ForecasterFragment;
     * bookmaker review and rating: BookmakerDetailFragment, RatingBKFragment; bonus detail:
     * BonusDetailFragment; filters: the forecasts feed's chips; quiz game: GameTennisMuzaFragment),
     * so they open nothing.
     */
    public void createDetailTipFragment(Integer id, String title) {
    }

    public void createTipsterProfileFragment(Integer authorId, String fullName, boolean isMyProfile, Integer tab) {
    }

    public void createBookmakerReviewFragment(Integer bookmakerId, String name) {
    }

    public void createBookmakersBonusInfoFragment(Integer bonusId) {
    }

    public void startBookmakersActivity(String type) {
    }

    public void createFilterFragment() {
    }

    public void createDetailGameFragment(Integer gameId) {
    }

    public void startAuthorizationActivity(boolean viaLogin, String message) {
        Intent intent = new Intent(this, AuthorizationActivity.class);
        intent.putExtra(AuthorizationActivity.VIA_LOGIN, viaLogin);
        intent.putExtra(AuthorizationActivity.MESSAGE, message);
        startActivity(intent);
    }

    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with a null title shows the system share sheet for the plain-text intent.
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The toolbar is the support action bar set in onCreate, so it gets the same title.
        toolbar.setTitle(title);
    }

    public void showActionBar(boolean show) {
        // GONE takes the bar out of the layout; isShowActionBar reads this same visibility back.
        appBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isShowActionBar() {
        return appBarLayout.getVisibility() == View.VISIBLE;
    }

    public void setDisplayShowHome(boolean show) {
        // The support action bar exists only after onCreate has set the toolbar, so these calls
        // need onCreate to have run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    public void setDisplayShowHome(boolean show, Drawable homeIcon) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        // The drawable replaces the up arrow; a null drawable brings back the theme's default
        // indicator.
        getSupportActionBar().setHomeAsUpIndicator(homeIcon);
    }

    public void setDrawerLock(boolean lock) {
        // Locked closed keeps the drawer shut and blocks swipe opening, and unlocked restores the
        // gestures.
        drawerLayout.setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Scrolling the content no longer hides the toolbar.
     */
    public void disableScrollToolbar() {
        // The cast holds only while the toolbar's parent is the AppBarLayout.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Zero clears every scroll flag, so the toolbar stays pinned while the content scrolls.
        params.setScrollFlags(0);
        toolbar.setLayoutParams(params);
    }

    public void enableElevationAppBar() {
        // Elevation is a float in pixels, read from the dimension resource. disableElevationAppBar
        // sets it to zero.
        appBarLayout.setElevation(getResources().getDimension(R.dimen.elevation_app_bar_legacy));
    }

    public void disableElevationAppBar() {
        appBarLayout.setElevation(0);
    }

    public void setCoordinatorFitsSystemWindows(boolean fits) {
        findViewById(R.id.coordinatorLayoutMa).setFitsSystemWindows(fits);
    }

    public void setColorStatusBar(int colorId) {
        // The translucent flag is cleared first, because the window ignores the status bar colour
        // while that flag is set. colorId is a resource id, resolved here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorId));
    }

    public void setColorStatusBarDarkIcons(int colorDarkIconsId, int colorDefaultIconsId) {
        // Light status bar icons exist only from API 23, so older versions get the second colour,
        // which is meant for the default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setColorStatusBar(colorDarkIconsId);
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            // OR-ing keeps the system UI visibility flags that are already set.
            getWindow().getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            setColorStatusBar(colorDefaultIconsId);
        }
    }

    public void showProgressBarScreen() {
        progressBarMa.setVisibility(View.VISIBLE);
    }

    public void hideProgressBarScreen() {
        progressBarMa.setVisibility(View.GONE);
    }

    public void showProgressBarDialog() {
        // Needs the dialog that onCreate built.
        pdProgressBarDialog.show();
    }

    public void hideProgressBarDialog() {
        pdProgressBarDialog.dismiss();
    }

    public void showErrorNoInternetScreen() {
        // The snackbar is anchored to the fragment container and stays up for the long duration.
        Snackbar.make(findViewById(R.id.llFragmentContainerMa), R.string.text_no_internet, Snackbar.LENGTH_LONG).show();
    }

    public void showErrorNoInternetDialog() {
        showErrorDialog(ErrorConnectDialogFragment.getInstance(getString(R.string.text_no_internet),
                getString(R.string.text_info_no_internet)), "ErrorNoInternetDialogMA");
    }

    public void showErrorServerDialog() {
        showErrorDialog(ErrorConnectDialogFragment.getInstance(getString(R.string.text_error_server), null),
                "ErrorServerDialogMA");
    }

    private void showErrorDialog(ErrorConnectDialogFragment dialog, String tag) {
        // While resumed, the dialog is shown directly. Otherwise it is added in a transaction that
        // tolerates state loss, so an error raised in the background is still attached.
        if (isVisible) {
            dialog.show(getSupportFragmentManager(), tag);
        } else {
            getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        }
    }
}
