/*
 * Runs the first of three steps for composing a tip inside AddTipsActivity: a title field, a body
 * text field, a picture, and a "next" toolbar action that passes the collected data on to step 2.
 * Each edit, image pick or image removal goes through validateAll, which recomputes
 * allowNextAction and recolours the next action. The click handler on that action either shows a
 * hint and an error or builds a TipData and asks the activity for step 2. A draft is kept through
 * PreferenceManager: onStop writes the fields and the bitmap as a file, and onViewCreated restores
 * them. The layout is inflated once and reused, so the wiring in onViewCreated runs only after a
 * fresh inflation.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.fragments.authorization.ChooserImageFragment;
import ru.syvevo.rbforecasts.models.data.addtip.SaveTipData;
import ru.syvevo.rbforecasts.models.data.addtip.Step1;
import ru.syvevo.rbforecasts.models.data.sent.addtip.TipData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * UI-фрагмент. Добавление прогноза. Шаг 1
 * */

public class AddTipStep1Fragment extends Fragment implements OnBackPressedListener, RBFragmentStylize{

    private Context context;
    /**
     * Read from the "is_back_pressed" argument. When true, both screen states show a close icon as
     * the home button, and onStop hides it again.
     */
    private boolean isBackPressed;              // клик аппБар-иконку домой(стрелк назад)
    /**
     * Recomputed by validateAll. The next action's click handler refuses to advance while it is
     * false.
     */
    private boolean allowNextAction = false;    // разрешение эвента1
    private ConstraintLayout clFafs1;
    private CardView cvFafs1;
    private TextInputLayout tilTitleFafs1;      // editText Layout заголовка прогноза
    private TextInputEditText tietTitleFafs1;   // editText заголовка прогноза
    private TextView tvTitleCounterFafs1;       // счетчик символов заголовка прогноза
    private TextInputLayout tilTextFafs1;
    private TextInputEditText tietTextFafs1;    // editText текста прогноза
    private TextView tvTextCounterFafs1;        // счетчик символов текста прогноза
    private TextView tvDescFafs1;
    private CardView cvImageFafs1;
    private ImageView ivImageFafs1;             // картинка прогноза
    private ImageView ivStubFafs1;              // картинка-заглушка
    private ImageView ivCloseImgFafs1;
    /**
     * Custom view for the menu's next item. Whichever of onViewCreated or onCreateOptionsMenu runs
     * first inflates it, and it is then reused, so the colour set by validateAll survives menu
     * recreation.
     */
    private View actionNext;                    // кнопка шага 2
    private Integer countEventFA;
    /**
     * Root view kept across onCreateView calls. The error screen's retry button sets it to null so
     * that the next onCreateView inflates afresh.
     */
    private View view;
    private ConstraintLayout clErrorScreen;
    /**
     * Set true on creation and on every fresh inflation. The first successful next click logs the
     * close event and clears it, so that event is sent at most once per inflation.
     */
    private boolean isUpdate;
    /**
     * True only when onCreateView has just inflated a new layout. onViewCreated skips all wiring
     * otherwise, so listeners are not added a second time to the reused view.
     */
    private boolean isViewCreated;
    /**
     * Screen state applied in onStart. It starts at NONE_ERROR, and the retry button resets it to
     * NONE_ERROR.
     */
    private int typeError = Global.NONE_ERROR;
    /**
     * Body text with every newline removed, refreshed on each body change. Its length is what the
     * counter shows and what validation compares, so line breaks do not count: "ab\ncd" counts as
     * 4.
     */
    private String textWithoutNewLine;

    /**
     * Set only when the attached context is an AddTipsActivity. All the casts below rely on that.
     */
    private AppCompatActivity activity;

    /**
     * Override methods
     * */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to the application context when none is passed, so that later colour and
        // service lookups still have a context.
        if(context != null){
            this.context = context;
        }else{
            this.context = RBApp.getRBAppContext();
        }

        if(context instanceof AddTipsActivity){
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps these fields, including the inflated view, across
        // configuration changes. setHasOptionsMenu makes onCreateOptionsMenu run and install the
        // next action.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Arguments are optional. Without them, isBackPressed stays false.
        if(getArguments() != null && !getArguments().isEmpty()){
            Bundle arguments = getArguments();
            RBApp.getGlobal();
            isBackPressed = arguments.getBoolean("is_back_pressed");
        }

        isUpdate = true;
        // Starts empty so that validateAll and the click handler can read its length before any
        // body text watcher has fired.
        textWithoutNewLine = "";
        // Runs once per fragment instance, and a retained instance is not recreated on rotation,
        // so the open event is not repeated then.
        eventOpenScreenLogAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained fragment returns the same view and flags that no setup is needed; only a
        // missing view causes inflation.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_add_tip_step1, container, false);
            isUpdate = true;
            isViewCreated = true;
        }else{
            isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reused view still has its listeners and data, so repeating the setup would stack
        // duplicate watchers.
        if(!isViewCreated)
            return;

        ((AddTipsActivity) activity).showProgressBarScreen();

        clFafs1 = view.findViewById(R.id.clFafs1);
        tilTitleFafs1 = view.findViewById(R.id.tilTitleFafs1);
        tietTitleFafs1 = view.findViewById(R.id.tietTitleFafs1);
        tvTitleCounterFafs1 = view.findViewById(R.id.tvTitleCounterFafs1);

        tilTextFafs1 = view.findViewById(R.id.tilTextFafs1);
        tietTextFafs1 = view.findViewById(R.id.tietTextFafs1);
        tvTextCounterFafs1 = view.findViewById(R.id.tvTextCounterFafs1);
        tvDescFafs1 = view.findViewById(R.id.tvDescFafs1);

        cvImageFafs1 = view.findViewById(R.id.cvImageFafs1);
        ivImageFafs1 = view.findViewById(R.id.ivImageFafs1);
        ivStubFafs1 = view.findViewById(R.id.ivStubFafs1);
        ivCloseImgFafs1 = view.findViewById(R.id.ivCloseImgFafs1);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);


        // отображение счетчика символов, подсчет и др.
        InputFilter[] maxStringLength = new InputFilter[1];
        // The title is hard-limited to add_tip_step1_max_title characters, and the counter below
        // uses the same resource as its denominator. With a limit of 100, typing 12 characters
        // shows "12 / 100".
        maxStringLength[0] = new InputFilter.LengthFilter(getResources().getInteger(R.integer.add_tip_step1_max_title));  // максимальное число символов заголовка
        tietTitleFafs1.setFilters(maxStringLength);
        tietTitleFafs1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTitleCounterFafs1.setText(String.valueOf(s.length())
                        .concat(" / ")
                        .concat(String.valueOf(getResources().getInteger(R.integer.add_tip_step1_max_title)))); // максимальное число символов заголовка
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Validation reruns after every title change, so an emptied title greys out the
                // next action at once.
                validateAll();
            }
        });

        // The title counter is blue while the title has focus and grey otherwise.
        tietTitleFafs1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvTitleCounterFafs1.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
                }else {
                    tvTitleCounterFafs1.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                }
            }
        });

        tietTextFafs1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated here, before afterTextChanged, because afterTextChanged and validateAll
                // read its length.
                textWithoutNewLine = s.toString().replaceAll("\n", "");
                // The body counter uses add_tip_step1_max_text as its denominator. validateAll
                // treats that same value as the minimum length needed to advance, and the body
                // field gets no length filter.
                tvTextCounterFafs1.setText(String.valueOf(textWithoutNewLine.length())
                        .concat(" / ")
                        .concat(String.valueOf(getResources().getInteger(R.integer.add_tip_step1_max_text)))); // максимальное число символов текста
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes all character styling from the body, so formatted pasted text is kept as
                // plain characters.
                CharacterStyle[] spans = editable.getSpans(0, editable.length(),
                        CharacterStyle.class);
                for (int i = 0; i < spans.length; i++) {
                    editable.removeSpan(spans[i]);
                }

                // The description is shown only while the body, ignoring newlines, is empty;
                // otherwise the counter is shown. A body of only line breaks counts as empty.
                if(textWithoutNewLine.length()>0){
                    tvDescFafs1.setVisibility(View.GONE);
                    tvTextCounterFafs1.setVisibility(View.VISIBLE);
                }else{
                    tvDescFafs1.setVisibility(View.VISIBLE);
                    tvTextCounterFafs1.setVisibility(View.GONE);
                }
                validateAll();
            }
        });

        // The body counter follows the same focus colouring as the title counter.
        tietTextFafs1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvTextCounterFafs1.setTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
                }else {
                    tvTextCounterFafs1.setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
                }
            }
        });

        // создание фрагмента, выбора картинки
        ivImageFafs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen picture comes back through onActivityResult, not through a return
                // value.
                createChooserImageFragment();
            }
        });

        // очистка и закрытие картинки
        ivCloseImgFafs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the image makes getDrawable return null. That fails validation, and
                // saveSaveTipData then stores no image path.
                ivImageFafs1.setImageBitmap(null);
                ivImageFafs1.setImageDrawable(null);
                ivImageFafs1.destroyDrawingCache();
                ivStubFafs1.setVisibility(View.VISIBLE);
                ivCloseImgFafs1.setVisibility(View.INVISIBLE);

                validateAll();
            }
        });

        // The next view may already exist if onCreateOptionsMenu ran before this point.
        if(actionNext == null){
            actionNext = inflateActionNext();
        }

        // The draft is restored before validating, so the next action's colour matches the
        // restored fields.
        loadSaveTipData();
        validateAll();

        // Shows the activity's add-tip hint when the preference asks for it, and writes the
        // preference with 1 before showing it.
        if(PreferenceManager.getInstance().getShowTipsHint()){
            PreferenceManager.getInstance().setShowTipHint(1);
            ((AddTipsActivity) activity).showAddTipHint(context);
        }

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Applied on each start because the toolbar, status bar and drawer belong to the activity
        // and are shared with the other steps.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The draft is saved on every stop, including when moving to step 2 or leaving the
        // activity, so returning restores it.
        saveSaveTipData();
        // Removes the close icon that the normal or error state set up in back-press mode.
        if(isBackPressed) ((AddTipsActivity) activity).setDisplayShowHome(false);

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view analytics event is currently an empty hook.
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity parentActivity = activity;
        // Only successful results carrying the chooser's request code are handled. The bitmap is
        // read from the "choose_bitmap" extra, then validation reruns because the image is one of
        // the three requirements.
        if (resultCode == Activity.RESULT_OK && requestCode == ChooserImageFragment.REQUEST_CODE_CHOOSER) {
            Bitmap bitmap = (Bitmap) (data.getExtras().get("choose_bitmap"));

            // Добавление фото
            ivImageFafs1.setImageBitmap(bitmap);
            ivStubFafs1.setVisibility(View.INVISIBLE);
            ivCloseImgFafs1.setVisibility(View.VISIBLE);

            validateAll();
        }
    }

    /**
     * Logs "open_add_tip_step1", adding the user id only when the global current user model
     * exists.
     */
    public void eventOpenScreenLogAnalytics(){
        String screen = "add_tip_step1";
        Bundle bundle = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if(currentUserInfoModel != null)
            bundle.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent("open_".concat(screen), bundle);
    }

    /**
     * Logs "close_add_tip_step1" with the same optional user id. It is called from the next click,
     * gated by isUpdate.
     */
    public void eventCloseScreenLogAnalytics(){
        String screen = "add_tip_step1";
        Bundle bundle = new Bundle();
        CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if(currentUserInfoModel != null)
            bundle.putString("user_id", String.valueOf(currentUserInfoModel.getId()));
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent("close_".concat(screen), bundle);
    }

    @Override
    public void eventViewScreenLogAnalytics() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity instead of returning to a previous step. The draft still
        // survives through onStop.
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

        // The menu item comes from the activity's menu, and this fragment attaches its own view to
        // it.
        MenuItem itemNext = menu.findItem(R.id.action_next);

        if(actionNext == null){
            actionNext = inflateActionNext();
        }
        itemNext.setActionView(actionNext);

        // The listener is set again each time the menu is created, replacing the earlier one on
        // the same shared view.
        actionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When advancing is blocked, the hint snackbar always appears. The body error is
                // set only when the newline-free body is shorter than 500 characters, so a missing
                // title or image produces only the hint.
                if(!allowNextAction){
                    showHint();
                    if(textWithoutNewLine.length()<500){
                        tilTextFafs1.setError("\u0422\u0435\u043a\u0441\u0442 \u043f\u0440\u043e\u0433\u043d\u043e\u0437\u0430 \u0434\u043e\u043b\u0436\u0435\u043d \u0431\u044b\u0442\u044c \u043d\u0435 \u043c\u0435\u043d\u0435\u0435 \u0447\u0435\u043c 500 \u0441\u043c\u0438\u0432\u043e\u043b\u043e\u0432");
                        tilTextFafs1.setErrorEnabled(true);
                    }
                    return;
                }

                // The close event is logged once per inflation, not on every trip to step 2.
                if(isUpdate){
                    eventCloseScreenLogAnalytics();
                    isUpdate = false;
                }

                // The body error is cleared before leaving, so the field is clean when the user
                // comes back.
                tilTextFafs1.setError("");
                tilTextFafs1.setErrorEnabled(false);

                RBUtil.hideKeyboardFrom(v);

                // A fresh TipData is built on each click from the current field contents and image
                // drawable.
                TipData tipData = new TipData();
                collectDataFromUI(tipData);
                ((AddTipsActivity) activity).createAddTipStep2Fragment(tipData);
            }
        });

        // Makes the item visible once its view and click handler are in place.
        itemNext.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Public/Private methods
     * */
    // валидация данных шага 1. Если валидация пройдена - разрешен переход в step2.
    private void validateAll(){
        // All three conditions must hold: a non-empty title, a newline-free body of at least
        // add_tip_step1_max_text characters, and an image drawable. With a value of 500, a title
        // "A", 499 body characters and an image are blocked; one more character allows advancing.
        if(tietTitleFafs1.getText().length()>0
                && textWithoutNewLine.length()>=getResources().getInteger(R.integer.add_tip_step1_max_text)
                && ivImageFafs1.getDrawable() != null){
            allowNextAction = true;
        } else {
            allowNextAction = false;
        }

        // The body error is cleared as soon as the length threshold is reached, whatever the other
        // conditions. Errors are only ever set by the click handler.
        if(textWithoutNewLine.length()>=getResources().getInteger(R.integer.add_tip_step1_max_text)){
            tilTextFafs1.setError("");
            tilTextFafs1.setErrorEnabled(false);
        }

        // Recolours the next action to match the result. The click handler checks allowNextAction
        // separately.
        enableActionNext(allowNextAction);
    }


    private View inflateActionNext(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the menu item becomes its host through setActionView.
        return inflater.inflate(R.layout.action_layout_next, null);
    }

    // изменение визуального вида элемента меню ActionBar
    private void enableActionNext(boolean activate){
        // индекс 2 - правая иконка TextView
        if(activate){
            ((TextView) actionNext).setTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
            ((TextView) actionNext).getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(context, R.color.colorRBBlue), PorterDuff.Mode.SRC_IN);
        } else {
            ((TextView) actionNext).setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
            ((TextView) actionNext).getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_IN);
        }
    }

    // сбор данных (о прогнозе) с UI. Данные упаковываются в объект TipData
    private void collectDataFromUI(TipData tipData){
        // Title and body are copied as plain strings, with the body keeping its newlines. The
        // thumbnail is the image view's current drawable.
        tipData.setTitle(tietTitleFafs1.getText().toString());
        tipData.setContent(tietTextFafs1.getText().toString());
        tipData.setThumbnailDrawable(ivImageFafs1.getDrawable());
    }

    /** Методы интерфейса RBFragmentStylize */
    /** Выбор состояния экрана: нормальное или 'Error' */
    @Override
    public void selectState(int typeError) {
        // NONE_ERROR selects the normal layout; any other value shows the error screen with a
        // message chosen by type.
        if(typeError==Global.NONE_ERROR){
            adjustNormalState();
        }else {
            adjustErrorState(typeError);
        }
    }

    /** Нормальное состояние. Включает в себя status-, navigate-bar, actionBar и тд */
    @Override
    public void adjustNormalState() {
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((AddTipsActivity) activity).setDrawerLock(true);
        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_step1_of_3));
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);
        // Back-press mode replaces the home icon with a close icon tinted dark for the white
        // toolbar.
        if(isBackPressed){
            Drawable drawableClose = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true,drawableClose);
        }
        // The error overlay is hidden so the form is visible.
        if(clErrorScreen.getVisibility()!=View.GONE) clErrorScreen.setVisibility(View.GONE);

        // The toolbar colours are set here because the activity's toolbar is shared and another
        // screen may have changed them.
        Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context,R.color.colorRBBlack));
    }

    /** Состояние 'Error' экрана. Включает в себя status-, navigate-bar, actionBar и тд */
    @Override
    public void adjustErrorState(final int typeError){
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((AddTipsActivity) activity).setDrawerLock(true);
        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        ((AddTipsActivity) activity).setTitle(getString(R.string.text_step1_of_3));
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);
        // The error state uses the same close-icon rule as the normal state, so the user can still
        // leave.
        if(isBackPressed){
            Drawable drawableClose = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true,drawableClose);
        }
        // The error overlay covers the form. The toolbar stays usable above it.
        clErrorScreen.setVisibility(View.VISIBLE);

        Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context,R.color.colorRBBlack));

        // Only NO_INTERNET_ERROR and SERVER_ERROR set a message; any other type leaves the text
        // the layout already has.
        TextView tvTextError = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        // 1 - нет интернета
        if(typeError==Global.NO_INTERNET_ERROR)
            tvTextError.setText(getString(R.string.text_no_internet));

        // 2 - ошибка сервера
        if(typeError==Global.SERVER_ERROR){
            tvTextError.setText(getString(R.string.text_error_server));
        }

        // Retry asks the activity to refresh this fragment. Clearing the stored view makes the
        // next onCreateView inflate and wire a new layout, and resetting the type makes onStart
        // show the normal state.
        Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
        bUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // обновить фрагмент
                ((AddTipsActivity)activity).updateCurrentFragment();

                // установить флаг обновления
                isUpdate = true;
                // установить null
                AddTipStep1Fragment.this.view = null;
                // обновить my typeError
                setTypeError(Global.NONE_ERROR);
            }
        });
    }

    @Override
    public int getTypeError() {
        // Read by onStart to choose the screen state.
        return typeError;
    }

    @Override
    public void setTypeError(int typeError) {
        // Set by the retry button, and possibly by the activity, before the next onStart applies
        // it.
        this.typeError = typeError;
    }

    private void createChooserImageFragment(){
        ChooserImageFragment chooserImageFragment = new ChooserImageFragment();
        // The chooser is shown through this fragment's child fragment manager, which ties it to
        // this fragment.
        chooserImageFragment.show(getChildFragmentManager(), "chooser image dialog");
    }

    private void showHint(){
        String text1 = getString(R.string.text_hint_title_tip);
        String text2 = getString(R.string.text_hint_add_tip_step1);

        // The hint is the title text followed by the body text. Each part is styled separately by
        // character range.
        String textWithSpans = text1 + text2;
        SpannableString spannable = new SpannableString(textWithSpans);
        // The first three spans cover only the title part: normal sans-serif, 10% larger, in
        // white.
        spannable.setSpan(
                new TypefaceSpan("sans-serif"),
                0, text1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new RelativeSizeSpan(1.1f),
                0, text1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRBWhite)),
                0, text1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The body spans start one character after the title part. If text1 has 10 characters, the
        // title spans cover 0 to 10, the body spans cover 11 to the end, and character 10 has no
        // span.
        spannable.setSpan(
                new TypefaceSpan("sans-serif-medium"),
                text1.length()+1, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorRBGray3)),
                text1.length()+1, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Created as indefinite, but setDuration(5000) then makes it auto-dismiss after 5 seconds
        // unless OK is pressed earlier.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setDuration(5000);
        snackbar.setActionTextColor(ContextCompat.getColor(context,R.color.colorRBBlue));
        View snackBarView = snackbar.getView();
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setEms(3);
        textView.setIncludeFontPadding(false);
        // The message may wrap over several lines, because the combined hint is longer than the
        // default single line.
        textView.setSingleLine(false);
        textView.setText(spannable);
        // OK only dismisses the snackbar and changes no form state.
        snackbar.setAction("ОК", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    private void loadSaveTipData(){
        // Null when no draft has been stored yet, in which case the form stays empty.
        SaveTipData saveTipData = PreferenceManager.getInstance().getSaveTipData();
        if(saveTipData != null){
            Step1 step1 = saveTipData.getStep1();

            // Setting the text fires the watchers, which recompute the counters, the description
            // visibility and validation. The saved counter strings are then written over the
            // computed ones.
            tietTitleFafs1.setText(step1.getTietTitle());
            tvTitleCounterFafs1.setText(step1.getTvTitleCounter());

            tietTextFafs1.setText(step1.getTietText());
            tvTextCounterFafs1.setText(step1.getTvTextCounter());

            // A null path means the draft had no image. Otherwise the bitmap is decoded from the
            // file that saveSaveTipData wrote.
            String pathImage = step1.getIvImage();
            if(pathImage != null){
                File file = new File(pathImage);
                Bitmap bitmap = RBUtil.fileToBitmap(file);
                ivImageFafs1.setImageBitmap(bitmap);
                ivStubFafs1.setVisibility(View.INVISIBLE);
                ivCloseImgFafs1.setVisibility(View.VISIBLE);
            }
        }
    }

    private void saveSaveTipData(){
        SaveTipData saveTipData = PreferenceManager.getInstance().getSaveTipData();

        // A new Step1 replaces the stored one, while the other steps of an existing SaveTipData
        // object are kept.
        Step1 step1 = new Step1();

        String tietTitle = tietTitleFafs1.getText().toString();
        step1.setTietTitle(tietTitle);
        String tvTitleCounter = tvTitleCounterFafs1.getText().toString();
        step1.setTvTitleCounter(tvTitleCounter);

        String tietText = tietTextFafs1.getText().toString();
        step1.setTietText(tietText);
        String tvTextCounter = tvTextCounterFafs1.getText().toString();
        step1.setTvTextCounter(tvTextCounter);

        Drawable drawable = ivImageFafs1.getDrawable();
        // When no image is set the cast yields null, the path stays unset, and loadSaveTipData
        // later shows the stub.
        BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
        if(bitmapDrawable != null){
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if(bitmap != null){
                // The bitmap is written to a file named "save_tip_image" in the app's files
                // directory, and only its path goes into the preferences.
                File file = RBUtil.bitmapToFile(bitmap,
                        "save_tip_image",
                        context.getFilesDir().getPath());
                String sFile = file.getPath();
                step1.setIvImage(sFile);
            }
        }

        // The first save creates the container object that holds the steps.
        if(saveTipData == null){
            saveTipData = new SaveTipData();
        }
        saveTipData.setStep1(step1);
        PreferenceManager.getInstance().setSaveTipData(saveTipData);
    }


}
