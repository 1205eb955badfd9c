/*
 * Wraps the search_event_item_shimmer layout, whose root must be a ConstraintLayout, and holds
 * references to its two child views firstTeamNameTv and matchDay. Both inflate overloads end in
 * bind, which finds each child by id once and either returns a complete binding or throws, so a
 * returned instance never has a null field.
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

public final class SearchEventItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstTeamNameTv;

  @NonNull
  public final View matchDay;

  private SearchEventItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstTeamNameTv, @NonNull View matchDay) {
    this.rootView = rootView;
    this.firstTeamNameTv = firstTeamNameTv;
    this.matchDay = matchDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEventItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEventItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout parameters be built for
    // that parent without adding it to parent. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.search_event_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEventItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. With firstTeamNameTv present and matchDay absent, id stays at matchDay and the message
    // ends in matchDay's full resource name.
    missingId: {
      id = R.id.firstTeamNameTv;
      View firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      id = R.id.matchDay;
      View matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the given view tree is not a
      // ConstraintLayout.
      return new SearchEventItemShimmerBinding((ConstraintLayout) rootView, firstTeamNameTv,
          matchDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
