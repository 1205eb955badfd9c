/*
 * Binds item_news_small_shimmer, a MaterialCardView whose three required descendants use the same
 * ids as in ItemNewsSmallBinding but different view types. Lookups are scoped to this root, so
 * sharing ids with that binding causes no clash. inflate inflates the layout, and bind builds the
 * object or throws naming the first missing id.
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

public final class ItemNewsSmallShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class under image_news binds without a cast failure.
   */
  @NonNull
  public final View imageNews;

  @NonNull
  public final View linearLayout;

  /**
   * textTitle is a LinearLayout here, whereas the field of the same name in ItemNewsSmallBinding
   * is a TextView.
   */
  @NonNull
  public final LinearLayout textTitle;

  private ItemNewsSmallShimmerBinding(@NonNull MaterialCardView rootView, @NonNull View imageNews,
      @NonNull View linearLayout, @NonNull LinearLayout textTitle) {
    this.rootView = rootView;
    this.imageNews = imageNews;
    this.linearLayout = linearLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSmallShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSmallShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is inflated unattached and added
    // below.
    View root = inflater.inflate(R.layout.item_news_small_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSmallShimmerBinding bind(@NonNull View rootView) {
    // id is set before each lookup; for example, a missing linearLayout leaves id at
    // R.id.linearLayout, textTitle is skipped, and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.image_news;
      View imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      LinearLayout textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewsSmallShimmerBinding((MaterialCardView) rootView, imageNews, linearLayout,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
