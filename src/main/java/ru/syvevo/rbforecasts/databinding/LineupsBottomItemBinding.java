/*
 * Gives typed access to the lineups_bottom_item layout: a LinearLayout root, ten LinearLayout rows
 * whose ids start with info_, and the left and right ConstraintLayout panels. Callers get an
 * instance from inflate, which inflates the layout and hands it to bind, or from bind on a view
 * they already inflated. bind looks the children up one after another and stops at the first one
 * absent. The constructor is reached only from bind, so every field is a view that bind has
 * checked.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LineupsBottomItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root into it rather than looking
     * up a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout info2yCard;

    @NonNull
    public final LinearLayout infoAutoGoal;

    @NonNull
    public final LinearLayout infoBeatenPenalty;

    @NonNull
    public final LinearLayout infoEnter;

    @NonNull
    public final LinearLayout infoExit;

    @NonNull
    public final LinearLayout infoGoal;

    @NonNull
    public final LinearLayout infoGoalPass;

    @NonNull
    public final LinearLayout infoMissedPenalty;

    @NonNull
    public final LinearLayout infoRCard;

    @NonNull
    public final LinearLayout infoYCard;

    @NonNull
    public final ConstraintLayout left;

    @NonNull
    public final ConstraintLayout right;

    /**
     * Private, so every instance comes from bind after all twelve child lookups have succeeded.
     */
    private LineupsBottomItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout info2yCard,
            @NonNull LinearLayout infoAutoGoal, @NonNull LinearLayout infoBeatenPenalty,
            @NonNull LinearLayout infoEnter, @NonNull LinearLayout infoExit,
            @NonNull LinearLayout infoGoal, @NonNull LinearLayout infoGoalPass,
            @NonNull LinearLayout infoMissedPenalty, @NonNull LinearLayout infoRCard,
            @NonNull LinearLayout infoYCard, @NonNull ConstraintLayout left,
            @NonNull ConstraintLayout right) {
        this.rootView = rootView;
        this.container = container;
        this.info2yCard = info2yCard;
        this.infoAutoGoal = infoAutoGoal;
        this.infoBeatenPenalty = infoBeatenPenalty;
        this.infoEnter = infoEnter;
        this.infoExit = infoExit;
        this.infoGoal = infoGoal;
        this.infoGoalPass = infoGoalPass;
        this.infoMissedPenalty = infoMissedPenalty;
        this.infoRCard = infoRCard;
        this.infoYCard = infoYCard;
        this.left = left;
        this.right = right;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineupsBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineupsBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here and is never attached during inflation.
        // With attachToParent true, the root is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.lineups_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineupsBottomItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // The labeled block is left either by the return on success or by a break, which falls
        // through to the exception below. Lookups run in a fixed order, so with info_enter absent
        // and every earlier id present, id ends as R.id.info_enter and no later view is checked.
        missingId: {
            // The root cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when children are missing.
            LinearLayout container = (LinearLayout) rootView;

            // findChildViewById searches below rootView and returns null when nothing carries the
            // id, and that null is what triggers the break.
            id = R.id.info_2y_card;
            LinearLayout info2yCard = ViewBindings.findChildViewById(rootView, id);
            if (info2yCard == null) {
                break missingId;
            }

            id = R.id.info_auto_goal;
            LinearLayout infoAutoGoal = ViewBindings.findChildViewById(rootView, id);
            if (infoAutoGoal == null) {
                break missingId;
            }

            id = R.id.info_beaten_penalty;
            LinearLayout infoBeatenPenalty = ViewBindings.findChildViewById(rootView, id);
            if (infoBeatenPenalty == null) {
                break missingId;
            }

            id = R.id.info_enter;
            LinearLayout infoEnter = ViewBindings.findChildViewById(rootView, id);
            if (infoEnter == null) {
                break missingId;
            }

            id = R.id.info_exit;
            LinearLayout infoExit = ViewBindings.findChildViewById(rootView, id);
            if (infoExit == null) {
                break missingId;
            }

            id = R.id.info_goal;
            LinearLayout infoGoal = ViewBindings.findChildViewById(rootView, id);
            if (infoGoal == null) {
                break missingId;
            }

            id = R.id.info_goal_pass;
            LinearLayout infoGoalPass = ViewBindings.findChildViewById(rootView, id);
            if (infoGoalPass == null) {
                break missingId;
            }

            id = R.id.info_missed_penalty;
            LinearLayout infoMissedPenalty = ViewBindings.findChildViewById(rootView, id);
            if (infoMissedPenalty == null) {
                break missingId;
            }

            id = R.id.info_r_card;
            LinearLayout infoRCard = ViewBindings.findChildViewById(rootView, id);
            if (infoRCard == null) {
                break missingId;
            }

            id = R.id.info_y_card;
            LinearLayout infoYCard = ViewBindings.findChildViewById(rootView, id);
            if (infoYCard == null) {
                break missingId;
            }

            id = R.id.left;
            // The panels are typed ConstraintLayout, so a view with this id that is some other
            // type fails the assignment with ClassCastException instead of breaking out.
            ConstraintLayout left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.right;
            ConstraintLayout right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            return new LineupsBottomItemBinding((LinearLayout) rootView, container, info2yCard,
                    infoAutoGoal, infoBeatenPenalty, infoEnter, infoExit, infoGoal, infoGoalPass,
                    infoMissedPenalty, infoRCard, infoYCard, left, right);
        }
        // getResourceName turns the numeric id into a full name ending in a form such as
        // id/info_enter, so the message shows which view is absent rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
