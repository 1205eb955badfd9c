/*
 * Wraps the layout_table_header_football layout: a LinearLayoutCompat root and eight text views,
 * the same set as the general table header but without goalsCountTv. Inflating creates the views
 * and hands them to bind, which checks each required id in turn and builds the instance only when
 * all of them are found. A missing id aborts with a NullPointerException carrying that id's
 * resource name. The class keeps no state beyond these final view references.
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
 * Created only through bind, since the constructor is private.
 */
public final class LayoutTableHeaderFootballBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView asterisk;

  @NonNull
  public final AppCompatTextView drawsCountTv;

  @NonNull
  public final AppCompatTextView gamesCountTv;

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
   * Assumes every argument is non-null; bind guarantees this before calling.
   */
  private LayoutTableHeaderFootballBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView asterisk, @NonNull AppCompatTextView drawsCountTv,
      @NonNull AppCompatTextView gamesCountTv, @NonNull AppCompatTextView goalsPTv,
      @NonNull AppCompatTextView lossesCountTv, @NonNull AppCompatTextView pointsTv,
      @NonNull AppCompatTextView teamNameTv, @NonNull AppCompatTextView winsCountTv) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.drawsCountTv = drawsCountTv;
    this.gamesCountTv = gamesCountTv;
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
  public static LayoutTableHeaderFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static LayoutTableHeaderFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching through addView happens only after
    // inflation, and before bind looks up any children.
    View root = inflater.inflate(R.layout.layout_table_header_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableHeaderFootballBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break carries the failing id out of the block
    // to the error path.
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

      return new LayoutTableHeaderFootballBinding((LinearLayoutCompat) rootView, asterisk,
          drawsCountTv, gamesCountTv, goalsPTv, lossesCountTv, pointsTv, teamNameTv, winsCountTv);
    }
    // Only the first missing id in lookup order is reported; if both asterisk and pointsTv were
    // absent, the message would name asterisk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
