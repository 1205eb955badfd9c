/*
 * Binds match_logo_layout, a ConstraintLayout holding a ShapeableImageView and an
 * AppCompatTextView, through the same inflate-then-bind path as the other bindings. bind requires
 * both ids, checking teamLogo first, and throws naming whichever is missing first.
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

public final class MatchLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView teamLogo;

  @NonNull
  public final AppCompatTextView teamLogoText;

  private MatchLogoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView teamLogo, @NonNull AppCompatTextView teamLogoText) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.teamLogoText = teamLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, if requested, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.match_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchLogoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; with teamLogo present and teamLogoText absent it ends as
    // R.id.teamLogoText, the name the error reports.
    int id;
    missingId: {
      id = R.id.teamLogo;
      ShapeableImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamLogoText;
      AppCompatTextView teamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoText == null) {
        break missingId;
      }

      // The root cast fails unless the layout's root is a ConstraintLayout.
      return new MatchLogoLayoutBinding((ConstraintLayout) rootView, teamLogo, teamLogoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
