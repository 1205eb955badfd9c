/*
 * Runs the second step of a tip-creation flow, where the user builds bets, each with a type, a
 * bookmaker and one or more events. Every bet and event is an inflated row tracked by a
 * BetViewHolder or EventViewHolder, and the holder lists are kept in the same order as the child
 * views of llFafs2 and of each bet's llEventsBetAfs2. Event details and bookmaker choices come
 * back from other screens through onActivityResult, which updates the tapped row, recalculates the
 * express factor and calls validateAll to enable or grey out the Next action. The form is saved to
 * PreferenceManager in onStop and restored in onViewCreated. On Next, collectDataFromUI turns the
 * rows into Bet and Match objects for step 3.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.models.data.addtip.Event;
import ru.syvevo.rbforecasts.models.data.addtip.SaveTipData;
import ru.syvevo.rbforecasts.models.data.addtip.Step2;
import ru.syvevo.rbforecasts.models.data.sent.addtip.Bet;
import ru.syvevo.rbforecasts.models.data.sent.addtip.Match;
import ru.syvevo.rbforecasts.models.data.sent.addtip.TipData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * setRetainInstance(true) in onCreate keeps this instance, with its cached root view and holder
 * lists, across configuration changes, so the fields below can outlive a single view lifecycle.
 */
public class AddTipStep2Fragment extends Fragment implements OnBackPressedListener, RBFragmentStylize, Serializable {
    /**
     * Argument key under which onCreate reads the serialized TipData that collectDataFromUI later
     * fills with the built bets before step 3.
     */
    public static final String ADD_TIP_DATA_KEY = "add_tip_data_key";

    /**
     * Cached root layout. While it is non-null, onCreateView returns it unchanged and
     * onViewCreated skips rebuilding. The error screen's refresh button sets it to null to force a
     * fresh inflate.
     */
    private View view;
    /**
     * Custom action view for the Next menu item. It is inflated once and reused, and
     * enableActionNext tints its text and end drawable.
     */
    private View actionNext;

    private Context context;
    private AppCompatActivity activity;
    /**
     * Tip being assembled across the steps. It is filled by collectDataFromUI just before being
     * handed to step 3.
     */
    private TipData addTipData;


    private ScrollView swFafs2;
    private LinearLayout llFafs2;
    private FloatingActionButton fabAddTipsFafs2;
    private TextView tvInfoAddFafs2;

    /**
     * One holder per bet row, in the same order as llFafs2's children. Validation, saving and
     * lookups walk this list instead of the views, so every add or remove of a bet view must
     * update both the view and this list.
     */
    private List<BetViewHolder> betViewHolderList;

    /**
     * Last tapped bookmaker area. onActivityResult climbs up from it to find the bet row that
     * asked for a bookmaker.
     */
    private View clickBookmakerView;
    /**
     * Last tapped event area. onActivityResult uses its parent to find the event row that opened
     * the event editor.
     */
    private View clickEventView;

    /**
     * Error panel shown instead of the form by adjustErrorState and hidden by adjustNormalState.
     */
    private ConstraintLayout clErrorScreen;


    /**
     * Result of the latest validateAll run. The Next click advances only when this is true and
     * otherwise shows a hint.
     */
    private boolean allowNextAction = false;

    /**
     * Becomes true after any change to events or bet type, and nothing here sets it back to false.
     * While it is true, deleting a bet asks for confirmation first.
     */
    private Boolean isEdit = false;


    //Для определения состояния ошибки
    private int typeError = Global.NONE_ERROR;
    /**
     * Read from arguments. When true, the toolbar shows a tinted back arrow, and onStop hides the
     * home button again on the way out.
     */
    private boolean isBackPressed;
    /**
     * Makes the Next click log the close analytics event only once. It is set to true again by
     * onCreate, by a fresh inflate and by the error refresh button.
     */
    private boolean isUpdate;
    /**
     * True only when onCreateView inflated a new view on this pass. onViewCreated returns early
     * otherwise, so a retained view keeps its rows instead of being rebuilt.
     */
    private boolean isViewCreated;
    /**
     * True between onResume and onPause. createChooseOneBookmaker uses it to choose between commit
     * and commitAllowingStateLoss.
     */
    private boolean isVisible;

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
        // Retaining the instance is what lets the cached view and holder lists survive recreation
        // of the activity.
        setRetainInstance(true);
        setHasOptionsMenu(true);


        //Восстаняваливаем нужные вспомогательные переменные, тип и статус получаемых данных
        if (getArguments() != null && !getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
            addTipData = (TipData) getArguments().getSerializable(ADD_TIP_DATA_KEY);
            getArguments().clear();
        }

        if (betViewHolderList == null) {
            betViewHolderList = new ArrayList<>();
        }

        // A new instance counts as a fresh visit, so the close event may be logged again, and the
        // open event is sent right away.
        isUpdate = true;
        eventOpenScreenLogAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on the first pass or after view was set to null. Otherwise return the
        // retained view and mark it as not newly created, so onViewCreated leaves it alone.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_tip_step2, container, false);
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

        //Выходим, если ф-т уже создан
        if (!isViewCreated) {
            return;
        }

        ((AddTipsActivity) activity).showProgressBarScreen();

        swFafs2 = view.findViewById(R.id.swFafs2);
        llFafs2 = view.findViewById(R.id.llFafs2);

        fabAddTipsFafs2 = view.findViewById(R.id.fabAddTipsFafs2);
        fabAddTipsFafs2.setVisibility(View.VISIBLE);
        setFabEnabled(true);
        tvInfoAddFafs2 = view.findViewById(R.id.tvInfoAddFafs2);
        SpannableString s = new SpannableString(getString(R.string.text_info_add_tip_for_cappers));
        // Enlarges and bolds the single character at index 8 of the info string. The string must
        // have at least nine characters, or setSpan throws an IndexOutOfBoundsException.
        s.setSpan(new RelativeSizeSpan(1.25f), 8, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 8, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInfoAddFafs2.setText(s);

        clErrorScreen = view.findViewById(R.id.clErrorScreen);


        // Starts the form with one empty bet. loadSaveTipData below discards it when saved step-2
        // data exists.
        addBet(llFafs2);

        /** ОНКЛИК СОБЫТИЯ fabAddTipFafs2 с плюсиком */
        fabAddTipsFafs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allows at most three bets. For example, with two rows a tap adds the third and
                // then disables the button; fullyRemoveBet enables it again when the count drops
                // back to two.
                if (llFafs2.getChildCount() < 3) {
                    addBet(llFafs2);
                    if (llFafs2.getChildCount() >= 1) {
                        // addBet has just appended a row, so this always holds, and the info text
                        // gets 16dp of bottom padding converted to pixels.
                        tvInfoAddFafs2.setPadding(0, 0, 0, (int) RBUtil.dpToPx(getResources(), 16));
                    }
                    if (llFafs2.getChildCount() == 3) {
                        setFabEnabled(false);
                    }
                    // Scrolling is posted so that it runs after layout, when the scroll view's
                    // height already includes the new row.
                    swFafs2.post(new Runnable() {
                        public void run() {
                            swFafs2.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    validateAll();
                }
            }
        });

        // onCreateOptionsMenu may already have inflated the action view. Reusing it keeps the menu
        // listener and the validation tint on the same view.
        if (this.actionNext == null) {
            this.actionNext = inflateActionNext();
        }

        //Загрузка сохраненных данных шага 2
        loadSaveTipData();


        // Validates after restoring so the Next tint matches the restored rows rather than the
        // empty default.
        validateAll();

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onStart() {
        super.onStart();

        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();

        //Сохранение данных шага 2
        saveSaveTipData();

        // Hides the home button this step showed, so the next screen starts without it.
        if (isBackPressed) {
            ((AddTipsActivity) activity).setDisplayShowHome(false);
        }

        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;

        //Логирование события
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddEventFragment.REQUEST_CODE) {
            if (resultCode == activity.RESULT_OK) {
                //Данные, возвращаемые AddEventFragment
                EventViewHolder eventViewHolder = findEventViewHolder((ViewGroup) clickEventView.getParent());

                // The sport icon id and title arrive under opaque keys. They are stored raw so the
                // event can be reopened for editing with the same values.
                int idIconSport = data.getIntExtra("79171302", 0);
                String titleSport = data.getStringExtra("79171305");

                String text = data.getStringExtra("result_text");
                String date = data.getStringExtra("result_date");
                String time = data.getStringExtra("result_time");
                String bet = data.getStringExtra("result_bet");
                String factor = data.getStringExtra("result_factor");
                // Falls back to 0 when the extra is missing, so longDate is never null for an
                // event filled here.
                Long longDate = data.getLongExtra("result_long_date", 0L);
                String sportType = data.getStringExtra("result_sport_type");

                //Конкретное присвоение данных в ViewHolder
                eventViewHolder.idIconSport = idIconSport;
                eventViewHolder.titleSport = titleSport;

                eventViewHolder.tvTextEventAfs2.setText(text);
                eventViewHolder.text = text;

                // Builds the date label from the date label text, the date, the word around the
                // time, the time and a fixed suffix string. The raw date and time are also stored
                // separately for re-editing.
                String dateTime = " " + getString(R.string.pretext_in) + " ";
                String dateView = getString(R.string.text_date) + ": " + date
                        + dateTime + time + " " + getString(R.string.text_MSC);
                eventViewHolder.tvDateEventAfs2.setText(dateView);
                eventViewHolder.date = date;
                eventViewHolder.time = time;
                eventViewHolder.longDate = longDate;

                // The shown bet and factor carry a "label: " prefix. calculateFinalFactor and
                // collectDataFromUI strip exactly this prefix again, so all three places must use
                // the same format.
                eventViewHolder.tvBetEventAfs2.setText(getString(R.string.text_bet) + ": " + bet);
                eventViewHolder.bet = bet;

                eventViewHolder.tvFactorEventAfs2.setText(getString(R.string.text_factor) + ": " + factor);
                eventViewHolder.factor = factor;

                eventViewHolder.sportType = sportType;


                // Hiding the stub and showing the info block marks the event as filled.
                // validateAll, calculateFinalFactor and saveSaveTipData all test stub visibility
                // for this.
                eventViewHolder.tvStubEventAfs2.setVisibility(View.GONE);
                eventViewHolder.clInfoAfs.setVisibility(View.VISIBLE);


                // Вычисление финального коэффициента
                calculateFinalFactor();


                validateAll();

                // Any completed event edit makes later bet deletion ask for confirmation.
                isEdit = true;
            }
        }
        if (requestCode == ChooseOneBookmakerFragment.REQUEST_CODE) {
            if (resultCode == activity.RESULT_OK) {
                //Получаем данные, возвращаемые ChooseOneBookmaker
                Integer idBookmaker = data.getIntExtra("id_bookmaker", 0);
                String nameBookmaker = data.getStringExtra("name_bookmaker");
                String logoBookmaker = data.getStringExtra("logo_bookmaker");

                //Устанавливаем данные
                BetViewHolder betViewHolder = findBetViewHolder((ViewGroup) clickBookmakerView.getParent().getParent().getParent());
                betViewHolder.tvValueBookmakerAfs2.setText(nameBookmaker);
                betViewHolder.idBookmaker = idBookmaker;
                betViewHolder.logoBookmaker = logoBookmaker;

                // Choosing a bookmaker replaces the "not selected" label, which is one of the
                // conditions validateAll checks.
                validateAll();
            }
        }
    }




    //-----------------Логирование событий---------------//
    public void eventOpenScreenLogAnalytics() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        CurrentUserInfoModel userInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (userInfoModel != null) {
            bundle.putString("user_id", String.valueOf(userInfoModel.getId()));
        }
        mFirebaseAnalytics.logEvent("open_" + "add_tip_step2", bundle);
    }


    @Override
    public void eventViewScreenLogAnalytics() {
    }

    /**
     * Same as the open event but with the close prefix. It is sent from the Next click, guarded by
     * isUpdate.
     */
    public void eventCloseScreenLogAnalytics() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        CurrentUserInfoModel userInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
        if (userInfoModel != null) {
            bundle.putString("user_id", String.valueOf(userInfoModel.getId()));
        }
        mFirebaseAnalytics.logEvent("close_" + "add_tip_step2", bundle);
    }
    //---------------------------------------------------//


    @Override
    public void onBackPressed() {
        getFragmentManager().popBackStack();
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

        MenuItem actionNextMenuItem = menu.findItem(R.id.action_next);
        if (actionNext == null) {
            actionNext = inflateActionNext();
        }
        actionNextMenuItem.setActionView(actionNext);
        actionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If validation has not passed, Next shows a hint instead of advancing.
                if (!allowNextAction) {
                    //Show hint
                    showHint();
                } else {
                    //Логирование события
                    if (isUpdate) {
                        eventCloseScreenLogAnalytics();
                        isUpdate = false;
                    }

                    //Создание нового фрагмента
                    collectDataFromUI(addTipData);
                    ((AddTipsActivity) activity).createAddTipStep3Fragment(addTipData);
                }
            }
        });
        actionNextMenuItem.setVisible(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    //-----------Валидация------------//
    private void validateAll() {
        boolean allow = true;

        if (betViewHolderList.isEmpty()) {
            allow = false;
        } else {
            for (BetViewHolder betViewHolder : betViewHolderList) {
                // The break inside the event loop leaves only that loop. This check then stops the
                // outer loop once a stub has been found.
                if (!allow) {
                    break;
                }
                if (betViewHolder.tvValueBookmakerAfs2.getText().toString().equals(getString(R.string.text_not_selected))
                        || betViewHolder.eventViewHolderList.isEmpty()) {
                    allow = false;
                    break;
                }
                for (EventViewHolder eventViewHolder : betViewHolder.eventViewHolderList) {
                    if (eventViewHolder.tvStubEventAfs2.getVisibility() == View.VISIBLE) {
                        allow = false;
                        break;
                    }
                }
            }
        }


        // Only the tint changes here. The Next view stays clickable, and its listener reads
        // allowNextAction to decide between advancing and showing the hint.
        if (allow) {
            allowNextAction = true;
        } else {
            allowNextAction = false;
        }

        //Блокируем или активируем кнопку ActionNext
        enableActionNext(allowNextAction);

    }


    /**
     * Inflated with no parent because the menu item hosts it as an action view and supplies the
     * layout.
     */
    private View inflateActionNext() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.action_layout_next, null);
    }


    /**
     * Index 2 of getCompoundDrawables is the right-side drawable, so the action layout must define
     * one or the colour filter call throws a NullPointerException.
     */
    private void enableActionNext(boolean enable) {
        if (enable) {
            ((TextView) actionNext).setTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
            ((TextView) actionNext).getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(context, R.color.colorRBBlue), PorterDuff.Mode.SRC_IN);
        } else {
            ((TextView) actionNext).setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
            ((TextView) actionNext).getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(context, R.color.colorRBGray1), PorterDuff.Mode.SRC_IN);
        }
    }


    /**
     * Inflates a bet row, numbers it from the current child count, wires the delete, type and
     * bookmaker taps, adds its first event, then appends the view and the holder together so both
     * sit at the same index. For example, with one row present the new title reads the bet label
     * plus "2".
     */
    private void addBet(final LinearLayout llFafs2) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View betView = inflater.inflate(R.layout.item_bet_add_tip_step2, null);
        final BetViewHolder betViewHolder = new BetViewHolder(betView);

        //Изменение заголовка вставки
        betViewHolder.tvBetAfs2.setText(getString(R.string.text_bet) + " " + String.valueOf(llFafs2.getChildCount() + 1));

        //Изменение цвета клипарта
        Drawable drawable = betViewHolder.ivDeleteBetAfs2.getDrawable();
        Drawable newDrawable = RBUtil.getColorizeForDrawable(context, drawable, R.color.colorRBBlack1);
        betViewHolder.ivDeleteBetAfs2.setImageDrawable(newDrawable);

        //Обработчик событий удаления вставки
        betViewHolder.ivDeleteBetAfs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the form has been edited, deleting a bet asks for confirmation. An
                // untouched form deletes at once.
                if (isEdit) {
                    createCloseBetDialog(betViewHolder, llFafs2, betView)
                            .show();
                } else {
                    fullyRemoveBet(llFafs2, betView);
                }
            }
        });
        //Обработчик событий кликабельность вставки
        betViewHolder.clTypeBetAfs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTypeBetDialog(betViewHolder).show();
            }
        });
        //Обработчик событий кликабельность вставки
        betViewHolder.clBookmakerBetAfs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remembered so that onActivityResult can find this bet after the picker returns.
                clickBookmakerView = view;
                createChooseOneBookmaker();
            }
        });



        //Добавление вставки
        addEvent(betViewHolder);

        llFafs2.addView(betView);

        betViewHolderList.add(betViewHolder);
    }

    /**
     * Removes a bet, renumbers the remaining titles from 1, re-enables the add button when two
     * rows remain (it is disabled at three), scrolls to the top when one remains, and revalidates.
     * For example, deleting bet 1 of three relabels the others as 1 and 2.
     */
    private void fullyRemoveBet(LinearLayout llFafs2, View betView) {
        removeBet(llFafs2, betView);
        //Цикл: вставки - изменение заголовков вставок- с новыми номерами
        for(int i=0; i<llFafs2.getChildCount(); i++) {
            ((TextView) llFafs2.getChildAt(i).findViewById(R.id.tvBetAfs2))
                    .setText(getString(R.string.text_bet) + " " + String.valueOf(i + 1));
        }
        //Блок FAB
        if (llFafs2.getChildCount() == 2) {
            setFabEnabled(true);
        }
        if (llFafs2.getChildCount() == 1) {
            swFafs2.post(new Runnable() {
                public void run() {
                    swFafs2.fullScroll(View.FOCUS_UP);
                }
            });
        }

        validateAll();
    }


    /**
     * Matches by identity on the row's root view and returns null if the view belongs to no
     * tracked bet.
     */
    private BetViewHolder findBetViewHolder(View v) {
        BetViewHolder holder = null;
        for (BetViewHolder betViewHolder : this.betViewHolderList) {
            if (v == betViewHolder.view) {
                holder = betViewHolder;
                break;
            }
        }
        return holder;
    }

    /**
     * Removes the view, then the holder found for it. If no holder matches, remove(null) leaves
     * the list unchanged.
     */
    private void removeBet(LinearLayout llFafs2, View betView) {
        llFafs2.removeView(betView);
        BetViewHolder betViewHolder = findBetViewHolder(betView);
        this.betViewHolderList.remove(betViewHolder);
    }

    /**
     * Inflates an event row for a bet and sets it up from the bet's current type text. An ordinar
     * row gets one unnumbered event that cannot be swiped and hides the express controls. An
     * express row is numbered by position, can be swiped, and shows the add-event control. The
     * view and holder are then appended, the add control is hidden at 30 events, and the swipe
     * rules are refreshed.
     */
    private void addEvent(final BetViewHolder betViewHolder) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View eventView = inflater.inflate(R.layout.item_event_add_tip_step2, null);
        final EventViewHolder eventViewHolder = new EventViewHolder(eventView);

        //Обработчик событий при нажатии на Событие, размещение события здесь

        eventViewHolder.clEventAfs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEventView = view;
                // A stub event first opens the sport chooser dialog. A filled event reopens the
                // event editor with its stored raw values.
                if (eventViewHolder.tvStubEventAfs2.getVisibility() == View.VISIBLE) {
                    AddTipsActivity addTipsActivity = (AddTipsActivity) activity;
                    // The host's current fragment becomes the chooser's target, so its result goes
                    // to whichever fragment the host reports.
                    createChooserSportFragment(true,
                            (AddTipStep2Fragment) addTipsActivity.getCurrentFragment(), false);
                } else {
                    //Отправка данных в AddEventFragment
                    ((AddTipsActivity) activity).createAddEventFragment(
                            eventViewHolder.idIconSport, eventViewHolder.titleSport,
                            eventViewHolder.text, eventViewHolder.date,
                            eventViewHolder.time, eventViewHolder.bet,
                            eventViewHolder.factor, true,
                            ((AddTipsActivity) activity).getCurrentFragment());
                }
            }
        });

        //Обработчик событий клика по кнопке удаления вставки
        eventViewHolder.ivDeleteAfs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handler for the swiped-out delete button: it removes the event, shows the add
                // control again below the 30-event limit, renumbers the titles from 1,
                // recalculates the express factor and revalidates.
                removeEvent(betViewHolder, eventView);

                if (betViewHolder.llEventsBetAfs2.getChildCount() < 30) {
                    betViewHolder.clAddEventAfs2.setVisibility(View.VISIBLE);
                }

                //Цикл всех Событий, представленные в виде вставок
                //Изменение заголовков вставок- с новыми номерами
                for (int i = 0; i < betViewHolder.llEventsBetAfs2.getChildCount(); i++) {
                    ((TextView) betViewHolder.llEventsBetAfs2.getChildAt(i).findViewById(R.id.tvTitleEventAfs2))
                            .setText(getString(R.string.text_event) + " " + String.valueOf(i + 1));
                }

                calculateFinalFactor();

                validateAll();

                isEdit = true;
            }
        });

        //Определяем тип ставки, чтобы показать или скрыть удаление события
        if (betViewHolder.tvValueTypeBetAfs2.getText().equals(getString(R.string.name_bet_type_ordinar))) {
            eventViewHolder.slEventAfs2.setSwipeEnabled(false);
            //Меняем номер события
            eventViewHolder.tvTitleEventAfs2.setText(getString(R.string.text_event));
            //Меняем текст пустышки
            eventViewHolder.tvStubEventAfs2.setText(getString(R.string.text_not_specified));
            //Управление виджитом Управление Экспресс...
            ConstraintLayout clManageExpressAfs2 = betViewHolder.clManageExpressAfs2;
            if (clManageExpressAfs2.getVisibility() != View.GONE) {
                clManageExpressAfs2.setVisibility(View.GONE);
            }
        }

        if (betViewHolder.tvValueTypeBetAfs2.getText().equals(getString(R.string.name_bet_type_express))) {
            eventViewHolder.slEventAfs2.setSwipeEnabled(true);
            //Меняем номер события
            int i = betViewHolder.llEventsBetAfs2.getChildCount() + 1;
            String number = getString(R.string.text_event) + " " + String.valueOf(i);
            eventViewHolder.tvTitleEventAfs2.setText(number);
            //Меняем текст пустышки
            eventViewHolder.tvStubEventAfs2.setText(getString(R.string.text_not_specified));
            //Управление виджитом Управление Экспресс...
            ConstraintLayout clManageExpressAfs2 = betViewHolder.clManageExpressAfs2;
            // The add-event listener is attached only when the express panel switches from hidden
            // to shown, so it is set once per switch instead of on every added event.
            if (clManageExpressAfs2.getVisibility() == View.GONE) {
                clManageExpressAfs2.setVisibility(View.VISIBLE);
                betViewHolder.clAddEventAfs2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addEvent(betViewHolder);
                        validateAll();
                        isEdit = true;
                    }
                });
            }

        }

        betViewHolder.llEventsBetAfs2.addView(eventView);

        betViewHolder.eventViewHolderList.add(eventViewHolder);

        // Posted so the scroll runs after the new row has been laid out.
        swFafs2.post(new Runnable() {
            public void run() {
                swFafs2.fullScroll(View.FOCUS_DOWN);
            }
        });

        // At 30 events the add control is hidden. The delete handler shows it again when the count
        // drops below 30.
        if (betViewHolder.llEventsBetAfs2.getChildCount() == 30) {
            betViewHolder.clAddEventAfs2.setVisibility(View.GONE);
        }

        // Runs after the holder has been added, so the count it checks includes the new event.
        track2EventsForExpress();
    }

    /**
     * For express bets with exactly two events, turns off swipe-to-delete on both, so swiping
     * cannot cut the express below two. Any other count turns swiping on. Ordinar bets are
     * skipped, which keeps the swipe setting addEvent gave their single event.
     */
    private void track2EventsForExpress() {
        for (BetViewHolder betViewHolder : betViewHolderList) {
            if (betViewHolder.tvValueTypeBetAfs2.getText().equals(getString(R.string.name_bet_type_ordinar))) {
                continue;
            }
            if (betViewHolder.eventViewHolderList.size() == 2) {
                for (EventViewHolder eventViewHolder : betViewHolder.eventViewHolderList) {
                    eventViewHolder.slEventAfs2.setSwipeEnabled(false);
                }
            } else {
                for (EventViewHolder eventViewHolder : betViewHolder.eventViewHolderList) {
                    eventViewHolder.slEventAfs2.setSwipeEnabled(true);
                }
            }

        }
    }

    /**
     * Searches every bet in order and returns the first match, or null.
     */
    private EventViewHolder findEventViewHolder(View v) {
        EventViewHolder holder = null;
        for (BetViewHolder betViewHolder : this.betViewHolderList) {
            holder = findEventViewHolder(betViewHolder, v);
            if (holder != null) {
                break;
            }
        }
        return holder;
    }

    /**
     * Compares by identity with each row's slEventAfs2. removeEvent passes the inflated eventView,
     * so that lookup finds the row only when the root of the event layout is the swipe layout
     * itself.
     */
    private EventViewHolder findEventViewHolder(BetViewHolder betViewHolder, View v) {
        EventViewHolder holder = null;
        for (EventViewHolder eventViewHolder : betViewHolder.eventViewHolderList) {
            if (v == eventViewHolder.slEventAfs2) {
                holder = eventViewHolder;
                break;
            }
        }
        return holder;
    }

    /**
     * Removes the view first and then its holder, then refreshes the swipe rules for the new
     * count.
     */
    private void removeEvent(BetViewHolder betViewHolder, View eventView) {
        betViewHolder.llEventsBetAfs2.removeView(eventView);
        EventViewHolder eventViewHolder = findEventViewHolder(betViewHolder, eventView);
        betViewHolder.eventViewHolderList.remove(eventViewHolder);
        track2EventsForExpress();
    }

    /**
     * Clears views and holders together but leaves the swipe rules and the add control as they
     * are. Callers add fresh events afterwards.
     */
    private void removeEventAll(BetViewHolder betViewHolder) {
        betViewHolder.llEventsBetAfs2.removeAllViews();
        betViewHolder.eventViewHolderList.clear();
    }



    /**
     * For each express bet, multiplies the factors of filled events whose factor text is not
     * empty, after stripping the label prefix and changing a comma to a dot. With at least two
     * such events the product is shown with two decimals; for example 1,50 and 1.8 give 2.7, shown
     * as 2.70. With fewer events the "not calculated" text is shown, and ordinar bets are left
     * unchanged.
     */
    private void calculateFinalFactor() {
        //Обработка ставки, когда она Экспресс.
        for (BetViewHolder betViewHolder : betViewHolderList) {
            if (betViewHolder.tvValueTypeBetAfs2.getText().toString()
                    .equals(getString(R.string.name_bet_type_express))) {

                Double factor = 1d;
                int countOfEvent = 0;

                for (EventViewHolder eventViewHolder : betViewHolder.eventViewHolderList) {
                    if (eventViewHolder.tvStubEventAfs2.getVisibility() == View.GONE) {
                        String valueFactor = eventViewHolder.tvFactorEventAfs2.getText().toString()
                                .replace(getString(R.string.text_factor) + ": ", "");
                        Double dFactor = 1d;
                        if (!TextUtils.isEmpty(valueFactor)) {
                            // Factor text that does not parse as a number makes Double.valueOf
                            // throw a NumberFormatException.
                            dFactor = Double.valueOf(valueFactor.replaceAll(",", "."));
                            factor = factor * dFactor;
                            countOfEvent++;
                        }
                    }
                }
                if (countOfEvent >= 2) {
                    // "#0.00" rounds to two decimals and keeps at least one integer digit, using
                    // the default locale's decimal separator.
                    String sFactor = new DecimalFormat("#0.00").format(factor);
                    betViewHolder.tvValueFinalFactorAfs2.setText(sFactor);
                } else {
                    betViewHolder.tvValueFinalFactorAfs2.setText(getString(R.string.text_not_calculated));
                }
            }
        }
    }

    /**
     * Builds a dialog with a radio group of bet types and pre-selects the button whose text equals
     * the bet's current type. Confirming a different type resets the bookmaker label to "not
     * selected", removes every event and the final factor, then adds fresh stub events: two for
     * express, one otherwise.
     */
    private AlertDialog createTypeBetDialog(final BetViewHolder betViewHolder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_type_bet, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        //Запрет закрытия диалогового окна при прикосновении к экрану за диалоговым окном
        alertDialog.setCanceledOnTouchOutside(false);


        final RadioGroup rgDtb = dialogView.findViewById(R.id.rgDtb);
        //По умолчанию ч/з программу делаем отмеченным то, что в tvValueTypeBetFafs2
        //Цикл по всем радиокнопкам в radiogroup
        for (int i = 0; i < rgDtb.getChildCount(); i++) {
            RadioButton rb = (RadioButton) rgDtb.getChildAt(i);
            if (betViewHolder.tvValueTypeBetAfs2.getText().equals((rb).getText())) {
                rgDtb.check(rb.getId());
                break;
            }
        }


        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.text_ready),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int checkedRBId = rgDtb.getCheckedRadioButtonId();
                        RadioButton rbChecked = dialogView.findViewById(checkedRBId);

                        //Если выбор один и тот же, не делаем ничего
                        if (!betViewHolder.tvValueTypeBetAfs2.getText().equals(rbChecked.getText())) {
                            // The new type text must be set before addEvent, which reads it to
                            // choose the ordinar or express setup.
                            betViewHolder.tvValueTypeBetAfs2.setText(rbChecked.getText());
                            betViewHolder.tvValueBookmakerAfs2.setText(getString(R.string.text_not_selected));
                            betViewHolder.tvValueBookmakerAfs2.setContentDescription("");

                            removeEventAll(betViewHolder);
                            betViewHolder.tvValueFinalFactorAfs2.setText(getString(R.string.text_not_calculated));
                            // This extra call plus the one below gives an express bet two stub
                            // events, the count track2EventsForExpress protects.
                            if (rbChecked.getText().equals(getString(R.string.name_bet_type_express))) {
                                addEvent(betViewHolder);
                            }
                            addEvent(betViewHolder);

                            validateAll();
                            isEdit = true;
                        }

                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog, so the bet keeps its type, bookmaker and
                        // events.
                        dialog.dismiss();
                    }
                });

        return alertDialog;
    }

    /**
     * Confirmation shown only after the form has been edited. The bet's current title is formatted
     * into the message, and Remove runs the same fullyRemoveBet used for an unconfirmed delete.
     */
    private AlertDialog createCloseBetDialog(final BetViewHolder betViewHolder, final LinearLayout llFafs2, final View betView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RBAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_close_bet, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        String infoBet = String.format(getString(R.string.text_close_bet), betViewHolder.tvBetAfs2.getText().toString());
        ((TextView) dialogView.findViewById(R.id.tvInfoDcb)).setText(infoBet);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.text_remove),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fullyRemoveBet(llFafs2, betView);
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        return alertDialog;
    }

    /**
     * Enabling and tinting go together, so the disabled button at three bets is both unclickable
     * and grey.
     */
    private void setFabEnabled(boolean isEnabled) {
        fabAddTipsFafs2.setEnabled(isEnabled);
        int colorId = isEnabled ? R.color.colorRBBlue : R.color.colorRBGray9;
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorId));
        fabAddTipsFafs2.setBackgroundTintList(colorStateList);
    }

    /**
     * currentFragment is set as the dialog's target, so the dialog is shown in its FragmentManager.
     * The keys are opaque and must match ChooserSportFragment.
     */
    private void createChooserSportFragment(boolean createAddEvent, Fragment currentFragment, boolean show) {
        ChooserSportFragment chooserSportFragment = new ChooserSportFragment();
        Bundle args = new Bundle();
        args.putBoolean("7917169", createAddEvent);
        chooserSportFragment.setTargetFragment(currentFragment, ChooserSportFragment.REQUEST_CODE);
        args.putBoolean("159172346", show);
        chooserSportFragment.setArguments(args);
        // The tag names this dialog instance in this fragment's manager.
        chooserSportFragment.show(this.getFragmentManager(), "chooser sport dialog");
    }

    private void createAddEventFragment(int idIconSport, String titleSport, String text,
                                        String date, String time, String bet, String factor) {
        ((AddTipsActivity) activity).createAddEventFragment(idIconSport, titleSport, text, date, time, bet, factor,
                true, this);
    }

    /**
     * Replaces the activity's container with the bookmaker picker and adds it to the back stack,
     * so Back returns here. This fragment is the target, so the choice arrives in
     * onActivityResult.
     */
    private void createChooseOneBookmaker() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ChooseOneBookmakerFragment chooseOneBookmakerFragment = new ChooseOneBookmakerFragment();
        chooseOneBookmakerFragment.setTargetFragment(this, ChooseOneBookmakerFragment.REQUEST_CODE);
        //Передача аргументов во фрагмент
        Bundle args = new Bundle();
        args.putBoolean("is_back_pressed", true);
        chooseOneBookmakerFragment.setArguments(args);
        ft.replace(R.id.llFragmentContainerMa, chooseOneBookmakerFragment);
        ft.addToBackStack(null);


        // commit throws once the state has been saved. When the fragment is not resumed, the
        // state-loss variant is used instead, and the transaction may then be lost on restore.
        if (isVisible) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }


    }

    /**
     * Converts every bet row into a Bet with a type code, the bookmaker id and logo, and one Match
     * per event, replacing the bet list of data. The ordinar and express labels map to their
     * add-tip codes, and any other label leaves the type unset.
     */
    public void collectDataFromUI(TipData data) {
        List<Bet> betList = new ArrayList<>();
        for (BetViewHolder betViewHolder : betViewHolderList) {
            Bet bet = new Bet();
            String typeBet = betViewHolder.tvValueTypeBetAfs2.getText().toString();
            if (typeBet.equals(getString(R.string.name_bet_type_ordinar))) {
                bet.setType(getString(R.string.type_bet_ordinar_add_tip));
            } else {
                if (typeBet.equals(getString(R.string.name_bet_type_express))) {
                    bet.setType(getString(R.string.type_bet_express_add_tip));
                }
            }

            Integer idBookmaker = betViewHolder.idBookmaker;
            String logoBookmaker = betViewHolder.logoBookmaker;
            bet.setBookmakerId(idBookmaker);
            bet.setBookmakerLogo(logoBookmaker);


            List<Match> matchList = new ArrayList<>();
            for (EventViewHolder eventViewHolder : betViewHolder.eventViewHolderList) {
                Match match = new Match();

                String valueMatch = eventViewHolder.tvTextEventAfs2.getText().toString();
                match.setMatch(valueMatch);

                // Depends on validateAll having rejected stub events, whose longDate is never
                // assigned; unboxing a null longDate would throw. The date is formatted as
                // day.month.year hour:minute.
                String valueDate = RBUtil.getStringDate(eventViewHolder.longDate.longValue(),
                        "dd.MM.yyyy HH:mm");
                match.setDate(valueDate);

                String valueRate = eventViewHolder.tvBetEventAfs2.getText().toString()
                        .replace(getString(R.string.text_bet) + ": ", "");
                match.setRate(valueRate);

                // Example: "<factor label>: 1,85" becomes "1,85", then "1.85", then the double
                // 1.85.
                String valueFactor = eventViewHolder.tvFactorEventAfs2.getText().toString()
                        .replace(getString(R.string.text_factor) + ": ", "")
                        .replaceAll(",", ".");
                match.setFactor(Double.valueOf(valueFactor));

                match.setSportType(eventViewHolder.sportType);

                matchList.add(match);
            }
            bet.setMatchList(matchList);

            betList.add(bet);
        }

        // Replaces any bet list already on data, so calling this again from Next sends only the
        // current rows.
        data.setBetList(betList);     //Вставки
    }

    /**
     * Method return current type error view or normal state screen.
     *
     * @param type: 0 – normal state, 1 - NoInternet state, 2 – Error Server state.
     */
    @Override
    public void selectState(int type) {
        if (type == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(type);
        }
    }


    /**
     * Sets up the toolbar and system bars for the normal form and hides the error panel.
     * adjustErrorState repeats the same setup and differs only in showing the error panel with a
     * message.
     */
    @Override
    public void adjustNormalState() {
        //colorStatusBarDarkIcons, colorBg
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((AddTipsActivity) activity).setDrawerLock(true);
        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        //Set title actionBar toolbar
        String title = getString(R.string.text_step2_of_3);
        ((AddTipsActivity) activity).setTitle(title);
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);
        //Возвращаем кнопку НАЗАД.
        if (isBackPressed) {
            Drawable toolbarHomeDrawable = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_arrow_back_black, R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true, toolbarHomeDrawable);
        }

        if (clErrorScreen.getVisibility() != View.GONE) {
            clErrorScreen.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

    }

    /**
     * Applies the same setup as the normal state, then shows the error panel with a message chosen
     * by type. A type other than the two known ones keeps whatever text the panel had.
     */
    @Override
    public void adjustErrorState(final int type) {
        //colorStatusBarDarkIcons, colorBg
        ((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);

        ((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
        ((AddTipsActivity) activity).setDrawerLock(true);
        ((AddTipsActivity) activity).showActionBar(true);
        ((AddTipsActivity) activity).disableScrollToolbar();
        ((AddTipsActivity) activity).enableElevationAppBar();
        //Set title actionBar toolbar
        String title = getString(R.string.text_step2_of_3);
        ((AddTipsActivity) activity).setTitle(title);
        ((AddTipsActivity) activity).getToolbar().setSubtitle(null);
        //Возвращаем кнопку НАЗАД.
        if (isBackPressed) {
            Drawable toolbarHomeDrawable = RBUtil.getColorizeForDrawable(context,
                    R.drawable.ic_arrow_back_black, R.color.colorRBBlack1);
            ((AddTipsActivity) activity).setDisplayShowHome(true, toolbarHomeDrawable);
        }

        if (clErrorScreen.getVisibility() != View.VISIBLE) {
            clErrorScreen.setVisibility(View.VISIBLE);
        }

        Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (type == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (type == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }

        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // Refresh asks the host to rebuild the current fragment. Setting view to null forces a
        // fresh inflate, and resetting the error type makes the next onStart show the normal
        // state.
        bUpdateCes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Действие клика по кнопке Обновить
                ((AddTipsActivity) activity).updateCurrentFragment();
                isUpdate = true;
                AddTipStep2Fragment.this.view = null;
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
     * Shows the step-2 hint as a snackbar: a white, slightly larger sans-serif title followed by
     * the message in grey medium-weight text.
     */
    private void showHint() {
        //Текст подсказки и стиль его отображения
        String title = getString(R.string.text_hint_title_tip);
        String message = getString(R.string.text_hint_add_tip_step2);
        SpannableString spannedText = new SpannableString(title + message);
        spannedText.setSpan(new TypefaceSpan("sans-serif"), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText.setSpan(new RelativeSizeSpan(1.1f), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.colorRBWhite)), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText.setSpan(new TypefaceSpan("sans-serif-medium"),
                title.length() + 1, spannedText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.colorRBGray3)), title.length() + 1,
                spannedText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //Сам эл. снэкбар
        final Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setDuration(5000);
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
        //Текст и его формат
        TextView tvText = snackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        tvText.setEms(3);
        // Turning off single-line mode lets the long hint wrap onto several lines.
        tvText.setSingleLine(false);
        tvText.setText(spannedText);
        //Кнопка действия snackbar
        snackbar.setAction("\u041e\u041a", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Holds one event row's views and the raw values from the event editor. The text views show
     * label-prefixed versions of some of these values. The text fields start empty, and longDate
     * stays null until the editor or restored data fills it.
     */
    private static class EventViewHolder {
        public View view;

        public SwipeLayout slEventAfs2;
        public ConstraintLayout clEventAfs2;
        public TextView tvTitleEventAfs2;
        public TextView tvStubEventAfs2;
        public ConstraintLayout clInfoAfs;
        public TextView tvTextEventAfs2;
        public TextView tvDateEventAfs2;
        public TextView tvBetEventAfs2;
        public TextView tvFactorEventAfs2;
        public FrameLayout flEventDeleteAfs2;
        public ImageView ivDeleteAfs2;


        public int idIconSport;
        public String titleSport;

        public String text;
        public String date;
        public String time;
        public Long longDate;

        public String bet;
        public String factor;

        public String sportType;


        public EventViewHolder(View eventView) {
            slEventAfs2 = eventView.findViewById(R.id.slEventAfs2);
            clEventAfs2 = eventView.findViewById(R.id.clEventAfs2);
            tvTitleEventAfs2 = eventView.findViewById(R.id.tvTitleEventAfs2);
            tvStubEventAfs2 = eventView.findViewById(R.id.tvStubEventAfs2);
            clInfoAfs = eventView.findViewById(R.id.clInfoAfs);
            tvTextEventAfs2 = eventView.findViewById(R.id.tvTextEventAfs2);
            tvDateEventAfs2 = eventView.findViewById(R.id.tvDateEventAfs2);
            tvBetEventAfs2 = eventView.findViewById(R.id.tvBetEventAfs2);
            tvFactorEventAfs2 = eventView.findViewById(R.id.tvFactorEventAfs2);
            flEventDeleteAfs2 = eventView.findViewById(R.id.flEventDeleteAfs2);
            ivDeleteAfs2 = eventView.findViewById(R.id.ivDeleteAfs2);

            this.view = eventView;

            // Cleared so that a new row shows no leftover sample text from the layout.
            tvTextEventAfs2.setText("");
            tvDateEventAfs2.setText("");
            tvBetEventAfs2.setText("");
            tvFactorEventAfs2.setText("");
        }
    }

    /**
     * Holds one bet row's views, its event holders in the same order as llEventsBetAfs2's
     * children, and the chosen bookmaker's id and logo. The id and logo are null until a bookmaker
     * is picked or restored.
     */
    private static class BetViewHolder {
        public View view;

        public TextView tvBetAfs2;
        public ImageView ivDeleteBetAfs2;
        public ConstraintLayout clTypeBetAfs2;
        public TextView tvValueTypeBetAfs2;
        public ConstraintLayout clBookmakerBetAfs2;
        public TextView tvValueBookmakerAfs2;
        public LinearLayout llEventsBetAfs2;
        public ConstraintLayout clManageExpressAfs2;
        public ConstraintLayout clAddEventAfs2;
        public TextView tvValueFinalFactorAfs2;

        public List<EventViewHolder> eventViewHolderList;

        public Integer idBookmaker;
        public String logoBookmaker;


        public BetViewHolder(View betView) {
            tvBetAfs2 = betView.findViewById(R.id.tvBetAfs2);
            ivDeleteBetAfs2 = betView.findViewById(R.id.ivDeleteBetAfs2);
            clTypeBetAfs2 = betView.findViewById(R.id.clTypeBetAfs2);
            tvValueTypeBetAfs2 = betView.findViewById(R.id.tvValueTypeBetAfs2);
            clBookmakerBetAfs2 = betView.findViewById(R.id.clBookmakerBetAfs2);
            tvValueBookmakerAfs2 = betView.findViewById(R.id.tvValueBookmakerAfs2);
            llEventsBetAfs2 = betView.findViewById(R.id.llEventsBetAfs2);
            clManageExpressAfs2 = betView.findViewById(R.id.clManageExpressAfs2);
            clAddEventAfs2 = betView.findViewById(R.id.clAddEventAfs2);
            tvValueFinalFactorAfs2 = betView.findViewById(R.id.tvValueFinalFactorAfs2);

            eventViewHolderList = new ArrayList<>();

            this.view = betView;
        }
    }


    //--------------------------------------------------------------------------------//
    //-----Save data-----//
    private void loadSaveTipData() {
        SaveTipData saveTipData = PreferenceManager.getInstance().getSaveTipData();
        if (saveTipData != null) {
            Step2 step2 = saveTipData.getStep2();
            if (step2 != null) {
                //Восстановить инфа о вставках
                llFafs2.removeAllViews();
                betViewHolderList.clear();
                if (step2.getBetList() != null) {
                    for (int i = 0; i < step2.getBetList().size(); i++) {
                        addBet(llFafs2);
                        BetViewHolder betViewHolder = betViewHolderList.get(i);

                        ru.syvevo.rbforecasts.models.data.addtip.Bet bet =
                                (ru.syvevo.rbforecasts.models.data.addtip.Bet) step2.getBetList().get(i);
                        betViewHolder.tvBetAfs2.setText(bet.getTvBet());
                        // The type text is restored before the events are re-added, so addEvent
                        // sets them up as ordinar or express.
                        betViewHolder.tvValueTypeBetAfs2.setText(bet.getTvValueTypeBet());
                        betViewHolder.tvValueBookmakerAfs2.setText(bet.getTvValueBookmaker());
                        // addBet already added one default event. It is cleared so only the saved
                        // events remain.
                        betViewHolder.llEventsBetAfs2.removeAllViews();
                        betViewHolder.eventViewHolderList.clear();
                        for (int ii = 0; ii < bet.getEventList().size(); ii++) {
                            addEvent(betViewHolder);
                            EventViewHolder eventViewHolder = betViewHolder.eventViewHolderList.get(ii);

                            Event event = (Event) bet.getEventList().get(ii);
                            // Stub events keep the placeholder and title from addEvent. Only
                            // filled events get their labels and raw values back.
                            if (event.isVisibleTvStubEvent()) {
                                eventViewHolder.tvStubEventAfs2.setVisibility(View.VISIBLE);
                                eventViewHolder.clInfoAfs.setVisibility(View.GONE);
                            } else {
                                eventViewHolder.tvStubEventAfs2.setVisibility(View.GONE);
                                eventViewHolder.clInfoAfs.setVisibility(View.VISIBLE);

                                eventViewHolder.tvTitleEventAfs2.setText(event.getTvTitleEvent());
                                eventViewHolder.tvTextEventAfs2.setText(event.getTvTextEvent());
                                eventViewHolder.tvDateEventAfs2.setText(event.getTvDateEvent());
                                eventViewHolder.tvBetEventAfs2.setText(event.getTvBetEvent());
                                eventViewHolder.tvFactorEventAfs2.setText(event.getTvFactorEvent());

                                eventViewHolder.idIconSport = event.getIdIconSport();
                                eventViewHolder.titleSport = event.getTitleSport();

                                eventViewHolder.text = event.getText();
                                eventViewHolder.date = event.getDate();
                                eventViewHolder.time = event.getTime();

                                eventViewHolder.bet = event.getBet();
                                eventViewHolder.factor = event.getFactor();
                                eventViewHolder.longDate = event.getLongDate();


                                eventViewHolder.sportType = event.getSportType();
                            }


                        }
                        // The final factor is restored from its saved text rather than
                        // recalculated.
                        betViewHolder.tvValueFinalFactorAfs2.setText(bet.getTvValueFinalFactor());


                        betViewHolder.idBookmaker = bet.getIdBookmaker();
                        betViewHolder.logoBookmaker = bet.getLogoBookmaker();
                    }
                }


            }
        }
    }

    /**
     * Copies every bet row into a Step2 of label texts and raw values and stores it in the
     * existing SaveTipData, so data saved for other steps is kept. A new SaveTipData is created
     * only when none is stored. A stub event is saved only as its visibility flag.
     */
    private void saveSaveTipData() {
        SaveTipData saveTipData = PreferenceManager.getInstance().getSaveTipData();

        Step2 step2 = new Step2();

        if (betViewHolderList != null) {
            for (int i = 0; i < betViewHolderList.size(); i++) {
                BetViewHolder betViewHolder = betViewHolderList.get(i);
                ru.syvevo.rbforecasts.models.data.addtip.Bet bet =
                        new ru.syvevo.rbforecasts.models.data.addtip.Bet();
                bet.setTvBet(betViewHolder.tvBetAfs2.getText().toString());
                bet.setTvValueTypeBet(betViewHolder.tvValueTypeBetAfs2.getText().toString());
                bet.setTvValueBookmaker(betViewHolder.tvValueBookmakerAfs2.getText().toString());
                bet.setEventList(new ArrayList<Event>());
                for (int ii = 0; ii < betViewHolder.eventViewHolderList.size(); ii++) {
                    EventViewHolder eventViewHolder = betViewHolder.eventViewHolderList.get(ii);
                    Event event = new Event();

                    //Стаб
                    if (eventViewHolder.tvStubEventAfs2.getVisibility() == View.VISIBLE) {
                        event.setVisibleTvStubEvent(true);
                    } else if (eventViewHolder.tvStubEventAfs2.getVisibility() == View.GONE) {
                        event.setTvTitleEvent(eventViewHolder.tvTitleEventAfs2.getText().toString());

                        event.setTvTextEvent(eventViewHolder.tvTextEventAfs2.getText().toString());
                        event.setTvDateEvent(eventViewHolder.tvDateEventAfs2.getText().toString());
                        event.setTvBetEvent(eventViewHolder.tvBetEventAfs2.getText().toString());
                        event.setTvFactorEvent(eventViewHolder.tvFactorEventAfs2.getText().toString());

                        event.setIdIconSport(eventViewHolder.idIconSport);
                        event.setTitleSport(eventViewHolder.titleSport);

                        event.setText(eventViewHolder.text);
                        event.setDate(eventViewHolder.date);
                        event.setTime(eventViewHolder.time);

                        event.setBet(eventViewHolder.bet);
                        event.setFactor(eventViewHolder.factor);
                        event.setLongDate(eventViewHolder.longDate);


                        event.setSportType(eventViewHolder.sportType);

                        event.setVisibleTvStubEvent(false);
                    }

                    if (bet.getEventList() == null) {
                        bet.setEventList(new ArrayList<Event>());
                    }
                    bet.getEventList().add(event);

                }
                // The shown final factor text is saved as it is, including the "not calculated"
                // text.
                bet.setTvValueFinalFactor(betViewHolder.tvValueFinalFactorAfs2.getText().toString());


                bet.setIdBookmaker(betViewHolder.idBookmaker);
                bet.setLogoBookmaker(betViewHolder.logoBookmaker);


                if (step2.getBetList() == null) {
                    step2.setBetList(new ArrayList<>());
                }
                step2.getBetList().add(bet);
            }
        }

        if (saveTipData == null) {
            saveTipData = new SaveTipData();
        }
        // Replaces only step 2, so other steps saved in the same object stay as they were.
        saveTipData.setStep2(step2);


        // Written back so the next onViewCreated, on this or a new instance, can restore the form.
        PreferenceManager.getInstance().setSaveTipData(saveTipData);
    }

    //-----End-Save-data-----//
}
