/*
 * Binds the user_info_layout layout, a LinearLayout root holding ten typed views, to one immutable
 * holder. Some fields are custom widgets from this app (one UserIconView and three ShortInfoView),
 * and one is a ShimmerFrameLayout from the com.facebook.shimmer library. inflate creates the tree,
 * optionally attaches it and passes the root to bind. bind checks the ten IDs one after another
 * and either returns the holder or throws naming the first ID that is missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.shortinfo.ShortInfoView;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class UserInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView follow;

  @NonNull
  public final UserIconView forecasterImg;

  @NonNull
  public final ImageView forecasterStatus;

  @NonNull
  public final ShortInfoView forecasts;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShimmerFrameLayout nameAndImageShimmer;

  @NonNull
  public final View stroke;

  @NonNull
  public final ShortInfoView subscribers;

  @NonNull
  public final ConstraintLayout subscribersContainer;

  @NonNull
  public final ShortInfoView subscriptions;

  private UserInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView follow,
      @NonNull UserIconView forecasterImg, @NonNull ImageView forecasterStatus,
      @NonNull ShortInfoView forecasts, @NonNull TextView name,
      @NonNull ShimmerFrameLayout nameAndImageShimmer, @NonNull View stroke,
      @NonNull ShortInfoView subscribers, @NonNull ConstraintLayout subscribersContainer,
      @NonNull ShortInfoView subscriptions) {
    this.rootView = rootView;
    this.follow = follow;
    this.forecasterImg = forecasterImg;
    this.forecasterStatus = forecasterStatus;
    this.forecasts = forecasts;
    this.name = name;
    this.nameAndImageShimmer = nameAndImageShimmer;
    this.stroke = stroke;
    this.subscribers = subscribers;
    this.subscribersContainer = subscribersContainer;
    this.subscriptions = subscriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. A true attachToParent with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // IDs are checked in the order of the fields. When, say, forecaster_img is absent, the block
    // is left right after follow was found, and the later eight views are never looked up.
    missingId: {
      id = R.id.follow;
      AppCompatTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource IDs: forecaster_img becomes
      // forecasterImg, and name_and_image_shimmer becomes nameAndImageShimmer.
      id = R.id.forecaster_img;
      UserIconView forecasterImg = ViewBindings.findChildViewById(rootView, id);
      if (forecasterImg == null) {
        break missingId;
      }

      id = R.id.forecaster_status;
      ImageView forecasterStatus = ViewBindings.findChildViewById(rootView, id);
      if (forecasterStatus == null) {
        break missingId;
      }

      id = R.id.forecasts;
      ShortInfoView forecasts = ViewBindings.findChildViewById(rootView, id);
      if (forecasts == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_and_image_shimmer;
      ShimmerFrameLayout nameAndImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nameAndImageShimmer == null) {
        break missingId;
      }

      // stroke is held as a plain View, so only the base View API is available through it.
      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.subscribers;
      ShortInfoView subscribers = ViewBindings.findChildViewById(rootView, id);
      if (subscribers == null) {
        break missingId;
      }

      id = R.id.subscribers_container;
      ConstraintLayout subscribersContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribersContainer == null) {
        break missingId;
      }

      id = R.id.subscriptions;
      ShortInfoView subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      // The root cast requires user_info_layout's top view to be a LinearLayout. The other ten
      // references are passed in the order the constructor declares them.
      return new UserInfoLayoutBinding((LinearLayout) rootView, follow, forecasterImg,
          forecasterStatus, forecasts, name, nameAndImageShimmer, stroke, subscribers,
          subscribersContainer, subscriptions);
    }
    // Resources.getResourceName turns the stored numeric ID into its package:type/entry name for
    // the message, which is thrown as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
