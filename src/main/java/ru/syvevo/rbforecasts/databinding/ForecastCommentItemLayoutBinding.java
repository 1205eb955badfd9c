/*
 * Exposes the views of forecast_comment_item_layout as twenty typed public fields on a
 * ConstraintLayout root: text views, image views, a UserIconView, a CommentExpandTextView, three
 * ConstraintLayout groups, a LinearLayout, a RecyclerView and one plain View. Each inflate
 * overload ends in bind, which resolves every field under the root in a fixed order and stops at
 * the first id that is not found, throwing a NullPointerException that names it. The binding only
 * keeps the references; it sets no text, listeners or adapters.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contentexpand.CommentExpandTextView;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class ForecastCommentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserIconView authorImg;

  @NonNull
  public final AppCompatImageView badgeIconImg;

  /**
   * Typed as plain View, so bind accepts any view class under this id; only its absence fails.
   */
  @NonNull
  public final View bottomSeparatoe;

  @NonNull
  public final AppCompatTextView commentAuthorName;

  @NonNull
  public final AppCompatTextView commentDate;

  /**
   * comments, dislikes and likes are held as ConstraintLayout fields separately from the action
   * icon and count views with matching names.
   */
  @NonNull
  public final ConstraintLayout comments;

  @NonNull
  public final AppCompatImageView commentsActionIcon;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  /**
   * The field is camel case but its resource id is container_expert, which is the name an error
   * message would show.
   */
  @NonNull
  public final LinearLayout containerExpert;

  @NonNull
  public final CommentExpandTextView contentExpandTextView;

  @NonNull
  public final AppCompatImageView dislikeActionIcon;

  @NonNull
  public final AppCompatTextView dislikeCountTv;

  @NonNull
  public final ConstraintLayout dislikes;

  @NonNull
  public final AppCompatImageView likeActionIcon;

  @NonNull
  public final AppCompatTextView likeCountTv;

  @NonNull
  public final ConstraintLayout likes;

  @NonNull
  public final AppCompatTextView parentName;

  @NonNull
  public final AppCompatTextView pinComment;

  /**
   * Only the reference is stored; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView repliesRv;

  @NonNull
  public final AppCompatTextView replyBtn;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private ForecastCommentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserIconView authorImg, @NonNull AppCompatImageView badgeIconImg,
      @NonNull View bottomSeparatoe, @NonNull AppCompatTextView commentAuthorName,
      @NonNull AppCompatTextView commentDate, @NonNull ConstraintLayout comments,
      @NonNull AppCompatImageView commentsActionIcon, @NonNull AppCompatTextView commentsCountTv,
      @NonNull LinearLayout containerExpert, @NonNull CommentExpandTextView contentExpandTextView,
      @NonNull AppCompatImageView dislikeActionIcon, @NonNull AppCompatTextView dislikeCountTv,
      @NonNull ConstraintLayout dislikes, @NonNull AppCompatImageView likeActionIcon,
      @NonNull AppCompatTextView likeCountTv, @NonNull ConstraintLayout likes,
      @NonNull AppCompatTextView parentName, @NonNull AppCompatTextView pinComment,
      @NonNull RecyclerView repliesRv, @NonNull AppCompatTextView replyBtn) {
    // Stores each argument unchanged; the fields are final, so a binding always points at the
    // views found in that one bind call.
    this.rootView = rootView;
    this.authorImg = authorImg;
    this.badgeIconImg = badgeIconImg;
    this.bottomSeparatoe = bottomSeparatoe;
    this.commentAuthorName = commentAuthorName;
    this.commentDate = commentDate;
    this.comments = comments;
    this.commentsActionIcon = commentsActionIcon;
    this.commentsCountTv = commentsCountTv;
    this.containerExpert = containerExpert;
    this.contentExpandTextView = contentExpandTextView;
    this.dislikeActionIcon = dislikeActionIcon;
    this.dislikeCountTv = dislikeCountTv;
    this.dislikes = dislikes;
    this.likeActionIcon = likeActionIcon;
    this.likeCountTv = likeCountTv;
    this.likes = likes;
    this.parentName = parentName;
    this.pinComment = pinComment;
    this.repliesRv = repliesRv;
    this.replyBtn = replyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ForecastCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // still returning the root, which bind needs.
    View root = inflater.inflate(R.layout.forecast_comment_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastCommentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so breaking out of this labelled block leaves
    // the failing id for the message below. The order decides which id is reported: if authorImg
    // and replyBtn are both absent, only authorImg is named.
    missingId: {
      id = R.id.authorImg;
      // The generic result is cast to UserIconView on assignment, so a view of the wrong class
      // under this id throws ClassCastException, not the missing-id error; the same holds for
      // every typed lookup below.
      UserIconView authorImg = ViewBindings.findChildViewById(rootView, id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.badgeIconImg;
      AppCompatImageView badgeIconImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconImg == null) {
        break missingId;
      }

      id = R.id.bottomSeparatoe;
      // Only a null result breaks here; no class check applies to this field.
      View bottomSeparatoe = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatoe == null) {
        break missingId;
      }

      id = R.id.commentAuthorName;
      AppCompatTextView commentAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthorName == null) {
        break missingId;
      }

      id = R.id.commentDate;
      AppCompatTextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comments;
      ConstraintLayout comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.commentsActionIcon;
      AppCompatImageView commentsActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsActionIcon == null) {
        break missingId;
      }

      id = R.id.commentsCountTv;
      AppCompatTextView commentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTv == null) {
        break missingId;
      }

      id = R.id.container_expert;
      LinearLayout containerExpert = ViewBindings.findChildViewById(rootView, id);
      if (containerExpert == null) {
        break missingId;
      }

      id = R.id.contentExpandTextView;
      // A plain TextView or other class at this id would fail the cast to CommentExpandTextView on
      // assignment.
      CommentExpandTextView contentExpandTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentExpandTextView == null) {
        break missingId;
      }

      id = R.id.dislikeActionIcon;
      AppCompatImageView dislikeActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dislikeActionIcon == null) {
        break missingId;
      }

      id = R.id.dislikeCountTv;
      AppCompatTextView dislikeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCountTv == null) {
        break missingId;
      }

      id = R.id.dislikes;
      ConstraintLayout dislikes = ViewBindings.findChildViewById(rootView, id);
      if (dislikes == null) {
        break missingId;
      }

      id = R.id.likeActionIcon;
      AppCompatImageView likeActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeActionIcon == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      AppCompatTextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.likes;
      ConstraintLayout likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.parentName;
      AppCompatTextView parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      id = R.id.pinComment;
      AppCompatTextView pinComment = ViewBindings.findChildViewById(rootView, id);
      if (pinComment == null) {
        break missingId;
      }

      id = R.id.repliesRv;
      RecyclerView repliesRv = ViewBindings.findChildViewById(rootView, id);
      if (repliesRv == null) {
        break missingId;
      }

      id = R.id.replyBtn;
      AppCompatTextView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new ForecastCommentItemLayoutBinding((ConstraintLayout) rootView, authorImg,
          badgeIconImg, bottomSeparatoe, commentAuthorName, commentDate, comments,
          commentsActionIcon, commentsCountTv, containerExpert, contentExpandTextView,
          dislikeActionIcon, dislikeCountTv, dislikes, likeActionIcon, likeCountTv, likes,
          parentName, pinComment, repliesRv, replyBtn);
    }
    // The exception is an unchecked NullPointerException whose message carries the id name, e.g.
    // "ru.syvevo.rbforecasts:id/replyBtn". Callers are never forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
