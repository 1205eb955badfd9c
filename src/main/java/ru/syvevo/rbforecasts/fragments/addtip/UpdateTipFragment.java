/*
 * Lets the user edit an existing tip's title and text and send the change to the server, inside a
 * host that must be an AddTipsActivity. newInstance packs the tip id, title and content into
 * arguments, onCreate reads them, and onViewCreated fills the two fields. Each field's watcher
 * updates a character counter and reruns validateAll. validateAll sets allowReadyAction and
 * colours the toolbar's ready view; a click on that view, when allowed, starts updatePostTask,
 * which on success returns the server's title and content to the caller as RESULT_OK and finishes
 * the activity. onStart applies either the normal or the error layout from typeError.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.requests.getpost.PostModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * The instance is retained across configuration changes (see onCreate), so its fields, including
 * the inflated view and the toolbar action view, outlive a recreated host activity.
 */
public class UpdateTipFragment extends Fragment implements OnBackPressedListener,
                                                           RBFragmentStylize {

    /**
     * Argument key for the tip id. TITLE and CONTENT below are argument keys and also the extra
     * keys of the result intent built in finishUpdateTip, so the caller reads the edited tip under
     * the same names.
     */
    public static final String ID_TIP = "id_tip";

    public static final String TITLE = "title";

    public static final String CONTENT = "content";

    /**
     * Inflated layout cached across onCreateView calls. The error screen's retry button sets it to
     * null so the next onCreateView inflates and wires a fresh layout.
     */
    private View view;

    /**
     * Set in onAttach only when the context is an AddTipsActivity; almost every method casts it to
     * AddTipsActivity.
     */
    private AppCompatActivity activity;

    private Context context;

    /**
     * Set true in onCreate and not changed in this class. It controls both showing the clear icon
     * as the home button and hiding that button again in onStop.
     */
    private boolean isBackPressed;

    /**
     * True only when the last onCreateView inflated a new layout. onViewCreated skips all wiring
     * when the cached view is reused, so listeners are not attached twice.
     */
    private boolean isViewCreated;

    private ConstraintLayout clFuf;

    private TextInputLayout tilTitleFuf;

    private TextInputEditText tietTitleFuf;

    private TextView tvTitleCounterFuf;

    private TextInputLayout tilTextFuf;

    private TextInputEditText tietTextFuf;

    private TextView tvTextCounterFuf;

    private TextView tvDescFuf;

    private CardView cvFafs1;

    private ConstraintLayout clErrorScreen;

    /**
     * Action view for the toolbar's action_next item, inflated lazily by whichever of
     * onViewCreated or onCreateOptionsMenu runs first. validateAll colours it, so it must exist
     * before the fields receive text.
     */
    private View actionReady;

    /**
     * Result of the last validateAll; the ready click does nothing while this is false.
     */
    private boolean allowReadyAction = false;

    /**
     * Screen state read by selectState: Global.NONE_ERROR shows the form, and any other value
     * shows the error screen.
     */
    private int typeError = Global.NONE_ERROR;

    /**
     * Tip id from the arguments; stays null until onCreate reads non-empty arguments.
     */
    private Integer id;

    /**
     * Title and content default to empty strings, so the fields start empty when no arguments were
     * given.
     */
    private String title = "";

    private String content = "";

    /**
     * Set true on create and on retry, and cleared on the first allowed ready click.
     */
    private boolean isUpdate;

    /**
     * Body text with every newline removed, refreshed in the body field's onTextChanged. Its
     * length drives the counter, the hint swap and validation. It starts empty, so validation
     * triggered by the title watcher sees no body yet.
     */
    private String textWithoutNewLine;

    /**
     * putInt unboxes id, so a null id throws NullPointerException here.
     */
    public static UpdateTipFragment newInstance(Integer id, String title, String content) {
        UpdateTipFragment fragment = new UpdateTipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ID_TIP, id);
        bundle.putString(TITLE, title);
        bundle.putString(CONTENT, content);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null context falls back to the application context, so colour and inflater lookups
        // still have a Context.
        if (context != null) {
            this.context = context;
        }
        else {
            this.context = RBApp.getRBAppContext();
        }
        // activity stays null unless the host is an AddTipsActivity.
        if (context instanceof AddTipsActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps view, actionReady and the entered state across
        // configuration changes, which is what lets onCreateView reuse the cached view.
        this.setRetainInstance(true);
        // Without this, onCreateOptionsMenu is not called and the ready action view never gets
        // installed.
        this.setHasOptionsMenu(true);
        isBackPressed = true;

        // The fields keep their defaults when the arguments are missing or empty.
        if (getArguments() != null) {
            if (!getArguments().isEmpty()) {
                id = getArguments().getInt(ID_TIP);
                title = getArguments().getString(TITLE);
                content = getArguments().getString(CONTENT);
            }
        }
        this.isUpdate = true;
        textWithoutNewLine = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated only once per retained instance; later calls return the same
        // view, and isViewCreated tells onViewCreated whether to wire it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_update_tip, container, false);
            isUpdate = true;
            isViewCreated = true;
        }
        else {
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view already has its listeners and text, so wiring it again would stack
        // duplicate watchers.
        if (!isViewCreated) return;

        ((AddTipsActivity) activity).showProgressBarScreen();

        clFuf = view.findViewById(R.id.clFuf);
        tilTitleFuf = view.findViewById(R.id.tilTitleFuf);
        tietTitleFuf = view.findViewById(R.id.tietTitleFuf);
        tvTitleCounterFuf = view.findViewById(R.id.tvTitleCounterFuf);
        tilTextFuf = view.findViewById(R.id.tilTextFuf);
        tietTextFuf = view.findViewById(R.id.tietTextFuf);
        tvTextCounterFuf = view.findViewById(R.id.tvTextCounterFuf);
        tvDescFuf = view.findViewById(R.id.tvDescFuf);
        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        // The hard limit on title length is the max_title resource, the same number shown as the
        // denominator of the title counter.
        tietTitleFuf.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                getResources().getInteger(
                        R.integer.add_tip_step1_max_title))});
        tietTitleFuf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads as current length over the limit: with 12 characters typed it
                // shows "12 / " followed by the max_title value.
                tvTitleCounterFuf.setText(String.valueOf(s.length()).concat(" / ")
                                                                    .concat(String.valueOf(
                                                                getResources().getInteger(
                        R.integer.add_tip_step1_max_title))));
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateAll();
            }
        });
        tietTitleFuf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The counter turns blue while the field has focus and gray otherwise; the body
                // field does the same below.
                if (hasFocus) {
                    tvTitleCounterFuf.setTextColor(
                            ContextCompat.getColor(context, R.color.colorRBBlue));
                }
                else {
                    tvTitleCounterFuf.setTextColor(
                            ContextCompat.getColor(context, R.color.colorRBGray1));
                }
            }
        });


        tietTextFuf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Newlines are left out of the count, so "ab\ncd" counts as 4. TextWatcher calls
                // this before afterTextChanged, which reads the stored result.
                textWithoutNewLine = s.toString().replaceAll("\n", "");
                tvTextCounterFuf.setText(String.valueOf(textWithoutNewLine.length()).concat(
                        " / ")
                                                                               .concat(String.valueOf(
                                                                          getResources().getInteger(
                                                                          R.integer.add_tip_step1_max_text))));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes every CharacterStyle span from the body, so styling brought in, for
                // example by pasting, is dropped and only plain characters remain.
                CharacterStyle[] characterStyles =
                        s.getSpans(0, s.length(), CharacterStyle.class);
                for (int i = 0; i < characterStyles.length; i++) {
                    s.removeSpan(characterStyles[i]);
                }
                // The description shows while the body has no non-newline characters and gives way
                // to the counter once it has one. A body made only of newlines still counts as
                // empty.
                if (textWithoutNewLine.length() > 0) {
                    tvDescFuf.setVisibility(View.GONE);
                    tvTextCounterFuf.setVisibility(View.VISIBLE);
                }
                else {
                    tvDescFuf.setVisibility(View.VISIBLE);
                    tvTextCounterFuf.setVisibility(View.GONE);
                }

                validateAll();
            }
        });
        tietTextFuf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvTextCounterFuf.setTextColor(
                            ContextCompat.getColor(context, R.color.colorRBBlue));
                }
                else {
                    tvTextCounterFuf.setTextColor(
                            ContextCompat.getColor(context, R.color.colorRBGray1));
                }
            }
        });

        // This must exist before the setText calls below, because they fire the watchers, which
        // call validateAll and enableActionReady on this view.
        if (actionReady == null) {
            actionReady = inflateActionReady();
        }

        // Setting the stored text runs both watchers, so the counters, hint visibility and ready
        // state reflect the loaded tip.
        tietTitleFuf.setText(title);
        tietTextFuf.setText(content);

        validateAll();

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment becomes visible, this reapplies the toolbar, status bar and
        // error-screen layout from the stored typeError.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the home button that adjustNormalState or adjustErrorState showed, then clears
        // any progress screen still shown.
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

    @Override
    public void onBackPressed() {
        // setResult is not called first, so the caller receives the activity's default canceled
        // result.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu must already hold action_next; its action view is replaced by the shared
        // actionReady.
        MenuItem itemReady = menu.findItem(R.id.action_next);

        if (actionReady == null) {
            actionReady = inflateActionReady();
        }
        itemReady.setActionView(actionReady);
        // This runs on every menu creation. setOnClickListener replaces the previous listener, so
        // only one is active at a time.
        actionReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while validateAll has not allowed them; the gray colour is
                // the only feedback.
                if (allowReadyAction) {
                    if (isUpdate) {
                        isUpdate = false;
                    }

                    RBUtil.hideKeyboardFrom(view);

                    // Sends the fields' raw text with newlines included, unlike the newline-free
                    // length used for validation.
                    updatePostTask(id, tietTitleFuf.getText().toString(), tietTextFuf.getText().toString());
                }
            }
        });

        itemReady.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    private void validateAll() {


        // Both conditions must hold: a non-empty title, and a body whose non-newline length is at
        // least the add_tip_step1_max_text resource. If that resource were 50, a body of 49
        // letters plus line breaks would stay disabled and 50 letters would enable it.
        if (tietTitleFuf.getText().length() > 0 &&
            textWithoutNewLine.length() >= getResources().getInteger(
            R.integer.add_tip_step1_max_text)) {
            allowReadyAction = true;
        }
        else {
            allowReadyAction = false;
        }

        // The colour is the only visible effect; the click handler checks allowReadyAction on its
        // own.
        enableActionReady(allowReadyAction);
    }

    /**
     * Inflated with a null parent because the view is later given to the menu item as its action
     * view.
     */
    private View inflateActionReady() {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return inflater.inflate(R.layout.action_layout_ready, null);
    }

    private void enableActionReady(boolean enable) {
        // The cast requires the root of action_layout_ready to be a TextView.
        if (enable) {
            ((TextView) actionReady).setTextColor(
                    ContextCompat.getColor(context, R.color.colorRBBlue));
        }
        else {
            ((TextView) actionReady).setTextColor(
                    ContextCompat.getColor(context, R.color.colorRBGray1));
        }
    }

    /**
     * Empty, so onResume sends no analytics event.
     */
    @Override
    public void eventViewScreenLogAnalytics() {

    }

    @Override
    public void selectState(final int typeError) {
        // Any value other than NONE_ERROR, including unknown ones, leads to the error screen.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        }
        else {
            adjustErrorState(typeError);
        }
    }

    /**
     * Sets up the host for this form: locked drawer, fixed toolbar with elevation, white toolbar
     * with a black title and no subtitle. adjustErrorState repeats this setup and differs by
     * showing the error screen instead of hiding it.
     */
    @Override
    public void adjustNormalState() {
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                                                                R.color.colorRBGray6);
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((AddTipsActivity) activity).setDrawerLock(true);
        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_update_tip));
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);

        if (isBackPressed) {
            Drawable backDrawable = RBUtil.getColorizeForDrawable(context,
                                                                  R.drawable.ic_clear_white,
                                                                  R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true, backDrawable);
        }

        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    @Override
    public void adjustErrorState(int typeError) {
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                                                                R.color.colorRBGray6);
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((AddTipsActivity) activity).setDrawerLock(true);
        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_update_tip));
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);

        if (isBackPressed) {
            Drawable backDrawable = RBUtil.getColorizeForDrawable(context,
                                                                  R.drawable.ic_clear_white,
                                                                  R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true, backDrawable);
        }

        clErrorScreen.setVisibility(View.VISIBLE);

        Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only these two types set a message; for any other type the view keeps the text it
        // already had.
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the host to refresh the current fragment and drops the cached view so the
        // next onCreateView inflates and wires a new layout. It also resets the state so onStart
        // shows the form.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddTipsActivity) activity).updateCurrentFragment();
                isUpdate = true;
                view = null;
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

    private void updatePostTask(Integer id, String title, String content) {

        ((AddTipsActivity) activity).showProgressBarDialog();

        // The token is built by RequestManager from the user token stored in PreferenceManager.
        String bearerToken =
                RequestManager.getBearerToken(PreferenceManager.getInstance().getUserToken());
        RBApp.getGlobal();
        Call<PostModel> call =
                Global.getApi().updatePost(bearerToken, id, title, content);
        // enqueue runs the request asynchronously. Each callback checks isAdded, so once the
        // fragment is detached nothing touches the host, including the progress dialog.
        call.enqueue(new Callback<PostModel>() {
            @Override
            public void onResponse(Call<PostModel> call, Response<PostModel> response) {
                if (isAdded()) {
                    // Success needs both a 2xx status and a parsed body; a 2xx response with no
                    // body goes to the server-error dialog.
                    if (response.isSuccessful() && response.body() != null) {

                        PostModel postTip = response.body();
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                        // Deletes the tip data held by PreferenceManager before the activity
                        // finishes.
                        PreferenceManager.getInstance().deleteSaveTipData();
                        ((AddTipsActivity) activity).hideProgressBarDialog();
                        finishUpdateTip(postTip);
                    }
                    else {
                        ((AddTipsActivity) activity).hideProgressBarDialog();
                        ((AddTipsActivity) activity).showErrorServerDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostModel> call, Throwable t) {
                // A call that got no response shows the no-internet dialog. typeError is left
                // unchanged, so the form stays editable for another attempt.
                if (isAdded()) {
                    ((AddTipsActivity) activity).hideProgressBarDialog();
                    ((AddTipsActivity) activity).showErrorNoInternetDialog();
                }
            }
        });

    }

    /**
     * Returns the server's stored title and content, not the local field text, under the TITLE and
     * CONTENT keys, then closes the host.
     */
    private void finishUpdateTip(PostModel postModel) {

        Intent intent = new Intent();
        intent.putExtra(TITLE, postModel.getTitle());
        intent.putExtra(CONTENT, postModel.getContent());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
