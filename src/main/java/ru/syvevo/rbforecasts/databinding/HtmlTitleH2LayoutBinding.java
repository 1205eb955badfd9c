/*
 * Wraps the html_title_h2_layout resource, a lone TextView, in a binding. The same view is
 * reachable through getRoot and the h1Title field, and there is nothing to search for below it.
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

public final class HtmlTitleH2LayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This holds the identical object returned by getRoot, since bind assigns the cast root to both.
   */
  @NonNull
  public final TextView h1Title;

  private HtmlTitleH2LayoutBinding(@NonNull TextView rootView, @NonNull TextView h1Title) {
    this.rootView = rootView;
    this.h1Title = h1Title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTitleH2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlTitleH2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so a null parent with
    // attachToParent true throws at addView.
    final View $root = inflater.inflate(R.layout.html_title_h2_layout, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static HtmlTitleH2LayoutBinding bind(@NonNull View $root) {
    // A null root ends binding immediately with the message rootView, before any cast is tried.
    if ($root == null) {
      throw new NullPointerException("rootView");
    }
    final TextView h1Title = (TextView) $root;

    return new HtmlTitleH2LayoutBinding((TextView) $root, h1Title);
  }
}
