/*
 * Binds the prize_item layout (a ConstraintLayout root with a plain divider view, place and prize
 * text views and a LinearLayout container) to final typed fields. Both inflate overloads inflate
 * without attaching, optionally add the root to a parent, and then call bind. bind resolves the
 * four children in the order line, place, prize, container and throws on the first one it cannot
 * find.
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

public final class PrizeItemBinding implements ViewBinding {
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

  private PrizeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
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
  public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than attached, so bind gets the item's own ConstraintLayout.
    View root = inflater.inflate(R.layout.prize_item, parent, false);
    if (attachToParent) {
      // Adding by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeItemBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried; if prize is missing after line and place are found, id equals
    // R.id.prize and the exception names that resource.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PrizeItemBinding((ConstraintLayout) rootView, line, place, prize, prizeContainer);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
