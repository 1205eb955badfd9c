/*
 * Binds the html_img_layout layout, exposing an ImageView for a picture and a TextView beside it.
 * inflate creates the layout and delegates to bind. bind requires both children in order,
 * ivPicNews then tvImage, and reports the first one missing by resource name.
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

/**
 * Both fields are final and set once by the private constructor; getRoot returns the LinearLayout
 * root.
 */
public final class HtmlImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicNews;

  @NonNull
  public final TextView tvImage;

  private HtmlImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicNews,
      @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.ivPicNews = ivPicNews;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; the root is attached by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.html_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlImgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run ivPicNews first, so if both children are absent the message names ivPicNews. If
    // only tvImage is missing, the second check breaks out with id = R.id.tvImage.
    missingId: {
      id = R.id.ivPicNews;
      ImageView ivPicNews = ViewBindings.findChildViewById(rootView, id);
      if (ivPicNews == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new HtmlImgLayoutBinding((LinearLayout) rootView, ivPicNews, tvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
