/*
 * Gives typed access to the forecaster header and bet area of a forecast_layout tree: author
 * container and icon, badge, follow button, name, wins, losses and returns labels, plus the bets
 * and content containers. Either inflate variant inflates the layout and hands the root to bind,
 * which looks up ten child IDs in fixed order and throws on the first one absent. A returned
 * binding therefore always has every field set, and all fields refer into the one tree whose
 * LinearLayout root getRoot() returns.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class ForecastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout authorContainer;

  /**
   * The assignment in bind checks the found view is a UserIconView, so a different view class with
   * this ID fails with ClassCastException.
   */
  @NonNull
  public final UserIconView authorImg;

  @NonNull
  public final AppCompatImageView badgeIconImg;

  /**
   * findChildViewById searches the whole subtree under each child of the root, not only direct
   * children, but never matches the root view itself.
   */
  @NonNull
  public final LinearLayout betsContainer;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatTextView followBtn;

  @NonNull
  public final AppCompatTextView forecasterNameTv;

  @NonNull
  public final AppCompatTextView lossesTv;

  @NonNull
  public final AppCompatTextView returnsTv;

  @NonNull
  public final AppCompatTextView winsTv;

  private ForecastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout authorContainer, @NonNull UserIconView authorImg,
      @NonNull AppCompatImageView badgeIconImg, @NonNull LinearLayout betsContainer,
      @NonNull FrameLayout content, @NonNull AppCompatTextView followBtn,
      @NonNull AppCompatTextView forecasterNameTv, @NonNull AppCompatTextView lossesTv,
      @NonNull AppCompatTextView returnsTv, @NonNull AppCompatTextView winsTv) {
    this.rootView = rootView;
    this.authorContainer = authorContainer;
    this.authorImg = authorImg;
    this.badgeIconImg = badgeIconImg;
    this.betsContainer = betsContainer;
    this.content = content;
    this.followBtn = followBtn;
    this.forecasterNameTv = forecasterNameTv;
    this.lossesTv = lossesTv;
    this.returnsTv = returnsTv;
    this.winsTv = winsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forecast_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, where a null parent would throw; the inflate
      // call above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it holds the ID that came back null; each
    // break follows an assignment, which keeps id definitely assigned after the block.
    missingId: {
      id = R.id.authorContainer;
      ConstraintLayout authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        break missingId;
      }

      id = R.id.authorImg;
      UserIconView authorImg = ViewBindings.findChildViewById(rootView, id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.badgeIconImg;
      AppCompatImageView badgeIconImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconImg == null) {
        break missingId;
      }

      id = R.id.betsContainer;
      LinearLayout betsContainer = ViewBindings.findChildViewById(rootView, id);
      if (betsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.followBtn;
      AppCompatTextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      AppCompatTextView forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      id = R.id.lossesTv;
      AppCompatTextView lossesTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesTv == null) {
        break missingId;
      }

      id = R.id.returnsTv;
      AppCompatTextView returnsTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsTv == null) {
        break missingId;
      }

      id = R.id.winsTv;
      AppCompatTextView winsTv = ViewBindings.findChildViewById(rootView, id);
      if (winsTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what backs the @NonNull
      // marks on every field.
      return new ForecastLayoutBinding((LinearLayout) rootView, authorContainer, authorImg,
          badgeIconImg, betsContainer, content, followBtn, forecasterNameTv, lossesTv, returnsTv,
          winsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, e.g. the
    // name of followBtn's ID if that lookup alone failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
