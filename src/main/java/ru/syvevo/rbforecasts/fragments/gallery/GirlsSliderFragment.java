/*
 * Shows a pager over a list of entries that the caller supplies through setGirls and
 * setCurrentItem before the view is built. onViewCreated builds a fresh adapter from girls, sets
 * it on the pager and moves to currentItem, but only when onCreateView inflated a new view.
 * onDestroyView clears the pager and the cached view so the next view lifecycle starts over.
 * onStart applies a dark toolbar with a clear icon and a locked drawer. onStop and onBackPressed
 * undo parts of that on the host.
 */
package ru.syvevo.rbforecasts.fragments.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.slider.GirlSliderAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getdaiiygirl.DailyGirl;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class GirlsSliderFragment extends Fragment implements OnBackPressedListener,
                                                            RBFragmentStylize {
    // 0 - normal state
    private int typeError = Global.NONE_ERROR;

    /**
     * Set only when attached to a MainActivity. adjustNormalState casts this field, while the
     * other methods cast getActivity().
     */
    private AppCompatActivity activity;
    private Context context;

    private View view;
    private boolean isViewCreated;

    /**
     * Index in girls shown first; stays 0 unless setCurrentItem is called.
     */
    private int currentItem;
    private List<DailyGirl> girls = new ArrayList<>();
    private ArrayList<String> picUrls = new ArrayList<>();
    private GirlSliderAdapter adapter;
    private ViewPager vPagerFgs;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context so adapter creation and color lookups still have
        // one.
        if (context != null) this.context = context;
        else
            this.context = RBApp.getRBAppContext();

        if (context instanceof MainActivity)
            this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation. girls and currentItem are
        // kept, and onCreate does not run again for it.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        adapter = new GirlSliderAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates once per view lifecycle. Later calls return the cached view, and onViewCreated then skips setup.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_girl_slider, container, false);
            isViewCreated = true;
        } else
            isViewCreated = false;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A cached view already holds a configured pager, so setup is skipped.
        if (!isViewCreated) return;

        ((MainActivity)getActivity()).showProgressBarScreen();

        // girls is read only here, so setGirls and setCurrentItem must be called before the view
        // is built. Calls after that do not change the current pager.
        adapter = new GirlSliderAdapter(context);
        // Must run before setAdapter so the pager gets an adapter that already holds the entries
        // and URLs.
        initPicUrls();

        vPagerFgs = view.findViewById(R.id.vPagerFgs);
        vPagerFgs.setAdapter(adapter);

        // With zero or one entry the pager stays at position 0. With more, it moves to currentItem
        // with a smooth scroll.
        if (picUrls.size() > 1)
            vPagerFgs.setCurrentItem(currentItem, true);

        ((MainActivity)getActivity()).hideProgressBarScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and clearing view means the next onCreateView inflates again, so
        // onViewCreated rebuilds the pager for the new view.
        if (vPagerFgs != null) vPagerFgs.setAdapter(null);
        vPagerFgs = null;
        view = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // typeError is only changed through setTypeError, so this normally applies the normal
        // style.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        // Removes the home button that adjustNormalState shows with the clear icon.
        super.onStop();
        ((MainActivity)getActivity()).setDisplayShowHome(false);
    }

    /**
     * Stores the caller's list itself; it is read only when initPicUrls runs in onViewCreated.
     */
    public void setGirls(List<DailyGirl> girls) {
        this.girls = girls;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    private void initPicUrls() {
        // Cleared first so each rebuild of the view does not append duplicate URLs to the list.
        picUrls.clear();
        for (DailyGirl dailyGirl : girls) {
            picUrls.add(dailyGirl.getUri());
        }
        adapter.setDailyGirls(girls);
        adapter.setPicUrls(picUrls);
    }

    @Override
    public void onBackPressed() {
        ((MainActivity)getActivity()).enableElevationAppBar();
        ((MainActivity)getActivity()).superOnBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done action is consumed here without any further effect.
        if (item.getItemId() == R.id.action_done) return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectState(int typeLoader) {
        // Zero selects the normal style; any other code calls adjustErrorState, which does nothing
        // here.
        if (typeLoader == 0) {
            adjustNormalState();
        } else {
            adjustErrorState(typeLoader);
        }
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBar(R.color.colorRBBlack);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(null);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // The clear icon is tinted white so it shows against the black toolbar set below.
        final Drawable icoClear = RBUtil.getColorizeForDrawable(context,
                R.drawable.ic_clear_white,
                R.color.colorRBWhite);
        ((MainActivity) getActivity()).setDisplayShowHome(true, icoClear);
        Toolbar toolbar = ((MainActivity) getActivity()).getToolbar();

        // Elevation was enabled above. On API 21 and later it is then turned off, so only older
        // devices keep it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ((MainActivity) getActivity()).disableElevationAppBar();

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBWhite);
        // Toolbar height comes from a resource here rather than the fixed value used by the daily
        // list screen.
        RBUtil.resizeToolbar(toolbar, getResources().getInteger(R.integer.toolbar_normal_size_rb));
    }

    @Override
    public void adjustErrorState(int typeError) {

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
