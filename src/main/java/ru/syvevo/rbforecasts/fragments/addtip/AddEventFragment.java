/*
 * Collects one event of a tip (sport, event text, date, time, bet and factor) and hands it back to
 * the fragment that opened this screen. Field values start from the arguments. Sport changes
 * arrive from ChooserSportFragment, and football events arrive from SearchEventsFragment, both
 * through onActivityResult. The add action is enabled only while all five text fields are
 * non-empty. On tap it builds an Intent, passes it straight to the target fragment's
 * onActivityResult and pops the back stack. The instance is retained and keeps its inflated view,
 * so setup in onViewCreated runs only when a fresh view was inflated.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Screen for entering one event of a tip. The sport chooser dialog gets it as its target fragment.
 */
public class AddEventFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize, Serializable {

    public static final int REQUEST_CODE = 8917212;
    /**
     * Bundle/Intent key for the sport icon resource id. It is read from the arguments in onCreate
     * and written to the result Intent by the add action; TITLE_SPORT is used the same way for the
     * sport title.
     */
    public static final String ID_ICON_SPORT = "79171302";
    public static final String TITLE_SPORT = "79171305";

    /**
     * The text, date, time, bet and factor keys are both argument keys read in onCreate and extras
     * of the result Intent. RESULT_LONG_DATE and RESULT_SPORT_TYPE are only written to the result.
     */
    public static final String RESULT_TEXT = "result_text";
    public static final String RESULT_DATE = "result_date";
    public static final String RESULT_TIME = "result_time";
    public static final String RESULT_LONG_DATE = "result_long_date";
    public static final String RESULT_BET = "result_bet";
    public static final String RESULT_FACTOR = "result_factor";
    public static final String RESULT_SPORT_TYPE = "result_sport_type";

    /**
     * Set in onAttach, falling back to the application context, and used for colors, dialogs and
     * the inflater.
     */
    private Context context;
    /**
     * Stays null unless the host is an AddTipsActivity. Many methods cast it to AddTipsActivity
     * without checking.
     */
    private AppCompatActivity activity;
    /**
     * The root view, kept across onCreateView calls of the retained instance so that a result can
     * still be written into the fields while another screen replaces this one.
     */
    private View view;
    /**
     * Custom action view for the add menu item. It is inflated in onViewCreated, enabled or
     * disabled by validateAll and attached to the menu in onPrepareOptionsMenu.
     */
    private View actionAdd;

    private int idIcon;
    private String titleSport;
    private String text;
    private String date;
    private String time;
    /**
     * Event time in milliseconds, computed only when the add action is tapped.
     */
    private long longDate;
    private String bet;
    private String factor;
    /**
     * Filled from a SearchEventsFragment result. A non-null searchEventDateUtc makes the add
     * action derive longDate from it instead of from the typed date and time; a sport change
     * resets it to null.
     */
    private String searchEventTitle;
    private String searchEventDate;
    private Long searchEventDateUtc;

    private boolean isUpdate;
    /**
     * True between onResume and onPause. createSearchEventsFragment uses it to choose between
     * commit and commitAllowingStateLoss.
     */
    private boolean isVisible;
    /**
     * True only when onCreateView inflated a new view, so onViewCreated does not attach a second
     * set of listeners to a reused view or overwrite its text with the stored fields.
     */
    private boolean isViewCreated;
    /**
     * Read from the "is_back_pressed" argument. When set, the toolbar shows a clear icon as Up,
     * and onStop hides it again.
     */
    private boolean isBackPressed;

    private ConstraintLayout clItemSportAef;
    private ConstraintLayout clErrorScreen;
    private ImageView ivIconAef;
    private TextView tvSportAef;
    private ImageView ivEditSportAef;
    private TextInputEditText tietEventAef;
    private TextInputEditText tietDateAef;
    private TextInputEditText tietTimeAef;
    private TextInputEditText tietBetAef;
    private TextInputEditText tietFactorAef;

    /**
     * Starts with no error; onStart applies it through selectState on every start.
     */
    private int typeError = Global.NONE_ERROR;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach normally receives a non-null context; the application context is only a
        // fallback.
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

        // The instance and its fields survive configuration changes; the text fields' saved state
        // keeps entered values in the view inflated again after one.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // Without arguments, all these fields keep their Java defaults.
        if (getArguments() != null && !getArguments().isEmpty()) {
            idIcon = getArguments().getInt(ID_ICON_SPORT);
            titleSport = getArguments().getString(TITLE_SPORT);

            // Missing keys fall back to empty strings, which leave the fields blank.
            text = getArguments().getString(RESULT_TEXT, "");
            date = getArguments().getString(RESULT_DATE, "");
            time = getArguments().getString(RESULT_TIME, "");
            bet = getArguments().getString(RESULT_BET, "");
            factor = getArguments().getString(RESULT_FACTOR, "");

            // The same key this class sets to true when it opens SearchEventsFragment.
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }

        this.isUpdate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the view kept by the retained instance. It is inflated again once onDestroyView (on a
        // configuration change) or the error screen's update button has set view to null.
        if (view == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_add_event, container, false);
            this.isUpdate = true;
            this.isViewCreated = true;
        } else {
            this.isViewCreated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a reused view the listeners and entered values are already in place. Running setup
        // again would stack duplicate TextWatchers and reset the fields to the stored values.
        if (!isViewCreated) return;

        // Показываем прогресс бар
        ((AddTipsActivity) activity).showProgressBarScreen();

        clItemSportAef = view.findViewById(R.id.clItemSportAef);
        // The chooser's result goes to whatever fragment AddTipsActivity reports as current; this
        // class handles ChooserSportFragment.REQUEST_CODE in onActivityResult. The back-pressed
        // flag is passed as false and the internet-error flag as true.
        clItemSportAef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTipsActivity addTipsActivity = (AddTipsActivity) activity;
                Fragment fragment = addTipsActivity.getCurrentFragment();

                createChooserSportFragment(false, fragment, true);
            }
        });

        ivIconAef = view.findViewById(R.id.ivIconAef);
        ivIconAef.setImageResource(idIcon);

        tvSportAef = view.findViewById(R.id.tvSportAef);
        tvSportAef.setText(titleSport);

        ivEditSportAef = view.findViewById(R.id.ivEditSportAef);
        RBUtil.getColorizeForDrawable(context, ivEditSportAef.getDrawable(),
                R.color.colorRBBlack1);

        tietEventAef = view.findViewById(R.id.tietEventAef);
        // Prefill from the arguments happens before any TextWatcher is attached, so these setText
        // calls do not run validateAll while actionAdd is still null.
        tietEventAef.setText(text);

        tietDateAef = view.findViewById(R.id.tietDateAef);
        tietDateAef.setText(date);

        tietTimeAef = view.findViewById(R.id.tietTimeAef);
        tietTimeAef.setText(time);

        tietBetAef = view.findViewById(R.id.tietBetAef);
        tietBetAef.setText(bet);

        tietFactorAef = view.findViewById(R.id.tietFactorAef);
        tietFactorAef.setText(factor);

        // Must follow the lookup of all text fields, because it reconfigures the event, date and
        // time fields according to the sport.
        setEventsForTietsBySport(titleSport);

        // Hides the keyboard when any of the first four fields loses focus. The factor field gets
        // its own listener below, which also formats its value.
        final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    RBUtil.hideKeyboardFrom(v);
                }
            }
        };

        tietEventAef.setOnFocusChangeListener(focusChangeListener);
        tietDateAef.setOnFocusChangeListener(focusChangeListener);
        tietTimeAef.setOnFocusChangeListener(focusChangeListener);
        tietBetAef.setOnFocusChangeListener(focusChangeListener);

        // Recomputes the add button state after every edit in any of the five fields.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateAll();
            }
        };

        tietEventAef.addTextChangedListener(textWatcher);
        tietDateAef.addTextChangedListener(textWatcher);
        tietTimeAef.addTextChangedListener(textWatcher);
        tietBetAef.addTextChangedListener(textWatcher);
        tietFactorAef.addTextChangedListener(textWatcher);

        // Keeps the factor text in a decimal form with a comma separator. Dots are turned into
        // commas, and any edit that fails the pattern is reverted to the text before the edit. The
        // first alternative allows an empty string, "0", or "0" followed by a comma and digits.
        // The second allows a number without a leading zero followed by an optional comma part.
        // Example: typing "." after "1" gives "1," which matches and is written back; typing "5"
        // after "0" gives "05", which matches neither alternative and is reverted to "0".
        TextWatcher textWatcherFactor = new TextWatcher() {
            private Pattern pattern = Pattern.compile("^[0]?([,][0-9]*)?|" +
                    "[1-9]+[0-9]*([,][0-9]*)?$");
            private String before;
            private String after;

            private int selectBefore;
            private int selectAfter;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
                before = before.replaceAll("\\.", ",");

                // Cursor position to restore when the edit is rejected: the place where the change
                // began.
                selectBefore = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                after = s.toString();
                after = after.replaceAll("\\.", ",");

                // End of the inserted text, where the cursor goes when the edit is accepted.
                selectAfter = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while it rewrites the text; otherwise setText would
                // re-enter afterTextChanged recursively. The general watcher still fires, so
                // validation reruns.
                tietFactorAef.removeTextChangedListener(this);
                if (pattern.matcher(after).matches()) {
                    // The accepted text is written back even on a match, because a typed dot has
                    // to be shown as a comma.
                    tietFactorAef.setText(after);
                    tietFactorAef.setSelection(selectAfter);
                } else {
                    tietFactorAef.setText(before);
                    tietFactorAef.setSelection(selectBefore);
                }
                tietFactorAef.addTextChangedListener(this);
            }
        };

        tietFactorAef.addTextChangedListener(textWatcherFactor);

        tietFactorAef.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    RBUtil.hideKeyboardFrom(v);
                }
                // Formats on every focus change, on gaining focus as well as on losing it.
                formatTietFactorAef();
            }
        });

        tietFactorAef.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                formatTietFactorAef();
                // Returning false lets the keyboard's own action handling continue after
                // formatting.
                return false;
            }
        });

        clErrorScreen = view.findViewById(R.id.clErrorScreen);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so it is attached only later, as the menu item's action view
        // in onPrepareOptionsMenu.
        actionAdd = inflater.inflate(R.layout.action_layout_add, null);

        // Sets the initial button state from the prefilled values. It has to come after actionAdd
        // is inflated, since enableActionAdd uses it.
        validateAll();

        // Прячем прогрессбар
        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    /**
     * For football, the event text cannot be typed: tapping the field opens the event search, and
     * date and time are disabled because the search result fills them. Any other sport makes the
     * event field editable and opens date and time pickers on tap. Each branch resets the
     * listeners the other branch sets, so a sport change in onActivityResult fully switches modes.
     * The choice is made by comparing the displayed sport title with the football string resource.
     */
    private void setEventsForTietsBySport(String sportTitle) {
        if (sportTitle.equals(getString(R.string.text_football))) {
            tietEventAef.setClickable(false);
            tietEventAef.setCursorVisible(false);
            tietEventAef.setFocusableInTouchMode(false);

            tietEventAef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createSearchEventsFragment();
                }
            });

            tietDateAef.setOnClickListener(null);
            tietTimeAef.setOnClickListener(null);

            tietDateAef.setEnabled(false);
            tietTimeAef.setEnabled(false);
        } else {
            tietEventAef.setClickable(true);
            tietEventAef.setCursorVisible(true);
            tietEventAef.setFocusableInTouchMode(true);
            tietEventAef.setOnClickListener(null);
            tietDateAef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RBUtil.hideKeyboardFrom(v);
                    createDatePickerDialog().show();
                }
            });
            tietTimeAef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RBUtil.hideKeyboardFrom(v);
                    createTimePickerDialog().show();
                }
            });

            tietDateAef.setEnabled(true);
            tietTimeAef.setEnabled(true);
        }
    }

    /**
     * Normalizes the factor to two decimals with a comma. Traces: "0" or "0,00" becomes "0,01";
     * "1" becomes "1,00"; "1," splits to just ["1"] because split drops trailing empty strings,
     * and then becomes "1,00"; "1,5" becomes "1,50"; "2,3456" is parsed as 2.3456 and formatted as
     * "2,35". DecimalFormat rounds half-even and uses the default locale's decimal separator. The
     * final setText passes through textWatcherFactor, which accepts these forms.
     */
    private void formatTietFactorAef() {
        String factor = tietFactorAef.getText().toString();
        // Если поле пусто,  обработку не проводим
        if (TextUtils.isEmpty(factor)) return;
        // Приведение к минимальному пределу
        if (factor.equals("0") ||
                factor.equals("0,") ||
                factor.equals("0,0") ||
                factor.equals("0,00")) {
            factor = "0,01"; // Минимальный коэффициент
        }
        // Обрезаем строку по запятой
        String[] valueFactor = factor.split("\\,");
        // Если запятая присутствует
        if (valueFactor.length == 2) {
            // afterDot keeps the original fraction even after the long-fraction branch has
            // reformatted factor, so the one- and zero-digit checks below do not fire in that
            // case.
            String afterDot = valueFactor[1];
            // Если после запятой больше 2 символов
            if (afterDot.length() > 2) {
                // Переводим в Double
                double factorDouble = Double.valueOf(factor.replaceAll(",","."));
                // Форматирование double
                DecimalFormat df = new DecimalFormat("#0.00");
                factor = df.format(factorDouble);
            }
            // Обработка
            if (afterDot.length() == 0) {
                factor = factor.concat("00");
            }
            if (afterDot.length() == 1) {
                factor = factor.concat("0");
            }
        }
        // Если дробной части нет
        if (valueFactor.length == 1) {
            // Если запятая стоит
            if (factor.indexOf(",") != -1) {
                factor = factor.concat("00");
            } else {
                factor = factor.concat(",00");
            }
        }
        // Выводим результат обработки
        tietFactorAef.setText(factor);
    }

    /**
     * Opens on today's date. The chosen date is written as "d MMMM yyyy" with month names in the
     * default locale, which is the same pattern the add action later parses together with the
     * time.
     */
    private DatePickerDialog createDatePickerDialog(){
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.set(Calendar.YEAR, year);
                newCalendar.set(Calendar.MONTH, month);
                newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");
                tietDateAef.setText(dateFormat.format(newCalendar.getTime()));
            }
        };
        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                R.style.RBDatePickerDialogTheme, mDateSetListener, year, month, dayOfMonth);
        // The minimum is the current moment, so earlier days cannot be chosen while today remains
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(newCalendar.getTimeInMillis());

        return datePickerDialog;
    }

    /**
     * A 24-hour picker that starts at the current time. It writes "HH:mm", which the add action
     * appends to the date before parsing.
     */
    private TimePickerDialog createTimePickerDialog() {
        TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                newCalendar.set(Calendar.MINUTE, minute);

                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                tietTimeAef.setText(timeFormat.format(newCalendar.getTime()));
            }
        };

        Calendar currentDate = Calendar.getInstance();
        int hour = currentDate.get(Calendar.HOUR_OF_DAY);
        int minute = currentDate.get(Calendar.MINUTE);

        return new TimePickerDialog(context, R.style.RBDatePickerDialogTheme,
                mTimeSetListener, hour, minute, true);
    }

    /**
     * Replaces the activity's container with the event search and puts this screen on the back
     * stack. The view survives because onDestroyView keeps it outside configuration changes.
     * Setting this fragment as target lets the search deliver its title and UTC time into
     * onActivityResult.
     */
    public void createSearchEventsFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SearchEventsFragment searchEventsFragment = new SearchEventsFragment();
        // Устанавливаем AddEventFragment как источник,
        // чтобы получить от SearchEventsFragment результат
        searchEventsFragment.setTargetFragment(this, SearchEventsFragment.REQUEST_CODE);

        Bundle data = new Bundle();
        data.putBoolean("is_back_pressed", true);
        searchEventsFragment.setArguments(data);
        fragmentTransaction.replace(R.id.llFragmentContainerMa, searchEventsFragment);
        fragmentTransaction.addToBackStack(null);
        // commit throws once the activity state is saved. While the fragment is paused, the
        // transaction is committed allowing state loss instead.
        if (isVisible) {
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the sport chooser as a dialog, passing both flags as booleans and registering the
     * given fragment as the receiver of its result.
     */
    private void createChooserSportFragment(boolean isConditionForBackPressed,
                                            Fragment fragment, boolean isConditionInternetError) {
        ChooserSportFragment chooserSportFragment = new ChooserSportFragment();
        Bundle data = new Bundle();
        data.putBoolean("7917169",
                isConditionForBackPressed);
        chooserSportFragment.setTargetFragment(fragment, ChooserSportFragment.REQUEST_CODE);
        data.putBoolean("159172346",
                isConditionInternetError);
        chooserSportFragment.setArguments(data);
        chooserSportFragment.show(getFragmentManager(),
                "chooser sport dialog");
    }

    /**
     * Вызываем из активити при нажатии назад
     */
    @Override
    public void onBackPressed() {
        // Also used by the add action to close this screen once the result has been delivered.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the normal or error layout on each start. It relies on clErrorScreen, which is
        // only looked up in onViewCreated.
        selectState(getTypeError());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the Up icon that adjustNormalState or adjustErrorState added when this screen
        // was opened as a back-able one. Then it hides the progress bar in case it is still shown.
        if (isBackPressed) {
            ((AddTipsActivity) activity).setDisplayShowHome(false);
        }
        ((AddTipsActivity) activity).hideProgressBarScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isVisible = true;
        // Логирование аналитики при возобновлении экрана
        eventViewScreenLogAnalytics();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isVisible = false;
    }

    /**
     * Handles two request codes. The search result carries the event title and its UTC time, which
     * is shown as date and time in the Europe/Moscow zone. A chooser result only changes anything
     * when the returned title differs from the displayed one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SearchEventsFragment.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // добираем из полученного Intent ответ
                searchEventTitle = data.getStringExtra("result_title");
                searchEventDate = data.getStringExtra("result_date_moscow");
                // The UTC time arrives as a serializable Long. It is kept because the add action
                // computes longDate from it.
                searchEventDateUtc = (Long) data.getSerializableExtra("result_date_utc");
                // Выводи результат на экран
                tietEventAef.setText(searchEventTitle);
                tietDateAef.setText(RBUtil.getStringDate(searchEventDateUtc,
                        "Europe/Moscow", "d MMMM yyyy"));
                tietTimeAef.setText(RBUtil.getStringDate(searchEventDateUtc,
                        "Europe/Moscow", "HH:mm"));
            }
        }
        if (requestCode == ChooserSportFragment.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                idIcon = data.getIntExtra("16917026", 0);
                titleSport = data.getStringExtra("16917027");

                // Choosing the sport already shown keeps everything entered. A different sport
                // clears all fields, and through the TextWatcher this disables the add button.
                // Nulling the search time makes the add action fall back to the typed date and
                // time.
                if (!titleSport.equals(tvSportAef.getText().toString())) {
                    // очищаем поля
                    tietEventAef.setText("");
                    tietDateAef.setText("");
                    tietTimeAef.setText("");
                    tietBetAef.setText("");
                    tietFactorAef.setText("");
                    searchEventDateUtc = null;

                    ivIconAef.destroyDrawingCache();
                    ivIconAef.setImageResource(idIcon);
                    tvSportAef.setText(titleSport);

                    setEventsForTietsBySport(titleSport);

                    // Moves focus to the root view so that no text field keeps focus or the
                    // keyboard after the fields have been cleared.
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view holds the activity context, so it is not kept past a configuration change. It is
        // kept while the search screen replaces this one, as its result is written into it.
        if (activity.isChangingConfigurations()) view = null;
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

        // Runs each time the menu is prepared, attaching the same action view and rebinding its
        // click listener.
        MenuItem add = menu.findItem(R.id.action_add);
        add.setActionView(actionAdd);
        actionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking focus away from the factor field triggers its focus listener, so the
                // factor is formatted before the values are read.
                v.setFocusableInTouchMode(true);
                v.requestFocus();

                Intent intent = new Intent();

                // Typed values are joined as "date time" and parsed with the pattern matching both
                // pickers' output. A search result is first rendered in Moscow time as "dd.MM.yyyy
                // HH:mm" and then parsed back with that same pattern.
                if (searchEventDateUtc == null) {
                    String sDate = tietDateAef.getText().toString();
                    sDate = sDate.concat(" ");
                    sDate = sDate.concat(tietTimeAef.getText().toString());
                    longDate = RBUtil.getLongDate(sDate, "d MMMM yyyy HH:mm");
                } else {
                    // дата по Москве
                    String sDate = RBUtil.getStringDate(searchEventDateUtc,
                            "Europe/Moscow", "dd.MM.yyyy HH:mm");
                    longDate = RBUtil.getLongDate(sDate, "dd.MM.yyyy HH:mm");
                }

                intent.putExtra(ID_ICON_SPORT, idIcon);
                intent.putExtra(TITLE_SPORT, titleSport);
                intent.putExtra(RESULT_TEXT, tietEventAef.getText().toString());
                intent.putExtra(RESULT_DATE, tietDateAef.getText().toString());
                intent.putExtra(RESULT_TIME, tietTimeAef.getText().toString());
                intent.putExtra(RESULT_LONG_DATE, longDate);
                intent.putExtra(RESULT_BET, tietBetAef.getText().toString());
                intent.putExtra(RESULT_FACTOR, tietFactorAef.getText().toString());
                // Преобразовываем спорт
                String sportTypes = RBUtil.getParameterSportTypes(context,
                        tvSportAef.getText().toString());
                intent.putExtra(RESULT_SPORT_TYPE, sportTypes);

                // Передаем результат в целевой фрагмент
                getTargetFragment().onActivityResult(getTargetRequestCode(),
                        Activity.RESULT_OK, intent);

                onBackPressed(); // аналог нажатию кнопки "Назад"
            }
        });
        add.setVisible(true);
    }

    /**
     * The add action is enabled only when all five fields are non-empty. Whitespace counts as
     * content.
     */
    private void validateAll() {
        // Гарантируем активность кнопки <Добавить>
        if (tietEventAef.getText().length() > 0
                && tietDateAef.getText().length() > 0
                && tietTimeAef.getText().length() > 0
                && tietBetAef.getText().length() > 0
                && tietFactorAef.getText().length() > 0) {

            enableActionAdd(true);
        } else {
            enableActionAdd(false);
        }
    }

    private void enableActionAdd(boolean isEnable) {
        // The cast requires the root of action_layout_add to be a TextView. The color is blue when
        // enabled and gray when disabled.
        actionAdd.setEnabled(isEnable);

        if (isEnable) {
            ((TextView) actionAdd).setTextColor(ContextCompat.getColor(context, R.color.colorRBBlue));
        } else {
            ((TextView) actionAdd).setTextColor(ContextCompat.getColor(context, R.color.colorRBGray1));
        }
    }

    @Override
    public void selectState(int typeError) {
        // Any value other than NONE_ERROR is treated as an error state.
        if (typeError == Global.NONE_ERROR) {
            adjustNormalState();
        } else {
            adjustErrorState(typeError);
        }
    }

    @Override
    public void adjustNormalState() {
        // Вызываем родительскую активити
        AddTipsActivity addTipsActivity = (AddTipsActivity)activity;
        // Светлый статусбар
        addTipsActivity.setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        // Устанавливаем флаг фитров системного окна
        addTipsActivity.setCoordinatorFitsSystemWindows(true);
        // Включаем / выключаем боковое меню
        addTipsActivity.setDrawerLock(true);
        // Показываем ActionBar
        addTipsActivity.showActionBar(true);
        addTipsActivity.disableElevationAppBar();
        addTipsActivity.disableScrollToolbar();
        // Устанавливаем заголовок
        addTipsActivity.setTitle(null);
        // Устанавливаем подзаголовок
        addTipsActivity.getToolbar().setSubtitle(null);

        if (isBackPressed) {
            // Устанавливаем иконку Up
            Drawable icClear = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_black,
                    R.color.colorRBBlack1);
            addTipsActivity.setDisplayShowHome(true, icClear);
        }

        // Ошибка
        if (clErrorScreen.getVisibility() != View.GONE) clErrorScreen.setVisibility(View.GONE);

        // Устанавливаем базовые принципы отображения тулбара
        Toolbar toolbar = addTipsActivity.getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
    }

    @Override
    public void adjustErrorState(int typeError) {
        // Вызываем родительскую активити
        AddTipsActivity addTipsActivity = (AddTipsActivity)activity;
        // Светлый статусбар
        addTipsActivity.setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
        // Устанавливаем флаг фитров системного окна
        addTipsActivity.setCoordinatorFitsSystemWindows(true);
        // Включаем / выключаем боковое меню
        addTipsActivity.setDrawerLock(true);
        // Показываем ActionBar
        addTipsActivity.showActionBar(true);
        // Устанавливаем елевацию
        addTipsActivity.getToolbar().setElevation(0f);
        addTipsActivity.disableScrollToolbar();
        addTipsActivity.disableElevationAppBar();
        // Устанавливаем заголовок
        addTipsActivity.setTitle(null);
        // Устанавливаем подзаголовок
        addTipsActivity.getToolbar().setSubtitle(null);

        if (isBackPressed) {
            // Устанавливаем иконку Up
            Drawable icClear = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_black,
                    R.color.colorRBBlack1);
            addTipsActivity.setDisplayShowHome(true, icClear);
        }

        // Ошибка
        clErrorScreen.setVisibility(View.VISIBLE);

        // Устанавливаем базовые принципы отображения тулбара
        Toolbar toolbar = addTipsActivity.getToolbar();
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
        // Устанавливаем текст в зависимости от ошибки
        TextView tvTextErrorCes = clErrorScreen.findViewById(R.id.tvTextErrorCes);
        if (typeError == Global.NO_INTERNET_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_no_internet));
        }
        if (typeError == Global.SERVER_ERROR) {
            tvTextErrorCes.setText(getString(R.string.text_error_server));
        }
        // Устанавливаем слушатель кнопки <Обновить>
        Button bUpdateCes = clErrorScreen.findViewById(R.id.bUpdateCes);
        // The update button asks the activity to refresh the current fragment. Nulling view makes
        // the next onCreateView inflate afresh and rerun setup, and clearing the error makes the
        // next onStart show the normal state.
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

    @Override
    public void eventViewScreenLogAnalytics() {
    }

}
