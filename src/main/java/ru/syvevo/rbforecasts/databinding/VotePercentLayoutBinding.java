/*
 * Binds the vote_percent_layout layout, a ConstraintLayout root with eight typed children: three
 * LinearLayouts (voteAgainstBtn, voteForBtn, votesContainer), two AppCompatImageViews and three
 * AppCompatTextViews. inflate builds the tree, optionally attaches it, and hands the root to bind.
 * bind resolves the eight IDs in a fixed order and returns an immutable holder, or throws naming
 * the first ID not found.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class VotePercentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView votAgainstText;

  @NonNull
  public final AppCompatTextView votForText;

  /**
   * voteAgainstBtn, voteForBtn and votesContainer are typed as LinearLayout, so bind needs the
   * views with those IDs to be LinearLayouts.
   */
  @NonNull
  public final LinearLayout voteAgainstBtn;

  @NonNull
  public final AppCompatImageView voteAgainstIc;

  @NonNull
  public final LinearLayout voteForBtn;

  @NonNull
  public final AppCompatImageView voteForIc;

  @NonNull
  public final LinearLayout votesContainer;

  @NonNull
  public final AppCompatTextView votesCountTv;

  private VotePercentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView votAgainstText, @NonNull AppCompatTextView votForText,
      @NonNull LinearLayout voteAgainstBtn, @NonNull AppCompatImageView voteAgainstIc,
      @NonNull LinearLayout voteForBtn, @NonNull AppCompatImageView voteForIc,
      @NonNull LinearLayout votesContainer, @NonNull AppCompatTextView votesCountTv) {
    this.rootView = rootView;
    this.votAgainstText = votAgainstText;
    this.votForText = votForText;
    this.voteAgainstBtn = voteAgainstBtn;
    this.voteAgainstIc = voteAgainstIc;
    this.voteForBtn = voteForBtn;
    this.voteForIc = voteForIc;
    this.votesContainer = votesContainer;
    this.votesCountTv = votesCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VotePercentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VotePercentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attachment happens
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_percent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VotePercentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The order of checks is votAgainstText, votForText, voteAgainstBtn, voteAgainstIc,
    // voteForBtn, voteForIc, votesContainer, votesCountTv. For example, if only voteForIc is
    // absent, the first five lookups succeed and the message names voteForIc.
    missingId: {
      id = R.id.votAgainstText;
      AppCompatTextView votAgainstText = ViewBindings.findChildViewById(rootView, id);
      if (votAgainstText == null) {
        break missingId;
      }

      id = R.id.votForText;
      AppCompatTextView votForText = ViewBindings.findChildViewById(rootView, id);
      if (votForText == null) {
        break missingId;
      }

      id = R.id.voteAgainstBtn;
      LinearLayout voteAgainstBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteAgainstBtn == null) {
        break missingId;
      }

      id = R.id.voteAgainstIc;
      AppCompatImageView voteAgainstIc = ViewBindings.findChildViewById(rootView, id);
      if (voteAgainstIc == null) {
        break missingId;
      }

      id = R.id.voteForBtn;
      LinearLayout voteForBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteForBtn == null) {
        break missingId;
      }

      id = R.id.voteForIc;
      AppCompatImageView voteForIc = ViewBindings.findChildViewById(rootView, id);
      if (voteForIc == null) {
        break missingId;
      }

      id = R.id.votesContainer;
      LinearLayout votesContainer = ViewBindings.findChildViewById(rootView, id);
      if (votesContainer == null) {
        break missingId;
      }

      id = R.id.votesCountTv;
      AppCompatTextView votesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (votesCountTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The eight children are
      // passed in constructor order.
      return new VotePercentLayoutBinding((ConstraintLayout) rootView, votAgainstText, votForText,
          voteAgainstBtn, voteAgainstIc, voteForBtn, voteForIc, votesContainer, votesCountTv);
    }
    // The message joins the fixed prefix with the resource name. For example, a missing
    // votesCountTv gives a message ending in id/votesCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
