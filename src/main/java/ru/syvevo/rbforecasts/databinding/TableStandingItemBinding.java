/*
 * Holds typed references to the views of the table_standing_item layout: ranking, logo, team name
 * and fourteen child views in all, including the count cells. The inflate overloads create the
 * layout and pass its root to bind. bind resolves each id in a fixed order and constructs the
 * object only when every view exists. Otherwise it throws for the first id it could not find. Once
 * built, the object is a fixed set of view references read through its public fields and getRoot.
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
 * Every field is set from a successful lookup in bind, the only caller of the private constructor.
 */
public final class TableStandingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView drawsCountTv;

  @NonNull
  public final AppCompatTextView gamesCountTv;

  @NonNull
  public final AppCompatTextView goalsCountTv;

  @NonNull
  public final AppCompatTextView goalsPTv;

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
   * Takes the root and the fourteen views already checked by bind, and stores them unchanged.
   */
  private TableStandingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatTextView drawsCountTv, @NonNull AppCompatTextView gamesCountTv,
      @NonNull AppCompatTextView goalsCountTv, @NonNull AppCompatTextView goalsPTv,
      @NonNull AppCompatTextView lossesCountTv, @NonNull AppCompatTextView pointsTv,
      @NonNull AppCompatTextView rankingTv, @NonNull LinearLayoutCompat tableRow,
      @NonNull AppCompatImageView teamLogo, @NonNull AppCompatTextView teamLogoText,
      @NonNull LinearLayoutCompat teamNameContainer, @NonNull AppCompatTextView teamNameTv,
      @NonNull AppCompatTextView winsCountTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.drawsCountTv = drawsCountTv;
    this.gamesCountTv = gamesCountTv;
    this.goalsCountTv = goalsCountTv;
    this.goalsPTv = goalsPTv;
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
   * Returns the root that bind received, for placing the row in a list or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params applied to the root.
   */
  @NonNull
  public static TableStandingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so the parent, when given, only supplies layout params
   * for the root.
   */
  @NonNull
  public static TableStandingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_standing_item, parent, false);
    // Attaching afterwards keeps the row as the return value, since inflating with true would
    // return the parent. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all fourteen ids, otherwise this throws.
   */
  @NonNull
  public static TableStandingItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error path knows which view was missing.
    int id;
    // A null result breaks to the error path, and later ids are never checked. For example, if
    // goalsCountTv and winsCountTv are both absent, the message names goalsCountTv.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.drawsCountTv;
      AppCompatTextView drawsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (drawsCountTv == null) {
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

      id = R.id.goalsPTv;
      AppCompatTextView goalsPTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsPTv == null) {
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

      // All fourteen lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new TableStandingItemBinding((ConstraintLayout) rootView, bottomView, drawsCountTv,
          gamesCountTv, goalsCountTv, goalsPTv, lossesCountTv, pointsTv, rankingTv, tableRow,
          teamLogo, teamLogoText, teamNameContainer, teamNameTv, winsCountTv);
    }
    // Converts the id to a name such as "ru.syvevo.rbforecasts:id/winsCountTv" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report the missing view, so no binding with a null field is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
