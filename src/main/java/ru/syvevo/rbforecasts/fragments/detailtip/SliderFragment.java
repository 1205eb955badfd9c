/*
 * Shows a list of attachment strings as swipeable pages in a ViewPager with a dot indicator,
 * styled full-screen in the host MainActivity. The fragment is retained and its arguments are read
 * once in onCreate. onCreateView caches the inflated view, and onViewCreated builds the pager only
 * for a freshly inflated one. onDestroyView saves the current page into currentItem before
 * dropping the view, so the next build returns to that page. Each onStart reapplies the toolbar
 * and status-bar styling through selectState, and onBackPressed restores the app bar and pops the
 * back stack.
 */
package ru.syvevo.rbforecasts.fragments.detailtip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.slider.SliderAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Slider fragment
 */
public class SliderFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Falls back to the application context when onAttach receives null; it is used for the
     * adapter, colours and drawables.
     */
    private Context context;
    /**
     * Set only for a MainActivity host; nearly every method casts it back to MainActivity.
     */
    private AppCompatActivity activity;
    /**
     * Starts as NONE_ERROR, so onStart chooses the normal styling unless setTypeError changed it
     * first.
     */
    private int typeError = Global.NONE_ERROR;

    private View view;

    /**
     * Set to a single space when arguments are present, so the toolbar shows no visible title
     * text.
     */
    private String titleToolbar;

    /**
     * Page data handed to SliderAdapter; its size decides whether the indicator is shown.
     */
    private ArrayList<String> attach;
    /**
     * Holds the pager from this fragment's current view.
     */
    private ViewPager mPager;
    /**
     * Starts from the "currentItem" argument and is overwritten in onDestroyView with the pager's
     * position.
     */
    private int currentItem;

    /**
     * From "is_back_pressed": when true, onStop hides the home button; when false, onBackPressed
     * first calls the activity's own back handling.
     */
    private boolean isBackPressed;
    private boolean isViewCreated;
    private boolean isUpdate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        if (context instanceof MainActivity)
            activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is retained across configuration changes, so its fields outlive activity
        // recreation. The view is dropped in onDestroyView. onAttach still refreshes context and activity.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Fields are read only from a non-empty arguments bundle, which is expected to exist at
        // this point.
        if (!getArguments().isEmpty()) {
            titleToolbar = " ";
            Bundle arguments = getArguments();
            RBApp.getGlobal();
            isBackPressed = arguments.getBoolean("is_back_pressed");

            attach = getArguments().getStringArrayList("attach");
            currentItem = getArguments().getInt("currentItem");
        }

        ((MainActivity) activity).setTitle(titleToolbar);

        // isUpdate is also set to true in onCreateView on a fresh inflate.
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached until onDestroyView. isViewCreated marks a fresh
        // inflate, so onViewCreated sets up the pager only once per view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_slider, container, false);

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

        // The cached view was reused, so the adapter and indicator already built for it are kept
        // as they are.
        if (!isViewCreated) {
            return;
        }

        ((MainActivity) activity).showProgressBarScreen();

        mPager = view.findViewById(R.id.pager);
        mPager.setAdapter(new SliderAdapter(context, attach));

        // With one attachment the indicator is not set up and the pager stays on page 0. With
        // three attachments and currentItem 2, the indicator shows three dots and the pager
        // scrolls smoothly to the third page.
        if (attach.size() > 1) {
            CircleIndicator indicator = view.findViewById(R.id.indicator);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(mPager);
            mPager.setCurrentItem(currentItem, true);
        }

        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar belongs to the shared activity, so its styling is applied again each time
        // this fragment starts.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isBackPressed) {
            ((MainActivity) activity).setDisplayShowHome(false);
        }

        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPager != null) {
            // Saving the page before the references are cleared lets the next freshly inflated
            // view resume on the same page.
            currentItem = mPager.getCurrentItem();
        }
        mPager = null;
        view = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the analytics hook on each resume; the hook is empty in this fragment.
        eventViewScreenLogAnalytics();
    }

    @Override
    public void eventViewScreenLogAnalytics() {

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
        ((MainActivity) getActivity()).enableElevationAppBar();
        if (!isBackPressed) {
            ((MainActivity) activity).superOnBackPressed();
        }
        getFragmentManager().popBackStack();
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
        // The done action is consumed with no further work, and other items go to the superclass.
        if (item.getItemId() == R.id.action_done) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectState(int typeError) {
        // Any value other than NONE_ERROR goes to adjustErrorState, which does nothing in this
        // fragment.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBar(R.color.colorRBBlack);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);

        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        final Drawable homeIcon = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white,
                R.color.colorRBWhite);
        ((MainActivity) activity).setDisplayShowHome(true, homeIcon);

        final Toolbar toolbar = ((MainActivity) activity).getToolbar();
        // Elevation, enabled a few lines above, is removed again on Lollipop and later; earlier
        // versions keep it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) activity).disableElevationAppBar();
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // The title colour matches the toolbar background, so any title text stays invisible.
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context,
                toolbar.getNavigationIcon(), R.color.colorRBWhite);

        // The toolbar height comes from the toolbar_normal_size_rb integer resource.
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    @Override
    public int getTypeError() {
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    @Override
    public void adjustErrorState(int typeError) {

    }

}
