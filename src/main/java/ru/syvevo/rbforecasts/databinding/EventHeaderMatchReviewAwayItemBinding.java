/*
 * Wraps the event_header_match_review_away_item layout, whose root must be a ConstraintLayout
 * containing one TextView with the nameAndMinute ID. Both inflate overloads create the layout and
 * pass its own root to bind, which finds the text view or throws naming the missing ID.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class EventHeaderMatchReviewAwayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameAndMinute;

  private EventHeaderMatchReviewAwayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameAndMinute) {
    this.rootView = rootView;
    this.nameAndMinute = nameAndMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeaderMatchReviewAwayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters for the root,
    // and the XML layout attributes of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHeaderMatchReviewAwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root, which
    // bind needs; parent is still passed so layout parameters suited to it are created.
    View root = inflater.inflate(R.layout.event_header_match_review_away_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeaderMatchReviewAwayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameAndMinute;
      TextView nameAndMinute = ViewBindings.findChildViewById(rootView, id);
      if (nameAndMinute == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new EventHeaderMatchReviewAwayItemBinding((ConstraintLayout) rootView, nameAndMinute);
    }
    // Reached only when nameAndMinute was not found below rootView; the resource name of that ID
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
