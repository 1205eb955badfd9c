/*
 * Gives typed access to the three image views of tennis_team_logo_layout: ballImg, a
 * ShapeableImageView as logoImg and an AppCompatImageView as noLogoImg. It can be used on its own
 * through inflate, or nested, where TennisTeamContainerLayoutBinding and
 * TennisTeamPairLogoLayoutBinding call bind on an included view. A missing id is reported by name
 * in a NullPointerException.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class TennisTeamLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ballImg;

  @NonNull
  public final ShapeableImageView logoImg;

  @NonNull
  public final AppCompatImageView noLogoImg;

  private TennisTeamLogoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ballImg,
      @NonNull ShapeableImageView logoImg, @NonNull AppCompatImageView noLogoImg) {
    this.rootView = rootView;
    this.ballImg = ballImg;
    this.logoImg = logoImg;
    this.noLogoImg = noLogoImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TennisTeamLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TennisTeamLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand, so bind always receives this layout's own
    // FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.tennis_team_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TennisTeamLogoLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The search starts below rootView. When this class is nested, that is the included view, so
      // these ids are resolved only inside that copy of the layout.
      id = R.id.ballImg;
      ImageView ballImg = ViewBindings.findChildViewById(rootView, id);
      if (ballImg == null) {
        break missingId;
      }

      id = R.id.logoImg;
      // The generic lookup casts to the local's type, so the view with id logoImg must be a
      // ShapeableImageView in the layout; otherwise this line throws ClassCastException.
      ShapeableImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.noLogoImg;
      AppCompatImageView noLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (noLogoImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout. When an enclosing binding calls bind, rootView is the
      // included view found there, so that view is the one cast.
      return new TennisTeamLogoLayoutBinding((FrameLayout) rootView, ballImg, logoImg, noLogoImg);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
