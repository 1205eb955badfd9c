/*
 * Gives typed access to the nine text views of the layout_table_header layout and to its
 * LinearLayoutCompat root. Both inflate overloads build the view tree and pass it to bind, which
 * looks up every required child by id in a fixed order and then calls the private constructor. If
 * a child is absent, bind stops at that id and throws a NullPointerException naming it, so a
 * partly filled instance is never returned. All fields are final and set once.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the same view
 * that bind received.
 */
public final class LayoutTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView asterisk;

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
  public final AppCompatTextView teamNameTv;

  @NonNull
  public final AppCompatTextView winsCountTv;

  /**
   * Stores views that bind has already checked for null; it does no lookups or checks of its own.
   */
  private LayoutTableHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView asterisk, @NonNull AppCompatTextView drawsCountTv,
      @NonNull AppCompatTextView gamesCountTv, @NonNull AppCompatTextView goalsCountTv,
      @NonNull AppCompatTextView goalsPTv, @NonNull AppCompatTextView lossesCountTv,
      @NonNull AppCompatTextView pointsTv, @NonNull AppCompatTextView teamNameTv,
      @NonNull AppCompatTextView winsCountTv) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.drawsCountTv = drawsCountTv;
    this.gamesCountTv = gamesCountTv;
    this.goalsCountTv = goalsCountTv;
    this.goalsPTv = goalsPTv;
    this.lossesCountTv = lossesCountTv;
    this.pointsTv = pointsTv;
    this.teamNameTv = teamNameTv;
    this.winsCountTv = winsCountTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without attaching it; attaching happens below only if asked.
    View root = inflater.inflate(R.layout.layout_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or the cast at the end throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static LayoutTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path while id
    // still holds the id just tried, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.asterisk;
      AppCompatTextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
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

      return new LayoutTableHeaderBinding((LinearLayoutCompat) rootView, asterisk, drawsCountTv,
          gamesCountTv, goalsCountTv, goalsPTv, lossesCountTv, pointsTv, teamNameTv, winsCountTv);
    }
    // For example, if teamNameTv is absent, id holds R.id.teamNameTv and the message ends with its
    // full resource name, such as ru.syvevo.rbforecasts:id/teamNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
