/*
 * Wraps the html_text_layout resource, whose whole tree is a single TextView, in a binding. It
 * exposes that view both as the root and as the textTv field.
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

public final class HtmlTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTv;

  private HtmlTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, because addView is called on it.
    final View $root = inflater.inflate(R.layout.html_text_layout, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static HtmlTextLayoutBinding bind(@NonNull View $root) {
    // The root is the only view this binding holds, so a null root is rejected at once with the
    // message rootView.
    if ($root == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException. textTv and rootView end up as the
    // same instance.
    final TextView textTv = (TextView) $root;

    return new HtmlTextLayoutBinding((TextView) $root, textTv);
  }
}
