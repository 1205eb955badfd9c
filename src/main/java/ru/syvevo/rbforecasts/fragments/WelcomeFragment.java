/*
 * Runs the onboarding stepper inside WelcomeActivity as a ViewFlipper of steps with an indicator
 * row and an action button. The user moves between steps by swiping horizontally or by pressing
 * the button. Each move recolors the indicators and sets the button text for the current step. The
 * close button, or the button on step 2, starts the main activity through the host. The view is
 * inflated once and reused, and it is wired only when freshly inflated.
 */
package ru.syvevo.rbforecasts.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class WelcomeFragment extends Fragment {

    public static final String TAG = "5182";

    // Контекст
    private AppCompatActivity activity;
    /**
     * Falls back to the application context when onAttach receives null.
     */
    private Context context;

    // Для вью
    private View view;

    // Флаги
    private boolean isViewCreated;
    /**
     * Read from the "is_back_pressed" argument.
     */
    private boolean isBackPressed;

    // ViewFlipper
    private ViewFlipper vfStepperFws;
    // Реакция на перелистывание
    private float fromPosition;

    // LinearLayout
    private LinearLayout llIndicatorsFws;
    // Кнопка продолжения
    private TextView tvActionFws;
    // Кнопка закрытия
    private ImageButton ibCancelFws;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Получить контекст
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }
        // Получить строгий контекст
        if (context instanceof AuthorizationActivity.WelcomeActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Получаем аргументы
        if (getArguments() != null && !getArguments().isEmpty()) {
            isBackPressed = getArguments().getBoolean("is_back_pressed");
        }
    }

    /**
     * The view is never cleared in this class, so a retained instance reuses it for its whole
     * life.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Если вью не создана
        if (view == null) {
            // Разметка
            view = inflater.inflate(R.layout.fragment_welcome_screen, container, false);
            // Флаги
            isViewCreated = true;
        } else {
            // Флаг
            isViewCreated = false;
        }
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!isViewCreated) return;

        // Обработчики для разметки
        ibCancelFws = view.findViewById(R.id.ibCancelFws);
        ibCancelFws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Запускаем MainActivity
                ((AuthorizationActivity.WelcomeActivity) activity).startMainActivity();
            }
        });

        vfStepperFws = view.findViewById(R.id.vfStepperFws);
        llIndicatorsFws = view.findViewById(R.id.llIndicatorsFws);
        vfStepperFws.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float toPosition;
                ViewFlipper viewFlipper = (ViewFlipper) v;
                // A leftward swipe (down at x=300, up at x=100) shows the next step, and a
                // rightward swipe shows the previous one. Equal positions change no step but still
                // refresh the indicator. Returning true consumes every touch on the flipper.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        fromPosition = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        toPosition = event.getX();
                        if (fromPosition > toPosition) {
                            // На последнем шаге дальше не листаем
                            if (vfStepperFws.getDisplayedChild() == vfStepperFws.getChildCount() - 1) break;
                            // Animations are set before each flip, because the flipper uses
                            // whichever pair was set last and the two directions differ.
                            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_in));
                            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_out));
                            viewFlipper.showNext();
                        } else if (fromPosition < toPosition) {
                            // На первом шаге назад не листаем
                            if (vfStepperFws.getDisplayedChild() == vfStepperFws.getChildCount() -
                                    vfStepperFws.getChildCount()) break;
                            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.go_next_in));
                            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.go_next_out));
                            viewFlipper.showPrevious();
                        }
                        selectIndicator(llIndicatorsFws, vfStepperFws.getDisplayedChild());
                        break;
                }
                return true;
            }
        });
        tvActionFws = view.findViewById(R.id.tvActionFws);
        tvActionFws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Выбрать проверку на контент
                /*
                 *   0 Далее
                 *   1 Понятно
                 *   2 Начать
                 * */
                selectAction();
            }
        });
        // Выбираем изначальный индикатор
        int position = vfStepperFws.indexOfChild(vfStepperFws.getCurrentView());
        // Syncs the indicators and the button text with the step the flipper starts on.
        selectIndicator(llIndicatorsFws, position);
    }

    // Подсвечивает индикатор выбранной позиции и меняет текст кнопки продолжения
    private void selectIndicator(LinearLayout linearLayout, int position) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            ImageView indicator = (ImageView) linearLayout.getChildAt(i);
            if (i == position) {
                RBUtil.getColorizeForDrawable(context, indicator.getDrawable(), R.color.colorRBWhite);
            } else {
                RBUtil.getColorizeForDrawable(context, indicator.getDrawable(), R.color.colorRBGray6);
            }
        }
        // Текст для tvActionFws
        String condTextAction = "";
        switch (position) {
            case 0:
                condTextAction = "Далее";
                break;
            case 1:
                condTextAction = "Понятно";
                break;
            case 2:
                condTextAction = "Начать";
                break;
        }
        tvActionFws.setText(condTextAction);
    }

    /**
     * Steps 0 and 1 advance as a leftward swipe does, step 2 starts the main activity, and any
     * other step does nothing.
     */
    private void selectAction() {
        switch (vfStepperFws.getDisplayedChild()) {
            case 0:
                vfStepperFws.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_in));
                vfStepperFws.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_out));
                vfStepperFws.showNext();
                // Индикатор
                selectIndicator(llIndicatorsFws, vfStepperFws.getDisplayedChild());
                // Выходим так как перелистнулись
                break;
            case 1:
                vfStepperFws.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_in));
                vfStepperFws.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.go_prev_out));
                vfStepperFws.showNext();
                // Индикатор
                selectIndicator(llIndicatorsFws, vfStepperFws.getDisplayedChild());
                // Выходим так как перелистнулись
                break;
            case 2:
                // Запускаем MainActivity
                ((AuthorizationActivity.WelcomeActivity) activity).startMainActivity();
                break;
        }
    }

}
