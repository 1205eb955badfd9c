/*
 * Binds the table_standings_item_shimmer layout to typed fields, following the inflate-then-bind
 * path. bind looks up five required children in a fixed order: bottomView, tableRow, teamLogo,
 * teamNameContainer, teamNameTv. It returns a binding only when all five are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Only tableRow and
 * teamNameContainer are typed more narrowly than View.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TableStandingsItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayoutCompat tableRow;

  @NonNull
  public final View teamLogo;

  @NonNull
  public final LinearLayoutCompat teamNameContainer;

  @NonNull
  public final View teamNameTv;

  /**
   * Private; instances come only from bind after every lookup has succeeded, so no field is ever
   * null.
   */
  private TableStandingsItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayoutCompat tableRow, @NonNull View teamLogo,
      @NonNull LinearLayoutCompat teamNameContainer, @NonNull View teamNameTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tableRow = tableRow;
    this.teamLogo = teamLogo;
    this.teamNameContainer = teamNameContainer;
    this.teamNameTv = teamNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableStandingsItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableStandingsItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, while
    // the explicit addView below does the attaching. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.table_standings_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableStandingsItemShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first null breaks out with id still holding that view's id, so later views are never
    // looked up. For example, a missing teamLogo leaves id as R.id.teamLogo, and teamNameContainer
    // and teamNameTv go unchecked.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tableRow;
      // findChildViewById is generic, so assigning to LinearLayoutCompat casts the found view. A
      // different class under this id in the layout gives ClassCastException rather than the
      // missing-view error.
      LinearLayoutCompat tableRow = ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      View teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamNameContainer;
      LinearLayoutCompat teamNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamNameContainer == null) {
        break missingId;
      }

      id = R.id.teamNameTv;
      View teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other class fails here even when all
      // five children exist.
      return new TableStandingsItemShimmerBinding((ConstraintLayout) rootView, bottomView, tableRow,
          teamLogo, teamNameContainer, teamNameTv);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
