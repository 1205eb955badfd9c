/*
 * Holds typed references to the views of the table_standing_form_football_item layout, a row with
 * a ranking, team logo, team name, a FormMatchesView and a zoneView. inflate builds the layout and
 * calls bind with its root. bind checks nine ids in a fixed order and either constructs the object
 * or throws for the first one missing. Callers use the public fields and getRoot afterwards.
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
import ru.syvevo.rbforecasts.customviews.matches.trends.FormMatchesView;

/**
 * Only bind can create an instance, so all nine view fields are always set.
 */
public final class TableStandingFormFootballItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Declared as FormMatchesView, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final FormMatchesView formMatchesView;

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
  public final View zoneView;

  private TableStandingFormFootballItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull FormMatchesView formMatchesView,
      @NonNull AppCompatTextView rankingTv, @NonNull LinearLayoutCompat tableRow,
      @NonNull AppCompatImageView teamLogo, @NonNull AppCompatTextView teamLogoText,
      @NonNull LinearLayoutCompat teamNameContainer, @NonNull AppCompatTextView teamNameTv,
      @NonNull View zoneView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.formMatchesView = formMatchesView;
    this.rankingTv = rankingTv;
    this.tableRow = tableRow;
    this.teamLogo = teamLogo;
    this.teamLogoText = teamLogoText;
    this.teamNameContainer = teamNameContainer;
    this.teamNameTv = teamNameTv;
    this.zoneView = zoneView;
  }

  /**
   * Returns the ConstraintLayout given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static TableStandingFormFootballItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with a false attach flag so that it only shapes the layout params;
   * attaching happens after inflation when asked.
   */
  @NonNull
  public static TableStandingFormFootballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_standing_form_football_item, parent, false);
    // Adding here keeps the return value the row itself, not the parent, and requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all nine ids.
   */
  @NonNull
  public static TableStandingFormFootballItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies the missing view.
    int id;
    // The first null lookup leaves the block; with both rankingTv and zoneView absent, only
    // rankingTv is reported.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.formMatchesView;
      FormMatchesView formMatchesView = ViewBindings.findChildViewById(rootView, id);
      if (formMatchesView == null) {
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

      id = R.id.zoneView;
      View zoneView = ViewBindings.findChildViewById(rootView, id);
      if (zoneView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root of another class fails this cast with
      // ClassCastException.
      return new TableStandingFormFootballItemBinding((ConstraintLayout) rootView, bottomView,
          formMatchesView, rankingTv, tableRow, teamLogo, teamLogoText, teamNameContainer,
          teamNameTv, zoneView);
    }
    // Builds a readable name like "ru.syvevo.rbforecasts:id/rankingTv" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException rather than building a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
