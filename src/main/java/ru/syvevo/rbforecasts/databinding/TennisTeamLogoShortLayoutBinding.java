/*
 * Binds tennis_team_logo_short_layout, which uses the same three ids and view types as the layout
 * handled by TennisTeamLogoLayoutBinding. The two classes differ only in which layout resource
 * inflate loads. bind itself accepts any view tree with these three ids below a FrameLayout root.
 * Lookups run in a fixed order, and the first missing id is reported by name.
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

public final class TennisTeamLogoShortLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ballImg;

  @NonNull
  public final ShapeableImageView logoImg;

  @NonNull
  public final AppCompatImageView noLogoImg;

  private TennisTeamLogoShortLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ballImg,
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
  public static TennisTeamLogoShortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TennisTeamLogoShortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from TennisTeamLogoLayoutBinding.inflate; the lookups and
    // root type match.
    View root = inflater.inflate(R.layout.tennis_team_logo_short_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TennisTeamLogoShortLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // R.id constants are shared across the app's layouts, so the same ids used by the other logo
      // binding find the matching views in this tree.
      id = R.id.ballImg;
      ImageView ballImg = ViewBindings.findChildViewById(rootView, id);
      if (ballImg == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ShapeableImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.noLogoImg;
      AppCompatImageView noLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (noLogoImg == null) {
        break missingId;
      }

      // Requires a FrameLayout root; with another root type this cast throws ClassCastException
      // after all three lookups succeed.
      return new TennisTeamLogoShortLayoutBinding((FrameLayout) rootView, ballImg, logoImg,
          noLogoImg);
    }
    // id still holds whichever of the three lookups returned null, and the message reports that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
