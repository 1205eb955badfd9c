/*
 * Wraps the item_progress_paging layout so callers reach its ConstraintLayout root and its single
 * LottieAnimationView child through fields instead of repeated lookups. Both inflate overloads end
 * in bind, which finds the child before the private constructor runs, so a returned instance never
 * holds a null view.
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

import com.airbnb.lottie.LottieAnimationView;

import ru.syvevo.rbforecasts.R;

public final class ItemProgressPagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView rbAnimation;

  private ItemProgressPagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView rbAnimation) {
    this.rootView = rootView;
    this.rbAnimation = rbAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build the root's layout params from;
   * use the three-argument form when the target container is known.
   */
  @NonNull
  public static ItemProgressPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params and attaching is a separate
    // step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_progress_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressPagingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it naming the missing view, which the
      // code after the block turns into the exception message.
      id = R.id.rbAnimation;
      LottieAnimationView rbAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rbAnimation == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout, otherwise
      // ClassCastException is thrown instead of the missing-view exception.
      return new ItemProgressPagingBinding((ConstraintLayout) rootView, rbAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
