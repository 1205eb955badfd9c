/*
 * Collects a free-text feedback message from the user and posts it to the server together with a
 * signature and device details. A text watcher strips line breaks from the input and uses the
 * length of what is left to enable the send menu action and tint its icon. Sending shows a
 * progress screen and enqueues a Retrofit call. Its callbacks either show a success message and
 * leave the fragment, or store an error code and redraw the screen in its error state. The
 * instance is retained, and the stored error code is applied again in every onStart, so an error
 * screen survives recreation until the retry button clears it.
 */
package ru.syvevo.rbforecasts.fragments.addfeedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class AddFeedbackFrament extends Fragment implements RBFragmentStylize, OnBackPressedListener {

    /**
     * Cached root view that onCreateView returns on later calls; it is set to null on a
     * configuration change and by the retry button, which forces a fresh inflate.
     */
    private View view;
    private Context context;
    private AppCompatActivity activity;
    private ConstraintLayout clErrorScreen;
    private String titleToolbar;
    /**
     * Current input with every "\n" removed, refreshed on each edit; its length alone decides
     * whether sending is allowed.
     */
    private String textWithoutNewLine;
    private TextInputEditText tietFeedbackFaf;
    private MenuItem itemSend;
    /**
     * Read from the arguments; when true, both screen states put a black close icon in the
     * toolbar's home slot.
     */
    private boolean isBackPressed;
    /**
     * Screen state that onStart applies; the network callbacks set it and the retry button resets
     * it.
     */
    private int typeError = Global.NONE_ERROR;
    /**
     * True only right after onCreateView inflated a new view, so onViewCreated wires the text
     * watcher once per inflated view rather than once per attach.
     */
    private boolean isViewCreated;
    /**
     * Written by afterTextChanged and read by the send action; it starts false, so sending an
     * empty form shows the warning.
     */
    private Boolean allowSend = false;
    /**
     * Request code that onActivityResult compares against before showing its success snackbar.
     */
    private final int RESULT_FEEDBACK_SEND = 13829;

    public AddFeedbackFrament() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the application context when a null context is passed.
        if (context != null)
            this.context = context; else
            this.context = RBApp.getRBAppContext();
        // The activity is stored only for a MainActivity host, and every later cast of activity
        // assumes that host.
        if (context instanceof MainActivity)
            this.activity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the draft text and typeError across configuration changes.
        // The inflated view is reused by onCreateView only while the same activity is shown.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Both values are read only when the bundle has entries; otherwise titleToolbar stays null
        // and isBackPressed stays false.
        if (!getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
            titleToolbar = getArguments().getString("title_tip");
        }
        textWithoutNewLine = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*If the fragment has not been created previously*/
        if (view == null) {
            // The layout is inflated once per activity, and later calls return the same view.
            // isViewCreated tells onViewCreated whether this is a fresh view that still needs
            // wiring.
            view = inflater.inflate(R.layout.fragment_add_feedback, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view was already wired, and adding the watcher again would attach a second
        // listener to the same field.
        if (!isViewCreated) return;
        ((MainActivity) activity).showProgressBarScreen();
        tietFeedbackFaf = view.findViewById(R.id.tietFeedbackFaf);
        tietFeedbackFaf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, "ab\ncd\n" becomes "abcd" with length 4, so pressing Enter alone
                // never counts toward the minimum.
                textWithoutNewLine = charSequence.toString().replaceAll("\n", "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text must be longer than five characters: "hello" (5) keeps the gray icon,
                // while "hello!" (6) turns it blue and allows sending. itemSend has to be set by
                // onPrepareOptionsMenu before the first edit.
                if (textWithoutNewLine.length() > 5) {
                    RBUtil.getColorizeForDrawable(context, itemSend.getIcon(), R.color.colorRBBlue);
                    allowSend = true;
                } else {
                    RBUtil.getColorizeForDrawable(context, itemSend.getIcon(), R.color.colorRBGray1);
                    allowSend = false;
                }
            }
        });

        clErrorScreen = view.findViewById(R.id.clErrorScreen);
        RBUtil.showKeyboard(context, tietFeedbackFaf);
        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because typeError is kept on the retained instance, a fragment that stopped while in an
        // error state shows the error screen again when it restarts.
        selectState(getTypeError());
    }

    @Override
    public void onResume() {
        super.onResume();
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard whether or not the view is being kept.
        RBUtil.hideKeyboardFrom(view);
        // Without a configuration change the view stays cached, so coming back to the same
        // activity reuses it and onViewCreated skips its wiring.
        if (getActivity() != null && getActivity().isChangingConfigurations())
            view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Shared exit path, also used after a successful send and from onActivityResult.
        RBUtil.hideKeyboardFrom(getView());
        getFragmentManager().popBackStack();
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The send item is looked up again each time the menu is prepared, so the menu must
        // contain action_send.
        itemSend = menu.findItem(R.id.action_send);
        itemSend.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_send) {
            RBUtil.hideKeyboardFrom(getView());
            // When the text is too short, the send action shows a toast instead of making a
            // request.
            if (allowSend) {
                sendFeedback();
            } else {
                showWarning();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectState(int typeState) {
        // A state of 0 selects the normal layout; any other value is passed to adjustErrorState as
        // the error code.
        if (typeState == 0) {
            adjustNormalState();
        } else {
            adjustErrorState(typeState);
        }
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).enableElevationAppBar();
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        if (isBackPressed) {
            Drawable drawableCloseBlack = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, drawableCloseBlack);
        }
        // Hides the error overlay that an earlier failed request may have left visible.
        if (clErrorScreen.getVisibility() != View.GONE)
            clErrorScreen.setVisibility(View.GONE);
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // Tints the current navigation icon black so it matches the white toolbar.
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);
    }

    /**
     * Sets the same toolbar styling as adjustNormalState, except that it does not enable app bar
     * elevation, and it then shows the error overlay on top.
     */
    @Override
    public void adjustErrorState(int typeError) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle(titleToolbar);
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        if (isBackPressed) {
            Drawable drawableCloseBlack = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, drawableCloseBlack);
        }
        clErrorScreen.setVisibility(View.VISIBLE);
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only these two codes change the message; any other code leaves the overlay text as it
        // was.
        if (typeError == Global.NO_INTERNET_ERROR) tvTextErrorCes.setText(getString(R.string.text_no_internet));
        if (typeError == Global.SERVER_ERROR) tvTextErrorCes.setText(getString(R.string.text_error_server));

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to refresh the current fragment, drops the cached view so the
        // next onCreateView inflates anew, and resets the error so the next onStart draws the
        // normal state.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                AddFeedbackFrament.this.view = null;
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

    private void sendFeedback() {
        ((MainActivity) activity).showProgressBarScreen();

        /*получаем id и token и отправляем фитбек*/
        String tokenUHeader = RequestManager
                .getBearerToken(PreferenceManager.getInstance().getUserToken());
        String sendEmail = getString(R.string.text_app_name);
        String details = "VERSION_NAME : 4.1\nVERSION_CODE : 31";
        // The signature carries the current user's id and email and is appended directly after the
        // typed text to form textForSend.
        String textSign = getString(R.string.text_sign,
                RBApp.getGlobal().getCurrentUserInfoModel().getId().toString(),
                RBApp.getGlobal().getCurrentUserInfoModel().getEmail());
        final String textFeedbackSend = getString(R.string.text_sent_support_success);
        // The result looks like "VERSION.SDK.NUMBER : 28\nBRAND : …\nMODEL : …\nHARDWARE : …", one
        // key per line.
        String detailsDevice = "VERSION.SDK.NUMBER : " + Build.VERSION.SDK_INT
                + "\nBRAND : " + Build.BRAND
                + "\nMODEL : " + Build.MODEL
                + "\nHARDWARE : " + Build.HARDWARE;
        String textForSend = tietFeedbackFaf.getText().toString() + textSign;
        Call<Object> call =
                Global.getApi().sendFeedback(
                        tokenUHeader, sendEmail, details, textForSend, detailsDevice);
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, where they can change views.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // If the fragment was detached before the reply arrived, the callback leaves the
                // UI untouched.
                if (AddFeedbackFrament.this.isAdded()) {
                    ((MainActivity) activity).hideProgressBarScreen();
                    // Success requires both a 2xx status and a non-null body; a 2xx reply with no
                    // body takes the server-error branch.
                    if (response.isSuccessful() && response.body() != null) {
                        Snackbar.make(view, textFeedbackSend, Snackbar.LENGTH_LONG).show();
                        // The fragment is popped first, and its state is then reset to normal so a
                        // later restart does not show an error.
                        onBackPressed();
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                        RBUtil.hideKeyboardFrom(getView());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (AddFeedbackFrament.this.isAdded()) {
                    ((MainActivity) activity).hideProgressBarScreen();
                    // Every failure reported by onFailure, whatever its cause, is shown as the
                    // no-internet message.
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                    RBUtil.hideKeyboardFrom(getView());
                }
            }
        });
    }

    private void showWarning() {
        String text = getString(R.string.text_min_count_warning);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The snackbar appears only for RESULT_FEEDBACK_SEND and is attached to the cached view.
        final String textFeedbackSend = getString(R.string.text_sent_feedback_success);
        /*Если вернулось сообщение о том, что фитбек отправлен*/
        if (requestCode == RESULT_FEEDBACK_SEND) {
            Snackbar.make(view, textFeedbackSend, Snackbar.LENGTH_SHORT).show();
        }
        /*В любом случаем покидаем фрагмент*/
        onBackPressed();
    }
}
