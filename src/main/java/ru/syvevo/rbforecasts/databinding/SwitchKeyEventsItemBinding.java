/*
 * Binds switch_key_events_item: a ConstraintLayout root with one SwitchCompat under id switcher.
 * The binding is created by inflate, or attached to an existing tree by bind, which throws if the
 * switch cannot be found.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class SwitchKeyEventsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switcher;

  private SwitchKeyEventsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchKeyEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchKeyEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView rather than the inflater; a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.switch_key_events_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchKeyEventsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switcher;
      // A view with id switcher of another type fails the inferred cast to SwitchCompat with
      // ClassCastException rather than giving null.
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new SwitchKeyEventsItemBinding((ConstraintLayout) rootView, switcher);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
