/*
 * Binds table_basketball_item. inflate builds the tree under a ConstraintLayout root, and bind
 * resolves eleven children by id (a plain View, seven AppCompatTextViews, two LinearLayoutCompat
 * containers and one AppCompatImageView) and keeps them in final public fields. Lookup stops at
 * the first absent id and throws, so a returned binding holds every view.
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

public final class TableBasketballItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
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
  public final LinearLayoutCompat teamNameContainer;

  @NonNull
  public final AppCompatTextView teamNameTv;

  @NonNull
  public final AppCompatTextView winsCountTv;

  /**
   * Parameters follow the alphabetical order of the ids, the same order in which bind looks them
   * up, and each is stored unchanged in its field.
   */
  private TableBasketballItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatTextView gamesCountTv,
      @NonNull AppCompatTextView goalsCountTv, @NonNull AppCompatTextView lossesCountTv,
      @NonNull AppCompatTextView pointsTv, @NonNull AppCompatTextView rankingTv,
      @NonNull LinearLayoutCompat tableRow, @NonNull AppCompatImageView teamLogo,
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
    this.teamNameContainer = teamNameContainer;
    this.teamNameTv = teamNameTv;
    this.winsCountTv = winsCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBasketballItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root has no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableBasketballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still provides
    // layout params; the addView below attaches when asked and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.table_basketball_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableBasketballItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from bottomView through winsCountTv. id is reassigned before each one,
    // so when a lookup returns null the break leaves id pointing at that view.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.gamesCountTv;
      // Each typed lookup relies on the inferred return type, so a view found under this id but of
      // another class fails with ClassCastException rather than null.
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

      // Example: if only winsCountTv is missing, the ten earlier lookups succeed, this one returns
      // null, and the exception names winsCountTv's resource.
      id = R.id.winsCountTv;
      AppCompatTextView winsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (winsCountTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when bind is handed a root of another
      // type.
      return new TableBasketballItemBinding((ConstraintLayout) rootView, bottomView, gamesCountTv,
          goalsCountTv, lossesCountTv, pointsTv, rankingTv, tableRow, teamLogo, teamNameContainer,
          teamNameTv, winsCountTv);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/winsCountTv,
    // for the message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
