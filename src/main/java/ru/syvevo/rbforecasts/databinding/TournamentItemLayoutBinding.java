/*
 * Binds the tournament_item_layout view tree: a ConstraintLayout root containing a nested
 * ConstraintLayout, two image views and a text view. Callers get an instance from either inflate
 * overload, or from bind on an existing root. bind looks up constraintLayout2, sportTypeIconImg,
 * tournamentLogoImg and tournamentNameTv in that order and throws for the first one that is
 * absent.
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

public final class TournamentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from rootView; findChildViewById searches each child's
   * subtree but never rootView itself, so the root's own ID cannot satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView sportTypeIconImg;

  @NonNull
  public final AppCompatImageView tournamentLogoImg;

  @NonNull
  public final AppCompatTextView tournamentNameTv;

  private TournamentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView sportTypeIconImg,
      @NonNull AppCompatImageView tournamentLogoImg, @NonNull AppCompatTextView tournamentNameTv) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.sportTypeIconImg = sportTypeIconImg;
    this.tournamentLogoImg = tournamentLogoImg;
    this.tournamentNameTv = tournamentNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; when
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.tournament_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.sportTypeIconImg;
      AppCompatImageView sportTypeIconImg = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeIconImg == null) {
        break missingId;
      }

      id = R.id.tournamentLogoImg;
      AppCompatImageView tournamentLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogoImg == null) {
        break missingId;
      }

      id = R.id.tournamentNameTv;
      AppCompatTextView tournamentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tournamentNameTv == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type throws
      // ClassCastException.
      return new TournamentItemLayoutBinding((ConstraintLayout) rootView, constraintLayout2,
          sportTypeIconImg, tournamentLogoImg, tournamentNameTv);
    }
    // For example, when constraintLayout2 is absent, the very first check breaks out with id equal
    // to R.id.constraintLayout2, and no later child is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
