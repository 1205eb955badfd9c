/*
 * Binds custom_tab_layout, whose root is a HorizontalScrollView wrapping a LinearLayout. Only the
 * container is looked up by id; the scroll field is the root itself, so scroll and getRoot()
 * return the same object. inflate builds the tree and hands its root to bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Same instance as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final HorizontalScrollView scroll;

  private CustomTabLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout container, @NonNull HorizontalScrollView scroll) {
    this.rootView = rootView;
    this.container = container;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only container can be missing here, so the exception after this block can only name
    // R.id.container.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so the scroll view that
      // forms the root is taken by cast; a root of any other type throws ClassCastException.
      HorizontalScrollView scroll = (HorizontalScrollView) rootView;

      return new CustomTabLayoutBinding((HorizontalScrollView) rootView, container, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
