/*
 * Fetches a list of daily entries from the API, then shows the first entry as today's image and
 * description and hands the whole list to a two-column grid adapter. onCreateView caches its
 * inflated view, and onViewCreated binds widgets and starts the request only on a fresh inflation.
 * The request callbacks record a code in typeError and call selectState. selectState either hides
 * the error panel or shows it with a message and a retry button, and onStart reapplies whatever
 * typeError holds. Both states restyle the host's toolbar, status bar and drawer through casts, so
 * the host activity must be MainActivity.
 */
package ru.syvevo.rbforecasts.fragments.gallery;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.DailyGirlAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.PositionedCropTransformation;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getdaiiygirl.DailyGirl;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class DailyGirlFragment extends Fragment
        implements OnBackPressedListener, RBFragmentStylize {

    // 0 - normal, 1 - no internet, 2 - server error
    private int typeError = Global.NONE_ERROR;

    /**
     * Set in onAttach only when the context is a MainActivity; every cast to MainActivity below
     * depends on it being non-null.
     */
    private AppCompatActivity activity;
    private Context context;

    private View view;
    private boolean isUpdate;
    /**
     * True only when the latest onCreateView inflated a new view, so onViewCreated knows whether
     * widgets still need binding.
     */
    private boolean isViewCreated;
    private boolean isOnBackPressed;

    private ImageView ivTodayFdg;
    private TextView tvDescFdg;
    private DailyGirlAdapter girlAdapter;
    private RecyclerView rvPrevFdg;

    /**
     * Replaced by the response list on success; initData reads index 0 as today's entry and the
     * rest as previous ones.
     */
    private List<DailyGirl> girls;
    /**
     * Filled by initData with one URI per entry, in the same order as girls.
     */
    private ArrayList<String> picUrls;

    private ConstraintLayout clErrorScreen;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context so later resource and Glide calls still have a
        // context.
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        girls = new ArrayList<>();
        picUrls = new ArrayList<>();
        // Created once per fragment instance; onViewCreated and initData both reuse this same
        // adapter.
        girlAdapter = new DailyGirlAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps loaded content when the fragment comes back. The retry
        // button clears it to force a new inflation and a new request.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_daily_girl, container, false);
            isUpdate = true;
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        isOnBackPressed = false;
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view already has its widgets bound and data loaded, so setup and the network
        // request are skipped.
        if (!isViewCreated) return;

        ((MainActivity) activity).showProgressBarScreen();

        ivTodayFdg = view.findViewById(R.id.ivTodayFdg);
        tvDescFdg = view.findViewById(R.id.tvDescFdg);
        rvPrevFdg = view.findViewById(R.id.rvPrevFdg);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        rvPrevFdg.setLayoutManager(linearLayoutManager);
        rvPrevFdg.setAdapter(girlAdapter);

        NestedScrollView nsvFdg = view.findViewById(R.id.nsvFdg);
        nsvFdg.fullScroll(View.FOCUS_UP);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // The progress screen shown above is hidden again in both onResponse and onFailure.
        getGirls();
    }

    @Override
    public void onStart() {
        super.onStart();

        // On the first start typeError is still NONE_ERROR, so the normal style applies while the
        // request is pending. clErrorScreen is already bound because onViewCreated runs before
        // onStart.
        selectState(getTypeError());
    }

    @Override
    public void onBackPressed() {
        ((MainActivity)activity).gotoMainPage();
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    @Override
    public void selectState(int typeLoader) {
        // Zero is the normal code, as in the field comment. Any other value, known or not, goes to
        // the error layout.
        if (typeLoader == 0) {
            adjustNormalState();
        } else {
            adjustErrorState(typeLoader);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setTitle(getString(R.string.name_nav_day_girl));
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);

        // Needs clErrorScreen from onViewCreated, so this must not run before the view is bound.
        if (clErrorScreen.getVisibility() != View.GONE)
            clErrorScreen.setVisibility(View.GONE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, 56);
    }

    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setTitle(getString(R.string.name_nav_day_girl));
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).setDrawerLock(false);
        ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).disableElevationAppBar();
        // The error panel overlays the content; normal state hides it again.
        clErrorScreen.setVisibility(View.VISIBLE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();

        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, 56);

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only these two codes set a message. Any other non-zero code leaves the layout's default
        // text.
        if (typeError == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (typeError == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);

        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).updateCurrentFragment();
                // Clearing the cached view makes the next onCreateView inflate again, so
                // onViewCreated rebinds the widgets and getGirls fetches again.
                DailyGirlFragment.this.view = null;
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

    /**
     * Asynchronous: the result reaches the UI only through the callbacks below, which drive both
     * the data binding and the state switch.
     */
    public void getGirls() {
        Global global = RBApp.getGlobal();
        retrofit2.Call<List<DailyGirl>> call = global.getApi().getDailyGirls();
        call.enqueue(new Callback<List<DailyGirl>>() {
            @Override
            public void onResponse(Call<List<DailyGirl>> call, Response<List<DailyGirl>> response) {
                // Skips all work once the fragment is detached, because the callbacks use the
                // activity, getString and the bound views.
                if (isAdded()) {
                    // A successful status with no body or an empty list counts as a server error
                    // (2). A transport failure in onFailure counts as no internet (1).
                    if (response.isSuccessful() && response.body() != null
                            && !response.body().isEmpty()) {
                        girls = response.body();
                        initData();
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                    ((MainActivity) activity).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<List<DailyGirl>> call, Throwable t) {
                if (isAdded()) {
                    ((MainActivity) activity).hideProgressBarScreen();
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    /**
     * Precondition: girls is non-empty, which onResponse checks, since get(0) and subList(1, size)
     * would fail on an empty list.
     */
    private void initData() {
        for (DailyGirl dailyGirl : this.girls) {
            picUrls.add(dailyGirl.getUri());
        }

        // Sets the same adapter again before its data is replaced.
        rvPrevFdg.setAdapter(girlAdapter);
        girlAdapter.setPicUrls(picUrls);

        DailyGirl todayGirl = this.girls.get(0);

        if (todayGirl.getUri() != null) {
            // Loads only when the URI is non-null; otherwise the image view keeps whatever it
            // showed before.
            Glide
                    .with(context)
                    .load(todayGirl.getUri())
                    .transform(new BitmapTransformation[]{new PositionedCropTransformation(context, 1.0f, 0.2f)})
                    .dontAnimate()
                    .into(ivTodayFdg);
        }

        ivTodayFdg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)context).createGirlsSliderFragment(girls, 0);
            }
        });

        tvDescFdg.setText(todayGirl.getDescription());

        girlAdapter.setDailyGirls(this.girls);

        // Example: with 5 entries, subList(1, 5) holds indices 1 to 4. With a single entry,
        // subList(1, 1) is empty, so no previous entries are shown.
        List<DailyGirl> prevGirls = this.girls.subList(1, this.girls.size());

        girlAdapter.setPrevGirls(prevGirls);
    }

}
