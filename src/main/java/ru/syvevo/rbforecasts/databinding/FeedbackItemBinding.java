/*
 * Binds the feedback_item layout, resolving ten views by id beneath a ConstraintLayout root. Two
 * of them, like and dislike, are included sublayouts. bind finds each as a plain View and hands it
 * to LikeLayoutBinding.bind, so those fields hold nested bindings rather than widgets. Lookups run
 * one by one in a fixed order, and the first absent id ends the search with a NullPointerException
 * carrying its resource name. Callers either inflate through this class or pass an already
 * inflated tree to bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentExpandableView;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlContentExpandableView contentTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Nested binding over the dislike sublayout; the views inside it are reached through this
   * object, not directly from this binding.
   */
  @NonNull
  public final LikeLayoutBinding dislike;

  @NonNull
  public final ImageView imgExpert;

  @NonNull
  public final LikeLayoutBinding like;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView ratingStars;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final UserIconView userPhoto;

  /**
   * Bound to the child whose id is literally view; it is typed only as View.
   */
  @NonNull
  public final View view;

  private FeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlContentExpandableView contentTv, @NonNull TextView dateTv,
      @NonNull LikeLayoutBinding dislike, @NonNull ImageView imgExpert,
      @NonNull LikeLayoutBinding like, @NonNull TextView nameTv, @NonNull ImageView ratingStars,
      @NonNull TextView tvCommentsCount, @NonNull UserIconView userPhoto, @NonNull View view) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.dislike = dislike;
    this.imgExpert = imgExpert;
    this.like = like;
    this.nameTv = nameTv;
    this.ratingStars = ratingStars;
    this.tvCommentsCount = tvCommentsCount;
    this.userPhoto = userPhoto;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added to it here,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentTv;
      HtmlContentExpandableView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dislike;
      // Found as a plain View first, because the nested binding needs the sublayout's own root to
      // search within.
      View dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }
      // Built as soon as its root is found, before the later lookups run; a later missing id still
      // aborts the whole bind, and this object is then discarded.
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
      // Same two-step pattern as dislike: the included view becomes the root for a second
      // LikeLayoutBinding.bind call, which gives two independent bindings over one layout type.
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

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      UserIconView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Both nested bindings take the place of the raw include views in this call, and the raw
      // View objects are not kept.
      return new FeedbackItemBinding((ConstraintLayout) rootView, contentTv, dateTv, binding_dislike,
          imgExpert, binding_like, nameTv, ratingStars, tvCommentsCount, userPhoto, view);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry, so for a
    // missing ratingStars the message ends with id/ratingStars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
