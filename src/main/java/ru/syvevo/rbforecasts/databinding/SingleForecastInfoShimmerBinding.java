/*
 * Holds references to the single_forecast_info_shimmer resource: a ConstraintLayout root with
 * three descendants named author, badge and name. The inflate overloads end in bind, which looks
 * the three up in that order, throws with the first missing ID's resource name, and otherwise
 * builds the instance.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class SingleForecastInfoShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * author, badge and name are all typed as plain View, so bind checks only that something with
   * each ID exists, not which widget it is.
   */
  @NonNull
  public final View author;

  @NonNull
  public final View badge;

  @NonNull
  public final View name;

  private SingleForecastInfoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View author, @NonNull View badge, @NonNull View name) {
    this.rootView = rootView;
    this.author = author;
    this.badge = badge;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleForecastInfoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleForecastInfoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned; the parent only shapes its
    // layout params, and manual attachment follows.
    View root = inflater.inflate(R.layout.single_forecast_info_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleForecastInfoShimmerBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID kept in id.
    int id;
    missingId: {
      id = R.id.author;
      View author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups. A non-ConstraintLayout root containing
      // all three IDs throws ClassCastException here.
      return new SingleForecastInfoShimmerBinding((ConstraintLayout) rootView, author, badge, name);
    }
    // If both badge and name are absent, the break at badge means only badge is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
