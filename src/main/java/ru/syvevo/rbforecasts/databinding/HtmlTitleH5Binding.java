/*
 * Wraps the html_title_h5 resource, which holds one TextView, in a binding. The root and the
 * h5Title field refer to that one view, and bind needs no id search.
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

public final class HtmlTitleH5Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, assigned from the same cast in bind.
   */
  @NonNull
  public final TextView h5Title;

  private HtmlTitleH5Binding(@NonNull TextView rootView, @NonNull TextView h5Title) {
    this.rootView = rootView;
    this.h5Title = h5Title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTitleH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlTitleH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, and addView runs only for attachToParent true, which
    // requires a non-null parent.
    final View $root = inflater.inflate(R.layout.html_title_h5, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static HtmlTitleH5Binding bind(@NonNull View $root) {
    // A null root is rejected with the message rootView, ahead of the cast to TextView.
    if ($root == null) {
      throw new NullPointerException("rootView");
    }
    final TextView h5Title = (TextView) $root;

    return new HtmlTitleH5Binding((TextView) $root, h5Title);
  }
}
