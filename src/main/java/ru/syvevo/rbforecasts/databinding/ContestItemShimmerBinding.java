/*
 * Binds the contest_item_shimmer layout, exposing a card root and two children found by id. The
 * inflate overloads inflate that layout and hand it to bind, which checks image_news and then
 * textTitle before building the object, throwing on the first one absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class ContestItemShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View imageNews;

  @NonNull
  public final LinearLayout textTitle;

  private ContestItemShimmerBinding(@NonNull MaterialCardView rootView, @NonNull View imageNews,
      @NonNull LinearLayout textTitle) {
    this.rootView = rootView;
    this.imageNews = imageNews;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestItemShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_news;
      // Typed as plain View, so any kind of view carrying this id satisfies the lookup.
      View imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.textTitle;
      LinearLayout textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a MaterialCardView.
      return new ContestItemShimmerBinding((MaterialCardView) rootView, imageNews, textTitle);
    }
    // Only the first missing id is reported, for example image_news when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
