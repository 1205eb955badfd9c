/*
 * Wraps the views of the outcome_w1xw2_item layout so callers reach them through typed final
 * fields instead of repeated lookups. Callers can inflate the layout through either inflate
 * method, and both end in bind, or they can pass an already inflated root straight to bind. bind
 * resolves every child id in a fixed order and builds the instance only after all seventeen are
 * found. The first missing id aborts with a NullPointerException that names it. After construction
 * the fields never change, so the binding can be kept alongside its root view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class OutcomeW1xw2ItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot. bind casts
     * whatever view it receives to LinearLayout, so a root of another type fails with
     * ClassCastException instead of producing a binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields below match the layout's ids one to one, grouped by the W1, X and W2
     * suffixes used in those ids. Each is non-null once bind has returned.
     */
    @NonNull
    public final ConstraintLayout cardW1;

    @NonNull
    public final ConstraintLayout cardW2;

    @NonNull
    public final ConstraintLayout cardX;

    @NonNull
    public final AppCompatTextView coefficientValueW1;

    @NonNull
    public final AppCompatTextView coefficientValueW2;

    @NonNull
    public final AppCompatTextView coefficientValueX;

    @NonNull
    public final AppCompatImageView logoX;

    @NonNull
    public final AppCompatTextView teamLogoTextW1;

    @NonNull
    public final AppCompatTextView teamLogoTextW2;

    @NonNull
    public final AppCompatImageView teamLogoW1;

    @NonNull
    public final AppCompatImageView teamLogoW2;

    @NonNull
    public final FrameLayout teamW1;

    @NonNull
    public final FrameLayout teamW2;

    @NonNull
    public final FrameLayout teamX;

    @NonNull
    public final AppCompatTextView w1Tv;

    @NonNull
    public final AppCompatTextView w2Tv;

    @NonNull
    public final AppCompatTextView xTv;

    /**
     * Private, so instances come only from bind, which has already found every argument. It only
     * stores references and runs no checks of its own.
     */
    private OutcomeW1xw2ItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cardW1,
            @NonNull ConstraintLayout cardW2, @NonNull ConstraintLayout cardX,
            @NonNull AppCompatTextView coefficientValueW1, @NonNull AppCompatTextView coefficientValueW2,
            @NonNull AppCompatTextView coefficientValueX, @NonNull AppCompatImageView logoX,
            @NonNull AppCompatTextView teamLogoTextW1, @NonNull AppCompatTextView teamLogoTextW2,
            @NonNull AppCompatImageView teamLogoW1, @NonNull AppCompatImageView teamLogoW2,
            @NonNull FrameLayout teamW1, @NonNull FrameLayout teamW2, @NonNull FrameLayout teamX,
            @NonNull AppCompatTextView w1Tv, @NonNull AppCompatTextView w2Tv, @NonNull AppCompatTextView xTv) {
        this.rootView = rootView;
        this.cardW1 = cardW1;
        this.cardW2 = cardW2;
        this.cardX = cardX;
        this.coefficientValueW1 = coefficientValueW1;
        this.coefficientValueW2 = coefficientValueW2;
        this.coefficientValueX = coefficientValueX;
        this.logoX = logoX;
        this.teamLogoTextW1 = teamLogoTextW1;
        this.teamLogoTextW2 = teamLogoTextW2;
        this.teamLogoW1 = teamLogoW1;
        this.teamLogoW2 = teamLogoW2;
        this.teamW1 = teamW1;
        this.teamW2 = teamW2;
        this.teamX = teamX;
        this.w1Tv = w1Tv;
        this.w2Tv = w2Tv;
        this.xTv = xTv;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent, so the root gets no layout params from a parent and
     * is not attached anywhere.
     */
    @NonNull
    public static OutcomeW1xw2ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutcomeW1xw2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but attachToRoot is false, so the inflater uses the parent only to
        // build layout params for the root. Attaching is done separately below, which keeps root
        // pointing at the inflated view and not at the parent that inflate returns when it
        // attaches.
        View root = inflater.inflate(R.layout.outcome_w1xw2_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing view tree. rootView must be a LinearLayout whose descendants include all
     * seventeen ids.
     */
    @NonNull
    public static OutcomeW1xw2ItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a failed lookup the code following
        // the block can report exactly that id.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the constructor call; the
        // return inside the block runs only when every check passes. For example, if cardX is
        // absent, id holds R.id.cardX at the break and that name appears in the exception, while
        // the ids after it are never searched.
        missingId: {
            id = R.id.cardW1;
            ConstraintLayout cardW1 = ViewBindings.findChildViewById(rootView, id);
            if (cardW1 == null) {
                break missingId;
            }

            id = R.id.cardW2;
            ConstraintLayout cardW2 = ViewBindings.findChildViewById(rootView, id);
            if (cardW2 == null) {
                break missingId;
            }

            id = R.id.cardX;
            ConstraintLayout cardX = ViewBindings.findChildViewById(rootView, id);
            if (cardX == null) {
                break missingId;
            }

            id = R.id.coefficientValueW1;
            AppCompatTextView coefficientValueW1 = ViewBindings.findChildViewById(rootView, id);
            if (coefficientValueW1 == null) {
                break missingId;
            }

            id = R.id.coefficientValueW2;
            AppCompatTextView coefficientValueW2 = ViewBindings.findChildViewById(rootView, id);
            if (coefficientValueW2 == null) {
                break missingId;
            }

            id = R.id.coefficientValueX;
            AppCompatTextView coefficientValueX = ViewBindings.findChildViewById(rootView, id);
            if (coefficientValueX == null) {
                break missingId;
            }

            id = R.id.logoX;
            AppCompatImageView logoX = ViewBindings.findChildViewById(rootView, id);
            if (logoX == null) {
                break missingId;
            }

            id = R.id.teamLogoTextW1;
            AppCompatTextView teamLogoTextW1 = ViewBindings.findChildViewById(rootView, id);
            if (teamLogoTextW1 == null) {
                break missingId;
            }

            id = R.id.teamLogoTextW2;
            AppCompatTextView teamLogoTextW2 = ViewBindings.findChildViewById(rootView, id);
            if (teamLogoTextW2 == null) {
                break missingId;
            }

            id = R.id.teamLogoW1;
            AppCompatImageView teamLogoW1 = ViewBindings.findChildViewById(rootView, id);
            if (teamLogoW1 == null) {
                break missingId;
            }

            id = R.id.teamLogoW2;
            AppCompatImageView teamLogoW2 = ViewBindings.findChildViewById(rootView, id);
            if (teamLogoW2 == null) {
                break missingId;
            }

            id = R.id.teamW1;
            FrameLayout teamW1 = ViewBindings.findChildViewById(rootView, id);
            if (teamW1 == null) {
                break missingId;
            }

            id = R.id.teamW2;
            FrameLayout teamW2 = ViewBindings.findChildViewById(rootView, id);
            if (teamW2 == null) {
                break missingId;
            }

            id = R.id.teamX;
            FrameLayout teamX = ViewBindings.findChildViewById(rootView, id);
            if (teamX == null) {
                break missingId;
            }

            id = R.id.w1Tv;
            AppCompatTextView w1Tv = ViewBindings.findChildViewById(rootView, id);
            if (w1Tv == null) {
                break missingId;
            }

            id = R.id.w2Tv;
            AppCompatTextView w2Tv = ViewBindings.findChildViewById(rootView, id);
            if (w2Tv == null) {
                break missingId;
            }

            id = R.id.xTv;
            AppCompatTextView xTv = ViewBindings.findChildViewById(rootView, id);
            if (xTv == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a layout with a missing
            // child reports the missing id and not a cast error.
            return new OutcomeW1xw2ItemBinding((LinearLayout) rootView, cardW1, cardW2, cardX, coefficientValueW1,
                    coefficientValueW2, coefficientValueX, logoX, teamLogoTextW1, teamLogoTextW2, teamLogoW1,
                    teamLogoW2, teamW1, teamW2, teamX, w1Tv, w2Tv, xTv);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and the NullPointerException signals a layout that does not match this binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
