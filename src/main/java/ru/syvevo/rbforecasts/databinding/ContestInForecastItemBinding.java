/*
 * Binds the contest_in_forecast_item layout, a FrameLayout root holding one required ImageView
 * with the bookmaker ID. The inflate overloads inflate the layout and hand the root to bind, which
 * finds the image and builds the binding, or throws if it is absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestInForecastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bookmaker;

  private ContestInForecastItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bookmaker) {
    this.rootView = rootView;
    this.bookmaker = bookmaker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestInForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestInForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by inflate, so root is the FrameLayout itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contest_in_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestInForecastItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.bookmaker;
      ImageView bookmaker = ViewBindings.findChildViewById(rootView, id);
      if (bookmaker == null) {
        break missingId;
      }

      return new ContestInForecastItemBinding((FrameLayout) rootView, bookmaker);
    }
    // With only one lookup, this point is reached solely when bookmaker is missing, so the message
    // always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
