/*
 * Holds typed references to the views of the personal_match_item layout, so callers can fill in a
 * match row without repeating id lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind can also be called directly on a root that is already inflated. It looks
 * up each required child by id in a fixed order and builds the instance. A lookup that finds
 * nothing ends the sequence with a NullPointerException naming that id, so an instance only exists
 * once all eight lookups have returned non-null views.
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

public final class PersonalMatchItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object that bind stores in
   * matchContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deskTimelineTv;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  /**
   * Not found by id: bind assigns the root itself here, so anything done to matchContainer acts on
   * the whole row.
   */
  @NonNull
  public final ConstraintLayout matchContainer;

  @NonNull
  public final AppCompatTextView matchDate;

  @NonNull
  public final AppCompatTextView matchScoresTv;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PersonalMatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deskTimelineTv, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull AppCompatTextView firstTeamNameTv, @NonNull ConstraintLayout matchContainer,
      @NonNull AppCompatTextView matchDate, @NonNull AppCompatTextView matchScoresTv,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull AppCompatTextView secondTeamNameTv,
      @NonNull View separator) {
    this.rootView = rootView;
    this.deskTimelineTv = deskTimelineTv;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamNameTv = firstTeamNameTv;
    this.matchContainer = matchContainer;
    this.matchDate = matchDate;
    this.matchScoresTv = matchScoresTv;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamNameTv = secondTeamNameTv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the explicit addView below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.personal_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a root missing a child is already added to the parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static PersonalMatchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of the labelled block while id still holds that
    // lookup's id. For example, a missing firstTeamLogo leaves id equal to R.id.firstTeamLogo, and
    // the five lookups after it never run.
    missingId: {
      id = R.id.deskTimelineTv;
      AppCompatTextView deskTimelineTv = ViewBindings.findChildViewById(rootView, id);
      if (deskTimelineTv == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamNameTv;
      AppCompatTextView firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of taking the missing-view path.
      ConstraintLayout matchContainer = (ConstraintLayout) rootView;

      id = R.id.matchDate;
      AppCompatTextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchScoresTv;
      AppCompatTextView matchScoresTv = ViewBindings.findChildViewById(rootView, id);
      if (matchScoresTv == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamNameTv;
      AppCompatTextView secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamNameTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new PersonalMatchItemBinding((ConstraintLayout) rootView, deskTimelineTv, firstTeamLogo,
          firstTeamNameTv, matchContainer, matchDate, matchScoresTv, secondTeamLogo,
          secondTeamNameTv, separator);
    }
    // getResourceName gives the form package:id/entry, e.g.
    // ru.syvevo.rbforecasts:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message is the fixed prefix followed by the resource name
    // of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
