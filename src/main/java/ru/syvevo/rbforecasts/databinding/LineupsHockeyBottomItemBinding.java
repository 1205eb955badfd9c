/*
 * Gives typed access to the lineups_hockey_bottom_item layout: a LinearLayout root, four
 * LinearLayout info rows and one left ConstraintLayout panel. Both inflate methods funnel into
 * bind, which casts the root and then looks for each child in a fixed order. The first child that
 * is absent ends the search and becomes the subject of a NullPointerException. On success the
 * constructor freezes the references, so callers can use every field without null checks.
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

public final class LineupsHockeyBottomItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, because bind casts the root into this field instead of finding
     * a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout infoAssist;

    @NonNull
    public final LinearLayout infoGoalHockey;

    @NonNull
    public final LinearLayout infoMissedPenaltyHockey;

    @NonNull
    public final LinearLayout infoPenaltyHockey;

    /**
     * Only a left panel is bound, and bind never looks up a view with id right.
     */
    @NonNull
    public final ConstraintLayout left;

    private LineupsHockeyBottomItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout infoAssist,
            @NonNull LinearLayout infoGoalHockey,
            @NonNull LinearLayout infoMissedPenaltyHockey,
            @NonNull LinearLayout infoPenaltyHockey, @NonNull ConstraintLayout left) {
        this.rootView = rootView;
        this.container = container;
        this.infoAssist = infoAssist;
        this.infoGoalHockey = infoGoalHockey;
        this.infoMissedPenaltyHockey = infoMissedPenaltyHockey;
        this.infoPenaltyHockey = infoPenaltyHockey;
        this.left = left;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineupsHockeyBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineupsHockeyBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater size the layout params, but attachment is done only by the
        // addView below. That step needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lineups_hockey_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineupsHockeyBottomItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // The lookup order is info_assist, info_goal_hockey, info_missed_penalty_hockey,
        // info_penalty_hockey, then left. id always holds the current one, so if info_goal_hockey
        // is absent the exception names it and the last three are never searched.
        missingId: {
            // The root cast runs first, so a non-LinearLayout root throws ClassCastException
            // before any child is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.info_assist;
            LinearLayout infoAssist = ViewBindings.findChildViewById(rootView, id);
            if (infoAssist == null) {
                break missingId;
            }

            id = R.id.info_goal_hockey;
            LinearLayout infoGoalHockey = ViewBindings.findChildViewById(rootView, id);
            if (infoGoalHockey == null) {
                break missingId;
            }

            id = R.id.info_missed_penalty_hockey;
            LinearLayout infoMissedPenaltyHockey = ViewBindings.findChildViewById(rootView, id);
            if (infoMissedPenaltyHockey == null) {
                break missingId;
            }

            id = R.id.info_penalty_hockey;
            LinearLayout infoPenaltyHockey = ViewBindings.findChildViewById(rootView, id);
            if (infoPenaltyHockey == null) {
                break missingId;
            }

            id = R.id.left;
            // A view with id left that is not a ConstraintLayout throws ClassCastException on this
            // assignment rather than reaching the break.
            ConstraintLayout left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            return new LineupsHockeyBottomItemBinding((LinearLayout) rootView, container,
                    infoAssist, infoGoalHockey, infoMissedPenaltyHockey, infoPenaltyHockey, left);
        }
        // The numeric id is turned into its resource name so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
