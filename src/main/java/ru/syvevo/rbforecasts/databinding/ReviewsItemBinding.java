package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

/**
 * A view binding class for the layout reviews_item.xml.
 */
public final class ReviewsItemBinding implements ViewBinding {
  /**
   * The root must be a MaterialCardView because bind casts the passed view to it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final HtmlContentView contentView;

  @NonNull
  public final TextView dateTv;

  /**
   * A nested binding for an included layout, not a view. Its root is the view found under id
   * dislike.
   */
  @NonNull
  public final LikeLayoutBinding dislike;

  @NonNull
  public final ImageView imgExpert;

  /**
   * Same included layout as dislike, bound separately through the view with id like.
   */
  @NonNull
  public final LikeLayoutBinding like;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView ratingStars;

  @NonNull
  public final UserIconView userPhoto;

  private ReviewsItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView contentTv,
      @NonNull HtmlContentView contentView, @NonNull TextView dateTv,
      @NonNull LikeLayoutBinding dislike, @NonNull ImageView imgExpert,
      @NonNull LikeLayoutBinding like, @NonNull TextView nameTv, @NonNull ImageView ratingStars,
      @NonNull UserIconView userPhoto) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentView = contentView;
    this.dateTv = dateTv;
    this.dislike = dislike;
    this.imgExpert = imgExpert;
    this.like = like;
    this.nameTv = nameTv;
    this.ratingStars = ratingStars;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ReviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ReviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ReviewsItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine ids are checked in field order, and id holds the current one. A break names the first
    // absent view at the top level of this layout.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      HtmlContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dislike;
      // Fetched as a plain View because it is the root handed to the nested binding, not a widget
      // used directly.
      View dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }
      // The nested bind runs before imgExpert and the later ids are checked. A problem inside the
      // included layout is raised by LikeLayoutBinding.bind, not by the message below.
      LikeLayoutBinding binding_dislike = LikeLayoutBinding.bind(dislike);

      id = R.id.imgExpert;
      ImageView imgExpert = ViewBindings.findChildViewById(rootView, id);
      if (imgExpert == null) {
        break missingId;
      }

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }
      // The like and dislike bindings are separate instances, each wrapping its own included root.
      LikeLayoutBinding binding_like = LikeLayoutBinding.bind(like);

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ratingStars;
      ImageView ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      // The found view must be a UserIconView, or the assignment's cast throws ClassCastException.
      UserIconView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new ReviewsItemBinding((MaterialCardView) rootView, contentTv, contentView, dateTv,
          binding_dislike, imgExpert, binding_like, nameTv, ratingStars, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only top-level ids reach this message, and the included layouts' contents are checked
    // elsewhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
