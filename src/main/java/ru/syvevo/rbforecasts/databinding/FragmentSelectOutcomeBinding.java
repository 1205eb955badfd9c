/*
 * Gives typed access to the views of the fragment_select_outcome layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate that layout without attaching it
 * and then call bind; a caller that already holds an inflated root can call bind directly. bind
 * searches below the root for each required child by id and wraps the two included item layouts in
 * their own OutcomeW1xw2ItemBinding objects. It then passes everything to the private constructor.
 * Every field is final and set once, so a binding always describes the tree it was bound to, and
 * getRoot returns the ConstraintLayout the search started from.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contentexpand.OutcomesExpandView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Instances come only from bind, because the constructor is private; each one is tied to a single
 * inflated view tree.
 */
public final class FragmentSelectOutcomeBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout when the binding is built, so a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutcomesExpandView doubleChance;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final OutcomesExpandView handicaps;

  @NonNull
  public final OutcomesExpandView individualTotal1;

  @NonNull
  public final OutcomesExpandView individualTotal2;

  @NonNull
  public final LinearLayout outcomes;

  @NonNull
  public final ShimmerFrameLayout outcomesRvShimmer;

  @NonNull
  public final NestedScrollView outcomesScroll;

  /**
   * Not a view but the binding of an included layout: bind looks up the child with id rbw1xw2 and
   * passes it to OutcomeW1xw2ItemBinding.bind; w1xw2 is built the same way.
   */
  @NonNull
  public final OutcomeW1xw2ItemBinding rbw1xw2;

  @NonNull
  public final OutcomesExpandView score;

  @NonNull
  public final OutcomesExpandView score1;

  @NonNull
  public final OutcomesExpandView score2;

  @NonNull
  public final ToolbarStandard toolbar;

  @NonNull
  public final OutcomesExpandView total;

  @NonNull
  public final OutcomesExpandView totalEven;

  @NonNull
  public final OutcomeW1xw2ItemBinding w1xw2;

  /**
   * Parameters follow the alphabetical field order, and bind is the only caller, so adding a view
   * means changing the field list, this signature and the call in bind together.
   */
  private FragmentSelectOutcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutcomesExpandView doubleChance, @NonNull AppCompatTextView emptyMessage,
      @NonNull OutcomesExpandView handicaps, @NonNull OutcomesExpandView individualTotal1,
      @NonNull OutcomesExpandView individualTotal2, @NonNull LinearLayout outcomes,
      @NonNull ShimmerFrameLayout outcomesRvShimmer, @NonNull NestedScrollView outcomesScroll,
      @NonNull OutcomeW1xw2ItemBinding rbw1xw2, @NonNull OutcomesExpandView score,
      @NonNull OutcomesExpandView score1, @NonNull OutcomesExpandView score2,
      @NonNull ToolbarStandard toolbar, @NonNull OutcomesExpandView total,
      @NonNull OutcomesExpandView totalEven, @NonNull OutcomeW1xw2ItemBinding w1xw2) {
    // Plain assignments with no checks; the @NonNull promise holds only because bind returns early
    // with an exception whenever a lookup comes back null.
    this.rootView = rootView;
    this.doubleChance = doubleChance;
    this.emptyMessage = emptyMessage;
    this.handicaps = handicaps;
    this.individualTotal1 = individualTotal1;
    this.individualTotal2 = individualTotal2;
    this.outcomes = outcomes;
    this.outcomesRvShimmer = outcomesRvShimmer;
    this.outcomesScroll = outcomesScroll;
    this.rbw1xw2 = rbw1xw2;
    this.score = score;
    this.score1 = score1;
    this.score2 = score2;
    this.toolbar = toolbar;
    this.total = total;
    this.totalEven = totalEven;
    this.w1xw2 = w1xw2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams, so the root has none until it is added to a container.
   */
  @NonNull
  public static FragmentSelectOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting LayoutParams for the root.
    // Attachment is always false here and done by hand below, so bind receives the layout's own
    // root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_select_outcome, parent, false);
    // Asking for attachment with a null parent throws NullPointerException at addView, so a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectOutcomeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was not found. Only a run where every lookup succeeds reaches the
    // return inside.
    missingId: {
      id = R.id.doubleChance;
      // findChildViewById casts the result to the declared type, so a child with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      OutcomesExpandView doubleChance = ViewBindings.findChildViewById(rootView, id);
      if (doubleChance == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.handicaps;
      OutcomesExpandView handicaps = ViewBindings.findChildViewById(rootView, id);
      if (handicaps == null) {
        break missingId;
      }

      id = R.id.individualTotal1;
      OutcomesExpandView individualTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (individualTotal1 == null) {
        break missingId;
      }

      id = R.id.individualTotal2;
      OutcomesExpandView individualTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (individualTotal2 == null) {
        break missingId;
      }

      id = R.id.outcomes;
      LinearLayout outcomes = ViewBindings.findChildViewById(rootView, id);
      if (outcomes == null) {
        break missingId;
      }

      id = R.id.outcomesRvShimmer;
      ShimmerFrameLayout outcomesRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (outcomesRvShimmer == null) {
        break missingId;
      }

      id = R.id.outcomesScroll;
      NestedScrollView outcomesScroll = ViewBindings.findChildViewById(rootView, id);
      if (outcomesScroll == null) {
        break missingId;
      }

      id = R.id.rbw1xw2;
      // Included layouts are looked up as a plain View and handed to the nested bind, which checks
      // that layout's own children. Any exception from it propagates from here, before score and
      // the later ids are checked.
      View rbw1xw2 = ViewBindings.findChildViewById(rootView, id);
      if (rbw1xw2 == null) {
        break missingId;
      }
      OutcomeW1xw2ItemBinding binding_rbw1xw2 = OutcomeW1xw2ItemBinding.bind(rbw1xw2);

      id = R.id.score;
      OutcomesExpandView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score1;
      OutcomesExpandView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      OutcomesExpandView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarStandard toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      OutcomesExpandView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalEven;
      OutcomesExpandView totalEven = ViewBindings.findChildViewById(rootView, id);
      if (totalEven == null) {
        break missingId;
      }

      id = R.id.w1xw2;
      View w1xw2 = ViewBindings.findChildViewById(rootView, id);
      if (w1xw2 == null) {
        break missingId;
      }
      OutcomeW1xw2ItemBinding binding_w1xw2 = OutcomeW1xw2ItemBinding.bind(w1xw2);

      // Reached only after all sixteen lookups succeed; the arguments must stay in the same order
      // as the constructor's parameters.
      return new FragmentSelectOutcomeBinding((ConstraintLayout) rootView, doubleChance, emptyMessage,
          handicaps, individualTotal1, individualTotal2, outcomes, outcomesRvShimmer,
          outcomesScroll, binding_rbw1xw2, score, score1, score2, toolbar, total, totalEven,
          binding_w1xw2);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if both handicaps and toolbar are absent, the first break happens at handicaps, so the
    // message ends with id/handicaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
