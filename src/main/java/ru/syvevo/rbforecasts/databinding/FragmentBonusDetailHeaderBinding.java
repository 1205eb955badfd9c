/*
 * Holds references to the four views of the fragment_bonus_detail_header layout, whose root is a
 * RoundedFrameLayout. bind checks the ids in a fixed order: container, shimmer, logo, then info
 * image. It stops at the first absent one and throws with that view's resource name; otherwise it
 * passes all four views and the cast root to the private constructor. inflate only adds inflation
 * and optional attaching before delegating to bind.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.rounded.RoundedFrameLayout;

public final class FragmentBonusDetailHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RoundedFrameLayout type, so callers can use its own
   * methods without a cast.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final FrameLayout bonusHeaderContainer;

  @NonNull
  public final ShimmerFrameLayout bonusHeaderShimmer;

  @NonNull
  public final ImageView bookmakerLgLogo;

  @NonNull
  public final ImageView infoImage;

  private FragmentBonusDetailHeaderBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull FrameLayout bonusHeaderContainer,
      @NonNull ShimmerFrameLayout bonusHeaderShimmer, @NonNull ImageView bookmakerLgLogo,
      @NonNull ImageView infoImage) {
    this.rootView = rootView;
    this.bonusHeaderContainer = bonusHeaderContainer;
    this.bonusHeaderShimmer = bonusHeaderShimmer;
    this.bookmakerLgLogo = bookmakerLgLogo;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root and not the parent; attaching with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_bonus_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search, so a thrown message names exactly the first missing view,
    // and the ids after it are not checked.
    missingId: {
      // This id constant is spelled differently from the field name; the lookup goes by the
      // constant, so the layout XML must use that id.
      id = R.id.bonus_header_container;
      FrameLayout bonusHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusHeaderContainer == null) {
        break missingId;
      }

      id = R.id.bonusHeaderShimmer;
      ShimmerFrameLayout bonusHeaderShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusHeaderShimmer == null) {
        break missingId;
      }

      id = R.id.bookmakerLgLogo;
      ImageView bookmakerLgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLgLogo == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RoundedFrameLayout, even when all
      // four lookups succeeded.
      return new FragmentBonusDetailHeaderBinding((RoundedFrameLayout) rootView,
          bonusHeaderContainer, bonusHeaderShimmer, bookmakerLgLogo, infoImage);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
