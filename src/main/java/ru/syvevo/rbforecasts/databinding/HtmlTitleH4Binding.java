/*
 * Wraps the html_title_h4 resource, a single TextView, in a binding whose root and h4Title field
 * are the same view. Either inflate overload ends in bind, which checks for null and then casts.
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

public final class HtmlTitleH4Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same instance as rootView, because no child lookup takes place in this binding.
   */
  @NonNull
  public final TextView h4Title;

  private HtmlTitleH4Binding(@NonNull TextView rootView, @NonNull TextView h4Title) {
    this.rootView = rootView;
    this.h4Title = h4Title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTitleH4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlTitleH4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the optional addView does that job. A null parent
    // therefore needs attachToParent false.
    final View $root = inflater.inflate(R.layout.html_title_h4, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static HtmlTitleH4Binding bind(@NonNull View $root) {
    // Binding a null root fails here with the message rootView, not later at the cast.
    if ($root == null) {
      throw new NullPointerException("rootView");
    }
    final TextView h4Title = (TextView) $root;

    return new HtmlTitleH4Binding((TextView) $root, h4Title);
  }
}
