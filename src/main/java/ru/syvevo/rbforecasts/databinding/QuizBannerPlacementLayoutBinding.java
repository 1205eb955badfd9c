/*
 * Binds the quiz_banner_placement_layout tree to typed fields, with a ConstraintLayout root that
 * is exposed both through getRoot and as bannerLayout. The inflate overloads create the tree
 * detached, optionally attach it, and call bind. bind casts the root first, then looks up five
 * required children by ID, and builds the binding only if all of them are found.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.rounded.RoundedFrameLayout;

public final class QuizBannerPlacementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * The cast inside findChildViewById requires the view under R.id.imageContainer to be a
   * RoundedFrameLayout.
   */
  @NonNull
  public final RoundedFrameLayout imageContainer;

  @NonNull
  public final TextView passSurveyButton;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  private QuizBannerPlacementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull FrameLayout closeButton,
      @NonNull RoundedFrameLayout imageContainer, @NonNull TextView passSurveyButton,
      @NonNull TextView textTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.closeButton = closeButton;
    this.imageContainer = imageContainer;
    this.passSurveyButton = passSurveyButton;
    this.textTv = textTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's ConstraintLayout root, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.quiz_banner_placement_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizBannerPlacementLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. The root itself gets no ID lookup, so the error can only name one
    // of the five children below.
    int id;
    missingId: {
      // The banner layout is the root view itself
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a wrong root type throws ClassCastException
      // before a missing child is ever reported.
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RoundedFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.passSurveyButton;
      TextView passSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (passSurveyButton == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The last check; if only titleTv is missing, id is R.id.titleTv when the exception is
      // built.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as bannerLayout, so both fields refer to the
      // same view.
      return new QuizBannerPlacementLayoutBinding((ConstraintLayout) rootView, bannerLayout,
          closeButton, imageContainer, passSurveyButton, textTv, titleTv);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
