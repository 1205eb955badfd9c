/*
 * Binds the home_player_card_info layout, a ConstraintLayout root with five required children: two
 * minute texts, a card image, a divider view and a name text. inflate builds the layout detached,
 * adds it to parent only when asked, and passes the root to bind. bind resolves the IDs under the
 * root in order and throws, naming the first one it cannot find.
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

public final class HomePlayerCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalMinute;

  @NonNull
  public final ImageView card;

  /**
   * line is typed as a plain View, so any widget class with this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView name;

  private HomePlayerCardInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static HomePlayerCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePlayerCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. Attaching it is left to addView, which runs only when
    // attachToParent is true and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.home_player_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePlayerCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so a break reports the exact child that was
    // absent.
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

      // The root cast is the last step. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after all five lookups pass.
      return new HomePlayerCardInfoBinding((ConstraintLayout) rootView, additionalMinute, card,
          line, minute, name);
    }
    // For example, if name is the only absent child, id still equals R.id.name, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
