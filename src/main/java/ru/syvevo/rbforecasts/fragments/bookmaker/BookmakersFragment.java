/*
 * Lets the user tick the bookmakers they use, shown inside MainActivity, and hands the selection
 * back. newInstance packs the preselected ids, a title and a back flag into the arguments, and
 * onCreate reads them. onViewCreated copies the global bookmaker list, marks each entry whose id
 * is preselected, and gives the adapter that list plus a separate copy of the ids. The done menu
 * action calls saveBookmakers, which sends the adapter's ids to the server through updateUser or
 * returns them to the target fragment through onActivityResult, depending on the activity type.
 * The view is cached across onCreateView calls and rebuilt when the global subscription flag is
 * set or after the retry button clears it.
 */
package ru.syvevo.rbforecasts.fragments.bookmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.activity.profile.EditMyProfileActivity;
import ru.syvevo.rbforecasts.activity.profile.MyProfileActivity;
import ru.syvevo.rbforecasts.adapters.bookmaker.BookmakersAdapter;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class BookmakersFragment extends Fragment implements OnBackPressedListener {

    /**
     * Intent extra key under which the chosen ids are handed back to the target fragment.
     */
    public static final String RESULT_BOOKMAKERS_FRAGMENT = "res_bookmakers_frag";
    /**
     * Argument key for the preselected bookmaker ids.
     */
    public static final String BOOKMAKERS_LIST_DATA = "bookmakers_list_data";
    // Code to identify the fragment that is calling onActivityResult method
    public static final int REQUEST_BOOKMAKERS_FRAGMENT = 295978;

    // General fields
    private View view;
    /**
     * Set only when attached to a MainActivity; the toolbar code below casts it to MainActivity
     * unconditionally.
     */
    private AppCompatActivity activity;
    private Context context;
    /**
     * True only when onCreateView has just inflated, so onViewCreated rebuilds the list once per
     * inflated view.
     */
    private boolean isViewCreated;

    // Views
    private ConstraintLayout clCB;
    private ConstraintLayout clErrorScreen;
    private RecyclerView rvBookmakers;
    /**
     * Holds the displayed bookmakers and the id list that saveBookmakers reads back with
     * getBookmakers.
     */
    private BookmakersAdapter bookmakersAdapter;

    // Buttons
    private ImageButton btnBack;
    private Button btnSave;
    private MenuItem menuItemDone;

    // Filter
    private int typeError = Global.NONE_ERROR; // 0 - no errors; 1 - error InternetConnectivity; 2 - error ServerResponse

    // Data
    private List<Integer> userBookmakerIds1;
    private static List<Integer> userBookmakerIds;
    private String titleToolbar;
    /**
     * Controls whether a back arrow is put in the toolbar, in both the normal and the error state.
     */
    private boolean isBackPressed;

    /**
     * The argument is passed from the activity when starting the fragment
     */
    public static BookmakersFragment newInstance(ArrayList<Integer> userBookmakerIds) {
        // The title comes from the application context, so the factory works before the fragment
        // is attached.
        BookmakersFragment bookmakersFragment = new BookmakersFragment();
        Bundle args = new Bundle();

        // Stored as given, possibly null; onCreate replaces a missing list with an empty one.
        args.putIntegerArrayList(BOOKMAKERS_LIST_DATA, userBookmakerIds);
        RBApp.getGlobal();
        args.putString("title_tip",
                RBApp.getRBAppContext().getString(R.string.text_add_bookmakers));
        RBApp.getGlobal();
        // This factory always sets the flag, so fragments built here always show the back arrow.
        args.putBoolean("is_back_pressed", true);

        bookmakersFragment.setArguments(args);
        return bookmakersFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Get context
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        // Get activity
        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A retained fragment survives activity recreation without onCreate running again, so the
        // cached view and the fields read from arguments keep their values.
        setRetainInstance(true);

        userBookmakerIds = new ArrayList<>();

        // Получение сохраненных состояний при помощи аргументов
        if (!getArguments().isEmpty()) {
            RBApp.getGlobal();
            titleToolbar = getArguments().getString("title_tip");
            RBApp.getGlobal();
            isBackPressed = getArguments().getBoolean("is_back_pressed");
            userBookmakerIds1 = getArguments().getIntegerArrayList(BOOKMAKERS_LIST_DATA);
        }

        // Guarantees a non-null list for the marking loop and the copy in onViewCreated.
        if (userBookmakerIds1 == null) userBookmakerIds1 = new ArrayList<>();

        ((MainActivity) activity).setTitle(titleToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreate the view if the subscription has changed
        if (RBApp.getGlobal().isSubscriptionChanged()) view = null;

        // Inflates only when no view is cached; a reused view keeps its list, adapter and check
        // marks.
        if (view == null) {
            // do all the expensive stuff
            view = inflater.inflate(R.layout.fragment_choose_bookmakers, container, false);
            isViewCreated = true;
        } else {
            // Optimize exist view
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewCreated) return;

        clCB = view.findViewById(R.id.clCB);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        rvBookmakers = view.findViewById(R.id.rvBookmakers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvBookmakers.setLayoutManager(linearLayoutManager);

        bookmakersAdapter = new BookmakersAdapter(context);

        // Get data and mark checked
        List<BookmakerData> bookmakerDataList = new ArrayList<>(RBApp.getGlobal().getBookmakerDataList());
        // The ArrayList copy is shallow, so the checked flags are written on the same
        // BookmakerData objects the global list holds.
        for (BookmakerData bookmakerData : bookmakerDataList) {
            // Cleared first so marks left from an earlier build do not persist when an id is no
            // longer selected.
            bookmakerData.setCheked(false);
            for (Integer bookmakerId : userBookmakerIds1) {
                // Compares int values, since == on two Integer objects compares references. With
                // preselected ids [3, 7], the entry with id 7 is checked and the entry with id 5
                // stays unchecked.
                if (bookmakerData.getId().intValue() == bookmakerId.intValue()) {
                    bookmakerData.setCheked(true);
                    // The first match is enough, so a repeated id in the preselection changes
                    // nothing.
                    break;
                }
            }
        }

        // Bind data to adapter
        bookmakersAdapter.setData(bookmakerDataList);

        // Pass a copy of the selected bookmaker ids to the adapter
        List<Integer> bookmakersList = new ArrayList<>();
        // A new list, so changes made through the adapter do not alter userBookmakerIds1, which a
        // rebuild reads again to mark entries.
        bookmakersList.addAll(userBookmakerIds1);
        bookmakersAdapter.setBookmakers(bookmakersList);
        // Bind adapter to recyclerView
        rvBookmakers.setAdapter(bookmakersAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Expects the current menu to contain action_done; it is made visible and tinted black
        // every time the menu is prepared.
        menuItemDone = menu.findItem(R.id.action_done);
        menuItemDone.setVisible(true);
        RBUtil.getColorizeForDrawable(context, menuItemDone.getIcon(), R.color.colorRBBlack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Saving from the done action consumes the event by returning true.
        if (id == R.id.action_done) {
            saveBookmakers();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Returns to the previous fragment on this fragment manager's back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar styling is reapplied on every start from the stored error type, including
        // when the cached view is reused.
        selectState(getTypeError());
    }

    public void selectState(int type) {
        // Any value other than NONE_ERROR selects the error layout.
        if (type == Global.NONE_ERROR) adjustNormalState();
        else adjustErrorState(type);
    }

    public void adjustNormalState() {

        // Stylize Toolbar
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        // Set back button
        if (isBackPressed) {
            Drawable iconBack = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, iconBack);
        }

        // Show / Hide CL
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        RBUtil.resizeToolbar(toolbar, 56);
    }

    public void adjustErrorState(int errorType) {

        // Stylize Toolbar
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);

        if (isBackPressed) {
            Drawable iconBack = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, iconBack);
        }

        // Show / Hide CL
        clErrorScreen.setVisibility(View.VISIBLE);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
        RBUtil.resizeToolbar(toolbar, 56);

        // Set error message
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only these two codes set a message; any other error code leaves the existing text.
        if (errorType == Global.NO_INTERNET_ERROR)
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (errorType == Global.SERVER_ERROR)
            tvTextErrorCes.setText(getString(R.string.text_error_server));

        // Set click listener
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                // Clearing the cached view forces a fresh inflation, and resetting the error type
                // makes the next onStart choose the normal state.
                BookmakersFragment.this.view = null;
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

    public void saveBookmakers() {
        // The chosen ids come from the adapter; when the activity matches neither profile type,
        // nothing is saved.
        if (activity instanceof MyProfileActivity) {
            ((MyProfileActivity) activity).showProgressBarDialog();
            // Call to server
            updateUserBookmakers(bookmakersAdapter.getBookmakers());
        } else if (activity instanceof EditMyProfileActivity) {
            // The Intent only carries the result to the target fragment. The cast requires
            // getBookmakers to return an ArrayList.
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra(RESULT_BOOKMAKERS_FRAGMENT,
                    (ArrayList<Integer>) bookmakersAdapter.getBookmakers());
            // The caller must have set a target fragment and request code. The result is delivered
            // directly, then the fragment pops itself.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            onBackPressed();
        }
    }

    /* REST API (START) */

    /**
     * Редактирование моих БК.
     */
    public void updateUserBookmakers(List<Integer> userBookmakers) {
        // Generate authorization string
        String userId = RBApp.getGlobal().getCurrentUserInfoModel().getId().toString();
        // The Authorization header is a bearer token built from the stored user token, and the
        // user id comes from the global current-user model.
        String authorization = RequestManager.getBearerToken(
                PreferenceManager.getInstance().getUserToken());

        RBApp.getGlobal();
        // Every optional field is passed as null and only the bookmaker id list is filled.
        Call<UpdatedUserModel> call = Global.getApi().updateUser(
                authorization, userId, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, userBookmakers);
        call.enqueue(new Callback<UpdatedUserModel>() {
            @Override
            public void onResponse(Call<UpdatedUserModel> call, Response<UpdatedUserModel> response) {
                if (isAdded()) {
                    // Success requires both a 2xx status and a non-null body.
                    if (response.isSuccessful() && response.body() != null) {
                        CurrentUserInfoModel currentUserInfoModel =
                                RBApp.getGlobal().getCurrentUserInfoModel();
                        // Copies the response into the global current-user model in place, then
                        // calls yesNewCurrentUserInfo on the global before closing.
                        ConverterModels.copyUpdatedUserModelToCurrentUserInfoModel(
                                response.body(), currentUserInfoModel);
                        RBApp.getGlobal().yesNewCurrentUserInfo();
                        ((MyProfileActivity) activity).hideProgressBarDialog();
                        // The progress dialog is hidden before popping back.
                        onBackPressed();
                    } else {
                        ((MyProfileActivity) activity).showErrorServerDialog();
                        ((MyProfileActivity) activity).hideProgressBarDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdatedUserModel> call, Throwable t) {
                // A transport failure shows the no-internet dialog; the fragment stays open so the
                // user can try again.
                if (isAdded()) {
                    ((MyProfileActivity) activity).showErrorNoInternetDialog();
                    ((MyProfileActivity) activity).hideProgressBarDialog();
                }
            }
        });
    }

    /* REST API (END) */

}
