/*
 * Binds the big_user_icon_layout resource, with a ConstraintLayout root, to an image and a text
 * view. Inflate passes the root to bind, which requires both children and throws a
 * NullPointerException naming the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class BigUserIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView authorImg;

  @NonNull
  public final AppCompatTextView authorName;

  /**
   * Private; bind supplies the root and both children once, and the fields never change
   * afterwards.
   */
  private BigUserIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView authorImg, @NonNull AppCompatTextView authorName) {
    this.rootView = rootView;
    this.authorImg = authorImg;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigUserIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigUserIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_user_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigUserIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authorImg;
      // The result is cast to ShapeableImageView, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      ShapeableImageView authorImg = ViewBindings.findChildViewById(rootView, id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a root of another
      // class fails here.
      return new BigUserIconLayoutBinding((ConstraintLayout) rootView, authorImg, authorName);
    }
    // Reached only through a break; id is authorImg's id if that lookup failed first, otherwise
    // authorName's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
