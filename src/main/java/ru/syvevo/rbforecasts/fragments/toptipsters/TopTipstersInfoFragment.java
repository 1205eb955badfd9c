/*
 * Info screen opened from the tipsters menu; it loads no data. It styles the shared MainActivity
 * toolbar with a white background, a locked drawer, the info title and, when is_back_pressed is
 * set, a close icon as home. It also shows or hides the error screen according to typeError. The
 * state is re-applied on every onStart. Back and the action_back menu item both pop the fragment
 * back stack. onDestroyView clears the kept view, so each onCreateView after a destroy inflates
 * anew.
 */
package ru.syvevo.rbforecasts.fragments.toptipsters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class TopTipstersInfoFragment extends Fragment implements OnBackPressedListener,
        RBFragmentStylize {

    private Context context;
    private AppCompatActivity activity;
    /**
     * Read from the arguments. When true, the state methods show a close icon as home, and onStop
     * hides the home display again.
     */
    private boolean isBackPressed;
    /**
     * Root view kept until onDestroyView or the retry button clears it; when it is non-null,
     * onCreateView returns it instead of inflating.
     */
    private View view;
    /**
     * True only for the onCreateView call that inflated the view, so onViewCreated looks up
     * clErrorScreen just once per inflation.
     */
    private boolean isViewCreated;
    private String titleToolbar;
    private ConstraintLayout clErrorScreen;
    private boolean isUpdate;

    // For state error
    private int typeError = Global.NONE_ERROR;

    /**
     * Stores the context, falling back to the application context on null, and keeps the host only
     * if it is a MainActivity; every cast of activity here assumes that.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        if (context instanceof MainActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across activity recreation, so typeError survives it.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Expects arguments to be set, since getArguments() is dereferenced directly. activity
        // must already be assigned by onAttach for the title call below.
        if (!getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
        ((MainActivity) activity).setTitle(titleToolbar);
        isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_info_top_tipsters, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        return view;
    }

    /**
     * Does nothing for a reused view. Otherwise it finds clErrorScreen, which both state methods
     * dereference.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewCreated) return;
        ((MainActivity) activity).showProgressBarScreen();

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        ((MainActivity) activity).hideProgressBarScreen();
    }

    /**
     * Because the instance is retained, dropping these references avoids holding views of a
     * destroyed activity. The next onCreateView then inflates and looks up clErrorScreen again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
        clErrorScreen = null;
    }

    /**
     * Re-applies the state stored in typeError; this must follow onViewCreated, which sets
     * clErrorScreen.
     */
    @Override
    public void onStart() {
        super.onStart();
        selectState(getTypeError());
    }

    /**
     * Undoes the home display that the state methods turned on when isBackPressed is set, and
     * hides the activity-wide progress bar in case it is still showing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isBackPressed) {
            ((MainActivity) activity).setDisplayShowHome(false);
        }
        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    /**
     * Pops the back stack, returning to the fragment that opened this screen.
     */
    @Override
    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void selectState(int type) {
        if (type == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(type);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Colors the back icon white and shows it. The menu must contain action_back, or item is null.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Recolor icon back
        MenuItem item = menu.findItem(R.id.action_back);
        RBUtil.getColorizeForDrawable(context, item.getIcon(), R.color.colorRBWhite);
        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the tipsters screen, this locks the drawer, enables app bar elevation, stops the
     * toolbar from scrolling, clears the subtitle and uses a white toolbar.
     */
    @Override
    public void adjustNormalState() {
        // Styly status bar
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        // Config toolbar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(getString(R.string.text_title_info));
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        if (isBackPressed) {
            // The close icon is tinted black to match the black title on the white toolbar.
            Drawable icon = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, icon);
        }

        // Hide error screen
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        // Style Toolbar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        Drawable icon = toolbar.getNavigationIcon();
        RBUtil.getColorizeForDrawable(context, icon, R.color.colorRBBlack);
    }

    /**
     * Same toolbar setup as adjustNormalState, plus the error screen. Its message is set only for
     * NO_INTERNET_ERROR or SERVER_ERROR.
     */
    @Override
    public void adjustErrorState(int type) {
        // Styly status bar
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        // Config toolbar
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(getString(R.string.text_title_info));
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        if (isBackPressed) {
            Drawable icon = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, icon);
        }

        // Show error screen
        clErrorScreen.setVisibility(View.VISIBLE);

        // Style Toolbar
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        Drawable icon = toolbar.getNavigationIcon();
        RBUtil.getColorizeForDrawable(context, icon, R.color.colorRBBlack);

        // Styling views
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (type == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (type == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry refreshes the current fragment, clears view so the next onCreateView inflates
        // anew, and resets typeError so the next selectState applies the normal state.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                TopTipstersInfoFragment.this.view = null;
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

    @Override
    public void eventViewScreenLogAnalytics() {

    }
}
