/*
 * Binds the discussion_layout layout, a card holding six required child views including a
 * RecyclerView, to one object with a final typed field for each. inflate builds the tree,
 * optionally attaches it, and calls bind. bind looks the IDs up one by one in field order and
 * keeps the current ID in a local variable, so it can name the first missing ID when it throws.
 * Only the listed views are resolved; nothing inside the RecyclerView is looked up here.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class DiscussionLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final AppCompatTextView commentButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView countComment;

  @NonNull
  public final RecyclerView listComment;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and is called only from bind once all six children are found, so no
   * field is ever null.
   */
  private DiscussionLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView buttonMore, @NonNull AppCompatTextView commentButton,
      @NonNull ConstraintLayout content, @NonNull TextView countComment,
      @NonNull RecyclerView listComment, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.commentButton = commentButton;
    this.content = content;
    this.countComment = countComment;
    this.listComment = listComment;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container, so the card root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the card without attaching
    // it; the attach is handled separately below.
    View root = inflater.inflate(R.layout.discussion_layout, parent, false);
    if (attachToParent) {
      // The attach happens before bind, so the root is already in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.commentButton;
      AppCompatTextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.content;
      // The result type is taken from the assignment, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException here rather than counting as missing.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countComment;
      TextView countComment = ViewBindings.findChildViewById(rootView, id);
      if (countComment == null) {
        break missingId;
      }

      id = R.id.listComment;
      // Only the RecyclerView is bound here; its adapter and rows are not set up in this class.
      RecyclerView listComment = ViewBindings.findChildViewById(rootView, id);
      if (listComment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type fails here after
      // all six lookups succeed.
      return new DiscussionLayoutBinding((MaterialCardView) rootView, buttonMore, commentButton,
          content, countComment, listComment, title);
    }
    // Reports the first missing ID in field order, e.g.
    // ru.syvevo.rbforecasts:id/countComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
