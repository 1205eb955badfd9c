/*
 * Binds the away_player_card_info layout, rooted in a ConstraintLayout, to five children: three
 * text views, an image view and a plain View. inflate creates the tree and passes it to bind. bind
 * resolves the children in a fixed order and either returns the holder or throws, naming the first
 * child it could not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class AwayPlayerCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalMinute;

  @NonNull
  public final ImageView card;

  /**
   * This field is typed as a plain View, so any view class placed under this id satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView name;

  private AwayPlayerCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalMinute, @NonNull ImageView card, @NonNull View line,
      @NonNull TextView minute, @NonNull TextView name) {
    this.rootView = rootView;
    this.additionalMinute = additionalMinute;
    this.card = card;
    this.line = line;
    this.minute = minute;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwayPlayerCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwayPlayerCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and is not attached here. Attaching happens below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.away_player_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwayPlayerCardInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The order is additional_minute, card, line, minute, name. If card and name are both absent,
    // the break after card leaves id at card, so only card is reported.
    missingId: {
      id = R.id.additional_minute;
      TextView additionalMinute = ViewBindings.findChildViewById(rootView, id);
      if (additionalMinute == null) {
        break missingId;
      }

      id = R.id.card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new AwayPlayerCardInfoBinding((ConstraintLayout) rootView, additionalMinute, card,
          line, minute, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
