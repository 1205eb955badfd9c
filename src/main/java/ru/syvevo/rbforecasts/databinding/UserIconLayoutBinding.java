/*
 * Binds the user_icon_layout layout by inflating it straight into a required parent, so the parent
 * itself becomes the binding's root rather than a new view. The holder keeps that parent, plus a
 * ShapeableImageView and an AppCompatTextView found beneath it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class UserIconLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView authorImg;

  @NonNull
  public final AppCompatTextView authorName;

  private UserIconLayoutBinding(@NonNull View rootView, @NonNull ShapeableImageView authorImg,
      @NonNull AppCompatTextView authorName) {
    this.rootView = rootView;
    this.authorImg = authorImg;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other inflate variants, there is no attachToParent choice and no parameterless
   * form: the layout's views are always added to parent.
   */
  @NonNull
  public static UserIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_icon_layout, parent);
    // Binding the parent rather than a returned root means getRoot gives back the caller's own
    // ViewGroup. The lookups search all of parent's children, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static UserIconLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.authorImg;
      ShapeableImageView authorImg = ViewBindings.findChildViewById(rootView, id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      return new UserIconLayoutBinding(rootView, authorImg, authorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
