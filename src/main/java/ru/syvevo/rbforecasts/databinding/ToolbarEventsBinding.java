/*
 * Binds the R.layout.toolbar_events hierarchy, a ConstraintLayout root with an AppCompatImageView
 * firstItem and an AppCompatTextView title. The inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind. bind resolves the two children in order and
 * throws if either is missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ToolbarEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstItem;

  @NonNull
  public final AppCompatTextView title;

  private ToolbarEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstItem, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created with parent only for its layout params and is not attached yet. The
    // attach happens in addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEventsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.firstItem;
      // findChildViewById is generic, so the assignment fixes the expected type. A view with this
      // id but a different class fails with ClassCastException rather than returning null.
      AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null views. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new ToolbarEventsBinding((ConstraintLayout) rootView, firstItem, title);
    }
    // If firstItem is present and title is missing, id holds R.id.title here, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
