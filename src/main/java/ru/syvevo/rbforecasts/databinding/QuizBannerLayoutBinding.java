/*
 * Exposes the quiz_banner_layout view tree through typed fields: a FrameLayout root with a card,
 * an inner ConstraintLayout, a close button container, left and right containers, a button text
 * view and title and body text views. The inflate overloads create the tree detached, optionally
 * add it to a parent, and always finish in bind. bind runs eight lookups in a fixed order and
 * returns an instance only when every one succeeds; the first null ends the labeled block, and the
 * exception names that ID.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.rounded.RoundedFrameLayout;

public final class QuizBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * A FrameLayout, not a Button, so it is typed as a container even though it is named as a
   * button.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout leftContainer;

  /**
   * A TextView, so any click handling on it has to be set on the TextView itself.
   */
  @NonNull
  public final TextView passSurveyButton;

  /**
   * A project view type; the cast inside findChildViewById requires the view under
   * R.id.rightContainer to be a RoundedFrameLayout.
   */
  @NonNull
  public final RoundedFrameLayout rightContainer;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  private QuizBannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCard,
      @NonNull ConstraintLayout bannerLayout, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout leftContainer, @NonNull TextView passSurveyButton,
      @NonNull RoundedFrameLayout rightContainer, @NonNull TextView textTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerLayout = bannerLayout;
    this.closeButton = closeButton;
    this.leftContainer = leftContainer;
    this.passSurveyButton = passSurveyButton;
    this.rightContainer = rightContainer;
    this.textTv = textTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root that bind casts; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.quiz_banner_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizBannerLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked; for example, with banner_card and banner_layout found but
    // closeButton missing, id is R.id.closeButton and the message names it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest in this
      // sequence is reported.
      id = R.id.banner_card;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.passSurveyButton;
      TextView passSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (passSurveyButton == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      RoundedFrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new QuizBannerLayoutBinding((FrameLayout) rootView, bannerCard, bannerLayout,
          closeButton, leftContainer, passSurveyButton, rightContainer, textTv, titleTv);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
