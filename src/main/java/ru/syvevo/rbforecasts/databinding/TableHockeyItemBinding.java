/*
 * Holds typed references to the views of the table_hockey_item layout, a table row with a ranking,
 * team logo, team name and count cells. The static inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id and stops with an exception at
 * the first one it cannot find; otherwise it hands every view to the private constructor. Callers
 * then read the public final fields and use getRoot as the row's top view, and no lookup happens
 * again after construction.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * Instances come only from bind, so every field of a built object refers to a view found under the
 * same root.
 */
public final class TableHockeyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView gamesCountTv;

  @NonNull
  public final AppCompatTextView goalsCountTv;

  @NonNull
  public final AppCompatTextView lossesCountTv;

  @NonNull
  public final AppCompatTextView pointsTv;

  @NonNull
  public final AppCompatTextView rankingTv;

  @NonNull
  public final LinearLayoutCompat tableRow;

  @NonNull
  public final AppCompatImageView teamLogo;

  @NonNull
  public final AppCompatTextView teamLogoText;

  @NonNull
  public final LinearLayoutCompat teamNameContainer;

  @NonNull
  public final AppCompatTextView teamNameTv;

  @NonNull
  public final AppCompatTextView winsCountTv;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private TableHockeyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatTextView gamesCountTv, @NonNull AppCompatTextView goalsCountTv,
      @NonNull AppCompatTextView lossesCountTv, @NonNull AppCompatTextView pointsTv,
      @NonNull AppCompatTextView rankingTv, @NonNull LinearLayoutCompat tableRow,
      @NonNull AppCompatImageView teamLogo, @NonNull AppCompatTextView teamLogoText,
      @NonNull LinearLayoutCompat teamNameContainer, @NonNull AppCompatTextView teamNameTv,
      @NonNull AppCompatTextView winsCountTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.gamesCountTv = gamesCountTv;
    this.goalsCountTv = goalsCountTv;
    this.lossesCountTv = lossesCountTv;
    this.pointsTv = pointsTv;
    this.rankingTv = rankingTv;
    this.tableRow = tableRow;
    this.teamLogo = teamLogo;
    this.teamLogoText = teamLogoText;
    this.teamNameContainer = teamNameContainer;
    this.teamNameTv = teamNameTv;
    this.winsCountTv = winsCountTv;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to place in a list or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TableHockeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout params for the root;
   * attaching is handled separately below.
   */
  @NonNull
  public static TableHockeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_hockey_item, parent, false);
    // Adding the root here, instead of passing true to the inflater, keeps the returned root equal
    // to the inflated row, because inflate with true returns the parent. This branch needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated row, for example a recycled item view. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static TableHockeyItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. The checks run
    // in field order, so if both pointsTv and rankingTv are absent, only pointsTv is reported.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.gamesCountTv;
      AppCompatTextView gamesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gamesCountTv == null) {
        break missingId;
      }

      id = R.id.goalsCountTv;
      AppCompatTextView goalsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsCountTv == null) {
        break missingId;
      }

      id = R.id.lossesCountTv;
      AppCompatTextView lossesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesCountTv == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      AppCompatTextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.rankingTv;
      AppCompatTextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.tableRow;
      LinearLayoutCompat tableRow = ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      AppCompatImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamLogoText;
      AppCompatTextView teamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoText == null) {
        break missingId;
      }

      id = R.id.teamNameContainer;
      LinearLayoutCompat teamNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamNameContainer == null) {
        break missingId;
      }

      id = R.id.teamNameTv;
      AppCompatTextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      id = R.id.winsCountTv;
      AppCompatTextView winsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (winsCountTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new TableHockeyItemBinding((ConstraintLayout) rootView, bottomView, gamesCountTv,
          goalsCountTv, lossesCountTv, pointsTv, rankingTv, tableRow, teamLogo, teamLogoText,
          teamNameContainer, teamNameTv, winsCountTv);
    }
    // Turns the id into its full resource name, for example
    // "ru.syvevo.rbforecasts:id/pointsTv", so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, keeps every @NonNull field
    // true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
