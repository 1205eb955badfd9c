/*
 * A form screen for writing a text review of a bookmaker and giving it seven star ratings, which
 * it then sends to the server as new feedback or as an update of an earlier one. Calling
 * setUserFeedback(Feedback) before the screen is shown picks update mode, and onPrepareOptionsMenu
 * later copies that feedback into the widgets. Each edit to the text or a rating runs validateAll,
 * which sets allowNextAction and tints the send icon. Tapping send either starts an asynchronous
 * Retrofit call or shows a hint. Every response sets typeError, and selectState switches between
 * the form and an error screen whose retry button forces a fresh inflation.
 */
package ru.syvevo.rbforecasts.fragments.addfeedback;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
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
import ru.syvevo.rbforecasts.models.data.sent.feedback.AddFeedbackData;
import ru.syvevo.rbforecasts.models.data.sent.feedback.UpdateFeedbackData;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.AdditionalRating;
import ru.syvevo.rbforecasts.models.requests.getfeedbacks.Feedback;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class FragmentAddBookmakerFeedback extends Fragment
        implements OnBackPressedListener, RBFragmentStylize {

    /**
     * Set in onAttach; it falls back to the application context when the attached context is null,
     * and is used for colours, tinting and toasts.
     */
    @SuppressWarnings("all")
    private Context context;
    /**
     * Assigned only when the attached context is a MainActivity; every ((MainActivity) activity)
     * cast below relies on that.
     */
    @SuppressWarnings("all")
    private AppCompatActivity activity;
    /**
     * Root view cached across onCreateView calls, because the instance is retained; the retry
     * button sets it to null so the layout is inflated again.
     */
    private View view;

    private ConstraintLayout clCommentFabf;
    private ConstraintLayout clErrorScreen;

    /**
     * Read from the "is_back_pressed" argument. When true, the toolbar gets a close icon, onStop
     * removes it, and onBackPressed only pops the back stack without calling the activity's own
     * back handling.
     */
    private boolean isBackPressed;
    /**
     * True only when onCreateView inflated a new view, so onViewCreated binds widgets and adds
     * listeners once per view tree rather than stacking duplicates on a reused one.
     */
    private boolean isViewCreated;
    /**
     * Prefill flag: set in onCreate and on each fresh inflation, and cleared once
     * onPrepareOptionsMenu has copied userFeedback into the widgets.
     */
    private boolean isUpdate;

    /**
     * The send action, looked up in onPrepareOptionsMenu; validateAll and adjustErrorState tint
     * its icon, so they depend on it having been found first.
     */
    private MenuItem menuItem;

    private TextInputLayout tilFeedTextFabf;
    private TextInputEditText tietFeedTextFabf;
    private TextView tvFeedDescFabf;

    private TextView tvTitleCounterFabf;

    RatingBar rbReliabilityDrb;
    RatingBar rbPrematchDrb;
    RatingBar rbLiveDrb;
    RatingBar rbCoefficientDrb;
    RatingBar rbConvenienceDrb;
    RatingBar rbSupportDrb;
    RatingBar rbBonusDrb;


    /**
     * Review text with line breaks removed, refreshed on every change, so newlines never count
     * toward the minimum length, while the on-screen counter shows the raw length.
     */
    private String textWithoutNewLine;

    /**
     * The seven ratings sent with either request; each rating bar listener writes its truncated
     * value into the matching setter.
     */
    private AdditionalRating additionalRating;
    /**
     * Feedback being edited, or null when adding new feedback; its id addresses the update
     * request.
     */
    private Feedback userFeedback;

    /**
     * Taken from the "bookmaker_id" argument and sent as the post id when adding; it stays null if
     * the arguments bundle is empty.
     */
    private Integer bookmakerID;

    /**
     * Kept in step with userFeedback by the public setter, and read when send is tapped to choose
     * update over add.
     */
    private boolean isUpdateFeedback;

    private final String STATUS_PENDING = "pending";

    private final String STATUS_PUBLISH = "publish";

    /**
     * Current screen state, either Global.NONE_ERROR or an error code; onStart re-applies it, so
     * an error screen is still shown after the fragment is stopped and started again.
     */
    private int typeError = Global.NONE_ERROR;

    /**
     * True only while validateAll finds the text long enough and all seven ratings above zero.
     */
    private Boolean allowNextAction = false;

    public FragmentAddBookmakerFeedback() {
    }

    /**
     * Passing null switches the screen to add mode. The values reach the widgets only at the next
     * menu preparation that has isUpdate set.
     */
    public void setUserFeedback(Feedback userFeedback) {
        this.userFeedback = userFeedback;
        this.isUpdateFeedback = userFeedback != null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null context is replaced by the application context, so later colour lookups still
        // have a context to use.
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
        // Retaining the instance keeps the fields, including the cached view, when the activity is
        // recreated, so typed text and ratings survive.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // The fragment must be created with an arguments Bundle, since isEmpty is called on
        // getArguments() directly.
        if (!getArguments().isEmpty()) {
            Bundle arguments = getArguments();
            isBackPressed = arguments.getBoolean("is_back_pressed");
            // Bundle.getInt returns 0 when the key is absent, so a bundle holding only
            // "is_back_pressed" gives bookmakerID 0.
            bookmakerID = getArguments().getInt("bookmaker_id");
        }
        // Makes the first menu preparation fill the fields from userFeedback.
        isUpdate = true;
        textWithoutNewLine = "";
        additionalRating = new AdditionalRating();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained fragment whose view is asked for again returns the same tree and marks
        // isViewCreated false, so the earlier setup is not repeated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_bookmaker_feedback, container, false);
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
        if (!isViewCreated) return;

        clCommentFabf = view.findViewById(R.id.clCommentFabf);
        tilFeedTextFabf = view.findViewById(R.id.tilFeedTextFabf);
        tietFeedTextFabf = view.findViewById(R.id.tietFeedTextFabf);
        tvFeedDescFabf = view.findViewById(R.id.tvFeedDescFabf);
        tvTitleCounterFabf = view.findViewById(R.id.tvTitleCounterFabf);

        tietFeedTextFabf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "ab\ncd" has length 5 for the counter but length 4 for validation.
                textWithoutNewLine = s.toString().replaceAll("\n", "");
                // Counter reads "current length / minimum", with the minimum taken from an integer
                // resource.
                tvTitleCounterFabf.setText(String.valueOf(s.length())
                        .concat(" / ")
                        .concat(String.valueOf(getResources()
                                .getInteger(R.integer.add_feedback_bookmaker_min_text))));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips every CharacterStyle span from the text after each change, which removes
                // any underlines or other character styling attached to it.
                CharacterStyle[] spellCheckSpans = editable.getSpans(0, editable.length(),
                        CharacterStyle.class);
                for (int i = 0; i < spellCheckSpans.length; i++) {
                    editable.removeSpan(spellCheckSpans[i]);
                }
                // The description hint stays visible while the text holds nothing but line breaks,
                // because the check uses the stripped text.
                if (textWithoutNewLine.length() > 0) {
                    tvFeedDescFabf.setVisibility(View.GONE);
                } else {
                    tvFeedDescFabf.setVisibility(View.VISIBLE);
                }
                validateAll();
            }
        });

        tietFeedTextFabf.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // The counter turns blue while the input has focus and gray when it loses it.
                if (isFocus) {
                    tvTitleCounterFabf.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
                } else {
                    tvTitleCounterFabf.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                }
            }
        });

        rbReliabilityDrb = view.findViewById(R.id.rbReliabilityDrb);
        rbPrematchDrb = view.findViewById(R.id.rbPrematchDrb);
        rbLiveDrb = view.findViewById(R.id.rbLiveDrb);
        rbCoefficientDrb = view.findViewById(R.id.rbCoefficientDrb);
        rbConvenienceDrb = view.findViewById(R.id.rbConvenienceDrb);
        rbSupportDrb = view.findViewById(R.id.rbSupportDrb);
        rbBonusDrb = view.findViewById(R.id.rbBonusDrb);

        RBUtil.colorizeRatingBarToRBTheme(context, rbReliabilityDrb);
        RBUtil.colorizeRatingBarToRBTheme(context, rbPrematchDrb);
        RBUtil.colorizeRatingBarToRBTheme(context, rbLiveDrb);
        RBUtil.colorizeRatingBarToRBTheme(context, rbCoefficientDrb);
        RBUtil.colorizeRatingBarToRBTheme(context, rbConvenienceDrb);
        RBUtil.colorizeRatingBarToRBTheme(context, rbSupportDrb);
        RBUtil.colorizeRatingBarToRBTheme(context, rbBonusDrb);

        // Each rating bar follows the same pattern: the float value is truncated to an int (3.5
        // becomes 3), stored in additionalRating, the keyboard is hidden, and validation reruns.
        // The listener also fires for setRating calls from setUserFeedback(), which is how stored
        // ratings reach additionalRating.
        rbReliabilityDrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                additionalRating.setReliability((int) v);
                RBUtil.hideKeyboardFrom(getView());
                validateAll();
            }
        });

        rbPrematchDrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                additionalRating.setLinePrematch((int) v);
                RBUtil.hideKeyboardFrom(getView());
                validateAll();
            }
        });

        rbLiveDrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                additionalRating.setLineLive((int) v);
                RBUtil.hideKeyboardFrom(getView());
                validateAll();
            }
        });

        rbCoefficientDrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                additionalRating.setCoefficient((int) v);
                RBUtil.hideKeyboardFrom(getView());
                validateAll();
            }
        });

        rbConvenienceDrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                additionalRating.setConvenience((int) v);
                RBUtil.hideKeyboardFrom(getView());
                validateAll();
            }
        });

        rbSupportDrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                additionalRating.setSupport((int) v);
                RBUtil.hideKeyboardFrom(getView());
                validateAll();
            }
        });

        rbBonusDrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                additionalRating.setBonuses((int) v);
                RBUtil.hideKeyboardFrom(getView());
                validateAll();
            }
        });

        clErrorScreen = view.findViewById(R.id.clErrorScreen);
    }

    /**
     * Enables sending only when the stripped text is at least the resource minimum and none of the
     * seven ratings is zero. The order of the rating checks does not matter: with a minimum of N,
     * N-1 characters or any unrated bar falls through to the gray branch.
     */
    private void validateAll() {
        if (textWithoutNewLine.length() >= getResources()
                .getInteger(R.integer.add_feedback_bookmaker_min_text)) {
            if (rbReliabilityDrb.getRating() > 0) {
                if (rbPrematchDrb.getRating() > 0) {
                    if (rbLiveDrb.getRating() > 0) {
                        if (rbConvenienceDrb.getRating() > 0) {
                            if (rbCoefficientDrb.getRating() > 0) {
                                if (rbSupportDrb.getRating() > 0) {
                                    if (rbBonusDrb.getRating() > 0) {
                                        allowNextAction = true;
                                        // Blue marks the send icon as ready; the return skips the
                                        // reset below.
                                        RBUtil.getColorizeForDrawable(context, menuItem.getIcon(), R.color.colorRBBlue);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any single condition fails.
        allowNextAction = false;
        RBUtil.getColorizeForDrawable(context, menuItem.getIcon(), R.color.colorRBGray1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The send item must be in the menu, because menuItem is used without a null check here
        // and in validateAll.
        menuItem = menu.findItem(R.id.action_send);
        menuItem.setVisible(true);
        // Runs once per freshly inflated view. It refills the fields from userFeedback, and
        // through the listeners this also copies the stored ratings into additionalRating.
        if (isUpdate) {
            setUserFeedback();
            isUpdate = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            RBUtil.hideKeyboardFrom(view);
            // An incomplete form shows the warning snackbar instead of making a request.
            if (allowNextAction) {
                // The mode is chosen by whether a feedback was supplied through the public setter.
                if (isUpdateFeedback) {
                    updateFeedBack();
                } else {
                    addBookmakerFeedback();
                }
            } else {
                showHint();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // Re-applies the stored state, so returning to the screen shows either the form or the
        // error screen.
        super.onStart();
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        RBUtil.hideKeyboardFrom(getView());
        // The close icon was installed only when isBackPressed is set; the full-screen progress
        // bar is hidden in every case.
        if (isBackPressed) ((MainActivity) activity).setDisplayShowHome(false);
        ((MainActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen-view analytics hook; the implementation below is empty.
        eventViewScreenLogAnalytics();
    }

    @Override
    public void eventViewScreenLogAnalytics() {
    }

    /**
     * Also called after a successful update and from the success dialog's OK button. The pop is
     * posted 100 ms later on the current thread's looper, after the keyboard is hidden and, when
     * isBackPressed is false, after the activity's own back handling has run.
     */
    @Override
    public void onBackPressed() {
        RBUtil.hideKeyboardFrom(getView());
        if (!isBackPressed) ((MainActivity) activity).superOnBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFragmentManager().popBackStack();
            }
        }, 100);
    }

    @Override
    public void selectState(int errorType) {
        // Any value other than Global.NONE_ERROR is treated as an error code.
        if (errorType == Global.NONE_ERROR) {
            adjustNormalState();
        } else adjustErrorState(errorType);
    }

    @Override
    public void adjustNormalState() {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle("Добавить отзыв");
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        ((MainActivity) activity).enableElevationAppBar();
        // Installs a close icon tinted black as the home-as-up button.
        if (isBackPressed) {
            Drawable drawableHomeAsUp = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_clear_white, R.color.colorRBBlack);
            ((MainActivity) activity).setDisplayShowHome(true, drawableHomeAsUp);
        }
        // The second test is already covered by the first, so the form is made visible whenever it
        // is not visible.
        if (clCommentFabf.getVisibility() != View.VISIBLE
                | clCommentFabf.getVisibility() == View.INVISIBLE) {
            clCommentFabf.setVisibility(View.VISIBLE);
        }
        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }
        // The toolbar is given a white background with a black title.
        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    /**
     * Shows the error screen in place of the form and grays the send icon. The message depends on
     * errorType, and the retry button is re-bound on each call.
     */
    @Override
    public void adjustErrorState(int errorType) {
        ((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark,
                R.color.colorRBGray6);
        ((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((MainActivity) activity).setDrawerLock(true);
        ((MainActivity) activity).showActionBar(true);
        ((MainActivity) activity).disableScrollToolbar();
        ((MainActivity) activity).setTitle("Добавить отзыв");
        ((MainActivity) activity).getToolbar().setSubtitle(null);
        if (isBackPressed) {
            Drawable drawableHomeAsUp = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_clear_white, R.color.colorRBBlack1);
            ((MainActivity) activity).setDisplayShowHome(true, drawableHomeAsUp);
        }
        clCommentFabf.setVisibility(View.GONE);
        clErrorScreen.setVisibility(View.VISIBLE);
        RBUtil.getColorizeForDrawable(context, menuItem.getIcon(), R.color.colorRBGray1);

        Toolbar toolbar = ((MainActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // Only these two codes set a message; any other code keeps the text already in the layout.
        if (errorType == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (errorType == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Retry asks the activity to refresh the current fragment, flags the fields for prefill,
        // drops the cached view so onCreateView inflates a new tree and onViewCreated binds it
        // again, and resets typeError so the next onStart shows the form.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).updateCurrentFragment();
                isUpdate = true;
                FragmentAddBookmakerFeedback.this.view = null;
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

    /**
     * Setting the text fires the TextWatcher, and setting each rating fires its listener, so
     * additionalRating and allowNextAction end up matching the stored feedback. Every rating on
     * the stored AdditionalRating must be non-null, since intValue is called on each.
     */
    private void setUserFeedback() {
        if (userFeedback != null) {
            tietFeedTextFabf.setText(userFeedback.getContent());
            rbReliabilityDrb.setRating(userFeedback.getAdditionalRating().getReliability().intValue());
            rbPrematchDrb.setRating(userFeedback.getAdditionalRating().getLinePrematch().intValue());
            rbLiveDrb.setRating(userFeedback.getAdditionalRating().getLineLive().intValue());
            rbCoefficientDrb.setRating(userFeedback.getAdditionalRating().getCoefficient().intValue());
            rbConvenienceDrb.setRating(userFeedback.getAdditionalRating().getConvenience().intValue());
            rbSupportDrb.setRating(userFeedback.getAdditionalRating().getSupport().intValue());
            rbBonusDrb.setRating(userFeedback.getAdditionalRating().getBonuses().intValue());
        }
    }

    /**
     * The snackbar is created with empty text, and the warning is set afterwards on a multi-line
     * text view so the longer message can wrap.
     */
    private void showHint() {
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        TextView tvSnackbar = snackbar.getView().findViewById(R.id.snackbar_text);
        tvSnackbar.setEms(3);
        tvSnackbar.setIncludeFontPadding(false);
        tvSnackbar.setSingleLine(false);
        tvSnackbar.setText(getString(R.string.text_warning_add_feedback_bookmaker));
        snackbar.show();
    }

    /**
     * Shows a progress dialog, builds the request from the bookmaker id, the raw text (line breaks
     * kept) and the collected ratings, and sends it asynchronously with the stored user token as a
     * bearer token.
     */
    private void addBookmakerFeedback() {
        ((MainActivity) activity).showProgressBarDialog();
        String bearerToken = RequestManager
                .getBearerToken(PreferenceManager.getInstance().getUserToken());
        AddFeedbackData addFeedbackData = new AddFeedbackData();
        addFeedbackData.setPostID(bookmakerID);
        addFeedbackData.setContent(tietFeedTextFabf.getText().toString());
        addFeedbackData.setAdditionalRating(additionalRating);

        RBApp.getGlobal();
        Global.getApi().addFeedback(bearerToken, addFeedbackData)
                .enqueue(new Callback<Feedback>() {
            @Override
            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                // The callback can arrive after the fragment has been detached, so all UI work is
                // skipped when it is no longer added.
                if (isAdded()) {
                    // Success needs both a 2xx status and a parsed body; the dialog's OK button
                    // then leaves the screen.
                    if (response.isSuccessful() && response.body() != null) {
                        createSuccessAddFeedbackDialog().show();
                        setTypeError(Global.NONE_ERROR);
                        selectState(getTypeError());
                    } else {
                        // A non-2xx status or an empty body shows the server error screen.
                        setTypeError(Global.SERVER_ERROR);
                        selectState(getTypeError());
                    }
                    ((MainActivity) activity).hideProgressBarDialog();
                }

            }

            @Override
            public void onFailure(Call<Feedback> call, Throwable t) {
                // onFailure covers requests that never got a response, such as network errors, and
                // shows the no-internet screen.
                if (isAdded()) {
                    ((MainActivity) activity).hideProgressBarDialog();
                    setTypeError(Global.NO_INTERNET_ERROR);
                    selectState(getTypeError());
                }
            }
        });
    }

    /**
     * Same flow as adding, but addressed by the existing feedback's id; no bookmaker id is sent,
     * and userFeedback must be non-null here.
     */
    private void updateFeedBack() {
        ((MainActivity) activity).showProgressBarDialog();
        String bearerToken = RequestManager
                .getBearerToken(PreferenceManager.getInstance().getUserToken());
        UpdateFeedbackData updateFeedbackData = new UpdateFeedbackData();
        updateFeedbackData.setContent(tietFeedTextFabf.getText().toString());
        updateFeedbackData.setAdditionalRating(additionalRating);
        RBApp.getGlobal();
        Global.getApi().updateFeedback(bearerToken, userFeedback.getId(), updateFeedbackData)
                .enqueue(new Callback<Feedback>() {
                    @Override
                    public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                        if (isAdded()) {
                            if (response.isSuccessful() && response.body() != null) {
                                // The returned status chooses the toast: "pending" means it awaits
                                // moderation and "publish" means it is live. Any other status
                                // shows no toast but still leaves the screen.
                                if (response.body().getStatus().equals(STATUS_PENDING)) {
                                    Toast.makeText(context, "Ваш отзыв отправлен на проверку", Toast.LENGTH_SHORT).show();
                                } else if (response.body().getStatus().equals(STATUS_PUBLISH)) {
                                    Toast.makeText(context, "Ваш отзыв успешно обновлен!", Toast.LENGTH_SHORT).show();
                                }
                                // Leaving is delayed inside onBackPressed, so the state reset
                                // below still runs on this fragment first.
                                onBackPressed();
                                setTypeError(Global.NONE_ERROR);
                                selectState(getTypeError());
                            } else {
                                setTypeError(Global.SERVER_ERROR);
                                selectState(getTypeError());
                            }
                            ((MainActivity) activity).hideProgressBarDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<Feedback> call, Throwable t) {
                        if (isAdded()) {
                            ((MainActivity) activity).hideProgressBarDialog();
                            setTypeError(Global.NO_INTERNET_ERROR);
                            selectState(getTypeError());
                        }
                    }
                });
    }



    /**
     * A success dialog that cannot be cancelled by an outside touch; its only button leaves the
     * screen through onBackPressed and then dismisses the dialog. It is built from activity, so
     * the fragment must be attached to a MainActivity.
     */
    private AlertDialog createSuccessAddFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView= inflater.inflate(R.layout.dialog_add_feedback_success, null);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
