/*
 * Binds the R.layout.toolbar_news hierarchy, a ConstraintLayout root with AppCompatImageView items
 * firstItem, notifyItem and searchItem plus an AppCompatTextView title. The inflate overloads
 * inflate the layout, optionally add it to a parent, and forward the root to bind. bind looks up
 * the four children in order and throws on the first absent one.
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

public final class ToolbarNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstItem;

  @NonNull
  public final AppCompatImageView notifyItem;

  @NonNull
  public final AppCompatImageView searchItem;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private and is called only from bind, after all four children have been
   * found.
   */
  private ToolbarNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstItem, @NonNull AppCompatImageView notifyItem,
      @NonNull AppCompatImageView searchItem, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.notifyItem = notifyItem;
    this.searchItem = searchItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached. addView performs the attach
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookups go firstItem, notifyItem, searchItem, title, so a layout missing both
      // notifyItem and title reports notifyItem.
      id = R.id.firstItem;
      AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.notifyItem;
      AppCompatImageView notifyItem = ViewBindings.findChildViewById(rootView, id);
      if (notifyItem == null) {
        break missingId;
      }

      id = R.id.searchItem;
      AppCompatImageView searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ToolbarNewsBinding((ConstraintLayout) rootView, firstItem, notifyItem, searchItem,
          title);
    }
    // id still holds the id that failed. For example, after three successful lookups and a null
    // title, the message carries R.id.title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
