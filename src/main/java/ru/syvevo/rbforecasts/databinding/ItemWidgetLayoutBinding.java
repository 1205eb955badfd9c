/*
 * Binds the item_widget_layout layout, whose root must be a CardView, to six typed child views: a
 * logo background and image, a title and subtitle, an inner ConstraintLayout and a
 * ShimmerFrameLayout. Callers either inflate it through the overloads, which all finish in bind,
 * or hand bind a view inflated elsewhere. bind resolves the children in a fixed order and stops at
 * the first id it cannot find, turning it into a NullPointerException that carries the resource
 * name. The returned object only holds references and never changes.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

/**
 * Each field is assigned once in the private constructor, so a binding always refers to the views
 * of the one root it was built from.
 */
public final class ItemWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView logoBack;

  @NonNull
  public final AppCompatImageView logoImg;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout widget;

  /**
   * The shimmer container is a separate child from widget, so callers can address the shimmer and
   * the content view independently.
   */
  @NonNull
  public final ShimmerFrameLayout widgetShimmer;

  private ItemWidgetLayoutBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView logoBack, @NonNull AppCompatImageView logoImg,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout widget, @NonNull ShimmerFrameLayout widgetShimmer) {
    this.rootView = rootView;
    this.logoBack = logoBack;
    this.logoImg = logoImg;
    this.subTitle = subTitle;
    this.title = title;
    this.widget = widget;
    this.widgetShimmer = widgetShimmer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so attaching happens only through addView below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run logoBack, logoImg, subTitle, title, widget, widget_shimmer, and the first null
    // one decides the error. If only widget_shimmer is missing, five lookups succeed and id ends
    // at R.id.widget_shimmer.
    missingId: {
      id = R.id.logoBack;
      ShapeableImageView logoBack = ViewBindings.findChildViewById(rootView, id);
      if (logoBack == null) {
        break missingId;
      }

      id = R.id.logoImg;
      AppCompatImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widget;
      ConstraintLayout widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      id = R.id.widget_shimmer;
      ShimmerFrameLayout widgetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (widgetShimmer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException rather than the missing-view error when the
      // layout root is not a CardView.
      return new ItemWidgetLayoutBinding((CardView) rootView, logoBack, logoImg, subTitle, title,
          widget, widgetShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
