/*
 * Turns the html_table_layout resource into typed references to a frame, a horizontal scroller and
 * a table. inflate builds the tree and bind resolves each required child once. A missing child
 * stops binding with a NullPointerException that names the id, so no caller ever sees a
 * half-filled binding.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class HtmlTableLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root directly, so the layout's top element
   * must be a FrameLayout or a ClassCastException follows.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TableLayout tableLayout;

  private HtmlTableLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.container = container;
    this.horizontalScrollView = horizontalScrollView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the optional addView below does the attaching. With a null
    // parent, attachToParent must be false.
    final View $root = inflater.inflate(R.layout.html_table_layout, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static HtmlTableLayoutBinding bind(@NonNull View $root) {
    // Find the views by their ids.
    final FrameLayout container = (FrameLayout) $root;

    // The scroller is looked up before the table. If both are missing, the error reports only the
    // scroller's id, because the method throws before reaching the table.
    final HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById($root, R.id.horizontalScrollView);
    if (horizontalScrollView == null) {
      final String missingId = $root.getResources().getResourceName(R.id.horizontalScrollView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The table is found by its own id below the root, whether or not it sits inside the scroller.
    final TableLayout tableLayout = ViewBindings.findChildViewById($root, R.id.tableLayout);
    if (tableLayout == null) {
      final String missingId = $root.getResources().getResourceName(R.id.tableLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HtmlTableLayoutBinding((FrameLayout) $root, container, horizontalScrollView, tableLayout);
  }
}
