/*
 * Wraps the html_title_h3_layout resource, whose root is its only view, a TextView. inflate builds
 * it and bind exposes it both through getRoot and through h3Title.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class HtmlTitleH3LayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same reference as rootView, so changing its text changes the root view itself.
   */
  @NonNull
  public final TextView h3Title;

  private HtmlTitleH3LayoutBinding(@NonNull TextView rootView, @NonNull TextView h3Title) {
    this.rootView = rootView;
    this.h3Title = h3Title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTitleH3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlTitleH3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and the inflater uses the parent only for layout
    // params. Asking to attach with a null parent fails at that call.
    final View $root = inflater.inflate(R.layout.html_title_h3_layout, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static HtmlTitleH3LayoutBinding bind(@NonNull View $root) {
    if ($root == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than TextView causes a ClassCastException here.
    final TextView h3Title = (TextView) $root;

    return new HtmlTitleH3LayoutBinding((TextView) $root, h3Title);
  }
}
