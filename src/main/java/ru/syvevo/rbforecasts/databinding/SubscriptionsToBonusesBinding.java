/*
 * Binds the subscriptions_to_bonuses layout. inflate builds the tree under a ConstraintLayout
 * root, and bind looks up a RecyclerView, a ShimmerFrameLayout and an AppCompatTextView by id,
 * storing them in final public fields or throwing when one is missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class SubscriptionsToBonusesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bonusRv;

  @NonNull
  public final ShimmerFrameLayout bonusShimmer;

  @NonNull
  public final AppCompatTextView bonusTv;

  private SubscriptionsToBonusesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bonusRv, @NonNull ShimmerFrameLayout bonusShimmer,
      @NonNull AppCompatTextView bonusTv) {
    this.rootView = rootView;
    this.bonusRv = bonusRv;
    this.bonusShimmer = bonusShimmer;
    this.bonusTv = bonusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsToBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsToBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; with attachToParent true the root is added to parent
    // explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.subscriptions_to_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsToBonusesBinding bind(@NonNull View rootView) {
    int id;
    // bonusRv is checked first, then bonusShimmer, then bonusTv. The first null breaks out with id
    // left at that view's id, and the code after the block turns it into a resource name for the
    // error.
    missingId: {
      id = R.id.bonusRv;
      RecyclerView bonusRv = ViewBindings.findChildViewById(rootView, id);
      if (bonusRv == null) {
        break missingId;
      }

      id = R.id.bonusShimmer;
      ShimmerFrameLayout bonusShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusShimmer == null) {
        break missingId;
      }

      id = R.id.bonusTv;
      AppCompatTextView bonusTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTv == null) {
        break missingId;
      }

      return new SubscriptionsToBonusesBinding((ConstraintLayout) rootView, bonusRv, bonusShimmer,
          bonusTv);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
