/*
 * Gives typed access to the views of the empty-search layout. inflate builds the tree from
 * R.layout.layout_empty_search and passes it to bind, which looks up each required child and
 * stores them all in one immutable holder. bind can also wrap a tree inflated elsewhere.
 * emptySearch and getRoot return the same ConstraintLayout.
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

public final class LayoutEmptySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout emptySearch;

  @NonNull
  public final ImageView imageEmptySearch;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleText;

  private LayoutEmptySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout emptySearch,
      @NonNull ImageView imageEmptySearch, @NonNull TextView secondaryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.emptySearch = emptySearch;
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
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and the root is attached by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in this
    // order: with image_empty_search and title_text both absent, the message names
    // image_empty_search.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // emptySearch is the root itself, since findChildViewById searches only below it; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout emptySearch = (ConstraintLayout) rootView;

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

      return new LayoutEmptySearchBinding((ConstraintLayout) rootView, button, emptySearch,
          imageEmptySearch, secondaryText, titleText);
    }
    // Turns the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
