/*
 * Wraps lineup_bottom_text, whose only view is its TextView root. bottomItemTitle and getRoot()
 * return that same TextView, so no child lookup is done and bind never reports a missing id.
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

public final class LineupBottomTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bottomItemTitle;

  private LineupBottomTextBinding(@NonNull TextView rootView, @NonNull TextView bottomItemTitle) {
    this.rootView = rootView;
    this.bottomItemTitle = bottomItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupBottomTextBinding bind(@NonNull View rootView) {
    // Without this guard a null argument would pass both casts, since casting null succeeds, and
    // produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView bottomItemTitle = (TextView) rootView;
    return new LineupBottomTextBinding((TextView) rootView, bottomItemTitle);
  }
}
