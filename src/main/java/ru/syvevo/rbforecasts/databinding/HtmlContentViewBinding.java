/*
 * Wraps the html_content_view layout, whose root LinearLayout is itself the container. bind only
 * checks for null and casts, since there are no child views to find. inflate creates the layout
 * and passes it to bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

/**
 * rootView and container hold the same LinearLayout, so views added through either show up under
 * getRoot.
 */
public final class HtmlContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private HtmlContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView attaches the root when asked.
    View root = inflater.inflate(R.layout.html_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlContentViewBinding bind(@NonNull View rootView) {
    // A null root is reported by name before the cast would fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the container, so no child lookup is needed; a non-LinearLayout
    // root throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new HtmlContentViewBinding((LinearLayout) rootView, container);
  }
}
