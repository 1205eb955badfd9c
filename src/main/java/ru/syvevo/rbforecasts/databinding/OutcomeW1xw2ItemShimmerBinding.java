/*
 * Binds the outcome_w1xw2_item_shimmer layout and exposes its three card views through final
 * fields. inflate produces the view tree, and bind checks that cardW1, cardW2 and cardX all exist
 * before building the instance; otherwise it throws a NullPointerException that names the first
 * absent id.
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

public final class OutcomeW1xw2ItemShimmerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * cardW1 and cardX are typed as plain View while cardW2 is a ConstraintLayout, so only cardW2
     * offers ConstraintLayout methods without a cast. The ids match those in the item binding, but
     * here they refer to views in a different layout.
     */
    @NonNull
    public final View cardW1;

    @NonNull
    public final ConstraintLayout cardW2;

    @NonNull
    public final View cardX;

    private OutcomeW1xw2ItemShimmerBinding(@NonNull LinearLayout rootView, @NonNull View cardW1,
            @NonNull ConstraintLayout cardW2, @NonNull View cardX) {
        this.rootView = rootView;
        this.cardW1 = cardW1;
        this.cardW2 = cardW2;
        this.cardX = cardX;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutcomeW1xw2ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutcomeW1xw2ItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the item binding, the parent only supplies layout params here. Attaching happens
        // in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.outcome_w1xw2_item_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutcomeW1xw2ItemShimmerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order and id is overwritten before each one, so the error
            // message names whichever lookup failed first.
            id = R.id.cardW1;
            View cardW1 = ViewBindings.findChildViewById(rootView, id);
            if (cardW1 == null) {
                break missingId;
            }

            id = R.id.cardW2;
            ConstraintLayout cardW2 = ViewBindings.findChildViewById(rootView, id);
            if (cardW2 == null) {
                break missingId;
            }

            id = R.id.cardX;
            View cardX = ViewBindings.findChildViewById(rootView, id);
            if (cardX == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and the cast runs only after all three children
            // have been found.
            return new OutcomeW1xw2ItemShimmerBinding((LinearLayout) rootView, cardW1, cardW2, cardX);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
