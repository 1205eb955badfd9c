/*
 * Binds a layout whose ConstraintLayout root holds a horizontal scroll view and a linear container
 * for cards, exposing both as typed fields. inflate inflates the layout and defers to bind, which
 * resolves the two children by id. If either is absent, bind throws an exception naming the
 * resource.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class EventsLabelViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardsContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  private EventsLabelViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardsContainer,
      @NonNull HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsLabelViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsLabelViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.events_label_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsLabelViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches all descendants of the root, so cardsContainer is found whether
      // or not it is nested inside the scroll view.
      LinearLayoutCompat cardsContainer = ViewBindings.findChildViewById(rootView, R.id.cardsContainer);
      if (cardsContainer == null) {
        id = R.id.cardsContainer;
        break missingId;
      }

      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, R.id.horizontalScrollView);
      if (horizontalScrollView == null) {
        id = R.id.horizontalScrollView;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EventsLabelViewLayoutBinding((ConstraintLayout) rootView, cardsContainer,
          horizontalScrollView);
    }
    // Reached only by break; with both children absent the message names cardsContainer, since it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
