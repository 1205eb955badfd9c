/*
 * Binds the activtiy_splash layout, whose root must be a ConstraintLayout, to fields for an image
 * container, a Lottie animation view and a horizontal scroll view. inflate creates the view tree
 * and delegates to bind. bind resolves the three children in a fixed order and either returns a
 * holder or throws, naming the first child it could not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.syvevo.rbforecasts.R;

public final class ActivtiySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LottieAnimationView rbAnimation;

  @NonNull
  public final HorizontalScrollView scrollView;

  private ActivtiySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imageContainer, @NonNull LottieAnimationView rbAnimation,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.rbAnimation = rbAnimation;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activtiy_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiySplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. For
    // example, if imageContainer is found but rbAnimation is not, the message names rbAnimation
    // and scrollView is never searched.
    missingId: {
      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.rbAnimation;
      LottieAnimationView rbAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rbAnimation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivtiySplashBinding((ConstraintLayout) rootView, imageContainer, rbAnimation,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
