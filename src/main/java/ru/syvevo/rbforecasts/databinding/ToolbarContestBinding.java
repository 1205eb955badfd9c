/*
 * Binds the R.layout.toolbar_contest hierarchy, a ConstraintLayout root holding an ImageView
 * firstItem, an AppCompatImageView secondItem and an AppCompatTextView title. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the holder
 * only when all three are found; otherwise it throws, naming the id that was missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ToolbarContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstItem;

  @NonNull
  public final AppCompatImageView secondItem;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ToolbarContestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstItem,
      @NonNull AppCompatImageView secondItem, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without being attached, so parent supplies the layout
    // params. The addView call is the only attach step.
    View root = inflater.inflate(R.layout.toolbar_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id whose lookup
      // returned null.
      id = R.id.firstItem;
      ImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      AppCompatImageView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ToolbarContestBinding((ConstraintLayout) rootView, firstItem, secondItem, title);
    }
    // For example, if firstItem and secondItem are found but title is not, id equals R.id.title
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
