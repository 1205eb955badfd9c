/*
 * Wraps an inflated R.layout.text_spoiler_body view whose root is itself the only TextView, so
 * getRoot and bodyText return the same object. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that already exists.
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

public final class TextSpoilerBodyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bodyText;

  private TextSpoilerBodyBinding(@NonNull TextView rootView, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSpoilerBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSpoilerBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps the
    // view detached. Attaching happens only through addView below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.text_spoiler_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSpoilerBodyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root is cast straight to TextView, and a root of any
    // other type throws ClassCastException.
    TextView bodyText = (TextView) rootView;

    return new TextSpoilerBodyBinding((TextView) rootView, bodyText);
  }
}
