/*
 * Gives typed access to the filter-button layout, whose LinearLayout root holds a required
 * accept_button. inflate builds the tree from R.layout.layout_filter_button and hands it to bind,
 * which checks the button and wraps both views. actions and getRoot are the same root object.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LayoutFilterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout actions;

  private LayoutFilterButtonBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull LinearLayout actions) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.actions = actions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout params, so attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // accept_button is the only lookup, so a break here always reports that id.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // actions is the root cast, not a lookup; a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout actions = (LinearLayout) rootView;

      return new LayoutFilterButtonBinding((LinearLayout) rootView, acceptButton, actions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
