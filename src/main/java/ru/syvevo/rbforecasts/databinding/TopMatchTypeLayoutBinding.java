/*
 * Binds the top_match_type_layout view tree: a LinearLayoutCompat root holding the matchStatusIcon
 * image view and the matchStatusTv text view. Both inflate overloads produce the root and pass it
 * to bind. bind checks the two children in that order and fails fast, naming the first one
 * missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TopMatchTypeLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat rather than a ConstraintLayout, and bind casts the passed
   * view to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView matchStatusIcon;

  @NonNull
  public final AppCompatTextView matchStatusTv;

  private TopMatchTypeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView matchStatusIcon, @NonNull AppCompatTextView matchStatusTv) {
    this.rootView = rootView;
    this.matchStatusIcon = matchStatusIcon;
    this.matchStatusTv = matchStatusTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMatchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMatchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_match_type_layout, parent, false);
    // The root is attached here rather than by the inflater so that bind gets the layout root and
    // not parent; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMatchTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.matchStatusIcon;
      AppCompatImageView matchStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusIcon == null) {
        break missingId;
      }

      id = R.id.matchStatusTv;
      AppCompatTextView matchStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusTv == null) {
        break missingId;
      }

      return new TopMatchTypeLayoutBinding((LinearLayoutCompat) rootView, matchStatusIcon,
          matchStatusTv);
    }
    // With only two lookups, id here is R.id.matchStatusIcon if the icon is absent, and otherwise
    // R.id.matchStatusTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
