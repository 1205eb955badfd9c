/*
 * Binds the layout_table_header_for_basketball layout, exposing its LinearLayoutCompat root and
 * seven text views; this set has goalsCountTv but no drawsCountTv or goalsPTv. Either inflate
 * overload creates the view tree and passes it to bind, which finds each child by id and
 * constructs the object once all are present. If any child is missing, bind throws a
 * NullPointerException naming the first absent id. Every field is final and assigned once.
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
 * The private constructor means bind is the only way to obtain an instance.
 */
public final class LayoutTableHeaderForBasketballBinding implements ViewBinding {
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
   * Only stores references; null checks happen earlier in bind.
   */
  private LayoutTableHeaderForBasketballBinding(@NonNull LinearLayoutCompat rootView,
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
  public static LayoutTableHeaderForBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static LayoutTableHeaderForBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params but leaves attaching
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_table_header_for_basketball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableHeaderForBasketballBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and lands on the error path with id set to
    // that lookup's id.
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

      return new LayoutTableHeaderForBasketballBinding((LinearLayoutCompat) rootView, asterisk,
          gamesCountTv, goalsCountTv, lossesCountTv, pointsTv, teamNameTv, winsCountTv);
    }
    // For example, if pointsTv is the first id not found, the message names R.id.pointsTv by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
