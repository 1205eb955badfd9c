/*
 * Binds the discussion_item layout, a card holding twelve required child views, to one object with
 * a typed field for each. inflate creates the tree from the layout resource, optionally adds it to
 * a parent, and hands the root to bind. bind resolves the twelve IDs in field order and keeps them
 * with the card root. It stops at the first absent ID, so a holder never carries a null view. Two
 * fields use the app's own view classes, HtmlContentView and UserIconView, so those IDs must be
 * declared with those classes in the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class DiscussionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final HtmlContentView contentView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout dislike;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final ImageView dislikeImg;

  @NonNull
  public final ImageView imgExpert;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final UserIconView userPhoto;

  /**
   * The constructor stores the thirteen views as given. It is private, so instances come only from
   * bind, which checks each view for null before this call.
   */
  private DiscussionItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView contentTv,
      @NonNull HtmlContentView contentView, @NonNull TextView dateTv,
      @NonNull LinearLayout dislike, @NonNull TextView dislikeCount,
      @NonNull ImageView dislikeImg, @NonNull ImageView imgExpert, @NonNull LinearLayout like,
      @NonNull TextView likeCount, @NonNull ImageView likeImg, @NonNull TextView nameTv,
      @NonNull UserIconView userPhoto) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentView = contentView;
    this.dateTv = dateTv;
    this.dislike = dislike;
    this.dislikeCount = dislikeCount;
    this.dislikeImg = dislikeImg;
    this.imgExpert = imgExpert;
    this.like = like;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.nameTv = nameTv;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached root with no layout params from a container; callers that
    // need params from a parent use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds layout params for the card from parent but does
    // not attach it yet.
    View root = inflater.inflate(R.layout.discussion_item, parent, false);
    if (attachToParent) {
      // The card is added to parent only when asked, and before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.contentTv;
      // findChildViewById is generic, so the result type is taken from the variable it is assigned
      // to; here that type is TextView.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      // Because of that inferred type, a view with this ID but a class other than HtmlContentView
      // passes the null check and fails with ClassCastException at this assignment instead of
      // breaking out.
      HtmlContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // If this lookup returns null, id still holds R.id.dislike at the break, so the message
      // names dislike even though contentTv, contentView and dateTv were found.
      id = R.id.dislike;
      LinearLayout dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.dislikeCount;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.dislikeImg;
      ImageView dislikeImg = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImg == null) {
        break missingId;
      }

      id = R.id.imgExpert;
      ImageView imgExpert = ViewBindings.findChildViewById(rootView, id);
      if (imgExpert == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      // This is the last lookup; when it succeeds, all twelve children are present and the loop of
      // checks falls through to the constructor.
      UserIconView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; another root type throws here,
      // after every child check has passed.
      return new DiscussionItemBinding((MaterialCardView) rootView, contentTv, contentView, dateTv,
          dislike, dislikeCount, dislikeImg, imgExpert, like, likeCount, likeImg, nameTv,
          userPhoto);
    }
    // The message names the first missing ID in field order, e.g.
    // ru.syvevo.rbforecasts:id/dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
