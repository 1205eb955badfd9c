/*
 * Binds the last_match_item_layout layout, a ConstraintLayout row for one match, to typed views.
 * The row has two team logos and names, a score, a date, a timeline text and a separator. Both
 * inflate overloads finish in bind, which can also wrap a view inflated elsewhere. bind checks
 * eight children by id in declaration order and throws a NullPointerException naming the first one
 * that is absent. The container field is the root view itself, so it needs no lookup and cannot be
 * missing.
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

public final class LastMatchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deskTimelineTv;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  /**
   * This field refers to the same object that getRoot returns.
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

  /**
   * Typed only as View, so any widget with the separator id is accepted.
   */
  @NonNull
  public final View separator;

  private LastMatchItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LastMatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastMatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent provide layout params without
    // attaching twice. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.last_match_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastMatchItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id set to the id just tried, and the code after the
    // block turns that into the error. For example, if deskTimelineTv, firstTeamLogo and
    // firstTeamNameTv exist but matchDate does not, the message names R.id.matchDate.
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

      // No id is assigned here because the container is the root, cast directly. A root of another
      // type throws ClassCastException rather than the missing-view error.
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
      // Any type of view with this id satisfies the check, since only null is rejected.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and matchContainer
      // refer to the same object.
      return new LastMatchItemLayoutBinding((ConstraintLayout) rootView, deskTimelineTv,
          firstTeamLogo, firstTeamNameTv, matchContainer, matchDate, matchScoresTv, secondTeamLogo,
          secondTeamNameTv, separator);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
