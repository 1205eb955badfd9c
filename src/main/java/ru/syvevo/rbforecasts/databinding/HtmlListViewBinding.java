/*
 * Wraps the html_list_view layout, whose only view is a RecyclerView root. There are no child
 * lookups: bind checks for null and casts, and inflate creates the layout before calling bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class HtmlListViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private HtmlListViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.html_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlListViewBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named NullPointerException instead of a failure inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes the cast throw ClassCastException.
    return new HtmlListViewBinding((RecyclerView) rootView);
  }
}
