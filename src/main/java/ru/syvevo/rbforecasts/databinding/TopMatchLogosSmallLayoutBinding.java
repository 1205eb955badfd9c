/*
 * Binds the top_match_logos_small_layout view tree, which uses the same four IDs as the logos
 * layout but types its two team images as ShapeableImageView. Both inflate overloads lead into
 * bind. bind resolves firstTeamLogo, firstTeamLogoText, secondTeamLogo and secondTeamLogoText in
 * that order and either returns a fully populated instance or throws for the first ID it cannot
 * find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class TopMatchLogosSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ShapeableImageView, so a layout that puts a plain ImageView under this ID fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamLogoText;

  @NonNull
  public final ShapeableImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamLogoText;

  private TopMatchLogosSmallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView firstTeamLogo, @NonNull AppCompatTextView firstTeamLogoText,
      @NonNull ShapeableImageView secondTeamLogo, @NonNull AppCompatTextView secondTeamLogoText) {
    this.rootView = rootView;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamLogoText = firstTeamLogoText;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamLogoText = secondTeamLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMatchLogosSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with default layout params; callers add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMatchLogosSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies parent's layout params to the root while still
    // returning the layout root that bind needs; the explicit addView then attaches it on request
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.top_match_logos_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMatchLogosSmallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.firstTeamLogo;
      ShapeableImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamLogoText;
      AppCompatTextView firstTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogoText == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      ShapeableImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamLogoText;
      AppCompatTextView secondTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogoText == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new TopMatchLogosSmallLayoutBinding((ConstraintLayout) rootView, firstTeamLogo,
          firstTeamLogoText, secondTeamLogo, secondTeamLogoText);
    }
    // For example, a missing firstTeamLogoText leaves id at R.id.firstTeamLogoText, and the
    // NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
