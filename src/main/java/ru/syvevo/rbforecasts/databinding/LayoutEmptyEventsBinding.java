/*
 * Binds the layout_empty_events layout, a ConstraintLayout root holding a MaterialButton, an image
 * and a title and secondary text. Both inflate overloads inflate the layout and finish in bind,
 * which can also wrap a view that is already inflated. bind finds the four children by id in order
 * and throws a NullPointerException naming the first missing one. The emptyEvents field is the
 * root view itself rather than a looked-up child.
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

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class LayoutEmptyEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Same object as getRoot returns, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout emptyEvents;

  @NonNull
  public final ImageView imageEmptySearch;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleText;

  private LayoutEmptyEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout emptyEvents,
      @NonNull ImageView imageEmptySearch, @NonNull TextView secondaryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.emptyEvents = emptyEvents;
    this.imageEmptySearch = imageEmptySearch;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches, so the parent only supplies layout params, and addView does the
    // attaching when asked. Requesting attachment with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error names the first missing view. For example, if
    // button and image_empty_search exist but secondary_text does not, id is R.id.secondary_text
    // at the throw.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Taking the root needs no id and cannot break out of the block. A non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout emptyEvents = (ConstraintLayout) rootView;

      id = R.id.image_empty_search;
      ImageView imageEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptySearch == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and emptyEvents are the same object.
      return new LayoutEmptyEventsBinding((ConstraintLayout) rootView, button, emptyEvents,
          imageEmptySearch, secondaryText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
