/*
 * Keeps typed references to the two views of an inflated like_layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up likeCount and then likeImg and
 * builds the instance only when both exist.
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

import ru.syvevo.rbforecasts.R;

public final class LikeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImg;

  private LikeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView likeCount,
      @NonNull ImageView likeImg) {
    this.rootView = rootView;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root. The parent only supplies
    // layout params, and addView below does the attaching when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.like_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If likeCount is absent, id still holds R.id.likeCount when the block is left, so the message
    // names that view and likeImg is never searched.
    missingId: {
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

      // The cast throws ClassCastException if the tree passed to bind has a root other than a
      // LinearLayout.
      return new LikeLayoutBinding((LinearLayout) rootView, likeCount, likeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
