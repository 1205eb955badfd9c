/*
 * Wraps the event_header_match_review_home_item layout in the same way as the away item binding: a
 * ConstraintLayout root plus one nameAndMinute TextView. inflate hands the freshly inflated root
 * to bind, and bind either returns a binding with the text view set or throws with the missing
 * ID's name.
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

public final class EventHeaderMatchReviewHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameAndMinute;

  private EventHeaderMatchReviewHomeItemBinding(@NonNull ConstraintLayout rootView,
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
  public static EventHeaderMatchReviewHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes get no layout parameters, so the caller
    // must supply them when it later adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHeaderMatchReviewHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is this layout's
    // root and not parent; any attaching is done separately below.
    View root = inflater.inflate(R.layout.event_header_match_review_home_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers wanting attachment
    // must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeaderMatchReviewHomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameAndMinute;
      // The lookup searches only below rootView, so a view with the same ID elsewhere in the
      // window never satisfies it.
      TextView nameAndMinute = ViewBindings.findChildViewById(rootView, id);
      if (nameAndMinute == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, even when
      // nameAndMinute was found.
      return new EventHeaderMatchReviewHomeItemBinding((ConstraintLayout) rootView, nameAndMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
