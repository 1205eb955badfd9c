/*
 * Binds the item_news_small card: the MaterialCardView root and eight required descendants,
 * including a nested image card holding imageNews. Either inflate overload inflates the layout and
 * calls bind, which resolves the views by id in field order. It returns a populated binding only
 * when all eight exist; the first absent id raises a NullPointerException naming it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class ItemNewsSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat discussContainer;

  /**
   * This is a second MaterialCardView inside the root card, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDateNews;

  @NonNull
  public final ImageView typeSport;

  private ItemNewsSmallBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat discussContainer, @NonNull MaterialCardView imageCard,
      @NonNull ImageView imageNews, @NonNull LinearLayout linearLayout,
      @NonNull TextView textTitle, @NonNull TextView tvCommentsCount, @NonNull TextView tvDateNews,
      @NonNull ImageView typeSport) {
    this.rootView = rootView;
    this.discussContainer = discussContainer;
    this.imageCard = imageCard;
    this.imageNews = imageNews;
    this.linearLayout = linearLayout;
    this.textTitle = textTitle;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDateNews = tvDateNews;
    this.typeSport = typeSport;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but with the parent's layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSmallBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure path after the block names the missing
    // view.
    int id;
    // All eight lookups must succeed to reach the return; any null breaks to the code after the
    // block.
    missingId: {
      id = R.id.discuss_container;
      // The search covers descendants of the root but not the root itself, and takes the first
      // match in child order if an id repeats.
      LinearLayoutCompat discussContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussContainer == null) {
        break missingId;
      }

      id = R.id.image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // For example, if image_news is missing while the first two views are found, id stays
      // R.id.image_news and the five later views are never searched.
      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvDateNews;
      TextView tvDateNews = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNews == null) {
        break missingId;
      }

      id = R.id.type_sport;
      ImageView typeSport = ViewBindings.findChildViewById(rootView, id);
      if (typeSport == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView happens only after all lookups pass, so a root of
      // another class fails here with ClassCastException.
      return new ItemNewsSmallBinding((MaterialCardView) rootView, discussContainer, imageCard,
          imageNews, linearLayout, textTitle, tvCommentsCount, tvDateNews, typeSport);
    }
    // The numeric id becomes its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
