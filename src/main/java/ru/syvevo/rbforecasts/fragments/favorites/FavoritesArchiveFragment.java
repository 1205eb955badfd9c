/*
 * Shows the signed-in user's archived favorite posts and lets the user clear that archive from the
 * options menu. onAttach stores the host, and onCreate builds the adapter and reads the title and
 * back flag from the arguments. onCreateView inflates the layout once and reuses it afterwards,
 * and onViewCreated wires the list and requests posts with the "ended" filter. Each network
 * callback records its outcome in typeError and passes it to selectState, which styles the toolbar
 * and shows or hides the error screen. onStart re-applies the stored typeError, so the screen
 * keeps its state when it becomes visible again.
 */
package ru.syvevo.rbforecasts.fragments.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.FavoritesAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.custom.SeparatorDecoration;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.tips.PostsData;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.requests.SuccessData;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class FavoritesArchiveFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

    private AppCompatActivity activity;
    private Context context;
    private FavoritesAdapter archiveAdapter;
    /**
     * Filled from the "is_back_pressed" argument. When true, the toolbar shows a home icon: an
     * arrow in the normal state and a clear icon in the error state.
     */
    private Boolean isBackPressed = false;
    private ConstraintLayout clErrorScreen;
    private ConstraintLayout clStubNotTipsFaf;
    private RecyclerView rvArchiveFaf;
    private String titleToolbar;
    /**
     * Cached root view that survives recreation because the instance is retained. The retry button
     * sets it to null so that the next onCreateView inflates a fresh layout.
     */
    private View view;
    private List<TipData> tipDataList;
    /**
     * Outcome of the last request, one of the Global error codes. It starts as NONE_ERROR, so
     * onStart shows the normal state before any response arrives.
     */
    private int typeError = Global.NONE_ERROR;
    /**
     * True only when onCreateView has just inflated a new layout. onViewCreated checks it, so a
     * reused view is not given a second item decoration or a second posts request.
     */
    private boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // activity stays null unless the host is MainActivity, yet every later call casts it to
        // MainActivity.
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps view, adapter and tipDataList alive across configuration
        // changes, which the view-reuse logic in onCreateView relies on.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        tipDataList = new ArrayList<>();
        archiveAdapter = new FavoritesAdapter(context, this);
        // getArguments() must be non-null here. With an empty bundle, titleToolbar stays null and
        // isBackPressed stays false.
        if (!getArguments().isEmpty()) {
            titleToolbar = getArguments().getString("title_tip");
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
        ((MainActivity) activity).setTitle(titleToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tips_archive, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The retained view is reused; set it up only once
        if( !isViewCreated ) return;

        ((MainActivity) activity).showProgressBarScreen();

        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        clStubNotTipsFaf = view.findViewById(R.id.clStubNotTipsFaf);
        rvArchiveFaf = view.findViewById(R.id.rvFavoritesFaf);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvArchiveFaf.setLayoutManager(linearLayoutManager);
        rvArchiveFaf.setAdapter(archiveAdapter);
        rvArchiveFaf.setHasFixedSize(true);
        // The display type string picks the adapter mode and separator: grid gets an 8f separator
        // in gray 4, and list gets a 1f separator in gray 10. Any other value leaves the adapter
        // in its default mode with no decoration.
        if (RBApp.getGlobal().getDisplayType().equals("display_type_grid")) {
            archiveAdapter.setDisplayType(FavoritesAdapter.DISPLAY_TYPE_GRID);
            SeparatorDecoration grid_decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray4), 8f, SeparatorDecoration.HORIZONTAL);
            rvArchiveFaf.addItemDecoration(grid_decoration);
        } else
        if (RBApp.getGlobal().getDisplayType().equals("display_type_list")) {
            archiveAdapter.setDisplayType(FavoritesAdapter.DISPLAY_TYPE_LIST);
            SeparatorDecoration list_decoration = new SeparatorDecoration(context, ContextCompat.getColor(context, R.color.colorRBGray10), 1f, SeparatorDecoration.HORIZONTAL);
            rvArchiveFaf.addItemDecoration(list_decoration);
        }
        // Runs only on a fresh inflation, so returning to a retained view shows the previously
        // loaded list without asking the server again.
        getArchivedPosts();
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater menuInflater ) {
        super.onCreateOptionsMenu( menu, menuInflater );
    }

    @Override
    public void onPrepareOptionsMenu( Menu menu ) {
        super.onPrepareOptionsMenu( menu );

        MenuItem actionMore = menu.findItem(R.id.action_more);
        // Tints the overflow icon black so it stays visible on the white toolbar set in both
        // states. This expects the inflated menu to contain action_more.
        RBUtil.getColorizeForDrawable(context, actionMore.getIcon(), R.color.colorRBBlack);
        actionMore.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Only the clear-archive item is handled here; every other item goes to the
            // superclass.
            case R.id.action_clear_archive:
                clearArchive();
                return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so clErrorScreen is already bound when either state
        // method uses it.
        selectState( getTypeError() );
    }

    @Override
    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    @Override
    public void selectState(int typeError) {
        // Any code other than NONE_ERROR leads to the error state. There, only NO_INTERNET_ERROR
        // and SERVER_ERROR replace the layout's default error text.
        if(typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState( typeError );
        }
    }

    @Override
    public void adjustNormalState() {
        /** Цветовая индикация фона в статус-баре */
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        /** Устанавливаем фитсистемвиндовз */
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        /** Блокируем возможность открытия *drawer* */
        ((MainActivity) activity).setDrawerLock(true);
        /** Включаем тулбар, если был выключен */
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).enableElevationAppBar();
        /** Выключаем возможность скролинга для тулбара */
        ((MainActivity) activity).disableScrollToolbar();
        /** Устанавливаем заголовок */
        ((MainActivity) activity).setTitle(titleToolbar);
        /** Устанавливаем подзаголовок */
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        /** Устанавливаем иконку для тулбара */
        if (isBackPressed) {
            Drawable backArrow = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, backArrow);
        }

        // Hides an error screen left over from an earlier failed request once a later one
        // succeeds.
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
    }

    @Override
    public void adjustErrorState(int typeError) {
        /** Цветовая индикация фона в статус-баре */
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        /** Устанавливаем фитсистемвиндовз */
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        /** Блокируем возможность открытия *drawer* */
        ((MainActivity) activity).setDrawerLock(true);
        /** Включаем тулбар, если был выключен */
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).enableElevationAppBar();
        /** Выключаем возможность скролинга для тулбара */
        ((MainActivity) activity).disableScrollToolbar();
        /** Устанавливаем заголовок */
        ((MainActivity) activity).setTitle(titleToolbar);
        /** Устанавливаем подзаголовок */
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        /** Устанавливаем иконку для тулбара */
        if( isBackPressed ) {
            // In the error state the home icon is the clear icon rather than the back arrow,
            // tinted black for the white toolbar.
            Drawable backAction = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, backAction);
        }

        clErrorScreen.setVisibility(View.VISIBLE);
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        TextView tvTextError = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if( typeError == Global.NO_INTERNET_ERROR ) tvTextError.setText(getString(R.string.text_no_internet));
        if( typeError == Global.SERVER_ERROR ) tvTextError.setText(getString(R.string.text_error_server));

        Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to update the current fragment, then drops the cached view so
        // setup and the posts request run again on the next inflation. It also resets typeError so
        // onStart shows the normal state.
        bUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                FavoritesArchiveFragment.this.view = null;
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

    public void showStubFavorites() {
        clStubNotTipsFaf.setVisibility(View.VISIBLE);
    }

    /**
     * The progress screen shown here is hidden in every callback branch, but only while the
     * fragment is still added.
     */
    private void getArchivedPosts() {

        ((MainActivity) context).showProgressBarScreen();

        // Wraps the stored user token with getBearerToken before passing it to the API as the auth
        // value.
        String userToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        // The "ended" filter selects archived favorites. The body is typed Object so it can be
        // normalised by toPostsModel before conversion.
        RBApp.getGlobal().getApi().getFavoritePosts(userToken, "ended").enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Callbacks can arrive after the fragment has been detached; in that case the
                // views and host are left untouched.
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        PostsData postsData = ConverterModels.convertPostsModelToPostsData(toPostsModel(response.body()));
                        tipDataList = postsData.getTipDataList();
                        // A non-empty list is handed to the adapter and the stub is hidden. An
                        // empty list only shows the stub and does not clear the adapter.
                        if (tipDataList.size() > 0) {
                            archiveAdapter.setTipDataList(tipDataList);
                            rvArchiveFaf.setAdapter(archiveAdapter);
                            clStubNotTipsFaf.setVisibility(View.GONE);
                        } else {
                            clStubNotTipsFaf.setVisibility(View.VISIBLE);
                        }
                        // A successful response counts as NONE_ERROR even when the list is empty,
                        // so the stub appears under the normal toolbar.
                        setTypeError(Global.NONE_ERROR);
                        selectState( getTypeError());
                    } else {
                        // A non-2xx status or a null body is treated as a server error. Transport
                        // failures in onFailure are reported as no internet instead.
                        setTypeError(Global.SERVER_ERROR);
                        selectState( getTypeError() );
                    }
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState( getTypeError() );
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }
        });
    }

    // An empty "additional_block" array is mapped to null before parsing
    private static PostsModel toPostsModel(Object o) {
        Gson gson = new Gson();
        // The body is serialised back to compact JSON and then parsed into PostsModel. For
        // example, {"additional_block":[]} becomes {"additional_block":null}. Only that exact
        // spacing-free text is replaced, and non-empty arrays pass through unchanged.
        String json = gson.toJson(o).replace("\"additional_block\":[]", "\"additional_block\":null");
        return gson.fromJson(json, PostsModel.class);
    }

    private void clearArchive() {
        // With nothing shown there is nothing to clear, so no request is sent and no progress
        // screen appears.
        if (archiveAdapter.isEmpty()) return;
        String userToken = RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        ((MainActivity) activity).showProgressBarScreen();
        RBApp.getGlobal().getApi().clearArchive(userToken).enqueue(new Callback<SuccessData>() {
            @Override
            public void onResponse(Call<SuccessData> call, Response<SuccessData> response) {
                if (isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // If the server answers but reports success as false, the list stays as it
                        // is and the screen still returns to the normal state.
                        if (response.body().getSuccess()) {
                            archiveAdapter.clear();
                            showStubFavorites();
                        }
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }

            @Override
            public void onFailure(Call<SuccessData> call, Throwable t) {
                if (isAdded()) {
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    ((MainActivity) context).hideProgressBarScreen();
                }
            }
        });
    }
}
