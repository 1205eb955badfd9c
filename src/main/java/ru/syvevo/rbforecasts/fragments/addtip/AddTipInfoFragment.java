/*
 * Shows a swipeable series of tips-and-rules pages inside AddTipsActivity, with a row of image
 * indicators tinted to mark the page on screen. The fragment retains its instance and keeps the
 * inflated view in a field. onCreateView decides through isViewCreated whether onViewCreated wires
 * the swipe handling and indicators. onStart styles the activity's status bar and toolbar through
 * selectState, based on the stored error type. Most lifecycle methods cast the activity field to
 * AddTipsActivity, so the fragment expects to be hosted by that activity.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class AddTipInfoFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Falls back to the application context when onAttach receives null, so animation loading and
     * tinting still have a context.
     */
    private Context context;
    private View view;
    /**
     * Assigned only when the host is an AddTipsActivity; every later cast in this class relies on
     * that host.
     */
    private AppCompatActivity activity;

    /**
     * True only when onCreateView has just inflated a new layout; onViewCreated skips all setup
     * when it is false.
     */
    private boolean isViewCreated;
    /**
     * Read from the "is_back_pressed" argument; it decides whether a clear icon is shown as the
     * home button and whether onStop hides that button again.
     */
    private boolean isBackPressed;

    private ViewFlipper vfStepperFafi;
    private LinearLayout llIndicatorsFafi;
    /**
     * X coordinate recorded on ACTION_DOWN and compared with the X on ACTION_UP to get the swipe
     * direction.
     */
    private float fromPosition;

    private boolean isUpdate;

    /**
     * Starts as NONE_ERROR, so onStart applies the normal styling unless setTypeError is called
     * with another value first.
     */
    private int typeError = Global.NONE_ERROR;

    public AddTipInfoFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        if (context instanceof AddTipsActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the flags below across configuration changes; the
        // layout is inflated again for each new view.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Without arguments isBackPressed stays false and no close icon is shown.
        if (getArguments() != null && !getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        this.isUpdate = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView clears this field, so a fresh layout is inflated after each destroyed
        // view; the else branch covers a call while the old view is still held and tells
        // onViewCreated to skip setup.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_tip_info, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }

        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewCreated) {
            return;
        }

        ((AddTipsActivity) activity).showProgressBarScreen();

        vfStepperFafi = view.findViewById(R.id.vfStepperFafi);
        vfStepperFafi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewFlipper vf = (ViewFlipper) v;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only the start point is stored here; the page changes on release.
                        fromPosition = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        float toPosition = event.getX();
                        // Example: down at x=300 and up at x=100 is a leftward swipe, so the next
                        // page is shown unless the last child is already displayed; equal X values
                        // change nothing but the indicators are still refreshed.
                        if (fromPosition > toPosition) {
                            if (vfStepperFafi.getDisplayedChild() == vfStepperFafi.getChildCount() - 1) {
                                break;
                            }
                            vf.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_in));
                            vf.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_out));
                            vf.showNext();
                        } else if (fromPosition < toPosition) {
                            // Rightward swipes stop at the first page instead of wrapping around.
                            if (vfStepperFafi.getDisplayedChild() == 0) {
                                break;
                            }
                            vf.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.go_next_in));
                            vf.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.go_next_out));
                            vf.showPrevious();
                        }
                        selectIndicator(llIndicatorsFafi, vfStepperFafi.getDisplayedChild());
                        break;
                }
                // Consuming every event makes sure ACTION_UP reaches this listener after
                // ACTION_DOWN.
                return true;
            }
        });

        llIndicatorsFafi = view.findViewById(R.id.llIndicatorsFafi);

        // current visible screen
        int currentChild = vfStepperFafi.indexOfChild(vfStepperFafi.getCurrentView());
        selectIndicator(llIndicatorsFafi, currentChild);
        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the toolbar and status bar are restyled when the user returns to
        // this screen.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the home button set in adjustNormalState when the fragment was opened with the
        // back-press flag.
        if (isBackPressed) {
            ((AddTipsActivity) activity).setDisplayShowHome(false);
        }

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    /**
     * Tints the indicator at selectedItem blue and all others gray; each child of llWrapper must
     * be an ImageView because of the cast, and with three indicators and selectedItem 1 only the
     * middle one turns blue.
     */
    private void selectIndicator(LinearLayout llWrapper, int selectedItem) {
        for (int i = 0; i < llWrapper.getChildCount(); i++) {
            ImageView mImageView = (ImageView) llWrapper.getChildAt(i);
            if (i == selectedItem) {
                RBUtil.getColorizeForDrawable(context, mImageView.getDrawable(), R.color.colorRBBlue);
            } else {
                RBUtil.getColorizeForDrawable(context, mImageView.getDrawable(), R.color.colorRBGray6);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Removes this fragment by popping the top entry of the fragment back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views here lets the next onCreateView inflate and wire a fresh layout.
        view = null;
        vfStepperFafi = null;
        llIndicatorsFafi = null;

    }

    @Override
    public void onDestroy() {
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
    public void selectState(int state) {
        // Any value other than NONE_ERROR goes to adjustErrorState.
        if (state == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(state);
        }
    }

    @Override
    public void adjustNormalState() {
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);  // set status bar color
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((AddTipsActivity) activity).setDrawerLock(true);

        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).enableElevationAppBar();
        ((AddTipsActivity) activity).disableScrollToolbar();

        ((AddTipsActivity) activity).setTitle(getString(R.string.text_tips_and_rules));
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);
        // A black clear icon replaces the default home indicator only for screens opened with the
        // back-press flag.
        if (isBackPressed) {
            Drawable ic = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_black, R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true, ic);
        }

        // The toolbar is given a white background and black title text to match the dark status
        // bar icons set above.
        Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
        toolbar.setBackgroundColor((ContextCompat.getColor(context, R.color.colorRBWhite)));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    @Override
    public void adjustErrorState(int state) {

    }

    @Override
    public int getTypeError() {
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        // The new value takes effect at the next onStart, which passes it to selectState.
        this.typeError = typeError;
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }
}
