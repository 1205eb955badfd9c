/*
 * Binds the top_match_logos_layout view tree, exposing two image views and two text views under a
 * ConstraintLayout root. Both inflate overloads create the tree and pass its root to bind. bind
 * resolves the four children in the order first image, first text, second image, second text, and
 * throws naming the first one it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TopMatchLogosLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamLogoText;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamLogoText;

  private TopMatchLogosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstTeamLogo, @NonNull AppCompatTextView firstTeamLogoText,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull AppCompatTextView secondTeamLogoText) {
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
  public static TopMatchLogosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets default layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMatchLogosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind always receives the inflated root rather than
    // the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.top_match_logos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMatchLogosLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.firstTeamLogo;
      // Each lookup takes its type from the variable, so a view of another class under this ID
      // fails with ClassCastException instead of returning null.
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamLogoText;
      AppCompatTextView firstTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogoText == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamLogoText;
      AppCompatTextView secondTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TopMatchLogosLayoutBinding((ConstraintLayout) rootView, firstTeamLogo,
          firstTeamLogoText, secondTeamLogo, secondTeamLogoText);
    }
    // id still holds the ID that broke out of the block, for example R.id.secondTeamLogo when the
    // first two lookups succeed and that one fails; getResourceName turns it into the resource's
    // full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
