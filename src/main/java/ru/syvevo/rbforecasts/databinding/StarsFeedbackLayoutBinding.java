/*
 * Holds typed references to the star-rating feedback layout: a title, a count text and five
 * separate star ImageViews under a ConstraintLayout root. Both inflate overloads end in bind. Bind
 * checks the seven children in the order count, stars one through five, then title, and builds the
 * binding only when all seven are found. The stars are distinct fields rather than a collection,
 * so code that updates them by position must address each field by name.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

@SuppressWarnings("unused")
public final class StarsFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countStars;

  /**
   * Each of starImg1 to starImg5 has its own id and lookup; bind fails if any one is absent, for
   * example a layout lacking starImg4 throws naming that id even though the other four stars were
   * found.
   */
  @NonNull
  public final ImageView starImg1;

  @NonNull
  public final ImageView starImg2;

  @NonNull
  public final ImageView starImg3;

  @NonNull
  public final ImageView starImg4;

  @NonNull
  public final ImageView starImg5;

  @NonNull
  public final TextView titleStar;

  private StarsFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countStars, @NonNull ImageView starImg1, @NonNull ImageView starImg2,
      @NonNull ImageView starImg3, @NonNull ImageView starImg4, @NonNull ImageView starImg5,
      @NonNull TextView titleStar) {
    this.rootView = rootView;
    this.countStars = countStars;
    this.starImg1 = starImg1;
    this.starImg2 = starImg2;
    this.starImg3 = starImg3;
    this.starImg4 = starImg4;
    this.starImg5 = starImg5;
    this.titleStar = titleStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarsFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarsFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params without being attached; attaching
    // happens only through addView below when requested.
    View root = inflater.inflate(R.layout.stars_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarsFeedbackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing id,
    // which the code after the block turns into the exception message.
    missingId: {
      id = R.id.countStars;
      TextView countStars = ViewBindings.findChildViewById(rootView, id);
      if (countStars == null) {
        break missingId;
      }

      id = R.id.starImg1;
      ImageView starImg1 = ViewBindings.findChildViewById(rootView, id);
      if (starImg1 == null) {
        break missingId;
      }

      id = R.id.starImg2;
      ImageView starImg2 = ViewBindings.findChildViewById(rootView, id);
      if (starImg2 == null) {
        break missingId;
      }

      id = R.id.starImg3;
      ImageView starImg3 = ViewBindings.findChildViewById(rootView, id);
      if (starImg3 == null) {
        break missingId;
      }

      id = R.id.starImg4;
      ImageView starImg4 = ViewBindings.findChildViewById(rootView, id);
      if (starImg4 == null) {
        break missingId;
      }

      id = R.id.starImg5;
      ImageView starImg5 = ViewBindings.findChildViewById(rootView, id);
      if (starImg5 == null) {
        break missingId;
      }

      id = R.id.titleStar;
      TextView titleStar = ViewBindings.findChildViewById(rootView, id);
      if (titleStar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new StarsFeedbackLayoutBinding((ConstraintLayout) rootView, countStars, starImg1,
          starImg2, starImg3, starImg4, starImg5, titleStar);
    }
    // Resolves the failing id to its resource name so the thrown message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
