/*
 * Binds the prize_dop_item layout to typed fields: a ConstraintLayout root holding a plain divider
 * view, place and prize text views, and a LinearLayout container. Callers either inflate the
 * layout through one of the overloads or call bind on a view that is already inflated. bind checks
 * the four children in the order line, place, prize, container, and stops at the first one that is
 * missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PrizeDopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView prize;

  @NonNull
  public final LinearLayout prizeContainer;

  private PrizeDopItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView place, @NonNull TextView prize, @NonNull LinearLayout prizeContainer) {
    this.rootView = rootView;
    this.line = line;
    this.place = place;
    this.prize = prize;
    this.prizeContainer = prizeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeDopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeDopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the item's own root, so bind
    // always receives the ConstraintLayout and never the parent.
    View root = inflater.inflate(R.layout.prize_dop_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand; with attachToParent true and a null parent this throws
      // NullPointerException, which the one-argument overload avoids by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeDopItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the message names exactly the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.prize_container;
      LinearLayout prizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new PrizeDopItemBinding((ConstraintLayout) rootView, line, place, prize, prizeContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
