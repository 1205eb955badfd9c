/*
 * Provides the LinearLayoutCompat root and seven text views of the layout_table_header_for_hockey
 * layout, the same set as the basketball header binding. Inflation produces the view tree and
 * hands it to bind, which resolves each required child by id in a fixed order and constructs the
 * binding only when all are found. A missing child ends bind with a NullPointerException that
 * names the id. Fields are final and assigned once.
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
 * Instances are created solely by bind, as the constructor is private.
 */
public final class LayoutTableHeaderForHockeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView asterisk;

  @NonNull
  public final AppCompatTextView gamesCountTv;

  @NonNull
  public final AppCompatTextView goalsCountTv;

  @NonNull
  public final AppCompatTextView lossesCountTv;

  @NonNull
  public final AppCompatTextView pointsTv;

  @NonNull
  public final AppCompatTextView teamNameTv;

  @NonNull
  public final AppCompatTextView winsCountTv;

  /**
   * Receives views already null-checked by bind and assigns them without further checks.
   */
  private LayoutTableHeaderForHockeyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView asterisk, @NonNull AppCompatTextView gamesCountTv,
      @NonNull AppCompatTextView goalsCountTv, @NonNull AppCompatTextView lossesCountTv,
      @NonNull AppCompatTextView pointsTv, @NonNull AppCompatTextView teamNameTv,
      @NonNull AppCompatTextView winsCountTv) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.gamesCountTv = gamesCountTv;
    this.goalsCountTv = goalsCountTv;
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
  public static LayoutTableHeaderForHockeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is then called on
   * it.
   */
  @NonNull
  public static LayoutTableHeaderForHockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params; the explicit addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.layout_table_header_for_hockey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableHeaderForHockeyBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break report exactly which lookup failed.
    missingId: {
      id = R.id.asterisk;
      AppCompatTextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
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

      return new LayoutTableHeaderForHockeyBinding((LinearLayoutCompat) rootView, asterisk,
          gamesCountTv, goalsCountTv, lossesCountTv, pointsTv, teamNameTv, winsCountTv);
    }
    // With lossesCountTv missing but the three earlier ids present, the message names
    // R.id.lossesCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
